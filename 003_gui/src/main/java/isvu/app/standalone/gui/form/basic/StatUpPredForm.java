/*
 * Single-record form for the statuses of enrolled courses (statUpPred): a code and its description
 * on separate lines, ordered by the wrapper's default.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatUpPredWrapper;

public class StatUpPredForm extends FreeForm {
    protected StatUpPredWrapper statUpPred;

    public StatUpPredForm(FormFrame frame) {
        super(frame);
        // The wrapper is built before the fields because both fields bind to statUpPred columns.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(this.statUpPred = new StatUpPredWrapper());
        this.statUpPred.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Šifra statusa upisanog predmeta", "", 3, this);
        addFormField(sifStatUpPredFF, this.statUpPred.sifStatUpPred);
        simpleLayoutAddNewline();
        FormField opisStatUpPredFF = new TextFormField("F.opisStatUpPred", "Opis statusa upisanog predmeta", "", 30, this);
        addFormField(opisStatUpPredFF, this.statUpPred.opisStatUpPred);
        simpleLayoutAddNewline();
    }
}
