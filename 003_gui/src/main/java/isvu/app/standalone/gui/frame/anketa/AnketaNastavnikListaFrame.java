/*
 * Hosts one AnketaNastavnikListaForm and sends its preview to the shared grid report previewer,
 * passing the fixed label "Anketa za nastavnika".
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.AnketaNastavnikListaForm;

public class AnketaNastavnikListaFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma AnketaNastavnikLista lista */
	protected isvu.app.standalone.gui.form.anketa.AnketaNastavnikListaForm anketaNastavnikListaForm;


	/**
	 * init creates the form with this frame as argument and registers that same instance through
	 * addForm and addFrameComponent.
	 */
	protected void init() {

       // kreiraj formu
		anketaNastavnikListaForm = new AnketaNastavnikListaForm(this);
		this.addForm(anketaNastavnikListaForm);
		this.addFrameComponent(anketaNastavnikListaForm);
	}

    public void preview() {
        // specijalizirani grid report
        isvu.app.standalone.gui.report.IsvuGridFormReportPreview.preview(this, "Anketa za nastavnika");
    }

}
