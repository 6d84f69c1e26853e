/*
 * Shows ProgIzobrazbeListaForm in a list frame with no bindings. init registers the form as form
 * and frame component, and preview passes this frame and the title "Program izobrazbe" to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgIzobrazbeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProgIzobrazbeListaFrame extends ClassicFormFrame {

protected ProgIzobrazbeListaForm progIzobrazbeListaForm;

protected void init() {

progIzobrazbeListaForm = new ProgIzobrazbeListaForm(this);
addForm(progIzobrazbeListaForm);

addFrameComponent(progIzobrazbeListaForm);

}

@Override
public void preview() {
IsvuGridFormReportPreview.preview(this,"Program izobrazbe");
}
}
