/*
 * Shows the courses of an enrolment whose prerequisites are met, and lets the user enroll the
 * selected ones in a batch. The root grid refuses edit, insert and delete, so rows change only
 * through upisUpPred. That method loads each selected row into the wrapper fields, then
 * upisUpPredRedak inserts it into the enrolled-course table in its own transaction. For a repeat
 * enrolment it also calls srediPrethodniUpPred, and it queues a DELETE for the list row. After
 * every row has been tried, deleteUpPredIspunjenPredUvjet runs the queued deletes and refetches.
 * The success and failure counters and the delete queue are shared between these methods and are
 * reset at the start of each run.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.UpPredIspunjenPredUvjetWrapper;

import java.sql.SQLException;
import java.util.ArrayList;

public class UpPredIspunjenPredUvjetListaForm extends GridForm {

	protected UpPredIspunjenPredUvjetWrapper upPredIspunjenPredUvjet;
	/**
	 * Rows committed in the current run; shown in the closing message.
	 */
	private int kopUs;
	/**
	 * Rows whose insert or procedure failed and were rolled back in the current run.
	 */
	private int kopNeus;
	/**
	 * DELETE statements for rows whose enrolment committed. They run only after every selected row
	 * has been read, so the list does not change while the selection is being walked.
	 */
	private ArrayList<String> deleteSql = new ArrayList<String>();

	public UpPredIspunjenPredUvjetListaForm(FormFrame frame) {
		this(frame, null);
	}

	public UpPredIspunjenPredUvjetListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/upPredIspunjenPredUvjet/upGodSmjer/*|/upPredIspunjenPredUvjet/kompIzvPred/izvPred/pred/*|"
			+ "/upPredIspunjenPredUvjet/izbGrupa/*|/upPredIspunjenPredUvjet/kompIzvPred/izvPred/elUstNast");
		setWrapper(upPredIspunjenPredUvjet = new UpPredIspunjenPredUvjetWrapper(rwec));
		// oslPolaganja is sorted descending. With the codes "D", "P" and "N", that orders rows
		// within a semester as P, N, D.
		wrapper.setOrderBy(new WrapperField[]{
			upPredIspunjenPredUvjet.rbrElUstNastSlusa, 
			upPredIspunjenPredUvjet.oslPolaganja, 
			upPredIspunjenPredUvjet.sifIzbGrupa,
			upPredIspunjenPredUvjet.nacUpPred,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.nazPred
		}, new String[]{"ASC", "DESC", "ASC", "ASC", "ASC"});
		// Besides the base row, the joined course, group, status and enrolment columns are fetched
		// so the display-only fields have values.
		setFetchFields(new Object[]{
			upPredIspunjenPredUvjet,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.kratPred,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.nazPred,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.polazeSe,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.ulaziProsjek,
			upPredIspunjenPredUvjet.izbGrupa,
			upPredIspunjenPredUvjet.statUpPred,
			upPredIspunjenPredUvjet.upGodSmjer});
	}

	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4,
			this);
		addFormField(sifUpGodFF, upPredIspunjenPredUvjet.sifUpGod, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4,
			this);
		addFormField(sifVUFF, upPredIspunjenPredUvjet.sifVU, false, true);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave",
			"", 4, this);
		addFormField(sifSmjerFF, upPredIspunjenPredUvjet.sifSmjer, false, true);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, upPredIspunjenPredUvjet.sifPred, true, true);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, upPredIspunjenPredUvjet.rbrIzvedba, true, true);
		rbrIzvedbaFF.setUpdateEnabled(false);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta",
			"", 2, this);
		addFormField(rbrKompIzvPredFF, upPredIspunjenPredUvjet.rbrKompIzvPred, true,
			true);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 4,
			this);
		addFormField(kratPredFF, upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.kratPred,
			false, false);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12,
			this);
		addFormField(nazPredFF, upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.nazPred);

		FormField polazePredFF = new TextFormField("F.polazeSe", "Polaže predmet", "",
			2, this);
		addFormField(polazePredFF,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.polazeSe);

		FormField prosjekPredFF = new TextFormField("F.ulaziProsjek", "U prosjek", "", 2,
			this);
		addFormField(prosjekPredFF,
			upPredIspunjenPredUvjet.kompIzvPred.izvPred.pred.ulaziProsjek, false, false);

		String[] values = {"1", "2", "3", "4", "5"};
		String[] displayValues = {"Prvi put", "Ponovno zbog pada na ispitu pred povjerenstvom",
			"Ponovo zbog neispunjenja nastavnih obveza", "Ponovo na studentov zahtjev",
			"Ponovo zbog nepolaganja predmeta"};

		// Stored codes are "1" to "5", with "1" as the default. upisUpPredRedak treats every code
		// except "1" as a repeat enrolment.
		FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred",
			"Način upisa", "", 12, values, displayValues, "1", true, this);
		addFormField(nacUpPredFF, upPredIspunjenPredUvjet.nacUpPred, true, true);
		// The value is fixed by the list row and cannot be typed in any mode.
		nacUpPredFF.setInputEnabled(false);
		nacUpPredFF.setUpdateEnabled(false);

		FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar",
			"", 2, this);
		addFormField(rbrElUstNastSlusaFF, upPredIspunjenPredUvjet.rbrElUstNastSlusa, true,
			true);
		rbrElUstNastSlusaFF.setUpdateEnabled(false);

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred",
			"Status upisanog predmeta", "", 2, this);
		addFormField(sifStatUpPredFF, upPredIspunjenPredUvjet.sifStatUpPred, true, true);
		sifStatUpPredFF.setInputEnabled(false);
		sifStatUpPredFF.setUpdateEnabled(false);

		FormField statUpPredOpisStatUpPredFF = new TextFormField(
			"F.statUpPredOpisStatUpPred", "Opis statusa", "", 30, this);
		addFormField(statUpPredOpisStatUpPredFF,
			upPredIspunjenPredUvjet.statUpPred.opisStatUpPred);

		String[] valuesOP = {"D", "P", "N"};
		String[] displayValuesOP = {"Da", "Da-obavljen kroz drugi predmet", "Ne"};

		ComboBoxFormField oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.oslPolaganja", "Oslob.polaganja", "", 2, valuesOP, displayValuesOP, "N", false, this);
		addFormField(oslPolaganjaFF, upPredIspunjenPredUvjet.oslPolaganja, true, true);
		// Disabled for input only; update mode leaves it editable.
		oslPolaganjaFF.setInputEnabled(false);

		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4,
			this);
		addFormField(sifIzbGrupaFF, upPredIspunjenPredUvjet.sifIzbGrupa);

		FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa",
			"Naziv izborne grupe", "", 30, this);
		addFormField(izbGrupaNazIzbGrupaFF, upPredIspunjenPredUvjet.izbGrupa.nazIzbGrupa);

		FormField izbGrupaVrPravilaFF = new TextFormField("F.izbGrupaVrPravila",
			"Pravilo mora biti zadovoljeno u",
			"od semestara u kojima se grupa pojavljuje u nastavnom programu", 2, this);
		addFormField(izbGrupaVrPravilaFF, upPredIspunjenPredUvjet.izbGrupa.vrPravila, false,
			false);
	}

	protected boolean isActionPermittedRoot(String title) {
		// Root-level edit, insert and delete are refused for the list. Other titles go to the base
		// rules.
		if (title.equals("Izmijeni (F9)") || title.equals("Unesi (F8)")
			|| title.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedRoot(title);
	}

	/**
	 * Upisuje predmete iz odabranih redaka i briše ih iz liste.
	 */
	public void upisUpPred() {
		// Counters and the queue are reset so the closing message covers only this run.
		kopNeus = 0;
		kopUs = 0;
		deleteSql.clear();
		// Selected grid indices. With none selected, nothing is inserted or deleted, but the list
		// is still refetched and "0 / 0" is reported.
		int[] selected = getTablePanel().getSelectedRows();
		for (int i = 0; i < selected.length; ++i) {
			// Moves the cursor to the selected row and copies its values into the fields, so
			// upisUpPredRedak builds its SQL from that row.
			fetchAbsoluteCursorRow(selected[i]);
			cursorFieldsToInputFields();
			upisUpPredRedak();
		}
		deleteUpPredIspunjenPredUvjet();
		MessageDialog.information("Upis predmeta obavljen.\n\nUspješno    : " + kopUs + "\nNeuspješno  : " + kopNeus);
	}

	private void upisUpPredRedak() {
		frame.setWaitCursor();
		try {
			// Each row gets its own transaction, so a failure rolls back only that row and the
			// loop carries on.
			beginWork("KOP_GR_NAST_PRED");
			String upPredInsertTableName = "uUpPred";
			// The global PDS flag switches the insert to uUpPredZaPDS.
			if (Globals.isPDS) {
				upPredInsertTableName = "uUpPredZaPDS";
			}
			DbStatement.executeUpdateAndRelease("INSERT INTO " + upPredInsertTableName + " (sifUpGod, sifVU, sifSmjer, sifPred, "
				+ "rbrIzvedba, rbrKompIzvPred, nacUpPred, rbrElUstNastSlusa, sifStatUpPred, oslPolaganja, "
				+ "sifIzbGrupa, nacinUnosa, zaPraviloPrijenos) VALUES ("
				+ upPredIspunjenPredUvjet.sifUpGod.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.sifVU.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.sifSmjer.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.sifPred.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.rbrIzvedba.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.rbrKompIzvPred.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.nacUpPred.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.rbrElUstNastSlusa.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.sifStatUpPred.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.oslPolaganja.getQuotedFormatted() + ", "
				+ (upPredIspunjenPredUvjet.sifIzbGrupa.isNull() ? "''"
					: upPredIspunjenPredUvjet.sifIzbGrupa.getQuotedFormatted()) + ", "
				+ upPredIspunjenPredUvjet.nacinUnosa.getQuotedFormatted() + ", "
				+ upPredIspunjenPredUvjet.zaPraviloPrijenos.getQuotedFormatted() + "); ");

			// For codes "2" to "5", srediPrethodniUpPred receives enrolment, institution, element,
			// course, component and semester, after the insert and inside the same transaction.
			if (!upPredIspunjenPredUvjet.nacUpPred.getValue().equals("1")) {
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediPrethodniUpPred ("
					+ upPredIspunjenPredUvjet.sifUpGod.getQuotedFormatted() + ", "
					+ upPredIspunjenPredUvjet.sifVU.getQuotedFormatted() + ", "
					+ upPredIspunjenPredUvjet.sifSmjer.getQuotedFormatted() + ", "
					+ upPredIspunjenPredUvjet.sifPred.getQuotedFormatted() + ", "
					+ upPredIspunjenPredUvjet.rbrKompIzvPred.getQuotedFormatted() + ", "
					+ upPredIspunjenPredUvjet.rbrElUstNastSlusa.getQuotedFormatted() + ") ");
			}

			// The DELETE is only queued here. It is reached only if both statements above
			// succeeded, and it later runs outside this transaction, keyed on the same seven
			// columns as the row.
			deleteSql.add("DELETE FROM upPredIspunjenPredUvjet WHERE "
				+ "sifUpGod = " + upPredIspunjenPredUvjet.sifUpGod.getQuotedFormatted()
				+ "  AND sifVU = " + upPredIspunjenPredUvjet.sifVU.getQuotedFormatted()
				+ "  AND sifSmjer = " + upPredIspunjenPredUvjet.sifSmjer.getQuotedFormatted()
				+ "  AND sifPred = " + upPredIspunjenPredUvjet.sifPred.getQuotedFormatted()
				+ "  AND rbrIzvedba = " + upPredIspunjenPredUvjet.rbrIzvedba.getQuotedFormatted()
				+ "  AND rbrKompIzvPred = " + upPredIspunjenPredUvjet.rbrKompIzvPred.getQuotedFormatted()
				+ "  AND rbrElUstNastSlusa = " + upPredIspunjenPredUvjet.rbrElUstNastSlusa.getQuotedFormatted() + "; ");

			// The success counter is bumped only after the commit returns.
			commitWork();
			++kopUs;
		} catch (SQLException e) {
			// The wait cursor is restored before the error is shown.
			frame.setDefaultCursor();
			setMessage(e, true);
			try {
				// If the rollback also fails, that error is reported too, and the row still counts
				// as failed.
				rollbackWork();
			} catch (SQLException e1) {
				setMessage(e1);
			}
			++kopNeus;
		}
	}

	private void deleteUpPredIspunjenPredUvjet() {
		// Each DELETE runs on its own. A failing one is reported and the rest still run, so an
		// enrolled course can stay in the list.
		for (String sql : deleteSql) {
			try {
				DbStatement.executeUpdateAndRelease(sql);
			} catch (SQLException e1) {
				setMessage(e1);
			}
		}
		// The grid is reloaded so deleted rows disappear and the cursor reflects the database.
		refetch(true);
	}

}
