/*
 * Shows a single read-only grid for a test print of titles. isActionPermittedByFrame refuses
 * query, insert, delete and edit by their captions, and preview prints the grid under the heading
 * Testni ispis titula.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.TestirajIspisTituleListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TestirajIspisTituleListaFrame extends ClassicFormFrame {

	/* Forms */
	protected TestirajIspisTituleListaForm testirajIspisTituleListaForm;	

	protected void init() {
					
		testirajIspisTituleListaForm = new TestirajIspisTituleListaForm(this);
		
		addForm(testirajIspisTituleListaForm);					
	
		addFrameComponent(testirajIspisTituleListaForm);						
	}

	@Override
	protected boolean isActionPermittedByFrame(String action){
		// Unlike the other frames, Dohvati (F7) is also refused, so the grid cannot be queried
		// from this frame.
		if ( action.equals("Unesi (F8)") || action.equals("Obriši (F3)") ||
			 action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)")) return false;
		return super.isActionPermittedByFrame(action);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Testni ispis titula");
	}

}
