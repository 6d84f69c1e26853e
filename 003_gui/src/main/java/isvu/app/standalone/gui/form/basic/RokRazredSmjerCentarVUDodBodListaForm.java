/*
 * A grid listing of RokRazredSmjerCentarVUDodBodWrapper rows with the same ten fields as the free
 * form, but with captions. Of the two constructors, the one-argument form delegates with a null
 * title. The wrapper attaches the row, vrDodBodRazred and rokRazredSmjerCentarVU, and fetches the
 * row together with vrDodBodRazred. isActionPermittedMD refuses "Unesi (F8)" and "Obriši (F3)" and
 * passes every other action to the superclass. beforeUpdateRow and beforeInsertRow share one
 * routine that turns null counters into 0 and then calls wrapperToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUDodBodWrapper;

public class RokRazredSmjerCentarVUDodBodListaForm extends GridForm {
    protected RokRazredSmjerCentarVUDodBodWrapper rokRazredSmjerCentarVUDodBod;

    public RokRazredSmjerCentarVUDodBodListaForm(FormFrame frame) {
      // Delegates with a null title, so both constructors go through the same wrapper and field
      // setup.
      this(frame, null);
    }

    public RokRazredSmjerCentarVUDodBodListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern holds three '|' alternatives: the row itself, its vrDodBodRazred and its
        // rokRazredSmjerCentarVU; the + only splits the literal over two lines.
        rwec.setAttachPattern("/rokRazredSmjerCentarVUDodBod|/rokRazredSmjerCentarVUDodBod/vrDodBodRazred|" +
                "/rokRazredSmjerCentarVUDodBod/rokRazredSmjerCentarVU");
        // The field is assigned before setWrapper so that setDefaultFormFields can read the
        // columns from it.
        rokRazredSmjerCentarVUDodBod = new RokRazredSmjerCentarVUDodBodWrapper(rwec);
        setWrapper(rokRazredSmjerCentarVUDodBod);
        rokRazredSmjerCentarVUDodBod.setDefaultOrderBy();
        // vrDodBodRazred is fetched whole beside the row, and it supplies opisVrDodBodRazred to
        // F.vrDodBodRazredOpisVrDodBodRazred.
        setFetchFields(new Object[]{rokRazredSmjerCentarVUDodBod, rokRazredSmjerCentarVUDodBod.vrDodBodRazred});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, rokRazredSmjerCentarVUDodBod.sifVU);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rokRazredSmjerCentarVUDodBod.akGodina);
        FormField rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 2, this);
        addFormField(rbrRokFF, rokRazredSmjerCentarVUDodBod.rbrRok);
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 2, this);
        addFormField(oznCentarVUFF, rokRazredSmjerCentarVUDodBod.oznCentarVU);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 3, this);
        addFormField(sifSmjerFF, rokRazredSmjerCentarVUDodBod.sifSmjer);
        FormField sifVrDodBodRazredFF = new TextFormField("F.sifVrDodBodRazred", "Šifra vrste dodatnih bodova", "", 2, this);
        addFormField(sifVrDodBodRazredFF, rokRazredSmjerCentarVUDodBod.sifVrDodBodRazred);
        FormField vrDodBodRazredOpisVrDodBodRazredFF = new TextFormField("F.vrDodBodRazredOpisVrDodBodRazred", "Opis vrste dodatnih bodova", "", 30, this);
        addFormField(vrDodBodRazredOpisVrDodBodRazredFF, rokRazredSmjerCentarVUDodBod.vrDodBodRazred.opisVrDodBodRazred);
        FormField brojPrijavljeniFF = new TextFormField("F.brojPrijavljeni", "Kandidati prijavljeno", "", 4, this);
        addFormField(brojPrijavljeniFF, rokRazredSmjerCentarVUDodBod.brojPrijavljeni);
        FormField brojMozeSeUpisatiFF = new TextFormField("F.brojMozeSeUpisati", "Kandidati - može se upisati", "", 4, this);
        addFormField(brojMozeSeUpisatiFF, rokRazredSmjerCentarVUDodBod.brojMozeSeUpisati);
        FormField brojUpisaniFF = new TextFormField("F.brojUpisani", "Upisano", "", 4, this);
        addFormField(brojUpisaniFF, rokRazredSmjerCentarVUDodBod.brojUpisani);
    }

    @Override
    protected boolean isActionPermittedMD(String action) {
        boolean res;
        // The captions must match exactly, key hint included: "Obriši (F3)" yields false, while
        // "Izmijeni (F9)" or a bare "Unesi" falls through to the superclass.
        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
            res = false;
        } else {
            res = super.isActionPermittedMD(action);
        }
        return res;
    }

    @Override
    public void beforeUpdateRow(){
        // An update runs the same null-to-zero step as an insert, so both paths hand the wrapper
        // the same defaults.
        beforeInsertRow();
    }

    @Override
    public void beforeInsertRow() {
        // Each counter is set to 0 only when it is null, and a present value such as 5 is kept;
        // after the three checks none of brojPrijavljeni, brojMozeSeUpisati or brojUpisani is
        // null.
        if (rokRazredSmjerCentarVUDodBod.brojPrijavljeni.isNull())
            rokRazredSmjerCentarVUDodBod.brojPrijavljeni.setValue(0);
        if (rokRazredSmjerCentarVUDodBod.brojMozeSeUpisati.isNull())
            rokRazredSmjerCentarVUDodBod.brojMozeSeUpisati.setValue(0);
        if (rokRazredSmjerCentarVUDodBod.brojUpisani.isNull())
            rokRazredSmjerCentarVUDodBod.brojUpisani.setValue(0);
        // wrapperToForm runs after the defaults are set so that the fields match the values just
        // written into the wrapper.
        wrapperToForm();
    }
}
