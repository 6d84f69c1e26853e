package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SvrhaPotvrdeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame for certificate purposes; it is used both as a child list and as a grid lookup
 * target.
 */
public class SvrhaPotvrdeListaFrame extends ClassicFormFrame {

  // An instance of SvrhaPotvrdeListaForm class.
  protected SvrhaPotvrdeListaForm svrhaPotvrdeListaForm;

  /**
   * Initializes the GUI.
   */
  protected void init() {

    svrhaPotvrdeListaForm = new SvrhaPotvrdeListaForm(this);
    addForm(svrhaPotvrdeListaForm);
    addFrameComponent(svrhaPotvrdeListaForm);

  }

  /**
   * This method is defined for reporting purposes.
   */
  public void preview() {

    // The title is the heading printed on the grid report preview.
    IsvuGridFormReportPreview.preview(this, "Svrha potvrde");
  }

}
