/*
 * A free-layout form for one RokRazredSmjerCentarVUPosStatWrapper row: nine text fields with empty
 * labels, each on its own line. The six key codes sifVU, akGodina, rbrRok, oznCentarVU, sifSmjer
 * and sifPosStat come first, then the three counters. The constructor creates the wrapper, binds
 * the fields to its columns and then calls addToForm. No expand constraint, fetch fields or
 * overrides are given, so queries, inserts and actions follow the FreeForm behaviour.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUPosStatWrapper;

public class RokRazredSmjerCentarVUPosStatForm extends FreeForm {
    protected RokRazredSmjerCentarVUPosStatWrapper rokRazredSmjerCentarVUPosStat;

    public RokRazredSmjerCentarVUPosStatForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // Assigning inside the call makes the field and the form's wrapper one object, and that
        // object must exist before setDefaultFormFields reads its columns.
        setWrapper(rokRazredSmjerCentarVUPosStat = new RokRazredSmjerCentarVUPosStatWrapper());
        rokRazredSmjerCentarVUPosStat.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
        addFormField(sifVUFF, rokRazredSmjerCentarVUPosStat.sifVU);
        // Each simpleLayoutAddNewline after a field puts the next field on a line of its own,
        // which gives a single column of nine fields.
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, rokRazredSmjerCentarVUPosStat.akGodina);
        simpleLayoutAddNewline();
        FormField rbrRokFF = new TextFormField("F.rbrRok", "", "", 3, this);
        addFormField(rbrRokFF, rokRazredSmjerCentarVUPosStat.rbrRok);
        simpleLayoutAddNewline();
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "", "", 2, this);
        addFormField(oznCentarVUFF, rokRazredSmjerCentarVUPosStat.oznCentarVU);
        simpleLayoutAddNewline();
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "", "", 3, this);
        addFormField(sifSmjerFF, rokRazredSmjerCentarVUPosStat.sifSmjer);
        simpleLayoutAddNewline();
        // sifPosStat takes the place that sifVrDodBodRazred holds in
        // RokRazredSmjerCentarVUDodBodForm, and it is the last key field before the counters.
        FormField sifPosStatFF = new TextFormField("F.sifPosStat", "", "", 2, this);
        addFormField(sifPosStatFF, rokRazredSmjerCentarVUPosStat.sifPosStat);
        simpleLayoutAddNewline();
        // The counters are bound with no null-to-zero step of the kind
        // RokRazredSmjerCentarVUDodBodListaForm runs before an insert or update.
        FormField brojPrijavljeniFF = new TextFormField("F.brojPrijavljeni", "", "", 4, this);
        addFormField(brojPrijavljeniFF, rokRazredSmjerCentarVUPosStat.brojPrijavljeni);
        simpleLayoutAddNewline();
        FormField brojMozeSeUpisatiFF = new TextFormField("F.brojMozeSeUpisati", "", "", 4, this);
        addFormField(brojMozeSeUpisatiFF, rokRazredSmjerCentarVUPosStat.brojMozeSeUpisati);
        simpleLayoutAddNewline();
        FormField brojUpisaniFF = new TextFormField("F.brojUpisani", "", "", 4, this);
        addFormField(brojUpisaniFF, rokRazredSmjerCentarVUPosStat.brojUpisani);
        simpleLayoutAddNewline();
    }

}
