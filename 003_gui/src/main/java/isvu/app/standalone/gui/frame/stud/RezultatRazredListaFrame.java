/*
 * Hosts one list form of the ranking procedure results and prints its grid, titled as those
 * results, through the shared report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RezultatRazredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: Rezultati razredbenog postupka</p>
 * <p>Description: Rezultati razredbenog postupka</p>
 */
public class RezultatRazredListaFrame extends ClassicFormFrame {

  protected RezultatRazredListaForm rezultatRazredListaForm;

  /**
   * As in the other list frames, the form is created with this frame as owner, then added as a
   * form and as a frame component.
   */
  protected void init() {
    // L2 list
    rezultatRazredListaForm = new RezultatRazredListaForm(this);
    addForm(rezultatRazredListaForm);
    addFrameComponent(rezultatRazredListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Rezultati razredbenog postupka");
  }
}
