/*
 * Builds a single-record Swing form for a program contract: the constructor creates a
 * ProgramskiUgovorWrapper, binds labelled text and combo-box fields to its columns in reading
 * order, then hands the layout to the base form. The academic year ranges are entered as pairs,
 * "from" and "to", each shown as two side-by-side year fields. Once a field is inserted or
 * updated, srediGodine keeps the second year of the focused pair one greater than the first. It
 * then pushes the wrapper values back into the visible fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramskiUgovorWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Class that represents program contract form
 */
public class ProgramskiUgovorForm extends FreeForm {
	
	/**
	 * Wrapper bound to every field below; assigned in setDefaultWrapper, so it is null until that
	 * method runs.
	 */
	protected ProgramskiUgovorWrapper programskiUgovor;
	
	/**
	 * Instantiate new program contract form
	 */
	public ProgramskiUgovorForm(final FormFrame frame) {
		super(frame);
		// The wrapper must exist before the fields are built, because setDefaultFormFields reads
		// its column members and would throw a NullPointerException if they were still null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// Nema aliasiranja
		setWrapper(programskiUgovor = new ProgramskiUgovorWrapper());
		// Applies the wrapper's own default ordering once, right after it is registered with the
		// form.
		programskiUgovor.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		final FormField sifProgramskiUgovorFF = new TextFormField("F.sifProgramskiUgovor",
				"Programski ugovor", "", 4, this);
		// Each addFormField call ties a form field to one wrapper column, so edits in the field
		// and values in the wrapper refer to the same column.
		addFormField(sifProgramskiUgovorFF, programskiUgovor.sifProgramskiUgovor);
		simpleLayoutAddNewline();
		
		final FormField nazProgramskiUgovorFF = new TextFormField("F.nazProgramskiUgovor",
				"Opis", "", 15, this);
		addFormField(nazProgramskiUgovorFF, programskiUgovor.nazProgramskiUgovor);
		simpleLayoutAddNewline();
		
		// prva od dvije godine
		final FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"Primjenjuje se od ak.godine", "/", 4, this);
		// The first year of the "from" pair; srediGodine derives the second year from this value.
		addFormField(akGodinaOdFF, programskiUgovor.akGodinaOd);
		// Called instead of starting a new line, so the paired second-year field is laid out right
		// after this one.
		simpleLayoutAddSpaces(-1);

		// druga od dvije godine
		final FormField akGodinaOd2FF = new TextFormField("F.akGodinaOd2",
				"", "", 4, this);
		// Second year of the "from" pair; srediGodine fills it automatically when the first year
		// changes.
		addFormField(akGodinaOd2FF, programskiUgovor.akGodinaOd2);
		// This field has an empty label, so "/" is given as its report long name instead.
		akGodinaOd2FF.setUserDefinedReportLongName("/");
		simpleLayoutAddNewline();

		// prva od dvije godine
		final FormField akGodinaDoFF = new TextFormField("F.akGodinaDo",
				"do ak.godine", "/", 4, this);
		addFormField(akGodinaDoFF, programskiUgovor.akGodinaDo);
		simpleLayoutAddSpaces(-1);

		// druga od dvije godine
		final FormField akGodinaDo2FF = new TextFormField("F.akGodinaDo2",
				"", "", 4, this);
		addFormField(akGodinaDo2FF, programskiUgovor.akGodinaDo2);
		akGodinaDo2FF.setUserDefinedReportLongName("/");
		simpleLayoutAddNewline();

		final FormField maxKorekcijaFF = new TextFormField("F.maxKorekcija",
				"Najveća dopuštena korekcija", "(postotak)", 5, this);
		addFormField(maxKorekcijaFF, programskiUgovor.maxKorekcija);
		simpleLayoutAddNewline();

		final FormField pretpBrECTSuAkGodFF = new TextFormField("F.pretpBrECTSuAkGod",
				"Pretpostavljeni broj ECTS-a u ak. godini", "", 5, this);
		addFormField(pretpBrECTSuAkGodFF, programskiUgovor.pretpBrECTSuAkGod);
		simpleLayoutAddNewline();

		final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Stored codes and their display texts are index-aligned: "D" shows as "Da" and "N" as
		// "Ne", with "N" passed as the default.
		final String values[] = {"D", "N"};
		final String displayValues[] = { "Da", "Ne" };
		final FormField nakonTrajanjaPlacaMaxFF;
		// GUI version 1 builds the combo box without icons; any other version uses the overload
		// that also takes icons, ordered like the values (accept icon for "D", error icon for
		// "N").
		if (GUIApplicationContext.getGuiVersion() == 1) {
			nakonTrajanjaPlacaMaxFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nakonTrajanjaPlacaMax",
					"Puni iznos nakon maks. trajanja", "", 2, values, displayValues, "N", false, this);
		} else {
			// Tango
			nakonTrajanjaPlacaMaxFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nakonTrajanjaPlacaMax",
					"Puni iznos nakon maks. trajanja", "", 2, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}
		// The chosen code ("D" or "N"), not the display text, is what the wrapper column receives.
		addFormField(nakonTrajanjaPlacaMaxFF, programskiUgovor.nakonTrajanjaPlacaMax);
		simpleLayoutAddNewline();

		// Heading for the four ECTS-for-subsidy fields that follow; the numeric arguments are
		// passed through to addFormLabel unchanged.
		addFormLabel(new FormLabel("Potrebno ECTS za subvenciju:"), 8, 2, 20, 1);
		simpleLayoutAddNewline();

		final FormField brECTSSubvFF = new TextFormField("F.brECTSSubv",
				"Nema invaliditet, bez mirovanja", "", 5, this);
		addFormField(brECTSSubvFF, programskiUgovor.brECTSSubv);
		simpleLayoutAddNewline();

		final FormField brECTSSubvInvFF = new TextFormField("F.brECTSSubvInv",
				"Ima invaliditet, bez mirovanja", "", 5, this);
		addFormField(brECTSSubvInvFF, programskiUgovor.brECTSSubvInv);
		simpleLayoutAddNewline();

		final FormField brECTSSubvMirFF = new TextFormField("F.brECTSSubvMir",
				"Nema invaliditet, s mirovanjem", "", 5, this);
		addFormField(brECTSSubvMirFF, programskiUgovor.brECTSSubvMir);
		simpleLayoutAddNewline();

		final FormField brECTSSubvInvMirFF = new TextFormField("F.brECTSSubvInvMir",
				"Ima invaliditet, s mirovanjem", "", 5, this);
		addFormField(brECTSSubvInvMirFF, programskiUgovor.brECTSSubvInvMir);
		simpleLayoutAddNewline();

		// Heading for the four ECTS-for-participation fields that follow.
		addFormLabel(new FormLabel("Potrebno ECTS za participaciju:"), 13, 2, 20, 1);
		simpleLayoutAddNewline();

		final FormField brECTSPartInvMirFF = new TextFormField("F.brECTSPartInvMir",
				"Ima invaliditet, s mirovanjem", "", 5, this);
		addFormField(brECTSPartInvMirFF, programskiUgovor.brECTSPartInvMir);
		simpleLayoutAddNewline();

		final FormField brECTSPartMirFF = new TextFormField("F.brECTSPartMir",
				"Nema invaliditet, s mirovanjem", "", 5, this);
		addFormField(brECTSPartMirFF, programskiUgovor.brECTSPartMir);
		simpleLayoutAddNewline();

		final FormField brECTSPartInvFF = new TextFormField("F.brECTSPartInv",
				"Ima invaliditet, bez mirovanja", "", 5, this);
		addFormField(brECTSPartInvFF, programskiUgovor.brECTSPartInv);
		simpleLayoutAddNewline();

		final FormField brECTSPartFF = new TextFormField("F.brECTSPart",
				"Nema invaliditet, bez mirovanja", "", 5, this);
		addFormField(brECTSPartFF, programskiUgovor.brECTSPart);
		simpleLayoutAddNewline();

		// Heading for the coefficient fields that close the form.
		addFormLabel(new FormLabel("Koeficijenti max. iznosa participacije:"), 18, 2, 20, 1);
		simpleLayoutAddNewline();

		final FormField koefPartInvMirFF = new TextFormField("F.koefPartInvMir",
				"Ima invaliditet, s mirovanjem", "", 5, this);
		addFormField(koefPartInvMirFF, programskiUgovor.koefPartInvMir);
		simpleLayoutAddNewline();

		final FormField koefPartInvFF = new TextFormField("F.koefPartInv",
				"Ima invaliditet, bez mirovanja", "", 5, this);
		addFormField(koefPartInvFF, programskiUgovor.koefPartInv);
		simpleLayoutAddNewline();

		final FormField koefPartMirFF = new TextFormField("F.koefPartMir",
				"Nema invaliditet, s mirovanjem", "", 5, this);
		addFormField(koefPartMirFF, programskiUgovor.koefPartMir);
	}

	// Fills the second year of the focused academic year pair as the first year plus one
	protected final void srediGodine() {
		// Only the currently focused field decides which pair is updated; if focus is on any other
		// field, neither pair is touched and the form is not refreshed.
		if (isFocusedField("F.akGodinaOd")) {
			// Example: entering 2023 in the first "from" year sets the second "from" year to 2024;
			// clearing the first year sets the second to null instead of computing from a missing
			// value.
			if (!getFormField("F.akGodinaOd").getWrapperField().isNull()) {
				getFormField("F.akGodinaOd2").getWrapperField().setValue(getFormField("F.akGodinaOd").getWrapperField().getIntValue() + 1);
			} else {
				getFormField("F.akGodinaOd2").getWrapperField().setNull();
			}
			// The new value was written only into the wrapper, so the wrapper is copied back to
			// the form to make it visible.
			wrapperToForm();
		} else if (isFocusedField("F.akGodinaDo")) {
			if (!getFormField("F.akGodinaDo").getWrapperField().isNull()) {
				getFormField("F.akGodinaDo2").getWrapperField().setValue(getFormField("F.akGodinaDo").getWrapperField().getIntValue() + 1);
			} else {
				getFormField("F.akGodinaDo2").getWrapperField().setNull();
			}
			wrapperToForm();
		}
	}
	
	/**
	 * Runs srediGodine after a field is inserted, so the paired year is filled in while a new
	 * record is entered.
	 */
	@Override
	protected final void afterFieldInsert() {
		srediGodine();
	}

	/**
	 * Runs the same pairing after a field update, so editing an existing record's first year also
	 * moves its second year.
	 */
	@Override
	protected final void afterFieldUpdate() {
		srediGodine();
	}

}
