/*
 * Builds an editing frame around VrProvjeraForm and ties it to VrProvjeraListaFrame. The
 * constructor sets the help ID string. init creates the form, registers it through addForm and
 * addFrameComponent, then calls bindList with the list name, title and class-name constants
 * declared here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProvjeraForm;

public class VrProvjeraFrame extends ClassicFormFrame {
	public static final String VRPROVJERA_LISTA_NAME = "vrProvjera_lista";
	public static final String VRPROVJERA_LISTA_TITLE = "Lista-Vrste provjere";
	public static final String VRPROVJERA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProvjeraListaFrame";
	protected VrProvjeraForm vrProvjeraForm;

	public VrProvjeraFrame() {
		setHelpIDString("ID_KontPracVrstaProvjere");
	}

	// Initialize
	protected void init() {
		// Create form
		vrProvjeraForm = new VrProvjeraForm(this);
		addForm(vrProvjeraForm);
		addFrameComponent(vrProvjeraForm);
		bindList(VRPROVJERA_LISTA_NAME, VRPROVJERA_LISTA_TITLE,
				VRPROVJERA_LISTA_CLASS);
	}
}
