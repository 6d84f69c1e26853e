/*
 * Builds a four-level master-detail screen: izvPredSemAGForm on top with insert, update and delete
 * disabled, then provjeraKPListaForm, terminProvjeraKPListaForm and studRaspProvjeraKPListaForm,
 * each bound to the next by shared key fields and a multi-form query link. init creates every form
 * and binding, and every other method reads those forms, so init must run before any of them. When
 * a lookup frame is requested, canOpenLookup first decides whether it may open, and
 * customizeOpening then narrows its query with SQL built from the rows currently selected in the
 * forms. Commands added in addCustomToolbarButtons come back as caption strings to
 * executeCustomAction, which prints a report or sets a term's objavaRaspProvjera column to 'N'.
 * isActionPermittedByFrame gates those same commands.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGForm;
import isvu.app.standalone.gui.form.kontpracenje.ProvjeraKP2ListaForm;
import isvu.app.standalone.gui.form.kontpracenje.StudRaspProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.TerminProvjera2KPListaForm;
import isvu.app.standalone.gui.report.kontpracenje.RaspProvjeraKPOglasDialog;
import isvu.app.standalone.gui.report.kontpracenje.RaspProvjeraKPReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.StudOPWrapper;
import isvu.db.wrapper.kontpracenje.StudRaspProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.TerminProvjeraKPWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * The four form fields are created in init and shared by every other method. The caption strings
 * serve both as visible button or menu text and as the action commands that executeCustomAction
 * and isActionPermittedByFrame compare against.
 */
public class Raspored2KPMDFrame extends ClassicFormFrame {

    /**
     * Name, title and class name passed together to bindList in init. The class is given as a
     * fully qualified name string, so the compiler does not catch a rename of that class.
     */
    public final static String IZVPREDSEMAG_LISTA_NAME = "izvPredSemAG_lista";
    public final static String IZVPREDSEMAG_LISTA_TITLE =
            "Lista-Izvedba predmeta u akademskoj godini";
    public final static String IZVPREDSEMAG_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.kontpracenje.IzvPredSemAGListaFrame";

    /**
     * ALATI and OBJAVARASP are plain instance fields, not constants, because init may replace
     * OBJAVARASP with a decorated caption. The buttons built in addCustomToolbarButtons and the
     * comparisons in executeCustomAction and isActionPermittedByFrame all use whatever value the
     * field holds when they run.
     */
    private String ALATI = "Alati";
    private String OBJAVARASP = "Od-objavi raspored za provjeru";

    /**
     * Each lookup group has NAME, TITLE, MENU and CLASS strings that init passes to bindLookup.
     * canOpenLookup and customizeOpening compare the NAME value with the requested lookup to
     * decide how to treat it, so the NAME strings must stay distinct across groups.
     */
    public final static String VRPROVJERA_NAME = "vrProvjera";
    public final static String VRPROVJERA_TITLE = "Vrste provjere";
    public final static String VRPROVJERA_MENU = "Vrste provjere";
    public final static String VRPROVJERA_CLASS =
        "isvu.app.standalone.gui.frame.basic.VrProvjeraFrame";

    public final static String VRPROVJERA_LISTA_NAME = "vrProvjera_lista";
    public final static String VRPROVJERA_LISTA_TITLE = "Lista-Vrste provjere";
    public final static String VRPROVJERA_LISTA_MENU = "Lista-Vrste provjere";
    public final static String VRPROVJERA_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.VrProvjeraListaFrame";

    public final static String PRED_NAME = "pred";
    public final static String PRED_TITLE = "Predmet";
    public final static String PRED_MENU = "Predmet";
    public final static String PRED_CLASS =
        "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

    public final static String PRED_LISTA_NAME = "pred_lista";
    public final static String PRED_LISTA_TITLE = "Lista-Predmet";
    public final static String PRED_LISTA_MENU = "Lista-Predmet";
    public final static String PRED_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    public final static String DVORANA_NAME = "dvorana";
    public final static String DVORANA_TITLE = "Dvorana na visokom učilištu";
    public final static String DVORANA_MENU = "Dvorana na visokom učilištu";
    public final static String DVORANA_CLASS =
        "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

    public final static String DVORANA_LISTA_NAME = "dvorana_lista";
    public final static String DVORANA_LISTA_TITLE =
        "Lista-Dvorana na visokom učilištu";
    public final static String DVORANA_LISTA_MENU =
        "Lista-Dvorana na visokom učilištu";
    public final static String DVORANA_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

    public final static String OSOBA_NAME = "osoba";
    public final static String OSOBA_TITLE = "Osoba";
    public final static String OSOBA_MENU = "Osoba";
    public final static String OSOBA_CLASS =
        "isvu.app.standalone.gui.frame.basic.OsobaFrame";

    public final static String OSOBA_LISTA_NAME = "osoba_lista";
    public final static String OSOBA_LISTA_TITLE = "Lista-Osoba";
    public final static String OSOBA_LISTA_MENU = "Lista-Osoba";
    public final static String OSOBA_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";
    
    
    /**
     * Both lookups in this group are narrowed in customizeOpening to persons found through
     * izvodjac, based on F.sifPred of the provjera list.
     */
    public final static String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
    public final static String VOSOBAUSTPUB_TITLE = "Osoba - izvođač predmeta";
    public final static String VOSOBAUSTPUB_MENU = "Osoba";
    public final static String VOSOBAUSTPUB_CLASS =
        "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public final static String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
    public final static String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba izvođača predmeta";
    public final static String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba izvođača predmeta";
    public final static String VOSOBAUSTPUB_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    /**
     * canOpenLookup refuses this lookup when F.explPrijava of the selected provjera row is 'N'.
     * customizeOpening limits it to prijavaProvjeraKP rows for that row's seven key values that
     * have no studRaspProvjeraKP entry for the current term's keys.
     */
    public final static String PRIJAVASTUD_LISTA_NAME =
        "prijavaProvjeraKP_lista";
    public final static String PRIJAVASTUD_LISTA_TITLE =
        "Lista - Prijavljeni studenti";
    public final static String PRIJAVASTUD_LISTA_MENU =
        "Lista - Prijavljeni studenti";
    public final static String PRIJAVASTUD_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.kontpracenje.PrijavaProvjeraKPListaFrame";

    /**
     * Counterpart of the previous lookup. canOpenLookup refuses it when F.explPrijava is 'D', so
     * at most one of the two student lists can be opened for a given provjera row. Both bind
     * F.JMBAG on the student form.
     */
    public final static String STUDUPISALIPRED_LISTA_NAME =
            "studUpisaliPred_lista";
    public final static String STUDUPISALIPRED_LISTA_TITLE =
            "Lista - Studenati koji su upisali predmet ove ak.god";
    public final static String STUDUPISALIPRED_LISTA_MENU =
            "Lista - Studenati koji su upisali predmet ove ak.god";
    public final static String STUDUPISALIPRED_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.kontpracenje.StudOPListaFrame";

    /**
     * Commands mapped in executeCustomAction to report type 1 and report type 2. In GUI version 2,
     * init replaces them with shorter decorated captions.
     */
    private String PRINT_RASP_OGLAS = "Ispis rasporeda za oglasnu ploču";
    private String PRINT_RASP_ASISTENT = "Ispis rasporeda za asistente";

    /**
     * Caption of the group holding the two print items. It is never decorated, and
     * isActionPermittedByFrame applies the same print rule to it as to its items.
     */
    private String PRINT_RASP = "Ispis rasporeda";

    /**
     * Master-to-detail order is izvPredSemAGForm, provjeraKPListaForm, terminProvjeraKPListaForm,
     * studRaspProvjeraKPListaForm. All four remain null until init has run.
     */
    protected IzvPredSemAGForm izvPredSemAGForm;
    protected ProvjeraKP2ListaForm provjeraKPListaForm;
    protected TerminProvjera2KPListaForm terminProvjeraKPListaForm;

    protected StudRaspProvjeraKPListaForm studRaspProvjeraKPListaForm;

    /**
     * Only the help ID is set here. Forms, layout and bindings are all built in init.
     */
    public Raspored2KPMDFrame() {
        this.setHelpIDString("ID_KontPracRaspBezOcj");
    }

    /**
     * Creates, places and links the forms, then registers lookups. The multi-form query
     * connections and master-detail bindings refer to forms created earlier in this method, so the
     * creation steps must stay ahead of the linking steps.
     */
    protected void init() {
        // The same fields later feed addCustomToolbarButtons and the comparisons in
        // executeCustomAction. Decorating them here therefore changes both the shown captions and
        // the command strings that are matched. PRINT_RASP is left undecorated.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            OBJAVARASP = this.decorateHtmlLinkCaption("Od-objavi raspored za provjeru");
            PRINT_RASP_OGLAS = this.decorateHtmlLinkCaption("Za oglasnu ploču");
            PRINT_RASP_ASISTENT = this.decorateHtmlLinkCaption("Za asistente");
        }

        // Insert, update and delete are refused by comparing the exact caption text including the
        // shortcut key. For example, "Izmijeni (F9)" returns false, while any other action goes to
        // the superclass check. A caption that differs by even one character would not be caught.
        izvPredSemAGForm = new IzvPredSemAGForm(this) {
            protected boolean isActionPermittedRoot(String action){
                if ((action.equals("Unesi (F8)"))||
                        (action.equals("Izmijeni (F9)"))||(action.equals("Obriši (F3)"))) {
                    return false;
                } else {
                    return super.isActionPermittedRoot(action);
                }
            }
        };
        // Same restriction for the provjera list, but through isActionPermittedMD instead of
        // isActionPermittedRoot.
        provjeraKPListaForm = new ProvjeraKP2ListaForm(this, "Provjera") {
                protected boolean isActionPermittedMD(String action){
                  if ((action.equals("Unesi (F8)"))||
                          (action.equals("Izmijeni (F9)"))||(action.equals("Obriši (F3)"))) {
                      return false;
                  } else {
                      return super.isActionPermittedMD(action);
                  }
              }

        };

        // Every query on the provjera list carries nastavnikZaRasp = 'N'. Rows with any other
        // value are never listed, and by SQL comparison rules rows where the column is NULL are
        // excluded too.
        provjeraKPListaForm.getWrapper().
                getQBEManager().setPredefinedWherePart(" nastavnikZaRasp = 'N'");

        // The term and student lists are created without overridden permission methods.
        terminProvjeraKPListaForm = new TerminProvjera2KPListaForm(this,
                "Termin");
        studRaspProvjeraKPListaForm = new StudRaspProvjeraKPListaForm(this,
                "Raspoređeni studenti");

        addForm(izvPredSemAGForm);
        addForm(provjeraKPListaForm);
        addForm(terminProvjeraKPListaForm);
        addForm(studRaspProvjeraKPListaForm);

        // sp1 stacks the top form over the provjera list, and sp2 stacks terms over students. sp3
        // places sp1 above sp2, giving four panes from top to bottom in master-detail order.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(izvPredSemAGForm);
        sp1.addBottomFrameComponent(provjeraKPListaForm);
        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(terminProvjeraKPListaForm);
        sp2.addBottomFrameComponent(studRaspProvjeraKPListaForm);
        SplitFrameContainer sp3 = new SplitFrameContainer();

        sp3.addTopFrameComponent(sp1);
        sp3.addBottomFrameComponent(sp2);

        addFrameComponent(sp3);

        // Each link repeats three steps for one master-detail pair: enable multi-form query on the
        // detail, connect the master to it, and call setRetainMFQbeCond(true) on the detail's
        // wrapper. The path string names the detail table first and the master second, as in
        // /provjeraKP2/izvPredSemAG.
        provjeraKPListaForm.setMultiFormQueryEnabled(true);
        izvPredSemAGForm.addMultiformQbeConnection(provjeraKPListaForm,
                "/provjeraKP2/izvPredSemAG");

        provjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);

        terminProvjeraKPListaForm.setMultiFormQueryEnabled(true);
        provjeraKPListaForm.addMultiformQbeConnection(
                terminProvjeraKPListaForm,
                "/terminProvjeraKP/provjeraKP");
        terminProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);

        studRaspProvjeraKPListaForm.setMultiFormQueryEnabled(true);
        terminProvjeraKPListaForm.addMultiformQbeConnection(
                studRaspProvjeraKPListaForm,
                "/studRaspProvjeraKP/terminProvjeraKP");
        studRaspProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);

        // Registers the list frame for the top form by name, title and class string.
        bindList(IZVPREDSEMAG_LISTA_NAME,
                 IZVPREDSEMAG_LISTA_TITLE,
                 IZVPREDSEMAG_LISTA_CLASS);


        //MasterDetail views
        Object[] bf1 = {
                "F.sifPred", //ProvjeraKP_sifPred
                "F.akGodina", //ProvjeraKP_akGodina
                "F.rbrIzvedba", //ProvjeraKP_rbrIzvedba
                "F.rbrElUstNast", //ProvjeraKP_rbrEUN
                //kljuc
                "F.sifVrProvjera", //sifraVRProvjere
                "F.rbrVrProvjera",
                "F.rbrOdrzProvjera"

       };

       // bf2 links terms to students by the single term key. bf1 carries the four fields shared
       // with bf3 plus sifVrProvjera, rbrVrProvjera and rbrOdrzProvjera. Each array is passed as
       // both the master and the detail field list, so those field names must exist on both forms
       // of a pair.
       Object[] bf2 = {
               "F.sifTerminProvjeraKP" //sifra termina za provjeru
       };

       Object[] bf3 = {
               "F.sifPred", //ProvjeraKP_sifPred
               "F.akGodina", //ProvjeraKP_akGodina
               "F.rbrIzvedba", //ProvjeraKP_rbrIzvedba
               "F.rbrElUstNast", //ProvjeraKP_rbrEUN
       };

       // Key width grows and then shrinks down the chain: 4 fields (bf3) from the top form to
       // provjera, 7 fields (bf1) from provjera to terms, and 1 field (bf2) from terms to
       // students.
       bindMDForms(izvPredSemAGForm, provjeraKPListaForm, bf3, bf3);
       bindMDForms(provjeraKPListaForm, terminProvjeraKPListaForm, bf1, bf1);
       bindMDForms(terminProvjeraKPListaForm, studRaspProvjeraKPListaForm, bf2, bf2);
       //Lookupi
       Object[] bfFkVrProvjera = {"F.sifVrProvjera"}; //VrProvjera
       // Each lookup pairs a field on the calling form with a field on the looked-up frame. The
       // names differ only for persons, where F.oznOsobaProvjera on the term form maps to
       // F.oznOsoba.
       Object[] bfPkVrProvjera = {"F.sifVrProvjera"};

       Object[] bfFkPred = {"F.sifPred"}; //Pred
       Object[] bfPkPred = {"F.sifPred"};

       Object[] bfFkDvorana = {"F.sifDvorana"}; //Dvorana
       Object[] bfPkDvorana = {"F.sifDvorana"};

       Object[] bfFkOsoba = {"F.oznOsobaProvjera"}; //Osoba
       Object[] bfPkOsoba = {"F.oznOsoba"};

       // Both student lookups use this same F.JMBAG pair but open different list frames.
       Object[] bfFkPrijavaStud = {"F.JMBAG"}; //StudOP
       Object[] bfPkPrijavaStud = {"F.JMBAG"}; //StudOP


       // Most entities get a "Lookup free" single-record frame and a "Lookup grid" list frame
       // bound to the same form and key pair. The student form has only the two grid lookups, one
       // for each source list.
       bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU,
                  PRED_CLASS, izvPredSemAGForm, bfFkPred, bfPkPred);
       bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU,
                  PRED_LISTA_CLASS, izvPredSemAGForm, bfFkPred, bfPkPred);
       bindLookup("Lookup free", VRPROVJERA_TITLE, VRPROVJERA_NAME,
             VRPROVJERA_MENU, VRPROVJERA_CLASS, provjeraKPListaForm,
             bfFkVrProvjera, bfPkVrProvjera);
       bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME,
             VRPROVJERA_LISTA_MENU, VRPROVJERA_LISTA_CLASS,
             provjeraKPListaForm, bfFkVrProvjera, bfPkVrProvjera);
       bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME,
                  DVORANA_MENU, DVORANA_CLASS, terminProvjeraKPListaForm,
                  bfFkDvorana, bfPkDvorana);
       bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME,
             DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS,
             terminProvjeraKPListaForm, bfFkDvorana, bfPkDvorana);

        bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME,
            VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS,
            terminProvjeraKPListaForm, bfFkOsoba, bfPkOsoba);

       bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_NAME,
                  VOSOBAUSTPUB_LISTA_MENU,
                  VOSOBAUSTPUB_LISTA_CLASS,
                  terminProvjeraKPListaForm,
                  bfFkOsoba,
                  bfPkOsoba);

       bindLookup("Lookup grid", this.PRIJAVASTUD_LISTA_TITLE,
               this.PRIJAVASTUD_LISTA_NAME, this.PRIJAVASTUD_LISTA_MENU,
               this.PRIJAVASTUD_LISTA_CLASS, studRaspProvjeraKPListaForm,
               bfFkPrijavaStud, bfPkPrijavaStud);

        bindLookup("Lookup grid", STUDUPISALIPRED_LISTA_TITLE,
                STUDUPISALIPRED_LISTA_NAME, STUDUPISALIPRED_LISTA_MENU,
                STUDUPISALIPRED_LISTA_CLASS, studRaspProvjeraKPListaForm,
                  bfFkPrijavaStud, bfPkPrijavaStud);
    }
   /**
    * param[0] holds the requested lookup name. Refused lookups show an information message and
    * return false; all others reach the superclass. For example, if the selected provjera row has
    * F.explPrijava 'N', asking for PRIJAVASTUD_LISTA_NAME is refused and the message points to the
    * list of enrolled students instead.
    */
   public boolean canOpenLookup(Object [] param) {
       Object lookupName = param[0];

       // The two vrProvjera lookups are blocked only while provjeraKPListaForm is in
       // FSA.QUERY_STARTED. In any other state they fall through to the superclass.
       if (lookupName.equals(VRPROVJERA_NAME) ||
           lookupName.equals(VRPROVJERA_LISTA_NAME)) {
           // 2 = lookup state
           if (this.provjeraKPListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
               MessageDialog.information(this,
                                         "U dohvatu nije moguće koristiti ovu opciju!");
               return false;
           }
       }
       else {
           // Student lookups first test the student form's state, then the F.explPrijava flag of
           // the selected provjera row. Lookup names not matched anywhere in this method go
           // straight to the superclass.
           if (lookupName.equals(PRIJAVASTUD_LISTA_NAME) ||
               lookupName.equals(STUDUPISALIPRED_LISTA_NAME)) {
               if (this.studRaspProvjeraKPListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                   MessageDialog.information(this,
                                             "U dohvatu nije moguće koristiti ovu opciju!");
                   return false;
               }

               // The flag rules out one list each: 'N' blocks the registered-students list, and
               // 'D' blocks the enrolled-students list. A non-null value other than these two
               // blocks neither.
               if (lookupName.equals(PRIJAVASTUD_LISTA_NAME)) {
                   FormField ffExplPrijava = this.provjeraKPListaForm.
                           getFormField("F.explPrijava");
                   if (ffExplPrijava.getWrapperField().getString().equals("N")) {
                       MessageDialog.information(this, "Na prijavu se ne prijavljuju " +
                                          "studenti. Koristite popis upisanih studenata.");
                       return false;
                   }
               }
               else {
                   if (lookupName.equals(STUDUPISALIPRED_LISTA_NAME)) {
                       FormField ffExplPrijava = this.provjeraKPListaForm.
                               getFormField("F.explPrijava");
                       if (ffExplPrijava.getWrapperField().getString().equals(
                               "D")) {
                           MessageDialog.information(this, "Na prijavu se prijavljuju " +
                                                     "studenti. Koristite popis prijavljenih studenata.");
                           return false;
                       }
                   }
               }
           }
       }
       return super.canOpenLookup(param);
   }

    /**
     * Reads the frame held in lastChild and its default form, then adjusts that form's query
     * according to the frame's name, using the rows currently selected in this frame's forms.
     * Because the values are read at opening time, each opening reflects the current selection.
     * Lookups not named here open unchanged.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

        // For the two pred lookups, F.sifVU of the top form becomes the child's QBE value for
        // F.sifVU. For example, a top row with sifVU 10 makes the child search sifVU 10. When the
        // top value is null the child field is left as it was.
        if (lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME)) {
            WrapperField wf1, wf2;
            wf1 = izvPredSemAGForm.getFormField("F.sifVU").getWrapperField();
            wf2 = childForm.getFormField("F.sifVU").getWrapperField();

            if (!wf1.isNull()){
                wf2.setQbeString(wf1.getValue().toString());
            }
        }
        else if ((lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) ||
                 (lastChild.getName().equals(VOSOBAUSTPUB_NAME)) ){
                WrapperField wf1 = this.provjeraKPListaForm.getFormField(
                                          "F.sifPred").
                                   getWrapperField();
                if (!wf1.isNull()){
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(
                            " vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac " +
                            " WHERE sifPred = "+wf1.getQuotedFormatted()+" )");
                }
                else{
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(
                    " vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba "+
                    "FROM izvodjac, vPredZaZav vPred "+
                    " WHERE izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = "+
                    Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " )");
                }
        }
        else if (lastChild.getName().equals(PRIJAVASTUD_LISTA_NAME)) {

            // The registered-student filter matches all seven key fields of the selected provjera
            // row and requires loginOdjavaProvjeraKP IS NULL. It also excludes any JMBAG already
            // in studRaspProvjeraKP under a term with the current term's seven keys. The term-side
            // values are read from the term wrapper's fields, not through form fields.
            FormField ffExplPrijava = this.provjeraKPListaForm.getFormField("F.explPrijava");
            ffExplPrijava.getWrapperField();

            // registered students of the selected check who are not yet assigned to a term
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(
                    " prijavaProvjeraKP.sifPred = " +
                    provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.rbrIzvedba = " +
                    provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.rbrElUstNast = " +
                    provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.akGodina = " +
                    provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.sifVrProvjera = " +
                    provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.rbrVrProvjera = " +
                    provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.rbrOdrzProvjera = " +
                    provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().
                    getQuotedFormatted() +
                    " AND prijavaProvjeraKP.loginOdjavaProvjeraKP IS NULL " +
                    " AND prijavaProvjeraKP.JMBAG NOT IN (SELECT JMBAG FROM studRaspProvjeraKP, terminProvjeraKP " +
                    "  WHERE studRaspProvjeraKP.sifTerminProvjeraKP = terminProvjeraKP.sifTerminProvjeraKP " +
                    " AND terminProvjeraKP.sifPred = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("sifPred").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrIzvedba = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("rbrIzvedba").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrElUstNast = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("rbrElUstNast").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.akGodina = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("akGodina").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.sifVrProvjera = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("sifVrProvjera").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrVrProvjera = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("rbrVrProvjera").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrOdrzProvjera = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField("rbrOdrzProvjera").
                    getQuotedFormatted() +
                    ") ");
        }
        else if (lastChild.getName().equals(STUDUPISALIPRED_LISTA_NAME)) {

            // Two SQL pieces go to the StudOP wrapper: a group subquery through setOznGrupaSQL,
            // and the predefined WHERE that picks candidate students.
            StudOPWrapper wrapper = (StudOPWrapper)childForm.getWrapper();

            // StudGrupaZaNastWrapper
            StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper =
                    new StudGrupaZaNast2Wrapper();
            // The subquery returns oznGrupa from the table named by StudGrupaZaNast2Wrapper for
            // the selected provjera row's four execution keys. It is joined to
            // izvPredSemAGVrProvjeraKP on those keys plus oznVrNast and restricted to the row's
            // sifVrProvjera. Its JMBAG is compared with the literal --table--.JMBAG token.
            String sql = "(SELECT studGrupaZaNast.oznGrupa FROM " +
                    studGrupaZaNast2Wrapper.getTableSelectName() +
                    " studGrupaZaNast, izvPredSemAGVrProvjeraKP " +
                    " WHERE studGrupaZaNast.JMBAG = " +
                    " --table--.JMBAG AND studGrupaZaNast.sifPred = "
                    +
                    provjeraKPListaForm.getFormField(
                    "F.sifPred").getWrapperField().
                    getQuotedFormatted() +
                    " AND studGrupaZaNast.rbrIzvedba = "
                    +
                    provjeraKPListaForm.getFormField(
                    "F.rbrIzvedba").getWrapperField().
                    getQuotedFormatted() +
                    " AND studGrupaZaNast.rbrElUstNast = "
                    +
                    provjeraKPListaForm.getFormField(
                    "F.rbrElUstNast").getWrapperField().
                    getQuotedFormatted() +
                    " AND studGrupaZaNast.akGodina = "
                    +
                    provjeraKPListaForm.getFormField(
                    "F.akGodina").getWrapperField().
                    getQuotedFormatted() +
                    " AND izvPredSemAGVrProvjeraKP.sifPred =  studGrupaZaNast.sifPred " +
                    "AND izvPredSemAGVrProvjeraKP.rbrIzvedba =  studGrupaZaNast.rbrIzvedba " +
                    "AND izvPredSemAGVrProvjeraKP.rbrElUstNast =  studGrupaZaNast.rbrElUstNast " +
                    "AND izvPredSemAGVrProvjeraKP.akGodina =  studGrupaZaNast.akGodina " +
                    "AND izvPredSemAGVrProvjeraKP.oznVrNast =  studGrupaZaNast.oznVrNast " +
                    "AND izvPredSemAGVrProvjeraKP.sifVrProvjera" +
                    " = " +
                    provjeraKPListaForm.getFormField(
                    "F.sifVrProvjera").getWrapperField().
                    getQuotedFormatted() + ")";

            wrapper.setOznGrupaSQL(sql);

            // Candidates are studOP rows with the top form's sifVU that have an upPred row for the
            // selected sifPred, rbrIzvedba and akGodina, with oslPolaganja 'N', sifStatUpPred
            // below 4 and pred.polazeSe 'D'. JMBAGs already placed in a term with the current
            // term's seven keys are excluded.
            wrapper.getQBEManager().setPredefinedWherePart(" " +
                    "studOP.sifVU = " +
                    izvPredSemAGForm.getFormField("F.sifVU").
                    getWrapperField().
                    getQuotedFormatted() +
                    " " +
                    "AND EXISTS (" +
                    "SELECT 1 " + (Globals.isDjelatnikCP ?
                                   " FROM upPred, upisGodine, pred " :
                                   " FROM upPredZaZav upPred, upisGodineZaZav upisGodine, vPredZaZav pred ") +
                    " WHERE " +
                    "upisGodine.JMBAG = studOP.JMBAG " +
                    "   AND upisGodine.sifVU = studOP.sifVU " +
                    "   AND upPred.sifPred = " +
                    provjeraKPListaForm.getFormField(
                    "F.sifPred").
                    getWrapperField().
                    getQuotedFormatted() +
                    " " +
                    "  AND upPred.sifVU = pred.sifVU " +
                    "   AND upPred.oslPolaganja = 'N' " +
                    "   AND upPred.rbrIzvedba = " +
                    provjeraKPListaForm.getFormField(
                    "F.rbrIzvedba").
                    getWrapperField().getQuotedFormatted() +
                    " " +
                    "  AND upPred.sifStatUpPred < 4 " +
                    "   AND upPred.sifUpGod = upisGodine.sifUpGod " +
                    "   AND upisGodine.akGodina = " +
                    provjeraKPListaForm.getFormField(
                    "F.akGodina").getWrapperField().
                    getQuotedFormatted() +
                    " " +
                    "  AND upisGodine.JMBAG = studOP.JMBAG " +
                    "   AND pred.sifPred = upPred.sifPred " +
                    "   AND pred.polazeSe = 'D' " +
                    "   AND upisGodine.JMBAG NOT IN (SELECT JMBAG FROM studRaspProvjeraKP, terminProvjeraKP " +
                    "  WHERE studRaspProvjeraKP.sifTerminProvjeraKP = terminProvjeraKP.sifTerminProvjeraKP " +
                    " AND terminProvjeraKP.sifPred = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "sifPred").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrIzvedba = "+
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "rbrIzvedba").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrElUstNast = "+
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "rbrElUstNast").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.akGodina = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "akGodina").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.sifVrProvjera = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "sifVrProvjera").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrVrProvjera = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "rbrVrProvjera").
                    getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrOdrzProvjera = " +
                    terminProvjeraKPListaForm.getWrapper().
                    getWrapperField(
                            "rbrOdrzProvjera").
                    getQuotedFormatted() +
                    ") " +
                    ")"
            );
        }
    }

    /**
     * The print group with both report items is added for every user. The ALATI group with the
     * OBJAVARASP item is added only when isIsvuSuperUser returns true. GUI version 2 uses sidebar
     * task panes with link buttons, and other versions use toolbar menu buttons.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 2) {
            addCustomSideBarTaskPane(PRINT_RASP,
                                     new JComponent[] {
                                    this.createLinkButtonForSideBar(PRINT_RASP_OGLAS),
                                    this.createSideBarGap(),
                                    this.createLinkButtonForSideBar(PRINT_RASP_ASISTENT)
                                     });
        } else {
            addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_RASP),
                                       new JComponent[] {
                    new JMenuItem(PRINT_RASP_OGLAS),
                    new JMenuItem(PRINT_RASP_ASISTENT)
            });
        }

        try {

            if (IsvuFunctions.isIsvuSuperUser()) {
                if (GUIApplicationContext.getGuiVersion() == 2) {
                    addCustomSideBarTaskPane(ALATI,
                                             new JComponent[] {
                                             this.createLinkButtonForSideBar(OBJAVARASP)});
                } else {
                    addToolbarGap();
                    addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
                                               new JComponent[] {new JMenuItem(OBJAVARASP)});
                }
            }
        } catch (SQLException ex) {
        }


    }

    /**
     * Dispatches by comparing the command with the current caption fields: PRINT_RASP_OGLAS leads
     * to report type 1, PRINT_RASP_ASISTENT to type 2, and OBJAVARASP to odObjaviRaspored.
     * PRINT_RASP itself and unknown commands do nothing.
     */
    public void executeCustomAction(String cmd) {

        if (cmd.equals(PRINT_RASP_OGLAS)) {
            printRaspProvjera(1);
        }
        else if (cmd.equals(PRINT_RASP_ASISTENT)){
            printRaspProvjera(2);
        }
        else if (cmd.equals(OBJAVARASP)){
            odObjaviRaspored();
        }
    }


    /**
     * Rules are tried in order: the lock on the top row, then the print commands, then OBJAVARASP,
     * and finally the superclass. Only the last branch consults the superclass, so the print rule
     * fully decides print commands.
     */
    protected boolean isActionPermittedByFrame(String actionCommand) {

        IzvPredSemAGWrapper izvPredSemAGWrapper=(IzvPredSemAGWrapper)izvPredSemAGForm.getWrapper();

        // When zakljucanoPracenje of the current top row is 'D', insert, update and delete are
        // refused. For example, "Obriši (F3)" on such a row returns false without reaching the
        // superclass.
        if (izvPredSemAGWrapper.zakljucanoPracenje.getValue().equals("D")&&
            (actionCommand.equals("Unesi (F8)")||
             actionCommand.equals("Izmijeni (F9)")||
             actionCommand.equals("Obriši (F3)"))) {
            return false;
        }
        else if (actionCommand.equals(this.PRINT_RASP)||
                 actionCommand.equals(this.PRINT_RASP_OGLAS)||
                 actionCommand.equals(this.PRINT_RASP_ASISTENT)) {
            // Printing requires mozeReportProvjera on the term list to pass. It also requires the
            // top form to be in a data state with a form FSA that is not disabled.
            if (!this.terminProvjeraKPListaForm.mozeReportProvjera())
                return false;

            return (izvPredSemAGForm.getFsa().isDataState() && !izvPredSemAGForm.getFormFsa().isDisabled());

        }
        else if (actionCommand.equals(OBJAVARASP) &&
                 (!terminProvjeraKPListaForm.getFsa().isDataState()||
                  terminProvjeraKPListaForm.getFormField("F.objavaRasporeda").
                  getWrapperField().
                  getFormatted().
                  equals("N"))) {

            return false;
        }
        else {
            return super.isActionPermittedByFrame(actionCommand);
        }
    }


    /**
     * The options dialog receives tipReport. isCanceled is read right after setVisible(true), so
     * the dialog's choice must be settled when setVisible returns. A cancel ends the method before
     * any report is built.
     */
    private void printRaspProvjera(int tipReport) {
        boolean okGroup = false;
        boolean okDialog = false;


        RaspProvjeraKPOglasDialog raspProvjeraKPOglasDialog =
            new RaspProvjeraKPOglasDialog(this.getMainFrame(), tipReport);
        raspProvjeraKPOglasDialog.setSize(new Dimension(200, 200));
        raspProvjeraKPOglasDialog.setLocation(GUIApplicationContext.getCenteredOnParent(raspProvjeraKPOglasDialog,
                this));
        raspProvjeraKPOglasDialog.setVisible(true);
        if (raspProvjeraKPOglasDialog.isCanceled()) {
            return;
        }

        StudRaspProvjeraKPWrapper studRaspProvjeraKPW =(StudRaspProvjeraKPWrapper) this.studRaspProvjeraKPListaForm.getWrapper();
        IzvPredSemAGWrapper izvPredSemAG = (IzvPredSemAGWrapper)izvPredSemAGForm.
                                                getWrapper();
        ProvjeraKPWrapper provjeraKP = (ProvjeraKPWrapper)provjeraKPListaForm.
                                                getWrapper();
        TerminProvjeraKPWrapper terminProvjeraKP = (TerminProvjeraKPWrapper)
                                                terminProvjeraKPListaForm.getWrapper();

        // The report is built from the top, provjera and term wrappers plus the term list's
        // database cursor, so it follows the rows currently selected in those forms.
        RaspProvjeraKPReport raspProvjeraKPReport =
            new RaspProvjeraKPReport(izvPredSemAG, provjeraKP, terminProvjeraKP, this.terminProvjeraKPListaForm.getDbCursor());

        // preview runs whether prirediReport returns true or false; that result only triggers an
        // earlier cursor reset. The finally block restores the default cursor even when an
        // SQLException is caught and shown through DbManager.interpret.
        this.setWaitCursor();

        try {
            if (raspProvjeraKPReport.prirediReport(tipReport)){
                this.setDefaultCursor();
            }
            raspProvjeraKPReport.preview();
        } catch (SQLException e) {
            MessageDialog.error(this, DbManager.interpret(e));
        } finally {
            this.setDefaultCursor();
        }
    }


    /**
     * After the user confirms, objavaRaspProvjera is set to 'N' for the one term identified by
     * F.sifTerminProvjeraKP of the term list, and the term list is then refetched. Declining the
     * dialog leaves everything unchanged.
     */
    private void odObjaviRaspored(){
        if (MessageDialog.askConfirm(this, "Želite li od-objaviti označeni " +
            "raspored?", "Od-objava rasporeda za usmeni")) {
            try {
                DbStatement.executeUpdateAndRelease(
                    "UPDATE terminProvjeraKP SET objavaRaspProvjera = 'N'" +
                    " WHERE sifTerminProvjeraKP = " +
                    this.terminProvjeraKPListaForm.getFormField("F.sifTerminProvjeraKP").
                    getWrapperField().getQuotedFormatted());
                this.terminProvjeraKPListaForm.refetch(false);
            } catch (SQLException ex) {
                // On SQLException the error goes to setMessage and the refetch is skipped, so the
                // list keeps showing the rows loaded before.
                this.setMessage(ex);
                return;
            }
        }

    }

}
