/*
 * Builds a single-record form for a parallel-study course enrolment. It creates the wrapper with
 * its default ordering, binds thirteen text fields to the wrapper's own columns one per row, and
 * then calls addToForm. Unlike the enrolled-course form, no field reaches through a nested
 * wrapper, so only the wrapper's direct columns appear. The constructor order matters because
 * field binding dereferences upPredParalelniStudij.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredParalelniStudijWrapper;

/**
 * Slobodan obrazac (FreeForm) za instancu Entiteta UpPredParalelniStudij.
 * 
 */
public class UpPredParalelniStudijForm extends FreeForm {
	
	/**
	 * Null until setDefaultWrapper runs; every binding in setDefaultFormFields reads its fields.
	 */
	protected UpPredParalelniStudijWrapper upPredParalelniStudij;
	
	/**
	 * Konstruktor. Stvara novi FreeForm s pripadnim poljima.
	 * 
	 * @param frame		
	 */
	public UpPredParalelniStudijForm(FormFrame frame) {
		
		// eksplicitno zvati konstruktor od FreeForm-a
		super(frame);
		
		// Must precede setDefaultFormFields, which would otherwise dereference a null wrapper.
		setDefaultWrapper();
		
		setDefaultFormFields();
		
		// Called last, once all thirteen fields are registered.
		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		// One instance serves as both the form's wrapper and the source of every bound field.
		setWrapper(upPredParalelniStudij = new UpPredParalelniStudijWrapper());
		upPredParalelniStudij.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		// Fields follow the same order, names, labels and sizes as the list form for this entity,
		// so a change here usually belongs there too.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upPredParalelniStudij.JMBAG);
		simpleLayoutAddNewline();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, upPredParalelniStudij.sifVU);
		simpleLayoutAddNewline();
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, upPredParalelniStudij.paralelniStudij);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upPredParalelniStudij.akGodina);
		simpleLayoutAddNewline();
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, upPredParalelniStudij.oznElUstNast);
		simpleLayoutAddNewline();
		
		// rbrElUstNast and rbrElUstNastSlusa are separate wrapper columns, bound with sizes 1 and
		// 2 respectively.
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
		addFormField(rbrElUstNastFF, upPredParalelniStudij.rbrElUstNast);
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, upPredParalelniStudij.sifPred);
		simpleLayoutAddNewline();
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, upPredParalelniStudij.rbrIzvedba);
		simpleLayoutAddNewline();
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPredParalelniStudij.rbrKompIzvPred);
		simpleLayoutAddNewline();
		
		FormField nacUpPredFF = new TextFormField("F.nacUpPred", "Način upisa predmeta", "", 2, this);
		addFormField(nacUpPredFF, upPredParalelniStudij.nacUpPred);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Rbr. semestra slušanja", "", 2, this);
		addFormField(rbrElUstNastSlusaFF, upPredParalelniStudij.rbrElUstNastSlusa);
		simpleLayoutAddNewline();
		
		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status slušanja predmeta", "", 2, this);
		addFormField(sifStatUpPredFF, upPredParalelniStudij.sifStatUpPred);
		simpleLayoutAddNewline();
		
		FormField oslPolaganjaFF = new TextFormField("F.oslPolaganja", "Oslobođen polaganja", "", 2, this);
		// Like every other field in this form, the last one is also followed by a newline.
		addFormField(oslPolaganjaFF, upPredParalelniStudij.oslPolaganja);		
		simpleLayoutAddNewline();

	}
	
}
