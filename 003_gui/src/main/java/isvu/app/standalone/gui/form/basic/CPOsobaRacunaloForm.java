/*
 * Builds a free-layout form over one CPOsobaRacunaloWrapper. The constructor creates the wrapper,
 * registers nine text fields and then calls addToForm. The fields are bound partly to the
 * wrapper's own columns and partly to columns reached through its osoba and CPRacunalo members.
 * The fields are placed one per line in call order. No fetch-field list is set here, unlike the
 * grid variant.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaRacunaloWrapper;

public class CPOsobaRacunaloForm extends FreeForm {
    /**
     * The same wrapper instance that setWrapper receives, so the bindings below and the base form
     * see one object.
     */
    protected CPOsobaRacunaloWrapper cPOsobaRacunalo;

    public CPOsobaRacunaloForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // This must run before setDefaultFormFields, which dereferences this.cPOsobaRacunalo; with
        // the order swapped the field is still null and the first addFormField call throws
        // NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment completes before setWrapper is called, so the field and the base form
        // hold the same instance; reassigning only the field later would leave the base form on
        // the old one.
        this.setWrapper(this.cPOsobaRacunalo = new CPOsobaRacunaloWrapper());
        this.cPOsobaRacunalo.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Each field takes an F.-prefixed key, two strings left empty here, a number that varies
        // per column (4 here, 30 for the name columns) and this form; simpleLayoutAddNewline after
        // each binding starts the next field on a new line.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "",
            4, this);
        this.addFormField(oznOsobaFF,
            this.cPOsobaRacunalo.oznOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "",
            30, this);
        this.addFormField(osobaImeOsobaFF,
            this.cPOsobaRacunalo.osoba.imeOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "",
            30, this);
        this.addFormField(osobaPrezOsobaFF,
            this.cPOsobaRacunalo.osoba.prezOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "", "",
            2, this);
        this.addFormField(osobaSifAkStupFF,
            this.cPOsobaRacunalo.osoba.sifAkStup);
        simpleLayoutAddNewline();
		
        FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "", "",
            4, this);
        this.addFormField(osobaSifStrucniNazivFF,
            this.cPOsobaRacunalo.osoba.sifStrucniNaziv);
        simpleLayoutAddNewline();
		
        FormField IPFF = new TextFormField("F.IP", "", "",
            11, this);
        this.addFormField(IPFF,
            this.cPOsobaRacunalo.IP);
        simpleLayoutAddNewline();
		
        FormField CPRacunaloVncPwdFF = new TextFormField("F.CPRacunaloVncPwd", "", "",
            15, this);
        this.addFormField(CPRacunaloVncPwdFF,
            this.cPOsobaRacunalo.CPRacunalo.vncPwd);
        simpleLayoutAddNewline();
		
        FormField CPRacunaloKomentarFF = new TextFormField("F.CPRacunaloKomentar", "", "",
            15, this);
        // The key says CPRacunaloKomentar, but the bound value is description on CPRacunalo's
        // _client member, so renaming one does not rename the other.
        this.addFormField(CPRacunaloKomentarFF,
            this.cPOsobaRacunalo.CPRacunalo._client.description);
        simpleLayoutAddNewline();
		
        FormField CPRacunaloOSFF = new TextFormField("F.CPRacunaloOS", "", "",
            7, this);
        this.addFormField(CPRacunaloOSFF,
            this.cPOsobaRacunalo.CPRacunalo.OS);
        simpleLayoutAddNewline();
		
    }
}
