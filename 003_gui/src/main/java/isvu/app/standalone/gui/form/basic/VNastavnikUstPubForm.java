/*
 * Builds a single-record free form over vNastavnikUstPub rows, expanded with related ustanova,
 * orgJed, vNastavnikPub/akStup and zvanje/vrZvanje data. The fields are laid out in rows of
 * code-plus-name pairs. The constructor must call setDefaultWrapper before setDefaultFormFields,
 * because the fields bind to members of the wrapper it creates. beforeQuery prefills the ustanova
 * fields from Globals.temUstanova and puts focus on F.oznOsoba. The isActionPermitted overrides
 * refuse the F3, F8 and F9 labels in every mode.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VNastavnikUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VNastavnikUstPubForm extends FreeForm {

	protected VNastavnikUstPubWrapper vNastavnikUstPub;

	public VNastavnikUstPubForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The attach pattern lists the wrapper paths to expand along with the main row, separated
		// by '|'. Each path covers related data that some field below reads; for example,
		// /vNastavnikUstPub/zvanje/vrZvanje serves F.oznNastavnik and /vNastavnikUstPub/orgJed
		// serves F.nazOrgJed.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/vNastavnikUstPub|"
						+ "/vNastavnikUstPub/zvanje/vrZvanje|"
						+ "/vNastavnikUstPub/vNastavnikPub/akStup|"
						+ "/vNastavnikUstPub/ustanova|"
						+ "/vNastavnikUstPub/orgJed");

		setWrapper(vNastavnikUstPub = new VNastavnikUstPubWrapper(rwec));

		// The sort is by prezOsoba, then imeOsoba. Both are reached through the nested
		// vNastavnikPub wrapper, because the top-level row is bound only to codes such as
		// oznOsoba.
		vNastavnikUstPub.setOrderBy(new WrapperField[] {
				vNastavnikUstPub.vNastavnikPub.prezOsoba,
				vNastavnikUstPub.vNastavnikPub.imeOsoba });
	}

	public void setDefaultFormFields() {
		// The code field carries the visible label, and the name field beside it has an empty
		// label, so the tooltips give each part its meaning. The same pairing repeats below for
		// orgJed, akStup and zvanje.
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Ustanova", "", 6, this);
		addFormField(sifUstanovaFF, vNastavnikUstPub.sifUstanova);
		sifUstanovaFF.setDefaultToolTip("Šifra ustanove");
		
		FormField nazUstanovaFF = new TextFormField("F.nazUstanova",
				"", "", 37, this);
		addFormField(nazUstanovaFF, vNastavnikUstPub.ustanova.nazOrgJed);
		nazUstanovaFF.setDefaultToolTip("Naziv ustanove");
		
		// Each simpleLayoutAddNewline call closes a row, so the two ustanova fields, at widths 6
		// and 37, share one line.
		simpleLayoutAddNewline();
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
				"Ustr. jedinica", "", 6, this);
		addFormField(sifOrgJedFF, vNastavnikUstPub.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
				"", "", 37, this);
		addFormField(nazOrgJedFF, vNastavnikUstPub.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
		
		simpleLayoutAddNewline();
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba",
				"Osoba", "", 6, this);
		addFormField(oznOsobaFF, vNastavnikUstPub.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka osobe");
	
		// The size is taken from the value component's current font, so only the typeface becomes
		// monospaced and the field keeps the height of its neighbours.
		Font neprop = new Font(Font.MONOSPACED, Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);
	
		FormField imeOsobaFF = new TextFormField("F.imeOsoba",
				"", "", 16, this);
		addFormField(imeOsobaFF, vNastavnikUstPub.vNastavnikPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime osobe");
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba",
				"", "", 20, this);
		addFormField(prezOsobaFF, vNastavnikUstPub.vNastavnikPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime osobe");
		
		simpleLayoutAddNewline();
		
		FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula",
				"Titula", "", 9, this);
		addFormField(zvanjeKratTitulaFF, vNastavnikUstPub.zvanje.kratTitula);
		
		simpleLayoutAddNewline();
		
		FormField sifAkStupFF = new TextFormField("F.sifAkStup",
				"Akademski stupanj", "", 3, this);
		addFormField(sifAkStupFF, vNastavnikUstPub.vNastavnikPub.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra akademskog stupnja");
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup",
				"", "", 9, this);
		addFormField(akStupKratAkStupFF,
				vNastavnikUstPub.vNastavnikPub.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica akademskog stupnja");
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup",
				"", "", 30, this);
		addFormField(akStupNazAkStupFF,
				vNastavnikUstPub.vNastavnikPub.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv akademskog stupnja");
		
		simpleLayoutAddNewline();
		
		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 3, this);
		addFormField(sifZvanjeFF, vNastavnikUstPub.sifZvanje);		
		sifZvanjeFF.setDefaultToolTip("Šifra zvanja");
		
		FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje",
				"", "", 26, this);
		addFormField(zvanjeNazZvanjeFF, vNastavnikUstPub.zvanje.nazZvanje);
		zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja");
		
		// values and dispValues pair by index: the stored "D" shows as "Da" and "N" as "Ne".
		// Reordering one array without the other would swap the displayed meanings.
		String[]  values = new String[] {"D", "N"};
		String[]  dispValues = new String[] {"Da", "Ne"};
		
        // The icons are used only in the non-version-1 branch, where they pair by index with
        // values, so yesIcon goes with "D" and noIcon with "N".
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");		
		
		// GUI version 1 gets the plain combo overload at width 2, and any other version gets the
		// icon overload at width 3. Both branches bind the same zvanje.vrZvanje.oznNastavnik
		// member, which the attach pattern includes.
		if (GUIApplicationContext.getGuiVersion() == 1)
		{
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 2, values, dispValues, "D", false, this);
			addFormField(oznNastavnikFF, vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik);
		}
		else {
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 3, values, dispValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(oznNastavnikFF, vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik);	
		}
		
		simpleLayoutAddNewline();
	}
	
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznOsoba"));
	}
	
	/**
	 * Delete, insert and edit are not permitted in this mode.
	 */
	protected boolean isActionPermittedMD(String cmd)
	{
		// The comparison is exact and case-sensitive against the full labels, and any other
		// command string is decided by FreeForm.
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
}
