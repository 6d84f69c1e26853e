package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudentPDSListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Single-grid frame; the form is both registered and shown as its only component.
 */
public class StudentPDSListaFrame extends ClassicFormFrame {
    protected StudentPDSListaForm studentPDSListaForm;

    protected void init() {
        // 1. Create form(s) for this frame:
        studentPDSListaForm = new StudentPDSListaForm(this);

        // 2. Add created form(s) to this frame:
        addForm(studentPDSListaForm);

        // Form should be a frame "component":
        addFrameComponent(studentPDSListaForm);
    }

    /**
     * Report title for the preview of this grid.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Student poslijediplomskog studija");
    }
}
