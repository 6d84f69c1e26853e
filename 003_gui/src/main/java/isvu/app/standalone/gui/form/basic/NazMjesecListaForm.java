/*
 * Lists NazMjesecWrapper rows in a grid with the same four fields, keys and labels as
 * NazMjesecForm, added in order without layout breaks after setDefaultWrapper has assigned the
 * nazMjesec field they read.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazMjesecWrapper;

public class NazMjesecListaForm extends GridForm {

    protected NazMjesecWrapper nazMjesec;

    public NazMjesecListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazMjesec = new NazMjesecWrapper());
        nazMjesec.setDefaultOrderBy();
        // Besides the root, the fetch list names the nested mjesec and padezJezik wrappers; all
        // four bound columns are read from nazMjesec itself, none through these nested wrappers.
        setFetchFields(new Object[] {nazMjesec, nazMjesec.mjesec, nazMjesec.padezJezik});
    }

    public void setDefaultFormFields() {

        FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Redni broj mjeseca", "", 2, this);
        addFormField(rbrMjesecFF, nazMjesec.rbrMjesec);

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazMjesec.oznJezik);

        FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
        addFormField(oznPadezFF, nazMjesec.oznPadez);

        FormField nazMjesecFF = new TextFormField("F.nazMjesec", "Naziv mjeseca", "", 22, this);
        addFormField(nazMjesecFF, nazMjesec.nazMjesec);
    }
}
