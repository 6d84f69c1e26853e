/*
 * Builds a single-record form over one RtOrgJedWrapper row and the related rows it reaches through
 * _sysuser, osoba and admParamVU.orgJed. The constructor runs setDefaultWrapper,
 * setDefaultFormFields and addToForm in that order. The order matters because every field binding
 * dereferences rtOrgJed, which is null until the wrapper is created. The path strings in the
 * attach pattern match the relations the field bindings read through. isActionPermittedRoot
 * refuses the delete and insert actions and passes every other action to the superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RtOrgJedWrapper;

public class RtOrgJedForm extends FreeForm {

    /**
     * Assigned only in setDefaultWrapper and read by every binding in setDefaultFormFields;
     * calling the field setup first would throw NullPointerException.
     */
    protected RtOrgJedWrapper rtOrgJed;
	
    public RtOrgJedForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each '|'-separated path starts at /rtOrgJed and corresponds to one relation read below:
        // admParamVU/orgJed, admParamVU/orgJed/genOrgJed, _sysuser and osoba.
        rwec.setAttachPattern("/rtOrgJed/admParamVU/orgJed|/rtOrgJed/admParamVU/orgJed/genOrgJed|/rtOrgJed/_sysuser|/rtOrgJed/osoba");
        // The assignment happens inside the setWrapper call, so the field and the form's wrapper
        // are the same object.
        setWrapper(rtOrgJed = new RtOrgJedWrapper(rwec));
        rtOrgJed.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        
        // Login_name
        FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 10, this);
        // The first group mixes sources: login_name is read from the rtOrgJed row itself, while
        // description and commentUser come through _sysuser.
        addFormField(login_nameFF, rtOrgJed.login_name);
        login_nameFF.setDefaultToolTip("Login");
        
        // Opis korisnika
        FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription", "", "", 27, this);
        addFormField(_sysuserDescriptionFF, rtOrgJed._sysuser.description);
        _sysuserDescriptionFF.setDefaultToolTip("Opis");
        
        // commentUser korisnika
        FormField _sysusercommentUserFF = new TextFormField("F.commentUser", "", "", 17, this);
        addFormField(_sysusercommentUserFF, rtOrgJed._sysuser.commentUser);
        _sysusercommentUserFF.setDefaultToolTip("Komentar uz korisnika");

        // The simpleLayoutAddNewline calls split the field sequence into five groups: login and
        // _sysuser data, osoba, orgJed, the default login with opisFunkcija and rolename, and the
        // two login dates.
        simpleLayoutAddNewline();
        
        // oznOsoba
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
        addFormField(oznOsobaFF, rtOrgJed.oznOsoba);     
        oznOsobaFF.setUpdateEnabled(false);  // ne moze se mijenjati pridruzivanje korisnika sifrarniku (osoba!)
        
        // imeOsoba
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 22, this);
        // imeOsoba and prezOsoba are read through the osoba relation, while the oznOsoba key to
        // their left is update-disabled.
        addFormField(imeOsobaFF, rtOrgJed.osoba.imeOsoba);
        imeOsobaFF.setDefaultToolTip("Ime osobe");
        
        // prezOsoba
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 27, this);
        addFormField(prezOsobaFF, rtOrgJed.osoba.prezOsoba);
        prezOsobaFF.setDefaultToolTip("Prezime osobe");

        simpleLayoutAddNewline();
   
        // sifOrgJed
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
        addFormField(sifOrgJedFF, rtOrgJed.sifOrgJed);
        sifOrgJedFF.setUpdateEnabled(false);  // ne moze se mijenjati pridruzivanje korisnika sifrarniku (org.jedinice!)
                
        // nazOrgJed
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 35, this);
        addFormField(orgJedNazOrgJedFF, rtOrgJed.admParamVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv ustanove");
        
        // nazGenOrgJed
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
        // This is the same nazOrgJed column one level deeper, through genOrgJed, which is why that
        // path has its own entry in the attach pattern.
        addFormField(orgJedNazGenOrgJedFF, rtOrgJed.admParamVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        
        simpleLayoutAddNewline();
        
        // defLogin_name
        FormField defLogin_nameFF = new TextFormField("F.defLogin_name", "Def. korisničko ime", "", 10, this);
        addFormField(defLogin_nameFF, rtOrgJed.defLogin_name);
        defLogin_nameFF.setUpdateEnabled(false);  // ne moze se mijenjati pridruzivanje korisnika sifrarniku (osoba!)
       
        // opisFunkcija
        FormField opisFunkcijaFF = new TextFormField("F.opisFunkcija", "Opis funkcije", "", 20, this);
        addFormField(opisFunkcijaFF, rtOrgJed.opisFunkcija);
        
        // rolename
        FormField rolenameFF = new TextFormField("F.rolenameFF", "Role name", "", 9, this);
        addFormField(rolenameFF, rtOrgJed._sysuser.rolename);
        
        simpleLayoutAddNewline();
        
        // datumLoginOd
        FormField datumLoginOdFF = new TextFormField("F.datumLoginOd", "Datum od", "", 7, this);
        addFormField(datumLoginOdFF, rtOrgJed.datumLoginOd);
        
        // datumLoginDo
        FormField datumLoginDoFF = new TextFormField("F.datumLoginDo", "Datum do", "", 7, this);
        addFormField(datumLoginDoFF, rtOrgJed.datumLoginDo);
        
        simpleLayoutAddNewline();
    }  
    
    
    /**
     * The match compares the full label text, key hint included. Any label that differs from these
     * two, including a renamed action, falls through to the superclass decision.
     */
    @Override
    protected boolean isActionPermittedRoot(String action){
        if(action.equals("Obriši (F3)")|| action.equals("Unesi (F8)"))return false;
        return super.isActionPermittedRoot(action);
    }  
}
