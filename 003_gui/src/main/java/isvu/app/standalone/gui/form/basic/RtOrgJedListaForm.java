/*
 * Builds a grid over RtOrgJedWrapper rows, with one column for each bound field. Setup follows the
 * same order as RtOrgJedForm: the wrapper first, then the field bindings that read it, then
 * addToForm. Its attach pattern and fetch list leave out osoba and genOrgJed, and no column here
 * reads through either of them. Of the key columns, only defLogin_name is locked, and it is locked
 * for both input and update.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RtOrgJedWrapper;

public class RtOrgJedListaForm extends GridForm {

    protected RtOrgJedWrapper rtOrgJed;

    public RtOrgJedListaForm(FormFrame frame) {
        // Delegates with a null title, so both constructors run the same setup sequence.
        this(frame, null);
    }
  
    public RtOrgJedListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
                // Attaches only the orgJed and _sysuser paths, which cover every related column
                // bound below. osoba is absent, so the grid shows only the oznOsoba key and not
                // the name fields.
                rwec.setAttachPattern("/rtOrgJed/admParamVU/orgJed|/rtOrgJed/_sysuser");
		setWrapper(rtOrgJed=new RtOrgJedWrapper(rwec));
		rtOrgJed.setDefaultOrderBy();
		// Mixes whole wrappers with a single column: rtOrgJed, its _sysuser and admParamVU rows,
		// and only the nazOrgJed column of orgJed.
		setFetchFields(new Object[] { rtOrgJed, rtOrgJed._sysuser, rtOrgJed.admParamVU, rtOrgJed.admParamVU.orgJed.nazOrgJed });
	}

	public void setDefaultFormFields() {
            
            // Login_name
            FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 6, this);
            // login_name and sifOrgJed are the only fields passed the extra true, true arguments,
            // so they alone use the four-argument addFormField overload.
            addFormField(login_nameFF, rtOrgJed.login_name, true, true);
            
            // Opis korisnika
            FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription", "Opis korisnika", "", 30, this);
            addFormField(_sysuserDescriptionFF, rtOrgJed._sysuser.description);
            
            // sifOrgJed
            FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this );
            addFormField(sifOrgJedFF, rtOrgJed.sifOrgJed, true, true);
			
            // nazOrgJed
            FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 20, this);
            addFormField(orgJedNazOrgJedFF, rtOrgJed.admParamVU.orgJed.nazOrgJed);
            
            // oznOsoba
            FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
            addFormField(oznOsobaFF, rtOrgJed.oznOsoba);    

            // defLogin_name
            FormField defLogin_nameFF = new TextFormField("F.defLogin_name", "Def. korisničko ime", "", 6, this);
            addFormField(defLogin_nameFF, rtOrgJed.defLogin_name);
            // RtOrgJedForm disables only update for this column; here input is disabled as well.
            defLogin_nameFF.setInputEnabled(false);  // ne moze se mijenjati pridruzivanje korisnika sifrarniku (osoba!)
            defLogin_nameFF.setUpdateEnabled(false);  // ne moze se mijenjati pridruzivanje korisnika sifrarniku (osoba!)
            
            // opisFunkcija
            FormField opisFunkcijaFF = new TextFormField("F.opisFunkcija", "Opis funkcije", "", 20, this);
            addFormField(opisFunkcijaFF, rtOrgJed.opisFunkcija);
            
            // rolename
            FormField rolenameFF = new TextFormField("F.rolenameFF", "Role name", "", 8, this);
            addFormField(rolenameFF, rtOrgJed._sysuser.rolename);

           // datumLoginOd
            FormField datumLoginOdFF = new TextFormField("F.datumLoginOd", "Datum od", "", 7, this);
            addFormField(datumLoginOdFF, rtOrgJed.datumLoginOd);
           
            // datumLoginDo
            FormField datumLoginDoFF = new TextFormField("F.datumLoginDo", "Datum do", "", 7, this);
            addFormField(datumLoginDoFF, rtOrgJed.datumLoginDo);
	}
 }
