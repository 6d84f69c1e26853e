/*
 * Builds a free-layout edit form for one message template record, with a code field, a
 * recipient-category combo box and a name field. The constructor must call setDefaultWrapper
 * before setDefaultFormFields, because every field binding reads a column of the predlozakPoruka
 * field, which would still be null. It then calls addToForm last.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.PredlozakPorukaWrapper;

public class PredlozakPorukaForm extends FreeForm {
	protected PredlozakPorukaWrapper predlozakPoruka;
	
	public PredlozakPorukaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public PredlozakPorukaForm(FormFrame frame) {
		this(frame, null);
	}
	
	// Wrapper
	public void setDefaultWrapper() {
		// Stores the new wrapper in the field and registers it with the form in one expression, so
		// the form and the field bindings below share one instance.
		setWrapper(predlozakPoruka = new PredlozakPorukaWrapper());
		predlozakPoruka.setDefaultOrderBy();
	}

	// FormFields
	public void setDefaultFormFields() {
		FormField sifPredlozakPorukaFF =
			new TextFormField("F.sifPredlozakPoruka", "Šifra", "", 3, this);

		addFormField(sifPredlozakPorukaFF, predlozakPoruka.sifPredlozakPoruka);

		simpleLayoutAddSpaces(9);

		// combo box
		String[] valuesKategorijaPrimatelja = new String[] {"1", "2", "3"};
		// Stored values pair with labels by index, so picking nastavnik stores 2. The preselected
		// value is 1, which is student.
		String[] displayValuesKategorijaPrimatelja = new String[] {"student", "nastavnik", "koordinator"};
		FormField sifKategorijaPrimateljaFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.sifKategorijaPrimatelja", "Obavijest prima", "", 4,
					valuesKategorijaPrimatelja, displayValuesKategorijaPrimatelja,
					"1", false, this);

		addFormField(sifKategorijaPrimateljaFF, predlozakPoruka.sifKategorijaPrimatelja);
		simpleLayoutAddNewline();

		FormField nazPredlozakPorukaFF =
				new TextFormField("F.nazPredlozakPoruka", "Naziv", "", 30, this);
			
			addFormField(nazPredlozakPorukaFF, predlozakPoruka.nazPredlozakPoruka);
			simpleLayoutAddNewline();

}

}
