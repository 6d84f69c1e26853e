/*
 * Grid frame for the same records. init creates and registers a StatusStudijaPListaForm, and
 * preview hands this frame to IsvuGridFormReportPreview with a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusStudijaPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusStudijaPListaFrame extends ClassicFormFrame {

protected StatusStudijaPListaForm statusStudijaPListaForm;

protected void init() {
statusStudijaPListaForm = new StatusStudijaPListaForm(this);
addForm(statusStudijaPListaForm);
addFrameComponent(statusStudijaPListaForm);

}
  public void preview()
  {
	  // The report title is the editor's list title without its "Lista-" prefix.
	  IsvuGridFormReportPreview.preview(this, "Status studija za prehranu");
  }
  
}
