/*
 * Lists RezervacijaStavke rows in a grid, with columns for reservation code, date, week number and
 * day number, all bound to the row wrapper's own attributes. The constructor sets the wrapper
 * before the fields, since each binding dereferences it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaStavkeWrapper;

public class RezervacijaStavkeListaForm extends GridForm {

	protected RezervacijaStavkeWrapper rezervacijaStavke;

	public RezervacijaStavkeListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm(); 
	}

	public void setDefaultWrapper() {
		setWrapper(rezervacijaStavke = new RezervacijaStavkeWrapper());
		rezervacijaStavke.setDefaultOrderBy();
		// Only the row wrapper is listed, which matches the columns below because all of them read
		// its own attributes.
		setFetchFields(new Object[] { rezervacijaStavke });
	}

	public void setDefaultFormFields() {
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField(sifRezervacijaFF, rezervacijaStavke.sifRezervacija);

		FormField datumRezervacijaFF = new TextFormField("F.datumRezervacija", "Datum", "", 7, this);
		addFormField(datumRezervacijaFF, rezervacijaStavke.datumRezervacija);

		FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Redni broj tjedna", "", 2, this);
		addFormField(rbrTjedanFF, rezervacijaStavke.rbrTjedan);

		// The weekday is shown as the stored raw value in a width-1 text field, not as a day name.
		FormField rbrDanFF = new TextFormField("F.rbrDan", "Dan u tjednu", "", 1, this);
		addFormField(rbrDanFF, rezervacijaStavke.rbrDan);
	}
}
