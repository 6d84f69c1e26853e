/*
 * Lists opcina rows in a grid with code and name columns, sorted by nazOpcina. The wrapper is
 * created and ordered before the two fields that read it are bound, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OpcinaWrapper;

public class OpcinaListaForm extends GridForm
{
	protected
	OpcinaWrapper opcina;
	
	public
	OpcinaListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();		
		addToForm();
	}
	
	public void
	setDefaultWrapper()
	{
		setWrapper(opcina = new OpcinaWrapper());
		wrapper.setOrderBy(new WrapperField[]{opcina.nazOpcina});
		
		// No child wrapper is listed here; sifOpcina and nazOpcina both belong to opcina itself.
		setFetchFields(new Object[]{opcina});
	}
	
	public void
	setDefaultFormFields()
	{
		FormField sifOpcinaFF = new TextFormField("F.sifOpcina", "Šifra općine", "", 5, this);
		addFormField(sifOpcinaFF, opcina.sifOpcina);
	
		FormField nazOpcinaFF = new TextFormField("F.nazOpcina", "Naziv općine", "", 30, this);
		addFormField(nazOpcinaFF, opcina.nazOpcina); 
	}	
}
