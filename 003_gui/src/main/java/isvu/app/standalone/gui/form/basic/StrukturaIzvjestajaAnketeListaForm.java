/*
 * Lists StrukturaIzvjestajaAnketeWrapper records in a grid with one column per field of the
 * record, including the content text, the two margins and the Da/Ne choice. The constructor
 * creates and orders the wrapper, lists it as the only fetch wrapper, binds the columns and then
 * calls addToForm. Binding reads the wrapper field, so it must follow setDefaultWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrukturaIzvjestajaAnketeWrapper;

public class StrukturaIzvjestajaAnketeListaForm extends GridForm
{
	protected StrukturaIzvjestajaAnketeWrapper strukturaIzvjestajaAnkete;

	public StrukturaIzvjestajaAnketeListaForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper()
	{
		// Unlike the single-record form, the wrapper is built without an expand constraint. Only
		// this one wrapper is named in the fetch list, since no column reads a linked record.
		setWrapper(strukturaIzvjestajaAnkete = new StrukturaIzvjestajaAnketeWrapper());
		strukturaIzvjestajaAnkete.setDefaultOrderBy();

		setFetchFields(new Object[] { strukturaIzvjestajaAnkete });
	}

	public void setDefaultFormFields()
	{
		FormField sifStrukturaIzvjestajaAnketeFF = new TextFormField("F.sifStrukturaIzvjestajaAnkete", "Šifra strukture izvještaja ankete", "", 6, this);
		addFormField(sifStrukturaIzvjestajaAnketeFF, strukturaIzvjestajaAnkete.sifStrukturaIzvjestajaAnkete);

		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 6, this);
		addFormField(sifAnketaFF, strukturaIzvjestajaAnkete.sifAnketa);

		FormField sifTipElementIzvjestajaFF = new TextFormField("F.sifTipElementIzvjestaja", "Tip elementa izvještaja", "", 2, this);
		addFormField(sifTipElementIzvjestajaFF, strukturaIzvjestajaAnkete.sifTipElementIzvjestaja);

		FormField rbrElementFF = new TextFormField("F.rbrElement", "Redni broj elementa", "", 2, this);
		addFormField(rbrElementFF, strukturaIzvjestajaAnkete.rbrElement);

		// The content column uses a text area field but, unlike the single-record form, does not
		// turn on line or word wrapping.
		FormField sadrzajElementaFF = new TextAreaFormField("F.sadrzajElementa", "Sadržaj elementa", "", 0, 0, 30, 4, 0, 0, 0, 0, 30, 20, this);
		addFormField(sadrzajElementaFF, strukturaIzvjestajaAnkete.sadrzajElementa);

		FormField gornjaMarginaFF = new TextFormField("F.gornjaMargina", "Gornja margina", "", 4, this);
		addFormField(gornjaMarginaFF, strukturaIzvjestajaAnkete.gornjaMargina);

		FormField donjaMarginaFF = new TextFormField("F.donjaMargina", "Donja margina", "", 4, this);
		addFormField(donjaMarginaFF, strukturaIzvjestajaAnkete.donjaMargina);

		String[] values =
		{ "D", "N" };
		String[] displayValues =
		{ "Da", "Ne" };
		// D and N are stored and Da and Ne shown, so the two arrays must keep the same length and
		// order. N is passed as the initial value.
		FormField novaStranicaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.novaStranica", "Nova stranica", "", 1, values, displayValues, "N", false,
				this);
		addFormField(novaStranicaFF, strukturaIzvjestajaAnkete.novaStranica);

		FormField sifElementFF = new TextFormField("F.sifElement", "Šifra elementa", "", 6, this);
		addFormField(sifElementFF, strukturaIzvjestajaAnkete.sifElement);
	}
}
