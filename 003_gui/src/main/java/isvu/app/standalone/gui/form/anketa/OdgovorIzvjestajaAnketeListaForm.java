/*
 * Builds a grid form for OdgovorIzvjestajaAnketeWrapper rows, binding question code, answer
 * number, value, display order, report text and an ignoriraj flag. Both constructors run the same
 * three steps, setDefaultWrapper, setDefaultFormFields and addToForm, and differ only in passing a
 * title to the superclass. No expand constraint is built, and the fetch-field list holds just the
 * root wrapper, since every bound column belongs to it.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OdgovorIzvjestajaAnketeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OdgovorIzvjestajaAnketeListaForm extends GridForm {
	/**
	 * Set in setDefaultWrapper and read by every addFormField call, so it is null until that
	 * method has run.
	 */
	protected OdgovorIzvjestajaAnketeWrapper odgovorIzvjestajaAnkete;

	public OdgovorIzvjestajaAnketeListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Same setup as the single-argument constructor, with the title handed to the superclass.
	 */
	public OdgovorIzvjestajaAnketeListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(odgovorIzvjestajaAnkete = new OdgovorIzvjestajaAnketeWrapper());
		odgovorIzvjestajaAnkete.setDefaultOrderBy();
		setFetchFields(new Object[] {odgovorIzvjestajaAnkete});
	}

	public void setDefaultFormFields() {
		FormField sifPitanjeFF = new TextFormField(
				"F.sifPitanje",
				"Šifra",
				"",
				6,
				OdgovorIzvjestajaAnketeListaForm.this);
		addFormField(sifPitanjeFF, odgovorIzvjestajaAnkete.sifPitanje);
		FormField rbrOdgovorFF = new TextFormField(
				"F.rbrOdgovor",
				"Redni broj odgovora",
				"",
				2,
				OdgovorIzvjestajaAnketeListaForm.this);
		addFormField(rbrOdgovorFF, odgovorIzvjestajaAnkete.rbrOdgovor);
		FormField vrijednostOdgovoraFF = new TextFormField(
				"F.vrijednostOdgovora",
				"Vrijednost",
				"",
				2,
				OdgovorIzvjestajaAnketeListaForm.this);
		addFormField(vrijednostOdgovoraFF, odgovorIzvjestajaAnkete.vrijednostOdgovora);
		FormField rbrFF = new TextFormField(
				"F.rbr",
				"Redni broj u prikazu",
				"",
				2,
				OdgovorIzvjestajaAnketeListaForm.this);
		addFormField(rbrFF, odgovorIzvjestajaAnkete.rbr);
		// The TextAreaFormField overload is used here instead of TextFormField, giving this field
		// a multi-line area.
		FormField tekstVrijednostFF = new TextAreaFormField(
				"F.tekstVrijednost",
				"Tekst u izvještaju",
				"",
				0, 0, 20, 3, 0, 0, 0, 0, 30, 20,
				OdgovorIzvjestajaAnketeListaForm.this);
		addFormField(tekstVrijednostFF, odgovorIzvjestajaAnkete.tekstVrijednost);
		// Paired by position: "D" displays as "Da" and "N" as "Ne", with "N" as the default.
		String[] valuesIgnoriraj = new String[] {"D", "N"};
		String[] displayValuesIgnoriraj = new String[] {"Da", "Ne"};

		// Loaded for every GUI version but passed on only in the else branch, where the icon array
		// lines up with valuesIgnoriraj.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Version 1 uses the icon-less overload; other versions use the one with icons and an
		// extra boolean. Both bind ignoriraj.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.ignoriraj",
							"Ignoriraj odgovor",
							"",
							1,
							valuesIgnoriraj,
							displayValuesIgnoriraj,
							"N",
							false,
							OdgovorIzvjestajaAnketeListaForm.this), 
					odgovorIzvjestajaAnkete.ignoriraj);
		} else {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.ignoriraj",
							"Ignoriraj odgovor",
							"",
							1,
							valuesIgnoriraj,
							displayValuesIgnoriraj,
							new Icon[] {yesIcon, noIcon},
							"N",
							false,
							false,
							OdgovorIzvjestajaAnketeListaForm.this), 
					odgovorIzvjestajaAnkete.ignoriraj);
		}
		
	}
	

}
