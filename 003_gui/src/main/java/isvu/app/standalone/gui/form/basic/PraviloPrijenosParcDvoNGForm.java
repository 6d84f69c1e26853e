/*
 * Builds a single-record edit form for a PraviloPrijenosParcDvoNGWrapper row. It mirrors
 * PraviloPrijenosParcDvoElUstForm field for field up to F.rbrElUstNastUpisParc. Where that form
 * has F.rbrElUstNastPrijenos, this one has F.nastGodinaPrijenos, followed by the same rule-type,
 * description and amount fields. The constructor creates the wrapper, binds the fields to it and
 * calls addToForm, in that order. Some bindings reach through the nested elUstNastVU and
 * vrPraviloPrijenos objects.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcDvoNGWrapper;

public class PraviloPrijenosParcDvoNGForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper assigns it; setDefaultFormFields reads it and its nested
	 * objects.
	 */
	protected PraviloPrijenosParcDvoNGWrapper praviloPrijenosParcDvoNG ;
	
	public PraviloPrijenosParcDvoNGForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper() ;
		// Depends on setDefaultWrapper having run, since the first addFormField call dereferences
		// praviloPrijenosParcDvoNG.
		setDefaultFormFields() ; 
		addToForm() ;
	}
	
	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcDvoNG = new PraviloPrijenosParcDvoNGWrapper()) ;
		// The ordering goes onto the same instance passed to setWrapper, so the form's wrapper
		// carries it.
		praviloPrijenosParcDvoNG.setDefaultOrderBy() ;
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF ;
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this) ;
		addFormField(sifVUFF, praviloPrijenosParcDvoNG.sifVU) ;
		simpleLayoutAddNewline() ;
		
		FormField akGodinaFF ;
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this) ;
		addFormField(akGodinaFF, praviloPrijenosParcDvoNG.akGodina) ;
		simpleLayoutAddNewline() ;
		
		FormField nastGodinaFF ;
		nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this) ;
		addFormField(nastGodinaFF, praviloPrijenosParcDvoNG.nastGodina) ;
		simpleLayoutAddNewline() ;
		
		FormField oznElUstNastFF ;
		oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this) ;
		addFormField(oznElUstNastFF, praviloPrijenosParcDvoNG.oznElUstNast) ;
		simpleLayoutAddNewline() ;
	
		FormField elUstNastVUAkGodinaOdFF ;
		elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this) ;
		// akGodinaOd and akGodinaDo come from the nested elUstNastVU object, which the no-argument
		// wrapper constructor must create for these bindings to succeed.
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosParcDvoNG.elUstNastVU.akGodinaOd) ;
		simpleLayoutAddNewline() ;
	
		FormField elUstNastVUAkGodinaDoFF ;
		elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this) ;
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosParcDvoNG.elUstNastVU.akGodinaDo) ;
		simpleLayoutAddNewline() ;
	
		FormField kolUpisParcFF ;
		kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina parcijalnog upisa", "", 4, this) ;
		addFormField(kolUpisParcFF, praviloPrijenosParcDvoNG.kolUpisParc) ;
		simpleLayoutAddNewline() ;
	
		FormField rbrElUstNastUpisParcFF ;
		rbrElUstNastUpisParcFF = new TextFormField("F.rbrElUstNastUpisParc", "Parcijalno upisani element ustroja nastave", "", 4, this) ;
		// rbrElUstNastUpisParc is a rule-row column, like kolUpisParc just above.
		addFormField(rbrElUstNastUpisParcFF, praviloPrijenosParcDvoNG.rbrElUstNastUpisParc) ;
		simpleLayoutAddNewline() ;
		
		FormField nastGodinaPrijenosFF ;
		// Here the ElUst variant binds rbrElUstNastPrijenos; this form binds the row's
		// nastGodinaPrijenos instead.
		nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos", "Nastavna godina prjenosa", "", 2, this) ;
		addFormField(nastGodinaPrijenosFF, praviloPrijenosParcDvoNG.nastGodinaPrijenos) ;
		simpleLayoutAddNewline() ;

		FormField sifVrPraviloFF ;
		sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this) ;
		addFormField(sifVrPraviloFF, praviloPrijenosParcDvoNG.sifVrPravilo) ;
		simpleLayoutAddNewline() ;
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF ;
		vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this) ;
		// The description is read from the nested vrPraviloPrijenos object and sits after the
		// sifVrPravilo field.
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosParcDvoNG.vrPraviloPrijenos.opisVrPraviloPrijenos) ;
		simpleLayoutAddNewline() ;
	
		FormField kolPrijenosFF ;
		kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this) ;
		// kolPrijenos is a rule-row column, distinct from kolUpisParc bound earlier.
		addFormField(kolPrijenosFF, praviloPrijenosParcDvoNG.kolPrijenos) ;
		simpleLayoutAddNewline() ;
	}
}
