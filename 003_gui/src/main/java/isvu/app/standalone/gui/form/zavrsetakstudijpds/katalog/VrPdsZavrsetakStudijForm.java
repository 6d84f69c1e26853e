/*
 * Edits one entry of the catalogue of postgraduate completion types, holding a code and a name, in
 * a free-form layout. The constructor creates the wrapper before the fields, because both fields
 * bind to its members. addToForm runs last, after both fields are registered.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.zavrsetakstudijpds.VrPdsZavrsetakStudijWrapper;

/**
 * Forma koja predstavlja i editira katalog: vrsta završetka poslijediplomskog studija.
 */
public class VrPdsZavrsetakStudijForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields; it is the object passed to
	 * setWrapper.
	 */
	protected VrPdsZavrsetakStudijWrapper vrPdsZavrsetakStudij;

	/**
	 * Kreira novu formu kataloga.
	 * @param frame frejm formulara
	 */
	public VrPdsZavrsetakStudijForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vrPdsZavrsetakStudij = new VrPdsZavrsetakStudijWrapper());
		vrPdsZavrsetakStudij.setDefaultOrderBy();
	}

	/**
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		FormField sifVrPdsZavrsetakStudijaFF = new TextFormField("F.sifVrPdsZavrsetakStudija", "Šifra", "", 5, this);
		addFormField(sifVrPdsZavrsetakStudijaFF, vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija);

		// Puts the 40-wide name on the row below the 5-wide code.
		simpleLayoutAddNewline();

		FormField nazVrPdsZavrsetakStudijaFF = new TextFormField("F.nazVrPdsZavrsetakStudija", "Naziv", "", 40, this);
		addFormField(nazVrPdsZavrsetakStudijaFF, vrPdsZavrsetakStudij.nazVrPdsZavrsetakStudija);
	}
}
