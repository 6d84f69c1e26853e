/*
 * Builds a free-layout form for one razStudij record, mixing text fields, catalog combo boxes and
 * fixed-choice combo boxes. Several of these show columns of related wrappers: studijProgram,
 * vrStudij, vrDokum and razinaHKO. The yes/no choices share the valDN and dispValDN arrays and
 * switch between a plain style and an icon style depending on
 * GUIApplicationContext.getGuiVersion(). The two isActionPermitted overrides refuse three actions
 * matched by exact label text and defer any other action to the parent class.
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

import isvu.db.wrapper.basic.RazStudijWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RazStudijForm extends FreeForm {

	protected RazStudijWrapper razStudij;

	/**
	 * Konstruktor forme.
	 */
	public RazStudijForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavlja wrappere koje forma koristi.
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		setWrapper(razStudij = new RazStudijWrapper(rwec));
		razStudij.setDefaultOrderBy();

	}

	/**
	 * Postavlja sva polja forme.
	 */
	public void setDefaultFormFields() {

		// valDN and dispValDN are parallel arrays: index 0 stores 'D' and shows 'Da', and index 1
		// stores 'N' and shows 'Ne'. Both yes/no combos below reuse them, so reordering one array
		// without the other swaps the meaning of each choice.
		final String[] valDN = new String[] { "D", "N" };
		final String[] dispValDN = new String[] { "Da", "Ne" };
		// The icon arrays built below list yesIcon before noIcon so they line up with 'D' and 'N';
		// the icons are read only in the branches where the GUI version is not 1.
		ImageIcon yesIcon =
			GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon =
			GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		/*
		 * Šifra razine studija
		 */

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij",
				"Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudij.sifRazStudij);
		this.simpleLayoutAddSpaces(3);

		/*
		 * Vrsta studijskog programa
		 */

		ComboBoxFormField sifStudijProgramFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifStudijProgram",
						"Vrsta studijskog programa", "", 10,
						razStudij.studijProgram.sifStudijProgram,
						razStudij.studijProgram.nazStudijProgram, false, true,
						new WrapperField[] {
								razStudij.studijProgram.sifStudijProgram },
						new String[] { "ASC" }, null, this);

		// The combo lists studijProgram rows by code and name, ordered by sifStudijProgram
		// ascending through the field and 'ASC' arrays. The chosen value is stored into
		// razStudij.sifStudijProgram, the record's own column.
		addFormField(sifStudijProgramFF, razStudij.sifStudijProgram);

		this.simpleLayoutAddSpaces(3);
		

		/*
		 * Poslijediplomska razina
		 */

		
		FormField oznPdsFF;
		
		// Only a return value of exactly 1 selects the plain overload; any other value takes the
		// icon overload, which also takes one extra boolean. Both branches default to 'N'.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "",
					3, valDN, dispValDN, "N", false, this);
		} else {
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "",
					3, valDN, dispValDN, new Icon[] { yesIcon, noIcon }, 
					"N", false, false, this);
		}

		addFormField(oznPdsFF, razStudij.oznPds);
		
		this.simpleLayoutAddNewline();

		/*
		 * Naziv razine studija
		 */

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij",
				"Naziv razine studija", "", 30, this);
		addFormField(nazRazStudijFF, razStudij.nazRazStudij);
		this.simpleLayoutAddSpaces(2);

		/*
		 * Vrsta studija
		 */

		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij",
				"Vrsta studija", "", 3, this);
		addFormField(oznVrStudijFF, razStudij.oznVrStudij);
		oznVrStudijFF.setDefaultToolTip("Oznaka");
		// Sits on the same row as the code field, with no newline between them, and reads
		// nazVrStudij from the vrStudij sub-wrapper rather than from razStudij itself.
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 14,
				this);
		addFormField(nazVrStudijFF, razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv");

		this.simpleLayoutAddNewline();

		/*
		 * Dugi naziv razine studija
		 */

		FormField dugiNazRazStudijFF = new TextFormField("F.dugiNazRazStudij",
				"Dugi naziv razine studija", "", 59, this);
		addFormField(dugiNazRazStudijFF, razStudij.dugiNazRazStudij);

		this.simpleLayoutAddNewline();

		/*
		 * Zavrsetak razine studija
		 */

		final String[] valPostojiVal = new String[] { "D", "Z", "P", "V" };
		// Codes and texts pair by position, so 'Z' shows 'Završni'. The default 'D' is the first
		// code, and this combo passes true where the yes/no combos pass false.
		final String[] valPostojiText = new String[] { "Diplomski",
				"Završni", "Doktorski", "Specijalistički" };

		FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.oznZavrsetakStudij",
						"Završetak razine studija", "",
						12, valPostojiVal, valPostojiText, "D", true, this);
		addFormField(oznZavrsetakStudijFF, razStudij.oznZavrsetakStudij);

		/*
		 * Sifra vrste dokumenta
		 */

		ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifVrDokum",
						"Dokument o završetku", "", 26,
						razStudij.vrDokum.sifVrDokum,
						razStudij.vrDokum.nazVrDokum, false, true,
						new WrapperField[] { razStudij.vrDokum.sifVrDokum },
						new String[] { "ASC" }, "14, 15, 23", this);

		// Built like the study-program combo and ordered by sifVrDokum ascending, except that it
		// passes the fixed string '14, 15, 23' where that combo passes null.
		addFormField(sifVrDokumFF, razStudij.sifVrDokum);
		sifVrDokumFF.setDefaultToolTip("Šifra i naziv vrste dokumenta");

		this.simpleLayoutAddNewline();
		
		/*
		 * Ispis ECTS bodova na završnim dokumentima
		 */
		
		this.simpleLayoutAddSpaces(46);
		
		FormField ispisECTSFF;
		
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima",
					"", 3, valDN, dispValDN, "D", false, this);
		} else {
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima",
					"", 3, valDN, dispValDN, new Icon[] { yesIcon, noIcon }, 
					"D", false, false, this);
		}

		addFormField(ispisECTSFF, razStudij.ispisECTS);
		
		this.simpleLayoutAddNewline();
		
		/* Razina obrazovanja prema HKO-u */
		
		FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO",
				"Razina obrazovanja prema HKO-u",
				"", 3, this);
		// The HKO row holds three fields separated by single spaces: the code stored on razStudij,
		// then the marker and name read from the razinaHKO sub-wrapper.
		addFormField(sifRazinaHKOFF, razStudij.sifRazinaHKO);
		sifRazinaHKOFF.setDefaultToolTip("Šifra");
		
		this.simpleLayoutAddSpaces(1);
		
		FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO",
				"",
				"", 5, this);
		addFormField(oznRazinaHKOFF, razStudij.razinaHKO.oznRazinaHKO);
		oznRazinaHKOFF.setDefaultToolTip("Oznaka");
		
		this.simpleLayoutAddSpaces(1);
		
		FormField nazRazinaHKOFF = new TextFormField("F.nazRazinaHKO",
				"",
				"", 47, this);
		addFormField(nazRazinaHKOFF, razStudij.razinaHKO.nazRazinaHKO);
		nazRazinaHKOFF.setDefaultToolTip("Naziv");
		
		this.simpleLayoutAddNewline();
		
	}

	/**
	 * Returns false for 'Izmijeni (F9)', 'Obriši (F3)' and 'Unesi (F8)', matched by exact text
	 * including the key hint, and asks the parent class about any other action. A null action
	 * throws a NullPointerException from equals.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		return (action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)")
				|| action.equals("Unesi (F8)"))
			? false
			: super.isActionPermittedLookup(action);
	}
	
	/**
	 * Applies the same three-label refusal as isActionPermittedLookup, so a changed label must be
	 * updated in both methods to keep them in step.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		return (action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)")
				|| action.equals("Unesi (F8)"))
			? false
			: super.isActionPermittedRoot(action);
	}
	
}
