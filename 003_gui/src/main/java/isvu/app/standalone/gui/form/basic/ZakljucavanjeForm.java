/*
 * Shows a single record of the same wrapper type as ZakljucavanjeListaForm in a free-form layout,
 * one field per line. The constructor creates the wrapper with its default ordering. It then binds
 * each field to a wrapper column or to a column of the vrZakljucavanje or orgJed member, and
 * finally calls addToForm. Unlike the list form, no fetch fields are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZakljucavanjeWrapper;

/**
 * Ekran za detaljni unos ili korekciju podataka
 */
public class ZakljucavanjeForm extends FreeForm
{
  /* wrapper */
  protected ZakljucavanjeWrapper zakljucavanje;

  /**
   * Konstruktor
   */
  public ZakljucavanjeForm(FormFrame frame)
  {
    super(frame);
    // Must come before setDefaultFormFields, which dereferences zakljucavanje and needs it
    // assigned.
    setDefaultWrapper();
    setDefaultFormFields();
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

  }

  /**
   * Metoda koja inicijalizira kontrole.
   */
  public void setDefaultFormFields()
  {
   FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje","Vrsta zaključavanja","",2,this);
    addFormField(sifVrZakljucavanjeFF,zakljucavanje.sifVrZakljucavanje);
    // This method calls it after every addFormField, so each field starts its own line.
    simpleLayoutAddNewline();

   FormField vrZakljucavanjeNazVrZakljucavanjeFF= new TextFormField("F.vrZakljucavanjeNazVrZakljucavanje","Naziv vrste zaključavanja","",30,this);
    // Reads through the vrZakljucavanje member and is shown right below its code,
    // sifVrZakljucavanje.
    addFormField(vrZakljucavanjeNazVrZakljucavanjeFF,zakljucavanje.vrZakljucavanje.nazVrZakljucavanje);
    simpleLayoutAddNewline();

   FormField sifOrgJedFF= new TextFormField("F.sifOrgJed","Ustrojstvena jedinica","",4,this);
    // sifOrgJed is the record's own column; the fields after it, up to nazOrgJed, read through the
    // orgJed member.
    addFormField(sifOrgJedFF,zakljucavanje.sifOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedKratOrgJedFF= new TextFormField("F.orgJedKratOrgJed","Kratica ustroj. jed.","",4,this);
    addFormField(orgJedKratOrgJedFF,zakljucavanje.orgJed.kratOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedSifVrOrgJedFF= new TextFormField("F.orgJedSifVrOrgJed","Vrsta ustroj. jedinice","",2,this);
    addFormField(orgJedSifVrOrgJedFF,zakljucavanje.orgJed.sifVrOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedSifNadOrgJedFF= new TextFormField("F.orgJedSifNadOrgJed","Nadređena ustroj. jedinica","",4,this);
    addFormField(orgJedSifNadOrgJedFF,zakljucavanje.orgJed.sifNadOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedSifGenOrgJedFF= new TextFormField("F.orgJedSifGenOrgJed","Naziv nasljeđuje od","",4,this);
    addFormField(orgJedSifGenOrgJedFF,zakljucavanje.orgJed.sifGenOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedSifMatOrgJedFF= new TextFormField("F.orgJedSifMatOrgJed","Matično visoko učilište","",4,this);
    addFormField(orgJedSifMatOrgJedFF,zakljucavanje.orgJed.sifMatOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedEmailOrgJedFF= new TextFormField("F.orgJedEmailOrgJed","Email","",22,this);
    addFormField(orgJedEmailOrgJedFF,zakljucavanje.orgJed.emailOrgJed);
    simpleLayoutAddNewline();

   FormField orgJedUrlOrgJedFF= new TextFormField("F.orgJedUrlOrgJed","URL","",30,this);
    addFormField(orgJedUrlOrgJedFF,zakljucavanje.orgJed.urlOrgJed);
    simpleLayoutAddNewline();

   // The label names both country and place; the next field, for postOzn, has an empty label.
   FormField orgJedOznDrzavaFF= new TextFormField("F.orgJedOznDrzava","Država i mjesto ustroj. jed.","",3,this);
    addFormField(orgJedOznDrzavaFF,zakljucavanje.orgJed.oznDrzava);
    simpleLayoutAddNewline();

   FormField orgJedPostOznFF= new TextFormField("F.orgJedPostOzn","","",9,this);
    addFormField(orgJedPostOznFF,zakljucavanje.orgJed.postOzn);
    simpleLayoutAddNewline();

   FormField orgJedUlicaBrFF= new TextFormField("F.orgJedUlicaBr","Ulica i kućni broj","",30,this);
    addFormField(orgJedUlicaBrFF,zakljucavanje.orgJed.ulicaBr);
    simpleLayoutAddNewline();

   // Has an empty label, like postOzn, and is placed after the address fields rather than next to
   // the unit code.
   FormField orgJedNazOrgJedFF= new TextFormField("F.orgJedNazOrgJed","","",30,this);
    addFormField(orgJedNazOrgJedFF,zakljucavanje.orgJed.nazOrgJed);
    simpleLayoutAddNewline();

   FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,zakljucavanje.akGodina);
    simpleLayoutAddNewline();

   // A two-character text field rather than a combobox.
   FormField oznZakljucanFF= new TextFormField("F.oznZakljucan","Zaključan kalendar","",2,this);
    addFormField(oznZakljucanFF,zakljucavanje.oznZakljucan);
    simpleLayoutAddNewline();


  }
}
