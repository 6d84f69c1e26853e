/*
 * Lists reasons for a ban in a grid form. init sets up the single form, and preview passes this
 * frame with a fixed title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazlogZabranaStudomatMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RazlogZabranaStudomatMLListaFrame extends ClassicFormFrame {

  protected RazlogZabranaStudomatMLListaForm razlogZabranaStudomatForm;

  protected void init() {
    razlogZabranaStudomatForm = new RazlogZabranaStudomatMLListaForm(this);
    addForm(razlogZabranaStudomatForm);
    addFrameComponent(razlogZabranaStudomatForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Razlog zabrane");
  }

}
