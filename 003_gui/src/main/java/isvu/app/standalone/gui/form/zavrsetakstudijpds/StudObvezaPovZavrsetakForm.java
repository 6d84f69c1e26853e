/*
 * Edits one student obligation held before a commission (category, commission, date, time, room or
 * place, ECTS points, grade, note, topic) and checks two inputs against the database. The grade is
 * typed as a short code: afterFieldKratOcjena looks up the matching sifOcjena for the current
 * institution's grade type. afterFieldSifKategorijaObveze checks the category's type against the
 * list given to the constructor and records the result in kategorijaObvezeDozvoljena. The field
 * hooks run these checks when the cursor leaves a field, and afterInsertCheck and afterUpdateCheck
 * repeat them to stop a save. After a commit inside StudObvezaPovMDFrame, the sibling grade list
 * form is refetched.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.zavrsetakstudijpds.StudObvezaPovMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.StudObvezaPovZavrsetakWrapper;

import java.sql.SQLException;

public class StudObvezaPovZavrsetakForm extends FreeForm {
    protected StudObvezaPovZavrsetakWrapper studObvezaPov;
    /**
     * Pasted unchanged between the parentheses of an SQL IN clause, so it must already be a
     * comma-separated list of quoted type codes. It also appears, with its quotes removed, in the
     * rejection message.
     */
    private String tipoviKategorijaObveze = "";
    /**
     * Replaced by this form's own institution field in setDefaultFormFields when the constructor
     * receives null.
     */
    protected FormField  ffWithSifVU;
    /**
     * Holds the result of the last category check; afterInsertCheck reads it right after
     * re-running that check. It starts true so nothing is blocked before any check has run.
     */
    private boolean kategorijaObvezeDozvoljena = true;

    /**
     * Poziva konstruktor od tri argumenta sa FormField ffWithSifVU jednakim null.
     * Kad je FormField ffWithSifVU jednak null, koristi se polje F.sifOrgJed ove forme.
     * 
     * @param frame
     * @param tipoviKategorijaObveze String u formatu 'x', 'y', 'z', ... koji predstavlja TipKategorijaObveze
     */
    public StudObvezaPovZavrsetakForm(FormFrame frame, String tipoviKategorijaObveze) {
        this(frame, tipoviKategorijaObveze, null);
    }

    /**
     * @param frame
     * @param tipoviKategorijaObveze String u formatu 'x', 'y', 'z', ... koji predstavlja TipKategorijaObveze
     * @param ffWithSifVU prosljeđeni FormField koji ima prosljeđenu šifru VU
     */
    public StudObvezaPovZavrsetakForm(final FormFrame frame, String tipoviKategorijaObveze, FormField ffWithSifVU) {
        super(frame);
        // Both arguments are stored before the setup calls because setDefaultFormFields reads
        // ffWithSifVU.
        this.tipoviKategorijaObveze = tipoviKategorijaObveze;
        this.ffWithSifVU = ffWithSifVU;

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Besides the obligation row, the pattern attaches the category with its type, the student
        // study chain, commission, room, grade, topic and completion rows. The form shows the
        // category name, commission description and room mark from these, and the category
        // rejection message reads the type name from them.
        rwec.setAttachPattern("/studObvezaPov" +
                "|/studObvezaPov/kategorijaObveze/tipKategorijaObveze" +
                "|/studObvezaPov/studStudijVUPDS" +
                "|/studObvezaPov/studStudijVUPDS/studStudijVU" +
                "|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU" +
                "|/studObvezaPov/radnoTijelo" +
                "|/studObvezaPov/dvorana" +
                "|/studObvezaPov/ocjena" +
                "|/studObvezaPov/pdsTema" +
                "|/studObvezaPov/pdsZavrsetakStudija");

        setWrapper(studObvezaPov = new StudObvezaPovZavrsetakWrapper(rwec));
        studObvezaPov.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, studObvezaPov.sifVU);

        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(jmbagFF, studObvezaPov.JMBAG);

        // spremljene vrijednosti i popis vrijednosti za paralelniStudij ComboBox
        String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // The two arrays are parallel by index: stored "N" shows as "Ne", "1" as "Prvi", and so
        // on, with "N" as the default selection.
        String[] displayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 3, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, studObvezaPov.paralelniStudij);
        // Parallel study can be set on insert but cannot be changed afterwards.
        paralelniStudijFF.setUpdateEnabled(false);
        simpleLayoutAddNewline();

        if (ffWithSifVU == null) {
            ffWithSifVU = sifVUFF;
        }

        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 5, this);
        addFormField(sifKategorijaObvezeFF, studObvezaPov.sifKategorijaObveze);
        sifKategorijaObvezeFF.setDefaultToolTip("Šifra kategorije obveze");
        sifKategorijaObvezeFF.setUserDefinedReportLongName("Šifra kategorije obveze");
        FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "", "", 40, this);
        addFormField(nazKategorijaObvezeFF, studObvezaPov.kategorijaObveze.nazKategorijaObveze);
        nazKategorijaObvezeFF.setDefaultToolTip("Naziv kategorije obveze");
        nazKategorijaObvezeFF.setUserDefinedReportLongName("Naziv kategorije obveze");
        simpleLayoutAddNewline();

        FormField sifRadnoTijeloFF = new TextFormField("F.sifRadnoTijelo", "Povjerenstvo", "", 5, this);
        addFormField(sifRadnoTijeloFF, studObvezaPov.sifRadnoTijelo);
        sifRadnoTijeloFF.setDefaultToolTip("Šifra");
        FormField opisRadnoTijeloFF = new TextFormField("F.opisRadnoTijelo", "", "", 40, this);
        addFormField(opisRadnoTijeloFF, studObvezaPov.radnoTijelo.opisRadnoTijelo);
        opisRadnoTijeloFF.setDefaultToolTip("Opis");
        simpleLayoutAddNewline();

        FormField datumFF = new TextFormField("F.datum", "Datum", "", 8, this);
        addFormField(datumFF, studObvezaPov.datumObveze);

        FormField vrijemeFF = new TextFormField("F.vrijeme", "Vrijeme", "", 8, this);
        addFormField(vrijemeFF, studObvezaPov.vrijemeObveze);
        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 5, this);
        addFormField(sifDvoranaFF, studObvezaPov.sifDvorana);
        sifDvoranaFF.setDefaultToolTip("Šifra");
        FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "", "", 10, this);
        addFormField(oznDvoranaFF, studObvezaPov.dvorana.oznDvorana);
        oznDvoranaFF.setDefaultToolTip("Oznaka");
        simpleLayoutAddSpaces(-1);

        FormField opisMjestoObvezeFF = new TextFormField("F.opisMjestoObveze", "ili mjesto održavanja", "", 19, this);
        addFormField(opisMjestoObvezeFF, studObvezaPov.opisMjestoObveze);
        opisMjestoObvezeFF.setDefaultToolTip("Upisati ukoliko se ne održava u dvorani");
        simpleLayoutAddNewline();

        FormField osvojeniECTSBodoviFF = new TextFormField("F.osvojeniECTSBodovi", "Osvojeni ECTS bodovi", "", 6, this);
        addFormField(osvojeniECTSBodoviFF, studObvezaPov.osvojeniECTSBodovi);

        FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra ocjene", "", 6, this);
        // The grade code is bound but not queryable; afterFieldKratOcjena fills it from the short
        // grade entered in F.kratOcjena.
        addFormField(sifOcjenaFF, studObvezaPov.sifOcjena, false);
        sifOcjenaFF.setQueryEnabled(false);
        FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Ocjena", "", 6, this);
        // The short grade is the field the user actually types, so it is explicitly enabled for
        // query, update and input.
        addFormField(kratOcjenaFF, studObvezaPov.kratOcjena);
        kratOcjenaFF.setQueryEnabled(true);
        kratOcjenaFF.setUpdateEnabled(true);
        kratOcjenaFF.setInputEnabled(true);
        simpleLayoutAddNewline();

        FormField napomenaOcjenaObvezaPovFF =  new TextFormField("F.napomenaOcjenaObvezaPov", "Napomena", "", 46, this);
        addFormField(napomenaOcjenaObvezaPovFF, studObvezaPov.napomenaOcjenaObvezaPov);

        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "Šifra teme", "", 6, this);
        addFormField(sifPDSTemaFF, studObvezaPov.sifPDSTema, false);
    }

    public void beforeInsert() {
        moveFocus(getFormField("F.JMBAG"));
    }

    public void beforeQuery() {
        moveFocus(getFormField("F.JMBAG"));
    }

    protected boolean isActionPermittedRoot(String action) {
        // Preview is allowed only while the form is enabled and its state machine holds fetched
        // data (FSA.DATA); every other action follows the superclass rule.
        if (action.equals("Preview"))
            return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else
            return super.isActionPermittedRoot(action);
    }

    protected void afterFieldInsert() {
        // Only the field just left is checked: leaving the grade triggers the grade lookup,
        // leaving the category triggers the type check, and then the superclass hook runs.
        if (isFocusedField("F.kratOcjena"))
            afterFieldKratOcjena();

        if (isFocusedField("F.sifKategorijaObveze")) {
            afterFieldSifKategorijaObveze();
        }

        super.afterFieldInsert ();
    }

    protected void afterFieldUpdate () {
        // During update only the grade is rechecked on field exit; the category check runs on
        // insert only.
        if (isFocusedField("F.kratOcjena"))
            afterFieldKratOcjena();
        super.afterFieldUpdate();
    }

    private void afterFieldKratOcjena () {
        ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

        // Grades are resolved through the grade type (oznVrstaOcjena) configured in paramVU for
        // the institution in Globals.temUstanova, not for the sifVU of the edited row.
        String upit =
            "SELECT sifOcjena " +
            "FROM vOcjena ocjena, " +
                 paramVUWrapper.getTableSelectName() + " paramVU " +
            " WHERE " +
                 "ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
            " AND " +
                 "paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
            " AND ocjena.kratOcjena = " + getFormField("F.kratOcjena").getWrapperField().getQuotedFormatted();

        try {
            WrapperField sifOcjenaUsmeni = getFormField("F.sifOcjena").getWrapperField();
            // Clearing the field first makes a missing row detectable, because if the SELECT
            // returns nothing the field stays null. An empty short grade also leaves it null.
            sifOcjenaUsmeni.setNull();
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifOcjenaUsmeni});

            // The alert fires only when a short grade was typed but no code was found, for example
            // a grade that the institution's grade type does not define. Focus then returns to the
            // grade field, while an empty grade passes silently.
            if (!getFormField("F.kratOcjena").getWrapperField().isNull() &&
                    getFormField("F.sifOcjena").getWrapperField().isNull()) {
                setMessage("Ocjena " + getFormField("F.kratOcjena").getWrapperField().getFormatted() +
                        " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
                moveFocus("F.kratOcjena");
            }
        }
        catch (SQLException e) {
            // A database error is only reported. F.sifOcjena is then left null by the earlier
            // reset, which the save checks treat as an unknown grade when a short grade is
            // present.
            setMessage(e);
        }
    }

    // provjerava je li kategorija obveze dozvoljenog tipa na visokom učilištu
    private void afterFieldSifKategorijaObveze () {
        // The flag is reset on each call, and the check is skipped, leaving the flag true, while
        // the institution or the category is still empty.
        kategorijaObvezeDozvoljena = true;
        if(! studObvezaPov.sifVU.isNull() && ! studObvezaPov.sifKategorijaObveze.isNull()) {
            KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();

            // Returns the category only if it exists at the row's institution and its type is in
            // tipoviKategorijaObveze. No row means the category is unknown there or its type is
            // not listed.
            String upit =
                "SELECT sifKategorijaObveze " +
                "FROM " + kategorijaObvezeWrapper.getTableSelectName() + " kategorijaObveze " +
                " WHERE " +
                "kategorijaObveze.sifVU = " + studObvezaPov.sifVU.getQuotedFormatted() +
                " AND " +
                "kategorijaObveze.sifKategorijaObveze = " + studObvezaPov.sifKategorijaObveze.getQuotedFormatted() +
                " AND " +
                "kategorijaObveze.sifTipKategorijaObveze IN (" + tipoviKategorijaObveze + ")";

            try {
                SmallintField sifKategorijaObvezeResult = new SmallintField();
                sifKategorijaObvezeResult.setNull();
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifKategorijaObvezeResult});

                // For example, with tipoviKategorijaObveze "'x', 'y'" the message lists "x, y",
                // the cursor goes back to the category field and the flag blocks the next insert.
                if (sifKategorijaObvezeResult.isNull()) {
                    setMessage("Nije moguće evidentirati kategoriju obveze tipa " +
                            studObvezaPov.kategorijaObveze.sifTipKategorijaObveze.getValue() + " - " +
                            studObvezaPov.kategorijaObveze.tipKategorijaObveze.nazTipKategorijaObveze.getValue() + " !\n" +
                            "Moguće je navesti samo kategorije obveze tipa: " + tipoviKategorijaObveze.replaceAll("'", "") + "");
                    moveFocus("F.sifKategorijaObveze");
                    kategorijaObvezeDozvoljena = false;
                }
            } catch (SQLException e) {
                // On a database error only the message is shown and the flag stays true, so this
                // check does not block the insert.
                setMessage(e);
            }
        }
    }


    protected boolean afterUpdateCheck () {
        // Re-runs the grade lookup because a save can happen while the cursor is still in the
        // grade field. A grade that was entered but is unknown stops the update before the
        // superclass checks run.
        afterFieldKratOcjena();
        if (!getFormField("F.kratOcjena").getWrapperField().isNull() &&
                getFormField("F.sifOcjena").getWrapperField().isNull())
            return false;
        return super.afterUpdateCheck();
    }

    /**
     * Both checks run again on insert, since a user can save without leaving either field; an
     * unknown grade or a category of a disallowed type stops the insert.
     */
    protected boolean afterInsertCheck () {
        afterFieldKratOcjena();
        afterFieldSifKategorijaObveze();
        if (!getFormField("F.kratOcjena").getWrapperField().isNull() &&
                getFormField("F.sifOcjena").getWrapperField().isNull())
            return false;
        if (!kategorijaObvezeDozvoljena)
            return false;

        return super.afterInsertCheck();
    }

    protected void afterInsertPostCommit() {
        // The grade list form exists only in the master-detail frame, where it is looked up by
        // name and refetched so it shows the committed row. In any other frame nothing is
        // refreshed.
        if(getParentFrame() instanceof StudObvezaPovMDFrame) {
            GridForm studObvezaPovOcjenaListaForm = (GridForm)frame.getForm("studObvezaPovOcjenaLista");
            studObvezaPovOcjenaListaForm.refetchSingleForm();
        }
        super.afterInsertPostCommit();
    }

    protected void afterUpdatePostCommit() {
        // Performs the same refresh after an update commit, before the superclass hook.
        if(getParentFrame() instanceof StudObvezaPovMDFrame) {
            GridForm studObvezaPovOcjenaListaForm = (GridForm)frame.getForm("studObvezaPovOcjenaLista");
            studObvezaPovOcjenaListaForm.refetchSingleForm();
        }
        super.afterUpdatePostCommit();
    }
}
