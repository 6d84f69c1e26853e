/*
 * Defines a single-record Swing form for viewing one issued certificate together with its student,
 * institution, certificate type, purpose and language. The constructor first builds the
 * IzdanaPotvrdaWrapper row source, then binds labelled fields to its columns in layout order, then
 * adds them to the form. The two steps must run in that order, because every field binding
 * dereferences the wrapper. Insert, edit and delete actions are refused by label. Before a query,
 * the institution code and name come from the current institution held in Globals, and focus moves
 * to the student JMBAG field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzdanaPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class IzdanaPotvrdaForm extends FreeForm {

	/**
	 * Assigned only in setDefaultWrapper, so it stays null until the constructor has called that
	 * method; setDefaultFormFields reads it for every binding.
	 */
	protected IzdanaPotvrdaWrapper izdanaPotvrda;

	public IzdanaPotvrdaForm(FormFrame f) {
		super(f);
		// Must precede setDefaultFormFields, which would otherwise dereference a null
		// izdanaPotvrda.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each pattern path attaches a joined row, so name columns such as orgJed.nazOrgJed or
		// stud.imeStud can be bound below; a field bound through a path missing here would have no
		// attached row to read.
		rwec.setAttachPattern(
				"/izdanaPotvrda"+
				"|/izdanaPotvrda/studStudijVU/studVU/stud"+
				"|/izdanaPotvrda/orgJed"+
				"|/izdanaPotvrda/potvrda"+
				"|/izdanaPotvrda/svrhaPotvrde"+
				"|/izdanaPotvrda/jezik");
		setWrapper(izdanaPotvrda = new IzdanaPotvrdaWrapper(rwec));
		izdanaPotvrda.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField f;
		
		// Most rows pair a narrow code field with an unlabelled wider name field taken from the
		// joined table, such as sifVU with orgJed.nazOrgJed.
		f = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(f, izdanaPotvrda.sifVU);
		f = new TextFormField("F.nazVU", "", "", 34, this);
		addFormField(f, izdanaPotvrda.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		
		f = new TextFormField("F.JMBAG", "Student", "", 9, this);
		addFormField(f, izdanaPotvrda.JMBAG);
		f = new TextFormField("F.imeStud", "", "", 15, this);
		// The student name is reached through studStudijVU, then studVU, then stud, which matches
		// the second attach path.
		addFormField(f, izdanaPotvrda.studStudijVU.studVU.stud.imeStud);
		f = new TextFormField("F.prezStud", "", "", 15, this);
		addFormField(f, izdanaPotvrda.studStudijVU.studVU.stud.prezStud);
		simpleLayoutAddNewline();
		
		f = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(f, izdanaPotvrda.akGodina);
		simpleLayoutAddSpaces(2);
		f = new TextFormField("F.rbrPotvrda", "Redni broj potvrde", "", 3, this);
		addFormField(f, izdanaPotvrda.rbrPotvrda);
		simpleLayoutAddSpaces(2);
		
		// The two arrays are matched by index, so a stored "3" shows as "Treći" and "N" shows as
		// "Ne"; both arrays must keep the same length and order.
		final String values[]        = new String[] {             "N",    "1",    "2",     "3",      "4",      "5",    "6",     "7",     "8",      "9"};
		final String displayValues[] = new String[] {           "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		// "N" is the initial selection, so a new or empty value shows as "Ne".
		f = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, values, displayValues, "N", false, this);
		addFormField(f, izdanaPotvrda.paralelniStudij);

		simpleLayoutAddNewline();

		f = new TextFormField("F.sifPotvrda", "Potvrda", "", 3, this);
		addFormField(f, izdanaPotvrda.sifPotvrda);
		f = new TextFormField("F.potvrdaNazPotvrda", "", "", 37, this);
		addFormField(f, izdanaPotvrda.potvrda.nazPotvrda);
		simpleLayoutAddNewline();
		
		f = new TextFormField("F.sifSvrhaPotvrde", "Svrha potvrde", "", 3, this);
		addFormField(f, izdanaPotvrda.sifSvrhaPotvrde);
		// Tooltip text is HTML, so line breaks use br tags and emphasis uses i tags.
		f.setDefaultToolTip(
				"Ispisuje se na vrstama potvrda za koje je u prozoru <br/>"+
				"<i>Potvrde za VU</i> postavljeno da koriste svrhu.<br/><br/>"+
				"Za studente goste se NIKAD ne ispisuje."
				);
		f = new TextFormField("F.svrhaPotvrdeNazSvrhaPotvrde", "", "", 37, this);
		addFormField(f, izdanaPotvrda.svrhaPotvrde.nazSvrhaPotvrde);
		simpleLayoutAddNewline();

		f = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
		addFormField(f, izdanaPotvrda.oznJezik);
		f = new TextFormField("F.nazJezik", "", "", 10, this);
		addFormField(f, izdanaPotvrda.jezik.nazJezik);
		simpleLayoutAddNewline();
		
		final String values1[] = new String[] { "D", "N" };
		final String displayValues1[] = new String[] { "Da", "Ne" };
		final ImageIcon yesIcon =    GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon  =    GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 gets a plain two-wide D/N combo; any other version gets a three-wide combo
		// with the accept and error icons, matched to "D" and "N" by index.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 2, values1, displayValues1, "N", false, this);
		} else {
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon}, "N", false, false, this);		
		}
		addFormField(f, izdanaPotvrda.ispisNepolozPredmeta);
		f.setDefaultToolTip(
				"Ovaj parametar utječe na standardni sadržaj i izgled <br/>svih potvrda s prijepisom ocjena, <br/>ali samo kad se ispisuju kroz module <br/><i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/><br/>"+
				"Potvrde koje se ispisuju putem <i>Studomata</i> <br/>NIKAD ne sadrže popis nepoloženih predmeta."
				);

		// Unlike the field above, this combo always uses the icon variant and starts at "D" rather
		// than "N".
		f = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotvrdaBezPristojbe", "Ispiši informacije o izdavanju potvrde bez pristojbe", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(f, izdanaPotvrda.ispisPotvrdaBezPristojbe);
		f.setDefaultToolTip(
				"Ovaj parametar utječe na standardni sadržaj i izgled <br/>svih potvrda na hrvatskom jeziku, <br/>ali samo kad se ispisuju kroz module <br/><i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/><br/>"+
				"Potvrde na hrvatskom koje se ispisuju putem <i>Studomata</i> <br/>UVIJEK sadrže informacije o izdavanju bez pristojbe. <br/><br/>"+
				"Potvrde za internacionalnu uporabu NIKAD <br/>ne sadrže informacije o izdavanju bez pristojbe."+
				"<br/><br/>Za studente goste se te informacije NIKAD ne ispisuju."
				);
		simpleLayoutAddNewline();
		
		// The value component is cast to JTextArea here, so that line wrapping breaks at word
		// boundaries instead of leaving overlong lines.
		f = new TextAreaFormField("F.dopunskiTekst", "Dopunski tekst", "", 0, 0, 41, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)f.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)f.getValueComponent()).setLineWrap(true);
		addFormField(f, izdanaPotvrda.dopunskiTekst);
		f.setDefaultToolTip(
				"Ispisuje se na potvrdama svih vrsta, <br/>"+
				"ali samo pri ispisu kroz module <br/><i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/><br/>"+
				"Na potvrdama koje se ispisuju putem <i>Studomata</i> <br/>nije moguć ispis dopunskog teksta."
				);
		// The run of newline calls leaves several empty layout rows between the text area and the
		// Vrijeme field.
		simpleLayoutAddNewline();

		simpleLayoutAddNewline();
		
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		f = new TextFormField("F.vrijeme", "Vrijeme", "", 14, this);
		addFormField(f, izdanaPotvrda.vrijeme);
		simpleLayoutAddNewline();
	}

	/**
	 * Insert, edit and delete are not permitted on this form.
	 */
	@Override
	protected boolean isActionPermittedRoot(String actionName) {
		// Matching uses the exact button labels including their shortcut text, so a label spelled
		// differently would not be blocked; every other action goes to the parent check.
		if (actionName.equals("Unesi (F8)") || actionName.equals("Izmijeni (F9)") || actionName.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(actionName);
		}
	}

	@Override
	public void beforeQuery() {
		// The institution code and name are set from Globals.temUstanova before wrapperToForm
		// runs, and then focus moves to JMBAG so the user starts there.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

}
