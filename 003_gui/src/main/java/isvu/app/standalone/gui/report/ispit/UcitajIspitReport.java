/*
 * Builds a printable A4 report listing exam records whose data changed, with each student's values
 * before and after the change. outputToReport takes one record's old and new values, keeps them in
 * fields and then calls procesRow; beforeFirstRow and onEveryRow read those fields to print the
 * report. beforeFirstRow prints the course name, fetched by its code, plus the term date and the
 * column headings. onEveryRow looks up the student's name by JMBAG and prints a "Prije:" line and
 * a "Poslije:" line for the written and oral parts.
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

public class UcitajIspitReport extends IsvuFreeReport {
	
	private int rbr;
	/**
	 * These fields hold the record being printed, and each outputToReport call overwrites them;
	 * the old* fields below carry the values from before the change.
	 */
	private IntegerField sifPred;
	private DateField datumRok;
	private CharField jmbag;
	private CharField oznDjelPismeni;
	private CharField kratOcjenaPismeni;
	private CharField kratOcjenaUsmeni;
	private DateField datumIspit;
	private CharField oznDjelUsmeni;
	
	private CharField oldOznDjelPismeni;
	private CharField oldKratOcjenaPismeni;
	private CharField oldKratOcjenaUsmeni;
	private DateField oldDatumIspit;
	private CharField oldOznDjelUsmeni;
	

	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);

	/**
	 * Paper, header and footer are all set up here, before any row can be output.
	 */
	public UcitajIspitReport(String naslov) {
		super(naslov);
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		definirajHeader(naslov);
		definirajFooter();
	}

	public UcitajIspitReport() {
		this("Promijenjeni podaci o ispitima studenata");
	}

	private void definirajHeader(String naslov) {
		// pocetak ispisa header-a
		setHeaderPrinting(true);
		new IsvuHeader().setIsvuHeader(this, naslov);

		setHeaderPrinting(false);
		// zavrsetak ispisa header-a
	}

	/**
	 * Footer text is right after turning footer printing on and before turning it off, in the same
	 * way as the header.
	 */
	private void definirajFooter() {
		// pocetak ispisa footer-a
		setFooterPrinting(true);
		setFont(helveticaPlain_10);
		setCurrentAlignment(4);
		addFooterText("Stranica {P}/{N}");
		setFooterPrinting(false);
		// zavrsetak ispisa footer-a
	}

	
	/**
	 * sifPred and datumRok are null until this runs, so beforeFirstRow, which dereferences them,
	 * depends on this call setting them first.
	 */
	public void outputToReport(IntegerField sifPred,
			DateField datumRok,
			CharField jmbag,
			CharField oznDjelPismeni,
			CharField kratOcjenaPismeni,
			CharField kratOcjenaUsmeni,
			DateField datumIspit,
			CharField oznDjelUsmeni,
			CharField oldOznDjelPismeni,
			CharField oldKratOcjenaPismeni,
			CharField oldKratOcjenaUsmeni,
			DateField oldDatumIspit,
			CharField oldOznDjelUsmeni
	) throws SQLException {
		
		this.sifPred = sifPred;
		this.datumRok = datumRok;
		this.jmbag = jmbag;
		this.oznDjelPismeni = oznDjelPismeni;
		this.kratOcjenaPismeni = kratOcjenaPismeni;
		this.kratOcjenaUsmeni = kratOcjenaUsmeni;
		this.datumIspit = datumIspit;
		this.oznDjelUsmeni = oznDjelUsmeni;
		
		this.oldOznDjelPismeni = oldOznDjelPismeni;
		this.oldKratOcjenaPismeni = oldKratOcjenaPismeni; 
		this.oldKratOcjenaUsmeni = oldKratOcjenaUsmeni;
		this.oldDatumIspit =  oldDatumIspit;
		this.oldOznDjelUsmeni = oldOznDjelUsmeni;
		procesRow();
	}


	public void beforeFirstRow() {
		CharField nazPred = new CharField();

		// The course code is placed into the SQL text through getQuotedFormatted rather than bound
		// as a parameter.
		String upit = "SELECT nazPred FROM vpred WHERE vpred.sifPred = " + sifPred.getQuotedFormatted();
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { nazPred });
		} catch (SQLException e) {
			MessageDialog.warning(e.toString());
		}

		println();
		print("Predmet: ");
		// The name is followed by the code in parentheses; for example, name "Fizika" and code 42
		// print as "Fizika (42)".
		printcol(11, nazPred.getString() + " (" + sifPred.getValue() + ")", 80, 1);

		println();
		print("Datum roka:");
		printcol(11, datumRok.getFormatted() + ".", 12, 1);

		println();
		println();

		println(0.05, 4097);

		printcol(1, "Rbr.", 4, 1);
		printcol(5, "JMBAG", 6, 1);
		printcol(16, "Student", 8, 1);
		printcol(36, "Pismeni (osoba, ocjena)", 20, 1);
		printcol(57, "Usmeni (datum, osoba, ocjena)", 30, 1);
		println();
		println(0.05, 4097);
	}

	public void onEveryRow() {
		CharField student = new CharField();

		rbr++;
		// The printed ordinal comes from getRowCount().
		printcol(1, Integer.toString(getRowCount()), 5, 1);
		printcol(5, jmbag.getValue(), 10, 1);

		String upit = "SELECT TRIM(prezStud) || ', ' || TRIM(imeStud) FROM stud WHERE stud.JMBAG = "
				+ jmbag.getQuotedFormatted();

		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { student });
		} catch (SQLException e) {
			MessageDialog.warning(e.toString());
		}
		// If the student lookup failed, student keeps its constructed value and that is what is
		// printed.
		printcol(16, student.getValue(), 25, 1);

		// The "Prije:" and "Poslije:" lines use the same column positions, so old and new values
		// line up under each other.
		printcol(37, "Prije:", 25, 1);

		/* Pismeni */
		printcol(44, oldOznDjelPismeni.isNull() ? "" : oldOznDjelPismeni.getValue(), 5, 1);
		// A null field prints as an empty string, so a part with no value leaves a blank column;
		// formatted dates get a trailing period added.
		printcol(51, oldKratOcjenaPismeni.isNull() ? "" : oldKratOcjenaPismeni.getValue(), 3, 1);

		/* Usmeni */
		printcol(59, oldDatumIspit.isNull() ? "" : oldDatumIspit.getFormatted() + ".", 10, 1);

		printcol(69, oldOznDjelUsmeni.isNull() ? "" : oldOznDjelUsmeni.getValue(), 6, 1);
		printcol(76, oldKratOcjenaUsmeni.isNull() ? "" : oldKratOcjenaUsmeni.getValue(), 3, 1);
		println();

		printcol(37, "Poslije:", 25, 1);

		/* Pismeni */
		printcol(44, oznDjelPismeni.isNull() ? "" : oznDjelPismeni.getValue(), 5, 1);
		printcol(51, kratOcjenaPismeni.isNull() ? "" : kratOcjenaPismeni.getValue(), 3, 1);

		/* Usmeni */
		printcol(59, datumIspit.isNull() ? "" : datumIspit.getFormatted() + ".", 10, 1);
		printcol(69, oznDjelUsmeni.isNull() ? "" : oznDjelUsmeni.getValue(), 6, 1);
		printcol(76, kratOcjenaUsmeni.isNull() ? "" : kratOcjenaUsmeni.getValue(), 3, 1);

		println();

		// A rule closes each record so that the two-line entries stay apart.
		println(0.05, 4097);

	}

}
