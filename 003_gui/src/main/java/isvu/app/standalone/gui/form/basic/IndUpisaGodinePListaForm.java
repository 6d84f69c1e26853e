/*
 * Builds the grid counterpart of IndUpisaGodinePForm, with the same columns in the same order and
 * the same GUI-version-dependent combo for pravoPrehrane. The constructor runs setDefaultWrapper
 * before setDefaultFormFields because every field is bound to a column of the wrapper that
 * setDefaultWrapper assigns to indUpisaGodineP. Reading that field earlier would hit null.
 * addToForm is called only after all fields are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IndUpisaGodinePWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma IndUpisaGodinePListaForm omogu\u0107ava tabli\u010dni pregled indikatora upisa u sustavu
 * prehrane, prava na prehranu te pripadnih indikatora upisa u ISVU.
 */
public class IndUpisaGodinePListaForm extends GridForm {

	protected IndUpisaGodinePWrapper indUpisaGodineP;

	public IndUpisaGodinePListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper((indUpisaGodineP = new IndUpisaGodinePWrapper()));
		indUpisaGodineP.setDefaultOrderBy();
		// Both the main wrapper and its nested indUpis wrapper are passed as fetch objects. The
		// last column reads indUpis.opisIndUpis, which belongs to the nested one.
		setFetchFields(new Object[] { indUpisaGodineP, indUpisaGodineP.indUpis });
	}

	public void setDefaultFormFields() {
		FormField sifIndikatoraUpisaFF = new TextFormField("F.sifIndikatoraUpisa",
			"\u0160ifra indikatora upisa u sustavu prehrane", "", 2, this);
		addFormField(sifIndikatoraUpisaFF, indUpisaGodineP.sifIndikatoraUpisa);

		FormField opisIndikatoraFF = new TextFormField("F.opisIndikatora", "Opis indikatora upisa", "", 20, this);
		addFormField(opisIndikatoraFF, indUpisaGodineP.opisIndikatora);

		// Values and labels pair in listed order: "-1" is shown as "Da" and "0" as "Ne". The combo
		// defaults to "-1".
		String[] realVal = new String[] { "-1", "0" };
		String[] dispVal = new String[] { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Version 1 uses a two-column plain combo. Other versions use a three-column combo that
		// also receives the accept and error icons in value order.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane",
				"Pravo na prehranu", "", 2, realVal, dispVal, "-1", false, this);
			addFormField(pravoPrehraneFF, indUpisaGodineP.pravoPrehrane);
		} else {
			/*
			 * Za GUI verziju razli\u010ditu od 1 polje se prikazuje s ikonama.
			 */
			FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane",
				"Pravo na prehranu", "", 3, realVal, dispVal, new Icon[] { yesIcon, noIcon }, "-1", false, false, this);
			addFormField(pravoPrehraneFF, indUpisaGodineP.pravoPrehrane);
		}

		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "\u0160ifra indikatora upisa u ISVU", "", 2, this);
		addFormField(sifIndUpisFF, indUpisaGodineP.sifIndUpis);

		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "Opis indikatora upisa u ISVU", "", 20, this);
		addFormField(opisIndUpisFF, indUpisaGodineP.indUpis.opisIndUpis);
	}

}
