package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudZaAnketaZavrsetakStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Template, zaglavlje i logika frame-a studenti za anketu o zavrsetku studija. Ucitava listForm-u
 */
public class StudZaAnketaZavrsetakStudijListaFrame extends ClassicFormFrame {
    // form:
    protected StudZaAnketaZavrsetakStudijListaForm studZaDiplStudListaForm;

    protected void init() {

        // The field is named after the graduate-study list, but it holds the end-of-study survey
        // form.
        studZaDiplStudListaForm = new StudZaAnketaZavrsetakStudijListaForm(this);
        addForm(studZaDiplStudListaForm);

        // bindings:
        addFrameComponent(studZaDiplStudListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        // This title is the same one used by the student-study list, not one specific to the
        // end-of-study survey.
        IsvuGridFormReportPreview.preview(this, "Studentov studij u visokom učilištu");
    }
}
