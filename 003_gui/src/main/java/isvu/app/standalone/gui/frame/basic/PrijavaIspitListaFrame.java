/*
 * Hosts the grid view of exam registrations. init creates a PrijavaIspitListaForm for this frame
 * and registers it as both form and component. preview passes the whole frame to
 * IsvuGridFormReportPreview under the report title "Prijava ispita".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijavaIspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm za grid za tablicu PrijavaIspit.
 * @see isvu.app.standalone.gui.form.basic.PrijavaIspitListaForm
 */
public class PrijavaIspitListaFrame extends ClassicFormFrame {

	
	protected PrijavaIspitListaForm prijavaIspitListaForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// The form must be built before it can be handed to addForm and addFrameComponent.
		prijavaIspitListaForm = new PrijavaIspitListaForm(this);

		addForm(prijavaIspitListaForm);

		addFrameComponent(prijavaIspitListaForm);

   }

	/**
	 * Ispis reporta.
	 */
   public void preview() {
	IsvuGridFormReportPreview.preview(this, "Prijava ispita");
   }
}
