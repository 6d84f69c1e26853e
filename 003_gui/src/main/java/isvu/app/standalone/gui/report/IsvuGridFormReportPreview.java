package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

/**
 * Klasa je {@link IsvuGridFormReportPreview} je pomoćna klasa koja se koristi za prikaz report -> {@link GridFormReportPreviewDialog}.
 */
public class IsvuGridFormReportPreview {

	/**
	 * Prikazuje report iz klase {@link GridFormReportPreviewDialogIsvu}.
	 * 
	 * @param frame
	 * @param title
	 */
	public static void preview(ClassicFormFrame frame, String title) {
		GridFormReportPreviewDialogIsvu reportDialog = new GridFormReportPreviewDialogIsvu(frame);
        reportDialog.setInitialTitle(title);
        // The title must be set before previewReport, since that is when the PDF tab builds the
        // report.
        reportDialog.previewReport();
	}

}
