/*
 * Free-form screen for editing PDS thesis-topic rows of one higher-education institution. The
 * constructor builds a PdsTemaWrapper joined through the student's study, student, organisational
 * unit, generic unit and language rows, then binds form fields to those wrapper columns in layout
 * order. beforeInsert and beforeQuery prefill the institution fields from Globals.temUstanova. On
 * insert, an empty topic code is proposed as that institution's highest code plus one. After JMBAG
 * or institution entry, afterFieldInsert may fill in the parallel-study value from enrolment data.
 * The hooks find fields by ids such as "F.JMBAG" and "F.sifOrgJed", so those ids must stay in step
 * with setDefaultFormFields.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PdsTemaForm extends FreeForm {

    /** Wrapper za rad s bazom. */
    protected PdsTemaWrapper pdsTema;

    /**
     * Konstruktor.
     * 
     * @param frame FormFrame roditeljskog prozora
     */
    public PdsTemaForm(FormFrame frame) {
        // The parent form is set up first, as Java requires, before any wrapper or field exists.
        super(frame);

        // The wrapper must exist before the fields, because setDefaultFormFields binds to nested
        // pdsTema members. addToForm runs only after every field has been added.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    /**
     * Inicijalizira osnovni wrapper za rad s bazom.
     * Postavlja redoslijed sortiranja.
     */
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each path matches one nested wrapper that a field below binds to: study, student,
        // organisational unit, generic unit and language.
        rwec.setAttachPattern("/pdsTema|/pdsTema/studStudijVUPDS|/pdsTema/studStudijVUPDS/studStudijVU|/pdsTema/studStudijVUPDS/studStudijVU/studVU|/pdsTema/studStudijVUPDS/studStudijVU/studVU/stud|/pdsTema/studStudijVUPDS/studStudijVU/studVU/orgJed|/pdsTema/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed|/pdsTema/jezik");
        // The assignment inside the call keeps the wrapper in the pdsTema field, where the hooks
        // and getMaxSifTemaNaVU read it later.
        setWrapper(pdsTema = new PdsTemaWrapper(rwec));
        pdsTema.setDefaultOrderBy();
    }

    /** Inicijalizira ulazna polja. */
    public void setDefaultFormFields() {

        FormField sifVUFF;

        FormField orgJedNazOrgJedFF;
        FormField orgJedNazGenOrgJedFF;

        FormField jmbagFF;

        FormField imeStudFF;
        FormField prezStudFF;
        FormField mbrStudStariFF;

        FormField paralelniStudijFF;

        FormField razlogPrestanakPravaFF;

        FormField sifPDSTemaFF;
        FormField aktivnaFF;
        ComboBoxFormField oznJezikRadFF;
        FormField potvrdjenaFF;
        FormField datumFF;
        FormField naslovOdlukeFF;

        // The id "F.sifOrgJed" is bound to the sifVU column, and beforeInsert, beforeQuery and
        // ponudiParalelniStudij look the field up by that id.
        sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, pdsTema.sifVU);

        // The label is empty so the name sits beside the code; the tooltip and the report name
        // supply "Naziv" instead.
        orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
        addFormField(orgJedNazOrgJedFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

        orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 20, this);
        addFormField(orgJedNazGenOrgJedFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        // Layout calls place fields in the order they are added, so moving an addFormField call
        // moves the field on screen.
        simpleLayoutAddNewline();

        jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(jmbagFF, pdsTema.JMBAG);
        jmbagFF.setDefaultToolTip("JMBAG");

        imeStudFF = new TextFormField("F.imeStud", "", "", 14, this);
        addFormField(imeStudFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");

        prezStudFF = new TextFormField("F.prezStud", "", "", 16, this);
        addFormField(prezStudFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");

        mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 8, this);
        addFormField(mbrStudStariFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.mbrStudStari);
        mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
        mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");

        simpleLayoutAddNewline();

        // The two arrays pair by index: "N" shows "Ne", "1" shows "Prvi", up to "9" as "Deveti".
        // "N" is the default below.
        String[] values1 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        String[] displayValues1 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };

        paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 3,
                values1, displayValues1, "N", false, this);
        addFormField(paralelniStudijFF, pdsTema.paralelniStudij);
        // The field cannot be edited on update. Its value is set on insert, by hand or by
        // ponudiParalelniStudij.
        paralelniStudijFF.setUpdateEnabled(false);

        simpleLayoutAddSpaces(3);

        // "1" maps to "Završio studij" and "2" to "Ispis sa studija". The value is stored on the
        // joined studStudijVU row, not on pdsTema itself.
        String[] valuesRPP = { "1", "2" };
        String[] displayValuesRPP = { "Završio studij", "Ispis sa studija" };

        razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Zaključen", "",
                7, valuesRPP, displayValuesRPP, " ", true, this);
        addFormField(razlogPrestanakPravaFF, pdsTema.studStudijVUPDS.studStudijVU.razlogPrestanakPrava);

        simpleLayoutAddNewline();

        sifPDSTemaFF = new TextFormField("F.sifPDSTema", "Šifra teme", "", 5, this);
        addFormField(sifPDSTemaFF, pdsTema.sifPDSTema);

        String[] values2 = { "D", "N" };
        String[] displayValues2 = { "Da", "Ne" };
        // Both icons are shared by the active and confirmed fields, in the same order as values2:
        // "D" gets accept and "N" gets error.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        simpleLayoutAddSpaces(2);

        // GUI version 1 gets a plain two-wide combo. Other versions get a three-wide combo with an
        // icon per value.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Tema je aktivna", "", 2, values2,
                    displayValues2, "N", false, this);
            addFormField(aktivnaFF, pdsTema.aktivnaTema, true);
        } else {
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Tema je aktivna", "", 3, values2,
                    displayValues2, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
            addFormField(aktivnaFF, pdsTema.aktivnaTema, true);
        }

        simpleLayoutAddSpaces(7);

        // The catalogue combo lists jezik codes with their names, sorted by oznJezik ascending.
        // The chosen code is written into pdsTema.oznJezikRad.
        oznJezikRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznJezikRad", "Jezik izrade rada", "", 5,
                pdsTema.jezik.oznJezik, pdsTema.jezik.nazJezik, false, false, new WrapperField[] { pdsTema.jezik.oznJezik },
                new String[] { "ASC" }, null, this);
        addFormField(oznJezikRadFF, pdsTema.oznJezikRad);

        simpleLayoutAddNewline();

        if (GUIApplicationContext.getGuiVersion() == 1) {
            potvrdjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdjena", "Tema je potvrđena", "", 2, values2,
                    displayValues2, "N", false, this);
            addFormField(potvrdjenaFF, pdsTema.potvrdjena, true);
        } else {
            potvrdjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdjena", "Tema je potvrđena", "", 3,
                    values2, displayValues2, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
            addFormField(potvrdjenaFF, pdsTema.potvrdjena, true);
        }

        simpleLayoutAddSpaces(1);

        datumFF = new TextFormField("F.datumOdluke", "Datum odluke", "", 8, this);
        addFormField(datumFF, pdsTema.datumOdluke);

        simpleLayoutAddNewline();

        naslovOdlukeFF = new TextFormField("F.naslovOdluke", "Naslov odluke", "", 52, this);
        addFormField(naslovOdlukeFF, pdsTema.naslovOdluke);
    }

    @Override
    public void beforeInsert() {

        // A new topic is tied to the working institution by copying its code, name and
        // generic-unit name into the fields.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // An existing code is kept. Otherwise, if the highest code is 41, 42 is proposed, and if
        // none exist, 0 + 1 = 1. The lookup filters on sifVU, so it runs after the institution
        // code is set above.
        if (pdsTema.sifPDSTema.isNull())
            setValue(getFormField("F.sifPDSTema"), getMaxSifTemaNaVU() + 1);

        // The wrapper values set above are pushed to the displayed fields before focus moves.
        wrapperToForm();
        // Focus goes to JMBAG, the first field the user fills after the prefilled institution
        // fields.
        moveFocus(getFormField("F.JMBAG"));
    }

    @Override
    public void beforeQuery() {
        // Same institution prefill as on insert, so a query starts with the working institution
        // already filled in.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {

        // Preview is allowed only when the form is not disabled and its state machine is in the
        // DATA state. All other actions keep the inherited rules.
        if (action.equals("Preview")) {
            return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

    @Override
    protected void afterFieldInsert() {

        // Only entry into the student or the institution field triggers the lookup, since those
        // are the two inputs of its query. The inherited handling always runs afterwards.
        if (isFocusedField("F.JMBAG") || isFocusedField("F.sifOrgJed")) {
            ponudiParalelniStudij();
        }

        super.afterFieldInsert();
    }

    /**
     * Vraća najveću šifru teme na VU sa šifrom <code>sifVU</code>,
     * odnosno 0 ako tema još nema.
     * 
     * @return najveća šifra teme
     */
    private int getMaxSifTemaNaVU() {

        // The field starts null so an empty MAX result can be told apart from a real value.
        SmallintField maxSifTemaNaVU = new SmallintField();
        maxSifTemaNaVU.setNull();
        // A fresh wrapper is used only to get the table's select name. The filter value comes from
        // the form's own pdsTema.sifVU.
        PdsTemaWrapper pdsTemaWrapper = new PdsTemaWrapper();

        try {
            String upit = "SELECT MAX (sifPDSTema) FROM " + pdsTemaWrapper.getTableSelectName() + " pdsTema "
                    + " WHERE sifVU = " + pdsTema.sifVU.getIntValue();

            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { maxSifTemaNaVU });

        } catch (SQLException e) {
            setMessage(e.getMessage());
        }

        // MAX over no rows gives SQL NULL, which is mapped to 0 here.
        if (maxSifTemaNaVU.isNull())
            maxSifTemaNaVU.setValue(0);

        return maxSifTemaNaVU.getIntValue();
    }

    /**
     * Ako student na zadanom VU ima točno jednu vrijednost paralelnog studija
     * na PDS smjerovima, postavlja je u polje paralelnog studija.
     */
    private void ponudiParalelniStudij() {

        // The values are read from the wrapper fields behind the form fields, so they reflect what
        // was just entered.
        WrapperField jmbag = getFormField("F.JMBAG").getWrapperField();
        WrapperField sifOrgJed = getFormField("F.sifOrgJed").getWrapperField();

        // Both values are needed for the query. With either one missing, the parallel-study field
        // is left untouched.
        if (jmbag.isNull() || sifOrgJed.isNull()) {
            return;
        }

        CharField paralelniStudij = new CharField();

        // The query collects the distinct parallel-study values from the student's year enrolments
        // at this institution, only on programmes whose study type has oznPds = 'D'. JMBAG is
        // inserted as a quoted literal, and the institution as an integer.
        String upit = "SELECT DISTINCT paralelniStudij FROM upisGodine, upGodSmjer, smjer " + " WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod " + "AND upGodSmjer.sifVU = smjer.sifVU "
                + " AND upGodSmjer.sifSmjer = smjer.sifSmjer " + " AND smjer.sifRazStudij "
                + "IN (SELECT sifRazStudij FROM razStudij WHERE oznPds = 'D') " + " AND jmbag = " + jmbag.getQuotedFormatted()
                + " AND upisGodine.sifVU = " + sifOrgJed.getIntValue();

        DbCursor dbc = new DbCursor();

        try {
            dbc.openAndRelease(upit, new WrapperField[] { paralelniStudij });

            // The value is applied only when exactly one distinct value exists. With none, or
            // several such as "N" and "1", the field stays as it was.
            if (dbc.getRowCount() == 1) {
                dbc.fetchFirst();
                // The wrapper is set first, then setFormFieldValue shows the new value in the
                // control.
                getFormField("F.paralelniStudij").getWrapperField().setValue(paralelniStudij.getValue());
                getFormField("F.paralelniStudij").setFormFieldValue();
            }
        } catch (SQLException e) {
            // Unlike getMaxSifTemaNaVU, an error here is shown in an information dialog, and the
            // field is left unchanged.
            MessageDialog.information("Dogodila se pogreška pri provjeri paralelnog studija: " + e.getMessage());
        }
    }
}
