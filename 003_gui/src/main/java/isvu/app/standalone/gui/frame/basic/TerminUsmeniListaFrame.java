/*
 * List window for TerminUsmeni records. init creates and registers one TerminUsmeniListaForm, and
 * preview passes this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminUsmeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TerminUsmeniListaFrame extends ClassicFormFrame {
	protected TerminUsmeniListaForm terminUsmeniListaForm;

	protected void init() {
		terminUsmeniListaForm= new TerminUsmeniListaForm(this);
		addForm(terminUsmeniListaForm);
		addFrameComponent(terminUsmeniListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Termin usmenog ispita");
	}

}
