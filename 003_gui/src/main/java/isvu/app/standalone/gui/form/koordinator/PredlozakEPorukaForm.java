/*
 * Builds a single-record form for editing an email message template: its certificate code and
 * name, message language, subject and body text. Fields are laid out row by row, with
 * `simpleLayoutAddNewline` starting each new row. The wrapper attaches the `potvrda` and `jezik`
 * rows so that the certificate name and the language catalog fields can be shown and bound.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.PredlozakEPorukaWrapper;

import javax.swing.JTextArea;

public class PredlozakEPorukaForm extends FreeForm {
	protected PredlozakEPorukaWrapper predlozakEPoruka;

	public PredlozakEPorukaForm(FormFrame frame) {
		// Passes a null title to the two-argument constructor.
		this(frame, null);
	}

	public PredlozakEPorukaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Setups the wrapper with fields to query and insert wrapper to form.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Without these attached paths, `potvrda.nazPotvrda` and the `jezik` fields used below
		// would not be loaded with the template row.
		rwec.setAttachPattern("/predlozakEPoruka/potvrda|/predlozakEPoruka/jezik");
		setWrapper(predlozakEPoruka = new PredlozakEPorukaWrapper(rwec));
		predlozakEPoruka.setDefaultOrderBy();
	}

	/**
	 * Setups form fields and add them to form, than maps them to wrapper
	 * fields. Additional fields that do not map to wrapper fields can also be
	 * added to the form.
	 */
	public void setDefaultFormFields() {
		FormField sifPotvrdaFF = new TextFormField(
				"F.sifPotvrda",
				"Potvrda", "", 3, this
		);
		addFormField(sifPotvrdaFF, predlozakEPoruka.sifPotvrda);

		// Has an empty label and no newline before it, so it sits beside the certificate code as
		// that code's name.
		FormField nazPotvrdaFF = new TextFormField(
				"F.nazPotvrda",
				"", "", 26, this
		);
		addFormField(nazPotvrdaFF, predlozakEPoruka.potvrda.nazPotvrda);

		simpleLayoutAddNewline();

		// Shows language codes with names and the `jezik.zastava` field, sorted by `defJezik`
		// ascending. It passes null where other catalog combos pass a restriction query.
		ComboBoxFormField oznJezikPorukaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
			"F.oznJezikPoruka",
			"Jezik poruke","",8,
			predlozakEPoruka.jezik.oznJezik,
			predlozakEPoruka.jezik.nazJezik,
			predlozakEPoruka.jezik.zastava,
			false, false,
			new WrapperField[] { predlozakEPoruka.jezik.defJezik },
			new String[] { "ASC" },
			null, this
		);
		addFormField(oznJezikPorukaFF, predlozakEPoruka.oznJezikPoruka);

		simpleLayoutAddNewline();

		FormField tekstSubjectFF = new TextFormField(
			"F.tekstSubject",
			"Naslov poruke", "", 30, this
		);
		addFormField(tekstSubjectFF, predlozakEPoruka.tekstSubject);

		simpleLayoutAddNewline();

		// The value component is cast to `JTextArea` and word wrapping is turned on, so long
		// message bodies wrap at word boundaries instead of extending one line sideways. The cast
		// relies on this field's value component being a `JTextArea`.
		FormField tekstPredlozakPorukaFF = new TextAreaFormField(
			"F.tekstPredlozakPoruka",
			"Tekst poruke", "", 4, 10, 30,
			10, 4, 2, 6, 30, 31, 20, this
		);
		((JTextArea)tekstPredlozakPorukaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)tekstPredlozakPorukaFF.getValueComponent()).setLineWrap(true);
		addFormField(tekstPredlozakPorukaFF, predlozakEPoruka.tekstPredlozakPoruka);
	}
}
