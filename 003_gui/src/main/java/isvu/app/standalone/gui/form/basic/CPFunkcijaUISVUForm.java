/*
 * Edits one function record in a free layout, showing its code and a 50-wide description. The
 * wrapper is created and ordered before the fields bind to it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

public class CPFunkcijaUISVUForm extends   FreeForm{

    /**
     * Null until setDefaultWrapper assigns it.
     */
    protected CPFunkcijaUISVUWrapper cPFunkcijaUISVU;

    public CPFunkcijaUISVUForm (FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        this.setWrapper(cPFunkcijaUISVU=new CPFunkcijaUISVUWrapper());
        cPFunkcijaUISVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU" , "Šifra funkcije", "", 3, this);
        addFormField(sifFunkcijaUISVUFF, cPFunkcijaUISVU.sifFunkcijaUISVU);
        simpleLayoutAddNewline();

        FormField opisFunkcijaUISVUFF = new TextFormField("F.opisFunkcijaUISVU" , "Opis funkcije", "", 50, this);
        // No newline follows this last field, unlike the other free forms here, which end each
        // field with one.
        addFormField(opisFunkcijaUISVUFF, cPFunkcijaUISVU.opisFunkcijaUISVU);

    }
}
