/*
 * Builds an edit form for one multilingual record bound to ElUstNastMLWrapper. It shows a code
 * field, the first multilingual name, two numeric fields, and then the remaining multilingual
 * names under a heading. The constructor runs setDefaultWrapper, setDefaultFormFields and
 * addToForm in that order: the fields read elUstNast, so the wrapper must exist before any field
 * is created, and addToForm comes after all fields are added. Form fields in ffieldsML are paired
 * by index with the wrapper fields from getWfieldsML.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ElUstNastMLWrapper;

import java.util.List;

public class ElUstNastMLForm extends MLForm {
	// atributi
	protected ElUstNastMLWrapper elUstNast;

	public ElUstNastMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(elUstNast = new ElUstNastMLWrapper());
		elUstNast.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Called ahead of definirajMLListe, and both run before ffieldsML is read further down.
		setDefaultFormFieldLengths(new int[] { 25 });
		definirajMLListe();

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Oznaka", "", 3, this);
		addFormField(oznElUstNastFF, elUstNast.oznElUstNast);

		simpleLayoutAddNewline();
		// Index i of ffieldsML is bound to index i of this list, so this list needs at least as
		// many entries as ffieldsML, and both lists must be non-empty for the get(0) calls to
		// succeed.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Naziv");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		FormField brojElAkGodFF = new TextFormField("F.brojElAkGod",
				"Broj elemenata u ak. god.", "", 3, this);
		addFormField(brojElAkGodFF, elUstNast.brojElAkGod);

		simpleLayoutAddSpaces(5);

		FormField brojTjedanaFF = new TextFormField("F.brojTjedana",
				"Broj tjedana u elementu", "", 3, this);
		addFormField(brojTjedanaFF, elUstNast.brojTjedana);
		simpleLayoutAddNewline();

		simpleLayoutAddNewline();
		addGraphicLine(4, 2, 38);
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(
				5,
				15,
				25,
				"Naziv elementa ustroja nastave na ostalim jezicima");

		// Starts at 1 because entry 0 was already placed above the separator; with three entries,
		// entries 1 and 2 each get their own row under the heading.
		for (int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
		}
	}
}
