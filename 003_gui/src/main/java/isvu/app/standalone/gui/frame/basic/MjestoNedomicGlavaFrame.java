/*
 * Adds MjestoNedomicGlavaForm as the frame's form and visible component and binds one list to the
 * frame under this class's name, title and class constants. init must create the form before
 * registering it, since addForm and addFrameComponent both take that instance.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoNedomicGlavaForm;

/**
 * Frame code for mjestoNedomicGlava entity.<br>
 */

public class MjestoNedomicGlavaFrame extends ClassicFormFrame {
	public final static String MJESTONEDOMICGLAVA_LISTA_NAME = "mjestoNedomicGlava_lista";
	public final static String MJESTONEDOMICGLAVA_LISTA_TITLE = "Glava za MD frame nedomicilnih mjesta";
	public final static String MJESTONEDOMICGLAVA_LISTA_CLASS = "nullListaFrame";
	
	protected MjestoNedomicGlavaForm mjestoNedomicGlavaForm;

	protected void init() {
		mjestoNedomicGlavaForm = new MjestoNedomicGlavaForm(this);
		addForm(mjestoNedomicGlavaForm);

		addFrameComponent(mjestoNedomicGlavaForm);
		bindList(MJESTONEDOMICGLAVA_LISTA_NAME, MJESTONEDOMICGLAVA_LISTA_TITLE, MJESTONEDOMICGLAVA_LISTA_CLASS);
	}

}
