package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DuznostWrapper;

/**
 * Forma za rad s tablicom Duznost u obliku liste rezultata.
 */
@SuppressWarnings("serial")
public class DuznostListaForm extends GridForm {

    protected DuznostWrapper duznost; // wrapper nad tablicom Duznost

    /**
     * Konstruira novi <code>DuznostListaForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koji se smjesta forma
     */
    public DuznostListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // The order matters: the wrapper comes first, then the fields, then assembly.
        addToForm();
    }

    /**
     * Postavlja i inicijalizira zadani wrapper.
     */
    public void setDefaultWrapper() {
        setWrapper(duznost = new DuznostWrapper());
        duznost.setDefaultOrderBy();
        // Only the main wrapper is fetched; the single column needs no joins.
        setFetchFields(new Object[] { duznost });
    }

    /**
     * Kreira zadana polja forme.
     */
    public void setDefaultFormFields() {
        // Sifra duznosti
        FormField sifDuznostFF = new TextFormField("F.sifDuznost",
                "Šifra dužnosti", "", 3, this);
        // With one column, the grid shows only the code.
        addFormField(sifDuznostFF, duznost.sifDuznost);
    }

}
