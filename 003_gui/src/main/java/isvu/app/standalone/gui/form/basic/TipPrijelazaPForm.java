/*
 * Single-record form for TipPrijelazaPWrapper with a code field bound to sifTipaPrijelaza and a
 * description field bound to opisPrijelaza. setDefaultWrapper must run before
 * setDefaultFormFields, because the fields are bound to members of tipPrijelazaP, which is null
 * until that call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipPrijelazaPWrapper;

@SuppressWarnings("serial")
public class TipPrijelazaPForm extends FreeForm {
	
	protected TipPrijelazaPWrapper tipPrijelazaP;
	
	public TipPrijelazaPForm(final FormFrame formFrame) {
		super(formFrame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(tipPrijelazaP = new TipPrijelazaPWrapper());
		tipPrijelazaP.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		final FormField sifTipaPrijelazaFF = 
			new TextFormField("F.sifTipaPrijelaza", "Šifra tipa prelaska", "", 2, this);
		addFormField(sifTipaPrijelazaFF, tipPrijelazaP.sifTipaPrijelaza);
		simpleLayoutAddNewline();
		
		final FormField opisPrijelazaFF = 
			new TextFormField("F.opisPrijelaza", "Opis tipa prelaska", "", 30, this);
		// Unlike the first field, this last one is not followed by a simpleLayoutAddNewline call.
		addFormField(opisPrijelazaFF, tipPrijelazaP.opisPrijelaza);
		
	}

}
