/*
 * Builds a free-layout form over a PraviloPrijenosParcElUstWrapper. The constructor creates the
 * wrapper, binds five text fields to its own columns, each followed by simpleLayoutAddNewline, and
 * then calls addToForm. No related wrapper is read, and no fetch fields are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcElUstWrapper;

/**
 * Forma za unos i prikaz parcijalnih pravila prijenosa elemenata ustroja nastave.
 */
public class PraviloPrijenosParcElUstForm extends FreeForm{

	/** Model */
	protected PraviloPrijenosParcElUstWrapper praviloPrijenosParcElUst;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcElUstForm(FormFrame formFrame) {
		super(formFrame);
		
		// Must precede setDefaultFormFields, which dereferences praviloPrijenosParcElUst; until
		// this call assigns it, the field is null.
		setDefaultWrapper();
		
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcElUst = new PraviloPrijenosParcElUstWrapper());
		praviloPrijenosParcElUst.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
		// The only field bound with the three-argument addFormField, passing false; the other four
		// fields use the two-argument form.
		addFormField(sifNasProgSmjerFF, praviloPrijenosParcElUst.sifNasProgSmjer, false);
		simpleLayoutAddNewline();
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina pracijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcElUst.kolUpisParc);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastPrijenosFF = new TextFormField("F.rbrElUstNastPrijenos", "Element ustroja nastave iz kojeg se prenosi", "", 2, this);
		addFormField(rbrElUstNastPrijenosFF, praviloPrijenosParcElUst.rbrElUstNastPrijenos);
		simpleLayoutAddNewline();
		
		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		// The key F.kolPrijenos is kept while the bound member is kolPrijenosElUst, so keys and
		// member names do not always match in this form.
		addFormField(kolPrijenosFF, praviloPrijenosParcElUst.kolPrijenosElUst);
		simpleLayoutAddNewline();
		
		FormField oznPolozioFF = new TextFormField("F.oznPolozio", "Položio?", "", 2, this);
		addFormField(oznPolozioFF, praviloPrijenosParcElUst.oznPolozio);
		simpleLayoutAddNewline();
	}

}
