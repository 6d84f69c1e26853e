/*
 * Shows the student password printing list as the frame's only form, registered with addForm and
 * placed with addFrameComponent. preview hands this frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.PrintPsswdStudGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred <code>PrintPsswdStudListaFrame</code> predstavlja prozor u kojem se
 * prikazuje lista za printanje lozinki studenata.
 */
public class PrintPsswdStudListaFrame extends ClassicFormFrame {

  protected PrintPsswdStudGlavaListaForm printPsswdStudGlavaLista;
  /**
   * Konstruktor klase <code>PrintPsswdStudListaFrame</code>.
   */
  public PrintPsswdStudListaFrame() {
    super();
    // This help ID differs from the ID_printPsswdOsoba used by the staff password list.
    setHelpIDString("ID_printPsswdStud");
  }
  
  protected void init(){
    printPsswdStudGlavaLista = new PrintPsswdStudGlavaListaForm(this);
    addForm(printPsswdStudGlavaLista);
    addFrameComponent(printPsswdStudGlavaLista);
  }

  public void preview() {
    // The export name is a constant, so every preview of this list gets the same name.
    String exportFileName = "Printanje lozinki";
    IsvuGridFormReportPreview.preview(this,exportFileName);
  }
}
