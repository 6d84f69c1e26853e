/*
 * Lists FunkcijaServisaUISVUWrapper rows in a grid with two text columns, a code and a name, after
 * the constructor creates the wrapper, binds the fields and adds a fixed filter.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.FunkcijaServisaUISVUWrapper;

public class FunkcijaServisaUISVUListaForm extends GridForm {
	
	protected FunkcijaServisaUISVUWrapper funkcijaServisaUISVU;

	public FunkcijaServisaUISVUListaForm (FormFrame frame) {
		super(frame);
		
		
		setDefaultWrapper();		
		setDefaultFormFields();
		
		// funkcije 1, 2 i 3 se ovdje ne prikazuju
		getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifFunkcijaServisaUISVU NOT IN (1, 2, 3) ");

		// Runs after the predefined where part is set on the wrapper reached through getWrapper(),
		// which setDefaultWrapper must already have created. That fragment keeps a row with code 4
		// and leaves out rows with codes 1, 2 and 3.
		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		
		// zapisujemo u our wrapper
		setWrapper(funkcijaServisaUISVU = new FunkcijaServisaUISVUWrapper());
	
		// prvo pozovemo default order by
		funkcijaServisaUISVU.setDefaultOrderBy();
		
		// nemamo dodatnih fetch fielda
		setFetchFields(
				new Object[]{funkcijaServisaUISVU}
		);
				

	}

	
	public void setDefaultFormFields() {

		FormField sifFunkcijaServisaUISVUFF = new TextFormField("F.sifFunkcijaServisaUISVU", "Šifra funkcije", "", 3, this);
		addFormField(sifFunkcijaServisaUISVUFF, funkcijaServisaUISVU.sifFunkcijaServisaUISVU);
		
		FormField nazFunkcijaServisaUISVUFF = new TextFormField("F.nazFunkcijaServisaUISVU", "Naziv funkcije", "", 50, this);
		addFormField(nazFunkcijaServisaUISVUFF, funkcijaServisaUISVU.nazFunkcijaServisaUISVU);


	}
	
}
