/*
 * Edits one person's employment record at an institution in a free layout. The record covers the
 * person code with first and last name, the institution and organisational unit codes with their
 * names, status, active flag with end date, service codes, contact data, login name and title. The
 * constructor sets the wrapper before the fields because every binding reads the osobaUst field.
 * Rows are broken with simpleLayoutAddNewline, so fields added between two such calls share a
 * line. Unlike the list forms here, no fetch list is set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OsobaUstWrapper;

/**
 * Defaultna forma i polja u formi za  {@link OsobaUstWrapper}
 * 
 */
public class OsobaUstForm extends FreeForm 
{
  /** wrapper */
  protected OsobaUstWrapper osobaUst;

  /**
   * Konstruktor
   * @param frame
   */
  public OsobaUstForm(FormFrame frame) 
  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Postavlja wrapper
   */
  public void setDefaultWrapper() 
  {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/osobaUst/ustanova/*|/osobaUst/orgJed/*|/osobaUst/mjesto/*|/osobaUst/osoba/*");
    
    // The same object goes to setWrapper and to osobaUst, so the form and every binding work on
    // one wrapper.
    setWrapper(osobaUst = new OsobaUstWrapper());
    osobaUst.setDefaultOrderBy();
  }

  /**
   * Defaultna postava polja
   */
  public void setDefaultFormFields() 
  {
    /** 
     *                			 Osoba                             	Naziv osobe
     * Ustanova 				   Naziv ustanove
     * Ustrojstvena jedinica    Naziv ustrojstvene jedinice
     * Status                	 Status zaposlenja
     * Aktivno zaposlenje    	 Datum vrijedi do
     *                			      
     * Šifra djelatnika u kadrovskoj službi (oznOsobaUstKadr)
     * Šifra osobe u studentskoj službi (oznOsobaUstStud)
     * Telefon na poslu (telOsobaUst)
     * AAI e-mail (emailOsobaUst)
     * E-mail (emailOsoba)
     * URL (urlOsobaUst)
     * Broj sobe (brSoba)
     * Korisnik (login_name)
     * Zvanje
     * Naziv zvanja 
     * kratica titule 
     */
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
    addFormField(oznOsobaFF, osobaUst.oznOsoba);
    oznOsobaFF.setDefaultToolTip("Oznaka osobe");

    // With an empty label the name sits beside the person code with no caption of its own; the
    // tooltip carries its meaning instead.
    FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 12, this);
    addFormField(osobaImeOsobaFF, osobaUst.osoba.imeOsoba);
    osobaImeOsobaFF.setDefaultToolTip("Ime osobe");

    FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 12, this);
    addFormField(osobaPrezOsobaFF, osobaUst.osoba.prezOsoba);
    osobaPrezOsobaFF.setDefaultToolTip("Prezime osobe");
    
    // Closes the row holding the person code and names, so the institution fields start a new row.
    simpleLayoutAddNewline();
    
    FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 4, this);
    addFormField(sifUstanovaFF, osobaUst.sifUstanova);
    sifUstanovaFF.setDefaultToolTip("Šifra ustanove");
    
    // Like the names above, the institution name is read through a sub-wrapper, here ustanova,
    // with only a tooltip for a caption.
    FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 15, this);
    addFormField(nazUstanovaFF, osobaUst.ustanova.nazOrgJed);
    nazUstanovaFF.setDefaultToolTip("Naziv ustanove");

    simpleLayoutAddNewline();
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Uža ustrojstvena jedinica", "", 4, this);
    addFormField(sifOrgJedFF, osobaUst.sifOrgJed);
    sifOrgJedFF.setDefaultToolTip("Šifra");
    
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 15, this);
    addFormField(nazOrgJedFF, osobaUst.orgJed.nazOrgJed);
    nazOrgJedFF.setDefaultToolTip("Naziv");
    
    simpleLayoutAddNewline();
    // The arrays pair by index: R stores Radni odnos, and Z, N and B store the three kinds of
    // outside associate, so both arrays must stay in the same order.
    String[] realValues1 = { "R", "Z", "N", "B" };
    String[] displayValues1 = { 
    		"Radni odnos", 
    		"Vanjski suradnik - zaposlen u drugoj ustanovi", 
    		"Vanjski suradnik - umirovljenik/nezaposlen", 
    		"Vanjski suradnik - bez ugovora o radu" };
    
    FormField statOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statOsobaUst", "Status", "", 22, realValues1, displayValues1, "R", false, this);
    addFormField(statOsobaUstFF, osobaUst.statOsobaUst);
    
    simpleLayoutAddNewline();
    
    // Only D and N are offered for the active flag, shown as Da and Ne.
    String[] realValues2 = { "D", "N" };
    String[] displayValues2 = { 
    		"Da", 
    		"Ne" };
    
    FormField aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 2, realValues2, displayValues2, "D", false, this);
    addFormField(aktivnaFF, osobaUst.aktivna);
    
    // Shares a row with the active flag, because no newline call comes between them.
    FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do", "", 7, this);
    addFormField(datVrijediDoFF, osobaUst.datVrijediDo);
    
    simpleLayoutAddNewline();
    // Each service code gets a row of its own through the newline call after it.
    FormField oznOsobaUstKadrFF = new TextFormField("F.oznOsobaUstKadr", "Šifra djelatnika u kadrovskoj službi", "", 4, this);
    addFormField(oznOsobaUstKadrFF, osobaUst.oznOsobaUstKadr);
    
    simpleLayoutAddNewline();
    FormField oznOsobaUstStudFF = new TextFormField("F.oznOsobaUstStud", "Šifra osobe u studentskoj službi", "", 4, this);
    addFormField(oznOsobaUstStudFF, osobaUst.oznOsobaUstStud);
    
    simpleLayoutAddNewline();
    
    FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon na poslu", "", 8, this);
    addFormField(telOsobaUstFF, osobaUst.telOsobaUst);
    simpleLayoutAddNewline();
    
    FormField emailOsobaUstFF = new TextFormField("F.emailOsobaUst", "AAI E-mail", "", 22, this);
    addFormField(emailOsobaUstFF, osobaUst.emailOsobaUst);
    simpleLayoutAddNewline();
    
    FormField emailOsobaFF = new TextFormField("F.emailOsoba", "E-mail", "", 22, this);
    addFormField(emailOsobaFF, osobaUst.emailOsoba);
    simpleLayoutAddNewline();
    
    FormField urlOsobaUstFF = new TextFormField("F.urlOsobaUst", "URL", "", 30, this);
    addFormField(urlOsobaUstFF, osobaUst.urlOsobaUst);
    simpleLayoutAddNewline();
    
    FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe", "", 10, this);
    addFormField(brSobaFF, osobaUst.brSoba);
    simpleLayoutAddNewline();
    
    // The login name is read through the osoba sub-wrapper, as the first and last name are, while
    // most other fields are columns of osobaUst itself.
    FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 10, this);
    addFormField(login_nameFF, osobaUst.osoba.login_name);
    
    // No newline call separates login name, title code, title name and title abbreviation, so
    // these four share the last row before the closing newline.
    FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 2, this);
    addFormField(sifZvanjeFF, osobaUst.sifZvanje);
    
    // The title name and abbreviation come from the zvanje sub-wrapper, not from osobaUst.
    FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "Naziv zvanja", "", 30, this);
    addFormField(zvanjeNazZvanjeFF, osobaUst.zvanje.nazZvanje);
    
    FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Kratica titule", "", 7, this);
    addFormField(zvanjeKratTitulaFF, osobaUst.zvanje.kratTitula);
    
    
    
    simpleLayoutAddNewline();
  }
}
