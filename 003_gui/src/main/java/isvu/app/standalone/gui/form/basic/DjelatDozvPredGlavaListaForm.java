/*
 * Builds a grid listing of subject-permission header records from DjelatDozvPredGlavaWrapper. The
 * codes shown come from the record itself, while the names and the abbreviation come from its
 * related orgJed and pred objects. The constructor sets up the wrapper, then the fields, then
 * calls addToForm, since the field bindings dereference the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvPredGlavaWrapper;

public class DjelatDozvPredGlavaListaForm extends GridForm {

	protected DjelatDozvPredGlavaWrapper djelatDozvPredGlava;
	
	public DjelatDozvPredGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		setWrapper(djelatDozvPredGlava = new DjelatDozvPredGlavaWrapper());
		djelatDozvPredGlava.setDefaultOrderBy();
		// The array includes orgJed and pred because the name and abbreviation columns below are
		// read from those objects, not from the header record.
		setFetchFields(new Object[] { djelatDozvPredGlava, djelatDozvPredGlava.orgJed, djelatDozvPredGlava.pred });
	}
	public void setDefaultFormFields() {
	
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 3, this);
		addFormField(sifVUFF, djelatDozvPredGlava.sifVU);
		// The institution name is read from orgJed.nazOrgJed, while its code sifVU above is a
		// column of the record itself.
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 16, this);
		addFormField(nazVUFF, djelatDozvPredGlava.orgJed.nazOrgJed);
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 3, this);
		addFormField(sifPredFF, djelatDozvPredGlava.sifPred);
		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 4, this);
		addFormField(kratPredFF, djelatDozvPredGlava.pred.kratPred);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 10, this);
		addFormField(nazPredFF, djelatDozvPredGlava.pred.nazPred);
	
	
	}

}
