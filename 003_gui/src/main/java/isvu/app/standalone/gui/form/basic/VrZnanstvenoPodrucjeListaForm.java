/*
 * Grid listing of VrZnanstvenoPodrucjeWrapper rows with code, name and a parent-area combo column.
 * The combo is built as in VrZnanstvenoPodrucjeForm, differing only in its label and its numeric
 * argument (15 here, 5 there).
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrZnanstvenoPodrucjeWrapper;

public class VrZnanstvenoPodrucjeListaForm extends GridForm {

	protected VrZnanstvenoPodrucjeWrapper vrZnanstvenoPodrucje;
	
	public VrZnanstvenoPodrucjeListaForm(FormFrame frame) {
		
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(vrZnanstvenoPodrucje = new VrZnanstvenoPodrucjeWrapper());
		vrZnanstvenoPodrucje.setDefaultOrderBy();
		// The nested vrZnanstvenoPodrucje wrapper is fetched with each row because the combo
		// column reads its code and name. The single-record form does not call setFetchFields at
		// all.
		setFetchFields(new Object[] {vrZnanstvenoPodrucje, vrZnanstvenoPodrucje.vrZnanstvenoPodrucje});
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVrZnanstvenoPodrucjeFF = new TextFormField("F.sifVrZnanstvenoPodrucje", "Šifra", 
				"", 5, this);
		addFormField(sifVrZnanstvenoPodrucjeFF, vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje);
		
		FormField nazVrZnanstvenoPodrucjeFF = new TextFormField("F.nazVrZnanstvenoPodrucje", "Naziv", 
				"", 10, this);
		addFormField(nazVrZnanstvenoPodrucjeFF, vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje);
		
		ComboBoxFormField sifNadVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
			"F.sifNadVrZnanstvenoPodrucje",
			"Nadređena vrsta",
			"",
			15,
			vrZnanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,
			vrZnanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
			true,
			true,
			new WrapperField[] {vrZnanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
			new String[] {"ASC"},
			null,
			this);
		addFormField(sifNadVrZnanstvenoPodrucjeFF, vrZnanstvenoPodrucje.sifNadVrZnanstvenoPodrucje);
		// The tooltip is HTML, with <br> splitting it into two lines. It tells the user that the
		// cell shows the area's code and name together with its parent area.
		sifNadVrZnanstvenoPodrucjeFF.setDefaultToolTip("<html>Šifra i naziv vrste znanstvenog područja," +
				"<br>te njezina nadređena vrsta znanstvenog područja.");
	}
}
