/*
 * Grid frame listing the information systems registered for the REST API in a single list form;
 * its preview prints that list under the title Informacijski sustavi za REST API.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.RestInfSustavListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RestInfSustavListaFrame extends ClassicFormFrame {

	//  Forme
	protected RestInfSustavListaForm restInfSustavListaForm;

  //  Metode

	protected void init(){

    restInfSustavListaForm = new RestInfSustavListaForm(this);

		addForm(restInfSustavListaForm);
		addFrameComponent(restInfSustavListaForm);
	}

	public void preview() {
    IsvuGridFormReportPreview.preview(this,"Informacijski sustavi za REST API");
	}

}
