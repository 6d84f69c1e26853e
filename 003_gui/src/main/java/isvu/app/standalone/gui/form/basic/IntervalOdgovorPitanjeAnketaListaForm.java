package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IntervalOdgovorPitanjeAnketaWrapper;

/**
 * Forma za interval odgovora pitanja iz ankete.
 */
public class IntervalOdgovorPitanjeAnketaListaForm extends GridForm {
	// wrapper
	protected IntervalOdgovorPitanjeAnketaWrapper intervalOdgovorPitanjeAnketa;



   /**
    * Constructor metoda klase IntervalOdgovorPitanjeAnketaListaForm
	* 
    * @param frame osnovni okvir tablice
    * @param label opis tablice
    */
    public IntervalOdgovorPitanjeAnketaListaForm(FormFrame frame, String label) {
		// Calls the setup steps in order: wrapper first, then fields bound to it, then placement
		// in the grid.
		super(frame, label);

		// wrapper
		setDefaultWrapper();

		// polja forme
		setDefaultFormFields();

		// dodavanje polja forme u samu formu
		addToForm();
	}



	/**
	 * IntervalOdgovorPitanjeAnketaListaForm konstruktor
	 * 
	 * @param frame
	 *            osnovni okvir tablice
	 */
	public IntervalOdgovorPitanjeAnketaListaForm(FormFrame frame) {
		// A null label is passed on to the full constructor, which hands it to GridForm unchanged.
		this(frame, null);
	}



	/**
	 * Metoda koja definira wrapper forme.
	 */
	public void setDefaultWrapper() {
		// provjera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Same attach pattern as the single-record form, so both views load the linked question
		// element.
		rwec.setAttachPattern("/intervalOdgovorPitanjeAnketa/elementPitanje");

		// wrapper
		setWrapper(
				intervalOdgovorPitanjeAnketa = new IntervalOdgovorPitanjeAnketaWrapper(rwec));
		// The order-by applies to the grid rows, so the list keeps a stable order between queries.
		intervalOdgovorPitanjeAnketa.setDefaultOrderBy();

		// dohvacena polja
		setFetchFields(new Object[] { intervalOdgovorPitanjeAnketa });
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
		// No newlines are added between fields here, so the four columns share one grid row.
		addFormField(sifPitanjeFF, intervalOdgovorPitanjeAnketa.sifPitanje);
		
		// minVrijednost polje
		FormField minVrijednostFF = new TextFormField(
				"F.minVrijednost", "Minimalna vrijednost",
				"", 4,
				this
				);
		addFormField(minVrijednostFF, intervalOdgovorPitanjeAnketa.minVrijednost);
		
		// maksVrijednost polje
		FormField maksVrijednostFF = new TextFormField(
				"F.maksVrijednost", "Maksimalna vrijednost",
				"", 4,
				this
		);
		addFormField(maksVrijednostFF, intervalOdgovorPitanjeAnketa.maksVrijednost);
		
		// brojDecimala polje
		FormField brojDecimalaFF = new TextFormField(
				"F.brojDecimala", "Broj decimala",
				"", 1
				,this
		);
		// This field is 1 character wide, against 4 for the same field in the single-record form.
		addFormField(brojDecimalaFF, intervalOdgovorPitanjeAnketa.brojDecimala);
		
	}
}
