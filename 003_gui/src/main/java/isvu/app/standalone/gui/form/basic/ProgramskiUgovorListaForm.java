/*
 * Builds the grid (list) view of program contracts, one row per contract, over a
 * ProgramskiUgovorWrapper. The constructor creates the wrapper, registers it as the only fetch
 * source, and then adds one text column for each contract attribute, in a fixed order. It has no
 * layout calls, year pairing or combo boxes, so each attribute appears only as its stored value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramskiUgovorWrapper;

/**
 * Class that represents program contract master form
 */
public class ProgramskiUgovorListaForm extends GridForm {

	/**
	 * Wrapper whose columns back every grid column; set in setDefaultWrapper before the columns
	 * are created.
	 */
	protected ProgramskiUgovorWrapper programskiUgovor;

	/**
	 * Instantiate new program contract master form
	 */
	public ProgramskiUgovorListaForm(final FormFrame frame) {
		super(frame);
		// Order matters here as in the single-record form: setDefaultFormFields dereferences the
		// wrapper, so it must already be assigned.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// Nema aliasiranja
		setWrapper(programskiUgovor = new ProgramskiUgovorWrapper());
		programskiUgovor.setDefaultOrderBy();

		// Only the contract wrapper itself is listed, because every column below comes straight
		// from it and needs no related record.
		setFetchFields(new Object[]{
				programskiUgovor});
	}
	
	public void setDefaultFormFields() {
		final FormField sifProgramskiUgovorFF = new TextFormField("F.sifProgramskiUgovor",
				"Programski ugovor", "", 4, this);
		addFormField(sifProgramskiUgovorFF, programskiUgovor.sifProgramskiUgovor);

		final FormField nazProgramskiUgovorFF = new TextFormField("F.nazProgramskiUgovor",
				"Naziv", "", 20, this);
		addFormField(nazProgramskiUgovorFF, programskiUgovor.nazProgramskiUgovor);

		// Only the first year of each academic year pair is listed; the second years are not bound
		// to any column in this grid.
		final FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"Primjenjuje se od ak.godine", "", 4, this);
		addFormField(akGodinaOdFF, programskiUgovor.akGodinaOd);

		final FormField akGodinaDoFF = new TextFormField("F.akGodinaDo",
				"do ak.godine", "", 4, this);
		addFormField(akGodinaDoFF, programskiUgovor.akGodinaDo);

		final FormField maxKorekcijaFF = new TextFormField("F.maxKorekcija",
				"Najveća dopuštena korekcija (postotak)", "", 5, this);
		addFormField(maxKorekcijaFF, programskiUgovor.maxKorekcija);

		final FormField pretpBrECTSuAkGodFF = new TextFormField("F.pretpBrECTSuAkGod",
				"Pretpostavljeni broj ECTS-a u ak. godini", "", 5, this);
		addFormField(pretpBrECTSuAkGodFF, programskiUgovor.pretpBrECTSuAkGod);

		// Bound as a plain text field with no value-to-label mapping, so the grid shows the stored
		// code rather than the "Da"/"Ne" texts of the combo box.
		final FormField nakonTrajanjaPlacaMaxFF = new TextFormField("F.nakonTrajanjaPlacaMax",
				"Puni iznos nakon maks. trajanja", "", 5, this);
		addFormField(nakonTrajanjaPlacaMaxFF, programskiUgovor.nakonTrajanjaPlacaMax);

		// Each ECTS and coefficient column carries its full group name and case in the label,
		// because the grid has no heading labels to group them.
		final FormField brECTSSubvFF = new TextFormField("F.brECTSSubv",
				"Potrebno ECTS za subvenciju (nema invaliditet; bez mirovanja)", "", 5, this);
		addFormField(brECTSSubvFF, programskiUgovor.brECTSSubv);

		final FormField brECTSSubvInvFF = new TextFormField("F.brECTSSubvInv",
				"Potrebno ECTS za subvenciju (ima invaliditet, bez mirovanja)", "", 5, this);
		addFormField(brECTSSubvInvFF, programskiUgovor.brECTSSubvInv);

		final FormField brECTSSubvMirFF = new TextFormField("F.brECTSSubvMir",
				"Potrebno ECTS za subvenciju (nema invaliditet; s mirovanjem)", "", 5, this);
		addFormField(brECTSSubvMirFF, programskiUgovor.brECTSSubvMir);

		final FormField brECTSSubvInvMirFF = new TextFormField("F.brECTSSubvInvMir",
				"Potrebno ECTS za subvenciju (ima invaliditet; s mirovanjem)", "", 5, this);
		addFormField(brECTSSubvInvMirFF, programskiUgovor.brECTSSubvInvMir);

		final FormField brECTSPartInvMirFF = new TextFormField("F.brECTSPartInvMir",
				"Potrebno ECTS za participaciju (ima invaliditet; s mirovanjem)", "", 5, this);
		addFormField(brECTSPartInvMirFF, programskiUgovor.brECTSPartInvMir);

		final FormField brECTSPartMirFF = new TextFormField("F.brECTSPartMir",
				"Potrebno ECTS za participaciju (nema invaliditet; s mirovanjem)", "", 5, this);
		addFormField(brECTSPartMirFF, programskiUgovor.brECTSPartMir);

		final FormField brECTSPartInvFF = new TextFormField("F.brECTSPartInv",
				"Potrebno ECTS za participaciju (ima invaliditet; bez mirovanja)", "", 5, this);
		addFormField(brECTSPartInvFF, programskiUgovor.brECTSPartInv);

		final FormField brECTSPartFF = new TextFormField("F.brECTSPart",
				"Potrebno ECTS za participaciju (name invaliditet; bez mirovanja)", "", 5, this);
		addFormField(brECTSPartFF, programskiUgovor.brECTSPart);

		final FormField koefPartInvMirFF = new TextFormField("F.koefPartInvMir",
				"Koef. max. iznosa participacije (ima invaliditet; s mirovanjem)", "", 5, this);
		addFormField(koefPartInvMirFF, programskiUgovor.koefPartInvMir);

		final FormField koefPartInvFF = new TextFormField("F.koefPartInv",
				"Koef. max. iznosa participacije (ima invaliditet; bez mirovanja)", "", 5, this);
		addFormField(koefPartInvFF, programskiUgovor.koefPartInv);

		final FormField koefPartMirFF = new TextFormField("F.koefPartMir",
				"Koef. max. iznosa participacije (nema invaliditet; s mirovanjem)", "", 5, this);
		addFormField(koefPartMirFF, programskiUgovor.koefPartMir);
	}

}
