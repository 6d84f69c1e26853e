/*
 * Single-grid frame: init creates IspitGrupaPismeniListaForm, registers it as the frame's form and
 * shows it as the only component. Preview prints the grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.IspitGrupaPismeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IspitGrupaPismeniListaFrame extends ClassicFormFrame {

  protected IspitGrupaPismeniListaForm  ispitGrupaPismeniListaForm;

  protected void init() {
    ispitGrupaPismeniListaForm = new IspitGrupaPismeniListaForm(this);
    this.addForm(ispitGrupaPismeniListaForm);
    this.addFrameComponent(ispitGrupaPismeniListaForm);
  }
  public void preview() {
      IsvuGridFormReportPreview.preview(this, "Ispitna grupa za pismeni");
  }
}
