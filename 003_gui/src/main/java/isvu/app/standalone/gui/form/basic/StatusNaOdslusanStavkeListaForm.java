/*
 * Grid listing of StatusNaOdslusanStavkeWrapper rows with the same five columns and widths as
 * StatusNaOdslusanStavkeForm. The wrapper is created, sorted and set as the only fetch field
 * before the columns bind to it. No hooks are overridden.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusNaOdslusanStavkeWrapper;

public class StatusNaOdslusanStavkeListaForm extends GridForm {
    protected StatusNaOdslusanStavkeWrapper statusNaOdslusanStavke;

    public StatusNaOdslusanStavkeListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusNaOdslusanStavke = new StatusNaOdslusanStavkeWrapper());
        statusNaOdslusanStavke.setDefaultOrderBy();
        // Only the root wrapper is fetched. That is enough because every column below reads the
        // wrapper's own fields directly, with no linked wrapper involved.
        setFetchFields(new Object[] {statusNaOdslusanStavke});
    }

    public void setDefaultFormFields() {
        // Columns appear in this order, all with empty labels.
        FormField sifPredFF = new TextFormField("F.sifPred", "", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusanStavke.sifPred);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 1, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStavke.rbrIzvedba);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "", "", 1, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStavke.rbrElUstNast);
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStavke.akGodina);
        FormField datPromStatFF = new TextFormField("F.datPromStat", "", "", 7, this);
        addFormField(datPromStatFF, statusNaOdslusanStavke.datPromStat);
    }

   
}
