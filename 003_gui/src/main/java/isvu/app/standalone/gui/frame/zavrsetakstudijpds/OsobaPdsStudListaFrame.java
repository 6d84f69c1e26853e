/*
 * Shows one grid of student mentor/advisor records, built from a single
 * StudentVUPDSGlavaZaMentoreListaForm, and previews that grid as a report.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudentVUPDSGlavaZaMentoreListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("serial")
public class OsobaPdsStudListaFrame extends ClassicFormFrame {

  protected     StudentVUPDSGlavaZaMentoreListaForm
          studentVUPDSGlavaZaMentoreListaForm;

  protected void init() {

    studentVUPDSGlavaZaMentoreListaForm = 
      new StudentVUPDSGlavaZaMentoreListaForm(this);
    // The same form is handed to both addForm and addFrameComponent, the pattern every single-grid
    // frame here follows.
    addForm(studentVUPDSGlavaZaMentoreListaForm);
      addFrameComponent(studentVUPDSGlavaZaMentoreListaForm);
  }

  public void preview() {
    // This heading matches the report long name that OsobaPdsStudMDFrame gives its detail list
    // form.
    IsvuGridFormReportPreview.preview(this,"Studentovi mentori/savjetnici");
  }
}
