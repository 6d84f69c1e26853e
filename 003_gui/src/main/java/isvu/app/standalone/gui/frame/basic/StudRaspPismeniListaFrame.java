/*
 * Holds a single list form registered in init. preview hands the frame to
 * IsvuGridFormReportPreview with a fixed title, so the report heading does not follow any constant
 * in StudRaspPismeniFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudRaspPismeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudRaspPismeniListaFrame extends ClassicFormFrame {

  protected StudRaspPismeniListaForm studRaspPismeniListaForm;

  protected void init() {
    studRaspPismeniListaForm = new StudRaspPismeniListaForm(this);
    addForm(studRaspPismeniListaForm);
    addFrameComponent(studRaspPismeniListaForm);
  }

  public void preview() {
    // The title is a literal here, not a shared constant. Changing it elsewhere will not change
    // this report heading.
    IsvuGridFormReportPreview.preview(this, "Raspored studenta za pismeni ispit");
  }
}
