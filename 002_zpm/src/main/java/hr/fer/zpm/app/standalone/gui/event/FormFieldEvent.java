/*
 * Event for a field of a ClassicForm, giving the field and a direction, 1 for entering it and -1
 * for leaving it.
 */
package hr.fer.zpm.app.standalone.gui.event;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;

import java.util.EventObject;

/**
 * Događaj ulaska u polje forme (tip 1) ili izlaska iz njega (tip -1).
 */
public class FormFieldEvent extends EventObject {

	/**
	 * Polje u koje se ulazi ili iz kojeg se izlazi.
	 */
	protected FormField formField;

	/**
	 * The value passed to the constructor is stored unchanged; other values are not rejected.
	 */
	private int type;

	/**
	 * @param source forma
	 * @param formField polje
	 * @param type 1 za ulazak, -1 za izlazak
	 */
	public FormFieldEvent(ClassicForm source, FormField formField, int type) {
		super(source);
		this.formField = formField;
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
