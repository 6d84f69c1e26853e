/*
 * Builds a paginated A4 report of teaching workload per staff member of one organisational unit,
 * with semester and period hours and norm hours for each teaching type. The constructor fixes the
 * title, header, footer and the code-to-name list of teaching types. Each outputToReport call
 * stores one person and hands the row to procesRow. beforeFirstRow prints the unit block and
 * column heads, onEveryRow prints one person's block, and afterLastRow prints the unit totals. All
 * three share the same column positions and the static period, unit and person fields.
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
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

public class ZbirnoOpterecenjeDjelatnikaReport extends IsvuFreeReport {

	public ZbirnoOpterecenjeDjelatnikaReport(String naslov,
			DateField datumPeriodOd, DateField datumPeriodDo,
			IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJed) {
		super(naslov);

		// The title, period dates, unit wrapper and type list are static, so a later instance
		// replaces them for every instance.
		ZbirnoOpterecenjeDjelatnikaReport.naslov = naslov;
		ZbirnoOpterecenjeDjelatnikaReport.datumPeriodOd = datumPeriodOd;
		ZbirnoOpterecenjeDjelatnikaReport.datumPeriodDo = datumPeriodDo;
		this.najuzaOrgJedGlavaWrapper = najuzaOrgJed;

		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new Margin(0.5, 0.5, 0.5, 0.5));

		// Only the start date is tested before both dates are appended to the title, for example
		// "Naslov (start - end)"; this must come before definirajHeader, which reads naslov.
		if (! datumPeriodOd.isNull())
			ZbirnoOpterecenjeDjelatnikaReport.naslov += (" ("
					+ datumPeriodOd.getFormatted() + " - " + datumPeriodDo
					.getFormatted() +")");

		definirajHeader();
		definirajFooter();

		vrstaNastaveList = new VrstaNastaveList();
	}

	/*
	 * Razred u kojem se ucitavaju i cuvaju vrste nastave
	 */
	private class VrstaNastaveList {
		/**
		 * Parallel lists: index i of oznVrNastList and nazVrNastList describe the same teaching
		 * type, filled in code order.
		 */
		private ArrayList<String> oznVrNastList = new ArrayList<String>();
		private ArrayList<String> nazVrNastList = new ArrayList<String>();
		private int vrNastCount = 0;

		public VrstaNastaveList() {
			loadVrNast();
		}

		/**
		 * Linear search that returns the code of the first type with an equal name, or null when
		 * no name matches.
		 */
		public String getOznVrNast(String nazVrNast) {
			for (int i = 0; i < nazVrNastList.size(); i++) {
				if (nazVrNastList.get(i).equals(nazVrNast)) {
					return oznVrNastList.get(i);
				}
			}
			return null;
		}

		public String getNazVrNast(String oznVrNast) {
			for (int i = 0; i < oznVrNastList.size(); i++) {
				if (oznVrNastList.get(i).equals(oznVrNast)) {
					return nazVrNastList.get(i);
				}
			}
			return null;
		}

		/**
		 * Returns the live list, not a copy, so callers that modify it change the lookups too.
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
		 * Runs once from the constructor; each fetched row appends to both lists and the counter,
		 * so vrNastCount always equals the list sizes.
		 */
		private void loadVrNast() {
			DbCursor dbc = new DbCursor();
			CharField oznVrNast = new CharField();
			CharField nazVrNast = new CharField();

			vrNastCount = 0;

			try {
				dbc.openAndRelease("SELECT oznVrNast, nazVrNast FROM vvrnast "
						+ "ORDER BY oznVrNast ", new WrapperField[] {
						oznVrNast, nazVrNast });

				while (dbc.fetchNext()) {
					oznVrNastList.add(oznVrNast.getString());
					nazVrNastList.add(nazVrNast.getString());

					vrNastCount++;
				}

			} catch (SQLException e) {
				// On a database error the user sees a dialog and the lists keep the rows read so
				// far, so later lookups may return null.
				MessageDialog.error(e.getMessage());
			}
		}
	}

	/**
	 * The person code and title must be set before procesRow, because ispisOpterecenjeDjelatnika
	 * reads these fields.
	 */
	public void outputToReport (CharField oznOsoba, CharField osobaTitula) throws SQLException {
		this.oznOsoba    = oznOsoba;
		this.osobaTitula = osobaTitula;

		super.procesRow();
	}

	public void beforeFirstRow() throws SQLException {
		// The same positions 0, 3.3, 4.3, 5.3 and 6.3 are passed to all three hooks so headings,
		// per-person rows and totals line up.
		ispisiOpciPodaciNajuzaOrgJed(0, 3.3, 4.3, 5.3, 6.3);
	}

	public void onEveryRow() throws SQLException {
		ispisOpterecenjeDjelatnika (0, 3.3, 4.3, 5.3, 6.3);
	}

	public void afterLastRow() throws SQLException {
		ispisUkupnoOpterecenje (0, 3.3, 4.3, 5.3, 6.3);
	}

	/*
	 * Ispisuje opce podatke o organizacijskoj jedinici za koju se izraduje izvjestaj
	 */
    private void ispisiOpciPodaciNajuzaOrgJed(double indent, double col2, double col3, double col4, double col5) throws SQLException {
		setCurrentIndent(indent);
		setFont(sanserifBold_12);
		print("Ustrojstvena jedinica:");
		// Values start at col2 - 0.5 (2.8 with the shown arguments), left of the first number
		// column, because the labels are long.
		printpos(col2-0.5);
		ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed);

		setFont(sanserifPlain_12);
		print("Nadre\u0111ena ustr. jedinica:");
		printpos(col2-0.5);
		ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.najuzaOrgJed.sifNadOrgJed);

		// Prints the head (or a placeholder) on its own lines using the same value column as the
		// unit names.
		ispisiVoditeljNajuzaOrgJed(col2 - 0.5);

		println();
		println();

		setFont(sanserifBold_12);
		println("Zbirno optere\u0107enje djelatnika ustrojstvene jedinice");

		println();

		setFont(sanserifBold_10);

		println(0.1, 4097);
		print("Djelatnik (oznaka)");
		// "Sati" at col2 + 0.7 (4.0) and "Norma sati" at col4 + 0.5 (5.8) sit over their pairs of
		// sub-columns printed on the next line.
		printpos(col2+0.7);
		print("Sati");
		printpos(col4+0.5);
		print("Norma sati");
		println();

		printpos(col2);
		print("-u semestru");
		printpos(col3);
		print("-u periodu");
		printpos(col4);
		print("-u semestru");
		printpos(col5);
		print("-u periodu");
		println();

		println (0.05, 4097);
	}

	/*
	 * Ispisuje opterecenje djelatnika u semestru i u periodu po vrsti nastave.
	 */
	private void ispisOpterecenjeDjelatnika (double indent, double col2, double col3, double col4, double col5 ) throws SQLException {
		// A null person code marks an empty result, so a notice is printed instead of querying.
		if (oznOsoba.isNull()) {
			println();
			println(" --- nema niti jednog djelatnika za izvje\u0161taj ---");
			println();
			return;
		}

		// akGodina and rbrElUstNast are inserted unquoted as numbers, while codes and dates go in
		// quoted; 'S' is a fixed literal argument.
		String proc2 = "EXECUTE PROCEDURE getUkupnoRealOptPoVrNastDjelatnikaOrgJed ("
			 + oznOsoba.getQuotedFormattedForInsert() + ", "
			 + najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.getQuotedFormattedForInsert() + ", "
			 + najuzaOrgJedGlavaWrapper.sifVU.getQuotedFormattedForInsert() + ", "

			 + najuzaOrgJedGlavaWrapper.akGodina.getString() + ", "
			 + najuzaOrgJedGlavaWrapper.rbrElUstNast.getString() + ", "

			 + "'S', "
			 + datumPeriodOd.getQuotedFormattedForInsert() + ", "
			 + datumPeriodDo.getQuotedFormattedForInsert() + ");";

		DbCursor cursor = new DbCursor();

		CharField oznVrNast = new CharField();

		DecimalField realSatiNastavnik = new DecimalField();
		DecimalField realNormaSatiNastavnik = new DecimalField();
		DecimalField realSatiPeriodNastavnik = new DecimalField();
		DecimalField realNormaSatiPeriodNastavnik = new DecimalField();
		// With "####0.00", for example, 7.5 is shown as "7.50" and 1234.567 as "1234.57".
		realSatiNastavnik.setFormat("####0.00");
		realNormaSatiNastavnik.setFormat("####0.00");
		realSatiPeriodNastavnik.setFormat("####0.00");
		realNormaSatiPeriodNastavnik.setFormat("####0.00");

		// Result columns bind in order: type code, semester hours, semester norm, period hours,
		// period norm; the print order below differs and follows the headings.
		cursor.openAndRelease(proc2, new WrapperField[] {oznVrNast, realSatiNastavnik,
				realNormaSatiNastavnik, realSatiPeriodNastavnik, realNormaSatiPeriodNastavnik});
		int brojRedaka = cursor.getRowCount();

		// Asks for room for the person line plus one line per result row so the block is laid out
		// together.
		needLines (brojRedaka+1);
		setFont(sanserifPlain_10);
		println (0.05, 4097);

		printpos (indent, osobaTitula.getFormatted().trim() + " (" + oznOsoba.getFormatted().trim() + ") ");
		println();
		// With no rows, a dash line keeps the person visible with empty values in all four
		// columns.
		if (brojRedaka == 0) {
			printpos (indent+0.1, "--");

			printpos (col2, "--", 1, 2);
			printpos (col3, "--", 1, 2);
			printpos (col4, "--", 1, 2);
			printpos (col5, "--", 1, 2);
			println();
		} else {
			while (cursor.fetchNext()) {
				// Rows with a type code are per-type lines; the row with a null code holds the
				// person's total.
				if (! oznVrNast.isNull()){
					setFont(sanserifItalic_10);
					// Prints "name (code)"; a code missing from the type list gives "null (code)"
					// through string concatenation.
					printpos (indent+0.1, vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " ("
							+ oznVrNast.getString() + ")");
					printpos (col2, realSatiNastavnik.getFormatted(), 1, 2);
					printpos (col3, realSatiPeriodNastavnik.getFormatted(), 1, 2);
					printpos (col4, realNormaSatiNastavnik.getFormatted(), 1, 2);
					printpos (col5, realNormaSatiPeriodNastavnik.getFormatted(), 1, 2);
					println();
				} else {
					setFont(sanserifPlain_10);
					printpos (indent+0.1, "Ukupno za djelatnika");
					printpos (col2, realSatiNastavnik.getFormatted(), 1, 2);
					printpos (col3, realSatiPeriodNastavnik.getFormatted(), 1, 2);
					printpos (col4, realNormaSatiNastavnik.getFormatted(), 1, 2);
					printpos (col5, realNormaSatiPeriodNastavnik.getFormatted(), 1, 2);
					println();
				}
			}
		}
	}

	/*
	 * Metoda ispisuje voditelja zadane organizacijske jedinice
	 */
    private void ispisiVoditeljNajuzaOrgJed(double startCol) throws SQLException {
		String upit;
		CharField voditelj = new CharField();
		CharField nazivDuznosti = new CharField();

		voditelj.setNull();
		nazivDuznosti.setNull();

		DbCursor dbcVoditelj = new DbCursor();

		// Without a unit code no procedure is called and the head is shown as "--".
		if (! najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.isNull()) {
			upit = "EXECUTE PROCEDURE getVoditeljOrgJed ("
				+ najuzaOrgJedGlavaWrapper.sifVU.getQuotedFormatted() + ", "
				+ najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.getQuotedFormatted() + ")";
			// Result columns bind as duty name then person, and each returned row becomes one
			// "duty: person" line.
			dbcVoditelj.openAndRelease(upit,
					new WrapperField[] {nazivDuznosti, voditelj});
			if (dbcVoditelj.getRowCount() > 0) {
				while (dbcVoditelj.fetchNext()) {
					print (nazivDuznosti.getFormatted().trim()+":");
					printpos(startCol);
					println (voditelj.getFormatted());
				}
			} else {
				print ("Predstojnik/pro\u010delnik/voditelj: ");
				printpos(startCol);
				println ("--");
			}
		} else {
			print ("Predstojnik/pro\u010delnik/voditelj: ");
			printpos(startCol);
			println ("--");
		}
	}

    /**
     * The caller has already printed the label, so this ends the line with the unit name, or "--"
     * when the code is null.
     */
    private void ispisiNazivOrgJed(IntegerField sifOrgJed) throws SQLException {
		String upit;

		CharField nazivOrgJed = new CharField();

		if (! sifOrgJed.isNull()) {
			upit = "SELECT nazOrgJed FROM vOrgJed"
				+ " WHERE sifOrgJed = "
				+ sifOrgJed.getQuotedFormatted();

			// Reads the name of the unit with the given code into nazivOrgJed.
			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] { nazivOrgJed });

			println (nazivOrgJed.getFormatted());
		} else {
				println ("--");
		}
	}

	/*
	 * Metoda ispisuje ukupna opterecenja po svim djelatnimicima zadane organizacijske jedinice
	 */
	private void ispisUkupnoOpterecenje(double indent, double col2,
			double col3, double col4, double col5 ) throws SQLException {
		// Same argument order as the per-person call, minus the person code, so the procedure sums
		// over all staff of the unit.
		String proc2 = "EXECUTE PROCEDURE getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed  ("
			 + najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.getQuotedFormattedForInsert() + ", "
			 + najuzaOrgJedGlavaWrapper.sifVU.getQuotedFormattedForInsert() + ", "
			 + najuzaOrgJedGlavaWrapper.akGodina.getString() + ", "
			 + najuzaOrgJedGlavaWrapper.rbrElUstNast.getString() + ", "

			 + "'S', "
			 + datumPeriodOd.getQuotedFormattedForInsert() + ", "
			 + datumPeriodDo.getQuotedFormattedForInsert() + ");";

		DbCursor cursor = new DbCursor();

		CharField oznVrNast = new CharField();

		DecimalField realSatiUkupno = new DecimalField();
		DecimalField realNormaSatiUkupno = new DecimalField();
		DecimalField realSatiPeriodUkupno = new DecimalField();
		DecimalField realNormaSatiPeriodUkupno = new DecimalField();
		realSatiUkupno.setFormat("####0.00");
		realNormaSatiUkupno.setFormat("####0.00");
		realSatiPeriodUkupno.setFormat("####0.00");
		realNormaSatiPeriodUkupno.setFormat("####0.00");

		cursor.openAndRelease(proc2, new WrapperField[] {oznVrNast, realSatiUkupno,
				realNormaSatiUkupno, realSatiPeriodUkupno, realNormaSatiPeriodUkupno});
		int brojRedaka = cursor.getRowCount();

		println (0.05, 4097);
		println (0.05, 4097);
		setFont(sanserifPlain_10);
		// The empty case reserves 2 lines: the heading and one dash line.
		if (brojRedaka == 0) {
			needLines (2);
			printpos (indent, "Ukupno za vrstu nastave");
			println();
			printpos (indent+0.1, "--");

			printpos (col2, "--", 1, 2);
			printpos (col3, "--", 1, 2);
			printpos (col4, "--", 1, 2);
			printpos (col5, "--", 1, 2);
			println();
		} else {
			// Reserves the heading plus one line per row, the same pattern used for each person.
			needLines (brojRedaka+1);
			printpos (indent, "Ukupno za vrstu nastave");
			println();
			while (cursor.fetchNext()) {
				// As with each person, a null type code marks the grand total row, labelled
				// "Ukupno".
				if (! oznVrNast.isNull()) {
					setFont(sanserifItalic_10);
					printpos (indent+0.1, vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " ("
							+ oznVrNast.getString() + ")");
					printpos (col2, realSatiUkupno.getFormatted(), 1, 2);
					printpos (col3, realSatiPeriodUkupno.getFormatted(), 1, 2);
					printpos (col4, realNormaSatiUkupno.getFormatted(), 1, 2);
					printpos (col5, realNormaSatiPeriodUkupno.getFormatted(), 1, 2);
					println();
				} else {
					setFont(sanserifPlain_10);
					printpos (indent+0.1, "Ukupno");
					printpos (col2, realSatiUkupno.getFormatted(), 1, 2);
					printpos (col3, realSatiPeriodUkupno.getFormatted(), 1, 2);
					printpos (col4, realNormaSatiUkupno.getFormatted(), 1, 2);
					printpos (col5, realNormaSatiPeriodUkupno.getFormatted(), 1, 2);
					println();
				}
			}
		}

		println (0.1, 4097);
	}

    /**
     * Header printing mode is switched on only around IsvuHeader so its output goes to the page
     * header, using the title that already includes the period.
     */
    private void definirajHeader () {
		setHeaderPrinting(true);

		new IsvuHeader().setIsvuHeader(this, naslov.trim());

		setHeaderPrinting(false);
	}

	/**
	 * The font and alignment set while footer printing is on apply to the footer text; "{P}" and
	 * "{N}" are left in the text for the report engine to fill in.
	 */
	private void definirajFooter () {
		setFooterPrinting(true);

        setFont(sanserifPlain_10);
        setCurrentAlignment(4);

        addFooterText("Stranica {P}/{N}");

        setFooterPrinting(false);
	}

	/* Naslov izvjestaja */
	private static String naslov;

	/* Datum (inicijalna) pocetka perioda */
	private static DateField datumPeriodOd;
	/* Datum (inicijalna) kraja perioda */
	private static DateField datumPeriodDo;

    /**
     * Unit data from the caller: the unit and parent codes, institution code, academic year and
     * element number used in every query.
     */
    private static IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedGlavaWrapper;

	/* Oznaka osobe za koju je izvršeno ispisivanje na izvjestaj. */
	private static CharField oznOsoba;
	/* Titula osobe za koju je izvrseno ispisivanje na izvjestaj. */
	private static CharField osobaTitula;

	/**
	 * Built anew by each constructor and used to turn type codes into names in both the per-person
	 * and the total rows.
	 */
	private static VrstaNastaveList vrstaNastaveList;

	/**
	 * Instance fonts are set up before the constructor body runs, so definirajFooter can already
	 * use them.
	 */
	private Font sanserifBold_12  = new Font ("Sanserif", Font.BOLD, 12);
	private Font sanserifPlain_12 = new Font ("Sanserif", Font.PLAIN, 12);

	private Font sanserifBold_10  = new Font ("Sanserif", Font.BOLD, 10);
	private Font sanserifPlain_10 = new Font ("Sanserif", Font.PLAIN, 10);
	private Font sanserifItalic_10 = new Font ("Sanserif", Font.ITALIC, 10);
}
