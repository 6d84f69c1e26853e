/*
 * Grid form over TipPrijelazaPWrapper records with columns for sifTipaPrijelaza and opisPrijelaza,
 * using the same keys and labels as TipPrijelazaPForm but no layout newlines. The constructor
 * first sets the wrapper, the ordering and the fetch fields, then binds the columns, and then
 * calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipPrijelazaPWrapper;

@SuppressWarnings("serial")
public class TipPrijelazaPListaForm extends GridForm {
	
	protected TipPrijelazaPWrapper tipPrijelazaP;
	
	public TipPrijelazaPListaForm(final FormFrame formFrame) {
		super(formFrame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(tipPrijelazaP = new TipPrijelazaPWrapper());
		tipPrijelazaP.setDefaultOrderBy();
		// The fetch list holds only the main wrapper, the one object that the two columns read
		// from.
		setFetchFields(new Object[] {
				tipPrijelazaP
		});
		
	}
	
	public void setDefaultFormFields() {
		
		final FormField sifTipaPrijelazaFF = 
			new TextFormField("F.sifTipaPrijelaza", "Šifra tipa prelaska", "", 2, this);
		addFormField(sifTipaPrijelazaFF, tipPrijelazaP.sifTipaPrijelaza);
		
		final FormField opisPrijelazaFF = 
			new TextFormField("F.opisPrijelaza", "Opis tipa prelaska", "", 30, this);
		addFormField(opisPrijelazaFF, tipPrijelazaP.opisPrijelaza);
		
	}
	

}
