/*
 * Single-form frame that shows a VrISCEDPoljeForm and registers the list frame used for its
 * records.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.VrISCEDPoljeForm;

public class VrISCEDPoljeFrame extends ClassicFormFrame {

	public final static String VRISCEDPOLJE_LISTA_NAME="vrISCEDPolje_lista";
	public final static String VRISCEDPOLJE_LISTA_TITLE="Lista-Vrsta ISCED polja";
	public final static String VRISCEDPOLJE_LISTA_CLASS="isvu.app.standalone.gui.frame.nasprog.VrISCEDPoljeListaFrame";
	
	protected VrISCEDPoljeForm vrISCEDPoljeForm;
	
	protected void init() {
		vrISCEDPoljeForm = new VrISCEDPoljeForm(this);
		addForm(vrISCEDPoljeForm);
		addFrameComponent(vrISCEDPoljeForm);
		
		// Registers the list frame under VRISCEDPOLJE_LISTA_NAME with its title and class name.
		bindList(VRISCEDPOLJE_LISTA_NAME,VRISCEDPOLJE_LISTA_TITLE,VRISCEDPOLJE_LISTA_CLASS);
		
	}
	
}
