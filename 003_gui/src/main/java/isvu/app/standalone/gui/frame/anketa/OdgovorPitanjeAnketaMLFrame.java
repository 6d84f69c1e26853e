/*
 * Wraps one OdgovorPitanjeAnketaMLForm, which init registers as a form and adds as the frame's
 * component. The constructor sets an empty help ID, and this frame defines no report preview.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.OdgovorPitanjeAnketaMLForm;

public class OdgovorPitanjeAnketaMLFrame extends ClassicFormFrame {
	protected OdgovorPitanjeAnketaMLForm odgovorPitanjeAnketaForm;
	
	public OdgovorPitanjeAnketaMLFrame() {
		this.setHelpIDString("");
	}

	protected void init() {
		odgovorPitanjeAnketaForm = new OdgovorPitanjeAnketaMLForm(this);
		addForm(odgovorPitanjeAnketaForm);
		
		addFrameComponent(odgovorPitanjeAnketaForm);
	}

}
