package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DrzavaWrapper;

/**
 * Forma za rad s tablicom Drzava u obliku liste rezultata.
 */
@SuppressWarnings("serial")
public class DrzavaListaForm extends GridForm {

    protected DrzavaWrapper drzava; // wrapper nad tablicom Drzava

    /**
     * Konstruira novi <code>DrzavaListaForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koji se smjesta forma
     */
    public DrzavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs after the fields are registered so that the grid is built with both columns.
        addToForm();
    }

    /**
     * Postavlja i inicijalizira zadani wrapper.
     */
    public void setDefaultWrapper() {
        setWrapper(drzava = new DrzavaWrapper());
        drzava.setDefaultOrderBy();
        // Only the single wrapper is fetched, since this grid has no joined tables.
        setFetchFields(new Object[] { drzava });
    }

    /**
     * Kreira zadana polja forme.
     */
    public void setDefaultFormFields() {
        // Oznaka
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države",
                "", 15, this);
        // Columns appear in the order they are added: oznaka first, then naziv.
        addFormField(oznDrzavaFF, drzava.oznDrzava);
        
        // Naziv
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv države",
                "", 30, this);
        addFormField(nazDrzavaFF, drzava.nazDrzava);
        
    }

}
