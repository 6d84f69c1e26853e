/*
 * Builds a form over OrgJedMLWrapper rows that extends MLListaForm and includes multilingual name
 * columns. The constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm. That
 * order matters because every field binding reads orgJed, which stays null until setDefaultWrapper
 * assigns it. setDefaultWrapper chooses the related objects to fetch (mjesto, genOrgJed,
 * nadOrgJed, matOrgJed, vrOrgJed) and the sort order. setDefaultFormFields binds one FormField per
 * column, pairing the multilingual name fields with the wrapper's language columns by list index.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.OrgJedMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OrgJedMLListaForm extends MLListaForm {

	// Wrapper objects
	protected OrgJedMLWrapper orgJed;
	
	/**
	 * Wrapper setup has to come before field setup, because the bindings dereference orgJed;
	 * swapping the two calls would throw a NullPointerException. addToForm runs last, after every
	 * field has been registered.
	 */
	public OrgJedMLListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern joins three paths with |, one each for the nadOrgJed, genOrgJed and
		// matOrgJed children of orgJed. The constraint is passed to the wrapper's constructor on
		// the next line, so it must be filled in first.
		rwec.setDetachPattern("/orgJed/nadOrgJed/*|/orgJed/genOrgJed/*|/orgJed/matOrgJed/*");
		setWrapper(orgJed = new OrgJedMLWrapper(rwec));
		// Fetches orgJed together with the related objects whose columns are bound below, such as
		// vrOrgJed.nazVrOrgJed, nadOrgJed.nazOrgJed and mjesto.nazMjesto.
		setFetchFields(new Object[] { 
				orgJed, orgJed.mjesto, orgJed.genOrgJed, orgJed.nadOrgJed, 
				orgJed.matOrgJed, orgJed.vrOrgJed });
		// Rows sort first by sifNadOrgJed, so units with the same parent sit together, then by
		// name, with sifOrgJed as the final tie-breaker. For example, two units under parent 10
		// named B and A list A first.
		wrapper.setOrderBy(new WrapperField[] { orgJed.sifNadOrgJed, orgJed.nazOrgJed, orgJed.sifMatOrgJed, orgJed.sifVrOrgJed, orgJed.sifOrgJed });
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLength(30);
		// Only nazOrgJed is declared multilingual. The ffieldsML list is read after this call, and
		// the code below pairs its entries with wfieldsML entries at the same index.
		definirajMLListe(new String[] { "nazOrgJed" });
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra", "", 8, this);
		addFormField(sifOrgJedFF, orgJed.sifOrgJed);
		
		FormField kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica", "", 8, this);
		addFormField(kratOrgJedFF, orgJed.kratOrgJed);
		
		// MLListaForm customization
		// get values of viewed language
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// get the first FormField and WrapperField in ML list
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		// Index 0 of both lists is treated as the viewed language, and get(0) throws
		// IndexOutOfBoundsException if either list is empty. Only this first pair gets the label
		// Naziv and the two-argument addFormField; the other pairs use the four-argument form.
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		// predefine labels
		defaultLangFF.getPreLabel().setText("Naziv");
		addFormField(defaultLangFF, defaultLangWf);
		
		// Starts at 1 because index 0 was bound above. With three languages this binds indexes 1
		// and 2, so wfieldsML must be at least as long as ffieldsML.
		for (int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf, false, false);
		}
		// END MLListaForm customization		
				
		// 1. real name field
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Vrsta ustr. jed.", "", 16, this);
		addFormField(sifVrOrgJedFF, orgJed.sifVrOrgJed, false, false);
		//		2. view name fields
		FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed", "Naziv vrste", "", 19, this);
		addFormField(vrOrgJedNazVrOrgJedFF, orgJed.vrOrgJed.nazVrOrgJed);
		
		// Both icons are loaded here whatever the GUI version, and they are shared by the two D/N
		// combo boxes in this method.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// The arrays pair by position, so a stored D shows as Da and N as Ne. The icon array
		// follows the same order (accept for D, error for N), and both combos default to D.
		String[] realValues = { "D", "N" };
		String[] dispValues = { "Da", "Ne" };
		FormField vrOrgJedOznVUFF;
		// GUI version 1 gets a text-only combo. Any other version calls the longer factory
		// overload, which adds the icon array and one more boolean.
		if(GUIApplicationContext.getGuiVersion() == 1)
			vrOrgJedOznVUFF = 
					ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 21, realValues, dispValues, "D", false, this);		
		else
			vrOrgJedOznVUFF = 
					ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 21, realValues, dispValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);	
		addFormField(vrOrgJedOznVUFF, orgJed.vrOrgJed.oznVU, false, false);
		
		FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadr. ustr. jed.", "", 16, this);
		addFormField(sifNadOrgJedFF, orgJed.sifNadOrgJed, false, false);
		FormField nadOrgJedNazOrgJedFF = new TextFormField("F.nadOrgJedNazOrgJed", "Naziv nadr. ustr. jed.", "", 25, this);
		addFormField(nadOrgJedNazOrgJedFF, orgJed.nadOrgJed.nazOrgJed);
		
		FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv nasljeđuje od", "", 19, this);
		addFormField(sifGenOrgJedFF, orgJed.sifGenOrgJed, false, false);
		FormField genOrgJedNazOrgJedFF = new TextFormField("F.genOrgJedNazOrgJed", "Naziv generičkog VU", "", 25, this);
		addFormField(genOrgJedNazOrgJedFF, orgJed.genOrgJed.nazOrgJed, false, false);
		
		FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Matično VU", "", 12, this);
		addFormField(sifMatOrgJedFF, orgJed.sifMatOrgJed, false, false);
		FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed", "Naziv mat. VU", "", 25, this);
		addFormField(matOrgJedNazOrgJedFF, orgJed.matOrgJed.nazOrgJed, false, false);	
		
		// Šifra iz upisnika VU
		FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "Šifra iz Upisnika VU", "", 6, this);
		addFormField(sifUpisnikVUFF, orgJed.sifUpisnikVU);
		
		// kontakt podaci
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
		addFormField(oibFF, orgJed.OIB, false, false);
		FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 13, this);
		addFormField(telOrgJedFF, orgJed.telOrgJed, false, false);
		FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 13, this);
		addFormField(faksOrgJedFF, orgJed.faksOrgJed, false, false);
		FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 15, this);
		addFormField(emailOrgJedFF, orgJed.emailOrgJed, false, false);
		FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 15, this);
		addFormField(urlOrgJedFF, orgJed.urlOrgJed, false, false);
		
		// adresa
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Država", "", 8, this);
		addFormField(oznDrzavaFF, orgJed.oznDrzava, false, false);
		FormField postOznFF = new TextFormField("F.postOzn", "Pošt. ozn. mjesta", "", 17, this);
		addFormField(postOznFF, orgJed.postOzn, false, false);
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 15, this);
		addFormField(mjestoNazMjestoFF, orgJed.mjesto.nazMjesto, false, false);
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 20, this);
		addFormField(ulicaBrFF, orgJed.ulicaBr, false, false);
		
		// Status
		FormField aktivnaFF;
		if(GUIApplicationContext.getGuiVersion() == 1)			
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna ustrojstvena jedinica", "", 3, realValues, dispValues, "D", false,
					this);
		else                
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna ustrojstvena jedinica", "", 3, realValues, dispValues, new Icon[] { yesIcon,
					noIcon }, "D", false, false, this);
		addFormField(aktivnaFF, orgJed.aktivna);
	}

}
