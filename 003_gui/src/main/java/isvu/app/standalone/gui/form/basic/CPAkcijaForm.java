/*
 * Edits one action record in a free layout, with its code and its description on separate lines.
 * The constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm. The fields
 * bind to cPAkcija, so they can only be created after the wrapper exists.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPAkcijaWrapper;

public class CPAkcijaForm extends FreeForm {

    /**
     * Null until setDefaultWrapper assigns it.
     */
    protected CPAkcijaWrapper cPAkcija;

    public CPAkcijaForm (FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets only the wrapper and its default ordering. Unlike the list form, this form sets no
     * fetch fields.
     */
    public void setDefaultWrapper() {
        this.setWrapper(cPAkcija=new CPAkcijaWrapper());
        cPAkcija.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        FormField sifAkcijaFF = new TextFormField("F.sifAkcija" , "Šifra akcije", "", 2, this);
        addFormField(sifAkcijaFF, cPAkcija.sifAkcija);
        // The newline puts the description on its own line below the code.
        simpleLayoutAddNewline();

        FormField opisAkcijaFF = new TextFormField("F.opisAkcija" , "Opis akcije", "", 22, this);
        addFormField(opisAkcijaFF, cPAkcija.opisAkcija);
        simpleLayoutAddNewline();
    }
}
