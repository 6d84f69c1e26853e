/*
 * Prints a per-student listing of outstanding study obligations. The caller first passes a
 * student's identity and study-programme fields to outputOpciPodaciToReport, which adds a group
 * block whose beforeGroup prints the student heading. It then passes each obligation to
 * outputDataToReport, or a plain notice to outputNoticeToReport. All three store the given field
 * objects in static fields and hand over to the base class through procesRow, and onEveryRow
 * prints one table row from the stored fields. The description and column heading print once,
 * before the first student.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class KontrolaZavrsetkaStudijaReport extends IsvuFreeReport {

	private Font helveticaBold_12  = new Font("Helvetica", Font.BOLD, 12);
	private Font helveticaBold_14  = new Font("Helvetica", Font.BOLD, 14);
	private Font helveticaPlain_12 = new Font("Helvetica", Font.PLAIN, 12);
	private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
	private Font helveticaItalic_11 = new Font("Sanserif", Font.ITALIC, 11);
	
	/**
	 * Static fields are shared by every instance; the output methods overwrite them with the
	 * caller's field objects, which are read later when rows and group headings print.
	 */
	private static CharField JMBAG        = new CharField();
	private static CharField imeStud      = new CharField();
	private static CharField prezStud     = new CharField();
	private static SmallintField sifSmjer = new SmallintField();
	private static CharField nazSmjer     = new CharField();

	private static IntegerField sifra            = new IntegerField();
	private static SmallintField rbrElUstNastUpis = new SmallintField();
	private static CharField problemTekst     = new CharField ();
	private static CharField problemStatus  = new CharField();		

	/**
	 * Counts student groups; beforeFirstRow resets it, so the heading prints only for the first
	 * group.
	 */
	int curRow;

	public KontrolaZavrsetkaStudijaReport () {

		super("Izvještaj o nepodmirenim obvezama studenata");
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new inetsoft.report.Margin(0.7,0.1,0.9,0.1));
			setFont(helveticaPlain_11);
	
		pageFooter();
	}
	
	public void outputOpciPodaciToReport(CharField    JMBAG,
			                             CharField    imeStud,
			                             CharField    prezStud,
			                             SmallintField sifSmjer,
					                     CharField    nazSmjer) throws SQLException {
		
		this.imeStud = imeStud;
		this.prezStud = prezStud;
		this.JMBAG = JMBAG;
		this.sifSmjer = sifSmjer;
		this.nazSmjer = nazSmjer;
			
		//"punimo" group
		addGroup (new KontrolaZavrsetkaStudijaBlock());
		super.procesRow ();
		
	}

  public void outputDataToReport(IntegerField sifra,
		  						 SmallintField pRbrElUstNastUpis,
          				    	 CharField    problemTekst,
          				    	 CharField    problemStatus) throws SQLException {
		  
	  	this.sifra = sifra;
		this.rbrElUstNastUpis = pRbrElUstNastUpis;
		this.problemTekst    = problemTekst;
		this.problemStatus = problemStatus;
		
		super.procesRow ();

	}
  
  public void outputNoticeToReport (CharField problemTekst,
		                            CharField problemStatus) throws SQLException {
	  
	  	// setNull acts on the field object last passed to outputDataToReport, or on the initial
	  	// one, so the caller's object is nulled too; the row then prints blank semester and code
	  	// cells.
	  	this.sifra.setNull();
        this.rbrElUstNastUpis.setNull();
        this.problemTekst = problemTekst;
        this.problemStatus = problemStatus;
        
		super.procesRow ();
 
  }

	public void beforeFirstRow() throws SQLException {

		curRow  = 0;

	}
	
	 public void ispisiHeader () throws SQLException {
		 
		 setFont (helveticaPlain_12);
		 
		 String naslov = "Nepodmirene obveze studenata (obvezni i izborni predmeti, grupe izbornih predmeta, ostali predmeti, zabrane, školarina)";
		 new IsvuHeader ().setIsvuHeader (this,naslov);
		
		 println ();
		 String opis = "Za pojedinog studenta ispisuju se obvezni predmeti i izborne grupe koje je prema nastavnom programu " +
         "trebao obaviti, odnosno zadovoljiti, a to nije učinio, izborni predmeti koje je upisao za " +
         "pojedinu grupu, a nije ih obavio, ostali predmeti koje je upisao, a nije obavio, postavljene " +
         "zabrane i iznos školarine na današnji dan koji duguje ili je preplatio.";
		 printWrapped (opis, 0.0, 7.2);
		 println ();
		 println ();
		 setFont(helveticaBold_12);
		 // The column starts and widths here (1/9, 10/7, 17/36, 53/24) match those used for each
		 // row in onEveryRow, so the headings line up with the data.
		 printcol(1,  "Semestar", 9, 1);
		 printcol(10, "Šifra", 7, 1);
		 printcol(17, "Naziv predmeta/grupe/obveze", 36, 1);
		 printcol(53, "Status", 24, 1);
		 println();
	

		
	}
	
	private class KontrolaZavrsetkaStudijaBlock extends ReportGroupBlock {
		
		public void initGroupBlock() {}
		
		public void beforeGroup() throws SQLException {
			
			curRow++;
			
			if (curRow == 1) {
		    
				ispisiHeader ();
			
			}
			
				needLines(5);
				
				println ();
	
				setFont (helveticaBold_14);
				print (JMBAG.getString());
				print (", ");
				print (imeStud.getString());
				print (" ");
				println (prezStud.getString());
				setFont (helveticaItalic_11);
				print (nazSmjer.getString());
				print (" (");
				print (sifSmjer.getString().trim());
				println (")");
		}
		
		public void afterGroup() throws SQLException {
			
		}
	}

	/**
	 * Stranice sa X/Y
	 */
	private void pageFooter() {

		// Footer printing is switched on only around these calls, so the font, alignment and
		// 'Stranica {P}/{N}' text apply to the footer rather than to the body.
		setFooterPrinting(true);
		setFont(helveticaPlain_11);
		setCurrentAlignment(4);
		addFooterText("Stranica {P}/{N}");
		setFooterPrinting(false);

	}
	
	public void onEveryRow () throws SQLException {
		
		setFont (helveticaPlain_12);
		
		// A row prints when the text is not null or its trimmed formatted text is non-blank;
		// otherwise the call prints nothing.
		if (!problemTekst.isNull() || problemTekst.getFormatted().trim().length() > 0) {
		
			// A null semester or code prints a single space so the following columns keep their
			// positions.
			if (rbrElUstNastUpis.isNull())
				printcol(1, " ", 9, 2);
			else
				printcol(1, rbrElUstNastUpis.getFormatted().trim(), 9, 2);
			
			if (sifra.isNull())
				printcol(10, " ", 7, 1);
			else
				printcol(10, sifra.getFormatted().trim(), 7, 1);
			
			// The text wraps within a 5.1-wide band starting at 1.5, and no newline follows its
			// last line, so the status column prints on that same line.
			printWrappedNoLastNL(problemTekst.getFormatted().trim(), 1.5, 5.1);
			
			
			if (problemStatus.isNull() )
				printcol(53, " ", 24, 1);
			else
				printcol(53, problemStatus.getFormatted().trim(), 24, 1);
			
			
			println();
			
		}
	
	}

}
