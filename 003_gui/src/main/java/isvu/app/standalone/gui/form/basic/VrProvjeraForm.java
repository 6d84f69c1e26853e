/*
 * Lays out a free-form editor for one VrProvjeraWrapper record with two text fields, a code 2 wide
 * and a description 30 wide, each on its own row. The constructor builds the wrapper before the
 * fields because both bindings read its members, and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProvjeraWrapper;

public class VrProvjeraForm extends FreeForm {
    /**
     * Assigned in setDefaultWrapper and read by both bindings in setDefaultFormFields.
     */
    protected VrProvjeraWrapper vrProvjera;

    public VrProvjeraForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProvjera = new VrProvjeraWrapper());
        vrProvjera.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, vrProvjera.sifVrProvjera);
        simpleLayoutAddNewline();

        FormField opisVrProvjeraFF = new TextFormField("F.opisVrProvjera", "Opis vrste provjere", "", 30, this);
        addFormField(opisVrProvjeraFF, vrProvjera.opisVrProvjera);
        simpleLayoutAddNewline();
    }
}
