/*
 * Single-record form over RazlogNeRacunaPonWrapper with two text fields: sifRazlogNeRacuna, 2
 * characters wide, and opisRazlogNeRacuna, 30 wide. The constructor creates the wrapper before the
 * fields that bind to its columns, then adds those fields to the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RazlogNeRacunaPonWrapper;

public class RazlogNeRacunaPonForm extends FreeForm {

	protected RazlogNeRacunaPonWrapper razlogNeRacunaPon;
	
	public RazlogNeRacunaPonForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(razlogNeRacunaPon = new RazlogNeRacunaPonWrapper());
		// Sorting comes from the wrapper's default order, not from columns chosen here.
		razlogNeRacunaPon.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {		
		FormField sifRazlogNeRacunaFF = 
			new TextFormField("F.sifRazlogNeRacuna", "Šifra razloga neračunanja ponavljanja","", 2, this);
		addFormField(sifRazlogNeRacunaFF, razlogNeRacunaPon.sifRazlogNeRacuna);
		// Puts each field on a line of its own in the simple layout.
		simpleLayoutAddNewline();
		FormField opisRazlogNeRacunaFF = 
			new TextFormField("F.opisRazlogNeRacuna", "Opis razloga neračunanja ponavljanja","", 30, this);
		addFormField(opisRazlogNeRacunaFF, razlogNeRacunaPon.opisRazlogNeRacuna);
		simpleLayoutAddNewline();			
	}
}
