/*
 * Shows ProgramLLListaForm in a list frame with no bindings. init registers the form as form and
 * frame component, and preview passes this frame and the title "Program mobilnosti" to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramLLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProgramLLListaFrame extends ClassicFormFrame {

protected ProgramLLListaForm programLLListaForm;

protected void init() {

programLLListaForm = new ProgramLLListaForm(this);
addForm(programLLListaForm);

addFrameComponent(programLLListaForm);

}

@Override
public void preview() {
IsvuGridFormReportPreview.preview(this,"Program mobilnosti");
}
}
