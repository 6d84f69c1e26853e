/*
 * Shows one transfer-rule row of a PraviloPrijenosDvoUkWrapper as a free-layout form. The
 * constructor creates and binds the wrapper first, then registers the fields, then calls
 * addToForm. Each text field is bound to one wrapper column, and each is followed by a newline, so
 * the fields stack one per row. Three of the bound columns sit on the nested elUstNastVU and
 * vrPraviloPrijenos wrappers rather than on the row itself.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosDvoUkWrapper;

public class PraviloPrijenosDvoUkForm extends FreeForm {

	protected PraviloPrijenosDvoUkWrapper praviloPrijenosDvoUk;

	/**
	 * The order is required: setDefaultFormFields reads columns through praviloPrijenosDvoUk,
	 * which is only assigned in setDefaultWrapper, and addToForm runs once every field is
	 * registered.
	 */
	public PraviloPrijenosDvoUkForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the call makes the field and the form's wrapper the same object,
		// so the columns bound below belong to the wrapper the form works on.
		setWrapper(praviloPrijenosDvoUk = new PraviloPrijenosDvoUkWrapper());
		praviloPrijenosDvoUk.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, praviloPrijenosDvoUk.sifVU);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosDvoUk.akGodina);
		simpleLayoutAddNewline();

		FormField nastGodinaFF = new TextFormField("F.nastGodina",
				"Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, praviloPrijenosDvoUk.nastGodina);
		simpleLayoutAddNewline();

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloPrijenosDvoUk.oznElUstNast);
		simpleLayoutAddNewline();

		// Both year bounds come from the nested elUstNastVU wrapper, not from the rule row's own
		// akGodina above.
		FormField elUstNastVUAkGodinaOdFF = new TextFormField("F.elUstNastVUAkGodinaOd",
				"Akademska godina od", "", 4, this);
		addFormField(elUstNastVUAkGodinaOdFF, praviloPrijenosDvoUk.elUstNastVU.akGodinaOd);
		simpleLayoutAddNewline();

		FormField elUstNastVUAkGodinaDoFF = new TextFormField("F.elUstNastVUAkGodinaDo",
				"Akademska godina do", "", 4, this);
		addFormField(elUstNastVUAkGodinaDoFF, praviloPrijenosDvoUk.elUstNastVU.akGodinaDo);
		simpleLayoutAddNewline();

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Vrsta pravila prijenosa", "", 4, this);
		addFormField(sifVrPraviloFF, praviloPrijenosDvoUk.sifVrPravilo);
		simpleLayoutAddNewline();

		// The description is read from the related vrPraviloPrijenos wrapper and sits below the
		// sifVrPravilo code it describes.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos",
				"Opis", "", 30, this);
		addFormField(
				vrPraviloPrijenosOpisVrPraviloPrijenosFF,
				praviloPrijenosDvoUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
		simpleLayoutAddNewline();

		FormField kolPrijenosFF = new TextFormField("F.kolPrijenos",
				"Količina prijenosa", "", 4, this);
		addFormField(kolPrijenosFF, praviloPrijenosDvoUk.kolPrijenos);
		simpleLayoutAddNewline();

	}

}
