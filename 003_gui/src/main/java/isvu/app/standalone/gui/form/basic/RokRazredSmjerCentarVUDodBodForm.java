/*
 * A free-layout form for one RokRazredSmjerCentarVUDodBodWrapper row: ten text fields with empty
 * labels, each followed by simpleLayoutAddNewline so it sits on its own line. The first six are
 * the key codes sifVU, akGodina, rbrRok, oznCentarVU, sifSmjer and sifVrDodBodRazred; next comes
 * the description read through vrDodBodRazred, and last the three counters. The constructor
 * creates the wrapper before binding fields to it and calls addToForm last. Unlike the list form
 * for the same wrapper, this form passes no expand constraint, sets no fetch fields and overrides
 * nothing.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUDodBodWrapper;

public class RokRazredSmjerCentarVUDodBodForm extends FreeForm {
    protected RokRazredSmjerCentarVUDodBodWrapper rokRazredSmjerCentarVUDodBod;

    public RokRazredSmjerCentarVUDodBodForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The no-argument constructor is used, so this form gives the wrapper no attach pattern;
        // assigning inside the call keeps the field and the form's wrapper one object.
        setWrapper(rokRazredSmjerCentarVUDodBod = new RokRazredSmjerCentarVUDodBodWrapper());
        rokRazredSmjerCentarVUDodBod.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // The fields come in the same order as the columns of
        // RokRazredSmjerCentarVUDodBodListaForm, so the two forms list the row identically.
        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
        addFormField(sifVUFF, rokRazredSmjerCentarVUDodBod.sifVU);
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, rokRazredSmjerCentarVUDodBod.akGodina);
        simpleLayoutAddNewline();
        FormField rbrRokFF = new TextFormField("F.rbrRok", "", "", 2, this);
        addFormField(rbrRokFF, rokRazredSmjerCentarVUDodBod.rbrRok);
        simpleLayoutAddNewline();
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "", "", 2, this);
        addFormField(oznCentarVUFF, rokRazredSmjerCentarVUDodBod.oznCentarVU);
        simpleLayoutAddNewline();
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "", "", 3, this);
        addFormField(sifSmjerFF, rokRazredSmjerCentarVUDodBod.sifSmjer);
        simpleLayoutAddNewline();
        FormField sifVrDodBodRazredFF = new TextFormField("F.sifVrDodBodRazred", "", "", 2, this);
        addFormField(sifVrDodBodRazredFF, rokRazredSmjerCentarVUDodBod.sifVrDodBodRazred);
        simpleLayoutAddNewline();
        // The description is read through vrDodBodRazred and placed right after its code,
        // F.sifVrDodBodRazred.
        FormField vrDodBodRazredOpisVrDodBodRazredFF = new TextFormField("F.vrDodBodRazredOpisVrDodBodRazred", "", "", 30, this);
        addFormField(vrDodBodRazredOpisVrDodBodRazredFF, rokRazredSmjerCentarVUDodBod.vrDodBodRazred.opisVrDodBodRazred);
        simpleLayoutAddNewline();
        // The three counters are bound as they are; this form has no before-insert hook, so a null
        // counter is not replaced by 0 here as it is in the list form.
        FormField brojPrijavljeniFF = new TextFormField("F.brojPrijavljeni", "", "", 4, this);
        addFormField(brojPrijavljeniFF, rokRazredSmjerCentarVUDodBod.brojPrijavljeni);
        simpleLayoutAddNewline();
        FormField brojMozeSeUpisatiFF = new TextFormField("F.brojMozeSeUpisati", "", "", 4, this);
        addFormField(brojMozeSeUpisatiFF, rokRazredSmjerCentarVUDodBod.brojMozeSeUpisati);
        simpleLayoutAddNewline();
        FormField brojUpisaniFF = new TextFormField("F.brojUpisani", "", "", 4, this);
        addFormField(brojUpisaniFF, rokRazredSmjerCentarVUDodBod.brojUpisani);
        simpleLayoutAddNewline();
    }

}
