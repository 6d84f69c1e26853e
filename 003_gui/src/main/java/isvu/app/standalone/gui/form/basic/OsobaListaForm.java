/*
 * Shows people in a grid with their identity data, sex, birth date and codes for academic degree,
 * qualification, professional title and home institution. Degree and qualification also show an
 * abbreviation and a name read from joined records. The constructor sets the wrapper and fetch
 * list before the fields, because the field step binds columns of the sub-wrappers that the fetch
 * list names and reads the osoba field that the wrapper step assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OsobaWrapper;

/**
 * Defaultna lista forma podforme, naljepnice, nazivka i polja u listi za  {@link OsobaWrapper} - PUB
 * 
 */
public class OsobaListaForm extends GridForm {
  /** wrapper */
  protected OsobaWrapper osoba;

  /**
   * Konstruktor
   * @param frame
   */
  public OsobaListaForm(FormFrame frame) 
  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Postavlja wrapper i fetchuje podobjekte
   */
  public void setDefaultWrapper() 
  {
    // The same object goes to setWrapper and to osoba, so the form and every binding below work on
    // one wrapper.
    setWrapper(osoba = new OsobaWrapper());
    osoba.setDefaultOrderBy();
    // akStup and strSprema are needed here because the abbreviation and name columns below read
    // osoba.akStup and osoba.strSprema.
    setFetchFields(new Object[] {osoba,osoba.akStup,osoba.strSprema,osoba.strucniNaziv,osoba.osobaMatOrgJed,osoba.osobaIzmjena});
  }

  /**
   * Defaultna postava polja
   */
  public void setDefaultFormFields() 
  {
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
    addFormField(oznOsobaFF, osoba.oznOsoba);

    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
    addFormField(JMBAGFF, osoba.JMBAG);

    FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 30, this);
    addFormField(imeOsobaFF, osoba.imeOsoba);

    FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 30, this);
    addFormField(prezOsobaFF, osoba.prezOsoba);

    // The two arrays pair by index: the stored value M shows as muški and Ž as ženski, so
    // reordering one without the other would mislabel values.
    String[] valSpol = { "M", "Ž" };
    String[] dispValSpol = { "muški", "ženski" };
    FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 1,
        valSpol, dispValSpol, "M", true, this);
    addFormField(spolFF, osoba.spol);

    FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
    addFormField(datRodjFF, osoba.datRodj);
    
    FormField jmbgFF = new TextFormField("F.jmbg", "JMBG", "", 10, this);
    addFormField(jmbgFF, osoba.jmbg);

    FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
    addFormField(oibFF, osoba.oib);

    // Each code column is followed by the texts from its joined record: sifAkStup by the akStup
    // abbreviation and name, and sifStrSprema, further down, by the strSprema ones.
    FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 2, this);
    addFormField(sifAkStupFF, osoba.sifAkStup);

    FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica akademskog  stupnja", "", 7, this);
    addFormField(akStupKratAkStupFF, osoba.akStup.kratAkStup);

    FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv akademskog stupnja", "", 22, this);
    addFormField(akStupNazAkStupFF, osoba.akStup.nazAkStup);

    FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 3, this);
    addFormField(sifStrSpremaFF, osoba.sifStrSprema);

    FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "Kratica stručne spreme", "", 8, this);
    addFormField(strSpremaKratStrSpremaFF, osoba.strSprema.kratStrSprema);

    FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "Naziv stručne spreme", "", 22, this);
    addFormField(strSpremaNazStrSpremaFF, osoba.strSprema.nazStrSprema);
    
    // Professional title and home institution show only their codes; no text from a joined record
    // is bound for them.
    FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
    addFormField(sifStrucniNazivFF, osoba.sifStrucniNaziv);
    
    FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "", 4, this);
    addFormField(sifMatUstanovaFF, osoba.sifMatUstanova);
  }
}
