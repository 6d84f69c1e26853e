/*
 * Single-record editor for a language catalogue entry with code, name and display order. The
 * display-order field is bound normally with an explanatory tooltip only when running as the
 * development application, and otherwise is added with an extra false flag. Before an insert, the
 * display order is preset to 999 and copied into the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.JezikKatWrapper;

public class JezikKatForm 
   extends FreeForm {

protected JezikKatWrapper jezikKat;
public JezikKatForm(FormFrame parent) {
	super(parent);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
}

public void setDefaultWrapper(){
	setWrapper(jezikKat = new JezikKatWrapper());
	jezikKat.setDefaultOrderBy();
}

public void setDefaultFormFields(){
	FormField oznJezikKatFF;
	addFormField(oznJezikKatFF = new TextFormField("F.oznJezikKat", "Oznaka jezika", "", 3, this), jezikKat.oznJezikKat);
	FormField rbrPrikazFF;
	if(DevApplication.isDevApp()){
		addFormField(rbrPrikazFF = new TextFormField("F.rbrPrikaz", "Redni broj za prikazivanje", "", 3, this), jezikKat.rbrPrikaz);
		rbrPrikazFF.setDefaultToolTip("Polje se prikazuje samo u razvojnom okruženju");
	} else {
		addFormField(rbrPrikazFF = new TextFormField("F.rbrPrikaz", "Redni broj za prikazivanje", "", 3, this), jezikKat.rbrPrikaz, false);
	}
	simpleLayoutAddNewline();
	FormField nazJezikKatFF;
	addFormField(nazJezikKatFF = new TextFormField("F.nazJezikKat", "Naziv jezika", "", 22, this), jezikKat.nazJezikKat);
	simpleLayoutAddNewline();
}

@Override
public void beforeInsert() {
	// 999 gives new entries a high display order, so lists sorted by rbrPrikaz put them after
	// entries with smaller numbers; wrapperToForm is needed so the field shows the value.
	jezikKat.rbrPrikaz.setValue(999);
	wrapperToForm();
}

}
