/*
 * Edits one multilingual language record over JezikKatMLWrapper: a code, a display order number,
 * the first name and the names in the other languages. The constructor builds the wrapper, then
 * the fields, then calls addToForm. beforeInsert seeds the display order before a new record is
 * entered.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.JezikKatMLWrapper;

import java.util.List;

public class JezikKatMLForm extends MLForm {
	// atributi
	protected JezikKatMLWrapper jezikKat;

	public JezikKatMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
	      setWrapper(jezikKat = new JezikKatMLWrapper());
        jezikKat.setDefaultOrderBy();                
    }

	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] { 25 });
		definirajMLListe();

		FormField oznJezikKatFF = new TextFormField("F.oznJezikKat",
				"Oznaka jezika", "", 3, this);
		addFormField(oznJezikKatFF, jezikKat.oznJezikKat);
		simpleLayoutAddSpaces(4);

		FormField rbrPrikazFF = new TextFormField("F.rbrPrikaz",
				"Redni broj za prikazivanje", "", 3, this);
		// Both branches bind the same wrapper field. Outside the development application the
		// overload with a false third argument is used, and the tooltip set just below, only in
		// the development application, says the field is shown only there.
		if (DevApplication.isDevApp())
  			  addFormField(rbrPrikazFF, jezikKat.rbrPrikaz);
		  else
  			  addFormField(rbrPrikazFF, jezikKat.rbrPrikaz, false);

		if (DevApplication.isDevApp())
			rbrPrikazFF.setDefaultToolTip("Polje se prikazuje samo u razvojnom okru\u017eenju");
		simpleLayoutAddNewline();
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Entry 0 of both lists is paired and placed above the separator, so both lists must be
		// non-empty.
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Naziv jezika");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();

		simpleLayoutAddNewline();
		addGraphicLine(3, 2, 32);
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4, 10, 20, "Naziv jezika na ostalim jezicima");

		// From index 1 on, each remaining language gets its own row; with four entries, three rows
		// follow the heading.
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
	
	 /**
     * Metoda koja se poziva prije unosa novog sloga. 
     */
	@Override
	public void beforeInsert() {
		// A new record starts with display order 999 in the wrapper, and wrapperToForm is called
		// after that write so the new value reaches the form.
		jezikKat.rbrPrikaz.setValue(999);
		wrapperToForm();
	}
	
}
