/*
 * Shows the per-academic-year totals of passed courses for the student loaded in the frame's
 * "studOpciPodaci" form. The constructor builds the wrapper and its form fields, then drops and
 * recreates the session temp table _polozenoUAkGodTemp. Each time the main cursor opens, the table
 * is emptied and filled by two calls to getPolozenoUAkGod, with the student's JMBAG,
 * parallel-study and institution values and a last argument of 'D' and then 'N'. The rows are then
 * selected ordered by akGodina. The actions labelled Unesi (F8), Izmijeni (F9) and Obriši (F3) are
 * refused, and a grid update first locks the student wrapper.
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

import isvu.db.wrapper.studopcipodaci.PolozenoUAkGodTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PolozenoUAkGodTempListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper and registered with setWrapper; every form field below binds to
     * one of its columns, so it must exist before setDefaultFormFields runs.
     */
    protected PolozenoUAkGodTempWrapper polozenoUAkGodTemp;
    /**
     * Assigned only in openMainCursor, which beforeUpdateGrid relies on; it stays null until the
     * main cursor has been opened once.
     */
    protected StudOpciPodaciForm studOpciPodaci;

    public PolozenoUAkGodTempListaForm(FormFrame frame, String title) {

        super(frame, title);

        // The order matters: the fields need the wrapper's columns, and the temp table is created
        // before the check-area tree is built.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initPolozenoUAkGodTempTable();
        checkAreaTreeInit();
        // The path is the same one given to the wrapper's attach pattern, so it addresses this
        // wrapper's node.
        disableCheckAreaNode("/" + "polozenoUAkGodTemp");
    }

    public PolozenoUAkGodTempListaForm(FormFrame frame) {

        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initPolozenoUAkGodTempTable();
        checkAreaTreeInit();
        disableCheckAreaNode("/" + "polozenoUAkGodTemp");
    }

    public void setDefaultWrapper() {

        // Wrapper with expand-constraint.
        //---------------------------------------------------------
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The same attach path is disabled in the check-area tree by the constructors and by
        // beforeUpdateGrid.
        rwec.setAttachPattern("/" + "polozenoUAkGodTemp");

        setWrapper(polozenoUAkGodTemp = new PolozenoUAkGodTempWrapper(rwec));
        // Prints the wrapper tree to standard output each time a form is built.
        System.out.println(wrapper.getWrapperTree());
                
        polozenoUAkGodTemp.setDefaultOrderBy();

        // These nine columns appear in the same order as the columns of the temp table created in
        // initPolozenoUAkGodTempTable, which openMainCursor reads with SELECT *. Keep the two
        // lists in step when adding a column.
        setFetchFields(new Object[]{
            polozenoUAkGodTemp.sifVU,
            polozenoUAkGodTemp.JMBAG,
            polozenoUAkGodTemp.paralelniStudij,
            polozenoUAkGodTemp.akGodina,
            polozenoUAkGodTemp.satiUAkGod,
            polozenoUAkGodTemp.predUAkGod,
            polozenoUAkGodTemp.ectsUAkGod,
            polozenoUAkGodTemp.ectsUAkGodVU,
            polozenoUAkGodTemp.zaPraviloPrijenos,            
        });

        polozenoUAkGodTemp.setLongName("Položeni predmeti u akademskoj godini (RH)");
    }

    public void setDefaultFormFields() {
        // GRUPA: Polozeni predmeti
        // -----------------------------------------------------
        FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVuFF, polozenoUAkGodTemp.sifVU);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, polozenoUAkGodTemp.JMBAG);

        // Both arrays pair by index, so "N" shows as "Ne" and "1" to "9" as ordinals. Each stored
        // value is one character, matching the CHAR(1) column.
        String values2[] = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String displayValues2[] = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
                "Paralelni studij", "", 1, values2, displayValues2, "N", false, this),
                polozenoUAkGodTemp.paralelniStudij, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina (RH)", "", 4, this);
        addFormField(akGodinaFF, polozenoUAkGodTemp.akGodina);
        akGodinaFF.setUserDefinedReportLongName("Akademska godina (RH)");

        FormField satiUAkGodFF = new TextFormField("F.satiUAkGod", "Ukupno sati", "", 4, this);
        addFormField(satiUAkGodFF, polozenoUAkGodTemp.satiUAkGod);
        satiUAkGodFF.setUserDefinedReportLongName("Ukupno sati");

        FormField predUAkGodFF = new TextFormField("F.predUAkGod", "Ukupno predmeta", "", 4, this);
        addFormField(predUAkGodFF, polozenoUAkGodTemp.predUAkGod);
        predUAkGodFF.setUserDefinedReportLongName("Ukupno predmeta");

        FormField ectsUAkGodFF = new TextFormField("F.ectsUAKGod", "Ukupno ECTS (RH)", "", 4, this);
        addFormField(ectsUAkGodFF, polozenoUAkGodTemp.ectsUAkGod);
        ectsUAkGodFF.setUserDefinedReportLongName("Ukupno ECTS (RH)");

        FormField ectsUAkGodVUFF = new TextFormField("F.ectsUAKGodVU", "Ukupno ECTS (VU)", "", 4, this);
        addFormField(ectsUAkGodVUFF, polozenoUAkGodTemp.ectsUAkGodVU);
        ectsUAkGodVUFF.setUserDefinedReportLongName("Ukupno ECTS (VU)");

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        String values[] = {"D", "N"};
        String displayValues[] = {"Da", "Ne"};
        FormField zaPraviloPrijenosFF;
        // Version 1 of the GUI gets a text-only combo box. Any other version gets the overload
        // with icons, paired by index so the accept icon goes with "D" and the error icon with
        // "N".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa",
                    "", 2, values, displayValues, "D", true, this);
        } else {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa",
                    "", 2, values, displayValues, new Icon[]{yesIcon, noIcon}, "D", true, false, this);
        }
        addFormField(zaPraviloPrijenosFF, polozenoUAkGodTemp.zaPraviloPrijenos, true, false);
        // The value is shown and reported but cannot be typed into.
        zaPraviloPrijenosFF.setInputEnabled(false);
        zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");
    }

    private void initPolozenoUAkGodTempTable() {

        // The table may not exist yet in this session, so a failed drop is expected and ignored.
        // Dropping first lets a second instance, or the retry from openMainCursor, start from a
        // fresh table instead of failing on CREATE.
        try {
            DbStatement.executeUpdateAndRelease(
                    "DROP TABLE _polozenoUAkGodTemp");
        } catch (SQLException e) {
            // Just ignore, do nothing.
        }

        try {
            // The table is local to the database session and unlogged. If creation fails, the
            // error is only shown as a message and construction continues.
            DbStatement.executeUpdateAndRelease(""
                    + "CREATE TEMP TABLE _polozenoUAkGodTemp "
                    + "( "
                    + "  sifVU              INTEGER , "
                    + "JMBAG              CHAR(10) , "
                    + "paralelniStudij    CHAR(1) , "
                    + "akGodina           SMALLINT , "
                    + "satiUAkGod         INTEGER , "
                    + "predUAkGod         INTEGER , "
                    + "ectsUAkGod         DECIMAL(5,1) , "
                    + "ectsUAkGodVU       DECIMAL(5,1) , "
                    + "zaPraviloPrijenos  CHAR(1) "
                    + ") WITH NO LOG");
        } catch (SQLException e) {
            setMessage(e);
        }
    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // The sibling form is looked up on every open, so the query always uses the student
        // currently loaded there.
        studOpciPodaci = (StudOpciPodaciForm) frame.getForm("studOpciPodaci");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        try {
            // Clears the previous student's rows. If the delete fails, the table is dropped and
            // recreated instead.
            DbStatement.executeUpdateAndRelease("DELETE FROM _polozenoUAkGodTemp");
        } catch (SQLException e) {
            initPolozenoUAkGodTempTable();
        }
                
        
        try {
            // The table is filled only here, so the grid shows whatever these two calls leave in
            // it. Each value is formatted and quoted into the SQL text. If the 'D' call fails, the
            // 'N' call is skipped, the error becomes a message, and the SELECT below still runs.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE getPolozenoUAkGod (" +
                    studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " ," +                    
                    studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " ," +
                    studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " , 'D');");
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE getPolozenoUAkGod (" +
                    studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " ," +                    
                    studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " ," +
                    studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " , 'N');");
        } catch (SQLException e) {
            setMessage(e);
        }
        
        // An SQLException from this SELECT is not caught and propagates to the caller of
        // openMainCursor.
        dbcursor.openAndRelease("SELECT _polozenoUAkGodTemp." +
                "* FROM _polozenoUAkGodTemp" +
                " ORDER BY _polozenoUAkGodTemp.akGodina",
                inputWrapperFields);
        
    }
   
    @Override
    protected boolean beforeUpdateGrid() {
        disableCheckAreaNode("/" + "polozenoUAkGodTemp");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper)
                studOpciPodaci.getWrapper();
        try {
            // If the lock fails, the update is cancelled, the error is shown, and false stops the
            // grid update.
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

        // Matching is on the exact action labels, so a renamed label would no longer be blocked
        // here.
        if (action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)")
                || action.equals("Obriši (F3)")) {
            return false;
        }

        return super.isActionPermittedMD(action);
    }
}
