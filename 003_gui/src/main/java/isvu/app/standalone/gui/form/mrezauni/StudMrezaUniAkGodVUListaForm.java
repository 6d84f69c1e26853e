/*
 * Shows network-mobility records as a grid list, joining each root row with rows for the student,
 * the home higher-education institution (VU), the partner institution and the university network.
 * setDefaultWrapper builds the wrapper with its join paths and sets the columns to fetch.
 * setDefaultFormFields then binds one form field to each root or joined column. The constructor
 * runs these in a fixed order because the form fields read nested fields of the wrapper that
 * setDefaultWrapper creates.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.mrezauni.StudMrezaUniAkGodVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudMrezaUniAkGodVUListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper; setDefaultFormFields dereferences it, so it must run
	 * after the wrapper is built.
	 */
	protected StudMrezaUniAkGodVUWrapper studMrezaUniAkGodVU;

	public StudMrezaUniAkGodVUListaForm(FormFrame frame) {
		super(frame);
		// Must come first: every addFormField call below reads a nested field of
		// studMrezaUniAkGodVU, which stays null until this runs.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs last, so that every field registered in setDefaultFormFields exists before the form
		// is assembled.
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Five paths separated by "|", each starting at the root row. Three of them reach
		// genOrgJed through orgJed: one from the student, one from the VU and one from the partner
		// institution. The fifth reaches mrezaUni through orgJedVUMrezaUni. Every nested field
		// used in setFetchFields and in the form fields lies on one of these paths.
		rwec.setAttachPattern("/studMrezaUniAkGodVU"+
				"|/studMrezaUniAkGodVU/studMrezaUniStud/orgJed/genOrgJed"+
				"|/studMrezaUniAkGodVU/orgJedVUMrezaUni/orgJed/genOrgJed"+
				"|/studMrezaUniAkGodVU/orgJedMrezaUni/orgJed/genOrgJed"+
				"|/studMrezaUniAkGodVU/orgJedVUMrezaUni/mrezaUni");
		// The assignment inside the setWrapper argument makes the form's wrapper and this field
		// the same object, so fields bound through studMrezaUniAkGodVU belong to the wrapper the
		// form uses.
		setWrapper(studMrezaUniAkGodVU = new StudMrezaUniAkGodVUWrapper(rwec));
		studMrezaUniAkGodVU.setDefaultOrderBy();
		// Fetches the root wrapper as a whole, which covers root columns such as sifVU, akGodina
		// and virtUpis. The display columns from the joined rows are named one by one. The network
		// name and label come only through orgJedVUMrezaUni, not through orgJedMrezaUni.
		setFetchFields(new Object[] {
				studMrezaUniAkGodVU, 
				studMrezaUniAkGodVU.orgJedVUMrezaUni.orgJed.nazOrgJed,
				studMrezaUniAkGodVU.orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed,
				studMrezaUniAkGodVU.orgJedVUMrezaUni.mrezaUni.nazMrezaUni,
				studMrezaUniAkGodVU.orgJedVUMrezaUni.mrezaUni.oznMrezaUni,
				studMrezaUniAkGodVU.orgJedMrezaUni.orgJed.nazOrgJed,
				studMrezaUniAkGodVU.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed,
				studMrezaUniAkGodVU.studMrezaUniStud.imeStud,
				studMrezaUniAkGodVU.studMrezaUniStud.prezStud,
				studMrezaUniAkGodVU.studMrezaUniStud.datRodj,
				studMrezaUniAkGodVU.studMrezaUniStud.spol,
				studMrezaUniAkGodVU.studMrezaUniStud.JMBAG,
				studMrezaUniAkGodVU.studMrezaUniStud.OIB,
				studMrezaUniAkGodVU.studMrezaUniStud.imeStudStud,
				studMrezaUniAkGodVU.studMrezaUniStud.prezStudStud,
				studMrezaUniAkGodVU.studMrezaUniStud.datRodjStud,
				studMrezaUniAkGodVU.studMrezaUniStud.spolStud,
				studMrezaUniAkGodVU.studMrezaUniStud.sifVUStud,
				studMrezaUniAkGodVU.studMrezaUniStud.orgJed.nazOrgJed,
				studMrezaUniAkGodVU.studMrezaUniStud.orgJed.genOrgJed.nazOrgJed
				});
	}
	
	/**
	 * Each field is built from a key ("F." plus the column), a label, an empty third argument and
	 * a width, then bound to a wrapper field. Codes come from root columns, while the matching
	 * names come from the joined rows.
	 */
	public void setDefaultFormFields() {
		// The VU code is a root column, but its name and its generic VU name are read through
		// orgJedVUMrezaUni.orgJed.
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 5, this);
		addFormField(sifVUFF, studMrezaUniAkGodVU.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 27, this);
		addFormField(nazVUFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.orgJed.nazOrgJed);
		FormField genNazVUFF = new TextFormField("F.genNazVU", "Naziv generičkog VU", "", 21, this);
		addFormField(genNazVUFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed);
		FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Šifra mreže sveučilišta", "", 4, this);
		addFormField(sifMrezaUniFF, studMrezaUniAkGodVU.sifMrezaUni);
		FormField nazMrezaUniFF = new TextFormField("F.nazMrezaUni", "Naziv mreže sveučilišta", "", 15, this);
		addFormField(nazMrezaUniFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.mrezaUni.nazMrezaUni);
		FormField oznMrezaUniFF = new TextFormField("F.oznMrezaUni", "Oznaka mreže sveučilišta", "", 5, this);
		addFormField(oznMrezaUniFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.mrezaUni.oznMrezaUni);
		// The partner code is a root column. Its tooltip is set separately, because the label
		// alone does not say it holds a code.
		FormField sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner", "Partnerska institucija", "", 5, this);
		addFormField(sifOrgJedPartnerFF, studMrezaUniAkGodVU.sifOrgJedPartner);
		sifOrgJedPartnerFF.setDefaultToolTip("Šifra partnerske institucije");
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJedPartner", "Naziv partnerske institucije", "", 28, this);
		addFormField(nazOrgJedFF, studMrezaUniAkGodVU.orgJedMrezaUni.orgJed.nazOrgJed);
		FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJedPartner", "Generičko VU partnerske institucije", "", 21, this);
		addFormField(nazGenOrgJedFF, studMrezaUniAkGodVU.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, studMrezaUniAkGodVU.akGodina);
		// The stored values and the displayed values are parallel arrays: "D" shows as "Da" and
		// "N" as "Ne". The icon array below follows the same index order.
		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// This overload also takes the icons. "N" is passed as the default value, so a new row
		// starts as not virtual.
		FormField virtUpisFF = 
			ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.virtUpis", "Virtualna mobilnost", "", 3,
					valuesDN, displayValuesDN,
					new Icon[] {yesIcon, noIcon}, "N",
					false, false, this);
		addFormField(virtUpisFF, studMrezaUniAkGodVU.virtUpis);
		// "D" maps to "Dolazni" and "O" to "Odlazni", matched by index; the call below passes "O"
		// as the default.
		String[] valuesDO = new String[] {"D", "O"};
		String[] displayValuesDO = new String[] {"Dolazni", "Odlazni"};
		FormField dolazniOdlazniFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.dolazniOdlazni", "Smjer mobilnosti", "", 6,
					valuesDO, displayValuesDO, "O",
					false, this);
		addFormField(dolazniOdlazniFF, studMrezaUniAkGodVU.dolazniOdlazni);
		FormField ESIFF = new TextFormField("F.ESI", "ESI", "", 40, this);
		addFormField(ESIFF, studMrezaUniAkGodVU.ESI);
		// studMrezaUniStud holds two sets of identity columns: imeStud, prezStud, datRodj and spol
		// are labelled as data from the network, and the ...Stud columns further down are labelled
		// as the student's own data.
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta iz mreže", "", 17, this);
		addFormField(imeStudFF, studMrezaUniAkGodVU.studMrezaUniStud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta iz mreže", "", 22, this);
		addFormField(prezStudFF, studMrezaUniAkGodVU.studMrezaUniStud.prezStud);
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja studenta iz mreže", "", 8, this);
		addFormField(datRodjFF, studMrezaUniAkGodVU.studMrezaUniStud.datRodj);
		// valSpol and displaySpol are shared by both sex combo boxes. Both calls pass null where
		// the direction box passes a default value, and they differ only in width and in the
		// boolean argument.
		String[] valSpol = new String[] {"M", "Ž"};
		String[] displaySpol = new String[] {"muški", "ženski"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol studenta iz mreže", "",
				5,
				valSpol, displaySpol,
				null,
				true, this);
		addFormField(spolFF, studMrezaUniAkGodVU.studMrezaUniStud.spol);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, studMrezaUniAkGodVU.studMrezaUniStud.JMBAG);
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
		addFormField(OIBFF, studMrezaUniAkGodVU.studMrezaUniStud.OIB);
		FormField imeStudStudFF = new TextFormField("F.imeStudStud", "Ime studenta", "", 17, this);
		addFormField(imeStudStudFF, studMrezaUniAkGodVU.studMrezaUniStud.imeStudStud);
		FormField prezStudStudFF = new TextFormField("F.prezStudStud", "Prezime studenta", "", 22, this);
		addFormField(prezStudStudFF, studMrezaUniAkGodVU.studMrezaUniStud.prezStudStud);
		FormField datRodjStudFF = new TextFormField("F.datRodjStud", "Datum rođenja", "", 7, this);
		addFormField(datRodjStudFF, studMrezaUniAkGodVU.studMrezaUniStud.datRodjStud);
		FormField spolStudFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spolStud", "Spol", "", 3,
				valSpol, displaySpol,
				null,
				false, this);
		addFormField(spolStudFF, studMrezaUniAkGodVU.studMrezaUniStud.spolStud);
		FormField sifVUStudFF = new TextFormField("F.sifVUStud", "Nadležno VU studenta", "", 4, this);
		addFormField(sifVUStudFF, studMrezaUniAkGodVU.studMrezaUniStud.sifVUStud);
		FormField nazOrgJedStudFF = new TextFormField("F.nazOrgJedStud", "Naziv nadležnog VU studenta", "", 20, this);
		addFormField(nazOrgJedStudFF, studMrezaUniAkGodVU.studMrezaUniStud.orgJed.nazOrgJed);
		FormField nazGenOrgJedStudFF = new TextFormField("F.nazGenOrgJedStud", "Nadležno VU studenta - naziv generičkog VU", "", 14, this);
		addFormField(nazGenOrgJedStudFF, studMrezaUniAkGodVU.studMrezaUniStud.orgJed.genOrgJed.nazOrgJed);
		// The dates are bound to plain text fields rather than to a dedicated date control.
		FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa na VU", "", 7, this);
		addFormField(datUpisFF, studMrezaUniAkGodVU.datUpis);
		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa s VU", "", 7, this);
		addFormField(datIspisFF, studMrezaUniAkGodVU.datIspis);
		// The boravak and upisni-list count columns below all use width 3.
		FormField brojBoravakFF = new TextFormField("F.brojBoravak", "Boravak izvan matičnog VU u ak. godini", "", 3, this);
		addFormField(brojBoravakFF, studMrezaUniAkGodVU.brojBoravak);
		FormField brojUpisAkGodFF = new TextFormField("F.brojUpisAkGod", "Upisni listovi u ak. godini- ukupno", "", 3, this);
		addFormField(brojUpisAkGodFF, studMrezaUniAkGodVU.brojUpisAkGod);
		FormField brojAktivanUpisAkGodFF = new TextFormField("F.brojAktivanUpisAkGod", "Upisni listovi u ak. godini - ukupno na aktivnom studiju", "", 3, this);
		addFormField(brojAktivanUpisAkGodFF, studMrezaUniAkGodVU.brojAktivanUpisAkGod);
		FormField brojUpisGostAkGodFF = new TextFormField("F.brojUpisGostAkGod", "Upisni listovi u ak. godini - gost", "", 3, this);
		addFormField(brojUpisGostAkGodFF, studMrezaUniAkGodVU.brojUpisGostAkGod);
		FormField brojAktivanUpisGostAkGodFF = new TextFormField("F.brojAktivanUpisGostAkGod", "Upisni listovi u ak. godini - gost na aktivnom studiju", "", 3, this);
		addFormField(brojAktivanUpisGostAkGodFF, studMrezaUniAkGodVU.brojAktivanUpisGostAkGod);
		
	}
	
}
