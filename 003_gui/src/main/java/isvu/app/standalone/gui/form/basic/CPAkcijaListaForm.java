/*
 * Lists action records in a grid with two columns, code and description, bound to a
 * CPAkcijaWrapper. The wrapper is created before the fields that bind to it, and addToForm runs
 * last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPAkcijaWrapper;

public class CPAkcijaListaForm extends GridForm {

    protected CPAkcijaWrapper cPAkcija;

    public CPAkcijaListaForm (FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        this.setWrapper(cPAkcija=new CPAkcijaWrapper());
        cPAkcija.setDefaultOrderBy();

        // The whole wrapper object is passed as the only fetch field, not a list of single
        // columns.
        this.setFetchFields(new Object[]{
                    cPAkcija,
                });

    }

    public void setDefaultFormFields() {

        // Widths 2 and 22 match the free-form editor for the same record, so both forms show the
        // same field sizes.
        FormField sifAkcijaFF = new TextFormField("F.sifAkcija" , "Šifra akcije", "", 2, this);
        addFormField(sifAkcijaFF, cPAkcija.sifAkcija);

        FormField opisAkcijaFF = new TextFormField("F.opisAkcija" , "Opis akcije", "", 22, this);
        addFormField(opisAkcijaFF, cPAkcija.opisAkcija);
    }

}
