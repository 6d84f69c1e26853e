/*
 * Shows, read-only, the exam eligibility of every student enrolled in the course currently
 * selected in the frame's "predLookup" form. Each fetch clears a session temp table and copies in
 * the key columns for that course. A stored procedure then fills in the remaining eligibility
 * columns, and the grid cursor reads the temp table joined with student, enrolment and status
 * data. The constructors build the wrapper, the fields, the temp table and the red renderers in
 * that order, because the renderers are made from the form fields already added. Rows that fail
 * any of three eligibility checks are drawn in red.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.form.nasprog.PredLookupForm;
import isvu.db.wrapper.basic.StudPredZaIspitTempWrapper;
import isvu.db.wrapper.basic.StudPredZaIspitWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.StudWrapper;
import isvu.db.wrapper.nasprog.PredWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class StudPredZaIspitTempListaForm extends GridForm {

	protected PredLookupForm predForm;

	protected StudPredZaIspitTempWrapper studPredZaIspit;

	/**
	 * Maps each FormField to its red GridCellRenderer; filled once by createRenderersForSpecialRow
	 * and read by getCellRenderer.
	 */
	private Map renderersForSpecialRow = new HashMap(40);

	/** Creates a new instance of StudPredZaIspitTempListaForm */
	public StudPredZaIspitTempListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// Both constructors must create the temp table before any fetch, because openMainCursor
		// deletes from and inserts into it.
		initTempTable();
		checkAreaTreeInit();
		// Must run after setDefaultFormFields and addToForm, since it only builds renderers for
		// fields already in formFields.
		createRenderersForSpecialRow();
	}

	public StudPredZaIspitTempListaForm(FormFrame frame, String naslov) {
		super(frame, naslov);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initTempTable();
		checkAreaTreeInit();
		createRenderersForSpecialRow();
	}

	public void setDefaultWrapper() {
		// The attach pattern joins the enrolment with its student, the course and the course
		// status, so the fetch fields and form fields below can reach those nested wrappers.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/studPredZaIspit/studVU/stud|/studPredZaIspit/pred|/studPredZaIspit/statUpPred");
		setWrapper(studPredZaIspit = new StudPredZaIspitTempWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		studPredZaIspit.setDefaultOrderBy();
		// The fetch list is the row's own columns plus four joined columns: local student number,
		// first name, surname and status description; the SELECT in openMainCursor ends with the
		// same four.
		setFetchFields(new Object[] {
				studPredZaIspit,
				studPredZaIspit.studVU.mbrStudStari,
				studPredZaIspit.studVU.stud.imeStud,
				studPredZaIspit.studVU.stud.prezStud,
				studPredZaIspit.statUpPred.opisStatUpPred });
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred",
				"Predmet", "", 4, this);
		addFormField(sifPredFF, studPredZaIspit.sifPred, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
				"", 4, this);
		addFormField(sifVUFF, studPredZaIspit.sifVU, false, true);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG",
				"", 10, this);
		addFormField(JMBAGFF, studPredZaIspit.JMBAG, true, true);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
				"Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, studPredZaIspit.studVU.mbrStudStari,
				false, false);

		FormField imeStudFF = new TextFormField("F.imeStud",
				"Ime studenta", "", 12, this);
		addFormField(imeStudFF, studPredZaIspit.studVU.stud.imeStud, true, true);

		FormField prezStudFF = new TextFormField("F.prezStud",
				"Prezime studenta", "", 17, this);
		addFormField(prezStudFF, studPredZaIspit.studVU.stud.prezStud, true,
				true);

		//EVIDENCIJA
		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred",
				"Status predmeta", "", 4, this);
		addFormField(sifStatUpPredFF, studPredZaIspit.sifStatUpPred);

		FormField opisStatUpPredFF = new TextFormField("F.opisStatUpPred",
				"Opis statusa", "", 20, this);
		addFormField(opisStatUpPredFF, studPredZaIspit.statUpPred.opisStatUpPred);

		// Flag combos store "1" or "0" and show them as "Da"/"Ne", with "0" as the default value.
		String[] values2 = { "1", "0" };
		String[] displayValues2 = { "Da", "Ne" };

		ComboBoxFormField imaPreduvjetFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.imaPreduvjet",
						"Preduvjet za polaganje ispunjen ", "", 2, values2,
						displayValues2, "0", false, this);
		addFormField(imaPreduvjetFF, studPredZaIspit.imaPreduvjet, true, false);

		ComboBoxFormField apsolventFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.apsolvent",
						"Apsolventski rok", "", 2, values2, displayValues2,
						"0", false, this);
		addFormField(apsolventFF, studPredZaIspit.apsolvent, false, true);

		ComboBoxFormField postojiDugovanjeFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.postojiDugovanje", "Dugovanje",
						"", 2, values2, displayValues2, "0", false, this);
		addFormField(postojiDugovanjeFF, studPredZaIspit.postojiDugovanje,
				false, true);

		ComboBoxFormField obavljenKrozDrugiPredFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.obavljenKrozDrugiPred",
						"Obavljen kroz drugi predmet", "", 2, values2,
						displayValues2, "0", false, this);
		addFormField(obavljenKrozDrugiPredFF,
				studPredZaIspit.obavljenKrozDrugiPred, true, false);

		ComboBoxFormField postojiAktivanParaleniStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.postojiAktivanParaleniStudij",
						"Aktivan studij", "", 2, values2, displayValues2, "0",
						false, this);
		addFormField(postojiAktivanParaleniStudijFF,
				studPredZaIspit.postojiAktivanParaleniStudij, true, false);

		FormField akGodinaRjesenjeFF = new TextFormField(
				"F.akGodinaRjesenje", "Rješenje-ak.godina", "", 2, this);
		addFormField(akGodinaRjesenjeFF, studPredZaIspit.akGodinaRjesenje,
				true, false);

		FormField brojIspitaRjesenjeFF = new TextFormField(
				"F.brojIspitaRjesenje", "Rješenje-broj ispita", "", 2, this);
		addFormField(brojIspitaRjesenjeFF, studPredZaIspit.brojIspitaRjesenje,
				true, false);

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje",
				"Rješenje-datum", "", 7, this);
		addFormField(datumRjesenjeFF, studPredZaIspit.datumRjesenje, true,
				false);

		FormField zadnjiRbrIzlazFF = new TextFormField("F.zadnjiRbrIzlaz",
				"Zadnji ispit -rbr.izlaska", "", 2, this);
		addFormField(zadnjiRbrIzlazFF, studPredZaIspit.zadnjiRbrIzlaz, true,
				false);

		FormField zadnjiDatumRokFF = new TextFormField("F.zadnjiDatumRok",
				"Zadnji ispit -datum roka", "", 7, this);
		addFormField(zadnjiDatumRokFF, studPredZaIspit.zadnjiDatumRok, true,
				false);

		// Examiner-type combos store a one-letter code and show its word, with an empty default,
		// so a row with no code stays blank.
		String[] values3 = { "P", "Ž", "R" };
		String[] displayValues3 = { "pravilo", "žalba", "rješenje" };
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zadnjiPredPovj", "Zadnji ispit-povj.", "", 5, values3,
				displayValues3, "", false, this),
				studPredZaIspit.zadnjiPredPovj);

		FormField sljedeciRbrIzlazFF = new TextFormField("F.sljedeciRbrIzlaz",
				"Sljedeći ispit-rbr.izlaska", "", 2, this);
		addFormField(sljedeciRbrIzlazFF, studPredZaIspit.sljedeciRbrIzlaz,
				true, false);

		FormField sljedeciDatumRokFF = new TextFormField("F.sljedeciDatumRok",
				"Sljedeći ispit-datum roka", "", 7, this);
		addFormField(sljedeciDatumRokFF, studPredZaIspit.sljedeciDatumRok,
				true, false);

		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.sljedeciPredPovj", "Sljedeći ispit-povj.", "", 5, values3,
				displayValues3, "", false, this),
				studPredZaIspit.sljedeciPredPovj);

		new TextFormField(
				"F.brIzlazProslaGodina", "Ispita prosle ak.god.", "", 2, this);

	}

	private void initTempTable() {
		try {
			// Dropping first clears any table left from an earlier form instance on the same
			// connection; a failed drop is ignored so creation is still attempted.
			DbStatement
					.executeUpdateAndRelease("DROP TABLE IF EXISTS studPredZaIspitTemp");
		} catch (SQLException e) {
		}
		try {
			// The columns mirror the fields the SELECT in openMainCursor reads; akcija and
			// pogreska are created but not read by this form.
			DbStatement
					.executeUpdateAndRelease("CREATE TEMP TABLE studPredZaIspitTemp ( "
							+ "  JMBAG                CHAR(10) , "
							+ "sifVU                INTEGER , "
							+ "sifPred              INTEGER , "
							+ "sifStatUpPred        SMALLINT , "
							+ "imaPreduvjet         SMALLINT , "
							+ "zadnjiDatumRok       DATE , "
							+ "zadnjiRbRIzlaz       SMALLINT , "
							+ "zadnjiPredPovj     CHAR(1) , "
							+ "sljedeciDatumRok     DATE , "
							+ "sljedeciRbRIzlaz     SMALLINT , "
							+ "sljedeciPredPovj     CHAR(1) , "
							+ "obavljenKrozDrugiPred SMALLINT , "
							+ "postojiAktivanParaleniStudij SMALLINT , "
							+ "postojiDugovanje     SMALLINT , "
							+ "apsolvent            SMALLINT , "
							+ "postojiDugovanjeApsolvent SMALLINT , "
							+ "akGodinaRjesenje     SMALLINT , "
							+ "brojIspitaRjesenje     SMALLINT , "
							+ "datumRjesenje         DATE , "
							+ "akcija      CHAR(1) , "
							+ "pogreska    CHAR(2000)) " + "WITH NO LOG;");
		} catch (SQLException e) {
			// A failed create is only reported on the form, so the error shows up again on the
			// first fetch.
			setMessage(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see hr.fer.zpm.app.standalone.gui.form.GridForm#openMainCursor(java.lang.Object[])
	 */
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		// The course filter comes from the lookup form's current row, so that form must exist in
		// the frame and hold a selected course before this list is fetched.
		predForm = (PredLookupForm) frame.getForm("predLookup");
		PredWrapper predWrapper = (PredWrapper) predForm.getWrapper();
		// Clears the previous course's rows so each fetch shows only the currently selected
		// course.
		DbStatement.executeUpdateAndRelease("DELETE FROM studPredZaIspitTemp");

		String tabName = "studPredZaIspit";
		StudPredZaIspitWrapper studPredZaIspitWrapper = new StudPredZaIspitWrapper();
		// The real source table name comes from the wrapper, replacing the plain default above.
		tabName = studPredZaIspitWrapper.getTableSelectName();
		// Copies only the four key columns for students of the chosen course at the chosen
		// institution; sifPred and sifVU are quoted through getQuotedFormatted before being
		// concatenated into the SQL.
		DbStatement
				.executeUpdateAndRelease("INSERT INTO studPredZaIspitTemp (JMBAG , sifVU , sifPred , sifStatUpPred ) "
						+ " SELECT JMBAG , sifVU , sifPred , sifStatUpPred "
						+ " FROM "
						+ tabName
						+ " studPredZaIspit WHERE studPredZaIspit.sifPred = "
						+ predWrapper.sifPred.getQuotedFormatted()
						+ " AND studPredZaIspit.sifVU = "
						+ predWrapper.sifVU.getQuotedFormatted());
		try {
			// fills the remaining columns of the temp table
			String ex = "EXECUTE PROCEDURE napuniStudPredZaIspitTemp ()";
			DbStatement.executeUpdateAndRelease(ex);
		} catch (SQLException e) {
			// If the procedure fails, the error is shown and no cursor is opened, so the grid is
			// left unrefreshed.
			setMessage(e);
			return;
		}

		StudWrapper studWrapper = new StudWrapper();
		StudVUWrapper studVUWrapper = new StudVUWrapper();
		// Inner joins keep only temp rows that have a matching enrolment, student and status. The
		// order puts rows with an active parallel study first (1 before 0), then sorts by surname,
		// first name and JMBAG.
		dbcursor
				.openAndRelease(
						"SELECT studPredZaIspit.JMBAG , "
								+ "studPredZaIspit.sifVU , studPredZaIspit.sifPred , studPredZaIspit.sifStatUpPred"
								+ " , studPredZaIspit.imaPreduvjet , studPredZaIspit.zadnjiDatumRok , studPredZaIspit.zadnjiRbRIzlaz"
								+ " , studPredZaIspit.zadnjiPredPovj , studPredZaIspit.sljedeciDatumRok , studPredZaIspit.sljedeciRbRIzlaz"
								+ " , studPredZaIspit.sljedeciPredPovj , studPredZaIspit.obavljenKrozDrugiPred , studPredZaIspit.postojiAktivanParaleniStudij"
								+ " , studPredZaIspit.postojiDugovanje , studPredZaIspit.apsolvent , "
								+ "studPredZaIspit.postojiDugovanjeApsolvent , studPredZaIspit.akGodinaRjesenje , "
								+ "studPredZaIspit.brojIspitaRjesenje , studPredZaIspit.datumRjesenje , "
								+ "studVU.mbrStudStari , stud.imeStud, stud.prezStud , statUpPred.opisStatUpPred "
								+ "FROM studPredZaIspitTemp studPredZaIspit, "
								+ studVUWrapper.getTableSelectName()
								+ " studVU,"
								+ studWrapper.getTableSelectName()
								+ " stud, statUpPred WHERE "
								+ "studPredZaIspit.JMBAG = studVU.JMBAG AND "
								+ "studPredZaIspit.sifVU = studVU.sifVU AND "
								+ "studVU.JMBAG = stud.JMBAG AND "
								+ "studPredZaIspit.sifStatUpPred = statUpPred.sifStatUpPred"
								+ " ORDER BY "
								+ "studPredZaIspit.postojiAktivanParaleniStudij DESC, "
								+ "stud.prezStud , stud.imeStud, studPredZaIspit.JMBAG",
						inputWrapperFields);
	}

	public void refetch() {
		super.refetch();
	}

	/** Insert, delete and update are not permitted on this list. */
	protected boolean isActionPermittedMD(String action) {
		// Actions are matched by their exact button label including the key hint, so a label
		// change on the frame would re-enable them here.
		if (action.equals("Unesi (F8)")) {
			return false;
		}
		if (action.equals("Obriši (F3)")) {
			return false;
		}
		if (action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

	private void createRenderersForSpecialRow() {
		// Each renderer keeps the field's normal formatting but uses red text, and a darker red
		// when the row is selected.
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			renderersForSpecialRow.put(ff, gcr);
		}
	}

	// rows that do not meet all the exam conditions are shown in red
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		// A row is red if any check fails. For example, status 3 with an active study of 1 and a
		// prerequisite flag of 0 fails the last check and is red. Only status 3 with both flags at
		// 1 or more uses the default renderer.
		if ((getShortValue(studPredZaIspit.sifStatUpPred, row) != 3)
				|| (getShortValue(studPredZaIspit.postojiAktivanParaleniStudij,
						row) < 1)
				|| (getShortValue(studPredZaIspit.imaPreduvjet, row) < 1)) {
			return (GridCellRenderer) renderersForSpecialRow
					.get(ff);
		}
		return super.getCellRenderer(row, ff);
	}
}
