/*
 * Shows months as a grid with two columns, the ordinal number and the name, both bound to one
 * MjesecWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.MjesecWrapper;

public class MjesecListaForm extends GridForm {
    protected MjesecWrapper mjesec;

    public MjesecListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Default ordering is set on the wrapper before the fetch list, and the constructor runs both
     * before any field is bound.
     */
    public void setDefaultWrapper() {
        setWrapper(mjesec = new MjesecWrapper());
        mjesec.setDefaultOrderBy(); // vidi RowWrapper
        // Only the month wrapper itself is fetched, since neither column reaches into a related
        // object.
        setFetchFields(new Object[] {mjesec});
    }

    public void setDefaultFormFields() {

        FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Redni broj mjeseca", "", 18, this);
        addFormField(rbrMjesecFF, mjesec.rbrMjesec);

        FormField nazMjesecFF = new TextFormField("F.nazMjesec", "Naziv mjeseca", "", 20, this);
        addFormField(nazMjesecFF, mjesec.nazMjesec);
    }
}
