/*
 * Single-record editor for a language: code, name, flag image, display order and whether it is the
 * default language. The constructor creates the wrapper first, then binds fields to it, then lays
 * them out. The default-language choice is a combo that stores "D" or "N" and shows "Da" or "Ne",
 * with icons unless the GUI runs in version 1. After an update, a second SQL statement clears the
 * default mark on every other language when this row is marked "D", so saving one default demotes
 * the rest.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.JezikWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class JezikForm 
   extends FreeForm {

protected JezikWrapper jezik;
public JezikForm(FormFrame parent) {
	super(parent);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
}

public void setDefaultWrapper(){
	setWrapper(jezik = new JezikWrapper());
	// Records are browsed in display-order sequence, matching JezikListaForm.
	wrapper.setOrderBy(new WrapperField[] {jezik.rbr});
}

public void setDefaultFormFields(){
	FormField oznJezikFF;
	addFormField(oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 3, this), jezik.oznJezik);
	simpleLayoutAddNewline();
	FormField nazJezikFF;
	addFormField(nazJezikFF = new TextFormField("F.nazJezik", "Naziv jezika", "", 22, this), jezik.nazJezik);
	simpleLayoutAddNewline();
	// Image field bound to the flag column, scaled to fit its box rather than shown at native
	// size.
	ImageFormField zastavaFF = new ImageFormField("F.zastava", "Zastava", "", 3, 15, 4, 1, 3, 10, 3, 30, this);
	zastavaFF.setScaleToFit(true);
	addFormField(zastavaFF, jezik.zastava);
	simpleLayoutAddNewline(1);
	FormField rbrFF;
	addFormField(rbrFF = new TextFormField("F.rbr", "Redni broj za prikazivanje", "", 3, this), jezik.rbr);
	FormField defJezikFF;
	// define a pair of icons that will be used by the field.
	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	// define two arrays that hold "db" values and corresponding "displayValues":
	final String[] values = {"D","N"};
	final String[] displayValues = {"Da","Ne"};
	// create a field itself:
	if (GUIApplicationContext.getGuiVersion() == 1) {
		// icons are not passed in simple version
		defJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.defJezik", "Pretpostavljeni jezik", "", 3,values, displayValues, "N", false, this);
	} else {
		// icons shall be used in other GUI versions:
		defJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.defJezik", "Pretpostavljeni jezik", "", 3,values,displayValues, new Icon[] {yesIcon,noIcon}, "N", false,false,this);
	}
	// values, displayValues and the icon array are matched by position, so index 0 is
	// "D"/"Da"/accept icon and index 1 is "N"/"Ne"/error icon; "N" is the initial value.
	addFormField(defJezikFF,jezik.defJezik);
	simpleLayoutAddNewline();
}

@Override
protected boolean afterUpdatePreCommit() {
	// if the updated language is the default one, remove default from any other language
	if (jezik.defJezik.getString().equals("D")) {
		System.out.println("tu 1");
		try {
			DbStatement.executeUpdateAndRelease(
					"UPDATE jezik SET defJezik = 'N' " +
					" WHERE defJezik = 'D'"+
					" AND oznJezik != "+jezik.oznJezik.getQuotedFormatted()+";"
			);
		} catch (SQLException ex) {
			setMessage(ex);
			return false;
		}
	}
	return true;
}

}
