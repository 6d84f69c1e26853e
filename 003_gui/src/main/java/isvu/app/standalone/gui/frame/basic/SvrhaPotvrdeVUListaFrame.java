package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SvrhaPotvrdeVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame for certificate purposes at an institution, opened from SvrhaPotvrdeVUFrame.
 */
public class SvrhaPotvrdeVUListaFrame extends ClassicFormFrame {

  // An instance of SvrhaPotvrdeVUListaForm class.
  protected SvrhaPotvrdeVUListaForm svrhaPotvrdeVUListaForm;

  /**
   * Initializes the GUI.
   */
  protected void init() {

    svrhaPotvrdeVUListaForm = new SvrhaPotvrdeVUListaForm(this);
    addForm(svrhaPotvrdeVUListaForm);
    addFrameComponent(svrhaPotvrdeVUListaForm);

  }

  /**
   * This method is defined for reporting purposes.
   */
  public void preview() {

    // The title is the heading printed on the grid report preview.
    IsvuGridFormReportPreview.preview(this, "Svrha potvrde na VU");
  }

}
