/*
 * List window for StudOdslPredListaForm, with a grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudOdslPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudOdslPredListaFrame extends ClassicFormFrame {

    
    protected StudOdslPredListaForm studOdslPredListaForm;

    protected void init() {
        studOdslPredListaForm = new StudOdslPredListaForm(this);
        addForm(studOdslPredListaForm);
        addFrameComponent(studOdslPredListaForm);
    }

    /**
     * This heading differs from the text after "Lista-" in StudOdslPredFrame's list title.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,"Studenti koji imaju pravo polaganja ispita iz predmeta");
    }

}
