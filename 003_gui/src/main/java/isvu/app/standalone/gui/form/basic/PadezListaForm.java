/*
 * Grid over the case catalog, one row per case with its code and name, each in a text column of
 * width 15. The wrapper is built, given its default order and registered as the only fetch field
 * before the two columns are defined. addToForm runs after both columns are defined.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PadezWrapper;

/**
 * Forma Padezi
 */
public class PadezListaForm extends GridForm {

	/**
	 * wrapper nad tablicom Padezi
	 */
	protected PadezWrapper padez;	
	
	/**
	 * Konstruktor
	 */
	public PadezListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Inicijalizira wrapper nad Padezima
	 * Odreduje redosljed kojim se Padezi preuzimaju iz baze podataka
	 */
	public void setDefaultWrapper() {
		setWrapper(padez = new PadezWrapper());
		padez.setDefaultOrderBy();
		// Only padez itself is fetched, since both columns are its own.
		setFetchFields(new Object[]{
				padez
		});
	}
	
	/**
	 * Inicijalizira zaslonsku masku
	 */
	public void setDefaultFormFields(){
		
		FormField 	oznPadezFF = new TextFormField(
				"F.oznPadez", 
				"Oznaka padeža", 
				"", 
				15,
				this);
			addFormField(oznPadezFF, padez.oznPadez);

		FormField 	nazPadezFF = new TextFormField(
				"F.nazPadez", 
				"Naziv padeža", 
				"", 
				15,
				this);
			addFormField(nazPadezFF, padez.nazPadez);
		
	}
	
}
