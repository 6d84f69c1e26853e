/*
 * Prints a notice for thesis-defence committee members. It opens with a heading stating whether a
 * final (završnog) or graduate (diplomskog) thesis is defended, followed by the student,
 * programme, date, time, place and thesis title, then one line per committee member. The caller
 * passes the same student and defence fields with each member's fields to outputToReport, one call
 * per member, and each call stores them and hands over to the base class through procesRow.
 * onEveryRow prints the heading only on the first row, using that row's student and defence
 * values, then the member line built with getFunkcijaOsobe.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudObranaPovWrapper;
import isvu.db.wrapper.stud.DiplStudWrapper;

import java.awt.Font;
import java.sql.SQLException;

public class ObavijestKomisijaReport extends IsvuFreeReport {
    private Font helveticaBold_12  = new Font("Helvetica", Font.BOLD, 12);
    private Font helveticaPlain_12 = new Font("Helvetica", Font.PLAIN, 12);
	private Font helveticaBold_14  = new Font("Helvetica", Font.BOLD, 14);
	private Font helveticaPlain_14 = new Font("Helvetica", Font.PLAIN, 14);
    private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
    private Font helveticaBold_10  = new Font("Helvetica", Font.BOLD, 10);
    private Font helveticaBold_11  = new Font("Helvetica", Font.BOLD, 11);
    private Font helveticaBold_9   = new Font("Helvetica", Font.BOLD, 9);
    private Font helveticaBold_8  = new Font("Helvetica", Font.BOLD, 8);
    private Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);
    private Font courierPlain = new Font("Helvetica", Font.PLAIN, 10);
    private Font courierBold = new Font("Helvetica", Font.BOLD, 10);
    private Font helveticaPlain = new Font("Helvetica", Font.PLAIN, 8);
    private Font helveticaBold = new Font("Helvetica", Font.BOLD, 8);
    
    private String nazivFakulteta;
    private BasicFrame parentFrame;
    
    DiplStudWrapper diplStud;
    DiplStudObranaPovWrapper diplStudObranaPov;
    
   
	protected WrapperField JMBAG;
	protected WrapperField imeStud;
	protected WrapperField prezStud;
	protected WrapperField spolStud;
	protected WrapperField imeMentor;
	protected WrapperField prezMentor;
	protected WrapperField smjer;
	protected WrapperField naslov;
	protected WrapperField datumObrana;
	protected WrapperField satObranaOd;
	protected WrapperField oznDvoranaObrana;
	protected WrapperField opisMjestoObrana;
	protected WrapperField imeOsoba;
	protected WrapperField prezOsoba;
	protected WrapperField spol;
	protected WrapperField funkcijaOsoba;
	protected WrapperField postojiDiplZavIspit;	
		
    int curRow;
    
    /**
     * Stores the two wrappers and builds the institution name from Globals; unlike the no-argument
     * constructor, it sets no paper or margins.
     */
    public ObavijestKomisijaReport (DiplStudWrapper diplStud, DiplStudObranaPovWrapper diplStudObranaPov) {
        
        super("Obavijest za članove komisije");
        nazivFakulteta = Globals.temUstanova.nazOrgJed.getString() + " " + Globals.temUstanova.mjesto.nazMjesto.getString();
        this.diplStud = diplStud;
        this.diplStudObranaPov = diplStudObranaPov;
    }

    public ObavijestKomisijaReport()
    {
		super("");
        setPaper(new CommonStyleSheet.A4PortraitPaper(this));
        setMargin(new inetsoft.report.Margin(0.7,0.7,0.9,0.1));
    }
    
    /**
     * The fields are kept by reference, so the heading and member lines read whatever values these
     * objects hold when onEveryRow runs.
     */
    public void outputToReport (WrapperField JMBAG,
                                WrapperField imeStud,
                                WrapperField prezStud,
                                WrapperField spolStud,
                                WrapperField smjer,
                                WrapperField naslov,
                                WrapperField datumObrana,
                                WrapperField satObranaOd,
                                WrapperField oznDvoranaObrana,
                                WrapperField opisMjestoObrana,
                                WrapperField imeOsoba,
                                WrapperField prezOsoba, 
                                WrapperField spol,
                                WrapperField funkcijaOsoba,
                                WrapperField postojiDiplZavIspit) throws SQLException {
    	
        this.JMBAG              = JMBAG;
        this.imeStud            = imeStud;
        this.prezStud           = prezStud;
        this.spolStud           = spolStud;
        this.smjer              = smjer;
        this.naslov             = naslov;
        this.datumObrana        = datumObrana;
        this.satObranaOd        = satObranaOd;
        this.oznDvoranaObrana   = oznDvoranaObrana;
        this.opisMjestoObrana   = opisMjestoObrana;
        this.imeOsoba           = imeOsoba;
        this.prezOsoba          = prezOsoba;
        this.spol               = spol;
        this.funkcijaOsoba      = funkcijaOsoba;
        this.postojiDiplZavIspit = postojiDiplZavIspit;
        
        super.procesRow();
    }

    public void beforeFirstRow() {

    	curRow = 0;

    }

    public void ispisiHeader() {
    	 
    	 setFont (helveticaPlain_12);
		 String zavrsetak;
		 
		 // Only the exact value 'Z' selects the final-thesis wording; any other value gives the
		 // graduate wording.
		 if (this.postojiDiplZavIspit.getString().equals("Z")) {
			 
			 zavrsetak = "završnog";
		 
		 } else {
			 
			 zavrsetak = "diplomskog";
		 
		 }
		 
		 new IsvuHeader ().setIsvuHeader (this, "Obavijest o obrani " + zavrsetak + " zadatka");
		 
		 print (2, -32001);
		 String termin = datumObrana.getFormatted() + ".";
		 
		 // Trace with time '09:00' and room 'A' only: the date plus '.' gets ' u 09:00 sati', then
		 // ' (dvorana A)', then a final '.'. With none of the three set, the result is the date
		 // followed by a single '.'.
		 if (!satObranaOd.isNull() || !oznDvoranaObrana.isNull() || !opisMjestoObrana.isNull()) {
			 // e.g. " u 09:00 sati (dvorana A)."
			 
			 if (!satObranaOd.isNull()) 
				 termin = termin + " u " + satObranaOd.getFormatted() + " sati"; 
			 
			 if (!oznDvoranaObrana.isNull() || !opisMjestoObrana.isNull()) {
				 termin = termin + " (";
				 if (!oznDvoranaObrana.isNull()) 
					 termin = termin + "dvorana " + oznDvoranaObrana.getValue(); 
				 // When both room and description are present, the description is appended
				 // straight after the room label with no separator.
				 if (!opisMjestoObrana.isNull()) 
					 termin = termin + opisMjestoObrana.getValue();
				 termin = termin + ")";
			 }
			 termin = termin + ".";
		 }

		 
		 // getStudSpol gives the accusative form; with a null or unrecognised gender it is empty,
		 // and the sentence has two spaces before the name.
		 printWrapped ("Obrana " + zavrsetak +" zadatka za " + getStudSpol() + " " + imeStud.getString() + " " + prezStud.getString() + " (" +JMBAG.getString() + "), " + smjer.getString() + ", održat će se " + termin, 0.0, 7.0);
		 println ();
		 printWrapped ("Naslov teme " + zavrsetak + " zadatka: " + naslov.getString(), 0.0, 7.0);
		 println ();
		 println ();
		 print ("Članovi povjerenstva za obranu " + zavrsetak+ " zadatka:");
		 println ();
		 println ();
		 
		 

    }

    public void onEveryRow() throws SQLException {

    	    	
    	setFont (helveticaPlain_12);
    	
        curRow++;
    	
        // beforeFirstRow resets curRow, so the heading prints once, before the first member.
        if (curRow == 1) {
        
        	ispisiHeader();
        	
        }
    	// A row with a null surname prints only the blank line that separates members.
    	if (!prezOsoba.isNull()) 
    		println (imeOsoba.getString() + " " + prezOsoba.getString() + ", " + getFunkcijaOsobe());
    	println ();

    }

    /**
     * Maps the first letter of the function code to a Croatian title; 'P' picks the feminine form
     * only when spol is exactly 'Ž'. A null code or any letter not listed gives an empty string,
     * so the line ends in ', '.
     */
    private String getFunkcijaOsobe() {
    
    	String funkcijaOsobeText = "";
    	
    	if (!funkcijaOsoba.isNull()) 
			switch (funkcijaOsoba.getString().charAt(0)) {
			
				case 'M':
					funkcijaOsobeText = "mentor";
					break;
				case 'P':
					if (spol.getString().equals("Ž"))
						funkcijaOsobeText = "predsjednica";
				    else
				    	funkcijaOsobeText = "predsjednik";
					break;
				case 'Z':
					funkcijaOsobeText = "zamjenik";
					break;
				case 'D':
					funkcijaOsobeText = "djelovođa";
					break;	
				case 'Č':
					funkcijaOsobeText = "član";
					break;
				default:
					break;
			
			}
    	
    	return funkcijaOsobeText;

    }
    
    /**
     * A null value, or a first letter other than 'M' or 'Ž', returns an empty string.
     */
    private String getStudSpol() {
    
   		String studSpolText = "";
    	
    	if (!spolStud.isNull()) 
			switch (spolStud.getString().charAt(0)) {
				case 'M':
					studSpolText = "studenta";
					break;
				case 'Ž':
					studSpolText = "studenticu";
					break;
			}
    	
    	return studSpolText;
			
    }
    
    public boolean isScalable() {

    	return false;
    	
    }
    
}
