/*
 * Builds the grid counterpart of VrRazmjenaForm over a VrRazmjenaWrapper with default ordering.
 * The wrapper is registered as the only fetch object, and two columns are bound to sifVrRazmjena
 * and nazVrRazmjena. Construction order is wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRazmjenaWrapper;

public class VrRazmjenaListaForm extends GridForm {
    protected VrRazmjenaWrapper vrRazmjena;

    public VrRazmjenaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRazmjena = new VrRazmjenaWrapper());
        vrRazmjena.setDefaultOrderBy();
        // Only the main wrapper is listed; neither bound column is read through a nested wrapper.
        setFetchFields(new Object[] { vrRazmjena });
    }

    public void setDefaultFormFields() {
        FormField sifVrRazmjenaFF =
                new TextFormField("F.sifVrRazmjena", "Šifra vrste razmjene", "", 2, this);
        addFormField(sifVrRazmjenaFF, vrRazmjena.sifVrRazmjena);
        
        FormField nazVrRazmjenaFF =
                new TextFormField("F.nazVrRazmjena", "Naziv vrste razmjene", "", 30, this);
        addFormField(nazVrRazmjenaFF, vrRazmjena.nazVrRazmjena);
    }
}
