/*
 * Builds the grid form for PitanjeElementaIzvjestajaAnkete, with the same columns as the free form
 * for that entity but without newline calls between fields. The constructor creates and registers
 * the wrapper, declares the fields that read its columns, then calls addToForm. Here the wrapper
 * is built without an expand constraint, and setFetchFields lists only the main wrapper, since
 * every field reads that wrapper's own columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PitanjeElementaIzvjestajaAnketeWrapper;

/**
 * Default GridForm for PitanjeElementaIzvjestajaAnkete entity.
 */
public class PitanjeElementaIzvjestajaAnketeListaForm extends GridForm {
	
	protected PitanjeElementaIzvjestajaAnketeWrapper pitanjeElementaIzvjestajaAnkete;

	/**
	 * setDefaultWrapper must run before setDefaultFormFields. The latter dereferences the wrapper
	 * field and would throw a NullPointerException while it is still null.
	 */
	public PitanjeElementaIzvjestajaAnketeListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(pitanjeElementaIzvjestajaAnkete = new PitanjeElementaIzvjestajaAnketeWrapper());
		pitanjeElementaIzvjestajaAnkete.setDefaultOrderBy();
		setFetchFields(new Object [] { pitanjeElementaIzvjestajaAnkete });
	}

	public void setDefaultFormFields() {  
		FormField sifStrukturaIzvjestajaAnketeFF = new TextFormField("F.sifStrukturaIzvjestajaAnkete", "Šifra strukture izvještaja ankete", "", 6, this);
        addFormField(sifStrukturaIzvjestajaAnketeFF, pitanjeElementaIzvjestajaAnkete.sifStrukturaIzvjestajaAnkete);
		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra anketnog pitanja", "", 6, this);
        addFormField(sifPitanjeFF, pitanjeElementaIzvjestajaAnkete.sifPitanje);
		FormField rbrPitanjeFF = new TextFormField("F.rbrPitanje", "Redni broj pitanja", "", 2, this);
        addFormField(rbrPitanjeFF, pitanjeElementaIzvjestajaAnkete.rbrPitanje);
		// Stored codes "D" and "N" are paired with labels "Da" and "Ne" by position in the two
		// arrays, and "N" is also passed to the factory.
		String[] valuesCrtaIznad = {"D", "N"};
		String[] displayValuesCrtaIznad = {"Da", "Ne"};
		FormField crtaIznadFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.crtaIznad", "Crta iznad", "", 1, valuesCrtaIznad, displayValuesCrtaIznad, "N", true, this);
        addFormField(crtaIznadFF, pitanjeElementaIzvjestajaAnkete.crtaIznad);
		String[] valuesCrtaIspod = {"D", "N"};
		String[] displayValuesCrtaIspod = {"Da", "Ne"};
		FormField crtaIspodFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.crtaIspod", "Crta ispod", "", 1, valuesCrtaIspod, displayValuesCrtaIspod, "N", true, this);
        addFormField(crtaIspodFF, pitanjeElementaIzvjestajaAnkete.crtaIspod);
		// Unlike the free form, this text area is added without switching on line wrapping, and
		// its argument list has 30 where the free form has 31.
		FormField tekstFF = new TextAreaFormField("F.tekst", "Tekst", "", 0, 0, 20, 3, 0, 0, 0, 0, 30, 20, this);
        addFormField(tekstFF, pitanjeElementaIzvjestajaAnkete.tekst);
	}
}
