/*
 * Lists ZabranaIzlPred rows in a grid with the same seven labelled text columns as the free form,
 * but without the newline calls. The constructor sets the wrapper, its default ordering and the
 * fetch fields before binding columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZabranaIzlPredWrapper;

public class ZabranaIzlPredListaForm extends GridForm {

	/**
	 * Shared by setDefaultWrapper and setDefaultFormFields. It stays null until the first of them
	 * has run.
	 */
	protected ZabranaIzlPredWrapper zabranaIzlPred;

	public ZabranaIzlPredListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields, which reads its columns from zabranaIzlPred.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zabranaIzlPred = new ZabranaIzlPredWrapper());
		zabranaIzlPred.setDefaultOrderBy();
		// Passes a one-element array holding the wrapper that every column below binds to.
		setFetchFields(new Object[]{this.zabranaIzlPred});
	}

	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, zabranaIzlPred.JMBAG);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zabranaIzlPred.sifVU);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, zabranaIzlPred.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zabranaIzlPred.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, zabranaIzlPred.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zabranaIzlPred.akGodina);

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 4, this);
		addFormField(sifStatUpPredFF, zabranaIzlPred.sifStatUpPred);

	}
}
