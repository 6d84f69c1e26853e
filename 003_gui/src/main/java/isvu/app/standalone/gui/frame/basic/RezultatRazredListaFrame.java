/*
 * Builds the frame named by RezultatRazredFrame's REZULTATRAZRED_LISTA_CLASS: init creates and
 * registers one RezultatRazredListaForm.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezultatRazredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RezultatRazredListaFrame extends ClassicFormFrame {


	//
	// member-variables
	//

	protected RezultatRazredListaForm rezultatRazredListaForm;


	//
	// setup methods
	//

	protected void init() {

		rezultatRazredListaForm = new RezultatRazredListaForm( this );
		addForm( rezultatRazredListaForm );
		addFrameComponent( rezultatRazredListaForm );
	}

	/**
	 * Hands this frame to the shared grid report preview with a fixed report title.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview( this, "Rezultati razredbenog postupka" );
	}
}
