/*
 * Lists StrukaWrapper records in a grid of two columns, code and name. Unlike the free-form editor
 * for the same record, it also calls setFetchFields. Here it passes only the one wrapper, since no
 * column reads a linked record.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrukaWrapper;

public class StrukaListaForm extends GridForm
{
	/**
	 * Null until setDefaultWrapper runs.
	 */
	protected StrukaWrapper struka;

	public StrukaListaForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper()
	{
		setWrapper(struka = new StrukaWrapper());
		struka.setDefaultOrderBy();

		setFetchFields(new Object[] { struka });
	}

	public void setDefaultFormFields()
	{
		FormField sifStrukaFF = new TextFormField("F.sifStruka", "Šifra struke", "", 2, this);
		addFormField(sifStrukaFF, struka.sifStruka);

		FormField nazStrukaFF = new TextFormField("F.nazStruka", "Naziv struke", "", 30, this);
		addFormField(nazStrukaFF, struka.nazStruka);
	}
}
