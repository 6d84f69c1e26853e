/*
 * Builds a free-layout, single-record form for one NazMjestoWrapper row: six text fields, each on
 * its own line, five bound to the row's own columns and one, the county code, read through the
 * nested mjesto wrapper. The constructor order matters because setDefaultFormFields dereferences
 * the nazMjesto field that setDefaultWrapper assigns, and addToForm runs after both.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazMjestoWrapper;

public class NazMjestoForm extends FreeForm {

    protected NazMjestoWrapper nazMjesto;

    public NazMjestoForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazMjesto = new NazMjestoWrapper());
        nazMjesto.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države", "", 3, this);
        addFormField(oznDrzavaFF, nazMjesto.oznDrzava);

        simpleLayoutAddNewline();

        // sifZupanija is the only value taken from mjesto rather than from nazMjesto itself; no
        // fetch list is set here, unlike NazMjestoListaForm.
        FormField mjestoSifZupanijaFF = new TextFormField("F.mjestoSifZupanija", "Županija", "", 2, this);
        addFormField(mjestoSifZupanijaFF, nazMjesto.mjesto.sifZupanija);

        simpleLayoutAddNewline();

        FormField postOznFF = new TextFormField("F.postOzn", "Poštanska oznaka", "", 9, this);
        addFormField(postOznFF, nazMjesto.postOzn);

        simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, nazMjesto.oznJezik);

        simpleLayoutAddNewline();

        FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
        addFormField(oznPadezFF, nazMjesto.oznPadez);

        simpleLayoutAddNewline();

        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "Naziv mjesta", "", 30, this);
        addFormField(nazMjestoFF, nazMjesto.nazMjesto);

        simpleLayoutAddNewline();
    }
}
