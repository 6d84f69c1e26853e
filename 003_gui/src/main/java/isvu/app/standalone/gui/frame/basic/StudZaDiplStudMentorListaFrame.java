/*
 * Shows StudZaDiplStudMentor records as a list: init creates and registers the list form, and
 * preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudZaDiplStudMentorListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudZaDiplStudMentorListaFrame extends ClassicFormFrame {
    // form:
    protected StudZaDiplStudMentorListaForm studZaDiplStudMentorListaForm;

    protected void init() {

        studZaDiplStudMentorListaForm = new StudZaDiplStudMentorListaForm(this);
        addForm(studZaDiplStudMentorListaForm);

        // bindings:
        addFrameComponent(studZaDiplStudMentorListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        // The title is a literal, not taken from any constant.
        IsvuGridFormReportPreview.preview(this, "Studentov s odabranim mentorom");
    }
}
