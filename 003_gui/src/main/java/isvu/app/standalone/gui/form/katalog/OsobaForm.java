/*
 * Builds a free-layout detail form over VOsobaPubWrapper rows, arranged in three lines: the
 * person's identity fields, the Akademski stupanj fields and the Stručni naziv fields. The
 * constructor sets up the wrapper first because every field binding dereferences osoba, then adds
 * the fields, then calls addToForm. The three isActionPermitted overrides refuse the same three
 * action strings in menu, master-detail and lookup modes. Every other action is passed on to the
 * superclass.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VOsobaPubWrapper;

public class OsobaForm extends FreeForm {

	// Wrapper objects
	protected VOsobaPubWrapper osoba;
	
	public OsobaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(osoba = new VOsobaPubWrapper());
		
		osoba.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// Only the first field on each line has a visible label. The others get an empty label and
		// rely on their tooltip; for example, imeOsoba shows no caption but has the tooltip Ime.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, osoba.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 18, this);
		addFormField(imeOsobaFF, osoba.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 20, this);
		addFormField(prezOsobaFF, osoba.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		
		// Ends the first line so the Akademski stupanj fields start on a new one; the second call
		// below does the same for Stručni naziv.
		simpleLayoutAddNewline();

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
		addFormField(sifAkStupFF, osoba.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra");
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 10, this);
		addFormField(akStupKratAkStupFF, osoba.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica");
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 30, this);
		addFormField(akStupNazAkStupFF, osoba.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 3, this);
		addFormField(sifStrucniNazivFF, osoba.sifStrucniNaziv);
		sifStrucniNazivFF.setDefaultToolTip("Šifra");
		
		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "", "", 41, this);
		addFormField(nazStrucniNazivMFF, osoba.strucniNaziv.nazStrucniNazivM);
		nazStrucniNazivMFF.setDefaultToolTip("Naziv");		
	}
	
	/*
	* Onemogućuje unos, izmjenu i brisanje u izborniku
	*/
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Matching uses exact string equality, including the key hint in brackets, so an action
		// worded any other way falls through to super. A null action throws NullPointerException
		// from equals.
		if(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}
	
	/*
	* Onemogućuje unos, izmjenu i brisanje u master-detail prikazu
	*/
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Same exact-match rule as the menu check, applied to the same three strings.
		if(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedMD(action);
	}
	
	/*
	* Onemogućuje unos, izmjenu i brisanje u Lookup modu
	*/	
	@Override
	protected boolean isActionPermittedLookup(String action) {				
		// Same three strings in a different order; order does not matter because any single match
		// returns false.
		if(action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
			return false; 		
		return super.isActionPermittedLookup(action);				
	}

}
