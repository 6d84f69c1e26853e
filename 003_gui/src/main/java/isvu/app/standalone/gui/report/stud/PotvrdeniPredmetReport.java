/*
 * Builds a printable list of students whose chosen subjects are confirmed (flag 'D') for one
 * institution unit, study direction and academic year, grouped by subject. The constructor runs
 * the query, binds its six result columns to the static fields, defines the footer and adds a
 * group block keyed on the subject name. prirediReport sets the header, walks the cursor row by
 * row through outputToReport and finishes the report. Each new subject prints a title block and
 * resets the running number, and onEveryRow prints one numbered student line from the current
 * field values.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudIzborPredWrapper;

import java.awt.Font;
import java.sql.SQLException;

public class PotvrdeniPredmetReport extends IsvuFreeReport {

	/**
	 * Static, so every instance of the report shares these fields; the cursor fills them on each
	 * fetch, and both the group block and onEveryRow read them.
	 */
	private static CharField JMBAG = new CharField();
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	private static IntegerField sifPred = new IntegerField();
	private static CharField nazPred = new CharField();
	/**
	 * Copied from the constructor argument so the group header can print the year range.
	 */
	private static int akGodina = 0;
	private static DateField datum = new DateField();
	/**
	 * Running number within the current subject: reset in beforeGroup and pre-incremented in
	 * onEveryRow, so the first student of each subject is 1.
	 */
	private static int counter = 0;

	private final Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);
	private final Font helveticaPlain_12 = new Font("Helvetica", Font.PLAIN, 12);
	private final Font helveticaBold_13 = new Font("Helvetica", Font.BOLD, 13);
	@SuppressWarnings("unused")
	private final Font helveticaBold_14 = new Font("Helvetica", Font.BOLD, 14);
	@SuppressWarnings("unused")
	private final Font helveticaPlain_14 = new Font("Helvetica", Font.PLAIN, 14);
	private final Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	@SuppressWarnings("unused")
	private final Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	@SuppressWarnings("unused")
	private final Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
	@SuppressWarnings("unused")
	private final Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
	@SuppressWarnings("unused")
	private final Font helveticaBold_8 = new Font("Helvetica", Font.BOLD, 8);
	@SuppressWarnings("unused")
	private final Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);
	@SuppressWarnings("unused")
	private final Font courierPlain = new Font("Helvetica", Font.PLAIN, 10);
	@SuppressWarnings("unused")
	private final Font courierBold = new Font("Helvetica", Font.BOLD, 10);
	@SuppressWarnings("unused")
	private final Font helveticaPlain = new Font("Helvetica", Font.PLAIN, 8);
	@SuppressWarnings("unused")
	private final Font helveticaBold = new Font("Helvetica", Font.BOLD, 8);

	@SuppressWarnings("unused")
	private String nazivFakulteta;

	@SuppressWarnings("unused")
	private BasicFrame parentFrame;

	private DbCursor dbc = new DbCursor();

	public PotvrdeniPredmetReport(int sifVU, int sifSmjer, int akGodina) {
		super("Popis studenata prema odabranim predmetima");

		DiplStudIzborPredWrapper diplStudIzborPredWrapper = new DiplStudIzborPredWrapper();

		PotvrdeniPredmetReport.akGodina = akGodina;
		// The order must match the SELECT column order: subject code, subject name, JMBAG, first
		// name, surname, assignment date.
		WrapperField[] wfields = new WrapperField[] { sifPred, nazPred, JMBAG,
				imeStud, prezStud, datum };
		try {
			// Rows are sorted by subject name and then JMBAG, so each subject's students arrive
			// together in JMBAG order; the group block keyed on the subject name depends on this.
			// The numeric filters are concatenated directly into the SQL text.
			dbc.openAndRelease("SELECT vPred.sifPred, vPred.nazPred, stud.jmbag, stud.imeStud, stud.prezStud, "
					+ "diplStudIzborPred.datdodjelaPred "
					+ " FROM "+ diplStudIzborPredWrapper.getTableSelectName() + " diplStudIzborPred, vPred, stud "
					+ " WHERE vPred.sifPred = diplStudIzborPred.sifPred "
					+ "   AND stud.jmbag = diplStudIzborPred.jmbag "
					+ "   AND diplStudIzborPred.predVazi = 'D'"
					+ "   AND diplStudIzborPred.akGodina = " + akGodina
					+ "   AND diplStudIzborPred.sifSmjer = " + sifSmjer
					+ "   AND diplStudIzborPred.sifVU = " + sifVU
					+ "  ORDER BY vPred.nazPred, stud.jmbag ", wfields);
		} catch (Exception e) {
		}

		nazivFakulteta = Globals.temUstanova.nazOrgJed.getString() + " "
				+ Globals.temUstanova.mjesto.nazMjesto.getString();

		definirajFooter();
		// Grouping is on nazPred only, so a group break happens whenever the subject name differs
		// from the previous row's.
		addGroup(new PredBlock());
	}

	/**
	 * When prirediReport calls this, the arguments are the static fields themselves, so the
	 * assignments keep the same objects. The values are then passed on as parameters, and the row
	 * is handed to the base class's row processing.
	 */
	public void outputToReport(IntegerField sifPred, CharField nazPred,
			CharField JMBAG, CharField imeStud, CharField prezStud,
			DateField datum) throws SQLException {
		PotvrdeniPredmetReport.sifPred = sifPred;
		PotvrdeniPredmetReport.nazPred = nazPred;
		PotvrdeniPredmetReport.JMBAG = JMBAG;
		PotvrdeniPredmetReport.imeStud = imeStud;
		PotvrdeniPredmetReport.prezStud = prezStud;
		PotvrdeniPredmetReport.datum = datum;

		passInputValuesToParameters(sifPred, PotvrdeniPredmetReport.sifPred);
		passInputValuesToParameters(nazPred, PotvrdeniPredmetReport.nazPred);
		passInputValuesToParameters(JMBAG, PotvrdeniPredmetReport.JMBAG);
		passInputValuesToParameters(imeStud, PotvrdeniPredmetReport.imeStud);
		passInputValuesToParameters(prezStud, PotvrdeniPredmetReport.prezStud);
		passInputValuesToParameters(datum, PotvrdeniPredmetReport.datum);
		super.procesRow();
	}

	private class PredBlock extends ReportGroupBlock {
		public void initGroupBlock() {
			add(PotvrdeniPredmetReport.nazPred);
		}

		public void beforeGroup() throws SQLException {
			// For academic year n this gives "n./(n+1)."; for example, 10 yields "10./11.".
			String strAkGod = akGodina + "./" + (akGodina + 1) + ".";

			// Restarting the count here numbers the students from 1 again under each subject.
			PotvrdeniPredmetReport.counter = 0;

			PotvrdeniPredmetReport.this.needLines(5);
			PotvrdeniPredmetReport.this.println();
			PotvrdeniPredmetReport.this.println();
			PotvrdeniPredmetReport.this.println();

			PotvrdeniPredmetReport.this.setFont(helveticaPlain_12);
			PotvrdeniPredmetReport.this.printcol(1, "Akademska godina: ", 16, 1);
			PotvrdeniPredmetReport.this.setFont(helveticaBold_13);
			PotvrdeniPredmetReport.this.printcol(17, strAkGod, 60, 1);
			PotvrdeniPredmetReport.this.println();
			PotvrdeniPredmetReport.this.setFont(helveticaPlain_12);
			PotvrdeniPredmetReport.this.printcol(1, "Predmet : ", 16, 4);
			PotvrdeniPredmetReport.this.setFont(helveticaBold_13);
			// The subject code is trimmed so it sits tightly inside the parentheses after the
			// name, as in "name ( code )".
			PotvrdeniPredmetReport.this.printcol(17, PotvrdeniPredmetReport.nazPred.getFormatted() + " ( "
					+ PotvrdeniPredmetReport.sifPred.getFormatted().trim()
					+ " )", 120, 1);
			PotvrdeniPredmetReport.this.println();
			PotvrdeniPredmetReport.this.println();

			PotvrdeniPredmetReport.this.setFont(helveticaPlain_12);
			PotvrdeniPredmetReport.this.printcol(1, "Rbr.", 4, 1);
			PotvrdeniPredmetReport.this.printcol(4, "JMBAG", 10, 2);
			PotvrdeniPredmetReport.this.printcol(14, "   ", 3, 4);
			PotvrdeniPredmetReport.this.printcol(18, "Prezime", 20, 1);
			PotvrdeniPredmetReport.this.printcol(38, "Ime", 20, 1);
			PotvrdeniPredmetReport.this.printcol(60, "Datum dodjele", 20, 1);
			PotvrdeniPredmetReport.this.setFont(helveticaBold_12);
			PotvrdeniPredmetReport.this.println();
			PotvrdeniPredmetReport.this.println(0.05, 4097);
		}

		public void afterGroup() throws SQLException {
		}

	}

	public void onEveryRow() throws SQLException {
		setFont(helveticaPlain_12);
		// Because of the pre-increment, the first row after a group header prints "1. ", the next
		// "2. ", and so on.
		printcol(1, String.valueOf(++counter) + ". ", 4, 4);
		printcol(4, JMBAG, 13, 2);
		printcol(18, prezStud, 20, 1);
		printcol(38, imeStud, 20, 1);
		printcol(60, datum, 20, 1);
		println();
	}

	public void beforeFirstRow() throws SQLException {
	}

	/**
	 * The font and alignment are set while footer printing is on, so they are in effect when the
	 * footer text between the two setFooterPrinting calls is added.
	 */
	private void definirajFooter() {
		setFooterPrinting(true);
		setFont(helveticaPlain_10);
		setCurrentAlignment(4);
		addFooterText("Stranica {P}/{N}");
		setFooterPrinting(false);
	}


	public boolean prirediReport() throws SQLException {
		String naslov = "Popis studenata koji imaju potvrđene predmete";
		new IsvuHeader().setIsvuHeader(this, naslov);

		// Each fetch overwrites the bound static fields with the next row before they are passed
		// on. The header is set before the first row is processed, and finishReport runs only
		// after the cursor has no more rows.
		while (dbc.fetchNext()) {
			outputToReport(sifPred, nazPred, JMBAG, imeStud, prezStud, datum);
		}
		finishReport();
		return true;
	}
  
}
