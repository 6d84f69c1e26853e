/*
 * Hosts one ZahtjevObradaAnketeListaForm as both a form and the frame component. The master-detail
 * frame names this class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZahtjevObradaAnketeListaForm;

public class ZahtjevObradaAnketeListaFrame extends ClassicFormFrame {

	protected ZahtjevObradaAnketeListaForm zahtjevObradaAnketeListaForm;

	public void init() {
		zahtjevObradaAnketeListaForm = new ZahtjevObradaAnketeListaForm(this);
		addForm(zahtjevObradaAnketeListaForm);
		addFrameComponent(zahtjevObradaAnketeListaForm);
	}
	
}
