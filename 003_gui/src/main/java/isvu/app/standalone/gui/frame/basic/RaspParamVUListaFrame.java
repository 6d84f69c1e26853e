/*
 * Hosts one list form of timetable parameters per ustanova as the frame's only component; preview
 * passes the frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RaspParamVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RaspParamVUListaFrame extends ClassicFormFrame {

	protected RaspParamVUListaForm raspParamVUListaForm;

	protected void init() {

		raspParamVUListaForm = new RaspParamVUListaForm(this);

		addForm(raspParamVUListaForm);
		this.addFrameComponent(raspParamVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Parametri ustanove za raspored sati");
	}
}
