/*
 * List window for StudMentorListaForm, with a grid report preview under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudMentorListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudMentorListaFrame extends ClassicFormFrame {

    
    protected StudMentorListaForm studMentorListaForm;

    protected void init() {
        studMentorListaForm = new StudMentorListaForm(this);
        addForm(studMentorListaForm);
        addFrameComponent(studMentorListaForm);
    }

    /**
     * The heading matches the text after "Lista-" in StudMentorFrame.STUDMENTOR_LISTA_TITLE.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,"Biranje mentora za studente");
    }

}
