/*
 * Builds a grid form that lists ZupanijaDGUWrapper rows in three text columns. The constructor
 * installs the wrapper, then binds each column to one of its fields, then calls addToForm.
 * setDefaultFormFields reads zupanijaDGU, so running it before setDefaultWrapper would throw a
 * NullPointerException.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZupanijaDGUWrapper;

public class ZupanijaDGUListaForm extends GridForm {
	
	/**
	 * The same object that is handed to setWrapper, kept so the field bindings below can reach its
	 * columns.
	 */
	protected ZupanijaDGUWrapper zupanijaDGU;
	
	public ZupanijaDGUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(zupanijaDGU = new ZupanijaDGUWrapper());
		
		zupanijaDGU.setDefaultOrderBy();
		// The grid fetches from this one wrapper only, and no nested wrappers are listed.
		setFetchFields(new Object[]{
				zupanijaDGU
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField jedIdZupanijaFF = new TextFormField("F.jedIdZupanija","Jedinstveni ID županije","", 6, this);
		addFormField(jedIdZupanijaFF, zupanijaDGU.jedIdZupanija);
		
		FormField idZupanijaFF = new TextFormField("F.idZupanija","ID županije","", 6, this);
		addFormField(idZupanijaFF, zupanijaDGU.idZupanija);
		
		FormField nazivZupanijaFF = new TextFormField("F.nazivZupanija","Naziv županije","", 15, this);
		addFormField(nazivZupanijaFF, zupanijaDGU.nazivZupanija);
	}
}
