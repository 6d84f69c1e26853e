/*
 * Shows the per-teaching-year totals of passed courses for the student loaded in the frame's
 * "studOpciPodaci" form. The constructor builds the wrapper and fields, then drops and recreates
 * the session temp table _polozenoUNastGodTemp. Each time the main cursor opens, the table is
 * emptied and filled by getPolozenoUNastGod, called with 'D' and then 'N', and the rows are
 * selected ordered by nastGodina. Inserting, changing and deleting rows are refused, and a grid
 * update first locks the student's wrapper.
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

import isvu.db.wrapper.studopcipodaci.PolozenoUNastGodTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PolozenoUNastGodTempListaForm extends GridForm {

    /**
     * Bound to every form field below, so setDefaultWrapper must run before setDefaultFormFields.
     */
    protected PolozenoUNastGodTempWrapper polozenoUNastGodTemp;
    /**
     * Set only by openMainCursor; beforeUpdateGrid dereferences it, so it is null before the first
     * open.
     */
    protected StudOpciPodaciForm studOpciPodaci;

    public PolozenoUNastGodTempListaForm(FormFrame frame, String title) {

        super(frame, title);

        // The temp table is created after the fields and before the check-area tree is
        // initialised.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initPolozenoUNastGodTempTable();
        checkAreaTreeInit();
        disableCheckAreaNode("/" + "polozenoUNastGodTemp");
    }

    public PolozenoUNastGodTempListaForm(FormFrame frame) {

        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initPolozenoUNastGodTempTable();
        checkAreaTreeInit();
        disableCheckAreaNode("/" + "polozenoUNastGodTemp");
    }

    public void setDefaultWrapper() {

        // Wrapper with expand-constraint.
        //---------------------------------------------------------
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The same path is later disabled in the check-area tree.
        rwec.setAttachPattern("/" + "polozenoUNastGodTemp");

        setWrapper(polozenoUNastGodTemp = new PolozenoUNastGodTempWrapper(rwec));
        // Writes the wrapper tree to standard output on every construction.
        System.out.println(wrapper.getWrapperTree());
                
        polozenoUNastGodTemp.setDefaultOrderBy();

        // The whole wrapper is passed as the single fetch entry, unlike the sister form, which
        // lists each column.
        setFetchFields(new Object[]{
            polozenoUNastGodTemp
        });

        polozenoUNastGodTemp.setLongName("Položeni predmeti u nastavnoj godini");
    }

    public void setDefaultFormFields() {
        // GRUPA: Polozeni predmeti
        // -----------------------------------------------------
        FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVuFF, polozenoUNastGodTemp.sifVU);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, polozenoUNastGodTemp.JMBAG);

        // The two arrays pair by index: "N" displays as "Ne" and "1" to "9" as ordinals. The
        // default is "N".
        String values2[] = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String displayValues2[] = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
                "Paralelni studij", "", 1, values2, displayValues2, "N", false, this),
                polozenoUNastGodTemp.paralelniStudij, false, true);

        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 4, this);
        addFormField(nastGodinaFF, polozenoUNastGodTemp.nastGodina);
        nastGodinaFF.setUserDefinedReportLongName("Nastavna godina");

        FormField satiUNastGodFF = new TextFormField("F.satiUNastGod", "Ukupno sati", "", 4, this);
        addFormField(satiUNastGodFF, polozenoUNastGodTemp.satiUNastGod);
        satiUNastGodFF.setUserDefinedReportLongName("Ukupno sati");

        FormField predUNastGodFF = new TextFormField("F.predUNastGod", "Ukupno predmeta", "", 4, this);
        addFormField(predUNastGodFF, polozenoUNastGodTemp.predUNastGod);
        predUNastGodFF.setUserDefinedReportLongName("Ukupno predmeta");

        FormField ectsUNastGodFF = new TextFormField("F.ectsUNastGod", "Ukupno ECTS", "", 4, this);
        addFormField(ectsUNastGodFF, polozenoUNastGodTemp.ectsUNastGod);
        ectsUNastGodFF.setUserDefinedReportLongName("Ukupno ECTS");

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        String values[] = {"D", "N"};
        String displayValues[] = {"Da", "Ne"};
        FormField zaPraviloPrijenosFF;
        // Version 1 uses the plain text combo box. Other versions use the icon overload, whose
        // icons pair by index with "D" and "N".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa",
                    "", 2, values, displayValues, "D", true, this);
        } else {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa",
                    "", 2, values, displayValues, new Icon[]{yesIcon, noIcon}, "D", true, false, this);
        }
        addFormField(zaPraviloPrijenosFF, polozenoUNastGodTemp.zaPraviloPrijenos, true, false);
        // The value is visible and reportable but cannot be edited.
        zaPraviloPrijenosFF.setInputEnabled(false);
        zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");
    }

    private void initPolozenoUNastGodTempTable() {

        // The drop fails when the table does not yet exist in this session. That failure is
        // ignored so the CREATE below always starts fresh.
        try {
            DbStatement.executeUpdateAndRelease(
                    "DROP TABLE _polozenoUNastGodTemp");
        } catch (SQLException e) {
            // Just ignore, do nothing.
        }

        try {
            // These eight columns are what the SELECT * in openMainCursor returns. If creation
            // fails, only a message is shown.
            DbStatement.executeUpdateAndRelease(""
                    + "CREATE TEMP TABLE _polozenoUNastGodTemp "
                    + "( "
                    + "  sifVU              INTEGER , "
                    + "JMBAG              CHAR(10) , "
                    + "paralelniStudij    CHAR(1) , "
                    + "nastGodina         SMALLINT , "
                    + "satiUNastGod       INTEGER , "
                    + "predUNastGod       INTEGER , "
                    + "ectsUNastGod       DECIMAL(5,1) , "
                    + "zaPraviloPrijenos     CHAR(1) "
                    + ") WITH NO LOG");
        } catch (SQLException e) {
            setMessage(e);
        }
    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // Resolved on every open so the procedure gets the student currently loaded in that form.
        studOpciPodaci = (StudOpciPodaciForm) frame.getForm("studOpciPodaci");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        try {
            // Removes the rows of the previously shown student. If the delete fails, the table is
            // rebuilt instead.
            DbStatement.executeUpdateAndRelease("DELETE FROM _polozenoUNastGodTemp");
        } catch (SQLException e) {
            initPolozenoUNastGodTempTable();
        }
                
        
        try {
            // The values are quoted into the statement text. The 'N' call runs only if the 'D'
            // call succeeded. A failure is reported as a message, and the SELECT still runs on
            // whatever rows exist.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE getPolozenoUNastGod (" +
                    studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " ," +                    
                    studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " ," +
                    studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " , 'D');");
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE getPolozenoUNastGod (" +
                    studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " ," +                    
                    studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " ," +
                    studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " , 'N');");
        } catch (SQLException e) {
            setMessage(e);
        }
        
        // Any SQLException here is thrown to the caller rather than shown as a message.
        dbcursor.openAndRelease("SELECT _polozenoUNastGodTemp." +
                "* FROM _polozenoUNastGodTemp" +
                " ORDER BY _polozenoUNastGodTemp.nastGodina",
                inputWrapperFields);
        
    }
   
    @Override
    protected boolean beforeUpdateGrid() {
        disableCheckAreaNode("/" + "polozenoUNastGodTemp");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper)
                studOpciPodaci.getWrapper();
        try {
            // A failed lock cancels the update, reports the error, and returns false so the grid
            // update does not proceed.
            studOpciPodaciWrapper.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }
        return true;
    }

    
    @Override
    protected boolean isActionPermittedMD(String action) {

        // Blocks these three actions by exact label; every other action is decided by the
        // superclass.
        if (action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)")
                || action.equals("Obriši (F3)")) {
            return false;
        }

        return super.isActionPermittedMD(action);
    }
}
