/*
 * Prints oral exam results for one exam term. Each result row goes to outputToReport, which stores
 * the fields and calls procesRow in the base report. beforeFirstRow prints the course name and
 * term date above the column headings, and onEveryRow prints one line per result, fetching the
 * examiner's name with a stored procedure call for each row. Header and footer are set once in the
 * constructor, and SQL errors are shown as warnings while the affected text stays empty.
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

public class ZakljucRokReport extends IsvuFreeReport
{
		private IntegerField sifPred;
		private DateField datumRok;
		private CharField jmbag;
		private CharField imeStud;
		private CharField prezStud;
		private DateField datumIspit;
		private CharField ocjena;
		private CharField oznDjelUsmeni;
		private IntegerField sifVU;

		private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
		private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);

		/**
		 * The other constructors delegate here; sifPred and datumRok are read later, in
		 * beforeFirstRow.
		 */
		public ZakljucRokReport(String naslov, IntegerField sifPred, DateField datumRok)
		{
				super(naslov);
				this.sifPred = sifPred;
				this.datumRok = datumRok;
				setPaper(new CommonStyleSheet.A4PortraitPaper(this));
				definirajHeader();
				definirajFooter();

		}

		public ZakljucRokReport(String naslov)
		{
				this(naslov, null, null);
		}

		public ZakljucRokReport(IntegerField sifPred, DateField datumRok)
		{
				this("Rezultati usmene provjere znanja", sifPred, datumRok);
		}

		public ZakljucRokReport()
		{
				this("Rezultati usmene provjere znanja", null, null);
		}

		public void outputToReport

		(CharField jmbag, CharField imeStud, CharField prezStud, DateField datumIspit, CharField ocjena,
						CharField oznDjelUsmeni, IntegerField sifVU)

		throws SQLException
		{
				// These fields are overwritten for each row and onEveryRow prints whatever was
				// stored last, so every call must pass a full set.
				this.jmbag = jmbag;
				this.imeStud = imeStud;
				this.prezStud = prezStud;
				this.datumIspit = datumIspit;
				this.ocjena = ocjena;
				this.oznDjelUsmeni = oznDjelUsmeni;
				this.sifVU = sifVU;
				super.procesRow();
		}

		public void beforeFirstRow()
		{
				CharField nazPred = null;
				// The course name is queried only when a course code is set; otherwise only the
				// label is printed.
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

				println();
				print("   Predmet:    ");
				if (!sifPred.isNull())
						print(nazPred);
				println();
				print("   Datum roka:  ");
				print(datumRok);
				println();
				println();
				println(.05, 4097);

				printcol(1, "Rbr.", 4, 1);
				printcol(6, "Mbr.", 4, 1);
				printcol(18, "Student", 8, 1);
				printcol(41, "Datum", 6, 1);
				printcol(54, "Ocj.", 4, 1);
				printcol(59, "Nastavnik", 10, 1);
				println();
				println(.05, 4097);

		}

		public void onEveryRow()
		{
				// The ordinal comes from the base report's row count, not from the data.
				printcol(1, Integer.toString(getRowCount()), 5, 1);
				printcol(6, jmbag, 14, 1);
				String student = prezStud.getValue() + ", " + imeStud.getValue();
				printcol(18, student, 25, 1);
				printcol(41, datumIspit, 13, 1);
				printcol(55, ocjena, 5, 1);

				// One database round trip per printed row; if it fails, a warning is shown and an
				// empty examiner name is printed.
				CharField nastavnik = new CharField();
				try
				{
						DbStatement.executeSelectIntoAndRelease(


										"EXECUTE PROCEDURE getOsobaTitula(" +
										oznDjelUsmeni.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)",
								new WrapperField[]
								{ nastavnik });
				}
				catch (SQLException e)
				{
						MessageDialog.warning(e.toString());
				}
				printcol(59, nastavnik.getString(), 25, 1);

				println();
		}

		public void afterLastRow()
		{

		}

		private void definirajHeader()
		{
				setHeaderPrinting(true);
				new IsvuHeader().setIsvuHeader(this, "Rezultati usmene provjere znanja");
				setHeaderPrinting(false);
		}

		/**
		 * The footer holds only a right-aligned page counter whose {P}/{N} is filled in by the
		 * report engine.
		 */
		private void definirajFooter()
		{
				setFooterPrinting(true);
				setFont(helveticaPlain_10);
				setCurrentAlignment(4);
				addFooterText("Stranica {P}/{N}");
				setFooterPrinting(false);
		}

}
