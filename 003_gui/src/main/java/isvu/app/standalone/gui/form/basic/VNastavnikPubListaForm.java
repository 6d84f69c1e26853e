/*
 * Builds a grid listing of vNastavnikPub rows, with the wrapper created from the integer in
 * Globals.temUstanova.sifOrgJed as read when the form is constructed. The constructor runs
 * setDefaultWrapper, setDefaultFormFields and addToForm in that order. It then builds a monospaced
 * renderer for the F.oznOsoba column, which getCellRenderer hands back for that column. The three
 * isActionPermitted overrides refuse the F3, F8 and F9 command labels in every mode and pass any
 * other command to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VNastavnikPubWrapper;

import java.awt.Font;

import javax.swing.table.TableCellRenderer;

public class VNastavnikPubListaForm extends GridForm {

	protected VNastavnikPubWrapper vNastavnikPub;
	
	private GridCellRenderer gclOznOsoba;

	public VNastavnikPubListaForm(FormFrame frame) {
		super(frame);
		
		// setDefaultWrapper must run first: it assigns vNastavnikPub, and setDefaultFormFields
		// dereferences that field, so swapping the two calls would throw a NullPointerException.
		setDefaultWrapper();
  	setDefaultFormFields();
  	addToForm();
  	
  	// Built only after setDefaultFormFields, because that is where the F.oznOsoba field is
  	// registered and getFormField looks it up by that name. The new font keeps the form's own
  	// point size, so only the typeface changes; a 12-point form font gives a 12-point monospaced
  	// column.
  	gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
  	Font neprop = new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize());
  	gclOznOsoba.setNewFont(neprop);
	}

	public void setDefaultWrapper() {
		setWrapper(vNastavnikPub = new VNastavnikPubWrapper(Globals.temUstanova
				.sifOrgJed.getInteger()));

		// Rows sort by prezOsoba, and imeOsoba breaks ties between rows with equal prezOsoba
		// values.
		vNastavnikPub.setOrderBy(new WrapperField[] { vNastavnikPub.prezOsoba,
				vNastavnikPub.imeOsoba });

		// The akStup entry matches the two form fields below that are bound to
		// vNastavnikPub.akStup.kratAkStup and vNastavnikPub.akStup.nazAkStup.
		setFetchFields(new Object[] { vNastavnikPub, vNastavnikPub.akStup,
				vNastavnikPub.strucniNaziv });
	}

	public void setDefaultFormFields() {
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Šifra ustanove", "", 10, this);
		addFormField(sifUstanovaFF, vNastavnikPub.sifUstanova);

		FormField nazUstanovaFF = new TextFormField("F.nazUstanova",
				"Naziv ustanove", "", 25, this);
		addFormField(nazUstanovaFF, vNastavnikPub.nazUstanova);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba",
				"Oznaka osobe", "", 10, this);
		addFormField(oznOsobaFF, vNastavnikPub.oznOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba",
				"Prezime", "", 20, this);
		addFormField(prezOsobaFF, vNastavnikPub.prezOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "",
				20, this);
		addFormField(imeOsobaFF, vNastavnikPub.imeOsoba);
		
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Ak.stupanj", "", 10, this);
		addFormField(sifAkStupFF, vNastavnikPub.sifAkStup);
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak.st.", "", 15, this);
		addFormField(akStupKratAkStupFF, vNastavnikPub.akStup.kratAkStup);
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak.st.", "", 25, this);
		addFormField(akStupNazAkStupFF, vNastavnikPub.akStup.nazAkStup);
		
	}
	
	/**
	 * Delete, insert and edit are not permitted in this mode.
	 */
	protected boolean isActionPermittedMD(String cmd)
	{
		// The comparison is exact and case-sensitive on the full label, including the key hint in
		// parentheses, so a label with different text or spacing falls through to GridForm.
		if (cmd.equals("Obriši (F3)") ||  	cmd.equals("Unesi (F8)") ||   cmd.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedMD(cmd);
	}

	/**
	 * Delete, insert and edit are not permitted in this mode.
	 */
	protected boolean isActionPermittedRoot(String cmd) {
		if (cmd.equals("Obriši (F3)") ||  	cmd.equals("Unesi (F8)") ||   cmd.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedRoot(cmd);

	}

	/**
	 * Delete, insert and edit are not permitted in this mode.
	 */
	protected boolean isActionPermittedLookup(String cmd) {
		if (cmd.equals("Obriši (F3)") ||  	cmd.equals("Unesi (F8)") ||   cmd.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedLookup(cmd);
	}
	
	
	protected TableCellRenderer getCellRenderer(FormField ff) {
		// Columns are matched by form field name. Only F.oznOsoba gets the monospaced renderer,
		// and every other column uses the GridForm default.
		if (ff.getName().equals("F.oznOsoba"))
		{
			return gclOznOsoba;
		}
		return super.getCellRenderer(ff);
	}
}
