/*
 * Lists NazMjestoWrapper rows in a grid with the same six fields, keys and labels as
 * NazMjestoForm, without layout breaks. setDefaultWrapper must run before setDefaultFormFields,
 * which reads the nazMjesto field it assigns, and addToForm comes last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazMjestoWrapper;

public class NazMjestoListaForm extends GridForm {

    protected NazMjestoWrapper nazMjesto;

    public NazMjestoListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazMjesto = new NazMjestoWrapper());
        nazMjesto.setDefaultOrderBy();
        // The fetch list adds the nested mjesto and padezJezik wrappers to the root; mjesto is the
        // one the county column reads through, and the other five columns belong to nazMjesto
        // itself.
        setFetchFields(new Object[] {nazMjesto, nazMjesto.mjesto, nazMjesto.padezJezik});
    }

    public void setDefaultFormFields() {

        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države", "", 3, this);
        addFormField(oznDrzavaFF, nazMjesto.oznDrzava);

        FormField mjestoSifZupanijaFF = new TextFormField("F.mjestoSifZupanija", "Županija", "", 2, this);
        addFormField(mjestoSifZupanijaFF, nazMjesto.mjesto.sifZupanija);

        FormField postOznFF = new TextFormField("F.postOzn", "Poštanska oznaka", "", 9, this);
        addFormField(postOznFF, nazMjesto.postOzn);

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazMjesto.oznJezik);

        FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
        addFormField(oznPadezFF, nazMjesto.oznPadez);

        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "Naziv mjesta", "", 30, this);
        addFormField(nazMjestoFF, nazMjesto.nazMjesto);
    }
}
