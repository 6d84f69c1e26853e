/*
 * Builds a grid form over a PraviloPrijenosParcNGWrapper. The constructor creates the wrapper,
 * sets it and its praviloPrijenosParcUk wrapper as fetch fields, binds five text fields to the
 * root wrapper's columns and then calls addToForm. setDefaultWrapper has to run first, since every
 * binding dereferences the shared protected field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcNGWrapper;

/**
 * Forma za unos i prikaz parcijalnih pravila prijenosa nastavnih godina u listu.
 */
public class PraviloPrijenosParcNGListaForm extends GridForm{

	/** Model */
	protected PraviloPrijenosParcNGWrapper praviloPrijenosParcNG;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcNGListaForm(FormFrame formFrame) {
		super(formFrame);
		
		// Ordering matters: praviloPrijenosParcNG is null until this call, and
		// setDefaultFormFields dereferences it.
		setDefaultWrapper();
		
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcNG = new PraviloPrijenosParcNGWrapper());
		praviloPrijenosParcNG.setDefaultOrderBy();
		
		// The root wrapper comes first, then praviloPrijenosParcUk; all fields below are bound to
		// members of the root wrapper.
		setFetchFields(new Object[] {
				praviloPrijenosParcNG,
				praviloPrijenosParcNG.praviloPrijenosParcUk
			});
	}

	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
		// Only this field passes the extra false and true flags; the free-layout form passes false
		// alone for the same member.
		addFormField(sifNasProgSmjerFF, praviloPrijenosParcNG.sifNasProgSmjer, false, true);
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina parcijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcNG.kolUpisParc);
		
		FormField nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos", "Nastavna godina iz koje se prenosi", "", 2, this);
		// Bound to nastGodPrijenos under the key F.nastGodinaPrijenos, and below kolPrijenosNG
		// under F.kolPrijenos, so the keys do not follow the member names.
		addFormField(nastGodinaPrijenosFF, praviloPrijenosParcNG.nastGodPrijenos);
		
		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosParcNG.kolPrijenosNG);
		
		FormField oznPolozioFF = new TextFormField("F.oznPolozio", "Položio?", "", 2, this);
		addFormField(oznPolozioFF, praviloPrijenosParcNG.oznPolozio);
	}

}
