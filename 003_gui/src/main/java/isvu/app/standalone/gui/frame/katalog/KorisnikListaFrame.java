/*
 * Shows the user list form as the frame's only form and component. preview gives the frame and the
 * title "Korisnička imena" to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.KorisnikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KorisnikListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected KorisnikListaForm korisnikListaForm;

  protected void init() {
    // Create the form and frame components
    korisnikListaForm = new KorisnikListaForm(this);
    addForm(korisnikListaForm);
    addFrameComponent(korisnikListaForm);
  }
 
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Korisnička imena");
  }

}
