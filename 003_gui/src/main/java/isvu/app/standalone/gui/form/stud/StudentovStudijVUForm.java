/*
 * Sets up a free-layout form that shows a student's study at an institution and adds rules for
 * querying it. As in the grid form, the constructor builds the wrapper, sorting and attached
 * student and organisational-unit rows before it creates and binds the fields. The fields are laid
 * out in rows separated by simpleLayoutAddNewline. The form refuses the modify, insert and delete
 * actions. Before each query it fills in the current institution's code and names from
 * Globals.temUstanova and moves focus to the JMBAG field.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudentovStudijVUWrapper;

/**
 * Forma studentovog studija.
 *
 */
public class StudentovStudijVUForm extends FreeForm {

	// Waper za formu.
	protected StudentovStudijVUWrapper studentovStudijVU;

	public StudentovStudijVUForm(FormFrame frame) {
		super(frame);		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavi glavni wrapper.
	 *
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studentovStudijVU|"
				+ "/studentovStudijVU/studVU/stud|"
				+ "/studentovStudijVU/studVU/orgJed|"
				+ "/studentovStudijVU/studVU/orgJed/nadOrgJed");
		// The assignment inside the call both stores the wrapper in studentovStudijVU and
		// registers it with the form, so setDefaultFormFields can bind to its fields.
		setWrapper(studentovStudijVU = new StudentovStudijVUWrapper(rwec));
		// Sortirati po visokom učilištu, zatim po studentu i paralelnom studiju.
		studentovStudijVU.setOrderBy( new WrapperField[]{ 
				studentovStudijVU.studVU.orgJed.nazOrgJed,
				studentovStudijVU.studVU.orgJed.nadOrgJed.nazOrgJed,
				studentovStudijVU.studVU.stud.prezStud,
				studentovStudijVU.studVU.stud.imeStud,
				studentovStudijVU.paralelniStudij
		});
	}

	/**
	 * Postavi formzu.
	 *
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, studentovStudijVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// The label is empty and the tooltip set below names the field. The same pattern is used
		// for the generic-institution name and the student's first name and surname.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF, studentovStudijVU.studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
		addFormField(orgJedNazGenOrgJedFF, studentovStudijVU.studVU.orgJed.nadOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog visokog učilišta");
		// The report long name is set explicitly because the on-screen label is empty.
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog visokog učilišta");
		
		// Ends the row of institution fields, so the student's JMBAG and names start on the next
		// one.
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, studentovStudijVU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 19, this);
		addFormField(studImeStudFF, studentovStudijVU.studVU.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 23, this);
		addFormField(studPrezStudFF, studentovStudijVU.studVU.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();
		
		// Redni broj paralelnog studija (1 do 9) ili bez paralelnog studija (N).
		String[] values = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		// Pairs by index with values, for example "3" shows as "Treći". The combo defaults to "N",
		// meaning no parallel study.
		String[] displayValues = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", // field name
				"Paralelni studij", // field label
				"", // field tooltip
				5, // visible column
				values, displayValues, "N", false, this);
		addFormField(paralelniStudijFF, studentovStudijVU.paralelniStudij);

		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava do", "", 7, this);
		addFormField(datPravaDoFF, studentovStudijVU.datPravaDo);

		// Razlog prestanka prava.
		String[] values3 = { "1","2"};
		// "1" shows as "Završio studij" and "2" as "Ispis sa studija", and the combo defaults to
		// "1".
		String[] displayValues3 = { "Završio studij", "Ispis sa studija"};
		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.razlogPrestanakPrava",
						"Razlog prestanka prava", "", 6, values3, displayValues3,
						"1", false, this);
		addFormField(razlogPrestanakPravaFF, studentovStudijVU.razlogPrestanakPrava);

		simpleLayoutAddNewline();
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Zadnji upisani studij/smjer", "", 52, this);
		addFormField(nazSmjerFF, studentovStudijVU.nazSmjer);
		nazSmjerFF.setUserDefinedReportLongName("Zadnji upisani studij/smjer");
		// This field and the study level/type field below have querying disabled, so they show
		// data but take no query input.
		nazSmjerFF.setQueryEnabled(false);

		simpleLayoutAddNewline();

		FormField razinaVrstaStudijaFF = new TextFormField("F.razinaVrstaStudija", "Razina i vrsta studija", "", 25, this);
		addFormField(razinaVrstaStudijaFF, studentovStudijVU.razinaVrstaStudija);
		razinaVrstaStudijaFF.setUserDefinedReportLongName("Razina i vrsta studija");
		razinaVrstaStudijaFF.setQueryEnabled(false);
		
		FormField mbrStudStudijVUFF = new TextFormField("F.mbrStudStudijVU", "Lokalni matični broj na studiju", "", 10, this);
		addFormField(mbrStudStudijVUFF, studentovStudijVU.mbrStudStudijVU);
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {

		// Action names are matched by exact string, including the key hint, so an action whose
		// label differs even slightly falls through to the superclass. A null action throws here.
		// All other actions are decided by the superclass.
		if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}

	/**
	 * Prije upita postavlja šifru i nazive tekuće ustanove te fokusira polje JMBAG.
	 */
	@Override
	protected void beforeQuery() {
		// Globals.temUstanova and its genOrgJed must be non-null, because both are dereferenced
		// here.
		setValue( getFormField("F.sifVU"),
				Globals.temUstanova.sifOrgJed );
		setValue( getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed );
		setValue( getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed );
		// wrapperToForm runs after the three setValue calls, just before the focus moves.
		wrapperToForm();
		
		// Focus moves last, after the institution fields are filled, so the user starts the query
		// at the JMBAG field.
		moveFocus(getFormField("F.JMBAG"));
	}
}
