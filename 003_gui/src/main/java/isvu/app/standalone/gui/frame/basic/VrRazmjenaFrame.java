/*
 * Builds an editing frame around VrRazmjenaForm and ties it to VrRazmjenaListaFrame. init creates
 * the form, registers it through addForm and addFrameComponent, then calls bindList with the list
 * name, title and class-name constants declared here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRazmjenaForm;

public class VrRazmjenaFrame extends ClassicFormFrame {
	public static final String VRRAZMJENA_LISTA_NAME = "vrRazmjena_lista";
	public static final String VRRAZMJENA_LISTA_TITLE = "Lista-Vrsta razmjene";
	public static final String VRRAZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrRazmjenaListaFrame";
	protected VrRazmjenaForm vrRazmjenaForm;

	
	// Initialize
	protected void init() {
		// Create form
		vrRazmjenaForm = new VrRazmjenaForm(this);
		addForm(vrRazmjenaForm);
		addFrameComponent(vrRazmjenaForm);
		bindList(VRRAZMJENA_LISTA_NAME, VRRAZMJENA_LISTA_TITLE,
				VRRAZMJENA_LISTA_CLASS);
	}
}
