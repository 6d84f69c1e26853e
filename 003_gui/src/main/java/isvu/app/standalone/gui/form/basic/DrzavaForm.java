package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DrzavaWrapper;

/**
 * Forma za slobodno rada s tablicom Drzava.
 */
@SuppressWarnings("serial")
public class DrzavaForm extends FreeForm {

    protected DrzavaWrapper drzava; // wrapper nad tablicom Drzava

    /**
     * Konstruira novi <code>DrzavaForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koji se smjesta forma
     */
    public DrzavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // The wrapper is built first and the fields second, since the fields bind to drzava.
        addToForm();
    }

    /**
     * Postavlja i inicijalizira zadani wrapper.
     */
    public void setDefaultWrapper() {
        // The field and the form's wrapper are the same object, so the bindings in
        // setDefaultFormFields end up on the wrapper the form uses.
        setWrapper(drzava = new DrzavaWrapper());
        drzava.setDefaultOrderBy();
    }

    /**
     * Kreira zadana polja forme.
     */
    public void setDefaultFormFields() {
        // Oznaka
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države",
                "", 3, this);
        // Width 3 in this free form; the list form shows the same field 15 wide.
        addFormField(oznDrzavaFF, drzava.oznDrzava);
        simpleLayoutAddNewline();

        // Naziv
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv države",
                "", 40, this);
        addFormField(nazDrzavaFF, drzava.nazDrzava);
        simpleLayoutAddNewline();
    }

}
