/*
 * Prints an A4 portrait report of realized teaching load, one subject per page, using stored
 * procedures for the numbers. The constructor sets the title, paper, header, footer and a cache of
 * teaching-kind names. The caller then passes each subject row to outputToReport, which stores the
 * row's fields in static fields and hands the row to the base report. Before the first row, a
 * study programme block (tipIzvjestaja 1) or an organisational unit block (tipIzvjestaja 2) is
 * printed. Each row then prints the subject data, planned load, student attendance, and realized
 * load for the subject and for each teacher.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.db.wrapper.basic.VrNastAkGodVUWrapper;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Report over subjects; the shown overrides beforeFirstRow, onEveryRow and afterLastRow are where
 * its output is produced.
 */
public class RealiziranaNastavaPredmetRSReport extends IsvuFreeReport {

	/**
	 * Report title; when a period start is set, the constructor appends the period to it before
	 * the header is built.
	 */
	private static String naslov;
	/**
	 * Period bounds are passed quoted to every realized-load and attendance procedure, so both
	 * must be set before any row prints.
	 */
	private static DateField datumPeriodOd;
	private static DateField datumPeriodDo;

	/**
	 * 1 selects the study-programme block before the first row, 2 selects the organisational-unit
	 * block and also drops the per-subject unit and head lines; other values print neither block.
	 */
	private static int tipIzvjestaja;

	/**
	 * Read only by the study-programme block, so it matters only when tipIzvjestaja is 1.
	 */
	private static NasProgSmjerWrapper smjerWrapper;

	/**
	 * Read only by the organisational-unit block, so it matters only when tipIzvjestaja is 2.
	 */
	private static IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedGlavaWrapper;

	// predmeti
	private static IntegerField sifVU;
	/**
	 * The row fields below are static and refilled by outputToReport for each subject; every query
	 * in the class builds its arguments from them.
	 */
	private static IntegerField sifPred;
	private static SmallintField rbrIzvedba;
	private static SmallintField rbrKompIzvPred;
	private static CharField nazPred;
	private static CharField kratPred;
	private static IntegerField sifNajuzaOrgJed;
	/**
	 * akGodina and akGodina2 are printed as "akGodina./akGodina2." and only akGodina goes into the
	 * queries.
	 */
	private static SmallintField akGodina;
	private static SmallintField akGodina2;

	/**
	 * Value 1 prints as the winter semester, any other value as summer; it is also passed to every
	 * procedure.
	 */
	private static SmallintField rbrElUstNast;

	/**
	 * Counts the rows printed so far; reset in beforeFirstRow and used to start every subject
	 * after the first on a new page.
	 */
	private static int counter = 0;

	/**
	 * Shared lookup from teaching-kind code to name, filled once in the constructor.
	 */
	private static VrstaNastaveList vrstaNastaveList;

	// fontovi
	private Font sanserifBold_12 = new Font("Sanserif", Font.BOLD, 12);
	/**
	 * Fonts of sizes 12, 10 and 9; bold 12 is used for section titles, 9 for the realized-load
	 * tables.
	 */
	private Font sanserifBold_10 = new Font("Sanserif", Font.BOLD, 10);
	private Font sanserifPlain_10 = new Font("Sanserif", Font.PLAIN, 10);
	private Font sanserifItalic_10 = new Font("Sanserif", Font.ITALIC, 10);
	private Font sanserifBold_9 = new Font("Sanserif", Font.BOLD, 9);
	private Font sanserifPlain_9 = new Font("Sanserif", Font.PLAIN, 9);
	private Font sanserifItalic_9 = new Font("Sanserif", Font.ITALIC, 9);

	/**
	 * Stores the arguments in static fields, so a second report built in the same run overwrites
	 * the values seen by the first.
	 */
	public RealiziranaNastavaPredmetRSReport(String naslov, DateField datumPeriodOd, DateField datumPeriodDo,
			int tipIzvjestaja, NasProgSmjerWrapper smjer,
			IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJed) {

		super(naslov);

		this.naslov = naslov;
		this.datumPeriodOd = datumPeriodOd;
		this.datumPeriodDo = datumPeriodDo;

		this.tipIzvjestaja = tipIzvjestaja;

		this.smjerWrapper = smjer;

		this.najuzaOrgJedGlavaWrapper = najuzaOrgJed;

		// Paper and margins are set before the header and footer are defined.
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new Margin(0.5, 0.5, 0.5, 0.5));

		// Only the start date is tested; with a start date, a title such as "X" becomes "X (start
		// - end)" with both dates formatted.
		if (!datumPeriodOd.isNull()) {
			this.naslov += " (" + datumPeriodOd.getFormatted() + " - " + datumPeriodDo.getFormatted() + ")";
		}

		// The header uses naslov, so it must come after the period is appended.
		definirajHeader();
		definirajFooter();

		// Loading the teaching kinds here runs one query per report, not per row.
		vrstaNastaveList = new VrstaNastaveList();
	}

	/**
	 * Entry point for each subject row: the caller must call it once per row after construction,
	 * and all later printing reads these stored fields.
	 */
	public void outputToReport(IntegerField sifVU, IntegerField sifPred, SmallintField rbrIzvedba,
			SmallintField rbrKompIzvPred, CharField nazPred, CharField kratPred, IntegerField sifNajuzaOrgJed,
			SmallintField akGodina, SmallintField akGodina2, SmallintField rbrElUstNast) throws SQLException {

		this.sifVU = sifVU;
		this.sifPred = sifPred;
		this.rbrIzvedba = rbrIzvedba;
		this.rbrKompIzvPred = rbrKompIzvPred;
		this.nazPred = nazPred;
		this.kratPred = kratPred;
		this.sifNajuzaOrgJed = sifNajuzaOrgJed;
		this.akGodina = akGodina;
		this.akGodina2 = akGodina2;
		this.rbrElUstNast = rbrElUstNast;

		// The base report's row handling takes over from here with the fields now set.
		super.procesRow();
	}

	/**
	 * Runs before any subject is printed; resetting counter here keeps the first subject on the
	 * current page.
	 */
	@Override
	public void beforeFirstRow() throws SQLException {
		counter = 0;

		// The two tests are separate, so a value other than 1 or 2 prints no introductory block.
		if (tipIzvjestaja == 1) {
			ispisiOpciPodaciSmjer(0.0, 2.0, 3.5);
		}

		if (tipIzvjestaja == 2) {
			ispisiOpciPodaciNajuzaOrgJed(0.0, 2.0);
		}
	}

	/**
	 * Prints unit name, parent unit name and the unit's head(s), each value at column startCol2,
	 * followed by two blank lines.
	 */
	private void ispisiOpciPodaciNajuzaOrgJed(double indent, double startCol2) throws SQLException {

		// naslov - opci podaci
		setCurrentIndent(indent);
		setFont(sanserifBold_12);
		print("Ustrojstvena jedinica: ");
		printpos(startCol2);
		// ispisiNazivOrgJed ends the line itself, so each print/printpos pair here forms one line.
		ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed);
		setFont(sanserifPlain_10);

		print("Nadređena ustr. jedinica: ");
		printpos(startCol2);
		// The parent code comes from the nested unit record of the same wrapper.
		ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.najuzaOrgJed.sifNadOrgJed);

		// voditelj naj. ustr. jedinice
		ispisiVoditeljNajuzaOrgJed(startCol2);

		println();
		println();
	}

	/**
	 * Prints the programme name and type, code, abbreviation, study kind and level, delivery mode,
	 * parallel enrolment flag, semester and academic year in two columns at startCol2 - 0.2 and
	 * startCol3.
	 */
	private void ispisiOpciPodaciSmjer(double indent, double startCol2, double startCol3) throws SQLException {

		// naslov - opci podaci
		setCurrentIndent(indent);
		setFont(sanserifBold_12);
		// The programme type name becomes the label, e.g. "<type name>: " followed by the
		// programme name at column 1.8 for startCol2 = 2.0.
		print(smjerWrapper.smjer.tipSmjer.nazTipSmjer.getFormatted().trim() + ": ");
		printpos(startCol2 - 0.2, smjerWrapper.smjer.nazSmjer.getFormatted().trim());
		println();

		setFont(sanserifPlain_10);
		print("Šifra: " + smjerWrapper.sifSmjer.getFormatted().trim());
		printpos(startCol2 - 0.2, "Kratica: " + smjerWrapper.smjer.kratSmjer.getFormatted().trim());
		println();
		println();

		// opci podaci
		print("Vrsta studija: " + smjerWrapper.smjer.razStudij.vrStudij.nazVrStudij.getFormatted().trim());
		printpos(startCol3, "Razina studija: " + smjerWrapper.smjer.razStudij.nazRazStudij.getFormatted().trim());
		println();

		String nacinIzvedbe = "";
		// Maps the one-letter delivery code to a word; a code other than I, R, Z or C leaves the
		// label empty.
		switch (smjerWrapper.smjer.nacinIzvedbe.getString()) {
		case "I":
			nacinIzvedbe = "izvanredni";
			break;
		case "R":
			nacinIzvedbe = "redovni";
			break;
		case "Z":
			nacinIzvedbe = "razlikovni";
			break;
		case "C":
			nacinIzvedbe = "cjeloživotno učenje";
			break;
		}

		String dvopredmetni = "";
		// Only the value 2 prints "da"; any other value, including 1 or 0, prints "ne".
		if (smjerWrapper.smjer.upisParalelnogESS.getIntValue() == 2) {
			dvopredmetni = "da";
		} else {
			dvopredmetni = "ne";
		}

		print("Način izvedbe: " + nacinIzvedbe);
		printpos(startCol3, "Upisuje se paralelno s drugim elementom: " + dvopredmetni);
		println();

		// Academic year prints as "akGodina./akGodina2.", both trimmed.
		print("Semestar: " + smjerWrapper.rbrElUstNastUpis.getFormatted().trim());
		printpos(startCol3, "Akademska godina: " + smjerWrapper.akGodina.getFormatted().trim() + "./"
				+ smjerWrapper.akGodina2.getFormatted().trim() + ".");
		println();

		println();
		println();
	}

	/**
	 * Prints one subject: general data with planned load, then attendance, then the two
	 * realized-load tables.
	 */
	@Override
	public void onEveryRow() throws SQLException {
		counter++;
		// With counter 1 the first subject continues below the introductory block; from 2 on each
		// subject starts a new page.
		if (counter > 1) {
			skipToTopOfPage();
		}

		// Column stops 0.0, 2.0, 3.5 and 5.0 are inches-like offsets shared by the printing
		// methods below.
		ispisOpciPodaciPredmet(0.0, 2.0, 3.5, 5.0);

		ispisPrisustvoStudenata(3.0, 4.5);

		// The realized-load tables use their own stops; the slash and value columns inside each
		// table are derived from these.
		ispisRealiziranaNastava(0.0, 2.2, 3.25, 4.6, 5.8);

	}

	/**
	 * Prints subject name, code, abbreviation, optional unit and head, semester, year, delivery
	 * and component, then the planned-load table between two rule lines.
	 */
	public void ispisOpciPodaciPredmet(double indent, double startCol2, double startCol3, double startCol4)
			throws SQLException {

		// naslov - opci podaci
		setCurrentIndent(indent);
		setFont(sanserifBold_12);
		print("Predmet: ");
		// With startCol2 = 2.0 the name and the abbreviation both start at 1.0.
		printpos(startCol2 - 1.0);
		println(nazPred.getFormatted().trim());

		setFont(sanserifPlain_10);
		print("Šifra: " + sifPred.getFormatted().trim());
		printpos(startCol2 - 1.0);
		// A null abbreviation prints as "--".
		println("Kratica: " + (!kratPred.isNull() ? kratPred.getFormatted().trim() : "--"));
		println();

		// In the unit report the unit is already shown before the first row, so it is repeated per
		// subject only for other report types.
		if (tipIzvjestaja != 2) {
			// za smjer
			// dohvat podataka - ustrojstvena jedinica i voditelj
			print("Najuža ustr. jedinica predmeta: ");
			printpos(startCol2);
			ispisiNazivOrgJed(sifNajuzaOrgJed);

			// voditelj najuze ustr. jedinice
			ispisiVoditeljNajuzaOrgJed(startCol2);
			println();
		}

		// Any value other than 1 prints "ljetni".
		print("Semestar: " + (rbrElUstNast.getIntValue() == 1 ? "zimski" : "ljetni"));
		printpos(startCol2);
		println("Akademska godina: " + akGodina.getString() + "./" + akGodina2.getString() + ".");

		print("Izvedba: " + rbrIzvedba.getFormatted().trim());
		printpos(startCol2);
		println("Komponenta: " + rbrKompIzvPred.getFormatted().trim());

		println(0.05, 4097);

		// Header stops with startCol2 = 2.0, startCol3 = 3.5 and startCol4 = 5.0: load at 3.3,
		// weight at 4.5, group count at 5.6, and the second header line at 4.2.
		setFont(sanserifBold_10);
		print("Vrsta nastave");
		printpos(startCol2 + 1.3);

		print("Opterećenje");
		printpos(startCol3 + 1.0);

		print("Ponder");
		printpos(startCol4 + 0.6);
		println("Broj nastavnih grupa");

		printpos(startCol3 + 0.7);
		println("orig./repet. nastava");
		setFont(sanserifPlain_10);
		// Data columns are shifted from the header: for the call above they start at 0.1, 3.6, 4.8
		// and 6.3.
		ispisiOpterecenje(indent + 0.1, startCol2 + 1.6, startCol3 + 1.3, startCol4 + 1.3);

		println(0.05, 4097);
		println();
	}

	/**
	 * Prints the two-line heading of a realized-load table; tablica 1 labels the first column with
	 * teaching kind, any other value with teacher.
	 */
	public void ispisLabelaTablicaVrNast(int tablica, double startCol2, double startCol3, double startCol4,
			double startCol5) {

		setFont(sanserifBold_9);
		println();
		println(0.05, 4097);

		if (tablica == 1) {
			print("Vrsta nastave");
		} else {
			print("Nastavnik (oznaka), rbr. nositelja");
		}

		// With startCol2 = 2.2 and startCol4 = 4.6, "Sati" starts at 3.35 and "Radni sati" at 5.7,
		// each spanning two value columns below.
		printpos(startCol2 + 1.15);
		print("Sati");
		printpos(startCol4 + 1.1);
		print("Radni sati");
		println();

		// Sub-labels for semester and period: at 2.55 and 3.65 for hours, at 4.95 and 6.2 for
		// working hours, using stops 2.2, 3.25, 4.6, 5.8.
		printpos(startCol2 + 0.35);
		print("-u semestru");
		printpos(startCol3 + 0.4);
		print("-u periodu");

		printpos(startCol4 + 0.35);
		print("-u semestru");
		printpos(startCol5 + 0.4);
		print("-u periodu");
		println();
	}

	/**
	 * Prints the subject table and then the per-teacher table, each with its title and heading;
	 * all figures are shown as original/repetitive pairs.
	 */
	public void ispisRealiziranaNastava(double indent, double startCol2, double startCol3, double startCol4,
			double startCol5) throws SQLException {

		/*
		 * ispis podataka o realiziranoj nastavi: - za predmet - u semestru i u
		 * periodu (vremenskom intervalu odabranom u GUI-u) - za nastavnike -
		 * u istom formatu
		 */

		setCurrentIndent(indent);

		// 1. dio - predmet

		// labela za tablicu
		setFont(sanserifBold_12);
		println();
		println("Realizirano opterećenje predmeta (originalna/repetitivna nastava)");
		ispisLabelaTablicaVrNast(1, startCol2, startCol3, startCol4, startCol5);

		// podaci za tablicu - predmet
		println(0.05, 4097);
		// Rows are indented 0.05 beyond the table title.
		ispisiRealiziranoOpterecenjeZaPredmet(indent + 0.05, startCol2, startCol3, startCol4, startCol5);
		println(0.05, 4097);
		println();

		// 2. dio - nastavnici

		// labela za tablicu
		setFont(sanserifBold_12);
		println();

		println("Realizirano opterećenje nastavnika (originalna/repetitivna nastava)");
		// Heading variant 2 labels the first column with teacher name and holder order.
		ispisLabelaTablicaVrNast(2, startCol2, startCol3, startCol4, startCol5);

		// podaci za tablicu - nastavnici
		ispisiRealiziranoOpterecenjeNastavnika(indent, startCol2, startCol3, startCol4, startCol5);

		println(0.1, 4097);
		setFont(sanserifPlain_10);
		println();
	}

	/**
	 * Runs one procedure for the subject and prints one line per returned row; a row with a null
	 * teaching-kind code is printed as the bold total line.
	 */
	private void ispisiRealiziranoOpterecenjeZaPredmet(double indent, double startCol2, double startCol3,
			double startCol4, double startCol5) throws SQLException {

		DbCursor realiziranoOptPredmet = new DbCursor();

		// polja za retke u tablici
		CharField oznVrNast = new CharField();
		DecimalField realSatiSem = new DecimalField();
		DecimalField realOrigSatiSem = new DecimalField();
		DecimalField realRepetSatiSem = new DecimalField();
		DecimalField realRadniSatiSem = new DecimalField();
		DecimalField realOrigRadniSatiSem = new DecimalField();
		DecimalField realRepetRadniSatiSem = new DecimalField();
		DecimalField realSatiPeriod = new DecimalField();
		DecimalField realOrigSatiPeriod = new DecimalField();
		DecimalField realRepetSatiPeriod = new DecimalField();
		DecimalField ponderOrigNast = new DecimalField();
		DecimalField ponderRepetNast = new DecimalField();
		DecimalField realRadniSatiPeriod = new DecimalField();
		DecimalField realOrigRadniSatiPeriod = new DecimalField();
		DecimalField realRepetRadniSatiPeriod = new DecimalField();

		// kolone u tablici
		double startCol2a = startCol2;
		// With startCol2 = 2.2: original value at 2.2, repetitive value at 2.72, slash at 2.94;
		// the other three groups follow the same pattern.
		double startCol2b = startCol2 + 0.74;
		double startCol2c = startCol2 + 0.52;
		double startCol3a = startCol3;
		double startCol3b = startCol3 + 0.74;
		double startCol3c = startCol3 + 0.55;
		double startCol4a = startCol4;
		double startCol4b = startCol4 + 0.74;
		double startCol4c = startCol4 + 0.60;
		double startCol5a = startCol5;
		double startCol5b = startCol5 + 0.74;
		double startCol5c = startCol5 + 0.60;

		// formati
		realOrigSatiSem.setFormat("####0.00");
		// Pattern with two decimal places, applied only to the original and repetitive fields that
		// are printed.
		realRepetSatiSem.setFormat("####0.00");
		realOrigRadniSatiSem.setFormat("####0.00");
		realRepetRadniSatiSem.setFormat("####0.00");
		realOrigSatiPeriod.setFormat("####0.00");
		realRepetSatiPeriod.setFormat("####0.00");
		realOrigRadniSatiPeriod.setFormat("####0.00");
		realRepetRadniSatiPeriod.setFormat("####0.00");

		// upit za sate, repet. sate, ukupno sati
		String upit = "EXECUTE PROCEDURE getRealiziranoOpterecenjePredmetRS (" + sifPred.getString() + ", "
				+ rbrIzvedba.getString() + " , " + rbrKompIzvPred.getString() + ", " + sifVU.getString() + ", "
				+ akGodina.getString() + ", " + rbrElUstNast.getString() + ", 'S', "
				+ datumPeriodOd.getQuotedFormattedForInsert() + " , " + datumPeriodDo.getQuotedFormattedForInsert()
				+ ")";

		// The field array order must match the procedure's column order exactly, because fields
		// are bound by position; several bound fields are fetched but not printed.
		realiziranoOptPredmet.openAndRelease(upit,
				new WrapperField[] { oznVrNast, realSatiSem, realOrigSatiSem, realRepetSatiSem, realSatiPeriod,
						realOrigSatiPeriod, realRepetSatiPeriod, ponderOrigNast, ponderRepetNast, realRadniSatiSem,
						realOrigRadniSatiSem, realRepetRadniSatiSem, realRadniSatiPeriod, realOrigRadniSatiPeriod,
						realRepetRadniSatiPeriod });

		// for each row from the cursor
		while (realiziranoOptPredmet.fetchNext()) {

			// A null code marks the total row, printed in bold as "Ukupno".
			if (oznVrNast.isNull()) {
				setFont(sanserifBold_9);
				printpos(indent, "Ukupno");
			} else {
				setFont(sanserifPlain_9);
				// Long teaching-kind names wrap between the indent and 2.5 beyond it, and the line
				// is left open for the figures.
				printWrappedNoLastNL(vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " ("
						+ oznVrNast.getString() + ")", indent, indent + 2.5);
			}

			// / izmedju originalne i repetitivne nastave
			printpos(startCol2b, "/");
			printpos(startCol3b, "/");
			printpos(startCol4b, "/");
			printpos(startCol5b, "/");

			// sati u semestru
			printpos(startCol2a, realOrigSatiSem.getFormatted(), 0.7, 4);
			// Each value is printed at its own stop, so the slash columns must stay between the
			// paired stops.
			printpos(startCol2c, realRepetSatiSem.getFormatted(), 0.7, 4);

			// sati u periodu
			printpos(startCol3a, realOrigSatiPeriod.getFormatted(), 0.7, 4);
			printpos(startCol3c, realRepetSatiPeriod.getFormatted(), 0.7, 4);

			// Radni sati - semestar
			printpos(startCol4a, realOrigRadniSatiSem.getFormatted(), 0.7, 4);
			printpos(startCol4c, realRepetRadniSatiSem.getFormatted(), 0.7, 4);

			// Radni sati - period
			printpos(startCol5a, realOrigRadniSatiPeriod.getFormatted(), 0.7, 4);
			printpos(startCol5c, realRepetRadniSatiPeriod.getFormatted(), 0.7, 4);

			println();

		}

	}

	/**
	 * Fetches all teachers of the subject, then for each one runs a second procedure and prints
	 * the teacher's name line followed by one line per teaching kind.
	 */
	private void ispisiRealiziranoOpterecenjeNastavnika(double indent, double startCol2, double startCol3,
			double startCol4, double startCol5) throws SQLException {

		DbCursor nastavnici = new DbCursor();
		CharField nastavnik = new CharField();
		CharField oznNastavnik = new CharField();
		SmallintField jeIzvodjac = new SmallintField();

		// polja za retke u tablici
		DbCursor realiziranoOpt = new DbCursor();
		CharField oznVrNast = new CharField();
		DecimalField realOrigSatiSem = new DecimalField();
		DecimalField realRepetSatiSem = new DecimalField();
		DecimalField realOrigRadniSatiSem = new DecimalField();
		DecimalField realRepetRadniSatiSem = new DecimalField();
		DecimalField realOrigSatiPeriod = new DecimalField();
		DecimalField realRepetSatiPeriod = new DecimalField();
		DecimalField realOrigRadniSatiPeriod = new DecimalField();
		DecimalField realRepetRadniSatiPeriod = new DecimalField();

		// kolone u tablici
		double startCol2a = startCol2;
		double startCol2b = startCol2 + 0.74;
		// Column stops are the same as in the subject table so the two tables line up.
		double startCol2c = startCol2 + 0.52;
		double startCol3a = startCol3;
		double startCol3b = startCol3 + 0.74;
		double startCol3c = startCol3 + 0.55;
		double startCol4a = startCol4;
		double startCol4b = startCol4 + 0.74;
		double startCol4c = startCol4 + 0.60;
		double startCol5a = startCol5;
		double startCol5b = startCol5 + 0.74;
		double startCol5c = startCol5 + 0.60;

		// formati
		realOrigSatiSem.setFormat("###0.00");
		// Two-decimal pattern, one integer digit placeholder fewer than in the subject table.
		realRepetSatiSem.setFormat("###0.00");
		realOrigRadniSatiSem.setFormat("###0.00");
		realRepetRadniSatiSem.setFormat("###0.00");
		realOrigSatiPeriod.setFormat("###0.00");
		realRepetSatiPeriod.setFormat("###0.00");
		realOrigRadniSatiPeriod.setFormat("###0.00");
		realRepetRadniSatiPeriod.setFormat("###0.00");

		// dohvat svih nositelja i izvodjaca
		String upitNast = "EXECUTE PROCEDURE getNastavniciPredmet (" + sifPred.getString() + ", "
				+ rbrIzvedba.getString() + " , " + rbrKompIzvPred.getString() + ", " + sifVU.getString() + ", "
				+ akGodina.getString() + ", " + rbrElUstNast.getString() + ", 'S')";

		// Each teacher row yields a code, a display name and the jeIzvodjac flag, all passed on to
		// the per-teacher query.
		nastavnici.openAndRelease(upitNast, new WrapperField[] { oznNastavnik, nastavnik, jeIzvodjac });

		// for each row from the cursor
		while (nastavnici.fetchNext()) {

			// for every nastavnik - ispisi njegov results set
			// dohvati results set za nastavnika - opterecenje
			String upitOpt = "EXECUTE PROCEDURE getRealiziranoOpterecenjeNastavnikPredmetRS ("
					+ oznNastavnik.getQuotedFormattedForInsert() + ", " + jeIzvodjac.getString() + ", "
					+ sifPred.getString() + ", " + rbrIzvedba.getString() + " , " + rbrKompIzvPred.getString() + ", "
					+ sifVU.getString() + ", " + akGodina.getString() + ", " + rbrElUstNast.getString() + ", 'S', "
					+ datumPeriodOd.getQuotedFormattedForInsert() + " , " + datumPeriodDo.getQuotedFormattedForInsert()
					+ ")";

			// dohvati vrstu nastave i opterecenje za jednog nastavnika
			realiziranoOpt.openAndRelease(upitOpt,
					new WrapperField[] { oznVrNast, realOrigSatiSem, realRepetSatiSem, realOrigSatiPeriod,
							realRepetSatiPeriod, realOrigRadniSatiSem, realRepetRadniSatiSem, realOrigRadniSatiPeriod,
							realRepetRadniSatiPeriod });

			// ako blok nastavnika ne stane na stranicu, prijelaz na novu
			int brRedaka = realiziranoOpt.getRowCount();
			// Reserves the teacher's rows plus the name line, e.g. a cursor with 4 rows asks for 5
			// lines, so a teacher's block is not split across pages.
			needLines(brRedaka + 1);

			setFont(sanserifPlain_9);
			println(0.05, 4097);
			// The rule line and the name are printed before the rows, so the name heads the block
			// it belongs to.
			printpos(indent, nastavnik.getString());
			println();

			// The same field objects are refilled for every teacher, because each openAndRelease
			// rebinds them.
			while (realiziranoOpt.fetchNext()) {

				setFont(sanserifPlain_9);
				// / izmedju originalne i repetitivne nastave
				printpos(startCol2b, "/");
				printpos(startCol3b, "/");
				printpos(startCol4b, "/");
				printpos(startCol5b, "/");

				// A null code is the teacher's total line, printed plain; named kinds are printed
				// in italics.
				if (oznVrNast.isNull()) {
					setFont(sanserifPlain_9);
					printpos(indent + 0.1, "Ukupno");

				} else {
					setFont(sanserifItalic_9);
					printpos(indent + 0.1, vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " ("
							+ oznVrNast.getString() + ")");
				}

				// sati u semestru
				printpos(startCol2a, realOrigSatiSem.getFormatted(), 0.7, 4);
				printpos(startCol2c, realRepetSatiSem.getFormatted(), 0.7, 4);

				// sati u periodu
				printpos(startCol3a, realOrigSatiPeriod.getFormatted(), 0.7, 4);
				printpos(startCol3c, realRepetSatiPeriod.getFormatted(), 0.7, 4);

				// Radni sati - semestar
				printpos(startCol4a, realOrigRadniSatiSem.getFormatted(), 0.7, 4);
				printpos(startCol4c, realRepetRadniSatiSem.getFormatted(), 0.7, 4);

				// Radni sati - period
				printpos(startCol5a, realOrigRadniSatiPeriod.getFormatted(), 0.7, 4);
				printpos(startCol5c, realRepetRadniSatiPeriod.getFormatted(), 0.7, 4);

				println();
			}
		}
	}

	/**
	 * Fetches attendance for the semester and for the period in one call, but prints only the
	 * semester figure.
	 */
	private void ispisPrisustvoStudenata(double startCol2, double startCol3) throws SQLException {

		// prisustvo studenata nastavi
		DecimalField prisustvoPostotak = new DecimalField();
		prisustvoPostotak.setFormat("##0.00");
		// Both values start null so that an empty result prints "--" instead of a stale value.
		prisustvoPostotak.setNull();
		DecimalField prisustvoPostotakPeriod = new DecimalField();
		prisustvoPostotakPeriod.setFormat("##0.00");
		prisustvoPostotakPeriod.setNull();

		// upit za prosjecno prisustvo studenata nastavi
		String upit = "EXECUTE PROCEDURE getProsjecnoPrisustvoStudNastaviPred (" + sifPred.getString() + ", "
				+ rbrIzvedba.getString() + " , " + rbrKompIzvPred.getString() + ", " + sifVU.getString() + ", "
				+ akGodina.getString() + ", " + rbrElUstNast.getString() + ", 'S', "
				+ datumPeriodOd.getQuotedFormattedForInsert() + ", " + datumPeriodDo.getQuotedFormattedForInsert()
				+ ")";

		// dohvati prisustvo nastavi po predmetu
		DbStatement.executeSelectIntoAndRelease(upit,
				new WrapperField[] { prisustvoPostotak, prisustvoPostotakPeriod });

		setFont(sanserifBold_12);
		print("Prisustvo studenata nastavi");
		println();

		setFont(sanserifPlain_10);
		print("Prosječno prisustvo nastavi po studentu: ");
		// A figure such as 87.5 prints as "87.50%" at startCol2; null prints "--".
		printpos(startCol2, (!prisustvoPostotak.isNull() ? prisustvoPostotak.getFormatted() + "%" : "--"));
		println();
	}

	// ispisuje podatke o opterecenju predmeta i svake vrste nastave na njemu
	private void ispisiOpterecenje(double indent, double startCol2, double startCol3, double startCol4)
			throws SQLException {

		// Planned data per teaching kind from one procedure; each fetched row prints one line of
		// kind, total hours, weights and number of groups.
		CharField oznVrNast = new CharField();
		SmallintField satiUkupno = new SmallintField();
		SmallintField brojGrupaZaNast = new SmallintField();
		DbCursor dbcOpterecenje = new DbCursor();

		SmallintField norNasGrupa = new SmallintField();
		DecimalField normaSat = new DecimalField();
		DecimalField ponderOrigNast = new DecimalField();
		DecimalField ponderRepetNast = new DecimalField();

		String upit = "EXECUTE PROCEDURE getInfoZaOpterVrNastKIP (" + sifPred.getString() + ", "
				+ rbrIzvedba.getString() + ", " + rbrKompIzvPred.getString() + ", " + sifVU.getString() + ", "
				+ akGodina.getString() + ", " + rbrElUstNast.getString() + ")";

		// Fields are bound by position; norNasGrupa and normaSat are fetched but not printed.
		dbcOpterecenje.openAndRelease(upit, new WrapperField[] { oznVrNast, satiUkupno, brojGrupaZaNast, norNasGrupa,
				normaSat, ponderOrigNast, ponderRepetNast });

		// An empty result prints no data lines, leaving only the headings between the rule lines.
		while (dbcOpterecenje.fetchNext()) {
			printpos(indent);
			print(vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " (" + oznVrNast.getString() + ")");
			printpos(startCol2);
			print(satiUkupno.getString());

			// ponder --> original/repetitivna nastava
			printpos(startCol3 - 0.5);
			print(ponderOrigNast.getString());
			// Weights print as original/repetitive: original at startCol3 - 0.5, slash at
			// startCol3 - 0.05, repetitive at startCol3 + 0.1.
			printpos(startCol3 - 0.05, "/");
			printpos(startCol3 + 0.1);
			print(ponderRepetNast.getString());

			printpos(startCol4);
			println(brojGrupaZaNast.getString());
		}
	}

	/**
	 * Prints every head of the stored unit with their duty name; with no unit code or no returned
	 * row it prints one generic label with "--".
	 */
	private void ispisiVoditeljNajuzaOrgJed(double startCol) throws SQLException {

		CharField voditelj = new CharField();
		CharField nazivDuznosti = new CharField();
		voditelj.setNull();
		nazivDuznosti.setNull();
		DbCursor dbcVoditelj = new DbCursor();

		// upit za voditelja
		if (!sifNajuzaOrgJed.isNull()) {
			String upit = "EXECUTE PROCEDURE getVoditeljOrgJed (" + sifVU.getQuotedFormatted() + ", "
					+ sifNajuzaOrgJed.getQuotedFormatted() + ")";

			dbcVoditelj.openAndRelease(upit, new WrapperField[] { nazivDuznosti, voditelj });

			// The row count is read before fetching to choose between the list of heads and the
			// placeholder line.
			if (dbcVoditelj.getRowCount() > 0) {
				while (dbcVoditelj.fetchNext()) {
					print(nazivDuznosti.getFormatted().trim() + ":");
					printpos(startCol);
					println(voditelj.getFormatted());
				}
			} else {
				print("Predstojnik/pročelnik/voditelj: ");
				printpos(startCol);
				println("--");
			}
		} else {
			print("Predstojnik/pročelnik/voditelj: ");
			printpos(startCol);
			println("--");
		}

	}

	/**
	 * Prints the unit name and ends the line; a null code prints "--" without querying.
	 */
	private void ispisiNazivOrgJed(IntegerField sifOrgJed) throws SQLException {

		CharField nazivOrgJed = new CharField();

		// The code is spliced into the query as a quoted formatted value.
		if (!sifOrgJed.isNull()) {
			DbStatement.executeSelectIntoAndRelease(
					"SELECT nazOrgJed FROM vOrgJed WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted(),
					new WrapperField[] { nazivOrgJed });
			println(nazivOrgJed.getFormatted());

		} else {
			println("--");
		}
	}

	/**
	 * Nothing is printed after the last subject.
	 */
	@Override
	public void afterLastRow() {
	}

	/**
	 * Header printing mode is switched on only around the header setup and switched off
	 * afterwards.
	 */
	private void definirajHeader() {
		setHeaderPrinting(true);

		// The title is trimmed here, including any appended period.
		new IsvuHeader().setIsvuHeader(this, naslov.trim());

		setHeaderPrinting(false);
	}

	/**
	 * Footer text is set once with the plain 10-point font.
	 */
	private void definirajFooter() {
		setFooterPrinting(true);

		setFont(sanserifPlain_10);

		setCurrentAlignment(4);
		// {P} and {N} are placeholders the report engine fills with the current page and the page
		// count.
		addFooterText("Stranica {P}/{N}");

		setFooterPrinting(false);
	}

	// cache svih vrsta nastave (oznaka i naziv) iz vvrnast
	private class VrstaNastaveList {
		/**
		 * Parallel lists: index i of one code list matches index i of the name list, in the order
		 * of the query.
		 */
		private ArrayList<String> oznVrNastList;
		private ArrayList<String> nazVrNastList;
		/**
		 * Number of pairs loaded; stays below the real count if loading fails midway.
		 */
		private int vrNastCount;

		// ucitava vrste nastave pri stvaranju liste
		public VrstaNastaveList() {
			// Lists are created before loading so that a failed load leaves them empty rather than
			// null.
			this.oznVrNastList = new ArrayList<String>();
			this.nazVrNastList = new ArrayList<String>();

			loadVrNast();
		}

		/**
		 * Linear search by name returning the code at the same index; the first match wins, and
		 * null means no match.
		 */
		public String getOznVrNast(String nazVrNast) {
			for (int i = 0; i < this.nazVrNastList.size(); i++) {
				if (this.nazVrNastList.get(i).equals(nazVrNast)) {
					return this.oznVrNastList.get(i);
				}
			}
			return null;
		}

		/**
		 * Linear search by code returning the name; null means the code was not loaded.
		 */
		public String getNazVrNast(String oznVrNast) {
			for (int i = 0; i < this.oznVrNastList.size(); i++) {
				if (this.oznVrNastList.get(i).equals(oznVrNast)) {
					return this.nazVrNastList.get(i);
				}
			}
			return null;
		}

		/**
		 * Returns the internal list itself, so changes by the caller affect later lookups.
		 */
		public ArrayList<String> getOznVrNastList() {
			return oznVrNastList;
		}

		public ArrayList<String> getNazVrNastList() {
			return nazVrNastList;
		}

		public int getVrNastCount() {
			return vrNastCount;
		}

		/**
		 * Reads all teaching kinds ordered by code into the two lists.
		 */
		private void loadVrNast() {
			DbCursor dbc = new DbCursor();
			CharField oznVrNast = new CharField();
			CharField nazVrNast = new CharField();

			// Reset before loading so the count matches what this load adds.
			vrNastCount = 0;
			new VrNastAkGodVUWrapper();

			try {
				dbc.openAndRelease("SELECT oznVrNast, nazVrNast FROM vvrnast ORDER BY oznVrNast ",
						new WrapperField[] { oznVrNast, nazVrNast });

				// Both lists grow together, keeping their indexes aligned.
				while (dbc.fetchNext()) {
					oznVrNastList.add(oznVrNast.getString());
					nazVrNastList.add(nazVrNast.getString());
					vrNastCount++;
				}
			} catch (SQLException e) {
				// A query error is shown in a dialog instead of being thrown, so the report still
				// builds with whatever was loaded.
				MessageDialog.error(e.getMessage());
			}
		}
	}

}
