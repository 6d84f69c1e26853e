/*
 * Builds a titled grid form over VOsobaUstPubWrapper rows. The rows show an institution and
 * org-unit assignment, status, contact data and three viewing-scope flags. setDefaultWrapper fills
 * an expand constraint before the wrapper is built, then sets ordering and the fetched objects.
 * setDefaultFormFields binds the columns and marks the identifying and status columns with
 * setUpdateEnabled(false). isActionPermittedMD refuses insert and delete in master-detail mode and
 * passes every other action to the superclass.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OsobaUstListaForm extends GridForm {
	
	protected VOsobaUstPubWrapper osobaUst;
	
	/**
	 * The title is passed straight to the GridForm constructor. Wrapper setup still precedes field
	 * setup because the fields dereference osobaUst.
	 */
	public OsobaUstListaForm(FormFrame frame, String title) {
		 super(frame,title);		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {		
		// rowWrapper and its columns

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three |-separated paths name the vOsobaPub, ustanova and orgJed children of
		// vOsobaUstPub. The constraint must be filled in before it reaches the wrapper
		// constructor.
		rwec.setAttachPattern("/vOsobaUstPub/vOsobaPub|/vOsobaUstPub/ustanova|/vOsobaUstPub/orgJed");
	
		setWrapper(osobaUst = new VOsobaUstPubWrapper(rwec));
		osobaUst.setDefaultOrderBy();
		// query-fields
		setFetchFields(new Object[] { osobaUst, osobaUst.orgJed, osobaUst.ustanova });		
	}

	public void setDefaultFormFields() {	            

		// Oznaka osobe je ključna vrijednost -> ne prikazujemo je na formi
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "", 5, this);
		addFormField(oznOsobaFF, osobaUst.oznOsoba, false); 
		
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 6, this);
		addFormField(sifUstanovaFF, osobaUst.sifUstanova);
		// sifUstanova, nazUstanova, sifOrgJed, statOsobaUst, aktivna and datVrijediDo each get
		// setUpdateEnabled(false) right after being added. nazOrgJed and the contact and scope
		// fields below are left without that call.
		sifUstanovaFF.setUpdateEnabled(false);		
		
		FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "Naziv ustanove", "", 20, this);
		addFormField(nazUstanovaFF, osobaUst.ustanova.nazOrgJed);
		nazUstanovaFF.setUpdateEnabled(false);
		// Here the report long name repeats the label, while for nazOrgJed below it spells out the
		// abbreviated label.
		nazUstanovaFF.setUserDefinedReportLongName("Naziv ustanove");
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Org. jedinica", "", 6, this);
		addFormField(sifOrgJedFF, osobaUst.sifOrgJed);
		sifOrgJedFF.setUpdateEnabled(false);
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv org. jedinice", "", 20, this);
		addFormField(nazOrgJedFF, osobaUst.orgJed.nazOrgJed);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv organizacijske jedinice");
		
		// Codes and texts pair by position: R is Radni odnos, and Z, N and B are the three Vanjski
		// suradnik variants. The combo defaults to R.
		String realValues1[] = { "R", "Z", "N", "B" };
		String displayValues1[] = { "Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu" };
			
		FormField statOsobaUstFF = 
		ComboBoxFormFieldFactory.createComboBoxFormField("F.statOsobaUst", "Status", "", 35, realValues1, displayValues1, "R", false, this);
		addFormField(statOsobaUstFF, osobaUst.statOsobaUst,false,false);
		statOsobaUstFF.setUpdateEnabled(false);
		
		String realValues2[] = { "D", "N" };
		String displayValues2[] = { "Da", "Ne" };
		
		FormField aktivnaFF;

		// Version 1 shows text only. The icons are loaded only in the else branch, so version 1
		// never requests them.
		if(GUIApplicationContext.getGuiVersion() == 1)		
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 5, realValues2, displayValues2, "D", false, this);
		// ostale verzije -> ikonice	
		else { 
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");	
			aktivnaFF = 
			ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 5, realValues2, displayValues2, 
					new Icon[] {yesIcon, noIcon}, "D", false, false, this);		
		}
		addFormField(aktivnaFF, osobaUst.aktivna, false);		
		aktivnaFF.setUpdateEnabled(false);		
		
		FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do", "", 13, this);
		addFormField(datVrijediDoFF, osobaUst.datVrijediDo, false);		
		datVrijediDoFF.setUpdateEnabled(false);
		
		FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon na poslu", "", 15, this);
		addFormField(telOsobaUstFF, osobaUst.telOsobaUst, false);
		
		FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe", "", 10, this);
		addFormField(brSobaFF, osobaUst.brSoba, false);
		
		FormField emailOsobaUstFF = new TextFormField("F.emailOsobaUst", "AAI e-mail", "", 22, this);
		addFormField(emailOsobaUstFF, osobaUst.emailOsobaUst, false);
		
		FormField urlOsobaUstFF = new TextFormField("F.urlOsobaUst", "URL", "", 30, this);
		addFormField(urlOsobaUstFF, osobaUst.urlOsobaUst, false);
		
		// In this list D means Pregled, not Da as in the yes/no lists, so stored I, D and N show
		// as Izmjena, Pregled and Ne, with N as the default. Both sviPredmeti and sviPredmetiPDS
		// reuse these arrays.
		String values[] = { "I", "D", "N" };
		String displayValues[] = { "Izmjena", "Pregled", "Ne" };
		FormField sviPredmetiFF = 
		ComboBoxFormFieldFactory.createComboBoxFormField("F.sviPredmeti", "Pregled/izmjena svih predmeta", "", 10, values, displayValues, "N", false, this);
		addFormField(sviPredmetiFF, osobaUst.sviPredmeti);
		sviPredmetiFF.setUserDefinedReportLongName("Pregled/izmjena svih predmeta");
		
		String valuesD[] = { "D", "N" };
		String displayValuesD[] = { "Da", "Ne" };
		
		FormField sviMentoriFF;

		// Same version split as aktivna, with valuesD and displayValuesD giving the same D/N to
		// Da/Ne mapping and a default of D.
		if(GUIApplicationContext.getGuiVersion() == 1)		
			sviMentoriFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.sviMentori", "Pregled svih mentora", "", 5, valuesD, displayValuesD, "D", false, this);		
		// ostale verzije -> ikonice	
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			sviMentoriFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.sviMentori", "Pregled svih mentora", "", 5, valuesD, displayValuesD, 
						new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
		
		addFormField(sviMentoriFF, osobaUst.sviMentori);
		sviMentoriFF.setUserDefinedReportLongName("Pregled svih mentora");
		
		FormField sviPredmetiPDSFF = 
		ComboBoxFormFieldFactory.createComboBoxFormField("F.sviPredmetiPDS", "Pregled/izmjena svih predmeta (PDS)", "", 10, values, displayValues, "N", false, this);
		addFormField(sviPredmetiPDSFF, osobaUst.sviPredmetiPDS);
		sviPredmetiPDSFF.setUserDefinedReportLongName("Pregled/izmjena svih predmeta (PDS)");
	}

	/*
	* Onemogućuje unos i brisanje u master-detail prikazu
	*/
	@Override
		protected boolean isActionPermittedMD(String action) {		
			  // Only insert and delete are refused here; Izmijeni (F9) is not listed, so edit
			  // permission in master-detail mode is left to super. Matching is exact string
			  // equality, and a null action throws NullPointerException.
			  if(action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
				return false;
			  return super.isActionPermittedMD(action);
		}	
}
