/*
 * Edits one StrukturaIzvjestajaAnketeWrapper record in a free layout, one field per row. The
 * fields are identifiers, a wrapping multi-line content area, two margin fields, a yes/no choice
 * and an element code. The wrapper is built with an expand constraint before any field is bound,
 * because every binding reads a field of that wrapper. addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StrukturaIzvjestajaAnketeWrapper;

import javax.swing.JTextArea;

public class StrukturaIzvjestajaAnketeForm extends FreeForm
{
	protected StrukturaIzvjestajaAnketeWrapper strukturaIzvjestajaAnkete;

	public StrukturaIzvjestajaAnketeForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper()
	{
		// The detach pattern is one string of three paths joined by '|', covering anketa,
		// tipElementIzvjestajaAnkete and element under strukturaIzvjestajaAnkete. The constraint
		// goes to the wrapper's constructor, whereas the list form builds its wrapper without one.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/strukturaIzvjestajaAnkete/anketa/*|" + "/strukturaIzvjestajaAnkete/tipElementIzvjestajaAnkete/*|"
				+ "/strukturaIzvjestajaAnkete/element/*");

		setWrapper(strukturaIzvjestajaAnkete = new StrukturaIzvjestajaAnketeWrapper(rwec));
		strukturaIzvjestajaAnkete.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		FormField sifStrukturaIzvjestajaAnketeFF = new TextFormField("F.sifStrukturaIzvjestajaAnkete", "Šifra strukture izvještaja ankete", "", 6, this);
		addFormField(sifStrukturaIzvjestajaAnketeFF, strukturaIzvjestajaAnkete.sifStrukturaIzvjestajaAnkete);

		simpleLayoutAddNewline();

		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 6, this);
		addFormField(sifAnketaFF, strukturaIzvjestajaAnkete.sifAnketa);

		simpleLayoutAddNewline();

		FormField sifTipElementIzvjestajaFF = new TextFormField("F.sifTipElementIzvjestaja", "Tip elementa izvještaja", "", 2, this);
		addFormField(sifTipElementIzvjestajaFF, strukturaIzvjestajaAnkete.sifTipElementIzvjestaja);

		simpleLayoutAddNewline();

		FormField rbrElementFF = new TextFormField("F.rbrElement", "Redni broj elementa", "", 2, this);
		addFormField(rbrElementFF, strukturaIzvjestajaAnkete.rbrElement);

		simpleLayoutAddNewline();

		// The value component is cast to JTextArea, so it must be one or the cast throws
		// ClassCastException. Turning on line wrap with word wrap style makes long content break
		// at word boundaries instead of running past the visible width.
		FormField sadrzajElementaFF = new TextAreaFormField("F.sadrzajElementa", "Sadržaj elementa", "", 0, 0, 30, 4, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) sadrzajElementaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) sadrzajElementaFF.getValueComponent()).setLineWrap(true);
		addFormField(sadrzajElementaFF, strukturaIzvjestajaAnkete.sadrzajElementa);

		simpleLayoutAddNewline(4);

		FormField gornjaMarginaFF = new TextFormField("F.gornjaMargina", "Gornja margina", "", 4, this);
		addFormField(gornjaMarginaFF, strukturaIzvjestajaAnkete.gornjaMargina);

		simpleLayoutAddNewline();

		FormField donjaMarginaFF = new TextFormField("F.donjaMargina", "Donja margina", "", 4, this);
		addFormField(donjaMarginaFF, strukturaIzvjestajaAnkete.donjaMargina);

		simpleLayoutAddNewline();

		String[] values =
		{ "D", "N" };
		String[] displayValues =
		{ "Da", "Ne" };
		// values and displayValues are parallel arrays, so D is shown as Da and N as Ne. N is
		// passed as the initial value.
		FormField novaStranicaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.novaStranica", "Nova stranica", "", 1, values, displayValues, "N", false,
				this);
		addFormField(novaStranicaFF, strukturaIzvjestajaAnkete.novaStranica);

		simpleLayoutAddNewline();

		FormField sifElementFF = new TextFormField("F.sifElement", "Šifra elementa", "", 6, this);
		addFormField(sifElementFF, strukturaIzvjestajaAnkete.sifElement);

		simpleLayoutAddNewline();
	}
}
