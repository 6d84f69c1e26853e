/*
 * Hosts one VrPdsZavrsniRadForm and ties it to a list frame. init builds the form with this frame
 * as owner, registers it as both form and frame component, and then calls bindList with the list's
 * name, title and the class name of VrPdsZavrsniRadListaFrame.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog.VrPdsZavrsniRadForm;

public class VrPdsZavrsniRadFrame extends ClassicFormFrame {
	
	// konstante
	public static final String VRPDSZAVRAD_LISTA_NAME = "vrPdsZavrsniRad_lista";
	public static final String VRPDSZAVRAD_LISTA_TITLE = "Lista-Vrsta zavr\u0161nog rada za PDS";
	/**
	 * Because the class is named in a string, the compiler does not check it; renaming or moving
	 * VrPdsZavrsniRadListaFrame means updating this value.
	 */
	public static final String VRPDSZAVRAD_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsniRadListaFrame";
	
	// forma
	protected VrPdsZavrsniRadForm vrPdsZavrsniRadForm;
	
	/**
	* Inicijalizacija.
	*/
	protected void init() {
		vrPdsZavrsniRadForm = new VrPdsZavrsniRadForm(this);
		addForm(vrPdsZavrsniRadForm);
		
		addFrameComponent(vrPdsZavrsniRadForm);
	
		bindList(VRPDSZAVRAD_LISTA_NAME, VRPDSZAVRAD_LISTA_TITLE, VRPDSZAVRAD_LISTA_CLASS);
	}
	
}
