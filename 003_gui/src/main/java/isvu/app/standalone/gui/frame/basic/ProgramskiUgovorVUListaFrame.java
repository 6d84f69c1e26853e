/*
 * Shows a single list form of programski ugovori at a visoko učilište as the frame's only
 * component; preview passes this frame and a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramskiUgovorVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProgramskiUgovorVUListaFrame extends ClassicFormFrame {

	protected ProgramskiUgovorVUListaForm programskiUgovorVUListaForm;

	protected void init() {

		programskiUgovorVUListaForm = new ProgramskiUgovorVUListaForm(this);

		addForm(programskiUgovorVUListaForm);
		this.addFrameComponent(programskiUgovorVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Programski ugovori na visokom učilištu");
	}
}
