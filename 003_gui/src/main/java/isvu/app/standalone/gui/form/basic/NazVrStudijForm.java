/*
 * A single-record form with free layout for NazVrStudijWrapper, placing one labelled field per
 * row. The constructor creates the wrapper, binds each field to a wrapper member, then calls
 * addToForm, so the wrapper must exist before any binding. The language name, flag, display order
 * and default-language fields are reached through the wrapper's padezJezik.jezik path rather than
 * a direct jezik member. Unlike the list variant, no fetch fields are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrStudijWrapper;

public class NazVrStudijForm extends FreeForm {

	protected NazVrStudijWrapper nazVrStudij;

	public NazVrStudijForm(FormFrame frame) {
		super(frame);
		// Runs first because setDefaultFormFields dereferences nazVrStudij.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazVrStudij = new NazVrStudijWrapper());

		nazVrStudij.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// oznVrStudij
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij",
				"Oznaka vrste studija", "", 2, this);
		addFormField(oznVrStudijFF, nazVrStudij.oznVrStudij);

		// Each newline call after a field starts a new row, so every field sits on its own line in
		// the free layout.
		simpleLayoutAddNewline();
		
		// oznJezik
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika",
				"", 2, this);
		addFormField(oznJezikFF, nazVrStudij.oznJezik);

		simpleLayoutAddNewline();
		
		// jezikNazJezik
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 30, this);
		// The language columns are bound through padezJezik.jezik, so they depend on that nested
		// wrapper being populated.
		addFormField(jezikNazJezikFF,
				nazVrStudij.padezJezik.jezik.nazJezik);

		simpleLayoutAddNewline();
		
		// jezikZastava
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
				"Zastava", "", 4, 20, 7, 2, 4, 1, 4, 30, this);
		addFormField(jezikZastavaFF,
				nazVrStudij.padezJezik.jezik.zastava);

		// Advances two rows instead of one after the image field, leaving an extra row below the
		// flag.
		simpleLayoutAddNewline(2);
		
		// jezikRbr
		FormField jezikRbrFF = new TextFormField("F.jezikRbr",
				"Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazVrStudij.padezJezik.jezik.rbr);

		simpleLayoutAddNewline();
		
		// jezikDefJezik
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
				"Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF,
				nazVrStudij.padezJezik.jezik.defJezik);

		simpleLayoutAddNewline();
		
		// nazVrStudij
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
				"Naziv vrste studija", "", 25, this);
		// The name field is 25 characters wide here, while the grid variant uses 30.
		addFormField(nazVrStudijFF, nazVrStudij.nazVrStudij);

		simpleLayoutAddNewline();
	}
}
