/*
 * Grid form over RazlPrestPravaWrapper. Each row shows the 2-character sifRazlPrestPrava and the
 * 30-character opisRazlPrestPrava. The wrapper is set before the fields because they bind to its
 * columns, and the fields are then added as grid columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RazlPrestPravaWrapper;

public class RazlPrestPravaListaForm extends GridForm {

	protected RazlPrestPravaWrapper razlPrestPrava;
	
	public RazlPrestPravaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(razlPrestPrava = new RazlPrestPravaWrapper());
		razlPrestPrava.setDefaultOrderBy();
		// The whole wrapper is fetched, so both bound columns are filled for every row. The
		// single-record RazlPrestPravaForm sets no fetch list.
		setFetchFields(new Object[] {razlPrestPrava});
	}

	public void setDefaultFormFields() {		
		FormField sifRazlPrestPravaFF = 
			new TextFormField("F.sifRazlPrestPrava", "Šifra razloga prestanka prava","", 2, this);
		addFormField(sifRazlPrestPravaFF, razlPrestPrava.sifRazlPrestPrava);
		FormField opisRazlPrestPravaFF = 
			new TextFormField("F.opisRazlPrestPrava", "Opis razloga prestanka prava","", 30, this);
		addFormField(opisRazlPrestPravaFF, razlPrestPrava.opisRazlPrestPrava);				
	}
}
