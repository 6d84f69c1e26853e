/*
 * List window for StudMentorGlavaListaForm, with a grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudMentorGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudMentorGlavaListaFrame extends ClassicFormFrame {

    
    protected StudMentorGlavaListaForm studMentorGlavaListaForm;

    protected void init() {
        studMentorGlavaListaForm = new StudMentorGlavaListaForm(this);
        addForm(studMentorGlavaListaForm);
        addFrameComponent(studMentorGlavaListaForm);
    }

    /**
     * Passes this frame and an empty string as the report heading.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,"");
    }

}
