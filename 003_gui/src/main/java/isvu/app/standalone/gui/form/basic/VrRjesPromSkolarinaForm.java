/*
 * Builds a single-record form over a VrRjesPromSkolarinaWrapper with two text fields on separate
 * rows, a code and a description. The wrapper is created and ordered first because both bindings
 * read its columns. addToForm runs after both are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRjesPromSkolarinaWrapper;

public class VrRjesPromSkolarinaForm extends FreeForm {
    protected VrRjesPromSkolarinaWrapper vrRjesPromSkolarina;

    public VrRjesPromSkolarinaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRjesPromSkolarina = new VrRjesPromSkolarinaWrapper());
        vrRjesPromSkolarina.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifRazlogPromSkolFF =
                new TextFormField("F.sifRazlogPromSkol", "Šifra razloga promjene školarine", "", 4, this);
        addFormField(sifRazlogPromSkolFF, vrRjesPromSkolarina.sifRazlogPromSkola);
        // Keeps the description field on a row of its own, below the code.
        simpleLayoutAddNewline();
        
        FormField opisRazlogPromSkolaFF =
                new TextFormField("F.opisRazlogPromSkola", "Opis razloga promjene školarine", "", 30, this);
        addFormField(opisRazlogPromSkolaFF, vrRjesPromSkolarina.opisRazlogPromSkola);
    }
}
