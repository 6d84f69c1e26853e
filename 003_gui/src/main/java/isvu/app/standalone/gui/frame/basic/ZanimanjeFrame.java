/*
 * Editing frame for one ZanimanjeForm, with a help ID set at construction and a bound list frame
 * named by class string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZanimanjeForm;

public class ZanimanjeFrame extends ClassicFormFrame {
	public static final String ZANIMANJE_LISTA_NAME = "zanimanje_lista";
	public static final String ZANIMANJE_LISTA_TITLE = "Lista-Zanimanje";
	public static final String ZANIMANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
	protected ZanimanjeForm zanimanjeForm;
	
	public ZanimanjeFrame() {
		// The help ID is set in the constructor, so it does not depend on init.
		setHelpIDString("ID_zanimanje");
	}

	@Override
	protected void init() {
		zanimanjeForm = new ZanimanjeForm(this);
		addForm(zanimanjeForm);
		addFrameComponent(zanimanjeForm);
		// The list frame class is a plain string, so renaming ZanimanjeListaFrame needs a matching
		// change here.
		bindList(ZANIMANJE_LISTA_NAME, ZANIMANJE_LISTA_TITLE, ZANIMANJE_LISTA_CLASS);
	}

}
