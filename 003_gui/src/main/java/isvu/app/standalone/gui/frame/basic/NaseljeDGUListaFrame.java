/*
 * Wraps a NaseljeDGUListaForm in a ClassicFormFrame and offers a grid report preview. Its class
 * name matches the list class string that NaseljeDGUFrame binds.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NaseljeDGUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NaseljeDGUListaFrame extends ClassicFormFrame { 

    protected NaseljeDGUListaForm naseljeDGUListaForm; 

    protected void init() {
        naseljeDGUListaForm = new NaseljeDGUListaForm(this);
        addForm(naseljeDGUListaForm);
         
        addFrameComponent(naseljeDGUListaForm);
    }

    public void preview() {
         
        // The fixed report title reads "Naselje - DGU", without the "Lista-" prefix used in
        // NaseljeDGUFrame's list title.
        IsvuGridFormReportPreview.preview(this, "Naselje - DGU");
    }
}
