/*
 * Builds a PDF report from the grid table of a form window and opens it in the browser.
 * previewPdfGridReport first shows PreviewDialog, whose ok() saves the chosen paper, orientation,
 * font and row-number settings as user properties and copies them into this object's fields. A
 * LongJobThread then runs createAndShowReport. That method measures every header and cell text,
 * fits the column widths to the page in up to five passes, writes the table to a temporary file
 * and passes its path to OSCall.startBrowser. DefaultFooterEventHelper draws a footer with a page
 * x / total line, and DefaultSplitChar decides where cell text may wrap. Subclasses adjust the
 * output through the protected getters and printPageHeader, and getAppSpecificPdfGridReport
 * creates the class registered by setAppSpecificPdfGridReportClassName.
 */
package hr.fer.zpm.app.standalone.gui.report;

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

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * createAndShowReport reads settings strings that only PreviewDialog.ok() fills in, so calling it
 * before the dialog has been confirmed leaves them null.
 */
public class PdfGridReport implements PrintProperties {


	/**
	 * Static, so one class name serves every report in the JVM, and the last call to
	 * setAppSpecificPdfGridReportClassName wins.
	 */
	private static String appSpecificPdfGridReportClassName = null;
	
	/**
	 * Suffix of the user property that holds the title text; it goes through getPropName like the
	 * print.* keys, so each form keeps its own title.
	 */
	private final String TITLE_TEXT_PROPERTY = "titleText";
	
	/**
	 * Created in createAndShowReport with the Cp1250 encoding; the footer helper and all width
	 * measuring read them, so both must be set before getFooterEventHelper is called.
	 */
	protected BaseFont helvetica;
	protected BaseFont helveticaBold;
	
	protected Rectangle pageSize = null;
	private Font tableFont;
	/**
	 * Default until createAndShowReport parses the chosen size from fontSize; it also scales every
	 * cell padding.
	 */
	private int tableFontSize = 8;
	/**
	 * True when a leading row-number column is printed; PDF column j then maps to grid column j-1
	 * throughout createAndShowReport.
	 */
	private boolean needRbr = false;


	//-----------------------------------------------------------------------------------------------------------------------------------
	// referentni objekti aktivne forme, aktivnog grid-a i dokumenta
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected ClassicFormFrame frame;
	/**
	 * Grid taken from the frame's default form in previewPdfGridReport; its column model supplies
	 * header texts and screen widths, and its values supply the cell texts.
	 */
	protected JTable jtable;
	protected Document document;

	//-----------------------------------------------------------------------------------------------------------------------------------
	// parametri konfiguracije
	//-----------------------------------------------------------------------------------------------------------------------------------
	private String paperSize;
	/**
	 * The exact labels of the dialog's radio buttons are stored here and compared literally in
	 * createAndShowReport, so a label change must be made in both places.
	 */
	private String paperOrientation;
	/**
	 * Holds one of the combo items 4 to 16 as text; Integer.parseInt turns it into tableFontSize.
	 */
	private String fontSize;
	private String tableFontName;
	/**
	 * "true" or "false", as written by savePrintGridProperties.
	 */
	private String printRbr;

	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// inicijalizacijski naslov izvjestaja
	//-----------------------------------------------------------------------------------------------------------------------------------
	private String initialTitle;
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// tekst naslova zadan u dijalogu postavki
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected String tekstNaslova;
	
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// staticka metoda za definiranje specificne pdf klase
	//-----------------------------------------------------------------------------------------------------------------------------------
	public static void setAppSpecificPdfGridReportClassName(String className) {
		// A fully qualified class name is expected, because getAppSpecificPdfGridReport passes it
		// to Class.forName.
		appSpecificPdfGridReportClassName = className;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// fabricka metoda za kreiranje objekta koji predstavlja default izvjestaj za zadanu aplikaciju, iz predefiniranog naziva klase
	//-----------------------------------------------------------------------------------------------------------------------------------
	public static PdfGridReport getAppSpecificPdfGridReport() throws CustomException {
		// With no class name registered no report can be built, so the caller gets a
		// CustomException instead of a null.
		if ( appSpecificPdfGridReportClassName==null ) {
			throw new CustomException("Nije definiran tip izvještaja specifičan za ovu aplikaciju.");
		}
		Class reportClass = null;
		try {
			// Loads the class by its fully qualified name; an unknown name becomes a
			// CustomException.
			reportClass = Class.forName(appSpecificPdfGridReportClassName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new CustomException("Ne postoji tip izvještaja koji je definiran za ovu aplikaciju.");
		}
		PdfGridReport pdfGridReport = null;
		try {
			// newInstance needs an accessible no-argument constructor; a class that is not a
			// PdfGridReport fails the cast with a ClassCastException, which none of the catch
			// blocks below convert.
			pdfGridReport = (PdfGridReport) (reportClass.newInstance());
		}
		catch(IllegalAccessException iae) {
			throw new CustomException("Ne postoji tip izvještaja koji je definiran za ovu aplikaciju.");
		}
		catch(InstantiationException ie) {
			throw new CustomException("Neispravna definicija klase za tip izvještaja.");
		}
		return pdfGridReport;
	}

	//-----------------------------------------------------------------------------------------------------------------------------------
	// ulazna metoda koja na temelju aktivne forme (+ user properties - za konfiguraciju papira itd.) radi PDF i prikazuje ga u browseru
	//-----------------------------------------------------------------------------------------------------------------------------------
	public void previewPdfGridReport(final ClassicFormFrame frame) throws CustomException {
		// Stored before the dialog is built, because PreviewDialog reads frame for the default
		// title and createAndShowReport reads jtable.
		this.frame = frame;
		// Assumes the default form is a GridForm; any other form fails this cast.
		jtable = ((GridForm) frame.getDefaultForm()).getTablePanel();

		//
		// izbor opcija za tisak
		//
		PreviewDialog pd = new PreviewDialog(frame);
		// Centres the dialog over the calling frame.
		pd.setLocation( GUIApplicationContext.getCenteredOnParent(pd, frame) );
		pd.setVisible(true);
		// Only ok() clears the canceled flag and copies the settings, so returning here keeps the
		// report from running with unset settings.
		if ( pd.isCanceled() ) {
			return;
		}
		
		// 
		// izrada izvjestaja u dijalogu odvojenom dretvi
		//
		LongJobThread job = new LongJobThread() {
			// super.run() is reached only when the report was built; a CustomException instead
			// sets the dialog result to -1 and passes the exception as the result object.
			public void run() {
				try {
					PdfGridReport.this.createAndShowReport();
					super.run();
				} catch (CustomException ce) {
					dialog.setResult( -1 );
					dialog.setResultObject( ce );
				}
			}
		};
		
		// The long-job dialog runs job; messageOK is left empty because the report opens itself in
		// the browser.
		final LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Izrada izvještaja", null, 0 ) {
			public void messageOK() {
				// ovdje netreba nista raditi
			}
		};
		d.setJob(job);
		d.startJob();
	}
	
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// postavljanje poc. naslova izvjestaja, iz klasa potomaka - preko metode setInitialTitle()
	//-----------------------------------------------------------------------------------------------------------------------------------
	public void setInitialTitle(String initialTitle) {
		this.initialTitle = initialTitle;
	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// dohvat poc. naslova izvjestaja (moze biti null)
	//-----------------------------------------------------------------------------------------------------------------------------------
	private String getInitialTitle() {
		// Returns null when no subclass set a title; loadGridPrintProperties then falls back to
		// the frame title.
		return initialTitle;
	}

	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// osnovna metoda - izrada i otvaranje pdf-a
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected void createAndShowReport() throws CustomException {

		// Both base fonts are non-embedded Helvetica variants using the Cp1250 code page, so
		// Central European letters map to single-byte codes; any iText failure here becomes one
		// CustomException.
		try {
			helvetica = BaseFont.createFont("Helvetica", "Cp1250", false);
			helveticaBold = BaseFont.createFont("Helvetica-Bold", "Cp1250", false);
		}
		catch(Exception e) {
			throw new CustomException("Itext: neuspjela inicijalizacija Helvetica fonta.");
		}		
		// Anything other than the exact A4 label, including the A3 label, selects A3.
		if ( paperSize.equals("A4 (210x297mm)") ) {
			pageSize = PageSize.A4;
		} else {
			pageSize = PageSize.A3;
		}
		if ( paperOrientation.equals("Položena (landscape)") ) {
			// rotate swaps width and height, so A4 at 595x842 points becomes 842x595.
			pageSize = pageSize.rotate();
		}
		// The value comes from the combo box, so it lies between 4 and 16.
		tableFontSize = Integer.parseInt( fontSize );
		
		// Only the table cells use the chosen font; the page header, the footer and all width
		// measuring use helvetica.
		if ( tableFontName.equals("Times") ) {
			try {
				tableFont = new Font( BaseFont.createFont("Times-Roman", "Cp1250", false), tableFontSize);
			}
			catch(Exception e) {
				throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
			}
		} else {
			tableFont = new Font(helvetica, tableFontSize);
		}
		// new Boolean is true only for "true", ignoring case, so any other value means no row
		// numbers.
		needRbr = (new Boolean(printRbr)).booleanValue();

		// Margins come from the overridable getters; document.right() - document.left() later
		// gives the usable width, for example 595 - 50 - 40 = 505 points for portrait A4.
		document = new Document(pageSize, getLeftMargin(), getRightMargin(), getTopMargin(), getBottomMargin());
		File pdfTempFile = null;
		String pdfTempFileName = null;

		try {
			
			//
			// privremena datoteka u Temp direktoriju
			//
			try {
				// deleteOnExit removes the file when the JVM ends, so it stays in place while the
				// browser shows it.
				pdfTempFile = File.createTempFile("preview", ".pdf");
				pdfTempFileName = pdfTempFile.getAbsolutePath();
				pdfTempFile.deleteOnExit();
			} catch (IOException io) {
				throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
			}
			// Opening the stream can throw FileNotFoundException, which the outer IOException
			// catch turns into a CustomException.
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream( pdfTempFile ));
			// extend PdfPageEventHelper to customise
			writer.setPageEvent( getFooterEventHelper() );
			document.addSubject( getPdfSubject() );
			document.addCreator( getPdfCreator() );
			document.addAuthor( getPdfAuthor() );
			// The page header and the table can only be added once the document is open.
			document.open();
			
			//
			// ispis zaglavlja stranice, klase potomci ga mogu prilagoditi
			//
			printPageHeader();

			//-------------------------------------------------------------------------------------------------------------------
			// header cell
			//-------------------------------------------------------------------------------------------------------------------
			PdfPCell headerCell = new PdfPCell();
			// headerCell is one prototype reused for every header entry, and only its phrase
			// changes before each addCell. Padding scales with font size: size 8 gives 2.67 points
			// below the text and 3.2 points on each side.
			headerCell.setHorizontalAlignment(Element.ALIGN_LEFT); 
			headerCell.setPaddingBottom(	(float) (tableFontSize / 3.0) );
			float paddingLeft = tableFontSize / 2.5F;
			headerCell.setPaddingLeft  ( paddingLeft );
			float paddingRight = tableFontSize / 2.5F;
			headerCell.setPaddingRight ( paddingRight );
			headerCell.setGrayFill( getHeaderGrayFill() );

			//-------------------------------------------------------------------------------------------------------------------
			// pdf cell-ovi
			//-------------------------------------------------------------------------------------------------------------------
			jtable.getModel();
			// One extra PDF column is reserved in front when row numbers are printed.
			int tableColumnsNumber = jtable.getColumnCount();
			if ( needRbr ) {
				tableColumnsNumber++;
			}
			// One prototype cell per PDF column, configured once and then refilled for each data
			// row.
			PdfPCell[] pdfCells = new PdfPCell[tableColumnsNumber];
			
			// redni broj redka
			if ( needRbr ) {
				pdfCells[0] = new PdfPCell();
				pdfCells[0].setPaddingBottom(	(float) (tableFontSize / 3.0) );
				pdfCells[0].setPaddingLeft  ( paddingLeft );
				pdfCells[0].setPaddingRight ( paddingRight );
				pdfCells[0].setHorizontalAlignment( Element.ALIGN_RIGHT );
				// Row-number cells share the header's grey fill and are right aligned.
				pdfCells[0].setGrayFill( getHeaderGrayFill() );
			}			
		
			// podaci u ostalim kolonama
			for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
				pdfCells[j] = new PdfPCell();
				pdfCells[j].setPaddingBottom(	(float) (tableFontSize / 3.0) );
				pdfCells[j].setPaddingLeft  ( paddingLeft );
				pdfCells[j].setPaddingRight ( paddingRight );
				// Alignment is copied from the renderer of row 0 of each grid column, so every row
				// of a column is printed alike. Renderers that are not a DefaultTableCellRenderer,
				// and alignments other than LEFT, RIGHT and CENTER, fall back to left.
				if ( jtable.getCellRenderer(0, needRbr?j-1:j) instanceof DefaultTableCellRenderer ) {
					DefaultTableCellRenderer dcr = (DefaultTableCellRenderer) (jtable.getCellRenderer(0, needRbr?j-1:j));
					if ( dcr.getHorizontalAlignment()==SwingConstants.LEFT ) {
						pdfCells[j].setHorizontalAlignment( Element.ALIGN_LEFT );
					}
					else if ( dcr.getHorizontalAlignment()==SwingConstants.RIGHT ) {
						pdfCells[j].setHorizontalAlignment( Element.ALIGN_RIGHT );
					}
					else if ( dcr.getHorizontalAlignment()==SwingConstants.CENTER ) {
						pdfCells[j].setHorizontalAlignment( Element.ALIGN_CENTER );
					}
					else {
						pdfCells[j].setHorizontalAlignment( Element.ALIGN_LEFT );
					}
				}
				else {
					pdfCells[j].setHorizontalAlignment( Element.ALIGN_LEFT );
				}
			}

			
			//-------------------------------------------------------------------------------------------------------------------
			// monitorske sirine kolona
			//-------------------------------------------------------------------------------------------------------------------
			TableColumnModel tcm = jtable.getColumnModel();
			int[] colWidthsMonitor = new int[tableColumnsNumber]; // monitorske duljine kolona: na ekranu prikazane pri inicijalizaciji tabruna
			int totalFormWidth=0;												  // ukupna monitorska duljina tabrune, uklj.i redni broj (posebna "kolona")
			
			if ( needRbr ) {
				// The row-number column has no column on screen, so it is counted as 50 pixels
				// wide.
				totalFormWidth += 50;
				colWidthsMonitor[0] = 50; // uz "guessanu" sirinu od 50 ....
			}
			for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
				// Screen widths in pixels; only their proportions are used, in step 3.
				colWidthsMonitor[j] = tcm.getColumn(needRbr?j-1:j).getWidth();
				totalFormWidth += colWidthsMonitor[j];
			}

			//-------------------------------------------------------------------------------------------------------------------
			// Head width, ...
			//-------------------------------------------------------------------------------------------------------------------
			float[] colWidthsHeader = new float[tableColumnsNumber];  // u tockama
			float[] colMaxWidthsData = new float[tableColumnsNumber]; // u tockama
			float[] finalColWidths = new float[tableColumnsNumber];   // u tockama
			
			if ( needRbr ) {
				// The row-number header is printed blank but is measured as one digit wide.
				colWidthsHeader[0] = this.helvetica.getWidthPoint("0", tableFontSize);
			}
			for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
				String txt = tcm.getColumn(needRbr?j-1:j).getHeaderValue().toString();
				// Header widths are measured in points with helvetica at the table font size.
				colWidthsHeader[j] = this.helvetica.getWidthPoint(txt, tableFontSize);
			}
			for (int j = 0; j < tableColumnsNumber; j++) {
				colMaxWidthsData[j] = 0.0F;
			}
			if ( needRbr ) {
				// The widest row number is the last one: 250 rows give "250.".
				String txt = Integer.toString(jtable.getRowCount()) + ".";
				colMaxWidthsData[0] = this.helvetica.getWidthPoint(txt, tableFontSize);
			}


			//-------------------------------------------------------------------------------------------------------------------
			// max. duljine - data
			//-------------------------------------------------------------------------------------------------------------------
			for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
				// For each column, finds the widest cell text over all rows; an empty grid leaves
				// 0.
				for (int i = 0; i < jtable.getRowCount(); i++) {
					String txt = jtable.getValueAt(i, needRbr?j-1:j).toString(); 
					// An HTML value keeps only the text between the <html> tag and the first <sup>
					// tag, so the superscript part is neither measured nor printed; the same rule
					// is applied to headers and data rows further down.
					if ( txt.startsWith("<html>") ) {
						txt = txt.replace("<html>", "");
						txt = txt.substring(0, txt.indexOf("<sup>") );
					}
					float w = this.helvetica.getWidthPoint(txt, tableFontSize);
					if ( colMaxWidthsData[j] < w ) {
						colMaxWidthsData[j] = w;
					}
				}
			}
			//-------------------------------------------------------------------------------------------------------------------
			// "definitivne" sirine
			//-------------------------------------------------------------------------------------------------------------------
			float availableWidth = document.right() - document.left(); // availableWidth
			
			//
			// final and beautified col-widths
			//
			for (int j = 0; j < tableColumnsNumber; j++) {
				// Starts from whichever is wider, the header or the widest value.
				finalColWidths[j] = Math.max( colWidthsHeader[j], colMaxWidthsData[j] ); 
			}
			for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
				// A header more than twice as wide as its data may wrap onto about two lines: a
				// header of 60 over data of 20 gives 30.
				if ( colWidthsHeader[j] > 2*colMaxWidthsData[j] ) {
					finalColWidths[j] = colWidthsHeader[j] / 2;
				}
			}
			// Adds padding and border for each column to these text widths; see
			// computeTotalTableWidthNeeded.
			float needTotalWidth = computeTotalTableWidthNeeded(tableColumnsNumber, paddingLeft, paddingRight, finalColWidths);
			
			// The passes below run only while the table is too wide. Steps 1 and 2 trade header
			// width, step 3 follows screen proportions, and step 5 squeezes left-aligned columns.
			if ( needTotalWidth > availableWidth ) {

				// sirine zapamtiti, u slucaju da ih kasnije moramo povrati
				float[] saveFinalColWidths = new float[tableColumnsNumber];
				for (int j = 0; j < tableColumnsNumber; j++) {
					saveFinalColWidths[j] = finalColWidths[j];
				}

				// 1. skracivanje kolona kojima je naslov siri od podataka
				for (int j = 0; j < tableColumnsNumber; j++) {
					// Step 1 starts again from the unhalved widths, so it replaces the halving
					// rule above rather than adding to it.
					finalColWidths[j] = Math.max( colWidthsHeader[j], colMaxWidthsData[j] ); // opet ,kao prije, inicijalne sirine
				}				
				// No column shortened in step 1 drops below the width of one M.
				float minReqColTextWidth = this.helvetica.getWidthPoint("M", tableFontSize); // minimum za kolone

				for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
					if ( colWidthsHeader[j] > colMaxWidthsData[j] ) {
						// A header at most 25 percent wider than its data keeps its full width.
						if ( colWidthsHeader[j] * 0.80F < colMaxWidthsData[j] ) {
							// ne dira se
							finalColWidths[j] = colWidthsHeader[j];
						}
						else {
							// header znatno siri od max podatka
							float omjer = colWidthsHeader[j] / colMaxWidthsData[j]; // koliko je puta header siri od max podatka
							// The header is divided by how many times it exceeds the data, capped
							// at 4. A header of 100 gives 30 over data of 30 and 25 over data of
							// 10; data of 0 gives an infinite ratio, which the cap also turns into
							// 25.
							omjer = Math.min(4.0F, omjer);  // ali nikako ne vise od 4 puta
							finalColWidths[j] = Math.max( minReqColTextWidth, colWidthsHeader[j] / omjer);
						}
					}
				}
				needTotalWidth = computeTotalTableWidthNeeded(tableColumnsNumber, paddingLeft, paddingRight, finalColWidths);
				// Once the table fits, the leftover width is handed back instead of leaving the
				// table narrower than the page.
				if ( needTotalWidth < availableWidth ) {

					// 2. povrat viska sirine skracenim kolonama
					float zaVratiti =  availableWidth - needTotalWidth;
					float ukupnaSirinaSkracenihKolona = 0.0F;
					for (int j = 0; j < tableColumnsNumber; j++) {
						if ( finalColWidths[j]<saveFinalColWidths[j] ) {
							ukupnaSirinaSkracenihKolona += finalColWidths[j];
						}
					}					
					for (int j = 0; j < tableColumnsNumber; j++) {
						if ( finalColWidths[j]<saveFinalColWidths[j] ) {
							// Leftover width goes to the shortened columns in proportion to their
							// current width: 40 spare points over columns of 30 and 10 give them
							// 30 and 10 more.
							float udioPovrata = finalColWidths[j] / ukupnaSirinaSkracenihKolona;
							finalColWidths[j] +=  udioPovrata * zaVratiti;
						}
					}
					// The sum now equals the usable width, so the later steps are skipped.
					needTotalWidth = availableWidth;
				}
			}

			// Step 3 runs only when step 1 still leaves the table too wide.
			if ( needTotalWidth > availableWidth ) {
				//-------------------------------------------------------------------------------------------------------------------
				// sirine zapamtiti, u slucaju da ih kasnije moramo povrati
				//-------------------------------------------------------------------------------------------------------------------
				float[] saveFinalColWidths = new float[tableColumnsNumber];
				for (int j = 0; j < tableColumnsNumber; j++) {
					saveFinalColWidths[j] = finalColWidths[j];
				}
				// 3. suzavanje kolona prema omjeru sirina na ekranu
				for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
					// Compares a column's share of the total screen width with its share of the
					// current paper width.
					float udioKoloneNaEkranu = colWidthsMonitor[j] / (float) totalFormWidth;
					float udioKoloneNaPapiru = finalColWidths[j] / needTotalWidth; // needTotalWidth - trenutna ukupna sirina
					// A column whose paper share is more than 1.25 times its screen share is cut
					// to its widest value scaled by screen share over paper share; shares of 0.1
					// and 0.2 give half the widest value.
					if ( 0.80 * udioKoloneNaPapiru > udioKoloneNaEkranu ) {
						finalColWidths[j] = colMaxWidthsData[j] * udioKoloneNaEkranu / udioKoloneNaPapiru;
					}
				}
				needTotalWidth = computeTotalTableWidthNeeded(tableColumnsNumber, paddingLeft, paddingRight, finalColWidths);
				if ( needTotalWidth < availableWidth ) {
					// 4. povrat viska sirine skracenim kolonama
					float zaVratiti =  availableWidth - needTotalWidth;
					float ukupnaSirinaSkracenihKolona = 0.0F;
					for (int j = 0; j < tableColumnsNumber; j++) {
						if ( finalColWidths[j]<saveFinalColWidths[j] ) {
							ukupnaSirinaSkracenihKolona += finalColWidths[j];
						}
					}					
					for (int j = 0; j < tableColumnsNumber; j++) {
						if ( finalColWidths[j]<saveFinalColWidths[j] ) {
							float udioPovrata = finalColWidths[j] / ukupnaSirinaSkracenihKolona;
							finalColWidths[j] +=  udioPovrata * zaVratiti;
						}
					}
					needTotalWidth = availableWidth;
				}
			}
			
			// 5. ako tablica i dalje ne stane, smanjuju se lijevo poravnate kolone
			if ( needTotalWidth > availableWidth ) {
				// Only left-aligned columns wider than MM are shrunk, since their text can wrap.
				// The excess is taken in proportion to width: 40 points over columns of 120 and 80
				// removes 24 and 16.
				float minReqColTextWidth = this.helvetica.getWidthPoint("MM", tableFontSize); // not less than MM !!
				float visak = needTotalWidth - availableWidth;
				
				// ukupna duljina smanjivih kolona
				float ukupnaDuljinaSmanjivihKolona = 0.0F;
				for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
					// Only columns whose renderer is a DefaultTableCellRenderer are considered,
					// checked with instanceof as in the alignment setup near the top of the
					// method.
					DefaultTableCellRenderer dcr = (jtable.getCellRenderer(0, needRbr?j-1:j) instanceof DefaultTableCellRenderer) ? (DefaultTableCellRenderer) (jtable.getCellRenderer(0, needRbr?j-1:j)) : null;
					if ( dcr != null && dcr.getHorizontalAlignment()==SwingConstants.LEFT ) {
						if ( finalColWidths[j]>minReqColTextWidth ) {
							ukupnaDuljinaSmanjivihKolona +=  finalColWidths[j];
						}
					}
				}
				for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
					float udioKolone = finalColWidths[j] / ukupnaDuljinaSmanjivihKolona;
					DefaultTableCellRenderer dcr = (jtable.getCellRenderer(0, needRbr?j-1:j) instanceof DefaultTableCellRenderer) ? (DefaultTableCellRenderer) (jtable.getCellRenderer(0, needRbr?j-1:j)) : null;
					if ( dcr != null && dcr.getHorizontalAlignment()==SwingConstants.LEFT ) {
						if ( finalColWidths[j]>minReqColTextWidth ) {
							finalColWidths[j] = finalColWidths[j] - visak * udioKolone;
						}
					}
				}
				// The total is recomputed but may still exceed the page.
				needTotalWidth = computeTotalTableWidthNeeded(tableColumnsNumber, paddingLeft, paddingRight, finalColWidths);
			}
			
			
			//-------------------------------------------------------------------------------------------------------------------
			// definitivna sirina tabrune kao udio od availableWidth 
			//-------------------------------------------------------------------------------------------------------------------
			float tableWidthPercentage;
			// A table that fits is sized as its share of the usable width: 400 of 505 points gives
			// 79.2 percent. A table that is still too wide is set to 100 percent, and iText
			// spreads its relative widths over the page.
			if ( needTotalWidth <= availableWidth ) {
				tableWidthPercentage = ( needTotalWidth / availableWidth ) * 100F;
			}
			else { // tablica je i dalje preširoka
				tableWidthPercentage = 100F;
			}
			float[] pdfWidths = new float[tableColumnsNumber];
			for (int j = 0; j < tableColumnsNumber; j++) {
				// Each entry is the column's full width (text, padding and 1 point) divided by the
				// total; PdfPTable treats them as relative widths, so only their ratios matter.
				pdfWidths[j] = ( finalColWidths[j] + paddingLeft + paddingRight + 1F) / needTotalWidth;
			}
			
			
			
			//-------------------------------------------------------------------------------------------------------------------
			// punjenje tabrune
			//-------------------------------------------------------------------------------------------------------------------			
			PdfPTable table = new PdfPTable(pdfWidths);
			table.setHorizontalAlignment( Element.ALIGN_LEFT );
			table.setSpacingBefore( getSpacingBeforeTable() );
			table.setSpacingAfter( getSpacingAfterTable() );
			table.setWidthPercentage( tableWidthPercentage );
			table.setHeaderRows(1); // header se ponavlja na svakoj stranici
			
			
			//
			// header row
			//
			if ( needRbr ) {
				// The row-number header cell holds only a space.
				Paragraph hpara = new Paragraph(" ", tableFont);
				headerCell.setPhrase(hpara);
				table.addCell(headerCell);
			}
			// One splitter instance serves every chunk, so header and cell text wrap at the same
			// characters.
			SplitCharacter splitter = getSplitChar();
			for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
				String txt = tcm.getColumn(needRbr?j-1:j).getHeaderValue().toString();
				if ( txt.startsWith("<html>") ) {
					txt = txt.replace("<html>", "");
					txt = txt.substring(0, txt.indexOf("<sup>") );
				}
				Chunk ch = new Chunk(txt, tableFont);
				ch.setSplitCharacter(splitter);
				headerCell.setPhrase( new Paragraph(ch) );
				table.addCell(headerCell);
			}

			//
			// data rows
			//
			for (int i = 0; i < jtable.getRowCount(); i++) {
				if ( needRbr ) {
					// Row numbers start at 1 and end with a dot, matching the text measured for
					// their column width.
					Chunk ch = new Chunk(Integer.toString(i+1) + ".", tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[0].setPhrase( new Paragraph(ch) );
					table.addCell( pdfCells[0] );
				}
				for (int j = (needRbr?1:0); j < tableColumnsNumber; j++) {
					String txt = jtable.getValueAt(i, needRbr?j-1:j).toString();
					if ( txt.startsWith("<html>") ) {
						txt = txt.replace("<html>", "");
						txt = txt.substring(0, txt.indexOf("<sup>") );
					}
					Chunk ch = new Chunk(txt, tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[j].setPhrase( new Paragraph (ch ) );
					table.addCell( pdfCells[j] );
				}
			}


			// Adding the finished table lays it out over as many pages as it needs, with the
			// header row repeated on each.
			document.add(table);
		}
		catch (DocumentException de) {
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja:" + de.getMessage());
		}
		catch (IOException ioe) {
			throw new CustomException("Nepreviđena I/O pogreška pri izradi izvještaja:" + ioe.getMessage());
		}
		// Closing writes the last page and fires onCloseDocument, which puts the page total into
		// the footer template; this point is reached only when nothing above threw.
		document.close();
		
		// now show it - if reached here, no exceptions happened
		OSCall.startBrowser(pdfTempFileName);
	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// footer informacije - uglavnom number of pages
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected PdfPageEventHelper getFooterEventHelper() {
		// Called once per report after the fonts exist, because DefaultFooterEventHelper builds
		// its fonts from helvetica when it is constructed.
		return new DefaultFooterEventHelper();
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// klasa - definirati dozvoljene znakove za prelom rijeci na dva reda 
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected SplitCharacter getSplitChar() {
		// Subclasses can return another SplitCharacter to change where cell text wraps.
		return new DefaultSplitChar();
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// ispis zaglavlja stranice:
	//  - header1 
	//  - header2 
	//  - header3 
	//  - naslov iznad tablice
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected void printPageHeader() throws CustomException {

		// Fixed heading fonts, independent of the table font chosen in the dialog.
		Font header1Font = new Font(helveticaBold, 12);
		Font header2Font = new Font(helvetica, 11);
		Font header3Font = new Font(helvetica, 9);
		Font naslovFont = new Font(helveticaBold, 10);
		
		Paragraph p = new Paragraph();
		try {
			p = new Paragraph("Nadnaslov", header1Font);
			document.add(p);
			p = new Paragraph("Naslov", header2Font);
			document.add(p);
			p = new Paragraph("Podnaslov", header3Font);
			document.add(p);
			
			// uz ovo uvijek pripada i naslov !
			String naslov = "Tekst iznad tablice";
			if ( naslov != null ) {
				
				// korisnicki naslov
				p = new Paragraph(naslov, naslovFont);
				// The text above the table is indented 30 points on both sides and set 3 points
				// tighter than its default leading.
				p.setIndentationLeft(30);
				p.setIndentationRight(30);
				p.setSpacingBefore(15);
				p.setSpacingAfter(0);
				p.setLeading(p.getLeading() - 3);
				document.add(p);
			}
		}
		catch(DocumentException e) {
			throw new CustomException("Pogreška kojd ispisa zaglavlja");
		}
	}
	


	//-----------------------------------------------------------------------------------------------------------------------------------
	// siva ispuna zaglavlja tabrune
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getHeaderGrayFill() {
		// Grey level for header and row-number cells, where 1 is white and 0 is black.
		return 0.9F;
	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// odstupanje iznad tabrune
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getSpacingBeforeTable() {
		// Vertical space in points between the page header and the table; the getter below sets
		// the space after the table.
		return 10;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// odstupanje ispod tabelrune
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getSpacingAfterTable() {
		return 10;
	}

	//-----------------------------------------------------------------------------------------------------------------------------------
	// left margin
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getLeftMargin() {
		// Left margin in points; together with the right margin it sets the usable table width.
		return 50F;
	}
	

	//-----------------------------------------------------------------------------------------------------------------------------------
	// right margin
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getRightMargin() {
		return 40F;
	}

	//-----------------------------------------------------------------------------------------------------------------------------------
	// top margin
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getTopMargin() {
		return 40F;
	}

	//-----------------------------------------------------------------------------------------------------------------------------------
	// bottom margin
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected float getBottomMargin() {
		// The larger bottom margin leaves room for the footer: its rule sits 15 points and its
		// text baseline 27 points below document.bottom().
		return 70F;
	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// default pdf properties - trivial
	//-----------------------------------------------------------------------------------------------------------------------------------
	protected String getPdfSubject() {
		// Subclasses override these three to fill the PDF's subject, creator and author entries.
		return "";
	}

	protected String getPdfCreator() {
		return "";
	}

	protected String getPdfAuthor() {
		return "";
	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// inner class - default SplitChar implementation - allow break words on:
	//                whitespace           most signs       CJK
	// [c <= ' ' || c == '-' || c == '.' || c == ',' || (c >= '\u2e80' && c < '\ud7a0') 
	//       || (c >= '\uf900' && c < '\ufb00') || (c >= '\ufe30' && c < '\ufe50') || (c >= '\uff61' && c < '\uffa0')]
	//-----------------------------------------------------------------------------------------------------------------------------------
	private class DefaultSplitChar implements SplitCharacter {
		
		/**
		 * When chunks are given, the character is read through the chunk's getUnicodeEquivalent,
		 * using the last chunk when current runs past the array. Characters below the first listed
		 * range return false early.
		 */
		public boolean isSplitCharacter(int start, int current, int end, char[] cc, PdfChunk[] ck) {
			char c;
			if (ck == null)
				c = cc[current];
			else
				c = (char)ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);
			if ( (c <= ' ') || (c == '-') || (c == '.') || (c == ',')) {
				return true;
			}
			if (c < '\u2e80')
				return false;
			return ((c >= '\u2e80' && c < '\ud7a0') || (c >= '\uf900' && c < '\ufb00')
					|| (c >= '\ufe30' && c < '\ufe50') || (c >= '\uff61' && c < '\uffa0'));
		}

	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// inner class - default footer implementation
	//-----------------------------------------------------------------------------------------------------------------------------------
	private class DefaultFooterEventHelper extends PdfPageEventHelper {

		/**
		 * Both fonts are built from the outer base fonts when the helper is constructed, so
		 * helvetica and helveticaBold must already exist.
		 */
		private Font footerFont = new Font(helvetica);
		private Font footerFontBold = new Font(helveticaBold);
		/**
		 * Drawn on every page but filled with the page total only when the document closes.
		 */
		private PdfTemplate tplTotalPages;
		private int footerFontSize = 9;
		/**
		 * Distances in points: the rule sits 15 below document.bottom(), and the text baseline a
		 * further 3 plus the font size below the rule.
		 */
		private int lineIntoMargin = 15;
		private int lineFromTextDistance = 3;
		private float lineWidth = 0.5F;
		
		public void onOpenDocument(PdfWriter writer, Document document) {
			try {
				// 100 by 20 points leaves room for the digits of the page total.
				tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onEndPage(PdfWriter writer, Document document) {
			try {
				PdfContentByte cb = writer.getDirectContent();
				cb.saveState();

				//
				// line to separate footer
				//
				cb.setLineWidth(lineWidth);
				cb.moveTo(document.left(), document.bottom() - lineIntoMargin);
				cb.lineTo(document.right(), document.bottom() - lineIntoMargin);
				cb.stroke();
				cb.saveState();

				//
				// print app name, bold
				//
				String text = "APLIKACIJA";
				// The baseline lies below the rule: with the 70-point bottom margin the rule is at
				// 55 and the text at 70 - 9 - 15 - 3 = 43.
				float textBase = document.bottom() - footerFontSize - lineIntoMargin - lineFromTextDistance;
				cb.setFontAndSize(helveticaBold, footerFontSize);
				cb.beginText();
				cb.setTextMatrix(document.left() + 10, textBase);
				cb.showText(text);
				cb.endText();
				
				//
				// print user and system date-time
				//
				Date date = Calendar.getInstance().getTime();
				// The kk pattern counts hours from 1 to 24, so midnight prints as 24.
				SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy - kk:mm");
				String dateAndTime = osdf.format(date);
				text = "user  " + dateAndTime;
				cb.setFontAndSize(helvetica, footerFontSize);
				cb.beginText();
				cb.setTextMatrix(document.left() + 120, textBase);
				cb.showText(text);
				cb.endText();

				//
				// number of page
				//
				text = "Str. " + writer.getPageNumber() + " / ";
				cb.setFontAndSize(helvetica, footerFontSize);
				float pageTextLength = helvetica.getWidthPoint(text, footerFontSize);
				cb.beginText();
				// Leaves the width of four digits after "Str. n / " at the right margin, where the
				// total-pages template is placed.
				float adjust = helvetica.getWidthPoint("0000", footerFontSize); // prostor za ukupan broj stranica
				cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
				cb.showText(text);
				cb.endText();
				
				//
				// total number of pages - will be on template
				//
				cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);
				cb.saveState();
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onCloseDocument(PdfWriter writer, Document document) {
			tplTotalPages.beginText();
			tplTotalPages.setFontAndSize(helvetica, footerFontSize);
			tplTotalPages.setTextMatrix(0, 0);
			// At close the writer's page counter already stands one past the last page, hence the
			// minus one.
			tplTotalPages.showText("" + (writer.getPageNumber() - 1));
			tplTotalPages.endText();
		}

	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// inner class - dijalog za izbor postavki ispisa
	// postavke se spremaju u korisnicka svojstva
	//-----------------------------------------------------------------------------------------------------------------------------------
	private class PreviewDialog extends BasicDialog {

		private BasicInternalFrame parent;
		/**
		 * Stays true unless ok() runs, so closing the dialog any other way counts as a cancel.
		 */
		private boolean canceled = true;
		
		// parametri ispisa
		private JRadioButton a4;
		private JRadioButton a3;
		private JRadioButton port;
		private JRadioButton land;
		private JComboBox fontSize;
		private JComboBox fontName;
		private JCheckBox printRbrRed;
		private JTextArea naslov;

		/**
		 * Widgets are built before loadGridPrintProperties selects values in them, and the buttons
		 * are relabelled only after addOkCancelButtons.
		 */
		public PreviewDialog(BasicInternalFrame parent) {
			super(parent.getMainFrame(), "Izbor postavki za ispis izvještaja");
			this.parent = parent;

			addPrintPanel();
			loadGridPrintProperties();
			addOkCancelButtons();
			
			okButton.setText("Prikaži izvještaj");
			okButton.setIcon(null);
			cancelButton.setText("Odustani");
			cancelButton.setIcon(null);

			finishAdd();
			pack();
			setResizable(false);
		}
		
		
		//------------------------------------------------------------------------------------------
		// name korisnickog prop-a
		//------------------------------------------------------------------------------------------				
		private String getPropName(String prop) {	
			// Turns a key into the frame's own property name, so settings are kept per form.
			return parent.getPropertyName(prop);
		}

		
		//-------------------------------------------------------------------------------------------
		// logicke metode
		//------------------------------------------------------------------------------------------
		public void ok() {
			// The settings are copied into the report before the dialog closes, so
			// createAndShowReport sees them.
			canceled = false;
			savePrintGridProperties();
			super.ok();
		}

		public boolean isCanceled() {
			return canceled;
		}

		//------------------------------------------------------------------------------------------
		// swing imple
		//------------------------------------------------------------------------------------------		
		private void addPrintPanel() {

			//
			// panel za izbor konfiguracije ispisa grida
			//
			JPanel printPanel = new JPanel();
			// Layout: paper size and orientation sit side by side in row 0; fonts in row 2 and the
			// remaining options in row 3 each span two columns.
			fieldPanel.add(printPanel);
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			printPanel.setLayout(gbl);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0, 6, 0, 6);

			//
			// izbor papira i orijentacije
			//

			//
			// dimenzije papira
			//
			JPanel paperSizePanel = new JPanel();
			paperSizePanel.setLayout(new GridLayout(2, 1, 0, 5));
			paperSizePanel.setBorder(getTitledBorder("Veličina papira"));
			ButtonGroup paperSizeGroup = new ButtonGroup();
			a4 = new JRadioButton("A4 (210x297mm)");
			paperSizeGroup.add(a4);
			paperSizePanel.add(a4);
			a3 = new JRadioButton("A3 (297x420mm)");
			paperSizeGroup.add(a3);
			paperSizePanel.add(a3);
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbl.setConstraints(paperSizePanel, gbc);
			printPanel.add(paperSizePanel);

			//
			// orijentacija papira
			//
			JPanel paperOrPanel = new JPanel();
			paperOrPanel.setLayout(new GridLayout(2, 1, 0, 5));
			paperOrPanel.setBorder(getTitledBorder("Orijentacija papira"));
			ButtonGroup paperOrGroup = new ButtonGroup();
			port = new JRadioButton("Uspravna (portrait)");
			paperOrGroup.add(port);
			paperOrPanel.add(port);
			land = new JRadioButton("Položena (landscape)");
			paperOrGroup.add(land);
			paperOrPanel.add(land);
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbl.setConstraints(paperOrPanel, gbc);
			printPanel.add(paperOrPanel);

			//
			// fontovi
			//
			JPanel fontPanel = new JPanel();
			GridBagLayout gbl3 = new GridBagLayout();
			GridBagConstraints gbc3 = new GridBagConstraints();
			gbc3.fill = GridBagConstraints.HORIZONTAL;
			gbc3.insets = new Insets(3, 0, 3, 0);
			fontPanel.setLayout(gbl3);
			fontPanel.setBorder(getTitledBorder("Fontovi"));

			JLabel lab2 = new JLabel("Veličina fonta  ");
			gbc3.gridx = 0;
			gbc3.gridy = 0;
			gbc3.gridwidth = 1;
			gbc3.gridheight = 1;
			gbl3.setConstraints(lab2, gbc3);
			fontPanel.add(lab2);
			// Sizes are strings, so a stored value selects an item only when it matches one
			// exactly.
			fontSize = new JComboBox(new Object[] { "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16" });
			gbc3.gridx = 1;
			gbc3.gridy = 0;
			gbc3.gridwidth = 1;
			gbc3.gridheight = 1;
			gbl3.setConstraints(fontSize, gbc3);
			fontPanel.add(fontSize);

			JLabel lab3 = new JLabel("     Vrsta fonta  ");
			gbc3.gridx = 2;
			gbc3.gridy = 0;
			gbc3.gridwidth = 1;
			gbc3.gridheight = 1;
			gbl3.setConstraints(lab3, gbc3);
			fontPanel.add(lab3);
			fontName = new JComboBox(new Object[] { "Helvetica", "Times" });
			gbc3.gridx = 3;
			gbc3.gridy = 0;
			gbc3.gridwidth = 1;
			gbc3.gridheight = 1;
			gbl3.setConstraints(fontName, gbc3);
			fontPanel.add(fontName);

			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.insets = new Insets(16, 6, 0, 6);
			gbl.setConstraints(fontPanel, gbc);
			printPanel.add(fontPanel);

			//
			// Ostalo
			//
			JPanel restPanel = new JPanel();
			GridBagLayout gbl4 = new GridBagLayout();
			GridBagConstraints gbc4 = new GridBagConstraints();
			gbc4.insets = new Insets(3, 0, 3, 0);
			restPanel.setLayout(gbl4);
			restPanel.setBorder(getTitledBorder("Ostalo"));

			JLabel lab4 = new JLabel("Ispis rednih brojeva redaka  ");
			lab4.setHorizontalAlignment(SwingConstants.LEFT);
			gbc4.gridx = 0;
			gbc4.gridy = 0;
			gbc4.gridwidth = 1;
			gbc4.gridheight = 1;
			gbl4.setConstraints(lab4, gbc4);
			restPanel.add(lab4);

			printRbrRed = new JCheckBox();
			gbc4.gridx = 1;
			gbc4.gridy = 0;
			gbc4.gridwidth = 1;
			gbc4.gridheight = 1;
			gbc4.anchor = GridBagConstraints.WEST;
			gbl4.setConstraints(printRbrRed, gbc4);
			restPanel.add(printRbrRed);
	
			JLabel lab5 = new JLabel("Naslov izvještaja  "); 
			lab5.setHorizontalAlignment(SwingConstants.LEFT);
			gbc4.gridx = 0;
			gbc4.gridy = 1;
			gbc4.gridwidth = 2;
			gbc4.gridheight = 1;
			gbc4.insets = new Insets(8, 0, 3, 0);
			gbl4.setConstraints(lab5, gbc4);
			restPanel.add(lab5);
			
			// Three-row wrapping text area with no horizontal scrolling.
			naslov = new JTextArea(3,30);
			naslov.setLineWrap(true);
			JScrollPane scrText = new JScrollPane();
			scrText.setViewportView(naslov);
			scrText.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrText.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			gbc4.gridx = 0;
			gbc4.gridy = 2;
			gbc4.gridwidth = 2;
			gbc4.gridheight = 3;
			gbc4.insets = new Insets(3, 0, 3, 0);
			gbl4.setConstraints(scrText, gbc4);
			restPanel.add(scrText);
			
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbl.setConstraints(restPanel, gbc);
			printPanel.add(restPanel);
		}

		/**
		 * An etched, titled frame on the outside with 10 pixels of empty space left and right
		 * inside.
		 */
		private Border getTitledBorder(String title) {
			Border etched = BorderFactory.createEtchedBorder();
			Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
			Border titled = BorderFactory.createTitledBorder(etched, title);
			return BorderFactory.createCompoundBorder(titled, empty);
		}

		private void loadGridPrintProperties() {

			// Each setting is read first under the form's own key, then under the shared key, then
			// from a built-in default; an empty value counts as unset.
			String paperSize = UserPropertyManager.getUserProperty(getPropName("print.paperSize"));
			if( paperSize.equals("") ) {
				paperSize = UserPropertyManager.getUserProperty("print.paperSize");
				if( paperSize.equals("") ) {
					paperSize = "A4 (210x297mm)";
				}
			}
			// Any stored value other than the A3 label selects A4.
			if ( paperSize.equals("A3 (297x420mm)") ) {
				a3.setSelected(true);				
			}
			else {
				a4.setSelected(true);
			}
			
			String or = UserPropertyManager.getUserProperty(getPropName("print.paperOrientation"));
			if( or.equals("") ) {
				or = UserPropertyManager.getUserProperty("print.paperOrientation");
				if( or.equals("") ) {
					or = "Uspravna (portrait)";
				}
			}
			if ( or.equals("Položena (landscape)") ) {
				land.setSelected(true);				
			}
			else {
				port.setSelected(true);
			}
			
			String fs = UserPropertyManager.getUserProperty(getPropName("print.fontSize"));
			if( fs.equals("") ) {
				fs = UserPropertyManager.getUserProperty("print.fontSize");
				if( fs.equals("") ) {
					fs = "8";
				}
			}
			// On this non-editable combo box, a value that is not in its list leaves the selection
			// unchanged.
			fontSize.setSelectedItem( fs );
			
			String fn = UserPropertyManager.getUserProperty(getPropName("print.fontName"));
			if( fn.equals("") ) {
				fn = UserPropertyManager.getUserProperty("print.fontName");
				if( fn.equals("") ) {
					fn = "Helvetica";
				}
			}
			fontName.setSelectedItem( fn );
			
			String prrbr = UserPropertyManager.getUserProperty(getPropName("print.printRbr"));
			if( prrbr.equals("") ) {
				prrbr = UserPropertyManager.getUserProperty("print.printRbr");
				if( prrbr.equals("") ) {
					prrbr = "false";
				}
			}
			// Only the exact text true ticks the box.
			printRbrRed.setSelected( prrbr.equals("true") );
			

			//
			// default tekst naslova
			//
			String naslovText = null;
			// A saved title wins even when it is empty, because only whether it is defined is
			// checked; otherwise a subclass title is used, then the frame title.
			if ( UserPropertyManager.isDefinedUserProperty(getPropName(TITLE_TEXT_PROPERTY)) ) {
				// postojeci spremljeni
				naslovText = UserPropertyManager.getUserProperty(getPropName(TITLE_TEXT_PROPERTY));
			}
			else {
				if ( PdfGridReport.this.getInitialTitle() != null ) {
					// specificirani u derived klasi
					naslovText = PdfGridReport.this.getInitialTitle();
				}
				else {
					// naslov forme
					naslovText = PdfGridReport.this.frame.getTitle();
				}				
			}
			naslov.setText(naslovText);
		}


		private void savePrintGridProperties() {

			// Each value is saved only under the form's own key and copied into the outer report's
			// fields, which createAndShowReport reads.
			String paperSize = a3.isSelected() ? "A3 (297x420mm)" : "A4 (210x297mm)";
			UserPropertyManager.setUserProperty(getPropName("print.paperSize"), paperSize);
			PdfGridReport.this.paperSize = paperSize;
			
			String or = land.isSelected() ? "Položena (landscape)" : "Uspravna (portrait)";  
			UserPropertyManager.setUserProperty(getPropName("print.paperOrientation"), or);
			PdfGridReport.this.paperOrientation = or;
			
			String fs = fontSize.getSelectedItem().toString();
			UserPropertyManager.setUserProperty(getPropName("print.fontSize"), fs);
			PdfGridReport.this.fontSize = fs;
			
			String fn = fontName.getSelectedItem().toString();
			UserPropertyManager.setUserProperty(getPropName("print.fontName"), fn);
			PdfGridReport.this.tableFontName = fn;
			
			String prrbr = printRbrRed.isSelected() ? "true" : "false"; 
			UserPropertyManager.setUserProperty(getPropName("print.printRbr"), prrbr);
			PdfGridReport.this.printRbr = prrbr;
			
			// The title text is saved and also kept in tekstNaslova, the protected field that
			// subclasses can read.
			String tekstNaslova = naslov.getText();
			UserPropertyManager.setUserProperty(getPropName(TITLE_TEXT_PROPERTY), tekstNaslova);
			PdfGridReport.this.tekstNaslova = tekstNaslova;
		}
	}
	
	
	//-----------------------------------------------------------------------------------------------------------------------------------
	// compute total table width
	//-----------------------------------------------------------------------------------------------------------------------------------
	private float computeTotalTableWidthNeeded(int tableColumnsNumber, float paddingLeft, float paddingRight, float[] finalColWidths) {
		// Each column adds its left and right padding plus 1 point, and 2 points are added once;
		// at font size 8, 5 columns need 5 x 7.4 + 2 = 39 points beyond their text.
		float neededWidth = tableColumnsNumber * (paddingLeft + paddingRight + 1F ) + 2F;
		for (int j = 0; j < tableColumnsNumber; j++) {
			neededWidth +=  finalColWidths[j]; 
		}
		return neededWidth;
	}
	
}
