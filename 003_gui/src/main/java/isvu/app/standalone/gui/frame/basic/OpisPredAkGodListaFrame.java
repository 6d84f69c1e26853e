/*
 * Hosts the list view for OpisPredAkGod data. init registers one OpisPredAkGodListaForm, and
 * preview titles the report with a string literal rather than OpisPredAkGodFrame's list title
 * constant.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OpisPredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OpisPredAkGodListaFrame extends ClassicFormFrame  {
  public OpisPredAkGodListaFrame() {
  }

  protected OpisPredAkGodListaForm opisPredAkGodListaForm;

  protected void init() {
    opisPredAkGodListaForm = new OpisPredAkGodListaForm(this);
    addForm(opisPredAkGodListaForm);
    addFrameComponent(opisPredAkGodListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Opis predmeta u akademskoj godini");
  }
}
