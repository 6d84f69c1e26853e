/*
 * Shows tuition rows in a grid that acts as the detail of a head form named "skolarinaVUGlava" in
 * the same frame. The constructor builds the wrapper, with the centre and head subtrees detached,
 * then the fields, and then turns off the head check-area node. Before a grid update or insert,
 * the head form's row is locked; an update also counts matching keys in skolarinaVU to find out
 * whether the shown head row has been deleted in the meantime. Input of the semester count is
 * checked against elUstNast, and a lookup return copies sifVU to the head.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.SkolarinaVU2Wrapper;

import java.sql.SQLException;

/**
 * Forma skolarinaVU2Lista, karakter: GridForm
 */
public class SkolarinaVU2ListaForm extends GridForm {

    /**
     * Set in setDefaultWrapper; every field binding, check and lookup transfer in this class reads
     * it.
     */
    protected SkolarinaVU2Wrapper skolarinaVU; // def. u constr.
    

    /**
     * Kreira novu formu skolarinaVU2Lista i definira veze s wrapperom
     *
     * @param frame frame forme
     */
    public SkolarinaVU2ListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // The tree is initialised after the fields are added, and the disable below then addresses
        // one of its nodes by path.
        checkAreaTreeInit();

        disableCheckAreaNode("/skolarinaVU2/skolarinaVUGlava");
    }



    /**
     * Dohvaca defaultni wrapper i postavlja redoslijed retka
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec =
            new RowWrapperExpandConstraint();
        // Two path patterns joined by | keep the centre and head subtrees from being expanded into
        // this row.
        rwec.setDetachPattern(
            "/skolarinaVU2/centarVU/*|/skolarinaVU2/skolarinaVUGlava/*");
        // Storing the wrapper in both skolarinaVU and the base form keeps the two references the
        // same object.
        setWrapper(skolarinaVU = new SkolarinaVU2Wrapper(rwec));

        // postavi defaultne orderBy atribute
        skolarinaVU.setDefaultOrderBy();

        // wrapperi koji ce se zbog update-a za svaki wrapper u polju
        // dohvatiti novim dohvatom iz baze nakon svake promjene podataka
        // (insert, update, remove)
        setFetchFields(
            new Object[] {
                skolarinaVU,
                skolarinaVU.smjer,
                skolarinaVU.temeljFinStudij,
                skolarinaVU.centarVU,
                skolarinaVU.indUpis,
                skolarinaVU.elUstNast });
    }


    /**
     * Kreira i dodaje form fielde vezane uz ovu formu
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
            "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, skolarinaVU.sifVU, false, true);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer",
            "Element strukt. studija", "", 2, this);
        addFormField(sifSmjerFF, skolarinaVU.sifSmjer, false, true);
        FormField akGodinaFF = new TextFormField("F.akGodina",
            "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, skolarinaVU.akGodina, false, true);
        FormField sifTemeljFinFF = new TextFormField(
            "F.sifTemeljFin", "Temelj financ. studija", "", 2, this);
        addFormField(sifTemeljFinFF, skolarinaVU.sifTemeljFin, true, true);
        FormField temeljFinStudijOpisTemeljFinFF = new TextFormField(
            "F.temeljFinStudijOpisTemeljFin",
            "Opis temelja financ.studija", "", 30, this);
        addFormField(temeljFinStudijOpisTemeljFinFF,
            skolarinaVU.temeljFinStudij.opisTemeljFin);
        FormField temeljFinStudijPlacanjeFF = new TextFormField(
            "F.temeljFinStudijPlacanje", "Pla\u0107anje", "", 2, this);
        // Payment is bound with a single false flag, unlike the two-flag bindings of the other
        // code fields.
        addFormField(temeljFinStudijPlacanjeFF,
            skolarinaVU.temeljFinStudij.placanje, false);
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU",
            "Centar VU", "", 2, this);
        addFormField(oznCentarVUFF, skolarinaVU.oznCentarVU, true, true);
        FormField centarVUNazCentarVUFF = new TextFormField(
            "F.centarVUNazCentarVU", "Naziv centra", "", 22, this);
        addFormField(centarVUNazCentarVUFF, skolarinaVU.centarVU.nazCentarVU,
            false);
        FormField oznElUstNastFF = new TextFormField(
            "F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, skolarinaVU.oznElUstNast, false, true);
        FormField brElUstNastFF = new TextFormField(
            "F.brElUstNast", "Broj semestara", "", 2, this);
        addFormField(brElUstNastFF, skolarinaVU.brElUstNast, true, true);
        FormField sifIndUpisFF = new TextFormField("F.sifIndUpis",
            "Ind. upisa", "", 2, this);
        addFormField(sifIndUpisFF, skolarinaVU.sifIndUpis, true, true);
        FormField indUpisOpisIndUpisFF = new TextFormField(
            "F.indUpisOpisIndUpis", "Opis indikatora upisa", "", 20, this);
        addFormField(indUpisOpisIndUpisFF,
            skolarinaVU.indUpis.opisIndUpis);
        FormField iznosSkolarinaFF = new TextFormField(
            "F.iznosSkolarina", "Iznos \u0161kolarine", "", 6, this);
        addFormField(iznosSkolarinaFF, skolarinaVU.iznosSkolarina, true, true);
        FormField maxBrojRataFF = new TextFormField(
            "F.maxBrojRata", "Najve\u0107i broj otplatnih obroka", "", 2,
            this);
        addFormField(maxBrojRataFF, skolarinaVU.maxBrojRata);
    }

    /**
     * Provjerava da li je prikazani redak stvarno obrisan za vrijeme editiranja
     *
     * @return true ako update treba nastaviti,
     * false ako je cancelUpdate proveden
     */
    @Override
    protected boolean beforeUpdateGrid() {

        // The head form is found by name in the frame and cast to FreeForm, so that form must be a
        // FreeForm.
        final FreeForm form = (FreeForm)frame.getForm("skolarinaVUGlava");
        RowWrapper skolarinaVUGlava = form.getWrapper();
        try {
            // The head row is locked first; if locking throws, the update is cancelled, the error
            // is shown and false stops the update.
            skolarinaVUGlava.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }

        // provjeri postojanje
        if (form.getDbCursor().getRowCount() > 0) { // prikazani red postoji

            // provjeri kljuc:
            String upit = "SELECT COUNT(*) FROM skolarinaVU " +
              " WHERE sifVU = " + form.getFormField("F.sifVU").
                getWrapperField().getQuotedFormatted() +
              " AND akGodina = " + form.getFormField("F.akGodina").
                getWrapperField().getQuotedFormatted() +
              " AND sifSmjer = " + form.getFormField("F.sifSmjer").
                getWrapperField().getQuotedFormatted();
            // Receives the COUNT(*) result; the key values come from the head form's fields, not
            // from the grid row.
            final IntegerField count = new IntegerField();

            try {
                // Runs the select, fills count and releases the statement in one call.
                DbStatement.executeSelectIntoAndRelease(
                    upit, new WrapperField[] { count });
                // A count of 0 means the head key sifVU, akGodina, sifSmjer is gone, so the update
                // is cancelled with an alert; a count of 1 lets it continue.
                if (count.getIntValue() == 0) { // ne postoji
                    cancelUpdate(false);
                    setMessage("Prikazani zapis je u me\u0111uvremenu obrisan",
                        Message.ALERT);
                    return false;
                }
                else { // postoji
                    return true;
                }
            } catch (SQLException e) {
                cancelUpdate(false);
                setMessage(e);
                return false;
            }
        }
        else { // nema prikazanog reda
            // With no head row displayed, the update goes ahead, and the head wrapper stays locked
            // from the call above.
            return true;
        }
    }


    /**
     * Oznaka elementa ustroja nastave default: 'S' -semestar
     */
    @Override
    public void beforeInsertRow() {
        // Each new grid row starts with "S" as its unit of teaching organisation.
        setValue(getFormField("F.oznElUstNast"), "S");
    }

    /**
     * Informira korisnika ukoliko je broj semestara veći od mogućeg broja u ak. god.
     */
    public void afterFieldInput() {
        // Only input into the semester count or the unit field starts the check.
        if (isFocusedField("F.brElUstNast") ||
            isFocusedField("F.oznElUstNast")) {

            if (isFocusedField("F.brElUstNast")) {
                // Typing a semester count resets the unit to "S", replacing any other unit already
                // entered.
                setValue(getFormField("F.oznElUstNast"), "S");
            }

            // The check needs both values; if either is null, nothing is queried.
            if (skolarinaVU.brElUstNast.isNull() == false &&
                skolarinaVU.oznElUstNast.isNull() == false) {

                // Reads how many units of the given kind fit into one academic year.
                String upit = "SELECT brojElAkGod FROM elUstNast" +
                    " WHERE oznElUstNast = " +
                    skolarinaVU.oznElUstNast.getQuotedFormatted();
                final IntegerField count = new IntegerField();

                try {
                    DbStatement.executeSelectIntoAndRelease(
                        upit, new WrapperField[] { count });
                    // For example, with brojElAkGod 2, an entered count of 3 raises the alert and
                    // returns focus, while 2 passes silently.
                    if (count.getIntValue() <
                           skolarinaVU.brElUstNast.getIntValue()) {

                        setMessage("Upisani broj semestara je ve\u0107i od " +
                            "mogu\u0107eg broja semestara unutar " +
                            "akademske godine !", Message.ALERT);
                        moveFocus(getFormField("F.brElUstNast"));
                    }
                } catch (SQLException e) {
                    // A query error also sends focus back to the semester count, so the user stays
                    // on that field.
                    setMessage(e);
                    moveFocus(getFormField("F.brElUstNast"));
                }
            }
        }
    }

    /**
     * Provjerava da li je glavna forma lockana bar za vrijeme inserta
     *
     * @return true ako insert treba nastaviti,
     * false ako zakljucavanje glavne forme nije uspjelo
     */
    @Override
    protected boolean afterInsertRowCheck() {

        // Inserting a grid row also requires the head row to be locked.
        FreeForm form = (FreeForm)frame.getForm("skolarinaVUGlava");
        RowWrapper skolarinaVUGlava = form.getWrapper();

        try {
            // If the lock succeeds, the insert continues; an SQLException is shown and returns
            // false.
            skolarinaVUGlava.lock();
            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }


    /**
     * Nakon povratka iz lookup forme transferira
     * sadrzaj skolarinaVU u glavu (skolarinaVUGlava)
     *
     * @param childForm lookup forma iz koje dolaze podaci
     */
    @Override
    public void transferDataFromLookupChild(ClassicForm childForm) {

        // The base transfer runs first, so skolarinaVU already holds the looked-up values before
        // sifVU is copied.
        super.transferDataFromLookupChild(childForm);

        final FreeForm form = (FreeForm)frame.getForm("skolarinaVUGlava");
        // Keeps the head form's institution code in line with the code just taken from the lookup.
        form.setValue(form.getFormField("F.sifVU"), skolarinaVU.sifVU);

    }
}
