/*
 * Lists parallel-study course enrolments in a grid. The wrapper is created with default ordering,
 * the wrapper alone is given as the fetch list, and thirteen columns are bound to its direct
 * fields before addToForm. With no expansion constraint and no nested fields, only the wrapper's
 * own columns are read.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredParalelniStudijWrapper;

/**
*
* Basic obrazac za prikaz instanci Entiteta UpPredParalelniStudij u vidu liste (koristi GridForm).
*         
* 
*/
public class UpPredParalelniStudijListaForm extends GridForm {

	// aktivni wrapper
	protected UpPredParalelniStudijWrapper upPredParalelniStudij;
	
	/**
	* Konstruktor. Stvara novi GridForm bez naslova s pripadnim poljima.
	* 
	* @param frame
	*/
	public UpPredParalelniStudijListaForm(FormFrame frame) {
		
		// Only a constructor without a title exists here, so this grid is always built with
		// super(frame).
		super(frame);
		
		// Must run before setDefaultFormFields, which dereferences upPredParalelniStudij.
		setDefaultWrapper();
		
		setDefaultFormFields();
		
		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(upPredParalelniStudij = new UpPredParalelniStudijWrapper());
		
		// Ordering is the wrapper's default, unlike the enrolled-course list, which sets explicit
		// keys.
		upPredParalelniStudij.setDefaultOrderBy();
		
		// dohvati sve podatke koje prikazujemo
		setFetchFields( new Object[] { upPredParalelniStudij });
	
	}
	
	public void setDefaultFormFields() {
		
		// Columns mirror the single-record form for this entity in order, names, labels and sizes,
		// but without newline calls. All are bound with the plain two-argument addFormField.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upPredParalelniStudij.JMBAG);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, upPredParalelniStudij.sifVU);
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, upPredParalelniStudij.paralelniStudij);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upPredParalelniStudij.akGodina);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, upPredParalelniStudij.oznElUstNast);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
		addFormField(rbrElUstNastFF, upPredParalelniStudij.rbrElUstNast);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, upPredParalelniStudij.sifPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, upPredParalelniStudij.rbrIzvedba);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPredParalelniStudij.rbrKompIzvPred);
		
		FormField nacUpPredFF = new TextFormField("F.nacUpPred", "Način upisa predmeta", "", 2, this);
		addFormField(nacUpPredFF, upPredParalelniStudij.nacUpPred);
		
		FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Rbr. semestra slušanja", "", 2, this);
		addFormField(rbrElUstNastSlusaFF, upPredParalelniStudij.rbrElUstNastSlusa);
		
		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status slušanja predmeta", "", 2, this);
		addFormField(sifStatUpPredFF, upPredParalelniStudij.sifStatUpPred);
		
		FormField oslPolaganjaFF = new TextFormField("F.oslPolaganja", "Oslobođen polaganja", "", 2, this);
		addFormField(oslPolaganjaFF, upPredParalelniStudij.oslPolaganja);		

	}
	
}
