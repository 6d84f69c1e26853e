/*
 * Builds a single-record form for VrPosPravoPrehWrapper, sorted by the wrapper's default ordering,
 * with code, name and an active flag, each on its own line. The GUI version decides how the flag
 * is edited. Version 1 shows a plain text field, and every other version shows a D/N combo with
 * accept and error icons. The wrapper is bound before the fields because each field reads
 * vrPosPravoPreh.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPosPravoPrehWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrPosPravoPrehForm extends FreeForm {
	protected VrPosPravoPrehWrapper vrPosPravoPreh;

	public VrPosPravoPrehForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrPosPravoPreh = new VrPosPravoPrehWrapper());
		vrPosPravoPreh.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrPosPravoPrehFF = new TextFormField(
				"F.sifVrPosPravoPreh",
				"Šifra vrste posebnog prava na prehranu", "", 3, this);
		addFormField(sifVrPosPravoPrehFF, vrPosPravoPreh.sifVrPosPravoPreh);
		simpleLayoutAddNewline();

		FormField nazVrPosPravoPrehFF = new TextFormField(
				"F.nazVrPosPravoPreh",
				"Naziv vrste posebnog prava na prehranu", "", 30, this);
		addFormField(nazVrPosPravoPrehFF, vrPosPravoPreh.nazVrPosPravoPreh);
		simpleLayoutAddNewline();

		// In version 1, oznAktivno is a free text field, so nothing in this form limits the input
		// to D or N; the combo in the other branch offers only those two values.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField oznAktivnoFF = new TextFormField("F.oznAktivno",
					"Pravo aktivno", "", 2, this);
			addFormField(oznAktivnoFF, vrPosPravoPreh.oznAktivno);
		} else {
			// The values, display texts and icons are index-aligned: D goes with Da and the accept
			// icon, N with Ne and the error icon.
			String[] values2 = new String[] { "D", "N" };
			String[] displayValues2 = new String[] { "Da", "Ne" };
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");
			FormField oznAktivnoFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.oznAktivno", "Pravo aktivno",
							"", 3, values2, displayValues2, new Icon[] {
									yesIcon, noIcon }, "D", false, false, this);
			addFormField(oznAktivnoFF, vrPosPravoPreh.oznAktivno);
		}
		// Runs after either branch, so the layout ends with a newline whichever widget was added.
		simpleLayoutAddNewline();
	}
}
