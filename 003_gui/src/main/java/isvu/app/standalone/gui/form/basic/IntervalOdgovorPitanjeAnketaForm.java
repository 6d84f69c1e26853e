package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IntervalOdgovorPitanjeAnketaWrapper;

/**
 * Forma za vrijednost odgovora pitanja ankete - podaci za interval.
 */
public class IntervalOdgovorPitanjeAnketaForm extends FreeForm {

	// wrapper
	protected IntervalOdgovorPitanjeAnketaWrapper intervalOdgovorPitanjeAnketa;



	/**
	 * IntervalOdgovorPitanjeAnketaForm constructor
	 * 
	 * @param frame
	 *            osnovni okvir forme
	 * @param label
	 *            oznaka forme
	 */
	public IntervalOdgovorPitanjeAnketaForm(FormFrame frame, String label) {
		// Order matters: the wrapper must exist before fields bind to its columns, and fields must
		// exist before addToForm places them.
		super(frame, label);

		// wrapper
		setDefaultWrapper();

		// polja forme
		setDefaultFormFields();

		// dodavanje polja forme u samu formu
		addToForm();
	}

	

	/**
	 * Metoda koja definira wrapper forme.
	 */
	public void setDefaultWrapper() {
		// provjera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern pulls the linked question element into each fetched row, so its data
		// loads with the interval.
		rwec.setAttachPattern("/intervalOdgovorPitanjeAnketa/elementPitanje");

		// wrapper
		setWrapper(
				intervalOdgovorPitanjeAnketa = new IntervalOdgovorPitanjeAnketaWrapper(rwec));
		// The order-by is set on the wrapper before any field is bound, so every query the form
		// runs uses it.
		intervalOdgovorPitanjeAnketa.setDefaultOrderBy();
	}



	/**
	 * Metoda koja definira polja forme.
	 */
	public void setDefaultFormFields() {
		// sifPitanje polje
		FormField sifPitanjeFF = new TextFormField(
				"F.sifPitanje", "Šifra pitanja",
				"", 4,
				this
		);
		// Each field is bound to a wrapper column; this only works after setDefaultWrapper has
		// assigned intervalOdgovorPitanjeAnketa.
		addFormField(sifPitanjeFF, intervalOdgovorPitanjeAnketa.sifPitanje);
		// Each field gets its own row, so the four values stack vertically in the form.
		simpleLayoutAddNewline();

		// minVrijednost polje
		FormField minVrijednostFF = new TextFormField(
				"F.minVrijednost", "Minimalna vrijednost odgovora",
				"", 4,
				this
		);
		addFormField(minVrijednostFF, intervalOdgovorPitanjeAnketa.minVrijednost);
		simpleLayoutAddNewline();

		// maksVrijednost polje
		FormField maksVrijednostFF = new TextFormField(
				"F.maksVrijednost", "Maksimalna vrijednost odgovora",
				"", 4,
				this
		);
		addFormField(maksVrijednostFF, intervalOdgovorPitanjeAnketa.maksVrijednost);
		simpleLayoutAddNewline();

		// brojDecimala polje
		FormField brojDecimalaFF = new TextFormField(
				"F.brojDecimala", "Broj decimala",
				"", 4,
				this
		);
		addFormField(brojDecimalaFF, intervalOdgovorPitanjeAnketa.brojDecimala);
		simpleLayoutAddNewline();
	}

}
