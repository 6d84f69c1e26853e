/*
 * Lists PraviloPrijenosDvoUkWrapper rows in a grid, using the same nine columns and labels as the
 * single-row free form. The constructor runs the same sequence: it binds the wrapper, registers
 * the fields, then calls addToForm. The grid also declares fetch fields that cover the main row
 * and the two nested wrappers its columns reach into. No newline calls are made between fields,
 * unlike the free-form variant.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosDvoUkWrapper;

public class PraviloPrijenosDvoUkListaForm extends GridForm {

	protected PraviloPrijenosDvoUkWrapper praviloPrijenosDvoUk;

	/**
	 * setDefaultWrapper must precede setDefaultFormFields, because the field bindings dereference
	 * praviloPrijenosDvoUk, which is null until then.
	 */
	public PraviloPrijenosDvoUkListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosDvoUk = new PraviloPrijenosDvoUkWrapper());
		praviloPrijenosDvoUk.setDefaultOrderBy();
		// The fetch list names the row plus vrPraviloPrijenos and elUstNastVU, the two nested
		// wrappers whose columns are bound to the description and year-range fields below.
		setFetchFields(new Object[] { praviloPrijenosDvoUk,
				praviloPrijenosDvoUk.vrPraviloPrijenos,
				praviloPrijenosDvoUk.elUstNastVU });
	}

	/**
	 * Column ids such as F.sifVU match those of the free form, so the same id means the same
	 * wrapper column in both.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, praviloPrijenosDvoUk.sifVU);

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosDvoUk.akGodina);

		FormField nastGodinaFF = new TextFormField("F.nastGodina",
				"Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, praviloPrijenosDvoUk.nastGodina);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloPrijenosDvoUk.oznElUstNast);

		FormField elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd",
				"Akademska godina od", "", 4, this);
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosDvoUk.elUstNastVU.akGodinaOd);

		FormField elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo",
				"Akademska godina do", "", 4, this);
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosDvoUk.elUstNastVU.akGodinaDo);

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Vrsta pravila prijenosa", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosDvoUk.sifVrPravilo);

		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos",
				"Opis", "", 30, this);
		addFormField(
				vrPraviloPrijenosOpisVrPraviloPrijenosFF,
				praviloPrijenosDvoUk.vrPraviloPrijenos.opisVrPraviloPrijenos);

		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos",
				"Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosDvoUk.kolPrijenos);

	}

}
