/*
 * Wraps a NazDrzavaListaForm in a ClassicFormFrame and offers a grid report preview. Its class
 * name matches NAZDRZAVA_LISTA_CLASS in NazDrzavaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazDrzavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazDrzavaListaFrame extends ClassicFormFrame { 

    protected NazDrzavaListaForm nazDrzavaListaForm; 

    protected void init() {
        nazDrzavaListaForm = new NazDrzavaListaForm(this);
        addForm(nazDrzavaListaForm);
         
        addFrameComponent(nazDrzavaListaForm);
    }

    public void preview() {
         
        // The report title is fixed as "Naziv države", without the "Lista-" prefix used in the
        // bound list title.
        IsvuGridFormReportPreview.preview(this, "Naziv države");
    }
}
