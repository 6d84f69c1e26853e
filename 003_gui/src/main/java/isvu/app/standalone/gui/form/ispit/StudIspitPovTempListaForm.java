/*
 * Shows the students placed in one committee exam term, held in a session temp table that is
 * refilled from studIspitPov and the exam table each time the grid fetches. Entering a JMBAG looks
 * up the student's subject and grading eligibility and rejects students already placed elsewhere,
 * while insert and delete attach or detach the student in uStudIspitPov. On save,
 * afterUpdateRowCheck compares the row with the snapshot taken in beforeUpdateRow and writes back
 * only what changed. The isMultiTransfer and isMultiDelete flags hold back per-row checks and
 * refetches during bulk work, which ends with one refetchAllForms.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.ispit.OcjenaUtils;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.StudIspitPovTempWrapper;
import isvu.db.wrapper.ispit.StudZaIspitPovWrapper;
import isvu.db.wrapper.ispit.StudZaIspitZalbaWrapper;
import isvu.db.wrapper.ispit.TerminIspitPovWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * Grid form whose hooks are called by the GridForm superclass in its insert, update and delete
 * sequences; the overrides below write straight to the database tables, while the grid itself only
 * edits the temp table.
 */
public class StudIspitPovTempListaForm extends GridForm {

    /**
     * Master term list, looked up again from the frame each time it is needed; its wrapper
     * supplies the sifTerminIspitPov and sifIspitGrupa that filter the temp table and the student
     * lookups.
     */
    protected TerminIspitPovListaForm terminIspitPovListaForm;
    int p_rbrIspitPov;

    /**
     * Maps each FormField to a red renderer, filled once in the constructor from formFields as
     * they stand then; getCellRenderer reads it for rows whose mozeOcjena is 0.
     */
    private Map renderersForSpecialRow = new HashMap(30);
    private GridCellRenderer rendererForSpecialCell;
    
    /**
     * Main wrapper bound to every form field; it holds the values of the row currently being
     * edited.
     */
    protected StudIspitPovTempWrapper studIspitPovTemp;
    /**
     * Snapshot of the row as it was when editing began, copied in beforeUpdateRow;
     * afterUpdateRowCheck compares against it so that only changed values are written back.
     */
    protected StudIspitPovTempWrapper saveRowWrapper;

    /**
     * Compared with "K": that value selects the ...IspitPov forms and the StudZaIspitPov lookup,
     * and any other value selects the ...IspitZalba ones; equals is called on it, so it must not
     * be null.
     */
    private String vrstaIspita;
    /**
     * True while a bulk lookup transfer runs; afterFieldInput and afterInsertRow return early
     * while it is set.
     */
    private boolean isMultiTransfer = false;
    /**
     * Set by initDeleteFromOutside and cleared by initDelete; while true, afterDeleteRow skips its
     * refetch so that a batch of deletes refetches once at the end.
     */
    private boolean isMultiDelete = false;

    /**
     * Recomputed on every fetchFromMaster; read only by isActionPermittedMD for the F3, F8 and F9
     * actions when the group form has a sifIspitGrupa.
     */
    private boolean actionsPermitted = true;
    
    /**
     * Grade helper used to validate grade abbreviations and to turn the final grade abbreviation
     * into a code; it is initialized by reinitOcjenaUtils.
     */
    private OcjenaUtils ocjenaUtils;

    /**
     * Builds the form without a title by delegating to the three-argument constructor.
     */
    public StudIspitPovTempListaForm(FormFrame frame, String vrstaIspita) {
        this(frame, vrstaIspita, null);
    }

    /**
     * The order matters: the wrapper must exist before the fields are bound to its WrapperFields,
     * and the renderers are built only after all fields exist, including any added by
     * addOrRemoveFields.
     */
    public StudIspitPovTempListaForm(FormFrame frame, String vrstaIspita, String title) {
        super(frame, title);

        this.vrstaIspita = vrstaIspita;

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

        // Drops and recreates the temp table each time a form is constructed, so rows from an
        // earlier form in the same session are discarded.
        initTempTable();

        createRenderersForSpecialRow();
        
        ocjenaUtils = new OcjenaUtils();
        // Loads the grade data once up front; if this fails, a message is shown and construction
        // still finishes.
        reinitOcjenaUtils();
    }

    /**
     * Builds the row wrapper and its backup with the same expand constraint, so that copyValues
     * works between two objects of identical structure.
     */
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The attach pattern joins the exam row, the term, the student through studVU, the subject
        // through the exam period, and the teacher view; the display fields below read through
        // these joins.
        rwec.setAttachPattern("/studIspitPovTemp/ispit|/studIspitPovTemp/terminIspitPov|/studIspitPovTemp/ispit/studVU/stud|/studIspitPovTemp/ispit/rok/pred|/studIspitPovTemp/vNastavnikPub");

        setWrapper(studIspitPovTemp = new StudIspitPovTempWrapper(rwec));
        //za backup
        saveRowWrapper = new StudIspitPovTempWrapper(rwec);

        // Rows are sorted by the student's surname and then first name.
        studIspitPovTemp.setOrderBy(new WrapperField[]{studIspitPovTemp.ispit.studVU.stud.prezStud, studIspitPovTemp.ispit.studVU.stud.imeStud});

        // Fetch list: the temp row itself plus the joined columns shown in the grid, such as the
        // teacher's name, the student's names and the subject name and abbreviation.
        setFetchFields(new Object[]{studIspitPovTemp, studIspitPovTemp.vNastavnikPub.imeOsoba, studIspitPovTemp.vNastavnikPub.prezOsoba, studIspitPovTemp.ispit.oznVrstaRok, studIspitPovTemp.ispit.sifVU, studIspitPovTemp.ispit.rbrIzlaz, studIspitPovTemp.ispit.sifOcjenaPismeni, studIspitPovTemp.ispit.oznReklam, studIspitPovTemp.ispit.studVU.mbrStudStari, studIspitPovTemp.ispit.studVU.stud.imeStud, studIspitPovTemp.ispit.studVU.stud.prezStud, studIspitPovTemp.ispit.rok.pred.nazPred, studIspitPovTemp.ispit.rok.pred.kratPred});

    }

    /**
     * Declares every grid column and binds it to a wrapper field; the later code finds these
     * fields by their "F." names, so a rename here has to be matched in those lookups.
     */
    public void setDefaultFormFields() {

        FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin usmenog", "", 5, this);
        addFormField(sifTerminIspitPovFF, studIspitPovTemp.sifTerminIspitPov, false, true);

        FormField ispitSifVUFF = new TextFormField("F.ispitSifVU", "Visoko učilište", "", 4, this);
        addFormField(ispitSifVUFF, studIspitPovTemp.ispit.sifVU, false, true);

        // JMBAG is the value a user types when adding a student; input is allowed but updating is
        // turned off, so an existing row's student cannot be swapped.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        addFormField(JMBAGFF, studIspitPovTemp.JMBAG, true, true);
        JMBAGFF.setUpdateEnabled(false);

        JMBAGFF.setUserDefinedReportLongName("JMBAG");        

        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
        addFormField(mbrStudStariFF, studIspitPovTemp.ispit.studVU.mbrStudStari, false, false);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
        addFormField(imeStudFF, studIspitPovTemp.ispit.studVU.stud.imeStud, true, false);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
        addFormField(prezStudFF, studIspitPovTemp.ispit.studVU.stud.prezStud, true, false);

        // sifPred cannot be typed, updated or queried; afterFieldInput fills it from the student
        // lookup once a JMBAG is entered.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, studIspitPovTemp.sifPred, true, true);
        sifPredFF.setInputEnabled(false);
        sifPredFF.setUpdateEnabled(false);
        sifPredFF.setQueryEnabled(false);

        sifPredFF.setUserDefinedReportLongName("Šifra predmeta");        

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
        addFormField(nazPredFF, studIspitPovTemp.ispit.rok.pred.nazPred);
        nazPredFF.setQueryEnabled(false);

        FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
        addFormField(kratPredFF, studIspitPovTemp.ispit.rok.pred.kratPred, false, false);
        kratPredFF.setQueryEnabled(false);

        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
        addFormField(datumRokFF, studIspitPovTemp.datumRok, false, true);

        datumRokFF.setUserDefinedReportLongName("Datum roka");

        FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
        addFormField(rbrIzlazFF, studIspitPovTemp.ispit.rbrIzlaz, true, false);

        // The decision number stays editable; beforeUpdateRow turns its focus back on even for
        // rows that cannot be graded.
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(brojRjesenjeFF, studIspitPovTemp.brojRjesenje);
        brojRjesenjeFF.setInputEnabled(true);
        brojRjesenjeFF.setUpdateEnabled(true);

        brojRjesenjeFF.setUserDefinedReportLongName("Broj rješenja");

        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        addFormField(genBrojRjesenjeFF, studIspitPovTemp.genBrojRjesenje);
        genBrojRjesenjeFF.setInputEnabled(false);
        genBrojRjesenjeFF.setUpdateEnabled(false);

        genBrojRjesenjeFF.setUserDefinedReportLongName("Generirani broj rješenja");

        // mozeOcjena is filled by the database function in openMainCursor or by the lookup in
        // afterFieldInput; a value of 0 colours the row red and blocks editing.
        FormField mozeOcjenaFF = new TextFormField("F.mozeOcjena", "Može ocjena", "", 3, this);
        addFormField(mozeOcjenaFF, studIspitPovTemp.getWrapperField("mozeOcjena"), false, true);
        mozeOcjenaFF.setUpdateEnabled(false);

        FormField sifOcjenaPismeniFF = new TextFormField("F.sifOcjenaPismeni", "Ocjena pism.", "", 2, this);
        addFormField(sifOcjenaPismeniFF, studIspitPovTemp.ispit.sifOcjenaPismeni, false, true);

        FormField kratOcjenaPZaVUFF = new TextFormField("F.kratOcjenaPZaVU", "Ocjena pism.", "", 3, this);
        addFormField(kratOcjenaPZaVUFF, studIspitPovTemp.kratOcjenaPZaVU);
        kratOcjenaPZaVUFF.setInputEnabled(false);
        kratOcjenaPZaVUFF.setUpdateEnabled(false);

        kratOcjenaPZaVUFF.setUserDefinedReportShortName("ocjenaPismeni");
        kratOcjenaPZaVUFF.setUserDefinedReportLongName("Ocjena pism.");

        FormField oznReklamFF;
        String[] values = new String[]{"D"};
        String[] displayValues = new String[]{"Da"};
        // GUI version 2 uses the factory overload that also takes an icon per value; any other
        // version uses the overload without icons and with a width of 2.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            Icon[] icons = new Icon[1];
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            icons[0] = yesIcon;
            oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 3, values, displayValues, icons, "N", false, false, this);
        } else {
            oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 2, values, displayValues, "N", true, this);
        }
        // Not updatable here; the value comes from the exam row through the wrapper join.
        addFormField(oznReklamFF, studIspitPovTemp.ispit.oznReklam);
        oznReklamFF.setUpdateEnabled(false);

        FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, studIspitPovTemp.datumIspit, true, true);

        datumIspitFF.setUserDefinedReportLongName("Datum ispita");
        
        // polje za ocjenjivača, da se vidi tko je ocijenio
        FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "Djelatnik usm.", "", 3, this);
        // The grader is entered by hand or prefilled by beforeFieldInput from the first committee
        // member when the field gets focus while empty.
        addFormField(oznDjelUsmeniFF, studIspitPovTemp.oznDjelUsmeni, true, true);

        FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "Ime nast.", "", 7, this);
        addFormField(imeDjelUsmeniFF, studIspitPovTemp.vNastavnikPub.imeOsoba, true, false);

        FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "Prezime nast.", "", 7, this);
        addFormField(prezDjelUsmeniFF, studIspitPovTemp.vNastavnikPub.prezOsoba, true, false);

        // Holds the code of the final grade; afterUpdateRowCheck computes it from the abbreviation
        // whenever that abbreviation changes.
        FormField sifOcjenaUkFF = new TextFormField("F.sifOcjenaUk", "Šifra konačne ocjene", "", 3, this);
        addFormField(sifOcjenaUkFF, studIspitPovTemp.getWrapperField("sifOcjenaUk"), false, true);

        FormField kratOcjenaUkFF = new TextFormField("F.kratOcjenaZaVUUk", "Konačna ocjena", "", 5, this);
        // The final grade abbreviation the user edits; it is checked in afterFieldInput and saved
        // through updateUkOcjena.
        addFormField(kratOcjenaUkFF, studIspitPovTemp.getWrapperField("kratOcjenaZaVUUk"), true, true);
        kratOcjenaUkFF.setUpdateEnabled(true);

        kratOcjenaUkFF.setUserDefinedReportShortName("konacnaOcjena");
        kratOcjenaUkFF.setUserDefinedReportLongName("Konačna ocjena");

        // Ten code/abbreviation pairs, one per possible committee member; the number i matches
        // rbrIspitPov in djelIspitPov, and openMainCursor hides the abbreviation columns beyond
        // the member count, e.g. with 3 members, columns 4 to 10 are hidden.
        for (int i = 1; i <= 10; i++) {
            FormField tFF = new TextFormField("F.sifOcjena" + i, "Šifra ocjene " + i + ". člana", "", 3, this);
            addFormField(tFF, studIspitPovTemp.getWrapperField("sifOcjena" + i), false, true);
            tFF.setUpdateEnabled(false);

            FormField tkratFF = new TextFormField("F.kratOcjenaZaVU" + i, "Ocjena " + i + ". člana", "", 5, this);
            addFormField(tkratFF, studIspitPovTemp.getWrapperField("kratOcjenaZaVU" + i), false, true);
            tkratFF.setUpdateEnabled(true);
            tkratFF.setQueryEnabled(false);

            tkratFF.setUserDefinedReportShortName("ocjenaClan" + i);
            tkratFF.setUserDefinedReportLongName("Ocjena " + i + ". člana");
        }

        /* Nikad se ne vidi, ali postoji array field name koji traži jedinstvenu vrijednost, pa treba imati barem jedan kljucni FormField
        , koji je to.*/
        FormField pkeyFF = new TextFormField("F.pkey", "", "", 2, this);
        // pkey is a SERIAL column in the temp table; beforeDeleteRowCheck uses a non-null pkey to
        // tell a row that already exists from a new one.
        addFormField(pkeyFF, studIspitPovTemp.pkey, false, true);
        
        // Ovisno o tome sto imamo u konzistentnoj situaciji u konfiguraciji, ovo po potrebi dodajemo
        addOrRemoveFields();        
        
    }

    
    /**
     * The DROP fails when no such table exists yet, which is expected the first time in a session,
     * so that exception is ignored; a failure of the CREATE is shown to the user. The columns must
     * match the StudIspitPovTempWrapper fields.
     */
    private void initTempTable() {

        try {
            DbStatement.executeUpdateAndRelease("DROP TABLE studIspitPovTemp");
        } catch (SQLException e) {
        }

        try {
            DbStatement.executeUpdateAndRelease("CREATE "
                    + "TEMP TABLE studIspitPovTemp ("
                    + "   sifTerminIspitPov      INTEGER , "
                    + "JMBAG                  CHAR(10) , "
                    + "sifPred                INTEGER , "
                    + "datumRok               DATE , "
                    + "oznRazlog              CHAR(1) , "
                    + "sifElemPraviloIspitPov INTEGER , "
                    + "brojRjesenje           CHAR(20) , "
                    + "genBrojRjesenje        INTEGER , "
                    + "mozeOcjena             SMALLINT , "
                    + "sifOcjena1             SMALLINT , "
                    + "sifOcjena2             SMALLINT , "
                    + "sifOcjena3             SMALLINT , "
                    + "sifOcjena4             SMALLINT , "
                    + "sifOcjena5             SMALLINT , "
                    + "sifOcjena6             SMALLINT , "
                    + "sifOcjena7             SMALLINT , "
                    + "sifOcjena8             SMALLINT , "
                    + "sifOcjena9             SMALLINT , "
                    + "sifOcjena10            SMALLINT , "
                    + "sifOcjenaUk            SMALLINT , "
                    + "datumIspit             DATE , "
                    + "pkey                   SERIAL , "
                    + "kratOcjenaPZaVU        CHAR(2) , "
                    + "kratOcjenaZaVU1        CHAR(2) , "
                    + "kratOcjenaZaVU2        CHAR(2) , "
                    + "kratOcjenaZaVU3        CHAR(2) , "
                    + "kratOcjenaZaVU4        CHAR(2) , "
                    + "kratOcjenaZaVU5        CHAR(2) , "
                    + "kratOcjenaZaVU6        CHAR(2) , "
                    + "kratOcjenaZaVU7        CHAR(2) , "
                    + "kratOcjenaZaVU8        CHAR(2) , "
                    + "kratOcjenaZaVU9        CHAR(2) , "
                    + "kratOcjenaZaVU10       CHAR(2) , "
                    + "kratOcjenaZaVUUk       CHAR(2) , "
                    + "oznDjelUsmeni          CHAR(5)"
                    + ") WITH NO LOG");
        } catch (SQLException e) {
            setMessage(e);
        }
    }

    /**
     * Refills the temp table for the term currently selected in the master list, then lets the
     * superclass open the grid cursor on it.
     */
    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {

        terminIspitPovListaForm = (TerminIspitPovListaForm) frame.getForm("terminIspitPovLista");

        IspitWrapper ispitWrapper = new IspitWrapper();

        TerminIspitPovWrapper terminIspitPovWrapper = (TerminIspitPovWrapper) terminIspitPovListaForm.getWrapper();

        // Empties the rows of the previous term before the new ones are inserted.
        DbStatement.executeUpdateAndRelease("DELETE FROM studIspitPovTemp");

        // Copies every studIspitPov row of the selected term, joined to its exam by JMBAG, sifPred
        // and datumRok. mozeOcjena comes from a database function, the oral and written grade
        // codes become local abbreviations through vratiLokalnuOcjenu for the institution's
        // sifOrgJed, and pkey gets 0 so that the SERIAL column generates a value. The member grade
        // columns stay null at this point.
        DbStatement.executeUpdateAndRelease("INSERT INTO studIspitPovTemp ("
                + "   sifTerminIspitPov , "
                + "JMBAG , "
                + "sifPred , "
                + "datumRok , "
                + "oznRazlog , "
                + "sifElemPraviloIspitPov , "
                + "brojRjesenje , "
                + "genBrojRjesenje , "
                + "mozeOcjena , "
                + "sifOcjenaUk , "
                + "datumIspit , "
                + "kratOcjenaZaVuUk , "
                + "kratOcjenaPZaVU , "
                + "oznDjelUsmeni , "
                + "pkey"
                + ") SELECT "
                + "terminIspitPov.sifTerminIspitPov, "
                + "ispit.JMBAG, "
                + "ispit.sifPred  , "
                + "ispit.datumRok , "
                + "oznRazlog, "
                + "sifElemPraviloIspitPov  , "
                + "brojRjesenje , "
                + "genBrojRjesenje  , "
                + "mozeOcjenaStudIspitPov (studIspitPov.JMBAG, studIspitPov.sifPred, studIspitPov.datumRok) , "
                + "sifOcjenaUsmeni, "
                + "ispit.datumIspit, "
                + "vratiLokalnuOcjenu(sifOcjenaUsmeni," + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ") , "
                + "vratiLokalnuOcjenu(sifOcjenaPismeni," + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + "), "
                + "ispit.oznDjelUsmeni , "
                + "0 "
                + "FROM terminIspitPov, studIspitPov, " + ispitWrapper.getTableSelectName() + " ispit "
                + "WHERE terminIspitPov.sifTerminIspitPov = studIspitPov.sifTerminIspitPov "
                + "AND terminIspitPov.sifTerminIspitPov = " + terminIspitPovWrapper.sifTerminIspitPov.getQuotedFormatted() + " AND studIspitPov.JMBAG = ispit.JMBAG " + " AND studIspitPov.sifPred = ispit.sifPred "
                + "AND studIspitPov.datumRok = ispit.datumRok");

        // Reads the term's committee members in rbrIspitPov order; each rbrIspitPov picks the
        // matching F.kratOcjenaZaVU column.
        CharField oznOsoba = new CharField();
        SmallintField rbrIspitPov = new SmallintField();
        String sel = "SELECT oznOsoba, rbrIspitPov "
                + "FROM djelIspitPov "
                + "WHERE sifTerminIspitPov = " + terminIspitPovWrapper.sifTerminIspitPov.getQuotedFormatted() + " "
                + "ORDER BY rbrIspitPov";
        DbCursor cursor = new DbCursor();
        WrapperField[] wfs = new WrapperField[]{oznOsoba, rbrIspitPov};
        cursor.openAndRelease(sel, wfs);
        while (cursor.fetchNext()) {
            // For each member this shows its grade column and runs a procedure that fills that
            // member's grade columns in the temp table; when display is suppressed, both steps are
            // skipped and the member columns stay null.
            if (!frame.isDisplaySuppressed()) {
                Object[] visibleFields = new Object[]{"F.kratOcjenaZaVU" + rbrIspitPov.getValue()};
                setFormFieldVisibleFlag(visibleFields, true);
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE updStudIspitPovTempZaTerminClan (" + terminIspitPovWrapper.sifTerminIspitPov.getQuotedFormatted() + ", " + rbrIspitPov.getValue() + ")");
            }
        }

        if (!frame.isDisplaySuppressed()) {
            // Hides the columns after the member count, e.g. 2 members hide columns 3 to 10; the
            // count is taken from the number of rows, not from the rbrIspitPov values.
            for (int i = cursor.getRowCount() + 1; i <= 10; i++) {
                Object[] unVisibleFields = new Object[]{"F.kratOcjenaZaVU" + i};
                setFormFieldVisibleFlag(unVisibleFields, false);
            }
        }

        super.openMainCursor(inputWrapperFields);
    }

    /**
     * Switches the wrapper into or out of QBE mode before the superclass handles the parent event:
     * with type 1, cause 1101 turns it on and cause 1201 or 1301 turns it off; other events leave
     * the mode unchanged.
     */
    @Override
    protected void mdHandlesParent(FormEvent e) {
        int type = e.getType();
        int cause = e.getCause();
        ScreenForm sourceForm = (ScreenForm) e.getSource();

        if (type == 1) {
            if (cause == 1101) {
                studIspitPovTemp.setQbeMode(true);
            } else if (cause == 1201 || cause == 1301) {
                studIspitPovTemp.setQbeMode(false);
            }
        }
        super.mdHandlesParent(e);
    }

    /**
     * For the actions labelled F3, F8 and F9, and only when the group form two levels up has a
     * sifIspitGrupa, the superclass answer is also ANDed with actionsPermitted; every other case
     * is left to the superclass. The grandparent form must be a FreeForm, or the cast fails.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {

        if (action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
            FreeForm ispitGrupaIspitPov = (FreeForm)getMasterForm().getMasterForm();
            if (!ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().isNull()) {
                return super.isActionPermittedMD(action) && actionsPermitted;
            }
        }

        return super.isActionPermittedMD(action);
    }    

    /**
     * Computes actionsPermitted before the superclass fetch, so it is current by the time actions
     * are evaluated for the newly fetched rows.
     */
    @Override
    public void fetchFromMaster(ClassicForm parentForm) {
        actionsPermitted = calculateActionsPermitted();
        super.fetchFromMaster(parentForm);
    }

    /**
     * Asks the mozeRasporedPismUsm procedure, given the group's sifIspitGrupa, whether placement
     * is allowed: any nonzero result means true. A development application always gets true, and
     * an SQL failure shows a message and gives false.
     */
    protected boolean calculateActionsPermitted() {

        if(DevApplication.isDevApp()) {
            return true;
        }

        IntegerField mozeRaspored;
        mozeRaspored = new IntegerField();

        FreeForm ispitGrupaIspitPov = (FreeForm)getMasterForm().getMasterForm();

        try {
            String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm (" + ispitGrupaIspitPov.
                    getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )";
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{mozeRaspored});
            return mozeRaspored.getIntValue() != 0;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }

    }

    /**
     * Validates the field just left; while a bulk transfer runs nothing is checked, because the
     * transfer copies and checks the fields itself.
     */
    public void afterFieldInput() {

        if (isMultiTransfer) {
            return;
        }

        // On JMBAG the student is looked up, rejected if unknown, placed in another term or
        // already listed, and otherwise the sifPred and mozeOcjena fields are filled; each failure
        // moves focus back to JMBAG so the user must correct it.
        if (isFocusedField("F.JMBAG")) {
            terminIspitPovListaForm = (TerminIspitPovListaForm) frame.getForm("terminIspitPovLista");
            TerminIspitPovWrapper terminIspitPov = (TerminIspitPovWrapper) terminIspitPovListaForm.getWrapper();

            // Popuni sifPred i mozeOcjena za studenta iz ispitne grupe ili male ispitne grupe ako je navedeno
            FreeForm ispitGrupaIspitPov = (FreeForm)getMasterForm().getMasterForm();

            // An empty JMBAG skips all checks and leaves the row as it is.
            if (!studIspitPovTemp.JMBAG.isNull()) {
                String upit;
                // The student must have an application in the group of the selected term: "K"
                // reads the StudZaIspitPov source and other values read the StudZaIspitZalba one,
                // with mozeOcjena computed for the same student and subject.
                if (vrstaIspita.equals("K")) {
                    StudZaIspitPovWrapper studZaIspitPovWrapper = new StudZaIspitPovWrapper();
                    upit = "SELECT studZaIspitPov.sifPred, "
                            + "mozeOcjenaStudIspitPov (studZaIspitPov.JMBAG, studZaIspitPov.sifPred, studZaIspitPov.datumRok) FROM "
                            + studZaIspitPovWrapper.getTableSelectName()
                            + " studZaIspitPov WHERE studZaIspitPov.sifIspitGrupa = "
                            + terminIspitPov.sifIspitGrupa.getQuotedFormatted()
                            + " AND studZaIspitPov.JMBAG = "
                            + studIspitPovTemp.JMBAG.getQuotedFormatted();
                } else {
                    StudZaIspitZalbaWrapper studZaIspitZalbaWrapper = new StudZaIspitZalbaWrapper();
                    upit = "SELECT studZaIspitZalba.sifPred, "
                            + "mozeOcjenaStudIspitPov (studZaIspitZalba.JMBAG, studZaIspitZalba.sifPred, studZaIspitZalba.datumRok) FROM "
                            + studZaIspitZalbaWrapper.getTableSelectName()
                            + " studZaIspitZalba WHERE studZaIspitZalba.sifIspitGrupa = "
                            + terminIspitPov.sifIspitGrupa.getQuotedFormatted()
                            + " AND studZaIspitZalba.JMBAG = "
                            + studIspitPovTemp.JMBAG.getQuotedFormatted();
                }
                IntegerField sifPred = new IntegerField();
                SmallintField mozeOcjena = new SmallintField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifPred, mozeOcjena});
                } catch (SQLException e) {
                    setMessage(e); 
                    moveFocus("F.JMBAG");
                    return;
                }
                // A null sifPred after the select is treated as no application found.
                if (sifPred.isNull()) {
                    setMessage("Ne postoji prijava studenta za ispit iz nekog predmeta iz ispitne grupe!\n", Message.ALERT);
                    moveFocus(getFormField("F.JMBAG"));
                    return;
                }

                // setValue writes into both the form field and its wrapper field, so the checks
                // below see the looked-up sifPred.
                setValue(getFormField("F.sifPred"), sifPred.getValue());
                setValue(getFormField("F.mozeOcjena"), mozeOcjena.getValue());

                try {
                    // Checks that the student exists through the studVU JMBAG reference; a failure
                    // comes back as an SQLException whose message is shown.
                    studIspitPovTemp.checkRefInt(studIspitPovTemp.ispit.studVU.JMBAG);
                } catch (SQLException e) {
                    setMessage(e);
                    moveFocus("F.JMBAG");
                    return;
                }

                // provjeri da student nije vec rasporeden u drugi termin ispita pred povjerenstvom
                upit = "SELECT sifTerminIspitPov FROM studIspitPov "
                        + "WHERE sifTerminIspitPov != " + terminIspitPov.sifTerminIspitPov.getQuotedFormatted() + " "
                        + "AND sifTerminIspitPov IS NOT NULL AND studIspitPov.JMBAG = "
                        + studIspitPovTemp.JMBAG.getQuotedFormatted() + "   AND studIspitPov.sifPred = "
                        + studIspitPovTemp.sifPred.getQuotedFormatted() + "   AND studIspitPov.datumRok = "
                        + ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() + " "
                        + "AND oznRazlog = 'P'"; 

                // Starts null so that when the query finds no row, the field stays null, which
                // means the student is not in another term.
                IntegerField sifTerminIspitPov = new IntegerField();
                sifTerminIspitPov.setNull();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifTerminIspitPov});
                } catch (SQLException e) {
                    setMessage(e);
                    moveFocus("F.JMBAG");
                    return;
                }
                if (!sifTerminIspitPov.isNull()) {
                    setMessage("Student je već raspoređen u drugi termin za ispit pred povjerenstvom!\n", Message.ALERT);
                    moveFocus(getFormField("F.JMBAG"));
                    return;
                }

                // Also rejects a student already entered in another row of this grid, which the
                // database query above cannot see for rows not yet saved.
                if (existsAnother()) {
                    setMessage("Student je već raspoređen ovaj termin !\n", Message.ALERT);
                    moveFocus(getFormField("F.JMBAG"));
                    return;
                }

                wrapperToForm();
            }
        } else if (isFocusedField("F.kratOcjenaZaVUUk")) {
            // Checks the final grade abbreviation; an invalid one sends focus back to the field.
            if (!chkKratOcjenaZaVU(studIspitPovTemp.kratOcjenaZaVUUk)) {
                moveFocus("F.kratOcjenaZaVUUk");
                return;
            }
        } else {
            // Only the member grade field that has focus is checked; a bad value moves focus back
            // to it.
            for (int i = 1; i <= 10; i++) {
                if (isFocusedField("F.kratOcjenaZaVU" + i)) {
                    if (!chkKratOcjenaZaVU((CharField) getFormField("F.kratOcjenaZaVU" + i).getWrapperField())) {
                        moveFocus("F.kratOcjenaZaVU" + i);
                    }
                }
            }
        }
    }

    /**
     * Compares the JMBAG of the selected row with every other row in the grid, e.g. when rows 0
     * and 2 hold the same JMBAG and row 2 is selected, this returns true. The selected row itself
     * is skipped by index.
     */
    private boolean existsAnother() {
        int row = getSelectedRow();
        for (int i = 0; i < getRowCount(); i++) {
            if (i != row && getString(getFormField("F.JMBAG"), i).equals(getString(getFormField("F.JMBAG"), row))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs msgNeUpdateIspitGrupa for the group; an SQLException from the procedure blocks the
     * update and its text is shown, while a normal return allows it.
     */
    @Override
    public boolean beforeUpdateCheck() {
        FreeForm ispitGrupaIspitPov = (FreeForm)getMasterForm().getMasterForm();
        try {
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" + ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");
            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }

    /**
     * beforeUpdateGrid stavlja lokot na grupu tek kad se klikne na Zapamti u tablici
     */
    @Override
    protected boolean beforeUpdateGrid() {
        // Picks the group form by vrstaIspita; if the lock on its row fails, the update is
        // cancelled as not by the user, which also refetches all forms through cancelUpdate.
        disableCheckAreaNode("/studIspitPovTemp");
        RowWrapper ispitGrupa;
        if (vrstaIspita.equals("K")) {
            ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaIspitPov")).getWrapper();
        } else {
            ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaIspitZalba")).getWrapper();
        }
        try {
            ispitGrupa.lock();
            return true;
        } catch (SQLException e) {
            setMessage(e);
            cancelUpdate(false);
            return false;
        }
    }

    @Override
    protected void afterUpdatePostCommit() {
        FreeForm ispitGrupaIspitPovForm;
        if (vrstaIspita.equals("K")) {
            ispitGrupaIspitPovForm = (FreeForm) frame.getForm("ispitGrupaIspitPov");
        } else {
            ispitGrupaIspitPovForm = (FreeForm) frame.getForm("ispitGrupaIspitZalba");
        }
        ispitGrupaIspitPovForm.refetch();
    }

    // overriden da ubaci datum rok
    @Override
    public void beforeInsertRow() {

        FreeForm ispitGrupaIspitPov;

        // A new row takes datumRok from the group form when it has none, because
        // afterInsertRowCheck and the later updates select the student's row by datumRok.
        if (studIspitPovTemp.datumRok.isNull()) {
            ispitGrupaIspitPov = (FreeForm)getMasterForm().getMasterForm();
            setValue(getFormField("F.datumRok"), ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField());
        }

        if (studIspitPovTemp.oznDjelUsmeni.isNull()) {
            ispitGrupaIspitPov = (FreeForm)getMasterForm().getMasterForm();
            setValue(getFormField("F.datumRok"), ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField());
        }

        // Prenesi u sva polja forme ako treba za svako polje
        wrapperToForm();
    }

    @Override
    protected void afterInsertRow() {
        if (isMultiTransfer) {
            return;
        }

        refetchAllForms();
    }

    @Override
    public void cancelUpdate(boolean byUser) {
        super.cancelUpdate(byUser);

        refetchAllForms();
    }

    @Override
    public void initDelete(boolean byUser) {
        // Clears the flag after the superclass starts an ordinary delete, so later single deletes
        // refetch again.
        super.initDelete(byUser);

        // prevedi u inicijalno stanje
        isMultiDelete = false;
    }

    @Override
    public void initDeleteFromOutside(boolean byUser) {
        isMultiDelete = true;
        super.initDeleteFromOutside(byUser);
    }

    @Override
    protected boolean beforeDeleteRowCheck() {

        if (!studIspitPovTemp.JMBAG.isNull()) {
            GridForm terminIspitPovForm = (GridForm) frame.getForm("terminIspitPovLista");
            if (terminIspitPovForm.getFormField("F.objavRaspIspitPov").getWrapperField().getString().equals("D")) {
                setMessage("Brisanje studenta iz rasporeda nije dozvoljeno nakon objavljivanja rasporeda\n", Message.ALERT);
                return false;
            }
        }

        if (!studIspitPovTemp.JMBAG.isNull() && !studIspitPovTemp.pkey.isNull()) { // brise postojeci red
            try {
                DbStatement.executeUpdateAndRelease("UPDATE uStudIspitPov SET sifTerminIspitPov = NULL "
                        + "WHERE sifPred = " + studIspitPovTemp.sifPred.getValue() + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted() + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted());
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void afterDeleteRow() {
        if (isMultiDelete) {
            // ne zelim odmah sve refetch-ati, nego jednom na kraju
            return;
        }
        refetchAllForms();
    }

    /**
     * Refetches the subject list, the term list and the group form, choosing the ...IspitPov or
     * ...IspitZalba forms by vrstaIspita; terminIspitPovLista is shared by both.
     */
    protected void refetchAllForms() {
        if (vrstaIspita.equals("K")) {
            GridForm predIspitGrupaIspitPovListaForm = (GridForm) frame.getForm("predIspitGrupaIspitPovLista");
            predIspitGrupaIspitPovListaForm.refetchSingleForm();
            GridForm terminIspitPovListaForm = (GridForm) frame.getForm("terminIspitPovLista");
            terminIspitPovListaForm.refetchSingleForm();
            FreeForm ispitGrupaIspitPovForm = (FreeForm) frame.getForm("ispitGrupaIspitPov");
            ispitGrupaIspitPovForm.refetchSingleForm();
        } else {
            GridForm predIspitGrupaIspitPovListaForm = (GridForm) frame.getForm("predIspitGrupaIspitZalbaLista");
            predIspitGrupaIspitPovListaForm.refetchSingleForm();
            GridForm terminIspitPovListaForm = (GridForm) frame.getForm("terminIspitPovLista");
            terminIspitPovListaForm.refetchSingleForm();
            FreeForm ispitGrupaIspitPovForm = (FreeForm) frame.getForm("ispitGrupaIspitZalba");
            ispitGrupaIspitPovForm.refetchSingleForm();
        }
    }

    /**
     * When focus enters an empty grader field, copies into it the oznOsoba of committee member 1
     * of this row's term; wrapperToForm then shows the value. An SQL failure shows a message and
     * returns before the form is refreshed.
     */
    public void beforeFieldInput() {
        if (isFocusedField("F.datumIspit")) {
            terminIspitPovListaForm = (TerminIspitPovListaForm) frame.getForm("terminIspitPovLista");
            TerminIspitPovWrapper wrapper = (TerminIspitPovWrapper) terminIspitPovListaForm.getWrapper();
        }

        // ako je ocjenjivac prazan, nadi iz djelIspitPov (uzmi prvog nastavnika) i upisi ga
        if (isFocusedField("F.oznDjelUsmeni") && studIspitPovTemp.oznDjelUsmeni.isNull()) {
            try {
                DbStatement.executeSelectIntoAndRelease("SELECT oznOsoba FROM djelIspitPov "
                        + "WHERE djelIspitPov.sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                        + " AND djelIspitPov.rbrIspitPov = 1", new WrapperField[]{studIspitPovTemp.oznDjelUsmeni});

            } catch (SQLException e) {
                setMessage(e);
                return;
            }
        }

        wrapperToForm();
    }

    @Override
    protected void beforeUpdateRow() {

        // For a row whose mozeOcjena is 0, every visible field loses focus, so nothing in the row
        // can be edited except the decision number enabled below.
        if (studIspitPovTemp.mozeOcjena.getIntValue() == 0) {
            // blokiraj sva vidljiva polja ako se student ne moze ocijeniti
            for (int i = 0; i < visibleFormFields.size(); i++) {
                setFocusEnabled((FormField) visibleFormFields.get(i), false);
            }
        }

        // broj rjesenja ostaje uvijek omogucen
        FormField ff = getVisibleFormField("F.brojRjesenje");
        if (ff != null) {
            setFocusEnabled(ff, true);
        } // Ako nije prikazan!!, nemaj posla s njim

        // Takes the snapshot before any edit, so afterUpdateRowCheck can tell which values the
        // user changed.
        studIspitPovTemp.copyValues(saveRowWrapper);

        return;
    }

    /**
     * A null abbreviation is accepted; otherwise provjeraOcjenaNaVU throws an SQLException for an
     * abbreviation it rejects, and its message is shown.
     */
    protected boolean chkKratOcjenaZaVU(CharField p_kratOcjenaZaVU) {
        if (p_kratOcjenaZaVU.isNull()) {
            return true;
        }

        try {
            ocjenaUtils.provjeraOcjenaNaVU(p_kratOcjenaZaVU.getFormatted());
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }

        return true;
    }

    @Override
    protected boolean afterInsertRowCheck() {
        try {
            DbStatement.executeUpdateAndRelease("UPDATE uStudIspitPov SET sifTerminIspitPov = "
                    + studIspitPovTemp.sifTerminIspitPov.getValue() + " WHERE sifPred = " + studIspitPovTemp.sifPred.getValue() + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted() + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted());
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }

        return true;
    }

    @Override
    protected boolean afterUpdateRowCheck() {

        boolean sveOcjene = false;

        int brojClanova = 0;
        int brojOcjenaClanova = 0;
        int i;
        FormField ff;
        // Counts the visible member grade columns as committee members, since openMainCursor hides
        // those of absent members, and counts how many of them hold a grade.
        for (i=1; i<visibleFormFields.size(); i++) {
            ff = getVisibleFormField(i);
            for (int j=1; j<=10; j++) {
                if (ff.getName().equals("F.kratOcjenaZaVU" + j)) {
                    brojClanova++;
                    if (!ff.getWrapperField().isNull()) {
                        brojOcjenaClanova++;
                    }
                }
            }
        }
        // With no members, a final grade, exam date or grader cannot be recorded.
        if (brojClanova == 0) { // Ne postoje clanovi ispita
            if (!studIspitPovTemp.kratOcjenaZaVUUk.isNull()) {
                setMessage("Konačna ocjena se ne može evidentirati \n dok nisu navedeni članovi ispitnog povjerenstva!", Message.ALERT);
                return false;
            }
            if (!studIspitPovTemp.datumIspit.isNull()) {
                setMessage("Datum ispita se ne može evidentirati \n dok nisu navedeni članovi ispitnog povjerenstva!", Message.ALERT);
                return false;
            }
            if (!studIspitPovTemp.oznDjelUsmeni.isNull()) {
                setMessage("Ocjenjivač ispita se ne može evidentirati \n dok nisu navedeni članovi ispitnog povjerenstva!", Message.ALERT);
                return false;
            }
        } else { // Postoje clanovi ispita. Provjeri ocjene clanova
            // With members, either no member grade and no final grade are given, or every member
            // is graded and a final grade is set; e.g. with 3 members, 2 grades and a final grade,
            // this fails at the second check.
            if (studIspitPovTemp.kratOcjenaZaVUUk.isNull()) { // Nema konacne ocjene
                if (brojOcjenaClanova > 0) {
                    setMessage("Moraju se navesti ocjene svih članova ispitnog povjerenstva i konačna ocjena", Message.ALERT);
                    return false;
                }
            } else { // Postoji ocjena. Provjeri imaju li ocjenu svi clanovi
                if (brojOcjenaClanova < brojClanova) {
                    setMessage("Moraju se navesti ocjene svih članova ispitnog povjerenstva i konačna ocjena", Message.ALERT);
                    return false;
                }
            }
        }

        // The next three blocks together require final grade, exam date and grader to be all set
        // or all empty; each pair is checked from both sides so the message names the field that
        // is off, e.g. grade and date set with no grader fails at the grader check.
        if (studIspitPovTemp.kratOcjenaZaVUUk.isNull()) { // Nema ocjene
            if (!studIspitPovTemp.datumIspit.isNull()) {
                setMessage("Ako nisu navedene ocjene, ne smije se navesti niti datum ispita", Message.ALERT);
                return false;
            }
            if (!studIspitPovTemp.oznDjelUsmeni.isNull()) {
                setMessage("Ako nisu navedene ocjene, ne smije se navesti niti ocjenjivač ispita", Message.ALERT);
                return false;
            }
        } else { // Postoji ocjena
            if (studIspitPovTemp.datumIspit.isNull()) {
                setMessage("Ako su navedene ocjene, mora se navesti i datum ispita", Message.ALERT);
                return false;
            }
            if (studIspitPovTemp.oznDjelUsmeni.isNull()) {
                setMessage("Ako su navedene ocjene, mora se navesti i ocjenjivač ispita", Message.ALERT);
                return false;
            }
        }

        if (studIspitPovTemp.datumIspit.isNull()) { // Nema datuma
            if (!studIspitPovTemp.kratOcjenaZaVUUk.isNull()) { // Postoji ocjena a nema datuma
                setMessage("Ako nije naveden datum ispita, ne smiju se navesti niti ocjene", Message.ALERT);
                return false;
            }
            if (!studIspitPovTemp.oznDjelUsmeni.isNull()) {
                setMessage("Ako nije naveden datum ispita, ne smije se navesti niti ocjenjivač ispita", Message.ALERT);
                return false;
            }
        } else { // Postoji datum
            if (studIspitPovTemp.kratOcjenaZaVUUk.isNull()) { // Nema ocjene
                setMessage("Ako je naveden datum ispita, moraju se navesti i ocjene ispita", Message.ALERT);
                return false;
            }
            if (studIspitPovTemp.oznDjelUsmeni.isNull()) {
                setMessage("Ako je naveden datum ispita, mora se navesti i ocjenjivač ispita", Message.ALERT);
                return false;
            }
        }

        if (studIspitPovTemp.oznDjelUsmeni.isNull()) { // Nije navedeni ocjenjivač
            if (!studIspitPovTemp.kratOcjenaZaVUUk.isNull()) { // Postoji ocjena
                setMessage("Ako nije naveden ocjenjivač ispita, ne smiju se navesti niti ocjene", Message.ALERT);
                return false;
            }
            if (!studIspitPovTemp.datumIspit.isNull()) {
                setMessage("Ako nije naveden ocjenjivač ispita, ne smije se navesti niti datum ispita", Message.ALERT);
                return false;
            }
        } else { // Postoji vrijednost za ocjenjivac
            if (studIspitPovTemp.kratOcjenaZaVUUk.isNull()) { // Nema ocjene
                setMessage("Ako je naveden ocjenjivač ispita, moraju se navesti i ocjene ispita", Message.ALERT);
                return false;
            }
            if (studIspitPovTemp.datumIspit.isNull()) {
                setMessage("Ako je naveden ocjenjivač ispita, mora se navesti i datum ispita", Message.ALERT);
                return false;
            }
        }

        String upit = "";

        // When the final grade abbreviation changed, its code is computed by ocjenaUtils; an
        // abbreviation with no code leaves sifOcjenaUk null.
        if (!studIspitPovTemp.kratOcjenaZaVUUk.getString().equals(saveRowWrapper.kratOcjenaZaVUUk.getString())) {

            // izracunaj sifru konacne ocjene iz kratice
            try {
                Short sifOcjena = ocjenaUtils.vratiECTSOcjenu(getFormField("F.kratOcjenaZaVUUk").getWrapperField().getFormatted());
                if (sifOcjena == null) {
                    getFormField("F.sifOcjenaUk").getWrapperField().setNull();
                } else {
                    getFormField("F.sifOcjenaUk").getWrapperField().setValue(sifOcjena);
                }
                wrapperToForm();
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }
        }

        try {
            for (i = 1; i <= 10; i++) {
                // Processes member i only if its abbreviation differs from the snapshot; the ten
                // fixed fields are chained because each has its own wrapper field.
                if ((i == 1 && studIspitPovTemp.kratOcjenaZaVU1.getValue() != saveRowWrapper.kratOcjenaZaVU1.getValue())
                        || (i == 2 && studIspitPovTemp.kratOcjenaZaVU2.getValue() != saveRowWrapper.kratOcjenaZaVU2.getValue())
                        || (i == 3 && studIspitPovTemp.kratOcjenaZaVU3.getValue() != saveRowWrapper.kratOcjenaZaVU3.getValue())
                        || (i == 4 && studIspitPovTemp.kratOcjenaZaVU4.getValue() != saveRowWrapper.kratOcjenaZaVU4.getValue())
                        || (i == 5 && studIspitPovTemp.kratOcjenaZaVU5.getValue() != saveRowWrapper.kratOcjenaZaVU5.getValue())
                        || (i == 6 && studIspitPovTemp.kratOcjenaZaVU6.getValue() != saveRowWrapper.kratOcjenaZaVU6.getValue())
                        || (i == 7 && studIspitPovTemp.kratOcjenaZaVU7.getValue() != saveRowWrapper.kratOcjenaZaVU7.getValue())
                        || (i == 8 && studIspitPovTemp.kratOcjenaZaVU8.getValue() != saveRowWrapper.kratOcjenaZaVU8.getValue())
                        || (i == 9 && studIspitPovTemp.kratOcjenaZaVU9.getValue() != saveRowWrapper.kratOcjenaZaVU9.getValue())
                        || (i == 10 && studIspitPovTemp.kratOcjenaZaVU10.getValue() != saveRowWrapper.kratOcjenaZaVU10.getValue())) {
                    // Converts the abbreviation to a grade code for the institution and selects it
                    // straight into F.sifOcjena<i>; an abbreviation that yields no code stops the
                    // save with an alert.
                    upit = "EXECUTE PROCEDURE vratiECTSOcjenu("
                            + getFormField("F.kratOcjenaZaVU" + i).getWrapperField().getQuotedFormatted() + ", "
                            + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{getFormField("F.sifOcjena" + i).getWrapperField()});
                    if (!getFormField("F.kratOcjenaZaVU" + i).getWrapperField().isNull() && getFormField("F.sifOcjena" + i).getWrapperField().isNull()) {
                        setMessage("Ocjena " + getFormField("F.kratOcjenaZaVU" + i).getWrapperField().getFormatted() + " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getQuotedFormatted(), Message.ALERT);
                        return false;
                    }
                    wrapperToForm();
                    // Stores member i's grade in uOcjenaIspitPov; a null code deletes that
                    // member's grade row.
                    updateOcjenaIspitPov(i, (SmallintField) getFormField("F.sifOcjena" + i).getWrapperField());
                }
            }
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }

        // The exam row is rewritten when the final grade, grader or exam date differs from the
        // snapshot, since updateUkOcjena writes all three together.
        if (
                !studIspitPovTemp.kratOcjenaZaVUUk.getString().equals(saveRowWrapper.kratOcjenaZaVUUk.getString()) || 
                !studIspitPovTemp.oznDjelUsmeni.getString().equals(saveRowWrapper.oznDjelUsmeni.getString()) ||
                !studIspitPovTemp.datumIspit.getString().equals(saveRowWrapper.datumIspit.getString())) {
            try {
                updateUkOcjena();
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }
        }

        // A changed decision number is saved to uStudIspitPov as given, or as NULL when the field
        // was cleared.
        if (!studIspitPovTemp.brojRjesenje.getString().equals(saveRowWrapper.brojRjesenje.getString())) {
            //let's assume proper brojRjesenje format
            try {
                if (studIspitPovTemp.brojRjesenje.isNull()) {
                    DbStatement.executeUpdateAndRelease("UPDATE uStudIspitPov SET brojRjesenje = NULL "
                            + " WHERE sifPred = " + studIspitPovTemp.sifPred.getValue()
                            + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted()
                            + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted());
                } else {
                    DbStatement.executeUpdateAndRelease("UPDATE uStudIspitPov SET brojRjesenje = "
                            + studIspitPovTemp.brojRjesenje.getQuotedFormatted()
                            + " WHERE sifPred = " + studIspitPovTemp.sifPred.getValue()
                            + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted()
                            + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted());
                }
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }
        }

        return true;
    }


    /**
     * Identifies committee member p_rbrIspitPov through djelIspitPov of this row's term. A null
     * code deletes that member's grade; otherwise an existing row is updated, or a new one
     * inserted when the count is 0. The INSERT has no column list, so its values follow the
     * table's column order: JMBAG, sifPred, datumRok, term, member, grade.
     */
    protected void updateOcjenaIspitPov(int p_rbrIspitPov, SmallintField p_sifOcjena) throws SQLException {

        if (p_sifOcjena.isNull()) {
            DbStatement.executeUpdateAndRelease("DELETE FROM uOcjenaIspitPov "
                    + " WHERE sifPred = " + studIspitPovTemp.sifPred.getValue()
                    + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted()
                    + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted()
                    + " AND sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                    + " AND oznOsoba = (SELECT oznOsoba FROM djelIspitPov "
                    + " WHERE djelIspitPov.sifTerminIspitPov = uOcjenaIspitPov.sifTerminIspitPov"
                    + " AND djelIspitPov.rbrIspitPov = " + p_rbrIspitPov + ")");
        } else {
            String upit = "SELECT COUNT(*) FROM ocjenaIspitPov "
                    + "WHERE sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                    + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted()
                    + " AND sifPred = " + studIspitPovTemp.sifPred.getQuotedFormatted()
                    + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted()
                    + " AND oznOsoba = (SELECT oznOsoba FROM djelIspitPov "
                    + " WHERE djelIspitPov.sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                    + " AND djelIspitPov.rbrIspitPov = " + p_rbrIspitPov + " )";
            IntegerField cnt = new IntegerField();
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
            if (cnt.getIntValue() == 0) {
                DbStatement.executeUpdateAndRelease("INSERT INTO uOcjenaIspitPov VALUES ("
                        + studIspitPovTemp.JMBAG.getQuotedFormatted()
                        + ", "
                        + studIspitPovTemp.sifPred.getValue()
                        + ", "
                        + studIspitPovTemp.datumRok.getQuotedFormatted()
                        + ", "
                        + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                        + " , (SELECT oznOsoba FROM djelIspitPov "
                        + " WHERE djelIspitPov.sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                        + " AND djelIspitPov.rbrIspitPov = " + p_rbrIspitPov + " ), "
                        + p_sifOcjena.getQuotedFormatted() + ")");
            } else {
                DbStatement.executeUpdateAndRelease("UPDATE uOcjenaIspitPov SET sifOcjena = "
                        + p_sifOcjena.getQuotedFormatted()
                        + " WHERE sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                        + " AND JMBAG = " + studIspitPovTemp.JMBAG.getQuotedFormatted()
                        + " AND sifPred = " + studIspitPovTemp.sifPred.getQuotedFormatted()
                        + " AND datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted()
                        + " AND oznOsoba = (SELECT oznOsoba FROM djelIspitPov "
                        + " WHERE djelIspitPov.sifTerminIspitPov = " + studIspitPovTemp.sifTerminIspitPov.getQuotedFormatted()
                        + " AND djelIspitPov.rbrIspitPov = " + p_rbrIspitPov + " )");
            }
        }
    }

    
    /**
     * Writes the final grade to the exam row as the oral grade together with grader and exam date,
     * or clears all three when the final grade code is null. The written grade comes along in two
     * cases: it is cleared together with the others when it is set and oslobDioIspit is "P", and
     * it is filled from getOcjenaOslobDioIspit when it is missing, oslobDioIspit is "P" and
     * oznPismeni is "D".
     */
    protected void updateUkOcjena() throws SQLException {
        
        // dohvatiti oslobDioIspit
        SmallintField sifOcjenaPismeni = new SmallintField();
        CharField oslobDioIspit = new CharField();
        CharField oznPismeni = new CharField();
        sifOcjenaPismeni.setNull();
        oslobDioIspit.setNull();
        oznPismeni.setNull();
        
        // Reads the current written grade, the oslobDioIspit result and the exam period's
        // oznPismeni for this student, subject and date, joining exam and period on subject, date
        // and period type.
        DbStatement.executeSelectIntoAndRelease(
                "SELECT sifOcjenaPismeni, "
                + " getOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok), " 
                + " oznPismeni"
                + " FROM " 
                + studIspitPovTemp.ispit.getTableSelectName() + " ispit, " 
                + studIspitPovTemp.ispit.rok.getTableSelectName() + " rok WHERE ispit.datumRok = "
                        + studIspitPovTemp.datumRok.getQuotedFormatted() + " AND ispit.JMBAG = " 
                        + studIspitPovTemp.JMBAG.getQuotedFormatted() + " AND ispit.sifPred = " 
                        + studIspitPovTemp.sifPred.getQuotedFormatted() + " "
                        + "AND ispit.sifPred = rok.sifPred AND ispit.datumRok = rok.datumRok AND ispit.oznVrstaRok = rok.oznVrstaRok",
                        new WrapperField[] {sifOcjenaPismeni, oslobDioIspit, oznPismeni});

        if (studIspitPovTemp.sifOcjenaUk.isNull()) {
            String upit = "UPDATE " + studIspitPovTemp.ispit.getTable().getUpdateName() + " SET sifOcjenaUsmeni = NULL ,oznDjelUsmeni = NULL,datumIspit = NULL";
            // obrisi pismenu ocjenu ako je postavljena, a pismeni dio je oslobođen
            if (!sifOcjenaPismeni.isNull() && oslobDioIspit.getString().equals("P")) {
                upit += ", sifOcjenaPismeni = NULL";
            }
            upit += " WHERE datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted() + " AND JMBAG = "
                    + studIspitPovTemp.JMBAG.getQuotedFormatted() + " AND sifPred = "
                    + studIspitPovTemp.sifPred.getQuotedFormatted();
            DbStatement.executeUpdateAndRelease(upit);

        } else { // ako pismena ocjena ne postoji, a pismeni dio je oslobođen, upisi ocjenu oslobođenog dijela
            String upit = "UPDATE " + studIspitPovTemp.ispit.getTable().getUpdateName() + " SET sifOcjenaUsmeni = " + studIspitPovTemp.sifOcjenaUk.getValue() + "," +
                    "oznDjelUsmeni = " + studIspitPovTemp.oznDjelUsmeni.getQuotedFormatted() + ", datumIspit = " + studIspitPovTemp.datumIspit.getQuotedFormatted();

            if (sifOcjenaPismeni.isNull() && oslobDioIspit.getString().equals("P") && oznPismeni.getString().equals("D")) {
                upit += ", sifOcjenaPismeni = getOcjenaOslobDioIspit (" + studIspitPovTemp.sifPred.getQuotedFormatted() + " , " + 
                        studIspitPovTemp.JMBAG.getQuotedFormatted() + " , " + studIspitPovTemp.datumRok.getQuotedFormatted() + ")";
            }

            upit += " WHERE datumRok = " + studIspitPovTemp.datumRok.getQuotedFormatted() + " AND JMBAG = " +
                    studIspitPovTemp.JMBAG.getQuotedFormatted() + " AND sifPred = " + studIspitPovTemp.sifPred.getQuotedFormatted();

            DbStatement.executeUpdateAndRelease(upit);
        }
    }

    /**
     * The bulk path copies each selected row of the lookup grid into this grid in one background
     * job, with a progress dialog that can be stopped.
     */
    @Override
    public void transferDataFromLookupChild(final ClassicForm childForm) {

        // The bulk path is taken only for the four student lookup lists and only when the form
        // state is UPDATE_STARTED. Any other child or state falls back to the single-row transfer of the
        // superclass.
        if (!(childForm.getName().equals("studZaIspitPovLista") || childForm.getName().equals("studZaIspitPovIzvLista") || 
                childForm.getName().equals("studZaIspitZalbaLista") || childForm.getName().equals("studZaIspitZalbaIzvLista")) ||fsa.getState() != FSA.UPDATE_STARTED) {
            super.transferDataFromLookupChild(childForm);
        } else {
            // While this flag is set, afterFieldInput skips its per-student checks and
            // afterInsertRow skips refetching, so the bulk transfer does not refetch after every
            // row. The flag is cleared when the job fails or is stopped, and in messageOK.
            isMultiTransfer = true;
            // These are captured as finals for the job; the parent row index is read once, so
            // every transferred student is written through the same row position.
            final GridForm form = (GridForm) childForm;           // source form
            DoubleHashMap boundFields = childForm.getBoundFields();
            final Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
            final Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());
            final int[] selectedRows = form.getTablePanel().getSelectedRows();
            final int numRows = selectedRows.length;
            final int parentSelectedRow = getSelectedRow();

            LongJobThread job = new LongJobThread() {
                @Override
                public void run() {
                    dialog.resetProgress();
                    int i=0;
                    try {
                        for (; i<numRows && !isStopped(); i++) {
                            // Grid rows are numbered from 0 and cursor positions from 1, so
                            // selected row 0 is fetched at position 1.
                            form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
                            // The bound field lists pair up by index: parent field j gets the
                            // value of child field j.
                            for (int j=0; j<parentBoundFields.length; j++) {
                                FormField pff = StudIspitPovTempListaForm.this.getFormField((String) parentBoundFields[j]);
                                WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
                                StudIspitPovTempListaForm.this.setValue(pff, cwf);
                            }
                            // Checks referential integrity on the last bound parent field; a
                            // failure throws SQLException and ends the loop with result -1.
                            StudIspitPovTempListaForm.this.wrapper.checkRefInt(StudIspitPovTempListaForm.this.getFormField((String) parentBoundFields[parentBoundFields.length-1]).getWrapperField());
                            // Writes the copied values to the grid cursor at the parent row
                            // position.
                            StudIspitPovTempListaForm.this.updateCursor(parentSelectedRow + 1);
                            if (StudIspitPovTempListaForm.this.canParseRowAndColumn()) {
                                // A new row is inserted before every student except the last, e.g.
                                // 3 students lead to 2 inserted rows, so no empty row is left at
                                // the end.
                                if (i < numRows-1) {
                                    StudIspitPovTempListaForm.this.insertRow(parentSelectedRow);
                                }
                            }
                            dialog.updateProgress();
                        }
                        // The dialog result is -99 after a stop, 0 after all rows, and -1 with the
                        // exception attached after an SQL failure.
                        if (isStopped())
                            dialog.setResult(-99);
                        else {
                            dialog.finishProgress();
                            dialog.setResult(0);
                        }
                    } catch (SQLException e) {
                        StudIspitPovTempListaForm.this.isMultiTransfer = false;
                        dialog.setResult(-1);
                        dialog.setResultObject(e);
                    }
                    super.run();
                }
            };
            // messageOK refreshes the form, clears the bulk flag and refetches the related forms
            // once; messageStopped only clears the flag, so rows already transferred are kept.
            LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Prebacivanje podataka", null, 2) {
                @Override
                public void messageOK() {
                    StudIspitPovTempListaForm.this.wrapperToForm();
                    StudIspitPovTempListaForm.this.isMultiTransfer = false;
                    StudIspitPovTempListaForm.this.refetchAllForms();
                }

                @Override
                public void messageStopped() {
                    // ne resetiraj nista da ostanu upisane predane
                    StudIspitPovTempListaForm.this.isMultiTransfer = false;
                }
            };
            // The maximum count equals the number of selected rows, matching one updateProgress
            // call per row.
            d.setJob(job);
            d.setMaxCount(numRows);
            d.startJob();
        }
    }

    /**
     * One renderer per form field: red text when unselected and a darker red when selected.
     */
    private void createRenderersForSpecialRow() {
        // napravi renderere za sve stupce
        for (int i=0; i<formFields.size() ; i++) {
            FormField ff = (FormField) formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.red);
            gcr.setForegroundSelected(Color.red.darker());
            renderersForSpecialRow.put(ff, gcr);
        }
    }

    @Override
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        if (getIntValue(studIspitPovTemp.mozeOcjena, row) == 0) {
            return (GridCellRenderer) renderersForSpecialRow.get(ff);
        } else {
            return super.getCellRenderer(row, ff);
        }
    }

    /**
     * Reloads the grade helper's data; a failure is shown as a message and the helper is left as
     * it was.
     */
    public void reinitOcjenaUtils() {
        try {
            ocjenaUtils.initialize();
        } catch(SQLException e) {
            setMessage(e);
        }
    }
    
    
    /**
     * Adds or removes the two optional columns according to the static flags in
     * StudIspitPovTempWrapper. Each field is looked up first, so repeated calls neither duplicate
     * nor double-remove a column. The fetch list is first replaced with inputWrapperFields.
     */
    public void addOrRemoveFields() {

        setFetchFields(inputWrapperFields);
        /*
         * Dodavanje polja za abecedni popis 
         */
        if (StudIspitPovTempWrapper.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") == null) {            
            FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe", "Centar visokog učilišta i način izvedbe", "", 6, this);
            addFormField(centriVUInacinIzvedbeFF, studIspitPovTemp.centriVUInacinIzvedbe, true, false);
            centriVUInacinIzvedbeFF.setInputEnabled(false);
            centriVUInacinIzvedbeFF.setUpdateEnabled(false);
        } else if (!StudIspitPovTempWrapper.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") != null) {
            removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
        }
        if (StudIspitPovTempWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") == null) {            
            FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
            addFormField(smjeroviIizbGrupeFF, studIspitPovTemp.smjeroviIizbGrupe, true, false);
            smjeroviIizbGrupeFF.setInputEnabled(false);
            smjeroviIizbGrupeFF.setUpdateEnabled(false);
        } else if (!StudIspitPovTempWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") != null) {
            removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
        }            
    
        // Rebuilds the grid columns if the table model already exists; during construction it may
        // not yet exist.
        initColumnsIfTableModelExists();
    }
}
