/*
 * Shows one OsobaUstWrapper row at a time in a FreeForm: the ustanova code and nazOrgJed on the
 * first row, then oznOsoba with imeOsoba and prezOsoba on the next. The constructor builds the
 * wrapper first, then binds fields to its columns and nested wrappers, then calls addToForm. That
 * order matters because every field binding reads osobaUst. The actions labelled with F3, F8 and
 * F9 are refused, and each query starts with the ustanova fields filled from Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OsobaUstWrapper;

public class OsobaUstAdminForm extends FreeForm {
    /**
     * Assigned in setDefaultWrapper and null until then, so setDefaultFormFields must always run
     * after it.
     */
    protected OsobaUstWrapper osobaUst;

    public OsobaUstAdminForm(FormFrame frame) {
        // Passes a null title on to the two-argument constructor.
        this(frame, null);
    }

    public OsobaUstAdminForm(FormFrame frame, String title) {
        super(frame, title);

        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Lists the orgJed, ustanova and osoba paths, separated by |; the fields below bind
        // through osobaUst.ustanova and osobaUst.osoba.
        rwec.setAttachPattern(
                "/osobaUst/orgJed"
                + "|/osobaUst/ustanova"
                + "|/osobaUst/osoba");
        this.setWrapper(this.osobaUst = new OsobaUstWrapper(rwec));
        this.osobaUst.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 4, this);
        this.addFormField(sifUstanovaFF, this.osobaUst.sifUstanova);
        // The ustanova code can be entered for a query but cannot be changed on update.
        sifUstanovaFF.setUpdateEnabled(false);

        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 27, this);
        this.addFormField(nazUstanovaFF, this.osobaUst.ustanova.nazOrgJed);

        this.simpleLayoutAddNewline();

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
        this.addFormField(oznOsobaFF, this.osobaUst.oznOsoba);

        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 10, this);
        this.addFormField(imeOsobaFF, this.osobaUst.osoba.imeOsoba);
        imeOsobaFF.setDefaultToolTip("Ime");

        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 15, this);
        this.addFormField(prezOsobaFF, this.osobaUst.osoba.prezOsoba);
        prezOsobaFF.setDefaultToolTip("Prezime");
    }

    protected boolean isActionPermittedRoot(String action) {
        // Matches the action labels exactly and refuses those three; any other action falls
        // through to the superclass, so a renamed label would no longer be blocked here.
        if (action.equals("Obri\u0161i (F3)")
                || action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)")) {
            return false;
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

    public void beforeQuery(){
        // Runs before each query, so the search starts from sifOrgJed and nazOrgJed of
        // Globals.temUstanova; focus then moves to oznOsoba, leaving only the person to enter.
        this.setValue(this.getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
        this.setValue(this.getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
        this.moveFocus(this.getFormField("F.oznOsoba"));
    }
}
