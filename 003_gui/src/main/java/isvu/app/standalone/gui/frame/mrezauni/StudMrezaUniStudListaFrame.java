/*
 * Shows a single grid form of students and offers a grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudMrezaUniStudListaFrame extends
		hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	protected StudMrezaUniStudListaForm studMrezaUniListaForm;


	protected void init() {
		studMrezaUniListaForm = new StudMrezaUniStudListaForm(this);
		addForm(studMrezaUniListaForm);
		addFrameComponent(studMrezaUniListaForm);
	}
	
	
	/**
	 * Prints the current grid contents under the given heading.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Student iz mreže sveučilišta");
	}

}
