/*
 * Lists PraviloPrijenosGlavaWrapper rows in a grid with four columns of the header row:
 * institution code, academic year, element ordinal and element code. The constructor binds the
 * wrapper, registers the fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosGlavaWrapper;

public class PraviloPrijenosGlavaListaForm extends GridForm {

	protected PraviloPrijenosGlavaWrapper praviloPrijenosGlava;

	public PraviloPrijenosGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Only the header wrapper itself is fetched, because none of the grid's columns reach into a
	 * nested wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosGlava = new PraviloPrijenosGlavaWrapper());
		praviloPrijenosGlava.setDefaultOrderBy();
		setFetchFields(new Object[] { praviloPrijenosGlava });
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU",
				"Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, praviloPrijenosGlava.sifVU);

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloPrijenosGlava.akGodina);

		// The id F.rbrElUstNastUpis matches the header free form, and each id is bound to the same
		// column in both forms.
		FormField rbrElUstNastUpisFF = new TextFormField(
				"F.rbrElUstNastUpis", "Redni broj el.ust.nastave", "", 2, this);
		addFormField(rbrElUstNastUpisFF,
				praviloPrijenosGlava.rbrElUstNastUpis);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloPrijenosGlava.oznElUstNast);

	}

}
