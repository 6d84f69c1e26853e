/*
 * Shows and edits, as a grid, the study-direction rows that belong to one year-enrolment record,
 * and keeps related data in step through stored procedures. The constructor records which kind of
 * parent frame hosts the form, builds a wrapper whose update passes the old and the new direction
 * code to a procedure, and binds form fields to that wrapper's members. The GridForm superclass
 * then calls the overridden hooks around updates, inserts and deletes. These hooks run the checks,
 * ask the user for tuition instalments, offer directions for an empty list, and decide whether a
 * parallel study joins an existing student study or starts a new one. An administrator mode lets
 * the direction code be edited. It shares the rollbackThisRow flag between the wrapper's update,
 * afterUpdatePreCommit and afterUpdateRow. A static map caches institution parameters across all
 * instances.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.GridHeaderRenderer;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.mrezauni.UpisGodineStudMrezaUniMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.PrintRjesenjePrijelaz;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Detail grid whose behaviour lives mostly in GridForm hooks; several hooks cast the frame or look
 * up sibling forms by name ("upisGodine", "upisGodineRbrElUstNastLista"), so it expects to sit in
 * an enrolment frame that registers those forms.
 */
public class UpGodSmjerListaForm extends GridForm {

    // eksplicitno deklarirajmo wrapper koji tu pripada
    protected UpGodSmjerWrapper upGodSmjer;

    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

    private boolean trebaUpisatiZaduzenja = false;

    /**
     * Delegates with a null title and a null distinguished name, so modifyName is not called.
     */
    public UpGodSmjerListaForm(FormFrame parent) {
        this(parent, null, null);
    }

    /**
     * Delegates with a null distinguished name, so the superclass name is left unchanged.
     */
    public UpGodSmjerListaForm(FormFrame parent, String title) {
        this(parent, title, null);
    }

    /**
     * The steps run in a fixed order: setDefaultFormFields dereferences upGodSmjer, so
     * setDefaultWrapper must come first, and addToForm runs last, once every field is registered.
     */
    public UpGodSmjerListaForm(FormFrame parent, String title, String distinguishedName) {
        super(parent, title);
        if (distinguishedName != null) {
            modifyName(distinguishedName);
        }

        // Sets upisStudMrezaUni from the parent frame's class; afterUpdatePreCommit and
        // afterInsertRow use it to choose which frame type to cast to.
        postaviUpisStudMrezaUni();

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }


    /**
     * Builds the wrapper with its custom update, a default ordering and the list of values to
     * fetch; the constructor must call it before the fields are bound.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each '|'-separated path names a relation, starting at upGodSmjer, for the wrapper to
        // attach; later code reads members reached through these paths, for example
        // upisGodine.temeljFinStudij.placanje in afterUpdatePreCommit and
        // smjer.razStudij.vrStudij.nazVrStudij in a grid column.
        rwec.setAttachPattern(
                "/upGodSmjer/upisGodine/temeljFinStudij" +
                        "|/upGodSmjer/smjer/elUstNast" +
                        "|/upGodSmjer/smjer/orgJed" +
                        "|/upGodSmjer/smjer/nadSmjer" +
                        "|/upGodSmjer/smjer/tipSmjer" +
                        "|/upGodSmjer/smjer/strucniNaziv" +
                        "|/upGodSmjer/smjer/razStudij/vrStudij"
        );

        // stvaranje wrappera
        setWrapper(upGodSmjer = new UpGodSmjerWrapper(rwec) {
            // izmjena smjera ide kroz proceduru koja prima stari i novi smjer
            @Override
            public int update() throws SQLException {
                // The flag is cleared at the start of each update, so a refusal from an earlier
                // row cannot cancel this one.
                rollbackThisRow = false;
                // The old code comes from getOldSifSmjer, which beforeUpdateRow and setAdminMod
                // fill from the F.sifSmjer field before editing; each value goes into the
                // statement text through getQuotedFormatted.
                String upit = "EXECUTE PROCEDURE azurSmjerUUpGodSmjer (" +
                        sifUpGod.getQuotedFormatted() + ", " +
                        sifVU.getQuotedFormatted() + ", " +
                        getOldSifSmjer().getQuotedFormatted() + ", " +
                        sifSmjer.getQuotedFormatted() + ")";

                // The procedure has already run by the time the consistency check below is made,
                // so undoing it when the user refuses depends on afterUpdatePreCommit returning
                // false and afterUpdateRow cancelling the update.
                int retValue = DbStatement.executeUpdateAndRelease(upit);
                // u administratorskom modu korisnik mora potvrditi izmjenu nakon provjere nekonzistentnosti
                if (isAdminMod() && !commitInconcistencies()) {
                    // Setting the outer form's flag here makes afterUpdatePreCommit clear it and
                    // return false, and makes afterUpdateRow call cancelUpdate; the 0 that is
                    // returned reports no updated rows.
                    rollbackThisRow = true;
                    return 0;
                }
                return retValue;
            }

        });
        upGodSmjer.setDefaultOrderBy();

        // Mixes whole wrappers (the row itself, upisGodine, smjer) with single columns of deeper
        // relations, such as the level name and the direction-type name.
        setFetchFields(new Object[]{upGodSmjer, upGodSmjer.upisGodine, upGodSmjer.smjer,
                upGodSmjer.smjer.elUstNast.brojElAkGod, upGodSmjer.smjer.sifRazStudij,
                upGodSmjer.smjer.razStudij.nazRazStudij, upGodSmjer.smjer.razStudij.vrStudij.nazVrStudij, upGodSmjer.smjer.tipSmjer.nazTipSmjer});
    }


    /**
     * Every field name given here ("F.sifSmjer" and the rest) is the key that later code passes to
     * getFormField, so renaming one breaks the admin-mode, update and insert hooks that look it
     * up.
     */
    public void setDefaultFormFields() {
        FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
        addFormField(sifUpGodFF, upGodSmjer.sifUpGod, true, true);

        FormField upisGodineSifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(upisGodineSifVUFF, upGodSmjer.sifVU, true, true);

        // F.sifSmjer is the only field that setAdminMod and the highlight methods switch between
        // editable and not editable.
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
        addFormField(sifSmjerFF, upGodSmjer.sifSmjer);

        FormField obavioSveFF = new TextFormField("F.obavioSve", "Obavio sve", "", 2, this);
        addFormField(obavioSveFF, upGodSmjer.upisGodine.obavioSve, false, true);

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv", "", 20, this);
        addFormField(nazSmjerFF, upGodSmjer.smjer.nazSmjer);

        FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
        addFormField(smjerKratSmjerFF, upGodSmjer.smjer.kratSmjer, false, false);

        // elementi combobox liste su hardkodirani
        String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
        // Values and labels pair by index, so "R" shows as the first label and "C" as the last;
        // "R" is the value preselected.
        String[] dispValNacinIzvedbe = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.nacinIzvedbe",
                "Način izvedbe",
                "",
                8,
                valNacinIzvedbe,
                dispValNacinIzvedbe,
                "R",
                false,
                this);
        addFormField(nacinIzvedbeFF, upGodSmjer.smjer.nacinIzvedbe);

        // za boolean atribute FormField je combobox sa statickim vrijednostima kao sto je ispod
        String[] val21 = {"2", "1"};
        // Pairs by index: "2" shows as "Da" and "1" as "Ne"; both variants below preselect "1".
        String[] dispValDaNe = {"Da", "Ne"};

        // The two icons are used only in the else branch below, for GUI versions other than 1.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets a plain combo box of width 2, and any other version gets a width-3
        // combo box with the icons and one extra boolean argument.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.upisParalelnogESS",
                    "Upisuje se paralelno s drugim",
                    "",
                    2, val21, dispValDaNe, "1", false, this);
            addFormField(upisParalelnogESSFF, upGodSmjer.smjer.upisParalelnogESS);
        } else {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.upisParalelnogESS",
                    "Upisuje se paralelno s drugim",
                    "",
                    3,
                    val21,
                    dispValDaNe, new Icon[]{yesIcon, noIcon},
                    "1",
                    false,
                    false,
                    this);
            addFormField(upisParalelnogESSFF, upGodSmjer.smjer.upisParalelnogESS);
        }

        // "1" maps to the first label and is the preselected value; "2" maps to the second.
        String[] valModel = {"1", "2"};
        String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.modelStudij",
                "Model upisa",
                "",
                15,
                valModel,
                dispValModel,
                "1",
                false,
                this);
        addFormField(modelStudijFF, upGodSmjer.smjer.modelStudij);

        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, upGodSmjer.smjer.sifRazStudij);
        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
        addFormField(nazRazStudijFF, upGodSmjer.smjer.razStudij.nazRazStudij);
        FormField nazVrStudijFF = new TextFormField("F.nazVrStudijFF", "Naziv vrste studija", "", 10, this);
        addFormField(nazVrStudijFF, upGodSmjer.smjer.razStudij.vrStudij.nazVrStudij);

        FormField upisaoECTSNaUpGodSmjer1FF = new TextFormField("F.upisaoECTSNaUpGodSmjer1", "Upisao ECTS-a zima", "", 6, this);
        addFormField(upisaoECTSNaUpGodSmjer1FF, upGodSmjer.upisaoECTSBod1, true, false);
        // The report heading is set to the same text as the field label.
        upisaoECTSNaUpGodSmjer1FF.setUserDefinedReportLongName("Upisao ECTS-a zima");

        FormField upisaoECTSNaUpGodSmjer2FF = new TextFormField("F.upisaoECTSNaUpGodSmjer2", "Upisao ECTS-a ljeto", "", 6, this);
        addFormField(upisaoECTSNaUpGodSmjer2FF, upGodSmjer.upisaoECTSBod2, true, false);
        upisaoECTSNaUpGodSmjer2FF.setUserDefinedReportLongName("Upisao ECTS-a ljeto");
    }


    // uvjeti koji se ispituju prije FSA

    protected boolean beforeUpdateCheck() {
        // Once obavioSve reads D, any edit is rejected with an error unless the form is in admin
        // mode; returning false stops the update before it starts.
        if (upGodSmjer.upisGodine.obavioSve.getFormatted().equals("D") && !isAdminMod()) {
            MessageDialog.error("Nakon što se u polju 'Upis obavljen u cijelosti' vrijednost postavi na Da \nNISU DOZVOLJENE naknadne izmjene.");
            return false;
        }
        return true;
    }

    /**
     * The action is matched by its exact label text, so "Izmijeni (F9)" is permitted only in admin
     * mode, and any other action is left to the superclass rule.
     */
    protected boolean isActionPermittedMD(String action) {
        if (action.equals("Izmijeni (F9)")) {
            return isAdminMod();
        }
        return super.isActionPermittedMD(action);
    }

    // postavlja se kad korisnik odbije izmjenu nakon provjere nekonzistentnosti
    private boolean rollbackThisRow = false;


    /**
     * A false result blocks the update at the commit step. Outside admin mode, when tuition is
     * charged, it asks for the number of instalments and rebuilds the charges through
     * srediZaduzenja.
     */
    public boolean afterUpdatePreCommit() {

        // A set rollback flag wins over admin mode: it is cleared and false is returned. With no
        // flag set, admin mode returns true at once and skips all tuition handling.
        if (rollbackThisRow || isAdminMod()) {
            if (rollbackThisRow) {
                rollbackThisRow = false;
                return false;
            }
            return true;

        }

        try {
            // Tuition handling applies only when the institution charges tuition through the
            // system for the enrolment's academic year, and either the funding basis has placanje
            // D or sifTemeljFin is 9.
            if (isSkolarinaKrozISVU(upGodSmjer.upisGodine.sifVU.getInteger(), upGodSmjer.upisGodine.akGodina.getIntValue()) &&
                    (upGodSmjer.upisGodine.temeljFinStudij.placanje.getFormatted().equals("D") || upGodSmjer.upisGodine.sifTemeljFin.getIntValue() == 9)

            ) {

                boolean pitajZaSkolarine = true;

                // za sifTemeljFin 9 pitaj za skolarine samo ako je na upisnom listu sifTemeljFin 11 ili 12
                if (upGodSmjer.upisGodine.sifTemeljFin.getIntValue() == 9) {
                    // For code 9, the sifTemeljFin stored in the upisGodine table for this
                    // sifUpGod is read. Only a stored 11 or 12 keeps the instalment prompt; for
                    // example a stored 9 returns true with no prompt.
                    SmallintField sifTemeljFinNaUpisnomListu = new SmallintField();
                    DbStatement.executeSelectIntoAndRelease("SELECT sifTemeljFin FROM upisGodine WHERE sifUpGod = " + upGodSmjer.sifUpGod.getQuotedFormatted(),
                            new WrapperField[]{sifTemeljFinNaUpisnomListu});
                    if (sifTemeljFinNaUpisnomListu.getIntValue() != 11 && sifTemeljFinNaUpisnomListu.getIntValue() != 12) {
                        pitajZaSkolarine = false;
                    }
                }
                if (!pitajZaSkolarine) {
                    return true;
                }
                // In the network-enrolment frame the instalment choice is required. On success
                // srediZaduzenja receives sifUpGod, the frame's brUstNast and its quoted brRata.
                if (upisStudMrezaUni) {
                    if (!((UpisGodineStudMrezaUniMDFrame) frame).unesiBrojRata()) {
                        MessageDialog.error("Potrebno je odabrati broj rata!");
                        return false;
                    }
                    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediZaduzenja (" + upGodSmjer.sifUpGod.getFormatted() + ", "
                            + ((UpisGodineStudMrezaUniMDFrame) frame).getBrUstNast().getFormatted() + ", "
                            + ((UpisGodineStudMrezaUniMDFrame) frame).getBrRata().getQuotedFormatted() + ")");
                    return true;

                }
                // Otherwise the frame must be an UpisGodineMDFrame, or the cast throws
                // ClassCastException. A confirmed instalment choice leads to the same
                // srediZaduzenja call, and a missing choice shows an error and returns false.
                if (((UpisGodineMDFrame) frame).unesiBrojRata()) {
                    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediZaduzenja (" + upGodSmjer.sifUpGod.getFormatted() + ", "
                            + ((UpisGodineMDFrame) frame).getBrUstNast().getFormatted() + ", "
                            + ((UpisGodineMDFrame) frame).getBrRata().getQuotedFormatted() + ")");
                    return true;

                } else {
                    MessageDialog.error("Potrebno je odabrati broj rata!");
                    return false;
                }

            } else {
                return true;
            }

        } catch (SQLException ex) {
            // Any database error is shown through setMessage and blocks the commit by returning
            // false.
            setMessage(ex);
            return false;
        }

    }

    /**
     * After a committed update, offers to mark the whole enrolment as complete when
     * chkObavioSveNaDa allows it; only the grid state GridFSA.DATA is handled.
     */
    public void afterUpdatePostCommit() {

        // Runs only in GridFSA.DATA; in every other state the post-commit check for a completed
        // enrolment is skipped.
        if (getGridFsaState() == GridFSA.DATA) {

            try {

                // The procedure's single result is read into this field; only a value of 1 can
                // lead to the prompt.
                SmallintField wf_chkObavioSveNaDa = new SmallintField();

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkObavioSveNaDa(" + upGodSmjer.sifUpGod.getFormatted() + ")",
                        new WrapperField[]{wf_chkObavioSveNaDa});


                // All three conditions must hold: the procedure returns 1, obavioSve still reads
                // N, and the user confirms. Because of short-circuit evaluation, the dialog
                // appears only when the first two already hold.
                if (wf_chkObavioSveNaDa.getIntValue() == 1 &&
                        upGodSmjer.upisGodine.obavioSve.getFormatted().equals("N") &&
                        MessageDialog.askConfirm(this, "Želite li postaviti vrijednost u polju 'Upis obavljen u cijelosti' na 'Da'?", "Potvrda izmjene")) {

                    try {

                        // The flag is written in its own named unit of work. On failure that work
                        // is rolled back, and a rollback error is reported before the original
                        // error.
                        beginWork("OBAVIO_SVE");
                        // The table name comes from the upisGodine wrapper's metadata instead of a
                        // literal.
                        String upisGodineUpdateName = upGodSmjer.upisGodine.getTable().getUpdateName();

                        DbStatement.executeUpdateAndRelease("UPDATE " + upisGodineUpdateName + " SET obavioSve = 'D' WHERE sifUpGod = "
                                + upGodSmjer.sifUpGod.getFormatted());

                        commitWork();
                    } catch (SQLException
                            e0) {
                        try {
                            rollbackWork();
                        } catch (SQLException e1) {
                            setMessage(e1);
                        }
                        setMessage(e0);
                    }

                    // The master form is refetched after the attempt, whether or not the update
                    // succeeded, so it shows the stored obavioSve value; getMasterForm must return
                    // an UpisGodineForm for the cast to succeed.
                    UpisGodineForm upisGodineForm = (UpisGodineForm) getMasterForm();
                    upisGodineForm.refetch();
                }
            } catch (SQLException e) {
                setMessage(e);
            }

        }

    }


    /**
     * Enabling records the current direction code as the old value that the wrapper's update
     * procedure will receive, and highlights and unlocks that column; disabling reverts the
     * column. The flag is stored last.
     */
    public void setAdminMod(boolean adminMod) {
        if (adminMod) {
            highlightCellsForAdminMode();
            upGodSmjer.setOldSifSmjerValue(getFormField("F.sifSmjer").getWrapperField().getShortValue());
        } else {
            removeHighlightCellsForAdminMode();
        }
        this.adminMod = adminMod;
    }

    public boolean isAdminMod() {
        return adminMod;
    }

    private boolean adminMod = false;

    /**
     * The column index is the position of F.sifSmjer in visibleFormFields, which assumes grid
     * columns follow the visible-field order; a new header renderer gets the admin colour, the
     * header is repainted, and the field becomes updatable.
     */
    public void highlightCellsForAdminMode() {
        GridHeaderRenderer ghr1 = new GridHeaderRenderer();
        ghr1.setNewForeground(Globals.adminColor);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(getFormField("F.sifSmjer"))).setHeaderRenderer(ghr1);
        getTablePanel().getTableHeader().repaint();
        getTablePanel().revalidate();
        getFormField("F.sifSmjer").setUpdateEnabled(true);
    }

    /**
     * Mirrors highlightCellsForAdminMode: a renderer with a null foreground replaces the admin
     * colour, and the field becomes read-only for updates again.
     */
    public void removeHighlightCellsForAdminMode() {
        GridHeaderRenderer ghr1 = new GridHeaderRenderer();
        ghr1.setNewForeground(null);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(getFormField("F.sifSmjer"))).setHeaderRenderer(ghr1);
        getTablePanel().getTableHeader().repaint();
        getTablePanel().revalidate();
        getFormField("F.sifSmjer").setUpdateEnabled(false);
    }


    /**
     * The cursor and its output field persist across successive beforeInsertRow calls, so each
     * offered row fetches the next direction from the same open result.
     */
    DbCursor cursorSet = new DbCursor();
    SmallintField p_sifSmjer = new SmallintField();

    /**
     * ponudiSmjer is true only when the list was empty as the update began; isFirst ensures the
     * offering procedure runs once per update session.
     */
    boolean ponudiSmjer = false;
    boolean isFirst = true;

    /**
     * Resets the offer state at the start of every update session; for example, a list with 0 rows
     * sets ponudiSmjer to true, and one with 2 rows sets it to false.
     */
    protected void beforeUpdate() {
        isFirst = true;
        ponudiSmjer = getRowCount() == 0;
    }

    /**
     * Captures the direction code before the row is edited, so the wrapper's update can pass both
     * the old and the new code to its procedure.
     */
    protected void beforeUpdateRow() {
        upGodSmjer.setOldSifSmjerValue(getFormField("F.sifSmjer").getWrapperField().getShortValue());
    }


    /**
     * While offering is active, fills each new row with the next direction returned by
     * ponudiSmjer, then runs the same parallel-study decision as afterFieldInsert.
     */
    protected void beforeInsertRow() {
        // kad lista nije imala redova, ponude se smjerovi koje vraca procedura ponudiSmjer

        if (ponudiSmjer) {

            // The selected row is read before any insert, so the next offered row goes directly
            // below it.
            int selectedRow = getSelectedRow();

            try {

                // The cursor is opened only on the first insert of the session; later calls reuse
                // it.
                if (isFirst) {
                    String sqlProc = "EXECUTE PROCEDURE ponudiSmjer( " + upGodSmjer.sifUpGod.getFormatted() + ")";
                    cursorSet.openAndRelease(sqlProc, new WrapperField[]{p_sifSmjer});
                    isFirst = false;
                }

                // When the cursor is exhausted or returns a null code, offering stops for the rest
                // of the session, and later inserts stay empty.
                if (cursorSet.fetchNext() && !p_sifSmjer.isNull()) {
                    setValue(getFormField("F.sifSmjer"), p_sifSmjer);

                    wrapper.checkRefInt(upGodSmjer.sifSmjer);
                    wrapperToForm();
                    canParseRowAndColumn();

                    // This chains inserts for the remaining offered directions. For example, with
                    // a cursor row count of 3, a selected row of 0 or 1 inserts another row below
                    // it, and a selected row of 2 does not.
                    if (selectedRow < cursorSet.getRowCount() - 1)
                        insertRow(selectedRow + 1);

                } else {
                    ponudiSmjer = false;
                }

                // The parallel-study check needs both the enrolment code and the direction's
                // level; without either, the block is skipped.
                if (!upGodSmjer.sifUpGod.isNull() && !upGodSmjer.smjer.sifRazStudij.isNull()) {
                    SmallintField rbrStudijPPU = new SmallintField();
                    SmallintField sifRazStudij = new SmallintField();

                    // A null rbrStudijPPU means the procedure returned no study number for this
                    // level, and the decision below is skipped.
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrStudijForRazStudijIfExists (" + upGodSmjer.sifUpGod.getQuotedFormatted() + "," + upGodSmjer.smjer.sifRazStudij.getQuotedFormatted() + ",1)",
                            new WrapperField[]{rbrStudijPPU});

                    // prvi upis na paralelnom studiju (paralelniStudij razlicit od N) za razinu na kojoj vec postoji studentov studij
                    if (upGodSmjer.upisGodine.sifPrethUpGod.isNull() && !rbrStudijPPU.isNull() && !upGodSmjer.upisGodine.paralelniStudij.getFormatted().equals("N")) {
                        // Outcomes: when koristiPU is 0, a new student study is created without
                        // asking; otherwise the user is asked, "Da" creates a new study, and "Ne"
                        // attaches the parallel study to the existing study number.
                        int koristiPU = odabirRbrStudijPPU(upGodSmjer.upisGodine.sifUpGod.getIntValue(), upGodSmjer.sifVU.getIntValue(), upGodSmjer.sifSmjer.getIntValue());
                        if (koristiPU != 0 && !MessageDialog.askConfirm(this, "Evidentiran je upisni list na novom paralelnom studiju (" + upGodSmjer.upisGodine.paralelniStudij.getFormatted() + ") " +
                                        " s razinom studija - " + upGodSmjer.smjer.razStudij.nazRazStudij.getFormatted() + "(" + upGodSmjer.smjer.sifRazStudij.getFormatted() + ")\n" +
                                        "Za navedenu razinu studija već postoji studentov studij na visokom učilištu s rednim brojem " + rbrStudijPPU.getFormatted() + ".\n" +
                                        "Ovaj paralelni studij može biti dio postojećeg studentovog studija, a može biti i novi studentov studij na\n" +
                                        "visokom učilištu na navednoj razini studija. To može imati utjecaja na studentovu praticipaciju u troškovima studija. " +
                                        "\n\n" +
                                        "Želite li za navedenu razinu studija napraviti novi studentov studij?", "Novi ili postojeći studentov studij za razinu studija")) {
                            // paralelni studij postaje dio postojeceg studentovog studija
                            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE " +
                                    "azurirajStudStudijVUSaStudStudijVUPPU (" +
                                    upGodSmjer.upisGodine.sifVU.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.datUpis.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.akGodina.getQuotedFormatted() + ", " +
                                    upGodSmjer.smjer.sifRazStudij.getQuotedFormatted() + ", " +
                                    rbrStudijPPU.getQuotedFormatted() + ")");

                        } else {
                            // novi studentov studij za razinu studija
                            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE " +
                                    "unesiNoviStudStudijVUPPUIDodajParalelnomStudiju (" +
                                    upGodSmjer.upisGodine.sifVU.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.datUpis.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.akGodina.getQuotedFormatted() + ", " +
                                    upGodSmjer.smjer.sifRazStudij.getQuotedFormatted() + ")");

                        }
                    }

                }

            } catch (SQLException e) {
                // Errors are reported but not rethrown, so the row insert still goes ahead.
                setMessage(e);
            }
        }
    }


    /**
     * Allows the delete only when jeLiIspunjenaAnketa returns 0; any other value shows an error
     * and a database error is reported, and both block the delete.
     */
    protected boolean beforeDeleteRowCheck() {
        // smjer se ne smije obrisati ako je student ispunio anketu o zavrsetku studija
        SmallintField wf_ispunjena = new SmallintField();
        String stmt1 = "EXECUTE PROCEDURE jeLiIspunjenaAnketa (" +
                upGodSmjer.sifVU.getQuotedFormatted() + ", " +
                upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                upGodSmjer.upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
                upGodSmjer.upisGodine.akGodina.getQuotedFormatted() + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(stmt1, new WrapperField[]{wf_ispunjena});
            if (wf_ispunjena.getIntValue() == 0) return true;
            else {
                MessageDialog.error("Student je ispunio anketu o završetku studija na ovom smjeru.\n" +
                        "Upisani smjer se ne može obrisati dok se ne obrišu izabrani mentori/predmeti/teme.", "Brisanje nije dozvoljeno");
                return false;
            }
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }


    /**
     * Runs after a row is inserted; a false result rejects the insert. On the path that fills the
     * enrolled subjects, the user may still continue past warnings about prerequisites or about
     * the student limit on elective subjects.
     */
    protected boolean afterInsertRowCheck() {
        SmallintField jePrviUpisNaVUModelPreduvjeti = new SmallintField();
        CharField tekstUpPredNijeIspunjenPredUvjet = new CharField();


        try {

            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE prviUpisUGSModelPreduvjeti (" +
                            upGodSmjer.sifVU.getFormatted() + ", " +
                            upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                            upGodSmjer.sifUpGod.getFormatted() + ", " +
                            upGodSmjer.sifSmjer.getFormatted() +
                            ")"
                    , new WrapperField[]{jePrviUpisNaVUModelPreduvjeti});


            // A result of 1 accepts the row at once, without filling subjects or running either
            // check.
            if (jePrviUpisNaVUModelPreduvjeti.getIntValue() == 1) {
                return true;

            } else {

                // Fills the subjects for this enrolment and direction first, so that the two
                // checks below can examine them.
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE callFillUpPredZaupis (" + upGodSmjer.sifUpGod.getFormatted() + ", " + upGodSmjer.sifSmjer.getFormatted() + ")");

                // provjera ispunjenosti preduvjeta za obvezne upisane predmete
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkObvUpPredIspunjenPreduvjet (" + upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ")", new WrapperField[]{tekstUpPredNijeIspunjenPredUvjet});
                // A non-empty text lists problems. Literal backslash-n pairs in it become line
                // breaks, because the regex "\\\\n" matches a backslash followed by n. If the user
                // declines, the insert is rejected.
                if (tekstUpPredNijeIspunjenPredUvjet.getString().length() > 0) {
                    String tekst = tekstUpPredNijeIspunjenPredUvjet.getString().replaceAll("\\\\n", "\n");
                    if (!MessageDialog.askConfirm(this, tekst + "\nŽelite li nastaviti s upisom?", "Potvrda izmjene")) {
                        return false;
                    }
                }
                // kontrola broja studenata na izbornim predmetima
                tekstUpPredNijeIspunjenPredUvjet.setNull();
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkMaxBrojStudIzbPredPonovo (" + upGodSmjer.upisGodine.akGodina.getFormatted() + ")", new WrapperField[]{tekstUpPredNijeIspunjenPredUvjet});
                if (tekstUpPredNijeIspunjenPredUvjet.getString().length() > 0) {
                    String tekst = tekstUpPredNijeIspunjenPredUvjet.getString().replaceAll("\\\\n", "\n");
                    if (!MessageDialog.askConfirm(this, tekst + "\nUkoliko je potrebno predmet(e) možete naknadno obrisati. \nŽelite li nastaviti s upisom?", "Potvrda izmjene")) {
                        return false;
                    } else {
                        return true;
                    }
                }

                return true;
            }

        } catch (SQLException ex) {
            setMessage(ex);
            return false;
        }

    }


    /**
     * Set once by postaviUpisStudMrezaUni in the constructor.
     */
    private boolean upisStudMrezaUni = false;

    /**
     * For frames other than the network-enrolment one, prints the transfer decision when the frame
     * asks for it and the master's promjenaSmjera is non-zero. Outside the Globals.isPDS setting
     * it then refetches the "upisGodineRbrElUstNastLista" grid.
     */
    protected void afterInsertRow() {
        if(!upisStudMrezaUni) {
            if (((UpisGodineMDFrame) frame).startPrintRjesenjePrijelaz()) {
                UpisGodineForm upisGodineForm = (UpisGodineForm) ((UpisGodineMDFrame) frame).getForm("upisGodine");
                //je li student mijenjao smjer?
                if (upisGodineForm.getFormField("F.promjenaSmjera").getWrapperField().getIntValue() != 0) {
                    // Every argument is read from the master form's fields by name and cast to the
                    // field class the print routine expects, except sifVU, which comes from this
                    // row.
                    PrintRjesenjePrijelaz.IspisiRjesenjePrijelaz((ClassicFormFrame) frame,
                            (IntegerField) upisGodineForm.getFormField("F.upisGodinePrethSifPrethUpGod").getWrapperField(),
                            (CharField) upisGodineForm.getFormField("F.JMBAG").getWrapperField(), upGodSmjer.sifVU,
                            (CharField) upisGodineForm.getFormField("F.paralelniStudij").getWrapperField(),
                            (SmallintField) upisGodineForm.getFormField("F.akGodina").getWrapperField());
                }
            }
            if (!Globals.isPDS)
                ((GridForm) frame.getForm("upisGodineRbrElUstNastLista")).refetch();
        }
    }


    protected void afterFieldInsert() {
        // Runs only when focus is on F.sifSmjer. It first checks that the direction's level
        // (oznPds) belongs in this module, and it moves focus back to the field on a mismatch.
        if (isFocusedField("F.sifSmjer")) {
            if (!Globals.isPDS) {
                if (upGodSmjer.smjer.razStudij.oznPds.getFormatted().equals("D")) {
                    MessageDialog.error("Za evidenciju poslijediplomskih studija potrebno je koristiti modul 'Poslijediplomski studiji'!");
                    moveFocus("F.sifSmjer");
                }
            } else {
                if (upGodSmjer.smjer.razStudij.oznPds.getFormatted().equals("N")) {
                    MessageDialog.error("Za evidenciju studija niže razine potrebno je koristiti modul 'Studiji i studenti'!");
                    moveFocus("F.sifSmjer");
                }
            }

            // Repeats the parallel-study decision from beforeInsertRow for a direction code typed
            // by the user, with the same three outcomes.
            if (!upGodSmjer.sifUpGod.isNull() && !upGodSmjer.smjer.sifRazStudij.isNull()) {

                SmallintField rbrStudijPPU = new SmallintField();
                SmallintField sifRazStudij = new SmallintField();

                try {
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrStudijForRazStudijIfExists (" + upGodSmjer.sifUpGod.getQuotedFormatted() + "," + upGodSmjer.smjer.sifRazStudij.getQuotedFormatted() + ",1)",
                            new WrapperField[]{rbrStudijPPU});

                    // prvi upis na paralelnom studiju (paralelniStudij razlicit od N) za razinu na kojoj vec postoji studentov studij
                    if (upGodSmjer.upisGodine.sifPrethUpGod.isNull() && !rbrStudijPPU.isNull() && !upGodSmjer.upisGodine.paralelniStudij.getFormatted().equals("N")) {

                        int koristiPU = odabirRbrStudijPPU(upGodSmjer.upisGodine.sifUpGod.getIntValue(), upGodSmjer.sifVU.getIntValue(), upGodSmjer.sifSmjer.getIntValue());
                        if (koristiPU != 0 && !MessageDialog.askConfirm(this, "Evidentiran je upisni list na novom paralelnom studiju (" + upGodSmjer.upisGodine.paralelniStudij.getFormatted() + ") " +
                                        " s razinom studija - " + upGodSmjer.smjer.razStudij.nazRazStudij.getFormatted() + "(" + upGodSmjer.smjer.sifRazStudij.getFormatted() + ")\n" +
                                        "Za navedenu razinu studija već postoji studentov studij na visokom učilištu s rednim brojem " + rbrStudijPPU.getFormatted() + ".\n" +
                                        "Ovaj paralelni studij može biti dio postojećeg studentovog studija, a može biti i novi studentov studij na\n" +
                                        "visokom učilištu na navednoj razini studija. To može imati utjecaja na studentovu praticipaciju u troškovima studija. " +
                                        "\n\n" +
                                        "Želite li za navedenu razinu studija napraviti novi studentov studij?", "Novi ili postojeći studentov studij za razinu studija")) {
                            // When the local level field holds no value, a fresh field is filled
                            // from the row's level code, so the procedure receives that level.
                            if (sifRazStudij.isNull()) {
                                sifRazStudij = new SmallintField();
                                sifRazStudij.setValue(upGodSmjer.smjer.sifRazStudij.getValue());
                            }

                            // paralelni studij postaje dio postojeceg studentovog studija
                            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE " +
                                        "azurirajStudStudijVUSaStudStudijVUPPU (" +
                                        upGodSmjer.upisGodine.sifVU.getQuotedFormatted() + ", " +
                                        upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                                        upGodSmjer.upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
                                        upGodSmjer.upisGodine.datUpis.getQuotedFormatted() + ", " +
                                        upGodSmjer.upisGodine.akGodina.getQuotedFormatted() + ", " +
                                        sifRazStudij.getQuotedFormatted() + ", " +
                                        rbrStudijPPU.getQuotedFormatted() + ")");

                        } else {
                            // novi studentov studij za razinu studija
                            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE " +
                                    "unesiNoviStudStudijVUPPUIDodajParalelnomStudiju (" +
                                    upGodSmjer.upisGodine.sifVU.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.datUpis.getQuotedFormatted() + ", " +
                                    upGodSmjer.upisGodine.akGodina.getQuotedFormatted() + ", " +
                                    upGodSmjer.smjer.sifRazStudij.getQuotedFormatted() +
                                    ")");
                        }
                    }
                } catch (SQLException e) {
                    setMessage(e);
                    // An error is reported and the method ends without further work.
                    return;
                }

            }

        }
    }


    /**
     * Returns true only when the institution's parameters mark tuition with D and akGodina is at
     * least skolarinaOd. For example, with skolarinaOd 5, akGodina 5 gives true and 4 gives false.
     * A null sifVU throws NullPointerException at intValue.
     */
    public static boolean isSkolarinaKrozISVU(Integer sifVU, int akGodina) throws SQLException {
        RowWrapperExpandConstraint rwec;
        // parametri visokog ucilista cuvaju se u statickoj mapi po sifri VU
        ParamVUWrapper paramVU;
        // The parameters are loaded from the database only once per institution code; later calls
        // read the cached wrapper, so changes to them during the session are not seen.
        if (skolarinaKrozIsvu.get(sifVU) == null) {
            rwec = new RowWrapperExpandConstraint();
            rwec.setAttachPattern("/paramVU");
            paramVU = new ParamVUWrapper(rwec);
            paramVU.sifVU.setValue(sifVU.intValue());
            paramVU.sifVU.setQbeString(sifVU.toString());
            paramVU.fetchRest();
            skolarinaKrozIsvu.put(sifVU, paramVU);
        }
        paramVU = (ParamVUWrapper) skolarinaKrozIsvu.get(sifVU);

        if (paramVU.skolarinaKrozISVU.getFormatted().equals("D")) {
            return akGodina >= paramVU.skolarinaOd.getIntValue();
        }
        return false;

    }


    /**
     * A static map from institution code to the fetched ParamVUWrapper, shared by every instance
     * of the form; entries are only ever added.
     */
    private static Map skolarinaKrozIsvu = new HashMap(10);


    /**
     * Turns a refusal recorded by the wrapper's update into a cancelled update; byUser is false,
     * and the cancelUpdate override also leaves admin mode.
     */
    protected void afterUpdateRow() {
        if (rollbackThisRow) {
            cancelUpdate(false);
        }
    }


    /**
     * Returns whether the update may proceed. It returns true when the direction code was not
     * changed during the modification, or when the log shows no inconsistencies; otherwise it
     * returns the user's answer, and false on a database error.
     */
    protected boolean commitInconcistencies() {
        IntegerField pocetniZapisLoga = new IntegerField();
        IntegerField zavrsniZapisLoga = new IntegerField();
        SmallintField brojNekonzistentnosti = new SmallintField();
        CharField zapisLoga = new CharField();

        DbCursor dbc = new DbCursor();
        String poruka = "";

        if (getFormField("F.sifSmjer").getWrapperField().isValueModDuringModRecording()) {
            try {

                // je li ima nekonzistentnosti u vezi studenta
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeraKonzistentnostiUpGodSmjerZaStudenta ( " +
                        upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
                        upGodSmjer.upisGodine.sifVU.getQuotedFormatted() + ", " +
                        upGodSmjer.upisGodine.paralelniStudij.getQuotedFormatted() + ")", new WrapperField[]{brojNekonzistentnosti, pocetniZapisLoga, zavrsniZapisLoga});

                // Reads every log entry from the starting id onward, in id order; the first and
                // last rows are frame entries and are left out of the message. For example, with 4
                // rows, only rows 2 and 3 are shown.
                dbc.openAndRelease("SELECT opisLog FROM _provjeraKonzPodISVULog WHERE sifPKPILog >= " + pocetniZapisLoga.getQuotedFormatted() + " ORDER BY sifPKPILog", new WrapperField[]{zapisLoga});
                while (dbc.fetchNext()) {
                    // ne prikazuj prvi i zadnji zapis loga
                    if (!(dbc.getCurrentPosition() == 1 || dbc.getCurrentPosition() == dbc.getRowCount())) {
                        poruka += zapisLoga.getFormatted() + "\n\n";
                    }
                }

                // samo prvi i zadnji zapis znace da nekonzistentnosti nema
                if (dbc.getRowCount() <= 2) return true;

                // Log entries use "<br/>" for line breaks; these are converted to newlines for the
                // dialog text.
                poruka = poruka.replace("<br/>", "\n");
                return MessageDialog.userNotificationDialog(poruka, true, "Obavljene su provjere podataka za studenta i pronađene sljedeće nekonzistentnosti:",
                        "<html><body style=\"background-color:#a7b9ca;\"><p>Ukoliko su pronađene nekonzistentnosti potrebno je uskladiti podatke tako da se nakon izmjena " +
                                "nekonzistentnosti ne pojavljuju.</p>" +
                                "<p>Ako je potreno, zatražiti dozvolu od korisnika za dodatne izmjene podataka.</p>" +
                                "<p>Želite li potvrditi izmjenu?</p></body></html>",
                        new String[]{"Da (provedi izmjenu)", "Ne, odustani"}
                );
            } catch (SQLException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Leaves admin mode after any committed update, and refetches the master enrolment form when
     * its sifTemeljFin is 9.
     */
    protected void afterUpdatePostCommitPostEvent() {
        iskljuciAdminMod();
        if (((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 9) {
            ((FreeForm) getParentFrame().getForm("upisGodine")).refetch();
        }
    }

    /**
     * The master form is looked up by name and cast to FreeForm; its sifTemeljFin is read up to
     * three times before the refetch.
     */
    protected void afterDeleteRow() {
        // za temelje financiranja 10, 11 i 12 osvjezi formu upisa godine
        if (((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 10 ||
                ((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 11 ||
                ((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 12) {
            ((FreeForm) getParentFrame().getForm("upisGodine")).refetch();
        }
    }

    /**
     * Applies the same refetch rule as afterDeleteRow when several rows are deleted at once.
     */
    protected void afterDeleteMultipleRows() {
        // za temelje financiranja 10, 11 i 12 osvjezi formu upisa godine
        if (((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 10 ||
                ((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 11 ||
                ((FreeForm) getParentFrame().getForm("upisGodine")).getFormField("F.sifTemeljFin").getWrapperField().getIntValue() == 12) {
            ((FreeForm) getParentFrame().getForm("upisGodine")).refetch();
        }
    }

    /**
     * The superclass cancel runs first, then admin mode is switched off on the parent frame.
     */
    public void cancelUpdate(boolean byUser) {
        super.cancelUpdate(byUser);
        iskljuciAdminMod();
    }

    /**
     * The superclass confirm runs first, then admin mode is switched off on the parent frame, as
     * it is after a cancel.
     */
    public void confirmUpdate(boolean byUser) {
        super.confirmUpdate(byUser);
        iskljuciAdminMod();

    }

    /**
     * Sends the ADMINISTRATORSKI_MOD_UKLJUCEN custom action to the parent frame; what that action
     * does is decided by the frame.
     */
    private void iskljuciAdminMod() {
        getParentFrame().executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
    }


    /**
     * The three ints are joined into the call unquoted. The single result is returned as an int,
     * and callers treat 0 as "create a new study without asking".
     */
    public int odabirRbrStudijPPU(int p_sifUpGod, int p_sifVU, int p_sifSmjer) throws SQLException {
        SmallintField koristiSePU = new SmallintField();

        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE odabirRbrStudijPPU (" +
                p_sifUpGod + "," +
                p_sifVU + "," +
                p_sifSmjer +
                ")", new WrapperField[]{koristiSePU});
        return koristiSePU.getIntValue();
    }

    /**
     * The flag is true only when the parent frame is an UpisGodineStudMrezaUniMDFrame.
     */
    private void postaviUpisStudMrezaUni() {
        upisStudMrezaUni = false;
        if(getParentFrame() instanceof UpisGodineStudMrezaUniMDFrame)
            upisStudMrezaUni = true;
    }
}
