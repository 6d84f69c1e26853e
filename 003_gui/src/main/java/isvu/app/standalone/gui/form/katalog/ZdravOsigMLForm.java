/*
 * Builds the multilingual edit form for the health-insurance catalog, where the translated text is
 * a description rather than a name. The constructor installs a ZdravOsigMLWrapper and adds the
 * code field. Next come the default-language description, then a separator, a heading and one line
 * per other language, after which addToForm is called. Translated controls are taken from the
 * inherited ffieldsML list and matched by index with the wrapper's getWfieldsML list.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZdravOsigMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja formu multijezicnog kataloga zdravstvenih osiguranja. */
public class ZdravOsigMLForm extends MLForm {

	protected ZdravOsigMLWrapper zdravOsig;
	
	public ZdravOsigMLForm(FormFrame frame) {
		super(frame);
		// The wrapper comes first because the field setup dereferences zdravOsig and casts the
		// inherited wrapper to RowWrapperML.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zdravOsig = new ZdravOsigMLWrapper());
		zdravOsig.setDefaultOrderBy();		
	}
		
	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] {40});
		// This fills ffieldsML, which is read a few lines later, so this call must precede those
		// reads.
		definirajMLListe();

		FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Šifra zdravstvenog osiguranja", "", 4, this);
		addFormField(sifZdravOsigFF, zdravOsig.sifZdravOsig);
		
		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Entry 0 is the default language, placed right under the code and made editable for
		// input, update and query. An empty ffieldsML would fail here.
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Opis zdravstvenog osiguranja");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		addGraphicLine(3, 2, 50);		
		simpleLayoutAddNewline();

		dodajNaslovOstalihJezika(4, 10, 30, "Opis zdravstvenog osiguranja na ostalim jezicima");
		// The loop starts at 1 to skip the default language already placed above. Each other
		// language gets the same three enable flags and its own line.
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
