/*
 * Lists KategorijaNastava rows in a grid with a code column and a description column. The wrapper
 * is created and ordered before the fields are bound to its columns.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KategorijaNastavaWrapper;

public class KategorijaNastavaListaForm extends GridForm {
	protected KategorijaNastavaWrapper kategorijaNastava;
	
	public KategorijaNastavaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(kategorijaNastava=new KategorijaNastavaWrapper());
		kategorijaNastava.setDefaultOrderBy();
		// Only the category wrapper itself is fetched, because both grid columns are its own
		// columns and no related rows are attached.
		setFetchFields(new Object[]{kategorijaNastava});
	}
	
	public void setDefaultFormFields() {
		FormField sifKategorijaNastavaFF;
		// The code field gets width 6 here, against 2 in the single-row form.
		addFormField(sifKategorijaNastavaFF=new TextFormField("F.sifKategorijaNastava","Šifra","",6,this),
					 kategorijaNastava.sifKategorijaNastava);
		FormField opisKategorijaNastavaFF;
		addFormField(opisKategorijaNastavaFF=new TextFormField("F.opisKategorijaNastava","Opis","",40,this),
					 kategorijaNastava.opisKategorijaNastava);
	}

}
