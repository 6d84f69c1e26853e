/*
 * Single-record form for TipOdgovorAnketaWrapper with two text fields, bound to sifTipOdgovor and
 * opisTipOdgovor, each followed by a layout newline. The constructor creates the wrapper before
 * the fields, because setDefaultFormFields reads members of tipOdgovorAnketa and that field is
 * null until setDefaultWrapper assigns it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipOdgovorAnketaWrapper;

@SuppressWarnings("serial")
public class TipOdgovorAnketaForm extends FreeForm {
	
	protected TipOdgovorAnketaWrapper tipOdgovorAnketa;
	
	public TipOdgovorAnketaForm(final FormFrame formFrame) {
		super(formFrame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The assignment runs before setWrapper, so the field and the base form hold the same
		// instance.
		setWrapper(tipOdgovorAnketa = new TipOdgovorAnketaWrapper());
		tipOdgovorAnketa.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		final FormField sifTipOdgovorFF = 
			new TextFormField("F.sifTipOdgovor", "Šifra tipa odgovora", "", 2, this);
		addFormField(sifTipOdgovorFF, tipOdgovorAnketa.sifTipOdgovor);
		simpleLayoutAddNewline();
		
		final FormField opisTipOdgovorFF = 
			new TextFormField("F.opisTipOdgovor", "Opis tipa odgovora", "", 30, this);
		addFormField(opisTipOdgovorFF, tipOdgovorAnketa.opisTipOdgovor);
		simpleLayoutAddNewline();
		
	}

}
