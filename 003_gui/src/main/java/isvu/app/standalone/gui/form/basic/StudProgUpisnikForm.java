/*
 * Lets the user edit a single study-program registry row in a free layout. The attach pattern
 * joins the row to its HKO level, so the level's mark and name can be shown beside its code. Calls
 * to simpleLayoutAddNewline split the fields into three lines: program code and name, HKO code,
 * mark and name, then the range of academic years.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudProgUpisnikWrapper;

public class StudProgUpisnikForm extends FreeForm {

	protected StudProgUpisnikWrapper studProgUpisnik;

	/** Creates a new instance of StudProgUpisnikForm */
	public StudProgUpisnikForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studProgUpisnik/razinaHKO");
		// The wrapper is kept in a field so setDefaultFormFields can bind to its columns and to
		// the nested razinaHKO wrapper that the attach pattern creates.
		setWrapper(studProgUpisnik = new StudProgUpisnikWrapper(rwec));
		studProgUpisnik.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifStudProgUpisnikFF = new TextFormField(
				"F.sifStudProgUpisnik", "Studijski program iz upisnika",
				"", 5, this);
		sifStudProgUpisnikFF.setDefaultToolTip("Šifra studijskog programa iz upisnika");
		addFormField(sifStudProgUpisnikFF, studProgUpisnik.sifStudProgUpisnik);

		// This field and the two HKO description fields have empty labels, so they sit unlabelled
		// next to the code before them, and only their tooltips name them.
		FormField nazStudProgFF = new TextFormField("F.nazStudProg", "",
				"", 25, this);
		nazStudProgFF.setDefaultToolTip("Naziv studijskog programa iz upisnika");
		addFormField(nazStudProgFF, studProgUpisnik.nazStudProg);

		simpleLayoutAddNewline();

		FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO",
				"Razina HKO", "", 3, this);
		sifRazinaHKOFF.setDefaultToolTip("Šifra razine HKO");
		addFormField(sifRazinaHKOFF, studProgUpisnik.sifRazinaHKO);

		FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO",
				"", "", 5, this);
		oznRazinaHKOFF.setDefaultToolTip("Oznaka razine HKO");
		// These two fields read from the joined razinaHKO wrapper and not from studProgUpisnik's
		// own columns.
		addFormField(oznRazinaHKOFF, studProgUpisnik.razinaHKO.oznRazinaHKO);

		FormField nazivRazinaHKOFF = new TextFormField("F.nazivRazinaHKO",
				"", "", 21, this);
		nazivRazinaHKOFF.setDefaultToolTip("Naziv razine HKO");
		addFormField(nazivRazinaHKOFF, studProgUpisnik.razinaHKO.nazRazinaHKO);

		simpleLayoutAddNewline();

		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"Od ak. godine", "", 4, this);
		addFormField(akGodinaOdFF, studProgUpisnik.akGodinaOd);

		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "do ak. godine",
				"", 4, this);
		addFormField(akGodinaDoFF, studProgUpisnik.akGodinaDo);

	}
}
