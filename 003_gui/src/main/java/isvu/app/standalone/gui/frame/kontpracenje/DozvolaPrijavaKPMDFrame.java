/*
 * Builds a master-detail screen for managing student registration for continuous-assessment
 * checks. A top list of course offerings drives a list of checks that require explicit
 * registration, and the current check drives three student lists: candidates, possible candidates
 * and registered students. Selection flows down through bindMDForms key fields and multiform QBE
 * connections. The toolbar or sidebar actions take the selected rows of the focused student list
 * and either run a stored procedure or delete rows inside one unit of work, then refetch the
 * affected lists. isActionPermittedByFrame gates these actions on focus, FSA state and a lock
 * flag, and customizeOpening pre-filters lookup frames from the current master values.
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
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGForm;
import isvu.app.standalone.gui.form.kontpracenje.KandidatProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.MoguciKandidatProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.PrijavaProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.ProvjeraKPListaForm;
import isvu.app.standalone.gui.report.kontpracenje.PrijavaProvjeraDialog;
import isvu.app.standalone.gui.report.kontpracenje.PrijavaProvjeraReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.PrijavaProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Frame za omogućavanje prijave i prijavu studenata na provjere
 * kontinuiranog praćenja.
 */

public class DozvolaPrijavaKPMDFrame extends ClassicFormFrame {

  /**
   * Each name/title/class group is handed to bindList or bindLookup, and the class string is the
   * fully qualified frame class that is opened; the name is also the key that canOpenLookup and
   * customizeOpening compare against.
   */
  public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
  public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_LISTA_CLASS =
                 "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";

  /**
   * Bound in init as free and grid lookups on the checks list, matched on F.sifVrProvjera;
   * canOpenLookup refuses both names while that list is in FSA QUERY_STARTED.
   */
  public static final String VRPROVJERA_NAME = "vrProvjera";
  public static final String VRPROVJERA_TITLE = "Vrste provjere";
  public static final String VRPROVJERA_MENU = "Vrste provjere";
  public static final String VRPROVJERA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProvjeraFrame";

  public static final String VRPROVJERA_LISTA_NAME = "vrProvjera_lista";
  public static final String VRPROVJERA_LISTA_TITLE = "Lista-Vrste provjere";
  public static final String VRPROVJERA_LISTA_MENU = "Lista-Vrste provjere";
  public static final String VRPROVJERA_LISTA_CLASS =
                 "isvu.app.standalone.gui.frame.basic.VrProvjeraListaFrame";

  /**
   * Bound as lookups on the offerings master by F.sifPred; customizeOpening tests the literal
   * strings "pred" and "pred_lista", so renaming these names means changing those literals as
   * well.
   */
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS =
          "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String DVORANA_NAME = "dvorana";
  public static final String DVORANA_TITLE = "Dvorana na visokom učilištu";
  public static final String DVORANA_MENU = "Dvorana na visokom učilištu";
  public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

  public static final String DVORANA_LISTA_NAME = "dvorana_lista";
  public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana na visokom učilištu";
  public static final String DVORANA_LISTA_MENU = "Lista-Dvorana na visokom učilištu";
  public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

  public static final String OSOBA_NAME = "osoba";
  public static final String OSOBA_TITLE = "Osoba";
  public static final String OSOBA_MENU = "Osoba";
  public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";

  public static final String OSOBA_LISTA_NAME = "osoba_lista";
  public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
  public static final String OSOBA_LISTA_MENU = "Lista-Osoba";
  public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

  /**
   * customizeOpening recognises these frames by the literal names "vOsobaUstPub" and
   * "vOsobaUstPub_lista" and gives them a predefined where part built from the current subject.
   */
  public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
  public static final String VOSOBAUSTPUB_TITLE = "Osoba - izvođač predmeta";
  public static final String VOSOBAUSTPUB_MENU = "Osoba";
  public static final String VOSOBAUSTPUB_CLASS =
          "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

  public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba izvođača predmeta";
  public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba izvođača predmeta";
  public static final String VOSOBAUSTPUB_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

   /**
    * The only lookup on the candidates list, matched on JMBAG and sifPred; it is blocked while
    * either candidate list is in QUERY_STARTED and pre-filtered in customizeOpening.
    */
   public static final String STUDODSLPRED_LISTA_NAME = "studOdslPred_lista";
   public static final String STUDODSLPRED_LISTA_TITLE = "Lista-Studenti koji su odslušali predmet";
   public static final String STUDODSLPRED_LISTA_MENU = "Lista-Studenti koji su odslušali predmet";
   public static final String STUDODSLPRED_LISTA_CLASS =
                  "isvu.app.standalone.gui.frame.stud.StudOdslPredListaFrame";


  /**
   * These strings are both the visible menu or link labels and the action keys compared in
   * isActionPermittedByFrame and executeCustomAction, so changing a label changes which branch
   * handles it.
   */
  public static final String ISPIS = "Ispis";
  public static final String PRINT_PRIJAVA = "Popis prijava";
  public static final String PREBACI = "Prijava";
  /**
   * Moves the selected possible candidates into the candidates through a stored procedure; the
   * next constant reverses this by deleting candidate rows.
   */
  public static final String PREBACI_IZ_MOGUCI_KANDIDATI =
        "Omogući prijavu preko studomata";
  public static final String PREBACI_U_MOGUCI_KANDIDATI =
        "Onemogući prijavu";
  /**
   * Which routine runs depends on the last focused list: candidates or possible candidates.
   */
  public static final String PRIJAVI = "Prijavi studenta na provjeru";



  /** Studenti kojima se može omogućiti prijava na odabranu provjeru.
  */
  protected MoguciKandidatProvjeraKPListaForm moguciKandidatProvjeraKPListaForm;
  /** Studenti kojima je omogućena prijava na odabranu provjeru.
  */

  protected KandidatProvjeraKPListaForm kandidatProvjeraKPListaForm;
  /** Master forma za listu provjera.
  */
  protected IzvPredSemAGForm izvPredSemAGForm;
  /** Provjere kontinuiranog praćenja s eksplicitnom prijavom.
  */
  protected ProvjeraKPListaForm provjeraKPListaForm;
  /** Studenti prijavljeni na odabranu provjeru (bez odjavljenih).
  */
  protected PrijavaProvjeraKPListaForm prijavaProvjeraKPListaForm;


   /*
  * Konstruktor je default konstruktor.
  */
  public DozvolaPrijavaKPMDFrame() {
    setHelpIDString("ID_KontPracPrijavaNaProv");
  }
  /*
  *  Inicijalizira forme, njihov raspored te master-detail veze i dohvate.
  */
  protected void init() {

    // The offerings master is read-only here: insert, update and delete are refused by exact
    // label, shortcut text included, so a change in those labels would silently re-enable them.
    izvPredSemAGForm = new IzvPredSemAGForm (this) {

      protected boolean isActionPermittedRoot(String actionName) {
        if (actionName.equals("Unesi (F8)") )
          return false;
        if (actionName.equals("Izmijeni (F9)"))
          return false;
        if (actionName.equals("Obriši (F3)"))
          return false;

        return super.isActionPermittedRoot(actionName);
      }

    };


    // The checks list is likewise read-only in this frame; as a detail form its permission hook is
    // isActionPermittedMD.
    provjeraKPListaForm = new ProvjeraKPListaForm (this, "Provjera") {

        protected boolean isActionPermittedMD(String actionName) {
            if (actionName.equals("Unesi (F8)"))
              return false;
            if (actionName.equals("Izmijeni (F9)"))
              return false;
            if (actionName.equals("Obriši (F3)"))
              return false;
            return super.isActionPermittedMD(actionName);
        }

    };
    // Restricts the fetched checks to those whose explPrijava column is 'D'.
    provjeraKPListaForm.getWrapper().getQBEManager().setPredefinedWherePart
                                                               (" explPrijava = 'D'") ;

    // Orders the checks by date ascending, taking the column from the wrapper field behind
    // F.datumProvjera.
    provjeraKPListaForm.getWrapper().setOrderBy(new WrapperField[]
          {provjeraKPListaForm.getFormField("F.datumProvjera").getWrapperField()},
                 new String[] {"ASC"});

     // A single selection keeps one current check, whose seven key fields then feed the three
     // student lists.
     provjeraKPListaForm.setMultiSelectionAllowed(false);

    // Candidates can be inserted, but update and delete are refused here; rows leave this list
    // through the PREBACI_U_MOGUCI_KANDIDATI action instead.
    kandidatProvjeraKPListaForm = new KandidatProvjeraKPListaForm(this,
                        "Studenti kojima je omogućena prijava") {

      protected boolean isActionPermittedMD(String actionName) {
        if (actionName.equals("Izmijeni (F9)"))
          return false;
        if (actionName.equals("Obriši (F3)"))
          return false;

        return super.isActionPermittedMD(actionName);
      }

      // A double click runs the disable-registration action only when the frame permits it, which
      // needs this list focused and in a data state; the default double-click handling runs in
      // either case.
      public void onDoubleClick() {

         if (DozvolaPrijavaKPMDFrame.this.isActionPermittedByFrame(
          DozvolaPrijavaKPMDFrame.PREBACI_U_MOGUCI_KANDIDATI) )
            DozvolaPrijavaKPMDFrame.this.executeCustomAction(DozvolaPrijavaKPMDFrame.PREBACI_U_MOGUCI_KANDIDATI);
         super.onDoubleClick();

       }


    };

    // Mirrors the candidates list: a double click runs the enable-registration action when
    // permitted, then the default handling.
    moguciKandidatProvjeraKPListaForm = new MoguciKandidatProvjeraKPListaForm(this,
                           "Studenti kojima se može omogućiti prijava") {

       public void onDoubleClick() {

       if (DozvolaPrijavaKPMDFrame.this.isActionPermittedByFrame(
         DozvolaPrijavaKPMDFrame.PREBACI_IZ_MOGUCI_KANDIDATI) )
            DozvolaPrijavaKPMDFrame.this.executeCustomAction(DozvolaPrijavaKPMDFrame.PREBACI_IZ_MOGUCI_KANDIDATI);
         super.onDoubleClick();

       }


    };

    prijavaProvjeraKPListaForm = new PrijavaProvjeraKPListaForm(this,
                             "Prijavljeni studenti") {


      // Registered students cannot be inserted or edited here; delete is left to the superclass
      // rule.
      protected boolean isActionPermittedMD(String actionName) {
        if (actionName.equals("Unesi (F8)"))
          return false;
        if (actionName.equals("Izmijeni (F9)"))
          return false;

        return super.isActionPermittedMD(actionName);
      }

    };

    // Shows only registrations whose loginOdjavaProvjeraKP is NULL.
    prijavaProvjeraKPListaForm.getWrapper().getQBEManager().setPredefinedWherePart
                    (" loginOdjavaProvjeraKP IS NULL");


    // All five forms are registered with the frame, master first, before layout and bindings refer
    // to them.
    addForm(izvPredSemAGForm);
    addForm(provjeraKPListaForm);
    addForm(kandidatProvjeraKPListaForm);
    addForm(moguciKandidatProvjeraKPListaForm);
    addForm(prijavaProvjeraKPListaForm);

    // Layout: sp1 stacks offerings over checks, sp2 stacks candidates over possible candidates,
    // sp3 puts sp2 over registrations, and sp4 puts sp1 over sp3 as the single frame component.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(izvPredSemAGForm);
    sp1.addBottomFrameComponent(provjeraKPListaForm);

    SplitFrameContainer sp2 = new SplitFrameContainer
                                     (1,this);
    sp2.addTopFrameComponent(kandidatProvjeraKPListaForm);
    sp2.addBottomFrameComponent(moguciKandidatProvjeraKPListaForm);

    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(sp2);
    sp3.addBottomFrameComponent(prijavaProvjeraKPListaForm);


    SplitFrameContainer sp4 = new SplitFrameContainer();
    sp4.addTopFrameComponent(sp1);
    sp4.addBottomFrameComponent(sp3);

    addFrameComponent(sp4);


    // Each child has multiform query enabled before it is connected; the path string names the
    // child-to-parent link, and the retain flag is set on each child wrapper.
    provjeraKPListaForm.setMultiFormQueryEnabled(true);
    izvPredSemAGForm.addMultiformQbeConnection(provjeraKPListaForm,
                     "/provjeraKP/izvPredSemAG");
    provjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);

     moguciKandidatProvjeraKPListaForm.setMultiFormQueryEnabled(true);
     provjeraKPListaForm.addMultiformQbeConnection(moguciKandidatProvjeraKPListaForm,
                         "/moguciKandidatProvjeraKP/provjeraKP");
     moguciKandidatProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);


    kandidatProvjeraKPListaForm.setMultiFormQueryEnabled(true);
    provjeraKPListaForm.addMultiformQbeConnection(kandidatProvjeraKPListaForm,
                     "/kandidatProvjeraKP/provjeraKP");
    kandidatProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);

    prijavaProvjeraKPListaForm.setMultiFormQueryEnabled(true);
    provjeraKPListaForm.addMultiformQbeConnection(prijavaProvjeraKPListaForm,
                           "/prijavaProvjeraKP/provjeraKP");
    prijavaProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);


    // Binds the checks list frame under its name, title and class.
    bindList(PROVJERAKP_LISTA_NAME, PROVJERAKP_LISTA_TITLE, PROVJERAKP_LISTA_CLASS);

    // bf1 is the seven-field key of a check and bf2 the four-field key of an offering; the checks
    // list follows the master through bf2, and each student list follows the checks list through
    // bf1, with the same field names on both sides.
    Object[] bf1 = {"F.sifPred","F.akGodina","F.rbrIzvedba",
                    "F.rbrElUstNast","F.sifVrProvjera","F.rbrVrProvjera",
                    "F.rbrOdrzProvjera"};
    Object[] bf2 = {"F.sifPred","F.akGodina","F.rbrIzvedba",
                    "F.rbrElUstNast"};

    bindMDForms(izvPredSemAGForm, provjeraKPListaForm,bf2,bf2);
    bindMDForms(provjeraKPListaForm, kandidatProvjeraKPListaForm,bf1,bf1);
    bindMDForms(provjeraKPListaForm, moguciKandidatProvjeraKPListaForm,bf1,bf1);
    bindMDForms(provjeraKPListaForm, prijavaProvjeraKPListaForm,bf1,bf1);

    // Foreign-key and primary-key field names are identical for every lookup, so each pair maps a
    // field to the same-named field.
    Object[] bfFkVrProvjera = {"F.sifVrProvjera"};
    Object[] bfPkVrProvjera = {"F.sifVrProvjera"};
    Object[] bfFkPred = {"F.sifPred"};
    Object[] bfPkPred = {"F.sifPred"};
    Object[] bfFkStudOdslPred = {"F.JMBAG","F.sifPred"};
    Object[] bfPkStudOdslPred = {"F.JMBAG","F.sifPred"};

    // The subject can be picked either from a free form or from a grid; both map F.sifPred of the
    // offerings master.
    bindLookup("Lookup free",PRED_TITLE,PRED_NAME,PRED_MENU,PRED_CLASS,
                             izvPredSemAGForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid",PRED_LISTA_TITLE,PRED_LISTA_NAME,PRED_LISTA_MENU,PRED_LISTA_CLASS,
                             izvPredSemAGForm, bfFkPred, bfPkPred);

    // The check type lookups map F.sifVrProvjera of the checks list in the same two forms.
    bindLookup("Lookup free",VRPROVJERA_TITLE,VRPROVJERA_NAME,VRPROVJERA_MENU, VRPROVJERA_CLASS,
                              provjeraKPListaForm, bfFkVrProvjera, bfPkVrProvjera);
    bindLookup("Lookup grid",VRPROVJERA_LISTA_TITLE,VRPROVJERA_LISTA_NAME,VRPROVJERA_LISTA_MENU, VRPROVJERA_LISTA_CLASS,
                              provjeraKPListaForm, bfFkVrProvjera, bfPkVrProvjera);

    // Maps JMBAG and sifPred between the candidates list and the enrolled-students grid.
    bindLookup("Lookup grid",STUDODSLPRED_LISTA_TITLE,STUDODSLPRED_LISTA_NAME,STUDODSLPRED_LISTA_MENU,STUDODSLPRED_LISTA_CLASS,
                                                 kandidatProvjeraKPListaForm, bfFkStudOdslPred, bfPkStudOdslPred);
  }
     /**
     * Specifies whether the lookup whose identifier is given as the first parameter may be opened.
     * @return true if the lookup may be opened.
     */
    public boolean canOpenLookup(Object[] params)  {
      // params[0] carries the lookup name; only the check type and enrolled-students lookups get
      // extra checks, and every other name goes straight to the superclass.
      if ( (params[0].equals(VRPROVJERA_NAME)||
            params[0].equals(VRPROVJERA_LISTA_NAME))) {

            ClassicForm child  = (ClassicForm)provjeraKPListaForm;
            // QUERY_STARTED of the check form's FSA is the state the message calls fetch; the check-type
            // lookups may not be used while it holds.
            if (child.getFsa().getState() == FSA.QUERY_STARTED) {
               MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
                 return false;
            }
      } else if ( (params[0].equals(STUDODSLPRED_LISTA_NAME))){
        // Opening the enrolled-students lookup is refused while either candidate form is in FSA
        // QUERY_STARTED, the state the message calls fetch mode.
        if ((((ClassicForm)kandidatProvjeraKPListaForm).getFsa().getState() == FSA.QUERY_STARTED)||
          (((ClassicForm)moguciKandidatProvjeraKPListaForm).getFsa().getState() == FSA.QUERY_STARTED)) {
            MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
            return false;
          }
      }
      // When no refusal applies the superclass decides.
      return super.canOpenLookup(params);
    }


  /**
   * GUI version 1 gets two toolbar menu buttons; any other version gets two sidebar task panes
   * with the same items, all labelled with the action keys that executeCustomAction dispatches on.
   */
  public void addCustomToolbarButtons() {
    if (GUIApplicationContext.getGuiVersion()==1){
      addCustomToolbarMenuButton(
        new ToolbarMenuButton(PREBACI),
        new JComponent [] {
        new JMenuItem(PREBACI_IZ_MOGUCI_KANDIDATI),
        new JMenuItem(PREBACI_U_MOGUCI_KANDIDATI),
        new JMenuItem(PRIJAVI)
    });
      // Separates the transfer menu from the print menu.
      addToolbarGap();
      addCustomToolbarMenuButton(
        new ToolbarMenuButton(ISPIS),
        new JComponent [] {
        new JMenuItem(PRINT_PRIJAVA)
        });
    }
    else{
    // Sidebar gaps sit between the three transfer links only.
    addCustomSideBarTaskPane(
            PREBACI,
            new JComponent [] {
              createLinkButtonForSideBar(PREBACI_IZ_MOGUCI_KANDIDATI),
              createSideBarGap(),
              createLinkButtonForSideBar(PREBACI_U_MOGUCI_KANDIDATI),
              createSideBarGap(),
              createLinkButtonForSideBar(PRIJAVI)

            });
      addCustomSideBarTaskPane(
              ISPIS,
              new JComponent [] {
                 createLinkButtonForSideBar(PRINT_PRIJAVA),
                 });
      }

  }

   /**
    * Tests run in order and the first that fails returns false; an action passing all of them is
    * decided by the superclass.
    */
   protected boolean isActionPermittedByFrame(String actionName) {

   // Both wrappers hold the current row of their form, so the checks below read the current
   // offering and the current registration.
   IzvPredSemAGWrapper iKWrapper =
         (IzvPredSemAGWrapper)izvPredSemAGForm.getWrapper();
   PrijavaProvjeraKPWrapper pPRWrapper =
          (PrijavaProvjeraKPWrapper)prijavaProvjeraKPListaForm.getWrapper();

   // When the current offering's zakljucanoPracenje is "D", the standard insert, update and delete
   // are refused frame-wide, whichever form asks.
   if (iKWrapper.zakljucanoPracenje.getValue().equals("D")) {
           if ((actionName.equals("Unesi (F8)"))||
               (actionName.equals("Izmijeni (F9)"))||
            (actionName.equals("Obriši (F3)"))) {
               return false;
           }
   }
   // Enabling registration needs the possible-candidates list to be the last focused form and in a
   // data state.
   if (actionName.equals(PREBACI_IZ_MOGUCI_KANDIDATI) ) {

        if (getLastFocusedForm() != moguciKandidatProvjeraKPListaForm )
                return false;
        if (!moguciKandidatProvjeraKPListaForm.getFsa().isDataState()) {
             return false;
       }
   }

     // Disabling registration has the same two conditions on the candidates list.
     if (actionName.equals(PREBACI_U_MOGUCI_KANDIDATI) ) {

          if (getLastFocusedForm() != kandidatProvjeraKPListaForm)
                return false;
          if(!kandidatProvjeraKPListaForm.getFsa().isDataState()) {
               return false;
         }
      }

    // Registering needs one of the two candidate lists focused and at least one of them in a data
    // state; for example, focus on candidates with only the possible-candidates list in a data
    // state passes this test.
    if (actionName.equals(PRIJAVI))   {
      if (getLastFocusedForm() != kandidatProvjeraKPListaForm &&
          getLastFocusedForm() != moguciKandidatProvjeraKPListaForm)
                 return false;
       if(!kandidatProvjeraKPListaForm.getFsa().isDataState() &&
          !moguciKandidatProvjeraKPListaForm.getFsa().isDataState()) {
             return false;
     }
    }

    // Printing is refused while the current registration's sifPrijavaProvjeraKP is negative.
    if (pPRWrapper.sifPrijavaProvjeraKP.getIntValue() <0 && actionName.equals(PRINT_PRIJAVA) ) {
        return false;
    }


  return super.isActionPermittedByFrame(actionName);
}

    /**
     * The ifs are independent, and super.executeAction is called afterwards with the same name, so
     * standard actions still reach the superclass and custom ones are passed on too.
     */
    public void executeCustomAction(String actionName) {
      if (actionName.equals(PRINT_PRIJAVA)) {
         printPrijavaProvjera();

      }
      if (actionName.equals(PREBACI_IZ_MOGUCI_KANDIDATI)) {
         prebaciIzMoguciKandidati();
      }
      if (actionName.equals(PREBACI_U_MOGUCI_KANDIDATI)) {
        prebaciUMoguciKandidati();
      }
      if (actionName.equals(PRIJAVI) ) {
         // PRIJAVI chooses its source list by focus: candidates go through prijaviStudenta,
         // possible candidates through prijaviStudentaDirektno; with neither focused it does
         // nothing here.
         if (getLastFocusedForm() ==
             kandidatProvjeraKPListaForm) {
                prijaviStudenta();
        }
        if (getLastFocusedForm() ==
                    moguciKandidatProvjeraKPListaForm) {
                     prijaviStudentaDirektno();
        }
      }
       super.executeAction(actionName);
    }

    /**
     * Shows the options dialog at 200 by 200, centred on this frame, and stops if it was
     * cancelled.
     */
    private void printPrijavaProvjera() {
      PrijavaProvjeraDialog prijavaProvjeraDialog = new PrijavaProvjeraDialog((getMainFrame()));
      prijavaProvjeraDialog.setSize(new Dimension(200,200));
      prijavaProvjeraDialog.setLocation(
      GUIApplicationContext.getCenteredOnParent(prijavaProvjeraDialog, this));
      prijavaProvjeraDialog.setVisible(true);
      if (prijavaProvjeraDialog.isCanceled()) return;

      // The report is built from the current offering, check and registration wrappers plus the
      // registrations list's cursor.
      PrijavaProvjeraKPWrapper prijavaProvjeraKP =(PrijavaProvjeraKPWrapper)
           prijavaProvjeraKPListaForm.getWrapper();
      IzvPredSemAGWrapper izvPredSemAG =(IzvPredSemAGWrapper)
           izvPredSemAGForm.getWrapper();
      ProvjeraKPWrapper provjeraKP = (ProvjeraKPWrapper)
           provjeraKPListaForm.getWrapper();

      PrijavaProvjeraReport prijavaProvjeraReport = new PrijavaProvjeraReport(
          izvPredSemAG, prijavaProvjeraKP, provjeraKP,prijavaProvjeraKPListaForm.
          getDbCursor());

      // The wait cursor is reset when prirediReport returns true and again in finally; preview
      // runs whatever prirediReport returned, and an SQLException is shown through
      // DbManager.interpret.
      setWaitCursor();
      try {
        if (prijavaProvjeraReport.prirediReport() ){
          setDefaultCursor();
        }
      prijavaProvjeraReport.preview();
      }
      catch (SQLException ex){
             MessageDialog.error(this,DbManager.interpret(ex));
             return;
      }finally{
           setDefaultCursor();
      }
    }



 /**
  * Omogućuje prijavu odabranim studentima prebacivanjem u kandidate za provjeru.
  */
private void prebaciIzMoguciKandidati() {

 // Row indices are read once before the loop, since selectRow changes the current row the fields
 // are read from.
 int[] selectedRows =
   moguciKandidatProvjeraKPListaForm.getTablePanel().getSelectedRows();

 int numRows = selectedRows.length;

 try {

   // All rows share one unit of work, so a failure on any row rolls back every row done so far;
   // with no selection the loop is skipped and the empty unit is committed.
   beginWork("PREBACIVANJE_STUDENATA");
 for (int i=0; i<numRows; i++) {
 moguciKandidatProvjeraKPListaForm.selectRow(selectedRows[i]);
 // Eight quoted values are passed in the order sifPred, rbrIzvedba, rbrElUstNast, akGodina,
 // sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG; this differs from the bf1 order, and the
 // procedure parameters depend on it.
 DbStatement.executeUpdateAndRelease(
      "EXECUTE PROCEDURE prebaciStudUKandidatProvjeraKP ("+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.sifPred").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.rbrIzvedba").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.rbrElUstNast").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.akGodina").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.sifVrProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.rbrVrProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.rbrOdrzProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                 moguciKandidatProvjeraKPListaForm.getFormField("F.JMBAG").
                                           getWrapperField().getQuotedFormatted()+
                 ")");
   }

   commitWork();
  }
 catch (SQLException ex){
    // If the rollback itself fails, only that error is shown and the lists are not refetched;
    // otherwise both lists are refetched and the original error is shown.
    try{
        rollbackWork();
    }
    catch (SQLException exRollback){
      setMessage(exRollback);
      return;
    }
    kandidatProvjeraKPListaForm.refetch();
    moguciKandidatProvjeraKPListaForm.refetch();
    setMessage(ex);
    return;

 }

 // On success both lists are refetched so the moved students appear on the candidates side.
 kandidatProvjeraKPListaForm.refetch();
 moguciKandidatProvjeraKPListaForm.refetch();

}

/**
 * Removes the selected students from the candidates, disabling their registration.
 */

private void prebaciUMoguciKandidati() {

 // Indices are captured up front for the same reason as in prebaciIzMoguciKandidati.
 int[] selectedRows =
   kandidatProvjeraKPListaForm.getTablePanel().getSelectedRows();

 int numRows = selectedRows.length;
 // The rest of the candidate's key, bound in this order after the JMBAG.
 String[] kljuc = {"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast",
                   "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
 // Starts as null so that finally closes it only if it was created.
 DbPreparedStatement brisanje = null;

 try {

   beginWork("PrebacivanjeOsoba");
   // One statement object is reused, but it is prepared again for every row because the JMBAG is
   // part of the SQL text.
   brisanje = new DbPreparedStatement();
 for (int i=0; i<numRows; i++) {
 kandidatProvjeraKPListaForm.selectRow(selectedRows[i]);

 // Each selected row is made current with selectRow before its fields are read, so the statement
 // always uses the key of the row being processed, and only that candidacy is deleted; all
 // deletions share one unit of work, committed only after the whole loop finishes.
 brisanje.prepareStatement(
  "DELETE "+kandidatProvjeraKPListaForm.getWrapper().
   getTable().getUpdateName()+" WHERE JMBAG = "+
   kandidatProvjeraKPListaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
   " AND sifPred = ? AND akGodina = ? AND rbrIzvedba = ? AND rbrElUstNast = ?"+
   " AND sifVrProvjera = ? AND rbrVrProvjera = ? AND rbrOdrzProvjera = ?");
 // kljuc[j] is bound at position j+1: j=0 gives parameter 1, sifPred, and j=6 gives parameter 7,
 // rbrOdrzProvjera, so the array order must match the order of the placeholders.
 for (int j=0; j<kljuc.length; j++)
   brisanje.setValueFromWrapperField(j+1,
     kandidatProvjeraKPListaForm.getFormField(kljuc[j]).getWrapperField());
 brisanje.executeUpdate();
  }
   commitWork();
 }
 catch (SQLException ex){
      // Error handling matches the enable routine: a failed rollback shows that error alone,
      // otherwise both lists are refetched before the original error is shown.
      try{
        rollbackWork();
      }
      catch (SQLException exRollback){
        setMessage(exRollback);
        return;
      }

      kandidatProvjeraKPListaForm.
          refetch();
     moguciKandidatProvjeraKPListaForm.
          refetch();
   setMessage(ex);
   return;
 }
 finally {
   try {
     // Errors while closing are swallowed so they do not replace the outcome of the work.
     if (brisanje != null) brisanje.close();
   }
   catch (SQLException exClose){
   }
 }
 // Reached only on success, after finally has closed the statement.
 kandidatProvjeraKPListaForm.
             refetch();
 moguciKandidatProvjeraKPListaForm.
             refetch();
}
/**
  * Prijavljuje odabrane kandidate na provjeru.
*/
private void prijaviStudenta() {

 // Like the enable routine but reads candidate rows and calls prijaviStudentaKP with the same
 // eight-value order.
 int[] selectedRows =
    kandidatProvjeraKPListaForm.getTablePanel().getSelectedRows();

 int numRows = selectedRows.length;

 try {

   // All registrations commit together or roll back together.
   beginWork("PREBACIVANJE_STUDENATA");
 for (int i=0; i<numRows; i++) {
 kandidatProvjeraKPListaForm.selectRow(selectedRows[i]);
 DbStatement.executeUpdateAndRelease(
      "EXECUTE PROCEDURE prijaviStudentaKP ("+
                 kandidatProvjeraKPListaForm.getFormField("F.sifPred").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.rbrIzvedba").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.rbrElUstNast").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.akGodina").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.sifVrProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.rbrVrProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.rbrOdrzProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                 kandidatProvjeraKPListaForm.getFormField("F.JMBAG").getWrapperField().
                                     getQuotedFormatted()+
                   ")");
  }

  commitWork();
 }
 catch (SQLException ex){
      // On failure the registrations list is refetched as well, since it also shows the effect of
      // the procedure.
      try{
        rollbackWork();
      }
      catch (SQLException exRollback){
        setMessage(exRollback);
        return;
      }
     kandidatProvjeraKPListaForm.
         refetch();
    moguciKandidatProvjeraKPListaForm.
         refetch();
    prijavaProvjeraKPListaForm.
         refetch();
   setMessage(ex);
   return;
 }
 // All three student lists are refetched, because a registration can change both candidate lists
 // and the registered list.
 kandidatProvjeraKPListaForm.
             refetch();
moguciKandidatProvjeraKPListaForm.
            refetch();
 prijavaProvjeraKPListaForm.
            refetch();

}


/**
   * Prijavljuje odabrane studente na provjeru bez prethodnog omogućavanja prijave.
*/

private void prijaviStudentaDirektno() {

 // Uses the same procedure and value order as prijaviStudenta, but takes the rows from the
 // possible-candidates list, so the enable step is skipped.
 int[] selectedRows =
   moguciKandidatProvjeraKPListaForm.getTablePanel().getSelectedRows();

 int numRows = selectedRows.length;

 try {

 // One unit of work for all selected rows, rolled back as a whole on any SQLException.
 beginWork("PREBACIVANJE_STUDENATA");
 for (int i=0; i<numRows; i++) {
 moguciKandidatProvjeraKPListaForm.
                                           selectRow(selectedRows[i]);
 DbStatement.executeUpdateAndRelease(
      "EXECUTE PROCEDURE prijaviStudentaKP ("+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.sifPred").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.rbrIzvedba").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.rbrElUstNast").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.akGodina").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.sifVrProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.rbrVrProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.rbrOdrzProvjera").
                                            getWrapperField().getQuotedFormatted()+", "+
                  moguciKandidatProvjeraKPListaForm.getFormField("F.JMBAG").
                                            getWrapperField().getQuotedFormatted()+
                 ")");
   }

   commitWork();
 }
 catch (SQLException ex){
   try{
      rollbackWork();
    }
    catch (SQLException exRollback){
     setMessage(exRollback);
    return;
    }
   // On failure all three lists are refetched before the error is shown, unless the rollback
   // itself failed.
   kandidatProvjeraKPListaForm.
              refetch();
   moguciKandidatProvjeraKPListaForm.
              refetch();
   prijavaProvjeraKPListaForm.
              refetch();
      setMessage(ex);
    return;

 }

// On success all three lists are refetched.
kandidatProvjeraKPListaForm.
            refetch();
moguciKandidatProvjeraKPListaForm.
            refetch();
 prijavaProvjeraKPListaForm.
            refetch();

}

/**
 * lastChild is the lookup frame being opened and childForm its default form; the branch is chosen
 * by the frame's name.
 */
protected void customizeOpening() {
  ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
  if (lastChild.getName().equals("pred_lista")||
      lastChild.getName().equals("pred")) {
    // For the subject lookups the offering's F.sifVU is copied into the child's QBE string; a null
    // value leaves the child unfiltered.
    WrapperField rootField = izvPredSemAGForm.getFormField("F.sifVU").getWrapperField();
    WrapperField childField = childForm.getFormField("F.sifVU").getWrapperField();

      if (!rootField.isNull()){
       childField.setQbeString(rootField.getValue().toString());
      }
  }else
    if (lastChild.getName().equals("vOsobaUstPub_lista")||
      lastChild.getName().equals("vOsobaUstPub")) {
     // With a subject on the current check, persons are limited to izvodjac rows for that subject;
     // without one, to izvodjac rows of any subject whose vPred.sifVU equals
     // Globals.temUstanova.sifOrgJed.
     FormField ffRoot = provjeraKPListaForm.getFormField("F.sifPred");
     WrapperField rootField = ffRoot.getWrapperField();
     if (!(rootField.isNull())) {
         childForm.getWrapper().getQBEManager().setPredefinedWherePart(
             " vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac "+
             " WHERE sifPred = "+rootField.getQuotedFormatted()+ " )");
     }
     else {
       childForm.getWrapper().getQBEManager().setPredefinedWherePart(
            " vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba FROM izvodjac, vPred "+
            " WHERE izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = "+
             Globals.temUstanova.sifOrgJed.getQuotedFormatted()+ " )");
     }
  } else

     if (lastChild.getName().equals("studOdslPred_lista")){

       // For the enrolled-students list, sifVU and sifPred come from the offerings master as QBE
       // strings, each skipped when null.
       FormField rootField = izvPredSemAGForm.getFormField("F.sifVU");
       WrapperField rootWField = rootField.getWrapperField();
       FormField ffChild = childForm.getFormField("F.sifVU");
       WrapperField childField = ffChild.getWrapperField();
       if (!rootWField.isNull()) {
          childField.setQbeString(rootWField.getValue().toString());
       }

     rootField = izvPredSemAGForm.getFormField("F.sifPred");
     rootWField = rootField.getWrapperField();
     ffChild = childForm.getFormField("F.sifPred");
     childField = ffChild.getWrapperField();
     if (!rootWField.isNull()) {
        childField.setQbeString(rootWField.getValue().toString());
     }

     // sifStatUpPred is always given the QBE string "3".
     ffChild = childForm.getFormField("F.sifStatUpPred");
     childField = ffChild.getWrapperField();
     childField.setQbeString("3");

     // Outside UPDATE_STARTED this empty condition still replaces any where part an earlier
     // opening set, so the exam filter never carries over.
     String dodatniUvjet = "";

     // pri unosu se izostavljaju studenti koji imaju ispit na dan provjere ili kasnije
     if (kandidatProvjeraKPListaForm.getFsa().getState() == FSA.UPDATE_STARTED) {
       // The IspitWrapper is created only to get its table select name.
       IspitWrapper ispitWrapper = new IspitWrapper();
       // Excludes students with an exam row for the same subject whose datumRok falls on or after
       // the check's F.datumProvjera.
       dodatniUvjet = " NOT EXISTS (SELECT * FROM " + ispitWrapper.getTableSelectName() +
                      " ispit                    " +
                      "WHERE ispit.sifPred = studOdslPred.sifPred                      " +
                      "AND ispit.JMBAG = studOdslPred.JMBAG                      " +
                      "AND ispit.datumRok >= " +
                      provjeraKPListaForm.getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() +
                      ") ";
     }


      // Applied on every opening of this lookup, after the QBE strings above.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);


  }

}
}
