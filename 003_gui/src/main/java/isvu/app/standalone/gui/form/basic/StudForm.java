/*
 * Builds the single-record student form as a free layout, placing fields in sequence and breaking
 * rows with simpleLayoutAddNewline or padding them with simpleLayoutAddSpaces. Most coded values
 * sit beside an unlabelled field that shows the matching name from a linked wrapper. These links
 * are organisational unit, place, municipality, nationality, school, profession and education
 * programme, and tooltips tell each code from its name. The constructor creates the wrapper before
 * binding fields, since every binding reads the stud field, and calls addToForm only after all
 * fields are placed. Unlike the grid forms, no fetch fields are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudWrapper;

import javax.swing.JLabel;

public class StudForm extends FreeForm {

	/**
	 * Created in setDefaultWrapper and null until then, so setDefaultFormFields cannot run first.
	 */
	protected StudWrapper stud;

	/**
	 * Creates a form for displaying and editing Stud entities.
	 * 
	 * @param frame  parent frame
	 */
	public StudForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Sets the default wrapper used by the associated Stud entity.
	 */
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern has seven alternatives joined by |, and each names a linked wrapper that a
		// field below reads from: orgJed, opcina, mjesto, skola, struka, progIzobrazbe and narod.
		rwec.setDetachPattern("/stud/orgJed/*|/stud/opcina/*|/stud/mjesto/*|/stud/skola/*|/stud/struka/*|/stud/progIzobrazbe/*|/stud/narod/*");
		setWrapper(stud=new StudWrapper(rwec));
		stud.setDefaultOrderBy();
	}

	/**
	 * Sets default form fields for Stud entity.
	 */
	@Override
	public void setDefaultFormFields() {
		// The first row pairs the institution code with the organisational-unit name. The name
		// field has an empty label, so only the tooltips tell the code from the name.
		FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 4, this);
		addFormField(sifVUFF, stud.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(orgJedNazOrgJedFF, stud.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, stud.JMBG);
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, stud.datRodj);
		// The same two-element array fills both list arguments of the factory, so the two lists
		// always match element for element. The "M" given after them is one of the array's
		// entries.
		String[] valSpol = new String[] {"M", "Ž"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", "", 1, valSpol, valSpol, "M", false,
				this);
		addFormField(spolFF, stud.spol);
		simpleLayoutAddNewline();
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, stud.JMBAG);
		FormField djevPrezimeFF = new TextFormField("F.djevPrezime", "Djevojačko prezime", "", 15, this);
		addFormField(djevPrezimeFF, stud.djevPrezime);
		simpleLayoutAddNewline();
		// Given name and surname share one label across two fields, separated by three spaces. The
		// surname field has an empty label and is identified only by its tooltip.
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 14, this);
		addFormField(imeStudFF, stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		simpleLayoutAddSpaces(3);
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 17, this);
		addFormField(prezStudFF, stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();
		FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 14, this);
		addFormField(imeMajkaFF, stud.imeMajka);
		simpleLayoutAddSpaces(1);
		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 14, this);
		addFormField(imeOtacFF, stud.imeOtac);
		simpleLayoutAddNewline();
		// Country code, postal code and place name share one row and one label; the last two
		// fields are left unlabelled.
		FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(oznDrzavaRodjFF, stud.oznDrzavaRodj);
		oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");
		FormField postOznRodjFF = new TextFormField("F.postOznRodj", "", "", 8, this);
		addFormField(postOznRodjFF, stud.postOznRodj);
		postOznRodjFF.setDefaultToolTip("Poštanski broj mjesta");
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "", "", 12, this);
		addFormField(mjestoNazMjestoFF, stud.mjesto.nazMjesto);
		mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");
		simpleLayoutAddNewline();
		FormField sifOpcinaRodjFF = new TextFormField("F.sifOpcinaRodj", "Općina rođenja", "", 5, this);
		addFormField(sifOpcinaRodjFF, stud.sifOpcinaRodj);
		sifOpcinaRodjFF.setDefaultToolTip("Šifra");
		simpleLayoutAddSpaces(2);
		FormField opcinaNazOpcinaFF = new TextFormField("F.opcinaNazOpcina", "", "", 17, this);
		addFormField(opcinaNazOpcinaFF, stud.opcina.nazOpcina);
		opcinaNazOpcinaFF.setDefaultToolTip("Naziv općine");
		simpleLayoutAddNewline();
		FormField sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost", "", 2, this);
		addFormField(sifNarodFF, stud.sifNarod);
		sifNarodFF.setDefaultToolTip("Šifra nacionalnosti");
		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "", "", 13, this);
		addFormField(narodNazNarodFF, stud.narod.nazNarod);
		narodNazNarodFF.setDefaultToolTip("Naziv nacionalnosti");
		simpleLayoutAddNewline();
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 5, this);
		addFormField(sifNivoaPravaFF, stud.sifNivoaPrava);
		simpleLayoutAddNewline();
		// The label and the next field stay on the same row because no newline comes between them.
		// The 35 spaces are added after the label and before the field is placed.
		JLabel labela2 = new FormLabel("Evidenciju podataka o studentu može preuzeti drugo visoko učilište");
		addFormLabel(labela2, 10, 1, 33, 1);
		simpleLayoutAddSpaces(35);
		FormField slobodanStudFF = new TextFormField("F.slobodanStud", "", "", 2, this);
		addFormField(slobodanStudFF, stud.slobodanStud);
		// With both updating and input disabled, this field is display-only in the form.
		slobodanStudFF.setUpdateEnabled(false);
		slobodanStudFF.setInputEnabled(false);
		simpleLayoutAddNewline();
		FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena škola", "", 5, this);
		addFormField(sifSkolaFF, stud.sifSkola);
		sifSkolaFF.setDefaultToolTip("Šifra škole");
		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 24, this);
		addFormField(skolaNazSkolaFF, stud.skola.nazSkola);
		skolaNazSkolaFF.setDefaultToolTip("Naziv škole");
		simpleLayoutAddNewline();
		FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Struka", "", 3, this);
		addFormField(sifStrukaZavSkolaFF, stud.sifStrukaZavSkola);
		sifStrukaZavSkolaFF.setDefaultToolTip("Šifra struke");
		FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "", "", 26, this);
		addFormField(strukaNazStrukaFF, stud.struka.nazStruka);
		strukaNazStrukaFF.setDefaultToolTip("Naziv struke");
		// The school-completion year shares the row with the profession code and name, since no
		// newline precedes it.
		FormField godZavSkolaFF = new TextFormField("F.godZavSkola", "Godina završetka škole", "", 5, this);
		addFormField(godZavSkolaFF, stud.godZavSkola);
		simpleLayoutAddNewline();
		FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Program izobrazbe", "", 3, this);
		addFormField(sifProgIzobrazbeFF, stud.sifProgIzobrazbe);
		sifProgIzobrazbeFF.setDefaultToolTip("Šifra");
		FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "", "", 26, this);
		// Both programme fields read from the progIzobrazbe link named in the detach pattern. The
		// last field ends the form without a trailing newline.
		addFormField(opisProgIzobrazbeFF, stud.progIzobrazbe.opisProgIzobrazbe);
		opisProgIzobrazbeFF.setDefaultToolTip("Opis");
		simpleLayoutAddSpaces(1);
		FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe (u god.)", "", 2, this);
		addFormField(trajanjeIzobrazbeFF, stud.progIzobrazbe.trajanjeIzobrazbe);
	}

}
