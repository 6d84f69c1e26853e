/*
 * Hosts the list view for OgranIstovNast data. init creates one OgranIstovNastListaForm and
 * registers it as form and frame component, and preview opens a grid report preview titled with
 * OgranIstovNastFrame.OGRANISTOVNAST_LISTA_TITLE.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OgranIstovNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OgranIstovNastListaFrame extends ClassicFormFrame  {
  public OgranIstovNastListaFrame() {
  }

  protected OgranIstovNastListaForm ogranIstovNastListaForm;

  protected void init() {
    ogranIstovNastListaForm = new OgranIstovNastListaForm(this);
    addForm(ogranIstovNastListaForm);
    addFrameComponent(ogranIstovNastListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,OgranIstovNastFrame.OGRANISTOVNAST_LISTA_TITLE);
  }
}
