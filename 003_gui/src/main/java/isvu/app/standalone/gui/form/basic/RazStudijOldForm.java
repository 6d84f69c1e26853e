/*
 * Builds a free-layout single-record form over RazStudijOldWrapper, creating the wrapper, adding
 * fields in display order, calling addToForm and then hiding the two study programme fields. Rows
 * are shaped by the simpleLayoutAddNewline and simpleLayoutAddSpaces calls placed between fields,
 * so moving a field also moves where rows break. beforeInsert presets two fields by their keys,
 * and isActionPermittedLookup refuses three actions by their button labels, handing every other
 * action to the superclass. Unlike the two list forms in this package, it sets no fetch-field
 * list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RazStudijOldWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class RazStudijOldForm extends FreeForm {

	/**
	 * Assigned inside setDefaultWrapper's setWrapper call and read by every addFormField below, so
	 * it stays null until the constructor's first call returns.
	 */
	protected RazStudijOldWrapper razStudij;

	public RazStudijOldForm(FormFrame frame) {
		super(frame);

		// Must precede setDefaultFormFields, which dereferences razStudij.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// Runs after addToForm; the keys must match those given to the TextFormFields in
		// setDefaultFormFields. beforeInsert still writes a default into F.sifStudijProgram while
		// it is hidden.
		Object[] unVisibleFields = new Object[] { "F.sifStudijProgram", "F.nazStudijProgram" };
		setFormFieldVisibleFlag(unVisibleFields, false);
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// razStudij and the form's wrapper are the same object; a fresh RowWrapperExpandConstraint
		// is made on each call.
		setWrapper((razStudij = new RazStudijOldWrapper(rwec)));
		razStudij.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Polje za šifru razine studija
		
		FormField sifRazStudijFF = new TextFormField ("F.sifRazStudij", "Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudij.sifRazStudij);
		// Each single-field row here ends with a newline call, while the code and name pairs below
		// have none between them.
		simpleLayoutAddNewline();
		
		// Polje za naziv razine studija
		FormField nazRazStudijFF = new TextFormField ("F.nazRazStudij", "Naziv razine studija", "", 31, this);
		addFormField(nazRazStudijFF, razStudij.nazRazStudij);
		simpleLayoutAddNewline();
			
		// Polje za vrstu studija
		FormField oznVrStudijFF = new TextFormField ("F.oznVrStudij", "Vrsta studija", "", 2, this);
		addFormField(oznVrStudijFF, razStudij.oznVrStudij);
		oznVrStudijFF.setDefaultToolTip("Oznaka");
		
		// The empty label leaves this name field identified only by its "Naziv" tooltip, next to
		// oznVrStudijFF with no newline between them.
		FormField nazVrStudijFF = new TextFormField ("F.nazVrStudij", "", "", 10, this);
		addFormField(nazVrStudijFF, razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv");
		
		// Polje za studijski program
		FormField sifStudijProgramFF = new TextFormField ("F.sifStudijProgram", "Studijski program", "", 2, this);
		addFormField(sifStudijProgramFF, razStudij.sifStudijProgram);
		sifStudijProgramFF.setDefaultToolTip("Šifra");
		
		// Bound to the nested studijProgram wrapper's name, while the code above is razStudij's
		// own column; the constructor hides both.
		FormField nazStudijProgramFF = new TextFormField ("F.nazStudijProgram", "", "", 10, this);
		addFormField(nazStudijProgramFF, razStudij.studijProgram.nazStudijProgram);
		nazStudijProgramFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
			
		// Codes and texts pair by index, e.g. "Z" shows "Završni", with "D" as the default.
		String[] valPostojiVal = { "D", "Z", "P", "V" };
		String[] valPostojiText = { "Diplomski", "Završni", "Doktorski", "Specijalistički" };
		FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZavrsetakStudij", "Završetak razine studija", "", 12, valPostojiVal, valPostojiText, "D", true, this);
		addFormField(oznZavrsetakStudijFF, razStudij.oznZavrsetakStudij);

		simpleLayoutAddNewline();

			
		// The catalogue combo's entries come from the vrDokum code and name, ordered ASC by code,
		// and the string "14, 15, 23" is passed unchanged; the chosen value is bound to
		// razStudij.sifVrDokum.
		ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifVrDokum", "Dokument o završetku", "", 27,
						razStudij.vrDokum.sifVrDokum, razStudij.vrDokum.nazVrDokum, false, true,
						new WrapperField[] { razStudij.vrDokum.sifVrDokum },
						new String[] { "ASC" }, "14, 15, 23", this);
		
		addFormField(sifVrDokumFF, razStudij.sifVrDokum);
		sifVrDokumFF.setDefaultToolTip("Šifra i naziv vrste dokumenta");
		
		simpleLayoutAddNewline();

		// "D" pairs with "Da" and "N" with "Ne"; the icon arrays below keep that order, yesIcon
		// for "D".
		String[] valIspisujeSe = { "D", "N" };
		String[] dispValIspisujeSe = { "Da", "Ne" };
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// All three combos default to "D" in both branches. Version 1 omits icons and puts oznPds
		// straight after ispisECTS, while other versions add icons, one more false flag and three
		// layout spaces between those two fields.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField ispisRazStudijFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 2,
							valIspisujeSe, dispValIspisujeSe, "D", false, this);
			addFormField(ispisRazStudijFF, razStudij.ispisRazStudij);
			simpleLayoutAddNewline();
			
			FormField ispisECTSFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 2,
							valIspisujeSe, dispValIspisujeSe, "D", false, this);
			addFormField(ispisECTSFF, razStudij.ispisECTS);
			
			FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 2, valIspisujeSe, dispValIspisujeSe, "D", false, this);
			addFormField(oznPdsFF, razStudij.oznPds);
			
		}
		else {
			FormField ispisRazStudijFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 3,
							valIspisujeSe, dispValIspisujeSe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			
			addFormField(ispisRazStudijFF, razStudij.ispisRazStudij);
			simpleLayoutAddNewline();
			
			FormField ispisECTSFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3,
							valIspisujeSe, dispValIspisujeSe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			
			addFormField(ispisECTSFF, razStudij.ispisECTS);
			simpleLayoutAddSpaces(3);
			
			FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(oznPdsFF, razStudij.oznPds);	
		}
		
		// Ends the last row after either branch.
		simpleLayoutAddNewline();		
	}

	/**
	 * Fields are looked up by key, so the keys must match those registered in
	 * setDefaultFormFields. F.sifStudijProgram gets 2 and F.sifVrDokum gets 14, a value that also
	 * appears in the "14, 15, 23" string passed to that combo; wrapperToForm runs only after both
	 * values are set.
	 */
	@Override
	public void beforeInsert()
	{
		// zadane vrijednosti studijskog programa i vrste dokumenta
		setValue(getFormField("F.sifStudijProgram"), 2);
		setValue(getFormField("F.sifVrDokum"), 14);
		wrapperToForm();
	}
	
	/**
	 * The match is exact and case-sensitive on the full label, including the key hint in
	 * parentheses, so only those three strings return false; any other text, even a differently
	 * spelled label for the same action, goes to the superclass.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		// izmjena, brisanje i unos nisu dozvoljeni
		if ((action.equals("Izmijeni (F9)")) || (action.equals("Obriši (F3)")) ||
				(action.equals("Unesi (F8)")))
			return false;
		else
			return super.isActionPermittedLookup(action);
	}
}
