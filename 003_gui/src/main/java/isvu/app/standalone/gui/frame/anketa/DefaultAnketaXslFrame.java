/*
 * Hosts one DefaultAnketaXslForm, which init creates with this frame as argument and registers
 * through addForm and addFrameComponent; the frame adds no preview or report.
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.DefaultAnketaXslForm;

public class DefaultAnketaXslFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma DefaultAnketaXsl */
	protected isvu.app.standalone.gui.form.anketa.DefaultAnketaXslForm defaultAnketaXslForm;


	protected void init() {

       // kreiraj formu
		defaultAnketaXslForm = new DefaultAnketaXslForm(this);
		this.addForm(defaultAnketaXslForm);
		this.addFrameComponent(defaultAnketaXslForm);
	}

}
