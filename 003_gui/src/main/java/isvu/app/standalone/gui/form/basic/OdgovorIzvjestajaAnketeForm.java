/*
 * Builds a free-layout single-record form for an OdgovorIzvjestajaAnketeWrapper, calling
 * simpleLayoutAddNewline after each field. The wrapper is created with a
 * RowWrapperExpandConstraint that carries a detach pattern, and, unlike the grid forms beside it,
 * no fetch field list is set. As in the other forms, the constructor sets the wrapper before
 * building the fields, because each field binds to a member of that wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OdgovorIzvjestajaAnketeWrapper;

import javax.swing.JTextArea;

public class OdgovorIzvjestajaAnketeForm extends FreeForm {

	/**
	 * {@link OdgovorIzvjestajaAnketeWrapper}
	 */
	protected OdgovorIzvjestajaAnketeWrapper odgovorIzvjestajaAnkete;

	public OdgovorIzvjestajaAnketeForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// This runs second because the fields dereference odgovorIzvjestajaAnkete, which
		// setDefaultWrapper assigns.
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		// The constraint is filled in before it reaches the wrapper constructor; its pattern names
		// the odgovorPitanjeAnketa path below odgovorIzvjestajaAnkete, with a trailing wildcard.
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/odgovorIzvjestajaAnkete/odgovorPitanjeAnketa/*");
		setWrapper(
			odgovorIzvjestajaAnkete = new OdgovorIzvjestajaAnketeWrapper(rwec)
		);

		odgovorIzvjestajaAnkete.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra anketnog pitanja", "", 6, this);
		addFormField(sifPitanjeFF, odgovorIzvjestajaAnkete.sifPitanje);
		
		simpleLayoutAddNewline();
		
		FormField rbrOdgovorFF = new TextFormField("F.rbrOdgovor", "Redni broj odgovora", "", 2, this);
		addFormField(rbrOdgovorFF, odgovorIzvjestajaAnkete.rbrOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField vrijednostOdgovoraFF = new TextFormField("F.vrijednostOdgovora", "Vrijednost odgovora", "", 2, this);
		addFormField(vrijednostOdgovoraFF, odgovorIzvjestajaAnkete.vrijednostOdgovora);
		
		simpleLayoutAddNewline();
		
		FormField rbrFF = new TextFormField("F.rbr", "Redni broj u prikazu", "", 2, this);
		addFormField(rbrFF, odgovorIzvjestajaAnkete.rbr);
		
		simpleLayoutAddNewline();
		
		// The next two lines cast the value component to JTextArea, so this field must supply a
		// JTextArea there or a ClassCastException follows. Turning on word and line wrap makes
		// long text break at word boundaries instead of running on past the visible width.
		FormField tekstVrijednostFF = new TextAreaFormField("F.tekstVrijednost", "Tekst vrijednosti", "", 0, 0, 20, 3, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)tekstVrijednostFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)tekstVrijednostFF.getValueComponent()).setLineWrap(true);
		addFormField(tekstVrijednostFF, odgovorIzvjestajaAnkete.tekstVrijednost);
		
		// This passes 3, where every other field is followed by the no-argument call, and it comes
		// right after the multi-row text area.
		simpleLayoutAddNewline(3);
		
		// The codes D and N display as Da and Ne by position, and the default here is N, where the
		// grade list form defaults to D.
		String[] valuesIgnoriraj = {"D", "N"};
		String[] displayValuesIgnoriraj = {"Da", "Ne"};

		FormField ignorirajFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ignoriraj", "Ignoriraj odgovor", "", 1, valuesIgnoriraj, displayValuesIgnoriraj, "N", false, this);
		addFormField(ignorirajFF, odgovorIzvjestajaAnkete.ignoriraj);

		simpleLayoutAddNewline();

	}

}
