/*
 * Puts a single grid form into its own window; preview hands the frame to the grid report preview
 * with a fixed title string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredParalelniStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpPredParalelniStudijListaFrame extends ClassicFormFrame {
    protected UpPredParalelniStudijListaForm upPredParalelniStudijListaForm;

    protected void init() {

        // Created before addForm and addFrameComponent, which both take this reference.
        upPredParalelniStudijListaForm = new UpPredParalelniStudijListaForm(this);

        addForm(upPredParalelniStudijListaForm);

        addFrameComponent(upPredParalelniStudijListaForm);

    }


	 public void preview(){
		IsvuGridFormReportPreview.preview(this, "Svi upisani predmeti za jedan paralelni studij po semestrima");
	 }


}
