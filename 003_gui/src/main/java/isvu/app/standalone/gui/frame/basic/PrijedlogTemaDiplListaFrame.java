/*
 * Hosts the grid view of diploma-topic proposals. init creates a PrijedlogTemaDiplListaForm for
 * this frame and registers it as form and component. preview passes the frame to
 * IsvuGridFormReportPreview under the title "Prijedlog za teme diplomskog".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm za grid za tablicu PrijedlogTemaDipl.
 * @see isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplListaForm
 */
public class PrijedlogTemaDiplListaFrame extends ClassicFormFrame {

	
	protected PrijedlogTemaDiplListaForm prijedlogTemaDiplListaForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// Built before the registration calls below, which take the instance as their argument.
		prijedlogTemaDiplListaForm = new PrijedlogTemaDiplListaForm(this);

		addForm(prijedlogTemaDiplListaForm);

		addFrameComponent(prijedlogTemaDiplListaForm);

   }

	/**
	 * Ispis reporta.
	 */
   public void preview() {
	IsvuGridFormReportPreview.preview(this, "Prijedlog za teme diplomskog");
   }
}
