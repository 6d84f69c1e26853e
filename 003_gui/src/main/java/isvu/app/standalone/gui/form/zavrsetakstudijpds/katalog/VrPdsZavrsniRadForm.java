/*
 * Builds the single-record editor of one catalogue as a free form with two text fields, a code
 * five characters wide and a name forty wide, each bound to a column of one wrapper. The
 * constructor runs three steps in a fixed order: it creates the wrapper, then binds the fields to
 * the wrapper's columns, and only then assembles the form.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.zavrsetakstudijpds.VrPdsZavrsniRadWrapper;

/**
 * Forma koja predstavlja i editira katalog: vrsta završnog rada za PDS.
 */
public class VrPdsZavrsniRadForm extends FreeForm {

	protected VrPdsZavrsniRadWrapper vrPdsZavrsniRad;

	/**
	 * Kreira novu formu kataloga.
	 * @param frame frejm formulara
	 */
	public VrPdsZavrsniRadForm(FormFrame frame) {
		super(frame);
		// setDefaultFormFields reads the vrPdsZavrsniRad field that setDefaultWrapper assigns, so
		// calling them in the other order would dereference null when the first field is bound.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vrPdsZavrsniRad = new VrPdsZavrsniRadWrapper());
		vrPdsZavrsniRad.setDefaultOrderBy();
	}

	/**
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		FormField sifVrPdsZavrsniRadFF = new TextFormField("F.sifVrPdsZavrsniRad", "Šifra", "", 5, this);
		addFormField(sifVrPdsZavrsniRadFF, vrPdsZavrsniRad.sifVrPdsZavrsniRad);

		// Puts the name field on a line of its own below the code.
		simpleLayoutAddNewline();

		FormField nazVrPdsZavrsniRadFF = new TextFormField("F.nazVrPdsZavrsniRad", "Naziv", "", 40, this);
		addFormField(nazVrPdsZavrsniRadFF, vrPdsZavrsniRad.nazVrPdsZavrsniRad);
	}
}
