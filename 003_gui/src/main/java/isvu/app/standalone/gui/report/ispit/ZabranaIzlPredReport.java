/*
 * Builds a printable list of students barred from signing off a course component, with one row per
 * student read from a cursor by absolute row number. prirediReport drives it all: it saves the
 * cursor row, looks up the reporting unit name for the header and reads three user options. It
 * then scans every row once to measure name widths and walks the rows page by page, sending each
 * through procesRow so that onEveryRow prints it. Column positions and the flags novaStranica,
 * currStudent and rbrStudent are fields set by prirediReport and read by onEveryRow. The cursor
 * goes back to its saved row before finishReport.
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
import isvu.db.wrapper.ispit.ZabranaIzlPredGlavaWrapper;
import isvu.db.wrapper.ispit.ZabranaIzlPredWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

public class ZabranaIzlPredReport extends IsvuFreeReport
{
		/**
		 * Count of rows printed so far, starting at 1; in two-column mode its parity picks the
		 * left or right column.
		 */
		private int currStudent;
		/**
		 * Total cursor rows, the upper bound for every absolute fetch.
		 */
		private int setStudent;
		/**
		 * 1-based cursor row being printed, also printed as its ordinal; in two-column mode it
		 * jumps between the two halves of a page.
		 */
		private int rbrStudent;
		private String nazRepOrgJed;

		/**
		 * Column offsets measured from the start of the current column block, which is 0 or 3.35
		 * in two-column mode, in printpos units.
		 */
		private double pozRbr;
		private double pozJMBAG;
		private double pozIme;
		private double pozMbr;
		private double pozNasljednik;

		private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
		private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
		private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
		private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);

		private ZabranaIzlPredWrapper zabranaIzlPred;
		private ZabranaIzlPredGlavaWrapper zabranaIzlPredGlava;
		private DbCursor dbcZabranaIzlPred;

		private boolean ispisLokalniMbr;
		private boolean ispisNasljednik;

		private boolean ispis2kolone;

		/**
		 * Rows per column per page, so a two-column page holds twice this.
		 */
		private static final int MAX_ROWS_PER_PAGE = 48;
		private int maxRedakaNaStranici = 0;

		/**
		 * True only while the first row of a page after the first is printed; onEveryRow then
		 * skips to a new page and repeats the subject block.
		 */
		private boolean novaStranica;

		/**
		 * Widest name and widest local number found by getAllForPred, clamped in prirediReport
		 * before they are used as column widths.
		 */
		private double maxIime;
		private double maxImbr;

		public ZabranaIzlPredReport(ZabranaIzlPredGlavaWrapper zabranaIzlPredGlava, ZabranaIzlPredWrapper zabranaIzlPred,
				DbCursor dbcZabranaIzlPred)
		{
				super("");
				this.zabranaIzlPredGlava = zabranaIzlPredGlava;
				this.zabranaIzlPred = zabranaIzlPred;
				this.dbcZabranaIzlPred = dbcZabranaIzlPred;
		}

		public boolean prirediReport() throws SQLException
		{
				// Both the width scan and the print loop move the cursor, so the caller's row is
				// saved here and restored at the end.
				int currUlPrijava = dbcZabranaIzlPred.getCurrentPosition();
				setStudent = dbcZabranaIzlPred.getRowCount();
				// Must run before definirajHeader, which puts this name into the header.
				nazRepOrgJed = getNazRepOrgJed();

				Margin mar = new Margin(1.6, 0.7, 0.5, 0.5);
				setMargin(mar);

				definirajHeader();

				// Ispis lokalnog maticnog broja
				String valIspisLokalniMbr;
				// Each of the three flags becomes true only when its user property is exactly
				// "true".
				ispisLokalniMbr = false;
				valIspisLokalniMbr = UserPropertyManager.getUserProperty("prijavaIspitOglasDialog.lokalniMbr");
				if (valIspisLokalniMbr.equals("true"))
						ispisLokalniMbr = true;

				// Ispis ima li predmet nasljednika
				String valIspisRbrIzlazak;
				ispisNasljednik = false;
				valIspisRbrIzlazak = UserPropertyManager.getUserProperty("prijavaIspitOglasDialog.nasljednik");
				if (valIspisRbrIzlazak.equals("true"))
						ispisNasljednik = true;

				// Ispis 2 kolone
				String valDvijeKolone;
				ispis2kolone = false;
				valDvijeKolone = UserPropertyManager.getUserProperty("prijavaIspitOglasDialog.dvijeKolone");
				if (valDvijeKolone.equals("true"))
						ispis2kolone = true;

				// The font and ispisLokalniMbr must be set before getAllForPred, because it
				// measures with the current font and checks that flag.
				setFont(helveticaPlain_10, 12, Font.BOLD);
				// prvo nadji prezime i ime s najvecom duzinom string-a da znam
				// koliki otstup imati za sljedece kolone

				getAllForPred();

				// Name width is capped at 4, or at 1.6 in two-column mode; the local number width
				// is kept between 0.8 and 2.
				if (maxIime > 4)
						maxIime = 4;
				if (ispisLokalniMbr)
				{
						if (maxImbr > 2)
								maxImbr = 2;
						else if (maxImbr < .8)
								maxImbr = .8;
				}

				if (ispis2kolone)
				{
						if (maxIime > 1.6)
								maxIime = 1.6;
				}

				pozRbr = 0.0;
				pozJMBAG = .36;
				pozMbr = 1.2;
				// For example, a measured maxImbr of 0.5 is raised to 0.8, so pozIme = 1.2 + 0.8 +
				// 0.2 = 2.2.
				if (ispisLokalniMbr)
						pozIme = pozMbr + maxImbr + .20;
				else
						pozIme = pozMbr;

				pozNasljednik = pozIme + maxIime + .5;

				currStudent = 0;
				novaStranica = false;

				maxRedakaNaStranici = MAX_ROWS_PER_PAGE;

				if (ispis2kolone)
				{
						int rbrStran, pola;
						int pomjump;
						// Rows fill the left column top-down, then the right one, but are printed
						// alternately left and right; with 5 rows, pola = 3 and the order is
						// 1,4,2,5,3, and with 4 rows it is 1,3,2,4.
						for (rbrStran = 1; rbrStran <= setStudent / (maxRedakaNaStranici * 2) + 1; rbrStran++)
						{
								if (rbrStran > 1)
										novaStranica = true;
								// pola is the left column's length: 48 on a full page, otherwise
								// half the rows left on this page, rounded up.
								if (rbrStran * maxRedakaNaStranici * 2 > setStudent)
										pola = (setStudent - (rbrStran - 1) * maxRedakaNaStranici * 2 + 1) / 2;
								else
										pola = maxRedakaNaStranici;
								rbrStudent = 1 + maxRedakaNaStranici * 2 * (rbrStran - 1);
								// The loop ends when rbrStudent passes setStudent or when a break
								// below fires.
								for (; rbrStudent < rbrStudent * maxRedakaNaStranici * 2 + 1 && rbrStudent < setStudent + 1; )
								{
										pomjump = rbrStudent;
										currStudent++;
										dbcZabranaIzlPred.fetchAbsolute(pomjump);
										outputToReport();
										novaStranica = false;

										// A left-column row jumps forward by pola to its right
										// neighbour; a right-column row steps back by pola - 1 to
										// the next left row, unless the page or the data has
										// ended.
										if (rbrStudent <= pola + maxRedakaNaStranici * 2 * (rbrStran - 1))
												rbrStudent = rbrStudent + pola;
										else if (rbrStudent == maxRedakaNaStranici * 2 * rbrStran)
												break;
										else if (rbrStudent >= setStudent && (setStudent % 2 == 0 || rbrStudent > setStudent))
												break;
										else
										{
												rbrStudent = rbrStudent - pola + 1;
												continue;
										}
								}
						}

				}
				else
				{
						int rbrStran;
						int pomjump;
						// Single column: page n covers rows 48*(n-1)+1 through 48*n, capped at
						// setStudent.
						for (rbrStran = 1; rbrStran <= setStudent / maxRedakaNaStranici + 1; rbrStran++)
						{
								if (rbrStran > 1)
										novaStranica = true;
								rbrStudent = 1 + maxRedakaNaStranici * (rbrStran - 1);
								for (; rbrStudent <= maxRedakaNaStranici * rbrStran && rbrStudent <= setStudent; )
								{
										pomjump = rbrStudent;
										currStudent++;
										dbcZabranaIzlPred.fetchAbsolute(pomjump);
										outputToReport();
										novaStranica = false;
										rbrStudent++;
								}
						}
				}

				// The cursor is restored before finishReport, so the caller sees the row it had
				// selected.
				dbcZabranaIzlPred.fetchAbsolute(currUlPrijava);
				finishReport();
				return true;
		}

		public void outputToReport() throws SQLException
		{
				super.procesRow();
		}

		/**
		 * Per-row callback; it relies on currStudent, rbrStudent and novaStranica having just been
		 * set by the loop in prirediReport.
		 */
		public void onEveryRow() throws SQLException
		{
				double pozPoc = 0.0;

				if (novaStranica)
						skipToTopOfPage();

				// The subject block and column headings are printed before the first row and again
				// at the top of each later page.
				if (this.currStudent == 1 || novaStranica)
				{
						setFont(helveticaPlain_10, 12, Font.BOLD);

						printpos(0.00, "Predmet");
						printpos(.55, ":");
						setFont(helveticaBold_10, 12, Font.BOLD);
						printpos(.65, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred.getString() + " ("
										+ zabranaIzlPredGlava.sifPred.getValue() + ")");
						println();

						setFont(helveticaPlain_10, 12, Font.BOLD);

						printpos(.00, "Izvedba");
						printpos(.55, ":");
						setFont(helveticaBold_10, 12, Font.BOLD);
						printpos(.65, Integer.valueOf(zabranaIzlPredGlava.rbrIzvedba.getIntValue()));

						setFont(helveticaPlain_10, 12, Font.BOLD);
						printpos(1.0, "Komponenta:");
						setFont(helveticaBold_10, 12, Font.BOLD);
						printpos(1.85, Integer.valueOf(zabranaIzlPredGlava.rbrKompIzvPred.getIntValue()));

						setFont(helveticaPlain_10, 12, Font.BOLD);
						printpos(3.5, "Akademska godina:");
						setFont(helveticaBold_10, 12, Font.BOLD);
						printpos(4.8, zabranaIzlPredGlava.akGodina.getIntValue() + "/"
										+ zabranaIzlPredGlava.akGodina2.getIntValue());
						setFont(helveticaPlain_10, 12, Font.BOLD);
						printpos(5.7, "Semestar:");
						setFont(helveticaBold_10, 12, Font.BOLD);

						if (zabranaIzlPredGlava.rbrElUAkGod.getIntValue() == 1)
								printpos(6.4, "Zimski");
						else
								printpos(6.4, "Ljetni");
						setFont(helveticaPlain_10, 12, Font.BOLD);
						println();

						println();

						pozPoc = 0.0;

						printpos(pozPoc + pozJMBAG, "JMBAG");
						if (ispisLokalniMbr)
								printpos(pozPoc + pozMbr, "Lokalni mbr.");
						printpos(pozPoc + pozIme, "Student");

						if (ispisNasljednik)
								printpos(pozPoc + pozNasljednik - 0.3, "Predmet ima nasljednika");

						if (ispis2kolone)
						{
								// Headings for the right column block, which starts 3.35 to the
								// right of the left one.
								pozPoc = 3.35;

								printpos(pozPoc + pozJMBAG, "JMBAG", 10.0, 1);
								printpos(pozPoc + pozIme, "Student", 10.0, 1);

								if (ispisNasljednik)
										printpos(pozPoc + pozNasljednik - 0.2, "Predmet ima nasljednika");

						}

						println();
						println(0.05, 4097);

				}

				if (ispis2kolone)
				{
						// Odd-numbered printed rows go to the left block and even ones to the
						// right, matching the alternating fetch order.
						if (this.currStudent % 2 == 1)
								pozPoc = 0.0;
						else
								pozPoc = 3.35;
				}

				String prezIme = zabranaIzlPred.studVU.stud.prezStud.getValue() + ", "
								+ zabranaIzlPred.studVU.stud.imeStud.getValue();

				setFont(helveticaPlain_10, 12, Font.BOLD);

				// The ordinal is the cursor row number, not the print count, so in two-column mode
				// each column stays in sequence.
				printpos(pozPoc + pozRbr, this.rbrStudent + ". ", 0.34, 4);
				printpos(pozPoc + pozJMBAG, zabranaIzlPred.JMBAG);
				if (ispisLokalniMbr)
						printpos(pozPoc + pozMbr, zabranaIzlPred.studVU.mbrStudStari.getValue(), maxImbr + .15, 1);
				printpos(pozPoc + pozIme, prezIme, maxIime + .15, 1);
				setFont(helveticaPlain_10, 12, Font.BOLD);

				if (ispisNasljednik)
				{
						// The cell shows "Ne" when sifStatUpPred is 7 and "Da" for any other
						// value.
						if (zabranaIzlPred.sifStatUpPred.getIntValue() == 7)
								printpos(pozPoc + pozNasljednik, "Ne", .4, 4);
						else
								printpos(pozPoc + pozNasljednik, "Da", .4, 4);
				}

				if (ispis2kolone)
				{
						// In two-column mode the line ends only after a right-column row or after
						// the last row, so a left-column row can share its line with the next one.
						if (this.currStudent % 2 == 0 || this.currStudent == setStudent)
								println();
				}
				else
						println();

		}

		/**
		 * Only the add*Header calls made between the two setHeaderPrinting calls go to the page
		 * header; {P}/{N} is left for the report engine to fill in.
		 */
		private void definirajHeader()
		{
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
				// The date comes from the time the report is built, not from when it is printed.
				String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
				addHeaderText(datum + " ");
				addHeaderNewline(1);
				setFont(helveticaPlain_10);
				setCurrentAlignment(1);
				addHeaderText(nazRepOrgJed);
				addHeaderNewline(2);
				setCurrentAlignment(2);
				setFont(helveticaBold_11);
				addHeaderText("Popis studenata bez prava na potpis iz predmeta");

				setHeaderPrinting(false);
		}

		/**
		 * Fetches every row from 1 to setStudent and leaves the cursor on the last one; the width
		 * of a name is the sum of the first and last name widths, converted by gti.
		 */
		public void getAllForPred() throws SQLException
		{
				double pomIime = 0;
				double pomImbr = 0;
				this.maxIime = 0;
				this.maxImbr = 0;

				for (int i = 1; i <= setStudent; i++)
				{
						dbcZabranaIzlPred.fetchAbsolute(i);

						pomIime = gti(StringWrapping.getStringWidth(zabranaIzlPred.studVU.stud.imeStud.getString(), font)
										+ StringWrapping.getStringWidth(zabranaIzlPred.studVU.stud.prezStud.getString(), font));
						if (pomIime > maxIime)
								maxIime = pomIime;

						if (ispisLokalniMbr)
						{
								pomImbr = gti(StringWrapping.getStringWidth(zabranaIzlPred.studVU.mbrStudStari.getString(),
												font));
								if (pomImbr > maxImbr)
										maxImbr = pomImbr;
						}

				}
		}

		/**
		 * Runs the stored procedure for this course code and keeps only the second of the two
		 * returned columns.
		 */
		public String getNazRepOrgJed() throws SQLException
		{
				CharField nazRepOrgJed = new CharField();
				IntegerField sifRepOrgJed = new IntegerField();
				String upit;
				upit = "EXECUTE PROCEDURE getRepOrgJedPred (" + zabranaIzlPredGlava.sifPred.getValue() + ")";

				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]
				{ sifRepOrgJed, nazRepOrgJed });

				return nazRepOrgJed.getString();
		}

}
