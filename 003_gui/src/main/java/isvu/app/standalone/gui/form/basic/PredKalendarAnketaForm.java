/*
 * Edits one predKalendarAnketa row in a free-layout form, one field per line. It combines the
 * row's key columns with the dates from the linked kalendarAnketa wrapper and kompIzvPredUNP from
 * kompIzvPredAkGod. The constructor creates the wrapper, binds the fields to it and then calls
 * addToForm; the bindings need the wrapper to exist first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredKalendarAnketaWrapper;

public class PredKalendarAnketaForm extends FreeForm {

	protected PredKalendarAnketaWrapper predKalendarAnketa;

	public PredKalendarAnketaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predKalendarAnketa = new PredKalendarAnketaWrapper());
		// The sort comes from the wrapper's default. No fetch fields are set, in contrast to the
		// list form.
		predKalendarAnketa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, predKalendarAnketa.sifVU);

		simpleLayoutAddNewline();

		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, predKalendarAnketa.sifAnketa);

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, predKalendarAnketa.akGodina);

		simpleLayoutAddNewline();

		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
		addFormField(oznElustNastFF, predKalendarAnketa.oznElustNast);

		simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, predKalendarAnketa.rbrElUstNast);

		simpleLayoutAddNewline();

		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7,
				this);
		// datumOd here and datumDo below belong to the linked kalendarAnketa wrapper, not to the
		// row itself.
		addFormField(kalendarAnketaDatumOdFF, predKalendarAnketa.kalendarAnketa.datumOd);

		simpleLayoutAddNewline();

		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF, predKalendarAnketa.kalendarAnketa.datumDo);

		simpleLayoutAddNewline();

		// The caption is empty, so this kompIzvPredAkGod value has no label text.
		FormField kompIzvPredAkGodKompIzvPredUNPFF = new TextFormField("F.kompIzvPredAkGodKompIzvPredUNP", "", "", 2,
				this);
		addFormField(kompIzvPredAkGodKompIzvPredUNPFF, predKalendarAnketa.kompIzvPredAkGod.kompIzvPredUNP);

		simpleLayoutAddNewline();

		// sifPred, rbrIzvedba and rbrKompIzvPred follow as the row's own columns after the
		// kompIzvPredAkGod field.
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra elementa", "", 4, this);
		addFormField(sifPredFF, predKalendarAnketa.sifPred);

		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, predKalendarAnketa.rbrIzvedba);

		simpleLayoutAddNewline();

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, predKalendarAnketa.rbrKompIzvPred);

		// The trailing newline closes the line holding rbrKompIzvPred.
		simpleLayoutAddNewline();

	}
}
