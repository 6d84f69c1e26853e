/*
 * Provides a Swing form for querying and entering records of how a student finished a study
 * programme, backed by PdsZavrsetakStudijaWrapper. The constructor first builds the wrapper with
 * its joined paths, then creates form fields bound to that wrapper's fields, then adds everything
 * to the form. Before a query or insert, the institution fields are prefilled from
 * Globals.temUstanova and focus moves to the JMBAG field. Entering the JMBAG or institution
 * triggers two database lookups in a fixed order: first the parallel study, then the active theme,
 * which needs the parallel study value. Preview is allowed only while the form shows data.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.PdsZavrsetakStudijaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class PdsZavrsetakStudijaForm extends FreeForm {

    /**
     * The row wrapper for the form, assigned once in setDefaultWrapper. setDefaultFormFields reads
     * nested fields through it, so it must be set before any field is created.
     */
    protected PdsZavrsetakStudijaWrapper pdsZavrsetakStudija;

    /**
     * The three calls must stay in this order: the fields bind to pdsZavrsetakStudija, and
     * addToForm places the fields that setDefaultFormFields created.
     */
    public PdsZavrsetakStudijaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each path separated by "|" names one nested relation to attach to the wrapper. The
        // fields bound below reach through these paths, for example
        // studStudijVUPDS/studStudijVU/studVU/stud for the student's first and last name, and
        // pdsTema for the theme's active flag.
        rwec.setAttachPattern("/pdsZavrsetakStudija"
                + "|/pdsZavrsetakStudija/studStudijVUPDS"
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU"
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU"
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU/stud"
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU/orgJed"
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed"
                + "|/pdsZavrsetakStudija/pdsTema"
                + "|/pdsZavrsetakStudija/vrPdsZavrsetakStudij"
                + "|/pdsZavrsetakStudija/vrPdsZavrsniRad"
                + "|/pdsZavrsetakStudija/orgJed"
                + "|/pdsZavrsetakStudija/studStudijVUZavrsetakStudij"
                + "|/pdsZavrsetakStudija/studStudijVUUpGodZadnji/upisGodineZadnji");

        // setWrapper registers the wrapper with the form, while the assignment keeps a typed
        // reference so nested fields can be reached by name. The default ordering is applied once
        // it is registered.
        setWrapper(pdsZavrsetakStudija = new PdsZavrsetakStudijaWrapper(rwec));
        pdsZavrsetakStudija.setDefaultOrderBy();
    }

    /**
     * Builds the layout row by row, so the order of calls is the on-screen order.
     * simpleLayoutAddNewline starts a new row. Each field's "F." name is the key that getFormField
     * uses elsewhere in this class.
     */
    public void setDefaultFormFields() {
        // Institution code. beforeQuery fills it from Globals, and afterFieldInsert treats it,
        // together with JMBAG, as the trigger for the lookups. The two fields with empty labels
        // that follow sit on the same row and show names reached through the nested orgJed joins.
        FormField sifVUFF = new TextFormField("F.sifOrgJed",
                "Visoko učilište",
                "", 6, this);
        addFormField(sifVUFF, pdsZavrsetakStudija.sifVU);
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
                "",
                "", 40, this);
        addFormField(orgJedNazOrgJedFF,
                pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed",
                "",
                "", 24, this);
        addFormField(orgJedNazGenOrgJedFF,
                pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        simpleLayoutAddNewline();

        // Student identifier. beforeQuery moves focus here, and both lookup methods read it by the
        // name "F.JMBAG", so renaming the field means updating those lookups too.
        FormField jmbagFF = new TextFormField("F.JMBAG",
                "Student",
                "", 10, this);
        addFormField(jmbagFF, pdsZavrsetakStudija.JMBAG);
        jmbagFF.setDefaultToolTip("JMBAG");
        FormField imeStudFF = new TextFormField("F.imeStud",
                "",
                "", 22, this);
        addFormField(imeStudFF,
                pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud",
                "",
                "", 27, this);
        addFormField(prezStudFF,
                pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
                "",
                "", 10, this);
        addFormField(mbrStudStariFF,
                pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.mbrStudStari);
        mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
        mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");
        simpleLayoutAddNewline();

        // The stored codes and the displayed labels pair up by index, so "N" shows as "Ne", "1" as
        // "Prvi", and so on up to "9" as "Deveti". Both arrays must keep the same length and
        // order. The default is "N", and update is disabled for the field afterwards.
        String[] values1 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues1 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti",
                "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
                "Paralelni studij",
                "", 3, values1, displayValues1, "N", false, this);
        addFormField(paralelniStudijFF, pdsZavrsetakStudija.paralelniStudij);
        paralelniStudijFF.setUpdateEnabled(false);
        // Reason the right to study ended: code "1" shows as "Završio studij" and "2" as "Ispis sa
        // studija". The field is bound through studStudijVUPDS.studStudijVU, not to the top-level
        // wrapper.
        String[] valuesRPP = {"1", "2"};
        String[] displayValuesRPP = {"Završio studij", "Ispis sa studija"};
        FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava",
                "Zaključen",
                "", 7, valuesRPP, displayValuesRPP, " ", true, this);
        addFormField(razlogPrestanakPravaFF,
                pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.razlogPrestanakPrava);
        simpleLayoutAddNewline();
        // Indents the row to line up under the fields above. The following four fields describe
        // the student's last enrolment and are all read through studStudijVUUpGodZadnji.
        simpleLayoutAddSpaces(11);
        FormField nazSmjerZadnjiFF = new TextFormField("F.nazSmjerZadnji",
                "Zadnji upisani el. str. studija",
                "", 30, this);
        addFormField(nazSmjerZadnjiFF,
                pdsZavrsetakStudija.studStudijVUUpGodZadnji.nazSmjerZadnji);
        nazSmjerZadnjiFF.setUserDefinedReportLongName("El. strukture studija na zadnjem upisnom listu");
        nazSmjerZadnjiFF.setDefaultToolTip("Element strukture studija na zadnjem upisnom listu");
        simpleLayoutAddSpaces(-1);
        FormField razinaVrstaStudijaZadnjiFF = new TextFormField("F.razinaVrstaStudijZadnji",
                "",
                "", 16, this);
        addFormField(razinaVrstaStudijaZadnjiFF,
                pdsZavrsetakStudija.studStudijVUUpGodZadnji.razinaVrstaStudijZadnji);
        razinaVrstaStudijaZadnjiFF.setUserDefinedReportLongName("Razina i vrsta studija (zadnji upis)");
        razinaVrstaStudijaZadnjiFF.setDefaultToolTip("Razina i vrsta studija");
        simpleLayoutAddSpaces(-1);
        FormField izvedbaStudijZadnjiFF = new TextFormField("F.izvedbaStudijZadnji",
                "",
                "", 8, this);
        addFormField(izvedbaStudijZadnjiFF,
                pdsZavrsetakStudija.studStudijVUUpGodZadnji.izvedbaStudijZadnji);
        izvedbaStudijZadnjiFF.setUserDefinedReportLongName("Način izvedbe studija (zadnji upis)");
        izvedbaStudijZadnjiFF.setDefaultToolTip("Način izvedbe studija");
        simpleLayoutAddSpaces(-1);
        FormField akGodinaZadnjiFF = new TextFormField("F.akGodinaZadnji",
                "",
                "", 4, this);
        addFormField(akGodinaZadnjiFF,
                pdsZavrsetakStudija.studStudijVUUpGodZadnji.upisGodineZadnji.akGodina);
        akGodinaZadnjiFF.setDefaultToolTip("Akademska godina (zadnji upis");
        simpleLayoutAddNewline();

        // Theme code. ponudiTemu fills it together with the theme title when exactly one active
        // theme matches.
        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema",
                "Tema",
                "", 5, this);
        addFormField(sifPDSTemaFF, pdsZavrsetakStudija.sifPDSTema);
        sifPDSTemaFF.setDefaultToolTip("Šifra teme");
        sifPDSTemaFF.setUserDefinedReportLongName("Šifra teme");

        // The theme title is display-only: input, query and update are all disabled. It gets a
        // value only from the loaded row or from ponudiTemu.
        FormField nazivTemeFF = new TextFormField("F.nazivTeme",
                "",
                "", 54, this);
        addFormField(nazivTemeFF, pdsZavrsetakStudija.nazivTeme);
        nazivTemeFF.setInputEnabled(false);
        nazivTemeFF.setQueryEnabled(false);
        nazivTemeFF.setUpdateEnabled(false);
        nazivTemeFF.setDefaultToolTip("Naziv teme");
        nazivTemeFF.setUserDefinedReportLongName("Naziv teme");
        simpleLayoutAddSpaces(-1);

        // Both icons are loaded up front but are used only in the non-version-1 branch. Their
        // order matches valuesDaNe, so "D" gets the accept icon and "N" the error icon.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        String[] valuesDaNe = {"D", "N"};
        String[] displayValuesDaNe = {"Da", "Ne"};
        // GUI version 1 gets a plain text combo box. Any other version gets the icon variant. Both
        // bind to the same wrapper field with default "N".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField aktivnaTemaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaTema",
                    "Aktivna",
                    "", 3, valuesDaNe, displayValuesDaNe, "N", false, this);
            addFormField(aktivnaTemaFF, pdsZavrsetakStudija.pdsTema.aktivnaTema);
            aktivnaTemaFF.setUserDefinedReportLongName("Tema aktivna");
        } else {
            FormField aktivnaTemaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaTema",
                    "Aktivna",
                    "", 3, valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
            addFormField(aktivnaTemaFF, pdsZavrsetakStudija.pdsTema.aktivnaTema);
            aktivnaTemaFF.setUserDefinedReportLongName("Tema aktivna");
        }

        simpleLayoutAddNewline();
        // Catalog combo box that shows codes and names from the vrPdsZavrsetakStudij relation,
        // sorted ascending by code. The chosen code is stored into the top-level
        // sifVrPdsZavrsetakStudija.
        FormField sifVrPdsZavrsetakStudijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPdsZavrsetakStudija",
                "Vrsta završetka studija",
                "", 12,
                pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija,
                pdsZavrsetakStudija.vrPdsZavrsetakStudij.nazVrPdsZavrsetakStudija,
                false, true,
                new WrapperField[]{pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija},
                new String[]{"ASC"}, null, this);
        addFormField(sifVrPdsZavrsetakStudijaFF, pdsZavrsetakStudija.sifVrPdsZavrsetakStudija);
        simpleLayoutAddSpaces(1);
        // Same pattern as above for the final-thesis type catalog, sorted ascending by its code.
        // The two catalog fields differ in the first boolean argument.
        FormField sifVrPdsZavrsniRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPdsZavrsniRad",
                "Vrsta završnog rada",
                "", 12,
                pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad,
                pdsZavrsetakStudija.vrPdsZavrsniRad.nazVrPdsZavrsniRad,
                true, true,
                new WrapperField[]{pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad},
                new String[]{"ASC"}, null, this);
        addFormField(sifVrPdsZavrsniRadFF, pdsZavrsetakStudija.sifVrPdsZavrsniRad);
        simpleLayoutAddSpaces(2);
        FormField datumPredajeNaOcjenuFF = new TextFormField("F.datumPredajeNaOcjenu",
                "Datum predaje rada na ocjenu",
                "", 8, this);
        addFormField(datumPredajeNaOcjenuFF, pdsZavrsetakStudija.datumPredajeNaOcjenu);
        simpleLayoutAddNewline();

        addGraphicLine(7, 6, 70);
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(3);
        // Institution awarding the diploma. It binds to sifOrgJedPromocije, while the name beside
        // it comes through the separately attached /pdsZavrsetakStudija/orgJed path, not the
        // student's institution.
        FormField sifOrgJedPromocijeFF = new TextFormField("F.sifOrgJedPromocije",
                "Ustanova koja dodjeljuje diplomu",
                "", 7, this);
        addFormField(sifOrgJedPromocijeFF, pdsZavrsetakStudija.sifOrgJedPromocije);
        sifOrgJedPromocijeFF.setDefaultToolTip("Šifra");

        FormField nazOrgJedPromocijeFF = new TextFormField("F.nazOrgJedPromocije",
                "",
                "", 55, this);
        addFormField(nazOrgJedPromocijeFF, pdsZavrsetakStudija.orgJed.nazOrgJed);
        nazOrgJedPromocijeFF.setDefaultToolTip("Naziv");
        nazOrgJedPromocijeFF.setUserDefinedReportLongName("Naziv ustanove koja dodjeljuje diplomu");

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(11);
        FormField datumPromocijeFF = new TextFormField("F.datumPromocije",
                "Datum promocije",
                "", 7, this);
        addFormField(datumPromocijeFF, pdsZavrsetakStudija.datumPromocije);

        FormField opisMjestoPromocijeFF = new TextFormField("F.opisMjestoPromocije",
                "Mjesto promocije",
                "", 45, this);
        addFormField(opisMjestoPromocijeFF, pdsZavrsetakStudija.opisMjestoPromocije);
        simpleLayoutAddNewline();

        // Heading label for the section holding the completion date, diploma number and diploma
        // date, all read through studStudijVUZavrsetakStudij.
        JLabel labelaZavrsetak = new FormLabel("<html><b>Završetak studija:</b></html>");
        addFormLabel(labelaZavrsetak, 10, 13, 20, 1);
        addGraphicLine(10, 6, 5);
        addGraphicLine(10, 82, 3);
        simpleLayoutAddSpaces(20);

        FormField datumZavrsetakStudijFF = new TextFormField("F.datumZavrsetakStudij",
                "Datum završetka",
                "", 7, this);
        addFormField(datumZavrsetakStudijFF,
                pdsZavrsetakStudija.studStudijVUZavrsetakStudij.datZavrsetakStudij);
        FormField brDokumFF = new TextFormField("F.brDokum",
                "Broj diplome",
                "", 18, this);
        addFormField(brDokumFF,
                pdsZavrsetakStudija.studStudijVUZavrsetakStudij.brDokum);
        brDokumFF.setUserDefinedReportLongName("Broj diplome");
        simpleLayoutAddSpaces(-1);
        FormField datDokumZavStudijFF = new TextFormField("F.datDokumZavStudij",
                "Datum diplome",
                "", 7, this);
        addFormField(datDokumZavStudijFF,
                pdsZavrsetakStudija.studStudijVUZavrsetakStudij.datDokumZavStudij,
                true);
        datDokumZavStudijFF.setUserDefinedReportLongName("Datum diplome");

    }

    /**
     * Insert reuses the query preparation, so both modes start with the current institution filled
     * in and focus on JMBAG.
     */
    @Override
    public void beforeInsert() {
        beforeQuery();
    }

    @Override
    public void beforeQuery() {
        // The three setValue calls take the institution code, name and generic name from
        // Globals.temUstanova. wrapperToForm then refreshes the visible controls before focus
        // moves to the JMBAG field.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
    }

    /**
     * Only the "Preview" action is decided here. It uses the form's enabled state and the FSA
     * state, and every other action name goes to the parent check.
     */
    protected boolean isActionPermittedRoot(String action) {
        // override preview action
        if (action.equals("Preview")) {
            // Preview is allowed only while the form is enabled and the form state machine is in
            // DATA; every other action follows the default rule.
            return !formFsa.isDisabled() && (this.fsa.getState() == FSA.DATA);
        }
        return super.isActionPermittedRoot(action);
    }


    /**
     * Runs only when the focused field is JMBAG or the institution code. ponudiParalelniStudij
     * runs first because ponudiTemu returns early while the parallel study is null. The parent
     * handler runs in every case, after the lookups.
     */
    protected void afterFieldInsert() {
        if (isFocusedField("F.JMBAG") || isFocusedField("F.sifOrgJed")) {
            ponudiParalelniStudij();
            ponudiTemu();
        }
        super.afterFieldInsert();
    }

    /**
     * Proposes the parallel-study value from the student's enrolments at this institution in
     * programmes whose level has oznPds = 'D'. It does nothing when JMBAG or the institution is
     * null. Because of DISTINCT, a student whose enrolments all carry "N" yields one row and the
     * field becomes "N". Enrolments carrying both "N" and "1" yield two rows, and the field is
     * left unchanged.
     */
    private void ponudiParalelniStudij() {
        WrapperField jmbag = getFormField("F.JMBAG").getWrapperField();
        WrapperField sifOrgJed = getFormField("F.sifOrgJed").getWrapperField();
        if (jmbag.isNull() || sifOrgJed.isNull()) {
            return;
        }
        CharField paralelniStudij = new CharField();
        String upit = "SELECT DISTINCT paralelniStudij FROM upisGodine, upGodSmjer, smjer " +
                " WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod" +
                " AND upGodSmjer.sifVU = smjer.sifVU " +
                " AND upGodSmjer.sifSmjer = smjer.sifSmjer " +
                " AND smjer.sifRazStudij IN (SELECT sifRazStudij FROM razStudij WHERE oznPds = 'D') " +
                " AND jmbag = " + jmbag.getQuotedFormatted() + " AND upisGodine.sifVU = " + sifOrgJed.getIntValue();

        // openAndRelease binds the single result column to the local paralelniStudij field. The
        // row count is checked before fetchFirst, so zero or several distinct values set nothing.
        DbCursor dbc = new DbCursor();
        try {
            dbc.openAndRelease(upit, new WrapperField[]{paralelniStudij});
            if (dbc.getRowCount() != 1) {
                return;
            }
            dbc.fetchFirst();
            // The value goes into the bound wrapper field first, and setFormFieldValue then copies
            // it into the visible control. Without the second call the screen would not show the
            // proposed value.
            getFormField("F.paralelniStudij").getWrapperField().setValue(paralelniStudij.getValue());
            getFormField("F.paralelniStudij").setFormFieldValue();
        } catch (SQLException e) {
            MessageDialog.information("Dogodila se pogreška pri provjeri paralelnog studija: " + e.getMessage());
        }
    }

    /**
     * Proposes the theme from the student's active themes (aktivnaTema = 'D') at this institution
     * for the current parallel study. It needs all three values to be non-null. The title comes
     * from the database function getNaslovTema. The table name is taken from PdsTemaWrapper and
     * aliased as pdsTema so the function arguments can refer to it.
     */
    private void ponudiTemu() {
        WrapperField jmbag = getFormField("F.JMBAG").getWrapperField();
        WrapperField sifOrgJed = getFormField("F.sifOrgJed").getWrapperField();
        WrapperField paralelniStudij = getFormField("F.paralelniStudij").getWrapperField();
        if (jmbag.isNull() || sifOrgJed.isNull() || paralelniStudij.isNull()) {
            return;
        }

        SmallintField sifPDSTema = new SmallintField();
        CharField nazivTeme = new CharField();
        PdsTemaWrapper pdsTemaWrappe = new PdsTemaWrapper();

        String upit = "SELECT DISTINCT sifPDSTema, getNaslovTema(pdsTema.JMBAG, pdsTema.sifPDSTema, pdsTema.sifVU) " +
                " FROM " + pdsTemaWrappe.getTableSelectName() +
                " pdsTema " +
                " WHERE jmbag = " + jmbag.getQuotedFormatted() +
                " AND sifVU = " + sifOrgJed.getIntValue() +
                " AND paralelniStudij = " + paralelniStudij.getQuotedFormatted() +
                " AND aktivnaTema = 'D'";

        DbCursor dbc = new DbCursor();
        try {
            // Results bind in column order: the theme code into sifPDSTema and the title into
            // nazivTeme. Exactly one matching theme is required. With none or several, both theme
            // fields stay unchanged.
            dbc.openAndRelease(upit, new WrapperField[]{sifPDSTema, nazivTeme});
            if (dbc.getRowCount() != 1) {
                return;
            }
            dbc.fetchFirst();
            // Code and title are each written to their wrapper field and then pushed to the
            // control, the same way as for the parallel study.
            getFormField("F.sifPDSTema").getWrapperField().setValue(sifPDSTema.getValue());
            getFormField("F.sifPDSTema").setFormFieldValue();

            getFormField("F.nazivTeme").getWrapperField().setValue(nazivTeme.getValue());
            getFormField("F.nazivTeme").setFormFieldValue();
        } catch (SQLException e) {
            // On a database error an information dialog shows the message, and both theme fields
            // keep their previous values.
            MessageDialog.information("Dogodila se pogreška pri provjeri teme studenta: " + e.getMessage());
        }
    }


}
