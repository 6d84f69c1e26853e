/*
 * Lists study-program registry rows in a grid, one column per field. It shares its wrapper setup
 * with the single-row form, joining each row to its HKO level. Because a grid has no adjacent code
 * field to explain them, every column carries a full label instead of a tooltip.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudProgUpisnikWrapper;

public class StudProgUpisnikListaForm extends GridForm {

	protected StudProgUpisnikWrapper studProgUpisnik;

	/** Creates a new instance of StudProgUpisnikListaForm */
	public StudProgUpisnikListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studProgUpisnik/razinaHKO");
		setWrapper(studProgUpisnik = new StudProgUpisnikWrapper(rwec));
		studProgUpisnik.setDefaultOrderBy();
		// Naming razinaHKO in the fetch fields makes the joined level columns load, so the HKO
		// mark and name columns are filled.
		setFetchFields(new Object[] { studProgUpisnik, studProgUpisnik.razinaHKO });
	}

	public void setDefaultFormFields() {
		FormField sifStudProgUpisnikFF = new TextFormField(
				"F.sifStudProgUpisnik", "Studijski program iz upisnika",
				"", 5, this);
		addFormField(sifStudProgUpisnikFF, studProgUpisnik.sifStudProgUpisnik);

		FormField nazStudProgFF = new TextFormField("F.nazStudProg",
				"Naziv studijskog programa iz upisnika", "", 25, this);
		addFormField(nazStudProgFF, studProgUpisnik.nazStudProg);

		FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO",
				"Šifra razine HKO", "", 3, this);
		addFormField(sifRazinaHKOFF, studProgUpisnik.sifRazinaHKO);

		FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO",
				"Oznaka razine HKO", "", 5, this);
		// The mark and name columns come from the joined HKO level, and the remaining columns come
		// from the registry row itself.
		addFormField(oznRazinaHKOFF, studProgUpisnik.razinaHKO.oznRazinaHKO);

		FormField nazivRazinaHKOFF = new TextFormField("F.nazivRazinaHKO",
				"Naziv razine HKO", "", 21, this);
		addFormField(nazivRazinaHKOFF, studProgUpisnik.razinaHKO.nazRazinaHKO);

		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"Od ak. godine", "", 4, this);
		addFormField(akGodinaOdFF, studProgUpisnik.akGodinaOd);

		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "do ak. godine",
				"", 4, this);
		addFormField(akGodinaDoFF, studProgUpisnik.akGodinaDo);
	}
}
