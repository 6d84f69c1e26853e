/*
 * Builds a free-layout form for one RazDirUpis record with two text fields, a code and a
 * description, each on its own row. setDefaultWrapper must run before setDefaultFormFields because
 * both bindings read the RazDirUpis field, which stays null until then.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RazDirUpisWrapper;

public class RazDirUpisForm extends FreeForm {

	protected RazDirUpisWrapper RazDirUpis;

	/**
	 * Konstruktor forme.
	 */
	public RazDirUpisForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavlja wrappere koje forma koristi.
	 */
	public void setDefaultWrapper() {

		// The constraint is handed to the wrapper exactly as created, with no detach pattern set,
		// unlike in RasporedStudGrupaGlavaListaForm.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		setWrapper(RazDirUpis = new RazDirUpisWrapper(rwec));
		RazDirUpis.setDefaultOrderBy();

	}

	/**
	 * Postavlja sva polja forme.
	 */
	public void setDefaultFormFields() {

		/*
		 * Sifra razloga
		 */

		FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis",
				"Šifra razloga direktnog upisa", "", 2, this);
		// Passes 2 as the numeric argument, where RazDirUpisListaForm passes 4 for the same
		// column.
		addFormField(sifRazDirUpisFF, RazDirUpis.sifRazDirUpis);
		this.simpleLayoutAddNewline();

		/*
		 * Opis razloga
		 */

		FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis",
				"Opis razloga direktnog upisa", "", 42, this);
		addFormField(opisRazDirUpisFF, RazDirUpis.opisRazDirUpis);
		this.simpleLayoutAddNewline();

	}

}
