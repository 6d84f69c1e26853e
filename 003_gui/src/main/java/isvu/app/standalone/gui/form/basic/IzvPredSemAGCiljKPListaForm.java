/*
 * Grid version of the same goal-per-course record. It uses the same wrapper, default ordering and
 * column bindings as the single-record form, but has no layout newlines and adds the related
 * ciljKP wrapper to the fetch fields. Construction runs setDefaultWrapper, setDefaultFormFields
 * and then addToForm, in that order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvPredSemAGCiljKPWrapper;

public class IzvPredSemAGCiljKPListaForm extends GridForm {

	protected IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
	
	public IzvPredSemAGCiljKPListaForm(FormFrame frame) {
		// Unlike IzvPredListaForm, passes no title to the grid superclass.
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper());
		izvPredSemAGCiljKP.setDefaultOrderBy();
		// ciljKP is listed beside the main wrapper; two grid columns below, nazCiljKP and
		// rezultiraOcjenom, are bound to its fields.
		setFetchFields(new Object[] {izvPredSemAGCiljKP, izvPredSemAGCiljKP.ciljKP});
	}

	public void setDefaultFormFields() {
		// Unlike the single-record form, no simpleLayoutAddNewline calls separate these fields.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPredSemAGCiljKP.sifPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAGCiljKP.rbrIzvedba);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAGCiljKP.rbrElUstNast);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAGCiljKP.akGodina);
		
		FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
		addFormField(sifCiljKPFF, izvPredSemAGCiljKP.sifCiljKP);
		
		FormField ciljKPNazCiljKPFF = new TextFormField("F.ciljKPNazCiljKP", "Naziv cilja kontinuiranog praćenja", "", 30, this);
		addFormField(ciljKPNazCiljKPFF, izvPredSemAGCiljKP.ciljKP.nazCiljKP);
		
		FormField ciljKPRezultiraOcjenomFF = new TextFormField("F.ciljKPRezultiraOcjenom", "Rezultira ocjenom", "", 2, this);
		addFormField(ciljKPRezultiraOcjenomFF, izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);
		
		FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
		addFormField(minBrojBodFF, izvPredSemAGCiljKP.minBrojBod);
	}

}
