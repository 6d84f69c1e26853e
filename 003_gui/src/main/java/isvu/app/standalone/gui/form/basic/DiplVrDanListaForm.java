/*
 * Grid list of DiplVrDanWrapper rows with a code column and a description column; the constructor
 * creates and orders the wrapper before binding both columns to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplVrDanWrapper;

//! Definicija klase liste vrsta dana.
public class DiplVrDanListaForm extends GridForm {
    protected DiplVrDanWrapper diplVrDan;

    //! Konstruktor.
    public DiplVrDanListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(diplVrDan = new DiplVrDanWrapper());
        diplVrDan.setDefaultOrderBy();
        // Only the wrapper is listed, since both bound columns are direct fields of diplVrDan and
        // no nested wrapper paths are used.
        setFetchFields(new Object[]{diplVrDan});
    }

    public void setDefaultFormFields() {
        FormField sifDiplVrDanFF =
            new TextFormField("F.sifDiplVrDan", "Šifra vrste dana", "",
                              14, this);
        addFormField(sifDiplVrDanFF, diplVrDan.sifDiplVrDan);
        FormField opisDiplVrDanFF =
            new TextFormField("F.opisDiplVrDan", "Opis vrste dana",  "",
                              20, this);
        addFormField(opisDiplVrDanFF, diplVrDan.opisDiplVrDan);
    }
}
