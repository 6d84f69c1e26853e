/*
 * Shows one list form of predmet rows, registered and laid out as the frame's only component, and
 * previews it as a grid report titled "Predmet".
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PredMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista predmeta
 */
public class PredMLListaFrame extends ClassicFormFrame {

  protected PredMLListaForm predMLListaForm;

  protected void init() {
    predMLListaForm = new PredMLListaForm(this);
    
    addForm(predMLListaForm);
 
    addFrameComponent(predMLListaForm);
  }


  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Predmet");
  }

}
