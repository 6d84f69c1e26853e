/*
 * Shows a grid listing the document-type parameters kept for each element of a study structure.
 * Each row is joined with its study element, the element's owning institution and that
 * institution's generic parent, the study level and type, the structure type and the document
 * type. The constructor first builds the wrapper and its fetch list, then binds one column per
 * wrapper attribute, then calls addToForm.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.ParamEVrDokumSmjerWrapper;

public class ParamEVrDokumSmjerListaForm extends GridForm {

	/**
	 * The concrete wrapper. The same object is handed to setWrapper, so the attribute paths used
	 * when binding columns refer to the rows the grid actually loads.
	 */
	protected ParamEVrDokumSmjerWrapper paramEVrDokumSmjerWrapper;

	/** Konstruktor. Inicijalizira i otvara formu. */
	public ParamEVrDokumSmjerListaForm(FormFrame frame) {
		super(frame);
		// This must run before setDefaultFormFields, because every addFormField call dereferences
		// paramEVrDokumSmjerWrapper and would throw a NullPointerException while it is still null.
		setDefaultWrapper();
		setDefaultFormFields();
		// This runs last so the form is assembled only after every column has been registered.
		addToForm();
	}
	
	/** Inicijalizira wrapper. */
	public void setDefaultWrapper() {
		// Zabiljezimo referencu na originalni wrapper.
		setWrapper(paramEVrDokumSmjerWrapper = new ParamEVrDokumSmjerWrapper());
		// Postavljamo glavno sortiranje i sl.
		paramEVrDokumSmjerWrapper.setDefaultOrderBy();
		// Formiramo listu polja koja ce biti dohvaena iz DB-a.
		setFetchFields(new Object[] { paramEVrDokumSmjerWrapper,
				paramEVrDokumSmjerWrapper.smjer.nazSmjer,
				paramEVrDokumSmjerWrapper.smjer.orgJed,
				paramEVrDokumSmjerWrapper.smjer.orgJed.genOrgJed,
				paramEVrDokumSmjerWrapper.smjer.nacinIzvedbe,
				paramEVrDokumSmjerWrapper.smjer.sifRazStudij,
				paramEVrDokumSmjerWrapper.smjer.razStudij.nazRazStudij,
				paramEVrDokumSmjerWrapper.smjer.razStudij.vrStudij
						.nazVrStudij, paramEVrDokumSmjerWrapper.smjer.sifTipSmjer,
				paramEVrDokumSmjerWrapper.smjer.tipSmjer.nazTipSmjer,
				paramEVrDokumSmjerWrapper.vrDokum.nazVrDokum });
	}

	/** Inicijalizira polja forme. */
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište nositelj", "", 5, this);
		// The code column binds directly to the parameter row, while the two name columns that
		// follow reach through smjer.orgJed and its generic parent.
		addFormField(sifVUFF, paramEVrDokumSmjerWrapper.sifVU);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
				"Naziv visokog učilišta nositelja", "", 21, this);
		// This column goes through the same smjer.orgJed link that setDefaultWrapper lists among
		// the fetch fields.
		addFormField(nazOrgJedFF, paramEVrDokumSmjerWrapper.smjer.orgJed.nazOrgJed);
		
		FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed",
				"Naziv generičkog VU nositelja", "", 15, this);
		addFormField(genNazOrgJedFF, paramEVrDokumSmjerWrapper.smjer.orgJed.genOrgJed.nazOrgJed);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Šifra el. strukture studija", "", 5, this);
		addFormField(sifSmjerFF, paramEVrDokumSmjerWrapper.sifSmjer);

		FormField nazSmjerFF = new TextFormField("F.nazSmjer",
				"Naziv el. strukture studija", "", 45, this);
		addFormField(nazSmjerFF, paramEVrDokumSmjerWrapper.smjer.nazSmjer);

		// values and displayValues are parallel arrays: index i of one labels index i of the
		// other, so "I" shows as "Izvanredni". Both must keep the same length and order.
		String[] values = { "R", "I", "Z", "C" };
		String[] displayValues = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
		// The initial value is "R", which is the first entry of values.
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe",
						"", 10,
						values,
						displayValues, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, paramEVrDokumSmjerWrapper.smjer.nacinIzvedbe);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij",
				"Razina studija", "", 4, this);
		addFormField(sifRazStudijFF, paramEVrDokumSmjerWrapper.smjer.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij",
				"Naziv razine studija", "", 20, this);
		addFormField(nazRazStudijFF, paramEVrDokumSmjerWrapper.smjer.razStudij.nazRazStudij);
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
				"Vrsta studija", "", 7, this);
		// This path runs two links deep, through razStudij to vrStudij, which matches the nested
		// entry in the fetch list.
		addFormField(nazVrStudijFF, paramEVrDokumSmjerWrapper.smjer.razStudij.vrStudij.nazVrStudij);
		
		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer",			
				"Tip el. strukture studija", "", 3, this);
		addFormField(sifTipSmjerFF, paramEVrDokumSmjerWrapper.smjer.sifTipSmjer);
				
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer",			
				"Naziv tipa el. strukture studija", "", 12, this);
		addFormField(nazTipSmjerFF, paramEVrDokumSmjerWrapper.smjer.tipSmjer.nazTipSmjer);
				
		// The label "Vrsta dokumenta" covers the code, and the name sits in the next column, which
		// has an empty label.
		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum",
				"Vrsta dokumenta", "Naziv vrste dokumenta", 5, this);
		addFormField(sifVrDokumFF, paramEVrDokumSmjerWrapper.sifVrDokum);
		// This replaces the default tooltip with one that says the column holds the code rather
		// than the name.
		sifVrDokumFF.setDefaultToolTip("Šifra vrste dokumenta");

		FormField nazVrDokumFF = new TextFormField("F.nazVrDokum",
				"", "", 33, this);
		addFormField(nazVrDokumFF, paramEVrDokumSmjerWrapper.vrDokum.nazVrDokum);

		// The validity bounds datumOd and datumDo are plain text fields that use the same width.
		FormField datumOdFF = new TextFormField("F.datumOd",
				"Parametri vrijede od", "", 7, this);
		addFormField(datumOdFF, paramEVrDokumSmjerWrapper.datumOd);
		
		FormField datumDoFF = new TextFormField("F.datumDo",
				"Parametri vrijede do", "", 7, this);
		addFormField(datumDoFF, paramEVrDokumSmjerWrapper.datumDo);
	}
	
}
