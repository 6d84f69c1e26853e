/*
 * Single-grid frame: init creates IspitGrupaIspitPovListaForm, registers it as the frame's form
 * and places it as the only component. Preview prints that grid under a fixed report title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.IspitGrupaIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IspitGrupaIspitPovListaFrame extends ClassicFormFrame {

  protected IspitGrupaIspitPovListaForm  ispitGrupaIspitPovListaForm;

  protected void init() {
    ispitGrupaIspitPovListaForm = new IspitGrupaIspitPovListaForm(this);
    this.addForm(ispitGrupaIspitPovListaForm);
    this.addFrameComponent(ispitGrupaIspitPovListaForm);
  }

  public void preview() {
      IsvuGridFormReportPreview.preview(this, "Ispitna grupa za ispitno povjerenstvo");
  }
}
