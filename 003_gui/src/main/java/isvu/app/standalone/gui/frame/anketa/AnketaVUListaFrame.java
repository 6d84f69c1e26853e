/*
 * Hosts one AnketaVUListaForm and sends its preview to the shared grid report previewer, passing
 * the fixed label "Anketa za VU".
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.AnketaVUListaForm;

public class AnketaVUListaFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma AnketaVULista lista */
	protected isvu.app.standalone.gui.form.anketa.AnketaVUListaForm anketaVUListaForm;


	/**
	 * init creates the form with this frame as argument and registers that same instance twice,
	 * through addForm and addFrameComponent.
	 */
	protected void init() {

       // kreiraj formu
		anketaVUListaForm = new AnketaVUListaForm(this);
		this.addForm(anketaVUListaForm);
		this.addFrameComponent(anketaVUListaForm);
	}

    public void preview() {
        // specijalizirani grid report
        isvu.app.standalone.gui.report.IsvuGridFormReportPreview.preview(this, "Anketa za VU");
    }

}
