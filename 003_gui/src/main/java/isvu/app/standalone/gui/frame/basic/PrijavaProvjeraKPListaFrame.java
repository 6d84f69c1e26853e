/*
 * Hosts the grid view of student registrations on checks. init creates a
 * PrijavaProvjeraKPListaForm for this frame and adds it as form and component. preview sends the
 * frame to IsvuGridFormReportPreview titled "Prijava studenta na provjeru".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijavaProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm za grid za tablicu PrijavaProvjeraKP.
 * @see isvu.app.standalone.gui.form.basic.PrijavaProvjeraKPListaForm
 */
public class PrijavaProvjeraKPListaFrame extends ClassicFormFrame {

	
	protected PrijavaProvjeraKPListaForm prijavaProvjeraKPListaForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// Built before the two registration calls below, both of which need the instance.
		prijavaProvjeraKPListaForm = new PrijavaProvjeraKPListaForm(this);

		addForm(prijavaProvjeraKPListaForm);

		addFrameComponent(prijavaProvjeraKPListaForm);

   }

	/**
	 * Ispis reporta.
	 */
   public void preview() {
	IsvuGridFormReportPreview.preview(this, "Prijava studenta na provjeru");
   }
}
