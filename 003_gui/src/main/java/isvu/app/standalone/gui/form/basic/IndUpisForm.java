/*
 * Builds a free-layout form for one IndUpisWrapper row, binding two text fields to its sifIndUpis
 * and opisIndUpis columns, each followed by a simpleLayoutAddNewline call. The constructor must
 * create the wrapper first because setDefaultFormFields reads the indUpis field, and addToForm
 * runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IndUpisWrapper;

/**
 * Za prikazivanje i citanje zapisa iz tablice IndUpis.
 */
public class IndUpisForm extends FreeForm {

    /**
     * Typed reference to the wrapper given to setWrapper; both field bindings below read their
     * columns through it.
     */
    protected IndUpisWrapper indUpis; //rowWrapper

    public IndUpisForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        setWrapper(indUpis = new IndUpisWrapper());
        indUpis.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifIndUpisFF = new TextFormField(
                "F.sifIndUpis",
                "Šifra indikatora upisa",
                "", 2, this
        );
        addFormField(sifIndUpisFF, indUpis.sifIndUpis);

        simpleLayoutAddNewline();

        FormField opisIndUpisFF = new TextFormField(
                "F.opisIndUpis",
                "Opis indikatora upisa",
                "", 30, this
        );
        addFormField(opisIndUpisFF, indUpis.opisIndUpis);

        simpleLayoutAddNewline();
    }
}
