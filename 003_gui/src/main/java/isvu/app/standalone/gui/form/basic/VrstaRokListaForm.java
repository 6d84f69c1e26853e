/*
 * Lists VrstaRok rows in a grid. The constructor creates the wrapper with its default ordering,
 * hands it to setFetchFields, binds three columns, then calls addToForm. Fields are added without
 * newline calls. The zaStudomat combo maps stored D and N to Da and Ne, and outside GUI version 1
 * it adds one icon per value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrstaRokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrstaRokListaForm extends GridForm {

	protected VrstaRokWrapper vrstaRok;

	public VrstaRokListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrstaRok = new VrstaRokWrapper());
		vrstaRok.setDefaultOrderBy();
		// Receives a one-element array holding the wrapper that setDefaultFormFields binds each
		// column to.
		setFetchFields(new Object[]{this.vrstaRok});
	}

	public void setDefaultFormFields() {
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Oznaka vrste roka", "", 16, this);
		addFormField(oznVrstaRokFF, this.vrstaRok.oznVrstaRok);

		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok", "Opis vrste roka", "", 40, this);
		addFormField(opisVrstaRokFF, this.vrstaRok.opisVrstaRok);

		String[] values = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};
		FormField zaStudomatFF;
		// Both branches pass the same numeric argument, 20. They differ only in the icon array and
		// one extra false argument.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			zaStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaStudomat", "Rok se nudi na studomatu", "", 20,
					values, displayValues, "N", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			zaStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaStudomat", "Rok se nudi na studomatu", "", 20,
					values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(zaStudomatFF, vrstaRok.zaStudomat);
	}
}
