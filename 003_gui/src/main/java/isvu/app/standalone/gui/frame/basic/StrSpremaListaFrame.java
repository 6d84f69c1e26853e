/*
 * Grid frame. init creates and registers a StrSpremaListaForm, and preview sends this frame to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrSpremaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StrSpremaListaFrame extends ClassicFormFrame {

protected StrSpremaListaForm strSpremaListaForm;

protected void init() {
strSpremaListaForm = new StrSpremaListaForm(this);
addForm(strSpremaListaForm);
addFrameComponent(strSpremaListaForm);

}
  public void preview()
  {
	  // The title is the editor's list title "Lista - Stručna sprema" without its prefix.
	  IsvuGridFormReportPreview.preview(this, "Stručna sprema");
  }
  
}
