/*
 * A grid form listing NazVrStudijWrapper rows with the same columns as the single-record form, but
 * without row breaks because the grid places them as columns. The constructor sets the wrapper and
 * the fetch list before binding fields, then calls addToForm. The fetch list adds the joined
 * padezJezik.jezik and vrStudij wrappers to the main wrapper, and the language columns here read
 * from the padezJezik.jezik wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrStudijWrapper;

public class NazVrStudijListaForm extends GridForm {

	protected NazVrStudijWrapper nazVrStudij;

	public NazVrStudijListaForm(FormFrame frame) {
		super(frame);
		// Must precede setDefaultFormFields, because each binding reads a member of nazVrStudij.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazVrStudij = new NazVrStudijWrapper());

		nazVrStudij.setDefaultOrderBy();

		// Listing padezJezik.jezik here is what loads the language name, flag, order and default
		// flag shown in each grid row.
		setFetchFields(new Object[] { nazVrStudij,
				nazVrStudij.padezJezik.jezik, nazVrStudij.vrStudij });
	}

	public void setDefaultFormFields() {
		// oznVrStudij
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij",
				"Oznaka vrste studija", "", 2, this);
		addFormField(oznVrStudijFF, nazVrStudij.oznVrStudij);
		// oznJezik
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazVrStudij.oznJezik);
		// jezikNazJezik
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF,
				nazVrStudij.padezJezik.jezik.nazJezik);
		// jezikZastava
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
				"Zastava", "", 4, 20, 7, 2, 4, 1, 4, 30, this);
		addFormField(jezikZastavaFF,
				nazVrStudij.padezJezik.jezik.zastava);
		// jezikRbr
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazVrStudij.padezJezik.jezik.rbr);
		// jezikDefJezik
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF,
				nazVrStudij.padezJezik.jezik.defJezik);
		// nazVrStudij
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
				"Naziv vrste studija", "", 30, this);
		addFormField(nazVrStudijFF, nazVrStudij.nazVrStudij);

	}
}
