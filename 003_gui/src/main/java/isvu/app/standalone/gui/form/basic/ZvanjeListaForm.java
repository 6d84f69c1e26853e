/*
 * Lists ZvanjeWrapper rows in a grid with code, name and abbreviation columns and a combo column
 * for the kind of title. The fetch list names both zvanje and its nested vrZvanje. As in the other
 * forms, setDefaultWrapper must run before setDefaultFormFields, because the bindings read zvanje.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ZvanjeWrapper;

public class ZvanjeListaForm extends GridForm {
	
	protected ZvanjeWrapper zvanje;
	
	public ZvanjeListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(zvanje = new ZvanjeWrapper());
		
		zvanje.setDefaultOrderBy();
		// vrZvanje is listed next to zvanje because the combo column below is built on
		// vrZvanje.sifVrZvanje and vrZvanje.nazVrZvanje.
		setFetchFields(new Object[]{
				zvanje,
				zvanje.vrZvanje
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField sifZvanjeFF = new TextFormField("F.sifZvanje","Šifra zvanja","", 11, this);
		addFormField(sifZvanjeFF, zvanje.sifZvanje);
		
		FormField nazZvanjeFF = new TextFormField("F.nazZvanje","Naziv zvanja","", 20, this);
		addFormField(nazZvanjeFF, zvanje.nazZvanje);
		
		FormField kratTitulaFF = new TextFormField("F.kratTitula","Kratica titule","", 15, this);
		addFormField(kratTitulaFF, zvanje.kratTitula);
		
		// Same combo setup as in ZvanjeForm, except the numeric argument is 25 instead of 16. The
		// selection is bound to zvanje.sifVrZvanje.
		ComboBoxFormField sifVrZvanjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrZvanje", "Vrsta zvanja","", 25, zvanje.vrZvanje.sifVrZvanje, zvanje.vrZvanje.nazVrZvanje, false, true, new WrapperField[]{zvanje.vrZvanje.sifVrZvanje}, new String[]{"ASC"}, null, this);
		addFormField(sifVrZvanjeFF, zvanje.sifVrZvanje);
	}
}
