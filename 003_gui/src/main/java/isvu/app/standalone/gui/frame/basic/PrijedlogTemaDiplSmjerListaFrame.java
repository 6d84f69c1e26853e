/*
 * Shows PrijedlogTemaDiplSmjerListaForm in a list frame with no list or lookup bindings. init
 * registers the form as both form and frame component, and preview passes this frame and a fixed
 * report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PrijedlogTemaDiplSmjerListaFrame extends ClassicFormFrame {

protected PrijedlogTemaDiplSmjerListaForm prijedlogTemaDiplSmjerListaForm;

protected void init() {

prijedlogTemaDiplSmjerListaForm = new PrijedlogTemaDiplSmjerListaForm(this);
addForm(prijedlogTemaDiplSmjerListaForm);

addFrameComponent(prijedlogTemaDiplSmjerListaForm);

}

@Override
public void preview() {
IsvuGridFormReportPreview.preview(this,"Prijedlog teme za diplomski po smjeru");
}
}
