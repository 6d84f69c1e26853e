/*
 * Hosts one AllOsobaUstPubListaForm and sends its preview to the shared grid report previewer,
 * passing the fixed label "Osoba".
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.AllOsobaUstPubListaForm;

public class AllOsobaUstPubListaFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma AllOsobaUstPubLista lista */
	protected isvu.app.standalone.gui.form.anketa.AllOsobaUstPubListaForm allOsobaUstPubListaForm;


	/**
	 * init creates the form with this frame as argument and registers that same instance twice,
	 * through addForm and then addFrameComponent.
	 */
	protected void init() {

       // kreiraj formu
		allOsobaUstPubListaForm = new AllOsobaUstPubListaForm(this);
		this.addForm(allOsobaUstPubListaForm);
		this.addFrameComponent(allOsobaUstPubListaForm);
	}

    public void preview() {
        // specijalizirani grid report
        isvu.app.standalone.gui.report.IsvuGridFormReportPreview.preview(this, "Osoba");
    }

}
