/*
 * Prints enrolment sheets, one student per row: a header, personal and study data, then the
 * student's index stickers for both semesters of the enrolled year, laid out two per page. A
 * caller passes each row through one of the outputToReport overloads. That overload stores the
 * fields, loads extra per-year data through studAkGod and hands the row to the base report.
 * beforeFirstRow fixes the sticker type from the first row, and onEveryRow rejects rows of any
 * other type before fetching, sizing and printing that student's stickers through IndexPainter.
 * Sticker loading, sizing and grid settings go through static members of Index, which all stickers
 * share.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;
import inetsoft.report.Painter;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Index;
import isvu.app.standalone.gui.util.IndexFetchManager;
import isvu.db.wrapper.basic.StudAkGodWrapper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.sql.SQLException;
import java.util.List;

public class UpisniListReport extends IsvuFreeReport {

	private Font helveticaBold_14 = new Font("Sanserif", Font.BOLD, 14);
	private Font helveticaBold_13 = new Font("Sanserif", Font.BOLD, 13);
	private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
	private Font helveticaBold_15 = new Font("Sanserif", Font.BOLD, 15);
	private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
	private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
	private Font helveticaBold_10 = new Font("Sanserif", Font.BOLD, 10);
	private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
	private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);
	private Font helveticaBold_5 = new Font("Sanserif", Font.BOLD, 5);
	private Font helveticaBold_8 = new Font("Sanserif", Font.BOLD, 8);
	private Font helveticaPlain_8 = new Font("Sanserif", Font.PLAIN, 8);
	private Font helveticaPlain_12 = new Font("Sanserif", Font.PLAIN, 12);

	/**
	 * Static, so every IndexPainter draws its semester titles with the same font.
	 */
	private static Font semestarFont = new Font("Sanserif", Font.BOLD, 10);

	protected WrapperField sifUpGod;
	protected WrapperField spol;
	protected WrapperField oib;
	protected WrapperField datRodj;
	protected WrapperField mjestoRodj;
	protected WrapperField drzavaRodj;
	protected WrapperField sifOrgJed;
	protected WrapperField mbrStudStari;
	protected WrapperField paralelniStudij;
	protected WrapperField imeStud;
	protected WrapperField prezStud;
	protected WrapperField JMBAG;
	protected WrapperField akGodina;
	protected WrapperField akGodina2;
	protected WrapperField opisIndUpis;
	protected WrapperField nastGodina;
	protected WrapperField sifTemeljFin;
	protected WrapperField opisTemeljFin;
	protected WrapperField sifVU;
	protected WrapperField nazCentarVU;
	protected WrapperField nazMjestoOrgJed;
	protected WrapperField datUpis;
	protected WrapperField oznTipIndeks;
	protected WrapperField brojRubrikaUindeksu;
	protected WrapperField sifPosStat;
	protected WrapperField nazPosStat;
	protected WrapperField koristiPosStat;

	protected WrapperField oznBrak;
	protected WrapperField nazMjesto;
	protected WrapperField ulicaBrStan;
	protected WrapperField opisZdravOsig;
	protected WrapperField opisStatStan;

	protected WrapperField rbrIzvodjenja;
	protected WrapperField datumOd;
	protected WrapperField datumDo;

	// Potrebno za ispis podatka o primanjima
	protected StudAkGodWrapper studAkGod;

	/**
	 * Per-student layout state, overwritten in onEveryRow: numberOfIndexPages counts stickers (not
	 * pages), maxBrojStranica is the page count and rbrStranice is the page being printed.
	 */
	private StringBuffer tekstZaOstaleStranice = new StringBuffer(300);
	private int numberOfIndexPages;
	private int maxBrojStranica = 0;
	private int rbrStranice = 1;

	/**
	 * Set from the first row of the study-programme cursor in ispisSmjerova and read later by
	 * getNazivVrsteStudija, so ispisSmjerova must run before it for the same student.
	 */
	private SmallintField spremiSifSmjer = new SmallintField();
	private SmallintField spremiSifTipSmjer = new SmallintField();

	/**
	 * Sticker type of the previous row; onEveryRow compares each row's type against it.
	 */
	private String prethodniOznTipIndeks;

	public UpisniListReport() {
		super("");

		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new Margin(0.7, 0.1, 0.9, 0.1));

		// The wrapper is built once and reused for every row; each outputToReport call overwrites
		// its key fields and fetches again.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/studAkGod/stud/*|/studAkGod/orgJed/*|/studAkGod/mjestoPreb/*|/studAkGod/mjestoStan/*");
		studAkGod = new StudAkGodWrapper(rwec);
	}

	/**
	 * Overload for regular students: it also takes the financing description and the
	 * special-status fields that getNazivStatusa appends.
	 */
	public void outputToReport(WrapperField sifUpGod, WrapperField spol,
			WrapperField oib, WrapperField datRodj, WrapperField mjestoRodj,
			WrapperField drzavaRodj, WrapperField sifOrgJed,
			WrapperField mbrStudStari, WrapperField paralelniStudij,

			WrapperField imeStud, WrapperField prezStud, WrapperField JMBAG,

			WrapperField akGodina, WrapperField akGodina2,
			WrapperField opisIndUpis, WrapperField nastGodina,
			WrapperField sifTemeljFin, WrapperField opisTemeljFin,
			WrapperField sifVU, WrapperField nazCentarVU,
			WrapperField nazMjestoOrgJed, WrapperField datUpis,
			WrapperField oznTipIndeks, WrapperField brojRubrikaUindeksu,
			WrapperField sifPosStat, WrapperField nazPosStat,
			WrapperField koristiPosStat) throws SQLException {

		this.sifUpGod = sifUpGod;
		this.spol = spol;
		this.oib = oib;
		this.datRodj = datRodj;
		this.mjestoRodj = mjestoRodj;
		this.drzavaRodj = drzavaRodj;
		this.sifOrgJed = sifOrgJed;
		this.mbrStudStari = mbrStudStari;
		this.paralelniStudij = paralelniStudij;
		this.imeStud = imeStud;
		this.prezStud = prezStud;
		this.JMBAG = JMBAG;
		this.akGodina = akGodina;
		this.akGodina2 = akGodina2;
		this.opisIndUpis = opisIndUpis;
		this.nastGodina = nastGodina;
		this.sifTemeljFin = sifTemeljFin;
		this.opisTemeljFin = opisTemeljFin;
		this.sifVU = sifVU;
		this.nazCentarVU = nazCentarVU;
		this.nazMjestoOrgJed = nazMjestoOrgJed;
		this.datUpis = datUpis;
		this.oznTipIndeks = oznTipIndeks;
		this.brojRubrikaUindeksu = brojRubrikaUindeksu;
		this.sifPosStat = sifPosStat;
		this.nazPosStat = nazPosStat;
		this.koristiPosStat = koristiPosStat;

		// Dohvati dodatne podatke studenta za akademsku godinu
		// (medu ostalim i podatak 'uzdrzavatelj').
		studAkGod.JMBAG.setValue(JMBAG.getValue());
		studAkGod.akGodina.setValue(akGodina.getValue());
		// Loads the rest of studAkGod for the JMBAG and academic year just set, so both keys must
		// be assigned before this call.
		studAkGod.fetchRest();

		// These fields refer to the wrapper's own fields, so they show whatever the latest fetch
		// loaded.
		oznBrak = studAkGod.oznBrak;
		nazMjesto = studAkGod.mjestoStan.nazMjesto;
		ulicaBrStan = studAkGod.ulicaBrStan;
		opisZdravOsig = studAkGod.zdravOsig.opisZdravOsig;
		opisStatStan = studAkGod.statStan.opisStatStan;

		// Runs only after every field, including those taken from studAkGod, has been set for this
		// row.
		super.procesRow();
	}

	/**
	 * Overload for educational-programme rows: it takes rbrIzvodjenja, datumOd and datumDo in
	 * place of the financing description and special-status fields, which this overload does not
	 * assign.
	 */
	public void outputToReport(WrapperField sifUpGod, WrapperField spol,
			WrapperField oib, WrapperField datRodj, WrapperField mjestoRodj,
			WrapperField drzavaRodj, WrapperField sifOrgJed,
			WrapperField mbrStudStari, WrapperField paralelniStudij,

			WrapperField imeStud, WrapperField prezStud, WrapperField JMBAG,

			WrapperField akGodina, WrapperField akGodina2,
			WrapperField opisIndUpis, WrapperField nastGodina,
			WrapperField sifTemeljFin, WrapperField sifVU,
			WrapperField nazCentarVU, WrapperField nazMjestoOrgJed,
			WrapperField datUpis, WrapperField oznTipIndeks,
			WrapperField brojRubrikaUindeksu, WrapperField rbrIzvodjenja,
			WrapperField datumOd, WrapperField datumDo) throws SQLException {

		this.sifUpGod = sifUpGod;
		this.spol = spol;
		this.oib = oib;
		this.datRodj = datRodj;
		this.mjestoRodj = mjestoRodj;
		this.drzavaRodj = drzavaRodj;
		this.sifOrgJed = sifOrgJed;
		this.mbrStudStari = mbrStudStari;
		this.paralelniStudij = paralelniStudij;
		this.imeStud = imeStud;
		this.prezStud = prezStud;
		this.JMBAG = JMBAG;
		this.akGodina = akGodina;
		this.akGodina2 = akGodina2;
		this.opisIndUpis = opisIndUpis;
		this.nastGodina = nastGodina;
		this.sifTemeljFin = sifTemeljFin;
		this.sifVU = sifVU;
		this.nazCentarVU = nazCentarVU;
		this.nazMjestoOrgJed = nazMjestoOrgJed;
		this.datUpis = datUpis;
		this.oznTipIndeks = oznTipIndeks;
		this.brojRubrikaUindeksu = brojRubrikaUindeksu;

		// Dohvati dodatne podatke studenta za akademsku godinu
		// (medu ostalim i podatak 'uzdrzavatelj').
		studAkGod.JMBAG.setValue(JMBAG.getValue());
		studAkGod.akGodina.setValue(akGodina.getValue());
		studAkGod.fetchRest();

		oznBrak = studAkGod.oznBrak;
		nazMjesto = studAkGod.mjestoStan.nazMjesto;
		ulicaBrStan = studAkGod.ulicaBrStan;
		opisZdravOsig = studAkGod.zdravOsig.opisZdravOsig;
		opisStatStan = studAkGod.statStan.opisStatStan;

		this.rbrIzvodjenja = rbrIzvodjenja;
		this.datumOd = datumOd;
		this.datumDo = datumDo;

		super.procesRow();
	}

	public void beforeFirstRow() throws SQLException {
		// The first row fixes the sticker type for the whole run, and Index properties are loaded
		// for that type before any sticker is created.
		prethodniOznTipIndeks = oznTipIndeks.getString();

		// Prije bilo kakvog ucitavanja postavi objekt sa ispravnim
		// informacijama o tipu indeksa
		Index.loadProperties(oznTipIndeks.getString());

		// Pobrini se da se grid ne ispisuje nikad.
		Index.alwaysOmitGrid = true;
	}

	public void onEveryRow() throws SQLException {
		// Indexi koji se ispisuju ovise o vrijednosti oznTipIndeksa,
		// pa ako ta vrijednost varira od retka do redka,
		// prijavi gresku...
		if (!(oznTipIndeks.getString().equals(prethodniOznTipIndeks)))
			throw new SQLException(
					"Nije moguće odjednom ispisivati upisne listove kojima se\n"
							+ "međusobno razlikuju tipovi naljepnica za indekse.\n"
							+ "\n"
							+ "Dohvatite skup podataka u kojem će svi upisni listovi\n"
							+ "imati naljepnice za indeks istog tipa ili upisne listove\n"
							+ "ispisujte jedan po jedan.", null, -746);
		// The row's type can only equal the remembered one at this point, because any other type
		// throws just above.
		prethodniOznTipIndeks = oznTipIndeks.getString();

		// Dohvati indekse za zimski i ljetni semestar
		List stranice = IndexFetchManager.createIndexSticker(
				sifUpGod.getIntValue(), sifVU.getIntValue(), nastGodina
						.getIntValue()
						* 2 - 1, akGodina.getIntValue(), "", oznTipIndeks
						.getString(), brojRubrikaUindeksu.getIntValue());

		// Winter stickers come first in the list, so any list position below this count is a
		// winter sticker. For example, nastGodina 2 fetches semester 3 here and semester 4 below.
		int brojIndexObjekataZaZimskiSemestar = stranice.size();

		// Summer semester is nastGodina * 2. Its stickers are appended after the winter ones.
		stranice.addAll(IndexFetchManager.createIndexSticker(sifUpGod
				.getIntValue(), sifVU.getIntValue(), nastGodina.getIntValue()
				* 2, akGodina.getIntValue(), "", oznTipIndeks.getString(),
				brojRubrikaUindeksu.getIntValue()));

		// Izračunaj dimenzije indexa
		Index.factor = 1.0;
		// The static scale factor is reset before each sticker computes its dimensions, because
		// IndexPainter sizes itself from those dimensions.
		for (int i = 0; i < stranice.size(); i++)
			((Index) stranice.get(i)).calculateDimensions();

		numberOfIndexPages = stranice.size();
		// Two stickers per page, rounded up: 5 stickers give (4 / 2) + 1 = 3 pages, and 4 stickers
		// give (3 / 2) + 1 = 2.
		maxBrojStranica = ((numberOfIndexPages - 1) / 2) + 1;

		// Every student after the first starts on a fresh page.
		if (getRowCount() > 1)
			skipToTopOfPage();

		// Reset for each student, since the loop below advances it; the header printed next
		// uses this value.
		rbrStranice = 1;

		// Ispis zaglavlja
		zaglavlje(maxBrojStranica, rbrStranice, tekstZaOstaleStranice);

		// Personal data appears only on the first page; the first pair of stickers follows it on
		// that page.
		ispisOsobnihPodataka(0.5, 2.0);

		// Od ovog mjesta na nadalje svakih + 2 znaci novu stranicu
		for (int i = 1; i <= this.numberOfIndexPages; i += 2) {
			// The first pair shares the page with the header and personal data; each later pair
			// starts a new page with its own header.
			if (rbrStranice > 1) {
				skipToTopOfPage();
				// Ispis zaglavlja
				zaglavlje(maxBrojStranica, rbrStranice, tekstZaOstaleStranice);
			}

			setCurrentIndent(0.08);

			// POZICIONIRANJE ZADNJE I PREDZADNJE STRANICE
			if ((i == numberOfIndexPages) && (numberOfIndexPages % 2 == 1))
				setCurrentAlignment(2); // 2 je centrirano poravnanje
			else
				setCurrentAlignment(1);

			setCurrentPainterMargin(new Insets(0, 0, 0, 2));
			println();

			// Positions are 1-based, so the painter starts at i - 1. With 5 stickers, i = 1 and 3
			// draw pairs, and i = 5 draws the single last sticker, centred by the alignment above.
			if ((i + 1) <= numberOfIndexPages)
				addPainter(new IndexPainter(stranice, i - 1, 2,
						brojIndexObjekataZaZimskiSemestar));
			else
				addPainter(new IndexPainter(stranice, i - 1, 1,
						brojIndexObjekataZaZimskiSemestar));

			println();

			rbrStranice++;
		}

		// ISPIS PODATAKA U PODNOZJU
		setFont(helveticaPlain_11);
		println();
		println();

		setCurrentIndent(0.5);

		// Footer line: the org unit's place and today's date on the left, and the enrolment date
		// placed by printpos on the same line.
		DateField df = new DateField();
		df.setValue(DateField.getToday());
		print(nazMjestoOrgJed.getString() + ", " + df.getFormatted() + ".");
		printpos(0.0, "Datum upisa: " + datUpis.getFormatted() + ".         ",
				getMaxCurrentLineWidthInches(), 4);
		println();
	}

	/**
	 * Labels print at indent and values at startCol2. Financing code 15 (educational programme)
	 * changes the study label and omits the study type and status lines.
	 */
	private void ispisOsobnihPodataka(double indent, double startCol2)
			throws SQLException {
		setCurrentIndent(indent);

		setFont(helveticaBold_11);

		println();
		print("Ime i prezime:");
		setFont(helveticaBold_11);
		printpos(startCol2);
		println(imeStud.getString() + " " + prezStud.getString());

		setFont(helveticaBold_8);
		print("OIB:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(oib.getString());

		setFont(helveticaBold_8);
		print("Datum rođenja:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(datRodj.getFormatted());

		setFont(helveticaBold_8);
		print("Mjesto i država rođenja:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(mjestoRodj.getString() + ", " + drzavaRodj.getString());

		setFont(helveticaBold_8);
		print("Akademska godina:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(akGodina.getString() + "/" + akGodina2.getString() + ".");

		setFont(helveticaBold_8);
		if (sifTemeljFin.getIntValue() == 15)
			print("Obrazovni program:");
		else
			print("Naziv studija, smjera i usmjerenja:");

		setFont(helveticaPlain_8);
		printpos(startCol2);
		// Prints one or more lines itself and stores the first programme's codes, which
		// getNazivVrsteStudija reads just below.
		ispisSmjerova(startCol2);

		if (sifTemeljFin.getIntValue() != 15) {
			setFont(helveticaBold_8);
			print("Vrsta studija:");

			setFont(helveticaPlain_8);
			printpos(startCol2);
			println(getNazivVrsteStudija());
		}

		setFont(helveticaBold_8);
		print("Nastavna godina:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(nastGodina.getString());

		setFont(helveticaBold_8);
		print("Indikator upisa:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(opisIndUpis.getString());

		if (sifTemeljFin.getIntValue() != 15) {
			setFont(helveticaBold_8);
			print("Status studenta:");
			setFont(helveticaPlain_8);
			printpos(startCol2);
			// Status text can be long, so it wraps between 2.0 and 7.0.
			printWrapped(getNazivStatusa(), 2.0, 7.0);
		}

		setFont(helveticaBold_8);
		print("Bračno stanje:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(getNazivBracnogStanja());

		setFont(helveticaBold_8);
		print("Adresa u mjestu studiranja:");

		// The address is left empty when the street is null. Otherwise the place is prefixed when
		// present, e.g. "Zagreb, Ilica 1".
		String adresaText = "";
		if (!ulicaBrStan.isNull()) {
			if (!nazMjesto.isNull())
				adresaText = nazMjesto.getString() + ", ";
			adresaText += ulicaBrStan.getString();
		}
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(adresaText);

		setFont(helveticaBold_8);
		print("Osnova zdravstvenog osiguranja:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(opisZdravOsig);

		setFont(helveticaBold_8);
		print("Stanovanje:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		println(opisStatStan.getString());

		setFont(helveticaBold_8);
		print("Izvori prihoda:");
		setFont(helveticaPlain_8);
		printpos(startCol2);
		// Source of income comes from the uzdrzavatelj part of studAkGod loaded in outputToReport.
		println(studAkGod.uzdrzavatelj.opisUzdrzavatelj.getString());
	}

	/**
	 * Returns an empty string unless the first programme's type code is 1. Otherwise it looks up
	 * the study level name through the programme's sifRazStudij for this org unit and returns,
	 * e.g., "sveučilišni studij" for a looked-up "sveučilišni".
	 */
	private String getNazivVrsteStudija() throws SQLException {
		if (spremiSifTipSmjer.getIntValue() != 1)
			return "";

		CharField nazRazStudij = new CharField();
		DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE getNazRazStudij ((SELECT smjer.sifRazStudij FROM smjer WHERE sifSmjer = "
						+ spremiSifSmjer.getQuotedFormatted()
						+ " AND sifVU = "
						+ sifOrgJed.getQuotedFormatted() + "))",
				new WrapperField[] { nazRazStudij });
		return nazRazStudij.getFormatted().trim() + " studij";
	}

	/**
	 * Maps the first character of oznBrak, '1' to '4', to a marital status word in masculine form
	 * when spol is "M" and feminine form otherwise. A null code or any other character gives an
	 * empty string.
	 */
	private String getNazivBracnogStanja() {
		String bracnoStanjeText = "";
		if (!oznBrak.isNull()) {
			switch (oznBrak.getString().charAt(0)) {
			case '1':
				bracnoStanjeText = spol.getString().equals("M") ? "neoženjen"
						: "neudata";
				break;
			case '2':
				bracnoStanjeText = spol.getString().equals("M") ? "oženjen"
						: "udana";
				break;
			case '3':
				bracnoStanjeText = spol.getString().equals("M") ? "razveden"
						: "razvedena";
				break;
			case '4':
				bracnoStanjeText = spol.getString().equals("M") ? "udovac"
						: "udovica";
				break;
			}
		}
		return bracnoStanjeText;
	}

	/**
	 * Maps financing codes 1 to 15 to a status text, and any other code to an empty string. When a
	 * special status name is present, it appends that name and whether the status is used, e.g.
	 * "izvanredni student, X (koristi poseban status)" when koristiPosStat is "D".
	 */
	private String getNazivStatusa() throws SQLException {
		String statusText = null;
		int sifTemFin = sifTemeljFin.getIntValue();

		switch (sifTemFin) {
		case 1:
			statusText = "redovni student uz potporu Ministarstva";
			break;
		case 2:
			statusText = "redovni student koji sam plaća studij";
			break;
		case 3:
			statusText = "izvanredni student";
			break;
		case 4:
			statusText = "strani student koji sam plaća studij";
			break;
		case 5:
			statusText = "izvanredni student s posebnim pravom";
			break;
		case 6:
			statusText = "redovni student koji plaća ponavljanje";
			break;
		case 7:
			statusText = "strani student - međudržavni ugovor";
			break;
		case 8:
			statusText = "strani student - stipendist Ministarstva";
			break;
		case 9:
			statusText = "PU - potreban izračun participacije";
			break;
		case 10:
			statusText = "PU - subvencija troškova studija";
			break;
		case 11:
			statusText = "PU - paricipiranje u troškovima studija";
			break;
		case 12:
			statusText = "PU - puni iznos participacije";
			break;
		case 13:
			statusText = "PU - oslobođen odlukom VU";
			break;
		case 14:
			statusText = "student razlikovnog studija";
			break;
		case 15:
			statusText = "polaznik obrazovnog programa";
			break;

		default:
			statusText = "";
		}
		// nazPosStat is assigned only by the first outputToReport overload; the null check lets
		// the status text be built without it.
		if (nazPosStat != null && !nazPosStat.isNull())
			statusText += ", " + nazPosStat.getString() + " ("
					+ (koristiPosStat.getString().equals("D") ? "koristi"
							: "ne koristi") + " poseban status)";
		return statusText;
	}

	/**
	 * Reads all of the student's programmes for this org unit and parallel-study flag. Rows of one
	 * chain (same rbrLanca) are joined on one line, and each new chain starts a new line.
	 */
	private void ispisSmjerova(double startCol2) throws SQLException {
		SmallintField p_sifSmjer = new SmallintField();
		CharField p_nazSmjer = new CharField();
		SmallintField p_sifTipsmjer = new SmallintField();
		CharField p_nazTipSmjer = new CharField();
		SmallintField p_rbrLanca = new SmallintField();
		SmallintField p_rbrImenaUnutarLanca = new SmallintField();

		DbCursor smjeroviCursor = new DbCursor();

		new IntegerField();
		new CharField();

		smjeroviCursor.openAndRelease("EXECUTE PROCEDURE getSviSmjeroviStud("
				+ JMBAG.getQuotedFormatted() + ", "
				+ sifOrgJed.getQuotedFormatted() + ", "
				+ paralelniStudij.getQuotedFormatted() + ")",
				new WrapperField[] { p_sifSmjer, p_nazSmjer, p_sifTipsmjer,
						p_nazTipSmjer, p_rbrLanca, p_rbrImenaUnutarLanca });

		String redak = "";
		// Chain numbers are assumed to start at 1, so the first chain is collected without
		// printing a line first.
		int oldRbrLanca = 1;
		for (int i = 1; i <= smjeroviCursor.getRowCount(); i++) {
			smjeroviCursor.fetchAbsolute(i);
			// Only the first row's programme and type codes are kept for getNazivVrsteStudija.
			if (i == 1) {
				spremiSifSmjer.setValue(p_sifSmjer.getValue());
				spremiSifTipSmjer.setValue(p_sifTipsmjer.getValue());
			}

			// Novi lanac smjerova pocinje u novom retku
			if (oldRbrLanca != p_rbrLanca.getIntValue()) {
				printpos(startCol2);
				println(redak);
				redak = "";
				oldRbrLanca = p_rbrLanca.getIntValue();
			}

			// Names after the first within a chain get a comma separator. For example, two rows of
			// chain 1 with type "smjer" give "smjer A, smjer B".
			if (p_rbrImenaUnutarLanca.getIntValue() > 1)
				redak += ", ";

			// Educational programmes print only the programme name, with a leading space for rows
			// after the first; other students get "type name" pairs.
			if (sifTemeljFin.getIntValue() == 15) {
				if (i == 1)
					redak += p_nazSmjer.getString();
				else
					redak += " " + p_nazSmjer.getString();
			} else
				redak += p_nazTipSmjer.getString() + " "
						+ p_nazSmjer.getString();
		}

		// Educational programmes end with their execution period taken from datumOd and datumDo.
		if (sifTemeljFin.getIntValue() == 15) {
			redak += " (" + datumOd.getFormatted() + " - "
					+ datumDo.getFormatted() + ")";
		}

		// Prints the last chain, which the loop never flushes.
		printpos(startCol2);
		println(redak);
	}

	/**
	 * Prints the org unit's header lines, then the student number block on the right, then the
	 * centred title with a page counter.
	 */
	private void zaglavlje(int maxBrojStranica, int rbrStranice,
			StringBuffer tekstZaOstaleStranice) throws SQLException {
		setCurrentIndent(0.3);

		setFont(helveticaBold_5);
		println();
		setFont(helveticaBold_10);

		DbCursor zagCursor = new DbCursor();
		IntegerField pSifOrgJed = new IntegerField();
		CharField pNazOrgJed = new CharField();

		zagCursor.openAndRelease("EXECUTE PROCEDURE getZaglOrgJed("
				+ sifOrgJed.getQuotedFormatted() + ")", new WrapperField[] {
				pSifOrgJed, pNazOrgJed });

		// The procedure may return several header lines, each printed on its own line.
		for (int i = 1; i <= zagCursor.getRowCount(); i++) {
			zagCursor.fetchAbsolute(i);
			println(pNazOrgJed.getString());
		}
		String pomakNaslovaUlijevo = "";

		// Without a local number, a single "Matični broj" line is printed further right. With one,
		// two lines are printed, and the title gets a longer space padding.
		if (mbrStudStari.isNull()) {
			setFont(helveticaPlain_11);
			printpos(5.2);
			print("Matični broj:");
			printpos(6.1);
			setFont(helveticaBold_11);
			println(JMBAG.getString());
			pomakNaslovaUlijevo = "   ";
		} else {
			printpos(4.7);
			setFont(helveticaPlain_11);
			print("Matični broj:");
			printpos(5.7);
			setFont(helveticaBold_11);
			print(JMBAG.getString());
			setFont(helveticaPlain_11);
			println();
			printpos(4.7);
			print("Lok.mat.broj:");
			printpos(5.7);
			setFont(helveticaBold_11);
			println(mbrStudStari.getString());
			pomakNaslovaUlijevo = "           ";
		}

		setCurrentIndent(0.0);
		setFont(helveticaBold_14);
		// Alignment 2 centres the title; the trailing spaces move its centre to the left by the
		// padding width.
		printpos(0.0, "UPISNI LIST" + pomakNaslovaUlijevo,
				getMaxCurrentLineWidthInches(), 2);
		setFont(helveticaBold_11);
		println();

		// The page counter is printed only when the student has more than one page.
		if (maxBrojStranica > 1) {
			setFont(helveticaBold_9);
			printpos(0.0, "(Stranica " + rbrStranice + "/" + maxBrojStranica
					+ ")" + pomakNaslovaUlijevo,
					getMaxCurrentLineWidthInches(), 2);

			setFont(helveticaBold_14);
			println();
		}

		// Dodaj jos jedan prazan red
		println();
	}

	/**
	 * Draws one or two stickers side by side on a report line, each with a "Zimski semestar" or
	 * "Ljetni semestar" title above it. The title is chosen by comparing the sticker's list
	 * position with the winter count.
	 */
	private class IndexPainter implements Painter {

		private List indexObjects;
		private int startIndex; // Od kojeg indexa krece crtati?
		private int number; // Koliko indexa crtati?
		private int brojIndexObjekataZaZimskiSemestar;

		private Dimension prefSize;
		private int visinaIspredIndexa = 17;
		private int pocetakNaslovaOdRuba = 10;
		private int fontBaseLineOffset = 12;
		private int razmakMedjuStranicamaIndexa = 3;

		private String zimskiSemestar = "Zimski semestar";
		private String ljetniSemestar = "Ljetni semestar";

		public IndexPainter(List indexObjects, int startIndex,
				int numberOfIndexObjects,
				int brojIndexObjekataZaZimskiSemestar) {
			this.indexObjects = indexObjects;
			this.number = numberOfIndexObjects;
			this.startIndex = startIndex;
			this.brojIndexObjekataZaZimskiSemestar = brojIndexObjekataZaZimskiSemestar;

			// Izracunaj preferiranu velicinu na temelju prvog dohvacenog indexa -
			// treba se osigurati da su svi indexi jednake velicine (npr. da su
			// istog tipa)
			Dimension size = ((Index) indexObjects.get(startIndex))
					.getPreferredSize();
			// Size fits two stickers plus gap and padding, with room above for the title. For
			// example, stickers 200 x 300 give 200*2 + 3 + 8 = 411 wide and 300 + 17 = 317 high,
			// even when only one sticker is drawn.
			this.prefSize = new Dimension(size.width * 2
					+ razmakMedjuStranicamaIndexa + 8, size.height
					+ visinaIspredIndexa);
		}

		/**
		 * Titles are drawn fontBaseLineOffset below the top and pocetakNaslovaOdRuba from the
		 * sticker's left edge; each sticker is drawn visinaIspredIndexa lower.
		 */
		public void paint(Graphics g, int xStart, int yStart, int w, int h) {
			Graphics2D g2d = (Graphics2D) g;
			boolean toScreen = true;

			// Ispisi indexe
			if (number == 2) {
				int xPos = xStart;
				int yPos = yStart;

				// Ispisi naslov indexa
				g2d.setFont(semestarFont);
				String naslov;
				if (this.startIndex < this.brojIndexObjekataZaZimskiSemestar)
					naslov = this.zimskiSemestar;
				else
					naslov = this.ljetniSemestar;

				g2d.drawString(naslov, xPos + pocetakNaslovaOdRuba, yPos
						+ fontBaseLineOffset);

				Index indexObject = (Index) indexObjects.get(startIndex);
				indexObject.drawShapes(g2d, xPos, yPos + visinaIspredIndexa,
						toScreen);

				// The second sticker starts at half the width plus the gap: with width 411, at
				// xStart + 205 + 3 = 208.
				xPos = xStart + prefSize.width / 2 + razmakMedjuStranicamaIndexa;
				indexObject = (Index) indexObjects.get(startIndex + 1);
				yPos = yStart;

				// Ispisi naslov indexa
				g2d.setFont(semestarFont);
				if ((startIndex + 1) < this.brojIndexObjekataZaZimskiSemestar)
					naslov = this.zimskiSemestar;
				else
					naslov = this.ljetniSemestar;

				g2d.drawString(naslov, xPos + pocetakNaslovaOdRuba, yPos
						+ fontBaseLineOffset);

				indexObject.drawShapes(g2d, xPos, yPos + visinaIspredIndexa,
						toScreen);
			} else {
				// A single sticker is shifted a quarter of the width right (411 / 4 = 102), which
				// roughly centres one sticker in a box sized for two.
				int xPos = xStart + prefSize.width / 4;
				int yPos = yStart;

				// Ispisi naslov indexa
				g2d.setFont(semestarFont);
				String naslov;
				if (this.startIndex < this.brojIndexObjekataZaZimskiSemestar)
					naslov = this.zimskiSemestar;
				else
					naslov = this.ljetniSemestar;

				g2d.drawString(naslov, xPos + pocetakNaslovaOdRuba, yPos
						+ fontBaseLineOffset);

				yPos = yStart;

				Index indexObject = (Index) indexObjects.get(startIndex);
				indexObject.drawShapes(g2d, xPos, yPos + visinaIspredIndexa,
						toScreen);
			}
		}

		/**
		 * Not scalable, so the report uses the preferred size computed from the sticker
		 * dimensions.
		 */
		public boolean isScalable() {
			return false;
		}

		public Dimension getPreferredSize() {
			return prefSize;
		}
	}
}
