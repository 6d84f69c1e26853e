/*
 * Builds the multilingual edit form for the occupation catalog. The constructor sets a
 * ZanimanjeMLWrapper, then adds the code field, the default-language name and the other-language
 * names, then calls addToForm. Translated controls in the inherited ffieldsML list are paired by
 * index with the wrapper's getWfieldsML list.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZanimanjeMLWrapper;

import java.util.List;

public class ZanimanjeMLForm extends MLForm {

	protected ZanimanjeMLWrapper zanimanje;
	
	public ZanimanjeMLForm(FormFrame frame) {
		super(frame);
		// The wrapper must be set before the fields, because setDefaultFormFields reads zanimanje
		// and casts wrapper.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zanimanje = new ZanimanjeMLWrapper());
		zanimanje.setDefaultOrderBy();		
	}
	
	
	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] {40});
		// This fills ffieldsML, so every later get on that list depends on this call coming first.
		definirajMLListe();

		FormField sifZanimanjeFF = new TextFormField("F.sifZanimanje", "Šifra zanimanja", "", 4, this);
		addFormField(sifZanimanjeFF, zanimanje.sifZanimanje);
		
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Entry 0 is the default language, and it is relabelled and enabled for input, update and
		// query. An empty list would fail at get(0).
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Naziv zanimanja");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		addGraphicLine(3, 2, 50);		
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4, 10, 30, "Naziv zanimanja na ostalim jezicima");
		// The remaining languages appear below the separator and heading, one per line. With a
		// single language the loop body never runs.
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
