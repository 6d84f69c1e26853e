/*
 * Holds a single PdsZavrsetakStudijaListaForm, added both as a form and as the frame's only
 * component, and previews the grid under the heading Završetak studija.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsZavrsetakStudijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("serial")
public class PdsZavrsetakStudijaListaFrame extends ClassicFormFrame {

  /* forms declarations */
  protected     PdsZavrsetakStudijaListaForm
          pdsZavrsetakStudijaListaForm;

  protected void init() {

    pdsZavrsetakStudijaListaForm = 
      new PdsZavrsetakStudijaListaForm(this);
    // The form is added before it is placed, which is the same order every frame here uses.
    addForm(pdsZavrsetakStudijaListaForm);

      addFrameComponent(pdsZavrsetakStudijaListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Završetak studija");
  }
}
