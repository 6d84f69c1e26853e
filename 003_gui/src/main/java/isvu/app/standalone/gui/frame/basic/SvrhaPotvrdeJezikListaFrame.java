/*
 * Builds the frame around a single list form and hands the frame to the grid report preview under
 * a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SvrhaPotvrdeJezikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SvrhaPotvrdeJezikListaFrame extends ClassicFormFrame {

  // An instance of SvrhaPotvrdeJezikListaForm class.
  protected SvrhaPotvrdeJezikListaForm svrhaPotvrdeJezikListaForm;

  /**
   * Initializes the GUI.
   */
  protected void init() {

    svrhaPotvrdeJezikListaForm = new SvrhaPotvrdeJezikListaForm(this);
    // The same form is registered both as a frame form and as a displayed component.
    addForm(svrhaPotvrdeJezikListaForm);
    addFrameComponent(svrhaPotvrdeJezikListaForm);

  }

  /**
   * This method is defined for reporting purposes.
   */
  public void preview() {

    // The frame itself is passed, so the report draws on the form registered in init.
    IsvuGridFormReportPreview.preview(this, "Svrha potvrde na jeziku");
  }

}
