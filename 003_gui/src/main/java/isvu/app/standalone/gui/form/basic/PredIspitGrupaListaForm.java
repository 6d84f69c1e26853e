/*
 * Lists predIspitGrupa rows in a grid with six of the free form's columns, including vrstaIspita
 * from ispitGrupa and oznZakljuc from rok. The wrapper is built before the columns are bound to
 * it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredIspitGrupaWrapper;

public class PredIspitGrupaListaForm extends GridForm {

	protected PredIspitGrupaWrapper predIspitGrupa;

	public PredIspitGrupaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predIspitGrupa = new PredIspitGrupaWrapper());
		predIspitGrupa.setDefaultOrderBy();

		// ispitGrupa and rok are listed with the row because the grid has columns from both; the
		// free form sets no fetch fields.
		setFetchFields(new Object[] { predIspitGrupa, predIspitGrupa.ispitGrupa, predIspitGrupa.rok, });
	}

	public void setDefaultFormFields() {
		// There are no simpleLayoutAddNewline calls, unlike the free form, and the caption is
		// empty here as well.
		FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "", "", 5, this);
		addFormField(sifIspitGrupaFF, predIspitGrupa.sifIspitGrupa);

		FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
		addFormField(ispitGrupaVrstaIspitaFF, predIspitGrupa.ispitGrupa.vrstaIspita);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, predIspitGrupa.sifPred);

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, predIspitGrupa.datumRok);

		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF, predIspitGrupa.oznVrstaRok);

		FormField rokOznZakljucFF = new TextFormField("F.rokOznZakljuc", "Oznaka zaključivanja", "", 2, this);
		addFormField(rokOznZakljucFF, predIspitGrupa.rok.oznZakljuc);

	}
}
