/*
 * Single-record form for one reservation date, laid out in two rows: the reservation code, then
 * the date, each bound straight to a RezervacijaDatumWrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaDatumWrapper;

public class RezervacijaDatumForm extends FreeForm {
    protected RezervacijaDatumWrapper rezervacijaDatum;

    public RezervacijaDatumForm(FormFrame frame) {
        super(frame);
        // The wrapper must exist before setDefaultFormFields runs, since that method reads its
        // fields, and addToForm comes last.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(rezervacijaDatum = new RezervacijaDatumWrapper());
        rezervacijaDatum.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField(sifRezervacijaFF, rezervacijaDatum.sifRezervacija);
        // Each newline call ends a layout row, so every field gets its own line.
        simpleLayoutAddNewline();

        FormField datumRezervacijaFF = new TextFormField("F.datumRezervacija", "Datum", "", 7, this);
        addFormField(datumRezervacijaFF, rezervacijaDatum.datumRezervacija);
        simpleLayoutAddNewline();
    }

}
