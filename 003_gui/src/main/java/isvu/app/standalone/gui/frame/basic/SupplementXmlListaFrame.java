package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementXmlListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Read-only list of supplement XML records, opened from SupplementXmlFrame through bindList.
 */
public class SupplementXmlListaFrame extends ClassicFormFrame {

  // An instance of SupplementXmlListaForm class.
  protected SupplementXmlListaForm supplementXmlListaForm;

  /**
   * Initializes the GUI.
   */
  protected void init() {

    supplementXmlListaForm = new SupplementXmlListaForm(this);
    addForm(supplementXmlListaForm);
    addFrameComponent(supplementXmlListaForm);

  }

  /**
   * This method is defined for reporting purposes.
   */
  public void preview() {

    // The title string is used as the heading of the grid report preview.
    IsvuGridFormReportPreview.preview(this, "Supplement XML za studij.");
  }

}
