/*
 * A free-form screen for entering, updating and querying one obligation, right or privilege record
 * of a postgraduate student. It is bound to a StudObvezaPovWrapper that also expands the related
 * student, institution, category, committee, room, grade and topic rows. The constructor builds
 * the wrapper before the fields, because every field is attached to one of its columns. When the
 * user leaves certain fields, lookups run: JMBAG or institution proposes the parallel-study value,
 * the short grade resolves the grade code, and the category code is checked against the
 * institution and the allowed types. Insert and update checks rerun these lookups and reject the
 * record when they fail, and after a commit a sibling grid form is refetched.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaMDFrame;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.StudObvezaPovMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.StudObvezaPovWrapper;

import java.sql.SQLException;

/**
 * Forma za unos, azuriranje i pretrazivanje studijskih obveza, prava ili
 * povlastica studenta poslijediplomskog studija.
 * 
 */
public class StudObvezaPovForm extends FreeForm {

	/**
	 * Prikupljac podataka
	 */
	protected StudObvezaPovWrapper studObvezaPov;

	// tipovi kategorija obveze koje je moguce evidentirati (lista za SQL IN)
	private String tipoviKategorijaObveze = "";

	// postavlja se kada kategorija obveze nije dozvoljena za visoko uciliste
	private boolean kategorijaObvezeNeispravna;

	// polje forme koje sadrzi sifru visokog ucilista; ako nije zadano,
	// koristi se polje F.sifOrgJed
	protected FormField ffWithSifVU;

	/**
	 * Konstruktor
	 * 
	 * @param frame
	 *            nadredjeni prozor
	 * @param tipoviKategorijaObveze
	 *            koje kategorije obveze je moguce definirati
	 */
	public StudObvezaPovForm(FormFrame frame, String tipoviKategorijaObveze) {
		// Passes null for the institution field, so setDefaultFormFields falls back to the
		// F.sifOrgJed field it creates.
		this(frame, tipoviKategorijaObveze, null);
	}

	/**
	 * Konstruktor
	 * 
	 * @param frame
	 *            nadredjeni prozor
	 * @param tipoviKategorijaObveze
	 *            koje kategorije obveze je moguce definirati
	 * @param ffWithSifVU
	 *            polje forme sa sifrom visokog ucilista
	 */
	public StudObvezaPovForm(FormFrame frame, String tipoviKategorijaObveze,
			FormField ffWithSifVU) {
		super(frame);

		// The string is pasted verbatim inside an SQL IN ( ) list in
		// afterFieldSifKategorijaObveze. It must therefore already be a comma-separated list of
		// SQL literals; quotes are stripped only when it is shown in the user message.
		this.tipoviKategorijaObveze = tipoviKategorijaObveze;
		this.ffWithSifVU = ffWithSifVU;

		// The order matters. studObvezaPov is null until setDefaultWrapper runs, and
		// setDefaultFormFields binds every field to one of its columns. addToForm comes after
		// both.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Poziva se u konstruktoru i postavlja defaultne stvari vezane za wrapper
	 */
	public void setDefaultWrapper() {
		// The attach pattern lists, separated by |, the related row paths the wrapper expands
		// together with the base row. Nested members used below, such as
		// studStudijVUPDS.studStudijVU.studVU.stud.imeStud, are reachable through these paths.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studObvezaPov"
				+ "|/studObvezaPov/kategorijaObveze/tipKategorijaObveze"
				+ "|/studObvezaPov/studStudijVUPDS"
				+ "|/studObvezaPov/studStudijVUPDS/studStudijVU"
				+ "|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU"
				+ "|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU/stud"
				+ "|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU/orgJed"
				+ "|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed"
				+ "|/studObvezaPov/radnoTijelo" + "|/studObvezaPov/dvorana"
				+ "|/studObvezaPov/ocjena"
				+ "|/studObvezaPov/pdsTema");
		// Assigns the field and registers it as the form's wrapper in one expression, before the
		// default ordering is applied to it.
		setWrapper(studObvezaPov = new StudObvezaPovWrapper(rwec));

		studObvezaPov.setDefaultOrderBy();
	}

	/**
	 * Poziva se u konstruktoru i postavlja defaultne stvari vezane za
	 * formFieldse
	 */
	public void setDefaultFormFields() {
		/*************************** Visoko uciliste i Student *****************/
		FormField sifVUFF = new TextFormField("F.sifOrgJed",
				"Visoko u\u010dili\u0161te", "", 4, this);
		// The field id is F.sifOrgJed, but it is bound to the record's sifVU. beforeInsert and
		// beforeQuery fill this id, and ponudiParalelniStudij reads it.
		addFormField(sifVUFF, studObvezaPov.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"", "", 31, this);
		addFormField(orgJedNazOrgJedFF,
				studObvezaPov.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF,
				studObvezaPov.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");

		// Fields are laid out in the order they are added. simpleLayoutAddNewline starts a new
		// row, and simpleLayoutAddSpaces inserts a gap between fields on the same row.
		simpleLayoutAddNewline();

		FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10,
				this);
		addFormField(jmbagFF, studObvezaPov.JMBAG);
		jmbagFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
		addFormField(imeStudFF,
				studObvezaPov.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 20, this);

		addFormField(prezStudFF,
				studObvezaPov.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "",
				10, this);
		addFormField(mbrStudStariFF,
				studObvezaPov.studStudijVUPDS.studStudijVU.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
		mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");

		simpleLayoutAddNewline();

		/*******************************************************************/
		/******************** Paralelni studij *******************************/
		String[] values1 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		// values1 and displayValues1 are parallel arrays: the stored value at index i is shown
		// with the label at the same index, so "N" appears as "Ne" and "3" as the fourth label.
		// The default stored value is "N".
		String[] displayValues1 = { "Ne", "Prvi", "Drugi", "Tre\u0107i",
				"\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.paralelniStudij",
						"Paralelni studij", "", 3, values1, displayValues1, "N",
						false, this);

		addFormField(paralelniStudijFF, studObvezaPov.paralelniStudij);
		// The value can be entered on insert, including when ponudiParalelniStudij fills it, but
		// it cannot be changed on an existing record.
		paralelniStudijFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(2);

		String[] valuesRPP = { "1", "2" };
		String[] displayValuesRPP = { "Zavr\u0161io studij", "Ispis sa studija", };
		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.razlogPrestanakPrava", "Zaklju\u010den",
						"", 7, valuesRPP, displayValuesRPP, " ", true, this);
		// Unlike the other fields, this combo is bound to a column of the expanded studStudijVU
		// row, not of the obligation row itself. Its default value is a single blank.
		addFormField(razlogPrestanakPravaFF,
				studObvezaPov.studStudijVUPDS.studStudijVU.razlogPrestanakPrava);

		simpleLayoutAddNewline();

		/*********** Kategorija obveze **************************/
		// ako polje sa sifrom VU nije zadano, koristi se polje F.sifOrgJed
		if (ffWithSifVU == null) {
			// The fallback happens here rather than in the constructor because sifVUFF only exists
			// from this point on.
			ffWithSifVU = sifVUFF;
		}

		FormField sifKategorijaObvezeFF = new TextFormField(
				"F.sifKategorijaObveze", "Kategorija obveze", "", 5, this);
		addFormField(sifKategorijaObvezeFF, studObvezaPov.sifKategorijaObveze);
		sifKategorijaObvezeFF.setDefaultToolTip("\u0160ifra kategorije obveze");
		sifKategorijaObvezeFF
				.setUserDefinedReportLongName("\u0160ifra kategorije obveze");

		FormField nazKategorijaObvezeFF = new TextFormField(
				"F.nazKategorijaObveze", "", "", 40, this);
		addFormField(nazKategorijaObvezeFF, studObvezaPov.kategorijaObveze.nazKategorijaObveze);
		nazKategorijaObvezeFF.setDefaultToolTip("Naziv kategorije obveze");
		nazKategorijaObvezeFF
				.setUserDefinedReportLongName("Naziv kategorije obveze");

		simpleLayoutAddNewline();

		/*********** Povjerenstvo za obranu ili slicno **********/
		FormField sifRadnoTijeloFF = new TextFormField("F.sifRadnoTijelo",
				"Povjerenstvo", "", 5, this);
		addFormField(sifRadnoTijeloFF, studObvezaPov.sifRadnoTijelo);
		sifRadnoTijeloFF.setDefaultToolTip("\u0160ifra");
		sifRadnoTijeloFF
				.setUserDefinedReportLongName("Povjerenstvo - \u0161ifra");

		FormField opisRadnoTijeloFF = new TextFormField("F.opisRadnoTijelo", "",
				"", 40, this);
		addFormField(opisRadnoTijeloFF, studObvezaPov.radnoTijelo.opisRadnoTijelo);
		opisRadnoTijeloFF.setDefaultToolTip("Opis");
		opisRadnoTijeloFF
				.setUserDefinedReportLongName("Povjerenstvo - opis");

		simpleLayoutAddNewline();

		/******************** Datum i vrijeme obrane ili slicno *************/
		FormField datumFF = new TextFormField("F.datum", "Datum", "", 8, this);
		addFormField(datumFF, studObvezaPov.datumObveze);

		FormField vrijemeFF = new TextFormField("F.vrijeme", "Vrijeme", "", 8,
				this);
		addFormField(vrijemeFF, studObvezaPov.vrijemeObveze);

		simpleLayoutAddNewline();

		/** Mjesto obrane ili slicno (dvorana ili mjesto odrzavanja) **********/
		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana",
				"", 5, this);
		addFormField(sifDvoranaFF, studObvezaPov.sifDvorana);
		sifDvoranaFF.setDefaultToolTip("\u0160ifra");

		FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "", "", 10,
				this);
		addFormField(oznDvoranaFF, studObvezaPov.dvorana.oznDvorana);
		oznDvoranaFF.setDefaultToolTip("Oznaka");

		simpleLayoutAddSpaces(-1);

		FormField opisMjestoObvezeFF = new TextFormField("F.opisMjestoObveze",
				"ili mjesto odr\u017eavanja", "", 19, this);
		addFormField(opisMjestoObvezeFF, studObvezaPov.opisMjestoObveze);
		opisMjestoObvezeFF
				.setDefaultToolTip("Upisati ukoliko se ne odr\u017eava u dvorani");

		simpleLayoutAddNewline();

		/******** ECTS bodovi, ocjena, napomena ili komentar ****************/
		FormField osvojeniECTSBodoviFF = new TextFormField(
				"F.osvojeniECTSBodovi", "Osvojeni ECTS bodovi", "", 6, this);
		addFormField(osvojeniECTSBodoviFF, studObvezaPov.osvojeniECTSBodovi);

		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "\u0160ifra ocjene",
				"", 6, this);
		// F.sifOcjena is written by afterFieldKratOcjena from the short grade. Searching by grade
		// therefore goes through F.kratOcjena, which is why querying is disabled on this field.
		addFormField(sifOcjenaFF, studObvezaPov.sifOcjena, false);
		sifOcjenaFF.setQueryEnabled(false);

		FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Ocjena", "",
				6, this);
		// Query, update and input are enabled explicitly, so the user edits and searches grades
		// through this short code.
		addFormField(kratOcjenaFF, studObvezaPov.kratOcjena);
		kratOcjenaFF.setQueryEnabled(true);
		kratOcjenaFF.setUpdateEnabled(true);
		kratOcjenaFF.setInputEnabled(true);

		simpleLayoutAddNewline();

		FormField napomenaOcjenaObvezaPovFF = new TextFormField(
				"F.napomenaOcjenaObvezaPov", "Napomena", "", 46, this);
		addFormField(napomenaOcjenaObvezaPovFF,
				studObvezaPov.napomenaOcjenaObvezaPov);

		FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "\u0160ifra teme",
				"", 6, this);
		// The topic code is bound with the same false flag as the grade code.
		addFormField(sifPDSTemaFF, studObvezaPov.sifPDSTema, false);

		/********************************************************************/

	}// setDefaultFormFields()

	/**
	 * Callback
	 * 
	 * @see Form
	 */
	@Override
	public void beforeInsert() {
		// Trenutno visoko uciliste
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		// Each new record starts with the current institution from Globals.temUstanova.
		// wrapperToForm then brings the displayed fields in line, and focus moves to JMBAG, the
		// first value the user types.
		setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}// beforeInsert()

	/**
	 * @see Form
	 */
	@Override
	public void beforeQuery() {
		// Trenutno visoko uciliste, osim unutar prozora PDS teme
		if (!(getParentFrame() instanceof PdsTemaMDFrame)) {
			// Inside PdsTemaMDFrame these fields are not prefilled, so a query there is not
			// limited to the current institution by default.
			setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
			setValue(getFormField("F.orgJedNazOrgJed"),
					Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.orgJedNazGenOrgJed"),
					Globals.temUstanova.genOrgJed.nazOrgJed);
			wrapperToForm();
		}

		moveFocus(getFormField("F.JMBAG"));
	}// beforeQuery()

	/**
	 * Akcija Preview dozvoljena je samo ako forma nije onemogucena i ako je u
	 * stanju DATA.
	 *
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Preview")) {
		// Preview is allowed only when the form is enabled and its state machine is in DATA.
		// Every other action is decided by the parent class.
		return	!formFsa.isDisabled() && fsa.getState() == FSA.DATA;
		}
		return super.isActionPermittedRoot(action);
	}

	/**
	 * @see Form
	 */
	@Override
	protected void afterFieldInsert() {
		// The checks are independent ifs keyed on the field being left, so only the lookup for
		// that field runs. The parent callback is called last.
		if (isFocusedField("F.kratOcjena")) {
			afterFieldKratOcjena();
		}
		if (isFocusedField("F.JMBAG") || isFocusedField("F.sifOrgJed")) {
			ponudiParalelniStudij();
		}
		if (isFocusedField("F.sifKategorijaObveze")) {
			afterFieldSifKategorijaObveze();
		}
		super.afterFieldInsert();
	}// afterFieldInsert()

	/**
	 * Reads the distinct parallelniStudij values of this student's enrolment years in postgraduate
	 * programmes (razStudij.oznPds = 'D') at the given institution. It copies the value only when
	 * exactly one distinct value exists. For example, enrolments with both 1 and 2 give two rows,
	 * so the combo keeps its current value, such as the default N.
	 */
	private void ponudiParalelniStudij() {
		WrapperField jmbag = getFormField("F.JMBAG").getWrapperField();
		WrapperField sifOrgJed = getFormField("F.sifOrgJed").getWrapperField();
		// Both values appear in the WHERE clause, so the lookup is skipped until both are filled.
		if (jmbag.isNull() || sifOrgJed.isNull()) {
			return;
		}
		CharField paralelniStudij = new CharField();

		String upit = "SELECT DISTINCT paralelniStudij "
				+ "FROM upisGodine, upGodSmjer, smjer " + " WHERE "
				+ "upisGodine.sifUpGod = upGodSmjer.sifUpGod "
				+ "AND upGodSmjer.sifVU = smjer.sifVU "
				+ " AND upGodSmjer.sifSmjer = smjer.sifSmjer "
				+ " AND smjer.sifRazStudij IN (SELECT sifRazStudij FROM razStudij WHERE oznPds = 'D') "
				+ " AND jmbag = " + jmbag.getQuotedFormatted()
				+ " AND upisGodine.sifVU = " + sifOrgJed.getIntValue();

		DbCursor dbc = new DbCursor();

		try {
			// The single selected column is bound to paralelniStudij, and fetchFirst loads it.
			dbc.openAndRelease(upit,
					new WrapperField[] { paralelniStudij });
			if (dbc.getRowCount() == 1) {
				dbc.fetchFirst();
				getFormField("F.paralelniStudij").getWrapperField()
						.setValue(paralelniStudij.getValue());
				// Writing the wrapper field alone does not change the visible combo;
				// setFormFieldValue pushes the value to it.
				getFormField("F.paralelniStudij").setFormFieldValue();
			}
		} catch (SQLException e) {
			// A database error is only reported in a dialog. The parallel-study field stays
			// unchanged, and leaving the field continues.
			MessageDialog
					.information("Dogodila se pogre\u0161ka pri provjeri paralelnog studija: "
							+ e.getMessage());
		}
	}

	/**
	 * @see Form
	 */
	@Override
	protected void afterFieldUpdate() {
		// On update only the grade is rechecked; the JMBAG and category lookups run only during
		// insert.
		if (isFocusedField("F.kratOcjena")) {
			afterFieldKratOcjena();
		}
		super.afterFieldUpdate();
	}// afterFieldUpdate()

	/**
	 * Resolves the short grade to sifOcjena through the grade type that paramVU sets for the
	 * current institution. It always uses Globals.temUstanova, not the record's own sifVU.
	 */
	private void afterFieldKratOcjena() {
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

		String upit = "SELECT sifOcjena "
				+ "FROM vOcjena ocjena, "
				+ paramVUWrapper.getTableSelectName()
				+ " paramVU "
				+ " WHERE "
				+ "ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena "
				+ " AND paramVU.sifVU = "
				+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()
				+ " AND ocjena.kratOcjena = "
				+ getFormField("F.kratOcjena").getWrapperField()
						.getQuotedFormatted();

		try {
			WrapperField sifOcjenaUsmeni = getFormField("F.sifOcjena")
					.getWrapperField();
			// The field is cleared first, so a query that returns no row leaves it null, which is
			// how a missing grade is detected below. Without this, the previous grade code would
			// survive.
			sifOcjenaUsmeni.setNull();
			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] { sifOcjenaUsmeni });

			// An empty short grade is accepted silently with a null code. If a grade is entered
			// but no row is found, an alert is shown and focus returns to the grade field.
			if (!getFormField("F.kratOcjena").getWrapperField().isNull()
					&& getFormField("F.sifOcjena").getWrapperField().isNull()) {
				setMessage(
						"Ocjena "
								+ getFormField("F.kratOcjena")
										.getWrapperField().getFormatted()
								+ " ne postoji na visokom u\u010dili\u0161tu "
								+ Globals.temUstanova.nazOrgJed.getFormatted(),
						Message.ALERT);
				moveFocus("F.kratOcjena");
			}
		} catch (SQLException e) {
            // After an SQL error sifOcjena stays null, so a non-empty grade will also fail the
            // insert and update checks.
            setMessage(e);
		}
	}// afterFieldKratOcjena()

	/**
	 * Provjerava pripada li navedena kategorija obveze visokom ucilistu i
	 * jednom od tipova kategorija obveze koje je na ovoj formi moguce
	 * evidentirati.
	 */
	private void afterFieldSifKategorijaObveze() {
		// The flag is reset on every run so that an earlier failure cannot block a corrected
		// value. When either key is null the check is skipped and the flag stays false.
		kategorijaObvezeNeispravna = false;
		if (studObvezaPov.sifVU.isNull() || studObvezaPov.sifKategorijaObveze.isNull()) {
			return;
		}

		KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();

		String upit = "SELECT sifKategorijaObveze" + " FROM "
				+ kategorijaObvezeWrapper.getTableSelectName()
				+ " kategorijaObveze " + " WHERE "
				+ "kategorijaObveze.sifVU = "
				+ studObvezaPov.sifVU.getQuotedFormatted()
				+ " AND kategorijaObveze.sifKategorijaObveze = "
				+ studObvezaPov.sifKategorijaObveze.getQuotedFormatted()
				+ " AND kategorijaObveze.sifTipKategorijaObveze IN ("
				+ tipoviKategorijaObveze + ")";

		try {
			SmallintField p_sifKategorijaObveze = new SmallintField();
			p_sifKategorijaObveze.setNull();
			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] { p_sifKategorijaObveze });

			// No row means the category does not exist for this institution, or its type is not in
			// the allowed list. The message takes the type code and name from the expanded
			// kategorijaObveze row, and lists the allowed types without quotes, so 'X','Y' is
			// shown as X,Y.
			if (p_sifKategorijaObveze.isNull()) {
				setMessage(
						"Nije mogu\u0107e evidentirati kategoriju obveze tipa "
								+ studObvezaPov.kategorijaObveze.sifTipKategorijaObveze
										.getValue()
								+ " - "
								+ studObvezaPov.kategorijaObveze.tipKategorijaObveze.nazTipKategorijaObveze
										.getValue()
								+ " !\n"
								+ "Mogu\u0107e je navesti samo kategorije obveze tipa: "
								+ tipoviKategorijaObveze.replaceAll("'", "")
								+ "");

				moveFocus("F.sifKategorijaObveze");
				kategorijaObvezeNeispravna = true;
			}
		} catch (SQLException e) {
            // On an SQL error the flag stays false, so this check does not block the insert.
            setMessage(e);
		}
	}

	// afterFieldSifKategorijaObveze()

	/**
	 * @see Form
	 */
	@Override
	protected boolean afterUpdateCheck() {
		// The lookup is rerun because the user may never have left the grade field. A grade that
		// cannot be resolved rejects the update before the parent checks run.
		afterFieldKratOcjena();
		if (!getFormField("F.kratOcjena").getWrapperField().isNull()
				&& getFormField("F.sifOcjena").getWrapperField().isNull()) {
			return false;
		}
		return super.afterUpdateCheck();
	}// afterUpdateCheck()

	/**
	 * @see Form
	 */
	@Override
	protected boolean afterInsertCheck() {
		// Both lookups run before either result is tested, so sifOcjena and
		// kategorijaObvezeNeispravna reflect the current values when they are examined.
		afterFieldKratOcjena();
		afterFieldSifKategorijaObveze();
		if (!getFormField("F.kratOcjena").getWrapperField().isNull()
				&& getFormField("F.sifOcjena").getWrapperField().isNull()) {
			return false;
		}
		if (kategorijaObvezeNeispravna) {
			return false;
		}
		return super.afterInsertCheck();
	}// afterInsertCheck()

	@Override
	protected void afterInsertPostCommit() {
		// Only in StudObvezaPovMDFrame is the form named studObvezaPovOcjenaLista fetched from the
		// inherited frame and cast to GridForm. It is then refetched so that it reflects the
		// committed insert.
		if (getParentFrame() instanceof StudObvezaPovMDFrame) {
			GridForm studObvezaPovOcjenaListaForm = (GridForm) frame
					.getForm("studObvezaPovOcjenaLista");
			studObvezaPovOcjenaListaForm.refetchSingleForm();
		}
		super.afterInsertPostCommit();
	}

	@Override
	protected void afterUpdatePostCommit() {
		// Does the same refetch after an update is committed, and then calls the parent callback.
		if (getParentFrame() instanceof StudObvezaPovMDFrame) {
			GridForm studObvezaPovOcjenaListaForm = (GridForm) frame
					.getForm("studObvezaPovOcjenaLista");
			studObvezaPovOcjenaListaForm.refetchSingleForm();
		}
		super.afterUpdatePostCommit();
	}

}// class StudObvezaPovForm
