/*
 * Single-record free form over StatusNaOdslusanStudWrapper showing JMBAG, sifVU, akGodina,
 * sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNast and datPromStat. setDefaultWrapper builds the
 * wrapper with an expand constraint before setDefaultFormFields binds to it, and addToForm then
 * places the fields. Unlike StatusNaOdslusanForm it overrides no hooks, so the form neither
 * prefills nor derives any value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StatusNaOdslusanStudWrapper;

public class StatusNaOdslusanStudForm extends FreeForm {
    protected StatusNaOdslusanStudWrapper statusNaOdslusanStud;

    public StatusNaOdslusanStudForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names only the root path, so no linked wrapper such as izvPred is attached.
		// Every field below reads the wrapper's own columns.
		rwec.setAttachPattern("/statusNaOdslusanStud");
		statusNaOdslusanStud = new StatusNaOdslusanStudWrapper(rwec);
        setWrapper(statusNaOdslusanStud);
        statusNaOdslusanStud.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, statusNaOdslusanStud.JMBAG);
        simpleLayoutAddNewline();
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusanStud.sifVU);
        // No newline follows sifVU, so sifVU and akGodina share one row.
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStud.akGodina);
        simpleLayoutAddNewline();
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusanStud.sifPred);
        simpleLayoutAddNewline();
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStud.rbrIzvedba);
        simpleLayoutAddNewline();
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
        addFormField(rbrKompIzvPredFF, statusNaOdslusanStud.rbrKompIzvPred);
        simpleLayoutAddNewline();
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStud.rbrElUstNast);
        simpleLayoutAddNewline();
        // Width 7, as in the Stavke forms.
        FormField datPromStatFF = new TextFormField("F.datPromStat", "Datum promjene statusa", "", 7, this);
        addFormField(datPromStatFF, statusNaOdslusanStud.datPromStat);
        simpleLayoutAddNewline();
    }

}
