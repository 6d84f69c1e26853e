/*
 * Configures a grid listing of VrOrgJedWrapper rows, sorted by the wrapper's default ordering,
 * with the whole wrapper as the fetch list. It registers text columns for code and name and two
 * D/N combo columns for oznVU and ispodVU. As in the single-record form, the GUI version decides
 * between a plain combo and one with icons. setDefaultWrapper must run before
 * setDefaultFormFields, which reads vrOrgJed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrOrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrOrgJedListaForm extends GridForm {
	protected VrOrgJedWrapper vrOrgJed;

	/**
	 * Order matters: the field setup dereferences vrOrgJed, which only setDefaultWrapper assigns.
	 */
	public VrOrgJedListaForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrOrgJed = new VrOrgJedWrapper());
		vrOrgJed.setDefaultOrderBy();
		// Only the wrapper itself is fetched; every column bound below belongs to VrOrgJedWrapper
		// directly, so no joined parts are needed.
		setFetchFields(new Object[] { vrOrgJed });
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed",
				"Šifra vrste ustr. jedinice", "", 23, this);
		addFormField(sifVrOrgJedFF, vrOrgJed.sifVrOrgJed);

		FormField nazVrOrgJedFF = new TextFormField("F.nazVrOrgJed",
				"Naziv vrste ustr. jedinice", "", 32, this);
		addFormField(nazVrOrgJedFF, vrOrgJed.nazVrOrgJed);

		// Index-aligned arrays: D is displayed as Da and N as Ne, and both combo columns share
		// them.
		String[] values = new String[] { "D", "N" };
		String[] dispValues = new String[] { "Da", "Ne" };
		FormField oznVUFF;
		// Version 1 gets a combo without icons; any other version gets the icon variant.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznVU", "Djeluje kao VU u ISVU", "", 20, values,
					dispValues, "D", false, this);
		} else {
			// Icons follow the order of values: the accept icon for D, the error icon for N.
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");
			oznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznVU", "Djeluje kao VU u ISVU", "", 20, values,
					dispValues, new Icon[] { yesIcon, noIcon }, "D", false,
					false, this);
		}
		addFormField(oznVUFF, vrOrgJed.oznVU);

		FormField ispodVUFF;
		// The version check and icon loading are repeated for the second combo column.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ispodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispodVU", "Podjedinica visokog učilišta", "", 30,
					values, dispValues, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");
			ispodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispodVU", "Podjedinica visokog učilišta", "", 30,
					values, dispValues, new Icon[] { yesIcon, noIcon }, "D",
					false, false, this);
		}
		addFormField(ispodVUFF, vrOrgJed.ispodVU);

	}
}
