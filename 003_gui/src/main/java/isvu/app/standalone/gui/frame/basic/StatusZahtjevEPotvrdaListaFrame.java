/*
 * Grid counterpart of StatusZahtjevEPotvrdaFrame. init creates and registers one
 * StatusZahtjevEPotvrdaListaForm, and preview builds a report of that grid through
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusZahtjevEPotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusZahtjevEPotvrdaListaFrame extends ClassicFormFrame {

protected StatusZahtjevEPotvrdaListaForm statusZahtjevEPotvrdaListaForm;

protected void init() {
statusZahtjevEPotvrdaListaForm = new StatusZahtjevEPotvrdaListaForm(this);
addForm(statusZahtjevEPotvrdaListaForm);
addFrameComponent(statusZahtjevEPotvrdaListaForm);

}
  public void preview()
  {
	  // The report title repeats the list title without its "Lista - " prefix.
	  IsvuGridFormReportPreview.preview(this, "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom");
  }
  
}
