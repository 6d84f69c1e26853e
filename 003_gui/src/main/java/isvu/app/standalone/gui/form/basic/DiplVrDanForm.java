/*
 * Single-record form for a DiplVrDanWrapper row, showing sifDiplVrDan and opisDiplVrDan on
 * separate lines. The wrapper is created before the fields bind to it, and in lookup mode the
 * edit, delete and insert actions are removed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplVrDanWrapper;

//! Definicija klase forme vrste dana.
public class DiplVrDanForm extends FreeForm {
    protected DiplVrDanWrapper diplVrDan;

    //! Konstruktor.
    public DiplVrDanForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The field is assigned inside the setWrapper argument, so diplVrDan is set before
        // setDefaultOrderBy runs and before setDefaultFormFields reads it.
        setWrapper(diplVrDan = new DiplVrDanWrapper());
        diplVrDan.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifDiplVrDanFF =
            new TextFormField("F.sifDiplVrDan", "Šifra vrste dana",
                              "", 16,
                              this);
        addFormField(sifDiplVrDanFF, diplVrDan.sifDiplVrDan);
        simpleLayoutAddNewline();
        FormField opisDiplVrDanFF =
            new TextFormField("F.opisDiplVrDan", "Opis vrste dana",  "", 16,
                              this);
        addFormField(opisDiplVrDanFF, diplVrDan.opisDiplVrDan);
        simpleLayoutAddNewline();
    }
    @Override
    protected boolean isActionPermittedLookup(String action) {
            // These three labels are refused without asking the superclass, and every other action
            // is delegated to it. A null action throws here, before the superclass is consulted.
            if (action.equals("Izmijeni (F9)")
                  || action.equals("Obri\u0161i (F3)")
                  || action.equals("Unesi (F8)")) {
                return false;
            } else {
                return super.isActionPermittedLookup(action);
            }
    }
    
}
