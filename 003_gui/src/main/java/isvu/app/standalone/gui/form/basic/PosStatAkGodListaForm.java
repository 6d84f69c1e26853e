/*
 * Defines a grid form listing PosStatAkGodWrapper rows by sifPosStat code, the name from the
 * nested posStat wrapper, and academic year. The constructor builds the wrapper before binding
 * fields, because the bindings dereference it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PosStatAkGodWrapper;

public class PosStatAkGodListaForm extends GridForm {

	protected PosStatAkGodWrapper posStatAkGod;

	public PosStatAkGodListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(posStatAkGod = new PosStatAkGodWrapper());
		posStatAkGod.setDefaultOrderBy();
		// The nested posStat wrapper is listed with the row wrapper because the name field is
		// bound to it.
		setFetchFields(new Object[] { posStatAkGod, posStatAkGod.posStat });
	}

	public void setDefaultFormFields() {
		FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra posebnog statusa", "", 2, this);
		addFormField(sifPosStatFF, posStatAkGod.sifPosStat);

		FormField nazPosStatFF = new TextFormField("F.nazPosStat", "Naziv posebnog statusa", "", 15, this);
		addFormField(nazPosStatFF, posStatAkGod.posStat.nazPosStat);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, posStatAkGod.akGodina);
	}

}
