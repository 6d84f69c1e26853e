/*
 * Builds a single-record form over a VrTemaWrapper. The constructor creates the wrapper, binds
 * three text fields to its oznVrTema, nazVrTema and rbrPrikaz columns, and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrTemaWrapper;

public class VrTemaForm extends FreeForm {
	
	protected VrTemaWrapper vrTema;
	
	public VrTemaForm(FormFrame frame) {
		
		super (frame);
		// setDefaultWrapper must run before setDefaultFormFields. The field bindings read vrTema's
		// columns, and vrTema is still null until setDefaultWrapper assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(vrTema = new VrTemaWrapper()); 
		vrTema.setDefaultOrderBy(); 
	}
	
	public void setDefaultFormFields() {
		
		FormField oznVrTemaFF = new TextFormField("F.oznVrTema", "Oznaka vrste teme", "", 2, this);
		addFormField(oznVrTemaFF, vrTema.oznVrTema);
		simpleLayoutAddNewline();
		
		FormField nazVrTemaFF = new TextFormField("F.nazVrTema", "Naziv vrste teme", "", 15, this);
		addFormField(nazVrTemaFF, vrTema.nazVrTema);
		simpleLayoutAddNewline();
		
		FormField rbrPrikazFF = new TextFormField("F.rbrPrikaz", "Redni broj prikaza", "", 2, this);
		addFormField(rbrPrikazFF, vrTema.rbrPrikaz);
		simpleLayoutAddNewline();
	}
}
