package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EmailAkcijaForm;

/**
 * Frame koji u sebi sadrži formu EmailAkcijaForm
 */
public class EmailAkcijaFrame extends ClassicFormFrame {

	public static final String EMAILAKCIJA_LISTA_NAME = "emailAkcija_lista";

	/**
	 * Here the list title has no "Lista-" prefix, unlike the other list titles.
	 */
	public static final String EMAILAKCIJA_LISTA_TITLE = "Akcije za e-mail";

	public static final String EMAILAKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.EmailAkcijaListaFrame";

	/** Forma za unos i ažuriranje podataka Akcije za e-mail */
	protected EmailAkcijaForm emailAkcijaForm;

	protected void init() {

		emailAkcijaForm = new EmailAkcijaForm(this);
		addForm(emailAkcijaForm);
		addFrameComponent(emailAkcijaForm);
		// The list is bound to the class named by EMAILAKCIJA_LISTA_CLASS, which must match
		// EmailAkcijaListaFrame.
		bindList(EMAILAKCIJA_LISTA_NAME, EMAILAKCIJA_LISTA_TITLE, EMAILAKCIJA_LISTA_CLASS);
	}
}
