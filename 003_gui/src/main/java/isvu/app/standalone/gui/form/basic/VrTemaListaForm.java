/*
 * Grid counterpart of VrTemaForm. It binds the same three vrTema columns under the same field
 * keys, with no simpleLayoutAddNewline calls between them, and passes the wrapper to
 * setFetchFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrTemaWrapper;

public class VrTemaListaForm extends GridForm {

	protected VrTemaWrapper vrTema;
	
	public VrTemaListaForm(FormFrame frame) {
		
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
	
		setWrapper(vrTema = new VrTemaWrapper());
		vrTema.setDefaultOrderBy();
		// Only the vrTema wrapper is listed for fetching, because every bound column belongs to it
		// and none comes from a nested wrapper.
		setFetchFields(new Object[] {vrTema});
	}	
	
	public void setDefaultFormFields() {
		
		FormField oznVrTemaFF = new TextFormField("F.oznVrTema", "Oznaka vrste teme", "", 2, this);
		addFormField(oznVrTemaFF, vrTema.oznVrTema);
		
		FormField nazVrTemaFF = new TextFormField("F.nazVrTema", "Naziv vrste teme", "", 15, this);
		addFormField(nazVrTemaFF, vrTema.nazVrTema);
		
		FormField rbrPrikazFF = new TextFormField("F.rbrPrikaz", "Redni broj prikaza", "", 2, this);
		addFormField(rbrPrikazFF, vrTema.rbrPrikaz);
	}
}
