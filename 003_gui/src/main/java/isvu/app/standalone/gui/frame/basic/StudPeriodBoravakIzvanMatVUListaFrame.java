/*
 * List window for StudPeriodBoravakIzvanMatVUListaForm, with a grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudPeriodBoravakIzvanMatVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudPeriodBoravakIzvanMatVUListaFrame extends ClassicFormFrame {

    
    protected StudPeriodBoravakIzvanMatVUListaForm studPeriodBoravakIzvanMatVUListaForm;

    protected void init() {
        studPeriodBoravakIzvanMatVUListaForm = new StudPeriodBoravakIzvanMatVUListaForm(this);
        addForm(studPeriodBoravakIzvanMatVUListaForm);
        addFrameComponent(studPeriodBoravakIzvanMatVUListaForm);
    }

    /**
     * Passes this frame and an empty string as the report heading.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,"");
    }

}
