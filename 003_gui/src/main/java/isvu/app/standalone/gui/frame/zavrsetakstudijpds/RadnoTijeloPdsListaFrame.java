/*
 * Lists working bodies in one RadnoTijeloListaForm grid; RadnoTijeloPdsMDFrame names this class in
 * RADNOTIJELO_LISTA_CLASS so that it can open it as its list view.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.RadnoTijeloListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("serial")
public class RadnoTijeloPdsListaFrame extends ClassicFormFrame {

  /* forms declarations */
  protected     RadnoTijeloListaForm
          radnoTijeloListaForm;

  protected void init() {

    radnoTijeloListaForm = 
      new RadnoTijeloListaForm(this);
    addForm(radnoTijeloListaForm);

      addFrameComponent(radnoTijeloListaForm);
  }

  public void preview() {
    // This heading is written out here and differs from the text of RADNOTIJELO_LISTA_TITLE.
    IsvuGridFormReportPreview.preview(this,"Radna tijela za poslijediplomske studije");
  }
}
