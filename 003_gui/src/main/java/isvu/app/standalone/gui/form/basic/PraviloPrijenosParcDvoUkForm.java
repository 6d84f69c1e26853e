/*
 * Builds a free-layout form for one PraviloPrijenosParcDvoUkWrapper record. The constructor
 * creates the wrapper, binds eleven text fields to its columns and to columns of its related
 * vrPraviloPrijenos and elUstNastVU wrappers, and then calls addToForm. Each field is followed by
 * a simpleLayoutAddNewline call, and unlike the list variant this form sets no fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcDvoUkWrapper;

/**
 * Forma za unos i prikaz jednog parcijalnog pravila prijenosa.
 */
public class PraviloPrijenosParcDvoUkForm extends FreeForm{
	
	/** Model */
	protected PraviloPrijenosParcDvoUkWrapper praviloPrijenosParcDvoUk;
	
	/**
	 * Konstruktor prazne forme.
	 *
	 * @param formFrame okvir forme.
	 */
	public PraviloPrijenosParcDvoUkForm(FormFrame formFrame) {
		super(formFrame);
		
		// This call must precede setDefaultFormFields, because that method dereferences
		// praviloPrijenosParcDvoUk, which is null until assigned here; reversing the order throws
		// a NullPointerException. An overriding subclass version would run before the subclass's
		// own field initializers.
		setDefaultWrapper();
		
		setDefaultFormFields();
		// Called once all eleven fields and their newline calls have been added.
		addToForm();
	}

	public void setDefaultWrapper() {
		// Assigning the field inside the argument keeps the field and the wrapper passed to
		// setWrapper as one instance.
		setWrapper(praviloPrijenosParcDvoUk = new PraviloPrijenosParcDvoUkWrapper());
		// setDefaultOrderBy is invoked on the new wrapper right away, before any field is bound to
		// it.
		praviloPrijenosParcDvoUk.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Each block creates a keyed, labelled text field, binds it to one wrapper member and then
		// calls simpleLayoutAddNewline. The calls run in the order written, so moving a block
		// changes where its field is added.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, praviloPrijenosParcDvoUk.sifVU);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosParcDvoUk.akGodina);
		simpleLayoutAddNewline();
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, praviloPrijenosParcDvoUk.nastGodina);
		simpleLayoutAddNewline();
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Elwmwnt ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloPrijenosParcDvoUk.oznElUstNast);
		simpleLayoutAddNewline();
		
		// The year-from and year-to fields read through the related elUstNastVU wrapper instead of
		// the root record.
		FormField elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosParcDvoUk.elUstNastVU.akGodinaOd);
		simpleLayoutAddNewline();
		
		FormField elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosParcDvoUk.elUstNastVU.akGodinaDo);
		simpleLayoutAddNewline();
		
		FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina parcijalnog upisa", "", 4, this);
		addFormField(kolUpisParcFF, praviloPrijenosParcDvoUk.kolUpisParc);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastUpisParcFF = new TextFormField("F.rbrElUstNastUpisParc", "Parcijalno upisani element ustroja nastave", "", 4, this);
		addFormField(rbrElUstNastUpisParcFF, praviloPrijenosParcDvoUk.rbrElUstNastUpisParc);
		simpleLayoutAddNewline();
		
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosParcDvoUk.sifVrPravilo);
		simpleLayoutAddNewline();
		
		// Reaches two levels deep, into the description of the related vrPraviloPrijenos wrapper;
		// its fourth argument is 30, while every other field passes 2 or 4.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this);
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosParcDvoUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
		simpleLayoutAddNewline();
		
		// The last block also ends with simpleLayoutAddNewline, as every block in this method
		// does.
		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosParcDvoUk.kolPrijenos);
		simpleLayoutAddNewline();
	}

}
