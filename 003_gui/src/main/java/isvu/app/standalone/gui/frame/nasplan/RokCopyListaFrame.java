/*
 * Copies the exam periods (rokovi) selected in a RokMDFrame's list onto every course selected in
 * this frame's list. init builds the course list form and, for isvuzav applications, switches it
 * to the vPredZaZav select. Depending on GUI version, the copy action appears as a toolbar button
 * or a sidebar link. executeCustomAction reads two user properties, asks for confirmation and then
 * runs one stored procedure per rok and course. Each course gets its own transaction. setReferenca
 * must supply the RokMDFrame before the action runs, because the action casts it and reads its
 * list form.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.nasplan.Rok2ListaForm;
import isvu.app.standalone.gui.form.nasplan.RokCopyListaForm;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.nasplan.Rok2Wrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Ovo je frame koji hendla podatke RokCopyLista.
 * Sav dizajn i funkcionalnost definirani su u RokCopyListaForm klasi.
 */
public class RokCopyListaFrame extends ClassicFormFrame {

    /**
     * Created in init; its selected rows are the target courses.
     */
    protected RokCopyListaForm rokCopyListaForm;
    // referenca na RokMDFrame koji otvara RokCopyListaFrame
    // da bismo mogli dohvatiti označene ispitne rokove u listi rokova
    protected FormFrame rokMDFrame;
    /**
     * Values for dbModel, which starts as STUDENTSKA; being static, it is shared by all instances
     * and changed for all of them through setDbModel.
     */
    public static final String STUDENTSKA = "studentska", ZAVODSKA = "zavodska", ISVUADMIN = "isvuadmin";
    protected static String dbModel = STUDENTSKA;
    /**
     * Keys of the user properties read in executeCustomAction; only the exact value "true" turns a
     * copy option on, and any other value counts as off.
     */
    public static final String PR_OPIS_ROKA = "Parametar kopiranja roka - kopiranje opisa roka";
    public static final String PR_OBAVIJEST_UZ_ROK =
            "Parametar kopiranja roka - kopiranje obavijesti uz rok";
    /**
     * Serves both as the caption of the button or link and as the action string matched in
     * executeCustomAction, so both must see the same value.
     */
    public static String KOPIRANJE_ROKA_LINK = "Kopiranje roka";


    public RokCopyListaFrame() {
        super();

        // The decoration is applied to a fixed literal, not to the current value, so constructing
        // several frames yields the same caption each time.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            KOPIRANJE_ROKA_LINK =
                    decorateHtmlLinkCaption("Kopiranje roka za <br>označene predmete");

        }
    }

    /**
    Inicijalizira frame, djecu i formu.
    */
    protected void init() {
        rokCopyListaForm = new RokCopyListaForm(this);
        // isvuzav applications read courses from vPredZaZav; the procedure name gets the matching
        // ZaZav suffix later on.
        if (ApplicationContext.getApplicationName().startsWith("isvuzav"))
            ((PredWrapper) rokCopyListaForm.getWrapper()).getTable().setSelectName("vPredZaZav");

        // dodajemo formu v frame
        addForm(rokCopyListaForm);

        // dodajemo formu v container
        addFrameComponent(rokCopyListaForm);
    }

    /**
    Ovime dodajem custom button u toolbar.
    */
      @Override
      public void addCustomToolbarButtons() {
                
         // Version 1 gets a toolbar button and any other version gets a sidebar link; both carry
         // KOPIRANJE_ROKA_LINK so the action can be matched.
         if(GUIApplicationContext.getGuiVersion()==1)
         addCustomToolbarButton(new ControlButton(KOPIRANJE_ROKA_LINK));
                
        else
            addCustomSideBarTaskPane("Kopiranje roka", new JComponent[]{
                        createLinkButtonForSideBar(KOPIRANJE_ROKA_LINK)});
    }

    /**
    Responsibilnost kod startanja ove licne akcije je definirana iovdje.
    */
    @Override
    public void executeCustomAction(String action) {

        if (action.equals(KOPIRANJE_ROKA_LINK)) {

            // razmislim jel se kopira opis roka i obavijest uz rok
            String kopiranjeOpisaRoka = UserPropertyManager.
                    getUserProperty(PR_OPIS_ROKA);
            String kopiranjeObavijestiUzRok = UserPropertyManager.
                    getUserProperty(PR_OBAVIJEST_UZ_ROK);

            // sastavim tekst upozorenja
String tekstUpozorenja =
                    "Prema postavljenim parametrima kopiranja ispitnik rokova\n";
            System.out.println("kopiranjeOpisaRoka=" + kopiranjeOpisaRoka);
            System.out.println("kopiranjeObavijestiUzRok " + kopiranjeObavijestiUzRok);

            // Example: with only the notice property set to "true", the text ends "obavit će se i
            // kopiranje obavijesti uz ispitni rok!"; with both set, the two parts are joined by "
            // i ".
            if (!kopiranjeOpisaRoka.equals("true") &&
                    !kopiranjeObavijestiUzRok.equals("true"))
                tekstUpozorenja += "neće se obaviti kopiranje opisa ispitnog roka "
                        +
                        "niti obavijesti uz ispitni rok!";
            else {
                tekstUpozorenja += "obavit će se i kopiranje ";
                if (kopiranjeOpisaRoka.equals("true"))
                    tekstUpozorenja += "opisa ispitnog roka";
                if (kopiranjeObavijestiUzRok.equals("true")){
                    if (kopiranjeOpisaRoka.equals("true"))
                        tekstUpozorenja += " i ";
                    tekstUpozorenja += "obavijesti uz ispitni rok";
                }
                tekstUpozorenja += "!";
            }

            // Declining returns before the wait cursor is set, so there is no cursor state to
            // undo.
            if (MessageDialog.
                    askConfirm(this, tekstUpozorenja.trim() +
                            "\n\n Želite li nastaviti s kopiranjem ispitnih rokova?",
                            "Kopiranje ispitnih rokova") == false) {
                return;
            }

            setWaitCursor();

            try {
                // dohvatim identifikatore označenih ispitnih rokova
                Rok2ListaForm rok2ListaForm =
                        ((RokMDFrame) rokMDFrame).listaForm();

                // Row indices are zero-based, and each one is used to reposition the rok list's
                // cursor inside the inner loop.
                int[] odabraniRokovi = rok2ListaForm.getTablePanel().
                        getSelectedRows();
                Rok2Wrapper rok2Lista = (Rok2Wrapper) rok2ListaForm.
                        getWrapper();
                int brojRokova = odabraniRokovi.length;

                // dohvatim identifikatore označenih predmeta
                int[] odabraniPredmeti = rokCopyListaForm.getTablePanel().
                        getSelectedRows();

                PredWrapper predLista = (PredWrapper) rokCopyListaForm.
                        getWrapper();
                int brojPredmeta = odabraniPredmeti.length;

                // za svaki predmet koji je označen
                for (int i = 0; i < brojPredmeta; i++) {
                    //pozicioniram se u RokCopyListaForm
                    rokCopyListaForm.getDbCursor().
                            fetchAbsolute(odabraniPredmeti[i] + 1);
                    // The cursor has just been moved to odabraniPredmeti[i] + 1, which maps
                    // zero-based row 0 to cursor position 1, so predLista.sifPred now belongs to
                    // the selected course.
                    predLista.fetchRest();
                    // One transaction per course: all selected rokovi are copied to that course,
                    // then committed together.
                    try {
                        // započinjem transakciju
                        beginWork("KOPI_ROK");

                        // za svaki ispitni rok koji je označen
                        for (int j = 0; j < brojRokova; j++) {

                            // pozicioniram se u Rok2ListaForm
                            rok2ListaForm.getDbCursor().
                                    fetchAbsolute(odabraniRokovi[j] + 1);

                            // sastavim SQL statement (stored procedura)
                            String procName = "copyRokZaPredAll";
                            // For isvuzav applications the procedure becomes
                            // copyRokZaPredAllZaZav.
                            if (ApplicationContext.getApplicationName().startsWith("isvuzav"))
                                procName += "ZaZav";

                            // Example result: EXECUTE PROCEDURE copyRokZaPredAll(rok's sifPred,
                            // course's sifPred, quoted datumRok, quoted oznVrstaRok, 1, 0) when
                            // only the description flag is "true".
                            String ex = "EXECUTE PROCEDURE " + procName
                            // sifPred označenog roka
                            + "(" + rok2Lista.sifPred.getFormatted() + ", "
                            // sifPred označenog predmeta
                            + predLista.sifPred.getFormatted() + ", "
                            // datumRok
                            + rok2Lista.datumRok.getQuotedFormatted() + ", "
                            // oznVrstaRok
                            + rok2Lista.oznVrstaRok.getQuotedFormatted() + ", ";

                            // kopiranjeOpisaRoka
                            if (kopiranjeOpisaRoka.equals("true"))
                                ex += "1, ";
                            else
                                ex += "0, ";

                            // kopiranjeObavijestiUzRok
                            if (kopiranjeObavijestiUzRok.equals("true"))
                                ex += "1)";
                            else
                                ex += "0)";

                            DbStatement.executeUpdateAndRelease(ex);
                        }
                        // završavam transakciju
                        commitWork();
                    } catch (SQLException ex) {
                        // The cursor is reset first, so the dialogs that follow do not appear
                        // under a wait cursor.
                        setDefaultCursor();
                        try {
                            // A failed rollback is reported, and the original error is still
                            // reported after it.
                            rollbackWork();
                        } catch (SQLException e2) {
                            setMessage(rokCopyListaForm, e2, true);
                        }
                        setMessage(rokCopyListaForm, ex, true);
                        MessageDialog.information("Kopiranje nije obavljeno u " +
                                "potpunosti!");
                        // Stops the whole copy; courses committed in earlier iterations keep their
                        // copies, which is why the message says the copy was only partly done.
                        return;
                    }

                }
                // Reached only after every selected course has committed.
                setDefaultCursor();
                MessageDialog.information("Kopiranje obavljeno!");
                // On success the frame closes itself.
                close();
                return;

            } catch (SQLException ex) {
                // Catches failures from positioning or fetching a course, which happen outside the
                // inner transaction, so no rollback is attempted here.
                setDefaultCursor();
                setMessage(rokCopyListaForm, ex, true);
                return;
            }
        }
    }

    /**
     * Must be called with a RokMDFrame before the copy action, since executeCustomAction casts
     * this field to RokMDFrame.
     */
    public void setReferenca(FormFrame frame) {
        rokMDFrame = frame;
    }

    public static void setDbModel(String dbModel) {
        RokCopyListaFrame.dbModel = dbModel;
    }

    public static String getDbModel() {
        return dbModel;
    }
}
