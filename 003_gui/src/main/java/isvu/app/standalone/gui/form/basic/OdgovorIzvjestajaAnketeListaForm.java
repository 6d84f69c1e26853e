/*
 * Builds the grid counterpart of OdgovorIzvjestajaAnketeForm, with the same six
 * OdgovorIzvjestajaAnketeWrapper columns, labels and field names in the same order, but without
 * layout newline calls. The wrapper is created with the no-argument constructor, without the
 * detach constraint the single-record form uses. It is the only entry in the fetch list, since
 * every field binds directly to its own members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OdgovorIzvjestajaAnketeWrapper;

public class OdgovorIzvjestajaAnketeListaForm extends GridForm {

	/**
	 * {@link OdgovorIzvjestajaAnketeWrapper}
	 */
	protected OdgovorIzvjestajaAnketeWrapper odgovorIzvjestajaAnkete;

	public OdgovorIzvjestajaAnketeListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// This must come after setDefaultWrapper, because each addFormField call reads a member of
		// odgovorIzvjestajaAnkete.
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(
			odgovorIzvjestajaAnkete = new OdgovorIzvjestajaAnketeWrapper()
		);

		odgovorIzvjestajaAnkete.setDefaultOrderBy();
		setFetchFields(new Object[]{odgovorIzvjestajaAnkete});
	}

	public void setDefaultFormFields() {

		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra anketnog pitanja", "", 6, this);
		addFormField(sifPitanjeFF, odgovorIzvjestajaAnkete.sifPitanje);
		
		FormField rbrOdgovorFF = new TextFormField("F.rbrOdgovor", "Redni broj odgovora", "", 2, this);
		addFormField(rbrOdgovorFF, odgovorIzvjestajaAnkete.rbrOdgovor);
		
		FormField vrijednostOdgovoraFF = new TextFormField("F.vrijednostOdgovora", "Vrijednost odgovora", "", 2, this);
		addFormField(vrijednostOdgovoraFF, odgovorIzvjestajaAnkete.vrijednostOdgovora);
		
		FormField rbrFF = new TextFormField("F.rbr", "Redni broj u prikazu", "", 2, this);
		addFormField(rbrFF, odgovorIzvjestajaAnkete.rbr);
		
		// Unlike the single-record form, this text area's value component gets no word or line
		// wrapping, and JTextArea leaves line wrap off by default.
		FormField tekstVrijednostFF = new TextAreaFormField("F.tekstVrijednost", "Tekst vrijednosti", "", 0, 0, 20, 3, 0, 0, 0, 0, 30, 20, this);
		addFormField(tekstVrijednostFF, odgovorIzvjestajaAnkete.tekstVrijednost);
		
		String[] valuesIgnoriraj = {"D", "N"};
		String[] displayValuesIgnoriraj = {"Da", "Ne"};

		// The combo defaults to N, shown as Ne, and stores only D or N.
		FormField ignorirajFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ignoriraj", "Ignoriraj odgovor", "", 1, valuesIgnoriraj, displayValuesIgnoriraj, "N", false, this);
		addFormField(ignorirajFF, odgovorIzvjestajaAnkete.ignoriraj);

	}

}
