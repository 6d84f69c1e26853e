/*
 * Grid counterpart of JezikForm over the same language rows, ordered by display number. Columns
 * show code, name, display order and the default-language flag. The flag column uses the same
 * "D"/"N" to "Da"/"Ne" combo as the single-record form, with icons except in GUI version 1, but is
 * wider here at 14. This grid has no after-update hook, so the step that demotes other default
 * languages runs only from JezikForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.JezikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class JezikListaForm 
   extends GridForm {

protected JezikWrapper jezik;
public JezikListaForm(FormFrame parent) {
	super(parent);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
}

public void setDefaultWrapper(){
	setWrapper(jezik = new JezikWrapper());
	// Sorting by rbr alone means languages with equal rbr have no defined relative order here.
	wrapper.setOrderBy(new WrapperField[] {jezik.rbr});
	setFetchFields(new Object[] {jezik});
}

public void setDefaultFormFields(){
	FormField oznJezikFF;
	addFormField(oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 13, this), jezik.oznJezik);
	FormField nazJezikFF;
	addFormField(nazJezikFF = new TextFormField("F.nazJezik", "Naziv jezika", "", 25, this), jezik.nazJezik);
	FormField rbrFF;
	addFormField(rbrFF = new TextFormField("F.rbr", "Redni broj za prikazivanje", "", 22, this), jezik.rbr);
	// define a pair of icons that will be used by the field.
	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	// define two arrays that hold "db" values and corresponding "displayValues":
	final String[] values = {"D","N"};
	final String[] displayValues = {"Da","Ne"};
	FormField defJezikFF;
	// create a field itself:
	if (GUIApplicationContext.getGuiVersion() == 1) {
		// icons are not passed in simple version
		defJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.defJezik", "Pretpostavljeni jezik", "", 14,values, displayValues, "N", false, this);
	} else {
		// icons shall be used in other GUI versions:
		defJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.defJezik", "Pretpostavljeni jezik", "", 14,values,displayValues, new Icon[] {yesIcon,noIcon}, "N", false,false,this);
	}
	addFormField(defJezikFF,jezik.defJezik);
}

}
