/*
 * Shows a read-only grid of user-to-institution rows with the institution code, person code and
 * name, login, AAI flag, AAI label and default login. The insert, update and delete actions are
 * all refused, so rows are only fetched and viewed. The constructor builds the wrapper first,
 * because the form fields bind to its members.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.RtOrgJedOmoguciAAIWrapper;

public class RtOrgJedOmogucAAIListaForm extends GridForm {

  protected RtOrgJedOmoguciAAIWrapper rtOrgJedOmoguciAAI;
  
  public RtOrgJedOmogucAAIListaForm(FormFrame ff) {
    this(ff,null);
  }

  public RtOrgJedOmogucAAIListaForm(FormFrame ff,String title) {
    super(ff,title);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Besides the institution and user joins, /rtOrgJed/osoba is attached so that the person's
    // first name and surname can be fetched and shown.
    rwec.setAttachPattern("/rtOrgJed/admParamVU/orgJed|/rtOrgJed/_sysuser|/rtOrgJed/osoba|/rtOrgJed/_sysuserDef");
    setWrapper(rtOrgJedOmoguciAAI = new RtOrgJedOmoguciAAIWrapper(rwec));
    // Prints the wrapper tree to standard output each time the form is built.
    System.out.println(this.wrapper.getWrapperTree());
    rtOrgJedOmoguciAAI.setDefaultOrderBy();
    setFetchFields(new Object[] {this.rtOrgJedOmoguciAAI,rtOrgJedOmoguciAAI._sysuser,rtOrgJedOmoguciAAI.osoba,rtOrgJedOmoguciAAI.admParamVU,rtOrgJedOmoguciAAI.admParamVU.orgJed.nazOrgJed});
  }

  public void setDefaultFormFields() {
    
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Ustanova","",4,this);
    // The institution code can't be typed or changed.
    addFormField(sifOrgJedFF,rtOrgJedOmoguciAAI.sifOrgJed, true, true);
    sifOrgJedFF.setInputEnabled(false);
    sifOrgJedFF.setUpdateEnabled(false);
    
    FormField oznOsobaFF = new TextFormField("F.oznOsoba","Osoba","",15,this);
    addFormField(oznOsobaFF,this.rtOrgJedOmoguciAAI.oznOsoba);
    
    FormField imeOsobaFF = new TextFormField("F.imeOsoba","Ime","",30,this);
    addFormField(imeOsobaFF,this.rtOrgJedOmoguciAAI.osoba.imeOsoba);

    FormField prezOsobaFF = new TextFormField("F.prezOsoba","Prezime","",30,this);
    addFormField(prezOsobaFF,rtOrgJedOmoguciAAI.osoba.prezOsoba);
    
    FormField login_nameFF = new TextFormField("F.login_name","Korisnik","",20,this);
    addFormField(login_nameFF,rtOrgJedOmoguciAAI.login_name, true, true);
    
    FormField koristiAAIFF = new CheckBoxFormField("F.koristiAAI","Koristi AAI za autentikaciju","",15, new String[] {"D", "N"}, "N", this);
    addFormField(koristiAAIFF,rtOrgJedOmoguciAAI.koristiAAI);

    FormField AAIkorisnickaOznaka = new TextFormField("F.AAIkorisnickaOznaka","AAI korisnička oznaka","",15,this);
    addFormField(AAIkorisnickaOznaka,rtOrgJedOmoguciAAI.AAIkorisnickaOznaka);    
    
    FormField defLogin_nameFF = new TextFormField("F.defLogin_name","Pretpostavljeno korisničko ime","",15,this);
    addFormField(defLogin_nameFF,rtOrgJedOmoguciAAI.defLogin_name,false,true);   
  }

  @Override
  protected boolean isActionPermittedMD(String action) {
    // With all three editing actions refused, other actions such as fetching still go through the
    // superclass check.
    if (action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)") ||
        action.equals("Obriši (F3)"))
      return false;
    else
      return super.isActionPermittedMD(action);
  }
  
}
