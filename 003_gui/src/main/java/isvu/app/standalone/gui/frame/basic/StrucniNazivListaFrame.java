/*
 * Grid frame. init creates and registers a StrucniNazivListaForm, and preview hands this frame to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrucniNazivListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StrucniNazivListaFrame extends ClassicFormFrame {

protected StrucniNazivListaForm strucniNazivListaForm;

protected void init() {
strucniNazivListaForm = new StrucniNazivListaForm(this);
addForm(strucniNazivListaForm);
addFrameComponent(strucniNazivListaForm);

}
  public void preview()
  {
	  // The report title is the list title "Lista - Stručni naziv" without its prefix.
	  IsvuGridFormReportPreview.preview(this, "Stručni naziv");
  }
  
}
