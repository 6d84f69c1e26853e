/*
 * A free-layout form for one RokRazredWrapper row. The first line holds F.sifVU and two unlabeled
 * name fields, F.nazVU and F.orgJedNazGenOrgJed. A second line holds F.akGodina and F.rbrRok. The
 * constructor builds the wrapper first, then binds the fields to its columns, then calls
 * addToForm. Before each query, beforeQuery presets F.sifVU from Globals.temUstanova, runs a
 * reference check on sifVU, calls wrapperToForm and moves focus to F.akGodina.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokRazredWrapper;

import java.sql.SQLException;

public class RokRazredForm extends FreeForm {
    protected RokRazredWrapper rokRazred;

    public RokRazredForm(FormFrame frame) {
        super(frame);

        // setDefaultWrapper must run before setDefaultFormFields, because the fields read
        // rokRazred's columns; in the other order rokRazred is still null and the first
        // addFormField call throws a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The path runs from rokRazred through orgJed to genOrgJed, the same chain that F.nazVU
        // and F.orgJedNazGenOrgJed read their names from.
        rwec.setAttachPattern("/rokRazred/orgJed/genOrgJed");
        // The assignment inside the call makes the field rokRazred and the form's wrapper one
        // object, so beforeQuery can use wrapper and rokRazred interchangeably.
        setWrapper(rokRazred = new RokRazredWrapper(rwec));
        rokRazred.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, rokRazred.sifVU);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 26, this);
        addFormField(nazVUFF, rokRazred.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv visokog učilišta");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 12, this);
        addFormField(orgJedNazGenOrgJedFF, rokRazred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

        // Until this break, F.sifVU and its two name fields share one line; three spaces then
        // separate F.akGodina from F.rbrRok.
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rokRazred.akGodina);
        simpleLayoutAddSpaces(3);
        FormField rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 2, this);
        addFormField(rbrRokFF, rokRazred.rbrRok);
    }

    @Override
    public void beforeQuery() {
        // The code comes from Globals.temUstanova.sifOrgJed, so the user does not type it.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        // A failed check only drops its SQLException, and wrapperToForm and the focus move still
        // run.
        try {
            wrapper.checkRefInt(rokRazred.sifVU);
        } catch (SQLException e) {
            // Greška provjere referencijalnog integriteta se zanemaruje
        }
        getLastRokRazred();
        wrapperToForm();
        // Focus skips F.sifVU, which was filled just above, and lands on the first field the user
        // still has to enter.
        moveFocus(getFormField("F.akGodina"));
    }

    private void getLastRokRazred() {
    }
}
