/*
 * Lists school-year records in a grid, with the same four columns as the single-record form and in
 * the same order. The wrapper is created and ordered, then given alone to setFetchFields, since no
 * column reads from a related row. The columns are bound to it afterwards.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SkolskaGodinaPWrapper;

public class SkolskaGodinaPListaForm extends GridForm {
	
	protected SkolskaGodinaPWrapper skolskaGodinaP;
	
	
	
	public SkolskaGodinaPListaForm(FormFrame frame) {
		super(frame);
		
		// The wrapper must exist before the columns that reference its members are bound.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	
	
	public void setDefaultWrapper() {
		
		setWrapper(skolskaGodinaP = new SkolskaGodinaPWrapper());
		
		skolskaGodinaP.setDefaultOrderBy();

		// Only the main wrapper is listed, because all four columns are its own columns.
		setFetchFields(new Object[]{skolskaGodinaP});
	}
	
	
	
	public void setDefaultFormFields() {

		// The widths match the single-record form: 4, 15, 5 and 5.
		FormField akademskaGodinaFF = new TextFormField("F.akademskaGodina", "Akademska godina", "", 4, this);
		addFormField(akademskaGodinaFF, skolskaGodinaP.akademskaGodina);
			
		FormField godinaUpisaFF = new TextFormField("F.godinaUpisa", "Godina upisa", "", 15, this);
		addFormField(godinaUpisaFF, skolskaGodinaP.godinaUpisa);
		
		FormField pocetakGodineFF = new TextFormField("F.pocetakGodine", "Početak godine", "", 5, this);
		addFormField(pocetakGodineFF, skolskaGodinaP.pocetakGodine);
		
		FormField zavrsetakGodineFF = new TextFormField("F.zavrsetakGodine", "Završetak godine", "", 5, this);
		addFormField(zavrsetakGodineFF, skolskaGodinaP.zavrsetakGodine);
	}

	
}
