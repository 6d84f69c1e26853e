/*
 * Lists PraviloPrijenosParcDvoElUst rows in a grid with the same columns, keys and labels as the
 * single-record PraviloPrijenosParcDvoElUstForm, but without the layout line breaks. The
 * constructor creates the wrapper and sets its fetch list, then binds the columns, then calls
 * addToForm. Unlike PraviloPrijenosNGListaForm, the wrapper is built with no
 * RowWrapperExpandConstraint; only the setFetchFields list names the related objects.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcDvoElUstWrapper;

public class PraviloPrijenosParcDvoElUstListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields.
	 */
	protected PraviloPrijenosParcDvoElUstWrapper praviloPrijenosParcDvoElUst ;
	
	public PraviloPrijenosParcDvoElUstListaForm(FormFrame frame) {
		super(frame);
		// Runs first because both the fetch list and the field bindings dereference the wrapper
		// field.
		setDefaultWrapper() ;
		setDefaultFormFields() ;
		addToForm() ;
	}
	
	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcDvoElUst = new PraviloPrijenosParcDvoElUstWrapper()) ;
		praviloPrijenosParcDvoElUst.setDefaultOrderBy() ;
		// The fetch list names the root row plus vrPraviloPrijenos and elUstNastVU, the two nested
		// objects whose columns are bound below.
		setFetchFields(new Object[] {
			praviloPrijenosParcDvoElUst, 
			praviloPrijenosParcDvoElUst.vrPraviloPrijenos,
			praviloPrijenosParcDvoElUst.elUstNastVU
		});
	}
	
	/**
	 * Fields are registered in the same order and under the same keys as in the FreeForm variant,
	 * with no simpleLayoutAddNewline calls.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF ;
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this) ;
		addFormField(sifVUFF, praviloPrijenosParcDvoElUst.sifVU) ;
		
		FormField akGodinaFF ;
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this) ;
		addFormField(akGodinaFF, praviloPrijenosParcDvoElUst.akGodina) ;
		
		FormField nastGodinaFF ;
		nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this) ;
		addFormField(nastGodinaFF, praviloPrijenosParcDvoElUst.nastGodina) ;
		
		FormField oznElUstNastFF ;
		oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this) ;
		addFormField(oznElUstNastFF, praviloPrijenosParcDvoElUst.oznElUstNast) ;
	
		FormField elUstNastVUAkGodinaOdFF ;
		elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this) ;
		// Both academic-year bounds come from elUstNastVU, one of the objects in the fetch list.
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosParcDvoElUst.elUstNastVU.akGodinaOd) ;
	
		FormField elUstNastVUAkGodinaDoFF ;
		elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this) ;
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosParcDvoElUst.elUstNastVU.akGodinaDo) ;
	
		FormField kolUpisParcFF ;
		kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina pracijalnog upisa", "", 4, this) ;
		addFormField(kolUpisParcFF, praviloPrijenosParcDvoElUst.kolUpisParc) ;
	
		FormField rbrElUstNastUpisParcFF ;
		rbrElUstNastUpisParcFF = new TextFormField("F.rbrElUstNastUpisParc", "Parcijalno upisani element ustroja nastave", "", 4, this) ;
		addFormField(rbrElUstNastUpisParcFF, praviloPrijenosParcDvoElUst.rbrElUstNastUpisParc) ;
		
		FormField rbrElUstNastPrijenosFF ;
		rbrElUstNastPrijenosFF = new TextFormField("F.rbrElUstNastPrijenos", "Element ustroja nastave", "", 4, this) ;
		// Same label as F.oznElUstNast; the keys differ.
		addFormField(rbrElUstNastPrijenosFF, praviloPrijenosParcDvoElUst.rbrElUstNastPrijenos) ;

		FormField sifVrPraviloFF ;
		sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this) ;
		addFormField(sifVrPraviloFF, praviloPrijenosParcDvoElUst.sifVrPravilo) ;
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF ;
		vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this) ;
		// The description column depends on vrPraviloPrijenos, the other related object in the
		// fetch list.
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosParcDvoElUst.vrPraviloPrijenos.opisVrPraviloPrijenos) ;

		FormField kolPrijenosFF ;
		kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this) ;
		// The last column is the rule row's own kolPrijenos.
		addFormField(kolPrijenosFF, praviloPrijenosParcDvoElUst.kolPrijenos) ;
	}
}
