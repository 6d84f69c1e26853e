/*
 * Shows records of one wrapper type as a grid with three text columns: code, abbreviation and
 * name. The constructor creates the wrapper, binds one column to each of its fields, then calls
 * addToForm. That order matters because binding the columns reads the wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrSpremaWrapper;

public class StrSpremaListaForm extends GridForm
{
	/**
	 * Holds the same object passed to setWrapper, and stays null until setDefaultWrapper runs.
	 */
	protected StrSpremaWrapper strSprema;

	public StrSpremaListaForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper()
	{
		setWrapper(strSprema = new StrSpremaWrapper());
		strSprema.setDefaultOrderBy();

		setFetchFields(new Object[] { strSprema });
	}

	public void setDefaultFormFields()
	{
		FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Šifra", "", 5, this);
		addFormField(sifStrSpremaFF, strSprema.sifStrSprema);

		FormField kratStrSpremaFF = new TextFormField("F.kratStrSprema", "Kratica", "", 8, this);
		addFormField(kratStrSpremaFF, strSprema.kratStrSprema);

		FormField nazStrSpremaFF = new TextFormField("F.nazStrSprema", "Naziv stručne spreme", "", 22, this);
		addFormField(nazStrSpremaFF, strSprema.nazStrSprema);
	}
}
