package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElUstNastForm;

/**
 * Frame koji u sebi sadrži formu ElUstNastForm
 */
public class ElUstNastFrame extends ClassicFormFrame {

	public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";

	public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";

	/**
	 * Class name as a string; it must match ElUstNastListaFrame's fully qualified name, since a
	 * rename of that class is not caught at compile time.
	 */
	public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

	/** Forma za unos i ažuriranje podataka Element ustroja nastave */
	protected ElUstNastForm elUstNastForm;

	/**
	 * The form is built before bindList so the list frame is bound to a frame that already holds
	 * its form.
	 */
	protected void init() {

		elUstNastForm = new ElUstNastForm(this);
		addForm(elUstNastForm);
		addFrameComponent(elUstNastForm);
		bindList(ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_CLASS);
	}
}
