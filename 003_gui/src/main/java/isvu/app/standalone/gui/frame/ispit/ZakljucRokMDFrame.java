/*
 * Builds a master-detail screen in which a header form (zakljucRokGlavaForm) sits above a list
 * form (zakljucRokListaForm), bound on sifPred, datumRok, oznVrstaRok and sifVU, with lookup
 * frames wired to both. The static dbModel and the GUI version choose between sidebar links and
 * toolbar buttons. Each control yields an action string that executeCustomAction routes to a
 * handler. isActionPermittedByFrame enables each action from the header's oznZakljuc and
 * prijaviloUk fields, the forms' FSA states and the list selection. Handlers build SQL text from
 * the header keys and run it through DbStatement or DbCursor, then show reports, open child frames
 * or refetch the header, while customizeOpening narrows each child frame with QBE strings and
 * predefined WHERE parts taken from the current rows.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.ZakljucRokGlavaForm;
import isvu.app.standalone.gui.form.ispit.ZakljucRokListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;
import isvu.app.standalone.gui.report.ispit.EvidOslobPismeniReport;
import isvu.app.standalone.gui.report.ispit.IspitnaListaDialog;
import isvu.app.standalone.gui.report.ispit.IspitnaListaPDFReport;
import isvu.app.standalone.gui.report.ispit.IspitnaListaReport;
import isvu.app.standalone.gui.report.ispit.ParametriIspisaDialog;
import isvu.app.standalone.gui.report.ispit.PrijavnicaReport;
import isvu.app.standalone.gui.report.ispit.ZakljucRokReport;
import isvu.app.standalone.gui.report.ispit.ZakljucRokReport2;
import isvu.app.standalone.gui.report.ispit.ZakljucRokReport3;
import isvu.app.standalone.gui.report.ispit.ZakljucRokReport4;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.LoadZavrsniIspitFromXML;
import isvu.db.wrapper.basic.EkvivPredAllWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.ZakljucRokGlavaWrapper;
import isvu.db.wrapper.ispit.ZakljucRokListaWrapper;
import isvu.util.ResourceManager;
import isvu.util.ispit.IspitnaListaFiksnaReport;
import isvu.util.jasper.prijavnice.PrijavniceSourceData;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * The frame owns both forms, the three column-toggle check box items and the cutoff date used for
 * bulk locking. Its action captions double as the action keys matched in executeCustomAction and
 * isActionPermittedByFrame.
 */
public class ZakljucRokMDFrame extends ClassicFormFrame {

    /**
     * Each NAME/TITLE/MENU/CLASS group describes one child frame. The name is what
     * customizeOpening and canOpenLookup compare against lastChild or the lookup values. Title and
     * menu label are what bindLookup or bindList receive. The class string is the fully qualified
     * frame class passed along with them.
     */
    public static final String ZAKLJUCROK_LISTA_NAME = "zakljucRok_lista";
    public static final String ZAKLJUCROK_LISTA_TITLE = "Lista-Zaključavanje rokova";
    public static final String ZAKLJUCROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZakljucRokListaFrame";

    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista-Predmet";
    public static final String PRED_LISTA_MENU = "Lista-Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    public static final String ROK_NAME = "rok";
    public static final String ROK_TITLE = "Rok";
    public static final String ROK_MENU = "Rok";
    public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

    public static final String ROK_LISTA_NAME = "rok_lista";
    public static final String ROK_LISTA_TITLE = "Lista-Rok";
    public static final String ROK_LISTA_MENU = "Lista-Rok";
    public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

    public static final String VRSTAROK_NAME = "vrstaRok";
    public static final String VRSTAROK_TITLE = "Vrsta roka";
    public static final String VRSTAROK_MENU = "Vrsta roka";
    public static final String VRSTAROK_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";

    public static final String VRSTAROK_LISTA_NAME = "vrstaRok_lista";
    public static final String VRSTAROK_LISTA_TITLE = "Lista-Vrsta roka";
    public static final String VRSTAROK_LISTA_MENU = "Lista-Vrsta roka";
    public static final String VRSTAROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";


    public static final String STUDODSLPRED_LISTA_NAME = "studOdslPred_lista";
    public static final String STUDODSLPRED_LISTA_TITLE = "Lista-Studenti koji su odslušali predmet";
    public static final String STUDODSLPRED_LISTA_MENU = "Lista-Studenti koji su odslušali predmet";
    public static final String STUDODSLPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOdslPredListaFrame";

    public static final String STUDVUPOL_NAME = "studVUPol";
    public static final String STUDVUPOL_TITLE = "Studenti koji su odslušali predmet";
    public static final String STUDVUPOL_MENU = "Studenti koji su odslušali predmet";
    public static final String STUDVUPOL_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Studenti na visokom učilištu";
    public static final String STUDVU_MENU = "Studenti na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    public static final String VOSOBAUSTPUB_PIS_NAME = "vOsobaUstPubPis";
    public static final String VOSOBAUSTPUB_PIS_TITLE = "Izvođač nastave iz predmeta";
    public static final String VOSOBAUSTPUB_PIS_MENU = "Izvođač nastave iz predmeta";
    public static final String VOSOBAUSTPUB_PIS_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public static final String VOSOBAUSTPUB_PIS_LISTA_NAME = "vOsobaUstPubPis_lista";
    public static final String VOSOBAUSTPUB_PIS_LISTA_TITLE = "Lista-Izvođač nastave iz predmeta";
    public static final String VOSOBAUSTPUB_PIS_LISTA_MENU = "Lista-Izvođač nastave iz predmeta";
    public static final String VOSOBAUSTPUB_PIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
    public static final String VOSOBAUSTPUB_TITLE = "Nastavnik iz predmeta";
    public static final String VOSOBAUSTPUB_MENU = "Nastavnik iz predmeta";
    public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
    public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista - Nastavnik";
    public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista - Nastavnik";
    public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    /**
     * This group and the ISPITSTUD group below are not bound as lookups in init. They are opened
     * through openChild from zakljucajRokSve and prikaziIspite, and customizeOpening recognises
     * them by name to install their query conditions and run the query at once.
     */
    public static final String ZAKLJUCROKPRED_LISTA_NAME = "zakljucRokPred_lista";
    public static final String ZAKLJUCROKPRED_LISTA_TITLE = "Lista predmeta za koje postoje nezaključani rokovi bez studenata";
    public static final String ZAKLJUCROKPRED_LISTA_MENU = "Lista predmeta za koje postoje nezaključani rokovi bez studenata";
    public static final String ZAKLJUCROKPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.ZakljucRokPredListaFrame";

    public static final String ISPITSTUD_LISTA_NAME = "ispitStud_lista";
    public static final String ISPITSTUD_LISTA_TITLE = "Lista ispita studenta iz predmeta/ekvivalenta";
    public static final String ISPITSTUD_LISTA_MENU = "Lista ispita studenta iz predmeta/ekvivalenta";
    public static final String ISPITSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitStudListaFrame";

    /**
     * These strings serve as button or link captions and as the action keys the dispatch code
     * compares with equals. The non-final instance ones are replaced in init by HTML captions
     * under GUI version 2, so the comparisons must use the fields and not literals. Static finals
     * such as ZAKLJUC_SVE keep their plain text in every GUI version.
     */
    public static final String ISPIS = "Ispis";
    private String TISKANJE_PARAMETRI = "Parametri ispisa prijavnica";
    private String TISKANJE_PRIJAVNICA_SVE_PDF = "Ispis prijavnica prema zadanim parametrima";
    private String TISKANJE_PRIJAVNICA_ODABRANE_PDF = "Ispis prijavnica za odabrane zapise";
    private String TISKANJE_PRIJAVNICA_IZVJESTAJ = "Rezultati usmenog ispita";
    private String TISKANJE_PRIJAVNICA_IZVJESTAJ_2 = "Popis prijavljenih studenata";
    private String ISPITNA_LISTA_PDF = "Ispitna lista";
    private String ISPITNA_LISTA_FIX = "Ispitna lista - fiksna";

    private String ALATI = "Alati";
    /**
     * Public and final, so its caption is never decorated. The same plain text is both the link
     * label and the key handled by zakljucajRokSve.
     */
    public static final String ZAKLJUC_SVE = "Zaključaj rokove bez studenata";
    private String NAREDNE_PRIJAVE = "Provjeri prijave na naredne rokove";
    private String OBRISI_NAREDNE_PRIJAVE = "Obriši prijave na naredne rokove";
    private String NAREDNE_PRIJAVE_ODABRANO = "Provjeri prijave na naredne rokove za odabrane studente";
    private String OBRISI_NAREDNE_PRIJAVE_ODABRANO = "Obriši prijave na naredne rokove za odabrane studente";
    private String EVID_OSLOB_PISMENI = "Evidentiraj oslobođenje od pismenog dijela ispita";
    private String ISPIT_STUD = "Ispiti odabranog studenta";
    /**
     * Created in init after the captions are final. Each item stores its state as a user property
     * and switches one group of list columns through handleListFormColumns. The same labels are
     * the action keys isActionPermittedByFrame checks to enable them.
     */
    private javax.swing.JCheckBoxMenuItem prikaziCentarVU, prikaziSmjerove, prikaziOslobDioIspit;
    public static final String DODATNA_POLJA = "Dodatna polja";
    private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog učilišta i izvedba studija";
    private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";
    private String OSLOB_DIO_ISPIT_LABELA = "Oslobođenje od dijela ispita";
    /**
     * User property keys under which the three column toggles are saved as "true" or "false". init
     * reads them back, and handleListFormColumns uses them to choose which ZakljucRokListaWrapper
     * flag to set.
     */
    private String CENTAR_VU_I_IZVEDBA_PROP = "zakljucRokMDFrame.centriVUInacinIzvedbe_prikaz";
    private String SMJEROVI_I_IZB_GRUPE_PROP = "zakljucRokMDFrame.smjeroviIizbGrupe_prikaz";
    private String OSLOB_DIO_ISPIT_PROP = "zakljucRokMDFrame.oslobDioIspit_prikaz";
    /**
     * Values for dbModel. STUDENTSKA and PDS share one help id and one button set, and ZAVODSKA
     * gets the full tool set. Any other value, ISVUADMIN included, matches neither branch in the
     * constructor or in addCustomToolbarButtons, so it gets no custom buttons or help id from this
     * class.
     */
    public static final String STUDENTSKA = "studentska";
    public static final String ZAVODSKA = "zavodska";
    public static final String ISVUADMIN = "isvuadmin";
    public static final String PDS = "pds";    // model za pds studente

    /**
     * Static, so one value is shared by every instance. It must be set through setDbModel before a
     * frame is built, because the constructor reads it and init passes it to ZakljucRokGlavaForm.
     */
    protected static String dbModel = STUDENTSKA;
    /**
     * Header form (one row per period key) and list form (its rows); both are created in init and
     * read by nearly every handler, so no handler may run before init.
     */
    ZakljucRokGlavaForm zakljucRokGlavaForm;
    ZakljucRokListaForm zakljucRokListaForm;

    // predmemorija podataka o ocjeni prema sifri ocjene
    HashMap mapOcjena = new HashMap();
    /**
     * Filled only when ApplicationFrame.TESTING_ENVIRONMENT is set. zakljucajRok then maps the
     * keys "P", "U", "T", "V" and "PrethRok" to the JMBAG lists returned by each pre-lock check.
     * It stays null until such a run happens.
     */
    private Map<String, List<String>> studNeMozeZakljucRok;

    /**
     * Cutoff date chosen in zakljucajRokSve. customizeOpening builds the ZAKLJUCROKPRED list
     * filter from it, and getDatumZaZakljuc exposes it.
     */
    DateField datumZaZakljucSve = new DateField();

    /**
     * Chooses the context-help id from the static model. STUDENTSKA and PDS map to one id and
     * ZAVODSKA to another.
     */
    public ZakljucRokMDFrame() {
        if (dbModel.equals(STUDENTSKA) || dbModel.equals(PDS)) 
            setAlternateIDForContextHelp("modul_sis");
        else if (dbModel.equals(ZAVODSKA)) 
            setAlternateIDForContextHelp("modul_isp");

    }

    /**
     * Order matters here. Captions are decorated before the check box items copy them as labels.
     * The forms exist before handleListFormColumns runs, because that method reads
     * zakljucRokListaForm. The saved column preferences are applied before the master-detail
     * binding and lookups are set up.
     */
    protected void init() {
        // opcije prikaza u obliku linkova
        if (GUIApplicationContext.getGuiVersion() == 2) {
            // From here on these HTML strings are also the action keys, so the sidebar links
            // created from them later send exactly these values to executeCustomAction.
            TISKANJE_PARAMETRI = decorateHtmlLinkCaption("Parametri ispisa<br/>prijavnica");
            TISKANJE_PRIJAVNICA_SVE_PDF = decorateHtmlLinkCaption("Ispis prijavnica<br/>prema zadanim parametrima");
            TISKANJE_PRIJAVNICA_ODABRANE_PDF = decorateHtmlLinkCaption("Ispis prijavnica<br/>za odabrane zapise");
            TISKANJE_PRIJAVNICA_IZVJESTAJ = decorateHtmlLinkCaption("Rezultati usmenog<br/>ispita");
            TISKANJE_PRIJAVNICA_IZVJESTAJ_2 = decorateHtmlLinkCaption("Popis prijavljenih<br/>studenata");
            ISPITNA_LISTA_PDF = decorateHtmlLinkCaption("Ispitna lista");
            ISPITNA_LISTA_FIX = decorateHtmlLinkCaption("Ispitna lista (fiksna)");
            CENTAR_VU_I_IZVEDBA_LABELA = decorateHtmlLinkCaption("Centar visokog učilišta i<br/>izvedba studija");
            SMJEROVI_I_IZB_GRUPE_LABELA = decorateHtmlLinkCaption("Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)");
            OSLOB_DIO_ISPIT_LABELA = decorateHtmlLinkCaption("Oslobođenje od dijela ispita");
            NAREDNE_PRIJAVE = decorateHtmlLinkCaption("Provjeri prijave na naredne rokove");
            OBRISI_NAREDNE_PRIJAVE = decorateHtmlLinkCaption("Obriši prijave na naredne rokove");
            NAREDNE_PRIJAVE_ODABRANO = decorateHtmlLinkCaption("Provjeri prijave na naredne rokove<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp za odabrane studente");
            OBRISI_NAREDNE_PRIJAVE_ODABRANO = decorateHtmlLinkCaption("Obriši prijave na naredne rokove<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp za odabrane studente");
            EVID_OSLOB_PISMENI = decorateHtmlLinkCaption("Evidentiraj oslobođenje od <br/&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp pismenog dijela ispita");
            ISPIT_STUD = decorateHtmlLinkCaption("Ispiti odabranog studenta");
        }
        // The labels passed here are the possibly decorated captions. The same field values are
        // compared in isActionPermittedByFrame, so label and key stay identical.
        prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
        prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);
        prikaziOslobDioIspit = new JCheckBoxMenuItem(OSLOB_DIO_ISPIT_LABELA);

        prikaziCentarVU.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Boolean.toString yields exactly "true" or "false", which is the form the
                // property restore further down compares against. The property is saved before the
                // columns are switched.
                UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, new Boolean(prikaziCentarVU.isSelected()).toString());
                handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
            }
        });

        prikaziSmjerove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, new Boolean(prikaziSmjerove.isSelected()).toString());
                handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());
            }
        });

        prikaziOslobDioIspit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                UserPropertyManager.setUserProperty(OSLOB_DIO_ISPIT_PROP, new Boolean(prikaziOslobDioIspit.isSelected()).toString());
                handleListFormColumns(OSLOB_DIO_ISPIT_PROP, prikaziOslobDioIspit.isSelected());
            }
        });


        // Anonymous subclass that limits "Preview" to an enabled form whose fsa is in DATA.
        // Every other action follows the base rules.
        zakljucRokGlavaForm = new ZakljucRokGlavaForm(this, dbModel) {

            @Override
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview"))
                    return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
                else
                    return super.isActionPermittedRoot(action);
            }
        };
        // Under PDS both wrappers read through alternative select names, the header here and the
        // list just below. Everything else about the forms is the same.
        if (Globals.isPDS)
            ((ZakljucRokGlavaWrapper) zakljucRokGlavaForm.getWrapper()).getTable().setSelectName("uRokZaPDS");
        zakljucRokGlavaForm.setUserDefinedReportLongName("Pregled podataka o zaključanim rokovima");
        // The list form is created without dbModel. Unlike the header it takes only the frame.
        zakljucRokListaForm = new ZakljucRokListaForm(this);
        zakljucRokListaForm.setCommitOnEveryRow(true);
        if (Globals.isPDS)
            ((ZakljucRokListaWrapper) zakljucRokListaForm.getWrapper()).getTable().setSelectName("ispitZaPDS"); //koristimo pogled na tablicu

        // Both forms are registered with the frame before the query link and the split container
        // refer to them.
        addForm(zakljucRokGlavaForm);
        addForm(zakljucRokListaForm);

        zakljucRokListaForm.setMultiFormQueryEnabled(true);
        // Enables multi-form query-by-example between the two forms, linking them through the
        // wrapper path from list to header.
        zakljucRokGlavaForm.addMultiformQbeConnection(zakljucRokListaForm, "/zakljucRokLista/zakljucRokGlava");

        // Header goes in the top pane and list in the bottom pane of one split container, which
        // becomes the frame's single component.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(zakljucRokGlavaForm);
        sp1.addBottomFrameComponent(zakljucRokListaForm);
        addFrameComponent(sp1);

        // postavi korisnicke postavke za pojedine kolone liste
        boolean oznaceno = false;
        // Only the exact string "true" selects the item; any other stored value clears it. Calling
        // setSelected does not fire the item's ActionListener, so handleListFormColumns is called
        // directly to put the columns into the same state.
        if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true"))
            oznaceno = true;
        else oznaceno = false;
        prikaziCentarVU.setSelected(oznaceno);
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

        if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true"))
            oznaceno = true;
        else oznaceno = false;
        prikaziSmjerove.setSelected(oznaceno);
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);

        if (UserPropertyManager.getUserProperty(OSLOB_DIO_ISPIT_PROP).equals("true"))
            oznaceno = true;
        else oznaceno = false;
        prikaziOslobDioIspit.setSelected(oznaceno);
        handleListFormColumns(OSLOB_DIO_ISPIT_PROP, oznaceno);

        // INICIJALIZACIJA AUTOMATSKOG DOHVATA I POVEZIVANJA FORMI
        Object[] bf1 = new Object[]{"F.sifPred", "F.datumRok", "F.oznVrstaRok", "F.sifVU"};
        // The same four field names are used on both sides because header and list carry identical
        // key fields. The list is fetched for the header row by these keys.
        bindMDForms(zakljucRokGlavaForm, zakljucRokListaForm, bf1, bf1);
        bindList(ZAKLJUCROK_LISTA_NAME, ZAKLJUCROK_LISTA_TITLE, ZAKLJUCROK_LISTA_CLASS);

        // FK arrays name fields in the form being looked up from and PK arrays name fields in the
        // lookup frame, matched by position. For example, header F.sifVU is filled from lookup
        // F.sifOrgJed, and both oznDjelPismeni and oznDjelUsmeni are filled from oznOsoba.
        // bfFkSensitiveRok is a two-field subset given only to the Rok free lookup.
        Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
        Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
        Object[] bfFkRok = new Object[]{"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
        Object[] bfPkRok = new Object[]{"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
        Object[] bfFkSensitiveRok = new Object[]{"F.sifPred", "F.datumRok"};
        Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
        Object[] bfFkStudOdslPred = new Object[]{"F.sifVU", "F.JMBAG", "F.sifPred"};
        Object[] bfPkStudOdslPred = new Object[]{"F.sifVU", "F.JMBAG", "F.sifPred"};
        Object[] bfFkPred = new Object[]{"F.sifPred"};
        Object[] bfPkPred = new Object[]{"F.sifPred"};
        Object[] bfFkVrstaRok = new Object[]{"F.oznVrstaRok"};
        Object[] bfPkVrstaRok = new Object[]{"F.oznVrstaRok"};
        Object[] bfFkVOsobaPstUPub = new Object[]{"F.oznDjelPismeni"};
        Object[] bfPkVOsobaPstUPub = new Object[]{"F.oznOsoba"};
        Object[] bfFkVOsobaUstUPub = new Object[]{"F.oznDjelUsmeni"};
        Object[] bfPkVOsobaUstUPub = new Object[]{"F.oznOsoba"};

        // Lookups for the header: institution, period, subject and period type, each as a
        // free-form and/or grid frame.
        bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, zakljucRokGlavaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS, zakljucRokGlavaForm, "rok2Lista", bfFkRok, bfPkRok, bfFkSensitiveRok);
        bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, zakljucRokGlavaForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, zakljucRokGlavaForm, bfFkPred, bfPkPred);
        bindLookup("Lookup free", VRSTAROK_TITLE, VRSTAROK_NAME, VRSTAROK_MENU, VRSTAROK_CLASS, zakljucRokGlavaForm, bfFkVrstaRok, bfPkVrstaRok);
        bindLookup("Lookup grid", VRSTAROK_LISTA_TITLE, VRSTAROK_LISTA_NAME, VRSTAROK_LISTA_MENU, VRSTAROK_LISTA_CLASS, zakljucRokGlavaForm, bfFkVrstaRok, bfPkVrstaRok);
        // Lookups for the list: student at the institution, students who attended the subject, and
        // the written-part and oral-part examiner, each in free and grid form.
        bindLookup("Lookup free", STUDVUPOL_TITLE, STUDVUPOL_NAME, STUDVUPOL_MENU, STUDVUPOL_CLASS, zakljucRokListaForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup grid", STUDODSLPRED_LISTA_TITLE, STUDODSLPRED_LISTA_NAME, STUDODSLPRED_LISTA_MENU, STUDODSLPRED_LISTA_CLASS, zakljucRokListaForm, bfFkStudOdslPred, bfPkStudOdslPred);
        bindLookup("Lookup free", VOSOBAUSTPUB_PIS_TITLE, VOSOBAUSTPUB_PIS_NAME, VOSOBAUSTPUB_PIS_MENU, VOSOBAUSTPUB_PIS_CLASS, zakljucRokListaForm, bfFkVOsobaPstUPub, bfPkVOsobaPstUPub);
        bindLookup("Lookup grid", VOSOBAUSTPUB_PIS_LISTA_TITLE, VOSOBAUSTPUB_PIS_LISTA_NAME, VOSOBAUSTPUB_PIS_LISTA_MENU, VOSOBAUSTPUB_PIS_LISTA_CLASS, zakljucRokListaForm, bfFkVOsobaPstUPub, bfPkVOsobaPstUPub);
        bindLookup("Lookup free", VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_CLASS, zakljucRokListaForm, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub);
        bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_CLASS, zakljucRokListaForm, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub);

    }

    /**
     * Builds the controls per dbModel. ZAVODSKA gets tools, prints and column options. STUDENTSKA
     * and PDS get only four print actions and the column options. GUI version 2 uses collapsible
     * sidebar panes with link buttons, and other versions use toolbar buttons and drop-down menus.
     */
    public void addCustomToolbarButtons() {

        if (dbModel.equals(ZAVODSKA)) {
            if (GUIApplicationContext.getGuiVersion() == 2) {
                // The check box items are shown among link buttons in the sidebar, so they get the
                // same hand cursor.
                prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                prikaziOslobDioIspit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                this.addCustomSideBarTaskPane(DODATNA_POLJA,
                        new JComponent[]{
                            prikaziCentarVU,
                            createSideBarGap(),
                            prikaziSmjerove,
                            createSideBarGap(),
                            prikaziOslobDioIspit
                        });
                // Link captions are the action keys. "Zaključaj rok" and "Učitaj iz XML-a" are
                // literals matched by the same literals in executeCustomAction and
                // isActionPermittedByFrame.
                this.addCustomSideBarTaskPane(ALATI,
                        new JComponent[]{
                            createLinkButtonForSideBar("Zaključaj rok"),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ZAKLJUC_SVE),
                            createSideBarGap(),
                            createLinkButtonForSideBar("Učitaj iz XML-a"),
                            createSideBarGap(),
                            createSideBarGap(),
                            createLinkButtonForSideBar(NAREDNE_PRIJAVE),
                            createLinkButtonForSideBar(OBRISI_NAREDNE_PRIJAVE),
                            createSideBarGap(),
                            createLinkButtonForSideBar(NAREDNE_PRIJAVE_ODABRANO),
                            createLinkButtonForSideBar(OBRISI_NAREDNE_PRIJAVE_ODABRANO),
                            createSideBarGap(),
                            createLinkButtonForSideBar(EVID_OSLOB_PISMENI),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ISPIT_STUD)
                        });
                // The ZAVODSKA print pane also offers the parameter dialog and both
                // registration-form PDF actions, which the STUDENTSKA/PDS pane lacks.
                this.addCustomSideBarTaskPane(ISPIS,
                        new JComponent[]{
                            createLinkButtonForSideBar(TISKANJE_PARAMETRI),
                            createSideBarGap(),
                            createSideBarGap(),
                            createLinkButtonForSideBar(TISKANJE_PRIJAVNICA_SVE_PDF),
                            createSideBarGap(),
                            createLinkButtonForSideBar(TISKANJE_PRIJAVNICA_ODABRANE_PDF),
                            createSideBarGap(),
                            createSideBarGap(),
                            createLinkButtonForSideBar(TISKANJE_PRIJAVNICA_IZVJESTAJ),
                            createSideBarGap(),
                            createLinkButtonForSideBar(TISKANJE_PRIJAVNICA_IZVJESTAJ_2),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ISPITNA_LISTA_PDF),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ISPITNA_LISTA_FIX)

                        });
                // smanji sve taskpane podizbornike
                this.setTaskPaneCollapsed(ISPIS, true);
                // All three panes start collapsed, unlike the STUDENTSKA/PDS layout, where only
                // DODATNA_POLJA is collapsed.
                this.setTaskPaneCollapsed(ALATI, true);
                this.setTaskPaneCollapsed(DODATNA_POLJA, true);
            } else {
                // Toolbar variant of the same tools. ISPIT_STUD has no button here, so that action
                // is reachable only from the version 2 sidebar.
                addCustomToolbarButton(new ControlButton("Zaključaj rok"));
                addCustomToolbarButton(new ControlButton(ZAKLJUC_SVE));
                addCustomToolbarButton(new ControlButton("Učitaj iz XML-a"));
                addCustomToolbarButton(new ControlButton(NAREDNE_PRIJAVE));
                addCustomToolbarButton(new ControlButton(OBRISI_NAREDNE_PRIJAVE));
                addCustomToolbarButton(new ControlButton(NAREDNE_PRIJAVE_ODABRANO));
                addCustomToolbarButton(new ControlButton(OBRISI_NAREDNE_PRIJAVE_ODABRANO));
                addCustomToolbarButton(new ControlButton(EVID_OSLOB_PISMENI));
                addToolbarGap();
                // The JMenuItem captions again equal the action keys, so choosing an item
                // dispatches the caption text.
                addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS),
                        new JComponent[]{
                            new JMenuItem(TISKANJE_PARAMETRI),
                            new JMenuItem(TISKANJE_PRIJAVNICA_SVE_PDF),
                            new JMenuItem(TISKANJE_PRIJAVNICA_ODABRANE_PDF),
                            new JSeparator(),
                            new JMenuItem(TISKANJE_PRIJAVNICA_IZVJESTAJ),
                            new JMenuItem(TISKANJE_PRIJAVNICA_IZVJESTAJ_2),
                            new JMenuItem(ISPITNA_LISTA_PDF),
                            new JMenuItem(ISPITNA_LISTA_FIX)});


                addCustomToolbarMenuButton(new ToolbarMenuButton(DODATNA_POLJA),
                        new JComponent[]{
                            prikaziCentarVU,
                            prikaziSmjerove,
                            prikaziOslobDioIspit
                        });
            }

        }

        // STUDENTSKA and PDS receive no lock, XML or registration tools, so those actions cannot
        // be triggered from their controls.
        if (dbModel.equals(STUDENTSKA) || dbModel.equals(PDS)) {
            if (GUIApplicationContext.getGuiVersion() == 2) {
                prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                prikaziOslobDioIspit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                this.addCustomSideBarTaskPane(DODATNA_POLJA,
                        new JComponent[]{
                            prikaziCentarVU,
                            createSideBarGap(),
                            prikaziSmjerove,
                            createSideBarGap(),
                            prikaziOslobDioIspit
                        });

                // Print pane for these models holds the two reports and the two exam-list
                // variants, all gated on prijaviloUk or oznZakljuc in isActionPermittedByFrame.
                this.addCustomSideBarTaskPane(ISPIS,
                        new JComponent[]{
                            createLinkButtonForSideBar(TISKANJE_PRIJAVNICA_IZVJESTAJ),
                            createSideBarGap(),
                            createLinkButtonForSideBar(TISKANJE_PRIJAVNICA_IZVJESTAJ_2),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ISPITNA_LISTA_PDF),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ISPITNA_LISTA_FIX)

                        });
                // smanji sve taskpane podizbornike
                this.setTaskPaneCollapsed(DODATNA_POLJA, true);
            } else {
                addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS),
                        new JComponent[]{
                            new JMenuItem(TISKANJE_PRIJAVNICA_IZVJESTAJ),
                            new JMenuItem(TISKANJE_PRIJAVNICA_IZVJESTAJ_2),
                            new JMenuItem(ISPITNA_LISTA_PDF),
                            new JMenuItem(ISPITNA_LISTA_FIX)});
                addCustomToolbarMenuButton(new ToolbarMenuButton(DODATNA_POLJA),
                        new JComponent[]{
                            prikaziCentarVU,
                            prikaziSmjerove,
                            prikaziOslobDioIspit
                        });
            }
        }




    }

    /**
     * Routes by string equality against current caption values. The ispitajNarednePrijave
     * arguments are (zaSveStudente, brisanje): (1,0) lists future registrations for everyone,
     * (1,1) deletes them for everyone, (0,0) lists them for selected rows and (0,1) deletes them
     * for selected rows. SQLExceptions from print handlers go to setMessage, and CustomExceptions
     * are shown as warnings.
     */
    public void executeCustomAction(String action) {
        if (action.equals("Zaključaj rok"))
            zakljucajRok();
        else if (action.equals(ZAKLJUC_SVE))
            zakljucajRokSve();
        else if (action.equals("Učitaj iz XML-a")) {
            // Confirmation is asked only when the list already has rows. An empty list loads
            // straight away, since nothing can be overwritten.
            if (zakljucRokListaForm.getDbCursor().getRowCount() > 0
                    && !MessageDialog.askConfirm(this, "Želite li učitati podatke o ispitima iz XML-a?\nUPOZORENJE: Učitavanjem rezultata ispita za studenta za kojeg je već evidentiran rezultat ispita\nprethodno evidentirani rezultati ispita biti će poništeni!!!", "Učitavanje iz XML-a"))
                return;

            // Both caught exceptions end the load without a message here. The refetch below runs
            // either way, so the header shows whatever state the loader left.
            try {
                LoadZavrsniIspitFromXML.load(getMainFrame(), (ZakljucRokGlavaWrapper) zakljucRokGlavaForm.getWrapper());
            } catch (CustomException ce) {
            } catch (SQLException ex) {
            }
            zakljucRokGlavaForm.refetch();
        } else if (action.equals(NAREDNE_PRIJAVE))
            ispitajNarednePrijave(1, 0);
        else if (action.equals(OBRISI_NAREDNE_PRIJAVE))
            ispitajNarednePrijave(1, 1);
        else if (action.equals(NAREDNE_PRIJAVE_ODABRANO))
            ispitajNarednePrijave(0, 0);
        else if (action.equals(OBRISI_NAREDNE_PRIJAVE_ODABRANO))
            ispitajNarednePrijave(0, 1);
        else if (action.equals(EVID_OSLOB_PISMENI))
            evidOslobPismeni();
        else if (action.equals(TISKANJE_PRIJAVNICA_ODABRANE_PDF)) {
            // true, true prints only the selected list rows as a PDF. The
            // TISKANJE_PRIJAVNICA_SVE_PDF branch passes false, true to print every row that
            // matches the saved print parameters.
            try {
                ispisiPrijavnice(true, true);
            } catch (SQLException ex) {
                setMessage(ex);
                return;
            }
        } else if (action.equals(TISKANJE_PARAMETRI))
            odaberiParametreIspisa();
        else if (action.equals(TISKANJE_PRIJAVNICA_SVE_PDF)) {
            try {
                ispisiPrijavnice(false, true);
            } catch (SQLException ex) {
                setMessage(ex);
                return;
            }
        } else if (action.equals(TISKANJE_PRIJAVNICA_IZVJESTAJ)) {
            try {
                printReport();
            } catch (SQLException ex) {
                setMessage(ex);
                return;
            }
        } else if (action.equals(TISKANJE_PRIJAVNICA_IZVJESTAJ_2)) {
            try {
                printReport2();
            } catch (SQLException ex) {
                setMessage(ex);
                return;
            }
        } else if (action.equals(ISPITNA_LISTA_PDF)) {
            try {
                printIspitnaListaPDF();
            } catch (CustomException e) {
                setMessage(e.getMessage(), Message.WARNING);
            }
        } else if (action.equals(ISPITNA_LISTA_FIX)) {
            try {
                printIspitnaListaFiksna();
            } catch (CustomException e) {
                setMessage(e.getMessage(), Message.WARNING);
            }
        } else if (action.equals(ISPIT_STUD)) {
            try {
                this.prikaziIspite();
            } catch (SQLException ex) {
                setMessage(ex);
                return;
            }
        }

    }

    /**
     * Each branch adds frame-level conditions and defers to the base class only when they hold, so
     * the base rules can still refuse an action. Actions not named here go straight to the base
     * class.
     */
    protected boolean isActionPermittedByFrame(String action) {

        // Printing forms for chosen rows needs a header flagged "D" in oznZakljuc, the list in
        // data state and at least one selected table row.
        if (action.equals(this.TISKANJE_PRIJAVNICA_ODABRANE_PDF)) {
            CharField oznZakljuc = (CharField) zakljucRokGlavaForm.getFormField("F.oznZakljuc").getWrapperField();
            if (!oznZakljuc.isNull() && oznZakljuc.getString().equals("D") && zakljucRokListaForm.getFsa().isDataState() && zakljucRokListaForm.getTablePanel().getSelectedRows().length > 0)
                return super.isActionPermittedByFrame(action);
            else
                return false;
        } else if (action.equals(this.TISKANJE_PRIJAVNICA_SVE_PDF) || action.equals(this.TISKANJE_PRIJAVNICA_IZVJESTAJ) || action.equals(this.TISKANJE_PARAMETRI)) {
            // The all-rows print, the oral results report and the parameter dialog need the same
            // "D" flag and list data state, but no selection.
            CharField oznZakljuc = (CharField) zakljucRokGlavaForm.getFormField("F.oznZakljuc").getWrapperField();
            if (!oznZakljuc.isNull() && oznZakljuc.getString().equals("D") && zakljucRokListaForm.getFsa().isDataState())
                return super.isActionPermittedByFrame(action);
            else
                return false;
        } else if (action.equals(this.TISKANJE_PRIJAVNICA_IZVJESTAJ_2) || action.equals(this.ISPITNA_LISTA_PDF) || action.equals(this.ISPITNA_LISTA_FIX)) {
            // A null prijaviloUk counts as 0. With nobody registered, the registered-students
            // report and both exam lists are disabled.
            IntegerField wf = (IntegerField) zakljucRokGlavaForm.getFormField("F.prijaviloUk").getWrapperField();
            int prijavilo = wf.isNull() ? 0 : wf.getIntValue();
            if (prijavilo == 0)
                return false;
            else
                return super.isActionPermittedByFrame(action);
        } else if (action.equals("Zaključaj rok")) {
            // Locking needs oznZakljuc "N", the list in a stable state (no edit in progress) and
            // the header showing data.
            CharField oznZakljuc = (CharField) zakljucRokGlavaForm.getFormField("F.oznZakljuc").getWrapperField();
            if (!oznZakljuc.isNull() && oznZakljuc.getString().equals("N") && zakljucRokListaForm.getFsa().isStableState() && zakljucRokGlavaForm.getFsa().isDataState())
                return super.isActionPermittedByFrame(action);
            else
                return false;
        } else if (action.equals("Učitaj iz XML-a")) {
            CharField oznZakljuc = (CharField) zakljucRokGlavaForm.getFormField("F.oznZakljuc").getWrapperField();
            if (!oznZakljuc.isNull() && oznZakljuc.getString().equals("N") && zakljucRokListaForm.getFsa().isStableState() && zakljucRokGlavaForm.getFsa().isDataState())
                return super.isActionPermittedByFrame(action);
            else
                return false;
        } else if (action.equals(ZAKLJUC_SVE)) {
            // Bulk locking depends only on the list being stable; it does not look at the current
            // header row, because it works from a date chosen in a dialog.
            if (zakljucRokListaForm.getFsa().isStableState())
                return super.isActionPermittedByFrame(action);
            else
                return false;
        } else if (action.equals(NAREDNE_PRIJAVE) || action.equals(OBRISI_NAREDNE_PRIJAVE)
                || action.equals(NAREDNE_PRIJAVE_ODABRANO) || action.equals(OBRISI_NAREDNE_PRIJAVE_ODABRANO) ) {
            // The four future-registration actions need an unlocked header ("N"), stable list,
            // header data and at least one registered student.
            CharField oznZakljuc = (CharField) zakljucRokGlavaForm.getFormField("F.oznZakljuc").getWrapperField();
            if (!oznZakljuc.isNull() && oznZakljuc.getString().equals("N") && zakljucRokListaForm.getFsa().isStableState() && zakljucRokGlavaForm.getFsa().isDataState()) {
                IntegerField wf = (IntegerField) zakljucRokGlavaForm.getFormField("F.prijaviloUk").getWrapperField();
                int prijavilo = wf.isNull() ? 0 : wf.getIntValue();
                if (prijavilo == 0)
                    return false;
                else
                    return super.isActionPermittedByFrame(action);
            } else
                return false;
        } else if (action.equals(EVID_OSLOB_PISMENI)) {
            // Recording exemptions ignores oznZakljuc; it needs a stable list, header data and a
            // non-zero prijaviloUk.
            if (zakljucRokListaForm.getFsa().isStableState() && zakljucRokGlavaForm.getFsa().isDataState()) {
                IntegerField wf = (IntegerField) zakljucRokGlavaForm.getFormField("F.prijaviloUk").getWrapperField();
                int prijavilo = wf.isNull() ? 0 : wf.getIntValue();
                if (prijavilo == 0)
                    return false;
                else {
                    return super.isActionPermittedByFrame(action);
                }
            } else
                return false;
        } else if (action.equals(ISPIT_STUD)) {
            // Exactly one selected row is required, because the child list is filtered by that
            // row's JMBAG and sifPred.
            if (zakljucRokListaForm.getFsa().isStableState() && zakljucRokGlavaForm.getFsa().isDataState() && zakljucRokListaForm.getTablePanel().getSelectedRows().length == 1)
                return super.isActionPermittedByFrame(action);
            else
                return false;
        } else if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA) || action.equals(OSLOB_DIO_ISPIT_LABELA)) {
            // Column toggles are allowed when the header is stable outside data state. Once data
            // is shown, they also require the list grid to be stable, since toggling refetches the
            // list.
            if (zakljucRokGlavaForm.getFsa().isStableState() && !zakljucRokGlavaForm.getFsa().isDataState())
                return super.isActionPermittedByFrame(action);
            else {
                if (zakljucRokListaForm.getGridFsa().isStableState()) {
                    return super.isActionPermittedByFrame(action);
                } else
                    return false;
            }

        } else
            return super.isActionPermittedByFrame(action);


    }

    /**
     * Walks every list row through the form's own cursor and passes the wrapper's fields to the
     * report. The loop relies on fetchAbsolute refreshing those wrapper fields, because the same
     * field objects are read on every pass.
     */
    private void printReport() throws SQLException {
        setWaitCursor();
        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        ZakljucRokListaWrapper wrapper = (ZakljucRokListaWrapper) zakljucRokListaForm.getWrapper();

        ZakljucRokReport report = new ZakljucRokReport("Rezultati usmene provjere znanja", (IntegerField) sifPred, (DateField) datumRok);
        DbCursor ispitCursor = zakljucRokListaForm.getDbCursor();
        // The position is saved so the form's cursor can be put back where the user left it after
        // the walk.
        int tekuci = ispitCursor.getCurrentPosition();
        for (int i = 1; i <= ispitCursor.getRowCount(); i++) {
            // Cursor positions are 1-based and run from 1 to getRowCount; an empty list skips the
            // loop and yields an empty report.
            ispitCursor.fetchAbsolute(i);
            report.outputToReport(wrapper.JMBAG, wrapper.studVU.stud.imeStud, wrapper.studVU.stud.prezStud, wrapper.datumIspit,
                    wrapper.kratOcjenaUsmeni, wrapper.oznDjelUsmeni, wrapper.sifVU);
        }
        report.finishReport();
        // Restores the saved row only when rows exist. setPrimKey then re-syncs the wrapper key to
        // that row, since the loop left it on the last row.
        if (ispitCursor.getRowCount() > 0) {
            ispitCursor.fetchAbsolute(tekuci);
            wrapper.setPrimKey(ispitCursor.getCurrentRow());
        }
        // The cursor is reset before preview so the wait cursor does not remain over the preview
        // window.
        setDefaultCursor();
        report.preview();
    }

    /**
     * Runs its own query, not the form cursor. It joins ispit with student and institution data
     * for the header's three keys and sorts by oral examiner first. This lets the loop start a new
     * report page whenever the examiner changes.
     */
    private void printReport2() throws SQLException {
        setWaitCursor();
        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getWrapper().getWrapperField("oznVrstaRok");
        IspitWrapper ispitWrapper = new IspitWrapper();
        StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();

        // dohvat prijavljenih studenata na rok
        String upit1 = " SELECT ispit.sifVU, ispit.jmbag, studOP.imeStud, studOP.prezStud, studVUOP.datIspis, " +
                "ispit.rbrIzlaz, vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, ispit.sifVU), " +
                "ispit.oznDjelPismeni, " +
                "ispit.datumIspit, vratiLokalnuOcjenu(ispit.sifOcjenaUsmeni, ispit.sifVU), ispit.oznDjelUsmeni, " +
                "(SELECT COUNT(*) FROM "+(Globals.isPDS ? " studIspitPovZaPDS studIspitPov " : "  studIspitPov ")+" WHERE studIspitPov.sifPred = ispit.sifPred AND studIspitPov.datumRok = " +
                "ispit.datumRok AND studIspitPov.jmbag = ispit.JMBAG) " +
                "FROM " + ispitWrapper.getTableSelectName() + " ispit, studOP, " + studVUOPWrapper.getTableSelectName() + " studVUOP " +
                "WHERE ispit.JMBAG = studOP.JMBAG AND ispit.sifVU = studVUOP.sifVU " +
                "AND ispit.JMBAG = studVUOP.JMBAG " +
                "AND ispit.sifPred = " + sifPred.getQuotedFormatted() + " AND ispit.datumRok = " +
                datumRok.getQuotedFormatted() +
                " AND ispit.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted() + " ORDER BY ispit.oznDjelUsmeni, ispit.datumIspit, studOP.prezStud, studOP.imeStud; ";
        // Field order in wfList must match the SELECT list position by position. The twelve fields
        // run from sifVU through komIspit, the last being the correlated COUNT of committee rows.
        IntegerField sifVU = new IntegerField();
        CharField jmbag = new CharField();
        CharField mbrStudStari = new CharField();
        IntegerField rbrMatKnj = new IntegerField();
        CharField imeStud = new CharField();
        CharField prezStud = new CharField();
        DateField datIspis = new DateField();
        IntegerField rbrIzl = new IntegerField();
        CharField ocjenaP = new CharField();
        CharField oznDjelP = new CharField();
        DateField datumIspit = new DateField();
        CharField ocjenaU = new CharField();
        CharField oznNastU = new CharField();
        IntegerField komIspit = new IntegerField();
        CharField oznNastUStari = null;

        WrapperField[] wfList = new WrapperField[]{sifVU, jmbag, imeStud, prezStud, datIspis, rbrIzl, ocjenaP, oznDjelP,
                datumIspit, ocjenaU, oznNastU, komIspit};

        // The report title and the subject and date fields are taken from the header; the rows
        // come from the query.
        ZakljucRokReport2 report = new ZakljucRokReport2("Popis prijavljenih studenata", (IntegerField) sifPred, (DateField) datumRok);
        // openAndRelease binds the result columns to wfList, so each fetchAbsolute below
        // overwrites those twelve field objects.
        DbCursor ispitCursor = new DbCursor();
        ispitCursor.openAndRelease(upit1, wfList);
        for (int i = 1; i <= ispitCursor.getRowCount(); i++) {
            // The holder for the previous examiner is created lazily from row 2 on. Row 1 has no
            // predecessor and never starts a new page.
            if (i > 1 && oznNastUStari == null)
                oznNastUStari = new CharField();
            // The copy happens before fetchAbsolute, so it captures the examiner of the row
            // fetched on the previous pass. Example: rows with examiners A, A, B give old=A at row
            // 2 (no break) and old=A, new=B at row 3, which triggers novaStranica.
            if (i > 1)
                oznNastUStari.setValue(oznNastU.getValue());
            ispitCursor.fetchAbsolute(i);
            boolean komisija;
            // Any committee row for this student, subject and date marks the line as a committee
            // exam.
            if (komIspit.getIntValue() > 0)
                komisija = true;
            else
                komisija = false;

            // Because the query sorts by oznDjelUsmeni first, this comparison puts each examiner's
            // students on their own pages.
            if (oznNastUStari != null && !oznNastUStari.getString().equals(oznNastU.getString()))
                report.novaStranica();
            report.outputToReport(jmbag, imeStud, prezStud, datIspis, rbrIzl.getIntValue(), komisija, ocjenaP, oznDjelP, datumIspit,
                    ocjenaU, oznNastU, sifVU);
        }
        report.finishReport();

        setDefaultCursor();
        report.preview();
    }

    /**
     * Older exam-list variant: the dialog collects parameters, and on cancel nothing is printed.
     * If prirediReport reports that the chosen columns do not fit one line, the user is told and
     * no preview opens.
     */
    private void printIspitnaLista() throws SQLException {

        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        // The dialog is given the subject code so its options can depend on the current subject.
        IspitnaListaDialog ispitnaListaDialog = new IspitnaListaDialog(getMainFrame(), this, sifPred.getIntValue());
        // dijalog za unos parametara ispitne liste/prijevnice
        ispitnaListaDialog.setSize(new Dimension(280, 450));
        ispitnaListaDialog.setLocation(GUIApplicationContext.getCenteredOnParent(ispitnaListaDialog, this));
        ispitnaListaDialog.setVisible(true);
        if (ispitnaListaDialog.isCanceled())
            return;
        setWaitCursor();
        WrapperField kratPred = zakljucRokGlavaForm.getFormField("F.predKratPred").getWrapperField();
        WrapperField nazPred = zakljucRokGlavaForm.getFormField("F.predNazPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getWrapper().getWrapperField("oznVrstaRok");

        IspitnaListaReport report = new IspitnaListaReport("Ispitna lista", (IntegerField) sifPred, (CharField) kratPred, (
                CharField) nazPred, (DateField) datumRok, (CharField) oznVrstaRok, this);

        // ako odabrane kolone za prikaz izlaze iz okvira stranice, odustani od
        // ispisa liste i obavijesti korisnika da treba smanjiti broj kolona
        if (!report.prirediReport() == true) {
            MessageDialog.information(this, "Svi podaci koje je potrebno ispisati ne stanu u jedan redak! Smanjite broj kolona za ispis.");
            setDefaultCursor();
            return;
        }
        setDefaultCursor();
        report.preview();

    }


    /**
     * PDF exam list. It uses the same dialog at a larger size, with no column-fit check. A
     * CustomException from the report goes back to executeCustomAction, which shows it as a
     * warning.
     */
    private void printIspitnaListaPDF() throws CustomException {

        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        IspitnaListaDialog ispitnaListaDialog = new IspitnaListaDialog(getMainFrame(), this, sifPred.getIntValue());
        // dijalog za unos parametara ispitne liste/prijevnice
        ispitnaListaDialog.setSize(new Dimension(320, 550));
        ispitnaListaDialog.setLocation(GUIApplicationContext.getCenteredOnParent(ispitnaListaDialog, this));
        ispitnaListaDialog.setVisible(true);
        if (ispitnaListaDialog.isCanceled())
            return;

        // The wait cursor is set only after the dialog closes, so the user is not shown it while
        // choosing parameters.
        setWaitCursor();
        WrapperField kratPred = zakljucRokGlavaForm.getFormField("F.predKratPred").getWrapperField();
        WrapperField nazPred = zakljucRokGlavaForm.getFormField("F.predNazPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getWrapper().getWrapperField("oznVrstaRok");

        IspitnaListaPDFReport report = new IspitnaListaPDFReport("ISPITNA LISTA", (IntegerField) sifPred, (CharField) kratPred, (
                CharField) nazPred, (DateField) datumRok, (CharField) oznVrstaRok, this);

        setDefaultCursor();
        report.preview();
    }

    /**
     * Fixed-layout exam list. There is no dialog, so it prints at once from the header's subject,
     * date and period-type fields.
     */
    private void printIspitnaListaFiksna() throws CustomException {
        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField kratPred = zakljucRokGlavaForm.getFormField("F.predKratPred").getWrapperField();
        WrapperField nazPred = zakljucRokGlavaForm.getFormField("F.predNazPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getWrapper().getWrapperField("oznVrstaRok");

        IspitnaListaFiksnaReport report = new IspitnaListaFiksnaReport("ISPITNA LISTA", (IntegerField) sifPred, (CharField) kratPred, (
                CharField) nazPred, (DateField) datumRok, (CharField) oznVrstaRok, this);
        report.previewForDesktop();
    }

    /**
     * Locks the current period in stages, each able to stop the run. First comes a confirmation,
     * then the question about cancelling exemptions of failed students, then five checks whose
     * findings are collected in one report, then a check for future registrations. Only after all
     * of these does it run the exemption procedures and zakljucajRok in one unit of work and
     * refetch the header.
     */
    private void zakljucajRok() {
        boolean mozeZakljucati = true;
        boolean brisiOslobodjenje = false;
        Object[] options1 = {"Da", "Ne"};
        Object[] options2 = {"Da", "Ne", "Odustani"};
        int n;
        // In the testing environment both dialogs are skipped. Instead the result map is recreated
        // each call, so it only holds findings of the latest run.
        if (!ApplicationFrame.TESTING_ENVIRONMENT) {
            n = JOptionPane.showOptionDialog(this,
                    "Želite li zaključati rok?",
                    "Zaključavanje roka",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,
                    options1, //the titles of buttons
                    options1[0]); //default button title
            // Only option index 0 ("Da") continues past here.
            if (n != 0)
                return;
        } else {
            // inicijalizacija mape za testiranje
            studNeMozeZakljucRok = new HashMap<String, List<String>>();
        }
        // All procedure arguments below come from the header's three key fields, quoted through
        // getQuotedFormatted.
        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        // The format is set on the header form's own field object, so the date literal in every
        // query built below, and later uses of that field, are formatted this way.
        datumRok.setFormat("dd.MM.yyyy");
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getFormField("F.oznVrstaRok").getWrapperField();
        IspitWrapper ispitWrapper = new IspitWrapper();

        // Counts students who have an oral grade, a non-empty exemption from getOslobDioIspit and
        // an oral grade whose oznProlaz is not "D". A non-zero count is what triggers the
        // exemption question.
        String upit = "SELECT COUNT(*) FROM " + ispitWrapper.getTableSelectName() + " ispit, ocjena " +
                "WHERE ispit.sifOcjenaUsmeni = ocjena.sifOcjena " +
                "AND ispit.sifPred = " + sifPred.getQuotedFormatted() + " AND ispit.datumRok = " + datumRok.getQuotedFormatted() +
                " AND ispit.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted() +
                //studenti s oslobođenjem od dijela ispita
                " AND getOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok) <> ''" +
                //koji su pali na usmenom
                " AND ocjena.oznProlaz <> 'D'";
        // Target for the single COUNT column; on SQL failure the method stops before any check
        // runs.
        WrapperField wf = new IntegerField();
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{wf});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }

        int pom = wf.getIntValue();

        // Without test mode and with at least one such student, the user decides. In test mode
        // brisiOslobodjenje stays false, so exemptions are kept.
        if (pom > 0 && !ApplicationFrame.TESTING_ENVIRONMENT) {
            n = JOptionPane.showOptionDialog(
                    this,
                    "Želite li studentima koji su pali na ispitu poništiti oslobođenje?",
                    "Poništavanje oslobođenja",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options2, //the titles of buttons
                    options2[0]); //default button title

            // Index 2 ("Odustani") or closing the dialog cancels the lock. "Da" (0) later removes
            // the exemptions of failed students; any other answer keeps them.
            if (n == 2 || n == JOptionPane.CLOSED_OPTION)
                return;
            else if (n == 0)
                brisiOslobodjenje = true;
            else
                brisiOslobodjenje = false;
        }

        // slijedi provjera da li se moze zakljucati rok
        ZakljucRokReport4 report = new ZakljucRokReport4("Rok se ne može zaključati", (IntegerField) sifPred, (DateField) datumRok);

        // Five check procedures share the same three arguments. They run in the order 1, 2, 4, 3,
        // 5, so the report and the test map list the termin check ("T") before the committee-grade
        // check ("V").
        String upit1 = "EXECUTE PROCEDURE mozeZakljucatiRokPismeni(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";
        String upit2 = "EXECUTE PROCEDURE mozeZakljucatiRokUsmeni(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";
        String upit3 = "EXECUTE PROCEDURE mozeZakljucatiRokOcjenaPov(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";
        String upit4 = "EXECUTE PROCEDURE mozeZakljucatiRokTerminPov(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";
        String upit5 = "EXECUTE PROCEDURE zaZakljucavanjeProvjeriPrethRok(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";

        // The same three field objects are rebound by each openAndRelease below, so their values
        // belong to whichever cursor was opened last.
        CharField jmbag = new CharField();
        CharField imeStud = new CharField();
        CharField prezStud = new CharField();

        // Receives the text returned by the fifth check next to each JMBAG.
        CharField porukaProvjeraPrethRok = new CharField();

        // One cursor is reopened for every check; a failing check marks the period as not lockable
        // but the others still run, so the user sees every problem at once.
        DbCursor cursor;
        int rowCount;
        try {
            cursor = new DbCursor();
            cursor.openAndRelease(upit1, new WrapperField[]{jmbag, imeStud, prezStud});
            rowCount = cursor.getRowCount();
            // Any returned row means a blocking student. The rows are added to the report and, in
            // test mode, their formatted JMBAGs are stored under "P".
            if (rowCount > 0) {
                setWaitCursor();
                mozeZakljucati = false;
                List<String> studBezPism = new ArrayList<String>(rowCount);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    report.dodajNeupisanPismeni(jmbag, imeStud, prezStud);
                    studBezPism.add(jmbag.getFormatted());
                }
                if (ApplicationFrame.TESTING_ENVIRONMENT) 
                    studNeMozeZakljucRok.put("P", studBezPism);
            }

            cursor.openAndRelease(upit2, new WrapperField[]{jmbag, imeStud, prezStud});
            rowCount = cursor.getRowCount();
            if (rowCount > 0) {
                setWaitCursor();
                mozeZakljucati = false;
                List<String> studBezUsm = new ArrayList<String>(rowCount);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    report.dodajNeupisanUsmeni(jmbag, imeStud, prezStud);
                    studBezUsm.add(jmbag.getFormatted());
                }
                if (ApplicationFrame.TESTING_ENVIRONMENT)
                    studNeMozeZakljucRok.put("U", studBezUsm);
            }
            // This check's rows go under "T" and are added with dodajTerminPov.
            cursor.openAndRelease(upit4, new WrapperField[]{jmbag, imeStud, prezStud});
            rowCount = cursor.getRowCount();
            if (rowCount > 0) {
                setWaitCursor();
                mozeZakljucati = false;
                List<String> studBezTermin = new ArrayList<String>(rowCount);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    report.dodajTerminPov(jmbag, imeStud, prezStud);
                    studBezTermin.add(jmbag.getFormatted());
                }
                if (ApplicationFrame.TESTING_ENVIRONMENT) 
                    studNeMozeZakljucRok.put("T", studBezTermin);
            }

            // This check's rows go under "V" and are added with dodajOcjenaPov.
            cursor.openAndRelease(upit3, new WrapperField[]{jmbag, imeStud, prezStud});
            rowCount = cursor.getRowCount();
            if (rowCount > 0) {
                setWaitCursor();
                mozeZakljucati = false;
                List<String> studBezOcjenePov = new ArrayList<String>(rowCount);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    report.dodajOcjenaPov(jmbag, imeStud, prezStud);
                    studBezOcjenePov.add(jmbag.getFormatted());
                }
                if (ApplicationFrame.TESTING_ENVIRONMENT)
                    studNeMozeZakljucRok.put("V", studBezOcjenePov);
            }

            // provjera prijava na prethodnim rokovima

            setWaitCursor();
            // The fifth check binds JMBAG and a message rather than names, and its rows are stored
            // under "PrethRok".
            cursor.openAndRelease(upit5, new WrapperField[]{jmbag, porukaProvjeraPrethRok});
            rowCount = cursor.getRowCount();
            if (rowCount > 0) {
                mozeZakljucati = false;
                List<String> porukaProvjeraPrethRokList = new ArrayList<String>(rowCount);                     
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    report.dodajProvjeraPrethRok(jmbag, porukaProvjeraPrethRok);
                    porukaProvjeraPrethRokList.add(jmbag.getFormatted());
                }
                if (ApplicationFrame.TESTING_ENVIRONMENT)
                    studNeMozeZakljucRok.put("PrethRok", porukaProvjeraPrethRokList);
            }

            // The report is finished in every case but previewed only when some check failed, and
            // then the method returns without changing data.
            report.finishReport();
            setDefaultCursor();
            if (!mozeZakljucati) {
                report.preview();
                return;
            }

        } catch (SQLException e) {
            setMessage(e);
            return;
        }

        // New field objects for the next cursor, so it does not rebind the ones the checks report
        // still refers to.
        jmbag = new CharField();
        imeStud = new CharField();
        prezStud = new CharField();

        DateField datumRok2 = new DateField();
        // Any future registration for this subject also blocks locking. Those rows are shown in a
        // ZakljucRokReport3 with no comment column, and the method returns without locking.
        upit = "EXECUTE PROCEDURE getBuducaPrijava(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";
        try {
            cursor = new DbCursor();
            cursor.openAndRelease(upit, new WrapperField[]{jmbag, imeStud, prezStud, datumRok2});
            rowCount = cursor.getRowCount();
            if (rowCount > 0) {
                setWaitCursor();
                ZakljucRokReport3 report3 = new ZakljucRokReport3("Suvišne prijave", (IntegerField) sifPred, (DateField) datumRok);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    report3.outputToReport(jmbag, imeStud, prezStud, datumRok2, null);
                }
                report3.finishReport();
                setDefaultCursor();
                report3.preview();
                return;
            }

        } catch (SQLException e) {
            setMessage(e);
            return;
        }


        // From here the data changes. beginWork starts one unit that is committed only after
        // zakljucajRok succeeds, so the exemption changes and the lock are kept or rolled back
        // together.
        try {
            beginWork("Zakljuc_rok");
            // eliminiraj eventualna oslobodjenja starijih rokova
            upit = "EXECUTE PROCEDURE brisiOslobodjenjeProsli(" + sifPred.getQuotedFormatted() +
                    ", " + datumRok.getQuotedFormatted() +
                    ", " + oznVrstaRok.getQuotedFormatted() +
                    ")";
            // brisiOslobodjenjeProsli runs first in every lock. brisiOslobodjenjePali runs next
            // only after a "Da" answer, and ubaciOslobodjenjePali runs last.
            DbStatement.executeUpdateAndRelease(upit);
            // ako korisnik na vprasanje da li zeli ponistiti oslobodjenja za studente koji su pali
            // na ispitu odgovori sa DA obrisi ta oslobodjenja za ovaj rok
            if (brisiOslobodjenje) {
                upit = "EXECUTE PROCEDURE brisiOslobodjenjePali(" + sifPred.getQuotedFormatted() +
                        ", " + datumRok.getQuotedFormatted() +
                        ", " + oznVrstaRok.getQuotedFormatted() +
                        ")";
                DbStatement.executeUpdateAndRelease(upit);
            }
            upit = "EXECUTE PROCEDURE ubaciOslobodjenjePali(" + sifPred.getQuotedFormatted() +
                    ", " + datumRok.getQuotedFormatted() +
                    ", " + oznVrstaRok.getQuotedFormatted() +
                    ")";
            DbStatement.executeUpdateAndRelease(upit);
        } catch (SQLException e) {
            // On failure the unit is rolled back. If rollback itself fails, a generic message
            // replaces the original SQL error and the method ends.
            try {
                rollbackWork();
            } catch (SQLException e1) {
                setMessage(this, "Nebjašnjiva SQL pogreška!");
                return;
            }
            setMessage(e);
            return;
        }


        // Runs in the same unit as the exemption procedures above; commitWork after it makes all
        // of them permanent.
        upit = "EXECUTE PROCEDURE zakljucajRok(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ")";
        try {
            DbStatement.executeUpdateAndRelease(upit);
            commitWork();
        } catch (SQLException e) {
            try {
                rollbackWork();
            } catch (SQLException e1) {
                setMessage(this, "Nebjašnjiva SQL pogreška!");
                return;
            }
            setMessage(e);
            return;

        }
        // The refetch updates oznZakljuc in the header, which switches the lock and print actions
        // in isActionPermittedByFrame.
        zakljucRokGlavaForm.refetch();

    }

    /********************************************************************
     * Ispituje da li postoji prijava na narednom/ima rokovima za
     * odabrane ili sve studente (i eventualno ih briše, ako je potrebno)
     *
     *      zaSveStudente: 0 za odabrane studente; 1 za sve studente
     *      brisanje: 0 za ispis postojecih, 1 za brisanje postojecih
     *********************************************************************/
    private void ispitajNarednePrijave(int zaSveStudente, int brisanje) {

        // parametri za provjeru buducih prijava
        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        // The "dd.MM.yyyy" format is set on the header field before it is quoted into the
        // procedure calls below, as in zakljucajRok.
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        datumRok.setFormat("dd.MM.yyyy");
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getFormField("F.oznVrstaRok").getWrapperField();

        // For selected students only, the JMBAGs of selected rows with a passing oral grade are
        // written to the temporary table buducaPrijavaTemp. The procedure call below gets only
        // zaSveStudente = 0 and the period keys, so the selection reaches it only through that
        // table.
        if (zaSveStudente == 0) {
            try {
                // CREATE ... IF NOT EXISTS keeps an existing table, so the DELETE that follows is
                // needed to drop JMBAGs left from an earlier call in the same session.
                DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE IF NOT EXISTS buducaPrijavaTemp( "
                        + " JMBAG  CHAR(10)) WITH NO LOG");
                DbStatement.executeUpdateAndRelease("DELETE FROM buducaPrijavaTemp WHERE 1=1");
                setWaitCursor();

                // priredi privremenu tablicu s jmbag-ovima s prolaznom ocjenom
                HashMap mapOcjenaP = new HashMap();
                mapOcjenaP.clear();
                // getSelectedRows returns table row indices, which are passed to getValue to read
                // that row's grade and JMBAG directly from the grid.
                for (int i : zakljucRokListaForm.getTablePanel().getSelectedRows()) {
                    SmallintField sifOcjena = new SmallintField();
                    CharField oznProlaz = new CharField();
                    // A fresh SmallintField is filled for each row. Rows without an oral grade are
                    // skipped, so they never enter the table.
                    sifOcjena.setValue(zakljucRokListaForm.getValue(zakljucRokListaForm.getFormField("F.sifOcjenaUsmeni"), i));
                    if (!sifOcjena.isNull()) {
                        // Pass flags are cached in mapOcjenaP by grade code, so each grade is read
                        // from the database once.
                        if (!mapOcjenaP.containsKey(sifOcjena.getFormatted())) {
                            DbStatement.executeSelectIntoAndRelease("SELECT oznProlaz FROM ocjena"
                                    + " WHERE sifOcjena = "
                                    + sifOcjena.getQuotedFormatted(), new WrapperField[]{oznProlaz});
                            mapOcjenaP.put(sifOcjena.getFormatted(), oznProlaz.getFormatted());
                        } else
                            oznProlaz.setValue(mapOcjenaP.get(sifOcjena.getFormatted()));
                        // Only a pass flag of exactly "D" inserts the student; any other flag or
                        // an empty cache entry leaves them out.
                        if (oznProlaz.getString().equals("D")) {
                            CharField jmbagOdabrani = new CharField();
                            jmbagOdabrani.setValue(zakljucRokListaForm.getValue(zakljucRokListaForm.getFormField("F.JMBAG"), i));
                            DbStatement.executeUpdateAndRelease("INSERT INTO buducaPrijavaTemp VALUES ("
                                    + jmbagOdabrani.getQuotedFormatted() + ")");
                        }
                    }
                }
                // The cursor is reset here and in the catch block, because the wait cursor was set
                // before the loop.
                setDefaultCursor();
            } catch (SQLException e) {
                setDefaultCursor();
                setMessage(e);
                return;
            }
        }

        // izaberi studente koji su položili rok
        // i navedi buduce prijave za njih
        CharField jmbag = new CharField();
        CharField imeStud = new CharField();
        CharField prezStud = new CharField();

        // The three fields are replaced straight after being declared, so the cursor below binds
        // the second set of objects.
        jmbag = new CharField();
        imeStud = new CharField();
        prezStud = new CharField();

        DateField datumRok2 = new DateField();
        IntegerField sifPred2 = new IntegerField();
        // Per row, the procedure reports whether automatic deletion is possible (1) or not, with a
        // comment.
        SmallintField brisanjeMoguce = new SmallintField();
        CharField komentar = new CharField();
        // Counts rows whose brisanjeMoguce is anything but 1. One such row is enough to block
        // deletion later.
        int cntZabranjenoBrisanje = 0; // broj prijava koje nije moguce automatski obrisati

        // zaSveStudente goes in as a plain number: 1 for all students, 0 for the temp-table
        // selection.
        String upit = "EXECUTE PROCEDURE getBuducePrijaveSProvjerom(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ", " + zaSveStudente +
                ")";
        int rowCount = 0;

        DbCursor cursor;
        try {
            cursor = new DbCursor();
            // Seven columns bound in order: student, names, date of the later period, its subject,
            // the deletability flag and the comment.
            cursor.openAndRelease(upit, new WrapperField[]{jmbag, imeStud, prezStud, datumRok2,
                sifPred2, brisanjeMoguce, komentar});
            rowCount = cursor.getRowCount();
            if (rowCount > 0) {

                setWaitCursor();
                ZakljucRokReport3 report3 = new ZakljucRokReport3("Suvišne prijave", (IntegerField) sifPred, (DateField) datumRok);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    // In delete mode the rows are only counted and no report is built or shown; in
                    // list mode every row goes to the report with its comment.
                    if (brisanje == 0)
                        report3.outputToReport(jmbag, imeStud, prezStud, datumRok2, komentar);
                    if (brisanjeMoguce.getIntValue() != 1)
                        cntZabranjenoBrisanje++;
                }
                if (brisanje == 0) {
                    setDefaultCursor();
                    report3.finishReport();
                    report3.preview();
                }
            }
        } catch (SQLException e) {
            setDefaultCursor();
            setMessage(e);
            return;
        }

        // With no rows the user is told, and the method returns in both modes, so delete mode
        // never reaches the question.
        if (rowCount == 0) {
            MessageDialog.information("Za " + (zaSveStudente == 1 ? " " : "odabrane ") + "studente koji su položili ispit na roku\n"
                    + "ne postoje prijave na narednim rokovima.");
            return;
        }

        // samo ispis, bez brisanja
        if (brisanje == 0)
            return;

        // ako neke prijave nije moguce automatski obrisati, obavijesti korisnika i odustani
        if (cntZabranjenoBrisanje > 0) {
            // The whole deletion is dropped if any row is undeletable. For all students the text
            // points to the selected-students option, and for a selection it asks for a narrower
            // one.
            if (zaSveStudente == 1) {
                MessageDialog.information("Postoje studenti koji su položili ispit na roku,\n"
                        + "za koje nije moguće obaviti automatsko brisanje prijava na naredne ispitne rokove.\n"
                        + "Za te je studente brisanje prijava na naredne ispitne rokove potrebno obaviti ručno.\n"
                        + "Automatsko brisanje prijava za ostale studente moguće je uz korištenje opcije\n"
                        + "'Obriši prijave na naredne rokove za odabrane studente'.");

            } else {
                MessageDialog.information("Automatsko brisanje narednih prijava odabranih studenata neće biti obavljeno, jer \n "
                        + "to nije moguće obaviti za neke od odabranih studenata koji su položili ispit na roku\n."
                        + "Potrebno je odabrati samo one studente za koje je automatsko brisanje narednih prijava moguće.");
            }
            setDefaultCursor();
            return;
        }

        // ako je potrebno obriši buduce prijave
        Object[] options1 = {"Da", "Ne"};
        int n;
        // The default button is the second option, "Ne". Only index 0 ("Da") goes on, so "Ne" or
        // closing the dialog (-1) cancels.
        n = JOptionPane.showOptionDialog(this,
                "Želite li obrisati prijave na naredne rokove za studente s prolaznom ocjenom na roku\n(ukupno prijava za brisanje: " + rowCount + ") ?",
                "Brisanje narednih prijava",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options1, //the titles of buttons
                options1[1]); //default button title
        if (n != 0) {
            setDefaultCursor();
            return;
        }
        // Same arguments as the check, plus a trailing 1; rows counted in the question above are
        // the ones this call is asked to delete.
        upit = "EXECUTE PROCEDURE obrisiBuducePrijave(" + sifPred.getQuotedFormatted() +
                ", " + datumRok.getQuotedFormatted() +
                ", " + oznVrstaRok.getQuotedFormatted() +
                ", " + zaSveStudente +
                ", 1)";
        try {
            // The deletion runs in its own unit. On failure the work is rolled back, and the SQL
            // error is shown unless the rollback also fails.
            beginWork("brisi_naredne_prijave");
            DbStatement.executeUpdateAndRelease(upit);
            commitWork();
            setDefaultCursor();
        } catch (SQLException e) {
            try {
                setDefaultCursor();
                rollbackWork();
            } catch (SQLException e1) {
                setMessage(this, "Neobjašnjiva SQL pogreška!");
                return;
            }
            setMessage(e);
            return;

        }
        // Shown only after a successful commit; every failing path returns before this message.
        MessageDialog.information("Za " + (zaSveStudente == 1 ? " " : "odabrane ") + "studente koji su položili ispit na roku\n"
                + "prijave na narednim rokovima su obrisane.");
    }

    /********************************************************
     * Poziva funkciju koja provjerava da li su postojala prijavljena
     * oslobodjenja i evidentira ih.
     * ***********************************************************/

    private void evidOslobPismeni() {
        // Asks first; a refusal returns before any database call.
        if (!MessageDialog.askConfirm(this, "Želite li evidentirati oslobođenje od pismenog dijale ispita\n"
                + "za studente koji su ostvarili prolaznu ocjenu na pismenom,\n"
                + "ali neprolaznu na usmenom dijelu ispita?",
                "Evidentiranje oslobođenja od pismenog dijela ispita")) {
            return;
        }

        WrapperField sifPred = zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField datumRok = zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField();
        WrapperField oznVrstaRok = zakljucRokGlavaForm.getFormField("F.oznVrstaRok").getWrapperField();

        // ubaciOslobodjenjePaliUzInfo both records the exemptions and returns one row per student
        // handled. It is run through a cursor so the rows can be reported.
        String upit = "EXECUTE PROCEDURE ubaciOslobodjenjePaliUzInfo ( " +
                sifPred.getQuotedFormatted() + ", " +
                datumRok.getQuotedFormatted() + ", " +
                oznVrstaRok.getQuotedFormatted() + ")";

        // Seven fields bound in this order to the procedure's result columns.
        CharField JMBAG = new CharField();
        CharField imeStud = new CharField();
        CharField prezStud = new CharField();
        IntegerField akGodina = new IntegerField();
        CharField kratOcjenaPismeni = new CharField();
        DateField datumAktiviranja = new DateField();
        CharField komentar = new CharField();

        int rowCount = 0, cntKomentar = 0;
        DbCursor cursor;

        try {
            cursor = new DbCursor();
            // The work unit covers only the procedure call. It is committed right after the cursor
            // is opened, so the report below reads rows already committed.
            beginWork("evid_oslob_pismeni");

            // evidentiraj oslobodjenja
            cursor.openAndRelease(upit, new WrapperField[]{JMBAG, imeStud, prezStud, akGodina, kratOcjenaPismeni, datumAktiviranja, komentar});
            commitWork();

            setDefaultCursor();

            rowCount = cursor.getRowCount();
            if (rowCount > 0) {
                setWaitCursor();
                EvidOslobPismeniReport reportEvidOslobPismeni = new EvidOslobPismeniReport("Evidentiranje oslobođenja pismenog dijela ispita", (IntegerField) sifPred, (DateField) datumRok);
                for (int i = 1; i <= rowCount; i++) {
                    cursor.fetchAbsolute(i);
                    // The pattern is the two characters backslash and n, not a newline, so literal
                    // "\n" sequences in the comment text become spaces before printing.
                    komentar.setValue(komentar.getString().replace("\\n", " "));
                    reportEvidOslobPismeni.outputToReport(JMBAG, imeStud, prezStud, akGodina,
                            kratOcjenaPismeni, datumAktiviranja, komentar);
                    if (komentar.isNull())
                        cntKomentar++;
                }

                if (rowCount != 0) {
                    setDefaultCursor();
                    reportEvidOslobPismeni.finishReport();
                    reportEvidOslobPismeni.preview();
                }
            }
            // With no rows the user is told that no exemption was needed and no report is shown.
            if (rowCount == 0)
                MessageDialog.information("Nije potrebno evidentirati niti jedno oslobođenje!!!");
        } catch (SQLException e) {
            try {
                setDefaultCursor();
                rollbackWork();
            } catch (SQLException e1) {
                setMessage(this, "Neobjašnjiva SQL pogreška!");
                return;
            }
            setMessage(e);
            return;
        }

    }

    /**
     * Picks a cutoff date and opens the ZAKLJUCROKPRED list, whose filter customizeOpening builds
     * from datumZaZakljucSve. The list shows subjects with unlocked, registration-free periods up
     * to that date.
     */
    public void zakljucajRokSve() {
        // Latest allowed cutoff is today minus minBrDana days. The dialog proposes that date, and
        // any later date is refused.
        int minBrDana = 7; // moguce je zakljucati samo rokove starije od minBrDana dana
        // Cleared first, so a cancelled dialog leaves the field null.
        datumZaZakljucSve.setNull();
        datumZaZakljucSve.setFormat("dd.MM.yyyy");
        DatumDialog datumDialog = new DatumDialog(this, "Zaključavanje rokova do datuma (uključivo)");
        datumDialog.setSize(new Dimension(300, 170));
        datumDialog.setDatum(DateField.formatDateTime(DateField.addDay(DateField.getToday(), -1 * minBrDana),
                "dd.MM.yyyy"));
        datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
        datumDialog.setVisible(true);
        if (datumDialog.isCanceled())
            return;

        // The chosen date is stored before the range check, so even a refused date stays in the
        // field until the next call.
        datumZaZakljucSve.setValue(datumDialog.getDateFieldDatum().getValue());

        // If today is day D, the limit is D−7. Choosing D−6 makes compareTo negative, which shows
        // the error and returns. Choosing D−7 or earlier passes and opens the child list.
        if (DateField.addDay(DateField.getToday(), -1 * minBrDana).compareTo(datumDialog.getDateFieldDatum().getDate()) < 0) {
            MessageDialog.error("Opcijom je moguće zaključati samo rokove bez prijavljenih studenata, starije od " + minBrDana + " dana");
            return;
        }


        // The title carries the formatted cutoff; the child's rows are filtered by the same value
        // in customizeOpening.
        Object[] values = new Object[]{ZAKLJUCROKPRED_LISTA_NAME,
            (ZAKLJUCROKPRED_LISTA_TITLE + " (datum roka <= " + datumZaZakljucSve.getFormatted() + ")"), ZAKLJUCROKPRED_LISTA_CLASS};
        openChild(values);

    }

    /**
     * Returns the live field, not a copy, so callers see the value of the latest zakljucajRokSve
     * call.
     */
    public DateField getDatumZaZakljuc() {
        return datumZaZakljucSve;
    }

    /**
     * Turns three saved print parameters into flags and returns a SQL fragment starting with " AND
     * ". Any caller's query must alias the exam table as ispit. Example: pass "true", fail
     * "false", committee-fail "true" gives "... ispit.datumRok, 1, 0, 1) = 1".
     */
    private String dohvatPremaParametrima() {
        String prolaznaOcjena = new String(UserPropertyManager.getUserProperty(getPropertyName("Parametar ispisa - prolazne ocjene")));
        String neprolaznaOcjena = new String(UserPropertyManager.getUserProperty(getPropertyName("Parametar ispisa - neprolazne ocjene")));
        String neprolaznaOcjenaPov = new String(UserPropertyManager.getUserProperty(getPropertyName("Parametar ispisa - neprolazne ocjene (ispit pred povjerenstvom)")));

        // Only the exact string "true" becomes 1; anything else stored becomes 0.
        short prolazOcjena;
        if (prolaznaOcjena.equals("true"))
            prolazOcjena = (short) 1;
        else
            prolazOcjena = (short) 0;
        short neprolazOcjena;
        if (neprolaznaOcjena.equals("true"))
            neprolazOcjena = (short) 1;
        else
            neprolazOcjena = (short) 0;
        short neprolazOcjenaPov;
        if (neprolaznaOcjenaPov.equals("true"))
            neprolazOcjenaPov = (short) 1;
        else
            neprolazOcjenaPov = (short) 0;

        return " AND ispisPrijavnicePremaParametrima(ispit.JMBAG, ispit.sifPred, ispit.datumRok, " +
                prolazOcjena + ", " + neprolazOcjena + ", " + neprolazOcjenaPov + ") = 1 ";
    }

    /**
     * Returns an empty field when no examiner code is given. It returns null after showing the SQL
     * error when the procedure fails.
     */
    private CharField getImePrezTitulaOsoba(CharField oznDjelUsmeni) {
        CharField imePrezTitulaOsoba = new CharField();
        if (!oznDjelUsmeni.isNull()) {
            try {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula(" +
                        oznDjelUsmeni.getQuotedFormatted() + ", " +
                        zakljucRokGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", 0, 0)",
                        new WrapperField[]{imePrezTitulaOsoba});
            } catch (SQLException e) {
                setMessage(e);
                return null;
            }
        }
        return imePrezTitulaOsoba;
    }

    /**
     * Returns null after showing the error when the procedure fails; otherwise the field holds
     * whatever the procedure returned.
     */
    private IntegerField getRbrMatKnjStudVU(CharField jmbag, IntegerField sifVU) {
        IntegerField pRbrMatKnjiga = new IntegerField();
        try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrMatKnjStudVU(" + jmbag.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ")",
                    new WrapperField[]{pRbrMatKnjiga});
            return pRbrMatKnjiga;
        } catch (SQLException e) {
            setMessage(e);
            return null;
        }
    }

    /**
     * Returns a two-element list: element 0 is "smjer, N. godina" and element 1 is the study
     * level. Example: name X and year 2 give "X, 2. godina". Both stay empty if any argument is
     * null, and the method returns null on SQL failure.
     */
    private List<CharField> getNastGodinaNazSmjer(IntegerField sifVU, CharField jmbag, IntegerField sifPred, DateField datumRok) {
        List razinaStudijaINazivSmjera = new ArrayList();
        CharField pNazSmjer = new CharField();
        CharField pRazinaStudija = new CharField();
        SmallintField pNastGodina = new SmallintField();
        CharField godinaSmjerZaIspis = new CharField();
        CharField razinaStudijaZaIspis = new CharField();
        // The same two field objects are added up front and filled later, so callers get a
        // two-element list even when nothing is queried.
        razinaStudijaINazivSmjera.add(godinaSmjerZaIspis);
        razinaStudijaINazivSmjera.add(razinaStudijaZaIspis);

        if (!sifVU.isNull() && !jmbag.isNull() && !sifPred.isNull() && !datumRok.isNull()) {
            try {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getGodSmjerIspitNaDatumRok(" +
                        sifVU.getQuotedFormatted() + ", " + jmbag.getQuotedFormatted() + ", " + sifPred.getQuotedFormatted() + ", "
                        + datumRok.getQuotedFormatted() + ", 0)",
                        new WrapperField[]{pNastGodina, pNazSmjer, pRazinaStudija});
            } catch (SQLException e) {
                setMessage(e);
                return null;
            }

            godinaSmjerZaIspis.setValue(pNazSmjer.getString() + ", " + pNastGodina.getString() + ". godina");
            razinaStudijaZaIspis.setValue(pRazinaStudija.getString());
        }
        return razinaStudijaINazivSmjera;
    }

    /**
     * Returns the grade text for printing, with names cached in mapOcjena by grade code only. When
     * oznProlaz is "0" the text is the name alone; otherwise the short grade follows in
     * parentheses, e.g. name N and short grade 5 give "N (5)". Any null argument yields an empty
     * field.
     */
    private CharField getNazOcjena(IntegerField sifVU, SmallintField sifOcjena, CharField kratOcjena, CharField oznProlaz) {
        CharField pNazOcjena = new CharField();
        CharField ocjenaZaIspis = new CharField();

        // All four arguments must be non-null; otherwise nothing is looked up and an empty field
        // is returned.
        if (!sifVU.isNull() && !sifOcjena.isNull() && !kratOcjena.isNull() && !oznProlaz.isNull()) {
            // Caches grade names in mapOcjena, keyed by grade code.
            if (!mapOcjena.containsKey(sifOcjena.getFormatted())) {
                try {
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE vratiNazLokOcjene("
                            + sifOcjena.getQuotedFormatted() +
                            ", " + sifVU.getQuotedFormatted() + ")",
                            new WrapperField[]{pNazOcjena});
                } catch (SQLException e) {
                    setMessage(e);
                    return null;
                }
                mapOcjena.put(sifOcjena.getFormatted(), pNazOcjena.getFormatted());
            } else
                pNazOcjena.setValue(mapOcjena.get(sifOcjena.getFormatted()));
            // A flag other than "0", including any unexpected value, takes the form with the short
            // grade.
            if (oznProlaz.getString().equals("0"))
                ocjenaZaIspis.setValue(pNazOcjena.getString());
            else
                ocjenaZaIspis.setValue(pNazOcjena.getString() + " (" + kratOcjena.getString() + ")");
        }
        return ocjenaZaIspis;
    }

    /**
     * Returns an empty field when any argument is null, and null after showing the error when the
     * procedure fails.
     */
    private SmallintField getZadnjaAkGodSlusa(CharField jmbag, IntegerField sifPred, DateField datumRok) {
        SmallintField zadnjaAkGodSlusa = new SmallintField();
        if (!sifPred.isNull() && !datumRok.isNull() && !jmbag.isNull()) {
            try {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getZadnjaAkGodUpis("
                        + jmbag.getQuotedFormatted() + ", "
                        + sifPred.getQuotedFormatted() + ", "
                        + datumRok.getQuotedFormatted() + ")",
                        new WrapperField[]{zadnjaAkGodSlusa});
            } catch (SQLException e) {
                setMessage(e);
                return null;
            }
        }
        return zadnjaAkGodSlusa;
    }

    /**
     * Counts committee rows for the subject and date whose matching ispit row passes the
     * print-parameter filter. It filters on sifPred and datumRok only, with no period type.
     */
    private IntegerField getBrStudIspitPredPov(IntegerField sifPred, DateField datumRok) {
        IntegerField brStudIspitPredPov = new IntegerField();
        IspitWrapper ispitWrapper = new IspitWrapper();
        if (!sifPred.isNull() && !datumRok.isNull()) {
            try {
                // The PDS branch swaps in a different source under the same alias studIspitPov, so
                // the rest of the query is unchanged.
                DbStatement.executeSelectIntoAndRelease(" SELECT COUNT(*) FROM " +(Globals.isPDS ? " studIspitPovZaPDS studIspitPov " : "  studIspitPov ")+
                        " WHERE sifPred = "+sifPred.getQuotedFormatted()+" AND datumRok = "+
                        datumRok.getQuotedFormatted()+
                        " AND EXISTS (SELECT * FROM "+ ispitWrapper.getTableSelectName()+ " ispit " +
                        " WHERE ispit.sifPred = studIspitPov.sifPred AND ispit.datumRok = studIspitPov.datumRok " +
                        " AND ispit.JMBAG = studIspitPov.JMBAG " + dohvatPremaParametrima() + ")",
                        new WrapperField[]{brStudIspitPredPov});
            } catch (SQLException e) {
                setMessage(e);
                return null;
            }
        }
        return brStudIspitPredPov;
    }

    /**
     * Counts ispit rows for the three period keys that pass the print parameters; a null subject
     * or date leaves the field empty.
     */
    private IntegerField getBrStudIspit(IntegerField sifPred, DateField datumRok, CharField oznVrstaRok) {
        IntegerField brStudIspit = new IntegerField();
        if (!sifPred.isNull() && !datumRok.isNull()) {
            IspitWrapper ispitWrapper = new IspitWrapper();
            try {
                DbStatement.executeSelectIntoAndRelease(" SELECT COUNT(*) FROM " + ispitWrapper.getTableSelectName()+ " ispit" +
                        " WHERE ispit.sifPred = " + sifPred.getQuotedFormatted() +
                        " AND ispit.datumRok = " + datumRok.getQuotedFormatted() +
                        " AND ispit.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted() +
                        dohvatPremaParametrima(),
                        new WrapperField[]{brStudIspit});

            } catch (SQLException e) {
                setMessage(e);
                return null;
            }
        }
        return brStudIspit;
    }

    /**
     * Recomputes the printable totals for the header: total, committee, and regular as total minus
     * committee. Example: 30 total and 4 committee give 26 regular. Then it pushes the wrapper
     * values to the screen.
     */
    public void azurirajZakljucRokGlavaForm() {
        ZakljucRokGlavaWrapper zakljucRokGlava = (ZakljucRokGlavaWrapper) zakljucRokGlavaForm.getWrapper();
        // iz tablice uzmi podatke o broju otisnutih (upisanih) ispita, broju povjerenstvenih i regularnih ispita
        zakljucRokGlavaForm.getFormField("F.otisnutiUk").getWrapperField().setValue(getBrStudIspit(zakljucRokGlava.sifPred, zakljucRokGlava.datumRok,
                zakljucRokGlava.oznVrstaRok).getIntValue());
        zakljucRokGlavaForm.getFormField("F.otisnutiPov").getWrapperField().setValue(getBrStudIspitPredPov(zakljucRokGlava.sifPred, zakljucRokGlava.datumRok).
                getIntValue());
        // Reads back the two values just written, so this line must stay after them.
        zakljucRokGlavaForm.getFormField("F.otisnutiReg").getWrapperField().setValue(
                zakljucRokGlavaForm.getFormField("F.otisnutiUk").getWrapperField().getIntValue() -
                zakljucRokGlavaForm.getFormField("F.otisnutiPov").getWrapperField().getIntValue());

        // Without this the new counts stay in the wrapper fields and the form keeps showing the
        // old ones.
        zakljucRokGlavaForm.wrapperToForm();
    }

    /**
     * Fills a compiled Jasper report from a classpath resource, writes it to a temporary PDF and
     * opens it with the system viewer. Each stage shows its own error and stops, so a fill failure
     * never creates a file.
     */
    private void pokreniIzvjestajPDF(String nazivPredlozak, Map paramateriZaIzvjestaj,
            JRDataSource podaci, String nazivDatotekePDF) {
        InputStream fs = null;
        File pdfTempFile = null;
        String pdfTempFileName = null;
        JasperPrint jasperPrint = null;
        try {
            // nazivPredlozak is a resource path such as "prijavnice/prijavnice.jasper", resolved
            // by ResourceManager.
            fs = ResourceManager.getDefaultJasperStream(nazivPredlozak);
            JasperReport jr = (JasperReport) JRLoader.loadObject(fs);
            jasperPrint = JasperFillManager.fillReport(jr, paramateriZaIzvjestaj, podaci);
        } catch (Exception e) {
            MessageDialog.error("Nepredviđena pogreška pri kreiranju izvještaja: " + e.getMessage());
            return;
        }

        try {
            // The file name is used as the temp-file prefix, which File.createTempFile requires to
            // be at least three characters long.
            pdfTempFile = File.createTempFile(nazivDatotekePDF, ".pdf"); //NON-NLS
            pdfTempFileName = pdfTempFile.getAbsolutePath();
            // The file is deleted when the JVM exits, not when the viewer closes, so it stays
            // readable while the application runs.
            pdfTempFile.deleteOnExit();
        } catch (IOException io) {
            MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
            return;
        }
        try {
            JasperExportManager.exportReportToPdfFile(jasperPrint, pdfTempFileName);
        } catch (JRException ex) {
            MessageDialog.error("Za vrijeme kreiranja pdf izvještaja dogodila se nepredviđena pogreška: " + ex.getMessage());
            return;
        }
        try {
            // Opening is handed to the operating system; a failure only shows a message, and the
            // PDF file remains.
            OSCall.openFile(pdfTempFile);
        } catch (IOException e) {
            MessageDialog.error("Neuspješno otvaranje preglednika pdf dokumenata. \n" +
                    "Pogreška " + e.getMessage());
        }
    }

    /**
     * Keeps callers on the PrijavnicaReport output by passing false for ispisPDF.
     */
    private void ispisiPrijavnice(boolean samoOznacene) throws SQLException {
        ispisiPrijavnice(samoOznacene, false);
    }

    /**
     * Prints registration forms from one of two sources. One source is the selected list rows,
     * expanded through a helper wrapper. The other is a query over all of the header's rows
     * filtered by the print parameters. The output goes to one of two sinks: a PrijavnicaReport,
     * or a list of maps fed to the "prijavnice" Jasper template.
     */
    private void ispisiPrijavnice(boolean samoOznacene, boolean ispisPDF) throws SQLException {
        PrijavnicaReport report = null;
        // Exactly one of report and podaci is created, chosen by ispisPDF, and every later branch
        // checks the same flag before using it.
        List podaci = null;
        if (!ispisPDF)
            report = new PrijavnicaReport();
        else
            podaci = new ArrayList();
        ZakljucRokGlavaWrapper zakljucRokGlava = (ZakljucRokGlavaWrapper) zakljucRokGlavaForm.getWrapper();
        ZakljucRokListaWrapper zakljucRokLista = (ZakljucRokListaWrapper) zakljucRokListaForm.getWrapper();

        // pomocni wrapper s vezama na studenta i ocjene
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern makes fetchRest also load the student, written grade and oral grade rows,
        // which supply the names and oznProlaz values read below.
        rwec.setAttachPattern("/zakljucRokLista/studVU/stud|/zakljucRokLista/ocjenaP|/zakljucRokLista/ocjenaU");
        // A separate wrapper, so fetching extra detail does not disturb the list form's own
        // wrapper.
        ZakljucRokListaWrapper zakljucRokListaTemp = new ZakljucRokListaWrapper(rwec);

        // kursor za ispis prema parametrima
        DbCursor cursorTemp = new DbCursor();

        IntegerField sifVU = new IntegerField();
        CharField nazOrgJed = new CharField();
        CharField nazGenOrgJed = new CharField();
        CharField jmbag = new CharField();
        CharField mbrStudStari = new CharField();
        IntegerField rbrMatKnj = new IntegerField();
        CharField imeStud = new CharField();
        CharField prezStud = new CharField();
        IntegerField sifPred = new IntegerField();
        CharField nazPred = new CharField();
        SmallintField zadnjaAkGodSlusa = new SmallintField();
        SmallintField rbrIzlaz = new SmallintField();
        DateField datumRok = new DateField();
        DateField datumIspit = new DateField();
        CharField oznDjelUsmeni = new CharField();
        CharField osobaTitulaUsmeni = new CharField();
        SmallintField sifOcjenaP = new SmallintField();
        CharField kratOcjenaP = new CharField();
        CharField oznProlazP = new CharField();
        SmallintField sifOcjenaU = new SmallintField();
        CharField kratOcjenaU = new CharField();
        CharField oznProlazU = new CharField();
        // Order must match the 22 SELECT columns below, from ispit.sifVU to ocjenaU.oznProlaz.
        WrapperField[] wfListTemp = new WrapperField[]{sifVU, nazOrgJed, nazGenOrgJed, jmbag, mbrStudStari, rbrMatKnj, imeStud, prezStud,
            sifPred, nazPred, zadnjaAkGodSlusa, rbrIzlaz, datumRok, datumIspit,
            oznDjelUsmeni, osobaTitulaUsmeni,
            sifOcjenaP, kratOcjenaP, oznProlazP, sifOcjenaU, kratOcjenaU, oznProlazU};
        // dohvati podatke prema parametrima ispisa
        if (samoOznacene == false) {
            // Parameter filter and sort apply only to the query path; selected rows print in
            // selection order and unfiltered.
            String predefinedWherePart = dohvatPremaParametrima();

            // ako je vrijednost svojstva true, tada uzlazno ugnijezdeno sortiranje je: osobaUsmeni, prezime, ime;
            // ako je vrijednost false, tada uzlazno ugnijezdeno sortiranje je: osobaUsmeni, JMBAG
            String sortIme = new String(UserPropertyManager.getUserProperty(getPropertyName("Parametar ispisa - redanje prema imenu")));
            String predefinedSortPart;
            if (sortIme.equals("true"))
                predefinedSortPart = "ispit.oznDjelUsmeni, stud.prezStud, stud.imeStud";
            else
                predefinedSortPart = "ispit.oznDjelUsmeni, stud.JMBAG";

            // ako je naveden broj znakova koliko je potrebno za naziv predmeta, upit treba koristiti substr,
            // inače koristi se naziv predmeta u svom cijelom obliku
            String nazPredBrMjestaPart, nazPredBrMjesta;
            // Example: a stored "20" gives pred.nazPred[1,20], the first 20 characters. Blank,
            // non-numeric or non-positive values fall back to the full name.
            nazPredBrMjesta = new String(UserPropertyManager.getUserProperty(getPropertyName("Naziv predmeta - broj mjesta")));
            int brMjesta = 0;
            if (nazPredBrMjesta != null && !nazPredBrMjesta.trim().equals("")) {
                try {
                    brMjesta = Integer.parseInt(nazPredBrMjesta.trim());
                } catch (NumberFormatException nfe) {
                    brMjesta = 0;
                }
            }
            if (brMjesta > 0) {
                nazPredBrMjestaPart = ", pred.nazPred[1," + brMjesta + "]";
            } else {
                nazPredBrMjestaPart = ", pred.nazPred";
            }

            StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
            try {
                // glavna se lista u upitu poziva od ispit (a ne od studVU), jer se tako dohvaca samo 'pravi' ispit (redovni ili povjerenstveni)
                String upitTemp =
                        " SELECT ispit.sifVU, orgJed.nazOrgJed, genOrgJed.nazOrgJed, "+
                                "ispit.JMBAG, studVU.mbrStudStari, getRbrMatKnjStudVU (ispit.JMBAG, studVU.sifvu), stud.imeStud, stud.prezStud, ispit.sifPred" + nazPredBrMjestaPart +", "+
                                "getZadnjaAkGodUpis(ispit.jmbag, ispit.sifPred, ispit.datumRok), "+
                                "ispit.rbrIzlaz, ispit.datumRok, ispit.datumIspit, "+
                                "ispit.oznDjelUsmeni, getOsobaTitula(ispit.oznDjelUsmeni, ispit.sifVU, 0, 0), "+
                                "ispit.sifOcjenaPismeni, vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, ispit.sifVU), ocjenaP.oznProlaz, " +
                                "ispit.sifOcjenaUsmeni, vratiLokalnuOcjenu(ispit.sifOcjenaUsmeni, ispit.sifVU), ocjenaU.oznProlaz "+
                                "FROM ispit, vorgJed orgJed, OUTER vorgJed genOrgJed, " + studVUOPWrapper.getTableSelectName() +
                                " studVU,  studOP stud, "+
                                "vpred pred, OUTER ocjena ocjenaP, OUTER ocjena ocjenaU "+
                                "WHERE ispit.sifPred = "+zakljucRokGlava.sifPred.getQuotedFormatted() +
                                " AND ispit.datumRok = "+zakljucRokGlava.datumRok.getQuotedFormatted()+
                                " AND ispit.oznVrstaRok = "+zakljucRokGlava.oznVrstaRok.getQuotedFormatted()+
                                " AND ispit.sifVU = orgJed.sifOrgJed" +
                                " AND orgjed.sifGenOrgjed = genOrgJed.sifOrgjed" +
                                " AND ispit.jmbag = studVU.jmbag"+
                                " AND ispit.sifVU = studVU.sifVU" +
                                " AND studVU.jmbag = stud.jmbag" +
                                " AND ispit.sifPred = pred.sifPred" +
                                " AND ispit.sifOcjenaPismeni = ocjenaP.sifOcjena" +
                                " AND ispit.sifOcjenaUsmeni = ocjenaU.sifOcjena" + predefinedWherePart +
                                " ORDER BY "+predefinedSortPart;
                // Binds the 22 columns to wfListTemp, so each fetchAbsolute in the loop refills
                // those same fields.
                cursorTemp.openAndRelease(upitTemp, wfListTemp);

            } catch (SQLException e) {
                setMessage(e);
                return;
            }

        }

        CharField imePrezTitulaOsoba = new CharField();
        CharField godinaSmjerZaIspis = new CharField();
        CharField razinaStudijaZaIspis = new CharField();
        CharField ocjenaZaIspis = new CharField();

        int i;


        // numRows is the selection size or the query's row count, so the loop index runs from 0
        // either way.
        int[] selectedRows = null;
        int numRows;
        // u petlji dohvati pojedine zapise iz primarnog cursora
        if (samoOznacene) {
            selectedRows = zakljucRokListaForm.getTablePanel().getSelectedRows();
            numRows = selectedRows.length;
        } else
            numRows = cursorTemp.getRowCount();

        // Examiner names are cached per call in mapNastavnik. mapOcjena is cleared first, so grade
        // names are read fresh for each print.
        HashMap mapNastavnik = new HashMap();
        mapOcjena.clear();
        for (i = 0; i < numRows; i++) {
            if (samoOznacene) {
                // Selected indices are 0-based table rows and cursor positions are 1-based, so
                // table row 0 maps to fetchAbsolute(1). Copying the key to the helper wrapper and
                // calling fetchRest then loads that row's expanded data.
                zakljucRokListaForm.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
                zakljucRokListaTemp.setPrimKey(zakljucRokLista.getPrimKeyValues());
                zakljucRokListaTemp.fetchRest();
                // dohvati nastavnika (ime, prezime, titulu) koji je vodio usmeni ispit
                if (!zakljucRokListaTemp.oznDjelUsmeni.isNull()) {
                    // The first row with an examiner code queries the name; later rows with the
                    // same code reuse the cached formatted text.
                    if (!mapNastavnik.containsKey(zakljucRokListaTemp.oznDjelUsmeni.getFormatted())) {
                        imePrezTitulaOsoba = getImePrezTitulaOsoba(zakljucRokListaTemp.oznDjelUsmeni);
                        mapNastavnik.put(zakljucRokListaTemp.oznDjelUsmeni.getFormatted(), imePrezTitulaOsoba.getFormatted());
                    } else
                        imePrezTitulaOsoba.setValue(mapNastavnik.get(zakljucRokListaTemp.oznDjelUsmeni.getFormatted()));
                } else
                    imePrezTitulaOsoba.setNull();
                // dohvati akademsku godinu, smjer i razinu studija za ispisivanje

                rbrMatKnj = getRbrMatKnjStudVU(zakljucRokListaTemp.JMBAG, zakljucRokListaTemp.sifVU);
                List<CharField> razinaStudijaINazivSmjeraZaIspis = getNastGodinaNazSmjer(zakljucRokListaTemp.sifVU,
                        zakljucRokListaTemp.JMBAG, zakljucRokListaTemp.sifPred, zakljucRokListaTemp.datumRok);
                // vrati smjer i razinu studija
                godinaSmjerZaIspis = razinaStudijaINazivSmjeraZaIspis.get(0);
                // Index 1 is the study level; both entries stay empty when any key field of the
                // row was null.
                razinaStudijaZaIspis = razinaStudijaINazivSmjeraZaIspis.get(1);
                // dohvati ocjenu ispita u skladu s oznProlaz
                if (!zakljucRokListaTemp.sifOcjenaUsmeni.isNull()) {
                    // The oral grade is used when present and the written grade otherwise; the
                    // query path below makes the same choice.
                    ocjenaZaIspis = getNazOcjena(zakljucRokListaTemp.sifVU, zakljucRokListaTemp.sifOcjenaUsmeni,
                            zakljucRokListaTemp.kratOcjenaUsmeni, zakljucRokListaTemp.ocjenaU.oznProlaz);
                } else {
                    ocjenaZaIspis = getNazOcjena(zakljucRokListaTemp.sifVU, zakljucRokListaTemp.sifOcjenaPismeni,
                            zakljucRokListaTemp.kratOcjenaPismeni, zakljucRokListaTemp.ocjenaP.oznProlaz);
                }
                // dohvati akademsku godinu zadnjeg upisa na isti (paralelni) predmet
                zadnjaAkGodSlusa = getZadnjaAkGodSlusa(zakljucRokListaTemp.JMBAG, zakljucRokListaTemp.sifPred,
                        zakljucRokListaTemp.datumRok);
                // The non-PDF path takes faculty and parent-unit names from the header's subject,
                // not from the row.
                if (!ispisPDF)
                    report.outputToReport(zakljucRokGlava.pred.orgJed.nazOrgJed, zakljucRokGlava.pred.orgJed.genOrgJed.nazOrgJed,
                            zakljucRokListaTemp.JMBAG, zakljucRokListaTemp.studVU.mbrStudStari, rbrMatKnj, zakljucRokListaTemp.studVU.stud.imeStud,
                            zakljucRokListaTemp.studVU.stud.prezStud, godinaSmjerZaIspis, zakljucRokGlava.sifPred,
                            zakljucRokGlava.pred.nazPred, zadnjaAkGodSlusa,
                            zakljucRokListaTemp.rbrIzlaz, zakljucRokListaTemp.datumRok, zakljucRokListaTemp.datumIspit,
                            zakljucRokListaTemp.oznDjelUsmeni, zamijeniZnakove(zakljucRokListaTemp.oznDjelUsmeni), imePrezTitulaOsoba,
                            zakljucRokListaTemp.kratOcjenaUsmeni,
                            ocjenaZaIspis);


                else {
                    // A zero-padded subject code forms the second half of barcode1. Example: JMBAG
                    // 0036000001 and subject 1234 give "0036000001001234".
                    IntegerField sifPredInterni = new IntegerField();
                    sifPredInterni.setFormat("000000"); // sifPred u 6 znamenki
                    sifPredInterni.setValue(zakljucRokGlava.sifPred.getIntValue());

                    Map redak = new HashMap();
                    redak.put("fax", zakljucRokGlava.pred.orgJed.nazOrgJed.getString().toUpperCase());
                    redak.put("sveuciliste", zakljucRokGlava.pred.orgJed.genOrgJed.nazOrgJed.getString().toUpperCase());
                    redak.put("JMBAG", zakljucRokListaTemp.JMBAG.getString());
                    redak.put("mbrStudStari", zakljucRokListaTemp.studVU.mbrStudStari.getString());
                    redak.put("rbrMatKnj", rbrMatKnj.getString());
                    redak.put("imeStud", zakljucRokListaTemp.studVU.stud.imeStud.getString());
                    redak.put("prezStud", zakljucRokListaTemp.studVU.stud.prezStud.getString());

                    redak.put("godinaSmjerZaIspis", godinaSmjerZaIspis.getString());
                    redak.put("razinaStudijaZaIspis", razinaStudijaZaIspis.getString());

                    redak.put("nazPred", zakljucRokGlava.pred.nazPred.getString());
                    // A null year prints "-/-"; otherwise the next year is computed. Example: a
                    // stored 17 becomes "17/18.".
                    redak.put("zadnjaAkGodSlusa", (zadnjaAkGodSlusa.isNull() ? "-/-" :
                                zadnjaAkGodSlusa.getString() + "/" + (zadnjaAkGodSlusa.getShortValue() + 1) + "."));

                    redak.put("datumRok", zakljucRokListaTemp.datumRok.getDate());
                    redak.put("rbrIzlaz", zakljucRokListaTemp.rbrIzlaz.getShort());
                    // An empty date string becomes null so the template gets no date; the query
                    // branch below trims before the same test.
                    redak.put("datumIspit", (zakljucRokListaTemp.datumIspit.getString().equals("") ? null :
                            zakljucRokListaTemp.datumIspit.getDate()));

                    redak.put("imePrezTitulaOsoba", imePrezTitulaOsoba.getString());

                    redak.put("ocjenaZaIspis", ocjenaZaIspis.getString());

                    // sifra predmeta iz zaglavlja
                    redak.put("sifPred", zakljucRokGlava.sifPred.getString());


                    // prazan barcode zamijeni razmakom
                    String barcode1 = zakljucRokListaTemp.JMBAG.getString().trim()+sifPredInterni.getFormatted();
                    // A barcode value that ends up empty is replaced by a single space.
                    if (barcode1 == null || barcode1.length() == 0)
                        redak.put("barcode1", " ");
                    else
                        redak.put("barcode1", barcode1);

                    // barcode2 joins the examiner code, with five uppercase letters substituted by
                    // zamijeniZnakove, the formatted exam date and the short oral grade.
                    String barcode2 = zamijeniZnakove(zakljucRokListaTemp.oznDjelUsmeni).getString().trim()+
                            zakljucRokListaTemp.datumIspit.getFormatted().trim()+
                            zakljucRokListaTemp.kratOcjenaUsmeni.getString().trim();
                    if (barcode2 == null || barcode2.length() == 0)
                        redak.put("barcode2", " ");
                    else
                        redak.put("barcode2", barcode2);

                    // Each row becomes one map, keyed by the names the Jasper data source reads.
                    podaci.add(redak);
                }
            } else {
                // Query path: the fetch fills wfListTemp, so names, examiner title and year come
                // from the query and no extra procedure calls are made here.
                cursorTemp.fetchAbsolute(i + 1);

                // dohvati ocjenu ispita u skladu s oznProlaz
                if (!sifOcjenaU.isNull()) {
                    // Grade text comes from getNazOcjena with the oral fields when an oral grade
                    // exists, and from the written fields otherwise.
                    ocjenaZaIspis = getNazOcjena(sifVU, sifOcjenaU, kratOcjenaU, oznProlazU);
                } else {
                    ocjenaZaIspis = getNazOcjena(sifVU, sifOcjenaP, kratOcjenaP, oznProlazP);
                }
                // dohvati akademsku godinu, smjer i razinu studija za ispisivanje
                List<CharField> razinaStudijaINazivSmjeraZaIspis = getNastGodinaNazSmjer(sifVU, jmbag, sifPred, datumRok);
                godinaSmjerZaIspis = razinaStudijaINazivSmjeraZaIspis.get(0);
                razinaStudijaZaIspis = razinaStudijaINazivSmjeraZaIspis.get(1);
                // rbrMatKnj and zadnjaAkGodSlusa here are the query's own columns, unlike the
                // selected-rows path, which fetches them per row.
                if (!ispisPDF)
                    report.outputToReport(nazOrgJed, nazGenOrgJed, jmbag, mbrStudStari, rbrMatKnj, imeStud, prezStud,
                            godinaSmjerZaIspis, sifPred, nazPred, zadnjaAkGodSlusa, rbrIzlaz, datumRok, datumIspit,
                            oznDjelUsmeni, zamijeniZnakove(oznDjelUsmeni), osobaTitulaUsmeni, kratOcjenaU,
                            ocjenaZaIspis);

                else {
                    IntegerField sifPredInterni = new IntegerField();
                    sifPredInterni.setFormat("000000"); // sifPred u 6 znamenki
                    sifPredInterni.setValue(sifPred.getIntValue());

                    Map redak = new HashMap();
                    redak.put("fax", nazOrgJed.getString().toUpperCase());
                    redak.put("sveuciliste", nazGenOrgJed.getString().toUpperCase());
                    redak.put("JMBAG", jmbag.getString());
                    redak.put("mbrStudStari", mbrStudStari.getString());
                    redak.put("rbrMatKnj", rbrMatKnj.getString());
                    redak.put("imeStud", imeStud.getString());
                    redak.put("prezStud", prezStud.getString());

                    redak.put("godinaSmjerZaIspis", godinaSmjerZaIspis.getString());
                    redak.put("razinaStudijaZaIspis", razinaStudijaZaIspis.getString());

                    redak.put("nazPred", nazPred.getString());

                    redak.put("zadnjaAkGodSlusa", (zadnjaAkGodSlusa.isNull() ? "-/-" :
                                zadnjaAkGodSlusa.getString() + "/" + (zadnjaAkGodSlusa.getShortValue() + 1) + "."));

                    redak.put("datumRok", datumRok.getDate());
                    redak.put("rbrIzlaz", rbrIzlaz.getShort());
                    redak.put("datumIspit", (datumIspit.getString().trim().equals("") ? null :
                            datumIspit.getDate()));


                    // The examiner title comes from the getOsobaTitula column of the query, so no
                    // per-row lookup is needed.
                    redak.put("imePrezTitulaOsoba", osobaTitulaUsmeni.getString());

                    redak.put("ocjenaZaIspis", ocjenaZaIspis.getString());

                    // sifra predmeta iz zaglavlja
                    redak.put("sifPred", zakljucRokGlava.sifPred.getString());


                    // prazan barcode zamijeni razmakom
                    String barcode1 = jmbag.getString().trim()+ sifPredInterni.getFormatted();
                    if (barcode1 == null || barcode1.length() == 0)
                        redak.put("barcode1", " ");
                    else
                        redak.put("barcode1", barcode1);

                    String barcode2 = zamijeniZnakove(oznDjelUsmeni).getString().trim()+
                            datumIspit.getFormatted().trim()+ kratOcjenaU.getString().trim();
                    if (barcode2 == null || barcode2.length() == 0)
                        redak.put("barcode2", " ");
                    else
                        redak.put("barcode2", barcode2);

                    podaci.add(redak);
                }

            }
        }

        // After the loop the legacy report is previewed. Otherwise the collected maps go to the
        // Jasper template with no parameters.
        if (!ispisPDF) {
            report.finishReport();
            report.preview();
        } else
            pokreniIzvjestajPDF("prijavnice/prijavnice.jasper", null, new PrijavniceSourceData(podaci), "prijavnice");


    }

    /**
     * Opens the print-parameter dialog. On confirm it recomputes the header's totals, because
     * those counts depend on the saved parameters; on cancel the totals are left as they were.
     */
    private void odaberiParametreIspisa() {
        ParametriIspisaDialog parametriIspisaDialog = new ParametriIspisaDialog(getMainFrame(), this);
        // dijalog za unos parametara ispitne liste/prijevnice

        parametriIspisaDialog.setSize(new Dimension(400, 300));
        parametriIspisaDialog.setLocation(GUIApplicationContext.getCenteredOnParent(parametriIspisaDialog, this));
        parametriIspisaDialog.setVisible(true);
        if (parametriIspisaDialog.isCanceled())
            return;
        azurirajZakljucRokGlavaForm();

    }

    /**
     * Adjusts the child frame just opened (lastChild), chosen by its name. It copies QBE strings
     * from the current header or list values and sets predefined WHERE or table parts so the
     * child's query is narrowed to this screen's context.
     */
    protected void customizeOpening() {

        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // Both period frames exclude oznVrstaRok 'N' and 'P', the same two codes the bulk-lock
        // filter excludes.
        if (lastChild.getName().equals(ROK_LISTA_NAME) || lastChild.getName().equals(ROK_NAME)) {
            //isti constraint
            String predefinedWherePart = " (--table--.oznVrstaRok NOT IN ('N', 'P')) ";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
        } else if (lastChild.getName().equals(VOSOBAUSTPUB_PIS_NAME)) {
            WrapperField wf = ((ClassicForm) zakljucRokGlavaForm).getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
            // The header's QBE text for sifVU is copied only when it is non-empty, so an empty
            // header criterion leaves the child's own criterion alone.
            if (wf.getQbeString().length() > 0) wf2.setQbeString(wf.getQbeString());

            //postavi constraint iz bf
            String predefinedWherePart = " EXISTS (SELECT * FROM izvodjac  " +
                    "        WHERE --table--.oznOsoba = izvodjac.oznOsoba)";

            // Limits the offered persons to those with at least one izvodjac row. The separate
            // check after this chain sets the predefined WHERE part again for the same name.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
        } else if (lastChild.getName().equals(PRED_NAME)) {
            // Subject lookups inherit only the header's sifVU criterion.
            WrapperField wf = ((ClassicForm) zakljucRokGlavaForm).getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf.getQbeString().length() > 0) wf2.setQbeString(wf.getQbeString());
        } else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
            WrapperField wf = ((ClassicForm) zakljucRokGlavaForm).getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf.getQbeString().length() > 0) wf2.setQbeString(wf.getQbeString());
        } else if (lastChild.getName().equals(STUDVU_NAME)) {
            WrapperField wf = ((ClassicForm) zakljucRokGlavaForm).getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf.getQbeString().length() > 0) wf2.setQbeString(wf.getQbeString());
        } else if (lastChild.getName().equals(STUDVUPOL_NAME)) {
            // Built differently by list state (see the comment below) and installed once at the
            // end of this branch.
            String dodatniUvjet;
            // Outside INSERT_STARTED and UPDATE_STARTED the lookup offers students who have an exam for this subject
            // and date. In INSERT_STARTED and UPDATE_STARTED it offers students enrolled in the subject with status 3
            // who have no exam on or after the period date.
            if (zakljucRokListaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
                    zakljucRokListaForm.getFsa().getState() != FSA.INSERT_STARTED) {

                // The parenthesis opened here is closed after the optional subject and date
                // conditions are appended.
                dodatniUvjet = " EXISTS (SELECT 1 FROM ispit            WHERE ispit.JMBAG = studVUOP.JMBAG               AND ispit.sifVU = studVUOP.sifVU ";

                //postavi dodatne constrainte iz forme zakljucRokGlavaForm u formu studentiQBE
                FormField ff1 = zakljucRokGlavaForm.getFormField("F.sifPred");
                WrapperField wf1 = ff1.getWrapperField();
                WrapperField wf2 = ((ClassicForm) zakljucRokGlavaForm).getFormField("F.sifPred").getWrapperField();
                WrapperField wf3 = childForm.getFormField("F.sifPred").getWrapperField();
                if (wf2.getQbeString().length() > 0) wf3.setQbeString(wf2.getQbeString());
                // sifPred is appended unquoted via getValue, while datumRok is appended quoted
                // below; a null value adds no condition.
                if (!wf1.isNull()) dodatniUvjet += " AND ispit.sifPred = " + wf1.getValue().toString();

                ff1 = zakljucRokGlavaForm.getFormField("F.datumRok");
                wf1 = ff1.getWrapperField();
                if (!wf1.isNull())
                    dodatniUvjet += " AND ispit.datumRok = " + wf1.getQuotedFormatted().toString();
                dodatniUvjet += ")";
            } else {
                // In insert or edit state the query instead joins extra tables, which are declared
                // through the predefined table part.
                dodatniUvjet = "";
                // samo studenti koji su upisali predmet, a nemaju ispit na ovom ili kasnijem roku

                (childForm.getWrapper()).getQBEManager().setPredefinedTablePart("upPred, upisGodine");
                // Keeps students with an enrolled-subject row of status 3 and oslPolaganja 'N' for
                // the header subject who have no exam on or after the header date.
                dodatniUvjet = "upPred.sifUpGod = upisGodine.sifUpGod       AND upPred.sifStatUpPred = 3       "
                        + "AND upPred.oslPolaganja = 'N'       AND upPred.sifPred = "
                        + zakljucRokGlavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
                        + "      AND upisGodine.JMBAG = studVUOP.JMBAG       AND upisGodine.sifVU = studVUOP.sifVU "
                        + " AND NOT EXISTS (SELECT 1 FROM ispit            WHERE ispit.JMBAG = studVUOP.JMBAG"
                        + "               AND ispit.sifVU = studVUOP.sifVU               AND ispit.datumRok >= "
                        + zakljucRokGlavaForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted()
                        + ")";

            }
            // setFetchLookupIfFull(true) is applied only to this free-form student lookup.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            ((FreeForm) childForm).setFetchLookupIfFull(true);
        } else if (lastChild.getName().equals(STUDODSLPRED_LISTA_NAME)) {
            // propagiraj sifVU i sifPred iz zakljucRokGlavaForm u studOdslPredLista
            ((GridForm) childForm).setMultiSelectionAllowed(true);
            // Copies the header's sifVU and sifPred values, not their QBE strings, and only when
            // non-null.
            FormField ff1 = zakljucRokGlavaForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

            ff1 = zakljucRokGlavaForm.getFormField("F.sifPred");
            wf1 = ff1.getWrapperField();
            ff2 = childForm.getFormField("F.sifPred");
            wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

            // postavi sifStatUpPred u wrapperu, tako da se u uvjetu u upitu koristi = 3
            ff2 = childForm.getFormField("F.sifStatUpPred");
            wf2 = ff2.getWrapperField();
            // The status code 3 is fixed as a QBE criterion, so only status-3 enrollments are
            // offered.
            wf2.setQbeString("3");

            // Stays empty unless the list form is being edited. During insert no exam condition is
            // added.
            String dodatniUvjet = "";

            // ukljuci u pretrazivanje samo one studente koji nemaju ispit iz ovog predmeta
            // na tekucem datumu roka ili na kasnijim rokovima
            if (zakljucRokListaForm.getFsa().getState() == FSA.UPDATE_STARTED)
                dodatniUvjet = " NOT EXISTS (SELECT * FROM ispit "
                        + "                   WHERE ispit.sifPred = studOdslPred.sifPred "
                        + "                     AND ispit.JMBAG = studOdslPred.JMBAG "
                        + "                     AND ispit.datumRok >= "
                        + zakljucRokListaForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted()
                        + ") ";

            // Always set in this branch, possibly to the empty string, so no earlier predefined
            // part survives.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }

        // A separate if after the chain, so it also runs for VOSOBAUSTPUB_PIS_NAME after the
        // branch above. The written-part examiner lookups get sifUstanova from the header and a
        // person filter from the list's sifPred.
        if (lastChild.getName().equals(VOSOBAUSTPUB_PIS_LISTA_NAME) || lastChild.getName().equals(VOSOBAUSTPUB_PIS_NAME)) {
            FormField ff1 = zakljucRokGlavaForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifUstanova");
            WrapperField wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

            // The subject comes from the list form. With no subject, the filter widens to persons
            // teaching any subject of the institution in Globals.temUstanova.
            ff1 = zakljucRokListaForm.getFormField("F.sifPred");
            wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac "
                        + " WHERE sifPred = " + wf1.getQuotedFormatted() + " )");

            } else {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(
                        " vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba FROM izvodjac, vPred " +
                                " WHERE izvodjac.sifPred = vPred.sifPred" +
                                " AND vPred.sifVU = "+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()+" )");
            }
        }

        // Same scheme for the oral-part examiner lookups, but persons must also appear in
        // vNastavnikPub.
        if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) || lastChild.getName().equals(VOSOBAUSTPUB_NAME)) {
                
            FormField ff1 = zakljucRokGlavaForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifUstanova");
            WrapperField wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
            ff1 = zakljucRokListaForm.getFormField("F.sifPred");
            wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                String pwp = " vOsobaUstPub.oznOsoba IN (SELECT vNastavnikPub.oznOsoba " +
                        " FROM izvodjac, vNastavnikPub WHERE izvodjac.oznosoba = vNastavnikPub.oznosoba AND izvodjac.sifPred =  "
                        +wf1.getQuotedFormatted()+")";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);

            } else {
                String pwp =  " vOsobaUstPub.oznOsoba IN (SELECT vNastavnikPub.oznOsoba " +                        
                        " FROM izvodjac, vNastavnikPub, vPred WHERE izvodjac.oznosoba = vNastavnikPub.oznosoba"
                        + " AND izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = "
                        + Globals.temUstanova.sifOrgJed.getQuotedFormatted()+")";                        
                        
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            }
        } else if (lastChild.getName().equals(ZAKLJUCROKPRED_LISTA_NAME)) {
            ((ZakljucRokPredListaFrame) lastChild).setReferenca(this);
            // proslijedi sifru organizacijske jedinice iz zaglavlja
            FormField ff1 = zakljucRokGlavaForm.getFormField("F.sifVU");
            // The header's sifVU is used when set; otherwise the institution from
            // Globals.temUstanova fills the child's sifVU criterion.
            WrapperField wf1 = ff1.getWrapperField();

            FormField ff3 = childForm.getFormField("F.sifVU");
            WrapperField wf3 = ff3.getWrapperField();
            if (!wf1.isNull())
                wf3.setQbeString(wf1.getValue().toString());
            else
                wf3.setQbeString(Globals.temUstanova.sifOrgJed.getValue().toString());
            // dohvati sve takve rokove
            RokWrapper rokWrapper = new RokWrapper();

            IspitWrapper ispitWrapper = new IspitWrapper();
            // Keeps subjects with at least one unlocked period dated on or before the cutoff, of a
            // type other than 'P' or 'N', with no ispit row, and for which mozeMijenjatiPred is
            // non-zero.
            String pwp = " EXISTS ( SELECT 1 FROM "+rokWrapper.getTable().getUpdateName()+" rok"+
                    " WHERE rok.sifPred = pred.sifPred "+
                    " AND rok.oznZakljuc = 'N'" +
                    " AND rok.datumRok <= "+datumZaZakljucSve.getQuotedFormatted() +
                    " AND rok.oznVrstaRok NOT IN ('P', 'N')"+
                    // uvjet za rok bez zapisa u ispitu
                    " AND NOT EXISTS (SELECT 1 FROM "+ispitWrapper.getTableSelectName()+" ispit"+
                    " WHERE ispit.sifPred = rok.sifPred AND ispit.datumRok = rok.datumRok"+
                    " AND ispit.oznVrstaRok = rok.oznVrstaRok))" +
                    " AND mozeMijenjatiPred(pred.sifPred) != 0";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            
            // The query runs at once, so the list opens already filled.
            childForm.confirmQuery(true);
        } else if (lastChild.getName().equals(ISPITSTUD_LISTA_NAME)) {
            ((IspitStudListaFrame) lastChild).setReferenca(this);
            // proslijedi JMBAG odabranog studenta
            FormField ff1 = zakljucRokListaForm.getFormField("F.JMBAG");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = zakljucRokListaForm.getFormField("F.sifPred");
            WrapperField wf2 = ff2.getWrapperField();

            // The selected student's JMBAG becomes the child's criterion, and the subject filter
            // allows every equivalent of the list row's sifPred.
            FormField ff3 = childForm.getFormField("F.JMBAG");
            WrapperField wf3 = ff3.getWrapperField();
            if (!wf1.isNull()) wf3.setQbeString(wf1.getValue().toString());

            // predefinirani uvjet: ekvivalenti predmeta
            EkvivPredAllWrapper ekvivPredAllWrapper = new  EkvivPredAllWrapper();

            String pwp = " pred.sifPred IN (SELECT ekvivPredAll.sifPredEkviv " +
                    " FROM "+ ekvivPredAllWrapper.getTableSelectName() + " ekvivPredAll"+
                    " WHERE ekvivPredAll.sifPred = " + wf2.getQuotedFormatted()+")";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);

            childForm.confirmQuery(true);
        }

    }

    /**
     * Replaces the uppercase letters Đ, Š, Č, Ć and Ž with $, -, /, + and %, leaving everything
     * else unchanged. Example: "ŠĆ1" becomes "-+1". Used for the examiner code in report output
     * and barcode2.
     */
    private CharField zamijeniZnakove(CharField ulaz) {
        CharField izlaz = new CharField();
        String pom = ulaz.getString();

        if (ulaz != null) {
            pom = pom.replace('Đ', '$');
            pom = pom.replace('Š', '-');
            pom = pom.replace('Č', '/');
            pom = pom.replace('Ć', '+');
            pom = pom.replace('Ž', '%');
        }
        // A new field is built from the converted text, so the argument field is never modified.
        return CharField.createCharField(pom);
    }

    /****************************************
     * Provjere prije otvaranja lookupa,
     * nema nista u formi studOdslPredLista ako
     * je forma u query modu
     *****************************************/
    public boolean canOpenLookup(Object[] values) {
        // The students-who-attended lookup and the student lookup open only while the list form is
        // in insert or edit mode. QUERY_STARTED and data state are refused.
        if (values[0].equals(STUDODSLPRED_LISTA_NAME) &&
                (zakljucRokListaForm.getFsa().getState() == FSA.QUERY_STARTED ||
                zakljucRokListaForm.getFsa().isDataState())) {
            // Returning false keeps the lookup closed after the notice; lookups with any other
            // name go on to the base class checks.
            MessageDialog.information(this, "Opciju je moguće koristiti samo u unosu i izmjeni!");
            return false;

        } else if (values[0].equals(STUDVUPOL_NAME) &&
                (zakljucRokListaForm.getFsa().getState() == FSA.QUERY_STARTED ||
                zakljucRokListaForm.getFsa().isDataState())) {
            MessageDialog.information(this, "Opciju je moguće koristiti samo u unosu i izmjeni!");
            return false;
        } else         
            return super.canOpenLookup(values);
    }

    /**
     * Changes the model for every frame built afterwards; a frame already built keeps the help id
     * it chose in its constructor.
     */
    public static void setDbModel(String dbModel) {
        ZakljucRokMDFrame.dbModel = dbModel;
    }

    public static String getDbModel() {
        return dbModel;
    }

    /**
     * mode is one of the three property keys. The matching flag is static on
     * ZakljucRokListaWrapper, so it affects every wrapper of that class. The wrapper then rebuilds
     * its custom fields, the form adds or removes columns, and a list showing data is refetched so
     * new columns get values.
     */
    public void handleListFormColumns(String mode, boolean startValue) {
        ZakljucRokListaWrapper zakljucRokListaWrapper = (ZakljucRokListaWrapper) zakljucRokListaForm.getWrapper();
        if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP))
            ZakljucRokListaWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
        else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP))
            ZakljucRokListaWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
        else if (mode.equals(OSLOB_DIO_ISPIT_PROP))
            ZakljucRokListaWrapper.PRIKAZI_OSLOB_DIO_ISPIT = startValue;
        // An unknown mode sets no flag but still rebuilds fields and columns from the current
        // flags.
        zakljucRokListaWrapper.handleCustomWrapperFields();
        zakljucRokListaForm.addOrRemoveFields();
        // Refetching only in data state avoids running a query while the list is empty or being
        // queried.
        if (zakljucRokListaForm.getFsa().isDataState())
            zakljucRokListaForm.refetch();
    }

    /**
     * Otvara listu ispita odabranog studenta iz predmeta
     * trenutno aktivnog u master formi i njegovih ekvivalenata.
     */
    private void prikaziIspite() throws SQLException{
        
        // customizeOpening fills the child's JMBAG and subject-equivalence filter from the
        // selected list row and runs the query at once.
        Object[] values = new Object[]{ISPITSTUD_LISTA_NAME, ISPITSTUD_LISTA_TITLE, ISPITSTUD_LISTA_CLASS};
        openChild(values);

    }

    /**
     * Delegates the Preview action to the shared preview helper, which receives this frame.
     */
    public void preview() {
        isvu.app.standalone.gui.report.IsvuMDFrameReportPreview.preview(this);
    }


    // getter potreban radi testiranja
    public Map<String, List<String>> getStudNeMozeZakljucRok() {
        // Returns null until zakljucajRok has run in the testing environment; after that it
        // returns the map from the latest run.
        return studNeMozeZakljucRok;
    }    
    
}
