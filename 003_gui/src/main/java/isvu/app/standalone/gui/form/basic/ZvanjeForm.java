/*
 * Builds a free-layout edit form for a ZvanjeWrapper record. It has three text fields plus a combo
 * box that picks the kind of title from the nested vrZvanje wrapper. The constructor sets the
 * wrapper before binding fields, because every binding dereferences zvanje and its vrZvanje
 * member.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ZvanjeWrapper;

public class ZvanjeForm extends FreeForm {
	
	protected ZvanjeWrapper zvanje;
	
	public ZvanjeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(zvanje = new ZvanjeWrapper());
		
		zvanje.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
		// No simpleLayoutAddNewline follows this field, unlike the other fields in this form.
		FormField sifZvanjeFF = new TextFormField("F.sifZvanje","Šifra zvanja","", 3, this);
		addFormField(sifZvanjeFF, zvanje.sifZvanje);
		
		FormField kratTitulaFF = new TextFormField("F.kratTitula","Kratica titule","", 9, this);
		addFormField(kratTitulaFF, zvanje.kratTitula);
		simpleLayoutAddNewline();
		
		FormField nazZvanjeFF = new TextFormField("F.nazZvanje","Naziv zvanja","", 20, this);
		addFormField(nazZvanjeFF, zvanje.nazZvanje);
		simpleLayoutAddNewline();		
		
		// The combo is built over vrZvanje.sifVrZvanje and vrZvanje.nazVrZvanje, with a single
		// sort field, sifVrZvanje, paired with ASC. addFormField then binds the combo to zvanje's
		// own sifVrZvanje rather than the catalog field.
		ComboBoxFormField sifVrZvanjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrZvanje", "Vrsta zvanja","", 16, zvanje.vrZvanje.sifVrZvanje, zvanje.vrZvanje.nazVrZvanje, false, true, new WrapperField[]{zvanje.vrZvanje.sifVrZvanje}, new String[]{"ASC"}, null, this);		
		addFormField(sifVrZvanjeFF, zvanje.sifVrZvanje);
		simpleLayoutAddNewline();		
	}
}
