/*
 * Wraps the list form for titles of students' award-winning work in a classic frame, registering
 * it in init and offering a grid report preview with a fixed caption.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazNagradaStudVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazNagradaStudVUListaFrame extends ClassicFormFrame {
protected NazNagradaStudVUListaForm nazNagradaStudVUListaForm;

	protected void init() {
			nazNagradaStudVUListaForm = new NazNagradaStudVUListaForm(this);
			addForm(nazNagradaStudVUListaForm);
			addFrameComponent(nazNagradaStudVUListaForm);
	}
	/**
	 * The caption omits the "Lista-" prefix that NAZNAGRADASTUDVU_LISTA_TITLE carries in the
	 * editing frame.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Naslov nagrađenog rada studenta");
	}
}
