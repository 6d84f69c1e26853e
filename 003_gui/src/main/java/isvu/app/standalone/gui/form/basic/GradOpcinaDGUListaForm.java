/*
 * Shows GradOpcinaDGUWrapper rows as a grid, one column per text field, including the county name
 * from the related zupanijaDGU object. setDefaultWrapper must run first because
 * setDefaultFormFields reads the gradOpcinaDGU field it assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GradOpcinaDGUWrapper;

public class GradOpcinaDGUListaForm extends GridForm {
	
	protected GradOpcinaDGUWrapper gradOpcinaDGU;

	public GradOpcinaDGUListaForm(FormFrame frame) {
		super(frame);
		
		
		setDefaultWrapper();		
		setDefaultFormFields();

		addToForm();
		
	}
	
	/**
	 * Registers the wrapper and zupanijaDGU as fetch fields. The trailing comma in the array
	 * initializer is legal Java and adds no third element.
	 */
	public void setDefaultWrapper() {
		
		// zapisujemo u our wrapper
		setWrapper(gradOpcinaDGU = new GradOpcinaDGUWrapper());
	
		// prvo pozovemo default order by
		gradOpcinaDGU.setDefaultOrderBy();
				
		// i sada jos dodamo join 
		setFetchFields(
				new Object[]{
						gradOpcinaDGU,
						gradOpcinaDGU.zupanijaDGU,
						
					}
		);
		
		
	}

	
	public void setDefaultFormFields() {

		FormField jedIdOpcinaFF = new TextFormField("F.jedIdOpcina", "Jedinstveni ID grada/općine", "", 6, this);
		addFormField(jedIdOpcinaFF, gradOpcinaDGU.jedIdOpcina);
		
		FormField idOpcinaFF = new TextFormField("F.idOpcina", "ID grada/općine", "", 6, this);
		addFormField(idOpcinaFF, gradOpcinaDGU.idOpcina);
		
		FormField jedIdZupanijaFF = new TextFormField("F.jedIdZupanija", "Županija DGU", "", 6, this);
		addFormField(jedIdZupanijaFF, gradOpcinaDGU.jedIdZupanija);

		// Bound through zupanijaDGU, the object added to the fetch fields, and given an empty
		// label unlike the other columns.
		FormField nazivZupanijaFF = new TextFormField("F.nazivZupanija", "", "", 6, this);
		addFormField(nazivZupanijaFF, gradOpcinaDGU.zupanijaDGU.nazivZupanija);

		FormField nazivOpcineFF = new TextFormField("F.nazivOpcine", "Naziv grada/općine", "", 15, this);
		addFormField(nazivOpcineFF, gradOpcinaDGU.nazivOpcine);

		

	
	}
	
}
