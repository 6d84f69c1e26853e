/*
 * Builds the multilingual edit form for the county catalog. The constructor installs a
 * ZupanijaMLWrapper and adds two untranslated fields, code and Predbroj, each on its own line.
 * Then come the default-language name, a separator and heading, and one line per other language,
 * after which addToForm is called. Translated controls in the inherited ffieldsML list are matched
 * by index with the wrapper's getWfieldsML list, so the two lists must keep the same order.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZupanijaMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja formu multijezicnog kataloga županija. */
public class ZupanijaMLForm extends MLForm {

	protected ZupanijaMLWrapper zupanija;
	
	public ZupanijaMLForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist first, since setDefaultFormFields reads zupanija.sifZupanija and
		// zupanija.predbroj.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(zupanija = new ZupanijaMLWrapper());
		zupanija.setDefaultOrderBy();		
	}
		
	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] {40});
		// This fills ffieldsML, and every ffieldsML.get below relies on this call having run
		// first.
		definirajMLListe();

		FormField sifZupanijaFF = new TextFormField("F.sifZupanija", "Šifra županije", "", 4, this);
		addFormField(sifZupanijaFF, zupanija.sifZupanija);

		simpleLayoutAddNewline();

		FormField predbrojFF = new TextFormField("F.predbroj", "Predbroj", "", 4, this);
		addFormField(predbrojFF, zupanija.predbroj);
		
		simpleLayoutAddNewline();


		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Entry 0, the default language, is relabelled and enabled for input, update and query. An
		// empty ffieldsML would throw at get(0).
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Naziv županije");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		addGraphicLine(4, 2, 50);		
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(5, 10, 30, "Naziv županije na ostalim jezicima");
		// From index 1 on, each other language name gets the same enable flags and its own line. A
		// single-language setup leaves the loop empty.
		for (int i=1; i<ffieldsML.size(); i++) {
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
