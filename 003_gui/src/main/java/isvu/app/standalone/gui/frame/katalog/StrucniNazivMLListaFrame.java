/*
 * Lists professional titles in one grid form. init creates, registers and places the form, and
 * preview builds a grid report titled Stručni nazivi.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.StrucniNazivMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StrucniNazivMLListaFrame extends ClassicFormFrame {

  protected StrucniNazivMLListaForm strucniNazivForm;

  protected void init() {
    strucniNazivForm = new StrucniNazivMLListaForm(this);
    addForm(strucniNazivForm);
    addFrameComponent(strucniNazivForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Stručni nazivi");
  }

}
