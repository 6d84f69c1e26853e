/*
 * Hosts one AnketniObrazacGlavaListaForm and sends its preview to the shared grid report
 * previewer, passing the fixed label "Anketni obrazac".
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.AnketniObrazacGlavaListaForm;

public class AnketniObrazacGlavaListaFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma AnketniObrazacGlavaLista lista */
	protected isvu.app.standalone.gui.form.anketa.AnketniObrazacGlavaListaForm anketniObrazacGlavaListaForm;


	/**
	 * init creates the form with this frame as argument and registers that same instance through
	 * addForm and then addFrameComponent.
	 */
	protected void init() {

       // kreiraj formu
		anketniObrazacGlavaListaForm = new AnketniObrazacGlavaListaForm(this);
		this.addForm(anketniObrazacGlavaListaForm);
		this.addFrameComponent(anketniObrazacGlavaListaForm);
	}

    public void preview() {
        // specijalizirani grid report
        isvu.app.standalone.gui.report.IsvuGridFormReportPreview.preview(this, "Anketni obrazac");
    }
}
