/*
 * Shows one change record of the DeltaIPISVU kind, with its student, its tuition transaction and
 * the student's study details, as a query-only form. The constructor builds the wrapper and then
 * the fields, in that order. The fields bind to columns of the record and of the attached
 * higher-education, organisational-unit and student rows. Insert, modify and delete actions are
 * refused. Every query starts with the institution code set to the current institution, and focus
 * moves to the change-type field.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DeltaIPISVUWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * Sadrži definiciju rasporeda podataka u ekranskom obrascu za pregled
 * zapisa DeltaIPISVU.
 */
@SuppressWarnings("serial")
public class DeltaIPISVUForm extends FreeForm {
    /**
     * <p><strong>Objekt klase DeltaIPISVUWrapper</strong></p>
     */
    protected DeltaIPISVUWrapper deltaIPISVU;

    /**
     * Creates new form.
     *
     * @param frame the container frame.
     */
    public DeltaIPISVUForm(FormFrame frame) {
        super(frame);
        // The wrapper must exist before the fields are built, because setDefaultFormFields reads
        // deltaIPISVU's fields and would hit a null reference otherwise.
        setDefaultWrapper();
        setDefaultFormFields();

        // Called last, once every field and label has been registered.
        addToForm();
    }

    /**
     * Initializes the wrapper and sets it as the form's wrapper. A wrapper provides means
     * to transfer data to and from visual form component to the database.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches studVU, orgJed, orgJed/genOrgJed and studVU/stud, so that paths such as
        // deltaIPISVU.orgJed.genOrgJed.nazOrgJed and deltaIPISVU.studVU.stud.imeStud used below
        // have rows behind them.
        rwec.setAttachPattern("/deltaIPISVU/studVU|/deltaIPISVU/orgJed|/deltaIPISVU/orgJed/genOrgJed|/deltaIPISVU/studVU/stud");

        // Keeps the wrapper in the deltaIPISVU field and also registers it as the form's wrapper,
        // so both names refer to the same object.
        setWrapper(deltaIPISVU = new DeltaIPISVUWrapper(rwec));

        // Query results come back ordered by the record's serial number, sifDelta.
        deltaIPISVU.setOrderBy(new WrapperField[] { deltaIPISVU.sifDelta });

        // Prints the attached wrapper tree to standard output, so the result of the attach pattern
        // can be checked.
        System.out.println("stablo je "+getWrapper().getWrapperTree());

    }

    /**
     * Initializes the form components and their corresponding input fields.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF;
        sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
        addFormField(sifVUFF, deltaIPISVU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        // The institution code is filled in by beforeQuery and cannot be changed through an
        // update.
        sifVUFF.setUpdateEnabled(false);

        FormField nazVUFF;
        nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
        // The name comes from the attached orgJed row, not from the record itself.
        addFormField(nazVUFF, deltaIPISVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        FormField orgJedNazGenOrgJedFF;
        orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
        addFormField(orgJedNazGenOrgJedFF, deltaIPISVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();
        FormField sifDeltaFF;
        sifDeltaFF = new TextFormField("F.sifDelta", "Serijski broj zapisa", "", 8, this);
        addFormField(sifDeltaFF, deltaIPISVU.sifDelta);

        FormField vrijemeDeltaFF;
        // The third argument carries a note that the timestamp is in coordinated universal time
        // and one hour has to be added.
        vrijemeDeltaFF = new TextFormField("F.vrijemeDelta", "Trenutak nastanka podatka", "prema koordiniranom svjetskom vremenu (dodati 1 sat) ", 12, this);
        addFormField(vrijemeDeltaFF, deltaIPISVU.vrijemeDelta);

// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();
        FormField vrstaPromFF;
        String[] values2 = new String[] { "K", "U", "S" };
        String[] displayValues2 = new String[] { "Kupac", "Upisnina","Školarina" };
        // Stored codes K, U and S are shown as Kupac, Upisnina and Školarina.
        vrstaPromFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrstaProm", "Vrsta promjene", "", 4, values2, displayValues2, "i", false, this);
        addFormField(vrstaPromFF, deltaIPISVU.vrstaProm);

        FormField operTypeFF;
        String[] values1 = new String[] { "i", "u", "d" };
        String[] displayValues1 = new String[] { "Unos", "Izmjena","Brisanje" };
        // Stored codes i, u and d are shown as Unos, Izmjena and Brisanje, with "i" passed as the
        // default.
        operTypeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.operType", "Operacija", "", 4, values1, displayValues1, "i", false, this);
        addFormField(operTypeFF, deltaIPISVU.operType);

// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();
        FormField JMBAGFF;
        JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, deltaIPISVU.JMBAG);

        FormField noviJMBAGFF;
        noviJMBAGFF = new TextFormField("F.noviJMBAG", "Novi JMBAG", "", 7, this);
        addFormField(noviJMBAGFF, deltaIPISVU.noviJMBAG);

// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();


        // This row shows the student as currently held in the student catalogue, through
        // studVU.stud.
        FormField imeStudFF;
        imeStudFF = new TextFormField("F.imeStud", "Ime, prezime, JMBG ", "", 15, this);
        addFormField(imeStudFF, deltaIPISVU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");

        FormField prezStudFF;
        prezStudFF = new TextFormField("F.prezStud", "", "", 21, this);
        addFormField(prezStudFF, deltaIPISVU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");

        FormField JMBGFF;
        JMBGFF = new TextFormField("F.JMBG", "", " iz kataloga student", 10, this);
        addFormField(JMBGFF, deltaIPISVU.studVU.stud.JMBG);
        JMBGFF.setDefaultToolTip("JMBG");


// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();

        // This row shows name, surname and JMBG as stored in the record itself, so the two rows
        // can differ when the catalogue changed after the record was written.
        FormField imeStudDeltaIPISVUFF;
        imeStudDeltaIPISVUFF = new TextFormField("F.imeStudDeltaIPISVU", "Ime, prezime, JMBG", "", 15, this);
        addFormField(imeStudDeltaIPISVUFF, deltaIPISVU.imeStud);
        imeStudDeltaIPISVUFF.setDefaultToolTip("Ime");

        FormField prezStudDeltaIPISVUFF;
        prezStudDeltaIPISVUFF = new TextFormField("F.prezStudDeltaIPISVU", "", "", 21, this);
        addFormField(prezStudDeltaIPISVUFF, deltaIPISVU.prezStud);
        prezStudDeltaIPISVUFF.setDefaultToolTip("Prezime");


        FormField JMBGDeltaIPISVUFF;
        JMBGDeltaIPISVUFF = new TextFormField("F.JMBGDeltaIPISVU", "", "u trenutku nastanka podatka", 10, this);
        addFormField(JMBGDeltaIPISVUFF, deltaIPISVU.JMBG);
        JMBGDeltaIPISVUFF.setDefaultToolTip("JMBG");


// ----------------------------------------------------------------------------

        simpleLayoutAddNewline();
        JLabel labela1;
        labela1 = new FormLabel("Podaci o školarini (zaduženja/odobrenja) za studij");
        addFormLabel(labela1, 7, 7, 25, 1);
        addGraphicLine(7, 3, 3);
        addGraphicLine(7, 30, 38);
        // Two darker() calls give a deep blue section heading, and labela2 uses the same colour.
        labela1.setForeground(Color.blue.darker().darker());

        simpleLayoutAddNewline();

        FormField sifTranFF;
        sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 4, this);
        addFormField(sifTranFF, deltaIPISVU.sifTran);

        FormField pozivNaBrojFF;
        pozivNaBrojFF = new TextFormField("F.pozivNaBroj", "Poziv na broj", "", 14, this);
        addFormField(pozivNaBrojFF, deltaIPISVU.pozivNaBroj);

        FormField iznosFF;
        iznosFF = new TextFormField("F.iznos", "Iznos", "", 6, this);
        addFormField(iznosFF, deltaIPISVU.iznos);

        FormField datumDospijeceFF;
        datumDospijeceFF = new TextFormField("F.datumDospijece", "Datum dospijeća", "", 7, this);
        addFormField(datumDospijeceFF, deltaIPISVU.datumDospijece);

// ----------------------------------------------------------------------------

        simpleLayoutAddNewline();
        JLabel labela2;
        labela2 = new FormLabel("Podaci o studentovom studiju");
        addFormLabel(labela2, 9, 7, 20, 1);
        addGraphicLine(9, 3, 3);
        addGraphicLine(9, 24, 44);
        labela2.setForeground(Color.blue.darker().darker());

        simpleLayoutAddNewline();

        FormField akGodinaFF;
        akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, deltaIPISVU.akGodina);
        // The first academic-year field cannot be changed through an update, while the second half
        // after "/" keeps the default.
        akGodinaFF.setUpdateEnabled(false);

        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF;
        akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
        addFormField(akGodina2FF, deltaIPISVU.akGodina2);


        FormField ff;
        ff = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
        addFormField(ff, deltaIPISVU.nastGodina);

        FormField opisTemeljFinFF;
        opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "Temelj financiranja studija", "", 15, this);
        addFormField(opisTemeljFinFF, deltaIPISVU.opisTemeljFin);

// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();
        FormField centarVUNazCentarVUFF;
        centarVUNazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "Centar visokog učilišta", "", 15, this);
        addFormField(centarVUNazCentarVUFF, deltaIPISVU.nazCentarVU);

        FormField opisIndUpisFF;
        opisIndUpisFF = new TextFormField("F.indUpisOpisIndUpis", "Indikator upisa", "", 15, this);
        addFormField(opisIndUpisFF, deltaIPISVU.opisIndUpis);

        simpleLayoutAddNewline();

        FormField nazSmjerFF;
        nazSmjerFF = new TextFormField("F.nazSmjer", "Element strukture studija", "", 40, this);
        addFormField(nazSmjerFF, deltaIPISVU.nazSmjer);

        simpleLayoutAddNewline();
        FormField nacinIzvedbeFF;
        nacinIzvedbeFF = new TextFormField("F.nacinIzvedbe", "Način izvedbe", "", 15, this);
        addFormField(nacinIzvedbeFF, deltaIPISVU.nacinIzvedbe);

        FormField nazRazStudijFF;
        nazRazStudijFF = new TextFormField("F.nazRazStudij", "Razina studija", "", 15, this);
        addFormField(nazRazStudijFF, deltaIPISVU.nazRazStudij);


// ----------------------------------------------------------------------------
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();

        FormField opisFF;
        opisFF = new TextFormField("F.opis", "Opis transakcije", "", 40, this);
        addFormField(opisFF, deltaIPISVU.opis);


    }

    /**
     * Provides (or actually, prohibits) access to the 'root form menu' options.
     *
     * @param action the string denoting an action that has been clicked.
     * @return true, if the action has been allowed; false else.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Blocks delete, insert and modify by their menu captions, which makes the form read-only.
        // Every other action is left to the superclass.
        if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

    /**
     * Executed before the query. Sets the current institution into the
     * institution field and moves the focus to the change type field.
     */
    @Override
    public void beforeQuery() {
        // Fills the institution code from Globals.temUstanova, so each query is limited to the
        // current institution unless the user edits the field.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        try {
            // Runs the reference check on sifVU. A SQLException thrown here is caught and ignored,
            // and the form is still refreshed.
            wrapper.checkRefInt(deltaIPISVU.sifVU);
        } catch (SQLException e) {}
        // Copies the wrapper's values back into the visible fields after the check.
        wrapperToForm();

        // The institution is already set, so the cursor starts at the change-type field.
        moveFocus(getFormField("F.vrstaProm"));
    }

}
