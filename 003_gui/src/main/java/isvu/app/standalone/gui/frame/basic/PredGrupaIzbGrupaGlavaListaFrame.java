/*
 * Holds one list form for lecturing electives in an academic year: init creates and registers the
 * form, and preview hands the frame to the grid report previewer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredGrupaIzbGrupaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The PredGrupaIzbGrupaGlavaLista frame.
 */
public class PredGrupaIzbGrupaGlavaListaFrame extends ClassicFormFrame {
	
	protected PredGrupaIzbGrupaGlavaListaForm predGrupaIzbGrupaGlavaListaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   predGrupaIzbGrupaGlavaListaForm = new PredGrupaIzbGrupaGlavaListaForm(this);
		
		addForm(predGrupaIzbGrupaGlavaListaForm);
		addFrameComponent(predGrupaIzbGrupaGlavaListaForm);	
	}//init
	
	public void preview() {
		// The report title omits the "Lista-" prefix that PredGrupaIzbGrupaGlavaFrame uses when
		// binding this frame as its list.
		IsvuGridFormReportPreview.preview(this, "Predavanje izbornih predmeta u akademskoj godini");
	}
	
}
