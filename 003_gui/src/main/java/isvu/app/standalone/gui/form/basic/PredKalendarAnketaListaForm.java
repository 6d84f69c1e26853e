/*
 * Lists predKalendarAnketa rows in a grid with the same eleven fields as the free form, in the
 * same order, but without line breaks. The wrapper is built first, the columns are bound to it,
 * and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredKalendarAnketaWrapper;

public class PredKalendarAnketaListaForm extends GridForm {

	protected PredKalendarAnketaWrapper predKalendarAnketa;

	public PredKalendarAnketaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// setDefaultWrapper must run first, because every addFormField call reads a field of
		// predKalendarAnketa.
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predKalendarAnketa = new PredKalendarAnketaWrapper());
		predKalendarAnketa.setDefaultOrderBy();

		// The row is fetched with its kalendarAnketa and kompIzvPredAkGod wrappers, the two levels
		// that the datumOd, datumDo and kompIzvPredUNP columns come from. The free form sets no
		// fetch fields.
		setFetchFields(
				new Object[] { predKalendarAnketa, predKalendarAnketa.kalendarAnketa,
						predKalendarAnketa.kompIzvPredAkGod });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, predKalendarAnketa.sifVU);

		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, predKalendarAnketa.sifAnketa);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, predKalendarAnketa.akGodina);

		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
		addFormField(oznElustNastFF, predKalendarAnketa.oznElustNast);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, predKalendarAnketa.rbrElUstNast);

		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7,
				this);
		// Both date columns are bound to kalendarAnketa, one of the levels listed in
		// setFetchFields.
		addFormField(kalendarAnketaDatumOdFF, predKalendarAnketa.kalendarAnketa.datumOd);

		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF, predKalendarAnketa.kalendarAnketa.datumDo);

		FormField kompIzvPredAkGodKompIzvPredUNPFF = new TextFormField("F.kompIzvPredAkGodKompIzvPredUNP", "", "", 2,
				this);
		// The caption is empty, as in the free form.
		addFormField(kompIzvPredAkGodKompIzvPredUNPFF, predKalendarAnketa.kompIzvPredAkGod.kompIzvPredUNP);

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra elementa", "", 4, this);
		addFormField(sifPredFF, predKalendarAnketa.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, predKalendarAnketa.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, predKalendarAnketa.rbrKompIzvPred);

	}
}
