/*
 * Holds a single list form registered in init. preview passes the frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudRaspProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudRaspProvjeraKPListaFrame extends ClassicFormFrame {

  protected StudRaspProvjeraKPListaForm studRaspProvjeraKPListaForm;

  protected void init() {
    studRaspProvjeraKPListaForm = new StudRaspProvjeraKPListaForm(this);
    addForm(studRaspProvjeraKPListaForm);
    addFrameComponent(studRaspProvjeraKPListaForm);
  }

  public void preview() {
    // The report title is a literal with a Unicode escape. It does not reuse
    // STUDRASPPROVJERAKP_LISTA_TITLE, so the two can drift apart.
    IsvuGridFormReportPreview.preview(this,"Studenti raspore\u0111eni za provjeru");
  }
}
