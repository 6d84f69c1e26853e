package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudStudijVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Single-grid frame; the form is both registered and shown as the only component.
 */
public class StudStudijVUListaFrame extends ClassicFormFrame {
    protected StudStudijVUListaForm studStudijVUListaForm;

    protected void init() {
        // 1. Create form(s) for this frame:
        studStudijVUListaForm = new StudStudijVUListaForm(this);

        // 2. Add created form(s) to this frame:
        addForm(studStudijVUListaForm);

        // Form should be a frame "component":
        addFrameComponent(studStudijVUListaForm);
    }

    /**
     * The string is the report title shown in the preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studentov studij u visokom učilištu");
    }
}
