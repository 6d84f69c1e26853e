/*
 * Shows a single KompIzvPredAkGodListaForm, which init registers as a form and also adds as the
 * frame's component. preview hands the frame to IsvuGridFormReportPreview under a fixed report
 * title.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.KompIzvPredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KompIzvPredAkGodListaFrame extends ClassicFormFrame {
	
	protected KompIzvPredAkGodListaForm kompIzvPredAkGodListaForm;
	
	protected void init() {
		kompIzvPredAkGodListaForm = new KompIzvPredAkGodListaForm(this);
		addForm(kompIzvPredAkGodListaForm);
		
		addFrameComponent(kompIzvPredAkGodListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Komponenta izvedbe predmeta u akademskoj godini za semestar");
	}
}
