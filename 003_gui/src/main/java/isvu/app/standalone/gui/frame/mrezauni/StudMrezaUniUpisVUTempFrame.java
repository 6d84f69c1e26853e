/*
 * Hosts a single form. A StudMrezaUniAkGodVUMDFrame passed to setReferenca is forwarded to that
 * form.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniUpisVUTempForm;

public class StudMrezaUniUpisVUTempFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	protected StudMrezaUniUpisVUTempForm studMrezaUniUpisVUTempForm;
	protected FormFrame studMrezaUniAkGodVUMDFrame;


	protected void init() {
		studMrezaUniUpisVUTempForm = new StudMrezaUniUpisVUTempForm(this);
		addForm(studMrezaUniUpisVUTempForm);
		addFrameComponent(studMrezaUniUpisVUTempForm); 
	}
	
	
	public void setReferenca(FormFrame frame) {
		// Any other frame type fails the cast with ClassCastException before the form is touched.
		studMrezaUniAkGodVUMDFrame = (StudMrezaUniAkGodVUMDFrame) frame;
		studMrezaUniUpisVUTempForm.setReferenca(studMrezaUniAkGodVUMDFrame);
	}
	

}
