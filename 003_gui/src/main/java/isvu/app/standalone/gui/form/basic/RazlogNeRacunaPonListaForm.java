/*
 * Grid form over RazlogNeRacunaPonWrapper. Each row shows sifRazlogNeRacuna, 2 characters wide,
 * and opisRazlogNeRacuna, 30 wide. The wrapper is created before the fields because they bind to
 * its columns, and the fields are then added as grid columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RazlogNeRacunaPonWrapper;

public class RazlogNeRacunaPonListaForm extends GridForm {

	protected RazlogNeRacunaPonWrapper razlogNeRacunaPon;
	
	public RazlogNeRacunaPonListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(razlogNeRacunaPon = new RazlogNeRacunaPonWrapper());
		razlogNeRacunaPon.setDefaultOrderBy();
		// Fetches the whole wrapper so both bound columns are filled for every row, while the
		// single-record RazlogNeRacunaPonForm sets no fetch list.
		setFetchFields(new Object[] {razlogNeRacunaPon});
	}

	public void setDefaultFormFields() {		
		FormField sifRazlogNeRacunaFF = 
			new TextFormField("F.sifRazlogNeRacuna", "Šifra razloga neračunanja ponavljanja","", 2, this);
		addFormField(sifRazlogNeRacunaFF, razlogNeRacunaPon.sifRazlogNeRacuna);
		FormField opisRazlogNeRacunaFF = 
			new TextFormField("F.opisRazlogNeRacuna", "Opis razloga neračunanja ponavljanja","", 30, this);
		addFormField(opisRazlogNeRacunaFF, razlogNeRacunaPon.opisRazlogNeRacuna);				
	}
}
