/*
 * Builds a grid that lists persons in four text columns bound to fields of an OsobaWrapper. The
 * constructor calls setDefaultWrapper before setDefaultFormFields, because each field binding
 * reads the osoba field that the wrapper step assigns. addToForm runs last, after every field has
 * been registered.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OsobaWrapper;

/**
 * Forma za pregled korisnika u DataGridu. 
 */
public class KorisnikListaForm extends GridForm {

  /**
   * Stays null until setDefaultWrapper assigns it, so no form field may be bound before that call.
   */
  protected OsobaWrapper osoba;
  
  public KorisnikListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.form.GridForm#setDefaultWrapper()
   */
  @Override
  public void setDefaultWrapper() {
    
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The pipe-separated pattern names the /osoba sub-paths that are given to the constraint as
    // detach paths.
    rwec.setDetachPattern("/osoba/akStup|/osoba/strSprema|/osoba/strucniNaziv|/osoba/osobaMatOrgJed|" +
                          "/osoba/osobaIzmjena|/osoba/zvanje|/osoba/_sysuser");
    setWrapper(osoba = new OsobaWrapper(rwec));
    osoba.setDefaultOrderBy();
    // Fetches only code, first name, surname and login, the same four fields that get grid columns
    // in setDefaultFormFields.
    setFetchFields(new Object[]{
        osoba.oznOsoba,
        osoba.imeOsoba,
        osoba.prezOsoba,
        osoba.login_name
      });
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.form.GridForm#setDefaultFormFields()
   */
  @Override
  public void setDefaultFormFields() {
    FormField oznOsobaFF = new TextFormField("F.oznOsoba","Oznaka osobe","",4,this);
    addFormField(oznOsobaFF,osoba.oznOsoba);
    FormField imeOsobaFF = new TextFormField("F.imeOsoba","Ime osobe","",15,this);
    addFormField(imeOsobaFF,osoba.imeOsoba);
    FormField prezOsobaFF = new TextFormField("F.prezOsoba","Prezime osobe","",15,this);
    addFormField(prezOsobaFF,osoba.prezOsoba);
    FormField login_nameFF = new TextFormField("F.login_name","Korisničko ime","",10,this);
    addFormField(login_nameFF,osoba.login_name);
  }
}
