/*
 * Builds a frame around one IzvPredSemAGListaForm: init adds the form both as a form and as a
 * visible component, and preview passes a fixed title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvPredSemAGListaFrame extends ClassicFormFrame {
  protected IzvPredSemAGListaForm izvPredSemAGListaForm;

  protected void init() {
    izvPredSemAGListaForm = new IzvPredSemAGListaForm(this);
    addForm(izvPredSemAGListaForm);
    addFrameComponent(izvPredSemAGListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Izvedba predmeta u semestru u akademskoj godini");
  }
}
