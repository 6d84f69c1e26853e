package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
*
* Frame koji u sebi sadrži formu ElUstNastListaForm
*
*/
public class ElUstNastListaFrame extends ClassicFormFrame {

	/** Forma za listu Element ustroja nastave */
	protected ElUstNastListaForm elUstNastListaForm;

	protected void init() {

		elUstNastListaForm = new ElUstNastListaForm(this);
		addForm(elUstNastListaForm);
		addFrameComponent(elUstNastListaForm);
	}

	/**
	 * Report title is a fixed literal and must be kept in step with the list title by hand.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Element ustroja nastave");
	}
}
