/*
 * Grid form over RazlogPrekidWrapper. Each row shows sifRazlogPrekid, 2 characters wide, and
 * opisRazlogPrekid, 30 wide. The wrapper is created before the fields that bind to its columns,
 * and those fields are then added as grid columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RazlogPrekidWrapper;

public class RazlogPrekidListaForm extends GridForm {

	protected RazlogPrekidWrapper razlogPrekid;
	
	public RazlogPrekidListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(razlogPrekid = new RazlogPrekidWrapper());
		razlogPrekid.setDefaultOrderBy();
		// Fetches the whole wrapper so both bound columns are filled for every row, while the
		// single-record RazlogPrekidForm sets no fetch list.
		setFetchFields(new Object[] {razlogPrekid});
	}

	public void setDefaultFormFields() {		
		FormField sifRazlogPrekidFF = 
			new TextFormField("F.sifRazlogPrekid", "Šifra razloga prekida studija","", 2, this);
		addFormField(sifRazlogPrekidFF, razlogPrekid.sifRazlogPrekid);
		FormField opisRazlogPrekidFF = 
			new TextFormField("F.opisRazlogPrekid", "Opis razloga prekida studija","", 30, this);
		addFormField(opisRazlogPrekidFF, razlogPrekid.opisRazlogPrekid);				
	}
}
