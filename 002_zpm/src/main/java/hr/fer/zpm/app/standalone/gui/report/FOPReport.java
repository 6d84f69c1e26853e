package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.xml.fop.FOPServices;

import inetsoft.report.Margin;
import inetsoft.report.Painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import org.apache.fop.apps.Driver;
import org.apache.fop.apps.FOPException;
import org.apache.fop.render.awt.AWTRenderer;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Klasa FOPReport sadrzi (renderira) FOP tree convertiran u XML Document.
 * Koriste se: 'InetSoft' i 'FOP' tool.
 */
public class FOPReport extends CommonStyleSheet implements ReportConstants {

	/** UNHANDEXC_LOGGER */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	private String title = "";

	/**
	 * Konstruktor. Prima XML dokument.
	 */
	public FOPReport(Document foDocument, String naslov) throws CustomException {
		super();

		// Pages are rendered once up front into this renderer and kept; each painter below prints
		// one of them on demand.
		AWTRenderer renderer = new AWTRenderer(null);

		Driver driver = new Driver();
		driver.setLogger(FOPServices.getDefaultLogger());
		try {
			driver.setRenderer(renderer);
			driver.render(foDocument);
		} catch (FOPException fEx) {
			// The FOP error is chained so callers can read the original cause through
			// nextException.
			CustomException ce = new CustomException("FOP Processing Exception. See nextException for details.");
			ce.setNextException(fEx);
			throw ce;
		}

		setPaper(new A4PortraitPaper());
		setMargin(new Margin(0.02, 0.02, 0.02, 0.02));

		PageFormat pageFormat = new PageFormat();
		// The painters get this page format, built from the A4 paper set just above, so setPaper
		// must run before it.
		pageFormat.setPaper(getPaper());

		setCurrentAlignment(1);
		setCurrentPainterMargin(new Insets(0, 0, 0, 0));
		// one painter per rendered page, each followed by a page break
		for (int i = 0; i < renderer.getNumberOfPages(); i++) {
			addPainter(new OvajPainter(renderer, pageFormat, i));
			addPageBreak();
		}

	} // konstruktor g.

	@Override
	public final void setPaper(final hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet.CommonStyleSheetPaper paper) {
		super.setPaper(paper);
	}

	@Override
	public final void setMargin(final Margin margin) {
		super.setMargin(margin);
	}

	@Override
	public void preview() {
		super.preview();
	}

	/**
	 * wrapper for AWTRenderer.print method so it may be used as Painter
	 */
	private class OvajPainter implements Painter {
		/**
		 * Fixed size in points, roughly an A4 page (595 x 842) less a small edge; the clip in
		 * paint uses this, not the passed w and h.
		 */
		private Dimension prefSize = new Dimension(590, 835);

		private AWTRenderer renderer = null;

		private PageFormat pageFormat = null;

		private int pageNo = 0;

		/**
		 * Konstruktor - postavlja vrijednosti private varijabli
		 */
		public OvajPainter(AWTRenderer renderer, PageFormat pageFormat, int pageNo) {
			this.renderer = renderer;
			this.pageFormat = pageFormat;
			this.pageNo = pageNo;
		}

		public boolean isScalable() {
			return false;
		}

		public Dimension getPreferredSize() {
			return prefSize;
		}

		/**
		 * metoda koja renderira odgovarajucu stranu. poziva se jednostavno<br>
		 * 
		 * <pre>
		 * renderer.print( g2, pageFormat, pageNo )
		 * </pre>
		 * 
		 * @param g
		 *            graphics
		 * @param x
		 *            koord
		 * @param y
		 *            koord
		 * @param w
		 *            width
		 * @param h
		 *            height
		 */
		public void paint(Graphics g, int x, int y, int w, int h) {
			// The clip uses the preferred size rather than w and h, so the page is drawn at full
			// size regardless of the space offered.
			Graphics2D g2 = (Graphics2D) g.create(x, y, prefSize.width, prefSize.height);
			try {
				renderer.print(g2, pageFormat, pageNo);
			} catch (PrinterException prEx) {
				// A page that fails to print is only logged, so the report leaves that page blank
				// and continues.
				unhLogger.error(prEx);
			}
		}
	}// OvajPainter klasa
}
