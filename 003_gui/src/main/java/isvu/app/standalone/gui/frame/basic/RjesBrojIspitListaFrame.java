/*
 * init creates and registers one RjesBrojIspitListaForm as this frame's only form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesBrojIspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesBrojIspitListaFrame extends ClassicFormFrame {


	//
	// member-variables
	//

	protected RjesBrojIspitListaForm rjesBrojIspitListaForm;


	//
	// setup methods
	//

	protected void init() {

		rjesBrojIspitListaForm = new RjesBrojIspitListaForm( this );
		addForm( rjesBrojIspitListaForm );
		addFrameComponent( rjesBrojIspitListaForm );
	}

	/**
	 * Hands this frame and a fixed title to the shared grid report preview, as the other list
	 * frames do.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview( this, "Rješenje o broju izlazaka na ispit" );
	}
}
