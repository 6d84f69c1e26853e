/*
 * Builds a list grid of ProgramLLWrapper rows, with columns from the program itself and from its
 * related organisational unit, exchange type and program type wrappers. The constructor must call
 * setDefaultWrapper before setDefaultFormFields, because every field binding dereferences
 * programLL. addToForm runs last, once all fields are registered. Three yes/no columns are combo
 * boxes, and how they are built depends on the GUI version that GUIApplicationContext reports.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramLLWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProgramLLListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper, so it stays null until that method runs.
	 */
	protected ProgramLLWrapper programLL;

	public ProgramLLListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(programLL = new ProgramLLWrapper());
		programLL.setDefaultOrderBy();
		// Listing the related wrappers as fetch fields loads their columns with each row, and the
		// fields bound to orgJed, vrRazmjena and vrProgramLL read those columns.
		setFetchFields(new Object[] {
			programLL,
			programLL.vrProgramLL,
			programLL.orgJed,
			programLL.vrRazmjena
		});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Ustrojstvena jedinica", "", 4, this);
		addFormField(sifVUFF, programLL.sifVU);
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustrojstvene jedinice", "", 33, this);
		addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
		FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "\u0160ifra programa", "", 2, this);
		addFormField(sifProgramLLFF, programLL.sifProgramLL);
		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "Naziv programa", "", 30, this);
		addFormField(nazProgramLLFF, programLL.nazProgramLL);
		FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "\u0160ifra vrste programa", "", 2, this);
		addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);
		FormField kratNazProgramLLFF = new TextFormField("F.kratNazProgramLL", "Kratki naziv programa", "", 7, this);
		addFormField(kratNazProgramLLFF, programLL.kratNazProgramLL);
		FormField kratNazPotProgramLLFF = new TextFormField("F.kratNazPotProgramLL", "Kratki naziv potprograma", "", 7, this);
		addFormField(kratNazPotProgramLLFF, programLL.kratNazPotProgramLL);
		FormField sifVrRazmjenaFF = new TextFormField("F.sifVrRazmjena", "Vrsta razmjene", "", 2, this);
		addFormField(sifVrRazmjenaFF, programLL.sifVrRazmjena);
		FormField nazVrRazmjenaFF = new TextFormField("F.nazVrRazmjena", "Naziv vrste razmjene", "", 19, this);
		addFormField(nazVrRazmjenaFF, programLL.vrRazmjena.nazVrRazmjena);
		FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "Naziv vrste programa", "", 30, this);
		addFormField(nazVrProgramLLFF, programLL.vrProgramLL.nazVrProgramLL);


		// Stored and displayed values pair by index, so "D" shows as "Da" and "N" shows as "Ne".
		String[] valuesDN = {"D", "N"};
		String[] displayValuesDN = {"Da", "Ne"};
		// The icons are used only in the branches for GUI versions other than 1. They are listed
		// in the same order as valuesDN, so yesIcon goes with "D".
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField aktivanVrProgramLLFF;
		// A version of exactly 1 takes the factory overload without icons. Any other value takes
		// the icon overload, which also takes one more boolean; the same split repeats for the
		// next two combo fields.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivanVrProgramLLFF = 	ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 14,
							   valuesDN, displayValuesDN,
							   "D",
							   false,
							   this);
		}
		else {
			aktivanVrProgramLLFF = 	ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 14,
							   valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D",
							   false,
							   false, this);
		}
		// Bound to the program type's column, so this value comes from the joined vrProgramLL row
		// rather than from programLL itself.
		addFormField(aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL);

		FormField aktivanProgramLLFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanProgramLL", "Aktualan program", "", 2,
							   valuesDN, displayValuesDN,							   
							   "D",
							   false,
							   this);
		}
		else {
			aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanProgramLL", "Aktualan program", "", 2,
							   valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon},
							   "D",
							   false,
							   false, this);
		}
		// Same D/N setup as the combo above, but bound to programLL's own column.
		addFormField(aktivanProgramLLFF, programLL.aktivanProgramLL);

		FormField studPravaFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studPrava", "Ostvarivanje studentskih prava", "", 2,
							   valuesDN, displayValuesDN,
							   "D",
							   false,
							   this);
		}
		else {
			studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studPrava", "Ostvarivanje studentskih prava", "", 2,
							   valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon},
							   "D",
							   false,
							   false, this);
		}
		addFormField(studPravaFF, programLL.studPrava);

		// The "Napomena" field is bound to the wrapper's komentar column.
		FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 38, this);
		addFormField(napomenaFF, programLL.komentar);
	}
}
