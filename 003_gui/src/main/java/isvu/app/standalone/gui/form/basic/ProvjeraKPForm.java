package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProvjeraKPWrapper;

@SuppressWarnings("serial")
public class ProvjeraKPForm extends FreeForm {

	/**
	 * Atribut koji predstavlja relaciju ProvjeraKP
	 */
	protected ProvjeraKPWrapper provjeraKP;

	/**
	 * Fixed order: the wrapper must exist before fields bind to its columns, and layout comes
	 * last.
	 */
	public ProvjeraKPForm(FormFrame fr) {
		super(fr);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

	}

	/**
	 * Stvara i konfigurira objekt omota potreban u radu obrasca
	 */
	public void setDefaultWrapper() {

		// The assignment inside the call keeps the field and the form wrapper on the same object.
		setWrapper(provjeraKP = new ProvjeraKPWrapper());

		// Zadani poredak
		provjeraKP.setDefaultOrderBy();

	}

	/**
	 * Stvara i konfigurira objekte obrasca potrebne u radu obrasca
	 */
	public void setDefaultFormFields() {

		// Sifra predmeta
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,
				this);
		// Each field sits on its own line; the newline after each addFormField keeps the form to
		// one column.
		addFormField(sifPredFF, provjeraKP.sifPred);

		simpleLayoutAddNewline();

		// Redni broj izvedbe predmeta
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedbe",
				"", 2, this);
		addFormField(rbrIzvedbaFF, provjeraKP.rbrIzvedba);

		simpleLayoutAddNewline();

		// Redni broj elementa ustroja nastave (semestar)
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, provjeraKP.rbrElUstNast);

		simpleLayoutAddNewline();

		// Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, provjeraKP.akGodina);

		simpleLayoutAddNewline();

		// Vrsta provjere
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera",
				"Vrsta provjera", "", 2, this);
		addFormField(sifVrProvjeraFF, provjeraKP.sifVrProvjera);

		simpleLayoutAddNewline();

		// Vrsta provjere - Opis vrste provjere
		FormField vrProvjeraOpisVrProvjeraFF = new TextFormField(
				"F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30,
				this);
		// This description comes from the joined check type relation, not from ProvjeraKP itself;
		// it sits below the type code it describes.
		addFormField(vrProvjeraOpisVrProvjeraFF,
				provjeraKP.vrProvjera.opisVrProvjera);

		simpleLayoutAddNewline();

		// Redni broj vrste provjere
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera",
				"Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, provjeraKP.rbrVrProvjera);

		simpleLayoutAddNewline();

		// Redni broj održavanja provjere
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera",
				"Rbr. odr\u017eavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, provjeraKP.rbrOdrzProvjera);

		simpleLayoutAddNewline();

		// Datum provjere
		FormField datumProvjeraFF = new TextFormField("F.datumProvjera",
				"Datum provjere", "", 7, this);
		// The width of 7 fixes only the visible field size, not the stored format of the date.
		addFormField(datumProvjeraFF, provjeraKP.datumProvjera);

		simpleLayoutAddNewline();

		// Opis provjere
		FormField opisProvjeraFF = new TextFormField("F.opisProvjera",
				"Opis provjere", "", 45, this);
		addFormField(opisProvjeraFF, provjeraKP.opisProvjera);

		simpleLayoutAddNewline();

		// Maksimalni broj bodova
		FormField maxBrojBodFF = new TextFormField("F.maxBrojBod",
				"Max. broj bodova", "", 7, this);
		addFormField(maxBrojBodFF, provjeraKP.maxBrojBod);

		simpleLayoutAddNewline();

		// Nastavnik za raspored provjera
		FormField nastavnikZaRaspFF = new TextFormField("F.nastavnikZaRasp",
				"Nastavnik za raspored", "", 2, this);
		addFormField(nastavnikZaRaspFF, provjeraKP.nastavnikZaRasp);

		simpleLayoutAddNewline();

		// Jesu li objavljeni rezultati provjere
		FormField objavaRezProvjeraFF = new TextFormField("F.objavaRezProvjera",
				"Rezultati provjere objavljeni", "", 2, this);
		// The flag fields use width 2, as do the small counters.
		addFormField(objavaRezProvjeraFF, provjeraKP.objavaRezProvjera);

		simpleLayoutAddNewline();

		// Je li potrebna eksplicitna prijava studenta za polaganje provjere
		FormField explPrijavaFF = new TextFormField("F.explPrijava",
				"Potrebna eksplicitna prijava studenta", "", 2, this);
		addFormField(explPrijavaFF, provjeraKP.explPrijava);

		simpleLayoutAddNewline();

		// Vrijeme prijave provjere do
		FormField vrijemePrijavaProvjeraDoFF = new TextFormField(
				"F.vrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "",
				12, this);
		addFormField(vrijemePrijavaProvjeraDoFF,
				provjeraKP.vrijemePrijavaProvjeraDo);

		simpleLayoutAddNewline();

		// Vrijeme odjave provjere do
		FormField vrijemeOdjavaProvjeraDoFF = new TextFormField(
				"F.vrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "",
				12, this);
		addFormField(vrijemeOdjavaProvjeraDoFF,
				provjeraKP.vrijemeOdjavaProvjeraDo);

		simpleLayoutAddNewline();

	}

}
