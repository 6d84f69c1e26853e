/*
 * Builds a free-layout form for one VrZvanje record. The constructor creates a VrZvanjeWrapper
 * with its default ordering, binds three fields to its columns, then calls addToForm. The two text
 * fields share a row, and a newline comes before the combo box. The combo stores D or N and shows
 * Da or Ne, with icons added when the GUI version is not 1.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZvanjeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrZvanjeForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields for every binding, so it is
	 * null until the wrapper step has run.
	 */
	protected VrZvanjeWrapper vrZvanje;

	public VrZvanjeForm(FormFrame frame) {
		super(frame);
		// Order matters: setDefaultFormFields dereferences vrZvanje, which stays null until this
		// call assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrZvanje = new VrZvanjeWrapper());
		vrZvanje.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVrZvanjeFF = new TextFormField("F.sifVrZvanje", "Vrsta zvanja", "", 3, this);
		addFormField(sifVrZvanjeFF, this.vrZvanje.sifVrZvanje);
		sifVrZvanjeFF.setDefaultToolTip("Šifra");

		FormField nazVrZvanjeFF = new TextFormField("F.nazVrZvanje", "", "", 15, this);
		addFormField(nazVrZvanjeFF, this.vrZvanje.nazVrZvanje);
		nazVrZvanjeFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();

		String[] values1 = {"D", "N"};
		String[] dispValues1 = {"Da", "Ne"};
		FormField oznNastavnikFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik ?", "",
					3, values1, dispValues1, "D", false, this);
		} else {
			// Icons are passed in the same order as values1, so yesIcon goes with D and noIcon
			// goes with N.
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik ?", "",
					3, values1, dispValues1, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(oznNastavnikFF, vrZvanje.oznNastavnik);
	}
}
