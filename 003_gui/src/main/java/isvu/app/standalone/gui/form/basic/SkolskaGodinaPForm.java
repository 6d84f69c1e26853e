/*
 * Edits one school-year record through a SkolskaGodinaPWrapper. The constructor creates and orders
 * the wrapper, binds four text fields to its columns one per line, then calls addToForm. No before
 * hooks are overridden, so nothing is prefilled.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SkolskaGodinaPWrapper;

public class SkolskaGodinaPForm extends FreeForm {
	
	protected SkolskaGodinaPWrapper skolskaGodinaP;
	
	
	
	public SkolskaGodinaPForm(FormFrame frame) {
		super(frame);
		
		// The wrapper must be set before the fields, because each addFormField reads a member of
		// skolskaGodinaP.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	
	
	public void setDefaultWrapper() {
			
		setWrapper(skolskaGodinaP = new SkolskaGodinaPWrapper());
		
		skolskaGodinaP.setDefaultOrderBy();
	}
	
	
	
	public void setDefaultFormFields() {

		FormField akademskaGodinaFF = new TextFormField("F.akademskaGodina", "Akademska godina", "", 4, this);
		addFormField(akademskaGodinaFF, skolskaGodinaP.akademskaGodina);
		
		simpleLayoutAddNewline();
		
		// Width 15, wider than the other fields, which use widths 4 or 5.
		FormField godinaUpisaFF = new TextFormField("F.godinaUpisa", "Godina upisa", "", 15, this);
		addFormField(godinaUpisaFF, skolskaGodinaP.godinaUpisa);
		
		simpleLayoutAddNewline();
		
		// The start and end fields are bound directly to the wrapper, with no related-row lookup.
		FormField pocetakGodineFF = new TextFormField("F.pocetakGodine", "Početak godine", "", 5, this);
		addFormField(pocetakGodineFF, skolskaGodinaP.pocetakGodine);
		
		simpleLayoutAddNewline();
		
		FormField zavrsetakGodineFF = new TextFormField("F.zavrsetakGodine", "Završetak godine", "", 5, this);
		addFormField(zavrsetakGodineFF, skolskaGodinaP.zavrsetakGodine);
		
		simpleLayoutAddNewline();
	}

	
}
