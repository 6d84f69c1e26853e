/*
 * Builds a single-record free form over VOsobaPPWrapper, with one field per row from oznOsoba
 * through sifIzmjenaUstanova. The row order comes from the wrapper's setDefaultOrderBy. With no
 * isActionPermitted overrides, every command decision is left to FreeForm. setDefaultWrapper must
 * run before setDefaultFormFields, because every field binds to a member of vOsobaPP.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VOsobaPPWrapper;

public class VOsobaPPForm extends FreeForm {

	protected VOsobaPPWrapper vOsobaPP;

	public VOsobaPPForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// vOsobaPP is assigned inside the setWrapper call, so that setDefaultFormFields can read
		// its members. The ordering is whatever the wrapper's default defines.
		setWrapper(vOsobaPP = new VOsobaPPWrapper());
		vOsobaPP.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// Each field is followed by simpleLayoutAddNewline, so every field sits on its own row,
		// down to the final call after sifIzmjenaUstanova.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba",
				"", 5, this);
		addFormField(oznOsobaFF, vOsobaPP.oznOsoba);

		simpleLayoutAddNewline();
		
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, vOsobaPP.JMBG);

		simpleLayoutAddNewline();
		
		FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
		addFormField(oibFF, vOsobaPP.oib);

		simpleLayoutAddNewline();
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime",
				"", 30, this);
		addFormField(imeOsobaFF, vOsobaPP.imeOsoba);

		simpleLayoutAddNewline();
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime",
				"", 30, this);
		addFormField(prezOsobaFF, vOsobaPP.prezOsoba);

		
		simpleLayoutAddNewline();

		// valSpol and dispValSpol pair by index: the stored "M" shows as "muški" and "Ž" as
		// "ženski". The two arrays must stay in step when either is edited.
		String[] valSpol = new String[] { "M", "Ž" };
		String[] dispValSpol = new String[] { "muški", "ženski" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", "", 1, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, vOsobaPP.spol);

		simpleLayoutAddNewline();

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja",
				"", 8, this);
		addFormField(datRodjFF, vOsobaPP.datRodj);

		simpleLayoutAddNewline();

		FormField sifAkStupFF = new TextFormField("F.sifAkStup",
				"Akademski stupanj", "", 2, this);
		addFormField(sifAkStupFF, vOsobaPP.sifAkStup);

		simpleLayoutAddNewline();

		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova",
				"Matična ustanova", "", 4, this);
		addFormField(sifMatUstanovaFF, vOsobaPP.sifMatUstanova);

		simpleLayoutAddNewline();

		FormField sifIzmjenaUstanovaFF = new TextFormField(
				"F.sifIzmjenaUstanova", "Ustanova nadležna za podatke", "", 4, this);
		addFormField(sifIzmjenaUstanovaFF, vOsobaPP.sifIzmjenaUstanova);

		simpleLayoutAddNewline();
	}

}
