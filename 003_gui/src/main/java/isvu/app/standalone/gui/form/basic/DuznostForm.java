package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DuznostWrapper;

/**
 * Forma za slobodno rada s tablicom Duznost.
 */
@SuppressWarnings("serial")
public class DuznostForm extends FreeForm {

    protected DuznostWrapper duznost; // wrapper nad tablicom Duznost

    /**
     * Konstruira novi <code>DuznostForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koji se smjesta forma
     */
    public DuznostForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // The wrapper must be set before setDefaultFormFields binds sifDuznost to it.
        addToForm();
    }

    /**
     * Postavlja i inicijalizira zadani wrapper.
     */
    public void setDefaultWrapper() {
        setWrapper(duznost = new DuznostWrapper());
        duznost.setDefaultOrderBy();
    }

    /**
     * Kreira zadana polja forme.
     */
    public void setDefaultFormFields() {
        // Sifra duznosti
        FormField sifDuznostFF = new TextFormField("F.sifDuznost",
                "Šifra dužnosti", "", 3, this);
        // This is the only field on the form; with no simpleLayoutAddNewline call it is the whole
        // layout.
        addFormField(sifDuznostFF, duznost.sifDuznost);
    }

}
