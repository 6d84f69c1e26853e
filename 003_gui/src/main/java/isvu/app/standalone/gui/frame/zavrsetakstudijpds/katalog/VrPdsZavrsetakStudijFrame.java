/*
 * Hosts one VrPdsZavrsetakStudijForm and ties it to a separate list frame. init creates the form
 * with this frame as owner and registers it both as a form and as a frame component. It then calls
 * bindList with the list's name, title and class name.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog.VrPdsZavrsetakStudijForm;

public class VrPdsZavrsetakStudijFrame extends ClassicFormFrame {
	
	// konstante
	public static final String VRPDSZAVSTUDIJ_LISTA_NAME = "vrPdsZavrsetakStudijForm_lista";
	public static final String VRPDSZAVSTUDIJ_LISTA_TITLE = "Lista-Vrsta zavr\u0161etka poslijediplomskog studija";
	/**
	 * The list frame class is given as a string, so the compiler does not check it; moving or
	 * renaming VrPdsZavrsetakStudijListaFrame requires changing this text.
	 */
	public static final String VRPDSZAVSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsetakStudijListaFrame";
	
	// forma
	protected VrPdsZavrsetakStudijForm vrPdsZavrsetakStudijForm;
	
	/**
	* Inicijalizacija.
	*/
	protected void init() {
		// The form is created first because the two registration calls below and bindList all act
		// on this frame after it holds the form.
		vrPdsZavrsetakStudijForm = new VrPdsZavrsetakStudijForm(this);
		addForm(vrPdsZavrsetakStudijForm);
		
		addFrameComponent(vrPdsZavrsetakStudijForm);
	
		bindList(VRPDSZAVSTUDIJ_LISTA_NAME, VRPDSZAVSTUDIJ_LISTA_TITLE, VRPDSZAVSTUDIJ_LISTA_CLASS);
		
	}
	
}
