/*
 * Edits one VrstaRok record in a free-layout form. The constructor creates a VrstaRokWrapper with
 * its default ordering, binds three fields to its columns, then calls addToForm. Each field is
 * followed by simpleLayoutAddNewline, so the fields stack one per row. The zaStudomat combo stores
 * D or N and shows Da or Ne. It passes "N" where the VrZvanje forms pass "D".
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrstaRokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrstaRokForm extends FreeForm {

	protected VrstaRokWrapper vrstaRok;

	public VrstaRokForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		// Must come before setDefaultFormFields, which reads vrstaRok.oznVrstaRok and the other
		// columns and would throw NullPointerException on a null wrapper.
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrstaRok = new VrstaRokWrapper());
		vrstaRok.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Oznaka vrste roka", "", 2, this);
		addFormField(oznVrstaRokFF, this.vrstaRok.oznVrstaRok);
		simpleLayoutAddNewline();

		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok", "Opis vrste roka", "", 30, this);
		addFormField(opisVrstaRokFF, this.vrstaRok.opisVrstaRok);
		simpleLayoutAddNewline();

		String[] values = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};
		FormField zaStudomatFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			zaStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaStudomat", "Rok se nudi na studomatu", "", 2,
					values, displayValues, "N", false, this);
		} else {
			// Any GUI version other than 1 uses the icon overload. By array position, yesIcon
			// pairs with D and noIcon pairs with N.
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			zaStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaStudomat", "Rok se nudi na studomatu", "", 3,
					values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(zaStudomatFF, vrstaRok.zaStudomat);
		simpleLayoutAddNewline();
	}
}
