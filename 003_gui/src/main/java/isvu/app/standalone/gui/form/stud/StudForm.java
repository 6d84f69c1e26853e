/*
 * Provides the data-entry form for a student's personal record, backed by a StudWrapper2 row
 * wrapper. It supports query, insert, update and delete. The constructor builds the wrapper first
 * and then binds every form field to one of its fields. The overridden FreeForm hooks prepare the
 * form, check and complete a new record, and write the dependent studVU, citizenship, ESI and
 * identity rows before commit. afterFieldInput and handleOIB react when JMBG, OIB, birth date or
 * sex is entered. They count duplicates and, while inserting, pull existing data from a central
 * lookup and from the food-subsidy tables, then lock or unlock fields to match. Several fields
 * carry state from field entry into the commit hooks: wOldJMBG, wOldOIB, woznDrzavlj,
 * wsifVUNadlez, pretplata, saveESI and the wrapper's upisSCentralne flag.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.StudMDFrame;
import isvu.app.standalone.gui.report.stud.StudESIDialog;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.PrehranaUtilities;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.stud.StudESIWrapper;
import isvu.db.wrapper.stud.StudWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

public class StudForm extends FreeForm {

	/**
	 * Set to true by beforeInsert. While it is true and sex is empty, the JMBG branch of
	 * afterFieldInput fills sex from the JMBG instead of cross-checking it, and then clears the
	 * flag.
	 */
	private boolean is_first;

	/**
	 * Last JMBG value the form has processed. The JMBG lookups in afterFieldInput run only when
	 * the typed JMBG differs from it. It is set by beforeInsert, beforeUpdate and the end of the
	 * JMBG branch, and cleared when afterInsertPreCommit fails so the next entry is treated as a
	 * change.
	 */
	private CharField wOldJMBG = new CharField();

	/**
	 * Counterpart of wOldJMBG for the OIB, compared and refreshed by handleOIB.
	 */
	private CharField wOldOIB = new CharField();

	/**
	 * Citizenship mark returned by the food-subsidy lookup by JMBG or OIB. afterInsertPreCommit
	 * uses it to change the student's uStudDrzav row when it differs from
	 * Globals.drzava.oznDrzava.
	 */
	private CharField woznDrzavlj = new CharField();

	/**
	 * Institution code returned by the same food-subsidy lookups. When it is set and differs from
	 * stud.sifVU, afterInsertPreCommit passes it with the JMBAG to procedure izmjStudStudVU.
	 */
	private IntegerField wsifVUNadlez = new IntegerField();


	/**
	 * ESI typed into the dialog in afterInsertCheck. beforeInsert nulls it, the dialog is
	 * prefilled with it when the check runs again, and afterInsertPreCommit inserts it when the
	 * record has neither OIB nor JMBG.
	 */
	private CharField saveESI = new CharField();

	/**
	 * True after the central lookup has found the student. afterInsertPreCommit then writes the
	 * studVU row with Globals.temUstanova.sifOrgJed instead of stud.sifVU, because that lookup
	 * overwrote stud.sifVU. The JMBG path resets it to false when no central match leaves JMBAG
	 * empty, and handleOIB resets it whenever JMBAG is empty in INSERT_STARTED.
	 */
	private boolean pretplata = false;

	/**
	 * Konstruktor razreda
	 * 
	 * @param frame okvir forme u kojem se nalazi forma
	 */
	public StudForm(FormFrame frame) {
		// The order matters: setDefaultFormFields reads the fields of stud, so the wrapper must
		// exist first, and addToForm runs only after all fields have been created.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Row wrapper shared by every method here. Its attached nodes (orgJed, mjesto, opcina and so
	 * on) supply the descriptive fields shown next to each code.
	 */
	protected StudWrapper2 stud;

	/**
	 * Builds the wrapper with a "|"-separated list of node paths that the expand constraint
	 * attaches to the /stud row. It installs the wrapper as the form's wrapper and applies the
	 * default ordering.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/stud" + "|" + "/stud/mjesto" + "|" + "/stud/opcina" + "|" + "/stud/narod" + "|"
				+ "/stud/skola" + "|" + "/stud/struka" + "|" + "/stud/progIzobrazbe" + "|" + "/stud/orgJedNad"
				+ "|" + "/stud/orgJedMat" + "|" + "/stud/orgJedNad/genOrgJed" + "|"
				+ "/stud/nivoPravaVlasnikP");
		stud = new StudWrapper2(rwec);
		setWrapper(stud);
		// Node names studDrzav and studShadow are placed on the wrapper's exclude list for
		// reference-constraint checking, so those nodes are left out of that check.
		ArrayList excludeList = new ArrayList();
		excludeList.add("studDrzav");
		excludeList.add("studShadow");
		stud.setCheckRefConstraintExcludeList(excludeList);
		stud.setDefaultOrderBy();
	}

	/**
	 * stvaranje i definicija svih potrebnih polja na formi
	 */
	public void setDefaultFormFields() {

		// -- ustanova (u zaglavlju i sl.)

		FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 4, this);
		// Each addFormField call binds a form field to the wrapper field whose value it shows and
		// edits. setUpdateEnabled(false) keeps the institution code fixed once a record exists.
		addFormField(sifVUFF, stud.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setUpdateEnabled(false);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 27, this);
		addFormField(orgJedNazOrgJedFF, stud.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, stud.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, stud.JMBAG);
		// JMBAG cannot be typed on insert. It comes from the central or food-subsidy lookup, or
		// afterInsertCheck generates it from the institution code.
		JMBAGFF.setInputEnabled(false);

		simpleLayoutAddNewline();
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
		addFormField(OIBFF, stud.OIB);

		simpleLayoutAddNewline();
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, stud.JMBG);

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, stud.datRodj);

		simpleLayoutAddSpaces(1);
		// The stored values "M" and "Ž" map by position to the labels shown in the combo box.
		// afterFieldInput writes the same two stored values when it derives sex from the JMBG.
		final String[] valSpol = new String[] { "M", "Ž" };
		final String[] displaySpol = new String[] { "muški", "ženski" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", "", 3, valSpol, displaySpol, null, false, this);
		addFormField(spolFF, stud.spol);

		simpleLayoutAddNewline();

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 17, this);
		addFormField(imeStudFF, stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");


		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
		addFormField(prezStudFF, stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();

        FormField djevPrezimeFF = new TextFormField("F.djevPrezime", "Djevojačko prezime", "", 17, this);
		addFormField(djevPrezimeFF, stud.djevPrezime);

		simpleLayoutAddNewline();

        FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 17, this);
		addFormField(imeMajkaFF, stud.imeMajka);

		simpleLayoutAddSpaces(1);
		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 16, this);
		addFormField(imeOtacFF, stud.imeOtac);

		simpleLayoutAddNewline();

        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(oznDrzavaRodjFF, stud.oznDrzavaRodj);
		oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

		FormField postOznRodjFF = new TextFormField("F.postOznRodj", "", "", 8, this);
		addFormField(postOznRodjFF, stud.postOznRodj);
		postOznRodjFF.setDefaultToolTip("Poštanski broj mjesta");

		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "", "", 15, this);
		addFormField(mjestoNazMjestoFF, stud.mjesto.nazMjesto);
		mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");

		simpleLayoutAddNewline();

		FormField sifOpcinaRodjFF = new TextFormField("F.sifOpcinaRodj", "Općina rođenja", "", 5, this);
		addFormField(sifOpcinaRodjFF, stud.sifOpcinaRodj);
		sifOpcinaRodjFF.setDefaultToolTip("Šifra");

		FormField opcinaNazOpcinaFF = new TextFormField("F.opcinaNazOpcina", "", "", 22, this);
		addFormField(opcinaNazOpcinaFF, stud.opcina.nazOpcina);
		opcinaNazOpcinaFF.setDefaultToolTip("Naziv općine");

		simpleLayoutAddNewline();

		// Image fields are excluded from query mode; their numeric arguments are layout parameters
		// passed through to ImageFormField.
		FormField slikaFF = new ImageFormField("F.slika", "Slika", "", 2, 56, 23, 7, 1, 76, 0, 0, this);
		addFormField(slikaFF, stud.slika);
		slikaFF.setQueryEnabled(false);
		slikaFF.setUserDefinedReportLongName("Slika");

		FormField potpisFF = new ImageFormField("F.potpis", "Uzorak potpisa", "", 10, 52, 27, 2, 9, 71, 0, 0, this);
		addFormField(potpisFF, stud.potpis);
		potpisFF.setQueryEnabled(false);
		potpisFF.setUserDefinedReportLongName("Potpis");

		FormField sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost", "", 2, this);
		addFormField(sifNarodFF, stud.sifNarod);
		sifNarodFF.setDefaultToolTip("Šifra nacionalnosti");

		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "", "", 15, this);
		addFormField(narodNazNarodFF, stud.narod.nazNarod);
		narodNazNarodFF.setDefaultToolTip("Naziv nacionalnosti");

		simpleLayoutAddNewline();

		// -- slobodan pristup podacima

		FormField slobodanStudFF = new TextFormField("F.slobodanStud", "", "", 2, this);
		// Bound with the extra false argument and closed to both input and update. beforeInsert
		// sets its value to "N".
		addFormField(slobodanStudFF, stud.slobodanStud, false);
		slobodanStudFF.setUpdateEnabled(false);
		slobodanStudFF.setInputEnabled(false);

		simpleLayoutAddNewline();

		// -- zavrsena skola

		FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena škola", "", 5, this);
		addFormField(sifSkolaFF, stud.sifSkola);
		sifSkolaFF.setDefaultToolTip("Šifra škole");

		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 27, this);
		addFormField(skolaNazSkolaFF, stud.skola.nazSkola);
		skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

		simpleLayoutAddNewline();

		FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Strukovno područje", "", 3, this);
		addFormField(sifStrukaZavSkolaFF, stud.sifStrukaZavSkola);
		sifStrukaZavSkolaFF.setDefaultToolTip("Šifra");

		FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "", "", 29, this);
		addFormField(strukaNazStrukaFF, stud.struka.nazStruka);
		strukaNazStrukaFF.setDefaultToolTip("Naziv");

		FormField godZavSkolaFF = new TextFormField("F.godZavSkola", "Godina završetka škole", "", 5, this);
		addFormField(godZavSkolaFF, stud.godZavSkola);

		simpleLayoutAddNewline();

		// -- program izobrazbe

		FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Program izobrazbe", "", 3, this);
		addFormField(sifProgIzobrazbeFF, stud.sifProgIzobrazbe);
		sifProgIzobrazbeFF.setDefaultToolTip("Šifra");

		FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "", "", 29, this);
		addFormField(opisProgIzobrazbeFF, stud.progIzobrazbe.opisProgIzobrazbe);
		opisProgIzobrazbeFF.setDefaultToolTip("Opis");

		simpleLayoutAddSpaces(1);

		FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe (u god.)", "", 3, this);
		addFormField(trajanjeIzobrazbeFF, stud.progIzobrazbe.trajanjeIzobrazbe);

		simpleLayoutAddNewline();

		// -- prava na prehranu

		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);
		addFormField(sifNivoaPravaFF, stud.sifNivoaPrava);
		sifNivoaPravaFF.setDefaultToolTip("Šifra");
		// Food-right level is filled by the food-subsidy lookups, or set to 0 by afterInsertCheck
		// when still empty, never typed.
		sifNivoaPravaFF.setInputEnabled(false);
		sifNivoaPravaFF.setUpdateEnabled(false);

		FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "", "", 16, this);
		addFormField(nazNivoaPravaFF, stud.nivoPravaVlasnikP.nazNivoaPrava);
		nazNivoaPravaFF.setDefaultToolTip("Opis");

		FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Datum prava na prehranu od", "", 6, this);
		// The two date fields on screen are bound to datPravaOdUmjetni and datPravaDoUmjetni,
		// while afterInsertCheck and the lookups work on datPravaOd and datPravaDo.
		addFormField(datPravaOdFF, stud.datPravaOdUmjetni);
		datPravaOdFF.setUserDefinedReportLongName("Prava na prehranu od");

		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "do", "", 6, this);
		addFormField(datPravaDoFF, stud.datPravaDoUmjetni);
		datPravaDoFF.setUserDefinedReportLongName("Prava na prehranu do");

		simpleLayoutAddNewline();

		// -- vrijeme azuriranja

		FormField datumAzuriranjaFF = new TextFormField("F.datumAzuriranja", "Vrijeme ažuriranja", "", 13, this);
		addFormField(datumAzuriranjaFF, stud.datumAzuriranja);
		// The update timestamp is shown but cannot be used as a query condition.
		datumAzuriranjaFF.setQueryEnabled(false);

	}

	/**
	 * postavlja potrebne vrijednosti u formu kada je trazen upit
	 * postavlja šifru ustanove, te fokus na polje jmbag
	 */
	@Override
	public void beforeQuery() {
		// Prefills the institution code and both institution names from Globals.temUstanova so a
		// query is limited to the current institution. Focus then goes to JMBAG.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

	/**
	 * postavlja šifru ustanove i naziv organizacijske jedinice, postavlja fokus
	 *  - prije unosa novog zapisa
	 *  
	 */
	@Override
	public void beforeInsert() {
		// provjera cvora /stud/orgJedNad privremeno se iskljucuje
		disableCheckAreaNode("/stud/orgJedNad");
		// The /stud/orgJedNad node check stays off while these institution values are written and
		// is switched back on before the method returns.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		setValue(getFormField("F.slobodanStud"), "N");
		// Copying the current JMBG and OIB into the "old" holders means the first value the user
		// types will count as a change and trigger the lookups.
		wOldJMBG.setValue(stud.JMBG.getValue());
		wOldOIB.setValue(stud.OIB.getValue());
		wrapperToForm();
		moveFocus(getFormField("F.OIB"));
		is_first = true;
		// Re-enables the check that was suspended at the top. saveESI is cleared so the ESI dialog
		// starts empty for the new record.
		enableCheckAreaNode("/stud/orgJedNad");
		saveESI.setNull();
	}

	/**
	 * pamti postojeće vrijednosti JMBG-a i OIB-a
	 *  - prije ažuriranja postojećeg zapisa
	 */
	@Override
	public void beforeUpdate() {
		// Remembering the values before editing lets afterFieldInput and handleOIB skip duplicate
		// checks when the user leaves JMBG or OIB unchanged.
		wOldJMBG.setValue(stud.JMBG.getValue());
		wOldOIB.setValue(stud.OIB.getValue());
	}

	/**
	 * Insert-time check that returns false to veto the insert. It refuses the insert on a failed
	 * database call, on the combination wfp1 = 0 with warning level "R", or on a cancelled or
	 * rejected ESI dialog. Otherwise it fills in missing JMBAG, food-right level and food-right
	 * dates before returning true.
	 */
	@Override
	public boolean afterInsertCheck() {
		String procedura1 = "EXECUTE PROCEDURE isVUsaStudentimauISVU("
				+ getFormField("F.sifVU").getWrapperField()
				.getQuotedFormatted() + ")";
		String procedura2 = "EXECUTE PROCEDURE _getproperty('database.warningLevel')";
		SmallintField wfp1 = new SmallintField();
		CharField wfp2 = new CharField();
		try {
			// Each call runs a procedure and copies its single result into the listed field: the
			// institution flag into wfp1, the warningLevel property into wfp2.
			DbStatement.executeSelectIntoAndRelease(procedura1, new WrapperField[] { wfp1} );
			DbStatement.executeSelectIntoAndRelease(procedura2, new WrapperField[] { wfp2 });
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		// Example: wfp1 = 0 and wfp2 = "R" shows the message and blocks the insert. wfp1 = 0 with
		// any other warning level, or a non-zero wfp1, lets the check continue.
		if (wfp1.getIntValue() == 0 && wfp2.getString().equals("R")) {
			MessageDialog.information("Ne možete upisati studenta jer niste "
									+ "\nobavili prebacivanje studenata iz ISSP-a");
			return false;
		}

		// A record with neither OIB nor JMBG must carry an ESI instead. The modal dialog collects
		// it, and cancelling it aborts the insert.
		if (stud.OIB.isNull() && stud.JMBG.isNull()) {
			MessageDialog.information("Ako nije naveden OIB niti JMBG studenta, " +
					"potrebno je navesti ESI stranog dolaznog studenta (virtualna mobilnost).");
			StudESIDialog studESIDialog =
				new StudESIDialog((StudMDFrame)frame, "ESI dolaznog studenta");
			studESIDialog.setLocation(GUIApplicationContext.getCenteredOnParent(
					studESIDialog, this));
			studESIDialog.setESI(saveESI.getString());
			studESIDialog.setVisible(true);
			if (studESIDialog.isCanceled()) {
				return false;
			}
			saveESI.setValue(studESIDialog.getESI().trim());
			try {
				// postojiStraniESI is run for its effect only. Any SQLException it raises is shown
				// to the user, focus moves to OIB and the insert is refused, so the procedure
				// decides whether the ESI is acceptable.
				String ex = "EXECUTE PROCEDURE postojiStraniESI ("
					+ saveESI.getQuotedFormatted() + "," + stud.sifVU.getQuotedFormatted() + ")";
				DbStatement.executeUpdateAndRelease(ex);
			}
			catch(SQLException e) {
				setMessage(e);
				moveFocus("F.OIB");
				return false;
			}
		}

		// A JMBAG already set by a lookup is kept. Only an empty JMBAG is generated from the
		// integer institution code, and SQL or CustomException failures both stop the insert with
		// focus on JMBG.
		if (stud.JMBAG.isNull()) {
			try {
				setValue(getFormField("F.JMBAG"), PrehranaUtilities
						.generateJMBAG(stud.sifVU.getIntValue()));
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

		if (stud.sifNivoaPrava.isNull())
			setValue(getFormField("F.sifNivoaPrava"), 0);


		// Empty food-right dates get fixed literal values before insert; a ConversionException
		// from setString leaves the field as it was and does not stop the insert.
		if (stud.datPravaOd.isNull()) {
			try {
				stud.datPravaOd.setString("31.12.2999");
			} catch (ConversionException e) {}
		}

		if (stud.datPravaDo.isNull()) {
			try {
				stud.datPravaDo.setString("1.1.1900");
			} catch (ConversionException e) {}
		}

		return true;
	}

	/**
	 * Runs inside the insert before commit. It updates citizenship, changes the responsible
	 * institution, stores the ESI and creates the studVU row, in that order. Any SQLException
	 * stops at the failing step and makes the method return false.
	 */
	@Override
	public boolean afterInsertPreCommit() {
		try {
			// Example: a lookup returned a citizenship mark that differs from
			// Globals.drzava.oznDrzava. The student's uStudDrzav row holding the default mark is
			// then rewritten to the looked-up mark. When woznDrzavlj is null nothing is changed.
			if (!woznDrzavlj.isNull() && !woznDrzavlj.getValue().equals(Globals.drzava.oznDrzava.getString())) {
				// drzavljanstvo studenta mijenja se iz Globals.drzava u woznDrzavlj
				String ex = "UPDATE uStudDrzav SET oznDrzavlj = " + woznDrzavlj.getQuotedFormatted()
							+ " WHERE JMBAG = " + stud.JMBAG.getQuotedFormatted()
							+ " AND oznDrzavlj = " + Globals.drzava.oznDrzava.getQuotedFormatted();
				DbStatement.executeUpdateAndRelease(ex);
			}

			if (!wsifVUNadlez.isNull() &&
				!wsifVUNadlez.getValue().equals(stud.sifVU.getValue()))
			{
				String ex = "EXECUTE PROCEDURE izmjStudStudVU ("
						+ stud.JMBAG.getQuotedFormatted() + "," + wsifVUNadlez.getQuotedFormatted() + ")";
				DbStatement.executeUpdateAndRelease(ex);
			}

			// Same condition as the dialog branch in afterInsertCheck, plus a non-null saveESI.
			// Only a record that went through the dialog gets a StudESI row, with sifStudESI 0.
			if (stud.OIB.isNull() && stud.JMBG.isNull() && !saveESI.isNull())
			{
				// zapis ESI-ja stranog dolaznog studenta
				StudESIWrapper sew = new StudESIWrapper();
				String ex = "INSERT INTO " + sew.getTable().getInsertName() +
							"(ESI, JMBAG, sifStudESI) VALUES (" +
							saveESI.getQuotedFormatted() + ", " +
							stud.JMBAG.getQuotedFormatted() + ", 0)";
				DbStatement.executeUpdateAndRelease(ex);
			}

			// insert studvu
			String sifVUZaInsert;
			// A student found on the central server already carries that server's institution code
			// in stud.sifVU. The studVU row must therefore use the current institution from
			// Globals.temUstanova instead.
			if (pretplata) {
				sifVUZaInsert = Globals.temUstanova
						.sifOrgJed.getString();
			}
			else {
				sifVUZaInsert = stud.sifVU.getString();
			}
			StudVUWrapper svuw = new StudVUWrapper();
			String updateStudName = svuw.getTable().getInsertName();
			
			// Identity handling applies only when all three Globals checks pass for this
			// institution; the same literal 2 is passed to them and to every procedure below.
			// Otherwise the else branch inserts a plain studVU row with virtualIDStatus 'N'.
			if (Globals.isAAIEnabled(sifVUZaInsert) &&
				Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(sifVUZaInsert, 2) &&
				Globals.isAutomaticAAIForAffiliation(sifVUZaInsert, 2)) {
				
				//Procitaj iz AAI imenika postojece oznake ako postoje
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

				// Reads any identity data the student already has into the twelve fields. The
				// array order must match the column order the procedure returns. statusPreuzimanja
				// then selects one of the branches below.
				String proc = "EXECUTE PROCEDURE preuzmiPostojeceAAIPodatke (" + 
						sifVUZaInsert + ", " +
						getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL, 2)";
				DbStatement.executeSelectIntoAndRelease(proc, 
						new WrapperField[] {
							aaiUID, korisnickaOznaka, emailnavu,
							oznDrzava, postOzn, ulicaBr,
							virtualIDstatus,
							preuzetoSaVU, nazivVUpreuzeto,
							sifTemeljnaPovezanost, nazivTemeljnaPovezanost,
							statusPreuzimanja
						});

				// Status 0 means nothing can be taken over. If provjeriMozeKreiranjeEIStud returns
				// non-zero, its reason is shown and the row is written with status "N" and no
				// identity or address. Otherwise new UID, login and email are generated, the
				// institution's address is used and status "Z" is set.
				if (statusPreuzimanja.getIntValue() == 0) {
					// Ako se ne preuzima ništa, provjerava se moze li se uopce kreirati zahtjev za kreiranje
					SmallintField mozeKreiranjeEIStud = new SmallintField();
					CharField opisRazlogNeMozeKreiranje = new CharField();
					String proc2 = "EXECUTE PROCEDURE provjeriMozeKreiranjeEIStud (" +
							getFormField("F.sifVU").getWrapperField().getString() + ", " +
							getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";
					DbStatement.executeSelectIntoAndRelease(proc2, 
							new WrapperField[] {
								mozeKreiranjeEIStud, opisRazlogNeMozeKreiranje
							});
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
					}
					else {
						//Ako ne postoje stavi Z i kreiraj nove oznake
						Globals.getUIDForAffiliation(
								stud.imeStud.getString(), stud.prezStud.getString(),
								sifVUZaInsert, stud.JMBAG.getString(),
								"", "2",
								aaiUID, korisnickaOznaka);
						Globals.getEMailForAffiliation(
								stud.imeStud.getString(), stud.prezStud.getString(),
								sifVUZaInsert, stud.JMBAG.getString(),
								"", "2",
								aaiUID.getString(), emailnavu);
						oznDrzava.setValue(Globals.temUstanova.oznDrzava.getString());
						postOzn.setValue(Globals.temUstanova.postOzn.getString());
						ulicaBr.setValue(Globals.temUstanova.ulicaBr.getString());
						virtualIDstatus.setValue("Z");
					}
				}
				// Status 1 means existing identity data were found and will be reused. The user is
				// only informed, the insert proceeds, and srediAAIPovezanostiOu is run after the
				// studVU row exists.
				if (statusPreuzimanja.getIntValue() == 1) {
					// Ako postoje preuzmi i obavijesti
					String message = "Student već ima elektronički identitet u AAI imeniku ustanove\n";
					message += Globals.aaiMatUstanova.sifOrgJed.getString() + " - "
							 + Globals.aaiMatUstanova.nazOrgJed.getString() + "!"
							 + "\n\nNa ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
							 + "\npronađeni su i preuzet će se sljedeći AAI podaci:\n\n"
							 + " - UID: " + aaiUID.getString() + "\n"
							 + " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n"
							 + " - E-mail: " + emailnavu.getString() + "\n"
							 + " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString() + "\n"
							 + " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n"
							 + " - Ulica i broj: " + ulicaBr.getString() + "\n";
					
					MessageDialog.information(this, message, "Obavijest o preuzimanju postojećih AAI podataka");
				}
				// Status 2 means the found identity is in a state that blocks reuse. The message
				// explains the state from virtualIDstatus and returning false aborts the whole
				// pre-commit, so no studVU row is written. An unlisted status code leaves both
				// texts empty.
				if (statusPreuzimanja.getIntValue() == 2) {
					String tekstStatus = "";
					String kakoDalje = "";
					switch (virtualIDstatus.getString()) {
					case "Z":
						tekstStatus = "Postavljen zahtjev za kreiranjem";
						kakoDalje = "Treba pričekati dok se elektronički identitet ne kreira.\n\n"
								+ "- Ako više ustanova kroz ISVU održava AAI imenik ustanove " 
								+ Globals.aaiMatUstanova.sifOrgJed.getString() + " - " 
								+ Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n"
								+ "po uspješnom kreiranju AAI podaci će automatski biti evidentirani u Osoba u ustanovi na svim ustanovama\n"
								+ "na kojima je osoba zaposlena, ako je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik,\n"
								+ "odnosno u Student na visokom učilištu na svim ustanovama na kojima osoba studira, ako je temeljna povezanost\n"
								+ "kreiranog identiteta student.\n"
								+ "U slučaju da je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik, podatke će u prozoru\n"
								+ "Student na visokom učilištu trebati ručno preuzeti pomoću opcije 'Zatraži elektronički identitet studenta'.\n\n"
								+ "- Ako samo jedna ustanova kroz ISVU održava AAI imenik ustanove " 
								+ Globals.aaiMatUstanova.sifOrgJed.getString() + " - " 
								+ Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n"
								+ "podatke će u Student na visokom učilištu trebati ručno preuzeti pomoću opcije \n"
								+ "'Zatraži elektronički identitet studenta' nakon kreiranja.";
						break;
					case "B":
						tekstStatus = "Postavljen zahtjev za brisanjem";
						kakoDalje = "Treba pričekati da se elektronički identitet obriše. \nNakon toga, ako je potrebno, može se ponovno zatražiti kreiranje.";
						break;
					case "G":
						tekstStatus = "Greška kod kreiranja";
						kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
								+ "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
								+ "u ISVU evidentirati AAI podatke sukladno tom stanju.";
						break;
					case "H":
						tekstStatus = "Greška kod brisanja";
						kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
								+ "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
								+ "u ISVU evidentirati AAI podatke sukladno tom stanju.";
						break;
					case "N":
						tekstStatus = "Nije kreiran";
						kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
								+ "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
								+ "u ISVU evidentirati AAI podatke sukladno tom stanju.";
						break;
					}
					String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
							+ " pronađeni su sljedeći AAI podaci:\n\n"
							+ " - UID: " + aaiUID.getString() + "\n"
							+ " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n"
							+ " - E-mail: " + emailnavu.getString() + "\n"
							+ " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString() + "\n"
							+ " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n"
							+ " - Ulica i broj: " + ulicaBr.getString() + "\n"
							+ " - Status elektroničkog identiteta: " + tekstStatus + "\n\n"
							+ "Podaci neće biti preuzeti, jer je pripadni elektronički identitet u statusu '" + tekstStatus + "'.\n\n"
							+ kakoDalje;

					MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");
					return false;
				}
				// Status 3 means at least one identity value is missing. The user is told which
				// values were found, and the insert is aborted as with status 2. Any other status
				// value falls through to the insert with whatever the procedure returned.
				if (statusPreuzimanja.getIntValue() == 3) {
					String tekstStatus = "";
					switch (virtualIDstatus.getString()) {
					case "K":
						tekstStatus = "Kreiran";
						break;
					case "Z":
						tekstStatus = "Postavljen zahtjev za kreiranjem";
						break;
					case "B":
						tekstStatus = "Postavljen zahtjev za brisanjem";
						break;
					case "G":
						tekstStatus = "Greška kod kreiranja";
						break;
					case "H":
						tekstStatus = "Greška kod brisanja";
						break;
					case "N":
						tekstStatus = "Nije kreiran";
						break;
					}
					String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
							+ " pronađeni su sljedeći AAI podaci:\n\n"
							+ " - UID: " + aaiUID.getString() + "\n"
							+ " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n"
							+ " - E-mail: " + emailnavu.getString() + "\n"
							+ " - Temeljna povezanost: " + sifTemeljnaPovezanost.getFormatted() + " - " + nazivTemeljnaPovezanost.getFormatted() + "\n"
							+ " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n"
							+ " - Ulica i broj: " + ulicaBr.getString() + "\n"
							+ " - Status elektroničkog identiteta: " + tekstStatus + "\n\n"
							+ "Podaci neće biti preuzeti, jer barem jedan od navedenih podataka nedostaje.\n\n"
							+ "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
							+ "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
							+ "u ISVU evidentirati točne AAI podatke sukladno tom stanju.";

							MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");
							return false;
				}
				//Kreiraj studVU
				String ex = "INSERT INTO " + updateStudName 
						+ "(JMBAG, sifVU, potpunoUISVU, emailAktivan, datUpis, virtualIDStatus, oznDrzava, postOzn, ulicaBr, AAIkorisnickaOznaka, AAIuid, eMailNaVU) VALUES (" +
						stud.JMBAG.getQuotedFormatted() + ", " + 
						sifVUZaInsert + ", 'D', 'N', TODAY, " + 
						virtualIDstatus.getQuotedFormattedForInsert() + ", " +
						oznDrzava.getQuotedFormattedForInsert() + ", " +
						postOzn.getQuotedFormattedForInsert() + ", " +
						ulicaBr.getQuotedFormattedForInsert() + ", " +
						korisnickaOznaka.getQuotedFormattedForInsert() + ", " +
						aaiUID.getQuotedFormattedForInsert() + ", " +
						emailnavu.getQuotedFormattedForInsert() + 
						")";
				DbStatement.executeUpdateAndRelease(ex);
				// Runs only for reused identity data and only after the studVU insert. It passes
				// the identity values, JMBAG, the literal 2, the chosen institution code and 1 to
				// srediAAIPovezanostiOu.
				if (statusPreuzimanja.getIntValue() == 1) {
					// preuzeti AAI podaci usklađuju se s povezanostima na ostalim ustanovama
					String ex2 = "EXECUTE PROCEDURE srediAAIPovezanostiOu ("
							+ aaiUID.getQuotedFormatted() + ", "
							+ korisnickaOznaka.getQuotedFormatted() + ", "
							+ emailnavu.getQuotedFormatted() + ", "
							+ oznDrzava.getQuotedFormatted() + ", "
							+ postOzn.getQuotedFormatted() + ", "
							+ ulicaBr.getQuotedFormatted() + ", "
							+ virtualIDstatus.getQuotedFormatted() + ", "
							+ stud.JMBAG.getQuotedFormatted() + ", NULL, 2, "
							+ sifVUZaInsert + ", 1"
							+ ");";
					DbStatement.executeUpdateAndRelease(ex2);
				}
			}
			else {
				//Kreiraj studVU
				String ex = "INSERT INTO " + updateStudName 
						+ "(JMBAG, sifVU, potpunoUISVU, emailAktivan, datUpis, virtualIDStatus) VALUES (" +
						stud.JMBAG.getQuotedFormatted() + ", " + 
						sifVUZaInsert + ", 'D', 'N', TODAY, 'N')";
				DbStatement.executeUpdateAndRelease(ex);
			}
		}
		catch(SQLException e) {
			// Every SQLException from this method lands here and is turned into a readable message
			// through the default connection and toolkit. Clearing wOldJMBG and wOldOIB makes the
			// next JMBG or OIB entry rerun the lookups.
			ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
			eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
			MessageDialog.error(
					eiei.interpret(e, DbManager.getDefaultConnection(), null));
			wOldJMBG.setNull();
			wOldOIB.setNull();
			return false;
		}
		return true;
	}

	/**
	 * Blocks deletion when brojStudVU reports any studVU row for the JMBAG, then asks for
	 * confirmation. Example: a count of 1 shows the alert and returns false; a count of 0 leads to
	 * the confirmation dialog, and "no" also returns false.
	 */
	@Override
	protected boolean beforeDeleteCheck() {
		IntegerField cnt = new IntegerField();
		try {
			String ex = "EXECUTE PROCEDURE brojStudVU ("
					+ stud.JMBAG.getQuotedFormatted() +")";
			DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[] { cnt });
			if (cnt.getIntValue() > 0) {
				setMessage("Brisanje osobnih podataka o studentu nije dozvoljeno: \n"
						+ "student je upisan na više visokih učilišta !",
						Message.ALERT);
				return false;
			}
		} catch (SQLException e) {
			setMessage(e, wrapper);
			return false;
		}
		if (!MessageDialog.askConfirm(this,
				"Izbrisat će se i zapisi o državljanstvima studenta "
				+ "\nte o  studentu na visokom učilištu!!!" +
				"\nŽelite li nastaviti s brisanjem ? ",
				"Potvrda brisanja")) {
			return false;
		}
		return true;
	}

	/**
	 * Deletes the studVU row matching the current student's JMBAG and institution code through a
	 * fresh StudVUWrapper. Any SQLException is reported and turns the result to false.
	 */
	protected boolean afterDeleteCheck()  {
		StudVUWrapper studVU = new StudVUWrapper();
		studVU.JMBAG.setValue(stud.JMBAG.getValue());
		studVU.sifVU.setValue(stud.sifVU.getValue());
		try {
			studVU.delete();
		}
		catch(SQLException e) {
			setMessage(e, studVU);
			return false;
		}
		return true;
	}

	/**
	 * Reacts to the field the user has just left. JMBG and OIB run validation, duplicate counts
	 * and data lookups; birth date and sex are only cross-checked against the JMBG. A failed
	 * validation shows an alert and moves focus back, but the remaining steps still run.
	 */
	public void afterFieldInput() {
		if (isFocusedField("F.JMBG")) {
			if (!stud.JMBG.isNull()) {
				if (!JMBGUtilities.isJMBGValid(stud.JMBG.getString())) {
					setMessage("Neprihvatljiv JMBG !", Message.ALERT);
					moveFocus(getFormField("F.JMBG"));
				}
				if (!JMBGUtilities.isKzJMBGValid(stud.JMBG.getString())) {
					setMessage("Neispravna kontrolna znamenka JMBG-a !",
							Message.ALERT);
					moveFocus(getFormField("F.JMBG"));
				}

				// The lookups run only when the JMBG changed since wOldJMBG. Re-leaving the field
				// with the same value skips the counts and lookups, while the birth-date and sex
				// checks below still run.
				if (!stud.JMBG.getValue().equals(wOldJMBG.getValue())) {

					// A changed JMBG clears the central-copy flag first, so an earlier central
					// match cannot make the wrapper's insert use the local-copy procedure for a
					// different person.
					stud.upisSCentralne = false;

					try {
						WrapperField[] wf_cnt = new WrapperField[1];
						wf_cnt[0] = new IntegerField();
						// The first count looks for the same JMBG at this institution; the second
						// looks for it in studOP at any institution. Both only warn and move
						// focus.
						String ex = "SELECT COUNT(*) FROM stud WHERE JMBG = " + stud.JMBG.getQuotedFormatted()
								+ " AND sifVU = " + stud.sifVU.getQuotedFormatted();
						DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
						if (wf_cnt[0].getIntValue() > 0) {
							setMessage(
									"Student s istim JMBG-om već je upisan na navedeno VU.\nPokrenite dohvat.",
									Message.WARNING);
							moveFocus(getFormField("F.JMBG"));
						}
						ex = "SELECT COUNT(*) FROM studOP WHERE JMBG = " + stud.JMBG.getQuotedFormatted();
						// u stanju UPDATE_STARTED ne broji se zapis s tekucim JMBAG-om
						if (getFsa().getState() == FSA.UPDATE_STARTED)
							ex += " AND JMBAG != " + stud.JMBAG.getQuotedFormatted();
						DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
						if (wf_cnt[0].getIntValue() > 0) {
							setMessage(
									"Student s tim JMBG-om upisan je na neko drugo VU.\n"
											+ "Matični podaci su mu već evidentirani.\n"
											+ "Upišite ga preko opcije 'Student na visokom učilištu'",
									Message.WARNING);
							moveFocus(getFormField("F.JMBG"));
						}
					} catch (SQLException e) {
						setMessage(e);
						return;
					}

					// The central-server and food-subsidy lookups run only in INSERT_STARTED, which
					// beforeInsert prepares as new-record entry.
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
						try {
							// Queries the central server by JMBG and OIB and writes any match into
							// the local w* fields. The boolean result is only printed; whether a
							// match was found is read from wjmbag.
							boolean retVal = PrehranaUtilities.getStudFromCenDb(stud.JMBG,
									stud.OIB, wjmbag, wsifStud, wprezStud, wimeStud, wspol,	wdatRodj, woznDrzavaRodj,
									wpostOznRodj, wsifVU);
							System.out.println("Spajanje na centralnu: "+Boolean.toString(retVal));
						} catch (SQLException e) {
							setMessage(e);
							moveFocus(getFormField("F.JMBG"));
							return;
						}

						// A central match copies identity data into the wrapper, marks the record
						// for the local-copy insert, blocks focus on the institution field and
						// runs checkRefInt on the new institution code.
						if (!wjmbag.isNull()) { // pronašao ga centralni server.
							pretplata = true;
							stud.upisSCentralne = true;
							System.out.println("Dohvacam s centralnog servera!");
							stud.JMBAG.setValue(wjmbag.getValue());
							if (!woib.isNull()) stud.OIB.setValue(woib.getValue());
							stud.sifStud.setValue(wsifStud.getValue());
							stud.prezStud.setValue(wprezStud.getValue());
							stud.imeStud.setValue(wimeStud.getValue());
							stud.spol.setValue(wspol.getValue());
							stud.datRodj.setValue(wdatRodj.getValue());
							stud.oznDrzavaRodj.setValue(woznDrzavaRodj.getValue());
							stud.postOznRodj.setValue(wpostOznRodj.getValue());
							stud.sifVU.setValue(wsifVU.getValue());

							setFocusEnabled(getFormField("F.sifVU"), false);
							try {
								wrapper.checkRefInt(stud.sifVU);
							} catch (SQLException e)  {
								setMessage(e);
								moveFocus(getFormField("F.JMBG"));
							}
						}
						wrapperToForm();
						// Only when the central server gave no JMBAG are the food-subsidy data
						// read by JMBG. That call writes directly into the stud fields and into
						// woznDrzavlj and wsifVUNadlez. An OIB it returns is used only if none was
						// typed.
						if (stud.JMBAG.isNull()) { // ako student nije pronađen na centralnoj
							pretplata = false;
							try {
								PrehranaUtilities.selectVlasnikByJMBG(
										stud.JMBG, woib, stud.JMBAG,
										stud.prezStud, stud.imeStud,
										stud.spol, stud.datRodj,
										stud.sifNivoaPrava,
										woznDrzavlj, wsifVUNadlez,
										stud.datPravaOd, stud.datPravaDo);
						                if (stud.OIB.isNull() && !woib.isNull()) {
				                            stud.OIB.setValue(woib.getValue());
						                }
							} catch (SQLException e) {
								setMessage(e);
								return;
							}
						}

						// With a JMBAG now known, focus is taken off every field except the
						// institution and JMBG. The data come from a lookup and only the
						// identifier or the institution can be changed. Without one, the listed
						// fields are reopened for manual entry.
						if (!stud.JMBAG.isNull()) {
							if (!IsvuFunctions.isJMBAGValid(stud.JMBAG
									.getString())) {
								setMessage(
										"JMBAG kakav postoji u sustavu Studentske prehrane nije ispravan!\n"
												+ "Obratite se grupi za održavanje tog sustava",
										Message.ALERT);
								moveFocus(getFormField("F.JMBG"));
							}
							for (int i = 0; i < formFields.size(); i++) {
								FormField ff = getFormField(i);
								if (!ff.getName().equals("F.sifVU")
								&&  !ff.getName().equals("F.JMBG"))
									setFocusEnabled(ff.getName(), false);
							}
						}  else {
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
						}
						// Sex still empty after the lookups is derived from the JMBG. This uses
						// the same "M" and "Ž" values that the combo box stores.
						if (stud.spol.isNull()) {
							if (JMBGUtilities.isJMBGMale(stud.JMBG.getString()))
								setValue(getFormField("F.spol"), "M");
							else
								setValue(getFormField("F.spol"), "Ž");
						}

						// A second wrapperToForm shows the values the lookups and the sex
						// derivation wrote into the wrapper.
						wrapperToForm();
						

					}
				}
				// This runs for any non-empty JMBG, changed or not. An empty birth date is derived
				// from the JMBG, with separate messages for CustomException and
				// IllegalArgumentException; a filled one is only cross-checked.
				if (stud.datRodj.isNull()) {
					try {
						Date datumRodj = JMBGUtilities.getDateFromJMBG(stud.JMBG.getString());
						setValue(getFormField("F.datRodj"), datumRodj);
					} catch(CustomException e) {
						setMessage("Neispravan JMBG: nije moguće"
								+ " odrediti datum rođenja !", Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					} catch(IllegalArgumentException e) {
						setMessage("Neispravan JMBG", Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					}
				} else {
					if (!JMBGUtilities.isJMBGDatRodjValid(stud.JMBG.getString()
							,	stud.datRodj.getDate())) {
						setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
					}
				}
				// Only on the first JMBG entry after beforeInsert is an empty sex filled in here.
				// Every other pass only cross-checks sex against the JMBG.
				if (is_first && stud.spol.isNull()) {
					if (JMBGUtilities.isJMBGMale(stud.JMBG.getString()))
						setValue(getFormField("F.spol"), "M");
					else
						setValue(getFormField("F.spol"), "Ž");
					is_first = false;
				} else {
					if (!JMBGUtilities.isJMBGSpolValid(stud.JMBG.getString(),
													stud.spol.getString()))
						setMessage("UPOZORENJE: Provjerite spol i JMBG !",Message.ALERT);
				}
			} else { // polje za JMBG je ispražnjeno
				// An emptied JMBG reopens the fields a lookup may have locked, so the record can
				// be typed by hand.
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
			}
			// Runs for both the filled and the emptied case, so an emptied JMBG leaves wOldJMBG
			// null and the next non-empty value counts as a change.
			wOldJMBG.setValue(stud.JMBG.getValue());
		}
		else if (isFocusedField("F.datRodj")) {
			// The check runs only when both JMBG and birth date are present and disagree, and it
			// only warns.
			if (!stud.JMBG.isNull() && !stud.datRodj.isNull()
					&&  !JMBGUtilities.isJMBGDatRodjValid(stud.JMBG.getString(),
												stud.datRodj.getDate())) {
				setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!",
						Message.ALERT);
			}
		}
		else if (isFocusedField("F.spol")) {
			// As with the birth date, the sex warning needs both values present and does not
			// block.
			if (!stud.JMBG.isNull() && !stud.spol.isNull()
					&&  !JMBGUtilities.isJMBGSpolValid(stud.JMBG.getString(),
			         								stud.spol.getString())) {
				setMessage("UPOZORENJE: Provjerite spol i JMBG!",
						Message.ALERT);
			}
		}
		else if (isFocusedField("F.OIB")) {
			// OIB validity and check-digit failures alert and move focus, but handleOIB still
			// runs. Afterwards the user is reminded to add a JMBG if it is empty.
			if (!stud.OIB.isNull()) {
				if (!OIBUtilities.isOIBValid(stud.OIB.getString())) {
					setMessage("Neprihvatljiv OIB!",
							Message.ALERT);
					moveFocus(getFormField("F.OIB"));
				}
				if (!OIBUtilities.isKzOIBValid(stud.OIB.getString())) {
					setMessage("Neispravna kontrolna znamenka OIB-a !",
							Message.ALERT);
					moveFocus(getFormField("F.OIB"));
				}

				handleOIB();

				if (stud.JMBG.isNull()) {
					setMessage("Ukoliko Vam je poznat JMBG ili ga možete saznati "
							+ "bilo bi dobro da ga evidentirate.",
							Message.WARNING);
				}

			}  else { // OIB je prazno polje
				// An emptied OIB reopens the fields, JMBG included, that an OIB-based lookup may
				// have locked.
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
			}
		}
	}

	/**
	 * provjerava promijenjeni OIB i preuzima postojece podatke o studentu
	 */
	private void handleOIB() {
			// This mirrors the JMBG branch for OIB, but there is no central-server lookup; only
			// the food-subsidy data are queried in INSERT_STARTED.
			if (!stud.OIB.getValue().equals(wOldOIB.getValue())) {

				// A changed OIB clears the central-copy flag for the same reason as in the JMBG
				// branch. The duplicate counts below follow the same rules, with the current JMBAG
				// excluded during update.
				stud.upisSCentralne = false;
				try {
					WrapperField[] wf_cnt = new WrapperField[1];
					wf_cnt[0] = new IntegerField();
					// broj studenata s istim OIB-om na istom VU
					String ex = "SELECT COUNT(*) FROM stud WHERE OIB = " + stud.OIB.getQuotedFormatted()
							+ " AND sifVU = " + stud.sifVU.getQuotedFormatted();
					DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
					if (wf_cnt[0].getIntValue() > 0) {
						setMessage("Student s istim OIB-om već je upisan na navedeno "
								+ "učilište.\nPokrenite dohvat.", Message.WARNING);
						moveFocus(getFormField("F.OIB"));
					}
					ex = "SELECT COUNT(*) FROM studOP WHERE OIB = " + stud.OIB.getQuotedFormatted();
					if (getFsa().getState() == FSA.UPDATE_STARTED)
						ex += " AND JMBAG != " + stud.JMBAG.getQuotedFormatted();
					DbStatement.executeSelectIntoAndRelease(ex, wf_cnt);
					if (wf_cnt[0].getIntValue() > 0) {
						setMessage("Student s tim OIB-om upisan je na neko drugo VU.\n"
								+ "Matični podaci su mu već evidentirani.\n"
								+ "Upišite ga preko opcije 'Student na visokom učilištu'",
								Message.WARNING);
						moveFocus(getFormField("F.OIB"));
					}
				} catch (SQLException e) {
					setMessage(e);
					return;
				}

				if (getFsa().getState() == FSA.INSERT_STARTED) {
				   // wrapperToForm runs before the lookup so the form reflects the wrapper as it
				   // is before any looked-up values are written.
				   wrapperToForm();
				   if (stud.JMBAG.isNull()) {
						pretplata = false;
						try {
							CharField wjmbg = new CharField();
							CharField wspol = new CharField();
							DateField wdatRodj = new DateField();
							// The OIB lookup writes JMBAG, names, food-right level and dates
							// straight into the wrapper. JMBG, sex and birth date go into local
							// holders and are copied only into empty fields, so typed values take
							// precedence.
							PrehranaUtilities.selectVlasnikByOIB(
									stud.OIB, wjmbg, stud.JMBAG,
									stud.prezStud, stud.imeStud,
									wspol, wdatRodj,
									stud.sifNivoaPrava,
									woznDrzavlj, wsifVUNadlez,
									stud.datPravaOd, stud.datPravaDo);
						    if (stud.JMBG.isNull() && !wjmbg.isNull()) {
			                    stud.JMBG.setValue(wjmbg.getValue());
						    }
                            if (stud.spol.isNull() && !wspol.isNull()) {
	                            stud.spol.setValue(wspol.getValue());
                            }
                            if (stud.datRodj.isNull() && !wdatRodj.isNull()) {
                                stud.datRodj.setValue(wdatRodj.getValue());
                            }
						} catch (SQLException e) {
							setMessage(e);
							return;
						}
					}

					// Same locking rule as the JMBG path, except that OIB rather than JMBG stays
					// editable next to the institution code.
					if (!stud.JMBAG.isNull()) {
						if (!IsvuFunctions.isJMBAGValid(stud.JMBAG.getString())) {
							setMessage(
									"JMBAG kakav postoji u sustavu Studentske prehrane nije ispravan!\n"
											+ "Obratite se grupi za održavanje tog sustava",
									Message.ALERT);
							moveFocus(getFormField("F.JMBG"));
						}
						for (int i = 0; i < formFields.size(); i++) {
							FormField ff = getFormField(i);
							if (!ff.getName().equals("F.sifVU") && !ff.getName().equals("F.OIB"))
								setFocusEnabled(ff.getName(), false);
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
					}
					wrapperToForm();
				} // if stanje dohvacanja
			} // if OIB
			// Stored even when nothing changed or an SQLException returned early, the latter
			// without reaching this line. Only a completed pass updates the remembered OIB.
			wOldOIB.setValue(stud.OIB.getValue());
	}





	/**
	 * Student wrapper whose insert and delete can go through stored procedures instead of the
	 * inherited statements. StudForm decides which path insert takes by setting upisSCentralne.
	 */
	public

	class StudWrapper2 extends StudWrapper {

		/**
		 * True only after afterFieldInput found the student on the central server. It is cleared
		 * whenever JMBG or OIB changes.
		 */
		public boolean upisSCentralne = false;

		public StudWrapper2(RowWrapperExpandConstraint rwec) {
			super(rwec);
		}

		/**
		 * With the flag set, the row is not built from the wrapper fields. Procedure
		 * _7studInsLocalCopy is called with the JMBAG alone; otherwise the inherited insert is
		 * used.
		 */
		@Override
		public void insert() throws SQLException {
			if (upisSCentralne) {
				String upit = "EXECUTE PROCEDURE _7studInsLocalCopy("
								+ JMBAG.getQuotedFormatted() + ");";
				DbStatement.executeUpdateAndRelease(upit);
			} else {
				super.insert();
			}
		}

		/**
		 * Reads database property database.useReplication. When it equals "1" the row is removed
		 * by _7studDelLocalCopy for this JMBAG and that call's update count is returned; any other
		 * value uses the inherited delete.
		 */
		@Override
		public int delete() throws SQLException {
			String useRepl = DbManager.getDatabaseProperty("database.useReplication");
			if (useRepl.equals("1")) {
			    String delUpit = "EXECUTE PROCEDURE _7studDelLocalCopy("
									+ JMBAG.getQuotedFormatted() + ");";
			    return DbStatement.executeUpdateAndRelease(delUpit);
			}
			else {
				return super.delete();
			}
		}

	} // StudWrapper2


 } // StudForm
