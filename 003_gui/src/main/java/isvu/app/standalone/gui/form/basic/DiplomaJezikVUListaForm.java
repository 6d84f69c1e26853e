/*
 * Lists diplomaJezikVU rows in a grid with the key, the language code and name, and the VU code.
 * The attach pattern and the fetch fields both name diplomaJezik, jezik and orgJed but not
 * vrDokum, because no column reads from it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplomaJezikVUWrapper;

public class DiplomaJezikVUListaForm extends GridForm {

	protected DiplomaJezikVUWrapper diplomaJezikVU;

	public DiplomaJezikVUListaForm(FormFrame frame) {
		super(frame);
		// setDefaultFormFields binds to diplomaJezikVU's fields, so the wrapper must be created
		// first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	// --------------------
	// Default setup of form
	// --------------------

	public void setDefaultWrapper() {

		// define expandConstraint for wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/diplomaJezikVU|/diplomaJezikVU/diplomaJezik|/diplomaJezikVU/diplomaJezik/jezik|/diplomaJezikVU/orgJed");

		// define wrapper
		setWrapper(diplomaJezikVU = new DiplomaJezikVUWrapper(rwec));

		// set default order by
		diplomaJezikVU.setDefaultOrderBy();

		// define what should be selected with wrapper
		// from database on select
		setFetchFields(new Object[] {diplomaJezikVU,
				diplomaJezikVU.diplomaJezik,
				diplomaJezikVU.diplomaJezik.jezik,
				diplomaJezikVU.orgJed});

	}

	public void setDefaultFormFields() {

		// Unlike DiplomaJezikVUForm, the key is bound here without the extra false argument.
		FormField sifDiplomaJezikFF = new TextFormField("F.sifDiplomaJezik", "Šifra", "", 3, this);
		addFormField(sifDiplomaJezikFF, diplomaJezikVU.sifDiplomaJezik);

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		addFormField(oznJezikFF, diplomaJezikVU.diplomaJezik.oznJezik);

		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, diplomaJezikVU.diplomaJezik.jezik.nazJezik);

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		addFormField(sifVUFF, diplomaJezikVU.sifVU);

	}

}
