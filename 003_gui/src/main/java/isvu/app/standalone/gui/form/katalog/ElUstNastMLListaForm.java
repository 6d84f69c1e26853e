/*
 * Builds a list form over ElUstNastMLWrapper rows, showing the code, the two numeric fields and
 * one column per multilingual name. As in the edit form, the wrapper is created and its fetch
 * fields and ordering are set before the form fields that reference it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ElUstNastMLWrapper;

import java.util.List;

public class ElUstNastMLListaForm extends MLListaForm {
	// atributi
	protected ElUstNastMLWrapper elUstNast;

	/**
	 * Konstruktor
	 */
	public ElUstNastMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(elUstNast = new ElUstNastMLWrapper());
		// The whole wrapper is the only fetch field; no nested part is named separately.
		setFetchFields(new Object[] { elUstNast });
		elUstNast.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLength(20);
		definirajMLListe(new String[] { "nazElUstNast" });

		FormField oznElUstNastFF = new TextFormField(
				"F.oznElUstNast",
				"Oznaka",
				"", 8, this);
		addFormField(oznElUstNastFF, elUstNast.oznElUstNast);

		FormField brojElAkGodFF = new TextFormField("F.brojElAkGod",
				"Broj elemenata u ak. god.", "", 22, this);
		addFormField(brojElAkGodFF, elUstNast.brojElAkGod);

		FormField brojTjedanaFF = new TextFormField("F.brojTjedana",
				"Broj tjedana u elementu", "", 21, this);
		addFormField(brojTjedanaFF, elUstNast.brojTjedana);

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Unlike the edit form, this loop starts at 0, so every multilingual field becomes a
		// column bound by index to wfieldsML. Only entry 0 is relabelled, and no input, update or
		// query flags are set here.
		for (int i = 0; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			if (i == 0) {
				otherLangFF.getPreLabel().setText("Naziv");
			}
			addFormField(otherLangFF, otherLangWf);
		}
	}
}
