/*
 * Builds a grid form over a PraviloPrijenosParcElUstWrapper. The constructor creates the wrapper,
 * sets it and its praviloPrijenosParcUk wrapper as fetch fields, binds five text fields to the
 * root wrapper's columns and then calls addToForm. Because setDefaultFormFields dereferences the
 * shared protected field, setDefaultWrapper has to run first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcElUstWrapper;

/**
 * Forma za unos i prikaz parcijalnih pravila prijenosa elemenata ustroja nastave u listu.
 */
public class PraviloPrijenosParcElUstListaForm extends GridForm{
	
	/** Model */
	protected PraviloPrijenosParcElUstWrapper praviloPrijenosParcElUst;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcElUstListaForm(FormFrame formFrame) {
		super(formFrame);
		
		// Must run before setDefaultFormFields, which reads praviloPrijenosParcElUst; that field
		// is null until this call assigns it.
		setDefaultWrapper();
		
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcElUst = new PraviloPrijenosParcElUstWrapper());
		praviloPrijenosParcElUst.setDefaultOrderBy();
		
		// Lists the root wrapper followed by praviloPrijenosParcUk; every field bound below reads
		// from the root wrapper.
		setFetchFields(new Object[]{
				praviloPrijenosParcElUst,
				praviloPrijenosParcElUst.praviloPrijenosParcUk,
			});
	}

	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
		// Only this field passes extra flags, false and true, to the four-argument addFormField;
		// the single-record form passes false alone.
		addFormField(sifNasProgSmjerFF, praviloPrijenosParcElUst.sifNasProgSmjer, false, true);
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina pracijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcElUst.kolUpisParc);

		FormField rbrElUstNastPrijenosFF = new TextFormField("F.rbrElUstNastPrijenos", "Element ustroja nastave iz kojeg se prenosi", "", 2, this);
		addFormField(rbrElUstNastPrijenosFF, praviloPrijenosParcElUst.rbrElUstNastPrijenos);

		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		// Bound to kolPrijenosElUst under the key F.kolPrijenos, the same key the single-record
		// form uses.
		addFormField(kolPrijenosFF, praviloPrijenosParcElUst.kolPrijenosElUst);

		FormField oznPolozioFF = new TextFormField("F.oznPolozio", "Položio?", "", 2, this);
		addFormField(oznPolozioFF, praviloPrijenosParcElUst.oznPolozio);
	}

}
