/*
 * Hosts one ZahtjevObjavaNasProgListaForm, added both as a form and as the frame component. The
 * master-detail frame names this class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZahtjevObjavaNasProgListaForm;

public class ZahtjevObjavaNasProgListaFrame extends ClassicFormFrame {

	protected ZahtjevObjavaNasProgListaForm zahtjevObjavaNasProgListaForm;

	protected void init() {
		zahtjevObjavaNasProgListaForm = new ZahtjevObjavaNasProgListaForm(this);
		addForm(zahtjevObjavaNasProgListaForm);
		addFrameComponent(zahtjevObjavaNasProgListaForm);
	}
	
}
