/*
 * Hosts the list form of elective groups covered by an elective course quota and offers a report
 * preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElPredGrupaIzbGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor koji predstavlja listu izbornih grupa na koje se odnosi kvota izbornog predmeta.
 * 
 */
public class ElPredGrupaIzbGrupaListaFrame extends ClassicFormFrame {

    protected ElPredGrupaIzbGrupaListaForm elPredGrupaIzbGrupaListaForm;

    protected void init() {

        elPredGrupaIzbGrupaListaForm = new ElPredGrupaIzbGrupaListaForm(this);
        addForm(elPredGrupaIzbGrupaListaForm);

        addFrameComponent(elPredGrupaIzbGrupaListaForm);
    }

    /**
     * Passes this frame and a fixed title naming the quota groups to the shared grid report
     * preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Izborne grupe na koje se odnosi kvota izbornog predmeta");
    }
    
}
