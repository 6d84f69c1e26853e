/*
 * Builds the grid counterpart of CiljProvjeraKPForm. It binds the same nineteen text fields, in
 * the same order and with the same labels, over a CiljProvjeraKPWrapper, then calls addToForm. It
 * differs in two ways: it makes no simpleLayoutAddNewline calls, and setDefaultWrapper passes a
 * fetch-field list. That list names the wrapper and the two nested members that the bound columns
 * are reached through.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CiljProvjeraKPWrapper;

public class CiljProvjeraKPListaForm extends GridForm {

	protected CiljProvjeraKPWrapper ciljProvjeraKP;

	public CiljProvjeraKPListaForm(FormFrame frame) {
		super(frame);

		// Must run before setDefaultFormFields. The bindings read ciljProvjeraKP and its nested
		// members, which are unset until then.
		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// The wrapper is created and stored in one expression, so ciljProvjeraKP is the same
		// object the form registers.
		setWrapper(ciljProvjeraKP = new CiljProvjeraKPWrapper());

		ciljProvjeraKP.setDefaultOrderBy();
		
		// The list holds the wrapper, provjeraKP and izvPredSemAGCiljKP. These are the objects the
		// later bindings pass through. ciljKP is not listed on its own; its columns are reached
		// through izvPredSemAGCiljKP.
		setFetchFields(
			new Object[] {
				ciljProvjeraKP,
				
				ciljProvjeraKP.provjeraKP,
				
				ciljProvjeraKP.izvPredSemAGCiljKP
			});
		
	}

	public void setDefaultFormFields() {
		
		// Fields are added one after another with no layout calls between them, in the same
		// sequence as the free form.
		FormField sifPredFF =
			new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				4,
				this);
		addFormField(sifPredFF, ciljProvjeraKP.sifPred);
				
		FormField rbrIzvedbaFF =
			new TextFormField(
				"F.rbrIzvedba",
				"Izvedba",
				"",
				2,
				this);
		addFormField(rbrIzvedbaFF, ciljProvjeraKP.rbrIzvedba);
		
		FormField rbrElUstNastFF =
			new TextFormField(
				"F.rbrElUstNast",
				"Semestar",
				"",
				1,
				this);
		addFormField(rbrElUstNastFF, ciljProvjeraKP.rbrElUstNast);
		
		FormField akGodinaFF =
			new TextFormField(
				"F.akGodina",
				"Akademska godina",
				"",
				4,
				this);
		addFormField(akGodinaFF, ciljProvjeraKP.akGodina);
		
		FormField sifVrProvjeraFF =
			new TextFormField(
				"F.sifVrProvjera",
				"Vrsta provjere",
				"",
				2,
				this);
		addFormField(sifVrProvjeraFF, ciljProvjeraKP.sifVrProvjera);
		
		FormField rbrVrProvjeraFF =
			new TextFormField(
				"F.rbrVrProvjera",
				"Rbr. vrste provjere",
				"",
				2,
				this);
		addFormField(rbrVrProvjeraFF, ciljProvjeraKP.rbrVrProvjera);
		
		FormField rbrOdrzProvjeraFF =
			new TextFormField(
				"F.rbrOdrzProvjera",
				"Redni broj odr\u017eavanja",
				"",
				2,
				this);
		addFormField(rbrOdrzProvjeraFF, ciljProvjeraKP.rbrOdrzProvjera);
		
		FormField provjeraKPDatumProvjeraFF =
			new TextFormField(
				"F.provjeraKPDatumProvjera",
				"Datum provjere",
				"",
				7,
				this);
		// This field and the next seven bind through provjeraKP, one of the nested members named
		// in the fetch list.
		addFormField(provjeraKPDatumProvjeraFF, ciljProvjeraKP.provjeraKP.datumProvjera);
		
		FormField provjeraKPOpisProvjeraFF =
			new TextFormField(
				"F.provjeraKPOpisProvjera",
				"Opis provjere",
				"",
				45,
				this);
		addFormField(provjeraKPOpisProvjeraFF, ciljProvjeraKP.provjeraKP.opisProvjera);
		
		FormField provjeraKPMaxBrojBodFF =
			new TextFormField(
				"F.provjeraKPMaxBrojBod",
				"Max. broj bodova",
				"",
				7,
				this);
		addFormField(provjeraKPMaxBrojBodFF, ciljProvjeraKP.provjeraKP.maxBrojBod);
		
		FormField provjeraKPNastavnikZaRaspFF =
			new TextFormField(
				"F.provjeraKPNastavnikZaRasp",
				"Nastavnik za raspored",
				"",
				2,
				this);
		addFormField(provjeraKPNastavnikZaRaspFF, ciljProvjeraKP.provjeraKP.nastavnikZaRasp);
		
		FormField provjeraKPObjavaRezProvjeraFF =
			new TextFormField(
				"F.provjeraKPObjavaRezProvjera",
				"Rezultati provjere objavljeni",
				"",
				2,
				this);
		addFormField(provjeraKPObjavaRezProvjeraFF, ciljProvjeraKP.provjeraKP.objavaRezProvjera);
		
		FormField provjeraKPExplPrijavaFF =
			new TextFormField(
				"F.provjeraKPExplPrijava",
				"Potrebna eksplicitna prijava studenta",
				"",
				2,
				this);
		addFormField(provjeraKPExplPrijavaFF, ciljProvjeraKP.provjeraKP.explPrijava);
		
		FormField provjeraKPVrijemePrijavaProvjeraDoFF =
			new TextFormField(
				"F.provjeraKPVrijemePrijavaProvjeraDo",
				"Vrijeme prijave provjere do",
				"",
				12,
				this);
		addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, ciljProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
		
		FormField provjeraKPVrijemeOdjavaProvjeraDoFF =
			new TextFormField(
				"F.provjeraKPVrijemeOdjavaProvjeraDo",
				"Vrijeme odjave provjera do",
				"",
				12,
				this);
		addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, ciljProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
		
		FormField sifCiljKPFF =
			new TextFormField(
				"F.sifCiljKP",
				"Cilj",
				"",
				4,
				this);
		addFormField(sifCiljKPFF, ciljProvjeraKP.sifCiljKP);
		
		FormField ciljKPNazCiljKPFF =
			new TextFormField(
				"F.ciljKPNazCiljKP",
				"Naziv cilja kontinuiranog pra\u0107enja",
				"",
				30,
				this);
		// This binding and the next go two levels deep, through izvPredSemAGCiljKP.ciljKP.
		addFormField(ciljKPNazCiljKPFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.nazCiljKP);
		
		FormField ciljKPRezultiraOcjenomFF =
			new TextFormField(
				"F.ciljKPRezultiraOcjenom",
				"Rezultira ocjenom",
				"",
				2,
				this);
		addFormField(ciljKPRezultiraOcjenomFF, ciljProvjeraKP.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);
		
		FormField minBrojBodFF =
			new TextFormField(
				"F.minBrojBod",
				"Min. br. bod. potrebnih za cilj",
				"",
				7,
				this);
		addFormField(minBrojBodFF, ciljProvjeraKP.minBrojBod);
		
	}
}
