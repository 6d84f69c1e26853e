package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipSmjerWrapper;

/**
 * Klasa TipSmjerListaForm predstavlja formu koja prikazuje i omogu\u0107uje izmjenu
 * tablice 'TipSmjer'.
 */
public class TipSmjerListaForm extends GridForm {
	
	/**
	 * Omota\u010d koji predstavlja tablicu 'TipSmjer'.
	 */
	protected TipSmjerWrapper tipSmjer;
	
	/**
	 * Each step depends on the one before: the field definitions read the wrapper created by
	 * setDefaultWrapper, and addToForm lays out the fields registered so far.
	 */
	public TipSmjerListaForm(FormFrame frame) {
		super(frame);
		
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
		
	}	
	
	/**
	 * Stvara novi upit i postavlja ga 
	 * u dani dohva\u0107a\u010d.
	 */
	public void setDefaultWrapper() {
		
		// The wrapper is kept in a field because setDefaultFormFields binds its columns to the
		// form fields.
		this.setWrapper(tipSmjer = new TipSmjerWrapper());
		tipSmjer.setDefaultOrderBy();
		this.setFetchFields(new Object[] { tipSmjer});
	
	}
	
	/**
	 * Stvara polja forme koja se inicijaliziraju poljima
	 * tablice 'TipSmjer' na odgovaraju\u0107e pozicije.
	 */
	public void setDefaultFormFields() {
		
			// The widths 2 and 20 are the display widths of the code and name columns.
			FormField sifTipSmjerFF = new TextFormField(
			"F.sifTipSmjer", "Šifra tipa smjera", "", 2, this);
			// The second field's declaration shares this line, so moving one statement moves both.
			this.addFormField(sifTipSmjerFF, tipSmjer.sifTipSmjer);	 				FormField nazTipSmjerFF = new TextFormField(
			"F.nazTipSmjer", "Naziv tipa smjera", "", 20, this);
			this.addFormField(nazTipSmjerFF,tipSmjer.nazTipSmjer);
	
	}
	
}
