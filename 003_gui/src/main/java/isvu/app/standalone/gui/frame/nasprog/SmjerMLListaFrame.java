/*
 * Shows study-structure elements as one list form that fills the frame. Preview prints that grid
 * under a fixed report title.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.SmjerMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Element strukture studija - lista.<br>
 * 
 */
public class SmjerMLListaFrame extends ClassicFormFrame {

  protected SmjerMLListaForm smjerMLListaForm;

  protected void init() {
    smjerMLListaForm = new SmjerMLListaForm(this);
    this.addForm(smjerMLListaForm);
    this.addFrameComponent(smjerMLListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Element strukture studija");
  }

}
