/*
 * Defines a grid form listing AAIVrAlgoritamWrapper records in two columns. It is built in the
 * same order as the other forms: wrapper and fetch list, then field bindings, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AAIVrAlgoritamWrapper;

public class AAIVrAlgoritamListaForm extends GridForm {

	protected AAIVrAlgoritamWrapper AAIVrAlgoritam;
	
	public AAIVrAlgoritamListaForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		//we always end with
		addToForm();
	}

	public void setDefaultWrapper(){
		setWrapper(AAIVrAlgoritam = new AAIVrAlgoritamWrapper());
		AAIVrAlgoritam.setDefaultOrderBy();
		// Only the root wrapper is fetched, because neither column comes from a related record.
		setFetchFields(new Object[]{AAIVrAlgoritam});
	}
	
	public void setDefaultFormFields(){
		
		FormField sifVrAlgoritamFF = new TextFormField("F.sifVrAlgoritam", 
			"Šifra", "", 8, 
			this);
		addFormField(sifVrAlgoritamFF,AAIVrAlgoritam.sifVrAlgoritam);
		// The column label is the short "Šifra", while reports get the full name set here.
		sifVrAlgoritamFF.setUserDefinedReportLongName("Šifra vrste algoritma");
		
		// The description column has no separate report name, so its label serves for both.
		FormField opisVrAlgoritamFF = new TextFormField("F.opisVrAlgoritam", 
			"Opis vrste algoritma", "", 50, 
			this);
		addFormField(opisVrAlgoritamFF,AAIVrAlgoritam.opisVrAlgoritam);
		
	}
	
	
}
