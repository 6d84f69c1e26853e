/*
 * Builds the free-layout edit form for one PitanjeElementaIzvjestajaAnkete row. The constructor
 * creates the wrapper, adds one field per column, then calls addToForm. Unlike the grid form for
 * the same entity, the wrapper is built with an expand constraint and no fetch fields are set.
 * Each field is followed by a simpleLayoutAddNewline call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PitanjeElementaIzvjestajaAnketeWrapper;

import javax.swing.JTextArea;

/**
 * Default FreeForm for PitanjeElementaIzvjestajaAnkete entity.
 */
public class PitanjeElementaIzvjestajaAnketeForm extends FreeForm {
	
	protected PitanjeElementaIzvjestajaAnketeWrapper pitanjeElementaIzvjestajaAnkete;

	public PitanjeElementaIzvjestajaAnketeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/pitanjeElementaIzvjestajaAnkete/strukturaIzvjestajaAnkete/*|/pitanjeElementaIzvjestajaAnkete/pitanjeAnketa/*");
		setWrapper(pitanjeElementaIzvjestajaAnkete = new PitanjeElementaIzvjestajaAnketeWrapper(rwec));
		pitanjeElementaIzvjestajaAnkete.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifStrukturaIzvjestajaAnketeFF = new TextFormField("F.sifStrukturaIzvjestajaAnkete", "Šifra strukture izvještaja ankete", "", 6, this);
        addFormField(sifStrukturaIzvjestajaAnketeFF, pitanjeElementaIzvjestajaAnkete.sifStrukturaIzvjestajaAnkete);
		simpleLayoutAddNewline();
		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra anketnog pitanja", "", 6, this);
        addFormField(sifPitanjeFF, pitanjeElementaIzvjestajaAnkete.sifPitanje);
		simpleLayoutAddNewline();
		FormField rbrPitanjeFF = new TextFormField("F.rbrPitanje", "Redni broj pitanja", "", 2, this);
        addFormField(rbrPitanjeFF, pitanjeElementaIzvjestajaAnkete.rbrPitanje);
		simpleLayoutAddNewline();
		// Each two-choice column stores "D" or "N" and shows "Da" or "Ne". The two arrays are
		// written in matching order, "D" with "Da" and "N" with "Ne", and "N" is passed to the
		// factory as well.
		String[] valuesCrtaIznad = {"D", "N"};
		String[] displayValuesCrtaIznad = {"Da", "Ne"};
		FormField crtaIznadFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.crtaIznad", "Crta iznad", "", 1, valuesCrtaIznad, displayValuesCrtaIznad, "N", true, this);
        addFormField(crtaIznadFF, pitanjeElementaIzvjestajaAnkete.crtaIznad);
		simpleLayoutAddNewline();
		String[] valuesCrtaIspod = {"D", "N"};
		String[] displayValuesCrtaIspod = {"Da", "Ne"};
		FormField crtaIspodFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.crtaIspod", "Crta ispod", "", 1, valuesCrtaIspod, displayValuesCrtaIspod, "N", true, this);
        addFormField(crtaIspodFF, pitanjeElementaIzvjestajaAnkete.crtaIspod);
		simpleLayoutAddNewline();
		// The text area's value component is cast to JTextArea to turn on word-boundary line
		// wrapping. The following simpleLayoutAddNewline(3) passes 3, where the other fields use
		// the no-argument form.
		FormField tekstFF = new TextAreaFormField("F.tekst", "Tekst", "", 0, 0, 20, 3, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea)tekstFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)tekstFF.getValueComponent()).setLineWrap(true);
        addFormField(tekstFF, pitanjeElementaIzvjestajaAnkete.tekst);
		simpleLayoutAddNewline(3);
	}
}
