/*
 * Grid list of language catalogue entries showing code, name and display order. Rows sort by
 * rbrPrikaz, then by name, so entries sharing an order value, such as several inserts left at 999
 * by JezikKatForm, appear alphabetically. Outside the development application the order column is
 * added with false and true flags instead of the default binding.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.JezikKatWrapper;

public class JezikKatListaForm 
   extends GridForm {

protected JezikKatWrapper jezikKat;
public JezikKatListaForm(FormFrame parent) {
	super(parent);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
}

public void setDefaultWrapper(){
	setWrapper(jezikKat = new JezikKatWrapper());
	jezikKat.setOrderBy(new WrapperField[] {jezikKat.rbrPrikaz,jezikKat.nazJezikKat});
	// Only the jezikKat row itself is fetched; no related tables are attached.
	setFetchFields(new Object[] {jezikKat});
}

public void setDefaultFormFields(){
	FormField oznJezikKatFF;
	addFormField(oznJezikKatFF = new TextFormField("F.oznJezikKat", "Oznaka jezika", "", 3, this), jezikKat.oznJezikKat);
	FormField nazJezikKatFF;
	addFormField(nazJezikKatFF = new TextFormField("F.nazJezikKat", "Naziv jezika", "", 25, this), jezikKat.nazJezikKat);
	FormField rbrPrikazFF;
	if (DevApplication.isDevApp())
		addFormField(rbrPrikazFF = new TextFormField("F.rbrPrikaz", "Redni broj za prikazivanje", "", 3, this), jezikKat.rbrPrikaz);
	else
		addFormField(rbrPrikazFF = new TextFormField("F.rbrPrikaz", "Redni broj za prikazivanje", "", 3, this), jezikKat.rbrPrikaz, false, true);
}

}
