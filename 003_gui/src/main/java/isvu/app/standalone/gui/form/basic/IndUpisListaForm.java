package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IndUpisWrapper;

/**
 * Forma IndUpisListaForm omogu\u0107ava tabli\u010dni prikaz indikatora upisa.
 * U tablici se prikazuje \u0161ifra ({@code sifIndUpis}) i opis ({@code opisIndUpis}) indikatora
 * upisa.
 **/
public class IndUpisListaForm extends GridForm {

	protected IndUpisWrapper indUpis;

	/**
	 * Konstruktor konstruira objekt tipa IndUpisListaForm.
	 * 
	 * @param frame korisni\u010dko su\u010delje u koje se umeće forma
	 */
	public IndUpisListaForm(FormFrame frame) {
		// The wrapper must be set before the fields, since setDefaultFormFields reads
		// indUpis.sifIndUpis and indUpis.opisIndUpis; addToForm comes last so every field exists
		// when the form is built.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the call keeps the indUpis field and the form's wrapper the same
		// object.
		setWrapper((indUpis = new IndUpisWrapper()));
		indUpis.setDefaultOrderBy();
		// Only the wrapper itself is fetched here, so the grid gets no joined columns.
		setFetchFields(new Object[] { indUpis });
	}

	public void setDefaultFormFields() {
		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "\u0160ifra indikatora upisa", "", 2, this);
		addFormField(sifIndUpisFF, indUpis.sifIndUpis);

		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "Opis indikatora upisa", "", 30, this);
		addFormField(opisIndUpisFF, indUpis.opisIndUpis);
	}

}
