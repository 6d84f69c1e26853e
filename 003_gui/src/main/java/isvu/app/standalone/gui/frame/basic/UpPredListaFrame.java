/*
 * Opens one grid form in its own window; preview passes the frame and a fixed title to the grid
 * report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpPredListaFrame
    extends ClassicFormFrame
{
    protected UpPredListaForm upPredListaForm;

    protected void init() {

        upPredListaForm = new UpPredListaForm(this);

        addForm(upPredListaForm);

        addFrameComponent(upPredListaForm);

    }

	 public void preview(){
		IsvuGridFormReportPreview.preview(this, "Upisani predmeti na smjeru u ak.godini");
	 }


}
