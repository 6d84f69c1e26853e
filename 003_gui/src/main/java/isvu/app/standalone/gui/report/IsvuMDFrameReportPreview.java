package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

/**
 * Klasa je {@link IsvuMDFrameReportPreview} je pomoćna klasa koja se koristi za prikaz report -> {@link ReportPreviewDialog}.
 */
public class IsvuMDFrameReportPreview {

	/**
	 * Prikazuje report iz klase {@link MDFrameReportPreviewDialogIsvu}.
	 * 
	 * @param frame
	 */
	public static void preview(ClassicFormFrame frame) {
		// The XML tab is added before the Excel tab here, which is the reverse of the grid-form
		// dialog.
		MDFrameReportPreviewDialogIsvu reportDialog = new MDFrameReportPreviewDialogIsvu(frame);
		reportDialog.previewReportWithProgress();
	}
}
