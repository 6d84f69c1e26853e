/*
 * Defines a single-record free form over VOsobaPubWrapper, sorted by surname then first name, that
 * lets the user view and query a person's code, name, sex, birth date and academic degree. Fields
 * are laid out row by row, with simpleLayoutAddNewline closing each row. The three
 * isActionPermitted overrides deny delete, insert and modify in the modes they cover and pass
 * every other action to the superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.awt.Font;

/**
 * Form from table vOsobaPub.
 * 
 */
public class VOsobaPubForm extends FreeForm {

	// Data wrapper
	protected VOsobaPubWrapper vOsobaPub;
	
	/**
	 * Default constructor.
	 * @param frame
	 */
	public VOsobaPubForm(FormFrame frame) {
		// The order matters: setDefaultWrapper must assign vOsobaPub before setDefaultFormFields
		// dereferences it, otherwise the bindings would throw NullPointerException.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Sets data wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vOsobaPub = new VOsobaPubWrapper());
		// The explicit array sorts by prezOsoba, and imeOsoba breaks ties between equal surnames.
		vOsobaPub.setOrderBy(new WrapperField[] { vOsobaPub.prezOsoba, vOsobaPub.imeOsoba });
	}
	
	/**
	 * Sets form fields.
	 */
	public void setDefaultFormFields() {
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 6, this);
		addFormField(oznOsobaFF, vOsobaPub.oznOsoba);
		// The monospaced font keeps the value component's current point size, so only the typeface
		// changes.
		Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);
		simpleLayoutAddNewline();
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 20, this);
		addFormField(prezOsobaFF, vOsobaPub.prezOsoba);
				
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 20, this);
		addFormField(imeOsobaFF, vOsobaPub.imeOsoba);
		simpleLayoutAddNewline();
		
		String[] valSpol = { "M", "Ž" };
		String[] dispValSpol = { "muški", "ženski" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol",
		"", 4, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, vOsobaPub.spol);
		simpleLayoutAddNewline();

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, vOsobaPub.datRodj);
		simpleLayoutAddNewline();
		
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
		addFormField(sifAkStupFF, vOsobaPub.sifAkStup);
		
		// The degree abbreviation and name fields have empty labels and follow sifAkStup on the
		// same row, reading from the joined akStup wrapper.
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 9, this);
		addFormField(akStupKratAkStupFF, vOsobaPub.akStup.kratAkStup);
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 30, this);
		addFormField(akStupNazAkStupFF, vOsobaPub.akStup.nazAkStup);
		simpleLayoutAddNewline();
		
	}
	
	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Matches are exact and include the key hint in parentheses, so a relabelled action would
		// no longer be blocked; a null action throws NullPointerException because equals is called
		// on it.
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}
	
	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedLookup(action);
	}
	
}
