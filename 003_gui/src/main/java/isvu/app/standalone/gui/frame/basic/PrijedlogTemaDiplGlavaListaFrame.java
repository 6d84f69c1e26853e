/*
 * Hosts the grid view of the PrijedlogTemaDiplGlava table. init creates a
 * PrijedlogTemaDiplGlavaListaForm for this frame and adds it as both form and component. preview
 * hands the frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm za grid za tablicu PrijedlogTemaDiplGlava.
 * @see isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplGlavaListaForm
 */
public class PrijedlogTemaDiplGlavaListaFrame extends ClassicFormFrame {

	
	protected PrijedlogTemaDiplGlavaListaForm prijedlogTemaDiplGlavaListaForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// The form must be built before the two registration calls below can accept it.
		prijedlogTemaDiplGlavaListaForm = new PrijedlogTemaDiplGlavaListaForm(this);

		addForm(prijedlogTemaDiplGlavaListaForm);

		addFrameComponent(prijedlogTemaDiplGlavaListaForm);

   }

	/**
	 * Ispis reporta.
	 */
   public void preview() {
	IsvuGridFormReportPreview.preview(this, "");
   }
}
