/*
 * Builds the grid counterpart of CPOsobaRacunaloForm. It uses the same wrapper class and nine
 * keys, numbers and column bindings, but makes no simpleLayoutAddNewline calls. It also passes an
 * explicit array of fetch fields to the base form. The constructor fixes the sequence: wrapper
 * first, then column bindings, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaRacunaloWrapper;

public class CPOsobaRacunaloListaForm extends GridForm {
    /**
     * One instance shared with the base form through setWrapper; every column binding reads
     * through it.
     */
    protected CPOsobaRacunaloWrapper cPOsobaRacunalo;

    public CPOsobaRacunaloListaForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // The wrapper and fetch fields must exist before setDefaultFormFields reads
        // this.cPOsobaRacunalo, which would otherwise be null.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    public void setDefaultWrapper() {
        this.setWrapper(this.cPOsobaRacunalo = new CPOsobaRacunaloWrapper());
        this.cPOsobaRacunalo.setDefaultOrderBy();
        // Each related object that the columns below read through appears here: the wrapper
        // itself, osoba, CPRacunalo, and the description member of CPRacunalo._client listed on
        // its own.
        this.setFetchFields(new Object[] {this.cPOsobaRacunalo,this.cPOsobaRacunalo.osoba,this.cPOsobaRacunalo.CPRacunalo,this.cPOsobaRacunalo.CPRacunalo._client.description});
    }

    public void setDefaultFormFields() {
        // These bindings copy the free form's one for one, but they are separate literals, so a
        // change to a key or number in one form is not picked up by the other.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "", 4, this);
        this.addFormField(oznOsobaFF,this.cPOsobaRacunalo.oznOsoba);
		
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);
        this.addFormField(osobaImeOsobaFF,this.cPOsobaRacunalo.osoba.imeOsoba);
		
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);
        this.addFormField(osobaPrezOsobaFF,this.cPOsobaRacunalo.osoba.prezOsoba);
		
        FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "", "", 2, this);
        this.addFormField(osobaSifAkStupFF,this.cPOsobaRacunalo.osoba.sifAkStup);
		
        FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "", "", 4, this);
        this.addFormField(osobaSifStrucniNazivFF,this.cPOsobaRacunalo.osoba.sifStrucniNaziv);
		
        FormField IPFF = new TextFormField("F.IP", "", "", 11, this);
        this.addFormField(IPFF,this.cPOsobaRacunalo.IP);
		
        FormField CPRacunaloVncPwdFF = new TextFormField("F.CPRacunaloVncPwd", "", "", 15, this);
        this.addFormField(CPRacunaloVncPwdFF,this.cPOsobaRacunalo.CPRacunalo.vncPwd);
		
        FormField CPRacunaloKomentarFF = new TextFormField("F.CPRacunaloKomentar", "", "", 15, this);
        this.addFormField(CPRacunaloKomentarFF,this.cPOsobaRacunalo.CPRacunalo._client.description);
		
        FormField CPRacunaloOSFF = new TextFormField("F.CPRacunaloOS", "", "", 7, this);
        this.addFormField(CPRacunaloOSFF,this.cPOsobaRacunalo.CPRacunalo.OS);
		
    }
}
