/*
 * Hosts one list form of state matura results inside a classic form frame and prints that form's
 * grid through the shared report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RezultatDMListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: Lista rezultata državne mature</p>
 * <p>Description: Lista rezultata državne mature</p>
 */
public class RezultatDMListaFrame extends ClassicFormFrame {

  protected RezultatDMListaForm rezultatDMListaForm;

  /**
   * init creates the list form with this frame as owner, then registers it both as a form and as a
   * visible frame component.
   */
  protected void init() {
    // L2 list
    rezultatDMListaForm = new RezultatDMListaForm(this);
    addForm(rezultatDMListaForm);
    addFrameComponent(rezultatDMListaForm);

  }

  public void preview() {
    // The printed grid is labelled with the fixed title for state matura results.
    IsvuGridFormReportPreview.preview(this, "Rezultati dr\u017eavne mature");
  }
}
