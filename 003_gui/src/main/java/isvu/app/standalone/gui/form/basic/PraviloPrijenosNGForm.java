/*
 * Builds a single-record edit form for a PraviloPrijenosNGWrapper row. It binds text fields to the
 * wrapper's own columns and to columns of its nested nasProgSmjer and vrPraviloPrijenos objects.
 * The constructor runs three steps in a fixed order: create the wrapper, register the fields
 * against it, then call addToForm. The wrapper is kept in a protected field, so the field setup
 * and any subclass read the same instance that setWrapper received.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosNGWrapper;

public class PraviloPrijenosNGForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper assigns it; every addFormField call below dereferences it, so
	 * it must be assigned first.
	 */
	protected PraviloPrijenosNGWrapper praviloPrijenosNG ;
	
	public PraviloPrijenosNGForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which reads praviloPrijenosNG and its nested
		// objects and would throw NullPointerException if the field were still null.
		setDefaultWrapper() ;
		setDefaultFormFields() ; 
		addToForm() ;
	}
	
	public void setDefaultWrapper() {
		// One instance is both handed to the form and kept in the field, so the field bindings and
		// the form work on the same wrapper.
		setWrapper(praviloPrijenosNG = new PraviloPrijenosNGWrapper()) ;
		// The ordering is set on the instance already registered with setWrapper, so the form's
		// wrapper carries it.
		praviloPrijenosNG.setDefaultOrderBy() ;
	}
	
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF ;
		// Unlike every other field in this form, this one is created with an empty label string.
		sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "", "", 4, this) ;
		addFormField(sifNasProgSmjerFF, praviloPrijenosNG.sifNasProgSmjer) ;
		simpleLayoutAddNewline() ;
		
		FormField nasProgSmjerSifVUFF ;
		nasProgSmjerSifVUFF = new TextFormField("F.nasProgSmjerSifVU", "Visoko učilište", "", 4, this) ;
		// Fields bound through nasProgSmjer target the nested wrapper object rather than the rule
		// row's own columns, so the wrapper's no-argument constructor must already have created
		// nasProgSmjer.
		addFormField(nasProgSmjerSifVUFF, praviloPrijenosNG.nasProgSmjer.sifVU) ;
		simpleLayoutAddNewline() ;
		
		FormField nasProgSmjerSifSmjerFF ;
		nasProgSmjerSifSmjerFF = new TextFormField("F.nasProgSmjerSifSmjer", "Element strukt. studija", "", 4, this) ;
		addFormField(nasProgSmjerSifSmjerFF, praviloPrijenosNG.nasProgSmjer.sifSmjer) ;
		simpleLayoutAddNewline() ;
		
		FormField nasProgSmjerAkGodinaFF ;
		nasProgSmjerAkGodinaFF = new TextFormField("F.nasProgSmjerAkGodina", "Akademska godina", "", 4, this) ;
		addFormField(nasProgSmjerAkGodinaFF, praviloPrijenosNG.nasProgSmjer.akGodina) ;
		simpleLayoutAddNewline() ;
		
		FormField nasProgSmjerRbrElUstNastUpisFF ;
		nasProgSmjerRbrElUstNastUpisFF = new TextFormField("F.nasProgSmjerRbrElUstNastUpis", "Rbr elementa ustroja", "", 2, this) ;
		addFormField(nasProgSmjerRbrElUstNastUpisFF, praviloPrijenosNG.nasProgSmjer.rbrElUstNastUpis) ;
		simpleLayoutAddNewline() ;

		FormField nasProgSmjerZakljucanFF;
		nasProgSmjerZakljucanFF = new TextFormField("F.nasProgSmjerZakljucan", "Zaključan", "", 2, this);
		addFormField(nasProgSmjerZakljucanFF, praviloPrijenosNG.nasProgSmjer.zakljucan);
		simpleLayoutAddNewline();
		
		FormField nastGodinaPrijenosFF ;
		// nastGodinaPrijenos is a column of the rule row itself, unlike the five nasProgSmjer
		// fields above it.
		nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos", "Nastavna godina iz koje se prenosi", "", 2, this) ;
		addFormField(nastGodinaPrijenosFF, praviloPrijenosNG.nastGodinaPrijenos) ;
		simpleLayoutAddNewline() ;
		
		FormField sifVrPraviloFF ;
		sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila prijenosa", "", 4, this) ;
		addFormField(sifVrPraviloFF, praviloPrijenosNG.sifVrPravilo) ;
		simpleLayoutAddNewline() ;
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF ;
		vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Opis", "", 30, this) ;
		// The description comes from the nested vrPraviloPrijenos object and is placed right after
		// the sifVrPravilo field of the rule row.
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosNG.vrPraviloPrijenos.opisVrPraviloPrijenos) ;
		simpleLayoutAddNewline() ;

		FormField kolPrijenosFF ;
		kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4, this) ;
		addFormField(kolPrijenosFF, praviloPrijenosNG.kolPrijenos) ;
		simpleLayoutAddNewline() ;
	}
}
