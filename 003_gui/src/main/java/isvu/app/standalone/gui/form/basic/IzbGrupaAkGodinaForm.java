/*
 * Builds a free-layout form for an elective group in a given academic year, over an
 * IzbGrupaAkGodinaWrapper. Only akGodina and sifIzbGrupa are the wrapper's own columns. The other
 * fields are read through its izbGrupa relation, and the unit name through izbGrupa.orgJed. As in
 * the other forms, the wrapper is set before the fields because each binding reads
 * izbGrupaAkGodina.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzbGrupaAkGodinaWrapper;

public class IzbGrupaAkGodinaForm extends FreeForm {

	protected IzbGrupaAkGodinaWrapper izbGrupaAkGodina;

	public IzbGrupaAkGodinaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper());
		izbGrupaAkGodina.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izbGrupaAkGodina.izbGrupa.sifVU);

		// No newline call separates this field from sifVU, so the code and the unit name are added
		// together before the break. This field's label is empty.
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(orgJedSifNadOrgJedFF, izbGrupaAkGodina.izbGrupa.orgJed.nazOrgJed);
		this.simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izbGrupaAkGodina.akGodina);
		this.simpleLayoutAddNewline();

		// sifIzbGrupa comes from the year wrapper itself, while its name below is read through
		// izbGrupa. Again, the two fields have no newline call between them.
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupa", "", 4, this);
		addFormField(sifIzbGrupaFF, izbGrupaAkGodina.sifIzbGrupa);

		FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv iz reda predavanja", "", 35, this);
		addFormField(nazIzbGrupaFF, izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		this.simpleLayoutAddNewline();

		FormField opisIzbGrupaFF = new TextFormField("F.OpisIzbGrupa", "Opis izborne grupe", "", 60, this);
		addFormField(opisIzbGrupaFF, izbGrupaAkGodina.izbGrupa.opisIzbGrupa);
		this.simpleLayoutAddNewline();

		// The three rule kinds pair by index with their display texts; for example, S shows as
		// SVAKOM OD SEMESTARA, and S is the default. This is the only field that passes non-empty
		// text as the third argument.
		String[] values1 = { "S", "J", "O" };
		String[] displayValues1 = { "SVAKOM OD SEMESTARA", "JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA" };
		FormField vrPravilaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrPravila", "Pravilo mora biti zadovoljeno u",
				"u kojima se grupa pojavljuje u nastavnom programu", 17, values1, displayValues1, "S", false, this);
		addFormField(vrPravilaFF, izbGrupaAkGodina.izbGrupa.vrPravila);
		this.simpleLayoutAddNewline();

		// akGodinaOd is read from izbGrupa, not from the year-specific akGodina column bound
		// above.
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "U uporabi od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, izbGrupaAkGodina.izbGrupa.akGodinaOd);
		this.simpleLayoutAddNewline();
	}

}
