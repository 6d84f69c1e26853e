/*
 * Builds the printed written-exam schedule, listing for each session row of the given cursor the
 * students assigned to it, optionally split per subject of the exam group. prirediReport reads
 * layout options from user properties, loads the group's subjects and the page header, then walks
 * sessions and subjects, positioning the session cursor dbc and the subject cursor dbcPredmet
 * before each call to ispisiSve. ispisiSve queries the students of that block, sizes the columns
 * and pages through them, handing each fetched student to outputToReport. onEveryRow prints the
 * current student and uses shared counters such as currStud, rbrStud, rbrTermin, rbrPredmet and
 * novaStranica to decide when subject and session headings appear. Type 1 is a listing with notice
 * text, type 2 a table with column labels and optional ruling lines, and type 3 shows only the
 * first and last student of each block as a range.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.PredIspitGrupaPismeniWrapper;
import isvu.db.wrapper.ispit.TerminPismeniWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

public class RaspPismeniReport extends IsvuFreeReport {
	/**
	 * Static, so every instance shares these column buffers; each fetch on dbcStud overwrites them
	 * with the current student's values.
	 */
	private static CharField JMBAG = new CharField();
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	private static CharField mbrStudStari = new CharField();
	private static SmallintField rbrIzlaz = new SmallintField();
	/**
	 * Target fields for dbcStud, in the same order as the SELECT columns built in prirediStudUpit.
	 */
	private WrapperField studFields[];
	private String studUpit;
	/**
	 * Type 3 range text: started from the first student of a block, completed and printed with the
	 * last.
	 */
	private String odDo;
	
	private int tipReport; // tip reporta (1, 2 ili 3)
	/**
	 * Number printed before a student; it also serves as the 1-based row fetched from dbcStud,
	 * which is sorted by surname, name and JMBAG.
	 */
	private int rbrStud;
	/**
	 * 1-based row of dbc being printed; onEveryRow and ispisPredmeta use it to tell the first
	 * session from later ones.
	 */
	private int rbrTermin;
	private int rbrPredmet;
	/** Brojač termina unutar predmeta */
	private int rbrTerminZaPred;
	/** Brojač predmeta za pojedini termin */
	private int rbrPredZaTermin;
	/** Redni broj ispisanog studenta na trenutnoj stranici grupe */
	private int currStud;
	/** Broji ukupni broj studenata u nekoj grupi u nekom terminu */
	private int setStud;
	/** Ukupni broj predmeta */
	private int setPred;
	/** Broj ispisanih redaka */
	private int rbrRedak;
	/**
	 * Counts student lines; onEveryRow divides it by maxRedakaNaStranici to find the current page
	 * and how many lines are left on it.
	 */
	private int rbrRedakBezPredTer;
	/** Najveća širina prezimena i imena studenta */
	private double maxIime;
	/** Najveća širina lokalnog matičnog broja studenta */
	private double maxImbr;
	
	/**
	 * Third header line, looked up by getNazRepOrgJed before definirajHeader adds it.
	 */
	private String nazRepOrgJed;
	/**Fontovi*/
	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaItalic_10 = new Font("Helvetica", Font.ITALIC, 10);
	private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);
		
	/**** Klase wrapperi **************/
	private TerminPismeniWrapper terminPismeni;
	/**
	 * After each fetch on dbcPredmet its fields hold that subject's code, name and short name,
	 * which the headings and the student query read.
	 */
	private PredIspitGrupaPismeniWrapper predIspitGrupaPismeni;
	/**Polja koja se dohvaćaju za predmete*/
	private Object[] predIspitGrupaPismeniFetchFields;
	
	/**Result set u kojemu su termini koji se ispisuju*/
	private DbCursor dbc;
	/**Result set u kojemu su studenti koji se ispisuju*/
	private DbCursor dbcStud;
	/**Result set u kojemu su predmeti grupe ispita*/
	private DbCursor dbcPredmet;
	
	/**
	 * Layout flags set in prirediReport from user properties; ispis2kolone places students in two
	 * side-by-side columns.
	 */
	private boolean ispis2kolone;
	private boolean ispisLokalniMbr;
	private boolean ispisIspravljac;
	private boolean ispisPredmetGroup;
	private boolean ispisCrta;
	private boolean ispisRbrIzlaz;	
	
	/**
	 * Horizontal offsets of the number, local number, JMBAG and name columns within one column;
	 * the right column adds 3.35 to each.
	 */
	private double pozRbr;
	private double pozMbr;
	private double pozJMBAG;
	private double pozIme;
	private double pozOcjena;
	/**
	 * Line budget per page; ispisiSve subtracts the lines taken by headings from it.
	 */
	private final static int MAX_ROWS_PER_PAGE = 42;
	
	private int maxRedakaNaStranici = 0;
	/**
	 * True while the first student of a second or later page of a block is printed, so the
	 * headings are repeated there.
	 */
	private boolean novaStranica;
	
	/**
	 * The code reads terminPismeni as the session at dbc's current row, so fetching dbc also
	 * selects the session whose students and heading are printed.
	 */
	public RaspPismeniReport(TerminPismeniWrapper terminPismeni, DbCursor dbc) {
		super("");
		RowWrapperExpandConstraint rwec;
		
		// Predmeti
		rwec = new RowWrapperExpandConstraint();
		// Joins each subject row to its exam period and subject, so nazPred and kratPred are
		// available for the headings.
		rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred");
		this.predIspitGrupaPismeni = new PredIspitGrupaPismeniWrapper(rwec);
		// Subjects come sorted by name, then code; this order drives both the heading list and the
		// grouping loops.
		this.predIspitGrupaPismeni.setOrderBy(
			new WrapperField[] {this.predIspitGrupaPismeni.rok.pred.nazPred, this.predIspitGrupaPismeni.sifPred},
			new String[] {"ASC", "ASC"});
		this.predIspitGrupaPismeniFetchFields = 
			new Object[] {this.predIspitGrupaPismeni, this.predIspitGrupaPismeni.rok.pred};
		
		this.terminPismeni = terminPismeni;
		this.dbc = dbc;
	}
	
	/**
	 * Builds the whole report for the given type and returns true; SQL errors are thrown to the
	 * caller.
	 */
	public boolean prirediReport(int pTipReport) throws SQLException {	
		this.tipReport = pTipReport;
		this.ispisPredmetGroup = false;
		
		/**otvaranje result seta za studente*/
		this.dbcStud = new DbCursor();
		this.studFields = new WrapperField[] {
			JMBAG, imeStud, prezStud, mbrStudStari, rbrIzlaz};
		
		// Remembered because the loops below move the session cursor; it is put back at the end.
		int currTermin = this.dbc.getCurrentPosition();
		
		/**otvaranje result seta za predmete*/	
		openPredmet();
		
		// openPredmet has just fetched the first subject, whose group code this lookup uses; the
		// name must exist before definirajHeader adds it.
		this.nazRepOrgJed = getNazRepOrgJed();
		
		this.setMargin(new Margin(1.7, 0.7, 0.5, 0.5));
		this.definirajHeader();
		
		/* Setanje svih flagova */
		this.ispisLokalniMbr = false;
		String valIspisLokalniMbr = 
			UserPropertyManager.getUserProperty("raspPismeniOglasDialog.lokalniMbr"); 
		// Only the exact string true turns an option on; any other value leaves it false.
		if (valIspisLokalniMbr.equals("true")) {
			this.ispisLokalniMbr = true;
		}
		this.ispisRbrIzlaz = false;
		String valIspisRbrIzlaz = 
			UserPropertyManager.getUserProperty("raspPismeniOglasDialog.rbrIzlaz");
		if (valIspisRbrIzlaz.equals("true")) {
			this.ispisRbrIzlaz = true;
		}
		this.ispis2kolone = false;		
		String valDvijeKolone = UserPropertyManager.getUserProperty("raspPismeniOglasDialog.dvijeKolona");
		if (valDvijeKolone.equals("true")) {
			this.ispis2kolone = true;
			if (this.ispisIspravljac) {
				this.ispis2kolone = false;
			}
		}
		
		this.ispisCrta = false;
		// Ruling lines are offered for type 2 only.
		if (this.tipReport == 2) {
			String valIspisCrta = 
				UserPropertyManager.getUserProperty("raspPismeniOglasDialog.crta");
			if (valIspisCrta.equals("true")) {
				this.ispisCrta = true;
			}
		}
			
		this.ispisPredmetGroup = false;
		// Grouping by subject is honoured only when the exam group has more than one subject.
		if (this.dbcPredmet.getRowCount() > 1) {
			String valPredmetGroup = 
				UserPropertyManager.getUserProperty("raspPismeniOglasDialog.predmet");
			if (valPredmetGroup.equals("true")) {
				this.ispisPredmetGroup = true;
			}
		}
				
		/**Glavna petlja koja generira cijeli Report*/
		this.rbrPredmet = 1;
		if (this.dbcPredmet.getRowCount() > 1) {
			String valPredmetGroup = 
				UserPropertyManager.getUserProperty("raspPismeniOglasDialog.predmet");
			if (valPredmetGroup.equals("true")) {
				this.ispisPredmetGroup = true;
			}
		}
		// setPred is the length of the subject list in headings, which reduces the lines left for
		// students.
		setPred = this.dbcPredmet.getRowCount();
		// Types 1 and 3 grouped by subject loop subjects outside and sessions inside, so each
		// subject gathers all its sessions; type 2 and ungrouped reports loop sessions outside.
		// Example with 2 subjects and 3 sessions, type 1 grouped: blocks S1/T1, S1/T2, S1/T3,
		// S2/T1, S2/T2, S2/T3.
		if ((this.tipReport != 2) && (this.ispisPredmetGroup)) {
			// rp - po predmetu
			this.rbrPredmet = 1;
			while (this.rbrPredmet <= this.dbcPredmet.getRowCount()) {
				this.dbcPredmet.fetchAbsolute(this.rbrPredmet);
				// Reset per subject; ispisiSve counts only sessions with students for it, so the
				// value 1 marks the subject's first non-empty block.
				this.rbrTerminZaPred = 0;					
				// Ispisi sve odjednom
				this.rbrTermin = 1;
				while (this.rbrTermin <= this.dbc.getRowCount()) {
					this.dbc.fetchAbsolute(this.rbrTermin);
					this.ispisiSve();
					this.rbrTermin++;
				}
				this.rbrPredmet++;
			}				
		} else {
			/** Trazimo po terminu */
			this.rbrTermin = 1;
			while (this.rbrTermin <= this.dbc.getRowCount()) {
				this.dbc.fetchAbsolute(this.rbrTermin);
				if (this.ispisPredmetGroup) {
					// za svaki predmet u terminu posebno
					this.rbrPredZaTermin = 0;
					this.rbrPredmet = 1;
					while (this.rbrPredmet <= this.dbcPredmet.getRowCount()) {
						this.dbcPredmet.fetchAbsolute(this.rbrPredmet);
						this.ispisiSve();
						this.rbrPredmet++;
					}
				} else {
					// Ispisi sve odjednom
					this.ispisiSve();
				}
				this.rbrTermin++;
			}
		}
		// Puts the caller's session row back before the report is finished.
		this.dbc.fetchAbsolute(currTermin);		
		this.finishReport();
		return true;		
	}
	
	/**
	 * Prints one block: the students of the session at dbc, limited to the subject at dbcPredmet
	 * when grouping, so both cursors must already be positioned.
	 */
	public void ispisiSve() throws SQLException {
		this.setStud = 0;
		this.currStud = 0;
				
		this.prirediStudUpit();
		this.dbcStud.openAndRelease(this.studUpit, studFields);
		// With zero students outputToReport is never called, so an empty block prints neither rows
		// nor headings.
		this.setStud = this.dbcStud.getRowCount();
				
		int maxPime = 0; // najveća širina prezimena i imena
		int pomPime = 0;
		int maxPmbr = 0;
		int pomPmbr = 0;
		
		/* Odredivanje pozicija kolona prvo */
		this.setFont(this.helveticaPlain_10, 11, 2);
		if ((this.tipReport == 1) || (this.tipReport == 2)) {
			// Finds the widest name and local number in the block, measured in the font the rows
			// are printed with.
			for (int j = 1; j <= this.dbcStud.getRowCount(); j++) {
				this.dbcStud.fetchAbsolute(j);
				
				pomPime = StringWrapping.getStringWidth(
						this.prezStud.getString(), this.font) + 
					StringWrapping.getStringWidth(this.imeStud.getString(), this.font) + 
					StringWrapping.getStringWidth(", ", this.font);
				if (this.tipReport == 2) {
					// jos dodaj broj izlaska
					if (this.ispisRbrIzlaz && this.ispis2kolone) {
						pomPime += StringWrapping.getStringWidth(" (", this.font);
						pomPime += StringWrapping.getStringWidth(this.rbrIzlaz.getInteger().toString(), this.font);
						pomPime += StringWrapping.getStringWidth(")", this.font);
					}
				}
				if (maxPime < pomPime) {
					maxPime = pomPime; 
				}
				
				if (this.tipReport == 1) {
					// Type 1 prints the local number in parentheses, so they are part of the
					// measured width.
					pomPmbr = StringWrapping.getStringWidth("(" + this.mbrStudStari.getString() + ")", this.font);
				} else {
					pomPmbr = StringWrapping.getStringWidth(this.mbrStudStari.getString(), this.font);					
				}
				if (maxPmbr < pomPmbr) {
					maxPmbr = pomPmbr;
				}
				
			}
			/* Pretvori najveće širine u jedinice izvještaja */
			this.maxIime = this.gti(maxPime);
			this.maxImbr = this.gti(maxPmbr);
			
			// Caps: name column at most 4 units, local number between 0.8 and 2, and name at most
			// 1.5 in two-column mode.
			if (this.maxIime > 4) {
				this.maxIime = 4;
			}
			if (this.ispisLokalniMbr) {
				if (this.maxImbr > 2) {
					this.maxImbr = 2;
				} else if (this.maxImbr < 0.8) {
					this.maxImbr = 0.8;
				}
			}
			if (this.ispis2kolone) {
				if (this.maxIime > 1.5) {
					this.maxIime = 1.5;
				}
			}
			this.pozRbr = 0;
			this.pozJMBAG = 0.36;
			this.pozMbr = 1.2;
			if (this.ispisLokalniMbr) {
				// Example: a local number column of width 1.0 puts names at 1.2 + 1.0 + 0.2 = 2.4;
				// without that column names start at 1.2.
				this.pozIme = this.pozMbr + this.maxImbr + 0.2;
			} else {
				this.pozIme = this.pozMbr;
			}
		}	
		// Only the first and last rows are fetched; currStud 1 opens the range and 2 closes it,
		// and a one-student block prints the same student at both ends.
		if ((this.tipReport == 3) && setStud > 0) {
			// ispisuju se samo prvi i posljednji student
			this.rbrTerminZaPred++;
			this.dbcStud.fetchAbsolute(1);
			this.currStud = 1;
			this.rbrStud = 1;
			this.outputToReport();
			this.dbcStud.fetchAbsolute(this.setStud);
			this.currStud = 2;
			this.rbrStud = 2;
			this.outputToReport();
		} else {			
			if ((this.tipReport == 1) && (setStud > 0)) {
				this.rbrTerminZaPred++;
			}
			if ((this.tipReport == 2) && (setStud > 0)) {
				this.rbrPredZaTermin++;
			}
			
			this.novaStranica = false;
			
			// Example for an ungrouped report with 3 subjects: 42 - 3 - 1 = 38 student lines per
			// page without ruling, 42 - 3 - 11 = 28 with ruling; grouped reports list one subject,
			// so 40 or 31.
			if (this.ispisCrta) {
				if (this.ispisPredmetGroup) {
					this.maxRedakaNaStranici = RaspPismeniReport.MAX_ROWS_PER_PAGE - 11;
				} else {
					this.maxRedakaNaStranici = RaspPismeniReport.MAX_ROWS_PER_PAGE - this.setPred - 8 - 3;
				}
			} else {
				if (this.ispisPredmetGroup) {
					this.maxRedakaNaStranici = RaspPismeniReport.MAX_ROWS_PER_PAGE - 2;
				} else {
					this.maxRedakaNaStranici = RaspPismeniReport.MAX_ROWS_PER_PAGE - this.setPred - 1;
				}
			}
			
			if (this.ispis2kolone) {
				int rbrStran = 1;
				int pola = 0;
				// Pages hold 2 * maxRedakaNaStranici students. Example with 38 lines and 100
				// students: 100 / 76 + 1 = 2 passes, with the loop body printing nothing when the
				// count is an exact multiple.
				while (rbrStran <= (this.setStud / (this.maxRedakaNaStranici * 2) + 1)) {
					if (rbrStran > 1) {
						this.novaStranica = true;
					}
					
					if ((rbrStran * this.maxRedakaNaStranici * 2) > this.setStud) {
						// On the last page the remaining students are halved, rounding up, so the
						// left column gets the extra one. Example: 100 students, page 2 holds 24,
						// pola = 25 / 2 = 12; with 25 left, pola = 13.
						pola = (this.setStud - ((rbrStran - 1) * this.maxRedakaNaStranici * 2) + 1) / 2;
					} else {
						pola = this.maxRedakaNaStranici;
					}
					this.rbrStud = 1 + this.maxRedakaNaStranici * 2 * (rbrStran - 1);
					this.currStud = 0;
					// naizmjence lijeva i desna kolona
					while ((this.rbrStud < (this.maxRedakaNaStranici * 2 * rbrStran + 1)) &&
						(this.rbrStud < this.setStud + 1)) {
						// Visiting order alternates left and right so rows fill across: with pola
						// 38 the order is 1, 39, 2, 40, and currStud odd or even selects the
						// column in onEveryRow.
						int jump = this.rbrStud;
						this.currStud++;
						this.dbcStud.fetchAbsolute(jump);
						this.outputToReport();
						this.novaStranica = false;
						// A left-column student jumps by pola to its right neighbour; the line
						// counter grows once per printed pair.
						if (this.rbrStud <= (pola + (this.maxRedakaNaStranici * 2 * (rbrStran - 1)))) {
							this.rbrStud += pola;
							this.rbrRedakBezPredTer++;
						} else {
							// Stops at the page's last slot or past the last student. Example with
							// 5 students: pola 3, order 1, 4, 2, 5, 3, ended by the loop
							// condition; with 4 students the order 1, 3, 2, 4 ends here.
							if ((this.rbrStud == (this.maxRedakaNaStranici * 2 * rbrStran)) ||
								(this.rbrStud >= this.setStud && (this.setStud % 2 == 0 || this.rbrStud > this.setStud))) 
							{
								break;
							}
							// Steps back from the right neighbour to the next left-column student.
							this.rbrStud = this.rbrStud - pola + 1;
						}
					}
					rbrStran++;
				}
			} else {
				int rbrStran = 1;
				// Example: 80 students with 38 lines per page give 80 / 38 + 1 = 3 passes of 38,
				// 38 and 4 students.
				while (rbrStran <= ((this.setStud / this.maxRedakaNaStranici) + 1)) {
					if (rbrStran > 1) {
						this.novaStranica = true;
					}
					this.rbrStud = 1 + this.maxRedakaNaStranici * (rbrStran - 1);
					this.currStud = 0;
					while ((this.rbrStud <= this.maxRedakaNaStranici * rbrStran) &&
						(this.rbrStud <= this.setStud)) {
						this.currStud++;
						this.dbcStud.fetchAbsolute(this.rbrStud);
						this.outputToReport();
						this.novaStranica = false;
						this.rbrStud++;
						rbrRedakBezPredTer++;
					}
					rbrStran++;
				}
			}
		}		
	}	
	
	/**
	 * The values printed come from the shared fields filled by the last fetch on dbcStud.
	 */
	public void outputToReport() throws SQLException {
		super.procesRow();
	}
	
	/**
	 * Prints the student at dbcStud's current row; when currStud is 1, at the start of a block or
	 * of a continued page, subject and session headings come first.
	 */
	public void onEveryRow() throws SQLException {
		double pozPoc = 0;
		if (this.tipReport == 1) {
		    if (this.ispisCrta) {
		    	// Asks for room for two lines, the student line and its ruling line.
		    	this.needLines(2);
		    }
			if ((this.currStud == 1)) {
				if (this.rbrTermin == 1) {
					// When grouping, each subject after the first starts on a fresh page if
					// anything has been printed.
					if ((this.rbrPredmet > 1) && (this.ispisPredmetGroup) && (this.rbrRedak > 0)) {
						this.rbrRedak = 0;
						this.skipToTopOfPage();
					}
					this.ispisPredmeta();
					this.ispisTermina();
				} else {			
					if (this.novaStranica == true) {
						this.ispisPredmeta();
						this.ispisTermina();
					} else {
						// Fit check: brojStudenata is the number of lines the block needs, halved
						// and rounded up in two columns. Example with 38 lines and a counter of
						// 20: page 0, last index 37, 17 lines left; 10 students need 13, so only
						// the session heading is printed.
						int brojStudenata;
						if (!this.ispis2kolone) {
							brojStudenata = this.setStud;
						} else {
							brojStudenata = this.setStud / 2 + this.setStud % 2;
						}
						int pomBrojStranice = this.rbrRedakBezPredTer/this.maxRedakaNaStranici;
						int maxRbrRedakBezPredTer = (pomBrojStranice+1)*this.maxRedakaNaStranici - 1;
						if ((this.ispisPredmetGroup) && (this.rbrTerminZaPred == 1)) {
							this.ispisPredmeta();
							this.ispisTermina();
						} else {
							if (((brojStudenata/this.maxRedakaNaStranici+1) == 1) && 
								((maxRbrRedakBezPredTer-rbrRedakBezPredTer) >= (brojStudenata + 3))) {  	
								this.ispisTermina();
							} else {
								this.ispisPredmeta();
								this.ispisTermina();
								// Moves the line counter to the last line of the current page, so
								// the next fit check is measured from a fresh page.
								this.rbrRedakBezPredTer += maxRbrRedakBezPredTer - this.rbrRedakBezPredTer;
							}
						}						
					}
				}
			}
		} else if (this.tipReport == 2) {
			// Ungrouped type 2 starts each continued page and, through ispisPredmeta, each later
			// session on a new page with subjects, session and labels.
			if (!this.ispisPredmetGroup) {
				if ((this.currStud == 1)) {
					if (this.novaStranica) {
						this.skipToTopOfPage();
					}
					this.ispisPredmeta();
					this.ispisTermina();
					this.ispisLabela();
				}
			} else {
				if ((this.currStud == 1)) {
					// Grouped type 2: the first subject with students in a session opens a new
					// page for sessions after the first and prints the session heading; later
					// subjects are separated by a blank line.
					if (this.rbrPredZaTermin == 1) {
						if (this.rbrTermin > 1) {
							this.rbrRedak = 0;
							this.skipToTopOfPage();
						}
						this.ispisTermina();
						if (this.rbrPredmet == 1) {
							this.println();
							this.rbrRedak++;
						}
					}
					if (this.rbrPredmet > 1) {
						this.println();
						this.rbrRedak++;
					}
					this.ispisPredmeta();
					this.ispisLabela();
				}
			}
		} else if (this.tipReport == 3) {
			// Type 3 prints the subject list once, before the first session, unless grouping with
			// several subjects, where each subject's first non-empty session gets its own subject
			// heading.
			if ((!this.ispisPredmetGroup) || (this.setPred == 1)) {
				if ((this.currStud == 1)) {
					if (this.rbrTermin == 1) {
						this.ispisPredmeta();
					}
					this.ispisTermina();
				}
			} else {
				if ((this.currStud == 1)) {
					if (this.rbrTerminZaPred == 1) {
						this.println();
						this.rbrRedak++;
						this.rbrRedak++;
						this.ispisPredmeta();
					}
					this.ispisTermina();
				}
			}
		}
		// neparni studenti u lijevoj, parni u desnoj koloni
		if (this.ispis2kolone) {
			if ((this.currStud % 2) == 1) {
				pozPoc = 0;
			} else {
				pozPoc = 3.35;
			}
		}
		
		/* U dvije kolone redni broj izlaska ide u zagradu uz ime */
		String prezIme = this.prezStud.getValue() + ", " + this.imeStud.getValue();
		
		// In two columns type 2 shows the attempt number in parentheses after the name instead of
		// in its own column.
		if (this.ispisRbrIzlaz && this.ispis2kolone && (this.tipReport == 2)) {
			prezIme += " (" + this.rbrIzlaz.getValue() + ")";
		}
		this.setFont(this.helveticaPlain_10, 11, 2);
		if ((this.tipReport == 1) 
				|| (this.tipReport == 2)) {
			this.printpos(pozPoc + pozRbr, this.rbrStud + ". ", 0.34, 4);
			this.printpos(pozPoc + pozJMBAG, this.JMBAG);
			if (this.ispisLokalniMbr) {
				if (this.tipReport == 2) {
					// Ispisuj sve
					this.printpos(pozPoc + pozMbr, this.mbrStudStari.getValue(), this.maxImbr + 0.1, 1);
				} else {
					// Type 1 skips an empty local number and wraps it in parentheses, matching the
					// width measured in ispisiSve; type 2 prints the value as it is.
					if (!this.mbrStudStari.isNull()) {
						// ispisi samo ako je valid
						this.printpos(pozPoc + pozMbr, "(" + this.mbrStudStari.getValue() + ")", this.maxImbr + 0.1, 1);					
					}
				}
			}
			this.printpos(pozPoc + pozIme, prezIme, this.maxIime + 0.1, 1);
			if (this.ispisRbrIzlaz && (!this.ispis2kolone) && (this.tipReport == 2)) {
				this.printpos(pozPoc + pozIme + this.maxIime + 0.5, this.rbrIzlaz.getValue(), 0.5, 1);
			}			
			if (this.ispis2kolone) {
				// In two columns the line ends after the right cell or after the last student, so
				// an odd final left cell still closes its line.
				if ((this.currStud % 2 == 0) || this.currStud == this.setStud) {
					this.println();
					this.rbrRedak++;
				}
			} else {
				this.println();
				this.rbrRedak++;
			}
			
			// The ruling line follows each completed printed line, not each cell.
			if (this.ispisCrta && (!this.ispis2kolone || (this.currStud % 2 == 0) || this.currStud == this.setStud)) {
				this.println(0.05, 4097);
				this.rbrRedak++;
			}			
		} else {
			// Builds text of the form od <JMBAG> <surname, name> do <JMBAG> <surname, name>,
			// printed when the second student arrives.
			if (this.currStud == 1) {
				odDo = 
					"od " + this.JMBAG.getValue() + " " + prezIme;
			} else {
				odDo = odDo + " do " + this.JMBAG.getValue() + " " + prezIme;
				this.printcol(5, odDo, 80, 2);
				this.println();
			}
		}		
	}

	/**
	 * Student query for the current session: assigned students joined to their personal data, to
	 * their exam record for the same subject and period (source of rbrIzlaz) and to the studVUOP
	 * row with the exam's sifVU (source of mbrStudStari).
	 */
	public void prirediStudUpit() {
		IspitWrapper ispitWrapper = new IspitWrapper();
		StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
		this.studUpit = 
			"SELECT studRaspPismeni.JMBAG, studOP.imeStud, studOP.prezStud, studVUOP.mbrStudStari, ispit.rbrIzlaz " + 
			"FROM studRaspPismeni, " + ispitWrapper.getTableSelectName() + " ispit, " + 
				studVUOPWrapper.getTableSelectName() + " studVUOP, studOP " + 
			"WHERE studRaspPismeni.JMBAG = studOP.JMBAG AND " + 
			"studOP.JMBAG = studVUOP.JMBAG AND " + 
			"studRaspPismeni.JMBAG = ispit.JMBAG AND " + 
			"studRaspPismeni.sifPred = ispit.sifPred AND " + 
			"studRaspPismeni.datumRok = ispit.datumRok AND " + 
			"studVUOP.sifVU = ispit.sifVU AND " +
			"studRaspPismeni.sifTerminPismeni = " +
				this.terminPismeni.sifTerminPismeni.getQuotedFormatted();
		// Reads the subject at dbcPredmet's current row, so it must be positioned before this is
		// built.
		if (this.ispisPredmetGroup) {
			this.studUpit = 
				this.studUpit + " AND studRaspPismeni.sifPred = " + this.predIspitGrupaPismeni.sifPred.getQuotedFormatted();
		}
		// This ordering defines rbrStud, the number printed before each student.
		this.studUpit = 
			this.studUpit + " ORDER BY studOP.prezStud, studOP.imeStud, studRaspPismeni.JMBAG";
	}
	
	/** Definiranje headera */	
	private void definirajHeader() {
		// Header text is added between the two setHeaderPrinting calls: institution name with the
		// page counter, unit name with the current date, the name from getNazRepOrgJed, then the
		// title.
		this.setHeaderPrinting(true);
		this.setFont(this.helveticaPlain_10);
		this.setCurrentAlignment(1);
		this.addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
		this.setFont(this.helveticaPlain_9);
		this.setCurrentAlignment(4);
		this.addHeaderText("Stranica {P}/{N}");
		this.addHeaderNewline(1);
				
		this.setFont(this.helveticaPlain_10);
		this.setCurrentAlignment(1);
		this.addHeaderText(Globals.temUstanova.nazOrgJed.getString());
		this.setFont(this.helveticaPlain_9);
		this.setCurrentAlignment(4);
		
		// The date is taken when the header is defined, that is, when the report is prepared.
		String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
		this.addHeaderText(datum + " ");
		
		this.setFont(this.helveticaPlain_10);
		this.setCurrentAlignment(1);
		this.addHeaderText(this.nazRepOrgJed);
		this.addHeaderNewline(2);
		
		this.setCurrentAlignment(2);
		this.setFont(this.helveticaBold_12);
		this.addHeaderText("Raspored za pismeni ispit");
		this.setHeaderPrinting(false);		
	}
	
	/**
	 * Loads the subjects of the session's exam group into dbcPredmet, in the constructor's sort
	 * order, and fetches the first one so the wrapper fields hold a subject right away.
	 */
	public void openPredmet() throws SQLException {
		this.dbcPredmet = new DbCursor();
		// Clears earlier criteria so only the exam group code filters the subjects.
		this.predIspitGrupaPismeni.clearQbeStrings();
		this.predIspitGrupaPismeni.sifIspitGrupa.setQbeString(
			this.terminPismeni.sifIspitGrupa.getString());
		this.dbcPredmet.openAndRelease(
			this.predIspitGrupaPismeni.getQBEManager().makeQuery(this.predIspitGrupaPismeniFetchFields, true),
			this.predIspitGrupaPismeniFetchFields);
		this.dbcPredmet.fetchAbsolute(1);
	}
	
	/**
	 * Prints the subject heading: the current subject when grouping, otherwise every subject of
	 * the group, then restores the plain row font.
	 */
	public void ispisPredmeta() throws SQLException {
		this.println();
		// U nekim reportima zaglavlje
		if (this.tipReport != 1) {
			if (!this.ispisPredmetGroup) {
				if ((this.currStud == 1) && (!this.novaStranica) && (this.rbrTermin > 1)) {
					this.skipToTopOfPage();
				}
			}
		} else {
			// Since rbrTermin must exceed 1, the middle test reduces to: not grouping, or not the
			// subject's first non-empty session; such later sessions start a new page.
			if ((this.currStud == 1) && (!this.ispisPredmetGroup || (this.rbrTerminZaPred != 1) || (this.rbrTermin <= 1)) && (!this.novaStranica) && (this.rbrTermin > 1)) {
				this.skipToTopOfPage();
			}
		}		
		this.setFont(this.helveticaBold_10);
		this.needLines(10);
		String predKratSif;
		// The short name is appended after a comma only when present.
		if (this.predIspitGrupaPismeni.rok.pred.kratPred.isNull()) {
			predKratSif = "";
		} else {
			predKratSif = ", " + this.predIspitGrupaPismeni.rok.pred.kratPred.getString();
		}
		// Ispis samo trenutnog predmeta
		if (this.ispisPredmetGroup) {
			this.needLines(4);
		    if (this.tipReport == 2) {
				this.needLines(6);
				this.printcol(1, this.predIspitGrupaPismeni.rok.pred.nazPred.getString() + 
					predKratSif + " (" + this.predIspitGrupaPismeni.sifPred.getValue() + ")", 68,
					1);
				this.println();
				this.println(0.05, 4097);
		    } else {
				this.println("Pismeni ispit iz predmeta");
				this.printcol(20, this.predIspitGrupaPismeni.rok.pred.nazPred.getString() + " (" + this.predIspitGrupaPismeni.sifPred.getValue() + ")", 68,
					1);
				this.println();
		    }
		} else {
			// Ispis svih predmeta
			this.needLines(3 + this.setPred);
			this.println("Pismeni ispit iz predmeta");
			this.rbrRedak++;
			
			// Leaves dbcPredmet on the last subject; this branch runs only without grouping, when
			// the student query does not read the subject row.
			for (int i = 1; i <= this.dbcPredmet.getRowCount(); i++) {
				this.dbcPredmet.fetchAbsolute(i);
				if (this.predIspitGrupaPismeni.rok.pred.kratPred.isNull()) {
					predKratSif = "";
				} else {
					predKratSif = ", " + this.predIspitGrupaPismeni.rok.pred.kratPred.getString();
				}
				this.printcol(20, this.predIspitGrupaPismeni.rok.pred.nazPred.getString() + predKratSif + " (" + this.predIspitGrupaPismeni.sifPred.getValue() + ")", 68,
					1);
				this.println();
				this.rbrRedak++;
			}
	    }
		// Types 1 and 3 follow the subject list with lead-in text for the schedule.
		if (this.tipReport != 2) {
			this.println("odr\u017eat \u0107e se prema sljede\u0107em rasporedu: ");
			this.rbrRedak++;
		}
		this.setFont(this.helveticaPlain_10, 11, 2);
	}
	
	/**
	 * Prints the session heading: date with day name and start time, then the place, followed by a
	 * blank line.
	 */
	public void ispisTermina() throws SQLException {
		this.setFont(this.helveticaBold_10);
		this.needLines(6);
		if (this.tipReport == 2) {
			this.needLines(8);
		}
		this.println();
		this.rbrRedak++;
		this.setLineSpacing(2);
		String tekst = 
			"Dana " + this.terminPismeni.datumIspit.getFormatted() + ". (" +		
				Utilities.getDayName(this.terminPismeni.datumIspit.getDate(), false, false) +	") " +
			" u " + this.terminPismeni.satIspitOd.getFormatted() + " sati.";	
		this.println(tekst);
		this.rbrRedak++;
		tekst = "Mjesto odr\u017eavanja: ";
		// Uses the hall label when one is set, otherwise the free-text place description.
		if (!this.terminPismeni.dvorana.oznDvorana.isNull()) {
			tekst = tekst + this.terminPismeni.dvorana.oznDvorana.getValue();
		} else {
			tekst += this.terminPismeni.opisMjestoPismeni.getValue();
		}
		this.print(tekst);
		this.rbrRedak++;
		if (!this.terminPismeni.dvorana.ulicaBr.isNull()) {
			this.print(", ");
			this.println(this.terminPismeni.dvorana.ulicaBr);
			this.rbrRedak++;
		}
		
		this.println();
		this.rbrRedak++;
		// Types 1 and 3 rule the session heading; type 2 places its rule under the column labels.
		if ((this.tipReport == 1) || (this.tipReport == 3)) {
			this.println(0.05, 4097);
			this.rbrRedak++;
		}		
	}
	
	/**
	 * Prints the column label row for type 2 only, using the offsets from ispisiSve, followed by a
	 * rule.
	 */
	public void ispisLabela() {
		if (this.tipReport == 2) {
			if (!this.ispisPredmetGroup) {
				this.println();
			}
			double pozPoc = 0;
			this.setFont(this.helveticaItalic_10);
			this.printpos(pozPoc + this.pozJMBAG, "JMBAG");				
			if (this.ispisLokalniMbr) {
				this.printpos(pozPoc + this.pozMbr, "Lokalni mbr.");
			}
			// Without two columns the attempt number has its own heading, placed past the name
			// column.
			if (this.ispisRbrIzlaz) {
				if (this.ispis2kolone) {
				this.printpos(pozPoc + this.pozIme, "Student (Rbr.izlaska)");		
				} else {
					this.printpos(pozPoc + this.pozIme, "Student");		
					this.printpos(pozPoc + this.pozIme + this.maxIime + 0.2, "Rbr.izlaska");		
				}
			} else {
				this.printpos(pozPoc + this.pozIme, "Student");		
			}
			// The right column repeats the JMBAG and name headings at the same 3.35 offset used
			// for right-column rows.
			if (this.ispis2kolone) {
				pozPoc = 3.35;
				this.printpos(pozPoc + this.pozJMBAG, "JMBAG", 10, 1);	
				if (this.ispisRbrIzlaz) {
					this.printpos(pozPoc + this.pozIme, "Student (Rbr.izlaska)", 20, 1);		
				} else {
					this.printpos(pozPoc + this.pozIme, "Student", 20, 1);		
				}
			}
			this.setFont(this.helveticaPlain_10, 11, 2);
			this.println();
			this.println(0.05, 4097);			
		}
	}

	/**
	 * Runs the stored procedure getRepNazOrgJed with the exam group code and returns the name from
	 * its second output column.
	 */
	public String getNazRepOrgJed() throws SQLException {
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();
		String upit = "EXECUTE PROCEDURE getRepNazOrgJed (" + this.predIspitGrupaPismeni.sifIspitGrupa.getValue()+ ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifRepOrgJed, nazRepOrgJed});
		return nazRepOrgJed.getString();
	}
}
