/*
 * Lists the rows of the same catalogue in a grid form, showing code and name, using the same kind
 * of wrapper as the free-form editor. The constructor follows the same order: wrapper first, then
 * fields bound to its columns, then assembly. Unlike the free form, the grid also registers the
 * wrapper as its fetch field.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.zavrsetakstudijpds.VrPdsZavrsniRadWrapper;

/**
 * Lista kataloga: vrsta završnog rada za PDS.
 */
public class VrPdsZavrsniRadListaForm extends GridForm {

	protected VrPdsZavrsniRadWrapper vrPdsZavrsniRad;

	/**
	 * Kreira novu formu liste kataloga.
	 * @param frame frejm formulara
	 */
	public VrPdsZavrsniRadListaForm(FormFrame frame) {
		super(frame);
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
		// The wrapper is the only element of the fetch field array, and setFetchFields reads it
		// after the wrapper has been created and ordered on the lines above.
		setFetchFields(new Object[] { vrPdsZavrsniRad });
	}

	/**
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		FormField sifVrPdsZavrsniRadFF = new TextFormField("F.sifVrPdsZavrsniRad", "Šifra", "", 6, this);
		addFormField(sifVrPdsZavrsniRadFF, vrPdsZavrsniRad.sifVrPdsZavrsniRad);

		FormField nazVrPdsZavrsniRadFF = new TextFormField("F.nazVrPdsZavrsniRad", "Naziv", "", 40, this);
		addFormField(nazVrPdsZavrsniRadFF, vrPdsZavrsniRad.nazVrPdsZavrsniRad);
	}
}
