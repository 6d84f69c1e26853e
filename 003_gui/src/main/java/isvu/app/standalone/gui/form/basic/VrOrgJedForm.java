/*
 * Builds a single-record edit form for VrOrgJedWrapper, using the wrapper's own default ordering
 * and setting no fetch list. Code and name text fields share the first row. After a newline come
 * two D/N choice fields for oznVU and ispodVU. The GUI version read from GUIApplicationContext
 * picks the combo variant: version 1 gets a plain two-entry combo, and every other version gets
 * the same entries with accept and error icons.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrOrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrOrgJedForm extends FreeForm {
	protected VrOrgJedWrapper vrOrgJed;

	/**
	 * setDefaultWrapper must run before setDefaultFormFields, because the fields bind to columns
	 * of vrOrgJed, which stays null until then.
	 */
	public VrOrgJedForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrOrgJed = new VrOrgJedWrapper());
		vrOrgJed.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed",
				"Vrsta ustr. jedinice", "", 3, this);
		addFormField(sifVrOrgJedFF, vrOrgJed.sifVrOrgJed);
		sifVrOrgJedFF.setDefaultToolTip("Šifra");

		// This field gets an empty label, so the tooltips 'Šifra' and 'Naziv' are the only
		// per-field text that tells the code and name fields apart.
		FormField nazVrOrgJedFF = new TextFormField("F.nazVrOrgJed", "", "", 27,
				this);
		addFormField(nazVrOrgJedFF, vrOrgJed.nazVrOrgJed);
		nazVrOrgJedFF.setDefaultToolTip("Naziv");

		// Ends the code/name row so the two choice fields start on a new line.
		simpleLayoutAddNewline();

		// The two arrays are index-aligned, so D is shown as Da and N as Ne; both combo builders
		// below reuse them.
		String[] values = new String[] { "D", "N" };
		String[] dispValues = new String[] { "Da", "Ne" };
		FormField oznVUFF;
		// Only version 1 takes the overload without icons; any other value, including an
		// unexpected one, falls into the icon branch.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznVU", "Djeluje kao VU u ISVU", "", 3, values,
					dispValues, "D", false, this);
		} else {
			// The icon array is indexed like values, so the accept icon goes with D and the error
			// icon with N.
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");
			oznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznVU", "Djeluje kao VU u ISVU", "", 3, values,
					dispValues, new Icon[] { yesIcon, noIcon }, "D", false,
					false, this);
		}
		addFormField(oznVUFF, vrOrgJed.oznVU);

		FormField ispodVUFF;
		// The same version split is repeated for the second field, and the icons are loaded again
		// rather than shared with the first branch.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ispodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispodVU", "Podjedinica visokog učilišta", "", 3, values,
					dispValues, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");
			ispodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispodVU", "Podjedinica visokog učilišta", "", 3, values,
					dispValues, new Icon[] { yesIcon, noIcon }, "D", false,
					false, this);
		}
		addFormField(ispodVUFF, vrOrgJed.ispodVU);

	}
}
