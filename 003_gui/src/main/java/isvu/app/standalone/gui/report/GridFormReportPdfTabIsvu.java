package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.GridFormReportPdf;
import hr.fer.zpm.app.standalone.gui.report.GridFormReportPdfTab;

/**
 * PDF tab koji za izradu izvještaja koristi {@link GridFormReportPdfIsvu}.
 */
public class GridFormReportPdfTabIsvu extends GridFormReportPdfTab {

	/**
	 * Konstruktor klase {@link GridFormReportPdfTabIsvu}.
	 * 
	 * @param frame
	 */
	public GridFormReportPdfTabIsvu(ClassicFormFrame frame) {
		super(frame);
	}

	/* (non-Javadoc)
	 * @see hr.fer.zpm.app.standalone.gui.report.GridFormReportPdfTab#getGridFormReportPdf()
	 */
	protected GridFormReportPdf getGridFormReportPdf() {
		// This is the single point that makes the PDF tab use the ISVU header and footer instead
		// of the base ones.
		return new GridFormReportPdfIsvu();
	}
}
