/*
 * Shows VrZvanje rows in a grid. The constructor creates a VrZvanjeWrapper with its default
 * ordering, passes the whole wrapper to setFetchFields, binds three columns, then calls addToForm.
 * Unlike the free form, no newline calls are made. The flag column stores D or N and shows Da or
 * Ne, with icons added when the GUI version is not 1.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZvanjeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrZvanjeListaForm extends GridForm {

	protected VrZvanjeWrapper vrZvanje;

	public VrZvanjeListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// Assigned inline so that setDefaultFormFields, which the constructor calls next, finds
		// vrZvanje non-null.
		setWrapper(vrZvanje = new VrZvanjeWrapper());
		vrZvanje.setDefaultOrderBy();
		// A one-element array holding the same wrapper instance that each column below is bound
		// to.
		setFetchFields(new Object[]{this.vrZvanje});
	}

	public void setDefaultFormFields() {
		FormField sifVrZvanjeFF = new TextFormField("F.sifVrZvanje", "Šifra", "", 5, this);
		addFormField(sifVrZvanjeFF, vrZvanje.sifVrZvanje);

		FormField nazVrZvanjeFF = new TextFormField("F.nazVrZvanje", "Naziv vrste zvanja", "", 25, this);
		addFormField(nazVrZvanjeFF, vrZvanje.nazVrZvanje);

		String[] values1 = {"D", "N"};
		String[] dispValues1 = {"Da", "Ne"};
		FormField oznNastavnikFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik ?", "",
					11, values1, dispValues1, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik ?", "",
					11, values1, dispValues1, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(oznNastavnikFF, vrZvanje.oznNastavnik);
	}
}
