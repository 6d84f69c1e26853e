/*
 * Shows one list of staff for password printing, which fills the whole frame. preview passes this
 * frame and a fixed export name to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.PrintPsswdOsobaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred <code>PrintPsswdOsobaListaFrame</code> predstavlja prozor u kojem se
 * prikazuje lista za ispis lozinki za djelatnike.
 */
public class PrintPsswdOsobaListaFrame extends ClassicFormFrame {

  protected PrintPsswdOsobaListaForm printPsswdOsobaLista;
  /**
   * Konstruktor klase <code>PrintPsswdOsobaListaFrame</code>.
   */
  public PrintPsswdOsobaListaFrame() {
    super();
    // This is the same help ID that PrintPsswdOsobaFrame sets, so both windows open one help
    // topic.
    setHelpIDString("ID_printPsswdOsoba");
  }
  
  protected void init(){
    // The form exists only after init runs, and it is both registered and placed as the frame's
    // sole component.
    printPsswdOsobaLista = new PrintPsswdOsobaListaForm(this);
    addForm(printPsswdOsobaLista);
    addFrameComponent(printPsswdOsobaLista);
  }

  public void preview() {
    String exportFileName = "Ispis lozinki za djelatnike";
    IsvuGridFormReportPreview.preview(this,exportFileName);
  }
}
