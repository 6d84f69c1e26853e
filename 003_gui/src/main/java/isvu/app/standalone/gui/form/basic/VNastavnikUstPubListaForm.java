/*
 * Builds a grid listing of vNastavnikUstPub rows, using the same attach pattern and ordering as
 * the single-record form but with one column per field. The construction order is
 * setDefaultWrapper, setDefaultFormFields and addToForm, then the monospaced F.oznOsoba renderer
 * that getCellRenderer returns. setFetchFields names the wrapper and each related wrapper whose
 * columns appear. The isActionPermitted overrides refuse the F3, F8 and F9 labels in every mode
 * and pass other commands to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VNastavnikUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class VNastavnikUstPubListaForm extends GridForm {

	protected VNastavnikUstPubWrapper vNastavnikUstPub;

	private GridCellRenderer gclOznOsoba;

	public VNastavnikUstPubListaForm(FormFrame frame) {
		super(frame);
		
		// setDefaultWrapper must precede setDefaultFormFields, because it assigns vNastavnikUstPub
		// and every addFormField call below dereferences it; the other order throws a
		// NullPointerException.
		setDefaultWrapper();
  	setDefaultFormFields();
  	addToForm();
  	
  	// Created after setDefaultFormFields, so that getFormField can find the registered F.oznOsoba
  	// field. It takes the form's font size, so a 12-point form gets a 12-point monospaced column.
  	gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
  	Font neprop = new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize());
  	gclOznOsoba.setNewFont(neprop);
	}

	public void setDefaultWrapper() {
		// Each '|'-separated path selects a related wrapper to expand with the row. The paths line
		// up with the fetch fields below; for example, /vNastavnikUstPub/orgJed goes with
		// vNastavnikUstPub.orgJed.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/vNastavnikUstPub|"
						+ "/vNastavnikUstPub/zvanje/vrZvanje|"
						+ "/vNastavnikUstPub/vNastavnikPub/akStup|"
						+ "/vNastavnikUstPub/ustanova|"
						+ "/vNastavnikUstPub/orgJed");
		
		setWrapper(vNastavnikUstPub = new VNastavnikUstPubWrapper(rwec));

		vNastavnikUstPub.setOrderBy(new WrapperField[] {
				vNastavnikUstPub.vNastavnikPub.prezOsoba,
				vNastavnikUstPub.vNastavnikPub.imeOsoba });

		// The fetch list mirrors the bound columns: vNastavnikPub serves prezOsoba, imeOsoba and
		// sifAkStup, and zvanje serves kratTitula and nazZvanje. orgJed and ustanova serve the two
		// name columns, and oznNastavnik is named directly rather than through vrZvanje.
		setFetchFields(new Object[] { vNastavnikUstPub,
				vNastavnikUstPub.vNastavnikPub, vNastavnikUstPub.zvanje,
				vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik,
				vNastavnikUstPub.vNastavnikPub.akStup,
				vNastavnikUstPub.orgJed,
				vNastavnikUstPub.ustanova });
	}

	public void setDefaultFormFields() {
		// There are no simpleLayoutAddNewline calls here, and each field carries its own full
		// label instead of the code-plus-name pairs with empty labels used in the free form.
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Šifra ustanove", "", 10, this);
		addFormField(sifUstanovaFF, vNastavnikUstPub.sifUstanova);

		FormField nazUstanovaFF = new TextFormField("F.nazUstanova",
				"Naziv ustanove", "", 25, this);
		addFormField(nazUstanovaFF, vNastavnikUstPub.ustanova.nazOrgJed);

		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
				"Šifra ustr.jed.", "", 10, this);
		addFormField(sifOrgJedFF, vNastavnikUstPub.sifOrgJed);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
				"Naziv ustr.jed.", "", 25, this);
		addFormField(nazOrgJedFF, vNastavnikUstPub.orgJed.nazOrgJed);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba",
				"Oznaka osobe", "", 10, this);
		addFormField(oznOsobaFF, vNastavnikUstPub.oznOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba",
				"Prezime", "", 20, this);
		addFormField(prezOsobaFF, vNastavnikUstPub.vNastavnikPub.prezOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "",
				20, this);
		addFormField(imeOsobaFF, vNastavnikUstPub.vNastavnikPub.imeOsoba);

		FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula",
				"Titula", "", 10, this);
		addFormField(zvanjeKratTitulaFF, vNastavnikUstPub.zvanje.kratTitula);

		FormField sifAkStupFF = new TextFormField("F.sifAkStup",
				"Šifra ak.stupnja", "", 15, this);
		addFormField(sifAkStupFF, vNastavnikUstPub.vNastavnikPub.sifAkStup);

		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup",
				"Kratica ak.st.", "", 15, this);
		addFormField(akStupKratAkStupFF,
				vNastavnikUstPub.vNastavnikPub.akStup.kratAkStup);

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup",
				"Naziv ak.st.", "", 25, this);
		addFormField(akStupNazAkStupFF,
				vNastavnikUstPub.vNastavnikPub.akStup.nazAkStup);

		FormField sifZvanjeFF = new TextFormField("F.sifZvanje",
				"Šifra zvanja", "", 10, this);
		addFormField(sifZvanjeFF, vNastavnikUstPub.sifZvanje);

		FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje",
				"Naziv zvanja", "", 25, this);
		addFormField(zvanjeNazZvanjeFF, vNastavnikUstPub.zvanje.nazZvanje);

		// values and dispValues pair by index, so the stored "D" shows as "Da" and "N" as "Ne".
		String[]  values = new String[] {"D", "N"};

		String[]  dispValues = new String[] {"Da", "Ne"};
		
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");		
        
		// Version 1 uses the plain combo at width 2. Other versions use the icon overload at width
		// 10, wider than the free form's 3, with yesIcon paired with "D" and noIcon with "N".
		if (GUIApplicationContext.getGuiVersion() == 1)
		{
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 2, values, dispValues, "D", false, this);
			addFormField(oznNastavnikFF, vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik);
		}
		else {
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 10, values, dispValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(oznNastavnikFF, vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik);	
		}
	}

	
	/**
	 * Delete, insert and edit are not permitted in this mode.
	 */
	protected boolean isActionPermittedMD(String cmd)
	{
		// The labels must match exactly, including case and the key hint, and anything else is
		// left to GridForm.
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
		// Only the F.oznOsoba column gets the monospaced renderer, and the match is by form field
		// name.
		if(ff.getName().equals("F.oznOsoba")) {
			return gclOznOsoba;
		}
		return super.getCellRenderer(ff);
	}

}
