/*
 * Wraps a NasProgSmjerListaForm in a ClassicFormFrame and offers a grid report preview of it. The
 * class name matches NASPROGSMJER_LISTA_CLASS, which NasProgSmjerFrame passes to bindList.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NasProgSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NasProgSmjerListaFrame extends ClassicFormFrame { 

    protected NasProgSmjerListaForm nasProgSmjerListaForm; 

    protected void init() {
        nasProgSmjerListaForm = new NasProgSmjerListaForm(this);
        addForm(nasProgSmjerListaForm);
         
        addFrameComponent(nasProgSmjerListaForm);
    }

    public void preview() {
         
        // The report title is fixed here and is separate from the list title constants defined in
        // NasProgSmjerFrame.
        IsvuGridFormReportPreview.preview(this, "Elementi strukture studija po semestrima");
    }
}
