/*
 * Hosts the list form of equivalent elective groups and offers a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EkvivIzbGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor koji predstavlja listu ekvivalentnih izbornih grupa.
 * 
 */
public class EkvivIzbGrupaListaFrame extends ClassicFormFrame {

    protected EkvivIzbGrupaListaForm ekvivIzbGrupaListaForm;

    protected void init() {

        ekvivIzbGrupaListaForm = new EkvivIzbGrupaListaForm(this);
        addForm(ekvivIzbGrupaListaForm);

        addFrameComponent(ekvivIzbGrupaListaForm);
    }

    /**
     * Sends this frame and a fixed title to the shared grid report preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Ekvivalente izborne grupe");
    }
}
