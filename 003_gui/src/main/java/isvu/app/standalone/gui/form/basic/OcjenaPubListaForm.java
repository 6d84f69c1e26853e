/*
 * Reduced grid listing over OcjenaWrapper with three columns: code, abbreviation and name. The
 * wrapper setup, the fetch list and the constructor order are the same as in the full listing.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaWrapper;

public class OcjenaPubListaForm extends GridForm {

	protected OcjenaWrapper ocjena;

	public OcjenaPubListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(ocjena = new OcjenaWrapper());
		ocjena.setDefaultOrderBy();
		setFetchFields(new Object[]{ocjena});
	}
	
	public void setDefaultFormFields() {
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra ocjene", "", 2, this);
		// Unlike the two columns below, sifOcjena is registered through the four-argument
		// addFormField overload, with the extra arguments false and true.
		addFormField(sifOcjenaFF, ocjena.sifOcjena, false, true);

		FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Kratica ocjene", "", 3, this);
		addFormField(kratOcjenaFF, ocjena.kratOcjena);

		FormField nazOcjenaFF = new TextFormField("F.nazOcjena", "Naziv", "", 10, this);
		addFormField(nazOcjenaFF, ocjena.nazOcjena);
		
	}
	
}
