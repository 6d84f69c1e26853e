/*
 * Grid of per-course staff permissions. Each row pairs a course code and its short and full name
 * with an institution, a person and a D/N flag saying whether the person may change data. The
 * flag's default for new rows comes from the user property PONUDI_MOZE_MIJENJATI_MENTOR. Before
 * every row insert or update the flag may be replaced by PONUDI_MOZE_MIJENJATI_PRED. Picking
 * several courses in the predLista lookup while inserting copies each one into its own grid row.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DozvDjelatPred2ListaForm extends GridForm {

	/*Wrapper*/
	protected DjelatDozvPred2Wrapper djelatDozvPred2;
	
	/*Konstruktor*/
	public DozvDjelatPred2ListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The check tree must exist before the header link can be excluded from checks.
		checkAreaTreeInit();
		disableCheckAreaNode("/djelatDozvPred2/dozvDjelatPredGlava");
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/djelatDozvPred2/pred/*"+
				"|/djelatDozvPred2/allOsobaUstPub/orgJed"+
				"|/djelatDozvPred2/allOsobaUstPub/ustanova/*"+
				"|/djelatDozvPred2/djelatDozvPredGlava"+
				"|/djelatDozvPred2/dozvDjelatPredGlava/*");
		setWrapper(djelatDozvPred2=new DjelatDozvPred2Wrapper(rwec));
		djelatDozvPred2.setDefaultOrderBy();
		
		// The fetch list names the row, its course row (for kratPred and nazPred) and the person's
		// public row (for the names).
		setFetchFields(new Object[]{
    			djelatDozvPred2,
    			djelatDozvPred2.pred,
    			djelatDozvPred2.allOsobaUstPub.allOsobaPub
    	});
	}
	
	public void setDefaultFormFields()
	{
		// sifPred
		FormField sifPredFF=new TextFormField("F.sifPred","\u0160ifra predmeta","",4,this);
		addFormField(sifPredFF,djelatDozvPred2.sifPred,true,true);

		// predKratPred
		FormField predKratPredFF=new TextFormField("F.predKratPred","Kratica predmeta","",8,this);
		addFormField(predKratPredFF,djelatDozvPred2.pred.kratPred);

		// predNazPred
		FormField predNazPredFF=new TextFormField("F.predNazPred","Naziv predmeta","",30,this);
		addFormField(predNazPredFF,djelatDozvPred2.pred.nazPred);


		// sifVU 
		FormField sifVUFF=new TextFormField("F.sifVU","\u0160ifra visokog u\u010dili\u0161ta","",4,this);
		addFormField(sifVUFF,djelatDozvPred2.sifVU,false,true);

		// oznOsoba
		FormField oznOsobaFF=new TextFormField("F.oznOsoba","Oznaka Osobe","",4,this);
		addFormField(oznOsobaFF,djelatDozvPred2.oznOsoba,false,true);

		// imeOsoba
		FormField imeOsobaFF=new TextFormField("F.imeOsoba","Ime osobe","",8,this);
		addFormField(imeOsobaFF,djelatDozvPred2.allOsobaUstPub.allOsobaPub.imeOsoba,false,true);

		// prezOsoba
		FormField prezOsobaFF=new TextFormField("F.prezOsoba","Prezime osobe","",8,this);
		addFormField(prezOsobaFF,djelatDozvPred2.allOsobaUstPub.allOsobaPub.prezOsoba,false,true);
		
		// combo za mozeMijenjati
		String [] displayValues = {"Da","Ne"};
		String [] realValues = {"D","N"};
		ImageIcon  yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon  noIcon   = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		/* moze_se nadjašnjivat s razine ponuda */
		String mozeIzmjenaPredmeta=UserPropertyManager.getUserProperty("PONUDI_MOZE_MIJENJATI_MENTOR");
		if(mozeIzmjenaPredmeta==null || mozeIzmjenaPredmeta.equals("")) 
			mozeIzmjenaPredmeta="D";
			
		// Both branches store "D"/"N" and display "Da"/"Ne". The icon version uses width 3 instead
		// of 2 and adds an icon for each value.
		if(GUIApplicationContext.getGuiVersion()==1) {
			FormField mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati","Dozvola za izmjenu","",2,realValues,displayValues,mozeIzmjenaPredmeta,false,this);
			addFormField(mozeMijenjatiFF, djelatDozvPred2.mozeMijenjati,true,true);
			mozeMijenjatiFF.setDefaultToolTip("Ima li osoba dozvolu za izmjenu");
		} else {
			FormField mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati","Dozvola za izmjenu","",3,realValues,displayValues,new Icon[] {yesIcon,noIcon},mozeIzmjenaPredmeta,false,false,this);
			addFormField( mozeMijenjatiFF, djelatDozvPred2.mozeMijenjati,true,true );
			mozeMijenjatiFF.setDefaultToolTip("Ima li osoba dozvolu za izmjenu");
		}
	}
	
	public void transferDataFromLookupChild(ClassicForm childForm)
	{
		// Only a course lookup in insert state (FSA.UPDATE_STARTED) is handled here; every other lookup
		// goes to the superclass.
		if(childForm.getName().equals("predLista") && 	fsa.getState()==FSA.UPDATE_STARTED)
		{
			GridForm form=(GridForm)childForm;
			// The bound-field map is keyed by this form's name. The first array holds this grid's
			// field names and the second the lookup's, paired by index.
			DoubleHashMap boundFields=childForm.getBoundFields();
			Object[] parentBoundFields=(Object[])boundFields.getFirst(getName());
			Object[] childBoundFields=(Object[])boundFields.getSecond(getName());
			int[] selectedRows=form.getTablePanel().getSelectedRows();
			// Every row selected in the lookup table is transferred, not only the current one.
			int numRows=selectedRows.length;
			
			// Remembered once, so every copied course is written at the same grid position and new
			// rows are inserted there.
			int parentSelectedRow=getSelectedRow();
			try{
				for(int i=0;i<numRows;i++)
				{
					// Table selections are zero-based while the absolute fetch is one-based, hence
					// the +1; this loads the selected lookup row into the child's wrapper fields.
					form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					for(int j=0;j<parentBoundFields.length;j++)
					{
						FormField pff=getFormField((String)parentBoundFields[j]);
						WrapperField cwf=childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff,cwf);
						// After each value is copied, wrapper.checkRefInt runs a referential check
						// on the grid field it was copied into.
						wrapper.checkRefInt(pff.getWrapperField());
						
						System.out.print(cwf.getName()+"="+cwf.getString()+" ");
					}
					System.out.println("prije wrapperToForm");
					// Moves this grid's cursor to the remembered row and shows the copied values.
					updateCursor(parentSelectedRow+1);
					wrapperToForm();
					// A new row is inserted after every selection except the last, so n selections
					// give n filled rows. For example, three picks lead to two insertRow calls.
					// This happens only when canParseRowAndColumn is true.
					if(canParseRowAndColumn() && i<numRows-1) insertRow(parentSelectedRow);
				}
			}
			catch(SQLException e)
			{
				// On an SQL error the stack trace is printed and the loop stops; rows already
				// filled keep their values.
				e.printStackTrace();
				return;
			}
		} else {
			super.transferDataFromLookupChild(childForm);
		}
	}
	
	protected void beforeInsertRow()
	{
		// Inserts apply the same permission override as updates.
		beforeUpdateRow();
	}

	protected void beforeUpdateRow()
	{
		/* ako je definirano moze_se_nadjašnjivat s razine ponuda */
		String mozeIzmjenaPredmeta=UserPropertyManager.getUserProperty("PONUDI_MOZE_MIJENJATI_PRED");
		// Only an exact "D" or "N" overrides the flag. An unset property or any other value, such
		// as "d", leaves the field as it is.
		if(mozeIzmjenaPredmeta!=null && (mozeIzmjenaPredmeta.equals("D") || mozeIzmjenaPredmeta.equals("N")))
		{
			getFormField("F.mozeMijenjati").getWrapperField().setValue(mozeIzmjenaPredmeta);
		}
	}
}
