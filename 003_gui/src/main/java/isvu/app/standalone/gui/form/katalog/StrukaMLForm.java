/*
 * Builds the single-record multilingual form for vocational areas. The layout is the code field,
 * the main-language name under its own label, a separator and a heading, then one row per other
 * language. setDefaultWrapper must come first, because setDefaultFormFields reads struka.sifStruka
 * and casts the inherited wrapper to RowWrapperML. addToForm runs last.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.StrukaMLWrapper;

import java.util.List;

public class StrukaMLForm extends MLForm {
	/**
	 * This is the same instance handed to setWrapper, kept typed for direct access to columns such
	 * as sifStruka.
	 */
	public StrukaMLWrapper struka;

	/**
	 * Stvara formu za unos i manipulaciju strukovnim područjima.
	 */
	public StrukaMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( struka = new StrukaMLWrapper() );
		struka.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] { 40 });
		// ML grupacija polja
		definirajMLListe();

		FormField sifStrukaFF =
			new TextFormField("F.sifStruka", "Šifra strukovnog područja", "", 4, this);
		addFormField(sifStrukaFF, struka.sifStruka);
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Glavni jezik na vrhu
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);

		defaultLangFF.getPreLabel().setText("Naziv strukovnog područja");
		addFormField(defaultLangFF, defaultLangWf);

		// Defaultno su aktivirani
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();

		addGraphicLine(3,2,50);
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4,10,15,"Naziv strukovnog područja na ostalim jezicima");

		// Adds an extra line after the heading, which the other single-record forms here do not
		// add, so the language rows start one line lower.
		simpleLayoutAddNewline();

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
