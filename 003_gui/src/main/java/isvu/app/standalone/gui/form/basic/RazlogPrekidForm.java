/*
 * Single-record form over RazlogPrekidWrapper with two text fields: sifRazlogPrekid, 3 characters
 * wide here, and opisRazlogPrekid, 30 wide. The constructor sets the wrapper before the fields
 * bind to its columns, then adds them to the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RazlogPrekidWrapper;

public class RazlogPrekidForm extends FreeForm {

	protected RazlogPrekidWrapper razlogPrekid;
	
	public RazlogPrekidForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(razlogPrekid = new RazlogPrekidWrapper());
		// Sorting is taken from the wrapper's default order.
		razlogPrekid.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {		
		FormField sifRazlogPrekidFF = 
			new TextFormField("F.sifRazlogPrekid", "Šifra razloga prekida studija","", 3, this);
		addFormField(sifRazlogPrekidFF, razlogPrekid.sifRazlogPrekid);
		// Puts each field on its own line of the simple layout.
		simpleLayoutAddNewline();
		FormField opisRazlogPrekidFF = 
			new TextFormField("F.opisRazlogPrekid", "Opis razloga prekida studija","", 30, this);
		addFormField(opisRazlogPrekidFF, razlogPrekid.opisRazlogPrekid);
		simpleLayoutAddNewline();			
	}
}
