/*
 * Grid listing of StatusNaOdslusanWrapper rows showing course code and name, rbrIzvedba, semester,
 * year and datPromStat. setDefaultWrapper registers both the root wrapper and its izvPred.pred
 * sub-wrapper as fetch fields. setDefaultFormFields then binds columns to both, so it must run
 * second.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusNaOdslusanWrapper;

public class StatusNaOdslusanListaForm extends GridForm {
    protected StatusNaOdslusanWrapper statusNaOdslusan;

    public StatusNaOdslusanListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusNaOdslusan = new StatusNaOdslusanWrapper());
        statusNaOdslusan.setDefaultOrderBy();
        // izvPred.pred is fetched alongside the root because the nazPred column reads from it. The
        // orgJed link used by StatusNaOdslusanForm is not fetched here.
        setFetchFields(new Object[] {statusNaOdslusan, statusNaOdslusan.izvPred.pred});       
    }

    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusan.sifPred);
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmet", "", 10, this);
        addFormField(nazPredFF, statusNaOdslusan.izvPred.pred.nazPred);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusan.rbrIzvedba);
        // This column holds the raw stored value ("1" or "2" in StatusNaOdslusanForm's combo), not
        // that combo's display text.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, statusNaOdslusan.rbrElUstNast);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusan.akGodina);
        FormField datPromStatFF = new TextFormField("F.datPromStat", "Datum promjene statusa", "", 15, this);
        addFormField(datPromStatFF, statusNaOdslusan.datPromStat);
    }

}
