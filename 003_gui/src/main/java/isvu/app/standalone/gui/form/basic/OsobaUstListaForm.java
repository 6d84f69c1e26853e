/*
 * Lists people's employment records at institutions in a grid. Each row shows institution and unit
 * names, status, active flag and end date, title, login, AAI identifiers, electronic identity
 * status and address. The constructor must set the wrapper and fetch list before the fields,
 * because the columns read the osoba, ustanova, orgJed, zvanje and mjesto sub-wrappers. Several
 * columns are bound with one or two extra false flags, unlike the rest.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OsobaUstWrapper;

/**
 * Defaultna lista forma podforme, naljepnice, nazivka i polja u listi za  {@link OsobaUstWrapper} - UST
 * 
 */
public class OsobaUstListaForm extends GridForm 
{
  /** wrapper */
  protected OsobaUstWrapper osobaUst;

  /**
   * Konstruktor
   * @param frame
   */
  public OsobaUstListaForm(FormFrame frame) 
  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Postavlja wrapper i fetchuje definirane podobjekte
   */
  public void setDefaultWrapper() 
  {
    
    
    setWrapper(osobaUst = new OsobaUstWrapper());
    osobaUst.setDefaultOrderBy();
    // Each sub-wrapper fetched here feeds columns below: osoba the names and login, ustanova and
    // orgJed their names, zvanje the title name, and mjesto the place name.
    setFetchFields(new Object[] {osobaUst,osobaUst.osoba,osobaUst.orgJed,osobaUst.ustanova,osobaUst.zvanje,osobaUst.mjesto});
  }

  /**
   * Defaultna postava polja
   */
  public void setDefaultFormFields() 
  {
    // The institution code is bound with an extra false flag, as are the active flag, end date and
    // login name; the unit code and status take two.
    FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "VU", "", 4, this);
    addFormField(sifUstanovaFF, osobaUst.sifUstanova, false);
    
    FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "Naziv visokog učilišta", "", 20, this);
    addFormField(nazUstanovaFF, osobaUst.ustanova.nazOrgJed);
    
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
    addFormField(oznOsobaFF, osobaUst.oznOsoba);
    
    FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 12, this);
    addFormField(osobaPrezOsobaFF, osobaUst.osoba.prezOsoba);
    
    FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 12, this);
    addFormField(osobaImeOsobaFF, osobaUst.osoba.imeOsoba);
    

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra", "", 4, this);
    addFormField(sifOrgJedFF, osobaUst.sifOrgJed, false, false);
    
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustrojstvene jedinice", "", 15, this);
    addFormField(nazOrgJedFF, osobaUst.orgJed.nazOrgJed);
    
    // These are the same status codes and texts as in the single-record form, paired by index, so
    // both arrays must keep one order.
    String[] realValues1 = { "R", "Z", "N", "B" };
    String[] displayValues1 = { 
    		"Radni odnos", 
    		"Vanjski suradnik - zaposlen u drugoj ustanovi", 
    		"Vanjski suradnik - umirovljenik/nezaposlen", 
    		"Vanjski suradnik - bez ugovora o radu" };
    
    FormField statOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statOsobaUst", "Status", "", 22, realValues1, displayValues1, "R", false, this);
    addFormField(statOsobaUstFF, osobaUst.statOsobaUst, false, false);
    
    String[] realValues2 = { "D", "N" };
    String[] displayValues2 = { 
    		"Da", 
    		"Ne" };
    
    FormField aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 2, realValues2, displayValues2, "D", false, this);
    addFormField(aktivnaFF, osobaUst.aktivna, false);
    
    FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do", "", 7, this);
    addFormField(datVrijediDoFF, osobaUst.datVrijediDo, false);
    
    //zvanje
    FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 2, this);
    addFormField(sifZvanjeFF, osobaUst.sifZvanje);
    
    FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "Naziv zvanja", "", 30, this);
    addFormField(zvanjeNazZvanjeFF, osobaUst.zvanje.nazZvanje);
    
    //osoba
    FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 10, this);
    addFormField(login_nameFF, osobaUst.osoba.login_name, false);
    
    FormField aAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "AAIkorisnickaOznaka", "", 10, this);
    addFormField(aAIkorisnickaOznakaFF, osobaUst.AAIkorisnickaOznaka);
    
    FormField aAIuidFF = new TextFormField("F.AAIuid", "AAIuid", "", 10, this);
    addFormField(aAIuidFF, osobaUst.AAIuid);
    
    
    // The six codes pair by index with the texts below, for example K with Kreiran and G with
    // Greška kod kreiranja.
    String[] realValues3 = { "N", "Z", "B", "K", "G",  "H"};
    String[] displayValues3 = { 
    		"Nije kreiran", 
    		"Postavljen zahtjev za kreiranjem", 
    		"Postavljen zahtjev za brisanjem", 
    		"Kreiran",
    		"Greška kod kreiranja",
    		"Greška kod brisanja"};
    
    FormField virtualIDstatusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualIDstatus", "Status elektroničkog identiteta", "", 14, realValues3, displayValues3, "N", false, this);
    addFormField(virtualIDstatusFF, osobaUst.virtualIDstatus);
    
    
    // The country code, postal code and place name follow one another, and only the first has a
    // label; the other two carry empty labels.
    FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Država i mjesto", "", 2, this);
    addFormField(oznDrzavaFF, osobaUst.oznDrzava);
    
    FormField postOznFF = new TextFormField("F.postOzn", "", "", 5, this);
    addFormField(postOznFF, osobaUst.postOzn);
    
    
    
    System.out.println(osobaUst.getWrapperTree());
    
    
    
    FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "", "", 11, this);
    // This column is read from the mjesto sub-wrapper, which is in the fetch set of
    // setDefaultWrapper.
    addFormField(mjestoNazMjestoFF, osobaUst.mjesto.nazMjesto);
    
    // The street and house number are a column of osobaUst itself, unlike the place name read from
    // mjesto just above.
    FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 20, this);
    addFormField(ulicaBrFF, osobaUst.ulicaBr);
    
    
  }
}
