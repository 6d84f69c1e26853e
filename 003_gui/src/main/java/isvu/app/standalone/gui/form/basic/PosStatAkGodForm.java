/*
 * Defines a free-layout form for a PosStatAkGodWrapper record. The first row holds a two-part
 * academic year, and the next holds the sifPosStat code with its name from the nested posStat
 * wrapper. Fields are bound only after setDefaultWrapper has created the wrapper, since every
 * binding dereferences it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PosStatAkGodWrapper;

public class PosStatAkGodForm extends FreeForm {

	protected PosStatAkGodWrapper posStatAkGod;

	public PosStatAkGodForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(posStatAkGod = new PosStatAkGodWrapper());
		posStatAkGod.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 3, this);
		addFormField(akGodinaFF, posStatAkGod.akGodina);
		// The second year part takes "/" as its label, so the two year fields read as a pair
		// separated by a slash.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 3, this);
		addFormField(akGodina2FF, posStatAkGod.akGodina2);

		// RED2: atributi relacije s posebnim statusom studenta

		simpleLayoutAddNewline();
		FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Posebni status studenta", "", 2, this);
		addFormField(sifPosStatFF, posStatAkGod.sifPosStat);
		sifPosStatFF.setDefaultToolTip("Šifra");
		FormField nazPosStatFF = new TextFormField("F.nazPosStat", "", "", 15, this);
		addFormField(nazPosStatFF, posStatAkGod.posStat.nazPosStat);
		nazPosStatFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
	}

}
