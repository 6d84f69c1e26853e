/*
 * The report lists students enrolled in a diploma choice for the given institution, study element
 * and academic year who have neither a valid mentor nor a valid course choice ('D'). The
 * constructor runs the query into a cursor, keeping any failure, defines the page footer and adds
 * a PredBlock group. prirediReport rethrows a stored failure, prints the header and fetches rows
 * one by one. Each fetch fills the static CharFields, and outputToReport hands them to procesRow;
 * PredBlock prints the title and column headings, and onEveryRow prints one numbered line. The
 * fields nazSmjer, akGodina, counter and the CharFields are static, so they hold the values of the
 * most recently constructed report.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;
import isvu.db.wrapper.stud.DiplStudIzborPredWrapper;
import isvu.db.wrapper.stud.DiplStudIzborUpisWrapper;

import java.awt.Font;
import java.sql.SQLException;

public class BezOdabiraReport extends IsvuFreeReport{

	/**
	 * These three holders are the wfields passed to openAndRelease, so every fetchNext writes the
	 * current row into them. onEveryRow prints them from here.
	 */
	private static CharField JMBAG = new CharField();
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	
	private static String nazSmjer;
	private static int akGodina;
	/**
	 * counter is reset to 0 in beforeGroup and pre-incremented in onEveryRow, so the rows are
	 * numbered 1., 2., 3. and so on.
	 */
	private static int counter = 0; 
	
	private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);
	private Font helveticaPlain_12 = new Font("Helvetica", Font.PLAIN, 12);
	private Font helveticaBold_13 = new Font("Helvetica", Font.BOLD, 13);
	private Font helveticaBold_14 = new Font("Helvetica", Font.BOLD, 14);
	private Font helveticaPlain_14 = new Font("Helvetica", Font.PLAIN, 14);
	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
	private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
	private Font helveticaBold_8 = new Font("Helvetica", Font.BOLD, 8);
	private Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);
	private Font courierPlain = new Font("Helvetica", Font.PLAIN, 10);
	private Font courierBold = new Font("Helvetica", Font.BOLD, 10);	
	private Font helveticaPlain = new Font("Helvetica", Font.PLAIN, 8);	
	private Font helveticaBold = new Font("Helvetica", Font.BOLD, 8);
	
	private String nazivFakulteta;
	private BasicFrame parentFrame;
	private DbCursor dbc = new DbCursor();
	/**
	 * This holds any exception from the constructor's query, which prirediReport rethrows. It is
	 * null when the query opened normally.
	 */
	private Exception greskaUpita;

	/**
	 * The query runs in the constructor and is read in prirediReport; any failure is kept and
	 * thrown from prirediReport.
	 */
	public BezOdabiraReport(int sifVU, int sifSmjer, final int akGodina, String nazSmjer){
		super("Popis studenata prema odabranim predmetima");
		
		// The array order matches the SELECT list: jmbag, imeStud, prezStud.
		final WrapperField[] wfields = {JMBAG, imeStud, prezStud};
		DiplStudIzborUpisWrapper diplStudIzborUpisWrapper = new DiplStudIzborUpisWrapper();
		DiplStudIzborMentorWrapper diplStudIzborMentorWrapper = new DiplStudIzborMentorWrapper();
		DiplStudIzborPredWrapper diplStudIzborPredWrapper = new DiplStudIzborPredWrapper();
		
		
		BezOdabiraReport.nazSmjer =	nazSmjer;
		BezOdabiraReport.akGodina = akGodina;
		
		try{
			// An enrolment row is kept only when no mentor row with mentorVazi 'D' and no course
			// row with PredVazi 'D' exist for the same student, study element, institution and
			// year. DISTINCT collapses several enrolment rows of one student, and the ordering is
			// by surname, then first name.
			dbc.openAndRelease("SELECT DISTINCT stud.jmbag, stud.imeStud, stud.prezStud " +
					" FROM " + diplStudIzborUpisWrapper.getTableSelectName() + " diplStudIzborUpis, stud " +
					" WHERE diplStudIzborUpis.jmbag = stud.jmbag " +
					"  AND NOT EXISTS ( " +					         
					" SELECT * FROM " +  diplStudIzborMentorWrapper.getTableSelectName() + " diplStudIzborMentor " +
					" 		        WHERE diplStudIzborMentor.jmbag = diplStudIzborUpis.jmbag " +
					" 		          AND diplStudIzborMentor.mentorVazi = 'D'" +
					" 		          AND diplStudIzborMentor.akGodina =  " + akGodina +
					" 	          AND diplStudIzborMentor.sifSmjer = " + sifSmjer + 
					"             AND diplStudIzborMentor.sifVU = " + sifVU + ") " +
					" AND NOT EXISTS ( " +
					"         SELECT * FROM " +  diplStudIzborPredWrapper.getTableSelectName() + " diplStudIzborPred " +
					" 	        WHERE diplStudIzborPred.jmbag = diplStudIzborUpis.jmbag " +
					" 	          AND diplStudIzborPred.PredVazi = 'D' " + 
					" 	         	AND diplStudIzborPred.akGodina = " + akGodina + 
					" 	          AND diplStudIzborPred.sifSmjer = " + sifSmjer +
					" 	          AND diplStudIzborPred.sifVU = " + sifVU + " ) " +
					" AND diplStudIzborUpis.sifSmjer = " + sifSmjer +
					" AND diplStudIzborUpis.sifVU = " + sifVU +
					" AND diplStudIzborUpis.akGodina = " + akGodina +
					" ORDER BY stud.prezStud, stud.imeStud", wfields);
				}catch(Exception e){ greskaUpita = e; }
		
		// Globals.temUstanova must already be loaded, because its name and place are read here for
		// nazivFakulteta.
		nazivFakulteta = Globals.temUstanova.nazOrgJed.getString() + " " + Globals.temUstanova.mjesto.nazMjesto.getString();
		definirajFooter();
		addGroup(new PredBlock());	
	}
	
	/**
	 * The static holders are pointed at the passed fields, which in prirediReport are the same
	 * objects, before procesRow handles the row. onEveryRow reads these statics.
	 */
	public void outputToReport(final CharField JMBAG, final CharField imeStud, final CharField prezStud) throws SQLException {
		BezOdabiraReport.JMBAG = JMBAG;
		BezOdabiraReport.imeStud = imeStud;
		BezOdabiraReport.prezStud = prezStud;
		passInputValuesToParameters(JMBAG, BezOdabiraReport.JMBAG);
		passInputValuesToParameters(imeStud, BezOdabiraReport.imeStud);
		passInputValuesToParameters(prezStud, BezOdabiraReport.prezStud);
		super.procesRow();
	}

	private class PredBlock extends ReportGroupBlock {
		public void initGroupBlock(){}

		public void beforeGroup() throws SQLException {
			counter = 0;
			
			// An akGodina of N is printed as "N./N+1.".
			String strAkGod = akGodina + "./" + (akGodina + 1) + ".";
			
			
			needLines(5);
			
			println();
			println();
			
			setFont(helveticaPlain_12);
			printcol(1, "Akademska godina: ", 16, 1);
			setFont(helveticaBold_14);
			printcol(17, strAkGod, 60, 1);
			println();
			setFont(helveticaPlain_12);
			printcol(1, "Elem. struk. studija: ", 16, 1);
			setFont(helveticaBold_14);
			printcol(17, nazSmjer, 60, 1);
			println();
			println();
			
			setFont(helveticaBold_12);

			
		   setFont(helveticaPlain_12);
				// The heading columns start at 1, 4, 18 and 38, the same positions onEveryRow uses
				// for the number, JMBAG, surname and first name.
				printcol(1, "Rbr.", 4, 1);
				printcol(4, "JMBAG", 10, 2);
				printcol(14, "   ", 3, 4);
				printcol(18, "Prezime", 20, 1);
				printcol(38, "Ime", 20, 1);
				setFont(helveticaBold_12);
				println();
				// crta ispod zaglavlja tablice
				println(0.05, 4097);
			}

			public void afterGroup() throws SQLException {
			}
	}

	public void onEveryRow() throws SQLException{
			setFont(helveticaPlain_12);
			// Because the increment comes before printing, the first row shows "1. ".
			printcol(1, String.valueOf(++counter) + ". ", 4, 4);
			printcol(4, JMBAG, 13, 2);
			printcol(18, prezStud, 20, 1);
			printcol(38, imeStud, 20, 1);
			println();
	}

	public void beforeFirstRow() throws SQLException{
	}

	private void definirajFooter(){
		// The footer's font, right alignment and page text are set while footer printing is
		// switched on. It is then switched off again.
		setFooterPrinting(true);
		setFont(helveticaPlain_10);
		setCurrentAlignment(4);
		addFooterText("Stranica {P}/{N}");
		setFooterPrinting(false);
	}
	
	public boolean prirediReport() throws SQLException{
		String naslov = "Popis studenata koji nemaju potvrđene ni predmete ni mentore";
		// An SQLException is rethrown unchanged, and any other failure is wrapped with its message
		// and cause. Either way, nothing is printed.
		if(greskaUpita instanceof SQLException) throw (SQLException) greskaUpita;
		if(greskaUpita != null) throw new SQLException(greskaUpita.getMessage(), greskaUpita);

		new IsvuHeader().setIsvuHeader(this, naslov);
		// Each fetchNext overwrites the static CharFields with the next row, and the loop ends
		// when the cursor is exhausted.
		while(dbc.fetchNext()){
			outputToReport(JMBAG, imeStud, prezStud);
		}
		finishReport();
		// Returns true whenever the report is finished. Failures leave only by exception.
		return true;
	}	
}
