/*
 * Single-record form for a grade attached to a course goal. It binds the record's own columns, one
 * column of the related izvPredSemAGCiljKP record and several columns of the related ocjena
 * record, each on its own row. The constructor creates the wrapper with its default ordering
 * before binding fields, since every binding dereferences izvPredSemAGCiljKPOcjena, and addToForm
 * runs last. No fetch fields are set here, unlike the grid variant.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvPredSemAGCiljKPOcjenaWrapper;

public class IzvPredSemAGCiljKPOcjenaForm extends FreeForm {

	/**
	 * A single wrapper instance shared by setWrapper and all field bindings; it stays null until
	 * setDefaultWrapper runs.
	 */
	protected IzvPredSemAGCiljKPOcjenaWrapper izvPredSemAGCiljKPOcjena;
	
	public IzvPredSemAGCiljKPOcjenaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(izvPredSemAGCiljKPOcjena = new IzvPredSemAGCiljKPOcjenaWrapper());
		izvPredSemAGCiljKPOcjena.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPredSemAGCiljKPOcjena.sifPred);
		
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAGCiljKPOcjena.rbrIzvedba);
		
		simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAGCiljKPOcjena.rbrElUstNast);
		
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAGCiljKPOcjena.akGodina);
		
		simpleLayoutAddNewline();

		FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
		addFormField(sifCiljKPFF, izvPredSemAGCiljKPOcjena.sifCiljKP);
		
		simpleLayoutAddNewline();

		FormField izvPredSemAGCiljKPMinBrojBodFF = new TextFormField("F.izvPredSemAGCiljKPMinBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
		// Minimum points taken from the related goal record. The record's own minBrojBod is bound
		// at the end under the same label, and only the form-field names
		// F.izvPredSemAGCiljKPMinBrojBod and F.minBrojBod tell the two apart.
		addFormField(izvPredSemAGCiljKPMinBrojBodFF, izvPredSemAGCiljKPOcjena.izvPredSemAGCiljKP.minBrojBod);
		
		simpleLayoutAddNewline();

		// The grade code is the record's own column; the fields after it read the matching ocjena
		// record's short name, type, pass flag, descriptive flag, weight and name.
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena", "", 3, this);
		addFormField(sifOcjenaFF, izvPredSemAGCiljKPOcjena.sifOcjena);
		
		simpleLayoutAddNewline();

		FormField ocjenaKratOcjenaFF = new TextFormField("F.ocjenaKratOcjena", "Kratica ocjene", "", 3, this);
		addFormField(ocjenaKratOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.kratOcjena);
		
		simpleLayoutAddNewline();

		FormField ocjenaOznVrstaOcjenaFF = new TextFormField("F.ocjenaOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaOznVrstaOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.oznVrstaOcjena);
		
		simpleLayoutAddNewline();

		FormField ocjenaOznProlazFF = new TextFormField("F.ocjenaOznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(ocjenaOznProlazFF, izvPredSemAGCiljKPOcjena.ocjena.oznProlaz);
		
		simpleLayoutAddNewline();

		FormField ocjenaOpisnaOcjenaFF = new TextFormField("F.ocjenaOpisnaOcjena", "Opisna ocjena", "", 2, this);
		addFormField(ocjenaOpisnaOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.opisnaOcjena);
		
		simpleLayoutAddNewline();

		FormField ocjenaTezinaOcjenaFF = new TextFormField("F.ocjenaTezinaOcjena", "Težinski faktor ocjene", "", 4, this);
		addFormField(ocjenaTezinaOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.tezinaOcjena);
		
		simpleLayoutAddNewline();

		// Has an empty label, like the unit-name field in IzvPredForm, so only its form-field name
		// identifies it.
		FormField ocjenaNazOcjenaFF = new TextFormField("F.ocjenaNazOcjena", "", "", 15, this);
		addFormField(ocjenaNazOcjenaFF, izvPredSemAGCiljKPOcjena.ocjena.nazOcjena);
		
		simpleLayoutAddNewline();

		FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
		addFormField(minBrojBodFF, izvPredSemAGCiljKPOcjena.minBrojBod);
		
		simpleLayoutAddNewline();
	}
	
}
