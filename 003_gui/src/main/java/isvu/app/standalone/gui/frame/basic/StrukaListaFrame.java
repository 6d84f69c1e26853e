/*
 * Grid frame. init creates and registers a StrukaListaForm, and preview passes this frame to
 * IsvuGridFormReportPreview titled "Struka", the editor's list title without "Lista-".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrukaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StrukaListaFrame extends ClassicFormFrame {

protected StrukaListaForm strukaListaForm;

protected void init() {
strukaListaForm = new StrukaListaForm(this);
addForm(strukaListaForm);
addFrameComponent(strukaListaForm);

}
  public void preview()
  {
	  IsvuGridFormReportPreview.preview(this, "Struka");
  }
  
}
