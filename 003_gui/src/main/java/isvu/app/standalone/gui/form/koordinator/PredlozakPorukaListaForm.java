/*
 * Builds a grid listing of message templates over the same wrapper type as the single-record form,
 * with code, name and recipient-category columns. The constructor order matters: setDefaultWrapper
 * runs first because setDefaultFormFields reads the predlozakPoruka field, and addToForm runs
 * last.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.PredlozakPorukaWrapper;

public class PredlozakPorukaListaForm extends GridForm {
	protected PredlozakPorukaWrapper predlozakPoruka;
	
	public PredlozakPorukaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predlozakPoruka = new PredlozakPorukaWrapper());		
		
		predlozakPoruka.setDefaultOrderBy();
		// Only the main wrapper is passed for fetching, since each column below reads a column of
		// that wrapper itself.
		setFetchFields(new Object[] {predlozakPoruka});
	}
	
	// FormFields
	public void setDefaultFormFields() {
		
		FormField sifPredlozakPorukaFF =
			new TextFormField("F.sifPredlozakPoruka", "Šifra", "", 3, this);
		addFormField(sifPredlozakPorukaFF, predlozakPoruka.sifPredlozakPoruka);
		
		FormField nazPredlozakPorukaFF =
			new TextFormField("F.nazPredlozakPoruka", "Naziv", "", 30, this);
		addFormField(nazPredlozakPorukaFF, predlozakPoruka.nazPredlozakPoruka);
		
		// combo box
		String[] valuesKategorijaPrimatelja = new String[] {"1", "2", "3"};
		// Codes and labels match by position, so code 3 maps to the label koordinator. The
		// preselected code is 1.
		String[] displayValuesKategorijaPrimatelja = new String[] {"student", "nastavnik", "koordinator"};
		FormField sifKategorijaPrimateljaFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.sifKategorijaPrimatelja", "Obavijest prima", "", 4,
					valuesKategorijaPrimatelja, displayValuesKategorijaPrimatelja,
					"1", false, this);
		
		addFormField(sifKategorijaPrimateljaFF, predlozakPoruka.sifKategorijaPrimatelja);




	}



}
