/*
 * Hosts one VlasnikListaForm and sends its preview to the shared grid report previewer, passing
 * the fixed label "Vlasnik".
 */
package isvu.app.standalone.gui.frame.admin;

import isvu.app.standalone.gui.form.admin.VlasnikListaForm;

public class VlasnikListaFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma Vlasnik lista */
	protected isvu.app.standalone.gui.form.admin.VlasnikListaForm vlasnikListaForm;


	/**
	 * init creates the form with this frame as argument and registers that one instance through
	 * both addForm and addFrameComponent; preview works on this frame once the form is in place.
	 */
	protected void init() {

       // kreiraj formu
		vlasnikListaForm = new VlasnikListaForm(this);
		this.addForm(vlasnikListaForm);
		this.addFrameComponent(vlasnikListaForm);
	}

    public void preview() {
        // specijalizirani grid report
        isvu.app.standalone.gui.report.IsvuGridFormReportPreview.preview(this, "Vlasnik");
    }

}
