/*
 * Lists records of the same wrapper type as ZakljucavanjeForm in a grid. setDefaultWrapper creates
 * the wrapper with default ordering. Its fetch fields are the wrapper itself plus its
 * vrZakljucavanje and orgJed members, the only members the form fields below read through.
 * setDefaultFormFields binds the same fields and widths as the detail form but adds no line
 * breaks. The constructor then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZakljucavanjeWrapper;

/**
 * Ekran s tabličnim prikazom.
 */
public class ZakljucavanjeListaForm extends GridForm
{
  /* wrapper */
  protected ZakljucavanjeWrapper zakljucavanje;

  /**
   * Konstruktor
   */
  public ZakljucavanjeListaForm(FormFrame frame)
  {
    super(frame);
    // Runs before setDefaultFormFields, which binds to members of zakljucavanje and needs it
    // assigned.
    setDefaultWrapper();
    setDefaultFormFields();
    // Runs last, after all fields are registered.
    addToForm();
  }

  /**
   * Metoda koja inicijalizira entitete.
   */
  public void setDefaultWrapper()
  {

    /* kreiranje wrappera */
    setWrapper(zakljucavanje = new ZakljucavanjeWrapper());

    /* definiranje sortiranje */
    zakljucavanje.setDefaultOrderBy();

    /* definiranje prezentacijskih polja */
    setFetchFields(new Object[]{zakljucavanje,
                                zakljucavanje.vrZakljucavanje,
                                zakljucavanje.orgJed});
  }

  /**
   * Metoda koja inicijalizira kontrole.
   */
  public void setDefaultFormFields()
  {

    FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje","Vrsta zaključavanja","",2,this);
    // Uses the same key, label and width as in ZakljucavanjeForm; unlike there, no
    // simpleLayoutAddNewline follows any field.
    addFormField(sifVrZakljucavanjeFF,zakljucavanje.sifVrZakljucavanje);

   FormField vrZakljucavanjeNazVrZakljucavanjeFF= new TextFormField("F.vrZakljucavanjeNazVrZakljucavanje","Naziv vrste zaključavanja","",30,this);
    // Its parent object, vrZakljucavanje, is one of the fetch fields set above.
    addFormField(vrZakljucavanjeNazVrZakljucavanjeFF,zakljucavanje.vrZakljucavanje.nazVrZakljucavanje);

   FormField sifOrgJedFF= new TextFormField("F.sifOrgJed","Ustrojstvena jedinica","",4,this);
    // sifOrgJed comes from the record itself; the orgJed fields after it come from the related
    // object.
    addFormField(sifOrgJedFF,zakljucavanje.sifOrgJed);

   FormField orgJedKratOrgJedFF= new TextFormField("F.orgJedKratOrgJed","Kratica ustroj. jed.","",4,this);
    // Reads through orgJed, the third fetch field.
    addFormField(orgJedKratOrgJedFF,zakljucavanje.orgJed.kratOrgJed);

   FormField orgJedSifVrOrgJedFF= new TextFormField("F.orgJedSifVrOrgJed","Vrsta ustroj. jedinice","",2,this);
    addFormField(orgJedSifVrOrgJedFF,zakljucavanje.orgJed.sifVrOrgJed);

   FormField orgJedSifNadOrgJedFF= new TextFormField("F.orgJedSifNadOrgJed","Nadređena ustroj. jedinica","",4,this);
    addFormField(orgJedSifNadOrgJedFF,zakljucavanje.orgJed.sifNadOrgJed);

   FormField orgJedSifGenOrgJedFF= new TextFormField("F.orgJedSifGenOrgJed","Naziv nasljeđuje od","",4,this);
    addFormField(orgJedSifGenOrgJedFF,zakljucavanje.orgJed.sifGenOrgJed);

   FormField orgJedSifMatOrgJedFF= new TextFormField("F.orgJedSifMatOrgJed","Matično visoko učilište","",4,this);
    addFormField(orgJedSifMatOrgJedFF,zakljucavanje.orgJed.sifMatOrgJed);

   FormField orgJedEmailOrgJedFF= new TextFormField("F.orgJedEmailOrgJed","Email","",22,this);
    addFormField(orgJedEmailOrgJedFF,zakljucavanje.orgJed.emailOrgJed);

   FormField orgJedUrlOrgJedFF= new TextFormField("F.orgJedUrlOrgJed","URL","",30,this);
    addFormField(orgJedUrlOrgJedFF,zakljucavanje.orgJed.urlOrgJed);

   FormField orgJedOznDrzavaFF= new TextFormField("F.orgJedOznDrzava","Država i mjesto ustroj. jed.","",3,this);
    addFormField(orgJedOznDrzavaFF,zakljucavanje.orgJed.oznDrzava);

   // Has an empty label, as nazOrgJed does below.
   FormField orgJedPostOznFF= new TextFormField("F.orgJedPostOzn","","",9,this);
    addFormField(orgJedPostOznFF,zakljucavanje.orgJed.postOzn);

   FormField orgJedUlicaBrFF= new TextFormField("F.orgJedUlicaBr","Ulica i kućni broj","",30,this);
    addFormField(orgJedUlicaBrFF,zakljucavanje.orgJed.ulicaBr);

   FormField orgJedNazOrgJedFF= new TextFormField("F.orgJedNazOrgJed","","",30,this);
    addFormField(orgJedNazOrgJedFF,zakljucavanje.orgJed.nazOrgJed);

   FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
    // akGodina and oznZakljucan are direct columns of the record again.
    addFormField(akGodinaFF,zakljucavanje.akGodina);

   FormField oznZakljucanFF= new TextFormField("F.oznZakljucan","Zaključan kalendar","",2,this);
    addFormField(oznZakljucanFF,zakljucavanje.oznZakljucan);


  }
}
