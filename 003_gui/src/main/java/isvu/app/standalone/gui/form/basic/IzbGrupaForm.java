/*
 * Single-record form for an elective group. Its fields run in rows: code and unit name, then group
 * code and name, description, rule scope, starting year, the parallel-element rule and the
 * Studomat offering limit. The constructor runs setDefaultWrapper before setDefaultFormFields
 * because each binding reads the izbGrupa field, and addToForm comes last, after all fields are
 * added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IzbGrupaWrapper;

/**
 * Obrazac za izbornu grupu predmeta.
 */

public class IzbGrupaForm extends FreeForm  {

	/**
	 * Wrapper
	 */
	protected IzbGrupaWrapper izbGrupa;
	
	/**
	 * Argumenti - roditeljski okvir
	 */
	public IzbGrupaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}


	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the orgJed branch is named in the pattern, and it is the one nested wrapper read
		// below, for nazOrgJed.
		rwec.setDetachPattern("/izbGrupa/orgJed/*");
		// The assignment inside the call makes the field and the form's wrapper the same object.
		setWrapper(izbGrupa = new IzbGrupaWrapper(rwec));
		izbGrupa.setDefaultOrderBy();
	}
	
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izbGrupa.sifVU);
		// Has an empty label and no newline before it, so the unit name sits beside the sifVU code
		// on the first row.
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(orgJedSifNadOrgJedFF, izbGrupa.orgJed.nazOrgJed);
		// Each simpleLayoutAddNewline closes a row; the fields added between two calls share one
		// line.
		simpleLayoutAddNewline();
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupa", "", 4, this);
		addFormField(sifIzbGrupaFF, izbGrupa.sifIzbGrupa);
		FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv iz reda predavanja", "", 35, this);
		addFormField(nazIzbGrupaFF, izbGrupa.nazIzbGrupa);
		simpleLayoutAddNewline();
		FormField opisIzbGrupaFF = new TextFormField("F.OpisIzbGrupa", "Opis izborne grupe", "", 60, this);
		addFormField(opisIzbGrupaFF, izbGrupa.opisIzbGrupa);
		simpleLayoutAddNewline();
		String[] values1 = {"S", "J", "O"};
		String[] displayValues1 = {"SVAKOM OD SEMESTARA", "JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA"};		
		// Unlike the list forms, the third string argument is filled here, with text that
		// continues the label's sentence.
		FormField vrPravilaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrPravila", "Pravilo mora biti zadovoljeno u", "u kojima se grupa pojavljuje u nastavnom programu", 5, values1, displayValues1, "S", false, this);
		addFormField(vrPravilaFF, izbGrupa.vrPravila);
		simpleLayoutAddNewline();
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "U uporabi od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, izbGrupa.akGodinaOd);
		simpleLayoutAddNewline();
		String[] values2 = {"D", "N"};
		String[] displayValues2 = {"Može", "Ne može"};		
		// Stores "D" or "N"; "N" is the default and shows as "Ne može".
		FormField mozeZadNaDrugomESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeZadNaDrugomESS", "Pravilo", "biti zadovoljeno upisom predmeta na drugom (paralelnom) elementu strukture studija", 2, values2, displayValues2, "N", false, this);
		addFormField(mozeZadNaDrugomESSFF, izbGrupa.mozeZadNaDrugomESS);
		simpleLayoutAddNewline();
		String[] valuesNudi = {"1", "2"};
		String[] displayValuesNudi = {"dosegnut maksimum", "premašen minimum"};		
		// Stores "1" or "2" with default "2", shown as "premašen minimum"; the width is 10,
		// against 2 for the D/N field.
		FormField nudiNaStudomatuDoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nudiNaStudomatuDo", "Na Studomatu, izbornu grupu nudi sve dok nije ", "", 10, valuesNudi, displayValuesNudi, "2", false, this);
		addFormField(nudiNaStudomatuDoFF, izbGrupa.nudiNaStudomatuDo);
	}

}
