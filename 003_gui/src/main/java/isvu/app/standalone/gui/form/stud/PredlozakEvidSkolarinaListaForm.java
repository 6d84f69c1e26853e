/*
 * Shows the instalment rows of a tuition template in a grid: institution, year, number of
 * instalments, instalment number and date. The wrapper is attached to the
 * predlozakEvidSkolarinaGlava header, and fetches are made through the root wrapper alone. Before
 * a grid update it locks the header form's wrapper. Deleting and inserting rows are refused with
 * an error dialog.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.PredlozakEvidSkolarinaWrapper;

import java.sql.SQLException;

public class PredlozakEvidSkolarinaListaForm extends GridForm {

    protected PredlozakEvidSkolarinaWrapper predlozakEvidSkolarina;

    /**
     * The wrapper is built before the fields, which bind to its members, and addToForm then lays
     * them out.
     */
    public PredlozakEvidSkolarinaListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The header branch is attached to this wrapper's tree, even though only the root wrapper
        // is listed in setFetchFields.
        rwec.setAttachPattern("/predlozakEvidSkolarina/predlozakEvidSkolarinaGlava");
        setWrapper(predlozakEvidSkolarina = new PredlozakEvidSkolarinaWrapper(rwec));

        System.out.println(wrapper.getWrapperTree());
        predlozakEvidSkolarina.setDefaultOrderBy();
        setFetchFields(new Object[]{predlozakEvidSkolarina});
    }

    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, predlozakEvidSkolarina.sifVU);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, predlozakEvidSkolarina.akGodina);

        FormField brojRataFF = new TextFormField("F.brojRata", "Broj rata", "", 2, this);
        addFormField(brojRataFF, predlozakEvidSkolarina.brojRata);

        FormField rbrRateFF = new TextFormField("F.rbrRate", "Redni broj rate", "", 2, this);
        addFormField(rbrRateFF, predlozakEvidSkolarina.rbrRate);

        FormField datumRateFF = new TextFormField("F.datumRate", "Datum rate", "", 7, this);
        addFormField(datumRateFF, predlozakEvidSkolarina.datumRate);
    }

    /**
     * Locks the "predlozakEvidSkolarinaGlava" form's wrapper before saving. If the lock fails, the
     * update is cancelled and the SQL message is shown; otherwise it returns true with no further
     * check.
     */
    protected boolean beforeUpdateGrid() {

        FreeForm form = (FreeForm) frame.getForm("predlozakEvidSkolarinaGlava");

        RowWrapper predlozakEvidSkolarinaGlava = form.getWrapper();

        try {
            predlozakEvidSkolarinaGlava.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }

        return true;
    }

     /**
      * Both delete checks, for a single row and for the whole delete, show an error dialog and
      * return false, so rows cannot be removed here.
      */
     protected boolean beforeDeleteRowCheck() {
        MessageDialog.error ("Zapis se ne može obrisati.");
        return false;
    }

    protected boolean beforeDeleteCheck() {
        MessageDialog.error ("Zapis se ne može obrisati.");
        return false;
     }

    /**
     * New rows cannot be added here; they come from the header insert's stored procedure, and this
     * check always refuses with an error dialog.
     */
    protected boolean beforeInsertRowCheck() {
        MessageDialog.error ("Ne može se unijeti novi zapis.");
        return false;
     }
}
