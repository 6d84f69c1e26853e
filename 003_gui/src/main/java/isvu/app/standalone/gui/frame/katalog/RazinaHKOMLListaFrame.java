/*
 * Shows HKO level records in one list form. init creates, registers and places the form, and
 * preview builds a grid report titled Razina HKO.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazinaHKOMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RazinaHKOMLListaFrame extends ClassicFormFrame {

  protected RazinaHKOMLListaForm razinaHKOForm;

  protected void init() {
    razinaHKOForm = new RazinaHKOMLListaForm(this);
    addForm(razinaHKOForm);
    addFrameComponent(razinaHKOForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Razina HKO");
  }

}
