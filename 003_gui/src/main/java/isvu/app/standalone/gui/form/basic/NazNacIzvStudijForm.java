/*
 * Builds a single-record form over a NazNacIzvStudijWrapper, with one text field for each of four
 * wrapper members and each field on its own layout row. The constructor first installs the wrapper
 * and its default ordering, then binds the fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazNacIzvStudijWrapper;

public class NazNacIzvStudijForm extends FreeForm {

	/**
	 * This is the same instance that is handed to setWrapper, so subclasses can reach the bound
	 * members through it.
	 */
	protected NazNacIzvStudijWrapper nazNacIzvStudij;
	
	public NazNacIzvStudijForm(FormFrame frame) {
		super(frame);
		// This call must come before setDefaultFormFields, which dereferences nazNacIzvStudij and
		// would throw NullPointerException if the field were still null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazNacIzvStudij = new NazNacIzvStudijWrapper());
		nazNacIzvStudij.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		
		FormField 
		oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij", "Oznaka načina izvođenja studija", "", 2, this);
		addFormField(oznNacIzvStudijFF, nazNacIzvStudij.oznNacIzvStudij);
		simpleLayoutAddNewline();

		FormField 
		oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		addFormField(oznJezikFF, nazNacIzvStudij.oznJezik);
		simpleLayoutAddNewline();

		FormField 
		oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
		addFormField(oznPadezFF, nazNacIzvStudij.oznPadez);
		simpleLayoutAddNewline();

		FormField 
		nazNacIzvStudijFF = new TextFormField("F.nazNacIzvStudij", "Naziv načina izvođenja studija", "", 30, this);
		addFormField(nazNacIzvStudijFF, nazNacIzvStudij.nazNacIzvStudij);
		simpleLayoutAddNewline();

	}
	
}
