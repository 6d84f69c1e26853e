/*
 * Builds the list frame that DozvKolizijaRezMDFrame binds by class name. init adds one
 * DozvKolizijaListaForm as both form and component, and preview reports this frame's grid under a
 * fixed title.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.DozvKolizijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DozvKolizijaListaFrame extends ClassicFormFrame {

  protected DozvKolizijaListaForm dozvKolizijaListaForm;

  protected void init() {
    dozvKolizijaListaForm = new DozvKolizijaListaForm(this);
    addForm(dozvKolizijaListaForm);
    addFrameComponent(dozvKolizijaListaForm);
  }

  public void preview(){
	    IsvuGridFormReportPreview.preview(this, "Dozvoljena kolizija u satnici");
  }
}
