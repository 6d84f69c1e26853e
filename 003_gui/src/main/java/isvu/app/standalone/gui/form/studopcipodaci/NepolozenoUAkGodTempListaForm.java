/*
 * Shows, for the student selected in the studOpciPodaci form, one row per academic year from a
 * session temp table, with totals of hours, courses and ECTS. The constructors build the wrapper
 * and fields and create the temp table. Each cursor open empties the table, refills it by calling
 * the getNepolozenoUAkGod procedure twice with the student's keys, and reads the rows back ordered
 * by year. beforeUpdateGrid locks the studOpciPodaci wrapper, and the insert, change and delete
 * actions are always refused.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.NepolozenoUAkGodTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NepolozenoUAkGodTempListaForm extends GridForm {
    protected NepolozenoUAkGodTempWrapper nepolozenoUAkGodTemp;
    /**
     * Assigned only in openMainCursor and read by beforeUpdateGrid, so the cursor must be opened
     * before a grid update.
     */
    protected StudOpciPodaciForm studOpciPodaci;

    public NepolozenoUAkGodTempListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // The temp table is prepared after the fields are added and before the check-area tree is
        // set up, the same in both constructors.
        initNepolozenoUAkGodTempTable();
        checkAreaTreeInit();
        disableCheckAreaNode("/nepolozenoUAkGodTemp");
    }

    public NepolozenoUAkGodTempListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initNepolozenoUAkGodTempTable();
        checkAreaTreeInit();
        disableCheckAreaNode("/nepolozenoUAkGodTemp");
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the root path is attached, since every fetch field is a direct column of the temp
        // table.
        rwec.setAttachPattern("/nepolozenoUAkGodTemp");

        setWrapper(nepolozenoUAkGodTemp = new NepolozenoUAkGodTempWrapper(rwec));
        System.out.println(wrapper.getWrapperTree());

        nepolozenoUAkGodTemp.setDefaultOrderBy();

        // These eight fields follow the column order of the CREATE TEMP TABLE statement, and
        // openMainCursor reads that table with SELECT *, so a column change must be made in both
        // places.
        setFetchFields(new Object[]{
                nepolozenoUAkGodTemp.sifVU,
                nepolozenoUAkGodTemp.JMBAG,
                nepolozenoUAkGodTemp.paralelniStudij,
                nepolozenoUAkGodTemp.akGodina,
                nepolozenoUAkGodTemp.satiUAkGod,
                nepolozenoUAkGodTemp.predUAkGod,
                nepolozenoUAkGodTemp.ectsUAkGod,
                nepolozenoUAkGodTemp.zaPraviloPrijenos
        });

        nepolozenoUAkGodTemp.setLongName("Nepoloženi predmeti u akademskoj godini");
    }

    public void setDefaultFormFields() {
        FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVuFF, nepolozenoUAkGodTemp.sifVU);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, nepolozenoUAkGodTemp.JMBAG);

        // The stored values and the displayed texts pair up by index, for example "5" shows as
        // "Peti", and the default is "N".
        String[] values2 = new String[]{"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues2 = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 1, values2, displayValues2, "N", false, this), nepolozenoUAkGodTemp.paralelniStudij, false, true);

        FormField nastGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(nastGodinaFF, nepolozenoUAkGodTemp.akGodina);
        nastGodinaFF.setUserDefinedReportLongName("Akademska godina");

        FormField satiUNastGodFF = new TextFormField("F.satiUNastGod", "Ukupno sati", "", 4, this);
        addFormField(satiUNastGodFF, nepolozenoUAkGodTemp.satiUAkGod);
        satiUNastGodFF.setUserDefinedReportLongName("Ukupno sati");

        FormField predUNastGodFF = new TextFormField("F.predUNastGod", "Ukupno predmeta", "", 4, this);
        addFormField(predUNastGodFF, nepolozenoUAkGodTemp.predUAkGod);
        predUNastGodFF.setUserDefinedReportLongName("Ukupno predmeta");

        FormField ectsUNastGodFF = new TextFormField("F.ectsUNastGod", "Ukupno ECTS", "", 4, this);
        addFormField(ectsUNastGodFF, nepolozenoUAkGodTemp.ectsUAkGod);
        ectsUNastGodFF.setUserDefinedReportLongName("Ukupno ECTS");

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // The value order D, N matches the icon order {yesIcon, noIcon} below, and the default is
        // "D".
        String[] values = new String[]{"D", "N"};
        String[] displayValues = new String[]{"Da", "Ne"};

        FormField zaPraviloPrijenosFF;

        if (GUIApplicationContext.getGuiVersion() == 1) {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, "D", true, this);
        } else {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, new Icon[]{yesIcon, noIcon}, "D", true, false, this);
        }

        addFormField(zaPraviloPrijenosFF, nepolozenoUAkGodTemp.zaPraviloPrijenos, true, false);
        // The value is shown and reported, but the field cannot be edited.
        zaPraviloPrijenosFF.setInputEnabled(false);
        zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");
    }

    /**
     * Drops any earlier copy of the table, then creates it again empty, so the call works whether
     * or not the table already exists.
     */
    private void initNepolozenoUAkGodTempTable() {
        // privremena tablica

        try {
            // The error is discarded because the drop fails when no table exists yet, and creation
            // must still go ahead.
            DbStatement.executeUpdateAndRelease("DROP TABLE _nepolozenoUAkGodTemp");
        } catch (SQLException e) {
        }

        try {
            // WITH NO LOG leaves the temp table unlogged. DECIMAL(5,1) holds ECTS totals up to
            // 9999.9, and the columns match the eight fetch fields one to one.
            DbStatement.executeUpdateAndRelease
                    (
                            "CREATE TEMP TABLE _nepolozenoUAkGodTemp "
                                    + "(   sifVU              INTEGER "

                                    + ", JMBAG              CHAR(10) "
                                    + ", paralelniStudij    CHAR(1) "
                                    + ", akGodina           SMALLINT "
                                    + ", satiUAkGod         INTEGER "
                                    + ", predUAkGod         INTEGER "
                                    + ", ectsUAkGod         DECIMAL(5,1) "
                                    + ", zaPraviloPrijenos     CHAR(1) "
                                    + ") WITH NO LOG"
                    );
        } catch (SQLException e) {
            // A creation failure is only shown as a message, so the later DELETE will fail and
            // lead back to this method.
            setMessage(e);
        }
    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        studOpciPodaci = (StudOpciPodaciForm) frame.getForm("studOpciPodaci");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        try {
            // Clears the previous student's rows. If the DELETE fails, for example because the
            // table is gone, the table is recreated instead.
            DbStatement.executeUpdateAndRelease("DELETE FROM _nepolozenoUAkGodTemp");
        } catch (SQLException e) {
            initNepolozenoUAkGodTempTable();
        }

        try {
            // Both calls pass the same three keys, quoted from the selected student's upisGodine
            // values, and differ only in the final 'D' or 'N' argument. Both calls sit in one try,
            // so an error in the first skips the second; the error is shown and the cursor is
            // still opened on whatever rows exist.
            DbStatement.executeUpdateAndRelease
                    (
                            "EXECUTE PROCEDURE getNepolozenoUAkGod ("
                                    + studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " ,"
                                    + studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " ,"
                                    + studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " , 'D' );"
                    );

            DbStatement.executeUpdateAndRelease
                    (
                            "EXECUTE PROCEDURE getNepolozenoUAkGod ("
                                    + studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " ,"
                                    + studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " ,"
                                    + studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " , 'N' );"
                    );
        } catch (SQLException e) {
            setMessage(e);
        }

        // Reads back every row that the procedure calls wrote, ordered by academic year.
        dbcursor.openAndRelease("SELECT _nepolozenoUAkGodTemp.* FROM _nepolozenoUAkGodTemp ORDER BY _nepolozenoUAkGodTemp.akGodina", inputWrapperFields);
    }

    /**
     * Re-disables the check-area node and locks the selected student's data. A failed lock cancels
     * the update, shows the SQL error and returns false.
     */
    @Override
    protected boolean beforeUpdateGrid() {
        disableCheckAreaNode("/nepolozenoUAkGodTemp");

        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        try {
            studOpciPodaciWrapper.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }
        return true;
    }

    /**
     * Refuses the three action labels by exact text match; every other action goes to the
     * superclass check.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
            return false;

        return super.isActionPermittedMD(action);
    }
}
