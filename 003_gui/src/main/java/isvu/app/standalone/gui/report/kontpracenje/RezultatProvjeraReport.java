/*
 * Prints the "Rezultati provjere" list from the rows of dbcPrijava, one student per line, with the
 * subject and check details as a heading block. prirediReport drives everything: it saves the
 * cursor position, loads the name, header and dialog settings stored under the
 * RezultatProvjeraDialog keys, and measures the widest name. It then fetches rows in print order,
 * handing each to outputToReport, and finally restores the cursor. onEveryRow lays out the current
 * row using the shared counters and positions, placing two students per line in two-column mode.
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
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPTempWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RezultatProvjeraReport extends IsvuFreeReport {

	/**
	 * Count of rows printed so far, incremented before each output, so the first row is 1; its
	 * parity picks the left or right column.
	 */
	private int currPrijava;
	/**
	 * Total rows in dbcPrijava, taken once per prirediReport.
	 */
	private int setPrijava;
	/**
	 * Absolute cursor row being printed, also shown as the row's ordinal number.
	 */
	private int rbrPrijava;
	
	private String  nazRepOrgJed;	
			
	/**
	 * Column offsets in inches, added to the column start pozPoc (0.0 left, 3.35 right).
	 */
	private double pozRbr, pozJMBAG, pozIme, pozBrojBod, pozIspravljac;
		
	private Font 
					helveticaPlain_9 		= new Font("Helvetica", Font.PLAIN, 9),
					helveticaPlain_10 		= new Font("Helvetica", Font.PLAIN, 10),
					helveticaBold_10		= new Font("Helvetica", Font.BOLD, 10),
					helveticaBold_11 		= new Font("Helvetica", Font.BOLD, 11);

	private RezultatProvjeraKPTempWrapper 	rezultatProvjeraKPTemp;
	private IzvPredSemAGWrapper 			izvPredSemAG;
	private ProvjeraKPWrapper 				provjeraKP;
	private DbCursor 						dbcPrijava;
	private boolean							ispis2kolone;
	private boolean							ispisIspravljac;
	private Map 							titulaMap;
	
	/**
	 * Rows per column on one page, so a two-column page holds 96 rows.
	 */
	private static final int 	MAX_ROWS_PER_PAGE = 48;
	private int maxRedakaNaStranici=0;
	
	/**
	 * True only for the first row of each page after the first; onEveryRow then skips to a new
	 * page and repeats the heading block.
	 */
	private boolean novaStranica;

	/**
	 * Widest student name from getAllForPred, capped at 4.0, or 1.5 in two columns, and at 2.5 in
	 * onEveryRow when the corrector is printed.
	 */
	private double 	maxIime;

	private IntegerField 	oslobP = new IntegerField(),
							oslobU = new IntegerField(),
							povjerenstvo = new IntegerField();

		
	public RezultatProvjeraReport(IzvPredSemAGWrapper izvPredSemAG,
			RezultatProvjeraKPTempWrapper rezultatProvjeraKPTemp,
			ProvjeraKPWrapper provjeraKP,
			DbCursor dbcPrijava) {	
		super("");
		
		this.izvPredSemAG = izvPredSemAG;
		this.rezultatProvjeraKPTemp = rezultatProvjeraKPTemp;
		this.provjeraKP = provjeraKP;
		this.dbcPrijava = dbcPrijava;
		
		titulaMap = new HashMap();
	}
	
	public boolean prirediReport() throws SQLException {
		
		// Saved so the caller's cursor position can be restored once every row has been fetched.
		int currUlPrijava = dbcPrijava.getCurrentPosition();
		
		setPrijava = dbcPrijava.getRowCount();
		
		titulaMap.clear();
		
		// Must run before definirajHeader, which adds nazRepOrgJed to the header.
		nazRepOrgJed = getNazRepOrgJed();
				
		setMargin(new Margin(1.6,0.7,0.5,0.5));
		
		definirajHeader();

		// postavke ispisivatelja
		ispisIspravljac = false;
		// Only the exact text "true" turns the option on; an empty or missing setting leaves it
		// off.
		String valIspravljac  = UserPropertyManager.getUserProperty(RezultatProvjeraDialog.PR_ISPRAVLJAC);
		if (valIspravljac.equals("true"))
			ispisIspravljac = true;
		
				
		// postavke kolona - 1 ili 2
		ispis2kolone = false;
		String valDvijeKolone  = UserPropertyManager.getUserProperty(RezultatProvjeraDialog.PR_DVIJE_KOLONE);
		if (valDvijeKolone.equals("true"))
			ispis2kolone = true;
		
		setFont(helveticaPlain_10, 12, 1);
		
		getAllForPred();
		
		// ogranicenje sirine stupca s imenom studenta
		if (maxIime > 4.0) maxIime=4.0;
		if (ispis2kolone && maxIime > 1.5) maxIime=1.5;
		
		pozRbr 			= 0.0;
		pozJMBAG		= 0.36;
		pozIme 			= 1.2;
		pozBrojBod		= 2.5;
		pozIspravljac	= 3.5;
		
		currPrijava 	= 0;  
		novaStranica 	= false;
			
		maxRedakaNaStranici = MAX_ROWS_PER_PAGE;
				
		if(ispis2kolone){
			// Pages are setPrijava/96+1; with exactly 96 rows the second page's start is past the
			// last row, so its inner loop prints nothing.
			for (int rbrStran=1; rbrStran <= (setPrijava/(maxRedakaNaStranici*2))+1; rbrStran++) {
				if(rbrStran>1)
					novaStranica=true;
				int pola;
				
				// On the last page pola is half the remaining rows, rounded up; e.g. 5 rows gives
				// (5+1)/2 = 3, so the left column holds 3 rows.
				if (rbrStran*maxRedakaNaStranici*2 > setPrijava)
					pola = (((setPrijava - ((rbrStran-1)*maxRedakaNaStranici*2))+1)/2);
				else 
					pola = maxRedakaNaStranici;
								
				// redovi se ispisuju naizmjence iz lijeve i desne polovice stranice
				for (	rbrPrijava=1+((maxRedakaNaStranici*2)*(rbrStran-1));
						rbrPrijava <  (rbrPrijava*maxRedakaNaStranici*2)+1 &&
						rbrPrijava < setPrijava + 1;) {
					// Rows go out alternately from the left and right halves; with 5 rows and pola
					// 3 the order is 1,4,2,5,3, so odd currPrijava (1,2,3) land left and even
					// (4,5) land right.
					int jump = rbrPrijava;
					currPrijava ++;
					dbcPrijava.fetchAbsolute(jump);
					outputToReport();
					novaStranica=false;
					if(	rbrPrijava 
							<=
							pola + (maxRedakaNaStranici*2*(rbrStran-1))) {
						rbrPrijava=rbrPrijava + pola;
					} else {
						// Stops after the last slot of a full page, or at the end when the row
						// count is even, e.g. 4 rows print as 1,3,2,4 and break at 4.
						if(rbrPrijava 
								== 
								(maxRedakaNaStranici*2*rbrStran) 
								||
								(rbrPrijava >= setPrijava   
									&&
									(  setPrijava % 2 == 0 
									   ||
									   rbrPrijava > setPrijava   
									)
								)   
						) {
							break;
						}
						// Steps back from the right half to the next left-half row.
						rbrPrijava = rbrPrijava - pola + 1;
					}
				}
			}
		} else {
			// Single column: pages of 48 rows are printed in cursor order.
			for (int rbrStran=1; rbrStran <= (setPrijava/maxRedakaNaStranici)+1; rbrStran++) {
				if(rbrStran>1)
					novaStranica=true;
				for (	rbrPrijava=1+(maxRedakaNaStranici*(rbrStran-1));
						rbrPrijava <= (maxRedakaNaStranici*rbrStran) &&
						rbrPrijava <= setPrijava;
						rbrPrijava ++) {
					currPrijava++;
					dbcPrijava.fetchAbsolute(rbrPrijava);
					outputToReport();
					// Cleared after each row so only the first row of a page triggers the page
					// break.
					novaStranica=false;
				}
			}
		}
	
		// Restores the position saved at the start; getAllForPred and the print loops all moved
		// the cursor.
		dbcPrijava.fetchAbsolute(currUlPrijava);
		
		finishReport();
		
		return true;
	}
	
	/**
	 * Prenesi prethodno fetchani red na izlaz
	 *
	 */
	public void outputToReport() throws SQLException {
		super.procesRow();
	}

	/**
	 * In two-column mode the line break is printed only after the right-hand student or the last
	 * row, so each pair shares one line.
	 */
	public void onEveryRow() throws SQLException {
		double pozPoc = 0.0;
		
		if (novaStranica)
			skipToTopOfPage();
		
		if (currPrijava == 1 || novaStranica) {	

			setFont(helveticaPlain_10, 12, 1);
			printpos(0.0, "Predmet");
			printpos(0.6, ":");
			setFont(helveticaBold_10, 12, 1);
			printpos(0.7, (izvPredSemAG.izvPred.pred.nazPred.getString() + " (" +
					       izvPredSemAG.sifPred.getValue()+ ")"));
			println();
			
			setFont(helveticaPlain_10, 12, 1);
			printpos(0.0, "Datum provjere");
			printpos(1.0, ":");
			setFont(helveticaBold_10, 12, 1);
			printpos(1.1, provjeraKP.datumProvjera.getFormatted());
			
			setFont(helveticaPlain_10, 12, 1);
			println();
			
			setFont(helveticaPlain_10, 12, 1);
			printpos(0.0, "Vrsta provjere");
			printpos(0.9, ":");
			setFont(helveticaBold_10, 12, 1);
			printpos(1.0, provjeraKP.vrProvjera.opisVrProvjera.getFormatted());
			println();
			
			setFont(helveticaPlain_10, 12, 1);
			printpos(0.0, "Redni broj provjere");
			printpos(1.3, ":");
			setFont(helveticaBold_10, 12, 1);
			printpos(1.4, provjeraKP.rbrVrProvjera.getFormatted());
			println();
			
			setFont(helveticaPlain_10, 12, 1);
			printpos(0.0, "Redni broj odr\u017eavanja provjere");
			printpos(2.0, ":");
			setFont(helveticaBold_10, 12, 1);
			printpos(2.1, provjeraKP.rbrOdrzProvjera.getFormatted());
			println();
			println();
			
			pozPoc = 0.0;
			printpos(pozPoc + pozJMBAG, "JMBAG");
			printpos(pozPoc + pozIme, "Student");
			printpos(pozPoc + pozBrojBod, "Broj bodova");
			
			if(ispisIspravljac)
				printpos(pozPoc + pozIspravljac, "Ispravljao", 20.0, 1);
			
			if(ispis2kolone) {
				pozPoc = 3.35;
				printpos(pozPoc + pozJMBAG, "JMBAG", 10.0, 1);
				printpos(pozPoc + pozIme, "Student", 10.0, 1);
				printpos(pozPoc + pozBrojBod, "Broj bodova", 10.0, 1);
			}
			
			println();
			
			println(0.05, 4097);
		}
		
		if (ispisIspravljac && maxIime > 2.5) {
			maxIime = 2.5;
		}
		
		if (ispis2kolone) {
			// Odd output counts print in the left column, even ones in the right.
			if (currPrijava % 2 == 1) {
				pozPoc = 0.0;
			} else {
				pozPoc = 3.35;
			}
		}

		String prezIme = rezultatProvjeraKPTemp.stud.prezStud.getValue() + ", " 
		               + rezultatProvjeraKPTemp.stud.imeStud.getValue();
		
		setFont(helveticaPlain_10, 12, 1);
		// Shows the cursor row number rather than the output count, so in two columns the ordinals
		// run down each column.
		printpos(pozPoc + pozRbr, rbrPrijava+". ",0.34,4);
		printpos(pozPoc + pozJMBAG, rezultatProvjeraKPTemp.JMBAG);
		printpos(pozPoc + pozIme, prezIme, maxIime + 0.1, 1);
		printpos(pozPoc + pozBrojBod ,rezultatProvjeraKPTemp.brojBodProvjera , maxIime + 0.1, 1);	
		
		if(ispisIspravljac && !rezultatProvjeraKPTemp.oznOsoba.isNull()) {
			// The corrector's title is placed without the column start, and its width is what
			// remains of the line after pozPoc and pozBrojBod, less 0.5.
			printpos(pozIspravljac,getOsobaTitula(rezultatProvjeraKPTemp.oznOsoba,
					                              izvPredSemAG.izvPred.pred.sifVU),
					                              ((getMaxCurrentLineWidthInches() - pozPoc) - pozBrojBod) 
					                              - 0.5,
					                              1);
		}
			
		
		setFont(helveticaPlain_9);
		setFont(helveticaPlain_10, 12, 1);
		if (ispis2kolone) {
			if (currPrijava % 2 == 0 || currPrijava == setPrijava) {
				println();
			}
		} else {
			println();
		}
	}
	
	/**
	 * Pre-definiraj header
	 */
	private void definirajHeader() {
		// Header texts are only collected between setHeaderPrinting(true) and
		// setHeaderPrinting(false).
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
		// danasnji datum u header
		String datum= DateField.formatDateTime(new Date(),
				                              "dd.MM.yyyy");	
		addHeaderText(datum+" ");
		addHeaderNewline(1);

		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
		addHeaderText(nazRepOrgJed);
		addHeaderNewline(2);

		setCurrentAlignment(2);
		setFont(helveticaBold_11);
		addHeaderText("Rezultati provjere");
		
		setHeaderPrinting(false);
	}

	// odredi najvecu sirinu imena i prezimena studenata
	public void getAllForPred() throws SQLException {
		// Fetches every row and sums the widths of first name and surname, without the ", "
		// separator that onEveryRow adds. The cursor is left on the last row.
		maxIime = 0;
		double pomIime 	= 0;
		double pomImbr 	= 0;

		oslobP.setValue(0);
		oslobU.setValue(0);
		povjerenstvo.setValue(0);
		
		for (int i=1; i <= setPrijava; i ++) {

 			dbcPrijava.fetchAbsolute(i);
 			
 			pomIime = gti(StringWrapping.getStringWidth(
 						  rezultatProvjeraKPTemp.stud.imeStud.getString(),
 						  this.font) +
 						  StringWrapping.getStringWidth(
 								  rezultatProvjeraKPTemp.stud.prezStud.getString(),
 								  this.font));
 			if (pomIime > maxIime) {
 				maxIime = pomIime;
 			}
				
		}
	}
	
	/**
	 * Caches titles by the formatted oznOsoba. A null or empty cached title is looked up again on
	 * every call, and a null oznOsoba returns null without a lookup.
	 */
	public String getOsobaTitula(CharField oznOsoba, IntegerField sifUstanova) throws SQLException {
		if (oznOsoba.isNull()) return null;
		String titula = (String)titulaMap.get(oznOsoba.getFormatted());
		if (titula == null || titula.equals("")) {
			titula = IsvuFunctions.getOsobaTitula(oznOsoba, sifUstanova);
			titulaMap.put(oznOsoba.getFormatted(), titula);
		}
		return titula;
	}

	/**
	 * Vrati ime organizacijske jedinice koja se prikazuje u report header-u
	 */
	public String getNazRepOrgJed() throws SQLException {
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();

		String upit = "EXECUTE PROCEDURE getNazRepOrgJed ("
					  + izvPredSemAG.sifPred.getValue() +
					  ")";
		// The procedure's two result values fill sifRepOrgJed and then nazRepOrgJed, in the order
		// of the array, and only the name is returned.
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifRepOrgJed,
																		 nazRepOrgJed});
		
		return nazRepOrgJed.getString();
	}

		
	
}
