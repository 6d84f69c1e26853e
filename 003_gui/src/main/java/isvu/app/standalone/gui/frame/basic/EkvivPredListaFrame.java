/*
 * Hosts the list form of equivalent courses and offers a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EkvivPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor koji predstavlja listu ekvivalentnih predmeta.
 * 
 */
public class EkvivPredListaFrame extends ClassicFormFrame {

    protected EkvivPredListaForm ekvivPredListaForm;

    protected void init() {

        ekvivPredListaForm = new EkvivPredListaForm(this);
        addForm(ekvivPredListaForm);

        addFrameComponent(ekvivPredListaForm);
    }

    /**
     * Sends this frame and a fixed report title to the shared grid report preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Ekvivalentni predmeti");
    }
}
