/*
 * Builds a grid list of VrProvjeraWrapper records with a code column 2 wide and a description
 * column 30 wide. The wrapper is created and registered as the sole fetch field before the columns
 * bind its members. addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProvjeraWrapper;

public class VrProvjeraListaForm extends GridForm {
    protected VrProvjeraWrapper vrProvjera;

    public VrProvjeraListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProvjera = new VrProvjeraWrapper());
        vrProvjera.setDefaultOrderBy();
        // Only the wrapper itself is fetched, since neither column reads a related member.
        setFetchFields(new Object[] {
            vrProvjera
        });
    }

    public void setDefaultFormFields() {
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, vrProvjera.sifVrProvjera);

        FormField opisVrProvjeraFF = new TextFormField("F.opisVrProvjera", "Opis vrste provjere", "", 30, this);
        addFormField(opisVrProvjeraFF, vrProvjera.opisVrProvjera);
    }
}
