package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EmailAkcijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
*
* Frame koji u sebi sadrži formu EmailAkcijaListaForm
*
*/
public class EmailAkcijaListaFrame extends ClassicFormFrame {

	/** Forma za listu Akcije za e-mail */
	protected EmailAkcijaListaForm emailAkcijaListaForm;

	protected void init() {

		emailAkcijaListaForm = new EmailAkcijaListaForm(this);
		addForm(emailAkcijaListaForm);
		addFrameComponent(emailAkcijaListaForm);
	}

	public void preview() {
		// The preview title matches the list title from EmailAkcijaFrame.
		IsvuGridFormReportPreview.preview(this, "Akcije za e-mail");
	}
}
