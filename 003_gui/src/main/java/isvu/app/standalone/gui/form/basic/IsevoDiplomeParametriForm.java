package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.IsevoDiplomeParametriGlavaWrapper;

/**
 * Forma za parametre potrebne u pocetku stvaranja ISEVO diploma.
 */
public class IsevoDiplomeParametriForm extends FreeForm {
	
	// wrapper
	protected IsevoDiplomeParametriGlavaWrapper isevoDiplomeParametri;



	/**
	 * Konstruktor klase IsevoDiplomeParametriForm
	 * 
	 * @param frame
	 *            osnovni okvir forme
	 * @param label
	 *            oznaka forme
	 */
	public IsevoDiplomeParametriForm(FormFrame frame, String label) {
		super(frame, label);

		// wrapper
		setDefaultWrapper();

		// polja forme
		setDefaultFormFields();

		// dodavanje polja u samu formu
		addToForm();
	}
	
	

	/**
	 * Metoda koja definira wrapper forme.
	 */
	public void setDefaultWrapper() {
		// provjera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern expands the organisational unit and its parent unit, which the two
		// name fields need.
		rwec.setAttachPattern("/isevoDiplomeParametriGlava/orgJed/nadOrgJed");
		
		// wrapper
		setWrapper(
				isevoDiplomeParametri = new IsevoDiplomeParametriGlavaWrapper(rwec)
		);
	}



	/**
	 * Metoda koja definira polja forme.
	 */
	public void setDefaultFormFields() {
		// sifVU polje
		FormField sifVUFF = new TextFormField(
				"F.sifVU", "Visoko učilište",
				"", 7,
				this
		);
		// The code, its name and the parent unit's name sit on one line; the newline comes after
		// the third field.
		addFormField(sifVUFF, isevoDiplomeParametri.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// nazOrgJed polje
		FormField nazVUFF = new TextFormField(
				"F.nazOrgJed", "", 
				"", 30, 
				this
		);
		addFormField(nazVUFF, isevoDiplomeParametri.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		// orgJed.nadOrgJed.nazOrgJed polje
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", 
				"", 19, 
				this
		);
		addFormField(orgJedNazGenOrgJedFF, isevoDiplomeParametri.orgJed.nadOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		simpleLayoutAddNewline();

		// godinaZavrsetkaStudija polje
		FormField godinaZavrsetkaStudijaFF = new TextFormField(
				"F.godinaZavrsetkaStudija", "Godina završetka studija",
				"", 4,
				this
		);
		addFormField(godinaZavrsetkaStudijaFF, isevoDiplomeParametri.godinaZavrsetkaStudija);
	}


	
	/**
	 * Metoda koja definira koje akcije nad formom su dozvoljene ili nisu.
	 * 
	 * @param action
	 *            akcija
	 * @return je li akcija dozvoljena
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// unos, izmjena i brisanje nisu dozvoljeni
		if(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)")) {
			// Insert, update and delete are refused by matching the exact action labels, so a
			// renamed label would slip past this check.
			return false;
		}
		
		// Every other action falls through to the base class rules.
		return super.isActionPermittedRoot(action);
	}
	
	
	
	/**
	 * Metoda koja prije upita inicijalizira vrijednosti nekih polja.
	 */
	@Override
	public void beforeQuery() {
		// inicijalizacija
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		// Before each query the institution fields are filled from Globals.temUstanova, so the
		// user only types the year.
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		// This reads temUstanova.nadOrgJed.nazOrgJed and needs the parent unit to be loaded.
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.nadOrgJed.nazOrgJed);
		
		// pomicanje fokusa
		moveFocus(getFormField("F.godinaZavrsetkaStudija"));
		
		// punjenje forme
		wrapperToForm();
	}
	
	
	
	/**
	 * Metoda koja provjerava da li unesena vrijednost u polju "Godina završetka studija" <br>
	 * ima točno četiri znaka.
	 * 
	 * @return True ako uvjet bude ispunjen, odnosno False inace.
	 */
	@Override
	public boolean afterQueryCheck() {
		// provjera duljine unosa
		if (getFormField("F.godinaZavrsetkaStudija").getWrapperField().getQbeString().length() != 4) {
			// The length check counts characters, not digits: "2024" passes, while "24" or "2024 "
			// fail.
			setMessage(
					"Molimo upišite točno jednu godinu (npr. " +
							IsvuFunctions.getAktAkGodina(getFormField("F.sifVU")
									.getWrapperField().getIntValue()) + ").",
					Integer.valueOf(2)
			);
			// Focus goes back to the year field, and returning false stops further processing
			// after the query.
			moveFocus("F.godinaZavrsetkaStudija");
			return false;
		}

		return true;
	}

}
