/*
 * Builds an exam-list PDF for one course, exam date and exam-term kind, then opens it with the
 * system's viewer. preview reads the user's print settings into the flag fields and looks up the
 * name of the course's reporting unit. It then runs createAndShowReport in a LongJobThread under a
 * progress dialog. createAndShowReport loads fonts, reads the grade codes and the student rows,
 * and resolves person codes to titled names once each. It then fits the column widths to the page
 * and writes one table, or one per teacher when grouping is on, to a temporary file. The inner
 * DefaultHeaderFooterEventHelper draws each page's header and signature line from fields that
 * createAndShowReport updates while writing, such as strPredNast and ispisNastavnika, so those
 * fields must be set before the page that shows them starts.
 */
package isvu.app.standalone.gui.report.ispit;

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
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The protected getters near the end supply the margins, spacing, header fill, split rule,
 * page-event helper and PDF metadata that createAndShowReport uses, so a subclass can change the
 * layout by overriding them.
 */
public class IspitnaListaPDFReport implements PrintProperties{
	
	/**
	 * Naziv klase za pdf grid report (smije biti null ili prazna)
	 */
	private static String appSpecificPdfGridReportClassName=null;
	
	/**
	 * separator u nazivu putanje
	 */
	private static String FILE_SEPARATOR = System.getProperty("file.separator");
	
	/**
	 * Naziv propertya koji sadrzi naslov report stranice
	 */
	private final String TITLE_TEXT_PROPERTY = "titleText";
	
	/**
	 * Helvetica normalan font sa Identity-H encoding-om.
	 */
	protected BaseFont helvetica;
	
	/**
	 * Helvetica podebljan font sa Identity-H encoding-om.
	 */
	protected BaseFont helveticaBold;
	
	/**
	 * Format papira (A4, A3, etc.)
	 */
	protected Rectangle pageSize = null;
	
	
	/**
	 * Font za tabelu
	 */
	private Font tableFont;	
	
	/**
	 * Font for the header cells of both tables. createAndShowReport builds it from arial.ttf at
	 * headerFontSize, which preview sets to 11.
	 */
	private Font headerFont;
		
	/**
	 * velicina fonta u tabeli
	 */
	private int tableFontSize = 10;
	
	/**
	 * mjera uvlacenja vrijednosti u celije tabele po y osi
	 */
	private float tablePaddingTop   = 4.0f;
	/**
	 * Read from the user's line-spacing setting in preview. tablePaddingTop is then derived as
	 * this value minus 3.
	 */
	private float tablePaddingBottom= 4.0f;
			
	/**
	 * velicina fonta u zaglavlju
	 */
	private int headerFontSize = 10;
	
	/**
	 * da li prvi stupac sadrzi redni broj
	 */
	private boolean needRbr = false;
	/**
	 * Parent form. It supplies the prefixed user-property names and the main frame that owns the
	 * progress dialog.
	 */
	protected ClassicFormFrame frame;
	/**
	 * Created anew on each createAndShowReport call. The page-event callbacks read the margins of
	 * the Document passed to them.
	 */
	protected Document document;
	
	
	/**
	 * paperSize, paperOrientation, tableFontName and printRbr are fixed strings set in preview and
	 * compared with literals in createAndShowReport. Any paperSize other than the A4 label gives
	 * A3, and only the exact landscape label rotates the page.
	 */
	private String paperSize;
	private String paperOrientation;
	
	private String tableFontName;	
	private String printRbr;	
	
	private String initialTitle;	
	
		
	/**
	 * Title that onStartPage draws centred at the top of every page.
	 */
	protected String tekstNaslova;

	/**
	 * sifPred, kratPred, nazPred
	 */
	private IntegerField sifPred;
	private CharField kratPred;
	private CharField nazPred;

	/**
	 * podaci rok
	 */
	private DateField datumRok;
	/**
	 * Together with sifPred and datumRok, it selects the exam rows and is passed to the pass-rate
	 * and delivery-mode procedures.
	 */
	private CharField oznVrstaRok;

	/**
	 * Teacher name that the page header prints when ispisNastavnika is set. While rows are
	 * written, it is set to each group's teacher before that group's page is started, because
	 * onStartPage reads it at that moment.
	 */
	private String strPredNast = "Test";
	/**
	 * Name of the course's reporting unit, fetched in preview and printed as the third line of the
	 * left header block.
	 */
	private String strNazRepOrgJed = "";

	/**
	 * Column and section switches read from user properties in preview. Each is true only when the
	 * stored value is exactly "true".
	 */
	private boolean ispisLokalniMbr;
	private boolean ispisNacinIzvedbe;
	private boolean ispisSmjerIzbGrupa; 
	private boolean ispisRbrIzlaz;
	private boolean ispisBrDanaZP;
	private boolean ispisKolokvij;
	private boolean ispisOcjenaP;
	private boolean ispisOcjenjivac;
	private boolean ispisDatumU;		
	private boolean ispisOcjenaU;		
	private boolean ispisIspitivac;
	private boolean ispisCrta;
	/**
	 * When set, the query adds a teacher code per student and sorts by it. Each teacher's students
	 * then go in a separate table that starts on a new page.
	 */
	private boolean ispisGroupNast;
	/**
	 * When set, the exam date is passed as an extra argument to the teacher-group function in the
	 * query.
	 */
	private boolean ispisAktivanNast;
	/**
	 * Read without the frame's property prefix, unlike the other settings, and placed quoted into
	 * the teacher-group function call.
	 */
	private String  oznVrNast;
	/**
	 * Only changes the sort order when ispisSmjerIzbGrupa is also set, because the sort uses the
	 * smjerovi alias that exists only then.
	 */
	private boolean ispisSmjerSort;
	/**
	 * Starts equal to ispisGroupNast and controls the teacher line in the page header. It is
	 * cleared before the delivery-mode table is built, so pages started after that point have no
	 * teacher line.
	 */
	private boolean ispisNastavnika;
	/**
	 * Raises the bottom margin from 40 to 80 and makes onEndPage draw three signature labels.
	 */
	private boolean ispisPotpis;
	private boolean ispisProsjek;
	private boolean ispisNacinIzvedbeZ;
	/**
	 * Set while rows are written when a student's datIspis is before the exam date. It adds a
	 * footnote that explains the asterisk after such names.
	 */
	private boolean imaIspisanih;

	
	/**
	 * Stores the selection fields by reference. Their values are read later, in preview,
	 * createAndShowReport and the page-event helper, so they must hold the chosen course and term
	 * by then.
	 */
	public IspitnaListaPDFReport(String naslov, IntegerField sifPred, CharField kratPred, CharField nazPred,
			DateField datumRok, CharField oznVrstaRok, ClassicFormFrame parentFrame) {
		
		this.tekstNaslova = naslov;
		this.sifPred = sifPred;
		this.kratPred = kratPred;
		this.nazPred = nazPred;
		this.datumRok = datumRok;
		this.oznVrstaRok = oznVrstaRok;
		
		frame = parentFrame;
		
	}
	
	
	
	
	public void setInitialTitle(String initialTitle){
		this.initialTitle = initialTitle;
	}
		
	private String getInitialTitle(){
		return initialTitle;
	}
	
	/**
	 * Cita korisnicke postavke ispisa i pokrece izradu izvjestaja u pozadinskom poslu.
	 */
	public void preview(
			) throws CustomException {
		
				// Paper, orientation, table font and numbering are fixed here, not read from
				// settings. createAndShowReport compares these exact strings, so with these values
				// the page is landscape A4 with a numbering column.
				paperSize = "A4 (210x297mm)";
				paperOrientation = "Položena (landscape)";
				tableFontName = "";
				printRbr = "true";
				
				headerFontSize = 11;
								
				String valIspis;
				// Font size and spacing come from properties named through frame.getPropertyName.
				// Integer.valueOf throws NumberFormatException if a stored value is not a whole
				// number.
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.velFonta"));
				tableFontSize = Integer.valueOf(valIspis);
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.velProreda"));
				tablePaddingBottom = Integer.valueOf(valIspis);
				// Derived top padding: a spacing setting of 6 gives 6 points below and 3 above the
				// cell text.
				tablePaddingTop = tablePaddingBottom - 3.0f;
				
				
				// Each flag is first reset to false, because the field keeps its value from an
				// earlier preview, and is then set only when the stored string equals "true". A
				// null property value would throw at equals.
				ispisLokalniMbr = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.lokalniMbr"));
				if( valIspis.equals("true")) ispisLokalniMbr= true;
				
				ispisNacinIzvedbe = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.nacinizvedbe"));
				if( valIspis.equals("true")) ispisNacinIzvedbe = true;
				
				ispisSmjerIzbGrupa = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.smjerIzbGrupa"));
				if( valIspis.equals("true")) ispisSmjerIzbGrupa= true;
				
				ispisRbrIzlaz = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.rbrIzlaz"));
				if( valIspis.equals("true")) ispisRbrIzlaz= true;
				
				ispisBrDanaZP = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.brDanaZP"));
				if( valIspis.equals("true")) ispisBrDanaZP= true;

				ispisKolokvij = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.kolokvij"));
				if( valIspis.equals("true")) ispisKolokvij= true;

				ispisOcjenaP = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.ocjenap"));
				if( valIspis.equals("true")) ispisOcjenaP= true;
				
				ispisOcjenjivac = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.ocjenjivac"));
				if( valIspis.equals("true")) ispisOcjenjivac= true;

				ispisDatumU = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.datumu"));
				if( valIspis.equals("true")) ispisDatumU= true;

				ispisOcjenaU = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.ocjenau"));
				if( valIspis.equals("true")) ispisOcjenaU= true;

				ispisIspitivac = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.ispitivac"));
				if( valIspis.equals("true")) ispisIspitivac= true;

				ispisCrta = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.crta"));
				if( valIspis.equals("true")) ispisCrta= true;

				ispisGroupNast = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.groupNast"));
				if( valIspis.equals("true")) ispisGroupNast= true;
				// The teacher line in the page header follows the grouping switch until the
				// delivery-mode section clears it.
				ispisNastavnika = ispisGroupNast;

				ispisAktivanNast = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.aktivanNast"));
				if( valIspis.equals("true")) ispisAktivanNast= true;
				
				oznVrNast = UserPropertyManager.getUserProperty("ispitnaListaDialog.groupNastVrNast");

				ispisSmjerSort = false; 
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.smjerSort"));
				if( valIspis.equals("true")) ispisSmjerSort= true;
				
				ispisPotpis = false;
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.potpis"));
				if( valIspis.equals("true")) ispisPotpis= true;
				
				ispisProsjek = false;
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.prosjek"));
				if( valIspis.equals("true")) ispisProsjek= true;
				
				ispisNacinIzvedbeZ = false;
				valIspis = UserPropertyManager.getUserProperty(frame.getPropertyName("ispitnaListaDialog.nacinIzvedbeZ"));
				if( valIspis.equals("true")) ispisNacinIzvedbeZ= true;
								
				// Reset on each run so that a footnote from an earlier preview is not carried into
				// this one.
				imaIspisanih = false;
				
				// The procedure returns the reporting unit's code and name for the course, and
				// only the name is kept. An SQLException is rethrown as CustomException with the
				// same message.
				CharField nazRepOrgJed = new CharField();
				IntegerField sifRepOrgJed = new IntegerField();
				String upit = "EXECUTE PROCEDURE getNazRepOrgJed (" + sifPred.getValue() + ")";

				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifRepOrgJed, nazRepOrgJed});
				} catch (SQLException e) {
					throw new CustomException(e.getMessage());
				}
				strNazRepOrgJed =  nazRepOrgJed.getFormatted();
				
				
				// The job runs createAndShowReport away from the calling code. A CustomException
				// is handed to the dialog as result -1 with the exception as the result object,
				// and super.run() runs after both outcomes.
				LongJobThread job=new LongJobThread(){
					
					public void run(){
						
						try{
							createAndShowReport();
						}catch(CustomException ce){
							dialog.setResult(-1);
					   		dialog.setResultObject(ce);
					    }
						super.run();
					}
					
				};
							
				// Progress dialog titled for report creation. messageOK is overridden with an
				// empty body.
				LongJobDialog d=new LongJobDialog(frame.getMainFrame(),frame,"Izrada izvještaja",null,0){
					
					public void messageOK(){
						
					}
					
				};
				// The job is attached before startJob so the dialog has a job to run.
				d.setJob(job);
				d.startJob();
	}
	
	
	
	/**
	 * Does the whole report in one pass: fonts and page setup, the temporary file, grade codes,
	 * the student query, the person-name map, column-width fitting, writing the table rows, the
	 * optional footnote, the pass-rate line and the delivery-mode table. It then closes the
	 * document and opens the file. SQL, document and I/O failures in the main block become
	 * CustomException with a numbered message.
	 */
	protected void createAndShowReport() throws CustomException{
				
				/**
				 * inicijalizacija osnovnih postavki
				 */	
				try {			
					// Both base fonts come from the TrueType files in the fopFont folder, with
					// Identity-H encoding and embedding on. Any failure in either load becomes a
					// single CustomException.
					helvetica = BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "arial.ttf", "Identity-H", true);
					helveticaBold = BaseFont.createFont( AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "arialbd.ttf", "Identity-H", true);				                
					
				}catch (Exception e) {
					throw new CustomException("Itext: neuspjela inicijalizacija Helvetica fonta.");
				}
				
				// With the values fixed in preview, this gives A4, and the next check rotates it
				// to landscape.
				if (paperSize.equals("A4 (210x297mm)")){
					pageSize = PageSize.A4;
				}else{
					pageSize = PageSize.A3;
				}
				
				if (paperOrientation.equals("Položena (landscape)"))
					pageSize = pageSize.rotate();
				
				// preview sets tableFontName to an empty string, so the regular base font is used.
				// The Times branch needs times.ttf in the same folder.
				if (tableFontName.equals("Times")){
					
					try {
						tableFont = new Font(BaseFont.createFont(
								AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "times.ttf", "Identity-H", true), tableFontSize);
					}catch (Exception e) {
						throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
					}
				
				}else{
					tableFont = new Font(helvetica, tableFontSize);					
				}
				
				try {
					
					// The header font is a separate regular font loaded from arial.ttf, not the
					// bold one, at headerFontSize.
					headerFont= new Font(BaseFont.createFont(
							AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "arial.ttf", "Identity-H", true), headerFontSize);
				}catch (Exception e) {
					throw new CustomException("Itext: neuspjela inicijalizacija Times_BOLD fonta.");
				}			
				
				// printRbr is "true" as set in preview, so every per-column array below gets an
				// extra slot 0 for the row number.
				needRbr = Boolean.valueOf(printRbr).booleanValue();
				
				// The margins come from the overridable getters. The bottom margin depends on
				// ispisPotpis, so preview must have read that setting first.
				document = new Document(pageSize, getLeftMargin(), getRightMargin(), getTopMargin(), getBottomMargin());
				
				File pdfTempFile=null;
				String pdfTempFileName=null;
				
				try{
					
					// The temporary file is marked for deletion when the JVM exits. Its absolute
					// path is opened in the viewer at the end.
					pdfTempFile = File.createTempFile("preview", ".pdf");
					pdfTempFileName=pdfTempFile.getAbsolutePath();
					
					pdfTempFile.deleteOnExit();
					
				}catch(IOException io){
					throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"+io.getMessage());
				}
				
				try {
					
					// The writer and page-event helper are attached before document.open, so
					// onOpenDocument can create the page-count template and the first page gets a
					// header too.
					PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfTempFile));
					
					/**
					 * postavljanje event handlera za generiranje zaglavlja i podnozja
					 */									
					writer.setPageEvent(getHeaderFooterEventHelper());
										
					// The default getters return empty strings for subject, creator and author.
					document.addSubject(getPdfSubject());
					document.addCreator(getPdfCreator());
		    		document.addAuthor(getPdfAuthor());
		    		// A single header cell is prepared once; its phrase is replaced before each
		    		// addCell for each header column, and the same cell serves every table built
		    		// during grouping.
		    		PdfPCell headerCell = new PdfPCell();
		    		headerCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		    		// Horizontal padding is a quarter of the table font size, so size 10 gives 2.5
		    		// points on each side.
		    		float paddingLeft  = (float) tableFontSize / 4F;
		    		headerCell.setPaddingLeft(paddingLeft);
		    		float paddingRight = (float) tableFontSize / 4F;
		    		headerCell.setPaddingRight(paddingRight);
		    		headerCell.setGrayFill(getHeaderGrayFill());
		    		
		    		
					// dohvatimo sifVU za predmet (potreban za selektiranje ocjena)
					
		    		WrapperField sifVU= new IntegerField();
			    	
			    	// The course's sifVU selects the grade scale below and is also an argument to
			    	// every getOsobaTitula call.
			    	String upitVU = "SELECT sifVU FROM pred WHERE sifPred = " + sifPred.getQuotedFormatted();
			    	DbStatement.executeSelectIntoAndRelease(upitVU, new WrapperField[]{sifVU});

			    	// dohvatim vrstu ocjene za studij vu
			    	ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

		    		// Reads each grade of the kind configured for this sifVU in paramVU: its code,
		    		// its short label, and the code it maps from via ocjenaUOcjena.
		    		String upitOcjena =   "SELECT ocjena.sifOcjena, ocjena.kratOcjena, ocjenaUOcjena.sifOcjenaIz "
		                                + " FROM ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU, ocjenaUOcjena"  
		                                + " WHERE ocjena.oznVrstaOcjena = paramVU.oznvrstaOcjena  "   
                                                + " AND ocjena.sifOcjena = ocjenaUOcjena.sifOcjenaU  "
                                                + " AND paramVU.sifVU = " + sifVU.getQuotedFormatted();		    		
		    		WrapperField oznOcjena  = new SmallintField();
		    		WrapperField kratOcjena = new CharField();
		    		WrapperField oznOcjenaIz = new SmallintField();
		    		DbCursor cursor        = new DbCursor();
		    		cursor.openAndRelease(upitOcjena, new WrapperField[] {oznOcjena, kratOcjena, oznOcjenaIz });
					
					// Copied into tablica as text rows [code, short label, source code], because
					// each fetch overwrites the bound fields and the cursor variable is reused for
					// the student query.
					int countOcjena = cursor.getRowCount();
					String [][] tablica = new String[countOcjena][3];
					
					for(int i=0; i<countOcjena; i++) {
						cursor.fetchAbsolute(i+1);
						tablica[i][0] = oznOcjena.getFormatted();
						tablica[i][1] = kratOcjena.getFormatted();
						tablica[i][2] = oznOcjenaIz.getFormatted();
					}
					
					
						
						IspitWrapper ispitWrapper = new IspitWrapper();
						// The student query's select list must match the fields array below
						// position by position, 17 values in all. When a switch is off, a blank
						// string or a typed NULL keeps each later column in its place.
						String upit = " SELECT ispit.jmbag, TRIM(studOP.prezStud) || ', ' || TRIM(studOP.imeStud) imePrez";
						
						// With grouping on, the teacher code comes from nastStudGrupaZaNastRasp
						// using oznVrNast. The closing quote sits inside the conditional, so the
						// call ends either after oznVrNast or after an added date argument.
						if ( ispisGroupNast )
						  upit += ", nastStudGrupaZaNastRasp (ispit.JMBAG, ispit.sifPred,'" + oznVrNast + ( ispisAktivanNast ? "', " + datumRok.getQuotedFormatted() : "'" ) + ") oznNastavnikP, ' ' nastavnikP";
						else
						  upit += ", ' ' oznNastavnikP, ' ' nastavnikP";
						
						upit += ", studVUOP.mbrStudStari";
						
						if( ispisNacinIzvedbe )
						  upit += ", centriVUINacinIzvedbeUpPred (ispit.JMBAG, ispit.sifVU, getZadnjaAkGodSlusa(ispit.JMBAG,ispit.sifPred,ispit.datumRok),ispit.sifPred, 1)";
						else
		                  upit += ", NULL::CHAR(1000)";

						if( ispisSmjerIzbGrupa )
						  upit += ", smjeroviOdslusZadnjaAkGodSlusa(ispit.sifVU, ispit.JMBAG,ispit.sifPred, ispit.datumRok) smjerovi";   						
						else
						  upit += ", NULL::CHAR(1000)";						
						
						upit += ", ispit.rbrIzlaz";
						
						// Days since the student's latest earlier exam date in this course,
						// computed by subtracting the MAX of the earlier datumRok values. It is
						// NULL when there is no earlier date or when the switch is off.
						if( ispisBrDanaZP )
						  upit += ", ispit.datumRok - (SELECT MAX(zadnjiIspit.datumRok) FROM " + ispitWrapper.getTableSelectName() + " zadnjiIspit " 
						       + " WHERE zadnjiIspit.sifPred = ispit.sifPred AND zadnjiIspit.JMBAG = ispit.JMBAG AND zadnjiIspit.datumRok < ispit.datumRok)";
						else
						  upit += ", NULL::SMALLINT";

								
						StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
						// Grade codes are concatenated with '' so that they arrive as text for
						// vratiKratOcjena to map. oznDjelPismeni and oznDjelUsmeni land in the
						// nastavnikTitula fields and are later replaced by names from
						// getOsobaTitula.
						upit += ", TRIM(getOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok)), getOcjenaOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok) || '', ispit.sifOcjenaPismeni || '', ispit.oznDjelPismeni, ispit.datumIspit, ispit.sifOcjenaUsmeni || '', ispit.oznDjelUsmeni, studVUOP.datIspis";
								
						upit += " FROM " + ispitWrapper.getTableSelectName() + " ispit, studOP, " + studVUOPWrapper.getTableSelectName() 
						     + " studVUOP WHERE ispit.JMBAG = studOP.JMBAG AND studOP.JMBAG = studVUOP.JMBAG AND studVUOP.sifVU = ispit.sifVU"
						     + " AND ispit.sifPred = " + sifPred.getQuotedFormatted()
						     + " AND ispit.datumRok = " + datumRok.getQuotedFormatted()
						     + " AND ispit.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted();
						
						// The teacher code is sorted first so each teacher's students are
						// contiguous, which the page-per-teacher split below depends on.
						if ( (ispisSmjerIzbGrupa) && (ispisSmjerSort) ) 
  						  upit += " ORDER BY oznNastavnikP, smjerovi, studOP.prezStud, studOP.imeStud, JMBAG;";
						else
                          upit += " ORDER BY oznNastavnikP, studOP.prezStud, studOP.imeStud, JMBAG;";
						
						CharField jmbag  = new CharField();
						CharField imeStud = new CharField();			
						CharField oznNastavnikPred  = new CharField();
						CharField nastavnikPred  = new CharField();
						CharField mbrStudStari = new CharField();
						CharField centriVUnacinIzvedbe = new CharField();
						CharField smjeroviIzbGrupa = new CharField();
						SmallintField rbrIzlaz = new SmallintField();
						SmallintField brDanaZP = new SmallintField();
						CharField oslobIspit = new CharField();
						CharField ocjenaOslob = new CharField();
						CharField ocjenaP = new CharField();
						CharField nastavnikTitulaP = new CharField();
						DateField datumIspit = new DateField();
						CharField ocjenaU = new CharField();
						CharField nastavnikTitulaU = new CharField();
						DateField datIspis = new DateField();
						
						
						// Positions in this array are the field indexes used by ispis,
						// columnAlign, columnHeader and minColumnString. The last two arrays have
						// one entry fewer than this one, and index 16 (datIspis) is never printed
						// because ispis keeps it false.
						WrapperField[] fields = {jmbag
											 	, imeStud
												, oznNastavnikPred
												, nastavnikPred
												, mbrStudStari
												, centriVUnacinIzvedbe
												, smjeroviIzbGrupa
												, rbrIzlaz
												, brDanaZP
												, oslobIspit
												, ocjenaOslob
												, ocjenaP
												, nastavnikTitulaP
												, datumIspit
												, ocjenaU
												, nastavnikTitulaU
												, datIspis
												};
						
						CharField osobaTitula = new CharField();
				    	
						// Maps each person code to the titled name from getOsobaTitula. It is
						// filled in a first pass over all rows, so each distinct code triggers one
						// procedure call. For example, twenty rows sharing one examiner cause a
						// single call.
						HashMap map = new HashMap();
				    	
						String upitOsoba = "";
						
						cursor = new DbCursor();
						cursor.openAndRelease(upit, fields);
												
						int rowcount = cursor.getRowCount(); 
						for (int i = 0; i < rowcount; i++)  {
							cursor.fetchAbsolute(i + 1);
																					
						  // One map serves all three person columns. A code already cached from
						  // another column is not looked up again, and only entries first added
						  // from the examiner column are trimmed.
						  if ( ! oznNastavnikPred.isNull() ) {
	          					upitOsoba = "EXECUTE PROCEDURE getOsobaTitula(" + oznNastavnikPred.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)";
	          					if (!map.containsKey(oznNastavnikPred.getFormatted())) {
	          					    DbStatement.executeSelectIntoAndRelease(upitOsoba, new WrapperField[] { osobaTitula });
	          					    map.put(oznNastavnikPred.getFormatted(), osobaTitula.getFormatted());
	          					}
						  } 
						  if ( ! nastavnikTitulaP.isNull() ) {
								upitOsoba = "EXECUTE PROCEDURE getOsobaTitula(" + nastavnikTitulaP.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)";
								if (!map.containsKey(nastavnikTitulaP.getFormatted())) {
								    DbStatement.executeSelectIntoAndRelease(upitOsoba, new WrapperField[] { osobaTitula });
								    map.put(nastavnikTitulaP.getFormatted(), osobaTitula.getFormatted());
					            }
						  }
						  if ( ! nastavnikTitulaU.isNull() ) {
								upitOsoba = "EXECUTE PROCEDURE getOsobaTitula(" + nastavnikTitulaU.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ", 0, 0)";
								if (!map.containsKey(nastavnikTitulaU.getFormatted())) {
								    DbStatement.executeSelectIntoAndRelease(upitOsoba, new WrapperField[] { osobaTitula });
								    map.put(nastavnikTitulaU.getFormatted(), osobaTitula.getFormatted().trim());
					            }
						  }
						  						  
						}  
												
						
						// Refetches row 1 to take the first group's teacher name from the map into
						// strPredNast.
						oznNastavnikPred.setString("");
						cursor.fetchAbsolute(1, fields);
						if ( ! oznNastavnikPred.isNull() ) {
							 nastavnikPred.setValue( map.get( oznNastavnikPred.getFormatted() ) );
					    }
						
						strPredNast = nastavnikPred.getFormatted(); 						
						
						// Opening fires onOpenDocument, which creates the total-page template.
						// onStartPage places that template on each page, and onCloseDocument fills
						// it.
						document.open();

						/**
						 * formiranje PdfPTable objekta
						 */						
						int totalColumnCount = fields.length;	
						
				    	// Short labels used only as the minimum width of a column that is narrowed
				    	// to fit; they are measured in bold at headerFontSize.
				    	String []minColumnString =  {"JMBAG", 
				    	                             "Prezime", 
				    	                             "Oznaka",
				    	                             "Nastavnik",
				    	                             "Lokalni",
				    	                             "Nač.izv.", 
				    	                             "El.str.studija",
				    	                             "Rbr.",
				    	                             "Zadnja prijava",
				    	                             "P/U",	
													 "Ocjena",	
													 "Pismeni",
													 "Ispravljač",
													 "Datum",					    	                             
				    	                             "Konačna ocj.",
				    	                             "Ispitivač" 
						              };				    	                  

				    	String []columnHeader =  {"JMBAG", 
				    	                          "Prezime, ime", 
				    	                          "Oznaka", 
				    	                          "Nastavnik",
				    	                          "Lokalni mbr.",
				    	                          "Centar (nač.izv.)",
				    	                          "El.str.studija (izb.grupa)",
				    	                          "Rbr. izl.",
				    	                          "Dana od zad.prijave",
				    	                          "P/U",
				    	                          "Ocjena osl.",	
												  "Pismeni",
												  "Ispravljač             ",
												  "Datum usm.",
				    	                          "Konačna ocj.",
				    	                          "Ispitivač                        "
						              };				    	                  

				    	
						// Alignment per field index, not per printed column. It is read through
						// the columns array.
						int[] columnAlign = { PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
										      PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
										      PdfPCell.ALIGN_CENTER,
									  		  PdfPCell.ALIGN_CENTER,
											  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_CENTER,
											  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT,
										      PdfPCell.ALIGN_CENTER,
									  		  PdfPCell.ALIGN_LEFT,
											  PdfPCell.ALIGN_LEFT
								};					
						
						// koji se stupci iz fields ispisuju
						boolean[] ispis = { true
						  				  , true
						                  , false
						                  , false
						                  , ispisLokalniMbr
						                  , ispisNacinIzvedbe
						                  , ispisSmjerIzbGrupa
						                  , ispisRbrIzlaz
						                  , ispisBrDanaZP
						                  , ispisKolokvij
						                  , false
						                  , ispisOcjenaP
						                  , ispisOcjenjivac
						                  , ispisDatumU
						                  , ispisOcjenaU
						                  , ispisIspitivac
						                  , false
											};					
						
						// Collects the indexes of the printed fields into columns. For example,
						// with only the always-on JMBAG and name columns plus the final grade,
						// columns is {0, 1, 14}. With numbering on, the table then has 4 columns,
						// and table column j shows field columns[j-1].
						int columnCount = 0;
						for( int i = 0 ; i < totalColumnCount ; i++ )
						  if ( ispis[i] ) columnCount++;
						
						int[] columns = new int[columnCount];
						int xx = 0;
						for( int i = 0 ; i < totalColumnCount ; i++ )
						  if (ispis[i]){
						    columns[xx] = i;
						    xx++;
						  }							

						if (needRbr){
							columnCount++;
						}

						// One cell template per table column is reused for every row by replacing
						// its phrase. Slot 0 is the right-aligned number cell when numbering is
						// on.
						PdfPCell[] pdfCells = new PdfPCell[columnCount];
						if (needRbr){

							pdfCells[0] = new PdfPCell();							
							pdfCells[0].setPaddingBottom(tablePaddingBottom);
							pdfCells[0].setPaddingTop(tablePaddingTop);							
							pdfCells[0].setPaddingLeft(paddingLeft);
							pdfCells[0].setPaddingRight(paddingRight);
							pdfCells[0].setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
							pdfCells[0].setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
							// With lines on, the number cell is grey-filled and keeps its borders.
							// With lines off, it and every data cell lose their borders.
							if( ispisCrta )
							  pdfCells[0].setGrayFill(getHeaderGrayFill());
							else
							  pdfCells[0].setBorder(Rectangle.NO_BORDER);
				    									
						}		

						for (int j = (needRbr ? 1 : 0) ; j < columnCount ; j++){
							
							pdfCells[j] = new PdfPCell();							
							pdfCells[j].setPaddingBottom(tablePaddingBottom);
							pdfCells[j].setPaddingTop(tablePaddingTop);							
							pdfCells[j].setPaddingLeft(paddingLeft);
							pdfCells[j].setPaddingRight(paddingRight);
							pdfCells[j].setHorizontalAlignment(columnAlign[columns[(needRbr ? j-1 : j)]]);
							pdfCells[j].setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
							if( !ispisCrta )
						 		pdfCells[j].setBorder(Rectangle.NO_BORDER);
							
						}	

						// Nominal screen widths: 50 for the number column and 500 for each data
						// column. They only feed the screen-share ratio in the second shrinking
						// step. For example, numbering plus 3 data columns gives a total of 1550,
						// so each data column's share is about 0.32.
						int totalFormWidth = 0;
						int[] colWidthsMonitor = new int[columnCount];
						
						if ( needRbr ){
							
							totalFormWidth = 50;
							colWidthsMonitor[0] = 50;
						}						
						for( int j = (needRbr ? 1 : 0) ; j < columnCount ; j++){
							
							colWidthsMonitor[j] = 500;
							totalFormWidth += colWidthsMonitor[j];
				    	}	
						
						float[] colWidthsHeader = new float[columnCount];			
						float[] colMaxWidthsData = new float[columnCount];			
				    	float[] finalColWidths = new float[columnCount];			

						// Header widths are measured with the regular base font at tableFontSize,
						// even though header cells are set in headerFont.
						if( needRbr )
							colWidthsHeader[0] =  helvetica.getWidthPoint("Rbr.", tableFontSize );
						
						for( int j = (needRbr ? 1 : 0) ; j < columnCount ; j++){
							String txt = columnHeader[columns[(needRbr ? j-1 : j)]];
							colWidthsHeader[j] =  helvetica.getWidthPoint(txt, tableFontSize );
				    	}	
						
						for( int j = 0; j < columnCount; j++ )
							colMaxWidthsData[j] = 0F;
						if( needRbr ){							
							// The number column is sized by the largest number plus its dot. For
							// example, 120 rows measures "120.".
							String txt = Integer.toString(cursor.getRowCount()) + ".";							
							colMaxWidthsData[0] =  helvetica.getWidthPoint(txt, tableFontSize );
						}
						
						// First pass over the rows to find the widest value per column. Before
						// measuring, it substitutes names for person codes and appends the grade
						// to the exempted-part text, as the writing pass does.
						for (int i = 0; i < cursor.getRowCount(); i++) {
							
							cursor.fetchAbsolute(i+1);
							
							if ( ! oznNastavnikPred.isNull() ) {
		          					nastavnikPred.setValue(map.get(oznNastavnikPred.getFormatted()));
							}
							
							if ( ! nastavnikTitulaP.isNull() ) {
	          					nastavnikTitulaP.setValue(map.get(nastavnikTitulaP.getFormatted()));
						  	}							
							if ( ! nastavnikTitulaU.isNull() ) {
	          					nastavnikTitulaU.setValue(map.get(nastavnikTitulaU.getFormatted()));
						  	}							
							
							// Appends the exempted-part grade in brackets. For example, a value
							// "X" with grade "5" becomes "X (5)".
							if ( !oslobIspit.isNull() && !oslobIspit.getFormatted().equals("")) {
		          					oslobIspit.setString(oslobIspit.getFormatted() + " (" + ocjenaOslob.getFormatted() + ")");
						  	}
							
							for(int j = (needRbr ? 1 : 0) ; j < columnCount ; j++){
								
								String txt = fields[columns[(needRbr ? j-1 : j)]].getFormatted();
								// Data widths are measured in the regular base font at
								// tableFontSize.
								float  w = helvetica.getWidthPoint(txt, tableFontSize);
								if( colMaxWidthsData[j] < w )
								  colMaxWidthsData[j] = w;
			
							}							
								
						}
						
						// prilagodba sirina stupaca raspolozivoj sirini stranice
						float availableWidth = document.right() - document.left();
						// Each column starts at the wider of its header text and its widest data
						// text.
						for(int j = 0; j < columnCount; j++)
						  finalColWidths[j] = Math.max(colWidthsHeader[j], colMaxWidthsData[j]);
						// Compared against the space between the left and right margins. The three
						// shrinking steps below run only while the table is still too wide.
						float needTotalWidth = computeTotalTableWidthNeeded(columnCount, paddingLeft, paddingRight, finalColWidths);
						// First step: a column whose header is wider than its data is narrowed
						// toward the data width, and the original widths are kept to tell which
						// columns changed.
						if ( needTotalWidth > availableWidth){
						  
							float[] saveFinalColWidths = new float[columnCount];
							for(int j = 0; j < columnCount; j++) saveFinalColWidths[j] = finalColWidths[j];
							
							for(int j = 0; j < columnCount; j++)
						  	  finalColWidths[j] = Math.max(colWidthsHeader[j], colMaxWidthsData[j]);
							
							
							float minReqColTextWidth = helvetica.getWidthPoint("MMM",tableFontSize);
							for(int j = (needRbr ? 1 : 0); j < columnCount; j++){
							  // The floor for a narrowed column is the width of its short label in
							  // bold at headerFontSize.
							  minReqColTextWidth = helveticaBold.getWidthPoint(minColumnString[columns[(needRbr ? j-1 : j)]], headerFontSize);   
							  
							  if( colWidthsHeader[j] > colMaxWidthsData[j] ){
							  
								// If the data is at least 80% of the header width, the header
								// width stays. Otherwise the header width is divided by the
								// header/data ratio, capped at 4. For example, header 80 and data
								// 30 give a ratio of 2.67 and a width of 30, raised to the floor
								// if the floor is larger. Data of 10 gives a capped ratio of 4 and
								// a width of 20. A column with no data gets an infinite ratio,
								// which is capped to 4.
								if( colWidthsHeader[j] * 0.80F < colMaxWidthsData[j] )
							      finalColWidths[j] = colWidthsHeader[j];
								else{
								  float omjer = colWidthsHeader[j] / colMaxWidthsData[j];
								  omjer = Math.min(4.0F, omjer);
								  finalColWidths[j] = Math.max(minReqColTextWidth, colWidthsHeader[j] / omjer);
								}
								
							  }
							}
							
							needTotalWidth = computeTotalTableWidthNeeded(columnCount, paddingLeft, paddingRight, finalColWidths);
							// If narrowing overshoots, the spare width goes back to the narrowed
							// columns in proportion to their new widths. For example, 40 spare
							// points over narrowed columns of 30 and 10 add 30 and 10. The total
							// then equals the available width exactly.
							if ( needTotalWidth < availableWidth){
								
								float zaVratiti = availableWidth - needTotalWidth;
								
								float ukupnaSirinaSkracenihKolona = 0;
								
								for(int j = 0; j < columnCount; j++){
									if( finalColWidths[j] < saveFinalColWidths[j] )
										ukupnaSirinaSkracenihKolona += finalColWidths[j];
								}
								
								for(int j = 0; j < columnCount; j++){
									if( finalColWidths[j] < saveFinalColWidths[j] ){
										float udioPovrata = finalColWidths[j] / ukupnaSirinaSkracenihKolona;
									  	finalColWidths[j] += udioPovrata * zaVratiti;
									}
								}
								
								needTotalWidth = availableWidth;
								
							}
						}
						
						// Second step: a data column whose share of the paper width exceeds 1.25
						// times its share of the nominal screen widths is set to its widest data
						// times screen share divided by paper share. For example, screen share
						// 0.2, paper share 0.4 and data 100 give 50.
						if ( needTotalWidth > availableWidth){
						
							float[] saveFinalColWidths = new float[columnCount];
							for(int j = 0; j < columnCount; j++) saveFinalColWidths[j] = finalColWidths[j];
							
							for(int j = (needRbr ? 1: 0); j < columnCount; j++){	
							  
								float udioKoloneNaEkranu = (float) colWidthsMonitor[j] / (float) totalFormWidth;
								
								float udioKoloneNaPapiru = finalColWidths[j] / needTotalWidth;
								if( 0.8 * udioKoloneNaPapiru > udioKoloneNaEkranu)
							      finalColWidths[j] = colMaxWidthsData[j] * udioKoloneNaEkranu / udioKoloneNaPapiru;
								
								
							}					
						
							needTotalWidth = computeTotalTableWidthNeeded(columnCount, paddingLeft, paddingRight, finalColWidths);
							// The same return of spare width as after the first step, based on the
							// widths saved before this step.
							if ( needTotalWidth < availableWidth){
								
								float zaVratiti = availableWidth - needTotalWidth;
								
								float ukupnaSirinaSkracenihKolona = 0;
								
								for(int j = 0; j < columnCount; j++){
									if( finalColWidths[j] < saveFinalColWidths[j] )
										ukupnaSirinaSkracenihKolona += finalColWidths[j];
								}
								
								for(int j = 0; j < columnCount; j++){
									if( finalColWidths[j] < saveFinalColWidths[j] ){
										float udioPovrata = finalColWidths[j] / ukupnaSirinaSkracenihKolona;
									  	finalColWidths[j] += udioPovrata * zaVratiti;
									}
								}
								
								needTotalWidth = availableWidth;
								
							}
						}
						
						// Last step: the remaining excess is taken from every data column wider
						// than two M characters at headerFontSize, in proportion to its width. For
						// example, an excess of 30 over such columns of 200 and 100 removes 20 and
						// 10.
						if ( needTotalWidth > availableWidth){
						  				  
							float minReqColTextWidth = helvetica.getWidthPoint("MM",headerFontSize);
							
							float visak = needTotalWidth-availableWidth;

							float ukupnaDuljinaSmanjivihKolona = 0;
							for(int j = (needRbr ? 1 : 0); j < columnCount; j++){
								if( finalColWidths[j] > minReqColTextWidth )
									ukupnaDuljinaSmanjivihKolona += finalColWidths[j];
							}
							for(int j = (needRbr ? 1 : 0); j < columnCount; j++){
							
								float udioKolone = finalColWidths[j] / ukupnaDuljinaSmanjivihKolona;
								if( finalColWidths[j] > minReqColTextWidth )
								  finalColWidths[j] -= visak * udioKolone;
							}
							
							needTotalWidth = computeTotalTableWidthNeeded(columnCount, paddingLeft, paddingRight, finalColWidths);
						}
							
						
										
						/**
						 * Formiranje konačne širine stupaca u tablici. 
						 */
						float tableWidthPercentage = 100; // PdfPTable.setWidthPercentage() metoda postavit ce širinu tablice za dati % (uzima 100% slobodnog prostora na stranici)
						// Relative widths: each column's text width plus both paddings plus one
						// point, divided by the total. PdfPTable uses them as proportions, and
						// setWidthPercentage(100) stretches the table between the margins.
						float[] pdfWidths;
						pdfWidths = new float[columnCount];
						for(int j = 0; j < columnCount; j++)
							pdfWidths[j] =  (finalColWidths[j] + paddingLeft + paddingRight + 1) / needTotalWidth ;
									
						// strPredNast is reset so the first grouped row sets it. prviRedak marks
						// that row, and rbr is the running number within the current table.
						strPredNast = "Test";
						boolean prviRedak = true;
						int rbr = 1;
					
						PdfPTable table = new PdfPTable(pdfWidths);
						table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
						table.setSpacingBefore(getSpacingBeforeTable());
						table.setSpacingAfter(getSpacingAfterTable());
						table.setWidthPercentage(tableWidthPercentage);
						
						// The first row is the header, and the table repeats it on each page it
						// spans.
						table.setHeaderRows(1);
						if( needRbr ){
 						  Paragraph hpara = new Paragraph("Rbr.", headerFont);
			    		  headerCell.setPhrase(hpara);
						  table.addCell(headerCell);
						}
						
						SplitCharacter splitter = getSplitChar();
						
						for(int j = (needRbr ? 1 : 0) ; j < columnCount; j++){								
							Chunk ch = new Chunk(columnHeader[columns[(needRbr ? j-1 : j)]], headerFont);
							ch.setSplitCharacter(splitter);	
							headerCell.setPhrase(new Paragraph(ch));
				    		table.addCell(headerCell);
				    	}

					
						/**
						 * Punjenje osvježenog PdfPTable objekta novim podacima iz cursora.
						 */
						for (int i = 0; i < cursor.getRowCount(); i++) { // putujemo red po red kroz cursor i vadimo podatke iz cursora te smještamo u tabelu
							
							cursor.fetchAbsolute(i + 1); // 0th row stoji u kursoru sa 1 -> kursor pocinje od 1							
														
						  // Each fetch overwrites the bound fields, so person codes are replaced
						  // by cached names again for every row in this pass.
						  if ( ! oznNastavnikPred.isNull() ) {
	          					nastavnikPred.setValue(map.get(oznNastavnikPred.getFormatted()));
						  }
						  if ( ! nastavnikTitulaP.isNull() ) {
	          					nastavnikTitulaP.setValue(map.get(nastavnikTitulaP.getFormatted()));
						  }							
						  if ( ! nastavnikTitulaU.isNull() ) {
	          					nastavnikTitulaU.setValue(map.get(nastavnikTitulaU.getFormatted()));
						  }							
						  
						  // A student whose datIspis is before the exam date gets an asterisk
						  // after the name, and the footnote is switched on.
						  if ( ! datIspis.isNull() ) {
							if( datumRok.getDate().after(datIspis.getDate())){
							  imaIspisanih = true;
							  imeStud.setValue(imeStud.getString() + "*"); 
							}
						  }							
							
						  
						  // On a teacher change, the finished table is added, strPredNast takes
						  // the new name, and only then is a new page started, so that page's
						  // header shows the new teacher. The new table gets its own header row,
						  // and numbering restarts at 1.
						  if (ispisGroupNast){
							  
							// promjena nastavnika: nova tablica na novoj stranici
							if (!prviRedak) 
							  if (!nastavnikPred.getFormatted().equals(strPredNast)){
								rbr = 1;
								document.add(table);
								
								
								strPredNast = nastavnikPred.getFormatted();
								document.newPage();

								table = new PdfPTable(pdfWidths);
								table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
								table.setSpacingBefore(getSpacingBeforeTable());
								table.setSpacingAfter(getSpacingAfterTable());
								table.setWidthPercentage(tableWidthPercentage);
								table.setHeaderRows(1);

								if( needRbr ){

									Paragraph hpara = new Paragraph("Rbr.", headerFont);
									headerCell.setPhrase(hpara);
									table.addCell(headerCell);

								}
								splitter = getSplitChar();
				    			
								for(int j = (needRbr ? 1 : 0) ; j < columnCount; j++){								
									
									Chunk ch = new Chunk(columnHeader[columns[(needRbr ? j-1 : j)]], headerFont);
									ch.setSplitCharacter(splitter);	
									headerCell.setPhrase(new Paragraph(ch));
						    		table.addCell(headerCell);
						    	}

							  }
								
								
							if (prviRedak ){
								strPredNast = nastavnikPred.getFormatted();
								prviRedak = false;
							}
						  }

						  if( needRbr ){
						    
								Chunk ch = new Chunk(Integer.toString(rbr) + ".", tableFont);
								ch.setSplitCharacter(splitter);								
							    Paragraph pt  = new Paragraph(ch);						
								pdfCells[0].setPhrase(pt);
								table.addCell(pdfCells[0]);
						    
						  }
						  
						  // Grade codes are replaced by short labels. ocjenaOslob is converted
						  // before oslobIspit appends it, so the bracket shows the label, and an
						  // unmatched code shows "-1".
						  if ( !ocjenaOslob.isNull()) {
		          					ocjenaOslob.setString(vratiKratOcjena(tablica, ocjenaOslob.getFormatted()));
						  }
						  if ( ! ocjenaP.isNull()) {
		          					ocjenaP.setString(vratiKratOcjena(tablica, ocjenaP.getFormatted()));
						  }							
						  if ( !ocjenaU.isNull()) {
		          					ocjenaU.setString(vratiKratOcjena(tablica, ocjenaU.getFormatted()));
						  }							
					      if ( !oslobIspit.isNull() && !oslobIspit.getFormatted().equals("")) {
	          					oslobIspit.setString(oslobIspit.getFormatted() + " (" + ocjenaOslob.getFormatted() + ")");
	          					
						  }
							  
							
						  for(int j = (needRbr ? 1 : 0) ; j < columnCount; j++){

								// Each printed field's formatted text is set in the table font
								// with the custom splitter, so long values wrap at spaces,
								// hyphens, dots and commas.
								Chunk ch = new Chunk(fields[columns[(needRbr ? j-1 : j)]].getFormatted(), tableFont);
								ch.setSplitCharacter(splitter);	
								Paragraph pt  = new Paragraph(ch);						
								pdfCells[j].setPhrase(pt);
								table.addCell(pdfCells[j]);
				    	  }							  
															    
						  rbr++;
						}
						
						// Adds the last table, or the only one without grouping. With no rows, it
						// holds only the header.
						document.add(table);
						
						if( imaIspisanih ){
						  
							String text = "\n* ispisan prije datuma roka";
							Font prosjekFont = new Font(helvetica, 11);
							Paragraph p = new Paragraph(text, prosjekFont);
							p.setAlignment(Paragraph.ALIGN_LEFT);
							document.add(p);
							
						}
						
						
						// getProsjekProlaznost fills prolaznost and then prosjek, in the order of
						// the field array, and both are printed on one line under the table.
						if( ispisProsjek ){
							
							DecimalField prosjek = new DecimalField();
							SmallintField prolaznost = new SmallintField();
							
							prosjek.setFormat("#0.000");
							prolaznost.setFormat("##0");

							upit = "EXECUTE PROCEDURE getProsjekProlaznost(" + sifPred.getQuotedFormatted() + ", "
							     + datumRok.getQuotedFormatted() + ", " + oznVrstaRok.getQuotedFormatted() + ")";
							
							DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] { prolaznost, prosjek });
							String text = "\nProlaznost: " + prolaznost.getFormatted() + "%   Prosječna ocjena: " + prosjek.getFormatted();
							Font prosjekFont = new Font(helvetica, 11);
							Paragraph p = new Paragraph(text, prosjekFont);
							p.setAlignment(Paragraph.ALIGN_LEFT);
							document.add(p);
							
						}
						
						// Delivery-mode counts are shown only when there are rows. ispisNastavnika
						// is cleared first, so a page started for this table prints no teacher
						// line.
						if ((rowcount > 0) && (ispisNacinIzvedbeZ)){
							  
							  CharField centriVUiNacinIzvS = new CharField();
							  SmallintField broj = new SmallintField();
							  
							  broj.setFormat("###0");

							  upit = "EXECUTE PROCEDURE getStatIspitNacIzv(" + sifPred.getQuotedFormatted() + ", "
							       + datumRok.getQuotedFormatted() + ", " + oznVrstaRok.getQuotedFormatted()
							       + ", 1)";
							  DbCursor cursorNI = new DbCursor();
							  WrapperField[] fieldsNI = {centriVUiNacinIzvS, broj};
							  cursorNI.openAndRelease(upit,fieldsNI);

							  ispisNastavnika = false;

							  // Two columns in a 20:9 ratio over 35% of the text width, kept
							  // together on one page. The two header rows are the spanning title
							  // and the column headings.
							  float tableWidthPercentageNI = 35;
							  float[] pdfWidthsNI = new float[2];
							  pdfWidthsNI[0] = 20.0F;
							  pdfWidthsNI[1] = 9.0F;
							  PdfPTable tableNI = new PdfPTable(pdfWidthsNI);
							  tableNI.setKeepTogether(true);
							  tableNI.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
							  tableNI.setSpacingBefore(getSpacingBeforeTable());
							  tableNI.setSpacingAfter(0F);
							  tableNI.setWidthPercentage(tableWidthPercentageNI);
							  tableNI.setHeaderRows(2);
							  tableNI.setComplete(true);
							  
							  PdfPCell naslovCell = new PdfPCell();
							  Font naslovFont = new Font(helveticaBold, 11);
							  Chunk chNaslov = new Chunk("Broj studenata po centru VU i načinu izvedbe studija", naslovFont);
							  chNaslov.setSplitCharacter(splitter);
							  naslovCell.setHorizontalAlignment(Element.ALIGN_LEFT);
							  naslovCell.setPhrase(new Paragraph(chNaslov));

							  // The title spans both columns with no border and no left padding,
							  // so it lines up with the table edge.
							  naslovCell.setColspan(2);
							  naslovCell.setBorder(Rectangle.NO_BORDER);
							  naslovCell.setPaddingBottom(8f);
							  naslovCell.setPaddingLeft(0.0f);
							  
							  
	  						  tableNI.addCell(naslovCell);
							  
							  String[] columnHeaderNI = { "Centar VU (Način izvedbe studija)", "Broj studenata" };
							  int[] columnAlignNI = { Element.ALIGN_LEFT, Element.ALIGN_CENTER };
							  PdfPCell[] pdfCellsNI = new PdfPCell[2];

							  for (int j = 0; j < 2; j++) {
							    pdfCellsNI[j] = new PdfPCell();
							    pdfCellsNI[j].setPaddingBottom(tablePaddingBottom);
							    pdfCellsNI[j].setPaddingTop(tablePaddingTop);
							    pdfCellsNI[j].setPaddingLeft(paddingLeft);
							    pdfCellsNI[j].setPaddingRight(paddingRight);
							    pdfCellsNI[j].setHorizontalAlignment(columnAlignNI[j]);
							    pdfCellsNI[j].setVerticalAlignment(Element.ALIGN_MIDDLE);
							  }

							  PdfPCell headerCellNI = new PdfPCell();
							  headerCellNI.setHorizontalAlignment(Element.ALIGN_LEFT);
							  headerCellNI.setPaddingLeft(paddingLeft);
							  headerCellNI.setPaddingRight(paddingRight);
							  headerCellNI.setGrayFill(getHeaderGrayFill());

							  for (int j = 0; j < 2; j++) {

							    Chunk chNI = new Chunk(columnHeaderNI[j], headerFont);
							    chNI.setSplitCharacter(splitter);
							    // The shared header cell switches to centred for the count column
							    // and stays that way after the loop.
							    if (j == 1)
							      headerCellNI.setHorizontalAlignment(Element.ALIGN_CENTER);
							    headerCellNI.setPhrase(new Paragraph(chNI));
							    tableNI.addCell(headerCellNI);
							    
							    
							  }

							  
							  
							for (int i = 0; i < cursorNI.getRowCount(); i++) {
							  cursorNI.fetchAbsolute(i + 1);
						  
							  String nacIzvStatTxt = centriVUiNacinIzvS.getString() + ":" + broj.getFormatted();
							  Paragraph nacIzvStatP = new Paragraph(nacIzvStatTxt, tableFont);
							  nacIzvStatP.setAlignment(Element.ALIGN_LEFT);
								  							
							  // Each statistics row fills the two prepared cells with the
							  // delivery-mode label and the student count.
							  for(int j = 0; j < 2; j++){
								
									Chunk chNI = new Chunk(fieldsNI[j].getFormatted(), tableFont);
									chNI.setSplitCharacter(splitter);	
									Paragraph ptNI  = new Paragraph(chNI);						
									pdfCellsNI[j].setPhrase(ptNI);
									tableNI.addCell(pdfCellsNI[j]);
								}							  

							}
							
							document.add(tableNI);
						  
						}						

						
						
				} catch(SQLException se){
					
					// The bracketed number tells an SQL failure (1) from a document failure (2).
					throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (1):" + se.getMessage());
				} catch(DocumentException de){
					
					throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (2):" + de.getMessage());
				} catch(IOException ioe){
					throw new CustomException("Nepreviđena I/O pogreška pri izradi izvještaja:" + ioe.getMessage());
				}
				
				// Closing fires onCloseDocument, which writes the page total into the template.
				// The finished file is then opened through OSCall.
				document.close();
				OSCall.startBrowser(pdfTempFileName);

		}

	
	/**
	 * Default page-event helper; it must be created after the fonts load, because its field
	 * initialisers read them.
	 */
	protected PdfPageEventHelper getHeaderFooterEventHelper(){
		
		return new DefaultHeaderFooterEventHelper();
		
	}
	
	protected SplitCharacter getSplitChar(){
		
		return new DefaultSplitChar();
		
	}
	
	/**
	 * Grey level for header cells, and for the number cells when lines are on.
	 */
	protected float getHeaderGrayFill(){
		
		return 0.90F;
		
	}
	
	protected float getSpacingBeforeTable(){
		
		return 10.0F;
		
	}

	protected float getSpacingAfterTable(){
		
		return 10.0F;
		
	}
	
	protected float getLeftMargin(){
		
		return 20.0F;
		
	}

	protected float getRightMargin(){
		
		return 20.0F;
		
	}
	
	/**
	 * The header block is drawn above document.top(), so this margin must hold it: its highest
	 * line sits 94 points above the text area.
	 */
	protected float getTopMargin(){
		
		return 130.0F;
		
	}

	/**
	 * The larger bottom margin leaves room for the signature labels that onEndPage draws below
	 * document.bottom().
	 */
	protected float getBottomMargin(){
		
		if ( ispisPotpis )
			return 80.0F;
		else
		    return 40.0F;
		
	}

	protected String getPdfSubject(){
		
		return "";
		
	}

	protected String getPdfCreator(){
		
		return "";
		
	}

	protected String getPdfAuthor(){
		
		return "";
		
	}

	
	/**
	 * Width needed: for each column, both paddings plus one point, then plus 2 overall, plus the
	 * text widths. For example, 4 columns with padding 2.5 give 4*6+2 = 26 points plus the texts.
	 */
	private float computeTotalTableWidthNeeded(int columnCount, float paddingLeft, float paddingRight, float[] finalColWidths){
	  
		float neededWidth = columnCount * (paddingLeft + paddingRight + 1) + 2;
		for (int j = 0; j < columnCount; j++)
		  neededWidth += finalColWidths[j];
		
		return neededWidth;		
	}

	
	/**
	 * Its field initialisers read the outer fonts and selection fields when the helper is
	 * constructed, so the date and course text are fixed for the whole document.
	 */
	private class DefaultHeaderFooterEventHelper extends PdfPageEventHelper{
		
        /** The template with the total number of pages. */
        private PdfTemplate tplTotalPages;
        
        /** horizontalna uvlaka potpisa od ruba stranice */
        private int hfIndent = 50;
        
        /** Velicina fonta u zaglavlju */
        private int hfFontSize = 11;
        
        /** Velicina fonta naslova u zaglavlju */
        private int naslovFontSize = 14;

        /** Velicina fonta ostalih podataka u zaglavlju */
        private int textFontSize = 12;

        /** Koliko je područje za zaglavlje udaljeno od margine stranice */
        private int textIntoMargin = 10;

        /** Širina linije */
        private float lineWidth = 0.5f;
        
        /** fontovi zaglavlja */
        private Font hfFont     = new Font(helvetica,hfFontSize);
        private Font hfFontBold = new Font(helveticaBold,hfFontSize);

        private Font naslovFont     = new Font(helveticaBold,naslovFontSize);
        private Font labelFont     	= new Font(helvetica,textFontSize);
        private Font textFont    	= new Font(helveticaBold,textFontSize);

        /**
         * Shadows the outer datumRok with its formatted text.
         */
        private String datumRok = IspitnaListaPDFReport.this.datumRok.getFormatted();
        /**
         * Course label in the form "(code; short name) full name". The "; short name" part is left
         * out when kratPred is null.
         */
        private String predmet = "(" + IspitnaListaPDFReport.this.sifPred.getFormatted().trim() 
        		               + (IspitnaListaPDFReport.this.kratPred.isNull() ? "" : "; " + IspitnaListaPDFReport.this.kratPred.getFormatted().trim()) 
        		               + ") " + IspitnaListaPDFReport.this.nazPred.getFormatted().trim();
        
		public void onOpenDocument(PdfWriter writer, Document document) {
			
			try {
				
				// A 100 by 20 template that each page header places now; its text is written only
				// at close.
				tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
				
			}catch(Exception e) {
				
				throw new ExceptionConverter(e);
			}
			
		}
		
		
		public void onStartPage(PdfWriter writer, Document document) {
			
			try{
				
				PdfContentByte cb = writer.getDirectContent();
				
				cb.saveState();
				
				float textBase = document.top() + textIntoMargin + 3 * textFontSize;
								
				String text = tekstNaslova;
				// Centres the title between the margins using its bold width.
				float pos = document.left() + ( document.right() - document.left() - helveticaBold.getWidthPoint(text, naslovFontSize) ) / 2;
				
				cb.setFontAndSize(helveticaBold, naslovFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
                cb.showText(text);
				cb.endText();
				
				// ostali dijelovi hard kodiranog lijevog dijela naslova
				
				textBase = document.top() + textIntoMargin + 1.5F * textFontSize;				
				text = "Datum roka: ";
				pos = document.left();
				
				cb.setFontAndSize(helvetica, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
                cb.showText(text);
				cb.endText();
				
                pos += helvetica.getWidthPoint(text, textFontSize);
				text = datumRok;
				
				cb.setFontAndSize(helveticaBold, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
                cb.endText();
                
				text = "Predmet: ";
				// The course label starts after the date label and the date plus three spaces,
				// measured in bold. The teacher label below uses the same x, so the two lines
				// align.
				pos = document.left() + helvetica.getWidthPoint("Datum roka: ",textFontSize) + helveticaBold.getWidthPoint(datumRok + "   ",textFontSize);
				
				cb.setFontAndSize(helvetica, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
                cb.showText(text);
				cb.endText();
				
                pos += helvetica.getWidthPoint(text, textFontSize);
				text = predmet;
				
				cb.setFontAndSize(helveticaBold, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
                cb.endText();
                
                if (ispisNastavnika ){
                	
                	textBase = document.top() + textIntoMargin;
                	
                	text = "Predmetni nastavnik: ";
                	pos = document.left() + helvetica.getWidthPoint("Datum roka: ", textFontSize) + helveticaBold.getWidthPoint(datumRok + "   ", textFontSize);
                	
                	cb.setFontAndSize(helvetica, textFontSize);
                	cb.beginText();
                	cb.setTextMatrix(pos, textBase);
                	cb.showText(text);
                	cb.endText();
                	
                	pos += helvetica.getWidthPoint(text, textFontSize);
                	text = strPredNast;
                	
                	cb.setFontAndSize(helveticaBold, textFontSize);
                	cb.beginText();
                	cb.setTextMatrix(pos, textBase);
                	cb.showText(text);
                	cb.endText();                        	
                
                }                	
                
				
				textBase = document.top() + textIntoMargin + 6 * naslovFontSize;
				// Two organisation names from Globals and the reporting unit name stack down from
				// the top-left.
				text = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
				pos = document.left();
				
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				textBase -= 1.5 * hfFontSize;
				text = Globals.temUstanova.nazOrgJed.getString();
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				textBase -= 1.5 * hfFontSize;
				text = strNazRepOrgJed;
				
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				textBase = document.top() + textIntoMargin + 6*naslovFontSize;
				// The page text is right-aligned, leaving a gap as wide as "0000" for the
				// total-pages template, which is placed in that gap.
				text = "Stranica " + writer.getPageNumber() + " / ";
				
				cb.setFontAndSize(helvetica, hfFontSize);
				float pageTextLength = helvetica.getWidthPoint(text, hfFontSize);
				cb.beginText();
				float adjust =helvetica.getWidthPoint("0000", hfFontSize);
				cb.setTextMatrix(document.right()-pageTextLength-adjust, textBase);
				cb.showText(text);
				cb.endText();
				cb.addTemplate(tplTotalPages, document.right()-adjust, textBase);
								
				// The current date in dd.MM.yyyy, left-aligned with the page text on the line
				// below it.
				textBase -= 1.5 * hfFontSize;
				Date date = Calendar.getInstance().getTime();
				SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy");
				float dateTextLength = helvetica.getWidthPoint("dd.MM.yyyy", hfFontSize);
				String dateAndTime =  osdf.format(date);
				
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(document.right()-pageTextLength-adjust, textBase);
				cb.showText(dateAndTime);
				cb.endText();
				
				cb.restoreState();
				
			} catch(Exception e){
				
				throw new ExceptionConverter(e);
			}

			
		}

		public void onEndPage(PdfWriter writer, Document document) {
			
			try{

			  PdfContentByte cb = writer.getDirectContent();
			  cb.saveState();
			  // The signature labels sit 21 points below the bottom of the text area.
			  float textBase = document.bottom() - hfFontSize - textIntoMargin;
			
			  if( ispisPotpis ){
				  
					String text1 = "Ispravio";
					String text2 = "Provjerio";
					String text3 = "Predmetni nastavnik";
					// The first label is indented from the page edge, the second is centred
					// between the margins, and the third ends hfIndent before the right margin.
					float pos1 = hfIndent;
					float pos2 = document.left() + (document.right() - document.left() - helvetica.getWidthPoint(text2, hfFontSize)) / 2;
					float pos3 = document.right() - helvetica.getWidthPoint(text3, hfFontSize) - hfIndent;
					cb.beginText();
					cb.setFontAndSize(helvetica, hfFontSize);
					cb.setTextMatrix(pos1, textBase);
					cb.showText(text1);
					cb.setTextMatrix(pos2, textBase);
					cb.showText(text2);
					cb.setTextMatrix(pos3, textBase);
					cb.showText(text3);
					cb.endText();
				      	
			  }
			  cb.restoreState();
			  					

			  
			} catch(Exception e) {
				
			  throw new ExceptionConverter(e);
			}
			
		}
		
		
        /**
         * At close, the writer's page number is one past the last page, so subtracting 1 gives the
         * total. For example, three pages write 3.
         */
        public void onCloseDocument(PdfWriter writer, Document document) {
        	
            tplTotalPages.beginText();
            tplTotalPages.setFontAndSize(helvetica, hfFontSize);
            tplTotalPages.setTextMatrix(0, 0);
            tplTotalPages.showText(""+ (writer.getPageNumber() - 1));
            tplTotalPages.endText();
            
        }		
		
	}
	
	
	/**
	 * Allows a line break at characters up to space, at hyphen, dot and comma, and at characters
	 * in the four listed ranges. Any other character below 0x2e80 never breaks.
	 */
	private class DefaultSplitChar implements SplitCharacter{
		
	    public boolean isSplitCharacter(int start, int current, int
	    end, char[] cc, PdfChunk[] ck) {
	    	
	      char c;
	      // With chunk data, the character is mapped through the chunk's getUnicodeEquivalent,
	      // using the last chunk when current is past the end of the chunk array.
	      if (ck == null)
	        c = cc[current];
	      else
	        c = (char)ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);
	        if (c <= ' ' || c == '-' || c == '.' || c == ',') 
	          return true;
	        if (c < 0x2e80)	      	
	          return false;
	        return ((c >= 0x2e80 && c < 0xd7a0)
	                ||  (c >= 0xf900 && c < 0xfb00)
	                ||  (c >= 0xfe30 && c < 0xfe50)
	                ||  (c >= 0xff61 && c < 0xffa0));
	      }
	    }
		
	/**
	 * Finds the short label first by the source-code column and then by the grade-code column,
	 * trimming both sides, and returns "-1" when neither matches. For example, with a row [5, A,
	 * 10], input "10" gives "A" in the first loop, and input "5" gives "A" in the second unless
	 * some row's source code is 5.
	 */
	private String vratiKratOcjena(String [][] tablica, String oznOcjena) {
		String kratica = "-1";
		
		for(int i = 0; i < tablica.length; i++ ) {
			if( oznOcjena.trim().equals(tablica[i][2].trim()) ) {
				kratica = tablica[i][1];
				return kratica;
			}
		}
		
		for(int i = 0; i < tablica.length; i++ ) {
			if( oznOcjena.trim().equals(tablica[i][0].trim()) ) {
				kratica = tablica[i][1];
				return kratica;
			}
		}
		
		return kratica;
	}

}
