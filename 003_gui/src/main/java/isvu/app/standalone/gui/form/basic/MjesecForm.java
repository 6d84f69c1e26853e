/*
 * Edits a single month record in a free-layout form, with its ordinal number and name each on its
 * own line. The wrapper is created and given its default ordering before the two fields are bound
 * to it, and addToForm then places them.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.MjesecWrapper;

public class MjesecForm extends FreeForm {
    protected MjesecWrapper mjesec;

    public MjesecForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(mjesec = new MjesecWrapper());
        mjesec.setDefaultOrderBy(); // vidi RowWrapper
    }

    public void setDefaultFormFields() {

        // The short "Mjesec" label is explained by the tooltip as the month's position in the
        // year, and the newline after it puts the name on the next row.
        FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Mjesec", "", 3, this);
        addFormField(rbrMjesecFF, mjesec.rbrMjesec);
        rbrMjesecFF.setDefaultToolTip("Redni broj mjeseca u godini");
        simpleLayoutAddNewline();

        FormField nazMjesecFF = new TextFormField("F.nazMjesec", "Naziv mjeseca", "", 20, this);
        addFormField(nazMjesecFF, mjesec.nazMjesec);

        simpleLayoutAddNewline();
    }
    
}
