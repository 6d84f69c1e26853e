/*
 * Single-record form over a VrZnanstvenoPodrucjeWrapper with text fields for its code and name,
 * plus a catalog combo box for the parent code sifNadVrZnanstvenoPodrucje. The combo's choices are
 * drawn from the wrapper's nested vrZnanstvenoPodrucje member, whose code and name columns it
 * displays.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrZnanstvenoPodrucjeWrapper;

public class VrZnanstvenoPodrucjeForm extends FreeForm {
	
	protected VrZnanstvenoPodrucjeWrapper vrZnanstvenoPodrucje;
	
	public VrZnanstvenoPodrucjeForm(FormFrame frame) {
		
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(vrZnanstvenoPodrucje = new VrZnanstvenoPodrucjeWrapper()); 
		vrZnanstvenoPodrucje.setDefaultOrderBy(); 
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVrZnanstvenoPodrucjeFF = new TextFormField("F.sifVrZnanstvenoPodrucje", "Šifra vrste znanstvenog područja", 
				"", 9, this);
		addFormField(sifVrZnanstvenoPodrucjeFF, vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje);
		simpleLayoutAddNewline();
		
		FormField nazVrZnanstvenoPodrucjeFF = new TextFormField("F.nazVrZnanstvenoPodrucje", "Naziv vrste znanstvenog područja", 
				"", 9, this);
		addFormField(nazVrZnanstvenoPodrucjeFF, vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje);
		simpleLayoutAddNewline();

		// The combo is built from the nested wrapper's sifVrZnanstvenoPodrucje and
		// nazVrZnanstvenoPodrucje columns and sorted on that code through the paired WrapperField
		// and "ASC" arrays. The resulting field is then bound below to the outer wrapper's
		// sifNadVrZnanstvenoPodrucje, not to the nested code.
		ComboBoxFormField sifNadVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
			"F.sifNadVrZnanstvenoPodrucje",
			"Nadređena vrsta znanstvenog područja",
			"",
			5,
			vrZnanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,
			vrZnanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
			true,
			true,
			new WrapperField[] {vrZnanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
			new String[] {"ASC"},
			null,
			this);
		addFormField(sifNadVrZnanstvenoPodrucjeFF, vrZnanstvenoPodrucje.sifNadVrZnanstvenoPodrucje);
		simpleLayoutAddNewline();
	}
}
