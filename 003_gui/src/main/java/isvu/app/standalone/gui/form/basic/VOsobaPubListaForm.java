/*
 * Shows a grid list of VOsobaPubWrapper rows, sorted by surname then first name, with the joined
 * akStup and strucniNaziv data fetched together with each row. The list is view-only because all
 * three action-permission checks refuse delete, insert and modify. After the usual wrapper, fields
 * and addToForm sequence, the constructor builds one GridCellRenderer for the person code column,
 * and getCellRenderer hands out that renderer for that column only.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.awt.Font;

import javax.swing.table.TableCellRenderer;

/**
 * Form from table vOsobaPub.
 * 
 */
public class VOsobaPubListaForm extends GridForm {

	// Data wrapper
	protected VOsobaPubWrapper vOsobaPub;
	
	/**
	 * Built once in the constructor and returned for every cell of the "F.oznOsoba" column; it
	 * stays null until the constructor's last lines run.
	 */
	private GridCellRenderer gclOznOsoba;

	/**
	 * Default constructor.
	 * @param frame
	 */
	public VOsobaPubListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// This must follow setDefaultFormFields, because getFormField asks for the field by the
		// name "F.oznOsoba" it was given there.
		gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
		// The size comes from the form's font, so the column keeps the grid's text size and
		// changes only the typeface.
		Font neprop = new Font("Monospaced", Font.PLAIN, getFont().getSize());
		gclOznOsoba.setNewFont(neprop);
	}
	
	/**
	 * Sets data wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vOsobaPub = new VOsobaPubWrapper());
		vOsobaPub.setOrderBy(new WrapperField[] { vOsobaPub.prezOsoba, vOsobaPub.imeOsoba });
		setFetchFields(new Object[] { vOsobaPub, vOsobaPub.akStup, vOsobaPub.strucniNaziv });
	}
	
	/**
	 * Sets form fields.
	 */
	public void setDefaultFormFields() {
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 10, this);
		addFormField(oznOsobaFF, vOsobaPub.oznOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 30, this);
		addFormField(prezOsobaFF, vOsobaPub.prezOsoba);
				
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 30, this);
		addFormField(imeOsobaFF, vOsobaPub.imeOsoba);
		
		String[] valSpol = { "M", "Ž" };
		String[] dispValSpol = { "muški", "ženski" };
		// Values "M" and "Ž" map by index to the display strings "muški" and "ženski".
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol",
		"", 10, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, vOsobaPub.spol);

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 13, this);
		addFormField(datRodjFF, vOsobaPub.datRodj);
		
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Ak.stupanj", "", 10, this);
		addFormField(sifAkStupFF, vOsobaPub.sifAkStup);
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak.st.", "", 15, this);
		addFormField(akStupKratAkStupFF, vOsobaPub.akStup.kratAkStup);
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak.st.", "", 25, this);
		addFormField(akStupNazAkStupFF, vOsobaPub.akStup.nazAkStup);
			
	}
	
	/**
	 * Obriši, Unesi, Izmijeni actions are not permitted.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Labels must match exactly, including the key hint in parentheses; a null action throws
		// NullPointerException because equals is called on it.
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
	
	/**
	 * Returns the monospaced renderer for the "F.oznOsoba" column, otherwise the default renderer.
	 */
	@Override
	protected TableCellRenderer getCellRenderer(FormField ff) {
		// The comparison is by field name, so a field renamed away from "F.oznOsoba" falls back to
		// the superclass renderer and loses the monospaced font.
		if (ff.getName().equals("F.oznOsoba")) {
			return gclOznOsoba;
		}
		return super.getCellRenderer(ff);
	}
	
}
