/*
 * Grid of questions placed in a survey report structure. The wrapper also fetches the question's
 * form element, so its name can be shown beside the report settings. Two yes/no fields control a
 * line above and a line below the question. They are built as icon combos or plain combos
 * depending on the GUI version. The report text is edited in a text area.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PitanjeElementaIzvjestajaAnketeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PitanjeElementaIzvjestajaAnketeListaForm extends GridForm {
	
	protected PitanjeElementaIzvjestajaAnketeWrapper pitanjeElementaIzvjestajaAnkete;

	public PitanjeElementaIzvjestajaAnketeListaForm(FormFrame frame) {
		// Both constructors share the same order: wrapper first, then fields that read it, then
		// addToForm.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public PitanjeElementaIzvjestajaAnketeListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( pitanjeElementaIzvjestajaAnkete = new PitanjeElementaIzvjestajaAnketeWrapper() );
		pitanjeElementaIzvjestajaAnkete.setDefaultOrderBy();		
		// pitanjeAnketa.element is listed so the bound nazElement column is filled when rows are
		// fetched.
		setFetchFields(new Object[] {pitanjeElementaIzvjestajaAnkete, 
									 pitanjeElementaIzvjestajaAnkete.pitanjeAnketa.element});
	}

	public void setDefaultFormFields() {

		FormField sifStrukturaIzvjestajaAnketeFF = new TextFormField("F.sifStrukturaIzvjestajaAnkete", "Šifra strukture izvještaja ankete", "", 6, this);		
		addFormField(sifStrukturaIzvjestajaAnketeFF, pitanjeElementaIzvjestajaAnkete.sifStrukturaIzvjestajaAnkete);
		
		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra", "", 6, this);
		addFormField(sifPitanjeFF, pitanjeElementaIzvjestajaAnkete.sifPitanje);
		
		FormField pitanjeAnketaElementNazElementFF = new TextAreaFormField("F.pitanjeAnketaElementNazElement", "Naziv u anketnom obrascu", "", 0, 0 , 20, 3, 0, 0, 0, 0, 30, 20, this);
		// The element name comes from the nested question-to-element path, not from this wrapper's
		// own columns.
		addFormField(pitanjeAnketaElementNazElementFF, pitanjeElementaIzvjestajaAnkete.pitanjeAnketa.element.nazElement);
		
		FormField rbrPitanjeFF = new TextFormField("F.rbrPitanje", "Redni broj", "", 2, this);
		addFormField(rbrPitanjeFF, pitanjeElementaIzvjestajaAnkete.rbrPitanje);
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Stored values and shown texts are paired by index: "D" is displayed as "Da" and "N" as
		// "Ne". Both combos default to "N".
		String values[] = { "D", "N" };
		String displayValues[] = { "Da", "Ne" };
		// GUI version 1 uses combo boxes without icons
		if (GUIApplicationContext.getGuiVersion() == 1) {
			// With GUI version 1 the combo carries only the value and display arrays.
			addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.crtaIznad", "Crta iznad", "", 1, values, displayValues, "N", true, this),
				pitanjeElementaIzvjestajaAnkete.crtaIznad
			);
		} else {
			// In any other GUI version the icon array runs parallel to values: yesIcon goes with
			// "D" and noIcon with "N".
			addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.crtaIznad", "Crta iznad", "", 1, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this),
				pitanjeElementaIzvjestajaAnkete.crtaIznad
			);
		}
		
		// The version check is repeated for the second combo, so both combos always use the same
		// variant.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.crtaIspod", "Crta ispod", "", 1, values, displayValues, "N", true, this),
				pitanjeElementaIzvjestajaAnkete.crtaIspod
			);
		} else {
			addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.crtaIspod", "Crta ispod", "", 1, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this),
				pitanjeElementaIzvjestajaAnkete.crtaIspod
			);
		}
		
		FormField tekstFF = new TextAreaFormField("F.tekst", "Tekst u izvještaju", "", 0, 0 , 20, 3, 0, 0, 0, 0, 30, 20, this);
		addFormField(tekstFF, pitanjeElementaIzvjestajaAnkete.tekst);
	}
}
