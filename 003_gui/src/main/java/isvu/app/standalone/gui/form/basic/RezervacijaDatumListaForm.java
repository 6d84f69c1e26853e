/*
 * Grid listing of reservation dates that blocks the fetch, insert, update and delete actions by
 * their button labels. The wrapper is built with an expand constraint naming the nested
 * rezervacija relation, and that nested wrapper is also a fetch field. Both constructors run the
 * same three setup steps in the same order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RezervacijaDatumWrapper;

public class RezervacijaDatumListaForm extends GridForm {
    protected RezervacijaDatumWrapper rezervacijaDatum;

    public RezervacijaDatumListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public RezervacijaDatumListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern is a path from this wrapper to its rezervacija relation, matching the nested
        // wrapper listed in the fetch fields below.
        rwec.setAttachPattern("/rezervacijaDatum/rezervacija");
        rezervacijaDatum = new RezervacijaDatumWrapper(rwec);

        setWrapper(rezervacijaDatum);
        rezervacijaDatum.setDefaultOrderBy();

        setFetchFields(new Object[] { rezervacijaDatum, rezervacijaDatum.rezervacija });
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        // Unlike the date column, the code column uses the addFormField overload with two extra
        // boolean arguments.
        addFormField(sifRezervacijaFF, rezervacijaDatum.sifRezervacija, false, true);

        FormField datumRezervacijaFF = new TextFormField("F.datumRezervacija", "Datum rezervacije", "", 7, this);
        addFormField(datumRezervacijaFF, rezervacijaDatum.datumRezervacija);
    }

    @Override
    protected boolean isActionPermittedMD(String action) {
        // Matching is by exact label text, so "Dohvati (F7)" returns false, while a label with any
        // other wording or key falls through to the superclass. A null action throws here, because
        // equals is called on it.
        if (action.equals("Dohvati (F7)")) {
            return false;
        }
        if (action.equals("Unesi (F8)")) {
            return false;
        }
        if (action.equals("Izmijeni (F9)")) {
            return false;
        }
        if (action.equals("Obriši (F3)")) {
            return false;
        }
        return super.isActionPermittedMD(action);
    }
}
