/*
 * Shows RjesOslobStudIspitPov records as a list in a single form and offers a printable preview of
 * that list under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesOslobStudIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesOslobStudIspitPovListaFrame extends ClassicFormFrame {

	protected RjesOslobStudIspitPovListaForm rjesOslobStudIspitPovListaForm;

	protected void init() {
		rjesOslobStudIspitPovListaForm = new RjesOslobStudIspitPovListaForm(this);
		addForm(rjesOslobStudIspitPovListaForm);
		addFrameComponent(rjesOslobStudIspitPovListaForm);
	}

	public void preview(){
		// The string is the report heading passed with this frame to the grid report preview.
		IsvuGridFormReportPreview.preview(this,"Rješenje o oslobođenju od ispita pred povjerenstvom");
	}
}
