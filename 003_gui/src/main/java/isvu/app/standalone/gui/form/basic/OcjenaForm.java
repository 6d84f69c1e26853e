/*
 * Builds a free-layout edit form for an OcjenaWrapper, binding seven text fields to its members
 * and following each with simpleLayoutAddNewline. The constructor order matters: setDefaultWrapper
 * assigns the ocjena field that every binding dereferences, then setDefaultFormFields registers
 * the fields, and addToForm runs only after all seven exist.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaWrapper;

public class OcjenaForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper runs. A subclass that overrides setDefaultWrapper without
	 * assigning it would make each addFormField call below throw NullPointerException.
	 */
	protected OcjenaWrapper ocjena;

	public OcjenaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(ocjena = new OcjenaWrapper());
		ocjena.setDefaultOrderBy();
	}
	
	/**
	 * Fields are registered in the order of these blocks, so moving a block changes its place on
	 * the form.
	 */
	public void setDefaultFormFields() {
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra", "", 2, this);
		addFormField(sifOcjenaFF, ocjena.sifOcjena);
		simpleLayoutAddNewline();
	
		FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Kratica", "", 3, this);
		addFormField(kratOcjenaFF, ocjena.kratOcjena);
		simpleLayoutAddNewline();
	
		FormField nazOcjenaFF = new TextFormField("F.nazOcjena", "Naziv", "", 10, this);
		addFormField(nazOcjenaFF, ocjena.nazOcjena);
		simpleLayoutAddNewline();
	
		FormField oznVrstaOcjenaFF = new TextFormField("F.oznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(oznVrstaOcjenaFF, ocjena.oznVrstaOcjena);
		simpleLayoutAddNewline();
	
		FormField oznProlazFF = new TextFormField("F.oznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(oznProlazFF, ocjena.oznProlaz);
		simpleLayoutAddNewline();
	
		FormField opisnaOcjenaFF = new TextFormField("F.opisnaOcjena", "Opisna ocjena", "", 2, this);
		addFormField(opisnaOcjenaFF, ocjena.opisnaOcjena);
		simpleLayoutAddNewline();
	
		FormField tezinaOcjenaFF = new TextFormField("F.tezinaOcjena", "Težinski faktor ocjene", "", 4, this);
		addFormField(tezinaOcjenaFF, ocjena.tezinaOcjena);
		simpleLayoutAddNewline();
	
	}
	
}
