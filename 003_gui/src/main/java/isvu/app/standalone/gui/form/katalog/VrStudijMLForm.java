/*
 * Builds the multilingual edit form for the study-type catalog. The constructor installs a
 * VrStudijMLWrapper, lays out its code field and per-language name fields, then calls addToForm.
 * Translated fields come from the inherited ffieldsML list, which is read only after
 * definirajMLListe has run. Each entry is paired by index with the wrapper's getWfieldsML list, so
 * both lists must share the same order.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.VrStudijMLWrapper;

import java.util.List;

public class VrStudijMLForm extends MLForm {

	protected VrStudijMLWrapper vrStudij;

	public VrStudijMLForm(FormFrame frame) {
		super(frame);
		// The order matters because setDefaultFormFields dereferences vrStudij and the wrapper, so
		// calling it first would hit a null field.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrStudij = new VrStudijMLWrapper());
		vrStudij.setDefaultOrderBy();		
	}
	
	
	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] {25});
		definirajMLListe();

		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij", "Oznaka vrste studija", "", 2, this);
		addFormField(oznVrStudijFF, vrStudij.oznVrStudij);
		
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Index 0 is the default language, which goes directly under the code. An empty ffieldsML
		// would fail here at get(0).
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Naziv vrste studija");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		addGraphicLine(3, 12, 25);		
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4, 12, 25, "Naziv vrste studija na ostalim jezicima");
		// The loop starts at 1 because index 0 is already placed above. Each further language gets
		// its own line, and with only one language nothing is added.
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
