/*
 * Single-form frame: init registers SmjerMikrokvalifikacijaListaForm and shows it as the only
 * component. preview prints the grid under the title "Mikrokvalifikacija".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.SmjerMikrokvalifikacijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SmjerMikrokvalifikacijaListaFrame extends ClassicFormFrame {
  protected SmjerMikrokvalifikacijaListaForm smjerMikrokvalifikacijaListaForm;

  protected void init() {
    smjerMikrokvalifikacijaListaForm = new SmjerMikrokvalifikacijaListaForm(this);

    addForm(smjerMikrokvalifikacijaListaForm);

    addFrameComponent(smjerMikrokvalifikacijaListaForm);
  }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Mikrokvalifikacija");
    }
}
