package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;

import inetsoft.report.Margin;
import inetsoft.report.Size;
import inetsoft.report.StyleConstants;
import inetsoft.report.StyleSheet;
import inetsoft.report.j2d.JPreviewer;
import inetsoft.report.j2d.N_UpBook;
import inetsoft.report.j2d.Previewer2D;
import inetsoft.report.j2d.StyleBook;
import inetsoft.report.j2d.StylePrinter;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.font.FontRenderContext;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;

/**
 * Predstavlja stil koji ce se koristi za prikazivanje, ispis, pohranu 
 * generiranih izvjestaja.
 */
public class CommonStyleSheet extends StyleSheet implements PrintProperties {
	
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
	
	/**
	 * Širina stranice za ispis, u inčima.
	 */
	public double pageWidth = 0.0;

	/**
	 * Visina stranice za ispis, u inčima.
	 */
	public double pageHeight = 0.0;

	/**
	 * Rezolucija pisača u dpi.
	 */
	public static int printerResolution = 600;
	
	/**
	 * Faktor uvećanja kod prikaza.
	 */
	public double previewerZoom = 1;
	
	private FontRenderContext frc = new FontRenderContext(null, false, false);

	private CommonStyleSheetPaper paper = null;
	
	/**
	 * Vrijednost sistemskog svojstva "StyleReport.useCustomDriver":
	 * "true" na Windows NT, inače "false".
	 */
	private String useCustomDriver;
	
	/**
	 * PrintStream u koji ne pristižu nikakve informacije ("/dev/null").
	 */
	private static PrintStream devNull = null;
	static {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream() {
				public void write(byte[] b, int off, int len) {}
				public void write(byte b) {}
			};
			devNull = new PrintStream(baos);
		} catch (Exception e) {					
		}		
	}
	
	/**
	 * Konstruktor.
	 */
	public CommonStyleSheet() {
		// Margins and header/footer offsets are in inches, the same unit as pageWidth and
		// pageHeight.
		setMargin(new Margin(0.5, 0.7, 0.9, 0.5));
		setHeaderFromEdge(0.5);
		setFooterFromEdge(0.8);

		// Windows NT 
		if (System.getProperties().getProperty("os.name").equals("Windows NT")) {
			useCustomDriver = "true";
		}else{
			useCustomDriver = "false";
		}
		
		//Placeholder paper
		setPaper(new A4PortraitPaper());
		//Stvarni paper dohvaćen iz korisničkih postavki
		this.setPaperAndOrientation(UserPropertyManager.getUserProperty("print.paperSize"), UserPropertyManager.getUserProperty("print.paperOrientation"));

		setCurrentTableLayout(0);
		setCurrentAlignment(1);
	}
	
	/**
	 * Izracunava dimenzije stranice za ispis.
	 * 
	 * @param size Velicina papira (A4 ili A3).
	 * @param orientation Orijentacija papira (portret ili landscape).
	 */
	public void setPaperAndOrientation(String size, String orientation) {
		// The labels must match the stored user values character for character; A5 papers are
		// never chosen here.
		if (size.equals("A4 (210x297mm)")) {
			if (orientation.equals("Uspravna (portrait)")) {
				this.setPaper(new A4PortraitPaper());
			} else if (orientation.equals("Položena (landscape)")) {
				this.setPaper(new A4LandscapePaper());
			}
		} else if (size.equals("A3 (297x420mm)")) {
			if (orientation.equals("Uspravna (portrait)")) {
				this.setPaper(new A3PortraitPaper());
			} else if (orientation.equals("Položena (landscape)")) {
				this.setPaper(new A3LandscapePaper());
			}
		}
	}
	
	/**
	 * Postavlja dimenzije stranice za ispis.
	 * 
	 * @param width širina stranice, u inčima (1 inč = 2,54 cm)
	 * @param height visina stranice, u inčima (1 inč = 2,54 cm)
	 */
	private void setPageDim(double width, double height)	{
		this.pageWidth = width;
		this.pageHeight = height;
	}
	
	public CommonStyleSheetPaper getPaper() {
		return paper;
	}
	
	/**
	 * Postavlja veličinu i marginu papira.
	 * 
	 * @param paper Dimenzije papira.
	 */
	public void setPaper(CommonStyleSheetPaper paper) {
		
		// The N-up factor is read before the paper is stored; only the value 4 shrinks the sheet,
		// so 2 (258) and 6 (262) leave it full size.
		int faktor = convertStringToNUP(UserPropertyManager.getUserProperty("print.page"));
		//redukcija na 92% radi mogućnosti pravilnog ispisa (4-up)
		if (faktor == 4) {
			// Both sides shrink to 92% and truncate to whole points, e.g. an A4 width of 595
			// points becomes 547.
			paper.setSize((int)(paper.getWidth() * 0.92), (int)(paper.getHeight() * 0.92));
		}
		
		this.paper = paper;
		
		// Paper sizes are in 1/72-inch points, so dividing by 72 gives inches, e.g. 595 / 72 is
		// about 8.26.
		pageWidth = paper.getWidth() / 72;
		pageHeight = paper.getHeight() / 72;
	}
	
	/**
	 * Pokreće pregled sadržaja generiranog izvještaja.
	 */
	public void preview() {
		
		System.setProperty("StyleReport.useCustomDriver", useCustomDriver);
		
		if (getPaper().isLandscape()) {
			// Negative zoom values are passed to the previewer as they are: -1 for landscape, -2
			// for portrait.
			previewerZoom = -1;
		} else {
			previewerZoom = -2;
		}
		CommonStyleSheetPreviewer previewer = new CommonStyleSheetPreviewer();
		
		// Only the first focus loss brings the preview window back to the front; later losses are
		// left alone.
		previewer.addWindowFocusListener(new WindowFocusListener() {
			boolean isFirst = true;
			public void windowGainedFocus(WindowEvent e) {
			}
			  
			public void windowLostFocus(WindowEvent e) {
				if(isFirst){
					e.getWindow().toFront();
					isFirst = false;
				}
			}
		});
		
		previewer.setStyleSheet(this);

		// Page size is set both before and after the zoom and resize steps, and orientation is set
		// from whichever side is longer.
		previewer.setPageWidth(pageWidth);

		previewer.zoom(previewerZoom);
		
		previewer.setPageHeight(pageHeight);
		previewer.setTitle("Pregled sadržaja izvještaja prije ispisa");

		if (previewer instanceof JPreviewer) {

			// promjeni velicinu ekrana samo ako je JPreviewer
			Dimension newDim = GUIApplicationContext.getScreenSize();
			newDim = new Dimension((int) (newDim.getWidth() * 0.85), (int) (newDim.getHeight() * 0.95));
			((JPreviewer) previewer).setPreferredSize(newDim);
		}
		
		previewer.setPageWidth(pageWidth);
		previewer.setPageHeight(pageHeight);
		if (pageWidth > pageHeight) {
			previewer.setOrientation(0);
		} else {
			previewer.setOrientation(1);
		}
		  
		previewer.pack();
		previewer.setLocation(GUIApplicationContext.getCenteredOnScreen(previewer));
		
		try {
			// Rendering happens before the window is shown, so a failure in print() means the
			// window never appears.
			previewer.print(this);
		}	catch (Exception e) {	
			// Exceptions are matched by class name, so these character errors are dropped without
			// loading their classes.
			if (e.getClass().getName().equals("sun.io.UnknownCharacterExceptionSystem") || 
					e.getClass().getName().equals("sun.io.UnknownCharacterException")) {
				// greške zbog nepoznatih znakova se zanemaruju
			} else {	
				// Any other checked exception fails this cast with a ClassCastException.
				throw (RuntimeException)e;
			}
		}

		previewer.setVisible(true);
	}
	
	/**
	 * Postavlja zoom
	 * @param zoom
	 */
	public void setZoom(double zoom) {
		this.previewerZoom = zoom;
	}

	/**
	 * Pokreće akciju ispisa generiranog izvještaja.
	 * 
	 */
	public void printWithDialog()	throws PrinterException {
		System.setProperty("StyleReport.useCustomDriver", useCustomDriver);
				
		PrinterJob job = StylePrinter.getPrinterJob();

		StyleBook book = new StyleBook(this, job.defaultPage());
		
		job.setPageable(book);

		if (job.printDialog()) {
			PrintStream originalErrorPrintStream = System.err;

			try {
				// bez vlastitog drivera ispis grešaka tijekom ispisa ide u dev/null
				if (useCustomDriver.equals("false")) {
					System.setErr(devNull);
				}

				job.print();						
				} 
			catch (PrinterException eee) {	
				throw eee;
			} 
			finally {
				System.setErr(originalErrorPrintStream);
			}
		}
	}

	/**
	 * Ispisuje izvještaj bez pregleda: pisač se bira u dijalogu ispisa.
	 */
	public void print() throws PrinterException {
		printWithDialog();
	}

	public void printWithoutDialog() throws PrinterException {
		System.setProperty("StyleReport.useCustomDriver", useCustomDriver);
		PrinterJob job = StylePrinter.getPrinterJob();
		PageFormat pageFormat = new PageFormat();
		// This version uses this style sheet's own paper and shows no dialog, while
		// printWithDialog starts from the job's default page.
		pageFormat.setPaper(this.getPaper());
		StyleBook book = new StyleBook(this, pageFormat);
		
		job.setPageable(book);
		
		PrintStream originalErrorPrintStream = System.err;
		try {
			// bez vlastitog drivera ispis grešaka tijekom ispisa ide u dev/null
			if (useCustomDriver.equals("false")) {
				System.setErr(devNull);
			}

			job.print();						
			} 
		catch (PrinterException eee) {	
			throw eee;
		} 
		finally {
			System.setErr(originalErrorPrintStream);
		}		
	}
	
	/**
	 * Racuna faktor za zadanu sirinu i visinu.
	 * 
	 * @param sirina Sirina objekta koji zelimo proširiti.
	 * @param visina Visina objekta koji želimo proširiti.
	 * @param zelenaSir Sirina na koju zelimo proširiti.
	 * @param zelenaVis Visina na koju zelimo proširiti.
	 * @return Faktor proširivanja.
	 */
	public double getFaktor(double sirina, double visina, double zelenaSir, double zelenaVis){
		// Taking the smaller ratio keeps the object inside both target sides, e.g. 100x50 into
		// 200x200 gives 2.
		double faktorx = zelenaSir/sirina;
		double faktory = zelenaVis/visina;
		return Math.min(faktorx, faktory);
	}
	
	/**
	 * Returns the value handed to N_UpBook as the N-up mode; 2 and 6 map to 258 and 262, and
	 * unknown strings map to 0.
	 */
	private int convertStringToNUP(String page_NUP) {
		if (page_NUP.equals("2")) {
			return 258;
		} else if (page_NUP.equals("4")) {
			return 4;
		} else if (page_NUP.equals("6")) {
			return 262;
		} else if (page_NUP.equals("9")) {
			return 9;
		} else if (page_NUP.equals("16")) {
			return 16;
		} else {
			return 0;
		}
	}
	
	/**
	 * Konverzija iz grafičkih točaka (72 dpi) u printer koordinate.
	 * 
	 * @param X broj grafičkih točaka
	 * @return broj točaka pisača
	 */
	public static int gtp(int X)
	{
		// 72 graphic points per inch scaled to printer dots, e.g. 72 points at 600 dpi gives 600;
		// the result is truncated.
		int rez = (int) ((X*printerResolution*1)/72.0);
		return rez;
	}
	
	/**
	 * Konverzija u inče.
	 * 
	 * @param X broj grafičkih točaka
	 * @return inči
	 */
	public static double gti(int X)
	{
		return ((double)X) * (1/72.0);
	}
	
	
	/**
	 * Konverzija u grafičke koordinate.
	 * 
	 * @param X inči
	 * @return broj grafičkih točaka
	 */
	public static int itg(double X)
	{
		// Truncates toward zero, e.g. 1.5 inches gives 108 points.
		int rez = (int) (X*72);
		return rez;
	}
	
	
	/**
	 * Apstraktna razred preko kojeg se apstrahiraju svojstva papira koja su potrebna klasi &lt;code&gt;CommonStyeSheet&lt;/code&gt;.
	 */
	protected abstract class CommonStyleSheetPaper extends Paper {
		protected CommonStyleSheetPaper() {
		}

		/** Papir za zadani style sheet (ovaj ili onaj koji ga nasljeduje). */
		protected CommonStyleSheetPaper(CommonStyleSheet styleSheet) {
			this();
		}

		public abstract boolean isLandscape();
	}
	
	public class A5PortraitPaper extends CommonStyleSheetPaper {
		public A5PortraitPaper() {
			Size paperSize = StyleConstants.PAPER_A5;
			
			// Size values are in inches, so multiplying by 72 gives points; landscape classes swap
			// width and height.
			setSize(paperSize.width * 72, paperSize.height * 72);
		
			//debljina marginalnog ruba 
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25); 
		}

		public final boolean isLandscape() {
			return false;
		}
	}
	
	public class A5LandscapePaper extends CommonStyleSheetPaper {
		public A5LandscapePaper() {
			Size paperSize = StyleConstants.PAPER_A5;
			
			setSize(paperSize.height * 72, paperSize.width * 72);
			//debljina marginalnog ruba
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25);
		}
		
		public final boolean isLandscape() {
			return true;
		}
	}
	
	public class A4PortraitPaper extends CommonStyleSheetPaper {
		/** Papir za zadani style sheet (ovaj ili onaj koji ga nasljeduje). */
		public A4PortraitPaper(CommonStyleSheet styleSheet) {
			this();
		}

		public A4PortraitPaper() {
			Size paperSize = StyleConstants.PAPER_A4;
			setSize(paperSize.width * 72, paperSize.height * 72);
			//debljina marginalnog ruba
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25); 
		}

		public final boolean isLandscape() {
			return false;
		}
	}
	
	public class A4LandscapePaper extends CommonStyleSheetPaper {
		/** Papir za zadani style sheet (ovaj ili onaj koji ga nasljeduje). */
		public A4LandscapePaper(CommonStyleSheet styleSheet) {
			this();
		}

		public A4LandscapePaper() {
			Size paperSize = StyleConstants.PAPER_A4;
			setSize(paperSize.height * 72, paperSize.width * 72);
			
			//debljina marginalnog ruba
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25);
		}
		
		public final boolean isLandscape() {
			return true;
		}
	}
	
	public class A3PortraitPaper extends CommonStyleSheetPaper {
		public A3PortraitPaper() {
			Size paperSize = StyleConstants.PAPER_A3;
			
			setSize(paperSize.width * 72, paperSize.height * 72);
		
			//debljina marginalnog ruba
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25); 
		}

		public final boolean isLandscape() {
			return false;
		}
	}
	
	public class A3LandscapePaper extends CommonStyleSheetPaper {
		public A3LandscapePaper() {
			Size paperSize = StyleConstants.PAPER_A3;
			
			setSize(paperSize.height * 72, paperSize.width * 72);
			//debljina marginalnog ruba
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25);
		}
		
		public final boolean isLandscape() {
			return true;
		}
	}
	
	/**
	 * Previewer
	 */
	private class CommonStyleSheetPreviewer extends Previewer2D{
		private StyleSheet styleSheet;
			
		public void setStyleSheet(StyleSheet styleSheet) {
			this.styleSheet = styleSheet;
		}
		
		/**
		 * Omogućavamo ispis za N-up.
		 */
		public void printAction() {
			// Printing happens only when the destination is the printer; for any other destination
			// the action does nothing.
			if (UserPropertyManager.getUserProperty("print.destination").equals("Pisač")) {
				if (UserPropertyManager.getUserProperty("print.page").equals("1")) {
					super.printAction();
				} else {
					int n_up = convertStringToNUP(UserPropertyManager.getUserProperty("print.page"));
					PrinterJob job = StylePrinter.getPrinterJob();
					PageFormat pf = job.defaultPage();
					pf.setPaper(CommonStyleSheet.this.getPaper());
					// The user's paper is placed on the job's default page, so its size and
					// margins decide the N-up layout.
					N_UpBook book = new N_UpBook(styleSheet, pf, n_up);
					
					job.setPageable(book);
					if (job.printDialog()) {
						try {
							job.print();
						} catch (Exception eee) {
							// Print failures are logged, not rethrown.
							unhLogger.error(eee);
						}
					}
				}
			}
		}
	}
}
