/*
 * Edit frame for StatusKarticeForm. init registers the form and binds the StatusKarticeListaFrame
 * list through the three constants. There is no constructor, so no help ID is set, and no lookups
 * are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusKarticeForm;

public class StatusKarticeFrame extends ClassicFormFrame {

	public static final String STATUSKARTICE_LISTA_NAME = "statusKartice_lista";

	public static final String STATUSKARTICE_LISTA_TITLE = "Lista-Status kartice - prehrana";

	public static final String STATUSKARTICE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeListaFrame";

	
	protected StatusKarticeForm statusKarticeForm;
	
	protected void init() {
		statusKarticeForm = new StatusKarticeForm(this);
		addForm(statusKarticeForm);
		addFrameComponent(statusKarticeForm);
        this.bindList(STATUSKARTICE_LISTA_NAME, STATUSKARTICE_LISTA_TITLE, STATUSKARTICE_LISTA_CLASS);
	}
	
}
