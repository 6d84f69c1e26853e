/*
 * Shows PonudaMentorSmjerListaForm as the frame's only form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PonudaMentorSmjerListaForm;

public class PonudaMentorSmjerListaFrame extends ClassicFormFrame {

	public PonudaMentorSmjerListaFrame() {
		super();
	}

	protected PonudaMentorSmjerListaForm ponudaMentorSmjerListaForm;

	protected void init() {
		// This form takes an extra, empty string argument. Unlike the other list frames, this
		// frame defines no preview method.
		ponudaMentorSmjerListaForm = new PonudaMentorSmjerListaForm(this, "");
		addForm(ponudaMentorSmjerListaForm);
		this.addFrameComponent(ponudaMentorSmjerListaForm);

	}


}
