/*
 * Edits one RezervacijaStavke record in a free layout, stacking the code, date, week number and
 * weekday fields one per row. The wrapper is created before the fields because each binding reads
 * one of its members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaStavkeWrapper;

public class RezervacijaStavkeForm extends FreeForm {

	protected RezervacijaStavkeWrapper rezervacijaStavke;

	public RezervacijaStavkeForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm(); 
	}

	public void setDefaultWrapper() {
		setWrapper(rezervacijaStavke = new RezervacijaStavkeWrapper());
		rezervacijaStavke.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField(sifRezervacijaFF, rezervacijaStavke.sifRezervacija);

		// Each newline after a field ends the current row, so every field sits on a line of its
		// own.
		simpleLayoutAddNewline();

		FormField datumRezervacijaFF = new TextFormField("F.datumRezervacija", "Datum", "", 7, this);
		addFormField(datumRezervacijaFF, rezervacijaStavke.datumRezervacija);

		simpleLayoutAddNewline();

		FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Redni broj tjedna", "", 2, this);
		addFormField(rbrTjedanFF, rezervacijaStavke.rbrTjedan);

		simpleLayoutAddNewline();

		// A plain text field of width 1, so the day is entered as its raw code with no day-name
		// mapping like the combo box in RezervacijaNastTjedanListaForm.
		FormField rbrDanFF = new TextFormField("F.rbrDan", "Dan u tjednu", "", 1, this);
		addFormField(rbrDanFF, rezervacijaStavke.rbrDan);

		simpleLayoutAddNewline();
	}
}
