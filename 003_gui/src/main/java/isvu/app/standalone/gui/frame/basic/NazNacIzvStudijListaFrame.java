/*
 * Wraps the list form for names of ways of conducting a study in a classic frame, registering it
 * in init and offering a grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazNacIzvStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazNacIzvStudijListaFrame extends ClassicFormFrame {
protected NazNacIzvStudijListaForm nazNacIzvStudijListaForm;

	protected void init() {
			nazNacIzvStudijListaForm = new NazNacIzvStudijListaForm(this);
			addForm(nazNacIzvStudijListaForm);
			addFrameComponent(nazNacIzvStudijListaForm);
	}
	/**
	 * The caption string equals NAZNACIZVSTUDIJ_LISTA_TITLE in the editing frame but is written
	 * out separately, so the two must be kept in step by hand.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Nazivi načina izvođenja studija");
	}
}
