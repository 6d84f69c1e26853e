/*
 * A single-record edit form whose fields are bound to a VUKoristiDvoranuWrapper row and to the
 * orgJed row that wrapper links to. The constructor must call setDefaultWrapper before
 * setDefaultFormFields, because every field binding reads the vUKoristiDvoranu field that
 * setDefaultWrapper assigns; called the other way round, that field is still null. addToForm runs
 * only after all fields are registered. The form adds no layout logic of its own: it lists the
 * fields in order and ends each one with a line break.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VUKoristiDvoranuWrapper;

public class VUKoristiDvoranuForm extends FreeForm
{
  /**
   * Wrapper field for this form
   */
  protected VUKoristiDvoranuWrapper vUKoristiDvoranu;

  /**
   * Constructor
   * 
   * @param frame frame containing this form
   */
  public VUKoristiDvoranuForm(FormFrame frame)
  {
    //call parent constructor method
    super(frame);
    
    //Set wrapper and connect it with this from
    setDefaultWrapper();
    
    //Add default list of fields, for this wrappers
    setDefaultFormFields();
    //Finish with  adding to form
    addToForm();
  }

  
  /**
   * Method for setting default wrapper and fetched field items
   */
  public void setDefaultWrapper()
  {
    //set wrapper fo this form
    setWrapper(vUKoristiDvoranu = new VUKoristiDvoranuWrapper());
    // Rows come back in the wrapper's own default order. Unlike the grid forms, no expand
    // constraint or fetch field list is set here.
    vUKoristiDvoranu.setDefaultOrderBy();
  }

  /**
   * Method for adding wrapper fields  items (similar to GUI fields) to the form
   */

  public void setDefaultFormFields()
  {
    // The "F." name is the key that getFormField looks up later, so renaming it breaks any code
    // that finds this field by name.
    FormField sifDvoranaFF = new TextFormField("F.sifDvorana",
        "Dvorana", "", 4, this);
    addFormField(sifDvoranaFF, vUKoristiDvoranu.sifDvorana);
    // Each field is followed by simpleLayoutAddNewline, so each field ends its own line in the
    // simple layout. Removing one of these calls changes where the next field is placed.
    simpleLayoutAddNewline();

    FormField sifVUKoristiFF = new TextFormField("F.sifVUKoristi",
        "Visoko učilište", "", 4, this);
    addFormField(sifVUKoristiFF, vUKoristiDvoranu.sifVUKoristi);
    simpleLayoutAddNewline();
    
    // From here on, fields are bound through vUKoristiDvoranu.orgJed rather than to columns of the
    // row itself, so their values come from the linked orgJed data.
    FormField orgJedKratOrgJedFF = new TextFormField(
        "F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
    addFormField(orgJedKratOrgJedFF, vUKoristiDvoranu.orgJed.kratOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed",
        "Vrsta ustroj. jedinice", "", 2, this);
    addFormField(orgJedSifVrOrgJedFF, vUKoristiDvoranu.orgJed.sifVrOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedSifNadOrgJedFF = new TextFormField(
        "F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
    addFormField(orgJedSifNadOrgJedFF, vUKoristiDvoranu.orgJed.sifNadOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed",
        "Naziv nasljeđuje od", "", 4, this);
    addFormField(orgJedSifGenOrgJedFF, vUKoristiDvoranu.orgJed.sifGenOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed",
        "Matično visoko učilište", "", 4, this);
    addFormField(orgJedSifMatOrgJedFF, vUKoristiDvoranu.orgJed.sifMatOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email",
        "", 22, this);
    addFormField(orgJedEmailOrgJedFF, vUKoristiDvoranu.orgJed.emailOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL",
        "", 30, this);
    addFormField(orgJedUrlOrgJedFF, vUKoristiDvoranu.orgJed.urlOrgJed);
    simpleLayoutAddNewline();

    FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava",
        "Država i mjesto ustroj. jed.", "", 3, this);
    addFormField(orgJedOznDrzavaFF, vUKoristiDvoranu.orgJed.oznDrzava);
    simpleLayoutAddNewline();
    
    // This field gets an empty label, so it shows no caption of its own; the name field below does
    // the same.
    FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn",
        "", "", 9, this);
    addFormField(orgJedPostOznFF, vUKoristiDvoranu.orgJed.postOzn);
    simpleLayoutAddNewline();

    FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr",
        "Ulica i kućni broj", "", 30, this);
    addFormField(orgJedUlicaBrFF, vUKoristiDvoranu.orgJed.ulicaBr);
    simpleLayoutAddNewline();

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
        "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, vUKoristiDvoranu.orgJed.nazOrgJed);
    simpleLayoutAddNewline();

  }
 
}
