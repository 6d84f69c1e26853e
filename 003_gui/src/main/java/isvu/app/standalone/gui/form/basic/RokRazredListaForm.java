/*
 * A grid listing of RokRazredWrapper rows with five captioned columns: F.sifVU, F.nazVU,
 * F.orgJedNazGenOrgJed, F.akGodina and F.rbrRok. As in RokRazredForm, the constructor builds the
 * wrapper, binds the fields and then calls addToForm. Here the attach pattern names orgJed and
 * orgJed/genOrgJed as two '|' alternatives, and setFetchFields lists the joined name columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokRazredWrapper;

public class RokRazredListaForm extends GridForm {
    protected RokRazredWrapper rokRazred;

    public RokRazredListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/rokRazred/orgJed|/rokRazred/orgJed/genOrgJed");
        setWrapper(rokRazred = new RokRazredWrapper(rwec));
        rokRazred.setDefaultOrderBy();
        // The list holds the row itself and the two nazOrgJed columns reached through orgJed and
        // orgJed.genOrgJed, which are exactly the columns that F.nazVU and F.orgJedNazGenOrgJed
        // display.
        setFetchFields(new Object[]{rokRazred, rokRazred.orgJed.nazOrgJed, rokRazred.orgJed.genOrgJed.nazOrgJed});
    }

    public void setDefaultFormFields() {
        // Every label is a full caption, and no layout calls appear, unlike in the free form.
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, rokRazred.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
        addFormField(nazVUFF, rokRazred.orgJed.nazOrgJed);

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 12, this);
        addFormField(orgJedNazGenOrgJedFF, rokRazred.orgJed.genOrgJed.nazOrgJed);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rokRazred.akGodina);
        FormField rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 2, this);
        addFormField(rbrRokFF, rokRazred.rbrRok);
    }

}
