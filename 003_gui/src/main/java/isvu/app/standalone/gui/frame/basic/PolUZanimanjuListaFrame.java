package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PolUZanimanjuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame opened from PolUZanimanjuFrame; it sets no help ID, unlike its detail frame.
 */
public class PolUZanimanjuListaFrame extends ClassicFormFrame {

	protected PolUZanimanjuListaForm polUZanimanjuListaForm;

	protected void init() {
		// Creation of composite object
		polUZanimanjuListaForm = new PolUZanimanjuListaForm(this);

		addForm(polUZanimanjuListaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(polUZanimanjuListaForm);
	}

	/**
	 * Preview uses a fixed title rather than the detail frame's list title constant.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Položaj u zanimanju");
	}
}
