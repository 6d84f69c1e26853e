package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.PredlozakEPorukaWrapper;

/**
 * Grid listing message templates with the confirmation name; the language is shown as a raw code,
 * not through a combo box.
 */
public class PredlozakEPorukaListaForm extends GridForm {
	protected PredlozakEPorukaWrapper predlozakEPoruka;

	public PredlozakEPorukaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Setups the wrapper with fields to query and insert wrapper to form.
	 */
	public void setDefaultWrapper() {
		// No expand constraint is given here, unlike the single-record form, yet the confirmation
		// name is still fetched and shown.
		setWrapper(predlozakEPoruka = new PredlozakEPorukaWrapper());
		setFetchFields(
			new Object[] {
				predlozakEPoruka,
				predlozakEPoruka.potvrda.nazPotvrda
			}
		);
		// Here the order is set after the fetch fields, the reverse of the other forms in this
		// package.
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
				"Šifra potvrde", "", 3, this
		);
		addFormField(sifPotvrdaFF, predlozakEPoruka.sifPotvrda);
		
		FormField nazPotvrdaFF = new TextFormField(
			"F.nazPotvrda",
			"Naziv potvrde", "", 26, this
		);
		addFormField(nazPotvrdaFF, predlozakEPoruka.potvrda.nazPotvrda);
		
		FormField oznJezikPorukaFF = new TextFormField(
			"F.oznJezikPoruka",
			"Jezik poruke", "", 8, this
		);
		addFormField(oznJezikPorukaFF, predlozakEPoruka.oznJezikPoruka);
		
		FormField tekstSubjectFF = new TextFormField(
			"F.tekstSubject",
			"Naslov poruke", "", 30, this
		);
		addFormField(tekstSubjectFF, predlozakEPoruka.tekstSubject);
		
		// The body is shown as a single-line text column, so long templates appear cut off in the
		// grid.
		FormField tekstPredlozakPorukaFF = new TextFormField(
			"F.tekstPredlozakPoruka",
			"Tekst poruke", "", 50, this
		);
		addFormField(tekstPredlozakPorukaFF, predlozakEPoruka.tekstPredlozakPoruka);
	}
}
