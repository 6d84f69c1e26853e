package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ProgramskiUgovorVUWrapper;

/**
 * Klasa koja predstavlja listu programskih ugovora visokog učilišta.
 */
@SuppressWarnings("serial")
public class ProgramskiUgovorVUListaForm extends GridForm {

	/**
	 * ProgramskiUgovorVUWrapper omota koji predstavlja relaciju programskih
	 * ugovora visokog učilišta.
	 */
	protected ProgramskiUgovorVUWrapper programskiUgovorVU;

	/**
	 * Konstruktor.
	 * 
	 * @param fr
	 *            Okvir obrasca.
	 */
	public ProgramskiUgovorVUListaForm(FormFrame fr) {
		// Same fixed order as the detail form: wrapper, then fields, then layout.
		super(fr);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

	}

	/**
	 * Stvara i konfigurira objekt omota potreban u radu obrasca
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the contract and the institution are attached; the generic unit is left out because
		// the list shows no generic name.
		rwec
				.setAttachPattern("/programskiUgovorVU/programskiUgovor|/programskiUgovorVU/orgJed");

		programskiUgovorVU = new ProgramskiUgovorVUWrapper(rwec);
		setWrapper(programskiUgovorVU);

		// Zadani poredak
		programskiUgovorVU.setDefaultOrderBy();

		// Relacije koje se dohvaćaju
		setFetchFields(new Object[] {//
				programskiUgovorVU, //
						programskiUgovorVU.orgJed, //
						programskiUgovorVU.programskiUgovor//
				});

	}

	/**
	 * Stvara i konfigurira objekte obrasca potrebne u radu obrasca.
	 */
	public void setDefaultFormFields() {
		// dodavanje polja za šifru visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifOrgJed",
				"Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, programskiUgovorVU.sifVU);
		// The institution code stays read-only in update, as in the detail form.
		sifVUFF.setUpdateEnabled(false);

		sifVUFF.setUserDefinedReportLongName("Visoko u\u010dili\u0161te");

		// Naziv organizacijske jedinice
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"Naziv", "", 21, this);
		addFormField(orgJedNazOrgJedFF,
				programskiUgovorVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		// dodavanje polja za šifru programskog ugovora
		FormField sifProgramskiUgovorFF = new TextFormField(
				"F.sifProgramskiUgovor", "Programski ugovor", "", 3, this);
		addFormField(sifProgramskiUgovorFF,
				programskiUgovorVU.sifProgramskiUgovor);
		sifProgramskiUgovorFF.setUserDefinedReportLongName("\u0160ifra");

		// Naziv programskog ugovora
		FormField nazProgramskiUgovorFF = new TextFormField(
				"F.nazProgramskiUgovor", "Naziv", "", 20, this);
		addFormField(nazProgramskiUgovorFF,
				programskiUgovorVU.programskiUgovor.nazProgramskiUgovor);
		nazProgramskiUgovorFF.setUserDefinedReportLongName("Naziv");

		// Primjenjuje se od akademske godine
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"Primjenjuje se od ak. godine", "", 4, this);
		// The list shows only the first year of each pair, without the derived second year.
		addFormField(akGodinaOdFF, programskiUgovorVU.akGodinaOd);

		// Primjenjuje se do akademske godine
		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo",
				"do ak. godine", "", 4, this);
		addFormField(akGodinaDoFF, programskiUgovorVU.akGodinaDo);

		// Broj rata
		FormField maxBrojRataFF = new TextFormField("F.maxBrojRata",
				"Maksimalni broj rata", "", 2, this);
		addFormField(maxBrojRataFF, programskiUgovorVU.maxBrojRata);

	}

}
