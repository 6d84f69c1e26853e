/*
 * Holds a single list form, created and registered in init. preview passes the whole frame to
 * IsvuGridFormReportPreview together with a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudPredIzvanMatVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudPredIzvanMatVUListaFrame extends ClassicFormFrame {

  protected StudPredIzvanMatVUListaForm studPredIzvanMatVUListaForm;

  protected void init() {
    studPredIzvanMatVUListaForm = new StudPredIzvanMatVUListaForm(this);
    addForm(studPredIzvanMatVUListaForm);
    addFrameComponent(studPredIzvanMatVUListaForm);
  }

  public void preview() {
    // The accented letter is written as a Unicode escape, which keeps the source file ASCII-only.
    IsvuGridFormReportPreview.preview(this, "Predmeti studenta izvan mati\u010dnog VU");
  }
}
