/*
 * Builds a printable list of the students registered for one assessment of a course, laid out in
 * one or two columns per page. prirediReport drives the whole run: it counts the cursor rows,
 * fetches the organisational unit name for the header, measures the widest student name and then
 * walks the rows page by page. For each row it sets the shared fields currPrijava, rbrPrijava and
 * novaStranica before outputToReport, so onEveryRow can place that row. The cursor position is
 * saved at the start and restored at the end.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PrijavaProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

public class PrijavaProvjeraReport extends IsvuFreeReport {

	/**
	 * currPrijava counts rows already output and is 1 for the first; rbrPrijava is the cursor row
	 * being printed and also its printed ordinal; setPrijava is the total row count.
	 */
	private int currPrijava, setPrijava, rbrPrijava;
	
	private String nazRepOrgJed;

	// pozicije...
	private double pozRbr, pozJMBAG, pozIme;

	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);

	private PrijavaProvjeraKPWrapper prijavaProvjeraKP;

	private IzvPredSemAGWrapper izvPredSemAG;

	private ProvjeraKPWrapper provjeraKP;
	
	private DbCursor dbcPrijava;
	
	// ako za broj kolona ispisa izaberem 2 standardno se ispisuju 2 kolone...
	private boolean ispis2kolone;
	
	/**
	 * Rows per column on a page, so a two-column page holds 96 rows.
	 */
	private static final int MAX_ROWS_PER_PAGE = 48;
	private int maxRedakaNaStranici = 0;
	
	private boolean novaStranica;
	
	/**
	 * Widest measured student name, later capped and used as the name cell width.
	 */
	private double maxIime;

	private IntegerField oslobP = new IntegerField();
	private IntegerField oslobU = new IntegerField();
	private IntegerField povjerenstvo = new IntegerField();

	public PrijavaProvjeraReport(IzvPredSemAGWrapper izvPredSemAG, PrijavaProvjeraKPWrapper prijavaProvjeraKP,
			ProvjeraKPWrapper provjeraKP, DbCursor dbcPrijava) {
		super("");
		this.izvPredSemAG = izvPredSemAG;
		this.prijavaProvjeraKP = prijavaProvjeraKP;
		this.provjeraKP = provjeraKP;
		this.dbcPrijava = dbcPrijava;
	}

	public boolean prirediReport() throws SQLException {

		// zapamtiti poziciju kursora...
		int currUlPrijava = dbcPrijava.getCurrentPosition();

		setPrijava = dbcPrijava.getRowCount();

		// Must run before definirajHeader, which adds nazRepOrgJed to the header.
		nazRepOrgJed = getNazRepOrgJed();

		setMargin(new Margin(1.6, .7, 0.5, 0.5));
		definirajHeader();

		ispis2kolone = false; 
		String valDvijeKolone = UserPropertyManager.getUserProperty("prijavaProvjeraDialog.dvijeKolone");
		// Only the exact value "true" switches to two columns; any other value keeps one.
		if (valDvijeKolone.equals("true")) {
			ispis2kolone = true;
		}

		// getAllForPred measures names with the current font, so this font has to be set first.
		setFont(helveticaPlain_10, 12, Font.BOLD);
		// odrediti maxIime za ispis studenta u 1 ili 2 kolone
		getAllForPred();

		if (maxIime > 4)
			maxIime = 4;

		// With this cap a name ends at 1.20 + 1.5 + 0.1 = 2.8, left of the second column at 3.35.
		if (ispis2kolone && maxIime > 1.5)
			maxIime = 1.5;

		pozRbr = 0.0;
		pozJMBAG = 0.36;
		pozIme = 1.20;

		currPrijava = 0;
		novaStranica =false;
		maxRedakaNaStranici = MAX_ROWS_PER_PAGE;
		
		if (ispis2kolone) {

			// 2 kolone
			for (int rbrStran = 1; rbrStran <= (setPrijava / (maxRedakaNaStranici*2)+1); rbrStran++) {
			 //stranice!

				// pagebreak, ako je potrebno
				// za svaku sljedecu stranicu...

				if (rbrStran>1)
					novaStranica = true;
				
				// ispis za svaku stranicu
				int pola;
				
				// pola is the height of the left column on this page: 48 on a full page, otherwise
				// half the remainder rounded up, e.g. 101 rows leave 5 on page 2, so pola = (5 +
				// 1) / 2 = 3.
				if ((rbrStran * maxRedakaNaStranici * 2) > setPrijava)
						pola = (setPrijava - (rbrStran-1) * maxRedakaNaStranici*2 + 1) / 2;
				else 
					pola = maxRedakaNaStranici;
				

				// naizmjence lijeva (prva polovica) i desna (druga polovica) kolona
				for (rbrPrijava = 1 + maxRedakaNaStranici * 2 * (rbrStran - 1); rbrPrijava < (rbrPrijava
						* maxRedakaNaStranici * 2 + 1)
						&& rbrPrijava < setPrijava + 1; ) {

					
					// Rows alternate between columns: with 5 rows and pola 3 the order is 1, 4, 2,
					// 5, 3, so each printed line pairs a left row with the row pola further on.
					int jump = rbrPrijava;
					
					currPrijava++;

					dbcPrijava.fetchAbsolute(jump);
					outputToReport();
					// Cleared after the first row so that only the first row of a page skips to
					// the top and repeats the heading block.
					novaStranica = false;
					
					// 2 je broj kolona
					
					if (rbrPrijava <= pola + (maxRedakaNaStranici * 2 * (rbrStran - 1))) {
						// Left-column row: jump to its partner in the right column.
						rbrPrijava += pola;
					} else if (rbrPrijava == maxRedakaNaStranici * 2 * rbrStran ||
							(rbrPrijava >= setPrijava && (setPrijava % 2 == 0 || rbrPrijava > setPrijava))) {
						// Stops after the page's last slot (row 96 × page) or at the end of the
						// data; with an even count the last row lands in the right column, e.g. 4
						// rows print as 1, 3, 2, 4.
						break;
					} else {
						// Right-column row: step back to the next left-column row.
						rbrPrijava = rbrPrijava - pola + 1;
					}
					
				}
			}
		}
		else {
			// 1 kolona
		
			for (int rbrStran = 1; rbrStran <= (setPrijava / maxRedakaNaStranici)+1; rbrStran++) {
				 //stranice!
		
					// pagebreak, ako je potrebno
					// za svaku sljedecu stranicu...
					if (rbrStran>1)
						novaStranica = true;
		
					// One column numbers rows straight through, e.g. 100 rows give pages 1–48,
					// 49–96 and 97–100.
					for (rbrPrijava = 1 + maxRedakaNaStranici * (rbrStran - 1); 
						(rbrPrijava <= (maxRedakaNaStranici * rbrStran) 
						&& rbrPrijava <= setPrijava) ; rbrPrijava++) {
						
						currPrijava++;
						
						dbcPrijava.fetchAbsolute(rbrPrijava);
						outputToReport();
						novaStranica = false;
						
						}
					}
		} 
		

		
		dbcPrijava.fetchAbsolute(currUlPrijava);

		finishReport();

		return true;
	}

	public void outputToReport() throws SQLException {
		super.procesRow();
	}

	/**
	 * Prints the row at the current cursor position using the fields prirediReport set just
	 * before; the heading block is printed for the very first row and at each new page.
	 */
	public void onEveryRow() throws SQLException {

		double pozPoc = 0.0;

		if (novaStranica) {
			skipToTopOfPage();	
		}
		
		if (currPrijava == 1 || novaStranica) {

			setFont(helveticaPlain_10, 12, Font.BOLD);
			printpos(0, "Predmet");
			printpos(0.6, ":");
			setFont(helveticaBold_10, 12, Font.BOLD);
			printpos(0.7, izvPredSemAG.izvPred.pred.nazPred.getString() + " (" +
					izvPredSemAG.sifPred.getValue() + ")");

			println();

			setFont(helveticaPlain_10, 12, Font.BOLD);
			printpos(0, "Datum provjere");
			printpos(1.0, ":");
			setFont(helveticaBold_10, 12, Font.BOLD);
			printpos(1.1, provjeraKP.datumProvjera.getFormatted());

			setFont(helveticaPlain_10, 12, Font.BOLD);

			println();

			setFont(helveticaPlain_10, 12, Font.BOLD);
			printpos(0, "Vrsta provjere");
			printpos(0.9, ":");
			setFont(helveticaBold_10, 12, Font.BOLD);
			printpos(1.0, provjeraKP.vrProvjera.opisVrProvjera.getFormatted());

			println();

			setFont(helveticaPlain_10, 12, Font.BOLD);
			printpos(0, "Redni broj provjere");
			printpos(1.3, ":");
			setFont(helveticaBold_10, 12, Font.BOLD);
			printpos(1.4, provjeraKP.rbrVrProvjera.getFormatted());

			println();

			setFont(helveticaPlain_10, 12, Font.BOLD);
			printpos(0, "Redni broj održavanja provjere");
			printpos(2.0, ":");
			setFont(helveticaBold_10, 12, Font.BOLD);
			printpos(2.1, provjeraKP.rbrOdrzProvjera.getFormatted());

			println();
			println();

			// zaglavlje kolona...
			pozPoc = 0;
			printpos(pozPoc + pozJMBAG, "JMBAG");
			printpos(pozPoc + pozIme, "Student");

			if (ispis2kolone) {
				// The right column's headings and entries are shifted by 3.35.
				pozPoc = 3.35;
				printpos(pozPoc + pozJMBAG, "JMBAG", 10.0, 1);
				printpos(pozPoc + pozIme, "Student", 10.0, 1);
			}

			println();
			println(0.05, 4097);
		}
		
		if (ispis2kolone) {
			// Rows alternate left and right, so odd currPrijava goes left and even goes right; a
			// full page prints 96 rows, so each page starts again on the left.
			if (currPrijava % 2 == 1) {
				pozPoc = 0;
			} else {
				pozPoc = 3.35;
			}
		}

		String prezIme = prijavaProvjeraKP.stud.prezStud.getValue() 
						+ ", " + prijavaProvjeraKP.stud.imeStud.getValue();

		setFont(helveticaPlain_10, 12, Font.BOLD);

		// rbrPrijava is the cursor row number, so in two columns the left column numbers run down
		// first and the right column continues from pola + 1.
		printpos(pozPoc + pozRbr, (rbrPrijava) + ". ", .34, 4);
		printpos(pozPoc + pozJMBAG, prijavaProvjeraKP.JMBAG);

		printpos(pozPoc + pozIme, prezIme, maxIime + 0.1, 1);

		setFont(helveticaPlain_9);
		setFont(helveticaPlain_10, 12, Font.BOLD);

		if (ispis2kolone) {
			// A line ends only after a right-column entry, or after the final row when it sits
			// alone in the left column.
			if (currPrijava % 2 == 0 || (currPrijava == setPrijava)) {
				println();
			}
		} else {
			println();
		}
	}

	/**
	 * Header lines: parent unit name with page numbering, unit name with today's date, then the
	 * unit from getNazRepOrgJed and the report title.
	 */
	private void definirajHeader() {

		setHeaderPrinting(true);

		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
		addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());

		setFont(helveticaPlain_9);
		setCurrentAlignment(4);
		addHeaderText("Stranica {P}/{N}");
		addHeaderNewline(1);

		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
		addHeaderText(Globals.temUstanova.nazOrgJed.getString());

		setFont(helveticaPlain_9);
		setCurrentAlignment(4);
		String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
		addHeaderText(datum + " ");
		addHeaderNewline(1);

		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
		addHeaderText(nazRepOrgJed);
		addHeaderNewline(2);

		setCurrentAlignment(2);
		setFont(helveticaBold_11);
		addHeaderText("Popis prijavljenih studenata");

		setHeaderPrinting(false);
	}
	
	/**
	 * Fetches every row once and keeps in maxIime the largest combined width of first name and
	 * surname in the current font.
	 */
	public void getAllForPred() throws SQLException {
		// najveca sirina imena i prezimena studenta
		maxIime = 0.0;
		double pomIime = 0.0;
		double pomImbr = 0.0;
		oslobP.setValue(0);
		oslobU.setValue(0);
		povjerenstvo.setValue(0);

		for (int i = 1; i <= setPrijava; i++) {

			dbcPrijava.fetchAbsolute(i);

			pomIime = gti(StringWrapping.getStringWidth(prijavaProvjeraKP.stud.imeStud.getString(), font) 
					+ StringWrapping.getStringWidth(prijavaProvjeraKP.stud.prezStud.getString(), font));

			if (pomIime > maxIime)
				maxIime = pomIime;

		}
	}


	public String getNazRepOrgJed() throws SQLException {		
		
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();
			
		// Calls the stored procedure with the course code; the result fills sifRepOrgJed and
		// nazRepOrgJed in that order.
		String upit = "EXECUTE PROCEDURE getRepOrgJedPred (" + izvPredSemAG.sifPred.getValue() + ")";

		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { sifRepOrgJed, nazRepOrgJed});
		
		return nazRepOrgJed.getString();

	}
	
}
