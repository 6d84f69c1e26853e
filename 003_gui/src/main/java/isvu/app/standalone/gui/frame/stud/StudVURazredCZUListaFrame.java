package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudVURazredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Same form as StudVURazredListaFrame, but created with type "C" instead of "R".
 */
public class StudVURazredCZUListaFrame extends ClassicFormFrame {
    protected StudVURazredListaForm studVURazredListaForm;

    protected void init() {
        // 1. Create form(s) for this frame:
        studVURazredListaForm = new StudVURazredListaForm(this, "C");

        // 2. Add created form(s) to this frame:
        addForm(studVURazredListaForm);

        // Form should be a frame "component":
        addFrameComponent(studVURazredListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Upisani kandidat za program " +
                "cjeloživotnog učenja");
    }
}
