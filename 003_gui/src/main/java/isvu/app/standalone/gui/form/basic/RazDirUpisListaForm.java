/*
 * Builds a grid form that lists RazDirUpis records in two columns, code and description, bound to
 * the wrapper that setDefaultWrapper creates. The constructor must run the wrapper step, then the
 * field step, then addToForm, because each binding reads the RazDirUpis field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RazDirUpisWrapper;

public class RazDirUpisListaForm extends GridForm {

	protected RazDirUpisWrapper RazDirUpis;

	/**
	 * Konstruktor forme.
	 */
	public RazDirUpisListaForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavlja wrappere koje forma koristi.
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		setWrapper(RazDirUpis = new RazDirUpisWrapper(rwec));
		RazDirUpis.setDefaultOrderBy();

		// Only the main wrapper is fetched, since both columns bound below are its own fields and
		// neither comes from a related record.
		setFetchFields(new Object[] { RazDirUpis });

	}

	/**
	 * Postavlja sva polja forme.
	 */
	public void setDefaultFormFields() {

		/*
		 * Sifra razloga
		 */

		FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis",
				"Šifra razloga direktnog upisa", "", 4, this);
		addFormField(sifRazDirUpisFF, RazDirUpis.sifRazDirUpis);

		/*
		 * Opis razloga
		 */

		FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis",
				"Opis razloga direktnog upisa", "", 42, this);
		addFormField(opisRazDirUpisFF, RazDirUpis.opisRazDirUpis);

	}

}
