/*
 * Wraps a RjesCentarVUListaForm in a ClassicFormFrame. init builds the form with this frame as its
 * owner and registers it. preview hands the frame to IsvuGridFormReportPreview under a fixed
 * report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesCentarVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesCentarVUListaFrame extends ClassicFormFrame{

  protected RjesCentarVUListaForm rjesCentarVUListaForm;

  protected void init() {
    rjesCentarVUListaForm = new RjesCentarVUListaForm(this);
    addForm(rjesCentarVUListaForm);
    addFrameComponent(rjesCentarVUListaForm);
  }
  
   public void preview() {
     IsvuGridFormReportPreview.preview(this, "Rješenje o promjeni centra visokog učilišta");
  }
}
