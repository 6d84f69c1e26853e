/*
 * Edits one payment-information record in a single form and wires in a list frame, a free and a
 * grid lookup for study programmes, and a grid lookup for study levels. The static dbModel, read
 * in the constructor, picks the context-help id. When the study-programme list opens,
 * customizeOpening copies this record's institution code into that list's query criterion. A side
 * bar task pane offers a test action, permitted only while the form holds stable data. The action
 * runs a stored procedure for the current record and shows its payment data beside fixed sample
 * student data in a dialog, with SQL errors reported on the form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.InfoZaUplatuForm;

import java.sql.SQLException;

import javax.swing.JComponent;

public class InfoZaUplatuFrame extends ClassicFormFrame
{
    public static final String INFOZAUPLATU_LISTA_NAME = "infoZaUplatu_lista";
    public static final String INFOZAUPLATU_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
    public static final String INFOZAUPLATU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.InfoZaUplatuListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "El. strukt. studija";
    public static final String SMJER_MENU = "El. strukt. studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-El. strukt. studija";
    public static final String SMJER_LISTA_MENU = "Lista-El. strukt. studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
    public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

    private static final String ALATI_BUTTON = "Alati";
    public static final String TEST_MENU = "Podaci za uplatu - test";

    public static final String STUDENTSKA = "studentska";
    public static final String ISVUADMINKOORDINATOR = "isvukoord";
    public static final String PDS = "pds";

    /**
     * Shared by every instance and read only in the constructor, so setDbModel must be called
     * before a frame is built for the help id to change; the default STUDENTSKA keeps the frame's
     * own help id.
     */
    protected static String dbModel = STUDENTSKA;


    protected InfoZaUplatuForm infoZaUplatuForm;

    public InfoZaUplatuFrame()
    {
        super();
        // Only PDS and ISVUADMINKOORDINATOR select an alternate help id; any other value leaves
        // the default one.
        if (dbModel.equals(PDS))
            this.setAlternateIDForContextHelp("modul_pds");
        else if (dbModel.equals(ISVUADMINKOORDINATOR))
            this.setAlternateIDForContextHelp("modul_krd");
    }

    protected void init()
    {
        infoZaUplatuForm = new InfoZaUplatuForm(this);

        addForm(infoZaUplatuForm);
        addFrameComponent(infoZaUplatuForm);

        // items for menu and bookmark bar
        bindList(INFOZAUPLATU_LISTA_NAME, INFOZAUPLATU_LISTA_TITLE, INFOZAUPLATU_LISTA_CLASS);

        // A study programme is keyed by the pair sifVU and sifSmjer, with the same field names on
        // this form and in the lookup frames; only sifSmjer goes into the last array passed to
        // bindLookup.
        Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] sensitiveSmjer = new Object[]{"F.sifSmjer"};
        // Study levels are keyed by sifRazStudij alone, and their binding passes no third array.
        Object[] bfFkRazStudij = new Object[]{"F.sifRazStudij"};
        Object[] bfPkRazStudij = new Object[]{"F.sifRazStudij"};

        bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS, infoZaUplatuForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer);

        // The grid lookup reuses the free lookup's key arrays, so both map the same fields back
        // into this form.
        bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, infoZaUplatuForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer);

        bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS, infoZaUplatuForm, bfFkRazStudij, bfPkRazStudij);
    }

    protected void customizeOpening()
    {
        // The cast assumes the opened child's default form is a ClassicForm; any other form type
        // throws ClassCastException here.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // Only the study-programme list is preset: if this record's sifVU is 5, the list's F.sifVU
        // query-by-example string becomes "5".
        if (lastChild.getName().equals(SMJER_LISTA_NAME))
        {
            FormField ff1 = infoZaUplatuForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();

            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();

            // A null sifVU leaves the child's criterion untouched.
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
        }

    }

    public void addCustomToolbarButtons()
    {
        addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[]{
                createLinkButtonForSideBar(TEST_MENU)
        });
    }

    protected boolean isActionPermittedByFrame(String action)
    {
        // The test reads the current record's F.sifInfoZaUplatu, so it needs the form in both data
        // and stable state.
        if (action.equals(TEST_MENU))
            return infoZaUplatuForm.getFsa().isDataState() && infoZaUplatuForm.getFsa().isStableState();
        else
            return super.isActionPermittedByFrame(action);
    }

    public void executeCustomAction(String action)
    {
        if (action.equals(TEST_MENU))
        {
            try
            {
                // The cursor is reset in finally whether the test succeeds or throws; an escaping
                // SQLException is shown on the form.
                generirajInfoZaUplatuTest();
            } catch (SQLException exc)
            {
                setMessage(infoZaUplatuForm, exc);
            } finally
            {
                setDefaultCursor();
            }
        }
    }

    /**
     * Calls generirajInfoZaUplatu with the current record key and the fixed arguments 0 and 1,
     * reads six result values into the CharFields in order, and builds dialog text from them.
     */
    public void generirajInfoZaUplatuTest() throws SQLException
    {
        String poruka = "";

        CharField brojRacun = new CharField();
        CharField model = new CharField();
        CharField pozivNaBroj = new CharField();
        CharField sifNamjena = new CharField();
        CharField svrhaUplate = new CharField();
        CharField prikazStudomat = new CharField();

        try
        {
            // The array order must match the procedure's result order: account, model, reference
            // number, purpose code, description, display flag. The key enters the SQL text through
            // its toString.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE generirajInfoZaUplatu( "
                            + infoZaUplatuForm.getFormField("F.sifInfoZaUplatu").getWrapperField().getValue() + ", 0, 1) ",
                    new WrapperField[]{brojRacun, model, pozivNaBroj, sifNamjena, svrhaUplate, prikazStudomat});
        }
        catch (SQLException e)
        {
            // On failure the error is shown on the form and no dialog opens.
            setMessage(infoZaUplatuForm, e);
            return;
        }

        poruka = "          Testni podaci\n\n";
        poruka += "JMBAG:\t     0999999900 \n";
        poruka += "OIB:\t     99999999994 \n";
        poruka += "Ime studenta:\t     Hrvoje \n";
        poruka += "Prezime studenta:  Horvat \n";
        poruka += "El.str.studija:\t     33 \n";
        poruka += "Ak.godina:\t     2021 \n";
        poruka += "Šif.transakcije:\t     8888888 \n";
        poruka += "Rbr.transakcije:      2 \n\n";


        poruka += "          Podaci za uplatu za testne podatke\n\n";
        poruka += "IBAN / br.računa:   " + brojRacun.getValue() + "\n";
        poruka += "Model:\t    " + model.getValue() + "\n";
        poruka += "Poziv na broj:\t    " + pozivNaBroj.getValue() + "\n";
        poruka += "Šifra namjene:\t    " + sifNamjena.getValue() + "\n";
        poruka += "Opis plaćanja:\t    " + svrhaUplate.getValue() + "\n";
        // The display flag appends the Studomat notice only when it is null or "N"; any other
        // value adds nothing.
        if (prikazStudomat.isNull() ||  prikazStudomat.getString().equals("N"))
            poruka += "\nPodaci za uplatu se ne prikazuju na Studomatu !";

        // The dialog uses the action caption as its title and offers a single close button.
        MessageDialog.userNotificationDialog(poruka,
                false,
                TEST_MENU,
                "",
                new String[]{"Zatvori prozor"});
    }

    /**
     * Affects only frames constructed after the call, since the constructor is where dbModel is
     * read.
     */
    public static void setDbModel(String dbModel) {
        InfoZaUplatuFrame.dbModel = dbModel;
    }

    public static String getDbModel() {
        return dbModel;
    }

}
