/*
 * Builds a grid listing of weekly reservation rows, with columns for the reservation code, week
 * number and weekday bound to a RezervacijaNastTjedanWrapper. The constructor creates the wrapper
 * first, then the fields that read its members, and only then places them on the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaNastTjedanWrapper;

public class RezervacijaNastTjedanListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper, and every field binding below reads it, so it is null until that
	 * call has run.
	 */
	protected RezervacijaNastTjedanWrapper rezervacijaNastTjedan;	

	public RezervacijaNastTjedanListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm(); 
	}

	public void setDefaultWrapper() {
		setWrapper(rezervacijaNastTjedan = new RezervacijaNastTjedanWrapper());
		rezervacijaNastTjedan.setDefaultOrderBy();
		// The nested rezervacijaNast wrapper is listed for fetching alongside the row wrapper
		// itself.
		setFetchFields(new Object[] { rezervacijaNastTjedan, rezervacijaNastTjedan.rezervacijaNast });
	}

	public void setDefaultFormFields() {
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField(sifRezervacijaFF, rezervacijaNastTjedan.sifRezervacija);

		FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Redni broj tjedna", "", 2, this);
		addFormField(rbrTjedanFF, rezervacijaNastTjedan.rbrTjedan);

		// Stored codes run from Monday "1" to Saturday "6", with Sunday as "0". Sunday is listed
		// last so the dropdown starts on Monday, and displayValues must stay index-aligned with
		// values.
		String[] values = new String[] { "1", "2", "3", "4", "5", "6", "0" };
		String[] displayValues = new String[] { "Ponedjeljak", "Utorak", "Srijeda", "\u010cetvrtak", "Petak", "Subota", "Nedjelja" };
		// "1" preselects Ponedjeljak as the initial choice.
		FormField rbrDanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrDan", "Dan u tjednu", "", 5, values, displayValues, "1", false, this);
		addFormField(rbrDanFF, rezervacijaNastTjedan.rbrDan);
	}
}
