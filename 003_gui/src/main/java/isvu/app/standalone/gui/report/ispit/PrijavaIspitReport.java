/*
 * Builds the printed list of students registered for one exam term from a database cursor, one row
 * per student. prirediReport reads the dialog's properties and calls getAllForPred to measure
 * names and note footnote flags, then fixes the column positions. It then fetches the rows in page
 * order and hands each to onEveryRow, and finally restores the cursor and finishes the report.
 * Rows and layout pass through shared fields: the current row number, the output counter, the
 * new-page flag and the column positions. prijavaIspit's fields are read right after each
 * fetchAbsolute, so the cursor is expected to fill that wrapper.
 */
package isvu.app.standalone.gui.report.ispit;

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
import isvu.db.wrapper.basic.IspitGlavaWrapper;
import isvu.db.wrapper.ispit.Ispit2Wrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

/**
* Report klasa koja priprema popis prijavljenih studenata na ispit
*/
public class PrijavaIspitReport extends IsvuFreeReport {

  /**
   * rbrPrijava is the cursor row being printed and also its printed ordinal. currPrijava counts
   * rows printed so far, and setPrijava is the cursor's row count.
   */
  private int currPrijava, setPrijava, rbrPrijava;
  private String nazRepOrgJed;
  /**
   * Horizontal offsets within one column, derived in prirediReport; in two-column mode the right
   * column adds 3.35 to each.
   */
  private double pozRbr, pozJMBAG, pozIme, pozMbr, pozIzlazak;
  private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
  private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
  private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
  private Ispit2Wrapper prijavaIspit;
	private IspitGlavaWrapper ispitGlava;
  private DbCursor dbcPrijava;
	private boolean ispisLokalniMbr, ispisRbrIzlazak, ispis2kolone, imaIspisanih;
	private static final int MAX_ROWS_PER_PAGE = 48;
	private int maxRedakaNaStranici = 0;
	private boolean novaStranica;
	
	/**
	 * Widest name and local mbr. seen by getAllForPred, later clamped and used as column widths.
	 */
	private double maxIime, maxImbr;
	
	//samo se pogleda da li ih ima, podatci tipa na koji način je student oslobođen
	//(usmeno, pismeno) ili na koji je student polagao (povjerenstvo) ispisuju se
	//maksimalno jednom kao objašnjenje
	private IntegerField oslobP = new IntegerField();
	private IntegerField oslobU = new IntegerField();
	private IntegerField povjerenstvo = new IntegerField();
	private IntegerField zalba = new IntegerField();

	
  public PrijavaIspitReport(IspitGlavaWrapper ispitGlava, Ispit2Wrapper prijavaIspit, DbCursor dbcPrijava) {
		super("");
		this.ispitGlava = ispitGlava;
    this.prijavaIspit = prijavaIspit;
    this.dbcPrijava = dbcPrijava;

	}

  /**
   * The cursor position on entry is saved and restored at the end, because measuring and printing
   * both move the cursor.
   */
  public boolean prirediReport() throws SQLException {
 		int currUlPrijava = dbcPrijava.getCurrentPosition();
		setPrijava = dbcPrijava.getRowCount();
		imaIspisanih = false;
		// Must run before definirajHeader, which puts this name into the header.
		nazRepOrgJed = getNazRepOrgJed();

		setMargin(new Margin(1.6, 0.7, 0.5, 0.5));
    definirajHeader();

		//u kojem stupcu (odnosno pozicije) ispisuje se što
		//ovisno o tome da li se ispisuje 1 ili 2 kolone te da li se ispisuje
		//lokalni mbr. studenta ili ne
		ispisLokalniMbr = false;
		// Only the exact text "true" turns an option on; a missing or empty property leaves it
		// off.
		String valIspisLokalniMbr = UserPropertyManager.getUserProperty(PrijavaIspitOglasDialog.PR_LOKALNI_MBR);
		if (valIspisLokalniMbr.equals("true")) {
			ispisLokalniMbr = true;
		}
		ispisRbrIzlazak = false;
		String valIspisRbrIzlazak = UserPropertyManager.getUserProperty(PrijavaIspitOglasDialog.PR_RBR_IZLAZAK);
		if (valIspisRbrIzlazak.equals("true")) {
			ispisRbrIzlazak = true;
		}
		ispis2kolone = false;
		String valDvijeKolone = UserPropertyManager.getUserProperty(PrijavaIspitOglasDialog.PR_DVIJE_KOLONE);
		if (valDvijeKolone.equals("true")) {
			ispis2kolone = true;
		}

  	// Set before getAllForPred because names are measured with the current font.
  	setFont(helveticaPlain_10, 12, 1);

		// Runs after ispisLokalniMbr is known, since local mbr. widths are measured only when that
		// column is printed.
		getAllForPred(); //max. veličina imena + max. lokalni mbr studenta.

		// Caps the column widths; a name measuring 5 becomes 4, or 1.5 in two-column mode. The
		// local mbr. width is held between 0.8 and 2.
		if (maxIime > 4) {maxIime = 4;}
		if (ispisLokalniMbr) {
			if (maxImbr > 2) {maxImbr = 2;}
			else if (maxImbr < 0.8) { maxImbr = 0.8; }
		}
		if (ispis2kolone) {
			if (maxIime > 1.5) {maxIime = 1.5;}
		}


		// With local mbr. at width 0.8 and names at 1.5, pozIme is 1.2 + 0.8 + 0.2 = 2.2 and
		// pozIzlazak 2.2 + 1.5 + 0.2 = 3.9. Without local mbr., names start at 1.2.
		pozRbr = 0.0;
		pozJMBAG = 0.36;
		pozMbr = 1.2;
		if (ispisLokalniMbr) {
			pozIme = pozMbr + maxImbr + 0.2;
		} else {
			pozIme = pozMbr;
		}
		pozIzlazak = pozIme + maxIime + 0.2;

    currPrijava = 0;
		novaStranica = false;
		maxRedakaNaStranici = MAX_ROWS_PER_PAGE;
		int pola;
		if (ispis2kolone) {
			// A page holds 96 rows in two columns. The left column runs down the first half and
			// the right column the second half; pola is the left column's length, 48 on a full
			// page. On the last page it is half the remainder, rounded up.
			for (int rbrStran = 1; rbrStran <= (setPrijava / ((maxRedakaNaStranici * 2)) + 1); rbrStran++) {
				if (rbrStran > 1) { novaStranica = true; }
				if ((rbrStran * maxRedakaNaStranici * 2) > setPrijava) {
					pola = (setPrijava - (rbrStran - 1) * maxRedakaNaStranici * 2 + 1)/2;
				} else {
					pola = maxRedakaNaStranici;
				}
				rbrPrijava = 1 + (maxRedakaNaStranici * 2) * (rbrStran - 1);
				// The loop jumps right by pola after a left row and back by pola - 1 after a right
				// row. For 5 rows, pola is 3 and the order is 1, 4, 2, 5, 3, giving lines "1 | 4",
				// "2 | 5", "3". The break ends a page at row 96 or at the last row.
				while (rbrPrijava < (rbrPrijava * maxRedakaNaStranici * 2 + 1) && rbrPrijava < setPrijava + 1) {

					int jump = rbrPrijava;
					currPrijava++;
					this.dbcPrijava.fetchAbsolute(jump);

					this.outputToReport();
					novaStranica = false;
					if (rbrPrijava <= pola + maxRedakaNaStranici * 2 * (rbrStran - 1)) {
						rbrPrijava = rbrPrijava + pola;
					} else if (rbrPrijava ==  maxRedakaNaStranici * 2 * (rbrStran) ||
								(rbrPrijava >= setPrijava && (setPrijava%2 == 0 || rbrPrijava > setPrijava))) {
						break;
					} else {
						rbrPrijava = rbrPrijava - pola + 1;
					}
				}
			}
		} else {
			// One-column pages take 48 consecutive rows. novaStranica marks the first row of every
			// later page so onEveryRow starts a fresh page and repeats the heading.
			for (int rbrStran = 1; rbrStran <= (setPrijava / maxRedakaNaStranici + 1); rbrStran++) {
				if (rbrStran > 1) { novaStranica = true; }
				rbrPrijava = 1 + maxRedakaNaStranici * (rbrStran - 1);
				while (rbrPrijava <= maxRedakaNaStranici * rbrStran && rbrPrijava <= setPrijava) {
					currPrijava++;
					this.dbcPrijava.fetchAbsolute(rbrPrijava);
					this.outputToReport();
					novaStranica = false;
					rbrPrijava++;

				}
			}
		}
		this.dbcPrijava.fetchAbsolute(currUlPrijava);
    this.finishReport();
    return true;
	}

    
  public void outputToReport() throws SQLException {
    super.procesRow();
	}
	
	
  /**
   * Prints the row most recently fetched into prijavaIspit, using the positions and flags set by
   * prirediReport.
   */
  public void onEveryRow() throws SQLException {
		double pozPoc = 0;
		
		if (novaStranica) {
			skipToTopOfPage();
		}
		
    // The subject, date and column heading appear above the first row and again on each new page.
    if (currPrijava == 1 || novaStranica) {
    	setFont(helveticaPlain_10, 12, 1);
    	printpos(0, "Predmet");
    	printpos(0.8, ":");
    	setFont(helveticaBold_10, 12, 1);
    	printpos(0.9, ispitGlava.pred.nazPred.getString() + " (" + ispitGlava.sifPred.getValue() + ")");
    	println();
    	setFont(helveticaPlain_10, 12, 1);
    	printpos(0, "Datum roka");
    	printpos(0.8, ":");
    	setFont(helveticaBold_10, 12, 1);
			printpos(0.9, ispitGlava.datumRok.getFormatted());
    	setFont (helveticaPlain_10, 12, 1);
			println();
			println();
			pozPoc = 0;
			printpos(pozPoc + pozJMBAG, "JMBAG");
    	if (ispisLokalniMbr) {
				printpos(pozPoc + pozMbr, "Lokalni mbr.");
			}
    	printpos(pozPoc + pozIme, "Student");
			if (ispisRbrIzlazak) {
				printpos(pozPoc + pozIzlazak - 0.3, "Rbr.izlaska");
			}
			if (ispis2kolone) {
				pozPoc = 3.35;
				// The right column's heading has no local mbr. entry, since the dialog allows that
				// column only with one column.
				printpos(pozPoc + pozJMBAG, "JMBAG", 10.0, 1);
    		printpos(pozPoc + pozIme, "Student", 10.0, 1);
				if (ispisRbrIzlazak) {
					printpos(pozPoc + pozIzlazak - 0.2, "Rbr.izlaska");
				}
			}
			println();
			println(0.05, 4097);
    }

		if (ispis2kolone) {
			// Odd output counts go left and even ones right, matching the left/right alternation
			// of the two-column loop.
			if (currPrijava % 2 == 1) {pozPoc = 0;}
			else {
				pozPoc = 3.35;
			}
		}
			
		
    // An asterisk marks a student whose datIspis is set and falls before the exam date;
    // afterLastRow explains the mark.
    String prezIme = prijavaIspit.studVU.stud.prezStud.getValue() + ", " +
        												prijavaIspit.studVU.stud.imeStud.getValue() + 
        												(( !prijavaIspit.studVU.datIspis.isNull() 
        												 	&& prijavaIspit.datumRok.getDate().after(prijavaIspit.studVU.datIspis.getDate())) ?
        												 "*" : " ");
      	
    setFont (helveticaPlain_10, 12, 1);
    
    // The printed ordinal is the cursor row number, not the output count, so in two columns each
    // side reads in sequence.
    printpos(pozPoc + pozRbr, rbrPrijava + ". ", 0.34, 4);
    printpos(pozPoc + pozJMBAG, prijavaIspit.JMBAG.getValue());
		
		if (!imaIspisanih && 
				(!prijavaIspit.studVU.datIspis.isNull() 
				&& prijavaIspit.datumRok.getDate().after(prijavaIspit.studVU.datIspis.getDate()))) {
			imaIspisanih = true;
		}
			
    if (ispisLokalniMbr) {
				printpos(pozPoc + pozMbr, prijavaIspit.studVU.mbrStudStari.getValue(), maxImbr + 0.1, 1);
    }

    printpos(pozPoc + pozIme, prezIme, maxIime + 0.1, 1);
  	setFont(helveticaPlain_9);
  	printpos(pozPoc + pozIzlazak, getStudOP());
		setFont (helveticaPlain_10, 12, 1);
		if (ispisRbrIzlazak) {
   		printpos(pozPoc + pozIzlazak, prijavaIspit.rbrIzlaz.getString(), 0.4, 4);
		}
	  if (ispis2kolone) {
		  // A line ends after a right-column row, or after the last row when it sits alone on the
		  // left.
		  if (currPrijava % 2 == 0 || currPrijava == setPrijava) {
			  println();
		  }
		} else {
			println();
		}
	}

  /**
   * Adds the asterisk note and the abbreviation legend, each only if some row needed it.
   */
  public void afterLastRow() throws SQLException {
		if (imaIspisanih) {
			println();
			print("* ispisan prije datuma roka ");
		}
			
		//ispisati objašnjenja kratica:
		if (oslobP.getIntValue() == 1 || oslobU.getIntValue() == 1 ||
				povjerenstvo.getIntValue() == 1 || zalba.getIntValue() == 1) {
			println();
			String tekst = "Objašnjenje kratica: ";
			if (oslobP.getIntValue() == 1) {
				tekst += "  OP - oslobođen pismenog ";
			}
			if (oslobU.getIntValue() == 1) {
				tekst += "  OU - oslobođen usmenog ";
			}
			if (povjerenstvo.getIntValue() == 1) {
				tekst += "  P - ispit pred povjerenstvom ";
			}
			if (zalba.getIntValue() == 1) {
				tekst += "  Ž - ispit pred povjerenstvom (zbog žalbe)";
			}
			setFont(helveticaPlain_9);
			print(tekst);			
		}
		
	}
	
	/**
	* Definira header na reportu
	*/
	private void definirajHeader() {
		// Text added while header printing is on becomes the page header; {P}/{N} are page
		// placeholders passed through to the report library.
		setHeaderPrinting(true);
		 
		setFont( helveticaPlain_10 );
		setCurrentAlignment( 1 );
		addHeaderText( Globals.temUstanova.genOrgJed.nazOrgJed.getString() );
		setFont( helveticaPlain_9 );
		setCurrentAlignment( 4 );
		addHeaderText( "Stranica {P}/{N}" );
		
		addHeaderNewline(1);

		setFont( helveticaPlain_10 );
		setCurrentAlignment( 1 );
		addHeaderText( Globals.temUstanova.nazOrgJed.getString() );
		setFont( helveticaPlain_9 );
		setCurrentAlignment( 4 );
		
		String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
		addHeaderText( datum + " " );
		addHeaderNewline( 1 );
		setFont( helveticaPlain_10 );
		setCurrentAlignment( 1 );
		addHeaderText( nazRepOrgJed );
		
		addHeaderNewline( 2 );

		setCurrentAlignment( 2 );
		setFont( helveticaBold_11 );
		addHeaderText( "Popis prijavljenih studenata" );
		
		setHeaderPrinting(false);
	}


	/**
	 * Visits every row 1..setPrijava, keeping the widest first+last name and local mbr. and
	 * setting the legend flags. The flag checks form one else-if chain, so each row sets at most
	 * one flag. It leaves the cursor on the last row.
	 */
	public void getAllForPred() throws SQLException {
		maxIime = 0;
		double pomIime = 0;
		maxImbr = 0;
		double pomImbr = 0;
		oslobP.setValue(0);
		oslobU.setValue(0);
		povjerenstvo.setValue(0);
		zalba.setValue(0);
		for (int i = 1; i <= setPrijava; i++) {
			dbcPrijava.fetchAbsolute(i);
      pomIime = gti(StringWrapping.getStringWidth(prijavaIspit.studVU.stud.imeStud.getString(),
                          font) +
                          StringWrapping.getStringWidth(prijavaIspit.studVU.stud.prezStud.getString(), 
                          font));
				if (pomIime > maxIime) {maxIime = pomIime;}
			if (ispisLokalniMbr) {			
				pomImbr = gti(StringWrapping.getStringWidth(prijavaIspit.studVU.mbrStudStari.getString(), font));
				if (pomImbr > maxImbr) {maxImbr = pomImbr;}
			}
			if (prijavaIspit.imaOslob.getString().equals("P")) {
				oslobP.setValue(1);
			} else if (prijavaIspit.imaOslob.getString().equals("U")) {
				oslobU.setValue(1);				
			} else if (prijavaIspit.ispitPredPovj.getString().equals("P") || prijavaIspit.ispitPredPovj.getString().equals("R")) {
				povjerenstvo.setValue(1);
			}	else if (prijavaIspit.ispitPredPovj.getString().equals("Ž")) {
				zalba.setValue(1);
			}
		}
	}
	
	/** Vraća String kojim se definira da li je student oslobođen usmenog
	* da li pismenog ili uopće nije ili je na povjerenstvu
	*/ 
	public String getStudOP() {

		// Starts as a single space, meaning no marking. For imaOslob "U" with ispitPredPovj "R"
		// the result is "OU+P".
		String retString = " ";
		
		if (prijavaIspit.imaOslob.getString().equals("P")) {
			retString = "OP";
		}	else if (prijavaIspit.imaOslob.getString().equals("U")) {
			retString = "OU";				
		}

		if (!prijavaIspit.ispitPredPovj.isNull()) {
			if (retString.equals(" ")) {
				retString = getIspitPredPovjNaReportu(prijavaIspit.ispitPredPovj.getString());
			} else {
				retString = retString + "+" + getIspitPredPovjNaReportu(prijavaIspit.ispitPredPovj.getString());
			}

		}

		return retString;
	}	


	/**
	 * Only "R" is rewritten, to "P"; every other code, "Ž" included, is printed as stored.
	 */
	public String getIspitPredPovjNaReportu(String ispitPredPovj) {
		if (ispitPredPovj.equals("R")) {
			return "P";
		} else {
			return 	ispitPredPovj;
		}
	
	}

	public String getNazRepOrgJed() throws SQLException {
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();

		// The subject code is placed directly into the procedure call. Of the two returned columns
		// only the name is used; the unit code is discarded.
		String upit = "EXECUTE PROCEDURE getRepOrgJedPred (" + 
						ispitGlava.sifPred.getValue() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifRepOrgJed, 
					nazRepOrgJed});
		return nazRepOrgJed.getString();
	}
 
}
