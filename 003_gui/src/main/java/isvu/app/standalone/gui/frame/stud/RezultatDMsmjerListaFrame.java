/*
 * Shows the list of study programmes linked to state matura results in one form: init builds and
 * registers that form, and preview prints its grid through the shared report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RezultatDMsmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: Lista smjerova rezultata državne mature</p>
 * <p>Description: Lista smjerova rezultata državne mature</p>
 */
public class RezultatDMsmjerListaFrame extends ClassicFormFrame {

  protected RezultatDMsmjerListaForm rezultatDMsmjerListaForm;

  protected void init() {
    // L2 list
    rezultatDMsmjerListaForm = new RezultatDMsmjerListaForm(this);
    // Registering the form and adding it as a frame component are separate steps, and init
    // performs both, as the sibling list frames do.
    addForm(rezultatDMsmjerListaForm);
    addFrameComponent(rezultatDMsmjerListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "");

  }
}
