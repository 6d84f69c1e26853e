/*
 * Builds a free-layout form for one azvoOsoba record and binds each text field to a field of
 * AzvoOsobaWrapper. The constructor creates the wrapper with an attach constraint for the related
 * groups, then creates and binds the fields, then calls addToForm. Besides the record's own
 * columns (identifier, names, degree and title codes, institution codes, country code, JMBG), the
 * form shows columns read through the joined akStup, strucniNaziv, osobaMatOrgJed, osobaIzmjena
 * and drzava groups. Fields appear in the order they are added, each followed by
 * simpleLayoutAddNewline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoOsobaWrapper;

/**
* Klasa <code>AzvoOsobaForm</code> predstavlja formu koja sadrzi
* jedan red grupe podataka <code>azvoOsoba</code>.
*/
public class AzvoOsobaForm extends FreeForm {
	
	/** wrapper forme <code>AzvoOsobaForm</code> */
	protected AzvoOsobaWrapper azvoOsoba;
	
	
    /** Konstruktor klase <code>AzvoOsobaForm</code>. */
	public AzvoOsobaForm(FormFrame frame) {
		super(frame);
		// Must precede setDefaultFormFields, which reads members of azvoOsoba; while that field is
		// still null those reads would throw NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
        addToForm();
	}
	
    /**
	 * Definiira <code>DbRowWrappers</code> objekt za ovu formu.
	 * @see RowWrapper
	 */
	public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths separated by '|' name the related groups joined to the wrapper. Each group whose
        // columns are bound below (akStup, osobaMatOrgJed, osobaIzmjena, strucniNaziv, drzava)
        // appears here, and /azvoOsoba/osoba is listed too.
        rwec.setAttachPattern("/azvoOsoba/akStup|/azvoOsoba/akStup|/azvoOsoba/osobaMatOrgJed|/azvoOsoba/osobaIzmjena|/azvoOsoba/strucniNaziv|/azvoOsoba/drzava|/azvoOsoba/osoba");
        // Assigns azvoOsoba and registers the same object as the form's wrapper in one expression.
        setWrapper(azvoOsoba = new AzvoOsobaWrapper(rwec));
        azvoOsoba.setDefaultOrderBy();
	}

	
    /** 
	 * Forma kreira svoja polja. Za svako svoje polje postavlja referencu prema
	 * odgovarajucem wrapper polju.
	 * @see FormField
	 */
    public void setDefaultFormFields() {
        
        // Each field gets a key made of 'F.' plus a name, a label, an empty third argument and an
        // integer; the key is the string that getFormField takes to find the field again.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
        addFormField(oznOsobaFF, azvoOsoba.oznOsoba);
        simpleLayoutAddNewline();
                
        FormField uSustavZnanIObrFF = new TextFormField("F.uSustavZnanIObr", "U sustavu znanosti i obrazovanja", "", 20, this);
        addFormField(uSustavZnanIObrFF, azvoOsoba.uSustavZnanIObr);
        simpleLayoutAddNewline();
        
        FormField mbrIstrazivacFF = new TextFormField("F.mbrIstrazivac", "Matični broj istraživača", "", 20, this);
         addFormField(mbrIstrazivacFF, azvoOsoba.mbrIstrazivac);
         simpleLayoutAddNewline();
        
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 30, this);
        addFormField(imeOsobaFF, azvoOsoba.imeOsoba);
        simpleLayoutAddNewline();
        
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 30, this);
        addFormField(prezOsobaFF, azvoOsoba.prezOsoba);
        simpleLayoutAddNewline();
        

        // The degree code is azvoOsoba's own column; the two fields after it show the abbreviation
        // and the name read through the joined akStup group.
        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 2, this);
        addFormField(sifAkStupFF, azvoOsoba.sifAkStup);
        simpleLayoutAddNewline();
        
        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica akademskog  stupnja", "", 7, this);
        addFormField(akStupKratAkStupFF, azvoOsoba.akStup.kratAkStup);
        simpleLayoutAddNewline();
        
        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv akademskog stupnja", "", 22, this);
        addFormField(akStupNazAkStupFF, azvoOsoba.akStup.nazAkStup);
        simpleLayoutAddNewline();
        
        FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
        addFormField(sifStrucniNazivFF, azvoOsoba.sifStrucniNaziv);
        simpleLayoutAddNewline();
        
        // sifStrSprema is read from the related strucniNaziv group, not from azvoOsoba itself.
        FormField strucniNazivSifStrSpremaFF = new TextFormField("F.strucniNazivSifStrSprema", "Stručna sprema", "", 3, this);
        addFormField(strucniNazivSifStrSpremaFF, azvoOsoba.strucniNaziv.sifStrSprema);
        simpleLayoutAddNewline();
        
        // sifMatUstanova is azvoOsoba's own column; the ten fields after it are all read through
        // the osobaMatOrgJed group.
        FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "", 4, this);
        addFormField(sifMatUstanovaFF, azvoOsoba.sifMatUstanova);
        simpleLayoutAddNewline();
        
        // The labels in this block repeat word for word in the osobaIzmjena block below; only the
        // keys differ, by the osobaMatOrgJed or osobaIzmjena part, which keeps every key distinct.
        FormField osobaMatOrgJedKratOrgJedFF = new TextFormField("F.osobaMatOrgJedKratOrgJed", "Kratica ustroj. jed.", "", 6, this);
        addFormField(osobaMatOrgJedKratOrgJedFF, azvoOsoba.osobaMatOrgJed.kratOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedSifVrOrgJedFF = new TextFormField("F.osobaMatOrgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(osobaMatOrgJedSifVrOrgJedFF, azvoOsoba.osobaMatOrgJed.sifVrOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedSifNadOrgJedFF = new TextFormField("F.osobaMatOrgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(osobaMatOrgJedSifNadOrgJedFF, azvoOsoba.osobaMatOrgJed.sifNadOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedSifGenOrgJedFF = new TextFormField("F.osobaMatOrgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(osobaMatOrgJedSifGenOrgJedFF, azvoOsoba.osobaMatOrgJed.sifGenOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedSifMatOrgJedFF = new TextFormField("F.osobaMatOrgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(osobaMatOrgJedSifMatOrgJedFF, azvoOsoba.osobaMatOrgJed.sifMatOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedEmailOrgJedFF = new TextFormField("F.osobaMatOrgJedEmailOrgJed", "Email", "", 22, this);
        addFormField(osobaMatOrgJedEmailOrgJedFF, azvoOsoba.osobaMatOrgJed.emailOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedUrlOrgJedFF = new TextFormField("F.osobaMatOrgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(osobaMatOrgJedUrlOrgJedFF, azvoOsoba.osobaMatOrgJed.urlOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedOznDrzavaFF = new TextFormField("F.osobaMatOrgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(osobaMatOrgJedOznDrzavaFF, azvoOsoba.osobaMatOrgJed.oznDrzava);
        simpleLayoutAddNewline();
        
        // The label is empty: the preceding field's label names both country and place, and this
        // postOzn field follows it without a label of its own.
        FormField osobaMatOrgJedPostOznFF = new TextFormField("F.osobaMatOrgJedPostOzn", "", "", 9, this);
        addFormField(osobaMatOrgJedPostOznFF, azvoOsoba.osobaMatOrgJed.postOzn);
        simpleLayoutAddNewline();
        
        FormField osobaMatOrgJedUlicaBrFF = new TextFormField("F.osobaMatOrgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(osobaMatOrgJedUlicaBrFF, azvoOsoba.osobaMatOrgJed.ulicaBr);
        simpleLayoutAddNewline();
        
        
        // Same shape as the osobaMatOrgJed block above: an own code column of azvoOsoba, then ten
        // fields with the same column names read through osobaIzmjena. Renaming a key in one block
        // must not make it match a key in the other.
        FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Ustanova koja ima pravo izmjene", "", 4, this);
        addFormField(sifIzmjenaUstanovaFF, azvoOsoba.sifIzmjenaUstanova);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaKratOrgJedFF = new TextFormField("F.osobaIzmjenaKratOrgJed", "Kratica ustroj. jed.", "", 6, this);
        addFormField(osobaIzmjenaKratOrgJedFF, azvoOsoba.osobaIzmjena.kratOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaSifVrOrgJedFF = new TextFormField("F.osobaIzmjenaSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(osobaIzmjenaSifVrOrgJedFF, azvoOsoba.osobaIzmjena.sifVrOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaSifNadOrgJedFF = new TextFormField("F.osobaIzmjenaSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(osobaIzmjenaSifNadOrgJedFF, azvoOsoba.osobaIzmjena.sifNadOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaSifGenOrgJedFF = new TextFormField("F.osobaIzmjenaSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(osobaIzmjenaSifGenOrgJedFF, azvoOsoba.osobaIzmjena.sifGenOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaSifMatOrgJedFF = new TextFormField("F.osobaIzmjenaSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(osobaIzmjenaSifMatOrgJedFF, azvoOsoba.osobaIzmjena.sifMatOrgJed);
        simpleLayoutAddNewline();
        
        
        FormField osobaIzmjenaEmailOrgJedFF = new TextFormField("F.osobaIzmjenaEmailOrgJed", "Email", "", 22, this);
        addFormField(osobaIzmjenaEmailOrgJedFF, azvoOsoba.osobaIzmjena.emailOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaUrlOrgJedFF = new TextFormField("F.osobaIzmjenaUrlOrgJed", "URL", "", 30, this);
        addFormField(osobaIzmjenaUrlOrgJedFF, azvoOsoba.osobaIzmjena.urlOrgJed);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaOznDrzavaFF = new TextFormField("F.osobaIzmjenaOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(osobaIzmjenaOznDrzavaFF, azvoOsoba.osobaIzmjena.oznDrzava);
        simpleLayoutAddNewline();
        
        // Empty label again, paired with the country field above it as in the first block.
        FormField osobaIzmjenaPostOznFF = new TextFormField("F.osobaIzmjenaPostOzn", "", "", 9, this);
        addFormField(osobaIzmjenaPostOznFF, azvoOsoba.osobaIzmjena.postOzn);
        simpleLayoutAddNewline();
        
        FormField osobaIzmjenaUlicaBrFF = new TextFormField("F.osobaIzmjenaUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(osobaIzmjenaUlicaBrFF, azvoOsoba.osobaIzmjena.ulicaBr);
        simpleLayoutAddNewline();
        
        // oznDrzava here is azvoOsoba's own column, separate from the osobaMatOrgJed.oznDrzava and
        // osobaIzmjena.oznDrzava fields above; the name after it comes through the joined drzava
        // group.
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države", "", 5, this);
        addFormField(oznDrzavaFF, azvoOsoba.oznDrzava);
        simpleLayoutAddNewline();
        
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv države", "", 15, this);
        addFormField(nazDrzavaFF, azvoOsoba.drzava.nazDrzava);
        simpleLayoutAddNewline();
        
        // JMBG is bound straight to the wrapper's jmbg column and, like every field here, is
        // followed by simpleLayoutAddNewline.
        FormField jmbgFF = new TextFormField("F.jmbg", "JMBG", "", 10, this);
        addFormField(jmbgFF, azvoOsoba.jmbg);
        simpleLayoutAddNewline();
        
    }
}
