/*
 * Edits one StrukaWrapper record in a free layout: a code field and a name field, each followed by
 * a line break. The wrapper must exist before the fields are bound, because binding reads
 * struka.sifStruka and struka.nazStruka.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrukaWrapper;

public class StrukaForm extends FreeForm
{
	/**
	 * The same object as the form's wrapper, and null before setDefaultWrapper.
	 */
	protected StrukaWrapper struka;

	public StrukaForm(FormFrame frame)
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
	}

	public void setDefaultFormFields()
	{
		FormField sifStrukaFF = new TextFormField("F.sifStruka", "Šifra strukovnog područja", "", 2, this);
		addFormField(sifStrukaFF, struka.sifStruka);

		simpleLayoutAddNewline();

		FormField nazStrukaFF = new TextFormField("F.nazStruka", "Naziv strukovnog područja", "", 30, this);
		addFormField(nazStrukaFF, struka.nazStruka);

		simpleLayoutAddNewline();
	}
}
