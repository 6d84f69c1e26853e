/*
 * Builds a grid form over NazNacIzvStudijWrapper with the same four text columns, keys and labels
 * as NazNacIzvStudijForm, but with no simpleLayoutAddNewline calls between them. setDefaultWrapper
 * also registers fetch fields before the constructor binds the columns and calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazNacIzvStudijWrapper;

public class NazNacIzvStudijListaForm extends GridForm {

	protected NazNacIzvStudijWrapper nazNacIzvStudij;
	
	public NazNacIzvStudijListaForm(FormFrame frame) {
		super(frame);
		// This runs first because the column bindings read members of the wrapper field it
		// assigns.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazNacIzvStudij = new NazNacIzvStudijWrapper());
		nazNacIzvStudij.setDefaultOrderBy();
		// The fetch list holds the wrapper and its nested nacIzvStudij and padezJezik objects,
		// although all four columns below bind only direct members of the wrapper.
		setFetchFields(new Object[] { 
				nazNacIzvStudij,
				nazNacIzvStudij.nacIzvStudij,
				nazNacIzvStudij.padezJezik
		});
	}

	public void setDefaultFormFields() {
		
		FormField 
		oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij", "Oznaka načina izvođenja studija", "", 2, this);
		addFormField(oznNacIzvStudijFF, nazNacIzvStudij.oznNacIzvStudij);

		FormField 
		oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		addFormField(oznJezikFF, nazNacIzvStudij.oznJezik);

		FormField 
		oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
		addFormField(oznPadezFF, nazNacIzvStudij.oznPadez);

		FormField 
		nazNacIzvStudijFF = new TextFormField("F.nazNacIzvStudij", "Naziv načina izvođenja studija", "", 30, this);
		addFormField(nazNacIzvStudijFF, nazNacIzvStudij.nazNacIzvStudij);

	}
	
}
