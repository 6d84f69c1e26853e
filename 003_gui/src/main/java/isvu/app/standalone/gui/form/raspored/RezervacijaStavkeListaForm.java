package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.raspored.RezervacijaStavkeWrapper;

/**
 * Grid of the day-by-day items of a reservation, with only the header relation attached.
 */
public class RezervacijaStavkeListaForm extends GridForm {

    protected RezervacijaStavkeWrapper rezervacijaStavke;

    /**
     * Defines the RezervacijaStavkeListaForm class.
     * Sets up an associated wrapper and defines wrapper's fields
     * that will appear in this form.
     *
     * @param	frame		base frame that holds this form
     */
    public RezervacijaStavkeListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets up the wrapper that manages data from the associated table in our
     * database.
     */
    public void setDefaultWrapper() {
        //setup the wrapper
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the header relation is attached, and setFetchFields lists just the wrapper, so
        // every column shown is read from the item row itself.
        rwec.setAttachPattern("/rezervacijaStavke|/rezervacijaStavke/rezervacijaGlava");
        rezervacijaStavke = new RezervacijaStavkeWrapper(rwec);
        setWrapper(rezervacijaStavke);
        // Items are sorted by date, then week number, then day number.
        rezervacijaStavke.setOrderBy(new WrapperField[] { rezervacijaStavke.datumRezervacija, rezervacijaStavke.rbrTjedan, rezervacijaStavke.rbrDan });
        setFetchFields(new Object[] { rezervacijaStavke });
    }

    /**
     * Invoked every time a new instance of RezervacijaStavkeListaForm is created.
     * Defines all form fields that will appear on this form. Every form field is added
     * to its associated wrapper field.
     */
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField(sifRezervacijaFF, rezervacijaStavke.sifRezervacija);

        //Datum rezervacije
        FormField datumRezervacijaFF = new TextFormField("F.datumRezervacija", "Datum", "", 7, this);
        addFormField(datumRezervacijaFF, rezervacijaStavke.datumRezervacija);

        //Rbr tjedna
        FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Redni broj tjedna", "", 2, this);
        addFormField(rbrTjedanFF, rezervacijaStavke.rbrTjedan);

        //Rbr dana u tjednu
        String[] values = {"1", "2", "3", "4", "5", "6", "0"};
        String[] displayValues = {"Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota", "Nedjelja"};
        FormField rbrDanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrDan", "Dan u tjednu", "", 5, values, displayValues, "1", false, this);
        addFormField(rbrDanFF, rezervacijaStavke.rbrDan);
    }
}
