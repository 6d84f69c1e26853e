/*
 * Hosts one AnketaXslForm, which init creates with this frame as argument and registers through
 * both addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.AnketaXslForm;

public class AnketaXslFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma AnketaXsl */
	protected isvu.app.standalone.gui.form.anketa.AnketaXslForm anketaXslForm;


	protected void init() {

       // kreiraj formu
		anketaXslForm = new AnketaXslForm(this);
		this.addForm(anketaXslForm);
		this.addFrameComponent(anketaXslForm);
	}

}
