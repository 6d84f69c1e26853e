/*
 * Edits one SvrhaPotvrdeWrapper row: its code, its name and its aktivna flag, sorted by the
 * wrapper's default order. The constructor creates the wrapper before binding fields, because
 * setDefaultFormFields reads svrhaPotvrde. How aktivna is edited depends on the GUI version that
 * GUIApplicationContext reports when the form is built.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SvrhaPotvrdeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SvrhaPotvrdeForm extends FreeForm {

	protected SvrhaPotvrdeWrapper svrhaPotvrde;

	public SvrhaPotvrdeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(svrhaPotvrde = new SvrhaPotvrdeWrapper());
		svrhaPotvrde.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifSvrhaPotvrdeFF;
		FormField nazSvrhaPotvrdeFF;
		FormField aktivnaFF;
		addFormField(sifSvrhaPotvrdeFF = new TextFormField(
				"F.sifSvrhaPotvrde", "Šifra svrhe potvrde", "", 3, this),
				svrhaPotvrde.sifSvrhaPotvrde);
		simpleLayoutAddNewline();

		addFormField(nazSvrhaPotvrdeFF = new TextFormField(
				"F.nazSvrhaPotvrde", "Naziv svrhe potvrde", "", 30, this),
				svrhaPotvrde.nazSvrhaPotvrde);
		simpleLayoutAddNewline();

		// Version 1 gets a plain text field for aktivna, and any other version gets a combo box;
		// both branches bind the same svrhaPotvrde.aktivna field, so the value lands in one column
		// either way.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			addFormField(aktivnaFF = new TextFormField(
					"F.aktivna", "Aktivna svrha potvrde", "", 2, this),
					svrhaPotvrde.aktivna);
		} else {
			// The arrays pair by index: stored value D shows label Da with yesIcon, and N shows Ne
			// with noIcon.
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");

			addFormField(
					aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.aktivna", "Aktivna svrha potvrde", "", 3,
							new String[] { "D", "N" },
							new String[] { "Da", "Ne" },
							new Icon[] { yesIcon, noIcon }, "D", false, false,
							this), svrhaPotvrde.aktivna);
		}

		simpleLayoutAddNewline();
	}

}
