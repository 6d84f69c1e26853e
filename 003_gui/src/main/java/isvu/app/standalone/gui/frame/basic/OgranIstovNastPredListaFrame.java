/*
 * Hosts the list view for OgranIstovNastPred data. init creates one OgranIstovNastPredListaForm
 * and registers it as form and frame component, and preview opens a grid report preview titled
 * with OgranIstovNastPredFrame.OGRANISTOVNASTPRED_LISTA_TITLE.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OgranIstovNastPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OgranIstovNastPredListaFrame extends ClassicFormFrame  {
  public OgranIstovNastPredListaFrame() {
  }

  protected OgranIstovNastPredListaForm ogranIstovNastPredListaForm;

  protected void init() {
    ogranIstovNastPredListaForm = new OgranIstovNastPredListaForm(this);
    addForm(ogranIstovNastPredListaForm);
    addFrameComponent(ogranIstovNastPredListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,OgranIstovNastPredFrame.OGRANISTOVNASTPRED_LISTA_TITLE);
  }
}
