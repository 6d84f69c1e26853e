/*
 * Shows the LabVrNastVU list. init creates LabVrNastVUListaForm and registers it via addForm and
 * addFrameComponent. preview hands this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.LabVrNastVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class LabVrNastVUListaFrame extends ClassicFormFrame {

  protected LabVrNastVUListaForm labVrNastVUListaForm;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    labVrNastVUListaForm = new LabVrNastVUListaForm(this);
    addForm(labVrNastVUListaForm);
    addFrameComponent(labVrNastVUListaForm);
  }


  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Labela za vrstu nastave na visokom učilištu");
  }

}
