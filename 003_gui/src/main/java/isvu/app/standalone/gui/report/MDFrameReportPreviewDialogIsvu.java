/*
 * Builds a report preview dialog that adds an XML export tab and then an Excel export tab to the
 * tabs the inherited dialog sets up.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportExcelTab;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportXmlTab;
import hr.fer.zpm.app.standalone.gui.report.ReportPreviewDialog;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;

/**
 * Klasa {@link MDFrameReportPreviewDialogIsvu} nasljeđuje {@link ReportPreviewDialog} i implementira
 * {@link PrintProperties}.
 */
public class MDFrameReportPreviewDialogIsvu extends ReportPreviewDialog implements PrintProperties {

	/**
	 * Konstruktor klase {@link MDFrameReportPreviewDialogIsvu}.
	 * 
	 * @param frame
	 */
	public MDFrameReportPreviewDialogIsvu(ClassicFormFrame frame) {
		super(frame);
		// Both tabs are built with false where the grid-form dialog passes true, and they are
		// added after the super constructor has run.
		MDFrameReportXmlTab mdFrameReportXmlTab = new MDFrameReportXmlTab(frame, false);
		tabList.add(mdFrameReportXmlTab);
		MDFrameReportExcelTab mdFrameReportExcelTab = new MDFrameReportExcelTab(frame, false);
		tabList.add(mdFrameReportExcelTab);
	}
}
