/*
 * Edits one predIspitGrupa row in a free-layout form, one field per line. It shows the row's own
 * columns next to columns of the linked ispitGrupa and rok wrappers. The constructor creates the
 * wrapper, binds the fields and then calls addToForm, in that order, because every binding reads a
 * field of predIspitGrupa.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredIspitGrupaWrapper;

public class PredIspitGrupaForm extends FreeForm {

	protected PredIspitGrupaWrapper predIspitGrupa;

	public PredIspitGrupaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predIspitGrupa = new PredIspitGrupaWrapper());
		// The sort comes from the wrapper's own default. Unlike the list form, no fetch fields are
		// set here.
		predIspitGrupa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// The caption argument is empty here, unlike every other field in this form.
		FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "", "", 5, this);
		addFormField(sifIspitGrupaFF, predIspitGrupa.sifIspitGrupa);

		// Each simpleLayoutAddNewline call ends the current line, so every field sits on its own
		// row. The call after oznZakljuc closes the last line.
		simpleLayoutAddNewline();

		FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
		// This field is bound to the linked ispitGrupa wrapper rather than to the row, like the
		// rok fields further down.
		addFormField(ispitGrupaVrstaIspitaFF, predIspitGrupa.ispitGrupa.vrstaIspita);

		simpleLayoutAddNewline();

		FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni",
				"Objevljen raspored pismenog", "", 2, this);
		addFormField(ispitGrupaObjavRaspPismeniFF, predIspitGrupa.ispitGrupa.objavRaspPismeni);

		simpleLayoutAddNewline();

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, predIspitGrupa.datumRok);

		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, predIspitGrupa.sifPred);

		simpleLayoutAddNewline();

		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF, predIspitGrupa.oznVrstaRok);

		simpleLayoutAddNewline();

		FormField rokOznPismeniFF = new TextFormField("F.rokOznPismeni", "Oznaka pismenog ispita", "", 2, this);
		addFormField(rokOznPismeniFF, predIspitGrupa.rok.oznPismeni);

		simpleLayoutAddNewline();

		FormField rokVrijemePrijavaDoFF = new TextFormField("F.rokVrijemePrijavaDo", "Vrijeme prijave do", "", 12, this);
		addFormField(rokVrijemePrijavaDoFF, predIspitGrupa.rok.vrijemePrijavaDo);

		simpleLayoutAddNewline();

		FormField rokVrijemeOdjavaDoFF = new TextFormField("F.rokVrijemeOdjavaDo", "Vrijeme odjave do", "", 12, this);
		addFormField(rokVrijemeOdjavaDoFF, predIspitGrupa.rok.vrijemeOdjavaDo);

		simpleLayoutAddNewline();

		FormField rokOznZakljucFF = new TextFormField("F.rokOznZakljuc", "Oznaka zaključivanja", "", 2, this);
		addFormField(rokOznZakljucFF, predIspitGrupa.rok.oznZakljuc);

		simpleLayoutAddNewline();
	}
}
