/*
 * Grid form listing TipOdgovorAnketaWrapper records in two columns, bound to sifTipOdgovor and
 * opisTipOdgovor, with the same keys and labels as TipOdgovorAnketaForm. The constructor calls
 * setDefaultWrapper first, which sets the wrapper, the default ordering and the fetch fields; then
 * it binds the columns and finally calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipOdgovorAnketaWrapper;

@SuppressWarnings("serial")
public class TipOdgovorAnketaListaForm extends GridForm {
	
	protected TipOdgovorAnketaWrapper tipOdgovorAnketa;
	
	public TipOdgovorAnketaListaForm(final FormFrame formFrame) {
		super(formFrame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(tipOdgovorAnketa = new TipOdgovorAnketaWrapper());
		tipOdgovorAnketa.setDefaultOrderBy();
		// Only the main wrapper is listed, since both columns read its own members and no column
		// reads a nested wrapper.
		setFetchFields(new Object[] {
				tipOdgovorAnketa
		});
		
	}
	
	public void setDefaultFormFields() {
		
		final FormField sifTipOdgovorFF = 
			new TextFormField("F.sifTipOdgovor", "Šifra tipa odgovora", "", 2, this);
		addFormField(sifTipOdgovorFF, tipOdgovorAnketa.sifTipOdgovor);
		
		final FormField opisTipOdgovorFF = 
			new TextFormField("F.opisTipOdgovor", "Opis tipa odgovora", "", 30, this);
		addFormField(opisTipOdgovorFF, tipOdgovorAnketa.opisTipOdgovor);
		
	}
	

}
