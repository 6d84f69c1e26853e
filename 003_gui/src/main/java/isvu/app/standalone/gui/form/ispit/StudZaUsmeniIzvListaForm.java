/*
 * Shows the students signed up for an oral exam in an editable grid, with three extra coloured
 * columns for each teaching type those students have: group, lecturer code and lecturer name. The
 * constructor builds the wrapper, opens a cursor of the group's teaching types, fills the colour
 * table, creates form fields and renderers from that cursor, and then recreates a temporary table.
 * openMainCursor refills that temporary table from the exam data, writes each teaching type's
 * group and lecturer into numbered columns, and reads the grid rows from it joined with student,
 * course and exam-period data. The form-field loop and openMainCursor both walk the same cursor
 * rows, so column set i always belongs to the teaching type in cursor row i.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.StudZaUsmeniIzvWrapper;
import isvu.db.wrapper.ispit.StudZaUsmeniWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * Forma s listom studenata za usmeni ispit. Za svaku vrstu nastave dodaju se
 * stupci grupe i izvođača, obojani vlastitom bojom.
 */

public class StudZaUsmeniIzvListaForm extends GridForm {

    /**
     * Main wrapper, also installed as the form's wrapper; its nested paths (ispit, rok, studVU)
     * supply the bound fields and table names used in the SQL below.
     */
    protected StudZaUsmeniIzvWrapper studZaUsmeniIzv;
    /**
     * Background colour of the "Raspoređen" field's component, captured once the form fields
     * exist.
     */
    protected Color dbg;
    /**
     * Distinct teaching types for the current exam group, ordered by rbrVrNast; row i gives the
     * suffix i for the oznGrupa, oznOsoba and prezImeOsoba columns.
     */
    protected DbCursor dbcVrNast;

    /**
     * Keyed by FormField, so getCellRenderer can find the coloured renderer of each teaching-type
     * column; fields with no entry use the default renderer.
     */
    private Map renderersForColumns = new HashMap(30);

    /**
     * Colour for the teaching type in cursor row i is read from index i - 1.
     */
    String[] boja = new String[15]; // boje stupaca, po jedna za svaku vrstu nastave

    /**
     * Receives oznVrNast from the current dbcVrNast row; it is used both in column headers and,
     * quoted, inside the per-type UPDATE statements.
     */
    CharField pOznVrNast = new CharField();
    SmallintField pRbrVrNast = new SmallintField();
    /**
     * Bound to dbcVrNast in select-list order, so oznVrNast lands in pOznVrNast and rbrVrNast in
     * pRbrVrNast on each fetch.
     */
    WrapperField[] wfs = { pOznVrNast, pRbrVrNast };

    /**
     * The order matters: setDefaultFormFields reads dbcVrNast and boja, so openVrNast and
     * napuniBoje must run first, and the wrapper must exist before any field is bound to it.
     */
    public StudZaUsmeniIzvListaForm(FormFrame frame) throws SQLException {
        super(frame);
        setDefaultWrapper();
        openVrNast();
        napuniBoje();
        setDefaultFormFields();
        addToForm();
        initTempTable();
    }

    /**
     * Guard against re-entry: it stays true only while sortRows runs, so a refresh reached during
     * sorting does not reload the ordering and sort again.
     */
    boolean doNotRefresh = false;

    @Override
    public void refresh() {
        // The base refresh runs every time; only the outer call reloads the saved ordering and
        // re-sorts rows by the wrapper's order-by fields and directions.
        super.refresh();
        if (doNotRefresh == false) {
            super.loadOrderBy();
            doNotRefresh = true;
            super.sortRows(this.wrapper.orderByWrapperFields, this.wrapper.orderBySortDirection);
            doNotRefresh = false;
        }

    }

    /**
     * Rows are ordered by course name, course short name, student surname and first name.
     */
    public void setDefaultWrapper() {
        setWrapper(this.studZaUsmeniIzv = new StudZaUsmeniIzvWrapper());
        this.studZaUsmeniIzv.setOrderBy(new WrapperField[] { studZaUsmeniIzv.ispit.rok.pred.nazPred,
                studZaUsmeniIzv.ispit.rok.pred.kratPred, studZaUsmeniIzv.ispit.studVU.stud.prezStud,
                studZaUsmeniIzv.ispit.studVU.stud.imeStud });
        // After the wrapper itself, these fields follow the same sequence as the columns after
        // studZaUsmeniIzvTemp.* in openMainCursor's final SELECT, so adding or reordering one
        // means changing the other to match.
        this.setFetchFields(new Object[] { studZaUsmeniIzv, studZaUsmeniIzv.ispit.sifVU,
                studZaUsmeniIzv.ispit.studVU.orgJed.nazOrgJed, studZaUsmeniIzv.ispit.studVU.mbrStudStari,
                studZaUsmeniIzv.ispit.studVU.stud.imeStud, studZaUsmeniIzv.ispit.studVU.stud.prezStud,
                studZaUsmeniIzv.ispit.studVU.datIspis, studZaUsmeniIzv.ispit.rok.oznZakljuc,
                studZaUsmeniIzv.ispit.rok.pred.nazPred, studZaUsmeniIzv.ispit.rok.pred.kratPred,
                studZaUsmeniIzv.ispit.oznVrstaRok,
                studZaUsmeniIzv.ispit.rbrIzlaz
        });
    }

    /**
     * Creates the fixed columns first, then three columns per teaching type found by openVrNast; a
     * failure reading that cursor is shown as a form message and leaves only the fixed columns.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, studZaUsmeniIzv.ispit.sifVU, false, false);

        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14, this);
        addFormField(nazVUFF, studZaUsmeniIzv.ispit.studVU.orgJed.nazOrgJed, false, false);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, studZaUsmeniIzv.JMBAG);

        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
        addFormField(mbrStudStariFF, studZaUsmeniIzv.ispit.studVU.mbrStudStari, false,
                false);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
        addFormField(imeStudFF, studZaUsmeniIzv.ispit.studVU.stud.imeStud);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
        addFormField(prezStudFF, studZaUsmeniIzv.ispit.studVU.stud.prezStud);

        FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa studenta s VU", "", 25, this);
        addFormField(datIspisFF, studZaUsmeniIzv.ispit.studVU.datIspis, false,
                false);
        datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, studZaUsmeniIzv.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
        addFormField(nazPredFF, studZaUsmeniIzv.ispit.rok.pred.nazPred);

        FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
        addFormField(kratPredFF, studZaUsmeniIzv.ispit.rok.pred.kratPred, false,
                false);

        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
        addFormField(datumRokFF, studZaUsmeniIzv.datumRok, false, false);

        FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
        addFormField(oznVrstaRokFF, studZaUsmeniIzv.ispit.oznVrstaRok, false,
                false);

        // Stored values and labels are paired by index: "N" shows "Ne" and "D" shows "Da"; the
        // icon array below follows the same order, no-icon then yes-icon.
        String[] values = { "N", "D" };
        String[] displayValues = { "Ne", "Da" };
        FormField rokOznZakljucFF;
        // GUI version 2 gets an icon per value and width 3; any other version gets a plain text
        // combo of width 2.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "",
                    3, values, displayValues, new Icon[] { noIcon, yesIcon }, "N", false, false, this);
        } else {
            rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "",
                    2, values, displayValues, "N", false, this);
        }
        addFormField(rokOznZakljucFF, studZaUsmeniIzv.ispit.rok.oznZakljuc, false, false);

        FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
        addFormField(rbrIzlazFF, studZaUsmeniIzv.ispit.rbrIzlaz, true,
                false);

        /*** oslobađanje od pismenog/usmenog ispita ***/
        String[] values1 = { "P", "U" };
        String[] displayValues1 = { "Pismenog", "Usmenog" };
        FormField oznVrOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrOslob", "Oslobođen od", "",
                2, values1, displayValues1, "P", false, this);
        addFormField(oznVrOslobFF, studZaUsmeniIzv.oznVrOslob, true, false);

        FormField kratOcjenaOslobFF = new TextFormField("F.kratOcjenaOslob", "Oslobođen s ocjenom", "", 5, this);
        addFormField(kratOcjenaOslobFF, studZaUsmeniIzv.kratOcjenaOslob, false, false);

        FormField daRaspFF = new TextFormField("F.daRasp", "Raspoređen", "", 7, this);
        addFormField(daRaspFF, studZaUsmeniIzv.daRasp, false, true);

        FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Ozn. djel.-pismeni", "", 5, this);
        addFormField(oznDjelPismeniFF, studZaUsmeniIzv.oznDjelPismeni);

        FormField imeDjelPismeniFF = new TextFormField("F.prezImeOsobaPismeni", "Djelatnik-pismeni", "", 10, this);
        addFormField(imeDjelPismeniFF, studZaUsmeniIzv.prezImeOsobaPismeni);

        FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena-pismeni", "", 3, this);
        addFormField(kratOcjenaZaVUFF, studZaUsmeniIzv.kratOcjenaZaVU);

        // Only "D" can be chosen, and the default is the empty string, so a row without an
        // accepted complaint shows no value.
        String[] values2 = { "D" };
        String[] displayValues2 = { "Da" };
        FormField oznReklamFF;
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 3,
                    values2, displayValues2, new Icon[] { yesIcon }, "", false, false, this);
        } else {
            oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 2,
                    values2, displayValues2, "", true, this);
        }
        addFormField(oznReklamFF, studZaUsmeniIzv.oznReklam);

        FormField zadnjaAkGodSlusaFF = new TextFormField("F.zadnjaAkGodSlusa", "Zadnja ak.god. sluša.", "", 7, this);
        addFormField(zadnjaAkGodSlusaFF, studZaUsmeniIzv.zadnjaAkGodSlusa, false,
                false);

        FormField centarVUIRazStudijFF = new TextFormField("F.centriVUINacinIzvedbe", "Centar VU(način izvedbe)", "",
                10, this);
        addFormField(centarVUIRazStudijFF, studZaUsmeniIzv.centriVUINacinIzvedbe, false,
                false);

        FormField smjeroviZadnjaAkGodSlusaFF = new TextFormField("F.smjeroviZadnjaAkGodSlusa",
                "El.strukt.studija (izborna grupa)", "", 10, this);
        addFormField(smjeroviZadnjaAkGodSlusaFF, studZaUsmeniIzv.smjeroviZadnjaAkGodSlusa, false,
                false);

        /**************** stupci grupa i izvođača po vrstama nastave ****************/
        this.dbg = daRaspFF.getFormComponent().getBackground();

        try {

            // Stops at i == 15, so at most fourteen teaching types get columns; for example with
            // 20 cursor rows only rows 1 to 14 are shown.
            for (int i = 1; i <= dbcVrNast.getRowCount(); i++) {
                if (i == 15)
                    break; // vrste nastave od petnaeste nadalje se ne prikazuju
                // Moves the cursor to row i so pOznVrNast holds that type's code for the headers
                // below.
                dbcVrNast.fetchAbsolute(i);
                // Row i takes colour boja[i - 1], so all three columns of one teaching type share
                // one background.
                Color c = CalendarDisplayAttributes.getColorFromString(boja[i - 1]);

                // The header is the type code followed by a suffix; a type whose formatted code is
                // X gets "X-Grupa", "X-Izvođač " and "X-Prezime,ime izvođača".
                FormField oznGrupaFF = new TextFormField("F.oznGrupa" + i, pOznVrNast.getFormatted() + "-Grupa", "", 6,
                        this);
                // The wrapper field name with suffix i must match a column created in
                // initTempTable, otherwise getWrapperField has no field to bind for that type.
                addFormField(oznGrupaFF, studZaUsmeniIzv.getWrapperField("oznGrupa" + i), true, false);
                createRenderer(oznGrupaFF, c);

                FormField oznOsobaFF = new TextFormField("F.oznOsoba" + i, pOznVrNast.getFormatted() + "-Izvođač ", "",
                        5, this);
                addFormField(oznOsobaFF, studZaUsmeniIzv.getWrapperField("oznOsoba" + i), true, false);
                createRenderer(oznOsobaFF, c);

                FormField prezImeOsobaFF = new TextFormField("F.prezImeOsoba" + i,
                        pOznVrNast.getFormatted() + "-Prezime,ime izvođača", "", 25, this);
                addFormField(prezImeOsobaFF, studZaUsmeniIzv.getWrapperField("prezImeOsoba" + i), true, false);
                createRenderer(prezImeOsobaFF, c);

            }

        } catch (SQLException e) {
            // Columns created before the error stay on the form; the error is reported instead of
            // thrown.
            setMessage(e);
        }

    }

    /**
     * Builds a per-session temporary table holding the exam rows plus four columns for each of
     * fifteen teaching types; openMainCursor fills it and reads from it.
     */
    private void initTempTable() {
        // privremena tablica sa stupcima za najviše 15 vrsta nastave

        try {
            // The DROP fails when the table does not exist yet, so its error is ignored and only
            // the CREATE can report a problem.
            DbStatement.executeUpdateAndRelease("DROP TABLE studZaUsmeniIzvTemp");
        } catch (SQLException dbe) {
        }
        try {
            // Columns here are the ones openMainCursor inserts by name; their names also match the
            // wrapper fields, such as JMBAG, daRasp or oznReklam, bound to the form.
            String str = ("CREATE TEMP TABLE studZaUsmeniIzvTemp (   "
                    + "sifIspitGrupa          INTEGER , " + "JMBAG                  CHAR(10) , "
                    + "sifPred                INTEGER , " + "datumRok               DATE , " + "oznVrOslob             CHAR(1) , "
                    + "kratOcjenaOslob        CHAR(5) , " + "daRasp                 CHAR(1) , "
                    + "oznDjelPismeni         CHAR(5) , " + "prezImeOsobaPismeni    CHAR(60) , "
                    + "kratOcjenaZaVU         CHAR(5) , " + "oznReklam              CHAR(1) , "
                    + "zadnjaAkGodSlusa       SMALLINT , " + "centriVUInacinIzvedbe  VARCHAR(200) , "
                    + "smjeroviZadnjaAkGodSlusa VARCHAR(200)");
            // Appends suffixed column sets 1 to 15; with i = 3 it adds oznVrNast3, oznGrupa3,
            // oznOsoba3 and prezImeOsoba3.
            for (int i = 1; i <= 15; i++)
                str += (" , " + "oznVrNast" + i + " CHAR(3) , " + "oznGrupa" + i + " CHAR(20) , " + "oznOsoba" + i
                        + " CHAR(5) , " + "prezImeOsoba" + i + " CHAR(60)");
            // WITH NO LOG closes the column list and creates the temporary table without
            // transaction logging.
            str += ") WITH NO LOG";
            DbStatement.executeUpdateAndRelease(str);
        } catch (SQLException dbe) {
            setMessage(dbe);
        }

    }

    /**
     * Must run before setDefaultFormFields and openMainCursor, both of which read dbcVrNast.
     */
    public void openVrNast() throws SQLException {
        dbcVrNast = new DbCursor();
        StudZaUsmeniWrapper studZaUsmeniWrapper = new StudZaUsmeniWrapper();
        StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
        // Finds the teaching types that have group assignments for any student and course in the
        // exam group, joining on student, course, institution and type; DISTINCT keeps one row per
        // type and rbrVrNast fixes the column order.
        String sel = ("SELECT DISTINCT studGrupaZaNast.oznVrNast, vrNastVU.rbrVrNast FROM "
                + studGrupaZaNast2Wrapper.getTableSelectName()
                + " studGrupaZaNast, "
                + studZaUsmeniWrapper.getTableSelectName()
                + " studZaUsmeni, "
                + "vrNastVU"
                + " WHERE "
                + "studGrupaZaNast"
                + ".JMBAG = "
                + "studZaUsmeni"
                + ".JMBAG "
                + " AND "
                + "studGrupaZaNast"
                + ".sifPred = "
                + "studZaUsmeni"
                + ".sifPred "
                + " AND "
                + "studGrupaZaNast"
                + ".sifVU = "
                + "vrNastVU"
                + ".sifVU "
                + " AND "
                + "studGrupaZaNast"
                + ".oznVrNast = "
                + "vrNastVU"
                + ".oznVrNast "
                + " AND "
                + "studZaUsmeni"
                + ".sifIspitGrupa = " + getSifIspitGrupa() + " " + "ORDER BY "
                + "vrNastVU" + ".rbrVrNast");

        // Opens the cursor and fills pOznVrNast and pRbrVrNast per fetched row.
        dbcVrNast.openAndRelease(sel, wfs);
    }

    /**
     * Reads the exam group code from the user property SIF_ISPITGRUPA and returns it as a number,
     * so only digits reach the SQL text; " 123 " trims and parses to 123.
     */
    private static long getSifIspitGrupa() throws SQLException {
        String value = String.valueOf(UserPropertyManager.getUserProperty("SIF_ISPITGRUPA")).trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // A missing property becomes the text "null" through String.valueOf, so it fails
            // parsing and ends up here like any other non-numeric value.
            throw new SQLException("Neispravna šifra ispitne grupe: " + value);
        }
    }

    /**
     * Rebuilds the temporary table on every open: clear it, insert exam rows, fill each teaching
     * type's columns, then open the main cursor on the joined result.
     */
    @Override
    protected void openMainCursor(java.lang.Object[] intoObjects) throws SQLException {
        // Clears the previous load so rows are not duplicated when the grid is reopened.
        DbStatement.executeUpdateAndRelease("DELETE FROM studZaUsmeniIzvTemp");
        StudZaUsmeniWrapper studZaUsmeniWrapper = new StudZaUsmeniWrapper();

        // Inserts one row per matching exam record, joining on JMBAG, course and exam date and
        // applying the form's predefined where clause; the lecturer name, grade, last year
        // attended, centres and study elements come from database functions and subqueries.
        DbStatement.executeUpdateAndRelease(("INSERT INTO studZaUsmeniIzvTemp (   "
                + "sifIspitGrupa , "
                + "JMBAG , "
                + "sifPred , "
                + "datumRok , "
                + "oznVrOslob , "
                + "kratOcjenaOslob , "
                + "daRasp , "
                + "oznDjelPismeni , "
                + "prezImeOsobaPismeni , "
                + "kratOcjenaZaVU , "
                + "oznReklam  , "
                + "zadnjaAkGodSlusa , "
                + "centriVUInacinIzvedbe , "
                + "smjeroviZadnjaAkGodSlusa"
                + ") SELECT "
                + "studZaUsmeni"
                + ".sifIspitGrupa, "
                + "studZaUsmeni"
                + ".JMBAG, "
                + "studZaUsmeni"
                + ".sifPred , "
                + "studZaUsmeni"
                + ".datumRok, "
                + "studZaUsmeni"
                + ".oznVrOslob, "
                + "studZaUsmeni"
                + ".kratOcjenaOslob, "
                + "studZaUsmeni"
                + ".daRasp, "
                + "ispit"
                + ".oznDjelPismeni, "
                + "(SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub WHERE vosobaPub.oznOsoba = ispit.oznDjelPismeni), "
                + "vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, ispit.sifVU), "
                + "ispit.oznReklam, " +
                "getZadnjaAkGodSlusa(studZaUsmeni.JMBAG,studZaUsmeni.sifPred,studZaUsmeni.datumRok), "
                + "centriVUINacinIzvedbeUpPred(studZaUsmeni.JMBAG," + "(SELECT pred.sifVU FROM pred WHERE sifPred = studZaUsmeni.sifPred), "
                + "getZadnjaAkGodSlusa(studZaUsmeni.JMBAG,studZaUsmeni.sifPred,studZaUsmeni.datumRok)," + "studZaUsmeni.sifPred, "
                + "2), " + "smjeroviOdslusZadnjaAkGodSlusa(" + "(SELECT pred.sifVU FROM pred WHERE sifPred = studZaUsmeni.sifPred), "
                + "studZaUsmeni.JMBAG," + "studZaUsmeni.sifPred, " + "studZaUsmeni.datumRok" + ") " + "FROM "
                + studZaUsmeniWrapper.getTableSelectName() + " studZaUsmeni, " + studZaUsmeniIzv.ispit.getTableSelectName()
                + " ispit " + "WHERE " + studZaUsmeniIzv.getQBEManager().getPredefinedWherePart() + " AND "
                + "studZaUsmeni" + ".JMBAG = " + "ispit" + ".JMBAG AND " + "studZaUsmeni" + ".sifPred = " + "ispit"
                + ".sifPred AND " + "studZaUsmeni" + ".datumRok = " + "ispit" + ".datumRok"));

        // Walks the same cursor rows as setDefaultFormFields with the same stop at 15, so the data
        // for type i lands in the columns bound to header i.
        for (int i = 1; i <= dbcVrNast.getRowCount(); i++) {
            if (i == 15)
                break;
            dbcVrNast.fetchAbsolute(i);
            // Sets the type code to the literal and fills group and lecturer from
            // studGrupaZaNastRasp, which must return two values for the two remaining target
            // columns.
            DbStatement.executeUpdateAndRelease(("UPDATE studZaUsmeniIzvTemp SET ("
                    + "oznVrNast" + i + ", " + "oznGrupa" + i + ", " + "oznOsoba" + i + ") =  ("
                    + pOznVrNast.getQuotedFormatted() + ", "
                    + "studGrupaZaNastRasp (studZaUsmeniIzvTemp.JMBAG, studZaUsmeniIzvTemp.sifPred, "
                    + pOznVrNast.getQuotedFormatted() + " ))"));
            // Runs after the lecturer code of type i is set, because the name is looked up in
            // vOsobaPub by that code.
            DbStatement
                    .executeUpdateAndRelease(("UPDATE studZaUsmeniIzvTemp SET "
                            + "prezImeOsoba"
                            + i
                            + " = (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub WHERE vosobaPub.oznOsoba = studZaUsmeniIzvTemp.oznOsoba"
                            + i + ")"));
        }

        // Used only for its table name in the FROM list.
        StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
        // Joins each temporary row back to the exam, student, institution, course and exam period
        // tables; rows lacking a match in any of them are left out of the grid.
        dbcursor.openAndRelease("SELECT " + "studZaUsmeniIzvTemp" + ".* , " + "ispit" + ".sifVU , " + "vOrgJed"
                + ".nazOrgJed , " +
                "studVUOP" + ".mbrStudStari , " + "studOP" + ".imeStud , " + "studOP" + ".prezStud , " + "studVUOP"
                + ".datIspis , " + "rok" + ".oznZakljuc , " +
                "vpred" + ".nazPred , " +
                "vpred" + ".kratPred , " +
                "ispit" + ".oznVrstaRok , " +
                "ispit" + ".rbrIzlaz " +
                "FROM " + "studZaUsmeniIzvTemp" + ", " + studZaUsmeniIzv.ispit.getTableSelectName() + " ispit, " + "studOP"
                + ", " + studVUOPWrapper.getTableSelectName() + " studVUOP" + ", " + "vPred" + ", " + "vOrgJed" + ", "
                + studZaUsmeniIzv.ispit.rok.getTableSelectName() + " rok " + "WHERE " + "studZaUsmeniIzvTemp"
                + ".JMBAG = " + "ispit" + ".JMBAG AND " + "studZaUsmeniIzvTemp" + ".sifPred = " + "ispit"
                + ".sifPred AND " + "studZaUsmeniIzvTemp" + ".datumRok = " + "ispit" + ".datumRok AND " + "ispit"
                + ".JMBAG = " + "studOP" + ".JMBAG AND " + "ispit" + ".sifPred = " + "vpred" + ".sifPred AND "
                + "vpred" + ".sifVU = " + "vOrgJed" + ".sifOrgJed AND " + "rok" + ".sifPred = " + "ispit"
                + ".sifPred AND " + "rok" + ".datumRok = " + "ispit" + ".datumRok AND " + "rok" + ".oznVrstaRok = "
                + "ispit" + ".oznVrstaRok AND " + "studOP" + ".JMBAG = " + "studVUOP" + ".JMBAG AND " + "ispit"
                + ".sifVU = " + "studVUOP" + ".sifVU", inputWrapperFields);

    }

    /************ boje i rendereri za stupce vrsta nastave u gridu *******************/

    public void napuniBoje() {

        // Indices 0 to 14 each get a colour string, later turned into a Color by
        // CalendarDisplayAttributes.getColorFromString when columns are built.
        this.boja[0] = "B7C9D3";
        this.boja[1] = "A9C0CD";
        this.boja[2] = "9BB7C7";
        this.boja[3] = "8DAEC1";
        this.boja[4] = "7FA5BB";
        this.boja[5] = "6A98B2";

        this.boja[6] = "C9D4D9";
        this.boja[7] = "BDCBD1";
        this.boja[8] = "B1C1C9";
        this.boja[9] = "B1C1C9";
        this.boja[10] = "99AFB9";
        this.boja[11] = "8DA6B1";
        this.boja[12] = "819CA9";
        this.boja[13] = "7593A1";

        this.boja[14] = "B6CEC9";

    }

    /**
     * Each teaching-type column gets its own renderer whose unselected background is that type's
     * colour; selected cells keep the renderer's default.
     */
    private void createRenderer(FormField ff, Color c) {
        GridCellRenderer gcr = new GridCellRenderer(ff);
        gcr.setBackgroundUnselected(c);
        this.renderersForColumns.put(ff, gcr);
    }

    @Override
    protected TableCellRenderer getCellRenderer(FormField ff) {
        // Looks up the renderer stored by createRenderer; only teaching-type columns have one, and
        // all other fields fall back to the parent's renderer.
        GridCellRenderer gcr = (GridCellRenderer) this.renderersForColumns.get(ff);
        if (gcr != null) {
            return gcr;
        } else {
            return super.getCellRenderer(ff);
        }
    }

}
