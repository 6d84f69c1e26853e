/*
 * Lists housing status records in one grid form. preview builds a grid report titled Statusi
 * stanovanja from this frame.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.StatStanMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatStanMLListaFrame extends ClassicFormFrame {

  protected StatStanMLListaForm statStan;

  protected void init() {
    statStan = new StatStanMLListaForm(this);
    addForm(statStan);
    addFrameComponent(statStan);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Statusi stanovanja");
  }

}
