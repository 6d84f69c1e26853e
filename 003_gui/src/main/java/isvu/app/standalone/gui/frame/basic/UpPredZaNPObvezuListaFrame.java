/*
 * Hosts one list form in a classic frame and offers a print preview of its grid, using the same
 * caption the form receives when it is built.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredZaNPObvezuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpPredZaNPObvezuListaFrame extends ClassicFormFrame {

    protected UpPredZaNPObvezuListaForm upPredZaNPObvezuListaForm;

    protected void init() {

        // The caption passed here matches the one given to preview below, so change both together.
        upPredZaNPObvezuListaForm = new UpPredZaNPObvezuListaForm(this, "Priznavanje ECTS bodova i predmeta");
        addForm(upPredZaNPObvezuListaForm);
        addFrameComponent(upPredZaNPObvezuListaForm);



    }


    /**
     * Hands this frame and the caption to the shared grid report preview.
     */
    public void preview(){
        IsvuGridFormReportPreview.preview(this,"Priznavanje ECTS bodova i predmeta");
    }

}
