/*
 * Backs a Swing form, built on `FreeForm`, that creates, queries, updates and deletes a
 * postgraduate student's personal record through one `StudentPDSWrapper`, with each `FormField`
 * bound to a column of that wrapper. The framework drives the work through lifecycle callbacks:
 * the query and insert hooks preset the current institution, the insert checks validate and fill
 * defaults, and the pre-commit hooks issue raw SQL to the side tables. Typing a JMBG or OIB in
 * `afterFieldInput` and `handleOIB` looks for duplicates and can register an existing student at
 * once. During an insert it also pulls data from the central database or from `PrehranaUtilities`
 * lookups. The private fields carry state between these callbacks: the last identifiers seen, the
 * values returned by a lookup, the ESI typed in a dialog, and the `pretplata` flag that decides
 * which institution code the insert writes.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame;
import isvu.app.standalone.gui.report.stud.StudESIDialog;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.PrehranaUtilities;
import isvu.db.wrapper.basic.StudPDSWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.stud.StudESIWrapper;
import isvu.db.wrapper.stud.StudentPDSWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTextArea;

/**
 * Ovdje se realizira unos osobnih podataka o studentima poslijediplomskog studija na visokom učilištu.
 */
@SuppressWarnings("serial")
public class StudentPDSForm extends FreeForm {

	/**
	 * Set true by `beforeInsert`. The first JMBG entry after that clears it once it has filled an
	 * empty sex field from the JMBG. While it is true and the sex field is empty, the sex is
	 * derived rather than checked against the JMBG.
	 */
	private boolean is_first;
	/**
	 * Last JMBG value that `afterFieldInput` handled. The duplicate checks and lookups run only
	 * when the entered JMBG differs from it. It is reset in `beforeInsert` and `beforeUpdate` and
	 * nulled when the insert's SQL fails, so the next entry runs the lookups again.
	 */
	private CharField wOldJMBG = new CharField();
	/**
	 * OIB counterpart of `wOldJMBG`, compared and updated by `handleOIB`, snapshotted in
	 * `beforeInsert` and `beforeUpdate`, and nulled on a failed insert.
	 */
	private CharField wOldOIB = new CharField();
	/**
	 * Citizenship code that `selectVlasnikByJMBG` or `selectVlasnikByOIB` returns. If it is
	 * non-null and differs from `Globals.drzava.oznDrzava`, `afterInsertPreCommit` rewrites the
	 * student's home-country citizenship row to this code.
	 */
	private CharField woznDrzavlj = new CharField();
	/**
	 * Institution code returned by the same lookups. If it is non-null and differs from the
	 * record's `sifVU`, `afterInsertPreCommit` calls `izmjStudStudVU` with it after the insert.
	 */
	private IntegerField wsifVUNadlez = new IntegerField();
	/**
	 * ESI typed in `StudESIDialog` when neither OIB nor JMBG is given. It pre-fills the dialog on
	 * a retry. `beforeInsert` clears it so a new insert does not reuse an old one. When it is
	 * non-null, `afterInsertPreCommit` stores it in the ESI table.
	 */
	private CharField saveESI = new CharField();
	/**
	 * Set true only when the central-database lookup returned a JMBAG, and reset to false when the
	 * fallback lookups run. When true, `afterInsertPreCommit` writes
	 * `Globals.temUstanova.sifOrgJed` as the institution code instead of the record's `sifVU`.
	 */
	private boolean pretplata = false;

	/**
	 * The wrapper that `setDefaultWrapper` builds and registers as the form's wrapper. Every field
	 * binds to its columns, and the callbacks read and write those columns directly.
	 */
	protected StudentPDSWrapper studentPDS;

	/**
	 * Stvara formu sa zadanim okvirom
	 * 
	 * @param frame vlasnik ove forme
	 */
	public StudentPDSForm(FormFrame frame) {
		// Delegates with a null title, so the same setup sequence runs for both constructors.
		this(frame, null);
	}

	/**
	 * Stvara formu sa zadanim okvirom
	 * 
	 * @param frame vlasnik ove forme
	 * @param title naslov forme
	 */
	public StudentPDSForm(FormFrame frame, String title) {
		super(frame, title);
		// The order matters: the wrapper must exist before `setDefaultFormFields` binds fields to
		// its columns, and `addToForm` runs only after every field has been registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper
	 */
	public void setDefaultWrapper() {
		// The attach pattern lists, separated by '|', the related paths of `studentPDS`. They
		// match the related objects whose columns the fields bind to below, such as
		// `mjesto.nazMjesto`, `opcina.nazOpcina` and `nivoPravaVlasnikP.nazNivoaPrava`.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studentPDS|/studentPDS/mjesto|/studentPDS/opcina|/studentPDS/narod|/studentPDS/skola"+
				"|/studentPDS/struka|/studentPDS/progIzobrazbe|/studentPDS/orgJedNad|/studentPDS/orgJedNad/genOrgJed"+
				"|/studentPDS/nivoPravaVlasnikP");
		setWrapper(studentPDS = new StudentPDSWrapper(rwec));

		// Prints the wrapper tree to standard output each time a form is constructed.
		System.out.println(getWrapper().getWrapperTree());
		ArrayList<String> excludeList = new ArrayList<String>();
		// Relations named here, `studDrzav` and `studShadow`, are left out of the wrapper's
		// referential-constraint check.
		excludeList.add("studDrzav");
		excludeList.add("studShadow");
		studentPDS.setCheckRefConstraintExcludeList(excludeList);

		// Sets the default ordering the wrapper uses for query results.
		studentPDS.setDefaultOrderBy();
	}

	/**
	 * Postavlja polja forme
	 */
	public void setDefaultFormFields() {
		// studentPDS.sifVU
		FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 5, this);
		// The institution code cannot be changed in update mode. `beforeQuery` and `beforeInsert`
		// fill it, together with the two name fields that follow, from `Globals.temUstanova`.
		addFormField(sifVUFF, studentPDS.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setUpdateEnabled(false);

		// studentPDS.orgJed.nazOrgJed
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 27, this);
		// The empty label makes this name field appear on the same row as the code field. Its
		// report name is set separately because it has no label of its own.
		addFormField(orgJedNazOrgJedFF, studentPDS.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		// studentPDS.orgJed.genOrgJed.nazOrgJed
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, studentPDS.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		// The layout is sequential: fields are placed in the order they are added, and each
		// `simpleLayoutAddNewline` starts a new row, so reordering the calls moves fields on
		// screen.
		simpleLayoutAddNewline();

		// studentPDS.JMBAG
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, studentPDS.JMBAG);
		// JMBAG is never typed. It comes from the JMBG or OIB lookups or from `generateJMBAG` in
		// `afterInsertCheck`.
		JMBAGFF.setInputEnabled(false); // input na formu je zabranjen !

		simpleLayoutAddNewline();

		// studentPDS.OIB
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
		// Leaving this field triggers the `F.OIB` branch of `afterFieldInput`, which validates the
		// value and calls `handleOIB`.
		addFormField(OIBFF, studentPDS.OIB);

		simpleLayoutAddNewline();

		// studentPDS.JMBG
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		// Leaving this field triggers the largest branch of `afterFieldInput`: validation,
		// duplicate checks, lookups, and deriving the birth date and sex from the JMBG.
		addFormField(JMBGFF, studentPDS.JMBG);

		// studentPDS.datRodj
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, studentPDS.datRodj);

		simpleLayoutAddSpaces(1);

		// studentPDS.spol
		String[] valSpol = { "M", "Ž" };
		String[] displaySpol = { "muški", "ženski" };
		// koristi se pomoćna klasa za generiranje šifrarnika
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 3, valSpol,
				displaySpol, null, false, this);
		addFormField(spolFF, studentPDS.spol);

		simpleLayoutAddNewline();

		// studentPDS.imeStud
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 17, this);
		addFormField(imeStudFF, studentPDS.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		// studentPDS.prezStud
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
		addFormField(prezStudFF, studentPDS.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();

		// studentPDS.djevPrezime
		FormField djevPrezimeFF = new TextFormField("F.djevPrezime", "Djevojačko prezime", "", 17, this);
		addFormField(djevPrezimeFF, studentPDS.djevPrezime);

		simpleLayoutAddNewline();

		// studentPDS.imeMajka
		FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 17, this);
		addFormField(imeMajkaFF, studentPDS.imeMajka);

		simpleLayoutAddSpaces(1);

		// studentPDS.imeOtac
		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 16, this);
		addFormField(imeOtacFF, studentPDS.imeOtac);

		simpleLayoutAddNewline();

		// studentPDS.oznDrzavaRodj
		FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(oznDrzavaRodjFF, studentPDS.oznDrzavaRodj);
		oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

		// studentPDS.postOznRodj
		FormField postOznRodjFF = new TextFormField("F.postOznRodj", "", "", 8, this);
		addFormField(postOznRodjFF, studentPDS.postOznRodj);
		postOznRodjFF.setDefaultToolTip("Poštanski broj mjesta");

		// studentPDS.mjesto.nazMjesto
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "", "", 15, this);
		addFormField(mjestoNazMjestoFF, studentPDS.mjesto.nazMjesto);
		mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");

		simpleLayoutAddNewline();

		// studentPDS.sifOpcinaRodj
		FormField sifOpcinaRodjFF = new TextFormField("F.sifOpcinaRodj", "Općina rođenja", "", 5, this);
		addFormField(sifOpcinaRodjFF, studentPDS.sifOpcinaRodj);
		sifOpcinaRodjFF.setDefaultToolTip("Šifra");

		// studentPDS.opcina.nazOpcina
		FormField opcinaNazOpcinaFF = new TextFormField("F.opcinaNazOpcina", "", "", 22, this);
		addFormField(opcinaNazOpcinaFF, studentPDS.opcina.nazOpcina);
		opcinaNazOpcinaFF.setDefaultToolTip("Naziv općine");

		simpleLayoutAddNewline();

		// studentPDS.slika;
		FormField slikaFF = new ImageFormField("F.slika", "Slika", "", 2, 61, 23, 7, 1, 81, 0, 0, this);
		addFormField(slikaFF, studentPDS.slika);
		slikaFF.setQueryEnabled(false); // u pretrazi nije dozvoljeno upisivati uvjet nad poljem "slika"
		slikaFF.setUserDefinedReportLongName("Slika");

		// studentPDS.potpis;
		FormField potpisFF = new ImageFormField("F.potpis", "Uzorak potpisa", "", 10, 57, 27, 2, 9, 76, 0, 0, this);
		addFormField(potpisFF, studentPDS.potpis);
		potpisFF.setQueryEnabled(false); // u pretrazi nije dozvoljeno upisivati uvjet nad poljem "potpis"
		potpisFF.setUserDefinedReportLongName("Potpis");

		// studentPDS.sifNarod
		FormField sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost", "", 3, this);
		addFormField(sifNarodFF, studentPDS.sifNarod);
		sifNarodFF.setDefaultToolTip("Šifra nacionalnosti");

		// studentPDS.narod.nazNarod
		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "", "", 15, this);
		addFormField(narodNazNarodFF, studentPDS.narod.nazNarod);
		narodNazNarodFF.setDefaultToolTip("Naziv nacionalnosti");

		simpleLayoutAddNewline();

		// studentPDS.slobodanStud
		FormField slobodanStudFF = new TextFormField("F.slobodanStud", "", "", 2, this);
		addFormField(slobodanStudFF, studentPDS.slobodanStud, false);
		// The value is always set in code (`beforeInsert` writes "N"), so the field accepts
		// neither input nor updates. The extra `false` passed to `addFormField` differs from every
		// other registration here.
		slobodanStudFF.setUpdateEnabled(false);
		slobodanStudFF.setInputEnabled(false);

		addGraphicLine(11, 2, 54);

		simpleLayoutAddNewline();

		// studentPDS.MBZ
		FormField MBZFF = new TextFormField("F.MBZ", "MBZ", "", 8, this);
		// MBZ, `sifStudProgUpisnikZavrsio` and `opisKvalifikacije` are saved to `uStudPDS` by
		// explicit SQL in `afterInsertPreCommit` and `afterUpdatePreCommit`. They are among the
		// five fields that stay focusable when a lookup locks the form.
		addFormField(MBZFF, studentPDS.MBZ);
		MBZFF.setDefaultToolTip("Matični broj znanstvenika");
		MBZFF.setUpdateEnabled(true);
		MBZFF.setInputEnabled(true);
		MBZFF.setUserDefinedReportLongName("Matični broj znanstvenika");

		// studentPDS.sifStudProgUpisnikZavrsio
		FormField sifStudProgUpisnikZavrsioFF = new TextFormField("F.sifStudProgUpisnikZavrsio", "Šifra završenog studijskog programa (iz Upisnika)", "", 5, this);
		// `afterFieldInput` warns when this field and the qualification description are both
		// filled, but nothing blocks saving both.
		addFormField(sifStudProgUpisnikZavrsioFF, studentPDS.sifStudProgUpisnikZavrsio);
		sifStudProgUpisnikZavrsioFF.setUpdateEnabled(true);
		sifStudProgUpisnikZavrsioFF.setInputEnabled(true);
		sifStudProgUpisnikZavrsioFF.setUserDefinedReportLongName("Šifra završenog studijskog programa (iz Upisnika)");

		simpleLayoutAddNewline();

		FormField opisKvalifikacijeFF = new TextAreaFormField("F.opisKvalifikacije", "Opis kvalifikacije za upis na studij", "", 13, 19, 37, 5, 13, 1, 0, 0, 31, 20, this);
		// Must run on a `TextAreaFormField`, because `setWrapStyle` casts the value component to
		// `JTextArea`.
		setWrapStyle(opisKvalifikacijeFF);
		addFormField(opisKvalifikacijeFF, studentPDS.opisKvalifikacije);
		opisKvalifikacijeFF.setUpdateEnabled(true);
		opisKvalifikacijeFF.setInputEnabled(true);
		opisKvalifikacijeFF.setUserDefinedReportLongName("Opis kvalifikacije za upis na studij");

		simpleLayoutAddNewline(3);
		
		addGraphicLine(16, 2, 54);

		simpleLayoutAddNewline();

		// studentPDS.sifSkola
		FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena škola", "", 6, this);
		addFormField(sifSkolaFF, studentPDS.sifSkola);
		sifSkolaFF.setDefaultToolTip("Šifra škole");

		// studentPDS.skola.nazSkola
		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 38, this);
		addFormField(skolaNazSkolaFF, studentPDS.skola.nazSkola);
		skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

		simpleLayoutAddNewline();

		// studentPDS.sifStrukaZavSkola
		FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Strukovno područje", "", 4, this);
		addFormField(sifStrukaZavSkolaFF, studentPDS.sifStrukaZavSkola);
		sifStrukaZavSkolaFF.setDefaultToolTip("Šifra");

		// studentPDS.struka.nazStruka
		FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "", "", 21, this);
		addFormField(strukaNazStrukaFF, studentPDS.struka.nazStruka);
		strukaNazStrukaFF.setDefaultToolTip("Naziv");

		// studentPDS.godZavSkola
		FormField godZavSkolaFF = new TextFormField("F.godZavSkola", "Godina završetka škole", "", 5, this);
		addFormField(godZavSkolaFF, studentPDS.godZavSkola);

		simpleLayoutAddNewline();

		// studentPDS.sifProgIzobrazbe;
		FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Program izobrazbe", "", 4, this);
		addFormField(sifProgIzobrazbeFF, studentPDS.sifProgIzobrazbe);
		sifProgIzobrazbeFF.setDefaultToolTip("Šifra");

		// studentPDS.progIzobrazbe.opisProgIzobrazbe;
		FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "", "", 21, this);
		addFormField(opisProgIzobrazbeFF, studentPDS.progIzobrazbe.opisProgIzobrazbe);
		opisProgIzobrazbeFF.setDefaultToolTip("Opis");

		simpleLayoutAddSpaces(1);

		// studentPDS.progIzobrazbe.trajanjeIzobrazbe;
		FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe (u god.)", "", 3, this);
		addFormField(trajanjeIzobrazbeFF, studentPDS.progIzobrazbe.trajanjeIzobrazbe);

		simpleLayoutAddNewline();
		addGraphicLine(20, 2, 59);
		simpleLayoutAddNewline();

		// studentPDS.sifNivoaPrava
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);
		addFormField(sifNivoaPravaFF, studentPDS.sifNivoaPrava);
		sifNivoaPravaFF.setDefaultToolTip("Šifra");
		// Not typed by the user. The `selectVlasnik` lookups fill it, and otherwise
		// `afterInsertCheck` defaults it to 0.
		sifNivoaPravaFF.setInputEnabled(false);
		sifNivoaPravaFF.setUpdateEnabled(false);

		// studentPDS.nivoPravaVlasnikP.nazNivoaPrava
		FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "", "", 16, this);
		addFormField(nazNivoaPravaFF, studentPDS.nivoPravaVlasnikP.nazNivoaPrava);
		nazNivoaPravaFF.setDefaultToolTip("Opis");

		simpleLayoutAddSpaces(1);

		// studentPDS.datumAzuriranja
		FormField datumAzuriranjaFF = new TextFormField("F.datumAzuriranja", "Vrijeme ažuriranja", "", 13, this);
		addFormField(datumAzuriranjaFF, studentPDS.datumAzuriranja);
		// The update timestamp is shown but cannot be used as a query condition.
		datumAzuriranjaFF.setQueryEnabled(false);

		simpleLayoutAddNewline();

		// studentPDS.datPravaOdUmjetni
		FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Datum prava na prehranu od", "", 8, this);
		// These fields bind `datPravaOdUmjetni` and `datPravaDoUmjetni`. The lookups and
		// `afterInsertCheck` write the separate columns `datPravaOd` and `datPravaDo`.
		addFormField(datPravaOdFF, studentPDS.datPravaOdUmjetni);
		datPravaOdFF.setUserDefinedReportLongName("Prava na prehranu od");

		// studentPDS.datPravaDoUmjetni
		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "do", "", 8, this);
		addFormField(datPravaDoFF, studentPDS.datPravaDoUmjetni);
		datPravaDoFF.setUserDefinedReportLongName("Prava na prehranu do");

	}

	/**
	 * Prije dohvata wrapper se inicijalizira podacima koji ga jednoznačno ograničavaju na trenutnu ustanovu.
	 */
	public void beforeQuery() {
		// Presets the institution code and both names so a query is limited to the current
		// institution. `wrapperToForm` then shows these values before focus moves to JMBAG.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm(); // provjera
		moveFocus(getFormField("F.JMBAG"));
	}

	public boolean beforeInsertCheck() {
		// Stops an insert before it starts when the current institution fails the check. The check
		// shows its own message or error.
		if (!isVUsaPDSStudentimauISVU(Globals.temUstanova.sifOrgJed.getIntValue())) return false;

		return true;
	}

	/**
	 * Reads two values: a smallint flag from `isVUsaPDSStudentimauISVU` for the given institution,
	 * and the `database.warningLevel` property. It returns false only when the flag is 0 and the
	 * property equals "R", or when either call raises an SQLException. For example, flag 0 with
	 * any other property value returns true. Because `sifVU` is concatenated into the statement
	 * text, a null Integer becomes the literal text null.
	 */
	public boolean isVUsaPDSStudentimauISVU(Integer sifVU) {
		String procedura1 = "EXECUTE PROCEDURE isVUsaPDSStudentimauISVU(" + sifVU + ")";
		String procedura2 = "EXECUTE PROCEDURE _getproperty('database.warningLevel')";

		SmallintField wfp1 = new SmallintField();
		CharField wfp2 = new CharField();

		try {
			DbStatement.executeSelectIntoAndRelease(procedura1, new WrapperField[] { wfp1 });
			DbStatement.executeSelectIntoAndRelease(procedura2, new WrapperField[] { wfp2 });
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		// The information dialog is shown only in the blocking combination. The SQL error path
		// reports through `setMessage` instead.
		if (wfp1.getIntValue() == 0 && wfp2.getString().equals("R")) {
			MessageDialog.information("Od Centra potpore ISVU potrebno je prethodno zatražiti da visokom učilištu \n" + "omogući evidentiranje studenata poslijediplomskih studija u ISVU.");
			return false;
		}

		return true;
	}

	/**
	 * Prije unosa wrapper se inicijalizira podacima koji ga jednoznačno ograničavaju na trenutno visoko učilište.
	 */
	public void beforeInsert() {
		// The check on `/studentPDS/orgJedNad` is turned off before the institution fields are
		// preset and back on at the end of this method. No early return lies between the two
		// calls.
		disableCheckAreaNode("/studentPDS/orgJedNad");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		// Marks the new record as not a free student.
		setValue(getFormField("F.slobodanStud"), "N"); // osoba ne može biti slobodan student poslijediplomskog studija
																									// na višem učilištu

		wOldJMBG.setValue(studentPDS.JMBG.getValue());
		// Snapshots the starting JMBG and OIB so the first entry of either is compared with the
		// value the insert began with.
		wOldOIB.setValue(studentPDS.OIB.getValue());
		wrapperToForm();
		moveFocus(getFormField("F.OIB"));
		// Arms the one-time derivation of sex from the first JMBG entered.
		is_first = true;
		enableCheckAreaNode("/studentPDS/orgJedNad");
		saveESI.setNull();
	}

	/**
	 * Takes the same snapshot as `beforeInsert`, so in update mode the lookups run only if the
	 * user actually changes JMBG or OIB.
	 */
	public void beforeUpdate() {
		wOldJMBG.setValue(studentPDS.JMBG.getValue());
		wOldOIB.setValue(studentPDS.OIB.getValue());
	}

	public boolean afterUpdatePreCommit() {
		// These three columns live in `uStudPDS` and are written separately, keyed by JMBAG. If no
		// row with that JMBAG exists, the UPDATE changes nothing and the method still returns
		// true. Only an SQLException returns false.
		String ex = "UPDATE uStudPDS " + " SET MBZ = " + studentPDS.MBZ.getQuotedFormattedForInsert() +
				", sifStudProgUpisnikZavrsio = " + studentPDS.sifStudProgUpisnikZavrsio.getQuotedFormattedForInsert() +
				", opisKvalifikacije = " + studentPDS.opisKvalifikacije.getQuotedFormattedForInsert() +
				" WHERE JMBAG = " + studentPDS.JMBAG.getQuotedFormattedForInsert();
		try {
			DbStatement.executeUpdateAndRelease(ex);
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}

	public boolean afterInsertCheck() {
		// Rechecks the institution using the form's `sifVU`, which can differ from the current
		// institution after a central-database lookup has overwritten it.
		if (!isVUsaPDSStudentimauISVU(getFormField("F.sifVU").getWrapperField().getIntValue())) return false;

		// A record with neither OIB nor JMBG needs an ESI. The dialog must be answered before the
		// insert can go on, and cancelling returns false.
		if (studentPDS.OIB.isNull() && studentPDS.JMBG.isNull()) {
			MessageDialog.information("Ako nije naveden OIB niti JMBG studenta, potrebno je navesti ESI stranog dolaznog studenta (virtualna mobilnost).");

			// Casts the owning frame, so this path requires the form to be hosted in a
			// `StudentPDSMDFrame`; any other frame type throws `ClassCastException` here.
			StudESIDialog studESIDialog = new StudESIDialog((StudentPDSMDFrame) frame, "ESI dolaznog studenta");
			studESIDialog.setLocation(GUIApplicationContext.getCenteredOnParent(studESIDialog, this));
			studESIDialog.setESI(saveESI.getString());
			// `isCanceled` and `getESI` are read right after `setVisible(true)`, so this relies on
			// the dialog blocking until it is closed.
			studESIDialog.setVisible(true);
			if (studESIDialog.isCanceled()) return false;
			// The trimmed ESI is kept in `saveESI`. This both pre-fills a later retry and tells
			// `afterInsertPreCommit` to insert the ESI row.
			saveESI.setValue(studESIDialog.getESI().trim());

			try {
				// No result is read from `postojiStraniESI`. Only an SQLException stops the
				// insert, and then focus goes back to OIB so another identifier can be entered.
				String ex = "EXECUTE PROCEDURE postojiStraniESI (" + saveESI.getQuotedFormatted() + "," + studentPDS.sifVU.getQuotedFormatted() + ")";
				DbStatement.executeUpdateAndRelease(ex);
			} catch (SQLException e) {
				setMessage(e);
				moveFocus("F.OIB");
				return false;
			}
		}

		// When no lookup supplied a JMBAG, one is generated for the record's `sifVU`. Either
		// failure type aborts with focus on JMBG. This must happen before `afterInsertPreCommit`,
		// because every insert there is keyed by JMBAG.
		if (studentPDS.JMBAG.isNull()) {
			try {
				setValue(getFormField("F.JMBAG"), PrehranaUtilities.generateJMBAG(studentPDS.sifVU.getIntValue()));
			} catch (SQLException e) {
				setMessage(e);
				moveFocus("F.JMBG");
				return false;
			} catch (CustomException e) {
				setMessage(e.getMessage(), Message.ALERT);
				moveFocus("F.JMBG");
				return false;
			}
		}

		if (studentPDS.sifNivoaPrava.isNull()) {
			// Records without a level from the lookups get level 0.
			setValue(getFormField("F.sifNivoaPrava"), 0);
		}

		if (studentPDS.datPravaOd.isNull()) {
			// Both dates get fixed default strings when the lookups left them empty. The
			// `ConversionException` is ignored because the input is a constant.
			try {
				studentPDS.datPravaOd.setString("31.12.2999");
			} catch (ConversionException e) {
				// ne bi se trebalo zbiti
			}
		}

		if (studentPDS.datPravaDo.isNull()) {
			try {
				studentPDS.datPravaDo.setString("1.1.1900");
			} catch (ConversionException e) {
				// ne bi se trebalo zbiti
			}
		}

		return true;
	}

	/**
	 * Evidentira osnovne podatke u povezane tablice.
	 */
	public boolean afterInsertPreCommit() {
		try {
			// First side-table write: the three postgraduate-only columns, keyed by the JMBAG that
			// `afterInsertCheck` guaranteed.
			String ex = "INSERT INTO uStudPDS " + "(JMBAG, MBZ, sifStudProgUpisnikZavrsio, opisKvalifikacije) " + " VALUES (" +
					studentPDS.JMBAG.getQuotedFormattedForInsert() + ", " +
					studentPDS.MBZ.getQuotedFormattedForInsert() + ", " +
					studentPDS.sifStudProgUpisnikZavrsio.getQuotedFormattedForInsert() + ", " +
					studentPDS.opisKvalifikacije.getQuotedFormattedForInsert() + ")";
			DbStatement.executeUpdateAndRelease(ex);

			// Runs only when a lookup returned a citizenship that differs from the home country.
			// It rewrites the citizenship row that currently holds the home-country code for this
			// JMBAG.
			if (!woznDrzavlj.isNull() && !woznDrzavlj.getValue().equals(Globals.drzava.oznDrzava.getString())) {
				ex = "UPDATE uStudDrzav SET oznDrzavlj = " + woznDrzavlj.getQuotedFormatted() + " WHERE JMBAG = " + studentPDS.JMBAG.getQuotedFormatted() + " AND oznDrzavlj = " + Globals.drzava.oznDrzava.getQuotedFormatted();
				DbStatement.executeUpdateAndRelease(ex);
			}

			// Runs only when a lookup returned a different responsible institution, passing that
			// code to `izmjStudStudVU` for the new JMBAG.
			if (!wsifVUNadlez.isNull() && !wsifVUNadlez.getValue().equals(studentPDS.sifVU.getValue())) {
				ex = "EXECUTE PROCEDURE izmjStudStudVU (" + studentPDS.JMBAG.getQuotedFormatted() + "," + wsifVUNadlez.getQuotedFormatted() + ")";
				DbStatement.executeUpdateAndRelease(ex);
			}

			// The ESI row is written only for a record with neither OIB nor JMBG that went through
			// the ESI dialog. The table name comes from `StudESIWrapper`, and `sifStudESI` is
			// fixed at 0.
			if (studentPDS.OIB.isNull() && studentPDS.JMBG.isNull() && !saveESI.isNull()) {
				StudESIWrapper sew = new StudESIWrapper();
				ex = "INSERT INTO " + sew.getTable().getInsertName() + "(ESI, JMBAG, sifStudESI) VALUES (" +
						saveESI.getQuotedFormatted() + ", " +
						studentPDS.JMBAG.getQuotedFormatted() + ", 0)";
				DbStatement.executeUpdateAndRelease(ex);
			}
			
			String sifVUZaInsert;
			// When `pretplata` is true, the current institution's code is used instead of the
			// record's `sifVU`, which the central lookup may have overwritten. Every later insert
			// and call in this method uses `sifVUZaInsert`.
			if (pretplata == true) sifVUZaInsert = Globals.temUstanova.sifOrgJed.getFormatted();
			else sifVUZaInsert = studentPDS.sifVU.getFormatted();

			StudVUWrapper svuw = new StudVUWrapper();
			String updateStudName = svuw.getTable().getInsertName();
			// The identity branch runs only when all three `Globals` checks pass for
			// `sifVUZaInsert`. Otherwise the plain insert in the else branch writes
			// `virtualIDStatus` 'N' and no identity columns.
			if (Globals.isAAIEnabled(sifVUZaInsert) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(sifVUZaInsert, 2) && Globals.isAutomaticAAIForAffiliation(sifVUZaInsert, 2)) {
				CharField korisnickaOznaka = new CharField();
				CharField aaiUID = new CharField();
				CharField emailnavu = new CharField();
				CharField oznDrzava = new CharField();
				CharField postOzn = new CharField();
				CharField ulicaBr = new CharField();
				CharField virtualIDstatus = new CharField();

				IntegerField preuzetoSaVU = new IntegerField();
				CharField nazivVUpreuzeto = new CharField();
				IntegerField sifTemeljnaPovezanost = new IntegerField();
				CharField nazivTemeljnaPovezanost = new CharField();
				SmallintField statusPreuzimanja = new SmallintField();

				// The procedure returns twelve values, which fill the array in order. The array
				// order must match the procedure's output columns: UID, user tag, e-mail, address
				// parts, status, the institution the data came from, the base affiliation and
				// `statusPreuzimanja`.
				String proc = "EXECUTE PROCEDURE preuzmiPostojeceAAIPodatke (" + sifVUZaInsert + ", "
						+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL, 2)";
				DbStatement.executeSelectIntoAndRelease(proc,
						new WrapperField[] { aaiUID, korisnickaOznaka, emailnavu, oznDrzava, postOzn, ulicaBr,
								virtualIDstatus, preuzetoSaVU, nazivVUpreuzeto, sifTemeljnaPovezanost,
								nazivTemeljnaPovezanost, statusPreuzimanja });

				// Status 0 asks `provjeriMozeKreiranjeEIStud` whether an identity request can be
				// recorded. A non-zero answer shows the returned reason, sets the status to "N"
				// and clears every identity and address value. An answer of 0 generates the values
				// and sets the status to "Z".
				if (statusPreuzimanja.getIntValue() == 0) {
					SmallintField mozeKreiranjeEIStud = new SmallintField();
					CharField opisRazlogNeMozeKreiranje = new CharField();

					String proc2 = "EXECUTE PROCEDURE provjeriMozeKreiranjeEIStud (" + getFormField("F.sifVU").getWrapperField().getString() + ", "
							+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";
					DbStatement.executeSelectIntoAndRelease(proc2,
							new WrapperField[] { mozeKreiranjeEIStud, opisRazlogNeMozeKreiranje });

					if (mozeKreiranjeEIStud.getIntValue() != 0) {
						String msg = "Za studenta se ne može zabilježiti zahtjev za kreiranjem elektroničkog identiteta!\nRazlog:\n";
						msg += "\t- " + opisRazlogNeMozeKreiranje.getString().trim() + ".";
						MessageDialog.information(this, msg, "Obavijest o nemogućnosti bilježenja zahtjeva za kreiranjem el. identiteta");

						virtualIDstatus.setValue("N");
						aaiUID.setNull();
						korisnickaOznaka.setNull();
						emailnavu.setNull();
						oznDrzava.setNull();
						postOzn.setNull();
						ulicaBr.setNull();
					} else {
						// `getUIDForAffiliation` fills `aaiUID` and `korisnickaOznaka` as output
						// fields. The e-mail call that follows reads `aaiUID`, so these two calls
						// must stay in this order.
						Globals.getUIDForAffiliation(studentPDS.imeStud.getString(), studentPDS.prezStud.getString(), sifVUZaInsert, studentPDS.JMBAG.getString(), "", "2", aaiUID, korisnickaOznaka);
						Globals.getEMailForAffiliation(studentPDS.imeStud.getString(), studentPDS.prezStud.getString(), sifVUZaInsert, studentPDS.JMBAG.getString(), "", "2", aaiUID.getString(), emailnavu);
						// The address of a newly requested identity is copied from the current
						// institution.
						oznDrzava.setValue(Globals.temUstanova.oznDrzava.getString());
						postOzn.setValue(Globals.temUstanova.postOzn.getString());
						ulicaBr.setValue(Globals.temUstanova.ulicaBr.getString());
						virtualIDstatus.setValue("Z");
					}
				}

				// Status 1 only informs the user which existing values will be taken over. The
				// insert below stores them, and `srediAAIPovezanostiOu` is called afterwards.
				if (statusPreuzimanja.getIntValue() == 1) {
					String message = "Student već ima elektronički identitet u AAI imeniku ustanove\n"
							+ Globals.aaiMatUstanova.sifOrgJed.getString() + " - "
							+ Globals.aaiMatUstanova.nazOrgJed.getString() + "!\n\nNa ustanovi "
							+ preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
							+ "\npronađeni su i preuzet će se sljedeći AAI podaci:\n\n - UID: "
							+ aaiUID.getString() + "\n - Korisnička oznaka: " + korisnickaOznaka.getString()
							+ "\n - E-mail: " + emailnavu.getString() + "\n - Temeljna povezanost: "
							+ sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString()
							 + "\n - Poštanska oznaka: "
									+ oznDrzava.getString() + "-"
									+ postOzn.getString() + "\n - Ulica i broj: "
									+ ulicaBr.getString() + "\n";

					MessageDialog.information(this, message, "Obavijest o preuzimanju postojećih AAI podataka");
				}

				// Status 2 explains, according to `virtualIDstatus`, why the found values are not
				// taken. It then returns false without inserting the student-at-institution or
				// `studVUPDS` rows, even though the earlier statements in this method have already
				// run.
				if (statusPreuzimanja.getIntValue() == 2) {
					String tekstStatus = "";
					String kakoDalje = "";
					// Each known status code sets a status label and advice text. An unlisted code
					// leaves both empty, so the message then shows blank status text.
					switch (virtualIDstatus.getString()) {
						case ("Z"):
							tekstStatus = "Postavljen zahtjev za kreiranjem";
							kakoDalje = "Treba pričekati dok se elektronički identitet ne kreira.\n"
									+ "\n- Ako više ustanova kroz ISVU održava AAI imenik ustanove "
									+ Globals.aaiMatUstanova.sifOrgJed.getString() + " - "
									+ Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n"
									+ "po uspješnom kreiranju AAI podaci će automatski biti evidentirani "
									+ "u Osoba u ustanovi na svim ustanovama\n"
									+ "na kojima je osoba zaposlena, ako je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik,\n"
									+ "odnosno u Student na visokom učilištu na svim ustanovama na kojima osoba studira, ako je temeljna povezanost\n"
									+ "kreiranog identiteta student.\n"
									+ "U slučaju da je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik, podatke će u prozoru\n"
									+ "Student na visokom učilištu trebati ručno preuzeti pomoću opcije 'Zatraži elektronički identitet studenta'.\n"
									+ "\n- Ako samo jedna ustanova kroz ISVU održava AAI imenik ustanove "
											+ Globals.aaiMatUstanova.sifOrgJed.getString() + " - "
											+ Globals.aaiMatUstanova.nazOrgJed.getString() + ", "
											+ "\npodatke će u Student na visokom učilištu trebati ručno preuzeti pomoću opcije "
											+ "\n'Zatraži elektronički identitet studenta' nakon kreiranja."; 
							break;
						case ("B"):
							tekstStatus = "Postavljen zahtjev za brisanjem";
							kakoDalje = "Treba pričekati da se elektronički identitet obriše. "
									+ "\nNakon toga, ako je potrebno, može se ponovno zatražiti kreiranje.";
							break;
						case ("G"):
							tekstStatus = "Greška kod kreiranja";
							kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
									+ "\ntreba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' "
									+ "\nu ISVU evidentirati AAI podatke sukladno tom stanju.";
							break;
						case ("H"):
							tekstStatus = "Greška kod brisanja";
							kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
									+ "\ntreba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' "
									+ "\nu ISVU evidentirati AAI podatke sukladno tom stanju.";
							break;
						case ("N"):
							tekstStatus = "Nije kreiran";
							kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
									+ "\ntreba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' "
									+ "\nu ISVU evidentirati AAI podatke sukladno tom stanju.";
							break;
						default:
							break;
					}

					String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
							+ " pronađeni su sljedeći AAI podaci:\n\n - UID: "
							+ aaiUID.getString() + "\n - Korisnička oznaka: " + korisnickaOznaka.getString()
							+ "\n - E-mail: " + emailnavu.getString() + "\n - Temeljna povezanost: "
							+ sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString()
							+ "\n - Poštanska oznaka: "
									+ oznDrzava.getString() + "-"
									+ postOzn.getString() + "\n - Ulica i broj: "
									+ ulicaBr.getString() + "\n - Status elektroničkog identiteta: " + tekstStatus

									+ "\n\nPodaci neće biti preuzeti, jer je pripadni elektronički identitet u statusu '"
									+ tekstStatus + "'.\n\n" + kakoDalje;

					MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");

					return false;
				}

				// Status 3 also refuses to take the found values and returns false, this time
				// because at least one value is missing. It labels every status code, including
				// "K".
				if (statusPreuzimanja.getIntValue() == 3) {
					String tekstStatus = "";
					switch (virtualIDstatus.getString()) {
						case ("K"):
							tekstStatus = "Kreiran";
							break;
						case ("Z"):
							tekstStatus = "Postavljen zahtjev za kreiranjem";
							break;
						case ("B"):
							tekstStatus = "Postavljen zahtjev za brisanjem";
							break;
						case ("G"):
							tekstStatus = "Greška kod kreiranja";
							break;
						case ("H"):
							tekstStatus = "Greška kod brisanja";
							break;
						case ("N"):
							tekstStatus = "Nije kreiran";
							break;
						default:
							break;
					}

					String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
							+ " pronađeni su sljedeći AAI podaci:\n\n - UID: "
							+ aaiUID.getString() + "\n - Korisnička oznaka: " + korisnickaOznaka.getString()
							+ "\n - E-mail: " + emailnavu.getString() + "\n - Temeljna povezanost: "
							+ sifTemeljnaPovezanost.getFormatted() + " - " + nazivTemeljnaPovezanost.getFormatted()
							+ "\n - Poštanska oznaka: "
									+ oznDrzava.getString() + "-"
									+ postOzn.getString() + "\n - Ulica i broj: "
									+ ulicaBr.getString() + "\n - Status elektroničkog identiteta: " + tekstStatus

									+ "\n\nPodaci neće biti preuzeti, jer barem jedan od navedenih podataka nedostaje."
									+ "\n\nUstanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
									+ "\ntreba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' "
									+ "\nu ISVU evidentirati točne AAI podatke sukladno tom stanju.";

					MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");

					return false;
				}

				// Writes the student-at-institution row with the identity values gathered above,
				// whichever status path produced them. Statuses other than 0 to 3 also reach this
				// insert, with the values exactly as returned.
				ex = "INSERT INTO " + updateStudName
						+ "(JMBAG, sifVU, potpunoUISVU, emailAktivan, datUpis, virtualIDStatus, oznDrzava, postOzn, ulicaBr, AAIkorisnickaOznaka, AAIuid, eMailNaVU) VALUES ("
						+ studentPDS.JMBAG.getQuotedFormatted() + ", " + sifVUZaInsert + ", 'D', 'N', TODAY, "
						+ virtualIDstatus.getQuotedFormatted() + ", " + oznDrzava.getQuotedFormattedForInsert() + ", "
						+ postOzn.getQuotedFormattedForInsert() + ", " + ulicaBr.getQuotedFormattedForInsert() + ", "
						+ korisnickaOznaka.getQuotedFormattedForInsert() + ", "
						+ aaiUID.getQuotedFormattedForInsert() + ", "
						+ emailnavu.getQuotedFormattedForInsert() + ")";
				DbStatement.executeUpdateAndRelease(ex);

				// Only taken-over identities (status 1) are passed to `srediAAIPovezanostiOu`, and
				// only after the row above exists.
				if (statusPreuzimanja.getIntValue() == 1) {

					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediAAIPovezanostiOu ("
							+ aaiUID.getQuotedFormatted() + ", "
							+ korisnickaOznaka.getQuotedFormatted() + ", "
							+ emailnavu.getQuotedFormatted() + ", "
							+ oznDrzava.getQuotedFormatted() + ", "
							+ postOzn.getQuotedFormatted() + ", "
							+ ulicaBr.getQuotedFormatted() + ", "
							+ virtualIDstatus.getQuotedFormatted() + ", "
							 + studentPDS.JMBAG.getQuotedFormatted()
							+ ", NULL, 2, " + sifVUZaInsert
							+ ", 1);");
				}
			} else {
				// Plain insert used when identity handling is off for the institution.
				ex = "INSERT INTO " + updateStudName
						+ "(JMBAG, sifVU, potpunoUISVU, emailAktivan, datUpis, virtualIDStatus)"
						+ " VALUES (" + studentPDS.JMBAG.getQuotedFormatted() + ", " + sifVUZaInsert
						+ ", 'D', 'N', TODAY, 'N')";
				DbStatement.executeUpdateAndRelease(ex);
			}

			// Last step: links the JMBAG to the chosen institution as a postgraduate student.
			ex = "INSERT INTO studVUPDS(JMBAG, sifVU) " + " VALUES (" + studentPDS.JMBAG.getQuotedFormatted() +
					", " + sifVUZaInsert + ")";
			DbStatement.executeUpdateAndRelease(ex);

			return true;
		} catch (SQLException e) {
			setMessage(e);
			// Clearing the snapshots makes the next JMBG or OIB entry run its lookups again, even
			// if the value is unchanged.
			wOldJMBG.setNull();
			wOldOIB.setNull();
			return false;
		}
	}

	protected void afterInsertPostCommit() {
		try {
			// Runs after commit and only informs the user. It counts employment rows for the new
			// JMBAG, and any count above 0 produces the message. An SQL error is only shown.
			WrapperField [] wf_cnt = new WrapperField[1];
			wf_cnt[0] = new IntegerField();

			String ex = "SELECT COUNT(*) FROM zaposlenjeStudPDS WHERE zaposlenjeStudPDS.JMBAG = " + studentPDS.JMBAG.getQuotedFormatted();
			DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);

			if (wf_cnt[0].getIntValue() > 0) {
				setMessage("Prilikom evidencije matičnih podataka o studentu poslijediplomskog studija\n" + "pronađeni su i preuzeti iz modula Kadrovi podaci o njegovom zaposlenju.\n"
						+ 		"Kako ne postoji informacija o godini od kada je student zaposlen, u polju \n'Godina od' evidentirana je trenutna godina. Ukoliko podatak nije točan\n"
						+ 		"možete ga ispraviti pomoću opcije 'Promjena godine zaposlenja' pod Alatima.", 
						Message.NORMAL);
			}

		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Dozvoljava brisanje samo ako student nije upisan na više visokih učilišta i korisnik potvrdi brisanje.
	 * 
	 * @return true ako se brisanje smije nastaviti
	 */
	protected boolean beforeDeleteCheck() {
		IntegerField cnt = new IntegerField();

		try {
			// `brojStudVU` returns a count for the JMBAG. Any value above 0 blocks the delete with
			// an alert. Otherwise the user must still confirm, and declining returns false.
			String ex = "EXECUTE PROCEDURE brojStudVU (" + studentPDS.JMBAG.getQuotedFormatted() + ")";
			DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[] { cnt });
			if (cnt.getIntValue() > 0) {
				setMessage("Brisanje osobnih podataka o studentu nije dozvoljeno: \n" + "student je upisan na više visokih učilišta !", Message.ALERT);
				return false;
			}
		} catch (SQLException e) {
			setMessage(e, wrapper);
			return false;
		}

		if (!MessageDialog.askConfirm(this, "Izbrisat će se i zapisi o državljanstvima studenta \n" +
						"te o studentu na visokom učilištu!!!\nŽelite li nastaviti s brisanjem ? ", "Potvrda brisanja")) {
			return false;
		}

		return true;
	}

	/**
	 * Briše podatke o studentu poslijediplomskog studija.
	 */
	protected boolean afterDeleteCheck() {
		// Deletes the student-at-institution row for this JMBAG and institution first, then the
		// `StudPDS` row for the JMBAG. A failure in the first step returns false before the second
		// runs.
		StudVUWrapper studVU = new StudVUWrapper();
		studVU.JMBAG.setValue(studentPDS.JMBAG.getValue());
		studVU.sifVU.setValue(studentPDS.sifVU.getValue());
		try {
			studVU.delete();
		} catch (SQLException e) {
			setMessage(e, studVU);
			return false;
		}

		StudPDSWrapper studPDS = new StudPDSWrapper();
		studPDS.JMBAG.setValue(studentPDS.JMBAG.getValue());
		try {
			studPDS.delete();
		} catch (SQLException e) {
			setMessage(e, studPDS);
			return false;
		}

		return true;
	}

	/**
	 * Poziva odgovarajuće metode ovisno na kojem polju je došlo do unosa
	 */
	public void afterFieldInput() {
		// JMBG entry drives most of the form. It checks for duplicates, offers to register an
		// existing student as postgraduate, and in insert state (INSERT_STARTED) pulls data from the central
		// database or the meal-subsidy records.
		if (isFocusedField("F.JMBG")) {
			// The non-null branch validates and looks up the JMBG. A cleared JMBG takes the else
			// branch, which makes the fields focusable again after an earlier lookup may have
			// locked them.
			if (!studentPDS.JMBG.isNull()) {
				// Both format checks only post an alert and move focus. Execution continues into
				// the lookups with the invalid value.
				if (!JMBGUtilities.isJMBGValid(studentPDS.JMBG.getString())) {
					setMessage("Neprihvatljiv JMBG !", Message.ALERT);
					moveFocus(getFormField("F.JMBG"));
				}

				if (!JMBGUtilities.isKzJMBGValid(studentPDS.JMBG.getString())) {
					setMessage("Neispravna kontrolna znamenka JMBG-a !", Message.ALERT);
					moveFocus(getFormField("F.JMBG"));
				}

				// The lookups run only when the JMBG differs from the last value handled, so
				// leaving the field without changing it skips the database work.
				if (!studentPDS.JMBG.getValue().equals(wOldJMBG.getValue())) {
					try {
						WrapperField [] wf_cnt = new WrapperField[1];
						wf_cnt[0] = new IntegerField();

						// Counts postgraduate records with this JMBG at the same institution. A
						// match only warns and suggests a query.
						String ex = "SELECT COUNT(*) FROM stud, studPDS WHERE stud.JMBAG = studPDS.JMBAG AND JMBG = "
								+ studentPDS.JMBG.getQuotedFormatted() + " AND sifVU = " + studentPDS.sifVU.getQuotedFormatted();
						DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
						if (wf_cnt[0].getIntValue() > 0) {
							setMessage("Student poslijediplomskog studija s istim JMBG-om već je upisan na navedeno VU.\n"
									+ "Pokrenite dohvat.", Message.WARNING);
							moveFocus(getFormField("F.JMBG"));
						}

						// Five `CharField` slots and one `IntegerField` for `sifVU`, in the same
						// order as the SELECT columns. A found row is recognised by a non-null
						// JMBG in slot 0.
						WrapperField [] wf = new WrapperField[6];
						for (int i = 0; i < 5; i++) wf[i] = new CharField();
						wf[5] = new IntegerField();
						ex = "SELECT JMBG, OIB, JMBAG, imeStud, prezStud, sifVU FROM stud" +
								" WHERE JMBG = " + studentPDS.JMBG.getQuotedFormatted() + " AND sifVU = " +
								studentPDS.sifVU.getQuotedFormatted();
						DbStatement.executeSelectIntoAndRelease(ex, wf);
						if (!wf[0].isNull()) {
							if (MessageDialog.askConfirm(this, "Student s istim JMBG-om već ima matične podatke na navedenom VU.\n\n" +
									"\tJMBG: " + wf[0].getFormatted()+ "\n" + "\tOIB: " + wf[1].getFormatted() + "\n" +
									"\tJMBAG: " + wf[2].getFormatted() + "\n\tIme: " + wf[3].getFormatted() + "\n" +
									"\tPrezime: " + wf[4].getFormatted() + "\n" +
									"\nŽelite li ga evidentirati i kao studenta poslijediplomskog studija s trenutno\n" +
									"upisanim vrijednostima u polja MBZ, Šifra završenog studijskog programa\n" +
									"i Opis kvalifikacije za upis na studij?",
									"Potvrda unosa")) {
								// On confirmation, `insertStudPDSStudVUPDS` registers the existing
								// student (JMBAG and `sifVU` from the found row, plus the three
								// typed fields). `cancel` leaves insert mode first. The query
								// steps then load that JMBAG, and the `return` skips the rest,
								// including the `wOldJMBG` update.
								ex = "EXECUTE PROCEDURE insertStudPDSStudVUPDS (" +
									wf[2].getQuotedFormattedForInsert() + ", " + wf[5].getQuotedFormattedForInsert() + ", " +
									studentPDS.MBZ.getQuotedFormattedForInsert() + ", " +
									studentPDS.sifStudProgUpisnikZavrsio.getQuotedFormattedForInsert() + ", " +
									studentPDS.opisKvalifikacije.getQuotedFormattedForInsert() + ", 'D')";
								cancel();
								DbStatement.executeUpdateAndRelease(ex);

								setMessage("Student " + wf[3].getFormatted() + " " + wf[4].getFormatted() + ", JMBAG: " +
										wf[2].getFormatted() + ", uspješno je evidentiran kao student poslijediplomskog studija.\n" +
										"Pokrenut će se dohvat kako biste pregledali/ažurirali podatke.");
								initQuery();
								studentPDS.JMBAG.setValue(wf[2].getString());
								wrapperToForm();
								confirmQuery();
								moveFocus(getFormField("F.JMBG"));
								return;
							} else {
								moveFocus(getFormField("F.JMBG"));
							}
						}

						// Counts students with this JMBG in `studOP`. A match warns that the
						// student belongs to another institution and must be enrolled through the
						// other option.
						ex = "SELECT COUNT(*) FROM studOP WHERE JMBG = " + studentPDS.JMBG.getQuotedFormatted();
						// UPDATE_STARTED excludes the current student's own JMBAG from the count, so a
						// record does not match itself.
						if (getFsa().getState() == FSA.UPDATE_STARTED) {
							ex += " AND JMBAG != " + studentPDS.JMBAG.getQuotedFormatted();
						}
						DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
						if (wf_cnt[0].getIntValue() > 0) {
							setMessage("Student s tim JMBG-om upisan je na neko drugo VU.\n" + "Matični podaci su mu već evidentirani.\n" +
										"Upišite ga preko opcije 'Student poslijediplomskog studija na visokom učilištu'.",
										Message.WARNING);
							moveFocus(getFormField("F.JMBG"));
						}
					} catch (SQLException e) {
						setMessage(e);
						return;
					}

					// Data is pulled only while a new record is being inserted. In update mode
					// only the checks above run.
					if (getFsa().getState() == FSA.INSERT_STARTED) {
						CharField wjmbag = new CharField();
						CharField woib = new CharField();
						IntegerField wsifStud = new IntegerField();
						CharField wprezStud = new CharField();
						CharField wimeStud = new CharField();
						CharField wspol = new CharField();
						DateField wdatRodj = new DateField();
						CharField woznDrzavaRodj = new CharField();
						CharField wpostOznRodj = new CharField();
						IntegerField wsifVU = new IntegerField();						
						boolean retVal;
						
						try {
							// `getStudFromCenDb` fills the output fields passed to it. Its boolean
							// result is only printed; success is judged by whether `wjmbag` came
							// back non-null.
							retVal = PrehranaUtilities.getStudFromCenDb(
									studentPDS.JMBG, studentPDS.OIB, wjmbag, wsifStud,
									wprezStud, wimeStud, wspol, wdatRodj,
									woznDrzavaRodj, wpostOznRodj, wsifVU);
							System.out.println("Spajanje na centralnu: " + Boolean.toString(retVal));
						} catch (SQLException e) {
							setMessage(e);
							moveFocus(getFormField("F.JMBG"));
							return;
						}

						// A central hit copies the student's data into the record, including the
						// central `sifVU`, and stops focus on the institution field. `checkRefInt`
						// then validates the new code; a failure is shown but the method carries
						// on.
						if (!wjmbag.isNull()) {
							pretplata = true;
							System.out.println("Dohvacam s centralnog servera!");
							studentPDS.JMBAG.setValue(wjmbag.getValue());
							if (!woib.isNull()) studentPDS.OIB.setValue(woib.getValue());
							studentPDS.sifStud.setValue(wsifStud.getValue());
							studentPDS.prezStud.setValue(wprezStud.getValue());
							studentPDS.imeStud.setValue(wimeStud.getValue());
							studentPDS.spol.setValue(wspol.getValue());
							studentPDS.datRodj.setValue(wdatRodj.getValue());
							studentPDS.oznDrzavaRodj.setValue(woznDrzavaRodj.getValue());
							studentPDS.postOznRodj.setValue(wpostOznRodj.getValue());
							studentPDS.sifVU.setValue(wsifVU.getValue());
							setFocusEnabled(getFormField("F.sifVU"), false);
							
							try {
								wrapper.checkRefInt(studentPDS.sifVU);
							} catch (SQLException e) {
								setMessage(e);
								moveFocus(getFormField("F.JMBG"));
							}
						}
						wrapperToForm();

						// Falls back to `selectVlasnikByJMBG`, which writes straight into the
						// record's columns and into the shared `woznDrzavlj` and `wsifVUNadlez`. A
						// returned OIB is copied only when none was typed, so a typed OIB is kept.
						if (studentPDS.JMBAG.isNull()) {
							pretplata = false;
							try {
								PrehranaUtilities.selectVlasnikByJMBG(studentPDS.JMBG, woib,
									studentPDS.JMBAG, studentPDS.prezStud, studentPDS.imeStud,
									studentPDS.spol, studentPDS.datRodj, studentPDS.sifNivoaPrava,
									woznDrzavlj, wsifVUNadlez, studentPDS.datPravaOd, studentPDS.datPravaDo);
								
								if (studentPDS.OIB.isNull() && !woib.isNull()) {
									studentPDS.OIB.setValue(woib.getValue());
								}
							} catch (SQLException e) {
								setMessage(e);
								return;
							}
						}

						// If either source produced a JMBAG, it is checked and every field except
						// `sifVU`, JMBG and the three postgraduate fields loses focus. Otherwise
						// the full list is made focusable again.
						if (!studentPDS.JMBAG.isNull()) {
							if (!IsvuFunctions.isJMBAGValid(studentPDS.JMBAG.getString())) {
								setMessage("JMBAG kakav postoji u sustavu Studentske prehrane nije ispravan!\n" +
										"Obratite se grupi za održavanje tog sustava", Message.ALERT);
								moveFocus(getFormField("F.JMBG"));
							}

							for (int i = 0; i < formFields.size(); i++) {
								FormField ff = getFormField(i);
								if (!ff.getName().equals("F.sifVU") && !ff.getName().equals("F.JMBG") &&
									!ff.getName().equals("F.MBZ") && !ff.getName().equals("F.sifStudProgUpisnikZavrsio") && 
									!ff.getName().equals("F.opisKvalifikacije")) {
									setFocusEnabled(ff.getName(), false);
								}
							}
						} else {
							setFocusEnabled("F.datRodj", true);
							setFocusEnabled("F.OIB", true);
							setFocusEnabled("F.spol", true);
							setFocusEnabled("F.imeStud", true);
							setFocusEnabled("F.prezStud", true);
							setFocusEnabled("F.djevPrezime", true);
							setFocusEnabled("F.imeMajka", true);
							setFocusEnabled("F.imeOtac", true);
							setFocusEnabled("F.oznDrzavaRodj", true);
							setFocusEnabled("F.postOznRodj", true);
							setFocusEnabled("F.sifOpcinaRodj", true);
							setFocusEnabled("F.sifNarod", true);
							setFocusEnabled("F.sifSkola", true);
							setFocusEnabled("F.sifStrukaZavSkola", true);
							setFocusEnabled("F.godZavSkola", true);
							setFocusEnabled("F.sifProgIzobrazbe", true);
							setFocusEnabled("F.sifVU", true);
							setFocusEnabled("F.MBZ", true);
							setFocusEnabled("F.sifStudProgUpisnikZavrsio", true);
							setFocusEnabled("F.opisKvalifikacije", true);
						}

						// Derives the sex from the JMBG when neither lookup supplied it.
						if (studentPDS.spol.isNull()) {
							if (JMBGUtilities.isJMBGMale(studentPDS.JMBG.getString())) setValue(getFormField("F.spol"), "M");
							else setValue(getFormField("F.spol"), "Ž");
						}

						wrapperToForm();
					}
				}

				// Runs for every non-null JMBG entry, changed or not. It derives an empty birth
				// date from the JMBG, or warns when an existing date does not match it. The two
				// catches report an underivable date and a malformed value separately.
				if (studentPDS.datRodj.isNull()) {
					try {
						Date datumRodj = JMBGUtilities.getDateFromJMBG(studentPDS.JMBG.getString());
						setValue(getFormField("F.datRodj"), datumRodj);
					} catch (CustomException e) {
						setMessage("Neispravan JMBG: nije moguće odrediti datum rođenja !", Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					} catch (IllegalArgumentException e) {
						setMessage("Neispravan JMBG", Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					}
				} else {
					if (!JMBGUtilities.isJMBGDatRodjValid(studentPDS.JMBG.getString(), studentPDS.datRodj.getDate())) {
						setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
					}
				}

				// The first JMBG entry after `beforeInsert` with an empty sex fills it and disarms
				// `is_first`. Every later entry, and any case where the sex is already set, only
				// checks it. For example, changing the JMBG a second time warns instead of
				// overwriting the sex.
				if (is_first && studentPDS.spol.isNull()) {
					if (JMBGUtilities.isJMBGMale(studentPDS.JMBG.getString())) setValue(getFormField("F.spol"), "M");
					else setValue(getFormField("F.spol"), "Ž");
					is_first = false;
				} else {
					if (!JMBGUtilities.isJMBGSpolValid(studentPDS.JMBG.getString(), studentPDS.spol.getString())) {
						setMessage("UPOZORENJE: Provjerite spol i JMBG !", Message.ALERT);
					}
				}
			} else {
				// Same focus list as in the lookup miss above, restored when the JMBG is cleared.
				setFocusEnabled("F.datRodj", true);
				setFocusEnabled("F.OIB", true);
				setFocusEnabled("F.spol", true);
				setFocusEnabled("F.imeStud", true);
				setFocusEnabled("F.prezStud", true);
				setFocusEnabled("F.djevPrezime", true);
				setFocusEnabled("F.imeMajka", true);
				setFocusEnabled("F.imeOtac", true);
				setFocusEnabled("F.oznDrzavaRodj", true);
				setFocusEnabled("F.postOznRodj", true);
				setFocusEnabled("F.sifOpcinaRodj", true);
				setFocusEnabled("F.sifNarod", true);
				setFocusEnabled("F.sifSkola", true);
				setFocusEnabled("F.sifStrukaZavSkola", true);
				setFocusEnabled("F.godZavSkola", true);
				setFocusEnabled("F.sifProgIzobrazbe", true);
				setFocusEnabled("F.sifVU", true);
				setFocusEnabled("F.MBZ", true);
				setFocusEnabled("F.sifStudProgUpisnikZavrsio", true);
				setFocusEnabled("F.opisKvalifikacije", true);
			}

			// Records the JMBG now handled. The early returns above (SQL errors and the confirmed
			// registration) skip this, so those cases run the lookups again on the next entry.
			wOldJMBG.setValue(studentPDS.JMBG.getValue());

		} else if (isFocusedField("F.datRodj")) {
			// Warns only when JMBG and birth date are both present and disagree.
			if (!studentPDS.JMBG.isNull() && !studentPDS.datRodj.isNull() &&

					!JMBGUtilities.isJMBGDatRodjValid(studentPDS.JMBG.getString(), studentPDS.datRodj.getDate())) {
				setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
			}

		} else if (isFocusedField("F.spol")) {
			if (!studentPDS.JMBG.isNull() && !studentPDS.spol.isNull() && !JMBGUtilities.isJMBGSpolValid(studentPDS.JMBG.getString(), studentPDS.spol.getString())) {
				setMessage("UPOZORENJE: Provjerite spol i JMBG!", Message.ALERT);
			}
		
		} else if (isFocusedField("F.OIB")) {
			// The OIB checks only alert and move focus. `handleOIB` then runs even for an invalid
			// value, and a missing JMBG produces a reminder to enter it.
			if (!studentPDS.OIB.isNull()) {
				if (!OIBUtilities.isOIBValid(studentPDS.OIB.getString())) {
					setMessage("Neprihvatljiv OIB!", Message.ALERT);
					moveFocus(getFormField("F.OIB"));
				}
	
				if (!OIBUtilities.isKzOIBValid(studentPDS.OIB.getString())) {
					setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
					moveFocus(getFormField("F.OIB"));
				}
				
				handleOIB();
				
				if (studentPDS.JMBG.isNull()) {
					setMessage("Ukoliko Vam je poznat JMBG ili ga možete saznati bilo bi dobro da ga evidentirate.", 
								Message.WARNING);
				}
			} else {
				// This list makes JMBG focusable instead of OIB, mirroring the JMBG branch.
				setFocusEnabled("F.datRodj",true);
				setFocusEnabled("F.JMBG",true);
				setFocusEnabled("F.spol",true);
				setFocusEnabled("F.imeStud",true);
				setFocusEnabled("F.prezStud",true);
				setFocusEnabled("F.djevPrezime",true);
				setFocusEnabled("F.imeMajka",true);
				setFocusEnabled("F.imeOtac",true);
				setFocusEnabled("F.oznDrzavaRodj",true);
				setFocusEnabled("F.postOznRodj",true);
				setFocusEnabled("F.sifOpcinaRodj",true);
				setFocusEnabled("F.sifNarod",true);
				setFocusEnabled("F.sifSkola",true);
				setFocusEnabled("F.sifStrukaZavSkola",true);
				setFocusEnabled("F.godZavSkola",true);
				setFocusEnabled("F.sifProgIzobrazbe",true);
				setFocusEnabled("F.sifVU",true);
				setFocusEnabled("F.MBZ",true);
				setFocusEnabled("F.sifStudProgUpisnikZavrsio",true);
				setFocusEnabled("F.opisKvalifikacije",true);
			}
			
		} else if (isFocusedField("F.opisKvalifikacije")) {
			// Both fields are checked for the mutual exclusion from either side. The warning does
			// not stop the value from being saved.
			if(!studentPDS.opisKvalifikacije.isNull() && !studentPDS.sifStudProgUpisnikZavrsio.isNull()) {
				setMessage("UPOZORENJE: Nije dozvoljeno evidentirati i šifru završenog studijskog programa i opis kvalifikacije za upis na studij!", 
						Message.ALERT);
			}
			
		} else if (isFocusedField("F.sifStudProgUpisnikZavrsio")) {
			if(!studentPDS.opisKvalifikacije.isNull() && !studentPDS.sifStudProgUpisnikZavrsio.isNull()) {
				setMessage("UPOZORENJE: Nije dozvoljeno evidentirati i šifru završenog studijskog programa i opis kvalifikacije za upis na studij!", 
						Message.ALERT);
			}
		}

	}	

	/**
	 * OIB counterpart of the JMBG branch: the same duplicate count, existing-student registration
	 * and `studOP` check, run only when the OIB differs from `wOldOIB`. It is called only with a
	 * non-null OIB.
	 */
	private void handleOIB() {
		if (!studentPDS.OIB.getValue().equals(wOldOIB.getValue())) {
			try {
				WrapperField [] wf_cnt = new WrapperField[1];
				wf_cnt[0] = new IntegerField();
				// Warns when a postgraduate record with this OIB already exists at the same
				// institution.
				String ex = "SELECT COUNT(*) FROM stud, studPDS WHERE stud.JMBAG = studPDS.JMBAG AND OIB = "
						+ studentPDS.OIB.getQuotedFormatted() + " AND sifVU = " + studentPDS.sifVU.getQuotedFormatted();
				DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
				if (wf_cnt[0].getIntValue() > 0) {
					setMessage("Student poslijediplomskog studija s istim OIB-om već je upisan na navedeno učilište.\n" +
							"Pokrenite dohvat.", Message.WARNING);
					moveFocus(getFormField("F.OIB"));
				}

				// Same six-slot layout as the JMBG lookup, matched to the SELECT column order.
				WrapperField [] wf = new WrapperField[6];
				for (int i = 0; i < 5; i++) wf[i] = new CharField();
				wf[5] = new IntegerField();
				ex = "SELECT JMBG, OIB, JMBAG, imeStud, prezStud, sifVU FROM stud" +
						" WHERE OIB = " + studentPDS.OIB.getQuotedFormatted() + " AND sifVU = " +
						studentPDS.sifVU.getQuotedFormatted();
				DbStatement.executeSelectIntoAndRelease(ex, wf);
				if (!wf[0].isNull()) {
					if (MessageDialog.askConfirm(this, "Student s istim OIB-om već ima matične podatke na navedenom VU.\n\n" +
							"\tJMBG: " + wf[0].getFormatted()+ "\n" + "\tOIB: " + wf[1].getFormatted() + "\n" +
							"\tJMBAG: " + wf[2].getFormatted() + "\n\tIme: " + wf[3].getFormatted() + "\n" +
							"\tPrezime: " + wf[4].getFormatted() + "\n" +
							"\nŽelite li ga evidentirati i kao studenta poslijediplomskog studija s trenutno\n" +
							"upisanim vrijednostima u polja MBZ, Šifra završenog studijskog programa\n" +
							"i Opis kvalifikacije za upis na studij?",
							"Potvrda unosa")) {
						// Same registration and query sequence as the JMBG path, ending with focus
						// on OIB and skipping the `wOldOIB` update.
						ex = "EXECUTE PROCEDURE insertStudPDSStudVUPDS (" +
							wf[2].getQuotedFormattedForInsert() + ", " + wf[5].getQuotedFormattedForInsert() + ", " +
							studentPDS.MBZ.getQuotedFormattedForInsert() + ", " +
							studentPDS.sifStudProgUpisnikZavrsio.getQuotedFormattedForInsert() + ", " +
							studentPDS.opisKvalifikacije.getQuotedFormattedForInsert() + ", 'D')";
						cancel();
						DbStatement.executeUpdateAndRelease(ex);

						setMessage("Student " + wf[3].getFormatted() + " " + wf[4].getFormatted() + ", JMBAG: " +
									wf[2].getFormatted() + ", uspješno je evidentiran kao student poslijediplomskog studija.\n" +
									"Pokrenut će se dohvat kako biste pregledali/ažurirali podatke.");
						initQuery();
						studentPDS.JMBAG.setValue(wf[2].getString());
						wrapperToForm();
						confirmQuery();
						moveFocus(getFormField("F.OIB"));
						return;
					} else {
						moveFocus(getFormField("F.OIB"));
					}
				}

				// In update mode the current record's JMBAG is excluded, so the record does not
				// count itself.
				ex = "SELECT COUNT(*) FROM studOP WHERE OIB = " + studentPDS.OIB.getQuotedFormatted();
				if (getFsa().getState() == FSA.UPDATE_STARTED) {
					ex += " AND JMBAG != " + studentPDS.JMBAG.getQuotedFormatted();
				}
				DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
				if (wf_cnt[0].getIntValue() > 0) {
					setMessage("Student s tim OIB-om upisan je na neko drugo VU.\n" + "Matični podaci su mu već evidentirani.\n" +
								"Upišite ga preko opcije 'Student poslijediplomskog studija na visokom učilištu'.", Message.WARNING);
					moveFocus(getFormField("F.OIB"));
				}
			} catch (SQLException e) {
				setMessage(e);
				return;
			}

			// Unlike the JMBG path, there is no central-database step. When no JMBAG is set yet,
			// only `selectVlasnikByOIB` is tried.
			if (getFsa().getState() == FSA.INSERT_STARTED) {
				wrapperToForm();

				if (studentPDS.JMBAG.isNull()) { // provjeri i u drugim vanjskim bazama
					pretplata = false;
					try {
						CharField wjmbg = new CharField();
						CharField wspol = new CharField();
						DateField wdatRodj = new DateField();
						// The lookup writes name, JMBAG, entitlement level and dates straight into
						// the record. JMBG, sex and birth date go to temporary fields and are
						// copied only where the record's field is still empty, so typed values are
						// kept.
						PrehranaUtilities.selectVlasnikByOIB(studentPDS.OIB, wjmbg,
							studentPDS.JMBAG, studentPDS.prezStud, studentPDS.imeStud,
							wspol, wdatRodj, studentPDS.sifNivoaPrava, woznDrzavlj, wsifVUNadlez,
							studentPDS.datPravaOd, studentPDS.datPravaDo);
						if (studentPDS.JMBG.isNull() && !wjmbg.isNull()) studentPDS.JMBG.setValue(wjmbg.getValue());
						if (studentPDS.spol.isNull() && !wspol.isNull()) studentPDS.spol.setValue(wspol.getValue());
						if (studentPDS.datRodj.isNull() && !wdatRodj.isNull()) studentPDS.datRodj.setValue(wdatRodj.getValue());
					} catch (SQLException e) {
						setMessage(e);
						return;
					}
				}

				if (!studentPDS.JMBAG.isNull()) {
					if (!IsvuFunctions.isJMBAGValid(studentPDS.JMBAG.getString())) {
						setMessage("JMBAG kakav postoji u sustavu Studentske prehrane nije ispravan!\n" +
								"Obratite se grupi za održavanje tog sustava", Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					}

					// Locks every field except `sifVU`, OIB and the three postgraduate fields once
					// a JMBAG has been found.
					for (int i = 0; i < formFields.size(); i++) {
						FormField ff = getFormField(i);
						if (!ff.getName().equals("F.sifVU") && !ff.getName().equals("F.OIB") &&
							!ff.getName().equals("F.MBZ") && !ff.getName().equals("F.sifStudProgUpisnikZavrsio") && 
							!ff.getName().equals("F.opisKvalifikacije")) {
							setFocusEnabled(ff.getName(), false);
						}
					}
				} else {
					setFocusEnabled("F.datRodj", true);
					setFocusEnabled("F.JMBG", true);
					setFocusEnabled("F.spol", true);
					setFocusEnabled("F.imeStud", true);
					setFocusEnabled("F.prezStud", true);
					setFocusEnabled("F.djevPrezime", true);
					setFocusEnabled("F.imeMajka", true);
					setFocusEnabled("F.imeOtac", true);
					setFocusEnabled("F.oznDrzavaRodj", true);
					setFocusEnabled("F.postOznRodj", true);
					setFocusEnabled("F.sifOpcinaRodj", true);
					setFocusEnabled("F.sifNarod", true);
					setFocusEnabled("F.sifSkola", true);
					setFocusEnabled("F.sifStrukaZavSkola", true);
					setFocusEnabled("F.godZavSkola", true);
					setFocusEnabled("F.sifProgIzobrazbe", true);
					setFocusEnabled("F.sifVU", true);
					setFocusEnabled("F.MBZ", true);
					setFocusEnabled("F.sifStudProgUpisnikZavrsio", true);
					setFocusEnabled("F.opisKvalifikacije", true);
				}
				wrapperToForm();
			}
		}
		
		// Records the OIB now handled. The early returns above skip this.
		wOldOIB.setValue(studentPDS.OIB.getValue());
	}
	
	/**
	 * Requires the field's value component to be a `JTextArea`, otherwise the cast throws. It
	 * turns on line wrapping at word boundaries.
	 */
	private void setWrapStyle(FormField ff) {
		((JTextArea)ff.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)ff.getValueComponent()).setLineWrap(true);
	}
}
