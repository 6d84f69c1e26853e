/*
 * Edits one KategorijaNastava row at a time in a free-layout form, showing a code and a
 * description on separate lines in the wrapper's default order. The wrapper is set up before the
 * fields because each field binds to one of its columns.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KategorijaNastavaWrapper;

public class KategorijaNastavaForm extends FreeForm {
	protected KategorijaNastavaWrapper kategorijaNastava;
	
	public KategorijaNastavaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(kategorijaNastava=new KategorijaNastavaWrapper());
		kategorijaNastava.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifKategorijaNastavaFF;
		addFormField(sifKategorijaNastavaFF=new TextFormField("F.sifKategorijaNastava","Šifra","",2,this),
					 kategorijaNastava.sifKategorijaNastava);
		// Moves the description field onto its own line below the code.
		simpleLayoutAddNewline();
		FormField opisKategorijaNastavaFF;
		addFormField(opisKategorijaNastavaFF=new TextFormField("F.opisKategorijaNastava","Opis","",40,this),
					 kategorijaNastava.opisKategorijaNastava);
	}
	
}
