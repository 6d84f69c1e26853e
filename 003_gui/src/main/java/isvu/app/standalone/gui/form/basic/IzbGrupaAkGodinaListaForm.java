/*
 * Grid form listing elective groups per academic year, with columns taken from the year-level
 * wrapper, its elective group and that group's organisational unit. The constructor runs
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. That order is required because the
 * field step dereferences izbGrupaAkGodina, which is null until the wrapper step assigns it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IzbGrupaAkGodinaWrapper;

/**
 * Obrazac za izbornu grupu u određenoj akademskoj godini.
 */

public class IzbGrupaAkGodinaListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and handed to the base form as its wrapper; every binding in
	 * setDefaultFormFields goes through it or its nested izbGrupa and orgJed wrappers.
	 */
	protected IzbGrupaAkGodinaWrapper izbGrupaAkGodina;
	
	/**
	 * Argumenti - roditeljski okvir
	 */
	public IzbGrupaAkGodinaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}


	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/izbGrupaAkGodina/izbGrupa/orgJed/*");
		// The assignment inside the call makes the field and the form's wrapper one object.
		setWrapper(izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper(rwec));
		izbGrupaAkGodina.setDefaultOrderBy();
		// Lists the wrapper with the two nested wrappers the columns below read from: izbGrupa for
		// sifVU, nazIzbGrupa and the rule fields, and orgJed for nazOrgJed.
		setFetchFields(new Object[]{izbGrupaAkGodina, izbGrupaAkGodina.izbGrupa, izbGrupaAkGodina.izbGrupa.orgJed});
	}
	
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// Added with false as a third argument, as are vrPravila and akGodinaOd; the other columns
		// use the two-argument call.
		addFormField(sifVUFF, izbGrupaAkGodina.izbGrupa.sifVU, false);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
		addFormField(nazVUFF, izbGrupaAkGodina.izbGrupa.orgJed.nazOrgJed);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
		addFormField(akGodinaFF, izbGrupaAkGodina.akGodina);
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra grupe", "", 4, this);
		addFormField(sifIzbGrupaFF, izbGrupaAkGodina.sifIzbGrupa);
		FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv iz reda predavanja", "", 30, this);
		addFormField(nazIzbGrupaFF, izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		FormField opisIzbGrupaFF = new TextFormField("F.opisIzbGrupa", "Opis izborne grupe", "", 30, this);
		addFormField(opisIzbGrupaFF, izbGrupaAkGodina.izbGrupa.opisIzbGrupa);		
		// Codes and labels pair by index, so a stored "J" shows as "JEDNOM OD SEMESTARA"; the
		// factory call below makes "S" the default.
		String[] values1 = {"S", "J", "O"};
		String[] displayValues1 = {"SVAKOM OD SEMESTARA", "JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA"};		
		FormField vrPravilaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrPravila", "Pravilo mora biti zadovoljeno u", "", 5, values1, displayValues1, "S", false, this);
		addFormField(vrPravilaFF, izbGrupaAkGodina.izbGrupa.vrPravila, false);
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "U upotrebi od ak. god.", "", 4, this);
		addFormField(akGodinaOdFF, izbGrupaAkGodina.izbGrupa.akGodinaOd, false);
	}

}
