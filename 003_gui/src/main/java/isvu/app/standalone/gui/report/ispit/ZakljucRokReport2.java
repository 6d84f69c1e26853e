/*
 * Prints, on landscape paper, the students registered for an exam term together with their attempt
 * number, committee flag, written and oral grades, and graders. The caller passes each row to
 * outputToReport, which stores the fields and calls procesRow. beforeFirstRow looks up the course
 * name and prints the heading block, and onEveryRow prints one line with a per-row examiner
 * lookup. A student who withdrew before the term date is marked with "*", and the mark is
 * explained once by afterLastRow. novaStranica lets callers start a new page that repeats the
 * heading block.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class ZakljucRokReport2 extends IsvuFreeReport
{
		private IntegerField sifPred;
		private DateField datumRok;
		private CharField nazPred;
		private CharField jmbag;
		private CharField imeStud;
		private CharField prezStud;
		private DateField datIspis;
		private int rbrIzl;
		private boolean komIspit;
		private CharField ocjenaP;
		private CharField oznDjelP;
		private DateField datumIspit;
		private CharField ocjenaU;
		private CharField oznNastU;
		private IntegerField sifVU;

		/**
		 * Set once any printed row has a withdrawal date earlier than the term date; afterLastRow
		 * then adds the footnote.
		 */
		private boolean imaIspisanih;

		private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
		private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);

		public ZakljucRokReport2(String naslov, IntegerField sifPred, DateField datumRok)
		{
				super(naslov);
				this.sifPred = sifPred;
				this.datumRok = datumRok;
				setPaper(new CommonStyleSheet.A4LandscapePaper(this));
				definirajHeader();
				definirajFooter();

		}

		public ZakljucRokReport2(String naslov)
		{
				this(naslov, null, null);
		}

		public ZakljucRokReport2(IntegerField sifPred, DateField datumRok)
		{
				this("Popis prijavljenih studenata", sifPred, datumRok);
		}

		public ZakljucRokReport2()
		{
				this("Popis prijavljenih studenata", null, null);
		}

		public void outputToReport

		(CharField jmbag, CharField imeStud, CharField prezStud, DateField datIspis, int rbrIzl, boolean komIspit,
						CharField ocjenaP, CharField oznDjelP,

						DateField datumIspit, CharField ocjenaU, CharField oznNastU, IntegerField sifVU)

				throws SQLException
		{
				this.jmbag = jmbag;
				this.imeStud = imeStud;
				this.prezStud = prezStud;
				this.datIspis = datIspis;
				this.rbrIzl = rbrIzl;
				this.komIspit = komIspit;
				this.ocjenaP = ocjenaP;
				this.oznDjelP = oznDjelP;
				this.datumIspit = datumIspit;
				this.ocjenaU = ocjenaU;
				this.oznNastU = oznNastU;
				this.sifVU = sifVU;

				procesRow();
		}

		public void beforeFirstRow()
		{
				// nazPred is a field here because ispisZaglavlja prints it again on each page
				// started by novaStranica.
				nazPred = null;
				if (!sifPred.isNull())
				{
						String upit = "SELECT nazPred FROM vpred WHERE vpred.sifPred = " + sifPred.getQuotedFormatted();
						try
						{
								nazPred = new CharField();
								DbStatement.executeSelectIntoAndRelease(upit,
										new WrapperField[]
										{ nazPred });
						}
						catch (SQLException e)
						{
								MessageDialog.warning(e.toString());
						}
				}

				imaIspisanih = false;

				ispisZaglavlja();

		}

		public void onEveryRow()
		{
				printcol(1, Integer.toString(getRowCount()), 5, 1);
				printcol(6, jmbag, 14, 1);
				// The flag only ever moves from false to true, so one marked row is enough to
				// produce the footnote.
				if (!imaIspisanih && !datIspis.isNull())
				{
						if (datumRok.getDate().after(datIspis.getDate()))
								imaIspisanih = true;
				}
				// The name gets "*" when a withdrawal date exists and datumRok is after it, and a
				// space otherwise, so marked and unmarked names have the same length.
				String student = prezStud.getValue() + ", " + imeStud.getValue()
								+ (!datIspis.isNull() && datumRok.getDate().after(datIspis.getDate()) ? "*" : " ");
				printcol(20, student, 25, 1);
				printcol(42, Integer.toString(rbrIzl), 8, 1);
				String komisija = (komIspit ? "Da" : "Ne");
				printcol(50, komisija, 8, 1);
				printcol(59, ocjenaP, 9, 1);
				printcol(66, oznDjelP, 9, 1);
				printcol(75, datumIspit, 13, 1);
				printcol(91, ocjenaU, 5, 1);

				// The examiner comes from the oral grader code and the study code; if the query
				// fails, only a warning is shown and the cell stays empty.
				CharField nastavnik = new CharField();
				try
				{
						DbStatement.executeSelectIntoAndRelease(


										"EXECUTE PROCEDURE getOsobaTitula(" +
										oznNastU.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)",
								new WrapperField[]
								{ nastavnik });
				}
				catch (SQLException e)
				{
						MessageDialog.warning(e.toString());
				}
				printcol(96, nastavnik, 35, 1);

				println();
		}

		public void afterLastRow()
		{
				// Nothing is printed after the rows unless some row was marked.
				if (imaIspisanih)
				{
						println();
						print("* ispisan prije datuma roka ");
				}
		}

		private void definirajHeader()
		{
				setHeaderPrinting(true);
				new IsvuHeader().setIsvuHeader(this, "Popis prijavljenih studenata");
				setHeaderPrinting(false);
		}

		private void definirajFooter()
		{
				setFooterPrinting(true);
				setFont(helveticaPlain_10);
				setCurrentAlignment(4);
				addFooterText("Stranica {P}/{N}");
				setFooterPrinting(false);
		}

		/**
		 * Must be called by the caller, since the row methods never break the page themselves.
		 */
		public void novaStranica()
		// Ispis novog headera na novoj stranici
		{
				skipToTopOfPage();
				ispisZaglavlja();
		}

		/**
		 * Shared by beforeFirstRow and novaStranica, so the first page and every page that follows
		 * get identical headings.
		 */
		protected void ispisZaglavlja()
		{
				println();
				print("   Predmet: ");
				if (!sifPred.isNull())
				{
						print(sifPred);
						print(", ");
						print(nazPred);
				}
				println();
				print("   Datum roka:   ");
				print(datumRok);
				println();
				println();
				println(.05, 4097);

				printcol(1, "Rbr.", 4, 1);
				printcol(6, "Mbr.", 4, 1);
				printcol(16, "Student", 8, 1);
				printcol(41, "Rbr.Izl.", 8, 1);
				printcol(49, "Kom.Isp.", 8, 1);
				printcol(57, "Ocj.Pism.", 9, 1);
				printcol(66, "Ispravljač", 9, 1);
				printcol(75, "Datum usm.", 9, 1);
				printcol(88, "Ocj.Usm.", 8, 1);
				printcol(96, "Nastavnik", 10, 1);
				println();
				println(.05, 4097);
		}

}
