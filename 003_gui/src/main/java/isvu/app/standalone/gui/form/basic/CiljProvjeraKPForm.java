/*
 * Builds a free-layout form for a single CiljProvjeraKPWrapper record. The constructor creates the
 * wrapper, registers nineteen text fields in a fixed sequence, then calls addToForm. Each
 * addFormField call is followed by simpleLayoutAddNewline. Most fields bind to the wrapper's own
 * columns. Others bind to columns reached through its provjeraKP member and its
 * izvPredSemAGCiljKP.ciljKP path. Unlike the grid variant, this form sets no fetch-field list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CiljProvjeraKPWrapper;

public class CiljProvjeraKPForm extends FreeForm {

	protected CiljProvjeraKPWrapper ciljProvjeraKP;

	public CiljProvjeraKPForm(FormFrame frame) {
		super(frame);

		// Must come before setDefaultFormFields. Every binding there dereferences ciljProvjeraKP,
		// which is null until this call creates it.
		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// Assigning inside setWrapper keeps ciljProvjeraKP and the form's wrapper as one object,
		// so the bound columns come from the wrapper the form uses.
		setWrapper(ciljProvjeraKP = new CiljProvjeraKPWrapper());

		ciljProvjeraKP.setDefaultOrderBy();

	}

	public void setDefaultFormFields() {
		
		// The first seven fields, sifPred through rbrOdrzProvjera, bind directly to columns of the
		// wrapper itself.
		FormField sifPredFF =
			new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				4,
				this);
		addFormField(sifPredFF, ciljProvjeraKP.sifPred);
		simpleLayoutAddNewline();
				
		FormField rbrIzvedbaFF =
			new TextFormField(
				"F.rbrIzvedba",
				"Izvedba",
				"",
				2,
				this);
		addFormField(rbrIzvedbaFF, ciljProvjeraKP.rbrIzvedba);
		simpleLayoutAddNewline();
		
		
		FormField rbrElUstNastFF =
			new TextFormField(
				"F.rbrElUstNast",
				"Semestar",
				"",
				1,
				this);
		addFormField(rbrElUstNastFF, ciljProvjeraKP.rbrElUstNast);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF =
			new TextFormField(
				"F.akGodina",
				"Akademska godina",
				"",
				4,
				this);
		addFormField(akGodinaFF, ciljProvjeraKP.akGodina);
		simpleLayoutAddNewline();
		
		FormField sifVrProvjeraFF =
			new TextFormField(
				"F.sifVrProvjera",
				"Vrsta provjere",
				"",
				2,
				this);
		addFormField(sifVrProvjeraFF, ciljProvjeraKP.sifVrProvjera);
		simpleLayoutAddNewline();
		
		FormField rbrVrProvjeraFF =
			new TextFormField(
				"F.rbrVrProvjera",
				"Rbr. vrste provjere",
				"",
				2,
				this);
		addFormField(rbrVrProvjeraFF, ciljProvjeraKP.rbrVrProvjera);
		simpleLayoutAddNewline();
		
		FormField rbrOdrzProvjeraFF =
			new TextFormField(
				"F.rbrOdrzProvjera",
				"Redni broj odr\u017eavanja",
				"",
				2,
				this);
		addFormField(rbrOdrzProvjeraFF, ciljProvjeraKP.rbrOdrzProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPDatumProvjeraFF =
			new TextFormField(
				"F.provjeraKPDatumProvjera",
				"Datum provjere",
				"",
				7,
				this);
		// This field and the next seven bind through ciljProvjeraKP.provjeraKP. That member must
		// be non-null once the wrapper is constructed, because this form never creates it.
		addFormField(provjeraKPDatumProvjeraFF, ciljProvjeraKP.provjeraKP.datumProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPOpisProvjeraFF =
			new TextFormField(
				"F.provjeraKPOpisProvjera",
				"Opis provjere",
				"",
				45,
				this);
		addFormField(provjeraKPOpisProvjeraFF, ciljProvjeraKP.provjeraKP.opisProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPMaxBrojBodFF =
			new TextFormField(
				"F.provjeraKPMaxBrojBod",
				"Max. broj bodova",
				"",
				7,
				this);
		addFormField(provjeraKPMaxBrojBodFF, ciljProvjeraKP.provjeraKP.maxBrojBod);
		simpleLayoutAddNewline();
		
		FormField provjeraKPNastavnikZaRaspFF =
			new TextFormField(
				"F.provjeraKPNastavnikZaRasp",
				"Nastavnik za raspored",
				"",
				2,
				this);
		addFormField(provjeraKPNastavnikZaRaspFF, ciljProvjeraKP.provjeraKP.nastavnikZaRasp);
		simpleLayoutAddNewline();
		
		FormField provjeraKPObjavaRezProvjeraFF =
			new TextFormField(
				"F.provjeraKPObjavaRezProvjera",
				"Rezultati provjere objavljeni",
				"",
				2,
				this);
		addFormField(provjeraKPObjavaRezProvjeraFF, ciljProvjeraKP.provjeraKP.objavaRezProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPExplPrijavaFF =
			new TextFormField(
				"F.provjeraKPExplPrijava",
				"Potrebna eksplicitna prijava studenta",
				"",
				2,
				this);
		addFormField(provjeraKPExplPrijavaFF, ciljProvjeraKP.provjeraKP.explPrijava);
		simpleLayoutAddNewline();
		
		FormField provjeraKPVrijemePrijavaProvjeraDoFF =
			new TextFormField(
				"F.provjeraKPVrijemePrijavaProvjeraDo",
				"Vrijeme prijave provjere do",
				"",
				12,
				this);
		addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, ciljProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
		simpleLayoutAddNewline();
		
		FormField provjeraKPVrijemeOdjavaProvjeraDoFF =
			new TextFormField(
				"F.provjeraKPVrijemeOdjavaProvjeraDo",
				"Vrijeme odjave provjera do",
				"",
				12,
				this);
		addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, ciljProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
		simpleLayoutAddNewline();
		
		FormField sifCiljKPFF =
			new TextFormField(
				"F.sifCiljKP",
				"Cilj",
				"",
				4,
				this);
		// sifCiljKP is the wrapper's own column. The name and rezultiraOcjenom fields that follow
		// reach two levels down, through izvPredSemAGCiljKP.ciljKP.
		addFormField(sifCiljKPFF, ciljProvjeraKP.sifCiljKP);
		simpleLayoutAddNewline();
		
		FormField ciljKPNazCiljKPFF =
			new TextFormField(
				"F.ciljKPNazCiljKP",
				"Naziv cilja kontinuiranog pra\u0107enja",
				"",
				30,
				this);
		addFormField(ciljKPNazCiljKPFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.nazCiljKP);
		simpleLayoutAddNewline();
		
		// Here rezultiraOcjenom is a plain TextFormField. CiljKPListaForm uses a "D"/"N" combo box
		// for the column of the same name, but this form has no preset value list.
		FormField ciljKPRezultiraOcjenomFF =
			new TextFormField(
				"F.ciljKPRezultiraOcjenom",
				"Rezultira ocjenom",
				"",
				2,
				this);
		addFormField(ciljKPRezultiraOcjenomFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);
		simpleLayoutAddNewline();
		
		FormField minBrojBodFF =
			new TextFormField(
				"F.minBrojBod",
				"Min. br. bod. potrebnih za cilj",
				"",
				7,
				this);
		// minBrojBod returns to a column of the wrapper itself. It is the last field registered,
		// and a newline follows it like every other field.
		addFormField(minBrojBodFF, ciljProvjeraKP.minBrojBod);
		simpleLayoutAddNewline();
		
	}
}
