/*
 * Shows ProgramLLMLListaForm in a list frame with no bindings. init registers the form, and
 * preview passes this frame and the title "Program mobilnosti", the same title string that
 * ProgramLLListaFrame passes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramLLMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProgramLLMLListaFrame extends ClassicFormFrame {

protected ProgramLLMLListaForm programLLMLListaForm;

protected void init() {

programLLMLListaForm = new ProgramLLMLListaForm(this);
addForm(programLLMLListaForm);

addFrameComponent(programLLMLListaForm);

}

@Override
public void preview() {
IsvuGridFormReportPreview.preview(this,"Program mobilnosti");
}
}
