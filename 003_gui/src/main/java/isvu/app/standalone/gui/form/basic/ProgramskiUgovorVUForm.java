/*
 * Builds a free-layout form for one programme-contract row of an institution, bound to a wrapper
 * that also joins the contract, the organisational unit and that unit's generic unit. The
 * constructor sets up the wrapper, then the fields bound to its columns, then adds them to the
 * form. Before a query or an insert, the institution code and names are filled from
 * Globals.temUstanova. After a field is inserted or updated, the second year of each academic-year
 * pair is derived from the first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ProgramskiUgovorVUWrapper;

/**
 * Klasa koja predstavlja detaljan unos programskog ugovora visokog
 * učilišta.
 */
@SuppressWarnings("serial")
public class ProgramskiUgovorVUForm extends FreeForm {

	/**
	 * Atribut omota koji predstavlja relaciju programskih ugovora visokog
	 * učilišta.
	 */
	protected ProgramskiUgovorVUWrapper programskiUgovorVU;

	/**
	 * Konstruktor.
	 * 
	 * @param fr
	 *            Okvir obrasca.
	 */
	public ProgramskiUgovorVUForm(FormFrame fr) {
		super(fr);

		// Must run before setDefaultFormFields. Every field binds to a column of
		// programskiUgovorVU, which stays null until this call creates it.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Stvara i konfigurira objekt omota potreban u radu obrasca
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern lists three paths separated by "|". Those relations are attached, so the
		// name fields below can read programskiUgovor.nazProgramskiUgovor, orgJed.nazOrgJed and
		// orgJed.genOrgJed.nazOrgJed.
		rwec
				.setAttachPattern("/programskiUgovorVU/programskiUgovor|/programskiUgovorVU/orgJed|/programskiUgovorVU/orgJed/genOrgJed");

		programskiUgovorVU = new ProgramskiUgovorVUWrapper(rwec);
		setWrapper(programskiUgovorVU);

		// Zadani poredak
		programskiUgovorVU.setDefaultOrderBy();
	}

	/**
	 * Stvara i konfigurira objekte obrasca potrebne u radu obrasca
	 */
	public void setDefaultFormFields() {

		// dodavanje polja za šifru visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifOrgJed",
				"Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, programskiUgovorVU.sifVU);
		// The institution code can be set but not changed on update.
		sifVUFF.setUpdateEnabled(false);

		sifVUFF.setUserDefinedReportLongName("Visoko u\u010dili\u0161te");

		// Naziv organizacijske jedinice
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"", "", 18, this);
		addFormField(orgJedNazOrgJedFF,
				programskiUgovorVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		// Naziv generičke organizacijske jedinice
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 10, this);
		addFormField(orgJedNazGenOrgJedFF,
				programskiUgovorVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv");

		simpleLayoutAddNewline();

		// dodavanje polja za šifru programskog ugovora
		FormField sifProgramskiUgovorFF = new TextFormField(
				"F.sifProgramskiUgovor", "Programski ugovor", "", 3, this);
		addFormField(sifProgramskiUgovorFF,
				programskiUgovorVU.sifProgramskiUgovor);
		sifProgramskiUgovorFF.setUserDefinedReportLongName("\u0160ifra");

		// Naziv programskog ugovora
		FormField nazProgramskiUgovorFF = new TextFormField(
				"F.nazProgramskiUgovor", "", "", 20, this);
		addFormField(nazProgramskiUgovorFF,
				programskiUgovorVU.programskiUgovor.nazProgramskiUgovor);
		nazProgramskiUgovorFF.setUserDefinedReportLongName("Naziv");

		simpleLayoutAddNewline();

		// Primjenjuje se od akademske godine
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"Primjenjuje se od ak. godine", "/", 4, this);
		addFormField(akGodinaOdFF, programskiUgovorVU.akGodinaOd);

		simpleLayoutAddSpaces(-1);

		FormField akGodinaOd2FF = new TextFormField("F.akGodinaOd2", "", "", 4,
				this);
		addFormField(akGodinaOd2FF, programskiUgovorVU.akGodinaOd2);
		akGodinaOd2FF.setUserDefinedReportLongName("/");

		simpleLayoutAddSpaces(-1);

		// Primjenjuje se do akademske godine
		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo",
				"do ak. godine", "/", 4, this);
		addFormField(akGodinaDoFF, programskiUgovorVU.akGodinaDo);

		simpleLayoutAddSpaces(-1);

		FormField akGodinaDo2FF = new TextFormField("F.akGodinaDo2", "", "", 4,
				this);
		addFormField(akGodinaDo2FF, programskiUgovorVU.akGodinaDo2);
		akGodinaDo2FF.setUserDefinedReportLongName("/");

		simpleLayoutAddNewline();

		// Broj rata
		FormField maxBrojRataFF = new TextFormField("F.maxBrojRata",
				"Maksimalni broj rata", "", 2, this);
		addFormField(maxBrojRataFF, programskiUgovorVU.maxBrojRata);

	}

	@Override
	public void beforeQuery() {

		// Inicijalizacija trenutnom ustanovom
		this.setValue(getFormField("F.sifOrgJed"),
				Globals.temUstanova.sifOrgJed);
		this.setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);
		this.setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);

		moveFocus(getFormField("F.sifSmjer"));
	}

	@Override
	public void beforeInsert() {

		// The check on the orgJed area is switched off while beforeQuery fills the institution
		// fields, and switched back on afterwards. The enable must follow the prefill, or the
		// check stays off for the rest of the insert.
		disableCheckAreaNode("/programskiUgovorVU/orgJed");

		beforeQuery();

		enableCheckAreaNode("/programskiUgovorVU/orgJed");

	}

	/**
	 * Nakon unosa početne godine akademske godine postavlja drugu godinu
	 * (početna + 1), odnosno je briše ako je početna prazna.
	 */
	protected final void srediGodine() {

		// Only the field that currently has focus is examined. If focus is on any other field,
		// nothing changes.
		if (isFocusedField("F.akGodinaOd")) {
			if (!getFormField("F.akGodinaOd").getWrapperField().isNull()) {
				// Works on wrapper fields, not form controls. For example, entering 2023 in
				// F.akGodinaOd sets F.akGodinaOd2 to 2024.
				getFormField("F.akGodinaOd2").getWrapperField().setValue(
						getFormField("F.akGodinaOd").getWrapperField()
								.getIntValue() + 1);
			} else {
				// An empty starting year clears the paired year, so the pair never keeps a stale
				// value.
				getFormField("F.akGodinaOd2").getWrapperField().setNull();
			}
			// The value was written to the wrapper, so wrapperToForm is needed for the form to
			// show the recomputed second year.
			wrapperToForm();
		} else if (isFocusedField("F.akGodinaDo")) {
			if (!getFormField("F.akGodinaDo").getWrapperField().isNull()) {
				getFormField("F.akGodinaDo2").getWrapperField().setValue(
						getFormField("F.akGodinaDo").getWrapperField()
								.getIntValue() + 1);
			} else {
				// Same rule for the end year: an empty F.akGodinaDo clears F.akGodinaDo2.
				getFormField("F.akGodinaDo2").getWrapperField().setNull();
			}
			wrapperToForm();
		}

	}

	@Override
	protected final void afterFieldInsert() {
		// Recomputes the paired year each time a field is entered during an insert.
		srediGodine();
	}

	@Override
	protected final void afterFieldUpdate() {
		// The same recomputation runs during an update, so editing a starting year also refreshes
		// its pair.
		srediGodine();
	}

}
