/*
 * Master-detail frame: predForm on top lists only rows that have matching studPredZaIspit entries,
 * and the temp list form below is bound to it on sifPred and sifVU. The static dbModel, set before
 * construction, picks the context-help id and decides whether two registration actions appear.
 * Those actions run prijaviStudente against the selected master row in order: permission check,
 * status check, search for the earliest open term, user confirmation, marking rows of
 * studPredZaIspitTemp with akcija 'P', the registration procedure, an optional result report, and
 * a detail refetch. Which student frame the detail can look up depends on the application name and
 * Globals.isPDS.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.StudPredZaIspitTempListaForm;
import isvu.app.standalone.gui.form.nasprog.PredLookupForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.PrijaviStudenteNaRokReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudPredZaIspitWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;


public class StudZaIspitMDFrame extends ClassicFormFrame {

    /**
     * Name, title and frame class name that bindList uses for the master list. The class is given
     * as a string, not as a class reference.
     */
    public static final String ISPITGLAVA_LISTA_NAME = "pred_lista";
    public static final String ISPITGLAVA_LISTA_TITLE = "Lista-Predmet";
    public static final String ISPITGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    /**
     * Three alternative student lookup targets follow. init binds exactly one of them to the
     * detail form.
     */
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na VU";
    public static final String STUDVU_MENU = "Student na VU";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    public static final String STUDVUOP_NAME = "studVUOP";
    public static final String STUDVUOP_TITLE = "Student na visokom učilištu";
    public static final String STUDVUOP_MENU = "Student na visokom učilištu";
    public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    public static final String STUDVUPDS_NAME = "studentVUPDS";
    public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

    public static final String ISPIS = "Ispis";
    /**
     * These labels also act as action identifiers. The same strings are shown as menu or link text
     * and compared in executeCustomAction and isActionPermittedByFrame, so changing one changes
     * both.
     */
    public static final String ALATI_PRIJAVA = "Prijava ispita na sljedeći rok";
    public static final String PRIJAVA_ISPITA = "... svih dohvaćenih";
    public static final String PRIJAVA_ISPITA_IZBOR = "... odabranih";
    /**
     * Possible dbModel values. Only ZAVODSKA and PDS change behaviour in this class.
     */
    public static final String STUDENTSKA = "studentska";
    public static final String ZAVODSKA = "zavodska";
    public static final String ISVUADMIN = "isvuadmin";
    public static final String PDS = "pds";

    /**
     * Shared by every instance. The constructor reads it to pick the help id, and
     * addCustomToolbarButtons shows the registration tools only for ZAVODSKA. With the default
     * STUDENTSKA there is no alternate help id and no tools.
     */
    protected static String dbModel = STUDENTSKA;

    protected PredLookupForm predForm;
    protected StudPredZaIspitTempListaForm studPredZaIspitListaForm;

    /**
     * ZAVODSKA maps to "modul_isp" and PDS to "modul_pds". Any other model keeps the frame's
     * default help id.
     */
    public StudZaIspitMDFrame() {
        if (dbModel.equals(ZAVODSKA)) {
            setAlternateIDForContextHelp("modul_isp");
        } else if (dbModel.equals(PDS)) {
            setAlternateIDForContextHelp("modul_pds");
        }
    }

    protected void init() {
        predForm = new PredLookupForm(this) {
            // Delete, insert and update are always refused on the course form; Preview needs an
            // enabled form in DATA.
            public boolean isActionPermittedRoot(String action) {
                if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
                    return false;
                } else if (action.equals("Preview")) {
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                } else {
                    return super.isActionPermittedRoot(action);
                }
            }
        };

        // Hides four master fields that play no part in choosing a row to register.
        predForm.setFormFieldVisibleFlag(new Object[]{"F.komentarPred", "F.najUzaOrgJedNazOrgJed", "F.sifNajUzaOrgJed", "F.polazeSe",},false);
        // Created only to get its table select name for the EXISTS subquery below.
        StudPredZaIspitWrapper studPredZaIspitWrapper = new StudPredZaIspitWrapper();
        // Limits the master query to rows with polazeSe 'D' and a non-null getMinAkGodPred result.
        // Each row must also have at least one studPredZaIspit row matching on both sifPred and
        // sifVU.
        predForm.getWrapper().getQBEManager().
                setPredefinedWherePart(
                        " pred.polazeSe = 'D' "
                        + "AND getMinAkGodPred(pred.sifPred) IS NOT NULL "
                        + "AND EXISTS (SELECT 1 FROM " + studPredZaIspitWrapper.getTableSelectName() + " studPredZaIspit "
                        + " WHERE pred.sifPred = studPredZaIspit.sifPred AND pred.sifVU = studPredZaIspit.sifVU ) ");
        predForm.setUserDefinedReportLongName("Predmet");
        // The detail form reads studPredZaIspitTemp, the table that prijaviStudente counts, marks
        // and registers from.
        studPredZaIspitListaForm = new StudPredZaIspitTempListaForm(this, "Studenti koji nisu položili predmet");
        studPredZaIspitListaForm.setUserDefinedReportLongName("Studenti koji nisu položili predmet");
        
        // In PDS mode three fields are hidden and also flagged fixed.
        if (Globals.isPDS){
            Object[] notVisibleFields = new Object[] { "F.akGodinaRjesenje", "F.brojIspitaRjesenje", "F.datumRjesenje" };
            studPredZaIspitListaForm.setFormFieldVisibleFlag(notVisibleFields, false);
            studPredZaIspitListaForm.setFormFieldFixedFlag(notVisibleFields, true);
        }        

        
        addForm(predForm);
        addForm(studPredZaIspitListaForm);
        studPredZaIspitListaForm.setMultiFormQueryEnabled(false);
        // The split container places the master above the detail.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(predForm);
        sp1.addBottomFrameComponent(studPredZaIspitListaForm);
        addFrameComponent(sp1);
        boolean oznaceno = false;
        // The same field names are used on both sides, so the master's current sifPred and sifVU
        // drive what the detail shows.
        Object[] bf1 = {"F.sifPred", "F.sifVU"};
        bindMDForms(predForm, studPredZaIspitListaForm, bf1, bf1);
        bindList(ISPITGLAVA_LISTA_NAME, ISPITGLAVA_LISTA_TITLE, ISPITGLAVA_LISTA_CLASS);
        // The detail's JMBAG and sifVU map to the same fields on the student frame. The third
        // array holds JMBAG alone.
        Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU",};
        Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU",};
        Object[] bfFkSensitiveStudVU = {"F.JMBAG",};

        // An application name starting with "isvuzav" takes priority over Globals.isPDS. Otherwise
        // PDS mode binds the postgraduate student frame and every other case binds StudVU, so
        // exactly one lookup is bound.
        if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
            bindLookup("Lookup free", STUDVUOP_MENU, STUDVUOP_NAME, STUDVUOP_TITLE, STUDVUOP_CLASS, studPredZaIspitListaForm,
                    bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        } else
            if (Globals.isPDS) {
                 bindLookup("Lookup free", STUDVUPDS_MENU, STUDVUPDS_NAME, STUDVUPDS_TITLE, STUDVUPDS_CLASS, studPredZaIspitListaForm,
                          bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
            }
            else {
                bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, studPredZaIspitListaForm,
                             bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        }
    }



    /**
     * GUI version 2 adds a side-bar task pane and older versions add a toolbar menu button. Both
     * are added only under ZAVODSKA, so other models get no registration entry point.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 2) {
            if (dbModel.equals(ZAVODSKA)) {
                addCustomSideBarTaskPane(ALATI_PRIJAVA,
                        new JComponent[]{createLinkButtonForSideBar(PRIJAVA_ISPITA),
                                createSideBarGap(),
                                createLinkButtonForSideBar(PRIJAVA_ISPITA_IZBOR),
                        });
                setTaskPaneCollapsed("Aktivno polje", true);
            }
        } else {
            if (dbModel.equals(ZAVODSKA)) {
                addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_PRIJAVA),
                        new JComponent[]{
                                new JMenuItem(PRIJAVA_ISPITA),
                                new JMenuItem(PRIJAVA_ISPITA_IZBOR),
                        });

            }
        }
    }


    /**
     * "All fetched" passes true and "selected" passes false. Any other action is ignored here.
     */
    public void executeCustomAction(String action) {
        if (action.equals(PRIJAVA_ISPITA)) prijaviStudente(true);
        else if (action.equals(PRIJAVA_ISPITA_IZBOR)) prijaviStudente(false);
    }

    /**
     * Both registration actions need the master in data state and not disabled, because
     * prijaviStudente reads the master's sifPred and sifVU.
     */
    protected boolean isActionPermittedByFrame(String action) {
        if (action.equals(PRIJAVA_ISPITA) || action.equals(PRIJAVA_ISPITA_IZBOR))
            return (predForm.getFsa().isDataState() && !predForm.getFormFsa().isDisabled());
        else return super.isActionPermittedByFrame(action);
    }


    /**
     * Every failed check or SQLException sets a message or shows a dialog and returns before the
     * next step. The temp table is changed only after the user confirms. sviStudenti true marks
     * every temp row, and false marks only the rows selected in the detail table.
     */
    private void prijaviStudente(boolean sviStudenti) {
        SmallintField mozeMijenjati = new SmallintField();
        // The master's current sifPred goes into the call as a quoted literal. The procedure
        // returns one smallint.
        String upit = "EXECUTE PROCEDURE mozeMijenjatiPred( " + predForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ")";

        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{mozeMijenjati});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        // Zero stops with an alert. Any other value lets registration go on.
        if (mozeMijenjati.getIntValue() == 0) {
            setMessage("Nemate dozvolu rada s predmetom; obratite se ISVU koordinatoru.", Message.ALERT);
            return;
        }



        // This check runs only in selected mode and comes before the temp table is touched.
        if (!sviStudenti && studPredZaIspitListaForm.getTablePanel().getSelectedRows().length == 0) {
            MessageDialog.error("Nije označen niti jedan student !");
            return;
        }

        SmallintField odslusali = new SmallintField();
        // The count covers the whole temp table, whatever the selection. In selected mode it
        // passes if any row has sifStatUpPred 3, even an unselected one.
        upit = "SELECT COUNT(*) FROM studPredZaIspitTemp WHERE sifStatUpPred = 3";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{odslusali});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        if (odslusali.getIntValue() == 0) {
            MessageDialog.error("Niti jedan student nema predmet u statusu 'odslušan' !");
            return;
        }

        RokWrapper rokWrapper = new RokWrapper();
        DateField datumRok = new DateField();
        CharField oznVrstaRok = new CharField();
        CharField opisVrstaRok = new CharField();

        // Finds the earliest term for this sifPred dated after TODAY whose term type has
        // zaStudomat 'D' and whose oznZakljuc is 'N'. If no term matches, MIN returns NULL, which
        // the next check catches.
        upit = "SELECT MIN(datumRok) " +
                "  FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok " +
                " WHERE rok.sifPred = " + predForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                " AND rok.datumRok > TODAY " +
                " AND vrstaRok.zaStudomat = 'D' " +
                " AND rok.oznZakljuc = 'N'";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{datumRok});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }

        if (datumRok.isNull()) {
            MessageDialog.error("Ne postoji ispitni rok na koji je moguće prijaviti studente !");
            return;
        } else {
            // Reads the type code and description of the term on that exact date. The code is
            // needed for the registration procedure and the description for the confirmation text.
            upit =
                    "SELECT rok.oznVrstaRok, opisVrstaRok " +
                            "   FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok " +
                            "  WHERE rok.sifPred = " + predForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                            "     AND rok.datumRok = " + datumRok.getQuotedFormatted() +
                            "     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                            "     AND vrstaRok.zaStudomat = 'D' " +
                            "     AND rok.oznZakljuc = 'N'";
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{oznVrstaRok, opisVrstaRok});
            } catch (SQLException e) {
                setMessage(e);
                return;
            }
            if (datumRok.isNull()) {
                MessageDialog.error("Ne postoji ispitni rok na koji je moguće prijaviti studente !");
                return;
            }
        }

        // Gives "Svi" in all mode, or for example "Označeni (3)" when three rows are selected.
        String komentar = (sviStudenti ? "Svi" : "Označeni (" + studPredZaIspitListaForm.getTablePanel().getSelectedRows().length + ")");
        // Declining here returns before any UPDATE, so nothing has changed.
        if (!MessageDialog.askConfirm(this,
                komentar + " studenti, kojima je predmet u statusu 'odslušan', za koje je prijava moguća,\n"
                        + "biti će prijavljeni na ispitni rok " + datumRok.getFormatted() + " (" + opisVrstaRok.getFormatted() + ").\n"
                        + "Želite li nastaviti s prijavom?",
                "Prijava svih studenata na sljedeći ispitni rok")) {
            return;
        }

        // From here each error path before the result message calls setDefaultCursor itself.
        setWaitCursor();
        // WHERE 1=1 matches every row, so akcija and pogreska marks left by an earlier run are
        // cleared first.
        String updateSQL = "UPDATE studPredZaIspitTemp SET akcija = NULL, pogreska = NULL WHERE 1=1";
        try {
            DbStatement.executeUpdateAndRelease(updateSQL);
        } catch (SQLException e) {
            setMessage(e);
            setDefaultCursor();
            return;
        }

        if (sviStudenti) {
            // Every row gets 'P'. This UPDATE has no status condition, so any further filtering
            // happens in the procedure call below.
            updateSQL = "UPDATE studPredZaIspitTemp SET akcija = 'P'";
            try {
                DbStatement.executeUpdateAndRelease(updateSQL);
            } catch (SQLException e) {
                setMessage(e);
                setDefaultCursor();
                return;
            }
        } else {
            // One UPDATE per selected row, keyed by the JMBAG shown in that row. For example,
            // selecting rows 0 and 4 runs two updates. Rows not selected keep the NULL set above.
            int[] selectedRows = studPredZaIspitListaForm.getTablePanel().getSelectedRows();
            for (int row : selectedRows) {
                CharField jmbag = new CharField();
                jmbag.setValue(String.valueOf(studPredZaIspitListaForm.getValue(studPredZaIspitListaForm.getFormField("F.JMBAG"), row)));
                updateSQL = "UPDATE studPredZaIspitTemp SET akcija = 'P' WHERE JMBAG ="
                        + jmbag.getQuotedFormatted();
                try {
                    DbStatement.executeUpdateAndRelease(updateSQL);
                } catch (SQLException e) {
                    setDefaultCursor();
                    setMessage(e);
                    return;
                }
            }
        }
        SmallintField brojPrijavljenih = new SmallintField();
        SmallintField brojPogresaka = new SmallintField();

        // Arguments in order: the master's sifVU, its sifPred, the term date and the term type
        // code. Two smallints come back, the registered count and the not-registered count.
        updateSQL = "EXECUTE PROCEDURE prijaviStudenteNaRok ("
                + predForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
                + ','
                + predForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
                + ','
                + datumRok.getQuotedFormatted()
                + ',' + oznVrstaRok.getQuotedFormatted()
                + ')';
        try {
            DbStatement.executeSelectIntoAndRelease(updateSQL, new WrapperField[]{brojPrijavljenih, brojPogresaka});
        } catch (SQLException e) {
            setMessage(e);
            setDefaultCursor();
            return;
        }

        setDefaultCursor();
        // For example 5 and 2 give "Prijavljeno studenata: 5; Nije prijavljeno: 2." followed by
        // the question whether to show the report.
        komentar = "Prijavljeno studenata: " + brojPrijavljenih.getIntValue()
                + "; Nije prijavljeno: " + brojPogresaka.getIntValue() + ".\n" +
                "Prikaz izvještaja?";
        if (!MessageDialog.askConfirm(this, komentar, "Prijava studenata na sljedeći ispitni rok")) {
            // Even without the report, the detail is refetched when at least one student was
            // registered, so the list shows the new state.
            if (brojPrijavljenih.getIntValue() > 0) studPredZaIspitListaForm.refetch();
            return;
        }

        // The procedure's rows are read into JMBAG, name and error text. p_sifPred is not fetched:
        // it is filled from the master so that each report line carries it.
        upit = "EXECUTE PROCEDURE getStudPredZaIspitTemp (2)";

        IntegerField p_sifPred = new IntegerField();
        CharField p_JMBAG = new CharField();
        CharField p_prezImeStud = new CharField();
        CharField tekstPogreske = new CharField();
        WrapperField[] wfields = {p_JMBAG, p_prezImeStud, tekstPogreske};

        DbCursor cursor = new DbCursor();
        p_sifPred.setValue(predForm.getFormField("F.sifPred").getWrapperField().getValue());
        PrijaviStudenteNaRokReport prijaviStudenteNaRokReport = new PrijaviStudenteNaRokReport("Prijavljivanje studenata na ispitni rok");

        try {
            cursor.openAndRelease(upit, wfields);
            while (cursor.fetchNext()) {
                // A NULL error text counts as success and is replaced with a success label before
                // the line is written.
                if (tekstPogreske.isNull()) tekstPogreske.setValue("uspješna prijava");
                prijaviStudenteNaRokReport.outputToReport(p_sifPred, datumRok, oznVrstaRok, p_JMBAG, p_prezImeStud, tekstPogreske);
            }
        } catch (SQLException e1) {
            // A cursor failure returns without finishing or previewing the report and without a
            // refetch.
            setMessage(e1);
            return;
        }
        // A finishReport failure only sets a message; the preview still runs.
        try {
            prijaviStudenteNaRokReport.finishReport();
        } catch (SQLException e1) {
            setMessage(e1);
        }
        prijaviStudenteNaRokReport.preview();
        if (brojPrijavljenih.getIntValue() > 0) studPredZaIspitListaForm.refetch();
    }



    public void preview() {
        // Previews the whole master-detail frame rather than a single grid.
        IsvuMDFrameReportPreview.preview(this);
    }


    /**
     * The new value affects only frames constructed afterwards, because the constructor reads
     * dbModel once for the help id.
     */
    public static void setDbModel(String dbModel) {
        StudZaIspitMDFrame.dbModel = dbModel;
    }

    public static String getDbModel() {
        return dbModel;
    }


}
