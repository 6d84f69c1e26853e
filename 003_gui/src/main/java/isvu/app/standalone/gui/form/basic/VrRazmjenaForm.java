/*
 * Builds a single-record form over a VrRazmjenaWrapper with two text fields, the sifVrRazmjena
 * code and the nazVrRazmjena name. Each field is followed by a layout newline, so they sit on
 * separate rows. The wrapper is created and given its default ordering before the fields are
 * bound, since every binding reads one of its columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRazmjenaWrapper;

public class VrRazmjenaForm extends FreeForm {
    protected VrRazmjenaWrapper vrRazmjena;

    public VrRazmjenaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        // Must follow setDefaultWrapper: the bindings dereference vrRazmjena, which is null until
        // then.
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRazmjena = new VrRazmjenaWrapper());
        vrRazmjena.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrRazmjenaFF =
                new TextFormField("F.sifVrRazmjena", "Šifra vrste razmjene", "", 3, this);
        addFormField(sifVrRazmjenaFF, vrRazmjena.sifVrRazmjena);
        simpleLayoutAddNewline();
        
        FormField nazVrRazmjenaFF =
                new TextFormField("F.nazVrRazmjena", "Naziv vrste razmjene", "", 45, this);
        addFormField(nazVrRazmjenaFF, vrRazmjena.nazVrRazmjena);
        simpleLayoutAddNewline();
        
    }
}
