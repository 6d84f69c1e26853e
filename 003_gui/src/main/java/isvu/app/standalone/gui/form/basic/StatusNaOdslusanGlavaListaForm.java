/*
 * Grid listing of StatusNaOdslusanGlavaWrapper rows with the columns sifVU, rbr and akGodina,
 * matching the fields of StatusNaOdslusanGlavaForm. The wrapper is built and registered as the
 * only fetch field before the columns are bound to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusNaOdslusanGlavaWrapper;

public class StatusNaOdslusanGlavaListaForm extends GridForm {
    protected StatusNaOdslusanGlavaWrapper statusNaOdslusanGlava;

    public StatusNaOdslusanGlavaListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusNaOdslusanGlava = new StatusNaOdslusanGlavaWrapper());
        statusNaOdslusanGlava.setDefaultOrderBy();
        // Only the root wrapper is fetched, which covers every column below, since each one reads
        // the wrapper's own fields.
        setFetchFields(new Object[] {statusNaOdslusanGlava});       
    }

    public void setDefaultFormFields() {
        // Columns follow the addFormField order. Unlike the free-form version, no newline calls
        // are made here.
        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusanGlava.sifVU);
        FormField rbrFF = new TextFormField("F.rbr", "", "", 1, this);
        addFormField(rbrFF, statusNaOdslusanGlava.rbr);
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanGlava.akGodina);
    }

}
