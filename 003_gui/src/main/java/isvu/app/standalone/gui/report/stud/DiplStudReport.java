/*
 * Prints a record of the questions each committee member asked a candidate at a thesis defence.
 * The caller feeds one row per question through outputToReport, which stores the row's fields in
 * static fields and then calls procesRow. The group block keyed on oznClan opens each committee
 * member's section and prints the page header only for the first group, and onEveryRow prints the
 * numbered question. Because the fields are static, every instance shares them, and beforeFirstRow
 * resets curRow before a run so the header prints again.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.SmallintField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class DiplStudReport extends IsvuFreeReport {

	private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
	private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
	private Font helveticaPlain_12 = new Font("Sanserif", Font.PLAIN, 12);

	/**
	 * Each holds the current row's value; outputToReport replaces these references on each call,
	 * and the header, the group block and onEveryRow read them afterwards.
	 */
	private static CharField JMBAG = new CharField();
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	private static CharField spol = new CharField();
	private static CharField imeMentor = new CharField();
	private static CharField prezMentor = new CharField();
	private static CharField imeMentor2 = new CharField();
	private static CharField prezMentor2 = new CharField();
	private static CharField ulogaMentor2 = new CharField();
	private static CharField nazTipSmjer = new CharField();
	private static CharField nazSmjer = new CharField();
	private static CharField nazStudij = new CharField();
	private static CharField naslovTema = new CharField();
	private static DateField datumDiplRok = new DateField();
	private static DateField datumObrana = new DateField();
	private static CharField oznClan = new CharField();
	private static CharField imeClan = new CharField();
	private static CharField prezClan = new CharField();
	private static SmallintField rbrPitanje = new SmallintField();
	/**
	 * Unlike the fields above, these start as null, so ispisiHeader and onEveryRow throw
	 * NullPointerException until outputToReport has supplied them.
	 */
	private static CharField tekstPitanje;
	private static CharField postojiDiplZavIspit;
	/**
	 * Counts groups (committee members), not rows: beforeGroup increments it and prints the header
	 * only when it reaches 1.
	 */
	int curRow;

	/**
	 * Konstruktor objekta
	 *
	 */
	public DiplStudReport() {
		super("Zapisnik o pitanjima na završnom/diplomskom ispitu");
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new Margin(0.7, 0.1, 0.9, 0.1));
		setFont(helveticaPlain_11);
		// One group block per committee member, grouped on oznClan.
		addGroup(new DiplStudPitanjeBlock());
	}

	public void outputToReport(CharField imeStud, CharField prezStud, CharField JMBAG, CharField spol, CharField imeMentor,
			CharField prezMentor, CharField imeMentor2, CharField prezMentor2, CharField ulogaMentor2, CharField nazTipSmjer,
			CharField nazSmjer, CharField nazStudij, CharField naslovTema, DateField datumDiplRok, DateField datumObrana,
			 CharField oznClan, CharField imeClan, CharField prezClan, SmallintField rbrPitanje, CharField tekstPitanje, CharField postojiDiplZavIspit) throws SQLException {
		DiplStudReport.imeStud = imeStud;
		DiplStudReport.prezStud = prezStud;
		DiplStudReport.JMBAG = JMBAG;
		DiplStudReport.spol = spol;
		DiplStudReport.imeMentor = imeMentor;
		DiplStudReport.prezMentor = prezMentor;
		DiplStudReport.imeMentor2 = imeMentor2;
		DiplStudReport.prezMentor2 = prezMentor2;
		DiplStudReport.ulogaMentor2 = ulogaMentor2;
		DiplStudReport.nazTipSmjer = nazTipSmjer;
		DiplStudReport.nazSmjer = nazSmjer;
		DiplStudReport.nazStudij = nazStudij;
		DiplStudReport.naslovTema = naslovTema;
		DiplStudReport.datumDiplRok = datumDiplRok;
		DiplStudReport.datumObrana = datumObrana;
		// oznClan is not reassigned like the others; the new value goes to
		// passInputValuesToParameters together with the existing static object, so the instance
		// handed to add in initGroupBlock stays the one the group block sees.
		passInputValuesToParameters(oznClan, DiplStudReport.oznClan);
		DiplStudReport.imeClan = imeClan;
		DiplStudReport.prezClan = prezClan;
		DiplStudReport.rbrPitanje = rbrPitanje;
		DiplStudReport.tekstPitanje = tekstPitanje;
		DiplStudReport.postojiDiplZavIspit = postojiDiplZavIspit;
		// Every field is set before this call so the group and row callbacks it triggers see the
		// current row.
		super.procesRow();
	}
	
	public void beforeFirstRow() throws SQLException {
		curRow = 0;
	}

	public void ispisiHeader() throws SQLException {
		setFont(helveticaPlain_12);
		String naslov;
		// Exactly "Z" selects the završni wording; any other value selects diplomski, and a null
		// value throws NullPointerException.
		if (((String) postojiDiplZavIspit.getValue()).equals("Z")) {
			naslov = "Zapisnik o pitanjima na završnom ispitu";
		} else {
			naslov = "Zapisnik o pitanjima na diplomskom ispitu";
		}
		new IsvuHeader().setIsvuHeader(this, naslov);
		String PRVI = "Naslov rada: ";
		String DRUGI;
		if (((String) postojiDiplZavIspit.getValue()).equals("Z")) {
			DRUGI = "Prilikom obrane završnog rada, dana ";
		} else {
			DRUGI = "Prilikom obrane diplomskog rada, dana ";
		}
		String TRECI = ", pristupniku ";
		String CETVRTI = ", pristupnici ";
		String PETI = "su članovi povjerenstva postavili slijedeća pitanja:";
		setFont(helveticaBold_12);
		// matches requires the whole formatted value to be "M", so for example "M " or "m" prints
		// the female label.
		if ((spol.getFormatted()).matches("M")) {
			print("Pristupnik: ");
		} else {
			print("Pristupnica: ");
		}
		setFont(helveticaPlain_12);
		printpos(1.2, imeStud);
		print(" ");
		print(prezStud);
		print(", ");
		print(JMBAG);
		println();
		setFont(helveticaBold_12);
		print("Mentor: ");
		setFont(helveticaPlain_12);
		printpos(1.2, imeMentor);
		print(" ");
		print(prezMentor);
		// The second mentor appears only when that surname is present; role "K" adds komentor, "S"
		// adds sumentor, and any other role adds nothing.
		if (!prezMentor2.isNull()) {
			print(", " + imeMentor2.getString() + " " + prezMentor2.getString());
			if (((String)ulogaMentor2.getValue()).equals("K")) {
				print(" (komentor)");
			}
			if (((String)ulogaMentor2.getValue()).equals("S")) {
				print(" (sumentor)");
			}
		}
		println();
	
		if (!nazStudij.isNull()) {
			setFont(helveticaBold_12);
			print("Studij:");
			setFont(helveticaPlain_12);
			printWrapped((nazStudij.getString()).trim(), 1.2, 6.8);
			setFont(helveticaBold_12);
		}
		setFont(helveticaBold_12);
		// The label for this line comes from the data in nazTipSmjer, not from a fixed string.
		print((nazTipSmjer.getString()).trim() + ":");
		setFont(helveticaPlain_12);
		printWrapped((nazSmjer.getString()).trim(), 1.2, 6.8);
		setFont(helveticaBold_12);
		print("Datum roka: ");
		setFont(helveticaPlain_12);
		printpos(1.2, datumDiplRok.getFormatted() + ".");
		println();
		setFont(helveticaBold_12);
		print(PRVI);
		setFont(helveticaPlain_12);
		printWrapped((naslovTema.getString()).trim(), 1.2, 6.8);
		println();
		setFont(helveticaPlain_11);
		// The sentence is DRUGI, the defence date, the gendered TRECI or CETVRTI, then PETI,
		// wrapped from 0 to 6.8 in plain 11. The font stays plain 11 for the member names and
		// questions that follow.
		if ((spol.getFormatted()).matches("M")) {
			printWrapped(DRUGI + datumObrana.getFormatted() + TRECI + PETI, 0, 6.8);
		} else {
			printWrapped(DRUGI + datumObrana.getFormatted() + CETVRTI + PETI, 0, 6.8);
		}
		println();
		println();
	}

	private class DiplStudPitanjeBlock extends ReportGroupBlock {

		public void initGroupBlock() {
			add(oznClan);
		}

		/**
		 * The header goes before the first member's name, so it prints once per run; each member's
		 * name is followed by " :" and a blank line, then that member's questions.
		 */
		public void beforeGroup() throws SQLException {
			curRow++;
			if (curRow == 1) {
				ispisiHeader();
			}
			print(imeClan);
			print(" ");
			print(prezClan);
			print(" :");
			println();
			println();
		}


		public void afterGroup() throws SQLException {
			println();
			println();
		}
	}

	/**
	 * Each question row prints its number with a trailing dot at column 5 and wraps the question
	 * text between 0.8 and 7.0.
	 */
	public void onEveryRow() throws SQLException {
		printcol(5, rbrPitanje.getFormatted() + ".");
		printWrapped(tekstPitanje.getString(), 0.8, 7.0);
		println();
	}

}
