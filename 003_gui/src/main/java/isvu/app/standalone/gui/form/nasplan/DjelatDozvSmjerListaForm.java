/*
 * Grid of the persons who hold permissions on one study-structure element, working with the header
 * form djelatDozvSmjerGlava in the same frame. Each row binds institution and element codes, the
 * person's code, names from the attached allOsobaUstPub/allOsobaPub rows, and a D/N permission
 * combo. Before a grid update, and after an inserted row, the header form's wrapper is locked. An
 * update additionally re-counts the header row in the database and is cancelled when that row is
 * gone.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.DjelatDozvSmjerWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DjelatDozvSmjerListaForm extends GridForm {

	protected DjelatDozvSmjerWrapper djelatDozvSmjer;
	
	public DjelatDozvSmjerListaForm(FormFrame frame, String title)
	{
		super(frame,title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The check tree must be initialised before a node can be disabled. The link to the header
		// row is then excluded from checks.
		checkAreaTreeInit();
		disableCheckAreaNode("/djelatDozvSmjer/djelatDozvSmjerGlava");
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Attached paths: the person's public row for the names and the header row this detail
		// belongs to.
		rwec.setAttachPattern("/djelatDozvSmjer/allOsobaUstPub/allOsobaPub|/djelatDozvSmjer/djelatDozvSmjerGlava");
		setWrapper(djelatDozvSmjer=new DjelatDozvSmjerWrapper(rwec));
		djelatDozvSmjer.setDefaultOrderBy();
		// The fetch list names the row itself and the same linked rows attached above.
		setFetchFields(new Object[]{
             djelatDozvSmjer,
 	         djelatDozvSmjer.allOsobaUstPub,
 	         djelatDozvSmjer.allOsobaUstPub.allOsobaPub,
 	         djelatDozvSmjer.djelatDozvSmjerGlava
            });
	}
	
	public void setDefaultFormFields()
	{
		//sifVU
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",4,this);
		addFormField(sifVUFF,djelatDozvSmjer.sifVU);
		
		//sifSmjer
		FormField sifSmjerFF=new TextFormField("F.sifSmjer","Element strukture studija","",4,this);
		addFormField(sifSmjerFF,djelatDozvSmjer.sifSmjer);
		
		// oznOsoba
		FormField oznOsobaFF=new TextFormField("F.oznOsoba","Oznaka osobe","",16,this);
		addFormField(oznOsobaFF,djelatDozvSmjer.oznOsoba);
		
		//imeOsoba
		FormField imeOsobaFF=new TextFormField("F.imeOsoba","Ime osobe","",36,this);
		addFormField(imeOsobaFF,djelatDozvSmjer.allOsobaUstPub.allOsobaPub.imeOsoba);
		
		//prezOsoba
		FormField prezOsobaFF=new TextFormField("F.prezOsoba","Prezime osobe","",36,this);
		addFormField(prezOsobaFF,djelatDozvSmjer.allOsobaUstPub.allOsobaPub.prezOsoba);
		
		// combo za mozeMijenjati
		String [] displayValues = {"Da","Ne"};
		String [] realValues = {"D","N"};
		FormField mozeMijenjatiFF;
		// GUI version 1 gets a plain combo. Other versions show the same values with icons, the
		// first icon for "D" and the second for "N".
		if(GUIApplicationContext.getGuiVersion()==1) {
			mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati","Dozvola za izmjenu","",15,realValues,displayValues,"N",false,this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati","Dozvola za izmjenu","",15,realValues,displayValues,new Icon[] {yesIcon,noIcon},"N",false,false,this);
		}
		addFormField(mozeMijenjatiFF, djelatDozvSmjer.mozeMijenjati,true,true);
		mozeMijenjatiFF.setDefaultToolTip("<html>Oznaka, ime i prezime djelatnika, <br>te ima li djelatnik i dozvolu za izmjenu <br>ili samo za pregled podataka <br>vezanih uz el. strukt. studija.");
	}
	
	protected boolean beforeUpdateGrid()
	{
		// Fetches the header form by name from the frame; it must be registered as
		// djelatDozvSmjerGlava and be a FreeForm, or the cast fails.
		FreeForm form=(FreeForm)frame.getForm("djelatDozvSmjerGlava");
		RowWrapper djelatDozvSmjerGlava=form.getWrapper();
		try{ 
			// The header row is locked before anything else. If the lock fails, the update is
			// cancelled and the error is shown.
			djelatDozvSmjerGlava.lock();
		}
		catch(SQLException e)
		{
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		
		// provjera da li jos postoji zapis u parent-u
		if(form.getDbCursor().getRowCount()>0)
		{
			String upit=
				"SELECT COUNT(*) "+
				"FROM djelatDozvSmjerGlava "+
				" "+
				"WHERE sifVU = "+form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
				"   AND sifSmjer = "+form.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();
			IntegerField count=new IntegerField();
			try{
				DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{count});
				if(count.getIntValue()!=0) return true;
				cancelUpdate(false);
				setMessage("Prikazani zapis je u me\u0111uvremenu obrisan",Message.ALERT);
				return false;
			}
			catch(SQLException e)
			{
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
	}
	
	protected boolean afterInsertRowCheck()
	{
		FreeForm form=(FreeForm)frame.getForm("djelatDozvSmjerGlava");
		RowWrapper djelatDozvSmjerGlava=form.getWrapper();
		try{ 
			// Inserting a row needs only the header lock, with no existence re-check. A failed
			// lock rejects the row and shows the error.
			djelatDozvSmjerGlava.lock();
			return true;
		}
		catch(SQLException e)
		{
			setMessage(e);
			return false;
		}
		
	}
}
