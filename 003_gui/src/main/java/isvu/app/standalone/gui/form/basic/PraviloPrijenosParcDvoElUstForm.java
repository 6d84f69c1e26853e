/*
 * Builds a single-record edit form for a PraviloPrijenosParcDvoElUstWrapper row. It has one text
 * field per column, two fields drawn from the nested elUstNastVU object and one from
 * vrPraviloPrijenos. The constructor creates and orders the wrapper, binds the fields to it, and
 * then calls addToForm, in that order. Field keys and labels match those in
 * PraviloPrijenosParcDvoElUstListaForm, so both views expose the same columns under the same
 * names.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcDvoElUstWrapper;

public class PraviloPrijenosParcDvoElUstForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper runs; the field setup reads it and its nested objects.
	 */
	protected PraviloPrijenosParcDvoElUstWrapper praviloPrijenosParcDvoElUst ;
	
	public PraviloPrijenosParcDvoElUstForm(FormFrame frame) {
		super(frame);
		// setDefaultFormFields dereferences praviloPrijenosParcDvoElUst, so the wrapper must exist
		// before it runs or the first addFormField call throws NullPointerException.
		setDefaultWrapper() ;
		setDefaultFormFields() ; 
		addToForm() ;
	}
	
	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcDvoElUst = new PraviloPrijenosParcDvoElUstWrapper()) ;
		// The ordering is applied to the instance already registered via setWrapper, so the form's
		// wrapper carries it.
		praviloPrijenosParcDvoElUst.setDefaultOrderBy() ;
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF ;
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this) ;
		addFormField(sifVUFF, praviloPrijenosParcDvoElUst.sifVU) ;
		simpleLayoutAddNewline() ;
		
		FormField akGodinaFF ;
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this) ;
		addFormField(akGodinaFF, praviloPrijenosParcDvoElUst.akGodina) ;
		simpleLayoutAddNewline() ;
		
		FormField nastGodinaFF ;
		nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this) ;
		addFormField(nastGodinaFF, praviloPrijenosParcDvoElUst.nastGodina) ;
		simpleLayoutAddNewline() ;
		
		FormField oznElUstNastFF ;
		oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this) ;
		addFormField(oznElUstNastFF, praviloPrijenosParcDvoElUst.oznElUstNast) ;
		simpleLayoutAddNewline() ;
	
		FormField elUstNastVUAkGodinaOdFF ;
		elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this) ;
		// akGodinaOd and akGodinaDo belong to the nested elUstNastVU wrapper, so the no-argument
		// wrapper constructor must have created that object for these bindings to work.
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosParcDvoElUst.elUstNastVU.akGodinaOd) ;
		simpleLayoutAddNewline() ;
	
		FormField elUstNastVUAkGodinaDoFF ;
		elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this) ;
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosParcDvoElUst.elUstNastVU.akGodinaDo) ;
		simpleLayoutAddNewline() ;
	
		FormField kolUpisParcFF ;
		// kolUpisParc is a rule-row column; it is separate from kolPrijenos bound at the end of
		// the method.
		kolUpisParcFF = new TextFormField("F.kolUpisParc", "Količina pracijalnog upisa", "", 4, this) ;
		addFormField(kolUpisParcFF, praviloPrijenosParcDvoElUst.kolUpisParc) ;
		simpleLayoutAddNewline() ;
	
		FormField rbrElUstNastUpisParcFF ;
		rbrElUstNastUpisParcFF = new TextFormField("F.rbrElUstNastUpisParc", "Parcijalno upisani element ustroja nastave", "", 4, this) ;
		addFormField(rbrElUstNastUpisParcFF, praviloPrijenosParcDvoElUst.rbrElUstNastUpisParc) ;
		simpleLayoutAddNewline() ;
		
		FormField rbrElUstNastPrijenosFF ;
		// This field shares its label with F.oznElUstNast above; only the keys tell the two apart.
		rbrElUstNastPrijenosFF = new TextFormField("F.rbrElUstNastPrijenos", "Element ustroja nastave", "", 4, this) ;
		addFormField(rbrElUstNastPrijenosFF, praviloPrijenosParcDvoElUst.rbrElUstNastPrijenos) ;
		simpleLayoutAddNewline() ;
	
		FormField sifVrPraviloFF ;
		sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this) ;
		addFormField(sifVrPraviloFF, praviloPrijenosParcDvoElUst.sifVrPravilo) ;
		simpleLayoutAddNewline() ;
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF ;
		vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this) ;
		// The description is read from the nested vrPraviloPrijenos object, not from the rule row.
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosParcDvoElUst.vrPraviloPrijenos.opisVrPraviloPrijenos) ;
		simpleLayoutAddNewline() ;
	
		FormField kolPrijenosFF ;
		kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this) ;
		// The amount field is bound last, after the rule type and its description.
		addFormField(kolPrijenosFF, praviloPrijenosParcDvoElUst.kolPrijenos) ;
		simpleLayoutAddNewline() ;
	}
}
