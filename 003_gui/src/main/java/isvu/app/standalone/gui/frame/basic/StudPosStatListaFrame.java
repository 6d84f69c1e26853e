/*
 * List window for StudPosStatListaForm, with a grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudPosStatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudPosStatListaFrame extends ClassicFormFrame {

    
    protected StudPosStatListaForm studPosStatListaForm;

    protected void init() {
        studPosStatListaForm = new StudPosStatListaForm(this);
        addForm(studPosStatListaForm);
        addFrameComponent(studPosStatListaForm);
    }

    public void preview() {
        // The heading is the text after "Lista-" in StudPosStatFrame.STUDPOSSTAT_LISTA_TITLE.
        IsvuGridFormReportPreview.preview(this,"Poseban status studenta");
    }

}
