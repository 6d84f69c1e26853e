package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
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
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

public class IspitnaListaReport extends IsvuFreeReport {

	// ------------ Parametri
	// -----------------------------------------------------------------------------
	private IntegerField sifPred; // Sifra predmeta
	private CharField kratPred; // Kraticaj predmeta
	private CharField nazPred; // Naziv predmeta
	private DateField datumRok; // Datum ispitnog roka
	private CharField oznVrstaRok; // Oznaka vrste roka

	// -----------Varijable------------------------------------------------------------------------------
	private static CharField jmbag = new CharField();
	private static CharField mbrStudStari = new CharField();
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	private static SmallintField rbrIzlaz = new SmallintField();
	private static CharField ocjenaP = new CharField();
	private static CharField oznDjelP = new CharField();
	private static DateField datumIspit = new DateField();
	private static CharField ocjenaU = new CharField();
	private static CharField nastavnikU = new CharField();
	private static CharField oznRazlogKomisija = new CharField();
	private static CharField oslobDioIspit = new CharField();
	private static CharField ocjenaOslob = new CharField();
	private static CharField oznNastavnikP = new CharField();
	private static CharField nastavnikP = new CharField();

	private WrapperField studFields[]; // Niz za dohvat studenata prijavljenih
	// za ispit
	private String studUpit; // Upit za dohvat studenata koji su prijavili ispit
	private DbCursor ispitCursor;

	// -------------Flagsi---------------------------------------------------
	private boolean ispisLokalniMbr; // Ispis lokalnih MBR
	private boolean ispisRbrIzlaz; // Ispis rednog broja izlaska
	private boolean ispisKolokvij; // Ispis kolokvija
	private boolean ispisOcjenaP; // Ispis ocjene pisano
	private boolean ispisOcjenjivac; // Ispis ocjenjivaca
	private boolean ispisDatumU; // Ispis datuma usmeno
	private boolean ispisOcjenaU; // Ispis ocjene usmeno
	private boolean ispisIspitivac; // Ispis ispitivaca
	private boolean ispisCrta; // Ispis crte
	private boolean ispisGroupNast; // Ispis grupirano po nastavniku
	private boolean ispisAktivanNast; // Ispis aktivnog nastavnika
	private boolean ispisPotpis; // Ispis crte za potpis
	private boolean ispisProsjek; // Ispis prosjeka i prolaznosti

	// ---------------globalne kolone u
	// print-------------------------------------------------------
	private double lenRbrStud; // Rbr studenta
	private double lenJMBAG;
	private double lenLokalniMbr;
	private double lenStudent;
	private double lenRbrIzlaz;
	private double lenKolokvij;
	private double lenOznOslobKom;
	private double lenOcjena;
	private double lenOcjenjivac;
	private double lenDatumU;
	private double lenIspitivac;
	private double lenRazmak; // Razmak
	private double lenUk; // Ukupna duljina reporta
	private String nazRepOrgJed; // Naziv sa redovima u header-u
	private boolean imaOP; // Ima studenata koji su oslobodjeni
	// pismenog
	private boolean imaOU; // Ima studenata koji su oslobodjeni usmenog
	private boolean imaP; // Ima studenata koji su pisali pred
	// komisijom
	private boolean imaZ; // Ima studenata koji su pisali pred
	// povjerenstvom zbog zalbe

	private int rbrStud; // Redni broj studenta na ispitnoj listi
	private int maxRedakaNaStranici; // Maksimalni broj redaka na
	// stranici

	private BasicInternalFrame parentFrame; // Parent frame

	// --------------- konstruktori
	// ------------------------------------------------------------------------------
	/**
	 * Konstruktor
	 * 
	 * @param naslov
	 *            naslov ispitne liste
	 */
	public IspitnaListaReport(String naslov, IntegerField sifPred, CharField kratPred, CharField nazPred, DateField datumRok, CharField oznVrstaRok,
			BasicInternalFrame parentFrame) {
		super("");
		this.sifPred = sifPred;
		this.kratPred = kratPred;
		this.nazPred = nazPred;
		this.datumRok = datumRok;
		this.oznVrstaRok = oznVrstaRok;
		this.parentFrame = parentFrame;
	}

	// ---------------- priredi report
	// ---------------------------------------------------------------------------------
	/**
	 * Priredi report za ispisivanje
	 * 
	 * @return true ukoliko je uspjesno zavrsen proces, false ukoliko nije
	 */
	public boolean prirediReport() throws SQLException {

		// Odredjujemo paper i margine koje zelimo
		setMargin(new Margin(1.4, .7, 0.5, 0.5));

		setPaper(new CommonStyleSheet.A4LandscapePaper(this));

		// This is fetched before the header is defined, because definirajHeader prints this name.
		nazRepOrgJed = getNazRepOrgJed();

		/*
		 * definiramo duljine stupaca
		 */
		lenRazmak = 0.02;
		lenRbrStud = 0.34;
		lenJMBAG = 0.86;
		lenLokalniMbr = 1.0;
		lenStudent = 1.62;
		lenRbrIzlaz = 0.20;
		lenKolokvij = 1.0;
		lenOznOslobKom = .2;
		lenOcjenjivac = .46;
		lenOcjena = .2;
		lenDatumU = 0.8;
		lenIspitivac = 2.0;

		// The constant 2.6 is the sum of the fixed gaps that onEveryRow always adds between
		// columns: 0.54 + 0.48 + 0.6 + 0.28 + 0.10 + 0.6 = 2.6. If those offsets change, this
		// value must change with them, or the width check below becomes wrong.
		lenUk = 2.6 + lenRbrStud + lenJMBAG + lenStudent + lenOznOslobKom;

		/**
		 * Gledamo koje flagse imamo!!!
		 */

		ispisLokalniMbr = false;
		// Only the exact string "true" turns an option on. Any other value leaves it off and adds
		// no width.
		String valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.lokalniMbr"));
		if (valIspis.equals("true")) {
			ispisLokalniMbr = true;
			lenUk += lenRazmak + lenLokalniMbr;
		}

		ispisRbrIzlaz = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.rbrIzlaz"));
		if (valIspis.equals("true")) {
			ispisRbrIzlaz = true;
			lenUk += lenRazmak + lenRbrIzlaz;
		}

		ispisKolokvij = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.kolokvij"));
		if (valIspis.equals("true")) {
			ispisKolokvij = true;
			lenUk += lenRazmak + lenKolokvij;
		}

		ispisOcjenaP = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.ocjenap"));
		if (valIspis.equals("true")) {
			ispisOcjenaP = true;
			lenUk += lenRazmak + lenOcjena;
		}

		ispisOcjenjivac = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.ocjenjivac"));
		if (valIspis.equals("true")) {
			ispisOcjenjivac = true;
			lenUk += lenRazmak + lenOcjenjivac;
		}

		ispisDatumU = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.datumu"));
		if (valIspis.equals("true")) {
			ispisDatumU = true;
			lenUk += lenRazmak + lenDatumU;
		}

		ispisOcjenaU = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.ocjenau"));
		if (valIspis.equals("true")) {
			ispisOcjenaU = true;
			lenUk += lenRazmak + lenOcjena;
		}

		ispisIspitivac = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.ispitivac"));
		if (valIspis.equals("true")) {
			ispisIspitivac = true;
			lenUk += lenRazmak + lenIspitivac;
		}

		ispisCrta = false;
		// The following four options do not change row width, so lenUk is not increased for them.
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.crta"));
		if (valIspis.equals("true")) {
			ispisCrta = true;
		}

		ispisGroupNast = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.groupNast"));
		if (valIspis.equals("true")) {
			ispisGroupNast = true;
		}

		ispisAktivanNast = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.aktivanNast"));
		if (valIspis.equals("true")) {
			ispisAktivanNast = true;
		}

		ispisPotpis = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.potpis"));
		if (valIspis.equals("true")) {
			ispisPotpis = true;
		}

		ispisProsjek = false;
		valIspis = UserPropertyManager.getUserProperty(parentFrame.getPropertyName("ispitnaListaDialog.prosjek"));
		if (valIspis.equals("true")) {
			ispisProsjek = true;
		}

		/*
		 * Ako ima mjesta u redu, stupci s ocjenama (ispisOcjenaP,
		 * ispisOcjenaU) se prosiruju na 0.8, a dodatna duljina se dodaje
		 * ukupnoj duljini.
		 */
		if (ispisOcjenaP || ispisOcjenaU) {
			double pomLen = 0.0;
			if (ispisOcjenaP) {
				pomLen += 0.6;
			}
			if (ispisOcjenaU) {
				pomLen += 0.6;
			}

			// Each shown grade column grows from 0.2 to 0.8, so it adds 0.6. With both columns
			// shown, 1.2 is added. This happens only when the wider row still fits strictly under
			// the line width. Otherwise the narrow width stays.
			if (lenUk + pomLen < getMaxCurrentLineWidthInches()) {
				lenOcjena = 0.8;
				lenUk += pomLen;
			}
		}
		/**
		 * Provjera da li ce sve moci stati u current line
		 */
		if (lenUk > getMaxCurrentLineWidthInches() + .13) {
			return false;
		}

		// There are 30 rows per page, 25 when a rule is drawn under each row, and one fewer when
		// the signature footer takes space. For example, a rule plus a signature gives 24.
		maxRedakaNaStranici = 30;
		if (ispisCrta) {
			maxRedakaNaStranici = 25;
		}
		if (ispisPotpis) {
			--maxRedakaNaStranici;
		}

		// The header and footer must be defined before the first row is produced.
		definirajHeader();

		definirajFooter();

		// The order of these fields must match the column order of the SELECT built in
		// prirediStudUpit, because the cursor fills them by position. There are 15 columns in
		// both, ending with oznNastavnikP and nastavnikP.
		studFields = new WrapperField[] { jmbag, mbrStudStari, imeStud, prezStud, rbrIzlaz, ocjenaP, oznDjelP, datumIspit, ocjenaU, nastavnikU,
				oznRazlogKomisija, oslobDioIspit, ocjenaOslob, oznNastavnikP, nastavnikP };

		// Treba dohvatiti polje SifVU
		WrapperField sifVU = new IntegerField();
		String upitVU = "SELECT sifVU FROM pred WHERE sifPred = " + sifPred.getQuotedFormatted();
		DbStatement.executeSelectIntoAndRelease(upitVU, new WrapperField[] { sifVU });
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		// Za konstantnu konverziju ocjena dohvaćamo tablicu s ocjenama
		String upitOcjena = "SELECT ocjena.sifOcjena, ocjena.kratOcjena, ocjenaUOcjena.sifOcjenaIz "
				+ " FROM ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU, ocjenaUOcjena WHERE "
				+ "ocjena.oznVrstaOcjena = paramVU.oznvrstaOcjena "
				+ "  AND ocjena.sifOcjena = ocjenaUOcjena.sifOcjenaU  AND paramVU.sifVU = "
				+ sifVU.getQuotedFormatted();

		WrapperField oznOcjena = new SmallintField();
		WrapperField kratOcjena = new CharField();
		WrapperField oznOcjenaIz = new SmallintField();

		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(upitOcjena, new WrapperField[] { oznOcjena, kratOcjena, oznOcjenaIz });
		int countOcjena = cursor.getRowCount();
		String[][] tablica = new String[countOcjena][3];
		// Formiramo tablicu znakova
		for (int i = 0; i < countOcjena; i++) {
			// Cursor positions are 1-based, so row i of the table is fetch i + 1.
			cursor.fetchAbsolute(i + 1);
			tablica[i][0] = oznOcjena.getFormatted();
			tablica[i][1] = kratOcjena.getFormatted();
			tablica[i][2] = oznOcjenaIz.getFormatted();
		}

		// studUpit depends on ispisGroupNast and ispisAktivanNast, so it must be built after the
		// flags are read.
		prirediStudUpit();

		// Treba dohvatiti sve titule nastavnika!!!
		CharField osobaTitula = new CharField();
		HashMap map = new HashMap();
		String upitOsoba = "";

		DbCursor myCursor = new DbCursor();

		myCursor.openAndRelease(studUpit, studFields);
		int rowcount = myCursor.getRowCount();
		// This first pass only fills the title cache. Each distinct teacher code is looked up
		// once, however many students share it. The key is the formatted code.
		for (int i = 0; i < rowcount; i++) {
			myCursor.fetchAbsolute(i + 1);

			// Without grouping, this column is a single space rather than null, so a title is
			// looked up for " " too.
			if (!oznNastavnikP.isNull()) {
				// Dohvaćamo titulu nastavnika s ovim šiframa
				upitOsoba = "EXECUTE PROCEDURE getOsobaTitula(" + oznNastavnikP.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)";
				if (!map.containsKey(oznNastavnikP.getFormatted())) {
					DbStatement.executeSelectIntoAndRelease(upitOsoba, new WrapperField[] { osobaTitula });
					map.put(oznNastavnikP.getFormatted(), osobaTitula.getFormatted());
				}
			}

			// Nastavnik smije biti null
			if (!nastavnikU.isNull()) {
				upitOsoba = "EXECUTE PROCEDURE getOsobaTitula(" + nastavnikU.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)";
				if (!map.containsKey(nastavnikU.getFormatted())) {
					DbStatement.executeSelectIntoAndRelease(upitOsoba, new WrapperField[] { osobaTitula });
					// Examiner titles are trimmed before caching, but subject teacher titles are
					// not. A code used in both roles keeps whichever form was stored first.
					map.put(nastavnikU.getFormatted(), osobaTitula.getFormatted().trim());
				}

			}
		}
		/* Sve podatke dohvatimo, a svaki redak se ispisuje u metodi onEveryRow. */
		imaOP = false; // Ima studenata koji su oslobodjeni pismenog
		imaOU = false; // Ima studenata koji su oslobodjeni usmenog
		imaP = false; // Ima studenata koji su pisali pred komisijom
		imaZ = false; // Ima studenata koji su pisali pred povjerenstvom zbog zalbe

		// This starts as " ", the same value a row with no teacher is given below. Leading rows
		// without a teacher therefore do not open a new group, and no page break comes before
		// them.
		String oldNastavnikU = " ";
		rbrStud = 0;
		for (int i = 1; i <= myCursor.getRowCount(); ++i) {
			myCursor.fetchAbsolute(i);

			// Pretvaramo sifre ocjena u kratice
			if (!ocjenaOslob.isNull()) {
				ocjenaOslob.setString(vratiKratOcjena(tablica, ocjenaOslob.getFormatted()));
			}

			if (!ocjenaP.isNull()) {
				ocjenaP.setString(vratiKratOcjena(tablica, ocjenaP.getFormatted()));
			}

			if (!ocjenaU.isNull()) {
				ocjenaU.setString(vratiKratOcjena(tablica, ocjenaU.getFormatted()));
			}

			if (!oznNastavnikP.isNull()) {
				// The code in the field is replaced by the cached title, so from here on these
				// fields hold text to print, not codes.
				nastavnikP.setValue(map.get(oznNastavnikP.getFormatted()));
			}
			// Nastavnik smije biti null
			if (!nastavnikU.isNull()) {
				nastavnikU.setValue(map.get(nastavnikU.getFormatted()));
			}

			// Ukoliko je ispisGroupNast i promijenio se predmetni nastavnik,
			// pocinje nova grupa
			if (ispisGroupNast) {
				// Rows with no teacher are given " ", so getString and equals below always have a
				// value to compare.
				if (oznNastavnikP.isNull()) {
					oznNastavnikP.setString(" ");
				}

				// A change of teacher restarts numbering and clears the legend flags, so each
				// group gets its own legend and row numbers.
				if (!oznNastavnikP.getString().equals(oldNastavnikU)) {
					// Ako je vec nesto ispisano, zavrsavamo prethodnu grupu
					if (getRowCount() >= 1) {
						ispisObjasnjenja();
						novaStranica();
					}
					rbrStud = 0;
					oldNastavnikU = oznNastavnikP.getString();
					imaOP = false; // Ima studenata koji su oslobodjeni
					// pismenog
					imaOU = false; // Ima studenata koji su oslobodjeni
					// usmenog
					imaP = false; // Ima studenata koji su pisali pred
					// komisijom
					imaZ = false; // Ima studenata koji su pisali pred
					// povjerenstvom zbog zalbe
				}
			}

			// A student excused from the written part gets the excused grade shown as the written
			// grade, but only when no written grade exists. The oral case below also copies a null
			// excused grade.
			if (oslobDioIspit.getString().equals("P") && (ocjenaP.isNull()) && !(ocjenaOslob.isNull())) {
				ocjenaP.setValue(ocjenaOslob.getValue());
			}

			if (oslobDioIspit.getString().equals("U") && (ocjenaU.isNull())) {
				ocjenaU.setValue(ocjenaOslob.getValue());
			}

			/*
			 * Postavljamo odredjenje varijable za ispis objasnjenja prilikom
			 * prijenosa stranice
			 */
			if (!oslobDioIspit.isNull() && (!imaOP || !imaOU)) {
				if (oslobDioIspit.getString().equals("P")) {
					imaOP = true;
				}

				else if (oslobDioIspit.getString().equals("U")) {
					imaOU = true;
				}
			}

			if (!oznRazlogKomisija.isNull() && (!imaP || !imaZ)) {
				if (oznRazlogKomisija.getString().equals("P")) {
					imaP = true;
				} else if (oznRazlogKomisija.getString().equals("Ž")) {
					imaZ = true;
				}
			}

			/*
			 * Ispis reda redaka
			 */
			++rbrStud;

			outputToReport();
			if (ispisCrta) {
				println(0.05, 4097);
			}

			// rbrStud restarts at 0 for each teacher group, so the page limit counts rows within a
			// group, not within the whole report. For example, with a limit of 30, rows 30, 60 and
			// so on end a page.
			if (rbrStud % maxRedakaNaStranici == 0) {
				novaStranica();
			}
		}

		/*
		 * Ako su to posljednji zapisi u repotu koje smo upisali!!!
		 */
		ispisObjasnjenja();

		// The pass rate is printed once at the end, for the whole term, even when rows were
		// grouped by teacher.
		if (ispisProsjek) {
			ispisProsjekProlaznost();
		}

		finishReport();
		return true;
	}

	/**
	 * Omogucava ispisivanje u izvjestaj!!!
	 * 
	 */
	public void outputToReport() throws SQLException {
		super.procesRow();
	}

	/**
	 * metoda poziva prije nego se ide na prvi zapis u bazi!!!
	 * 
	 */
	public void beforeFirstRow() {
		ispisZaglavlja();
	}

	/**
	 * Prijelaz na novu stranicu!!!
	 */
	public void novaStranica() {
		// After a page skip, the column header is printed again, so every page starts with the
		// subject line and column labels.
		skipToTopOfPage();
		/*
		 * ako nije manje linija od maksimalno dozvoljeneg broja linija moramo
		 * sljedece atribute ispisati opet na novi page
		 */
		ispisZaglavlja();
	}

	/**
	 * Ispisuje jedan redak sa podacima studenta.
	 */
	public void onEveryRow() {

		double pozPoc = 0;

		// The number printed is rbrStud, which was already increased for this row, so the first
		// row shows "1.".
		printpos(pozPoc, (rbrStud) + ". ", lenRbrStud, 4);
		pozPoc += lenRazmak + lenRbrStud;

		printpos(pozPoc, jmbag.getValue());
		pozPoc += lenRazmak + lenJMBAG;

		if (ispisLokalniMbr) {
			printpos(pozPoc, mbrStudStari.getValue());
			pozPoc += lenRazmak + lenLokalniMbr;
		}

		// The name is printed as "surname, name" and cut to the student column width.
		String student = prezStud.getValue() + ", " + imeStud.getValue();

		printpos(pozPoc, student, lenStudent, 1);
		pozPoc += lenRazmak + lenStudent;
		if (ispisRbrIzlaz) {
			printpos(pozPoc, rbrIzlaz, lenRbrIzlaz, 4);
			pozPoc += lenRazmak + lenRbrIzlaz;
		}

		pozPoc += 0.54;

		// The gap before and after the exempt/committee column is fixed and does not depend on any
		// option.
		printpos(pozPoc, getStudOslobKom(), lenOznOslobKom, 2);
		pozPoc += 0.48;

		if (ispisKolokvij) {
			printpos(pozPoc, " ", lenKolokvij, 1);
			pozPoc += lenRazmak + lenKolokvij;
		}

		if (ispisOcjenaP) {
			printpos(pozPoc, ocjenaP, lenOcjena, 1);
			pozPoc += lenRazmak + lenOcjena;
		}

		// The gaps after the written grade, examiner and oral date are added even when those
		// columns are hidden. They are counted in the 2.6 in lenUk.
		pozPoc += 0.6;

		if (ispisOcjenjivac) {
			printpos(pozPoc, oznDjelP, lenOcjenjivac, 1);
			pozPoc += lenRazmak + lenOcjenjivac;
		}

		pozPoc += 0.28;
		if (ispisDatumU) {
			printpos(pozPoc, datumIspit);
			pozPoc += lenRazmak + lenDatumU;
		}

		pozPoc += 0.10;
		if (ispisOcjenaU) {
			printpos(pozPoc, ocjenaU);
			pozPoc += lenRazmak + lenOcjena;
		}

		pozPoc += 0.6;
		if (ispisIspitivac) {
			printpos(pozPoc, nastavnikU.getValue(), lenIspitivac, 1);
			pozPoc += lenRazmak + lenIspitivac;
		}

		println();
	}

	/**
	 * Ispisuje header na stranici!!!
	 * 
	 */
	private void definirajHeader() {
		setHeaderPrinting(true);
		// Postavljamo header setfont i alignment
		setFont(helveticaPlain_10);
		setCurrentAlignment(1);

		addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
		setFont(helveticaPlain_9);
		setCurrentAlignment(4);
		// The {P} and {N} placeholders are filled in per page by the report engine with the page
		// number and page count.
		addHeaderText("Stranica {P}/{N}");

		addHeaderNewline(1);
		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
		addHeaderText(Globals.temUstanova.nazOrgJed.getString());
		setFont(helveticaPlain_9);
		setCurrentAlignment(4);

		// The date printed is today's date, when the report is built, not the date of the exam
		// term.
		String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");

		addHeaderText(datum + " ");

		addHeaderNewline(1);
		setFont(helveticaPlain_10, 11, 1);
		setCurrentAlignment(1);
		addHeaderText(nazRepOrgJed);
		addHeaderNewline(1);
		setCurrentAlignment(2);
		setFont(helveticaBold_12);
		addHeaderText("ISPITNA LISTA");

		setHeaderPrinting(false);
	}

	/**
	 * Ispisuje footer na stranici!!!
	 * 
	 */
	private void definirajFooter() {
		/*
		 * Napisati ispravio_ _Provjerio _ _Nastavnik ukoliko je ispisPotpis je
		 * true
		 */
		if (ispisPotpis) {
			String crta = "________________________";
			setFooterPrinting(true);

			setFont(helveticaPlain_10, 11, 1);
			setCurrentAlignment(1);
			addFooterText("                Ispravio");
			setCurrentAlignment(2);
			addFooterText("Provjerio");

			setCurrentAlignment(4);
			addFooterText("Predmetni nastavnik        ");

			addFooterNewline(2);
			setCurrentAlignment(1);
			addFooterText(crta);
			setCurrentAlignment(2);
			addFooterText(crta);

			setCurrentAlignment(4);
			addFooterText(crta);
			setFooterPrinting(false);
		}
	}

	// ----------------- helper metode
	// ------------------------------------------------------------------------------------

	/**
	 * Ispisuje zaglavlje stranice, koje prikazuje header iznad popisa
	 * studenata.
	 */
	protected void ispisZaglavlja() {
		setFont(helveticaPlain_11);
		print("Datum roka: ");
		setFont(helveticaBold_11);
		print(datumRok);

		setFont(helveticaPlain_11);
		printcol(25, "Predmet: ");
		setFont(helveticaBold_11);

		if (kratPred.isNull()) {
			println("(" + sifPred.getValue() + ") " + nazPred.getValue());
		} else {
			println("(" + sifPred.getValue() + "; " + kratPred.getValue() + ") " + nazPred.getValue());
		}

		/*
		 * Ako imamo ispisGroupBy tada ispisujmo predmetnog nastavnika
		 */
		if (ispisGroupNast) {
			setFont(helveticaPlain_11);
			printcol(25, "Predmetni nastavnik: ");
			setFont(helveticaBold_11);
			println(nastavnikP.getString());

			setFont(helveticaPlain_10, 11, 1);
		} else {
			println();
		}

		setFont(helveticaPlain_10, 11, 1);
		println(0.05, 4097);

		/**
		 * Header za sve atribute
		 */
		double pozPoc = 0;
		// Header labels use their own offsets, which differ from the ones in onEveryRow. Changing
		// one set of offsets does not move the other.
		printpos(pozPoc, "Rbr.");
		pozPoc += lenRazmak + lenRbrStud;
		printpos(pozPoc, "JMBAG");
		pozPoc += lenRazmak + lenJMBAG;

		if (ispisLokalniMbr) {
			printpos(pozPoc, "Lokalni mbr.");
			pozPoc += lenRazmak + lenLokalniMbr;
		}

		printpos(pozPoc, "Student");
		pozPoc += lenRazmak + lenStudent;

		pozPoc += 0.2;
		if (ispisRbrIzlaz) {
			printpos(pozPoc, "Rbr.izl.");
			pozPoc += lenRazmak + lenRbrIzlaz;
		}

		pozPoc += 0.3;
		printpos(pozPoc, "P/O*");

		pozPoc += 0.38;
		if (ispisKolokvij) {
			printpos(pozPoc, "Kolokvij");
			pozPoc += lenRazmak + lenKolokvij;
		}

		if (ispisOcjenaP) {
			printpos(pozPoc, "Ocj.pismeni");
			pozPoc += lenRazmak + lenOcjena;
		}

		pozPoc += .66;
		if (ispisOcjenjivac) {
			printpos(pozPoc, "Ispravljač");
			pozPoc += lenRazmak + lenOcjenjivac;
		}

		pozPoc += 0.34;
		if (ispisDatumU) {
			printpos(pozPoc, "Datum usm.");
			pozPoc += lenRazmak + lenDatumU;
		}

		pozPoc += .02;
		if (ispisOcjenaU) {
			printpos(pozPoc, "Konačna ocj.");
			pozPoc += lenRazmak + lenOcjena;
		}

		pozPoc += .68;
		if (ispisIspitivac) {
			printpos(pozPoc, "Nastavnik");
			pozPoc += lenRazmak + lenIspitivac;
		}

		println();

		println(0.05, 4097);
	}

	/**
	 * Ispisuje odredjenje objasnjenja vazna za popis. Ovisno o tome je li
	 * studentima neki dio ispita bio oslobodjen ili ako je bilo ocjenjivanje
	 * pred komisijom ispisati objasnjenje
	 */
	protected void ispisObjasnjenja() {
		// The legend lists only the marks that occurred in the current group, and prints nothing
		// but an empty line when none did.
		println();
		setFont(helveticaPlain_9);
		if (imaOP || imaOU || imaP || imaZ) {
			print("* Objašnjenje oznaka: ");
		}

		String tekst = "";
		if (imaOP) {
			tekst += " OP - oslobođen pismenog  ";
		}
		if (imaOU) {
			tekst += " OU - oslobođen (usmenog) ispita  ";
		}
		if (imaP) {
			tekst += " P - ispit pred povjerenstvom  ";
		}
		if (imaZ) {
			tekst += " Ž - ispit pred povjerenstvom zbog žalbe ";
		}
		if (imaOP || imaOU || imaP || imaZ) {
			// This text is wrapped within the given bounds, so a long legend continues on further
			// lines.
			printWrapped(tekst, 1.2, 7.0);
		}
		setFont(helveticaPlain_10, 11, 1);
	}

	/**
	 * Ispisuje prolaznost i prosjecnu ocjenu na roku.
	 * 
	 * @throws SQLException
	 *             ukoliko se dogodi nesto neocekivano u bazi
	 */
	protected void ispisProsjekProlaznost() throws SQLException {

		DecimalField prosjek = new DecimalField();
		SmallintField prolaznost = new SmallintField();
		prosjek.setFormat("#0.000");

		// The procedure returns the pass rate first and the average second, matching the order of
		// the fields passed in.
		String upit = "EXECUTE PROCEDURE getProsjekProlaznost(" + sifPred.getQuotedFormatted() + ", " + datumRok.getQuotedFormatted() + ", "
				+ oznVrstaRok.getQuotedFormatted() + ")";

		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { prolaznost, prosjek });

		println();
		setFont(helveticaPlain_11);
		String prosjekStr = prosjek.getString();
		// With no average, for instance when no one passed, "--" is printed instead of an empty
		// value.
		if (prosjek.isNull()) {
			prosjekStr = "--";
		}

		println("Prolaznost : " + prolaznost.getString() + "%     Prosječna ocjena : " + prosjekStr);

		setFont(helveticaPlain_10, 11, 1);
	}

	/**
	 * Vraca naziv organizacijske jedinice za header reporta!!!
	 * 
	 * @return String s nazivom
	 */
	protected String getNazRepOrgJed() throws SQLException {
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();

		// The subject code is inserted unquoted here, unlike in the other queries. The procedure
		// returns the code before the name, and only the name is used.
		String upit = "EXECUTE PROCEDURE getNazRepOrgJed (" + sifPred.getValue() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { sifRepOrgJed, nazRepOrgJed });

		return nazRepOrgJed.getString();
	}

	/**
	 * Priredjuje upit za dohvat studenata!!!
	 */
	protected void prirediStudUpit() {
		// The "|| ''" appends an empty string to the grade codes, so they arrive as text and fit
		// the CharFields in studFields.
		studUpit = " SELECT ispit.jmbag, studVUOP.mbrStudStari, studOP.imeStud, "
				+ "studOP.prezStud, ispit.rbrIzlaz, ispit.sifOcjenaPismeni || '', " + "ispit.oznDjelPismeni, ispit.datumIspit, "
				+ "ispit.sifOcjenaUsmeni || '', ispit.oznDjelUsmeni, razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok), "
				+ "getOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok), " + "getOcjenaOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok) || ''";

		if (ispisGroupNast) {
			if (ispisAktivanNast) {
				studUpit = studUpit + ", nastStudGrupaZaNastRasp (ispit.JMBAG, ispit.sifPred,'P', " + datumRok.getQuotedFormatted()
						+ ") oznNastavnikP, ' ' nastavnikP";
			} else {
				studUpit = studUpit + ", nastStudGrupaZaNastRasp (ispit.JMBAG, ispit.sifPred,'P') oznNastavnikP, ' ' nastavnikP";
			}
		} else {
			studUpit = studUpit + ", ' ' oznNastavnikP, ' ' nastavnikP";
		}

		IspitWrapper ispitWrapper = new IspitWrapper();
		StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
		studUpit += " FROM " + ispitWrapper.getTableSelectName() + " ispit, studOP, " + studVUOPWrapper.getTableSelectName() + " studVUOP "
				+ "WHERE ispit.JMBAG = studOP.JMBAG " + "AND studOP.JMBAG = studVUOP.JMBAG " + "AND studVUOP.sifVU = ispit.sifVU " + "AND ispit.sifPred = "
				+ sifPred.getQuotedFormatted() + "    AND ispit.datumRok = " + datumRok.getQuotedFormatted() + "    AND ispit.oznVrstaRok = "
				+ oznVrstaRok.getQuotedFormatted() + " ORDER BY oznNastavnikP, studOP.prezStud, studOP.imeStud, ispit.JMBAG; ";

	}

	/**
	 * Vrca string s oslobodjenjima i eventualazno razlogom vezanim uz komisiju
	 * 
	 * @return String sa kraticom za oslobodjenje
	 */
	public String getStudOslobKom() {
		// The exempt part becomes "OP" or "OU". A committee reason goes in front of it with a
		// slash, for example "P/OP". Either mark may appear alone, or the result may be empty.
		String oslobKom = "";

		if (oslobDioIspit.getValue().equals("P")) {
			oslobKom = "OP";
		} else if (oslobDioIspit.getValue().equals("U")) {
			oslobKom = "OU";
		}

		if (!oznRazlogKomisija.isNull()) {
			if (oslobKom != "") {
				oslobKom = "/" + oslobKom;
			}

			oslobKom = oznRazlogKomisija.getValue() + oslobKom;
		}

		return oslobKom;
	}

	/**
	 * The code is first matched against the source grade column (index 2), then against the
	 * grade's own code (index 0). The first match wins. When neither matches, the literal "-1" is
	 * returned and printed as the grade.
	 */
	private String vratiKratOcjena(String[][] tablica, String oznOcjena) {
		String kratica = "-1";

		for (int i = 0; i < tablica.length; ++i) {
			if (oznOcjena.trim().equals(tablica[i][2].trim())) {
				kratica = tablica[i][1];
				System.out.println("Konverzija: " + oznOcjena + " --> " + kratica);
				return kratica;
			}
		}

		for (int i = 0; i < tablica.length; ++i) {
			if (oznOcjena.trim().equals(tablica[i][0].trim())) {
				kratica = tablica[i][1];
				return kratica;
			}
		}

		return kratica;
	}

	/**
	 * Fontovi koje cemo koristiti
	 */
	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);
	private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
	private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);

}
