/*
 * Builds a free-layout, single-record form for one NazMjesecWrapper row, with four text fields
 * bound directly to its own columns and none reached through a nested wrapper. setDefaultWrapper
 * runs first because the bindings dereference the nazMjesec field it assigns, and addToForm
 * follows once the fields are in place.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazMjesecWrapper;

public class NazMjesecForm extends FreeForm {

    protected NazMjesecWrapper nazMjesec;

    public NazMjesecForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazMjesec = new NazMjesecWrapper());
        nazMjesec.setDefaultOrderBy();
    }

    /**
     * Each field gets its own line through the simpleLayoutAddNewline call that follows it, the
     * last field included.
     */
    public void setDefaultFormFields() {

        FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Redni broj mjeseca", "", 2, this);
        addFormField(rbrMjesecFF, nazMjesec.rbrMjesec);

        simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazMjesec.oznJezik);

        simpleLayoutAddNewline();

        FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
        addFormField(oznPadezFF, nazMjesec.oznPadez);

        simpleLayoutAddNewline();

        FormField nazMjesecFF = new TextFormField("F.nazMjesec", "Naziv mjeseca", "", 22, this);
        addFormField(nazMjesecFF, nazMjesec.nazMjesec);

        simpleLayoutAddNewline();
    }
}
