/*
 * Builds a single-record form for the opcina wrapper with two text fields, municipality code and
 * name. setDefaultWrapper creates the wrapper and sorts by nazOpcina. setDefaultFormFields then
 * binds the two fields and needs the wrapper to exist first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OpcinaWrapper;

public class OpcinaForm extends FreeForm
{
	protected
	OpcinaWrapper opcina;

	public
	OpcinaForm(FormFrame frame)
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
		// Sorts by nazOpcina alone instead of calling setDefaultOrderBy as most forms here do.
		wrapper.setOrderBy(new WrapperField[]{opcina.nazOpcina});
	}

	public void
	setDefaultFormFields()
	{
		FormField sifOpcinaFF = new TextFormField("F.sifOpcina", "Šifra općine", "", 5, this);
		addFormField(sifOpcinaFF, opcina.sifOpcina);
		simpleLayoutAddNewline();
	
		FormField nazOpcinaFF = new TextFormField("F.nazOpcina", "Naziv općine", "", 30, this);
		addFormField(nazOpcinaFF, opcina.nazOpcina); 
		simpleLayoutAddNewline();
	}
}
