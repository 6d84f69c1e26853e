/*
 * Single-record form over RazlPrestPravaWrapper with two text fields: sifRazlPrestPrava, 2
 * characters wide, and opisRazlPrestPrava, 30 wide. The constructor sets the wrapper first because
 * the fields bind to its columns, then adds them to the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RazlPrestPravaWrapper;

public class RazlPrestPravaForm extends FreeForm {

	protected RazlPrestPravaWrapper razlPrestPrava;
	
	public RazlPrestPravaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(razlPrestPrava = new RazlPrestPravaWrapper());
		// Sorting comes from the wrapper's own default, so no sort columns are set here.
		razlPrestPrava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {		
		FormField sifRazlPrestPravaFF = 
			new TextFormField("F.sifRazlPrestPrava", "Šifra razloga prestanka prava","", 2, this);
		addFormField(sifRazlPrestPravaFF, razlPrestPrava.sifRazlPrestPrava);
		// Puts each field on its own line of the simple layout.
		simpleLayoutAddNewline();
		FormField opisRazlPrestPravaFF = 
			new TextFormField("F.opisRazlPrestPrava", "Opis razloga prestanka prava","", 30, this);
		addFormField(opisRazlPrestPravaFF, razlPrestPrava.opisRazlPrestPrava);
		simpleLayoutAddNewline();			
	}
}
