package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.GridFormReportPdfTab;
import hr.fer.zpm.app.standalone.gui.report.GridFormReportPreviewDialog;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportExcelTab;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportXmlTab;

/**
 * Klasa {@link GridFormReportPreviewDialogIsvu} nasljeđuje {@link GridFormReportPreviewDialog}
 * i dodaje pdf/xls/xml opciju.
 */
public class GridFormReportPreviewDialogIsvu extends GridFormReportPreviewDialog {

	/**
	 * Tab za pregled pdf izvještaja.
	 */
	private GridFormReportPdfTab gridFormReportPdfTabIsvu;

	/**
	 * Konstruktor klase {@link GridFormReportPreviewDialogIsvu}.
	 * 
	 * @param frame
	 *            referenca na jframe iz kojeg se okida akcija
	 */
	public GridFormReportPreviewDialogIsvu(ClassicFormFrame frame) {
		super(frame);
		// The field is kept so that setInitialTitle can reach the PDF tab later; the tab order in
		// tabList is PDF, Excel, then XML.
		gridFormReportPdfTabIsvu = new GridFormReportPdfTabIsvu(frame);
		tabList.add(gridFormReportPdfTabIsvu);

		// The true flag is passed for grid-form reports; MDFrameReportPreviewDialogIsvu passes
		// false for the same tab types.
		MDFrameReportExcelTab gridFormReportExcelTab = new MDFrameReportExcelTab(frame, true);
		tabList.add(gridFormReportExcelTab);

		MDFrameReportXmlTab mdFrameReportXmlTab = new MDFrameReportXmlTab(frame, true);
		tabList.add(mdFrameReportXmlTab);
	}

	/**
	 * Postavljanje naslova izvještaja.
	 * 
	 * @param initialTitle
	 *            naslov izvjestaja
	 */
	public void setInitialTitle(String initialTitle) {
		// Requires the constructor to have run, because the field is only assigned there.
		gridFormReportPdfTabIsvu.setInitialTitle(initialTitle);
	}

}
