/*
 * Builds a PDF report of one student's study obligations with iText, writes it to a temporary file
 * and opens it. preview() fixes the print settings and reads the unit name, then runs
 * createAndShowReport() as a LongJobThread under a LongJobDialog. For each sifSmjer in NPSmjerTMP
 * that method writes tables filled from stored procedures: mandatory courses, elective groups with
 * their courses, recognised courses, extra courses and averages. When Globals.isPDS is set, it
 * then adds obligation categories with their activities once. The fonts must exist before
 * DefaultHeaderFooterEventHelper is built, and printTextBeforeSmjer fills the programme fields
 * that the section totals read.
 */
package isvu.app.standalone.gui.report.stud;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.SplitCharacter;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfChunk;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Razred koji izra&#273;uje pdf izvje&#353;taj o obvezama studenta na studiju.
 */
public class ObvezeStudijReport implements PrintProperties {

  private static String appSpecificPdfGridReportClassName = null;

  /**
   * Platform path separator used to build the font paths under the application directory's fopFont
   * folder, e.g. appDir/fopFont/arial.ttf where the separator is '/'.
   */
  private static String FILE_SEPARATOR = System.getProperty("file.separator");
  
  /** Ime property-ja za naslov dokumenta za preview i ispis (ReportProperties).  */
  private final String TITLE_TEXT_PROPERTY = "titleText";

  /** Arial font. */
  protected BaseFont arial;
  /** Arial bold font. */
  protected BaseFont arialBold;
  /** Font teksta u tablici. */
  private Font tableFont;
  /** Font zaglavlja tablice. */
  private Font headerFont;
  /** Rectangle koji predstavlja veli&#269;inu stranice. */
  protected Rectangle pageSize = null;

  /** Veli&#269;ina fonta u tablici. */
  private int tableFontSize = 9;
  /** Veli&#269;ina fonta zaglavlja. */
  private int headerFontSize = 9;

  /**
   * Parent form; preview() passes its main frame and the form itself as owners of the progress
   * dialog, so it has to be set before preview() is called.
   */
  protected ClassicFormFrame frame;

  /** Dokument na koji se sve pi&#353;e (pdf dokument) */
  protected Document document;

  /** Font za pisanje naslova pojedinih dijelova izvje&#353;taja. */
  Font predmetFont = new Font(arial, 11);

  /** Veli&#269;ine stranice papira, orijentacije stranice i veli&#269;ine fonta u tablici. */
  private String paperSize, paperOrientation, fontSize, tableFontName, initialTitle;
  
  /** Tekst naslova dokumenta */
  protected String tekstNaslova;
  
  protected String grupaStudenata ; 
  
  /** &#352;ifra VU */
  private IntegerField sifVU;
  
  /** Paralelni studij */
  private CharField paralelniStudij;
  
  /** JMBAG studenta */
  private CharField JMBAG;
  
  /** Naziv VU iz tablice */
  private String strNazRepOrgJed = "";
  
  /**
   * These four fields are filled by printTextBeforeSmjer for the programme element being written
   * and read again when createAndShowReport prints that element's totals, so printTextBeforeSmjer
   * has to run earlier in the same loop pass or the totals would show the previous element's
   * values.
   */
  CharField nazSmjer = new CharField();
  CharField nazTipSmjer = new CharField();
  /**
   * Holds a number only when the SELECT in printTextBeforeSmjer returns zavUkupnoECTSBod, that is
   * when it is above zero and the current academic year from getAktAkGodina(TODAY) is at or past
   * zavECTSOdAkGodina (or that column is null); otherwise it is null and the totals print "-".
   */
  DecimalField pZavUkupnoECTSBod = new DecimalField();
  /**
   * Receives the thesis label chosen by the CASE over postojiDiplZavIspit ('D', 'Z', 'P' and 'V'
   * map to a text, anything else to null); the "Potrebno za ..." totals text is printed only when
   * this is not null.
   */
  CharField pPostojiDiplZavIspit = new CharField();

    
  /**
   * Keeps the passed field objects themselves rather than their current values, so queries built
   * later read whatever those fields hold at that time; the constructor runs no queries.
   */
  public ObvezeStudijReport(String naslov,IntegerField sifVU,CharField paralelniStudij, CharField JMBAG,  ClassicFormFrame parentFrame) {
    
	this.tekstNaslova = naslov; 
	this.sifVU = sifVU;
	this.paralelniStudij = paralelniStudij;
	this.JMBAG = JMBAG;
	this.frame = parentFrame;
    
  }


  /**
   * Postavlja po&#269;etni naslov.
   * @param initialTitle po&#269;etni naslov.
   */
  public void setInitialTitle(String initialTitle) {
  	this.initialTitle = initialTitle;
  }


  /**
	 * Vra&#263;a po&#269;etni naslov.
	 * @return po&#269;etni naslov.
	 */
  private String getInitialTitle() {
  	return initialTitle;
  }


  /** 
   * Postavlja parametre ispisa i u pozadinskom poslu izra&#273;uje i prikazuje pdf izvje&#353;taj.
   * @throws CustomException moze baciti razne vrste gresaka...
   */
  public void preview() throws CustomException  {

	// The settings are fixed here, so createAndShowReport takes the A4, upright and Arial
	// branches: "A4 (210x297mm)" selects PageSize.A4, the orientation text is not the landscape
	// one so nothing is rotated, and the empty font name is not "Times". Both font sizes are 9
	// points.
	paperSize = "A4 (210x297mm)";
	paperOrientation = "Uspravna (portrait)";
	tableFontSize = 9;
	headerFontSize = 9;
	tableFontName = "";
	  
	// Runs on the calling thread before any background work; a database failure becomes a
	// CustomException carrying the SQL message, and no progress dialog is opened.
	try {
			strNazRepOrgJed = getNazRepOrgJed();			
	}		
		 catch (SQLException e) {
		 		throw new CustomException(e.getMessage());
		}
	
    // The job catches only CustomException, storing result -1 and the exception on its dialog;
    // super.run() is called after both the normal and the failing path.
    LongJobThread job = new LongJobThread() {
      public void run() {
        try {          
        	createAndShowReport();
        }
        catch (CustomException ex) {
          dialog.setResult(-1);
          dialog.setResultObject(ex);
        }
        
        super.run();
      }
    };

    // messageOK is overridden with an empty body; the job has to be attached with setJob before
    // startJob starts it.
    LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Izrada izvje\u0161taja", null, 0) {
      public void messageOK() { }
    
    };
    d.setJob(job);
    d.startJob();
  }


  /**
   * Izra&#273;uje pdf izvje&#353;taj o obvezama studenta u privremenu datoteku i otvara ga.
   * @throws CustomException moze baciti razne vrste gresaka...
   */
  protected void createAndShowReport()
  throws CustomException {
    // Both Arial faces are loaded from TrueType files with Identity-H encoding and embedding
    // turned on, so that non-ASCII letters such as those in the column headers can be drawn; any
    // failure, such as a missing file, becomes one CustomException with a fixed message.
    try {
      arial = BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR +
      		                        "fopFont" + FILE_SEPARATOR + "arial.ttf", "Identity-H", true);
      
      arialBold = BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR +
	      		                        "fopFont" + FILE_SEPARATOR + "arialbd.ttf", "Identity-H", true);
    }
    catch (Exception e) {
      throw new CustomException("Itext: neuspjela inicijalizacija Arial fonta.");
    }

    // Any paper size text other than the A4 one falls back to A3.
    if (paperSize.equals("A4 (210x297mm)")) {
      pageSize = PageSize.A4;
    }
    else {
      pageSize = PageSize.A3;
    }

    // rotate() swaps width and height, e.g. A4 at 595x842 points becomes 842x595.
    if (paperOrientation.equals("Polo\u017eena (landscape)")) {
      pageSize = pageSize.rotate();
    }

    // The table font is Times from times.ttf when the font name is exactly "Times", otherwise
    // Arial, at tableFontSize points in both cases.
    if (tableFontName.equals("Times")) {
      try {
        tableFont = new Font(BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR +
                    								                    "fopFont" + FILE_SEPARATOR + "times.ttf", "Identity-H", true), tableFontSize);
      }
      catch (Exception e) {
        throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
      }
    }
    else {
      tableFont = new Font(arial, tableFontSize);
    }

    try {
      // Bold header font one point below headerFontSize, 9 - 1 = 8 points with preview's settings;
      // inside the section loop the table headers use the local 10-point font declared before the
      // loop, which hides this field there.
      headerFont = new Font(BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR +
                                                "fopFont" + FILE_SEPARATOR + "arialbd.ttf", "Identity-H", true), (headerFontSize-1));
    }
    catch (Exception e) {
      throw new CustomException("Itext: neuspjela inicijalizacija Times_BOLD fonta.");
    }
    
    
    // Margins come from the overridable getters: 20 left and right, 130 top, 40 bottom. The tall
    // top margin leaves the band above document.top() free for the lines the page event draws.
    document = new Document(pageSize, getLeftMargin(), getRightMargin(), getTopMargin(), getBottomMargin());

    // Initializing the temporary file
    File pdfTempFile = null;
    String pdfTempFileName = null;
    try {
      // The file is marked for deletion when the JVM exits; its absolute path is kept for
      // OSCall.startBrowser after the document is closed. A failure to create it becomes a
      // CustomException with the I/O message.
      pdfTempFile = File.createTempFile("preview", ".pdf");
      pdfTempFileName = pdfTempFile.getAbsolutePath();
      pdfTempFile.deleteOnExit();
    }
    catch (IOException io) {
      throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + io.getMessage());
    }

    try {
      // The page event and the subject, creator and author entries are set before document.open()
      // below, because iText writes the info entries and fires onOpenDocument, where the
      // page-total template is created, when the document opens.
      PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfTempFile));
      writer.setPageEvent(getHeaderFooterEventHelper());
	    document.addSubject(getPdfSubject());
	    document.addCreator(getPdfCreator());
	    document.addAuthor(getPdfAuthor());

	// One header cell is reused for every header of every table, with its phrase and alignment set
	// just before each addCell. Left and right padding are tableFontSize/4 = 9/4 = 2.25 points,
	// top and bottom 9/10 = 0.9 points, and the gray fill is 0.9.
	PdfPCell headerCell = new PdfPCell();
	headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
	headerCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
	float paddingLeft = tableFontSize/4.0F;
	headerCell.setPaddingLeft(paddingLeft);
	float paddingRight = tableFontSize/4.0F;
	headerCell.setPaddingRight(paddingRight);
	headerCell.setGrayFill(getHeaderGrayFill());
	float paddingBottom = tableFontSize/10.0F;
	headerCell.setPaddingBottom(paddingBottom);
	float paddingTop = tableFontSize/10.0F;
	headerCell.setPaddingTop(paddingTop);

	String upit;
	// Each distinct sifSmjer in NPSmjerTMP becomes one section of the report; the row value lands
	// in wfSmjer[0].
	upit = "SELECT DISTINCT NPSmjerTMP.sifSmjer FROM NPSmjerTMP ";
    
    WrapperField[] wfSmjer = new WrapperField[1];
    	wfSmjer[0] = new SmallintField();
 	
    //Obvezni predmeti
    	CharField pAkGodina = new CharField();
    	SmallintField pRbrElUstNastUpis = new SmallintField();
		IntegerField pSifPred = new IntegerField();
		CharField pNazPred = new CharField();		
		CharField pStatus = new CharField();
        DecimalField pECTSBod = new DecimalField();
        DateField pDatumIspit = new DateField();
        CharField pOcjena = new CharField();
        CharField pAkGodinaObavljanja = new CharField();
      
        //Izborne grupe
        IntegerField pSifIzbGrupa = new IntegerField();
        CharField pNazIzbGrupa = new CharField();
        CharField pOpisVrPravilo = new CharField();
        SmallintField pMinIznos = new SmallintField(); 
        SmallintField pMaxIznos = new SmallintField();
        DecimalField pZadovoljenoIznos =  new DecimalField();
        CharField pZadovoljeno = new CharField();
    
        //predmeti izvan nastavnog programa
        IntegerField pSifOrgJedIzv= new IntegerField();
        CharField pNazVuIzv = new CharField();
        //priznati predmeti
        IntegerField pSifPred2 = new IntegerField();
        CharField  pNazPred2 = new CharField();
        DecimalField pECTSBod2 =  new DecimalField();
        DecimalField pECTSBodPriz = new DecimalField();         
   
        //prosjek...
        DecimalField pProsjekOcjenaStudij = new DecimalField();
        DecimalField pTezinskiProsjekOcjenaStudij = new DecimalField();
        DecimalField pECTSBodovaOsvojeno = new DecimalField();
        DecimalField pECTSBodovaUkupno = new DecimalField();
        
        CharField pOcjenaSkala = new CharField();
        
        // Each array lists, in result-column order, the fields a cursor fills; the same index also
        // picks the header text, alignment and visibility flag from the parallel arrays below.
        // Several fields (pAkGodina, pSifPred, pNazPred, pECTSBod and others) sit in more than one
        // array, so each fetch overwrites values another table used, and a row has to be printed
        // before the next fetch.
        WrapperField[] fields = new WrapperField[]{pAkGodina, pRbrElUstNastUpis, pSifPred, pNazPred, pECTSBod, pDatumIspit ,pOcjena, pStatus, pAkGodinaObavljanja};
        WrapperField[] fieldsIzbGrupa =  new WrapperField[]{pAkGodina, pRbrElUstNastUpis,  pSifIzbGrupa, pNazIzbGrupa, pOpisVrPravilo, pMinIznos, pMaxIznos, pZadovoljenoIznos, pZadovoljeno};
        WrapperField[] fieldsIzbGrupaPred = new WrapperField[]{pSifPred, pNazPred, pECTSBod, pDatumIspit, pOcjena, pStatus, pAkGodinaObavljanja};
        WrapperField[] fieldsPredNP = new WrapperField[]{pSifPred, pNazPred, pSifOrgJedIzv, pNazVuIzv, pECTSBod, pDatumIspit, pOcjena};
        WrapperField[] fieldsPredP = new WrapperField[]{pAkGodina, pRbrElUstNastUpis,  pSifIzbGrupa, pNazIzbGrupa, pSifPred2, pNazPred2, pECTSBod2, pECTSBodPriz};
        //fieldsNisuUNP
        WrapperField[] fieldsNisuUNP = new WrapperField[]{pAkGodina, pRbrElUstNastUpis,  pSifIzbGrupa, pNazIzbGrupa, pSifPred, pNazPred, pECTSBod, pDatumIspit, pOcjena, pStatus};
        
        // Five fields for the single row of prosjekOcjenaSmjer, in its column order: plain
        // average, weighted average, ECTS earned, ECTS enrolled and pOcjenaSkala.
        WrapperField[] ECTSiProsjekWF = new WrapperField[] {pProsjekOcjenaStudij, pTezinskiProsjekOcjenaStudij, pECTSBodovaOsvojeno, pECTSBodovaUkupno,  pOcjenaSkala};
									          
        //Obveze i aktivnosti studenta
        SmallintField pSifKategorijaObveze = new SmallintField();
        CharField pNazKategorijaObveze = new CharField();
		CharField pSifTipKategorijaObveze = new CharField();
		CharField pNazTipKategorijaObveze = new CharField();
		CharField pMjeraKategorijeObveze = new CharField();		
		DecimalField pIznos = new DecimalField();
		CharField pOpisIznos = new CharField();
		DecimalField pOsvojenoECTSAktivnost = new DecimalField();
		DecimalField pOsvojenoECTSPredmet = new DecimalField();
		DecimalField pOsvojenoECTSUkupno = new DecimalField();
		SmallintField pBrojAktivnosti = new SmallintField();
		CharField pObavio = new CharField();		
		// Twelve fields matching the twelve columns of the obligation SELECT in the Globals.isPDS
		// branch; its NULL::CHAR column lands in pOpisIznos, which the loop then builds from
		// pIznos and the measure.
		WrapperField[] fieldsObveze =  new WrapperField[]{pSifKategorijaObveze, pNazKategorijaObveze,pSifTipKategorijaObveze,
													 pNazTipKategorijaObveze, pMjeraKategorijeObveze, pIznos, pOpisIznos,
													 pOsvojenoECTSAktivnost,pOsvojenoECTSPredmet,pOsvojenoECTSUkupno,
													 pBrojAktivnosti,pObavio};

		IntegerField pSifAktivnost = new IntegerField();
		DateField pDatumAktivnost = new DateField();
		SmallintField pAkGodinaAktivnost = new SmallintField();		
		DecimalField pOsvojenoECTS = new DecimalField();
		CharField pKratOcjena = new CharField();
		CharField pOpisAktivnost = new CharField();
		CharField pNacinEvid = new CharField();		
		// Seven fields in the column order of the activity SELECT: code, description, date,
		// academic year, ECTS, short grade and the recording-method label produced by its CASE.
		WrapperField[] fieldsAktivnosti =  new WrapperField[]{pSifAktivnost, pOpisAktivnost, pDatumAktivnost,
													 pAkGodinaAktivnost, pOsvojenoECTS,pKratOcjena,pNacinEvid};


		// open the document
		document.open();
		// Integer division: tableFontSize / 3 = 9 / 3 = 3 before widening to float, so rows of the
		// mandatory-course and group tables get 3 points top and bottom; later steps switch
		// between this and 9 / 6 = 1.
		paddingBottom = tableFontSize / 3;
		paddingTop = tableFontSize / 3;
		// Data cells are drawn with border 0, that is without borders; the shared header cell
		// keeps its default border.
		int border = 0;

        // Top-level tables use the full text width; the nested group-course, recognised-course and
        // activity tables use 95 percent of it and align right, so they appear indented.
        float tableWidthPercentage = 100f;

		// The column totals are the array lengths: 9, 9, 7, 7, 8, 10, 12 and 7.
		int totalColumnCountOP = fields.length;
		int totalColumnCountIG = fieldsIzbGrupa.length;
		int totalColumnCountIGP = fieldsIzbGrupaPred.length;
 		int totalColumnCountPNP = fieldsPredNP.length;
 		int totalColumnCountPP = fieldsPredP.length;
 		int totalColumnCountNisuUNP = fieldsNisuUNP.length;
 		int totalColumnCountObveze = fieldsObveze.length;
		int totalColumnCountAktivnosti = fieldsAktivnosti.length;
 		
		
		// Header texts, one per field index of the matching field array; hidden columns still need
		// an entry so the indexes stay aligned.
		String[] columnHeader = new String[]{"Ak.god. NP","Sem.","\u0160ifra predmeta", "Predmet","ECTS","Dat.ispita","Ocjena", "Status", "Obavljen"};        
		String[] columnHeaderIG = new String[]{"Ak.god. NP","Sem.","\u0160IG", "Izborna grupa","Vrsta pravila","Min.","Maks.","Upis","Zadov."};
		String[] columnHeaderIGP = new String[]{"\u0160ifra predmeta", "Predmet", "ECTS","Dat.ispita","Ocjena","Status","Obavljen"};
		String[] columnHeaderPNP = new String[]{"\u0160ifra predmeta", "Predmet", "\u0160ifra VU","VU koje izvodi nastavu", "ECTS","Datum ispita","Ocjena"};
		String[] columnHeaderPP = new String[]{"Ak.godina","Sem.", "\u0160ifra izborne grupe","Izborna grupa", "\u0160ifra predmeta", "Predmet", "ECTS","Priznato ECTS"};
 		// fieldsNisuUNP
		String[] columnHeaderNisuUNP = new String[]{"Ak.godina","Sem.", "\u0160ifra izborne grupe","Izborna grupa", "\u0160ifra predmeta", "Predmet", "ECTS","Datum ispita", "Ocjena", "Status"};

        String[] columnHeaderObveze = new String[]{"\u0160ifra kat.obveze","Kategorija obveze", "\u0160ifra tipa obveze","Tip obveze", "Mjera","Iznos","Potreban iznos","ECTS aktivnost", "ECTS-Predmet","Osvojeno ECTS","Broj aktivnosti","Zadov."};
        String[] columnHeaderAktivnosti = new String[]{"\u0160ifra aktivnosti","Opis aktivnosti", "Datum aktivnosti","Ak.godina", "ECTS bodovi","Ocjena","Na\u010din evidencije"};
         // Horizontal alignment per field index of the matching field array; header cells do not
         // use it and are set left.
         int[] columnAlign = new int[]{Element.ALIGN_CENTER, Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT,
        		 Element.ALIGN_CENTER,Element.ALIGN_CENTER,Element.ALIGN_CENTER,Element.ALIGN_LEFT,Element.ALIGN_CENTER};         
         
         int[] columnAlignIG = new int[]{Element.ALIGN_LEFT, Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT,
        		 Element.ALIGN_LEFT,Element.ALIGN_CENTER, Element.ALIGN_CENTER,Element.ALIGN_CENTER,Element.ALIGN_CENTER};         
         
         int[] columnAlignIGP = new int[]{Element.ALIGN_LEFT, Element.ALIGN_LEFT, Element.ALIGN_CENTER,Element.ALIGN_CENTER, Element.ALIGN_CENTER,Element.ALIGN_LEFT, Element.ALIGN_CENTER};
         int[] columnAlignPNP = new int[]{Element.ALIGN_LEFT, Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT, Element.ALIGN_CENTER,Element.ALIGN_CENTER, Element.ALIGN_CENTER};
         int[] columnAlignPP = new int[]{Element.ALIGN_LEFT, Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT, Element.ALIGN_CENTER, Element.ALIGN_CENTER};         
         int[] columnAlignNisuUNP = new int[]{Element.ALIGN_LEFT, Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT, 
        		 									Element.ALIGN_LEFT,Element.ALIGN_LEFT, Element.ALIGN_CENTER, Element.ALIGN_CENTER, Element.ALIGN_CENTER,Element.ALIGN_LEFT};         

         int[] columnAlignObveze = new int[]{Element.ALIGN_CENTER, Element.ALIGN_LEFT, Element.ALIGN_LEFT,Element.ALIGN_LEFT,
        		 Element.ALIGN_LEFT,Element.ALIGN_CENTER,Element.ALIGN_LEFT,Element.ALIGN_CENTER,Element.ALIGN_CENTER,Element.ALIGN_CENTER,
        		 Element.ALIGN_CENTER, Element.ALIGN_LEFT};         

         int[] columnAlignAktivnosti = new int[]{Element.ALIGN_CENTER, Element.ALIGN_LEFT, Element.ALIGN_CENTER,Element.ALIGN_CENTER,
        		 Element.ALIGN_CENTER, Element.ALIGN_CENTER, Element.ALIGN_LEFT,};         
         //ispis ili ne: fields.lenght
         boolean ispisOP[] = new boolean[] {true, true, false, true, true, true, true, true, true};
         //ispis izborne grupe
         boolean ispisIG[] = new boolean[] {true, true, false, true, true, true, true, true, true};
         // Visibility flags per field index, where false hides that column. For example, the first
         // flag here hides pSifPred in the group-course table, whose code is already shown in
         // front of the course name.
         boolean ispisIGP[] = new boolean[] {false, true, true, true, true, true, true};
         boolean ispisPNP[] = new boolean[] {false, true, false, true, true, true, true};
         boolean ispisPP[] = new boolean[] {true, true, false, true, false, true, true,true};
         boolean ispisNisuUNP[] = new boolean[] {true, true, false, true, false, true, true, true, true,true};
         boolean ispisObveze[] = new boolean[] {false, true, false, true, false, false, true, false, false,true,true,true};

         boolean ispisAktivnosti[] = new boolean[] {false, true, true, true, true,true,true};
         
        // Counts the visible columns, then the second loop maps each visible position to its field
        // index. With ispisOP hiding only index 2, columnsOP = {0, 1, 3, 4, 5, 6, 7, 8} and
        // columnCountOP = 8 before the ordinal column is added.
        int columnCountOP = 0;
        for (int i = 0; i < totalColumnCountOP; i++) {
          if (ispisOP[i]) columnCountOP++;
        }

        int[] columnsOP = new int[columnCountOP];
        int xx = 0;
        for (int i = 0; i < totalColumnCountOP; i++) {
        	if (ispisOP[i]) {
          	columnsOP[xx] = i;
          	xx++;
        	}
        }
        // After the ordinal column is added, table column j shows field columnsOP[j - 1]; e.g.
        // column 3 shows field 3, pNazPred, because index 2 is skipped.
        columnCountOP++; // add for the column of numbers
        // One prototype cell per column; its phrase is replaced for each row before addCell.
        PdfPCell[] pdfCells = new PdfPCell[columnCountOP];
        pdfCells[0] = new PdfPCell();
        pdfCells[0].setPaddingBottom(paddingBottom);
        pdfCells[0].setPaddingTop(paddingTop);
        pdfCells[0].setPaddingLeft(paddingLeft);
        pdfCells[0].setPaddingRight(paddingRight);
        // The ordinal column is right aligned so that "9." and "10." line up on the dot.
        pdfCells[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfCells[0].setBorder(border);
        for (int j = 1; j < columnCountOP; j++) {
          pdfCells[j] = new PdfPCell();
          pdfCells[j].setPaddingBottom(paddingBottom);
          pdfCells[j].setPaddingTop(paddingTop);
          pdfCells[j].setPaddingLeft(paddingLeft);
          pdfCells[j].setPaddingRight(paddingRight);
          pdfCells[j].setHorizontalAlignment(columnAlign[columnsOP[j - 1]]);
          pdfCells[j].setBorder(border);
        }
        // The widths are relative, one per visible column including the ordinal, so the array
        // length has to equal columnCountOP (9 here). They sum to 0.75 and are scaled to the table
        // width, so the course name at 0.25 gets a third of it.
        float widthsOP[] = new float[columnCountOP];
        widthsOP[0] = 0.04f;
        widthsOP[1] = 0.08f;
        widthsOP[2] = 0.04f;
        widthsOP[3] = 0.25f;
        widthsOP[4] = 0.05f;
        widthsOP[5] = 0.07f;
        widthsOP[6] = 0.05f;
        widthsOP[7] = 0.10f;
        widthsOP[8] = 0.07f;
        // tablica IzbGrupa
        int columnCountIG = 0;
        for (int i = 0; i < totalColumnCountIG; i++) {
          if (ispisIG[i]) columnCountIG++;
        }

        int[] columnsIG = new int[columnCountIG];
        xx = 0;
        for (int i = 0; i < totalColumnCountIG; i++) {
        	if (ispisIG[i]) {
          	columnsIG[xx] = i;
          	xx++;
        	}
        }

        // Elective group table: 8 visible fields plus the ordinal column give 9 columns, matching
        // the nine widthsIG entries.
        columnCountIG++;                        
        PdfPCell[] pdfCellsIG = new PdfPCell[columnCountIG];
		// Padding is set again to 9 / 3 = 3 points.
		paddingBottom = tableFontSize / 3;
		paddingTop = tableFontSize / 3;
        pdfCellsIG[0] = new PdfPCell();
        pdfCellsIG[0].setPaddingBottom(paddingBottom);
        pdfCellsIG[0].setPaddingTop(paddingTop);
        pdfCellsIG[0].setPaddingLeft(paddingLeft);
        pdfCellsIG[0].setPaddingRight(paddingRight);
        pdfCellsIG[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfCellsIG[0].setBorder(border);
        for (int j = 1; j < columnCountIG; j++) {
          pdfCellsIG[j] = new PdfPCell();
          pdfCellsIG[j].setPaddingBottom(paddingBottom);
          pdfCellsIG[j].setPaddingTop(paddingTop);
          pdfCellsIG[j].setPaddingLeft(paddingLeft);
          pdfCellsIG[j].setPaddingRight(paddingRight);
          pdfCellsIG[j].setHorizontalAlignment(columnAlignIG[columnsIG[j - 1]]);
          pdfCellsIG[j].setBorder(border);
        }
        // Ordinal, year, semester, group name, rule type, minimum, maximum, enrolled and
        // satisfied; the group name at 0.28 is the widest.
        float widthsIG[] = new float[columnCountIG];
        widthsIG[0] = 0.04f;
        widthsIG[1] = 0.08f;
        widthsIG[2] = 0.04f;
        widthsIG[3] = 0.28f;
        widthsIG[4] = 0.12f;
        widthsIG[5] = 0.04f;
        widthsIG[6] = 0.05f;
        widthsIG[7] = 0.06f;
        widthsIG[8] = 0.06f;
        // tablica Izb grupa predmeti...
        int columnCountIGP = 0;
        for (int i = 0; i < totalColumnCountIGP; i++) {
          if (ispisIGP[i]) columnCountIGP++;
        }

        int[] columnsIGP = new int[columnCountIGP];
        xx = 0;
        for (int i = 0; i < totalColumnCountIGP; i++) {
        	if (ispisIGP[i]) {
          	columnsIGP[xx] = i;
          	xx++;
        	}
        }
        // The group-course table has no ordinal column, so cell j maps directly to columnsIGP[j]
        // without the -1 shift.
        PdfPCell[] pdfCellsIGP = new PdfPCell[columnCountIGP];
		// 9 / 6 = 1 point after integer division; this value stays in paddingBottom and paddingTop
		// for the cells of the tables built next, until the obligation table resets it to 3.
		paddingBottom = tableFontSize / 6;
		paddingTop = tableFontSize / 6;
        for (int j = 0; j < columnCountIGP; j++) {
          pdfCellsIGP[j] = new PdfPCell();
          pdfCellsIGP[j].setPaddingBottom(paddingBottom);
          pdfCellsIGP[j].setPaddingTop(paddingTop);
          pdfCellsIGP[j].setPaddingLeft(paddingLeft);
          pdfCellsIGP[j].setPaddingRight(paddingRight);
          pdfCellsIGP[j].setHorizontalAlignment(columnAlignIGP[columnsIGP[j]]);
          pdfCellsIGP[j].setBorder(border);
        }
        // Six widths for the six visible fields: name 0.31, ECTS 0.05, exam date 0.07, grade 0.05,
        // status 0.16 and year completed 0.08.
        float widthsIGP[] = new float[columnCountIGP];
        widthsIGP[0] = 0.31f;
        widthsIGP[1] = 0.05f;
        widthsIGP[2] = 0.07f;
        widthsIGP[3] = 0.05f;
        widthsIGP[4] = 0.16f;
        widthsIGP[5] = 0.08f;

        //tablica predNP    
        int columnCountPNP = 0;
        for (int i = 0; i < totalColumnCountPNP; i++) {
          if (ispisPNP[i]) columnCountPNP++;
        }

        int[] columnsPNP = new int[columnCountPNP];
        xx = 0;
        for (int i = 0; i < totalColumnCountPNP; i++) {
        	if (ispisPNP[i]) {
          	columnsPNP[xx] = i;
          	xx++;
        	}
        }
        // Table of courses outside the programme: 5 visible fields plus the ordinal give 6
        // columns, matching widthsPNP.
        columnCountPNP++; // add for the column of numbers
        PdfPCell[] pdfCellsPNP = new PdfPCell[columnCountPNP];
        // dodati za rbr kolonu...
        pdfCellsPNP[0] = new PdfPCell();
        pdfCellsPNP[0].setPaddingBottom(paddingBottom);
        pdfCellsPNP[0].setPaddingTop(paddingTop);
        pdfCellsPNP[0].setPaddingLeft(paddingLeft);
        pdfCellsPNP[0].setPaddingRight(paddingRight);
        pdfCellsPNP[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfCellsPNP[0].setBorder(border);
        for (int j = 1; j < columnCountPNP; j++) {
          pdfCellsPNP[j] = new PdfPCell();
          pdfCellsPNP[j].setPaddingBottom(paddingBottom);
          pdfCellsPNP[j].setPaddingTop(paddingTop);
          pdfCellsPNP[j].setPaddingLeft(paddingLeft);
          pdfCellsPNP[j].setPaddingRight(paddingRight);
          pdfCellsPNP[j].setHorizontalAlignment(columnAlignPNP[columnsPNP[j - 1]]);
          pdfCellsPNP[j].setBorder(border);
        }
        // Ordinal 0.04, course 0.25, executing unit 0.25, ECTS 0.06, exam date 0.08 and grade
        // 0.05.
        float widthsPNP[] = new float[columnCountPNP];
        widthsPNP[0] = 0.04f;
        widthsPNP[1] = 0.25f;
        widthsPNP[2] = 0.25f;
        widthsPNP[3] = 0.06f;
        widthsPNP[4] = 0.08f;
        widthsPNP[5] = 0.05f;

        // tablica predP
        int columnCountPP = 0;
        for (int i = 0; i < totalColumnCountPP; i++) {
          if (ispisPP[i]) columnCountPP++;
        }

        int[] columnsPP = new int[columnCountPP];
        xx = 0;
        for (int i = 0; i < totalColumnCountPP; i++) {
        	if (ispisPP[i]) {
           	columnsPP[xx] = i;
          	xx++;
        	}
        }
        // Recognised-course table: 6 visible fields (year, semester, group, course, ECTS,
        // recognised ECTS) plus the ordinal give 7 columns, matching the seven widthsPP entries.
        columnCountPP++; // add for the column of numbers
        PdfPCell[] pdfCellsPP = new PdfPCell[columnCountPP];
        // dodati za rbr kolonu...
        pdfCellsPP[0] = new PdfPCell();
        pdfCellsPP[0].setPaddingBottom(paddingBottom);
        pdfCellsPP[0].setPaddingTop(paddingTop);
        pdfCellsPP[0].setPaddingLeft(paddingLeft);
        pdfCellsPP[0].setPaddingRight(paddingRight);
        pdfCellsPP[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfCellsPP[0].setBorder(border);
        for (int j = 1; j < columnCountPP; j++) {
          pdfCellsPP[j] = new PdfPCell();
          pdfCellsPP[j].setPaddingBottom(paddingBottom);
          pdfCellsPP[j].setPaddingTop(paddingTop);
          pdfCellsPP[j].setPaddingLeft(paddingLeft);
          pdfCellsPP[j].setPaddingRight(paddingRight);
          pdfCellsPP[j].setHorizontalAlignment(columnAlignPP[columnsPP[j - 1]]);
          pdfCellsPP[j].setBorder(border);
        }
        float widthsPP[] = new float[columnCountPP];
        widthsPP[0] = 0.04f;
        widthsPP[1] = 0.08f;
        widthsPP[2] = 0.04f;
        widthsPP[3] = 0.20f;
        widthsPP[4] = 0.20f;
        widthsPP[5] = 0.06f;
        widthsPP[6] = 0.10f;

        // tablica fieldsNisuUNP        
        int columnCountNisuUNP = 0;
        for (int i = 0; i < totalColumnCountNisuUNP; i++) {
          if (ispisNisuUNP[i]) columnCountNisuUNP++;
        }

        int[] columnsNisuUNP = new int[columnCountNisuUNP];
        xx = 0;
        for (int i = 0; i < totalColumnCountNisuUNP; i++) {
        	if (ispisNisuUNP[i]) {
          	columnsNisuUNP[xx] = i;
          	xx++;
        	}
        }
        // Table of extra enrolled courses: 8 visible fields plus the ordinal give 9 columns,
        // matching the nine widthsNisuUNP entries.
        columnCountNisuUNP++; // add for the column of numbers
        PdfPCell[] pdfCellsNisuUNP = new PdfPCell[columnCountNisuUNP];
        // dodati za rbr kolonu...
        pdfCellsNisuUNP[0] = new PdfPCell();
        pdfCellsNisuUNP[0].setPaddingBottom(paddingBottom);
        pdfCellsNisuUNP[0].setPaddingTop(paddingTop);
        pdfCellsNisuUNP[0].setPaddingLeft(paddingLeft);
        pdfCellsNisuUNP[0].setPaddingRight(paddingRight);
        pdfCellsNisuUNP[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfCellsNisuUNP[0].setBorder(border);
        for (int j = 1; j < columnCountNisuUNP; j++) {
          pdfCellsNisuUNP[j] = new PdfPCell();
          pdfCellsNisuUNP[j].setPaddingBottom(paddingBottom);
          pdfCellsNisuUNP[j].setPaddingTop(paddingTop);
          pdfCellsNisuUNP[j].setPaddingLeft(paddingLeft);
          pdfCellsNisuUNP[j].setPaddingRight(paddingRight);
          pdfCellsNisuUNP[j].setHorizontalAlignment(columnAlignNisuUNP[columnsNisuUNP[j - 1]]);
          pdfCellsNisuUNP[j].setBorder(border);
        }
        float widthsNisuUNP[] = new float[columnCountNisuUNP];
        widthsNisuUNP[0] = 0.04f;
        widthsNisuUNP[1] = 0.08f;
        widthsNisuUNP[2] = 0.04f;
        widthsNisuUNP[3] = 0.15f;
        widthsNisuUNP[4] = 0.15f;
        widthsNisuUNP[5] = 0.06f;
        widthsNisuUNP[6] = 0.09f;
        widthsNisuUNP[7] = 0.05f;
        widthsNisuUNP[8] = 0.08f;

        // tablica obveza
        int columnCountObveze = 0;
        for (int i = 0; i < totalColumnCountObveze; i++) {
          if (ispisObveze[i]) columnCountObveze++;
        }

        int[] columnsObveze = new int[columnCountObveze];
        xx = 0;
        for (int i = 0; i < totalColumnCountObveze; i++) {
        	if (ispisObveze[i]) {
          	columnsObveze[xx] = i;
          	xx++;
        	}
        }

        // 6 visible fields (category, type, required amount, earned ECTS, activity count, done)
        // plus the ordinal give 7 columns.
        columnCountObveze++; // add for the column of numbers
        PdfPCell[] pdfCellsObveze = new PdfPCell[columnCountObveze];        
        // dodati za rbr kolonu...
		paddingBottom = tableFontSize / 3;
		paddingTop = tableFontSize / 3;
        pdfCellsObveze[0] = new PdfPCell();
        pdfCellsObveze[0].setPaddingBottom(paddingBottom);
        pdfCellsObveze[0].setPaddingTop(paddingTop);
        pdfCellsObveze[0].setPaddingLeft(paddingLeft);
        pdfCellsObveze[0].setPaddingRight(paddingRight);
        pdfCellsObveze[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfCellsObveze[0].setBorder(border);
        for (int j = 1; j < columnCountObveze; j++) {
          pdfCellsObveze[j] = new PdfPCell();
          pdfCellsObveze[j].setPaddingBottom(paddingBottom);
          pdfCellsObveze[j].setPaddingTop(paddingTop);
          pdfCellsObveze[j].setPaddingLeft(paddingLeft);
          pdfCellsObveze[j].setPaddingRight(paddingRight);
          pdfCellsObveze[j].setHorizontalAlignment(columnAlignObveze[columnsObveze[j - 1]]);
          pdfCellsObveze[j].setBorder(border);
        }
        // Ordinal 0.04, category 0.28, type 0.15, required amount 0.10, earned ECTS 0.07, activity
        // count 0.07 and done 0.05.
        float widthsObveze[] = new float[columnCountObveze];
        widthsObveze[0] = 0.04f;
        widthsObveze[1] = 0.28f;
        widthsObveze[2] = 0.15f;
        widthsObveze[3] = 0.10f;
        widthsObveze[4] = 0.07f;
        widthsObveze[5] = 0.07f;
        widthsObveze[6] = 0.05f;        

        // tablica Podaci o aktivnostima...
        int columnCountAktivnosti = 0;
        for (int i = 0; i < totalColumnCountAktivnosti; i++) {
          if (ispisAktivnosti[i]) columnCountAktivnosti++;
        }

        int[] columnsAktivnosti = new int[columnCountAktivnosti];
        xx = 0;
        for (int i = 0; i < totalColumnCountAktivnosti; i++) {
        	if (ispisAktivnosti[i]) {
          	columnsAktivnosti[xx] = i;
          	xx++;
        	}
        }
        PdfPCell[] pdfCellsAktivnosti = new PdfPCell[columnCountAktivnosti];
		// Back to 1 point for the activity rows, which have no ordinal column.
		paddingBottom = tableFontSize / 6;
		paddingTop = tableFontSize / 6;
        for (int j = 0; j < columnCountAktivnosti; j++) {
        	pdfCellsAktivnosti[j] = new PdfPCell();
        	pdfCellsAktivnosti[j].setPaddingBottom(paddingBottom);
        	pdfCellsAktivnosti[j].setPaddingTop(paddingTop);
        	pdfCellsAktivnosti[j].setPaddingLeft(paddingLeft);
        	pdfCellsAktivnosti[j].setPaddingRight(paddingRight);
        	pdfCellsAktivnosti[j].setHorizontalAlignment(columnAlignAktivnosti[columnsAktivnosti[j]]);
        	pdfCellsAktivnosti[j].setBorder(border);
        }
        // The description at 0.35 is widest, followed by date, academic year, ECTS, grade and the
        // recording-method label.
        float widthsAktivnosti[] = new float[columnCountAktivnosti];
        widthsAktivnosti[0] = 0.35f;
        widthsAktivnosti[1] = 0.08f;
        widthsAktivnosti[2] = 0.05f;
        widthsAktivnosti[3] = 0.06f;
        widthsAktivnosti[4] = 0.06f;
        widthsAktivnosti[5] = 0.11f;        
        
        // These first instances only give the variables a value; each table is created again with
        // its own widths inside the loops before any row is added.
        PdfPTable tableOP = new PdfPTable(widthsOP);
        PdfPTable tableIG = new PdfPTable(widthsIG);
        PdfPTable tableIGP = new PdfPTable(widthsIGP);
        PdfPTable tablePNP = new PdfPTable(widthsPNP);
        PdfPTable tablePP = new PdfPTable(widthsPP);
        PdfPTable tableNisuUNP = new PdfPTable(widthsPP);
        PdfPTable tableObveze = new PdfPTable(widthsObveze);
        PdfPTable tableAktivnosti = new PdfPTable(widthsAktivnosti);
        
        SplitCharacter splitter = getSplitChar();

        // One cursor per kind of query. openAndRelease reopens it with a new statement,
        // getRowCount gives the row total, and fetchAbsolute(n), counted from 1 as the loops use
        // it, loads row n into the bound fields.
        DbCursor smjerCursor = new DbCursor();
        DbCursor obvPredCursor = new DbCursor();
        DbCursor izbGrupaCursor = new DbCursor();
        DbCursor izbGrupaPredCursor = new DbCursor();
        DbCursor predNPCursor = new DbCursor();
        DbCursor predPCursor = new DbCursor();
        DbCursor NisuUNPCursor = new DbCursor();
        DbCursor obvezeCursor = new DbCursor();
        DbCursor aktivnostiCursor = new DbCursor();
        
        //Iteriram kroz sve smjerove
        smjerCursor.openAndRelease(upit, wfSmjer);
		// Local 10-point regular Arial used for the table headers below; inside this method it
		// hides the bold headerFont field.
		Font headerFont = new Font(arial, 10);
		
		int i;
		for (i = 1; i <= smjerCursor.getRowCount(); i++) {
       
			// Loads the current sifSmjer into wfSmjer[0]; each procedure call below concatenates
			// wfSmjer[0].getString(), so they have to come after this fetch.
			smjerCursor.fetchAbsolute(i);

			//PUNIM UPIT
			upit = "EXECUTE PROCEDURE getPodaciZadovoljioObv ("+
              sifVU.getQuotedFormatted() +
		      ", " + paralelniStudij.getQuotedFormatted() +
		      ", "+ JMBAG.getQuotedFormatted() +
    		  ", "+ wfSmjer[0].getString()+ ")";
			
		// From the second section on, three line breaks separate it from the previous one.
		if (i>1) 
		  {
			Chunk chunk = new Chunk("\n\n\n", predmetFont);
			document.add(chunk);
		  } 
		
		// Writes the element heading and fills nazSmjer, nazTipSmjer, pZavUkupnoECTSBod and
		// pPostojiDiplZavIspit for this section.
		printTextBeforeSmjer(wfSmjer[0].getShortValue());
		             
          // Obvezni predmeti
          tableOP = new PdfPTable(widthsOP);
          // A fresh table for each section; setHeaderRows(1) makes the first row a header that
          // iText repeats when the table breaks across pages.
          tableOP.setHorizontalAlignment(Element.ALIGN_LEFT);
          tableOP.setSpacingBefore(getSpacingBeforeTable());
          tableOP.setSpacingAfter(getSpacingAfterTable());
          
          tableOP.setWidthPercentage(tableWidthPercentage);
          tableOP.setHeaderRows(1); // this is the end of the table header

  		  // The first header cell is the ordinal column "Rbr.".
  		  Paragraph hpara = new Paragraph("Rbr. ", headerFont);
		  headerCell.setPhrase(hpara);
		  tableOP.addCell(headerCell);
          splitter = getSplitChar();
		  for (int k = 1; k < columnCountOP; k++) {
			Chunk ch = new Chunk(columnHeader[columnsOP[k - 1]], headerFont);
			ch.setSplitCharacter(splitter);
			headerCell.setPhrase(new Paragraph(ch));
			// Alignment is set left for each header cell; the data cells keep the per-field
			// alignment.
			headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			tableOP.addCell(headerCell);
   		  }
         
		  // getPodaciZadovoljioObv gets the quoted sifVU, paralelniStudij and JMBAG and the bare
		  // sifSmjer; its rows fill the fields array.
		  obvPredCursor.openAndRelease(upit, fields);
          
	          for (int j = 1; j <= obvPredCursor.getRowCount(); j++) {
		        obvPredCursor.fetchAbsolute(j);
                Chunk ch;
	            	            	           
	            // Values are rewritten in place before printing: course code 123 with the name
	            // "Fizika " shows as "123 - Fizika", and an academic year Y shows as "Y/Y+1" using
	            // its short value plus one. The next fetch overwrites these fields, so each row is
	            // rewritten once.
	            pNazPred.setValue(pSifPred.getString() + " - " + pNazPred.getString().trim());
	            pAkGodina.setValue(pAkGodina.getString() + "/" + (pAkGodina.getShortValue()+1));
	            
  	            // The completion year is rewritten only when present; a null one is left as
  	            // fetched.
  	            if (!pAkGodinaObavljanja.isNull()) pAkGodinaObavljanja.setValue(pAkGodinaObavljanja.getString() + "/" + (pAkGodinaObavljanja.getShortValue()+1));
        	    // Two decimals, e.g. 6 prints as "6.00".
        	    pECTSBod.setFormat("#######0.00");
        	    
	            // The ordinal is the cursor row number, so it restarts at 1 in each section.
	            ch = new Chunk(Integer.toString(j)+".",tableFont);
	            ch.setSplitCharacter(splitter);
			    pdfCells[0].setPhrase(new Paragraph(ch));
                tableOP.addCell(pdfCells[0]);   
				for (int k = 1; k < columnCountOP; k++) {
		   			// Column k prints the field at columnsOP[k - 1] through that field's own
		   			// getFormatted.
		   			ch = new Chunk (fields[columnsOP[k - 1]].getFormatted(),tableFont);
		            ch.setSplitCharacter(splitter);
		            pdfCells[k].setPhrase(new Paragraph(ch));
		            tableOP.addCell(pdfCells[k]);
				   	}
	          }
	          // With no rows, the table still holds its header row and is added as it is.
	          document.add(tableOP);

			//ispisujem izbornu grupu, pa predmete grupe
			upit = "EXECUTE PROCEDURE getPodaciZadovoljioIzb ("+
			      sifVU.getQuotedFormatted() +
			      ", " + paralelniStudij.getQuotedFormatted() +
			      ", "+ JMBAG.getQuotedFormatted() +
		    	  ", "+ wfSmjer[0].getString()+ ")";
			
			Chunk ch;
			// Group numbering lives outside the loop because each group gets its own one-row
			// table, and rbrIG carries the count across those tables.
			int rbrIG = 1;
			izbGrupaCursor.openAndRelease(upit, fieldsIzbGrupa);
			for (int j = 1; j <= izbGrupaCursor.getRowCount(); j++) {
				// The "Izborni predmeti" heading is written only before the first group, so
				// nothing appears when the student has no groups.
				if (j==1) printTextBeforeIzbPred();

				//tablica izborne grupe
		          tableIG = new PdfPTable(widthsIG);
		          // The header row is built again for each group's table.
		          tableIG.setHorizontalAlignment(Element.ALIGN_LEFT);
		          tableIG.setSpacingBefore(getSpacingBeforeTable());
		          tableIG.setSpacingAfter(getSpacingAfterTable());
		          tableIG.setWidthPercentage(tableWidthPercentage);
		          tableIG.setHeaderRows(1); // this is the end of the table header
	
		  		  hpara = new Paragraph("Rbr. ", headerFont);
				  headerCell.setPhrase(hpara);
				  tableIG.addCell(headerCell);
				  for (int k = 1; k < columnCountIG; k++) {   
					ch = new Chunk(columnHeaderIG[columnsIG[k - 1]], headerFont);
					ch.setSplitCharacter(splitter);
					headerCell.setPhrase(new Paragraph(ch));
					headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
					tableIG.addCell(headerCell);
		   		  }				
 
				// The row is fetched after the header cells are queued; the group fields are read
				// only after this point.
				izbGrupaCursor.fetchAbsolute(j);
			            	            	           
				// Same rewriting as for courses: "code - group name" and "Y/Y+1".
				pNazIzbGrupa.setValue(pSifIzbGrupa.getString() + " - " + pNazIzbGrupa.getString().trim());
				pAkGodina.setValue(pAkGodina.getString() + "/" + (pAkGodina.getShortValue()+1));
				
				// The enrolled amount prints with two decimals, e.g. 12 becomes "12.00".
				pZadovoljenoIznos.setFormat("#######0.00");
				
			    ch = new Chunk(Integer.toString(rbrIG)+".",tableFont);
			    ch.setSplitCharacter(splitter);
		        pdfCellsIG[0].setPhrase(new Paragraph(ch));
		        tableIG.addCell(pdfCellsIG[0]);                
	            
				for (int k = 1; k < columnCountIG; k++) {
			   			ch = new Chunk (fieldsIzbGrupa[columnsIG[k - 1]].getFormatted(),tableFont);
			            ch.setSplitCharacter(splitter);
			            pdfCellsIG[k].setPhrase(new Paragraph(ch));
			            tableIG.addCell(pdfCellsIG[k]);
					   	}

				//brojanje izbornih grupa...
				rbrIG++;
				
				// The group table goes in first, so that its course table appears right below it.
				document.add(tableIG);

				//nakon grupe idu predmeti...
				upit="EXECUTE PROCEDURE getUpPredZaPraviloIzbGrupa ("+
		          sifVU.getQuotedFormatted() +
		          ", " + paralelniStudij.getQuotedFormatted() +
		          ", " + JMBAG.getQuotedFormatted() +
		          ", " + wfSmjer[0].getString() +
		          ", " + pSifIzbGrupa.getString() +
		          ", " + pRbrElUstNastUpis.getString() +
		          ")";
								
				// getUpPredZaPraviloIzbGrupa needs the group code and pRbrElUstNastUpis of the
				// group row just fetched, so it has to run before the next group fetch; its rows
				// overwrite pSifPred, pNazPred, pECTSBod and the other course fields.
				izbGrupaPredCursor.openAndRelease(upit, fieldsIzbGrupaPred);
				
				//tablica sa predmetima za pojedinu grupu
				tableIGP = new PdfPTable(widthsIGP);
				// Right aligned at 95 percent width with half the usual spacing (10 / 2 = 5
				// before, 0 after), so the courses sit indented under their group.
				tableIGP.setHorizontalAlignment(Element.ALIGN_RIGHT);
				tableIGP.setSpacingBefore(getSpacingBeforeTable()/2);
				tableIGP.setSpacingAfter(getSpacingAfterTable()/2);
				tableIGP.setWidthPercentage(tableWidthPercentage*0.95F);
				tableIGP.setHeaderRows(1); 
				
			    // There is no ordinal header here, so the loops start at visible position 0.
			    for (int l = 0; l < columnCountIGP; l++) {
			      ch = new Chunk(columnHeaderIGP[columnsIGP[l]], headerFont);
			      ch.setSplitCharacter(splitter);
			      headerCell.setPhrase(new Paragraph(ch));
			      headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			      tableIGP.addCell(headerCell);
			    }
								
				for (int k = 1; k <= izbGrupaPredCursor.getRowCount(); k++) {
					izbGrupaPredCursor.fetchAbsolute(k);
	            	            	           
					// Same per-row rewriting as in the mandatory table: ECTS with two decimals,
					// "code - name", and "Y/Y+1" for the completion year when present.
					pECTSBod.setFormat("#######0.00");
					pNazPred.setValue(pSifPred.getString() + " - " + pNazPred.getString().trim());
					if (!pAkGodinaObavljanja.isNull()) pAkGodinaObavljanja.setValue(pAkGodinaObavljanja.getString() + "/" + (pAkGodinaObavljanja.getShortValue()+1));

				    for (int l = 0; l < columnCountIGP; l++) {
				      ch = new Chunk(fieldsIzbGrupaPred[columnsIGP[l]].getFormatted(), tableFont);
				      ch.setSplitCharacter(splitter);
				      pdfCellsIGP[l].setPhrase(new Paragraph(ch));
				      tableIGP.addCell(pdfCellsIGP[l]);
				    }
				    
				}
				
				// Added even when there are no course rows, which gives a header-only table under
				// the group.
				document.add(tableIGP);
				
				
			}
	          
			pSifPred.setNull();
	          //ispis predmeta izvan nastavnog programa
			upit="EXECUTE PROCEDURE getPodaciPredIzvan("+
				  JMBAG.getQuotedFormatted() +
			      ", " + sifVU.getQuotedFormatted()+
			      ", " + paralelniStudij.getQuotedFormatted() +
    		      ", "+ wfSmjer[0].getString()+ ")";
		    
		// getPodaciPredIzvan takes JMBAG first and sifVU second, in a different order from the
		// procedures above.
		predNPCursor.openAndRelease(upit, fieldsPredNP);

		
          // The header-only table is built before any rows are read.
          tablePNP = new PdfPTable(widthsPNP);
          tablePNP.setHorizontalAlignment(Element.ALIGN_LEFT);
          tablePNP.setSpacingBefore(getSpacingBeforeTable());
          tablePNP.setSpacingAfter(getSpacingAfterTable());
          tablePNP.setWidthPercentage(tableWidthPercentage);
          tablePNP.setHeaderRows(1); // this is the end of the table header
          Paragraph hpara22 = new Paragraph("Rbr. ", headerFont);
		  headerCell.setPhrase(hpara22);
		  tablePNP.addCell(headerCell);
		  for (int k = 1; k < columnCountPNP; k++) {
				Chunk ch2 = new Chunk(columnHeaderPNP[columnsPNP[k - 1]], headerFont);
				ch2.setSplitCharacter(splitter);
				headerCell.setPhrase(new Paragraph(ch2));
				headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				tablePNP.addCell(headerCell);
		   	  }
		  
		// fetchFirst returns true when there is at least one row, and only then is the heading
		// written; the header table is added either way.
		if (predNPCursor.fetchFirst()) {
		  Paragraph pp = new Paragraph("\nPredmeti priznati za obveze iz nastavnog programa", predmetFont);
		  document.add(pp);
		}
		// ispis zaglavlja tablice
		document.add(tablePNP);
		
		tablePNP.deleteBodyRows();
		
          // Each course outside the programme is written immediately, followed by its own table of
          // courses recognised in its place, so the recognised-course query uses pSifPred from
          // this row.
          for (int j = 1; j <= predNPCursor.getRowCount(); j++) {
            predNPCursor.fetchAbsolute(j);
           	            	           
            pNazPred.setValue(pSifPred.getString() + " - " + pNazPred.getString().trim());
   		    // The executing unit is shown as "code - name".
   		    pNazVuIzv.setValue(pSifOrgJedIzv.getString() + " - " + pNazVuIzv.getString().trim());
            pECTSBod.setFormat("#######0.00");
            ch = new Chunk(Integer.toString(j)+".",tableFont);
            ch.setSplitCharacter(splitter);
		    pdfCellsPNP[0].setPhrase(new Paragraph(ch));
            tablePNP.addCell(pdfCellsPNP[0]);
						
			for (int k = 1; k < columnCountPNP; k++) {
	   			ch = new Chunk (fieldsPredNP[columnsPNP[k - 1]].getFormatted(),tableFont);
	            ch.setSplitCharacter(splitter);
	            pdfCellsPNP[k].setPhrase(new Paragraph(ch));
	            tablePNP.addCell(pdfCellsPNP[k]);
			}
			
			//stavljam odmah ispis...
			document.add(tablePNP);
			// deleteBodyRows keeps the header row and drops the row just written, so the next
			// document.add writes only the next course instead of repeating the earlier ones.
			tablePNP.deleteBodyRows();

			// predmeti priznati umjesto ovog predmeta
			upit="EXECUTE PROCEDURE getPodaciPredPriznati("+
		      JMBAG.getQuotedFormatted() +
		      ", " + sifVU.getQuotedFormatted()+
		      ", " + paralelniStudij.getQuotedFormatted() +
    		  ", "+ wfSmjer[0].getString()+
			  ", "+ pSifPred.getString()+ ")";
			    
			// getPodaciPredPriznati adds pSifPred of the current course to the usual keys; its
			// rows fill fieldsPredP, which reuses pAkGodina, pRbrElUstNastUpis and the group
			// fields.
			predPCursor.openAndRelease(upit, fieldsPredP);
		
	          tablePP = new PdfPTable(widthsPP);
	          // Indented like the group-course table (95 percent, right aligned), but with the
	          // full spacing before it.
	          tablePP.setHorizontalAlignment(Element.ALIGN_RIGHT);
	          tablePP.setSpacingBefore(getSpacingBeforeTable());
	          tablePP.setSpacingAfter(getSpacingAfterTable());
	          tablePP.setWidthPercentage(tableWidthPercentage*0.95F);
	          tablePP.setHeaderRows(1); // this is the end of the table header
	          Paragraph hpara2 = new Paragraph("Rbr. ", headerFont);
			  headerCell.setPhrase(hpara2);
			  tablePP.addCell(headerCell);
			  for (int k = 1; k < columnCountPP; k++) {
					Chunk ch2 = new Chunk(columnHeaderPP[columnsPP[k - 1]], headerFont);
					ch2.setSplitCharacter(splitter);
					headerCell.setPhrase(new Paragraph(ch2));
					headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
					tablePP.addCell(headerCell);
			   	  }
 				
	          // The ordinal j2 restarts at 1 for each course's list of recognised courses.
	          for (int j2 = 1; j2 <= predPCursor.getRowCount(); j2++) {
	            predPCursor.fetchAbsolute(j2);
	            Chunk ch2;
		            	            	           
	            // The recognised course and group names become "code - name", the year becomes
	            // "Y/Y+1", and both ECTS values get two decimals.
	            pNazPred2.setValue(pSifPred2.getString() + " - " + pNazPred2.getString().trim());
          	    pNazIzbGrupa.setValue(pSifIzbGrupa.getString() + " - " + pNazIzbGrupa.getString().trim());
         	    pAkGodina.setValue(pAkGodina.getString() + "/" + (pAkGodina.getShortValue()+1));
	            pECTSBod2.setFormat("#######0.00");
	            pECTSBodPriz.setFormat("#######0.00");
	            ch2 = new Chunk(Integer.toString(j2)+".",tableFont);
	            ch2.setSplitCharacter(splitter);
			    pdfCellsPP[0].setPhrase(new Paragraph(ch2));
	            tablePP.addCell(pdfCellsPP[0]);
							
				for (int k = 1; k < columnCountPP; k++) {
		   			ch = new Chunk (fieldsPredP[columnsPP[k - 1]].getFormatted(),tableFont);
		            ch.setSplitCharacter(splitter);
		            pdfCellsPP[k].setPhrase(new Paragraph(ch));
		            tablePP.addCell(pdfCellsPP[k]);
				}
			}
			// Added even when nothing was recognised, which leaves a header-only table under that
			// course.
			document.add(tablePP);
 		}

			// predmeti koje student nije morao upisati prema nastavnom programu
			upit="EXECUTE PROCEDURE getPodaciPredIznimke ("+
				  JMBAG.getQuotedFormatted() +
			      ", " + sifVU.getQuotedFormatted()+
			      ", " + paralelniStudij.getQuotedFormatted() +
    		      ", "+ wfSmjer[0].getString()+ ")";
			
			// getPodaciPredIznimke takes the keys in the same order as getPodaciPredIzvan.
			NisuUNPCursor.openAndRelease(upit, fieldsNisuUNP);
			
			// The heading is written only when at least one row exists; the table below is added
			// either way.
			if (NisuUNPCursor.fetchFirst()) {
				Paragraph pp = new Paragraph("\nUpisani predmeti koje student nije morao upisati prema nastavnom programu", predmetFont);
				document.add(pp);
				}			
			
	          // A fresh table for each section, right aligned at full width.
	          tableNisuUNP = new PdfPTable(widthsNisuUNP);
	          tableNisuUNP.setHorizontalAlignment(Element.ALIGN_RIGHT);
	          tableNisuUNP.setSpacingBefore(getSpacingBeforeTable());
	          tableNisuUNP.setSpacingAfter(getSpacingAfterTable());
	          tableNisuUNP.setWidthPercentage(tableWidthPercentage);
	          tableNisuUNP.setHeaderRows(1); // this is the end of the table header
	          Paragraph hpara2 = new Paragraph("Rbr. ", headerFont);
			  headerCell.setPhrase(hpara2);
			  tableNisuUNP.addCell(headerCell);
			  for (int k = 1; k < columnCountNisuUNP; k++) {
					Chunk ch2 = new Chunk(columnHeaderNisuUNP[columnsNisuUNP[k - 1]], headerFont);
					ch2.setSplitCharacter(splitter);
					headerCell.setPhrase(new Paragraph(ch2));
					headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
					tableNisuUNP.addCell(headerCell);
			   	  }
 				
	          for (int j = 1; j <= NisuUNPCursor.getRowCount(); j++) {
	            NisuUNPCursor.fetchAbsolute(j);
	            Chunk ch2;
		            	            	           
	            pNazPred.setValue(pSifPred.getString() + " - " + pNazPred.getString().trim());
        	    pNazIzbGrupa.setValue(pSifIzbGrupa.getString() + " - " + pNazIzbGrupa.getString().trim());
     	       	pAkGodina.setValue(pAkGodina.getString() + "/" + (pAkGodina.getShortValue()+1));
	            pECTSBod.setFormat("#######0.00");

	            // Status codes become words: "P" prints as "obavljen", "N" as "neobavljen", and
	            // any other value prints unchanged.
	            if (pStatus.getString().equals("P")) {
	            	pStatus.setValue("obavljen");
	            }
			    else if (pStatus.getString().equals("N")) {
	            	pStatus.setValue("neobavljen");
	            }	            

	            ch2 = new Chunk(Integer.toString(j)+".",tableFont);
	            ch2.setSplitCharacter(splitter);
			    pdfCellsNisuUNP[0].setPhrase(new Paragraph(ch2));
                tableNisuUNP.addCell(pdfCellsNisuUNP[0]);            
			    					
				for (int k = 1; k < columnCountNisuUNP; k++) {
		   			ch2 = new Chunk (fieldsNisuUNP[columnsNisuUNP[k - 1]].getFormatted(),tableFont);
		            ch2.setSplitCharacter(splitter);
		            pdfCellsNisuUNP[k].setPhrase(new Paragraph(ch2));
		            tableNisuUNP.addCell(pdfCellsNisuUNP[k]);
				}
				}
	          // Written after all rows are added; with no rows it holds only the header.
	          document.add(tableNisuUNP);			

			// prosjek ocjena i ECTS bodovi za smjer
			upit="EXECUTE PROCEDURE prosjekOcjenaSmjer ("+
				  JMBAG.getQuotedFormatted() +
			      ", " + sifVU.getQuotedFormatted()+
			      ", " + paralelniStudij.getQuotedFormatted() +
    		      ", "+ wfSmjer[0].getString()+ ")";
			// Formats are set before the select fills the fields: earned ECTS with two decimals,
			// averages with three (e.g. 3.4567 prints as "3.457"), and enrolled and required ECTS
			// with "0.00", so 0 prints as "0.00".
			pECTSBodovaOsvojeno.setFormat("#######0.00");
			pProsjekOcjenaStudij.setFormat("#######0.000");
			pTezinskiProsjekOcjenaStudij.setFormat("#######0.000");
			pECTSBodovaUkupno.setFormat("0.00");
			pZavUkupnoECTSBod.setFormat("0.00");
			// Fills the five fields of ECTSiProsjekWF from the single row of prosjekOcjenaSmjer
			// for this section.
			DbStatement.executeSelectIntoAndRelease(upit, ECTSiProsjekWF);
			try {
				// A 10-point font local to this block, hiding the 11-point predmetFont field.
				Font predmetFont = new Font(arial, 10);
				// nazSmjer comes from printTextBeforeSmjer earlier in this pass.
				Chunk c = new Chunk("\n" + nazSmjer.getFormatted() + ":\n ", predmetFont);
				document.add(c);
				c = new Chunk(" Ukupno osvojeno ECTS bodova: " + pECTSBodovaOsvojeno.getFormatted(), predmetFont);
				document.add(c);
				c = new Chunk("       Upisano ECTS bodova: " + pECTSBodovaUkupno.getFormatted(), predmetFont);
				document.add(c);
				// The requirement is shown only for reports whose title contains "završetak" and
				// whose element has a thesis label, e.g. "Potrebno za završni rad: 180.00", with
				// "-" in place of the number when pZavUkupnoECTSBod is null.
				if (tekstNaslova.contains("zavr\u0161etak") && !pPostojiDiplZavIspit.isNull()) {
					c = new Chunk("       Potrebno za " + pPostojiDiplZavIspit.getFormatted() + ": "
							+ (pZavUkupnoECTSBod.isNull() ? "-" : pZavUkupnoECTSBod.getFormatted()), predmetFont);
					document.add(c);
				}
				c = new Chunk("\n", predmetFont);
				document.add(c);
				c = new Chunk("  Prosjek ocjena: " + pProsjekOcjenaStudij.getFormatted() + "\n", predmetFont);
				document.add(c);
				c = new Chunk("  Te\u017einski prosjek ocjena: " + pTezinskiProsjekOcjenaStudij.getFormatted(), predmetFont);
				document.add(c);
			} catch (DocumentException e) {
				throw new CustomException("Pogre\u0161ka kod ispisa prosjeka ocjena i osvojenih ECTS-a");
			}
		}

		// Runs once after all sections; the study total at the end adds pECTSBodovaOsvojeno, which
		// at that point holds the value from the last section processed.
		if (Globals.isPDS) {
	    DecimalField ukOsvojenoECTSAktivnost = new DecimalField();
	    DecimalField ukOsvojenoECTSPredmet = new DecimalField();
	    DecimalField ukOsvojenoECTSUkupno = new DecimalField();

	    // Running totals over the obligation categories start at 0 and print with two decimals.
	    ukOsvojenoECTSAktivnost.setValue(0.0);
	    ukOsvojenoECTSPredmet.setValue(0.0);
	    ukOsvojenoECTSUkupno.setValue(0.0);
	    
	    ukOsvojenoECTSAktivnost.setFormat("0.00");
	    ukOsvojenoECTSPredmet.setFormat("0.00");
	    ukOsvojenoECTSUkupno.setFormat("0.00");
	    
		//obveze i aktivnosti studenta		
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertAktivnostStud ("+
			     JMBAG.getQuotedFormatted() +" ," + paralelniStudij.getQuotedFormatted() 
			     + " ,"+sifVU.getQuotedFormatted()+");" );	
			// The procedure call above comes before these queries, which read _studObvezaTemp and
			// _studAktivnostTemp; it takes JMBAG, paralelniStudij and sifVU in that order. The
			// wrapper supplies the select names of the category and category-type tables.
			KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();
			// Joins each temporary obligation row to its category on sifVU and category code, and
			// to the category type, ordered by category code; the NULL::CHAR column keeps the
			// twelve-column shape.
			upit = "SELECT "
			  + " _studObvezaTemp.sifKategorijaObveze , "
			  + "kategorijaobveze.nazKategorijaObveze , "
			  + "kategorijaobveze.sifTipKategorijaObveze , "
			  + "tipKategorijaObveze.nazTipKategorijaObveze , "
			  + "kategorijaobveze.mjeraKategorijeObveze, "
			  + "_studObvezaTemp.iznos, "
			  + "NULL::CHAR, "
			  + "_studObvezaTemp.osvojenoECTSAktivnost, "
			  + "_studObvezaTemp.osvojenoECTSPredmet, "
			  + "_studObvezaTemp.osvojenoECTSUkupno, "
			  + "_studObvezaTemp.brojAktivnosti, "
			  + "_studObvezaTemp.obavio "
			  + "FROM _studObvezaTemp, "
			  + kategorijaObvezeWrapper.getTableSelectName() + " kategorijaObveze, "			
			  + kategorijaObvezeWrapper.tipKategorijaObveze.getTableSelectName() + " tipKategorijaObveze "			
			  + " WHERE "
			  + "_studObvezaTemp.sifVU = kategorijaObveze.sifVU AND "
			  + "_studObvezaTemp.sifKategorijaObveze = kategorijaObveze.sifKategorijaObveze AND "
			  + "kategorijaObveze.sifTipKategorijaObveze = tipKategorijaObveze.sifTipKategorijaObveze "
			  + "ORDER BY  1";
           
			    
			// Separate numbering, because each category gets its own one-row table.
			int rbrObveze = 1;
			obvezeCursor.openAndRelease(upit, fieldsObveze);
		          
			//tablica obveza...
			for (int j = 1; j <= obvezeCursor.getRowCount(); j++) {
				// The heading is written once, before the first category; nothing appears when
				// there are none.
				if (j==1) {
					printTextBeforeObveze();
				}

				// Obveze	
		          tableObveze = new PdfPTable(widthsObveze);
		          // One table per category, with its header row rebuilt.
		          tableObveze.setHorizontalAlignment(Element.ALIGN_LEFT);
		          tableObveze.setSpacingBefore(getSpacingBeforeTable());
		          tableObveze.setSpacingAfter(getSpacingAfterTable());
		          tableObveze.setWidthPercentage(tableWidthPercentage);
		          tableObveze.setHeaderRows(1); // this is the end of the table header		          
		  		  Paragraph hpara = new Paragraph("Rbr. ", headerFont);
				  headerCell.setPhrase(hpara);
				  tableObveze.addCell(headerCell);
	
				  for (int k = 1; k < columnCountObveze; k++) {
					Chunk ch = new Chunk(columnHeaderObveze[columnsObveze[k - 1]], headerFont);
					ch.setSplitCharacter(splitter);
					headerCell.setPhrase(new Paragraph(ch));
					headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
					tableObveze.addCell(headerCell);
			   	  }				

				obvezeCursor.fetchAbsolute(j);
				
				// The category code is formatted without decimals and put in front of the name,
				// e.g. 12 gives "12 - name"; the type is shown the same way.
				pSifKategorijaObveze.setFormat("#######");
				pNazKategorijaObveze.setValue(pSifKategorijaObveze.getFormatted().toString().trim() + " - "+ pNazKategorijaObveze.getString().trim());
				pNazTipKategorijaObveze.setValue(pSifTipKategorijaObveze.getString() + " - " + pNazTipKategorijaObveze.getString().trim());
			
				// Required amount text: null gives "-", measure "E" gives two decimals, and any
				// other measure gives a whole number. The next step adds the unit, e.g. 30 with
				// "E" prints "30.00 (ECTS)", 5 with another measure prints "5 (kom.)", and null
				// prints "- (ECTS)" or "- (kom.)".
				if (pIznos.isNull()) {
					pOpisIznos.setValue("-");
				} else {
					if (pMjeraKategorijeObveze.getString().equals("E") ) {
						pIznos.setFormat("###0.00");
					} else {
						pIznos.setFormat("#####0");
					}
					pOpisIznos.setValue(pIznos.getFormatted().toString());
				}
				
				pOpisIznos.setValue(pOpisIznos.getString().trim() + " (" + ((pMjeraKategorijeObveze.getString().equals("E") ) ? "ECTS" : "kom.")+")");				
				
				// The earned ECTS total is shown with two decimals.
				pOsvojenoECTSUkupno.setFormat("###0.00");
				// Null partial ECTS values are replaced by 0, so they both print and add to the
				// running sums.
				if (pOsvojenoECTSAktivnost.isNull()) {
					pOsvojenoECTSAktivnost.setValue(0.00);
				}
				if (pOsvojenoECTSPredmet.isNull()) {
					pOsvojenoECTSPredmet.setValue(0.00);				
				}				

				// Running sums across categories; of these, only the activity sum is printed at
				// the end.
				ukOsvojenoECTSAktivnost.setValue(ukOsvojenoECTSAktivnost.getDouble().doubleValue()+pOsvojenoECTSAktivnost.getDouble().doubleValue());
				ukOsvojenoECTSPredmet.setValue(ukOsvojenoECTSPredmet.getDouble().doubleValue()+pOsvojenoECTSPredmet.getDouble().doubleValue());
				// pOsvojenoECTSUkupno is defaulted to zero like the two fields above, so the sum
				// below never sees a null.
				if (pOsvojenoECTSUkupno.isNull()) {
					pOsvojenoECTSUkupno.setValue(0.00);
				}
				ukOsvojenoECTSUkupno.setValue(ukOsvojenoECTSUkupno.getDouble().doubleValue()+pOsvojenoECTSUkupno.getDouble().doubleValue());
				
				// "D" prints as "Da", "N" as "Ne", and any other value prints unchanged.
				if (pObavio.getValue().equals("D")) 
					pObavio.setValue("Da");
				else
					if (pObavio.getValue().equals("N")) pObavio.setValue("Ne");
								
			    //table obveze rbr
			    Chunk ch = new Chunk(Integer.toString(rbrObveze)+".",tableFont);
			    ch.setSplitCharacter(splitter);
		        pdfCellsObveze[0].setPhrase(new Paragraph(ch));
		        tableObveze.addCell(pdfCellsObveze[0]);                
	            		        
				for (int k = 1; k < columnCountObveze; k++) {
			   			ch = new Chunk (fieldsObveze[columnsObveze[k - 1]].getFormatted(),tableFont);
			            ch.setSplitCharacter(splitter);
			            pdfCellsObveze[k].setPhrase(new Paragraph(ch));
			            tableObveze.addCell(pdfCellsObveze[k]);
					   	}
	
					// Numbering and the write happen after the row is complete; this category's
					// activity table follows directly below.
					rbrObveze++;
					document.add(tableObveze);
				
				// dohvat aktivnosti za kategoriju obveze
				upit = "SELECT _studAktivnostTemp.sifAktivnost, _studAktivnostTemp.opisAktivnost, _studAktivnostTemp.datumAktivnost, _studAktivnostTemp.akGodina, _studAktivnostTemp.osvojenoECTS, _studAktivnostTemp.kratOcjena, CASE _studAktivnostTemp.nacinEvid WHEN 'A' THEN 'Aktivnost'  WHEN 'Z' THEN 'Zavr\u0161etak studija' WHEN 'P' THEN 'Predmet' ELSE '-' END FROM _studAktivnostTemp WHERE _studAktivnostTemp.sifKategorijaObveze = " + pSifKategorijaObveze.getString() + " ORDER BY  1";
					// Activities are filtered by the category code of the row just fetched, so
					// this query has to run before the next category fetch. nacinEvid 'A', 'Z' and
					// 'P' become labels and anything else becomes '-'; rows are ordered by
					// activity code.
					aktivnostiCursor.openAndRelease(upit, fieldsAktivnosti);
				//tablica Aktivnosti
			          tableAktivnosti = new PdfPTable(widthsAktivnosti);
			          // Indented like the other nested tables: right aligned, 95 percent wide,
			          // with half spacing.
			          tableAktivnosti.setHorizontalAlignment(Element.ALIGN_RIGHT);
			          tableAktivnosti.setSpacingBefore(getSpacingBeforeTable()/2);
			          tableAktivnosti.setSpacingAfter(getSpacingAfterTable()/2);
			          tableAktivnosti.setWidthPercentage(tableWidthPercentage*0.95F);
			          tableAktivnosti.setHeaderRows(1); // this is the end of the table header
	
			          // headeri...
					  for (int l = 0; l < columnCountAktivnosti; l++) {
					      ch = new Chunk(columnHeaderAktivnosti[columnsAktivnosti[l]], headerFont);
					      ch.setSplitCharacter(splitter);
					      headerCell.setPhrase(new Paragraph(ch));
					      headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
					      tableAktivnosti.addCell(headerCell);
				      }
					  
					for (int k = 1; k <= aktivnostiCursor.getRowCount(); k++) {
						aktivnostiCursor.fetchAbsolute(k);
						
						// Two decimals, e.g. 2.5 prints as "2.50".
						pOsvojenoECTS.setFormat("####0.00");
						
						// A missing description prints as "-".
						if (pOpisAktivnost.isNull ())  pOpisAktivnost.setValue("-");
						
						for (int l = 0; l < columnCountAktivnosti; l++) {
					      ch = new Chunk(fieldsAktivnosti[columnsAktivnosti[l]].getFormatted(), tableFont);
					      ch.setSplitCharacter(splitter);
					      pdfCellsAktivnosti[l].setPhrase(new Paragraph(ch));
					      tableAktivnosti.addCell(pdfCellsAktivnosti[l]);
						}
				    }
								
					//nakon aktivnosti    
					document.add(tableAktivnosti);			
			}
			// Study total = activity ECTS summed over all categories + course ECTS of the last
			// section; e.g. 4.00 and 120.00 print "Ukupno osvojeno ECTS bodova na studiju: 124.00
			// (kroz predmete: 120.00, kroz aktivnosti: 4.00)".
			try {
				DecimalField ukOsvojenoECTSStudij = new DecimalField();
				ukOsvojenoECTSStudij.setValue(ukOsvojenoECTSAktivnost.getDouble().doubleValue()+pECTSBodovaOsvojeno.getDouble().doubleValue());
				ukOsvojenoECTSStudij.setFormat("0.00");
				pECTSBodovaOsvojeno.setFormat("0.00");
				Font predmetFont = new Font(arial, 10);
				Chunk c = new Chunk(" " + "\nUkupno osvojeno ECTS bodova na studiju: " + ukOsvojenoECTSStudij.getFormatted().toString() + " (kroz predmete: " + pECTSBodovaOsvojeno.getFormatted().toString() + ", kroz aktivnosti: " + ukOsvojenoECTSAktivnost.getFormatted().toString() + ")", predmetFont);
				document.add(c);
			} catch (DocumentException e) {
				throw new CustomException("Pogre\u0161ka kod ispisa ukupno osvojenih ECTS bodova.");
			}
		}
		
	}
	catch (SQLException se) {
	      // A database error anywhere in the report is turned into a readable message by the
	      // Informix interpreter, using the default toolkit and connection, and rethrown as
	      // CustomException.
	      ExtendedInformixExceptionInterpreter eiei  = new ExtendedInformixExceptionInterpreter();
	      eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
	      String errorMsg = eiei.interpret(se, DbManager.getDefaultConnection(), null);
  	      throw new CustomException (errorMsg);	
	}
	catch (DocumentException de) {
	 	// iText errors and I/O errors, such as those from the output stream, each become a
	 	// CustomException with the original message appended.
	 	throw new CustomException("Neprevi\u0111ena pogre\u0161ka pri izradi izvje\u0161taja (2):" + de.getMessage());	
	}
		
	catch (IOException ioe) {
		throw new CustomException("Neprevi\u0111ena I/O pogre\u0161ka pri izradi izvje\u0161taja:" + ioe.getMessage());
	}

	// Reached only when nothing above threw. Closing fires onCloseDocument, which writes the page
	// total into the template, and completes the file before it is opened.
	document.close();

    // The finished temporary PDF is handed to OSCall.startBrowser by its absolute path.
    OSCall.startBrowser(pdfTempFileName);    
    }


  /**
   * Vra&#263;a JAVA razred koji predstavlja posebno napravljeni razred za dobivanje headera i footera. Ukoliko ima potrebe za tim, treba
   * napraviti potklasu ({@link com.lowagie.text.pdf.PdfPageEventHelper}) i napraviti razred za zapisivanje headera i footera u dokument. 
   * @return JAVA razred koji predstavlja posebno napravljeni razred za dobivanje headera i footera. Inicijalna implementacija je da se koristi {@link DefaultHeaderFooterEventHelper}.
   * @see com.lowagie.text.pdf.PdfPageEventHelper
   */
  protected PdfPageEventHelper getHeaderFooterEventHelper() {
    // Subclasses can return a different page event. The inner helper initialises its Font fields
    // from arial and arialBold when it is constructed, so this must be called after
    // createAndShowReport has loaded those fonts.
    return new DefaultHeaderFooterEventHelper();
  }


  /**
   * Defaultna inicijalna implementacija headera i footera... 
   */
  private class DefaultHeaderFooterEventHelper extends PdfPageEventHelper {

    /**
     * A 100x20-point placeholder created at open and placed on each page after "Stranica n / ";
     * its text, the page total, is written at close, when the total is known.
     */
    private PdfTemplate tplTotalPages;
    private int hfIndent=50;
    /**
     * Header text size; the institution lines step down by 1.5 times this, which is 15 points.
     */
    private  int hfFontSize=10;
    private  int naslovFontSize=12;
    private  int textFontSize=10;
    /**
     * Gap in points between document.top() and the lowest header line.
     */
    private  int textIntoMargin=10;
    

    private  float lineWidth=(float)0.5;
    private Font hfFont = new Font(arial, hfFontSize); 
    private Font hfFontBold = new Font(arialBold, hfFontSize); 
    private Font naslovFont = new Font(arialBold, naslovFontSize); 
    
    private Font labelFont= new Font(arial, textFontSize);
    private Font textFont = new Font(arialBold, textFontSize);
    
    
    /**
     * iText calls this when the document opens; failures are rethrown wrapped in the unchecked
     * ExceptionConverter, because the event method declares no checked exceptions.
     */
    public void onOpenDocument(PdfWriter writer, Document document) {
      try {
        tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
      }
      catch(Exception e) {
        throw new ExceptionConverter(e);
      }
    }

    /**
     * Ispisuje naslov, podatke o studentu, ustanovu, broj stranice i datum na vrhu stranice.
     */
    public void onStartPage(PdfWriter writer, Document document) {
      // Draws the page header in the top margin. On portrait A4 (842 points high, top margin 130),
      // document.top() is 712. The title baseline is then at 752, the student at 732, the two
      // institution lines at 794 and 779, and the page number and date on the right at 794 and
      // 779.
      try {
    	    	
    	  PdfContentByte cb = writer.getDirectContent();
        cb.saveState();

        float textBase = document.top() + textIntoMargin + 3*textFontSize;        
        String text = tekstNaslova;        
        // Centres the title: on A4 with 20-point margins, left is 20 and right is 575, so a title
        // w points wide starts at 20 + (555 - w) / 2.
        float pos = document.left()+(document.right()-document.left()-arialBold.getWidthPoint(text,naslovFontSize))/2;
        cb.setFontAndSize(arialBold, naslovFontSize);        
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();
        //student
        textBase = document.top() + textIntoMargin + 1*textFontSize;
        text = "Student: ";
        pos = document.left()+0;
        cb.setFontAndSize(arial, textFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();

        // The student's name is read from studOP at every page start; a database error is caught
        // below and rethrown as ExceptionConverter.
        CharField prezStud = new CharField();
        CharField imeStud = new CharField();
        
   	    DbStatement.executeSelectIntoAndRelease("SELECT prezStud, imeStud FROM studOP WHERE JMBAG = " + JMBAG.getQuotedFormatted() , new WrapperField[] {prezStud, imeStud}) ;
  	    // The bold value starts right after the regular "Student: " label.
  	    pos =pos+arial.getWidthPoint(text,textFontSize);
        
        // Shows JMBAG, first name and surname separated by single spaces.
        text = JMBAG.getFormatted()+ " "+ imeStud.getFormatted()+" "+prezStud.getFormatted();
        cb.setFontAndSize(arialBold, textFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();
        
        // ispisivanje ustanove
        textBase = document.top() + textIntoMargin + 6*naslovFontSize;
        
        
        // The upper line is the name of the institution's parent unit from Globals; the lower
        // line, 15 points down, is the institution's own name.
        text = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
        pos = document.left()+0;
        cb.setFontAndSize(arial, hfFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();

        textBase = (float)(textBase - 1.5*hfFontSize);
        text = Globals.temUstanova.nazOrgJed.getString();
        cb.setFontAndSize(arial, hfFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();

        textBase = (float)(textBase - 1.5*hfFontSize);

        // The page number line returns to the upper institution baseline, so both sit at the same
        // height.
        textBase = document.top() + textIntoMargin + 6*naslovFontSize;        
        
        // The text is right aligned against a gap as wide as "0000" at the right edge; the
        // total-page template fills that gap, so totals of up to four digits fit.
        text = "Stranica "+writer.getPageNumber()+" / ";
        cb.setFontAndSize(arial, hfFontSize);
        float pageTextLength=arial.getWidthPoint(text,hfFontSize);
        cb.beginText();
        float adjust = arial.getWidthPoint("0000", hfFontSize);
        cb.setTextMatrix(document.right()-pageTextLength-adjust, textBase);
        cb.showText(text);
        cb.endText();
       
        cb.addTemplate(tplTotalPages, document.right()-adjust, textBase);
       
        // The date line sits 15 points lower and starts at the same x as the page text.
        textBase = (float)(textBase - 1.5*hfFontSize);
        // The current date, formatted dd.MM.yyyy when the page starts.
        Date date= Calendar.getInstance().getTime();
        SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy");
        String dateAndTime = osdf.format(date);
        cb.setFontAndSize(arial, hfFontSize);
        cb.beginText();
        cb.setTextMatrix(document.right()-pageTextLength-adjust  , textBase);
        cb.showText(dateAndTime);
        cb.endText();
        

        // saveState and restoreState bracket the drawing, so the font and text settings do not
        // carry over into the page content.
        cb.restoreState();
        }
        catch(Exception e) {
          throw new ExceptionConverter(e);
        }
    }



    public void onEndPage(PdfWriter writer, Document document) {
      try {
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        float textBase = document.bottom()-hfFontSize - textIntoMargin;
        
          cb.restoreState();
          }
          catch(Exception e) {
            throw new ExceptionConverter(e);
            }
        }

       /**
        * iText calls this at close, when getPageNumber is one past the last page, hence the minus
        * one: a five-page report returns 6 and writes "5".
        */
       public void onCloseDocument(PdfWriter writer, Document document) {
        tplTotalPages.beginText();
        tplTotalPages.setFontAndSize(arial, hfFontSize);
        tplTotalPages.setTextMatrix(0, 0);
        tplTotalPages.showText("" + (writer.getPageNumber() - 1));
        tplTotalPages.endText();
    }
  }

  /**
   * Vra&#263;a posebno napravljeni split character koji dopu&#353;ta i lomljenje kineskih, korejskih i japanskih rije&#269;i.
   * @return posebno napravljeni split character koji dopu&#353;ta i lomljenje kineskih, korejskih i japanskih rije&#269;i.
   */
  protected SplitCharacter getSplitChar() {
    // A new splitter on each call; the report applies it to its header and data chunks.
    return new DefaultSplitChar();
  }

  /**
   * Ispisuje tip i naziv elementa strukture studija te naslov obveznih predmeta.
   * @param sifSmjerUl &#353;ifra elementa strukture studija
   * @throws CustomException ako dohvat podataka ili ispis ne uspije
   */
  protected void printTextBeforeSmjer(short sifSmjerUl) throws CustomException {
    // Looks up the element's name, type name, required ECTS and thesis label for sifVU and the
    // given code and stores them in the shared fields. It then writes "type:  name (code)" and the
    // "Obvezni predmeti" line as one 11-point paragraph.
    Font predmetFont = new Font(arial, 11);
    try {
      String upit = "SELECT nazSmjer, vTipSmjer.nazTipSmjer  , "
        + "CASE WHEN (getAktAkGodina(TODAY) >= zavECTSOdAkGodina OR zavECTSOdAkGodina IS NULL) AND zavUkupnoECTSBod > 0 THEN zavUkupnoECTSBod ELSE NULL END  , "
        + "CASE postojiDiplZavIspit WHEN 'D' THEN 'diplomski rad' WHEN 'Z' THEN 'zavr\u0161ni rad' WHEN 'P' THEN 'doktorski rad' WHEN 'V' THEN 'specijalisti\u010dki rad' ELSE NULL END "
        + "FROM vsmjer, vTipSmjer WHERE vsmjer.sifTipSmjer = vTipSmjer.sifTipSmjer  AND vsmjer.sifVU = "
        + sifVU.getFormatted() + " AND vsmjer.sifSmjer = " + sifSmjerUl;
      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {nazSmjer, nazTipSmjer, pZavUkupnoECTSBod, pPostojiDiplZavIspit});
    }
    catch (SQLException e) {
      // A database failure surfaces as a CustomException with a fixed message, and the SQL details
      // are dropped.
      throw new CustomException("Pogre\u0161ka kod dohvata podataka o elementu strukture studija");
    }
    try {
      // E.g. type "Smjer", name N and code 5 give "Smjer:  N (5)", followed by "Obvezni predmeti"
      // on the next line.
      Paragraph p = new Paragraph(nazTipSmjer.getFormatted() + ":  " + nazSmjer.getFormatted() + " (" + sifSmjerUl + ")\nObvezni predmeti", predmetFont);
      document.add(p);
    }
    catch (DocumentException e) {
      throw new CustomException("Pogre\u0161ka kod ispisa elementa strukture studija");
    }
  }

  /**
   * Ispisuje naslov izbornih predmeta.
   * @throws CustomException ako ispis ne uspije
   */
  protected void printTextBeforeIzbPred() throws CustomException {
    Font predmetFont = new Font(arial, 11);
    try {
      Paragraph p = new Paragraph("Izborni predmeti", predmetFont);
      document.add(p);
    }
    catch (DocumentException e) {
      throw new CustomException("Pogre\u0161ka kod ispisa zaglavlja Izborne grupe");
    }
  }

  /**
   * Ispisuje naslov obveza i aktivnosti studenta.
   * @throws CustomException ako ispis ne uspije
   */
  protected void printTextBeforeObveze() throws CustomException {
    Font predmetFont = new Font(arial, 11);
    try {
      // A paragraph holding a single space adds an empty line before the heading.
      Paragraph p = new Paragraph(" ", predmetFont);
      document.add(p);
      p = new Paragraph("Obveze i aktivnosti studenta", predmetFont);
      document.add(p);
    }
    catch (DocumentException e) {
      throw new CustomException("Pogre\u0161ka kod ispisa zaglavlja Izborne grupe");
    }
  }

  /**
   * Defaultna usporedba
   */
  private class DefaultSplitChar implements SplitCharacter {
    /**
     * Default split character.
     * @see SplitCharacter#isSplitCharacter(int, int, int, char[], PdfChunk[])
     */
    public boolean isSplitCharacter(int start, int current, int end, char[] cc, PdfChunk[] ck) {
      // Decides whether a line may break at a character. The character is taken from cc directly,
      // or, when chunks are given, mapped to its Unicode value through the chunk at index current,
      // clamped to the last chunk.
      char c = 0;
      if (ck == null)
            c = cc[current];
      else
            c = (char) ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);
      // Control characters, space, hyphen, full stop and comma allow a break, e.g. ',' returns
      // true; 'a' (0x61) returns false at the next check.
      if (c <= ' ' || c == '-' || c == '.' || c == ',') return true;
      if (c < 0x2E80) return false;
      // From 0x2E80 up, a break is allowed only inside the four listed ranges; characters between
      // them, such as 0xD7A0 to 0xF8FF, do not allow one.
      return ((c >= 0x2E80 && c < 0xD7A0) || (c >= 0xF900 && c < 0xFB00) || (c >= 0xFE30 && c < 0xFE50) || (c >= 0xFF61 && c < 0xFFA0));
    }
  }

  /**
   * Vra&#263;a naziv organizacijske jedinice zadane &#353;ifrom VU.
   * @return naziv organizacijske jedinice. 
   * @throws SQLException ako bude prekida interakcije sa bazom podataka
   */
  public String getNazRepOrgJed () throws SQLException {
		// Looks up the unit whose sifOrgJed equals sifVU's raw, unquoted value and returns its
		// nazOrgJed string.
		CharField nazRepOrgJed = new CharField();
		IntegerField sifOrgJedIntegerField = new IntegerField();
		
		String upit;
		
		upit = "SELECT nazOrgJed FROM vOrgJed WHERE sifOrgJed = " +
		sifVU.getValue(); 
    
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {nazRepOrgJed});
		return nazRepOrgJed.getString();
	}
  
  /**
   * Vra&#263;a naziv predmeta.
   * @param sifPred &#353;ifra predmeta
   * @return string sa nazivom predmeta. 
   * @throws SQLException ako bude prekida interakcije sa bazom podataka
   */
  public String getNazPred (int sifPred) throws SQLException {
	  
		CharField nazPred = new CharField();
				
		String upit;
		
		// Returns the course name for the given code, using the same single-row select pattern.
		upit = "SELECT nazPred FROM vPred WHERE sifPred = " + sifPred;
		   
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {nazPred});
		return nazPred.getString();
	}
  
  

	/**
	 * Vra&#263;a sivu pozadinu zaglavlja tablice...
	 * @return sivu pozadinu zaglavlja tablice...
	 */
	protected float getHeaderGrayFill()
	{
		// 0.9 on iText's gray scale, where 1 is white, gives a light gray header background.
		return 0.9f;
	}

	/**
	 * Vra&#263;a dodatni razmak izme&#273;u sadr&#382;aja i teksta prije tablice.
	 * @return dodatni razmak izme&#273;u sadr&#382;aja i teksta prije tablice.
	 */
	protected float getSpacingBeforeTable()
	{
		// Spacing before top-level tables; nested tables use half of it, 10 / 2 = 5 points.
		return 10f;
	}

	/**
	 * Vra&#263;a dodatni razmak izme&#273;u sadr&#382;aja i teksta poslije tablice.
	 * @return dodatni razmak izme&#273;u sadr&#382;aja i teksta poslije tablice.
	 */
	protected float getSpacingAfterTable()
	{
		// No extra space after tables, so halving it for nested tables also gives 0.
		return 0f;
	}


	/**
	 * Vra&#263;a lijevu marginu teksta.
	 * @return lijeva margina teksta
	 */
	protected float getLeftMargin()
	{
		return 20f;
	}

	/**
	 * Vra&#263;a desnu marginu teksta.
	 * @return desna margina teksta
	 */
	protected float getRightMargin()
	{
		return 20f;
	}

	/**
	 * Vra&#263;a gornju marginu teksta.
	 * @return gornja margina teksta
	 */
	protected float getTopMargin()
	{
		// 130 points leave room for the header drawn by the page event, whose highest line sits 82
		// points (10 + 6 * 12) above document.top().
		return 130f;
	}

	/**
	 * Vra&#263;a donju marginu teksta.
	 * @return donja margina teksta
	 */
	protected float getBottomMargin()
	{
		return 40f;
	}

	/**
	 * Vra&#263;a stringovski prikaz subjekta PDF dokumenta.
	 * @return stringovski prikaz subjekta PDF dokumenta.
	 */
	protected String getPdfSubject()
	{
		// Empty strings are stored as subject, creator and author; subclasses override these
		// getters to set them.
		return "";
	}

	/**
	 * Vra&#263;a stringovski prikaz kreatora PDF dokumenta.
	 * @return stringovski prikaz kreatora PDF dokumenta.
	 */
	protected String getPdfCreator()
	{
		return "";
	}

	/**
	 * Vra&#263;a stringovski prikaz autora PDF dokumenta.
	 * @return stringovski prikaz autora PDF dokumenta.
	 */
	protected String getPdfAuthor()
	{
		return "";
	}

	/**
	 * Vra&#263;a ukupnu &#353;irinu tablice, uzimaju&#263;i u obzir sve &#353;irine, i padding vrijednosti lijevo i desno (za svaku kolonu)...   
	 * @param columnCount broj kolona u tablici
	 * @param paddingLeft padding lijevo
	 * @param paddingRight padding desno
	 * @param finalColWidths &#353;irine kolona
	 * @return ukupnu &#353;irinu tablice, uzimaju&#263;i u obzir sve &#353;irine, i padding vrijednosti lijevo i desno (za svaku kolonu)...   
	 */
	private float computeTotalTableWidthNeeded(int columnCount, float paddingLeft, float paddingRight, float[] finalColWidths) {
		// Adds, for each column, the left and right padding plus one point, then two points
		// overall, to the sum of the column widths; e.g. 3 columns with 2.25 padding on each side
		// and widths 10, 20 and 30 give 3 * 5.5 + 2 + 60 = 78.5.
		float neededWidth = (columnCount*(paddingLeft+paddingRight+1) + 2);
		for (int j = 0; j < columnCount; j++) {
			neededWidth += finalColWidths[j];
		}
		return neededWidth;
	}

}
