/*
 * Shows rows of a StudMrezaUniAkGodVUWrapper in a form with no insert, edit or delete. The
 * constructor creates the wrapper, then builds the fields bound to its columns, then calls
 * addToForm, and this order is required. setDefaultFormFields reads columns through the
 * studMrezaUniAkGodVU field that setDefaultWrapper assigns, so reversing the two calls would
 * dereference null. Before each query, beforeQuery sets the institution code and name from
 * Globals.temUstanova, calls wrapperToForm and puts focus on the university network code.
 * isActionPermittedRoot refuses the insert, edit and delete actions by their labels and passes
 * every other action to the superclass.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.mrezauni.StudMrezaUniAkGodVUWrapper;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * One row of this form joins a student, a university network, the home institution and a partner
 * institution for an academic year, as the related paths in the expand constraint show.
 */
public class StudMrezaUniAkGodVUForm extends FreeForm {

	
	protected Font defFont;
	protected Font labelaFont;
	protected Font tekstFont;
	protected Color defColor;
	protected Color labelaColor;
	protected Color tekstColor;
	
	/**
	 * A place holder to the wrapper object.
	 */
	protected StudMrezaUniAkGodVUWrapper studMrezaUniAkGodVU;
	
	/**
	 * Each step depends on the one before it: fields are bound to wrapper columns, and addToForm
	 * comes last, after all fields and labels are registered.
	 */
	public StudMrezaUniAkGodVUForm(FormFrame frame) {
		super(frame);
		
		// Must run before setDefaultFormFields, because every addFormField call below reads a
		// column object from studMrezaUniAkGodVU, which is null until this call assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
			
	/**
	 * Initialize wrapper.
	 */
	public void setDefaultWrapper() {				
		// set expand constraint
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The '|'-separated paths list the root row and the related rows that fields below read
		// through. For example, nazGenOrgJedVUFF reads
		// orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed, which matches the third path. A field that
		// reads a new related column needs its path added here.
		rwec.setAttachPattern("/studMrezaUniAkGodVU"
				+ "|/studMrezaUniAkGodVU/studMrezaUniStud/orgJed/genOrgJed"
				+ "|/studMrezaUniAkGodVU/orgJedVUMrezaUni/orgJed/genOrgJed"
				+ "|/studMrezaUniAkGodVU/orgJedVUMrezaUni/mrezaUni"
				+ "|/studMrezaUniAkGodVU/orgJedMrezaUni/orgJed/genOrgJed"
				);
		
		// create wrapper object
		setWrapper(studMrezaUniAkGodVU = new StudMrezaUniAkGodVUWrapper(rwec));
		// Called only after the wrapper is created, which the assignment inside setWrapper on the
		// line above ensures.
		studMrezaUniAkGodVU.setDefaultOrderBy();
	}
	
	/**
	 * Initialize form fields.
	 */
	public void setDefaultFormFields() {		
		// The constructor arguments are a field name, a label, an empty string and a width. Names
		// such as "F.sifVU" are the keys that getFormField and moveFocus look up in beforeQuery,
		// so renaming one here breaks those lookups.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studMrezaUniAkGodVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra VU");
		
		// The empty label puts the name directly after the code field on the same row. The row
		// breaks only at the next simpleLayoutAddNewline call.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 28, this);
		addFormField(nazVUFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv VU");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		FormField nazGenOrgJedVUFF = new TextFormField("F.nazGenOrgJedVU", "", "", 21, this);
		addFormField(nazGenOrgJedVUFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed);
		nazGenOrgJedVUFF.setDefaultToolTip("Naziv generičkog VU");
		nazGenOrgJedVUFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Mreža sveučilišta", "", 5, this);
		addFormField(sifMrezaUniFF, studMrezaUniAkGodVU.sifMrezaUni);
		sifMrezaUniFF.setDefaultToolTip("Šifra mreže sveučilišta");
		
		FormField nazMrezaUniFF = new TextFormField("F.nazMrezaUni", "", "", 42, this);
		addFormField(nazMrezaUniFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.mrezaUni.nazMrezaUni);
		nazMrezaUniFF.setDefaultToolTip("Naziv mreže sveučilišta");
		nazMrezaUniFF.setUserDefinedReportLongName("Naziv mreže sveučilišta");
		
		FormField oznMrezaUniFF = new TextFormField("F.oznMrezaUni", "", "", 7, this);
		addFormField(oznMrezaUniFF, studMrezaUniAkGodVU.orgJedVUMrezaUni.mrezaUni.oznMrezaUni);
		oznMrezaUniFF.setDefaultToolTip("Oznaka mreže sveučilišta");
		oznMrezaUniFF.setUserDefinedReportLongName("Oznaka mreže sveučilišta");
		
		simpleLayoutAddNewline();
		// The partner institution follows the same three-part code, name and generic-name pattern
		// as the home VU row, but reads through orgJedMrezaUni instead of orgJedVUMrezaUni.
		FormField sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner", "Partnerska institucija", "", 5, this);
		addFormField(sifOrgJedPartnerFF, studMrezaUniAkGodVU.sifOrgJedPartner);
		sifOrgJedPartnerFF.setDefaultToolTip("Šifra partnerske institucije");
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 28, this);
		addFormField(nazOrgJedFF, studMrezaUniAkGodVU.orgJedMrezaUni.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv partnerske institucije");
		nazOrgJedFF.setUserDefinedReportLongName("Naziv partnerske institucije");
		
		FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 21, this);
		addFormField(nazGenOrgJedFF, studMrezaUniAkGodVU.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed);
		nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU partnerske institucije");
		nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU partnerske inst.");
		
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, studMrezaUniAkGodVU.akGodina);
		
		// The -1 spacing comes before each field labelled "/" that continues a pair, such as
		// akGodina/akGodina2 here and the four enrolment counts at the end.
		simpleLayoutAddSpaces(-1);
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, studMrezaUniAkGodVU.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Akademska godina+1");
		
		FormField aktAkGodinaFF = new TextFormField("F.aktAkGodina", "Aktualna akademska godina", "", 5, this);
		addFormField(aktAkGodinaFF, studMrezaUniAkGodVU.aktAkGodina, false);
		
		// Stored values and display texts are paired by index, so "D" shows as "Da" and "N" as
		// "Ne". The icon array passed below uses the same order, so yesIcon goes with "D".
		String[] valuesDN = {"D", "N"};
		String[] displayValuesDN = {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		simpleLayoutAddSpaces(3);
		// The "N" argument makes the combo start at "Ne", which means not virtual mobility.
		FormField virtUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtUpis", "Virtualna mobilnost", "", 3, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(virtUpisFF, studMrezaUniAkGodVU.virtUpis);
		
		simpleLayoutAddSpaces(5);
		String[] valuesDO = {"D", "O"};
		String[] displayValuesDO = {"Dolazni", "Odlazni"};
		// Same pairing by index: "D" shows as "Dolazni" and "O" as "Odlazni". "O" is the starting
		// value.
		FormField dolazniOdlazniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dolazniOdlazni", "Student je", "", 6, valuesDO, displayValuesDO, "O", false, this);
		addFormField(dolazniOdlazniFF, studMrezaUniAkGodVU.dolazniOdlazni);
		
		simpleLayoutAddNewline();
		FormField ESIFF = new TextFormField("F.ESI", "ESI", "", 40, this);
		addFormField(ESIFF, studMrezaUniAkGodVU.ESI);
		
		simpleLayoutAddNewline();
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 17, this);
		addFormField(imeStudFF, studMrezaUniAkGodVU.studMrezaUniStud.imeStud);
		imeStudFF.setDefaultToolTip("Ime studenta");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
		addFormField(prezStudFF, studMrezaUniAkGodVU.studMrezaUniStud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime studenta");
		
		simpleLayoutAddNewline();
		FormField sifStudMrezaUniFF = new TextFormField("F.sifStudMrezaUni", "Šifra studenta", "", 5, this);
		addFormField(sifStudMrezaUniFF, studMrezaUniAkGodVU.sifStudMrezaUni, false);
		
		simpleLayoutAddSpaces(22);
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, studMrezaUniAkGodVU.studMrezaUniStud.datRodj);
		
		// The same value and display arrays serve both gender combos, spolFF here and spolStudFF
		// further down. Both pass null where the other combos pass a starting value, but they
		// differ in the boolean argument, true here and false there.
		String[] valSpol = new String[]{"M", "Ž"};// male, female
		String[] displaySpol = new String[]{"muški", "ženski"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 5, valSpol, displaySpol, null, true, this);
		addFormField(spolFF, studMrezaUniAkGodVU.studMrezaUniStud.spol);
		simpleLayoutAddNewline(2);
		
		// The separator at 8 and the label at 9, both starting at 3, set off the block of fields
		// for the student to whom the ESI was assigned.
		addGraphicLine(8, 3, 67);
		
		JLabel labela2 = new FormLabel("Student kojem je dodijeljen ESI");
		// Calling darker() twice gives a deeper red than one call would. The result sets this
		// heading apart from the ordinary field labels.
		labela2.setForeground(Color.red.darker().darker());
		addFormLabel(labela2, 9, 3, 20, 1);
		simpleLayoutAddSpaces(17);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, studMrezaUniAkGodVU.studMrezaUniStud.JMBAG);

		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
		addFormField(OIBFF, studMrezaUniAkGodVU.studMrezaUniStud.OIB);
		
		simpleLayoutAddNewline();
		// These Stud-suffixed columns sit beside imeStud, prezStud, datRodj and spol on the same
		// studMrezaUniStud row. They fill the assigned-student block under the heading.
		FormField imeStudStudFF = new TextFormField("F.imeStudStud", "Ime i prezime studenta", "", 17, this);
		addFormField(imeStudStudFF, studMrezaUniAkGodVU.studMrezaUniStud.imeStudStud);
		imeStudStudFF.setDefaultToolTip("Ime studenta");
		
		FormField prezStudStudFF = new TextFormField("F.prezStudStud", "", "", 22, this);
		addFormField(prezStudStudFF, studMrezaUniAkGodVU.studMrezaUniStud.prezStudStud);
		prezStudStudFF.setDefaultToolTip("Prezime studenta");
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(22);
		FormField datRodjStudFF = new TextFormField("F.datRodjStud", "Datum rođenja", "", 7, this);
		addFormField(datRodjStudFF, studMrezaUniAkGodVU.studMrezaUniStud.datRodjStud);
		
		simpleLayoutAddSpaces(3);
		FormField spolStudFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spolStud", "Spol", "", 3, valSpol, displaySpol, null, false, this);
		addFormField(spolStudFF, studMrezaUniAkGodVU.studMrezaUniStud.spolStud);
		
		simpleLayoutAddNewline();
		// Same code, name and generic-name layout as the VU rows above, but read through
		// studMrezaUniStud.orgJed, which is one of the expanded paths.
		FormField sifVUStudFF = new TextFormField("F.sifVUStud", "Nadležno VU studenta", "", 4, this);
		addFormField(sifVUStudFF, studMrezaUniAkGodVU.studMrezaUniStud.sifVUStud);
		sifVUStudFF.setDefaultToolTip("Šifra nadležnog visokog učilišta studenta");
		
		FormField nazOrgJedStudFF = new TextFormField("F.nazOrgJedStud", "", "", 20, this);
		addFormField(nazOrgJedStudFF, studMrezaUniAkGodVU.studMrezaUniStud.orgJed.nazOrgJed);
		nazOrgJedStudFF.setDefaultToolTip("Naziv nadležnog visokog učilišta studenta");
		nazOrgJedStudFF.setUserDefinedReportLongName("Nadležno VU studenta - naziv");
		
		FormField nazGenOrgJedStudFF = new TextFormField("F.nazGenOrgJedStud", "", "", 14, this);
		addFormField(nazGenOrgJedStudFF, studMrezaUniAkGodVU.studMrezaUniStud.orgJed.genOrgJed.nazOrgJed);
		nazGenOrgJedStudFF.setDefaultToolTip("Nadležno VU studenta - naziv generičkog VU");
		nazGenOrgJedStudFF.setUserDefinedReportLongName("Nadležno VU studenta - naziv generičkog VU");
		
		simpleLayoutAddNewline(2);
		// The second separator, at 13 and spanning the same width, sets off the enrolment dates
		// and counts from the student data.
		addGraphicLine(13, 3, 67);
		simpleLayoutAddSpaces(8);
		FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa na VU", "", 7, this);
		addFormField(datUpisFF, studMrezaUniAkGodVU.datUpis);
		
		simpleLayoutAddSpaces(-1);
		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa s VU", "", 7, this);
		addFormField(datIspisFF, studMrezaUniAkGodVU.datIspis);
		
		simpleLayoutAddSpaces(1);
		FormField brojBoravakFF = new TextFormField("F.brojBoravak", "Boravak izvan matičnog VU u ak. godini", "", 3, this);
		addFormField(brojBoravakFF, studMrezaUniAkGodVU.brojBoravak);
		brojBoravakFF.setDefaultToolTip("Broj evidentiranih boravaka izvan matičnog VU u ak. godini");
		brojBoravakFF.setUserDefinedReportLongName("Boravak izvan matičnog VU");
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(3);
		// This one long label covers the four count fields that follow. The other three carry only
		// "/" labels, so their order must match the order of the slash-separated parts of this
		// text.
		FormField brojUpisAkGodFF = new TextFormField("F.brojUpisAkGod", "Upisni listovi u ak. godini: - ukupno / ukupno na aktivnom studiju / gost / gost na aktivnom studiju", "", 3, this);
		addFormField(brojUpisAkGodFF, studMrezaUniAkGodVU.brojUpisAkGod);
		brojUpisAkGodFF.setDefaultToolTip("Uk. broj upisnih listova u ak. godini");
		brojUpisAkGodFF.setUserDefinedReportLongName("Broj upisnih listova u ak. godini");
		
		simpleLayoutAddSpaces(-1);
		FormField brojAktivanUpisAkGodFF = new TextFormField("F.brojAktivanUpisAkGod", "/", "", 3, this);
		addFormField(brojAktivanUpisAkGodFF, studMrezaUniAkGodVU.brojAktivanUpisAkGod);
		brojAktivanUpisAkGodFF.setDefaultToolTip("Uk. broj upisnih listova u ak. godini na aktivnom studiju");
		brojAktivanUpisAkGodFF.setUserDefinedReportLongName("Broj upisnih listova u ak. godini na aktivnom studiju");
		
		simpleLayoutAddSpaces(-1);
		FormField brojUpisGostAkGodFF = new TextFormField("F.brojUpisGostAkGod", "/", "", 3, this);
		addFormField(brojUpisGostAkGodFF, studMrezaUniAkGodVU.brojUpisGostAkGod);
		brojUpisGostAkGodFF.setDefaultToolTip("Uk. broj upisnih listova u ak. godini - gostujući student");
		brojUpisGostAkGodFF.setUserDefinedReportLongName("Broj upisnih listova u ak. godini - gost");
		
		simpleLayoutAddSpaces(-1);
		FormField brojAktivanUpisGostAkGodFF = new TextFormField("F.brojAktivanUpisGostAkGod", "/", "", 3, this);
		addFormField(brojAktivanUpisGostAkGodFF, studMrezaUniAkGodVU.brojAktivanUpisGostAkGod);
		brojAktivanUpisGostAkGodFF.setDefaultToolTip("Uk. broj upisnih listova u ak. godini - gostujući student na aktivnom studiju");
		brojAktivanUpisGostAkGodFF.setUserDefinedReportLongName("Broj upisnih listova u ak. godini na aktivnom studiju - gost");
	}
	
	/**
	 * Called before the query is executed.
	 */
	@Override
	public void beforeQuery() {
		// Both values come from Globals.temUstanova, so the VU code and name always hold the
		// current institution before the query runs.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
				
		// Called after the two setValue calls, so it runs with the institution values already set.
		wrapperToForm();
		
		// Focus skips the VU fields, already filled above, and goes to the network code, the first
		// field a user is expected to type.
		moveFocus("F.sifMrezaUni");
	}
	
	/**
	 * Insert, edit and delete are not permitted on this form.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact labels, key hints included, so a changed label would
		// no longer be blocked and would fall through to the superclass. A null action throws
		// here, because equals is called on it.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
}
