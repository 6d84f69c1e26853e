/*
 * Builds a free-layout detail form for one RokWrapper. The constructor creates the wrapper with
 * its default order, adds the fields, then calls addToForm; this order is required because each
 * binding reads through the rok field. Each field is followed by a simpleLayoutAddNewline call,
 * and every field is a plain TextFormField, including the width-2 ones. Unlike the list forms,
 * this form sets no fetch fields, and nested paths such as pred and vrstaRok are bound directly.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RokWrapper;

public class RokForm extends FreeForm {
	/**
	 * Assigned in setDefaultWrapper. setDefaultFormFields dereferences it on every binding, so
	 * setDefaultFormFields must not run first.
	 */
	protected RokWrapper rok;

	public RokForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(rok = new RokWrapper());
		rok.setDefaultOrderBy();
	}

	/**
	 * Fields are added in four groups. First come sifPred and the pred columns, then datumRok,
	 * oznPismeni, the two vrijeme columns and oznVrstaRok, then the vrstaRok columns, and last
	 * oznZakljuc and objavRezultatPismeni. nazPred comes last in the pred group, after ECTSBod.
	 */
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField(
				"F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, rok.sifPred);
		simpleLayoutAddNewline();

		FormField predKratPredFF = new TextFormField(
				"F.predKratPred", "Kratica predmeta", "", 8, this);
		addFormField(predKratPredFF, rok.pred.kratPred);
		simpleLayoutAddNewline();

		FormField predSifVUFF = new TextFormField(
				"F.predSifVU", "Visoko učilište", "", 4, this);
		addFormField(predSifVUFF, rok.pred.sifVU);
		simpleLayoutAddNewline();

		FormField predUlaziProsjekFF = new TextFormField(
				"F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
		addFormField(predUlaziProsjekFF, rok.pred.ulaziProsjek);
		simpleLayoutAddNewline();

		FormField predPolazeSeFF = new TextFormField(
				"F.predPolazeSe", "Polaže se", "", 2, this);
		addFormField(predPolazeSeFF, rok.pred.polazeSe);
		simpleLayoutAddNewline();

		FormField predKomentarPredFF = new TextFormField(
				"F.predKomentarPred", "Komentar", "", 30, this);
		addFormField(predKomentarPredFF, rok.pred.komentarPred);
		simpleLayoutAddNewline();

		FormField predUrlPredFF = new TextFormField(
				"F.predUrlPred", "URL predmeta", "", 30, this);
		addFormField(predUrlPredFF, rok.pred.urlPred);
		simpleLayoutAddNewline();

		FormField predECTSBodFF = new TextFormField(
				"F.predECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(predECTSBodFF, rok.pred.ECTSBod);
		simpleLayoutAddNewline();

		// Unlike every other field here, this one passes an empty string as the second argument,
		// where the rest pass their caption.
		FormField predNazPredFF = new TextFormField(
				"F.predNazPred", "", "", 30, this);
		addFormField(predNazPredFF, rok.pred.nazPred);
		simpleLayoutAddNewline();

		FormField datumRokFF = new TextFormField(
				"F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, rok.datumRok);
		simpleLayoutAddNewline();

		FormField oznPismeniFF = new TextFormField(
				"F.oznPismeni", "Oznaka pismenog ispita", "", 2, this);
		addFormField(oznPismeniFF, rok.oznPismeni);
		simpleLayoutAddNewline();

		FormField vrijemePrijavaDoFF = new TextFormField(
				"F.vrijemePrijavaDo", "Vrijeme prijave do", "", 4, this);
		addFormField(vrijemePrijavaDoFF, rok.vrijemePrijavaDo);
		simpleLayoutAddNewline();

		FormField vrijemeOdjavaDoFF = new TextFormField(
				"F.vrijemeOdjavaDo", "Vrijeme odjave do", "", 4, this);
		addFormField(vrijemeOdjavaDoFF, rok.vrijemeOdjavaDo);
		simpleLayoutAddNewline();

		// oznVrstaRok is the rok's own column, and the next two are read through the vrstaRok
		// path. All three are plain text fields, unlike the catalog combo used for oznVrstaRok in
		// RjesStudIspitPovListaForm.
		FormField oznVrstaRokFF = new TextFormField(
				"F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF, rok.oznVrstaRok);
		simpleLayoutAddNewline();

		FormField vrstaRokOpisVrstaRokFF = new TextFormField(
				"F.vrstaRokOpisVrstaRok", "Opis vrste roka", "", 30, this);
		addFormField(vrstaRokOpisVrstaRokFF, rok.vrstaRok.opisVrstaRok);
		simpleLayoutAddNewline();

		FormField vrstaRokZaStudomatFF = new TextFormField(
				"F.vrstaRokZaStudomat", "Rok se nudi na studomatu", "", 2,
				this);
		addFormField(vrstaRokZaStudomatFF, rok.vrstaRok.zaStudomat);
		simpleLayoutAddNewline();

		FormField oznZakljucFF = new TextFormField("F.oznZakljuc",
				"Oznaka zaključavanja", "", 2, this);
		addFormField(oznZakljucFF, rok.oznZakljuc);
		simpleLayoutAddNewline();

		FormField objavRezultatPismeniFF = new TextFormField(
				"F.objavRezultatPismeni", "Objavljeni rezultati pismenog", "",
				2, this);
		addFormField(objavRezultatPismeniFF, rok.objavRezultatPismeni);
		simpleLayoutAddNewline();
	}
}
