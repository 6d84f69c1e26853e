/*
 * Grid listing of the same grade-per-goal records. It uses the same wrapper, default ordering and
 * bindings as the single-record form, but has no newlines and sets fetch fields. The constructor
 * order matters. setDefaultWrapper must run first, because setFetchFields and every binding read
 * the wrapper and its izvPredSemAGCiljKP and ocjena members; addToForm then finishes the setup.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvPredSemAGCiljKPOcjenaWrapper;

public class IzvPredSemAGCiljKPOcjenaListaForm extends GridForm {

	protected IzvPredSemAGCiljKPOcjenaWrapper izvPredSemAGCiljKPOcjena;
	
	public IzvPredSemAGCiljKPOcjenaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(izvPredSemAGCiljKPOcjena = new IzvPredSemAGCiljKPOcjenaWrapper());
		izvPredSemAGCiljKPOcjena.setDefaultOrderBy();
		// The fetch list covers the main wrapper and both related wrappers whose columns appear
		// below: izvPredSemAGCiljKP supplies the goal's minimum points and ocjena supplies the
		// grade details. As in the other grid forms, the main wrapper comes first and the related
		// ones follow.
		setFetchFields(new Object[] {izvPredSemAGCiljKPOcjena, izvPredSemAGCiljKPOcjena.izvPredSemAGCiljKP, izvPredSemAGCiljKPOcjena.ocjena});
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPredSemAGCiljKPOcjena.sifPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAGCiljKPOcjena.rbrIzvedba);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAGCiljKPOcjena.rbrElUstNast);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAGCiljKPOcjena.akGodina);
		
		FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
		addFormField(sifCiljKPFF, izvPredSemAGCiljKPOcjena.sifCiljKP);
		
		// Two columns carry the same label: this one comes from the related goal record, the last
		// one from the grade record itself, and their form-field names differ.
		FormField izvPredSemAGCiljKPMinBrojBodFF = new TextFormField("F.izvPredSemAGCiljKPMinBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
		addFormField(izvPredSemAGCiljKPMinBrojBodFF, izvPredSemAGCiljKPOcjena.izvPredSemAGCiljKP.minBrojBod);
		
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena", "", 3, this);
		addFormField(sifOcjenaFF, izvPredSemAGCiljKPOcjena.sifOcjena);
		
		FormField ocjenaKratOcjenaFF = new TextFormField("F.ocjenaKratOcjena", "Kratica ocjene", "", 3, this);
		addFormField(ocjenaKratOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.kratOcjena);
		
		FormField ocjenaOznVrstaOcjenaFF = new TextFormField("F.ocjenaOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaOznVrstaOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.oznVrstaOcjena);
		
		FormField ocjenaOznProlazFF = new TextFormField("F.ocjenaOznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(ocjenaOznProlazFF, izvPredSemAGCiljKPOcjena.ocjena.oznProlaz);
		
		FormField ocjenaOpisnaOcjenaFF = new TextFormField("F.ocjenaOpisnaOcjena", "Opisna ocjena", "", 2, this);
		addFormField(ocjenaOpisnaOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.opisnaOcjena);
		
		FormField ocjenaTezinaOcjenaFF = new TextFormField("F.ocjenaTezinaOcjena", "Težinski faktor ocjene", "", 4, this);
		addFormField(ocjenaTezinaOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.tezinaOcjena);
		
		// The only column with an empty label; it can be addressed only through F.ocjenaNazOcjena.
		FormField ocjenaNazOcjenaFF = new TextFormField("F.ocjenaNazOcjena", "", "", 15, this);
		addFormField(ocjenaNazOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.nazOcjena);
		
		// Bound to the record's own minBrojBod, which is separate from the goal's value shown
		// earlier under the same label.
		FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
		addFormField(minBrojBodFF, izvPredSemAGCiljKPOcjena.minBrojBod);
	}

}
