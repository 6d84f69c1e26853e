/*
 * Holds one VrNastMLListaForm, which init creates and registers. preview sends the frame to the
 * grid report preview under the title "Vrste nastave". VrNastMLFrame binds this class as its list
 * view.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.VrNastMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrNastMLListaFrame extends ClassicFormFrame {

  protected VrNastMLListaForm vrNastForm;

  protected void init() {
    vrNastForm = new VrNastMLListaForm(this);
    addForm(vrNastForm);
    addFrameComponent(vrNastForm);

  }

  public void preview(){
    IsvuGridFormReportPreview.preview(this,"Vrste nastave");
  }


}
