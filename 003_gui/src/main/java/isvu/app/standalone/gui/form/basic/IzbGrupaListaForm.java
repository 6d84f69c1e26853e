/*
 * Grid form listing elective groups, one row per group, with the organisational unit name joined
 * in through the orgJed nested wrapper. The constructor must call setDefaultWrapper before
 * setDefaultFormFields, since the bindings dereference izbGrupa; addToForm then adds the collected
 * fields. Its columns and combo codes match the single-record IzbGrupaForm, without the row
 * breaks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IzbGrupaWrapper;

/**
 * Obrazac za listu izbornih grupa.
 */

public class IzbGrupaListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper and null before it, so no binding may run earlier.
	 */
	protected IzbGrupaWrapper izbGrupa;
	
	/**
	 * Argumenti - roditeljski okvir
	 */
	public IzbGrupaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}


	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/izbGrupa/orgJed/*");
		// The assignment inside the call makes the field and the form's wrapper one object.
		setWrapper(izbGrupa = new IzbGrupaWrapper(rwec));
		izbGrupa.setDefaultOrderBy();
		// The fetch fields are the wrapper and its orgJed nested wrapper, the only nested source
		// used by the columns below.
		setFetchFields(new Object[]{izbGrupa, izbGrupa.orgJed});
	}
	
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// sifVU, vrPravila, akGodinaOd and mozeZadNaDrugomESS are added with false as a third
		// argument; the rest use the two-argument call.
		addFormField(sifVUFF, izbGrupa.sifVU, false);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
		addFormField(nazVUFF, izbGrupa.orgJed.nazOrgJed);
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra grupe", "", 4, this);
		addFormField(sifIzbGrupaFF, izbGrupa.sifIzbGrupa);
		FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv izborne grupe", "", 30, this);
		addFormField(nazIzbGrupaFF, izbGrupa.nazIzbGrupa);
		FormField opisIzbGrupaFF = new TextFormField("F.opisIzbGrupa", "Opis izborne grupe", "", 30, this);
		addFormField(opisIzbGrupaFF, izbGrupa.opisIzbGrupa);
		// Codes and labels pair by index: "S", "J" and "O" map to the three labels in order, and
		// "S" is the combo default.
		String[] values1 = {"S", "J", "O"};
		String[] displayValues1 = {"SVAKOM OD SEMESTARA", "JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA"};		
		FormField vrPravilaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrPravila", "Pravilo mora biti zadovoljeno u", "", 5, values1, displayValues1, "S", false, this);
		addFormField(vrPravilaFF, izbGrupa.vrPravila, false);
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, izbGrupa.akGodinaOd, false);
		String[] values2 = {"D", "N"};
		String[] displayValues2 = {"Može", "Ne može"};		
		FormField mozeZadNaDrugomESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeZadNaDrugomESS", "Pravilo", "biti zadovoljeno upisom predmeta na drugom (paralelnom) elementu strukture studija", 2, values2, displayValues2, "N", false, this);
		addFormField(mozeZadNaDrugomESSFF, izbGrupa.mozeZadNaDrugomESS, false);
		String[] valuesNudi = {"1", "2"};
		String[] displayValuesNudi = {"dosegnut maksimum", "premašen minimum"};		
		// Default "2" shows as "premašen minimum"; unlike the two combos above it, this column is
		// added without the false argument.
		FormField nudiNaStudomatuDoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nudiNaStudomatuDo", "Na Studomatu, izbornu grupu nudi sve dok nije ", "", 10, valuesNudi, displayValuesNudi, "2", false, this);
		addFormField(nudiNaStudomatuDoFF, izbGrupa.nudiNaStudomatuDo);
	}

}
