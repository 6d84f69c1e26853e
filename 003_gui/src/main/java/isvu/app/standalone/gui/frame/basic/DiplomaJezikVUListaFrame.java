/*
 * Builds the list window for DiplomaJezikVU records. init creates one DiplomaJezikVUListaForm and
 * adds it as both form and frame component, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplomaJezikVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplomaJezikVUListaFrame extends ClassicFormFrame {

	// forms
	protected DiplomaJezikVUListaForm diplomaJezikVUListaForm;

	public DiplomaJezikVUListaFrame() {
		super();
	}

	protected void init() {
		diplomaJezikVUListaForm = new DiplomaJezikVUListaForm(this);
		addForm(diplomaJezikVUListaForm);

		addFrameComponent(diplomaJezikVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Izgled diplome specifično za VU");
	}
}
