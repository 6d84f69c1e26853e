package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudVURazredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Counterpart of StudVURazredCZUListaFrame using type "R".
 */
public class StudVURazredListaFrame extends ClassicFormFrame {
    protected StudVURazredListaForm studVURazredListaForm;

    protected void init() {
        // 1. Create form(s) for this frame:
        studVURazredListaForm = new StudVURazredListaForm(this, "R");

        // 2. Add created form(s) to this frame:
        addForm(studVURazredListaForm);

        // Form should be a frame "component":
        addFrameComponent(studVURazredListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Student na visokom učilištu");
    }
}
