/*
 * Builds a grid form over a PraviloPrijenosParcDvoUkWrapper. The constructor creates the wrapper,
 * registers it together with its vrPraviloPrijenos and elUstNastVU wrappers as fetch fields, binds
 * eleven text fields and then calls addToForm. The fields match the single-record free form,
 * except that no simpleLayoutAddNewline calls are made. Because the protected
 * praviloPrijenosParcDvoUk field is shared, it must be set before any field is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcDvoUkWrapper;

/**
 * Forma za unos i prikaz parcijalnih pravila prijenosa u listu.
 */
public class PraviloPrijenosParcDvoUkListaForm extends GridForm{
	/** Model */
	protected PraviloPrijenosParcDvoUkWrapper praviloPrijenosParcDvoUk;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcDvoUkListaForm(FormFrame formFrame) {
		super(formFrame);
		
		// Must run first: setDefaultFormFields reads praviloPrijenosParcDvoUk, which is null until
		// this call, so the other order fails with a NullPointerException.
		setDefaultWrapper();
		
		setDefaultFormFields();
		// Runs after all eleven fields have been registered.
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the argument makes the field and the form's wrapper the same
		// instance.
		setWrapper(praviloPrijenosParcDvoUk = new PraviloPrijenosParcDvoUkWrapper());
		praviloPrijenosParcDvoUk.setDefaultOrderBy();
		
		// The root wrapper comes first, followed by the two related wrappers whose members are
		// bound below: vrPraviloPrijenos for the description and elUstNastVU for the year range.
		setFetchFields(new Object[]{
				praviloPrijenosParcDvoUk, 
				praviloPrijenosParcDvoUk.vrPraviloPrijenos, 
				praviloPrijenosParcDvoUk.elUstNastVU
			});
	}

	public void setDefaultFormFields() {
		// Every field here uses the two-argument addFormField and has no newline call in between.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, praviloPrijenosParcDvoUk.sifVU);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosParcDvoUk.akGodina);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, praviloPrijenosParcDvoUk.nastGodina);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Elwmwnt ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloPrijenosParcDvoUk.oznElUstNast);
		
		// These two fields read through elUstNastVU, not the root record.
		FormField elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosParcDvoUk.elUstNastVU.akGodinaOd);
		
		FormField elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosParcDvoUk.elUstNastVU.akGodinaDo);
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina parcijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcDvoUk.kolUpisParc);
		
		FormField rbrElUstNastUpisParcFF = new TextFormField("F.rbrElUstNastUpisParc", "Parcijalno upisani element ustroja nastave", "", 4, this);
		addFormField(rbrElUstNastUpisParcFF, praviloPrijenosParcDvoUk.rbrElUstNastUpisParc);
		
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosParcDvoUk.sifVrPravilo);
		
		// The description field is bound through vrPraviloPrijenos and passes 30 as its fourth
		// argument, where all other fields pass 2 or 4.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosParcDvoUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
		
		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosParcDvoUk.kolPrijenos);
	}

}
