package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;

/** 
 * Dijalog koji nudi mogućnosti za pisanje izlaza (ispisa) podataka forme.
 */
public class GridFormReportPreviewDialog extends ReportPreviewDialog implements PrintProperties {

	/**
	 * PDF kartica dijaloga; setInitialTitle je pronalazi u tabList.
	 */
	private GridFormReportPdfTab gridFormReportPdfTab;
		
	/**
	 * Konstruktor.
	 * 
	 * @param frame roditeljski frame
	 */
	public GridFormReportPreviewDialog(ClassicFormFrame frame) {
		super(frame);
	}

	/**
	 * Forwards to the PDF tab; takes effect only if called before the tab loads its properties.
	 */
	public void setInitialTitle(String initialTitle) {
		for (int i = 0; i < tabList.size(); i++) {
			if (tabList.get(i) instanceof GridFormReportPdfTab) {
				gridFormReportPdfTab = (GridFormReportPdfTab) tabList.get(i);
			}
		}
		gridFormReportPdfTab.setInitialTitle(initialTitle);
	}
}
