/*
 * Grid frame for the same catalogue. init creates and registers a StatusZavDokumZahtjevListaForm,
 * and preview passes this frame and a report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusZavDokumZahtjevListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusZavDokumZahtjevListaFrame extends ClassicFormFrame {

protected StatusZavDokumZahtjevListaForm statusZavDokumZahtjevListaForm;

protected void init() {
statusZavDokumZahtjevListaForm = new StatusZavDokumZahtjevListaForm(this);
addForm(statusZavDokumZahtjevListaForm);
addFrameComponent(statusZavDokumZahtjevListaForm);

}
  public void preview()
  {
	  // This title drops the " - Lista" suffix that ends the editor's list title.
	  IsvuGridFormReportPreview.preview(this, "Katalog statusa izrade završnog dokumenta");
  }
  
}
