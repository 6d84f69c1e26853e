/*
 * Single-record free form over StatusNaOdslusanStavkeWrapper with unlabelled fields sifPred,
 * rbrIzvedba, rbrElUstNast, akGodina and datPromStat, one per line. No insert, query or field
 * hooks are overridden, so everything beyond the layout comes from FreeForm. The constructor keeps
 * the usual order: wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusNaOdslusanStavkeWrapper;

public class StatusNaOdslusanStavkeForm extends FreeForm {
    protected StatusNaOdslusanStavkeWrapper statusNaOdslusanStavke;

    public StatusNaOdslusanStavkeForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // Built before setDefaultFormFields, which reads its columns. It uses the wrapper's
        // default order and is created without an expand constraint.
        setWrapper(statusNaOdslusanStavke = new StatusNaOdslusanStavkeWrapper());
        statusNaOdslusanStavke.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusanStavke.sifPred);
        simpleLayoutAddNewline();
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 1, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStavke.rbrIzvedba);
        simpleLayoutAddNewline();
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "", "", 1, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStavke.rbrElUstNast);
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStavke.akGodina);
        simpleLayoutAddNewline();
        // Width 7, narrower than the 10 used for datPromStat in StatusNaOdslusanForm.
        FormField datPromStatFF = new TextFormField("F.datPromStat", "", "", 7, this);
        addFormField(datPromStatFF, statusNaOdslusanStavke.datPromStat);
        simpleLayoutAddNewline();
    }

  
}
