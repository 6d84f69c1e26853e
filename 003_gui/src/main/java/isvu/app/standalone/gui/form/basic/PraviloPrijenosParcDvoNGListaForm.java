/*
 * Builds a grid form over a PraviloPrijenosParcDvoNGWrapper. The constructor creates the wrapper
 * and names it, plus two of its related wrappers, as fetch fields. It then binds twelve text
 * fields to columns of the wrapper and of those related wrappers, and finally calls addToForm. The
 * protected praviloPrijenosParcDvoNG field is the one model both setup methods share, so
 * setDefaultWrapper must run before setDefaultFormFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcDvoNGWrapper;

/**
 * Forma za unos i prikaz parcijalnih pravila prijenosa nastavnih godina u listu.
 */
public class PraviloPrijenosParcDvoNGListaForm extends GridForm{
	
	/** Model */
	protected PraviloPrijenosParcDvoNGWrapper praviloPrijenosParcDvoNG;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcDvoNGListaForm(FormFrame formFrame) {
		super(formFrame);
		
		// This call must come before setDefaultFormFields, because every addFormField call there
		// dereferences praviloPrijenosParcDvoNG, which stays null until this method assigns it;
		// swapping the two lines would throw a NullPointerException. The method is public and not
		// final, so an override in a subclass runs here, before that subclass's own field
		// initializers.
		setDefaultWrapper();
		
		setDefaultFormFields();
		// Runs only after all twelve fields have been registered through addFormField.
		addToForm();
	}

	public void setDefaultWrapper() {
		// Because the field is assigned inside the argument, the field and the object given to
		// setWrapper are the same instance, so every later binding targets exactly that wrapper.
		setWrapper(praviloPrijenosParcDvoNG = new PraviloPrijenosParcDvoNGWrapper());
		praviloPrijenosParcDvoNG.setDefaultOrderBy();
		
		// Lists the root wrapper first, then the two related wrappers whose columns
		// setDefaultFormFields binds: vrPraviloPrijenos supplies the description field and
		// elUstNastVU the year-from and year-to fields.
		setFetchFields(new Object[]{
				praviloPrijenosParcDvoNG, 
				praviloPrijenosParcDvoNG.vrPraviloPrijenos, 
				praviloPrijenosParcDvoNG.elUstNastVU
			});
	}

	public void setDefaultFormFields() {
		// Each block pairs an F.-prefixed key with a label and binds the field to one wrapper
		// member. Every field here uses the two-argument addFormField, with no extra flags.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, praviloPrijenosParcDvoNG.sifVU);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosParcDvoNG.akGodina);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, praviloPrijenosParcDvoNG.nastGodina);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloPrijenosParcDvoNG.oznElUstNast);
		
		// The year-from and year-to fields read through the related elUstNastVU wrapper rather
		// than the root record.
		FormField elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosParcDvoNG.elUstNastVU.akGodinaOd);
		
		FormField elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosParcDvoNG.elUstNastVU.akGodinaDo);
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina parcijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcDvoNG.kolUpisParc);
		
		FormField rbrElUstNastUpisParcFF = new TextFormField("F.rbrElUstNastUpisParc", "Parcijalno upisani element ustroja nastave", "", 4, this);
		addFormField(rbrElUstNastUpisParcFF, praviloPrijenosParcDvoNG.rbrElUstNastUpisParc);
		
		FormField nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos", "Nastavna godina prjenosa", "", 2, this);
		addFormField(nastGodinaPrijenosFF, praviloPrijenosParcDvoNG.nastGodinaPrijenos);
		
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosParcDvoNG.sifVrPravilo);
		
		// The only field reached through vrPraviloPrijenos; its fourth argument, 30, differs from
		// the 2 or 4 passed to every other field.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosParcDvoNG.vrPraviloPrijenos.opisVrPraviloPrijenos);
		
		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosParcDvoNG.kolPrijenos);
	}
}
