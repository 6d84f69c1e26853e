/*
 * Builds a free form for editing one organisational-unit record through an OrgJedWrapper. Next to
 * the record's own columns it shows the names of the related units, the unit type and the place.
 * The constructor sets the wrapper, then adds fields that dereference it, then calls addToForm, so
 * that order must be kept. Three yes/no fields are combo boxes that map stored D/N codes to Da/Ne.
 * They are drawn as text when the GUI version is 1 and with icons otherwise. When the form is used
 * as a lookup, the insert, change and delete actions are refused.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OrgJedForm extends FreeForm {
	
	public OrgJedForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// The detach pattern names the subtrees under nadOrgJed, matOrgJed and genOrgJed. These
		// are the three related units whose nazOrgJed the form shows next to their codes.
		rwec.setDetachPattern("/orgJed/nadOrgJed/*|/orgJed/matOrgJed/*|/orgJed/genOrgJed/*");
		
		setWrapper(orgJed = new OrgJedWrapper(rwec));
		// Sorting runs from the home unit code through the parent code, the type code and the
		// name, with sifOrgJed last. Two units that match on all earlier keys are therefore still
		// ordered by their own code.
		wrapper.setOrderBy(new WrapperField[] {orgJed.sifMatOrgJed, orgJed.sifNadOrgJed, orgJed.sifVrOrgJed, orgJed.nazOrgJed, orgJed.sifOrgJed});
	}
	
	public void setDefaultFormFields() {
		
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "\u0160ifra ustrojstvene jedinice", "", 5, this);
		FormField kratOrgJedFF;
		FormField nazOrgJedFF;
		FormField vrOrgJedOznVUFF;
		FormField vrOrgJedIspodVUFF;
		FormField sifMatOrgJedFF;
		FormField nadOrgJedNazOrgJedFF;
		
		
		
		addFormField(sifOrgJedFF, orgJed.sifOrgJed);

		
		
		kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica", "", 8, this);
		addFormField(kratOrgJedFF, orgJed.kratOrgJed);
		
		// The two arrays are matched by index, so a stored D shows as Da and an N shows as Ne. All
		// three combo boxes below share these arrays and default to D.
		String[] values = {"D", "N"};
		String[] dispValues = {"Da", "Ne"};
		
		// ovisno o verziji aplikacije, kreirati onu varijantu koja cijeli prikazuje kao tekst ili cijeli kao slikicu
		if (GUIApplicationContext.getGuiVersion() == 1) {
			vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 3,
					values,
					dispValues, "D", false, this);
		} else { // ako se koristi slika:
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
			// The icon array follows the same index order as values, so D pairs with the accept
			// icon and N with the error icon.
			vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 3,
					values,
					dispValues,
					new Icon[] {yesIcon, noIcon},
					"D", false, false, this);
		}
		addFormField(vrOrgJedOznVUFF, orgJed.vrOrgJed.oznVU);

		simpleLayoutAddNewline();		
		
			
		nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustrojstvene jedinice", "", 26, this);
		addFormField(nazOrgJedFF, orgJed.nazOrgJed);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");

		
		FormField aktivnaFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna", "", 3,
					values,
					dispValues, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna", "", 3,
					values,
					dispValues,
					new Icon[] {yesIcon, noIcon},
					"D", false, false, this);
		}
		addFormField(aktivnaFF, orgJed.aktivna);

		simpleLayoutAddNewline();		
		
		// The type's code and name fields share one row under a single label. Because the name
		// field's label is empty, the tooltips Šifra and Naziv are what tell the two apart.
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Vrsta ustrojstvene jedinice", "", 3, this);
		addFormField(sifVrOrgJedFF, orgJed.sifVrOrgJed);
		sifVrOrgJedFF.setDefaultToolTip("\u0160ifra");

		FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed", "", "", 18, this);
		addFormField(vrOrgJedNazVrOrgJedFF, orgJed.vrOrgJed.nazVrOrgJed);
		vrOrgJedNazVrOrgJedFF.setDefaultToolTip("Naziv");
		
		
		if (GUIApplicationContext.getGuiVersion() == 1) {
			vrOrgJedIspodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedIspodVU", "Podjedinica VU", "", 3,
					values,
					dispValues, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
			vrOrgJedIspodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedIspodVU", "Podjedinica VU", "", 3,
					values,
					dispValues,
					new Icon[] {yesIcon, noIcon},
					"D", false, false, this);
		}
		addFormField(vrOrgJedIspodVUFF, orgJed.vrOrgJed.ispodVU);
		
		simpleLayoutAddNewline();		

		
		FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadre\u0111ena ustrojstvena jedinica", "", 5,
				this);
		addFormField(sifNadOrgJedFF, orgJed.sifNadOrgJed);
		sifNadOrgJedFF.setDefaultToolTip("\u0160ifra");

		
		
		nadOrgJedNazOrgJedFF = new TextFormField("F.nadOrgJedNazOrgJed", "", "", 33, this);
		addFormField(nadOrgJedNazOrgJedFF, orgJed.nadOrgJed.nazOrgJed);
		nadOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		// Each related-unit name field has an empty on-screen label and gets a single-space report
		// long name, while the code field before it carries the real label.
		nadOrgJedNazOrgJedFF.setUserDefinedReportLongName(" ");

		simpleLayoutAddNewline();

		
		
		// Uses the same code-plus-name pairing as the parent row, bound here to genOrgJed.
		FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv naslje\u0111uje od", "", 5, this);
		addFormField(sifGenOrgJedFF, orgJed.sifGenOrgJed);
		sifGenOrgJedFF.setDefaultToolTip("\u0160ifra");
		
		FormField genOrgJedNazOrgJedFF = new TextFormField("F.genOrgJedNazOrgJed", "", "", 33, this);
		addFormField(genOrgJedNazOrgJedFF, orgJed.genOrgJed.nazOrgJed);
		genOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		genOrgJedNazOrgJedFF.setUserDefinedReportLongName(" ");

		
		simpleLayoutAddNewline();		
		
		sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Mati\u010dno visoko u\u010dili\u0161te", "", 5, this);
		addFormField(sifMatOrgJedFF, orgJed.sifMatOrgJed);
		sifMatOrgJedFF.setDefaultToolTip("\u0160ifra");

		
		
		FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed", "", "", 33, this);
		addFormField(matOrgJedNazOrgJedFF, orgJed.matOrgJed.nazOrgJed);
		matOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		matOrgJedNazOrgJedFF.setUserDefinedReportLongName(" ");

		
		simpleLayoutAddNewline();		
		
		FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "\u0160ifra iz Upisnika visokih u\u010dili\u0161ta", "", 5, this);
		addFormField(sifUpisnikVUFF, orgJed.sifUpisnikVU);

		
		// Adds fixed spacing instead of a newline, so OIB stays on the same row as the register
		// code.
		simpleLayoutAddSpaces(13);
		
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 17, this);
		addFormField(oibFF, orgJed.OIB);

		
		simpleLayoutAddNewline();		
		
		
		
		
		// Telephone and fax share one row, and e-mail and URL share the next.
		FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 17, this);
		addFormField(telOrgJedFF, orgJed.telOrgJed);
				
		FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 17, this);
		addFormField(faksOrgJedFF, orgJed.faksOrgJed);
		
		
		simpleLayoutAddNewline();		
		
				
		FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 17, this);
		addFormField(emailOrgJedFF, orgJed.emailOrgJed);
				
		FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 17, this);
		addFormField(urlOrgJedFF, orgJed.urlOrgJed);
				
		
		simpleLayoutAddNewline();		
		
		// Country code, postal code and place name share one row. The place name comes from the
		// mjesto branch, which the detach pattern does not name.
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Dr\u017eava i mjesto ustrojstvene jed.", "", 3, this);
		addFormField(oznDrzavaFF, orgJed.oznDrzava);
		oznDrzavaFF.setDefaultToolTip("Oznaka dr\u017eave");
		
		FormField postOznFF = new TextFormField("F.postOzn", "", "", 7, this);
		addFormField(postOznFF, orgJed.postOzn);
		postOznFF.setDefaultToolTip("Po\u0161tanski broj");
		
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 19, this);
		addFormField(mjestoNazMjestoFF, orgJed.mjesto.nazMjesto);
		mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");
		
		
		simpleLayoutAddNewline();		
		
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i ku\u0107ni broj", "", 39, this);
		addFormField(ulicaBrFF, orgJed.ulicaBr);
		
		simpleLayoutAddNewline();		
		
	}
	
	/**
	 * Assigned only by setDefaultWrapper; every field binding and the sort order read it.
	 */
	protected OrgJedWrapper orgJed;
	
	
	/**
	 * Refuses the three actions by comparing exact captions, key hints included. A caption that
	 * differs in any character falls through to the superclass rule, as does every other action. A
	 * null action throws, since equals is called on it.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		if (action.equals("Unesi (F8)") || 
			action.equals("Izmijeni (F9)") || 
			action.equals("Obri\u0161i (F3)"))
			return false;
		else
			return super.isActionPermittedLookup(action);
	}

}
