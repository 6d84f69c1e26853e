/*
 * Single-record form for TipSmjerWrapper that binds sifTipSmjer and nazTipSmjer to text fields.
 * setDefaultWrapper must set tipSmjer before setDefaultFormFields reads its members. A newline
 * separates the two fields, and none follows the second.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipSmjerWrapper;

@SuppressWarnings("serial")
public class TipSmjerForm extends FreeForm {
	
	protected TipSmjerWrapper tipSmjer;

	public TipSmjerForm(final FormFrame formFrame) {
		super(formFrame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(tipSmjer = new TipSmjerWrapper());
		tipSmjer.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		
		final FormField sifTipSmjerFF = 
			new TextFormField("F.sifTipSmjer", "Šifra tipa smjera", "", 2, this);
		addFormField(sifTipSmjerFF, tipSmjer.sifTipSmjer);
		simpleLayoutAddNewline();
		
		// The name field takes 20 as its number, where the description fields of the neighbouring
		// forms take 30.
		final FormField nazTipSmjerFF = 
			new TextFormField("F.nazTipSmjer", "Naziv tipa smjera", "", 20, this);
		addFormField(nazTipSmjerFF, tipSmjer.nazTipSmjer);
		
	}

}
