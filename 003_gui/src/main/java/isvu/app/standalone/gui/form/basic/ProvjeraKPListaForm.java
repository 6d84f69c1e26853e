package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProvjeraKPWrapper;

@SuppressWarnings("serial")
public class ProvjeraKPListaForm extends GridForm {

	/**
	 * Atribut koji predstavlja relaciju ProvjeraKP
	 */
	protected ProvjeraKPWrapper provjeraKP;

	/**
	 * Same construction order as the detail form: wrapper, fields, then layout.
	 */
	public ProvjeraKPListaForm(FormFrame fr) {
		super(fr);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

	}

	/**
	 * Stvara i konfigurira objekt omota potreban u radu obrasca
	 */
	public void setDefaultWrapper() {

		// The field is assigned inline so setDefaultOrderBy below acts on the wrapper the form
		// uses.
		setWrapper(provjeraKP = new ProvjeraKPWrapper());

		// Zadani poredak
		provjeraKP.setDefaultOrderBy();

		// Relacije koje se dohvaćaju
		setFetchFields(new Object[] {//
				provjeraKP, //
						provjeraKP.vrProvjera//
				});
	}

	/**
	 * Stvara i konfigurira objekte obrasca potrebne u radu obrasca
	 */
	public void setDefaultFormFields() {

		// Sifra predmeta
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,
				this);
		// No newlines between fields: in a grid each field becomes a column in registration order.
		addFormField(sifPredFF, provjeraKP.sifPred);

		// Redni broj izvedbe predmeta
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedbe",
				"", 2, this);
		addFormField(rbrIzvedbaFF, provjeraKP.rbrIzvedba);

		// Redni broj elementa ustroja nastave (semestar)
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, provjeraKP.rbrElUstNast);

		// Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, provjeraKP.akGodina);

		// Vrsta provjere
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera",
				"Vrsta provjera", "", 2, this);
		addFormField(sifVrProvjeraFF, provjeraKP.sifVrProvjera);

		// Vrsta provjere - Opis vrste provjere
		FormField vrProvjeraOpisVrProvjeraFF = new TextFormField(
				"F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30,
				this);
		// A joined column; it depends on vrProvjera being listed in the fetch fields above.
		addFormField(vrProvjeraOpisVrProvjeraFF,
				provjeraKP.vrProvjera.opisVrProvjera);

		// Redni broj vrste provjere
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera",
				"Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, provjeraKP.rbrVrProvjera);

		// Redni broj održavanja provjere
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera",
				"Rbr. odr\u017eavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, provjeraKP.rbrOdrzProvjera);

		// Datum provjere
		FormField datumProvjeraFF = new TextFormField("F.datumProvjera",
				"Datum provjere", "", 7, this);
		addFormField(datumProvjeraFF, provjeraKP.datumProvjera);

		// Opis provjere
		FormField opisProvjeraFF = new TextFormField("F.opisProvjera",
				"Opis provjere", "", 45, this);
		addFormField(opisProvjeraFF, provjeraKP.opisProvjera);

		// Maksimalni broj bodova
		FormField maxBrojBodFF = new TextFormField("F.maxBrojBod",
				"Max. broj bodova", "", 7, this);
		addFormField(maxBrojBodFF, provjeraKP.maxBrojBod);

		// Nastavnik za raspored provjera
		FormField nastavnikZaRaspFF = new TextFormField("F.nastavnikZaRasp",
				"Nastavnik za raspored", "", 2, this);
		addFormField(nastavnikZaRaspFF, provjeraKP.nastavnikZaRasp);

		// Jesu li objavljeni rezultati provjere
		FormField objavaRezProvjeraFF = new TextFormField("F.objavaRezProvjera",
				"Rezultati provjere objavljeni", "", 2, this);
		addFormField(objavaRezProvjeraFF, provjeraKP.objavaRezProvjera);

		// Je li potrebna eksplicitna prijava studenta za polaganje provjere
		FormField explPrijavaFF = new TextFormField("F.explPrijava",
				"Potrebna eksplicitna prijava studenta", "", 2, this);
		addFormField(explPrijavaFF, provjeraKP.explPrijava);

		// Vrijeme prijave provjere do
		FormField vrijemePrijavaProvjeraDoFF = new TextFormField(
				"F.vrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "",
				12, this);
		addFormField(vrijemePrijavaProvjeraDoFF,
				provjeraKP.vrijemePrijavaProvjeraDo);

		// Vrijeme odjave provjere do
		FormField vrijemeOdjavaProvjeraDoFF = new TextFormField(
				"F.vrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "",
				12, this);
		addFormField(vrijemeOdjavaProvjeraDoFF,
				provjeraKP.vrijemeOdjavaProvjeraDo);

	}

}
