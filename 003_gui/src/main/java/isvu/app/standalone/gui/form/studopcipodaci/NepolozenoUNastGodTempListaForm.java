/*
 * Shows, in a grid that cannot be edited, the per-year rows of the temp table
 * _nepolozenoUNastGodTemp for the student loaded in the frame's "studOpciPodaci" form.
 * Construction binds a wrapper and form fields to that table's columns, then drops and recreates
 * the table. Each openMainCursor call looks up the student form and empties the table, recreating
 * it if the delete fails. It then fills the table by running the stored procedure
 * getNepolozenoUNastGod twice with that student's keys, and selects the rows. beforeUpdateGrid
 * locks the student form's wrapper, so openMainCursor must have run first: only that method sets
 * studOpciPodaci.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.NepolozenoUNastGodTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NepolozenoUNastGodTempListaForm extends GridForm {
	/**
	 * The wrapper that both the form fields and the main cursor read into; it is assigned once, in
	 * setDefaultWrapper.
	 */
	protected NepolozenoUNastGodTempWrapper nepolozenoUNastGodTemp;
	/**
	 * Stays null until the first openMainCursor call, which re-reads it from the frame on every
	 * call.
	 */
	protected StudOpciPodaciForm studOpciPodaci;
	public NepolozenoUNastGodTempListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The table is created only after the wrapper and fields exist, so each new form starts on
		// an empty table whatever an earlier instance left behind.
		initNepolozenoUNastGodTempTable();
		checkAreaTreeInit();
		disableCheckAreaNode("/nepolozenoUNastGodTemp");
	}
	public NepolozenoUNastGodTempListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initNepolozenoUNastGodTempTable();
		checkAreaTreeInit();
		disableCheckAreaNode("/nepolozenoUNastGodTemp");
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/nepolozenoUNastGodTemp");
		setWrapper(nepolozenoUNastGodTemp = new NepolozenoUNastGodTempWrapper(rwec));
		System.out.println(wrapper.getWrapperTree());
		nepolozenoUNastGodTemp.setDefaultOrderBy();
		// The whole wrapper is the single fetch target, so each row of "SELECT DISTINCT
		// _nepolozenoUNastGodTemp.*" is read into it, with columns in the order of the CREATE TEMP
		// TABLE statement.
		setFetchFields(new Object[] {nepolozenoUNastGodTemp});
		nepolozenoUNastGodTemp.setLongName("Nepoloženi predmeti u nastavnoj godini");
	}

	public void setDefaultFormFields() {
		FormField sifVuFF = new TextFormField(
			"F.sifVU",
			"Visoko učilište", "", 6, this		);
		addFormField(sifVuFF, nepolozenoUNastGodTemp.sifVU);


		FormField JMBAGFF = new TextFormField(
			"F.JMBAG",
			"JMBAG", "", 7, this		);
		addFormField(JMBAGFF, nepolozenoUNastGodTemp.JMBAG);


		// Stored codes and shown labels pair by index: "N" shows as "Ne", "1" as "Prvi", and so on
		// up to "9". "N" is the default.
		String[] values2 = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues2 = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		addFormField(
			ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Paralelan studij", "", 1, values2, displayValues2,	"N",	false,	this),				nepolozenoUNastGodTemp.paralelniStudij, false, true		);

		FormField nastGodinaFF = new TextFormField(
			"F.nastGodina",
			"Nastavna godina", "", 4, this);
		addFormField(nastGodinaFF, nepolozenoUNastGodTemp.nastGodina);
		nastGodinaFF.setUserDefinedReportLongName("Nastavna godina");

		FormField satiUNastGodFF = new TextFormField(
			"F.satiUNastGod",
			"Ukupno sati", "", 4, this);
		addFormField(satiUNastGodFF, nepolozenoUNastGodTemp.satiUNastGod);
		satiUNastGodFF.setUserDefinedReportLongName("Ukupno sati");

		FormField predUNastGodFF = new TextFormField(
			"F.predUNastGod",
			"Ukupno predmeta", "", 4, this);
		addFormField(predUNastGodFF, nepolozenoUNastGodTemp.predUNastGod);
		predUNastGodFF.setUserDefinedReportLongName("Ukupno predmeta");

		FormField ectsUNastGodFF = new TextFormField(
			"F.ectsUNastGod",
			"Ukupno ECTS", "", 4, this);
		addFormField(ectsUNastGodFF, nepolozenoUNastGodTemp.ectsUNastGod);
		ectsUNastGodFF.setUserDefinedReportLongName("Ukupno ECTS");

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");


		FormField zaPraviloPrijenosFF;
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		// GUI version 1 gets the D/N combo without icons. Any other version uses the overload with
		// icons, paired by index, so "D" gets the accept icon and "N" the error icon.
		if (GUIApplicationContext.getGuiVersion() == 1)
			zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos",
				"Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, "D", true, this);
		else
		zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos",
			"Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, new Icon[] {yesIcon, noIcon}, "D", true, false, this);
		addFormField(zaPraviloPrijenosFF, nepolozenoUNastGodTemp.zaPraviloPrijenos, true, false);

		// The value is still shown and reported, but it cannot be typed in.
		zaPraviloPrijenosFF.setInputEnabled(false);

		zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");

	}
	private void initNepolozenoUNastGodTempTable() {
		try {
			// The drop fails when the table does not exist yet, as on first use. That exception is
			// ignored so that the create below still runs.
			DbStatement.executeUpdateAndRelease("DROP TABLE _nepolozenoUNastGodTemp");
		} catch (SQLException e) {
			// tablica možda još ne postoji
		}
		try {
			DbStatement.executeUpdateAndRelease(
					"CREATE TEMP TABLE _nepolozenoUNastGodTemp ( "
					+ "  sifVU              INTEGER , "
					+ "JMBAG              CHAR(10) , "
					+ "paralelniStudij    CHAR(1) , "
					+ "nastGodina         SMALLINT , "
					+ "satiUNastGod       INTEGER , "
					+ "predUNastGod       INTEGER , "
					+ "ectsUNastGod       DECIMAL(5,1) , "
					+ "zaPraviloPrijenos     CHAR(1) "
					+ ") WITH NO LOG"
			);
		} catch (SQLException e) {
			// A failed create only produces a message. The later DELETE in openMainCursor then
			// fails too and calls this method again.
			setMessage(e);
		}
	}
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		studOpciPodaci = (StudOpciPodaciForm)frame.getForm("studOpciPodaci");
		StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper)studOpciPodaci.getWrapper();
		// Ako privremena tablica ne postoji, kreira se ponovno
		try {
			// Clears rows left from the previously shown student. If the delete fails, for example
			// because the table is missing, the table is recreated.
			DbStatement.executeUpdateAndRelease(
			"DELETE FROM _nepolozenoUNastGodTemp"
			);
		} catch (SQLException e) {
			initNepolozenoUNastGodTempTable();
		}

		try {
		// Both calls share one try block, so if the 'D' call throws, the 'N' call is skipped. The
		// error is shown, and the cursor below still opens on whatever rows the table holds.
		DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE getNepolozenoUNastGod ("
                +studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted()       +" ,"
				+studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted()	           +" ,"
                +studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() 	   +" , 'D');"
		);
			DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE getNepolozenoUNastGod ("
                +studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted()       +" ,"
				+studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted()	           +" ,"
                +studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() 	   +" , 'N');"
			);
		} catch (SQLException e) {
			setMessage(e);
		}

		// DISTINCT collapses identical rows that the two procedure calls may both insert. The
		// result is ordered by nastGodina.
		dbcursor.openAndRelease(
			"SELECT DISTINCT "
			+"_nepolozenoUNastGodTemp.* "
			+"FROM _nepolozenoUNastGodTemp "
			+"ORDER BY _nepolozenoUNastGodTemp.nastGodina",
			inputWrapperFields
		);
	}
	protected boolean beforeUpdateGrid() {
		disableCheckAreaNode("/nepolozenoUNastGodTemp");
		StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper)studOpciPodaci.getWrapper();
		try {
			// If the lock fails, the update is cancelled, the error is shown and false tells the
			// caller not to proceed.
			studOpciPodaciWrapper.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		return true;
	}
	protected boolean isActionPermittedMD(String action) {
		// These three action labels are refused outright; every other action falls through to
		// GridForm's rule.
		if (action.equals("Unesi (F8)")
		||	action.equals("Izmijeni (F9)")
		||	action.equals("Obriši (F3)")
		) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}
}
