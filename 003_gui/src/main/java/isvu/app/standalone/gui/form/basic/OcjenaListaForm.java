/*
 * Grid listing of OcjenaWrapper records. setDefaultWrapper creates the wrapper, applies its
 * default ordering and registers it with setFetchFields, then setDefaultFormFields binds seven
 * text columns to its members in display order. Unlike the free form over the same wrapper, no row
 * breaks are added, and addToForm is called only after every column is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaWrapper;

public class OcjenaListaForm extends GridForm {

	protected OcjenaWrapper ocjena;

	public OcjenaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(ocjena = new OcjenaWrapper());
		ocjena.setDefaultOrderBy();
		// Only the wrapper itself is listed, because every column reads one of its direct members
		// and none reads a nested object.
		setFetchFields(new Object[]{ocjena});
	}
	
	public void setDefaultFormFields() {
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra ocjene", "", 2, this);
		addFormField(sifOcjenaFF, ocjena.sifOcjena);

		FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Kratica ocjene", "", 3, this);
		addFormField(kratOcjenaFF, ocjena.kratOcjena);

		FormField nazOcjenaFF = new TextFormField("F.nazOcjena", "Naziv", "", 10, this);
		addFormField(nazOcjenaFF, ocjena.nazOcjena);

		FormField oznVrstaOcjenaFF = new TextFormField("F.oznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(oznVrstaOcjenaFF, ocjena.oznVrstaOcjena);

		FormField oznProlazFF = new TextFormField("F.oznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(oznProlazFF, ocjena.oznProlaz);

		FormField opisnaOcjenaFF = new TextFormField("F.opisnaOcjena", "Opisna ocjena", "", 2, this);
		addFormField(opisnaOcjenaFF, ocjena.opisnaOcjena);

		// Passes 2 as the numeric argument, whereas the free form over the same member passes 4.
		FormField tezinaOcjenaFF = new TextFormField("F.tezinaOcjena", "Težinski faktor ocjene", "", 2, this);
		addFormField(tezinaOcjenaFF, ocjena.tezinaOcjena);

	}
	
}
