/*
 * Edits one ZabranaIzlPred record in a free-layout form of seven labelled text fields, each placed
 * on its own row by simpleLayoutAddNewline. The constructor creates the wrapper with its default
 * ordering, binds each field to the like-named wrapper column, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZabranaIzlPredWrapper;

public class ZabranaIzlPredForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and dereferenced for every binding in setDefaultFormFields, so
	 * the constructor calls cannot be swapped.
	 */
	protected ZabranaIzlPredWrapper zabranaIzlPred;

	public ZabranaIzlPredForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zabranaIzlPred = new ZabranaIzlPredWrapper());
		zabranaIzlPred.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// The field name and the wrapper column both use JMBAG in upper case, unlike the
		// lower-case jmbag column in ZaRasporedStudGrupaWrapper.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, zabranaIzlPred.JMBAG);
		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zabranaIzlPred.sifVU);
		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, zabranaIzlPred.sifPred);
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zabranaIzlPred.rbrIzvedba);
		simpleLayoutAddNewline();

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, zabranaIzlPred.rbrKompIzvPred);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zabranaIzlPred.akGodina);
		simpleLayoutAddNewline();

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 4, this);
		addFormField(sifStatUpPredFF, zabranaIzlPred.sifStatUpPred);
		simpleLayoutAddNewline();

	}
}
