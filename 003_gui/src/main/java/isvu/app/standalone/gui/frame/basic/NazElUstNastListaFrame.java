/*
 * Wraps a NazElUstNastListaForm in a ClassicFormFrame and offers a grid report preview. Its class
 * name matches NAZELUSTNAST_LISTA_CLASS in NazElUstNastFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazElUstNastListaFrame extends ClassicFormFrame { 

    protected NazElUstNastListaForm nazElUstNastListaForm; 

    protected void init() {
        nazElUstNastListaForm = new NazElUstNastListaForm(this);
        addForm(nazElUstNastListaForm);
         
        addFrameComponent(nazElUstNastListaForm);
    }

    public void preview() {
         
        // The fixed report title matches the list title in NazElUstNastFrame without its "Lista-"
        // prefix.
        IsvuGridFormReportPreview.preview(this, "Naziv elementa ustroja nastave");
    }
}
