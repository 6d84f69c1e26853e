package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudentVUPDSListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Single-grid frame; registered and shown as its only component.
 */
public class StudentVUPDSListaFrame extends ClassicFormFrame {
    protected StudentVUPDSListaForm studentVUPDSListaForm;

    protected void init() {
        // 1. Create form(s) for this frame:
        studentVUPDSListaForm = new StudentVUPDSListaForm(this);

        // 2. Add created form(s) to this frame:
        addForm(studentVUPDSListaForm);

        // Form should be a frame "component":
        addFrameComponent(studentVUPDSListaForm);
    }

    /**
     * Report title for the preview of this grid.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Student poslijediplomskog studija na visokom " +
                "učilištu");
    }
}
