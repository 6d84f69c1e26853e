/*
 * Grid frame. init creates and registers a StudAkGodListaForm, and preview passes this frame to
 * IsvuGridFormReportPreview with a fixed report title. It declares no constructor, so it sets no
 * help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudAkGodListaFrame extends ClassicFormFrame {

protected StudAkGodListaForm studAkGodListaForm;

protected void init() {
studAkGodListaForm = new StudAkGodListaForm(this);
addForm(studAkGodListaForm);
addFrameComponent(studAkGodListaForm);

}
  public void preview()
  {
	  IsvuGridFormReportPreview.preview(this, "Matični podaci studenta u akademskoj godini");
  }
  
}
