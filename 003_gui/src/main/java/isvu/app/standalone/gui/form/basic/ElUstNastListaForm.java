/*
 * A grid form for picking elements of teaching organisation. It builds an ElUstNastWrapper with
 * its default ordering, fetches only the root row, and shows one column per element attribute:
 * code, name, elements per academic year and weeks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ElUstNastWrapper;

/**
 * Forma za odabir elemenata ustroja nastave
 */

public class ElUstNastListaForm extends GridForm {
    /**
     * Root wrapper. It is assigned in setDefaultWrapper before setDefaultFormFields reads its
     * columns.
     */
    protected ElUstNastWrapper elUstNast;

    public ElUstNastListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(elUstNast = new ElUstNastWrapper());
        elUstNast.setDefaultOrderBy();
        // Only the root object is fetched. All four columns are direct ElUstNastWrapper fields, so
        // no joined object is needed.
        setFetchFields(new Object[]{elUstNast});
    }

    /**
     * The display widths passed here (2, 10, 1, 2) are narrower than the matching widths in
     * ElUstNastForm, for example 1 rather than 2 for brojElAkGod.
     */
    public void setDefaultFormFields() {

        FormField oznElUstNastFF = new TextFormField(
                "F.oznElUstNast", "Oznaka el. ustr. nastave", "", 2, this);
        this.addFormField(oznElUstNastFF
                , elUstNast.oznElUstNast);

        FormField nazElUstNastFF = new TextFormField(
                "F.nazElUstNast", "Naziv el. ustr. nastave", "", 10, this);
        this.addFormField(nazElUstNastFF
                , elUstNast.nazElUstNast);

        FormField brojElAkGodFF = new TextFormField(
                "F.brojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
        this.addFormField(brojElAkGodFF
                , elUstNast.brojElAkGod);

        FormField brojTjedanaFF = new TextFormField(
                "F.brojTjedana", "Broj tjedana u el. ustr. nastave", "", 2, this);
        this.addFormField(brojTjedanaFF
                , elUstNast.brojTjedana);
    }
} // end of ElUstNastListaForm class
