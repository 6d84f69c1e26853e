/*
 * Builds the list frame that BojaVrNastVUFrame's list binding names by class. init adds one
 * BojaVrNastVUListaForm as both form and component, and preview passes this frame with a fixed
 * title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.BojaVrNastVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class BojaVrNastVUListaFrame extends ClassicFormFrame {
  protected BojaVrNastVUListaForm bojaVrNastVUListaForm;

  public BojaVrNastVUListaFrame() {
    setHelpIDString("ID_bojaVrsteNastave");
  }

  protected void init() {
    bojaVrNastVUListaForm = new BojaVrNastVUListaForm(this);
    addForm(bojaVrNastVUListaForm);
    addFrameComponent(bojaVrNastVUListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Vrsta nastave u visokom u\u010Dili\u0161tu");
  }
}
