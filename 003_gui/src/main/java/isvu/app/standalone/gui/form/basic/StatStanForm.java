/*
 * Single-record form for housing status codes (statStan), showing the code and its description
 * each on its own line, with the wrapper's default ordering.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatStanWrapper;

public class StatStanForm extends FreeForm {
    protected StatStanWrapper statStan;

    public StatStanForm(FormFrame frame) {
        super(frame);
        // The wrapper is set up before the fields because the fields bind to statStan columns.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(this.statStan = new StatStanWrapper());
        this.statStan.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifStatStanFF = new TextFormField("F.sifStatStan", "Šifra statusa stanovanja", "", 2, this);
        addFormField(sifStatStanFF, this.statStan.sifStatStan);
        simpleLayoutAddNewline();
        FormField opisStatStanFF = new TextFormField("F.opisStatStan", "Opis statusa stanovanja", "", 30, this);
        addFormField(opisStatStanFF, this.statStan.opisStatStan);
        simpleLayoutAddNewline();
    }
}
