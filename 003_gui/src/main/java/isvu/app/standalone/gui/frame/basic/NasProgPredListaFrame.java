/*
 * Wraps a NasProgPredListaForm in a ClassicFormFrame and offers a grid report preview of it. init
 * creates the form with this frame as its owner, then registers it with addForm and
 * addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NasProgPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NasProgPredListaFrame extends ClassicFormFrame { 

    protected NasProgPredListaForm nasProgPredListaForm; 

    protected void init() {
        nasProgPredListaForm = new NasProgPredListaForm(this);
        addForm(nasProgPredListaForm);
         
        addFrameComponent(nasProgPredListaForm);
    }

    public void preview() {
         
        // The report title is fixed here. Only this frame is passed in, so the preview works from
        // whatever the frame holds when it is called.
        IsvuGridFormReportPreview.preview(this, "Predmeti u nastavnom programu");
    }
}
