/*
 * Grid form that lists continuous-assessment checks from a ProvjeraKP2Wrapper, one row per check,
 * with editable date, maximum points, D/N flags and registration and deregistration deadlines.
 * Both constructors run the same sequence: wrapper, form fields, addToForm, checkAreaTreeInit,
 * then per-field renderers. Rows whose rbrOdrzProvjera is greater than 1 are drawn in blue, and
 * updating them blocks focus on maximum points and explicit registration. Entering a date or the
 * explicit-registration flag calls stored procedures to warn or fill deadlines. After a committed
 * update, maxBrojBodPonovljenaProvjera runs and the frame's "izvPredSemAG" form is refetched.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.ProvjeraKP2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class ProvjeraKP2ListaForm extends GridForm {
	
	protected ProvjeraKP2Wrapper        provjeraKP2;
	
	/**
	 * Maps each FormField to its blue GridCellRenderer. It is filled once by
	 * createRenderersForSpecialRow and read per cell by getCellRenderer.
	 */
	private Map renderersForSpecialRow = new HashMap(40);
	
	public ProvjeraKP2ListaForm(FormFrame frame) {
		// The order matters: setDefaultFormFields reads provjeraKP2, so the wrapper must exist
		// first, and the renderer map walks formFields, so it must be built after the fields are
		// added.
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
		createRenderersForSpecialRow();
	}
	
	//konstruktor ProvjeraKP2ListaForm
	public ProvjeraKP2ListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		// Setiraj wrapper
		setDefaultWrapper();
		
		// Postavljanje defaultnih prikaznih elemenata
		setDefaultFormFields();
		
		addToForm();
		checkAreaTreeInit();
		createRenderersForSpecialRow();
	}
	
	//start of method setDefaultWrapper
	public void setDefaultWrapper() {
		// Kontroler
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		         // The two paths joined by "|" attach the izvPredSemAG and vrProvjera
		         // sub-wrappers, so vrProvjera.opisVrProvjera can be fetched and bound below.
		         rwec.setAttachPattern("/provjeraKP2/izvPredSemAG|/provjeraKP2/vrProvjera");
		// The assignment inside the call makes the typed field and the base-class wrapper the same
		// object, and later code uses both.
		setWrapper(provjeraKP2 = new ProvjeraKP2Wrapper(rwec));
		provjeraKP2.setDefaultOrderBy();

		// setiranje liste atributa koji se dohvacaju prilikom dohvata objekta
		setFetchFields(new Object[] { provjeraKP2,
		                              provjeraKP2.izvPredSemAG,
		                              provjeraKP2.vrProvjera.opisVrProvjera
		                            }
		              );
	}
	//end of method setDefaultWrapper
	
	//start of method setDefaultFormFields
	public void setDefaultFormFields ()
	{
		//sifPred
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		// The subject, execution, semester and year fields use the two-argument addFormField,
		// while every field from sifVrProvjera onward passes true, true.
		addFormField(sifPredFF, provjeraKP2.sifPred);
		
		//rbrIzvedba
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, provjeraKP2.rbrIzvedba);
		
		//rbr elementa ustrojbene jedinice
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, provjeraKP2.rbrElUstNast);
		
		//akGodina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, provjeraKP2.akGodina);
		
		//sifVrProvjera
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere",
		                                              "", 2, this);
		addFormField(sifVrProvjeraFF, provjeraKP2.sifVrProvjera, true, true);
		
		//opis vrste provjere
		FormField vrProvjeraOpisVrProvjeraFF = new TextFormField("F.vrProvjeraOpisVrProvjera",
		                                                         "Opis vrste provjere", "", 30, this);
		addFormField(vrProvjeraOpisVrProvjeraFF, provjeraKP2.vrProvjera.opisVrProvjera, true, true);
		
		//rbrVrProvjera
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, provjeraKP2.rbrVrProvjera, true, true);
		
		//rbr odrzavanja provjere
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. odr\u017eavanja", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, provjeraKP2.rbrOdrzProvjera, true, true); 
		
		//datum provjere
		FormField datumProvjeraFF = new TextFormField("F.datumProvjera", "Datum", "", 7, this);
		addFormField(datumProvjeraFF, provjeraKP2.datumProvjera, true, true); 
		
		//opisProvjera
		FormField opisProvjeraFF = new TextFormField("F.opisProvjera", "Opis", "", 45, this);
		addFormField(opisProvjeraFF, provjeraKP2.opisProvjera, true, true); 
		
		//maxBrojBod
		FormField maxBrojBodFF = new TextFormField("F.maxBrojBod", "Max. broj bodova", "", 7, this);
		addFormField(maxBrojBodFF, provjeraKP2.maxBrojBod, true, true); 
		
		//Nastavnik za raspored
		String[] values = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};
		FormField nastavnikZaRaspFF;
		// GUI version 2 uses the overload that takes one icon per value, in the same order as
		// values (accept for "D", error for "N"), with width 3 and an extra false flag. Other
		// versions use width 2 without icons.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			nastavnikZaRaspFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			                    	"F.nastavnikZaRasp", 
			                    	"Nastavnik za raspored", "",
			                    	3, 
			                    	values,
			                    	displayValues,
			                    	new Icon[]{yesIcon, noIcon},
			                    	"N",
			                    	false,
			                    	false,
			                    	this);
		} else {
			nastavnikZaRaspFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			        				"F.nastavnikZaRasp", 
			        				"Nastavnik za raspored", 
			        				"",
			        				2, 
			        				values,
			        				displayValues,
			        				"N",
			        				false,
			        				this);
		}
		addFormField(nastavnikZaRaspFF, provjeraKP2.nastavnikZaRasp, true, true);
		
		//Objava REzultata Provjera
		FormField objavaRezProvjeraFF;
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			objavaRezProvjeraFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			                    		"F.objavaRezProvjera", 
			                    		"Rezultati objavljeni", "",
			                    		3, 
			                    		values,
			                    		displayValues,
			                    		new Icon[]{yesIcon, noIcon},
			                    		"N",
			                    		false,
			                    		false,
			                    		this);
		} else {
			objavaRezProvjeraFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				                    "F.objavaRezProvjera", 
				                    "Rezultati objavljeni", 
				                    "",
				                    2, 
				                    values,
				                    displayValues,
				                    "N",
				                    false,
				                    this);
		}
		addFormField(objavaRezProvjeraFF, provjeraKP2.objavaRezProvjera, true, true);
		
		//Explicitna Prijava
		FormField explPrijavaFF;
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			explPrijavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			             		"F.explPrijava", 
			             		"Potrebna prijava studenta", "",
			             		3, 
			             		values,
			             		displayValues,
			             		new Icon[]{yesIcon, noIcon},
			             		"N",
			             		false,
			             		false,
			             		this);
		} else {
			explPrijavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			             		"F.explPrijava", 
			             		"Potrebna prijava studenta", 
			             		"",
			             		2, 
			             		values,
			             		displayValues,
			             		"N",
			             		false,
			             		this);
		}
		addFormField(explPrijavaFF, provjeraKP2.explPrijava, true, true);
		
		//brojStud
		FormField brojStudFF = new TextFormField("F.brojStud", "Broj studenata za provjeru", "", 3, this);
		addFormField(brojStudFF, provjeraKP2.brojStud, true, true);
		
		//vremePrijava do
		FormField vrijemePrijavaProvjeraDoFF = new TextFormField("F.vrijemePrijavaProvjeraDo", 
		                                                         "Vrijeme prijave do" ,"",12, this);
		addFormField(vrijemePrijavaProvjeraDoFF, provjeraKP2.vrijemePrijavaProvjeraDo, true, true);
		
		//vremeOdjava do
		FormField vrijemeOdjavaProvjeraDoFF = new TextFormField("F.vrijemeOdjavaProvjeraDo", 
		                                                        "Vrijeme odjave do", "",12, this);
		addFormField(vrijemeOdjavaProvjeraDoFF, provjeraKP2.vrijemeOdjavaProvjeraDo, true, true);
		
	}
	//end of method setDefaultFormFields
	
	//start of method beforeUpdateRow
	@Override
	protected void beforeUpdateRow ()
	{
		// A row with rbrOdrzProvjera 2 or higher disables focus on F.maxBrojBod and F.explPrijava.
		// A value of 1 or 0 takes the else branch and changes no focus settings.
		if (getFormField("F.rbrOdrzProvjera").getWrapperField().getShortValue() > 1) {
			//ukoliko je ponovljena provjera nije moguce mijenjati explicitnu prijavu i max broj bodova
			setFocusEnabled("F.maxBrojBod", false);
			setFocusEnabled("F.explPrijava", false);
		}
		else
			return ;
	}
	//end of method beforeUpdateRow
	
	// Nakon unosa vrijednosti u formu
	// Jedan kontrolni i dvije logike funkcije
	//start of method afterFieldInput
	protected void afterFieldInput ()
	{
		// Both branches act only when datumProvjera has a value, because each stored procedure
		// call passes the date.
		if (isFocusedField ("F.datumProvjera") && !provjeraKP2.datumProvjera.isNull()) {
			// Receives the single value returned by chkRadniDanSubota. A result of 0 raises the
			// non-working-day warning, and any other value passes silently.
			SmallintField wf_cnt = new SmallintField ();
			
			try {
				// Upozori ako datum provjere nije radni dan
				String sql = "EXECUTE PROCEDURE chkRadniDanSubota(" + 
				             getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() + ") ";
	
				DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_cnt });
				if (wf_cnt.getShortValue() == 0)
					setMessage("Navedeni datum roka \nnije radni dan!", Message.WARNING);
					
			}
			catch (SQLException e) {
				// A database error is shown to the user instead of being thrown, and the method
				// stops.
				setMessage(e);
				return ;
			}
		}
		else if (isFocusedField ("F.explPrijava") && !provjeraKP2.datumProvjera.isNull()) {
			TimestampField wf_vrijeme = new TimestampField ();
			
			// Only a change to "D" fills the deadlines. Choosing "N" leaves both deadline fields
			// as they are.
			if (provjeraKP2.explPrijava.getValue().equals("D")) {
				//postavi defaultne vrijednosti za vrijemePrijavaProvjeraDo
				try {
					// The institution code comes from the F.sifVU field of the frame's
					// "izvPredSemAG" form, so that form must be present in the same frame and must
					// be a FreeForm.
					String sql = "EXECUTE PROCEDURE zadnjiDanPrijave(" + 
	                ((FreeForm) frame.getForm("izvPredSemAG")).getFormField("F.sifVU").getWrapperField()
	                      .getQuotedFormatted() + ", "
	                + getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() + ") ";
	
					DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_vrijeme });
					setValue(getFormField("F.vrijemePrijavaProvjeraDo"), wf_vrijeme.getValue());
				}
				catch (SQLException e) {
					setMessage(e);
					return ;
				}
				
				//postavi defaultne vrijednosti za vrijemeOdjavaProvjeraDo
				try {
					// wf_vrijeme is reused, which is harmless because the first result has already
					// been copied into F.vrijemePrijavaProvjeraDo. If the first procedure fails,
					// the method returns before this one runs.
					String sql = "EXECUTE PROCEDURE zadnjiDanOdjave(" + 
	                ((FreeForm) frame.getForm("izvPredSemAG")).getFormField("F.sifVU").getWrapperField()
	                      .getQuotedFormatted() + ", "
	                + getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() + ") ";
	
					DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_vrijeme });
					setValue(getFormField("F.vrijemeOdjavaProvjeraDo"), wf_vrijeme.getValue());
				}
				catch (SQLException e) {
					setMessage(e);
					return ;
				}
			}
		}
	}
	//end of method afterFieldInput
	
	/**
	* Stvara rendere za retke ponovljenih provjera (plavi tekst)
	*/
	private void createRenderersForSpecialRow()
	{
		// Each form field gets its own renderer, with blue text when unselected and a darker blue
		// when selected.
		for (int i=0;i<formFields.size();++i) {
			FormField ff = (FormField)formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.blue);
			gcr.setForegroundSelected(Color.blue.darker());
			renderersForSpecialRow.put(ff, gcr);
		}
	}
	
	@Override
	protected TableCellRenderer getCellRenderer(int row, FormField ff)
	{
        // The choice is made per row: rbrOdrzProvjera 3 returns the blue renderer for that column,
        // while 1 falls back to the grid's default renderer.
        if (getShortValue(provjeraKP2.rbrOdrzProvjera, row) > 1)
            return (GridCellRenderer)renderersForSpecialRow.get(ff);
		else
			return super.getCellRenderer(row, ff);
	}
	
	@Override
	public void afterUpdatePostCommit()
	{
		//nakon azuriranja pokrece se procedura maxBrojBodPonovljenaProvjera
		String upit = "EXECUTE PROCEDURE maxBrojBodPonovljenaProvjera ( " + 
					getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted() + " , "+ 
					getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted() + " , " +
					getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted() + " , " +
					getFormField("F.maxBrojBod").getWrapperField().getQuotedFormatted() + ")";
		
		// A failing procedure only sets a message. The izvPredSemAG form is still refetched
		// afterwards.
		try {
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) {
			this.setMessage(e);
		}
		((FreeForm)frame.getForm("izvPredSemAG")).refetch();
	}
	
}
