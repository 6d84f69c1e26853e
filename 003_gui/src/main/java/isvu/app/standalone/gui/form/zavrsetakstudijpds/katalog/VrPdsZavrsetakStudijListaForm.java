/*
 * Lists the same catalogue as a grid with a code column and a name column, built in the same three
 * constructor steps as the single-entry editor. Unlike that editor, setDefaultWrapper also sets
 * the fetch fields.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.zavrsetakstudijpds.VrPdsZavrsetakStudijWrapper;

/**
 * Lista kataloga: vrsta završetka poslijediplomskog studija.
 */
public class VrPdsZavrsetakStudijListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper; the two columns bind to its fields.
	 */
	protected VrPdsZavrsetakStudijWrapper vrPdsZavrsetakStudij;

	/**
	 * Kreira novu formu liste kataloga.
	 * @param frame frejm formulara
	 */
	public VrPdsZavrsetakStudijListaForm(FormFrame frame) {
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
		// Only the catalogue wrapper is fetched, since no joined row is shown; PredAkGodListaForm
		// also lists its joined pred for its extra columns.
		setFetchFields(new Object[] { vrPdsZavrsetakStudij });
	}

	/**
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		// The code column is 6 wide here against 5 in the single-entry editor, and no newline call
		// separates the two columns.
		FormField sifVrPdsZavrsetakStudijaFF = new TextFormField("F.sifVrPdsZavrsetakStudija", "Šifra", "", 6, this);
		addFormField(sifVrPdsZavrsetakStudijaFF, vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija);

		FormField nazVrPdsZavrsetakStudijaFF = new TextFormField("F.nazVrPdsZavrsetakStudija", "Naziv", "", 40, this);
		addFormField(nazVrPdsZavrsetakStudijaFF, vrPdsZavrsetakStudij.nazVrPdsZavrsetakStudija);
	}
}
