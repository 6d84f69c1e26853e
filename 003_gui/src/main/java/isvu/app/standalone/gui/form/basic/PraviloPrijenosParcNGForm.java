/*
 * Builds a free-layout form over a PraviloPrijenosParcNGWrapper. The constructor creates the
 * wrapper, binds five text fields to its own columns, each followed by simpleLayoutAddNewline, and
 * then calls addToForm. No fetch fields or related wrappers are used.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcNGWrapper;

/**
 * Forma za unos i prikaz parcijalnih pravila prijenosa nastavnih godina.
 */
public class PraviloPrijenosParcNGForm extends FreeForm{

	/** Model */
	protected PraviloPrijenosParcNGWrapper praviloPrijenosParcNG;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcNGForm(FormFrame formFrame) {
		super(formFrame);
		
		// Must precede setDefaultFormFields, because that method dereferences
		// praviloPrijenosParcNG, which is null until assigned here.
		setDefaultWrapper();
		
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcNG = new PraviloPrijenosParcNGWrapper());
		praviloPrijenosParcNG.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
		// This field alone goes through the three-argument addFormField with false; the remaining
		// four use the two-argument overload.
		addFormField(sifNasProgSmjerFF, praviloPrijenosParcNG.sifNasProgSmjer, false);
		simpleLayoutAddNewline();
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina parcijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcNG.kolUpisParc);
		simpleLayoutAddNewline();
		
		FormField nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos", "Nastavna godina iz koje se prenosi", "", 2, this);
		// Keys and members differ in name here: F.nastGodinaPrijenos binds nastGodPrijenos, and
		// below F.kolPrijenos binds kolPrijenosNG.
		addFormField(nastGodinaPrijenosFF, praviloPrijenosParcNG.nastGodPrijenos);
		simpleLayoutAddNewline();
		
		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosParcNG.kolPrijenosNG);
		simpleLayoutAddNewline();
		
		FormField oznPolozioFF = new TextFormField("F.oznPolozio", "Položio?", "", 2, this);
		addFormField(oznPolozioFF, praviloPrijenosParcNG.oznPolozio);
		simpleLayoutAddNewline();
	}

}
