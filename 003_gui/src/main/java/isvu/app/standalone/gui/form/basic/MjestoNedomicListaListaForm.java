/*
 * Shows MjestoNedomicListaWrapper records as a grid with the same four unlabelled fields,
 * oznDrzava, postOzn, nazMjesto and sifZupanija, that MjestoNedomicListaForm stacks one per line.
 * The constructor installs the wrapper, its default sort and a fetch list before the columns are
 * bound, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.MjestoNedomicListaWrapper;

public class MjestoNedomicListaListaForm extends GridForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoNedomicListaWrapper mjestoNedomicLista;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoNedomicListaListaForm (FormFrame frame) {
		super(frame);
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		setWrapper(mjestoNedomicLista = new MjestoNedomicListaWrapper());
		mjestoNedomicLista.setDefaultOrderBy();
		// The fetch list holds only the record wrapper, and every bound column is a direct field
		// of it, with none read through a sub-wrapper.
		setFetchFields(new Object [] {
			mjestoNedomicLista
		});
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */


		FormField oznDrzavaFF = new TextFormField ("F.oznDrzava", "", "", 2, this);
		addFormField(oznDrzavaFF, mjestoNedomicLista.oznDrzava);
	
	
		FormField postOznFF = new TextFormField ("F.postOzn", "", "", 9, this);
		addFormField(postOznFF, mjestoNedomicLista.postOzn);


		FormField nazMjestoFF = new TextFormField ("F.nazMjesto", "", "", 30, this);
		addFormField(nazMjestoFF, mjestoNedomicLista.nazMjesto);


		FormField sifZupanijaFF = new TextFormField ("F.sifZupanija", "", "", 2, this);
		addFormField(sifZupanijaFF, mjestoNedomicLista.sifZupanija);

 	}
}
