/*
 * Builds a grid list of VrPraviloPrijenosWrapper records with a code column and a description
 * column. The constructor fixes the setup order. The wrapper is created first because
 * setDefaultFormFields reads its members, and addToForm runs only after both columns are
 * registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPraviloPrijenosWrapper;

public class VrPraviloPrijenosListaForm extends GridForm {
    protected VrPraviloPrijenosWrapper vrPraviloPrijenos;

    public VrPraviloPrijenosListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrPraviloPrijenos = new VrPraviloPrijenosWrapper());
        vrPraviloPrijenos.setDefaultOrderBy();
        // Only the main wrapper is passed as a fetch field, which fits both columns reading
        // members of vrPraviloPrijenos itself.
        setFetchFields(new Object[] {
            vrPraviloPrijenos
        });
    }

    public void setDefaultFormFields() {
        // The width argument is 4 for the code and 30 for the description; the empty third
        // argument is the same in every field of these forms.
        FormField sifVrPraviloPrijenosFF = new TextFormField("F.sifVrPraviloPrijenos", "Šifra", "", 4, this);
        addFormField(sifVrPraviloPrijenosFF, vrPraviloPrijenos.sifVrPraviloPrijenos);

        FormField opisVrPraviloPrijenosFF = new TextFormField("F.opisVrPraviloPrijenos", "Opis", "", 30, this);
        addFormField(opisVrPraviloPrijenosFF, vrPraviloPrijenos.opisVrPraviloPrijenos);
    }
}
