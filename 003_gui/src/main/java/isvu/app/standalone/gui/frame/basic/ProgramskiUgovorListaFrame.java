/*
 * Shows ProgramskiUgovorListaForm in a list frame. init creates the form with this frame as owner
 * and registers it as form and frame component. preview passes this frame and the title
 * "Programski ugovor" to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramskiUgovorListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProgramskiUgovorListaFrame extends ClassicFormFrame {

protected ProgramskiUgovorListaForm programskiUgovorListaForm;

protected void init() {

programskiUgovorListaForm = new ProgramskiUgovorListaForm(this);
addForm(programskiUgovorListaForm);

addFrameComponent(programskiUgovorListaForm);

}

@Override
public void preview() {
IsvuGridFormReportPreview.preview(this,"Programski ugovor");
}
}
