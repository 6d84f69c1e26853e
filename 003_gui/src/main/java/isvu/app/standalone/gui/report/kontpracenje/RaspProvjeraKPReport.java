/*
 * Builds a printable schedule showing which students sit each term of an assessment check, in one
 * of three layouts chosen by tipReport. Layout 1 lists terms under one subject heading. Layout 2
 * starts each term on its own page with column captions. Layout 3 prints only the first and last
 * student of each term as an od–do range. prirediReport reads the user's display options and sets
 * up the page header, then ispisiSve walks every term row of the shared cursor dbc, loads that
 * term's students into dbcStud and passes them on one at a time through outputToReport. onEveryRow
 * prints any due headers and the student line, reading counters such as currStud, rbrStud,
 * rbrTermin and novaStranica that ispisiSve sets just before each call.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.TerminProvjeraKPWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

public class RaspProvjeraKPReport extends IsvuFreeReport {
	
	/**
	 * Shared target fields for the student query; studFields lists them in the same order as the
	 * SELECT columns in prirediStudUpit (JMBAG, first name, surname, old mbr), and the row
	 * printing reads them after each dbcStud fetch.
	 */
	private static CharField JMBAG = new CharField();
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	private static CharField mbrStudStari = new CharField();
	
	private WrapperField[] studFields;
	private String studUpit, odDo;
	private int tipReport;
	private int rbrStud;
	private int rbrTermin, rbrPredmet, rbrTerminZaPred, rbrPredZaTermin;
	private int currStud, setStud, setPred;
	private double maxIime, maxImbr;
	private String nazRepOrgJed;

	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaItalic_10 = new Font("Helvetica", Font.ITALIC, 10);
	private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);

	private TerminProvjeraKPWrapper terminProvjeraKP;
	private IzvPredSemAGWrapper izvPredSemAG;
	private ProvjeraKPWrapper provjeraKP;
	
	private Object[] predIspitGrupaPismeniFetchFields;
	
	private DbCursor dbc, dbcStud, dbcPredmet;
	private boolean ispis2kolone, ispisLokalniMbr, ispisIspravljac, ispisPredmetGroup, ispisCrta;

	/**
	 * Horizontal offsets of the student row cells, recomputed for every term in ispisiSve; in
	 * two-column mode the right-hand cell adds 3.35 to each.
	 */
	private double pozRbr, pozMbr, pozJMBAG, pozIme, pozOcjena;
	
	private static final int MAX_ROWS_PER_PAGE = 42;
	/**
	 * Student rows allowed per page, counted per column in two-column mode, recomputed for every
	 * term before paging.
	 */
	private int maxRedakaNaStranici = 0;
	
	/**
	 * Set only while the first student of a page after the first is being output; layout 2 uses it
	 * to start a fresh page with repeated headers.
	 */
	private boolean novaStranica;
	
	public RaspProvjeraKPReport(IzvPredSemAGWrapper izvPredSemAG, ProvjeraKPWrapper provjeraKP
								, TerminProvjeraKPWrapper terminProvjeraKP, DbCursor dbc) {
		super("");
		this.izvPredSemAG = izvPredSemAG;
		this.provjeraKP = provjeraKP;
		this.terminProvjeraKP = terminProvjeraKP;
		this.dbc = dbc;
	}

	public boolean prirediReport(int pTipReport) throws SQLException {
		tipReport=pTipReport;
		rbrPredmet = 1;
		dbcStud = new DbCursor();
		studFields = new WrapperField[]{JMBAG, imeStud, prezStud, mbrStudStari};
		int currTermin = dbc.getCurrentPosition();
		// Must be fetched before definirajHeader runs, because the header adds this name as text.
		nazRepOrgJed = getNazRepOrgJed();
		setMargin(new Margin(1.70, 0.70, 0.5, 0.5));
		ArrayList <String> vrProvjera = new ArrayList<String>();
		definirajHeader();
		// koji mbr se ispisuje
		ispisLokalniMbr = false;
		// Each option counts as on only when the stored property is exactly the string true.
		String valIspisLokalniMbr = UserPropertyManager.getUserProperty("raspProvjeraKPOglasDialog.lokalniMbr");
		if(valIspisLokalniMbr.equals("true"))
			ispisLokalniMbr = true;
		// da li treba ispisivati studenta u dvije kolone
		ispis2kolone = false;
		String valDvijeKolone = UserPropertyManager.getUserProperty("raspProvjeraKPOglasDialog.dvijeKolone");
		if(valDvijeKolone.equals("true")) {
			ispis2kolone = true;
			if (ispisIspravljac)
				ispis2kolone = false;
		}
		// da li treba staviti crtu poslje studenta
		ispisCrta = false;
		// The rule under each student is read only for layout 2.
		if (tipReport==2) {
			String valIspisCrta = UserPropertyManager.getUserProperty("raspProvjeraKPOglasDialog.crta");
			if(valIspisCrta.equals("true"))
				ispisCrta = true;
		}
		
		// The loop body runs at most once: it moves to the first term row and hands over to
		// ispisiSve, which walks every row itself, so an empty cursor prints nothing and rbrTermin
		// starts at 1.
		if (tipReport != 2) {									//i3,i1 ( po terminima )
			rbrTerminZaPred = 0; 	
			for (rbrTermin = 1; rbrTermin<=dbc.getRowCount(); rbrTermin++) { 
				dbc.fetchAbsolute(rbrTermin);
				ispisiSve();
				break;
			}	
		}
		else {													//i2 ( po predmetima )
				for (rbrTermin = 1; rbrTermin<=dbc.getRowCount(); rbrTermin++) {
					dbc.fetchAbsolute(rbrTermin); 
					ispisiSve();
					break;
				}	
		}
		// Puts the caller's cursor back on its earlier row, since printing moved through every
		// term.
		dbc.fetchAbsolute(currTermin);
		
		finishReport();
		return true;
	}	

	/**
	 * Terms whose objavaRaspProvjera is N are skipped entirely and do not advance rbrTermin, so
	 * rbrTermin 1 in onEveryRow marks the first published term.
	 */
	public void ispisiSve() throws SQLException {
		setStud=0;
		currStud=0;
		for (int i =1; i<=dbc.getRowCount(); i++) {
			dbc.fetchAbsolute(i);
			
			if(!terminProvjeraKP.objavaRaspProvjera.getString().equals("N")) {
				prirediStudUpit();
				dbcStud.openAndRelease(studUpit, studFields);
				// setStud is the current term's student count and bounds all paging below.
				setStud = dbcStud.getRowCount();
				int maxPime=0;
					int pomPime=0;
				int maxPmbr=0;				
					int pomPmbr=0;
				setFont(helveticaPlain_10, 11, 2);
					// In layouts 1 and 2 the widest surname-plus-name and mbr texts of this term
					// set the column widths, then clamped: names at most 4.0 (1.5 in two columns),
					// mbr between 0.8 and 2.0 when the local mbr is shown.
					if(tipReport == 1 || tipReport == 2) {
					// najvece sirine imena i mbr-a odreduju polozaje stupaca
					for(int j=1; j<=dbcStud.getRowCount(); j++) {
						dbcStud.fetchAbsolute(j);
						pomPime = StringWrapping.getStringWidth(prezStud.getString(),font)
									+StringWrapping.getStringWidth(imeStud.getString(),font)+StringWrapping.getStringWidth(", ",font);
						if(maxPime < pomPime)
							maxPime=pomPime;
							if(tipReport==1)
								pomPmbr = StringWrapping.getStringWidth("(" + mbrStudStari.getString() +")",font);
							else
								pomPmbr = StringWrapping.getStringWidth(mbrStudStari.getString(),font);
							if(maxPmbr < pomPmbr)
								maxPmbr = pomPmbr;
					}
					maxIime = gti(maxPime);
					maxImbr = gti(maxPmbr);
					if (maxIime > 4.0d)
						maxIime= 4.0d;
					if(ispisLokalniMbr) {
						if (maxImbr > 2.0d)
							maxImbr = 2.0d;
						else if (maxImbr < 0.8d)
							maxImbr = 0.8d;
					}		
					
					if(ispis2kolone)
						if(maxIime > 1.5d)
							maxIime = 1.5;
					
					// The name starts 0.2 after the mbr column when the local mbr is printed,
					// otherwise it takes the mbr slot at 1.2.
					pozRbr = 0d;
					pozJMBAG = 0.36d;
					pozMbr = 1.2d;
					if (ispisLokalniMbr)
						pozIme = pozMbr + maxImbr + 0.2d;
					else
						pozIme = pozMbr;
					}
				
				// The two boundary students go out with currStud 1 and 2 so the row printing
				// builds and prints one od–do line; with a single student the same row is fetched
				// twice, giving a range from that student to itself.
				if(tipReport == 3 && setStud > 0)	{	
					// ispisuju se samo prvi i zadnji student (raspon od - do)
					rbrTerminZaPred++;
					dbcStud.fetchAbsolute(1);
					currStud = 1;
					rbrStud = 1;
					outputToReport();
					dbcStud.fetchAbsolute(setStud);
					currStud = 2;
					rbrStud = 2;
					outputToReport();
				}	
				else {
					// Counts only terms that have students, so a value of 1 marks the first such
					// term even when earlier published terms were empty.
					if(tipReport == 1 && setStud>0)
						rbrTerminZaPred++;
					if(tipReport == 2 && setStud>0) 
						rbrPredZaTermin++;
					// The row limit depends on the rule and grouping options; with the rule and no
					// grouping it is 42-8-setPred-3, e.g. 31 when setPred is 0, and without the
					// rule it is 41-setPred.
					novaStranica = false;
					// postavi maksimalan broj redaka(studenata) za studente po stranici
					if (ispisCrta)
						if (ispisPredmetGroup)
							maxRedakaNaStranici=31;
						else 
							maxRedakaNaStranici=MAX_ROWS_PER_PAGE-8-setPred-3;	
					else if (ispisPredmetGroup)
							maxRedakaNaStranici=40;
						else
							maxRedakaNaStranici=MAX_ROWS_PER_PAGE-1-setPred;
				
					if(ispis2kolone) {
					// Each page holds up to twice maxRedakaNaStranici students; the count
					// setStud/(2*max)+1 can add a trailing page with no students, whose loop
					// prints nothing.
					for(int rbrStran= 1; rbrStran<=setStud/(maxRedakaNaStranici*2)+1; rbrStran++) {			// za svaku stranicu
							if(rbrStran>1)
								novaStranica=true;
							int pola;
								// pola is the left column height: a full page splits evenly, while
								// a last partial page puts the odd student on the left, e.g. 5
								// remaining gives (5+1)/2 = 3.
								if(rbrStran*maxRedakaNaStranici*2>setStud)
									pola = (setStud-(rbrStran-1)*maxRedakaNaStranici*2+1)/2;
								else
									pola = maxRedakaNaStranici;
								rbrStud = 1+maxRedakaNaStranici*2*(rbrStran-1); //prvi na stranici
								currStud = 0;
								// naizmjence lijeva i desna kolona
								while((rbrStud < rbrStran*maxRedakaNaStranici*2+1) && (rbrStud<setStud+1)) {
									int jump = rbrStud;
									currStud++;
									dbcStud.fetchAbsolute(jump);
									outputToReport();
									novaStranica = false;
									if(rbrStud <= pola+maxRedakaNaStranici*2*(rbrStran-1))
										rbrStud+=pola;
									else {
										// These breaks end the page once the right column reaches
										// the page's last slot or the term's last student.
										if(rbrStud==maxRedakaNaStranici*2*rbrStran)
											break;
										if((rbrStud>=setStud) && (setStud%2==0 || rbrStud > setStud ))
											break;
										rbrStud = rbrStud-pola+1;
									}
								}
						}
					}
					else {													// mora proci kroz sve studente ( obicno )
						// Single-column paging prints students max*(page-1)+1 through max*page,
						// restarting currStud at 1 on each page so that page's headers can be
						// printed.
						for(int rbrStran=1; rbrStran<=setStud/maxRedakaNaStranici +1; rbrStran++) {
							if(rbrStran > 1)
								novaStranica=true;
							rbrStud=1+maxRedakaNaStranici*(rbrStran-1);
							currStud=0;
							while((rbrStud <=maxRedakaNaStranici*rbrStran) && (rbrStud<=setStud)) {
								currStud++;
								dbcStud.fetchAbsolute(rbrStud);
								outputToReport();
								novaStranica = false;
								rbrStud++;
							}
						}
					}
				}
				rbrTermin++;
			}
		}
	}
		
	/**
	 * Hands the current student row to the base report's row processing; the counters set just
	 * before this call are what the row printing reads.
	 */
	public void outputToReport() throws SQLException {
		super.procesRow();
	}
	
	public void onEveryRow() throws SQLException {	
		// pozPoc stays 0 for the left or only column and becomes 3.35 for the right one.
		double pozPoc = 0d;
			
		if(tipReport==1) {
			if (ispisCrta)
				needLines(2);
			 // On a term's first student, the first published term opens with the check and
			 // subject block; later terms request setStud/2+1 lines from needLines and repeat the
			 // subject block only for the first term that has students.
			 if(currStud==1) {
				if (rbrTermin==1) {
					if (rbrPredmet > 1) skipToTopOfPage();
					ispisPredmeta();
					ispisTermina();
				} 
				else {
					needLines(setStud/2+1);	
					if(rbrTerminZaPred == 1) { 
						if (rbrPredmet > 1) {
							println();
							println();
						}
						ispisPredmeta();
					}
					ispisTermina();
				}
			}
		}
		else if (tipReport==2) {
			// Without grouping, every term after the first and every continuation page start on a
			// new page with subject, term and column captions repeated.
			if (!ispisPredmetGroup) {
				if (currStud == 1) {  
					if (rbrTermin > 1 || novaStranica) 
						skipToTopOfPage();
					ispisPredmeta();
					ispisTermina();
					ispisLabela();
				}
			}
			else {
				if(currStud==1) {
					if(rbrPredZaTermin == 1) {
						if (rbrTermin>1)
							skipToTopOfPage();
						ispisTermina();
						if(rbrPredmet == 1)
							println();
					}
					if (rbrPredmet > 1)
						println();
					ispisPredmeta();
					ispisLabela();
				}
			}
		}
		else if(tipReport==3) {

					if (ispisPredmetGroup && setPred!=1) {
							if(currStud==1) {
								if(rbrTerminZaPred == 1) {
									println();
									println();
									ispisPredmeta();
								}
							ispisTermina();
							}
					}
					else if (currStud==1) {
							// The subject block appears only before the first published term, then
							// each term header precedes its range line.
							if (rbrTermin==1)
								ispisPredmeta();
							ispisTermina();
						}
					}
		
		if (ispis2kolone) {
			if((currStud%2)==1)
				pozPoc = 0d;
			else
				pozPoc = 3.35d;
		}
		String prezIme = prezStud.getValue() + ", " + imeStud.getValue();
		setFont(helveticaPlain_10, 11, 2);
		if(tipReport == 1 || tipReport == 2 )
		{
				// rbrStud is printed, so in two-column mode each cell shows the student's
				// alphabetical position rather than its print order.
				printpos(pozPoc+pozRbr, rbrStud+". ", 0.34d, 4);
				printpos(pozPoc+pozJMBAG, JMBAG); 
				if (ispisLokalniMbr) {
					// Layout 2 prints the local mbr as it is; layout 1 wraps it in parentheses and
					// omits it when null, matching the widths measured in ispisiSve.
					if (tipReport==2)
						printpos(pozPoc+pozMbr, mbrStudStari.getValue(), maxImbr+0.1, 1);
					else if(!mbrStudStari.isNull())
						printpos(pozPoc+pozMbr, "(" +mbrStudStari.getValue()+")", maxImbr+0.1, 1);
				}
				printpos(pozPoc+pozIme, prezIme, maxIime+0.1, 1); 
				if (ispis2kolone) {
					// A two-column line ends after the right cell or after the term's last
					// student, so each pair shares a line.
					if (currStud%2==0 || currStud==setStud)
						println(); 	
				}
				else
					println(); 
				if (ispisCrta)
					println(0.05, 4097);
		}
		else
		{
				// The first call stores the od part; the second appends do with the last student
				// and prints the whole range.
				if(currStud == 1)
					odDo = "od " + JMBAG.getValue() + " " + prezIme;
				else {
					odDo = odDo + " do " + JMBAG.getValue() + " " + prezIme;
					printcol(5,odDo,80, 2);
					println();
				}
		}
		
	}
	
	public void ispisTermina() throws SQLException 
	{
		setFont(helveticaBold_10);
		// Six lines are requested before the term block, eight for layout 2, which adds a blank
		// line and the grader.
		needLines(6);
		if (tipReport==2)
			needLines(8);
		println();
		setLineSpacing(2);
		String tekst = "Dana "  +terminProvjeraKP.datumTerminProvjera.getFormatted() +". (" +Utilities.getDayName(terminProvjeraKP.datumTerminProvjera.getDate(),false,false) +")  u "
						+terminProvjeraKP.satIspitOdProvjera.getFormatted() + " sati.";
		println(tekst);
		tekst = "Mjesto održavanja: ";
		// The hall code is preferred, with the free-text location as a fallback; the street is
		// appended only when the hall has one.
		if(!terminProvjeraKP.dvorana.oznDvorana.isNull())
			tekst += terminProvjeraKP.dvorana.oznDvorana.getValue();
		else
			tekst += terminProvjeraKP.opisMjestoProvjera.getValue();
		print(tekst);
		
		if(!terminProvjeraKP.dvorana.ulicaBr.isNull()) {
			print(", ");
			print(terminProvjeraKP.dvorana.ulicaBr);
		}
		println();
		if (tipReport==2) {
			println();
			if (!terminProvjeraKP.oznOsobaProvjera.isNull())
				println("Ocjenjivač: " +
						terminProvjeraKP.osoba.imeOsoba.getValue() + " " + terminProvjeraKP.osoba.prezOsoba.getValue());
			println(0.05, 4097);
		}
		if(tipReport==1 || tipReport==3)
			println(0.05, 4097);
	}
	
	/**
	 * Column captions exist only for layout 2 and sit at the same offsets as the student cells; in
	 * two-column mode the right side gets JMBAG and Student captions at 3.35 but no mbr caption.
	 */
	public void ispisLabela() {
		if (tipReport==2) {
			if (!ispisPredmetGroup) println();
			double pozPoc = 0d;
			setFont(helveticaItalic_10);
			printpos(pozPoc+pozJMBAG,"JMBAG");
			if (ispisLokalniMbr)
				printpos(pozPoc+pozMbr,"Lokalni mbr.");
			printpos(pozPoc+pozIme,"Student");
			if (ispis2kolone) {
				pozPoc = 3.35d;
				printpos(pozPoc+pozJMBAG,"JMBAG",10.0, 1);
				printpos(pozPoc+pozIme,"Student",10.0, 1);
			}
			// Restores the plain row font so the student rows that follow print in it.
			setFont(helveticaPlain_10, 11, 2);
			println();
			println(0.05, 4097);
		}
	}
	
	/**
	 * Prints the check heading (ordinal, type description, occurrence number), then the subject
	 * name, its short name when present and sifPred in parentheses, and leaves the plain row font
	 * set.
	 */
	public void ispisPredmeta() throws SQLException { 
			setFont(helveticaBold_10, 12, 1);
			printpos(0d,provjeraKP.rbrVrProvjera.getFormatted()+". "
					+provjeraKP.vrProvjera.opisVrProvjera.getFormatted()+
					" (redni broj održavanja: " +provjeraKP.rbrOdrzProvjera.getFormatted() +") iz predmeta:");
			println();
			println();
			String predKratSif;
			if(izvPredSemAG.izvPred.pred.kratPred.isNull())
				predKratSif = "";
			else
				predKratSif = ", " + izvPredSemAG.izvPred.pred.kratPred.getString();
			printcol(10,izvPredSemAG.izvPred.pred.nazPred.getString()+predKratSif+" ("+provjeraKP.sifPred.getValue()+")",70, 1);
			println();
			println();
			println("održat će se prema sljedećem rasporedu: ");
			setFont(helveticaPlain_10, 11, 2);
	}
	
	/**
	 * Defines the running header between setHeaderPrinting(true) and (false): the parent
	 * institution with the page counter, the institution with today's date as dd.MM.yyyy, the unit
	 * name from getNazRepOrgJed, then the title after a double newline.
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
		addHeaderText(datum+" ");

		addHeaderNewline(1);
		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
		addHeaderText(nazRepOrgJed);
		
		addHeaderNewline(2);
		setCurrentAlignment(2);
		setFont(helveticaBold_11);			
		addHeaderText("Raspored za provjeru");
		
		setHeaderPrinting(false);
	}	
	
	/**
	 * Selects the current term's students, joined on JMBAG and limited to the subject's
	 * institution code; sorting by surname, first name and JMBAG fixes the numbering and which
	 * students are first and last in layout 3.
	 */
	public void prirediStudUpit() {
		StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
	    studUpit = "SELECT studRaspProvjeraKP.JMBAG, studOP.imeStud, studOP.prezStud, studVUOP.mbrStudStari " +
					"FROM studRaspProvjeraKP, "+studVUOPWrapper.getTableSelectName()+" studVUOP, studOP " +
					"WHERE studRaspProvjeraKP.JMBAG = studOP.JMBAG AND studOP.JMBAG = studVUOP.JMBAG AND " +
					"studVUOP.sifVU = "+ izvPredSemAG.izvPred.pred.sifVU.getQuotedFormatted()+" AND " +
					"studRaspProvjeraKP.sifTerminProvjeraKP = "+ terminProvjeraKP.sifTerminProvjeraKP.getQuotedFormatted()+" " +
					"ORDER BY studOP.prezStud, studOP.imeStud, studRaspProvjeraKP.JMBAG";
	}	
	
	/**
	 * Runs the stored procedure getRepOrgJedPred for the subject and returns only the unit name;
	 * the code it also selects is not used.
	 */
	public String getNazRepOrgJed() throws SQLException {
		CharField nazRepOrgJed=new CharField();
		IntegerField sifRepOrgJed=new IntegerField();
		
		String upit="EXECUTE PROCEDURE getRepOrgJedPred ("+izvPredSemAG.sifPred.getValue()+")";
		DbStatement.executeSelectIntoAndRelease(upit,
				new WrapperField[] {sifRepOrgJed, nazRepOrgJed});
		return nazRepOrgJed.getString();
	}
}
