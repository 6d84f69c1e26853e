/*
 * Grid version of the housing status list: one row per statStan record, with code and description
 * columns and the wrapper's default ordering.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatStanWrapper;

public class StatStanListaForm extends GridForm {
    protected StatStanWrapper statStan;

    public StatStanListaForm(FormFrame frame) {
        super(frame);
        // The wrapper is built before the fields because the fields bind to its columns.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(this.statStan = new StatStanWrapper());
        this.statStan.setDefaultOrderBy();
        // The fetch fields name only the statStan wrapper, which matches the two bound columns.
        setFetchFields(new Object[]{this.statStan});
    }

    public void setDefaultFormFields() {
        FormField sifStatStanFF = new TextFormField("F.sifStatStan", "Šifra statusa stanovanja", "", 2, this);
        addFormField(sifStatStanFF, this.statStan.sifStatStan);
        FormField opisStatStanFF = new TextFormField("F.opisStatStan", "Opis statusa stanovanja", "", 30, this);
        addFormField(opisStatStanFF, this.statStan.opisStatStan);
    }
}
