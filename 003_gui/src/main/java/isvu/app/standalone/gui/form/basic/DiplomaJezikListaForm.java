/*
 * Grid list of DiplomaJezikWrapper rows showing sifDiplomaJezik, the vrDokum code and name, and
 * the jezik code and name. setDefaultWrapper creates and orders the wrapper and declares the fetch
 * columns before setDefaultFormFields binds the columns to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplomaJezikWrapper;

//! Definicija klase liste dokumenata na jeziku.
public class DiplomaJezikListaForm
	extends GridForm {
	protected DiplomaJezikWrapper diplomaJezik;

	//! Konstruktor.
	public DiplomaJezikListaForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(diplomaJezik = new DiplomaJezikWrapper());
		diplomaJezik.setDefaultOrderBy();

    	// Lists the wrapper and the two nested columns bound below, nazJezik and nazVrDokum; the
    	// direct columns need no entry of their own.
    	setFetchFields(new Object[] {
    			diplomaJezik,
    			diplomaJezik.jezik.nazJezik,
    			diplomaJezik.vrDokum.nazVrDokum
    	});
	}

	public void setDefaultFormFields() {
        FormField sifDiplomaJezikFF =
            new TextFormField("F.sifDiplomaJezik", "Šifra", "",
                              3, this);
        // Only the key column passes the false, true flag pair; every other column uses the
        // two-argument overload.
        addFormField(sifDiplomaJezikFF, diplomaJezik.sifDiplomaJezik, false, true);

		FormField sifVrDokumJFF =
			new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 2, this);
		addFormField(sifVrDokumJFF, diplomaJezik.sifVrDokum);

        FormField nazVrDokumFF =
            new TextFormField("F.nazVrDokum", "", "", 30, this);
        addFormField(nazVrDokumFF, diplomaJezik.vrDokum.nazVrDokum);

		FormField oznJezikFF =
			new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, diplomaJezik.oznJezik);

        FormField jezikNazJezikFF =
            new TextFormField("F.jezikNazJezik", "Naziv jezika",
                              "", 30, this);
        addFormField(jezikNazJezikFF, diplomaJezik.jezik.nazJezik);
	}
}
