/*
 * Single-record free form over StatusNaOdslusanGlavaWrapper showing sifVU, rbr and akGodina, each
 * on its own line with an empty label. The constructor must create the wrapper before binding
 * fields, since setDefaultFormFields reads its columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusNaOdslusanGlavaWrapper;

public class StatusNaOdslusanGlavaForm extends FreeForm {
    protected StatusNaOdslusanGlavaWrapper statusNaOdslusanGlava;

    public StatusNaOdslusanGlavaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusNaOdslusanGlava = new StatusNaOdslusanGlavaWrapper());
        // Uses the wrapper's default sort. Unlike StatusNaOdslusanForm, no expand constraint is
        // passed to the wrapper.
        statusNaOdslusanGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusanGlava.sifVU);
        simpleLayoutAddNewline();
        // rbr gets width 1, against 4 for the other two fields.
        FormField rbrFF = new TextFormField("F.rbr", "", "", 1, this);
        addFormField(rbrFF, statusNaOdslusanGlava.rbr);
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanGlava.akGodina);
        simpleLayoutAddNewline();
    }
}
