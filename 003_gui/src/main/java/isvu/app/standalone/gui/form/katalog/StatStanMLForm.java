/*
 * Builds the single-record multilingual form for housing statuses. The layout is the code field
 * first, then the main-language description under its own label, then a separator, a heading and
 * one row per other language. setDefaultWrapper must precede setDefaultFormFields, because the
 * latter reads statStan.sifStatStan and casts the inherited wrapper. addToForm runs once all
 * fields are bound.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.StatStanMLWrapper;

import java.util.List;

/**
 *
 * Forma za unos i manipulaciju statusima stanovanja.
 */
public class StatStanMLForm extends MLForm {
	protected StatStanMLWrapper statStan;

	/**
	 * Stvara formu za unos i manipulaciju statusima stanovanja.
	 */
	public StatStanMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( statStan = new StatStanMLWrapper() );
		statStan.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Holds a single length entry, matching the single multilingual description column. It is
		// set before definirajMLListe, and ffieldsML is read only after that call.
		setDefaultFormFieldLengths(new int[] { 40 });
		// ML grupacija polja
		definirajMLListe();

		FormField sifStatStanFF =
			new TextFormField("F.sifStatStan", "Šifra statusa stanovanja", "", 4, this);
		addFormField(sifStatStanFF, statStan.sifStatStan);
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Glavni jezik na vrhu
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);

		defaultLangFF.getPreLabel().setText("Opis statusa stanovanja");
		addFormField(defaultLangFF, defaultLangWf);

		// Defaultno su aktivirani
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		addGraphicLine(3,2,50);
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4,10,30,"Opis statusa stanovanja na ostalim jezicima");

		// Od onda na dolje imamo sve na iste redove
		for(int i=1; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);

			addFormField(otherLangFF, otherLangWf);

			// Defaultno su aktivirani
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);

			simpleLayoutAddNewline();
		}
	}
}
