/*
 * Builds a master-detail frame of four chained forms: a top form whose F8, F9 and F3 actions are
 * refused, a list of checks limited to nastavnikZaRasp = 'D', the terms of the selected check, and
 * the students assigned to the selected term. init creates the forms, nests them in split
 * containers, and links each child to its parent by key fields and by multi-form query. It also
 * registers lookups; canOpenLookup may refuse to open them, and customizeOpening narrows them with
 * SQL built from the rows currently selected. Custom actions print the schedule in two layouts,
 * and a superuser-only action sets objavaRaspProvjera to 'N' on the selected term.
 * isActionPermittedByFrame gates editing and these actions on the master's zakljucanoPracenje flag
 * and on form states.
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
import isvu.app.standalone.gui.form.kontpracenje.TerminProvjeraKPListaForm;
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
 * Frame-level hooks (init, canOpenLookup, customizeOpening, custom toolbar actions) are overridden
 * here; the inherited lastChild field is read in customizeOpening to know which lookup frame has
 * just been opened.
 */
public class RasporedKPMDFrame extends ClassicFormFrame {

        
      /**
       * Name, title and class of the list frame registered through bindList in init.
       */
      public static final String IZVPREDSEMAG_LISTA_NAME="izvPredSemAG_lista";
      public static final String IZVPREDSEMAG_LISTA_TITLE="Lista-Izvedba predmeta u akademskoj godini";
      public static final String IZVPREDSEMAG_LISTA_CLASS="isvu.app.standalone.gui.frame.kontpracenje.IzvPredSemAGListaFrame";
    
    /**
     * Caption of the tools group, which is only added for superusers.
     */
    private String ALATI = "Alati";
    
    /**
     * Caption of the unpublish action; init may replace it with a decorated version, and
     * executeCustomAction and isActionPermittedByFrame compare against whatever value the field
     * holds, the same value used to build its button.
     */
    private String OBJAVARASP = "Od-objavi raspored za provjeru";
      /**
       * Each group of NAME, TITLE, MENU and CLASS constants below feeds one bindLookup call; the
       * NAME values are what canOpenLookup and customizeOpening match on to tell the lookups
       * apart.
       */
      public static final String VRPROVJERA_NAME="vrProvjera";
      public static final String VRPROVJERA_TITLE="Vrste provjere";
      public static final String VRPROVJERA_MENU="Vrste provjere";
      public static final String VRPROVJERA_CLASS="isvu.app.standalone.gui.frame.basic.VrProvjeraFrame";
    
      public static final String VRPROVJERA_LISTA_NAME="vrProvjera_lista";
      public static final String VRPROVJERA_LISTA_TITLE="Lista-Vrste provjere";
      public static final String VRPROVJERA_LISTA_MENU="Lista-Vrste provjere";
      public static final String VRPROVJERA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrProvjeraListaFrame";
    
      public static final String PRED_NAME="pred";
      public static final String PRED_TITLE="Predmet";
      public static final String PRED_MENU="Predmet";
      public static final String PRED_CLASS="isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    
      public static final String PRED_LISTA_NAME="pred_lista";
      public static final String PRED_LISTA_TITLE="Lista-Predmet";
      public static final String PRED_LISTA_MENU="Lista-Predmet";
      public static final String PRED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.PredListaFrame";
    
      public static final String DVORANA_NAME="dvorana";
      public static final String DVORANA_TITLE="Dvorana na visokom učilištu";
      public static final String DVORANA_MENU="Dvorana na visokom učilištu";
      public static final String DVORANA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaFrame";
    
      public static final String DVORANA_LISTA_NAME="dvorana_lista";
      public static final String DVORANA_LISTA_TITLE="Lista-Dvorana na visokom učilištu";
      public static final String DVORANA_LISTA_MENU="Lista-Dvorana na visokom učilištu";
      public static final String DVORANA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
    
      public static final String OSOBA_NAME="osoba";
      public static final String OSOBA_TITLE="Osoba";
      public static final String OSOBA_MENU="Osoba";
      public static final String OSOBA_CLASS="isvu.app.standalone.gui.frame.basic.OsobaFrame";
    
      public static final String OSOBA_LISTA_NAME="osoba_lista";
      public static final String OSOBA_LISTA_TITLE="Lista-Osoba";
      public static final String OSOBA_LISTA_MENU="Lista-Osoba";
      public static final String OSOBA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OsobaListaFrame";
    
      public static final String VOSOBAUSTPUB_NAME="vOsobaUstPub";
      public static final String VOSOBAUSTPUB_TITLE="Osoba - izvođač predmeta";
      public static final String VOSOBAUSTPUB_MENU="Osoba";
      public static final String VOSOBAUSTPUB_CLASS="isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
    
      public static final String VOSOBAUSTPUB_LISTA_NAME="vOsobaUstPub_lista";
      public static final String VOSOBAUSTPUB_LISTA_TITLE="Lista osoba izvođača predmeta";
      public static final String VOSOBAUSTPUB_LISTA_MENU="Lista osoba izvođača predmeta";
      public static final String VOSOBAUSTPUB_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
    
      /**
       * Registered only as a grid lookup on the assigned-students form; canOpenLookup lets it open
       * only when the selected check's explPrijava is not 'D'.
       */
      public static final String PRIJAVASTUD_LISTA_NAME="prijavaProvjeraKP_lista";
      public static final String PRIJAVASTUD_LISTA_TITLE="Lista - Prijavljeni studenti";
      public static final String PRIJAVASTUD_LISTA_MENU="Lista - Prijavljeni studenti";
      public static final String PRIJAVASTUD_LISTA_CLASS="isvu.app.standalone.gui.frame.kontpracenje.PrijavaProvjeraKPListaFrame";
    
      /**
       * Registered only as a grid lookup on the assigned-students form; canOpenLookup lets it open
       * only when the selected check's explPrijava is not 'N'.
       */
      public static final String STUDUPISALIPRED_LISTA_NAME="studUpisaliPred_lista";
      public static final String STUDUPISALIPRED_LISTA_TITLE="Lista - Studenati koji su upisali predmet ove ak.god";
      public static final String STUDUPISALIPRED_LISTA_MENU="Lista - Studenati koji su upisali predmet ove ak.god";
      public static final String STUDUPISALIPRED_LISTA_CLASS="isvu.app.standalone.gui.frame.kontpracenje.StudOPListaFrame";
    
    /**
     * The two print captions are replaced by shorter decorated ones when the GUI version is 2;
     * PRINT_RASP stays as the group label in both layouts.
     */
    private String PRINT_RASP_OGLAS = "Ispis rasporeda za oglasnu ploču" ;
    private String PRINT_RASP_ISPITIVAC = "Ispis rasporeda za asistente" ;
    private String PRINT_RASP = "Ispis rasporeda";
    
    /**
     * The four forms are created in init and form a chain, each one the detail of the previous
     * one, in the order declared here.
     */
    protected IzvPredSemAGForm izvPredSemAGForm;
    protected ProvjeraKP2ListaForm provjeraKPListaForm;
    protected TerminProvjeraKPListaForm terminProvjeraKPListaForm;
    protected StudRaspProvjeraKPListaForm studRaspProvjeraKPListaForm;

    
    /**
     * Only the help ID is set here; the forms and bindings are built later in init.
     */
    public RasporedKPMDFrame() {
      setHelpIDString("ID_KontPracRaspOcj");
    }
    
    /**
     * Order matters: the forms must exist and be added before they are placed in containers,
     * linked for multi-form query and bound as master and detail, and the lookups are bound last
     * to forms that already exist.
     */
    protected void init() {
      
      // In GUI version 2 the captions are wrapped as link captions for side-bar buttons;
      // addCustomToolbarButtons uses the same version check to choose side bar or toolbar menu.
      if (GUIApplicationContext.getGuiVersion() == 2) {
        OBJAVARASP = decorateHtmlLinkCaption("Od-objavi raspored za provjeru");
        PRINT_RASP_OGLAS = decorateHtmlLinkCaption("Za oglasnu ploču");        
        PRINT_RASP_ISPITIVAC = decorateHtmlLinkCaption("Za asistente");        
      }                      
      
      // The top form refuses the three actions bound to F8, F9 and F3 no matter what the
      // superclass allows; every other action is still decided by the superclass.
      izvPredSemAGForm = new IzvPredSemAGForm(this) {
      
      @Override
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)")
        ) return false;
        else 
            return super.isActionPermittedRoot(action);
      }
      };
      // The checks list refuses the same three actions through its master-detail permission hook,
      // so only the term and student forms below can be edited from this frame.
      provjeraKPListaForm = new ProvjeraKP2ListaForm(this,"Provjera") {
        @Override
        protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)")
        ) return false;
        else 
            return super.isActionPermittedMD(action);
      }
      };
      // Only checks with nastavnikZaRasp = 'D' are fetched; this condition is added to every query
      // of the list, including queries run through the multi-form connection.
      provjeraKPListaForm.getWrapper().getQBEManager().setPredefinedWherePart(" nastavnikZaRasp = 'D'");
      terminProvjeraKPListaForm = new TerminProvjeraKPListaForm(this,"Termin");
      studRaspProvjeraKPListaForm = new StudRaspProvjeraKPListaForm(this,"Raspoređeni studenti");

      this.addForm(izvPredSemAGForm);
      this.addForm(provjeraKPListaForm);
      this.addForm(terminProvjeraKPListaForm);
      this.addForm(studRaspProvjeraKPListaForm);
      
      // organizacija forme:
      // 1. redak: izvPredSemAG - provjeraKP  
      // 2. redak: terminProvjeraKP - studRaspProvjeraKP
      
      SplitFrameContainer sp1 = new SplitFrameContainer();
      // Layout: sp1 holds the top form above the checks list, sp2 holds the terms above the
      // assigned students, and sp3 stacks sp1 over sp2.
      sp1.addTopFrameComponent(izvPredSemAGForm);
      sp1.addBottomFrameComponent(provjeraKPListaForm);
      
        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(terminProvjeraKPListaForm);
        sp2.addBottomFrameComponent(studRaspProvjeraKPListaForm);
      
      SplitFrameContainer sp3 = new SplitFrameContainer();
      sp3.addTopFrameComponent(sp1);
      sp3.addBottomFrameComponent(sp2);
      
      this.addFrameComponent(sp3);
      
      // Each link below enables multi-form query on the child, connects the parent to it along the
      // given path, and sets setRetainMFQbeCond(true) on the child's wrapper; the three links
      // follow the same chain as bindMDForms.
      provjeraKPListaForm.setMultiFormQueryEnabled(true);
      izvPredSemAGForm.addMultiformQbeConnection(provjeraKPListaForm, "/provjeraKP2/izvPredSemAG");
      provjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);
      
      terminProvjeraKPListaForm.setMultiFormQueryEnabled(true);
      provjeraKPListaForm.addMultiformQbeConnection(terminProvjeraKPListaForm, "/terminProvjeraKP/provjeraKP");
      terminProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);
      
      studRaspProvjeraKPListaForm.setMultiFormQueryEnabled(true);
      terminProvjeraKPListaForm.addMultiformQbeConnection(studRaspProvjeraKPListaForm, "/studRaspProvjeraKP/terminProvjeraKP");
      studRaspProvjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);
           
  bindList(IZVPREDSEMAG_LISTA_NAME,IZVPREDSEMAG_LISTA_TITLE,IZVPREDSEMAG_LISTA_CLASS);
       
   // bf1 is the seven-field key of a check (bf3's four fields plus sifVrProvjera, rbrVrProvjera,
   // rbrOdrzProvjera) and links checks to terms; bf2, the single sifTerminProvjeraKP, links terms
   // to students.
   Object[] bf1 = new Object[] {
        "F.sifPred","F.akGodina","F.rbrIzvedba","F.rbrElUstNast","F.sifVrProvjera","F.rbrVrProvjera","F.rbrOdrzProvjera"
      };
   Object[] bf2 = new Object[] {
        "F.sifTerminProvjeraKP"
      };
   Object[] bf3 = new Object[] {
        "F.sifPred","F.akGodina","F.rbrIzvedba","F.rbrElUstNast"
      };
   
   // The same array is passed for both master and detail fields, so each listed field name must
   // exist in both forms; for example, a term row follows its check on all seven bf1 fields.
   bindMDForms(izvPredSemAGForm, provjeraKPListaForm, bf3, bf3);
   bindMDForms(provjeraKPListaForm, terminProvjeraKPListaForm, bf1, bf1);
   bindMDForms(terminProvjeraKPListaForm, studRaspProvjeraKPListaForm, bf2, bf2);
       
    // Foreign and primary key field pairs for the lookups; only the person pair differs, mapping
    // the term form's oznOsobaProvjera to the lookup's oznOsoba.
    Object[] bfFkVrProvjera = new Object[] {"F.sifVrProvjera"};
    Object[] bfPkVrProvjera = new Object[] {"F.sifVrProvjera"};
    Object[] bfFkPred = new Object[] {"F.sifPred"};
    Object[] bfPkPred = new Object[] {"F.sifPred"};
    Object[] bfFkDvorana = new Object[] {"F.sifDvorana"};
    Object[] bfPkDvorana = new Object[] {"F.sifDvorana"};
    Object[] bfFkOsoba = new Object[] {"F.oznOsobaProvjera"};
    Object[] bfPkOsoba = new Object[] {"F.oznOsoba"};
    Object[] bfFkPrijavaStud = new Object[] {"F.JMBAG"};
    Object[] bfPkPrijavaStud = new Object[] {"F.JMBAG"};
    
    // Each lookup target gets a single-record frame ("Lookup free") and a list frame ("Lookup
    // grid"); the two student lookups are grid only and both return JMBAG.
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, izvPredSemAGForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, izvPredSemAGForm, bfFkPred, bfPkPred);
    bindLookup("Lookup free", VRPROVJERA_TITLE, VRPROVJERA_NAME, VRPROVJERA_MENU, VRPROVJERA_CLASS, provjeraKPListaForm, bfFkVrProvjera, bfPkVrProvjera);
    bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME, VRPROVJERA_LISTA_MENU, VRPROVJERA_LISTA_CLASS, provjeraKPListaForm, bfFkVrProvjera, bfPkVrProvjera);
    bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS, terminProvjeraKPListaForm, bfFkDvorana, bfPkDvorana);
    bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS, terminProvjeraKPListaForm, bfFkDvorana, bfPkDvorana);
    bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, terminProvjeraKPListaForm, bfFkOsoba, bfPkOsoba);
        bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_CLASS, terminProvjeraKPListaForm, bfFkOsoba, bfPkOsoba);
    bindLookup("Lookup grid", PRIJAVASTUD_LISTA_TITLE, PRIJAVASTUD_LISTA_NAME, PRIJAVASTUD_LISTA_MENU, PRIJAVASTUD_LISTA_CLASS, studRaspProvjeraKPListaForm, bfFkPrijavaStud, bfPkPrijavaStud);
    bindLookup("Lookup grid", STUDUPISALIPRED_LISTA_TITLE, STUDUPISALIPRED_LISTA_NAME, STUDUPISALIPRED_LISTA_MENU, STUDUPISALIPRED_LISTA_CLASS, studRaspProvjeraKPListaForm, bfFkPrijavaStud, bfPkPrijavaStud);

    }


    /**
     * values[0] carries the lookup NAME; lookups other than the four matched here go straight to
     * the superclass.
     */
    @Override
    public boolean canOpenLookup(Object[] values) {

        // A fetch state of QUERY_STARTED is treated as query mode. Opening these lookups there is refused with
        // a message.
        if (values[0].equals(VRPROVJERA_NAME) || values[0].equals(VRPROVJERA_LISTA_NAME)) {
            if (provjeraKPListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
                return false;
            }
        }
        else if (values[0].equals(PRIJAVASTUD_LISTA_NAME) || values[0].equals(STUDUPISALIPRED_LISTA_NAME)) {
            if (studRaspProvjeraKPListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
                return false;
            }
            // The check's explPrijava flag picks which student source is allowed: with 'D' only
            // the enrolled-students list may open, with 'N' only the registered-students list; any
            // other value lets both through.
            if (values[0].equals(PRIJAVASTUD_LISTA_NAME) && provjeraKPListaForm.getFormField("F.explPrijava").getWrapperField().getString().equals("D")) {
                MessageDialog.information(this, "Na prijavu se ne prijavljuju studenti. Koristite popis upisanih studenata.");
                return false;                
            }
            else if (values[0].equals(STUDUPISALIPRED_LISTA_NAME) && provjeraKPListaForm.getFormField("F.explPrijava").getWrapperField().getString().equals("N")) {
                MessageDialog.information(this, "Na prijavu se prijavljuju studenti. Koristite popis prijavljenih studenata.");
                return false;                
            }
        }
        return super.canOpenLookup(values);
    }

          @Override
          public void addCustomToolbarButtons() {
      // The print group is always added; in GUI version 2 as a side-bar pane with two link
      // buttons, otherwise as a toolbar menu button with two menu items.
      if (GUIApplicationContext.getGuiVersion() == 2) {
        addCustomSideBarTaskPane(PRINT_RASP, new JComponent[] {createLinkButtonForSideBar(PRINT_RASP_OGLAS),
                                                               createSideBarGap(),
                                                               createLinkButtonForSideBar(PRINT_RASP_ISPITIVAC)});
      } else {
        addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_RASP),
                                   new JComponent[] {new JMenuItem(PRINT_RASP_OGLAS),new JMenuItem(PRINT_RASP_ISPITIVAC)});
         }
      // The tools group is shown only to superusers; if the superuser check throws SQLException,
      // the group is simply not added and the frame still opens.
      try {
          if (IsvuFunctions.isIsvuSuperUser()) {
              if (GUIApplicationContext.getGuiVersion() == 2) {
                  addCustomSideBarTaskPane(ALATI, 
                                           new JComponent[]{createLinkButtonForSideBar(OBJAVARASP)});
              }
              else {
                  this.addToolbarGap();
                  addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), 
                                             new JComponent[]{new JMenuItem(OBJAVARASP)});
              }
          }

      } catch (SQLException ex) {
      }
    }
    
       /**
        * Report type 1 is the notice-board layout and 2 the assistants layout; the same number
        * goes to both the dialog and the report. Actions not matched here are ignored.
        */
       @Override
       public void executeCustomAction(String action) {
    
            if (action.equals(PRINT_RASP_OGLAS)) 
                printRaspProvjera(1);
            else if (action.equals(PRINT_RASP_ISPITIVAC)) 
                printRaspProvjera(2);
            else if (action.equals(OBJAVARASP)) 
                odObjaviRaspored();
    }
    
          /**
           * Frame-level gate for every action. Editing is refused while the master's
           * zakljucanoPracenje is 'D'. Printing needs the term form's mozeReportProvjera and a top
           * form in data state and not disabled. Unpublishing needs a term row in data state whose
           * formatted objavaRasporeda is not 'N'. Example: a term with objavaRasporeda 'N'
           * disables the unpublish action, and with 'D' it falls through to the superclass.
           */
          @Override
          protected boolean isActionPermittedByFrame(String action) {
        IzvPredSemAGWrapper izvPredSemAGWrapper = (IzvPredSemAGWrapper) izvPredSemAGForm.getWrapper();
        if (izvPredSemAGWrapper.zakljucanoPracenje.getValue().equals("D") &&
            (action.equals("Unesi (F8)") ||
             action.equals("Izmijeni (F9)") ||
             action.equals("Obriši (F3)"))
        ) return false;
        else if (action.equals(PRINT_RASP) || action.equals(PRINT_RASP_OGLAS) || action.equals(PRINT_RASP_ISPITIVAC)) {
            if (!terminProvjeraKPListaForm.mozeReportProvjera()) return false;
            return izvPredSemAGForm.getFsa().isDataState() && !izvPredSemAGForm.getFormFsa().isDisabled();
        }
        else if (action.equals(OBJAVARASP) && (!terminProvjeraKPListaForm.getFsa().isDataState() || terminProvjeraKPListaForm.getFormField("F.objavaRasporeda").getWrapperField().getFormatted().equals("N")))
            return false;
        else
            return super.isActionPermittedByFrame(action);
    }
 
    
    /**
     * Shows the options dialog, builds the report from the top, checks and terms wrappers plus the
     * term form's cursor, and previews it; cancelling the dialog stops before any report work.
     */
    private void printRaspProvjera(int tipReport) {
        boolean okGroup = false;          
        boolean okDialog = false;

            //dijalog s opcijama ispisa
        RaspProvjeraKPOglasDialog raspProvjeraKPOglasDialog = new RaspProvjeraKPOglasDialog(
                this.getMainFrame(), tipReport);
        raspProvjeraKPOglasDialog.setSize(new Dimension(200, 200));
        raspProvjeraKPOglasDialog.setLocation(GUIApplicationContext.getCenteredOnParent(raspProvjeraKPOglasDialog, this));
        raspProvjeraKPOglasDialog.setVisible(true);
        // The cancel flag is read straight after setVisible(true), so the dialog must have closed
        // by then for this result to be meaningful.
        if (raspProvjeraKPOglasDialog.isCanceled())
            return;
        
        //prezentacija rezultata
        StudRaspProvjeraKPWrapper studRaspProvjeraKPW = (StudRaspProvjeraKPWrapper) studRaspProvjeraKPListaForm.getWrapper();
        IzvPredSemAGWrapper izvPredSemAG = (IzvPredSemAGWrapper) izvPredSemAGForm.getWrapper();
        ProvjeraKPWrapper provjeraKP = (ProvjeraKPWrapper) provjeraKPListaForm.getWrapper();
        TerminProvjeraKPWrapper terminProvjeraKP = (TerminProvjeraKPWrapper) terminProvjeraKPListaForm.getWrapper();
        RaspProvjeraKPReport raspProvjeraKPReport = new RaspProvjeraKPReport(izvPredSemAG,
                                                                                        provjeraKP,
                                                                                        terminProvjeraKP,
                                                                                        terminProvjeraKPListaForm.getDbCursor());
        
        setWaitCursor();        
        try {

            // preview runs whatever prirediReport returns; a true result only resets the cursor
            // early. If either call throws SQLException, the interpreted error is shown and no
            // preview is opened.
            if (raspProvjeraKPReport.prirediReport(tipReport)) { 
                setDefaultCursor();                
                                       
            }
            raspProvjeraKPReport.preview();
        } catch (SQLException e) {
                MessageDialog.error(this, DbManager.interpret(e));
            return;

        } finally {
            // The finally block resets the cursor on every path, including the error return.
            setDefaultCursor();
        }
        
        
    }
    
        /**
         * Asks for confirmation, then sets objavaRaspProvjera to 'N' for the selected term only,
         * keyed by its sifTerminProvjeraKP, and refetches the term list so the form shows the new
         * flag.
         */
        private void odObjaviRaspored() {
        
         if (!MessageDialog.askConfirm(this, "Želite li od-objaviti označeni raspored?", "Od-objava rasporeda za usmeni"))
               return;
        try {
            String UPDATE_STRING="UPDATE terminProvjeraKP SET objavaRaspProvjera = 'N' WHERE"+
            " sifTerminProvjeraKP = " +terminProvjeraKPListaForm.getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted();
        DbStatement.executeUpdateAndRelease(UPDATE_STRING);
        terminProvjeraKPListaForm.refetch(false);
        } catch (SQLException ex) {
            setMessage(ex);
            return;
        }
        
    }
    
    
    /**
     * Narrows the lookup frame that was just opened (lastChild) using values from the rows
     * currently selected in this frame; lookups whose names are not matched are left unchanged.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm(); 
        // For the course lookups, the top form's sifVU is copied as the child's QBE value, only
        // when it is not null.
        if (lastChild.getName().equals(PRED_LISTA_NAME)||lastChild.getName().equals(PRED_NAME)){
            WrapperField wf1 = izvPredSemAGForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }
        }
        else if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) || lastChild.getName().equals(VOSOBAUSTPUB_NAME)) {
            FormField ff1 = provjeraKPListaForm.getFormField("F.sifPred");
            WrapperField wf1 = ff1.getWrapperField();
            // With a selected sifPred, persons are limited to its izvodjac rows; with none, to
            // izvodjac of any course whose sifVU equals Globals.temUstanova.sifOrgJed.
            if (!wf1.isNull())  {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac "+" WHERE sifPred = " + wf1.getQuotedFormatted() + " )");
            }
            else 
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba FROM izvodjac, vPredZaZav vPred "+" WHERE izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " )");
        }
        else if (lastChild.getName().equals(PRIJAVASTUD_LISTA_NAME)) {
            // Registered students are limited to the selected check's seven key values and to
            // registrations with loginOdjavaProvjeraKP null, and anyone already assigned to any
            // term of the same check is excluded. The exclusion keys are read from the term form's
            // current row.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(" prijavaProvjeraKP.sifPred = " 
                + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + " AND prijavaProvjeraKP.rbrIzvedba = " 
                + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + " AND prijavaProvjeraKP.rbrElUstNast = " 
                + provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + " AND prijavaProvjeraKP.akGodina = "
                + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() 
                + " AND prijavaProvjeraKP.sifVrProvjera = " + provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted() 
                + " AND prijavaProvjeraKP.rbrVrProvjera = " + provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted()
                + " AND prijavaProvjeraKP.rbrOdrzProvjera = " + provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted()
                + " AND prijavaProvjeraKP.loginOdjavaProvjeraKP IS NULL " 
                + " AND prijavaProvjeraKP.JMBAG NOT IN " 
                + "(SELECT JMBAG FROM studRaspProvjeraKP, terminProvjeraKP "
                + "  WHERE studRaspProvjeraKP.sifTerminProvjeraKP = terminProvjeraKP.sifTerminProvjeraKP "
                + " AND terminProvjeraKP.sifPred = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("sifPred").getQuotedFormatted() 
                + " AND terminProvjeraKP.rbrIzvedba = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrIzvedba").getQuotedFormatted()
                + " AND terminProvjeraKP.rbrElUstNast = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrElUstNast").getQuotedFormatted()
                + " AND terminProvjeraKP.akGodina = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("akGodina").getQuotedFormatted()
                + " AND terminProvjeraKP.sifVrProvjera = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("sifVrProvjera").getQuotedFormatted() 
                + " AND terminProvjeraKP.rbrVrProvjera = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrVrProvjera").getQuotedFormatted() 
                + " AND terminProvjeraKP.rbrOdrzProvjera = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrOdrzProvjera").getQuotedFormatted() 
                + ") ");
        }
        else if (lastChild.getName().equals(STUDUPISALIPRED_LISTA_NAME)) {
            // oznGrupaSQL is a correlated subquery for each student's group in this course
            // execution, matched on oznVrNast and the check's sifVrProvjera; it uses the --table--
            // token for the outer row's table and is handed to the wrapper as built.
            StudOPWrapper childW = (StudOPWrapper) childForm.getWrapper();
            StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
            String oznGrupaSQL = "(SELECT studGrupaZaNast.oznGrupa FROM " + studGrupaZaNast2Wrapper.getTableSelectName() 
            + " studGrupaZaNast, izvPredSemAGVrProvjeraKP "
            + " WHERE studGrupaZaNast.JMBAG =  --table--.JMBAG AND studGrupaZaNast.sifPred = " 
            + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
                + " AND studGrupaZaNast.rbrIzvedba = " 
                + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() 
                + " AND studGrupaZaNast.rbrElUstNast = " 
                + provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() 
                + " AND studGrupaZaNast.akGodina = "
                + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() 
                + " AND izvPredSemAGVrProvjeraKP.sifPred =  studGrupaZaNast.sifPred"
               + " AND izvPredSemAGVrProvjeraKP.rbrIzvedba =  studGrupaZaNast.rbrIzvedba"
               + " AND izvPredSemAGVrProvjeraKP.rbrElUstNast =  studGrupaZaNast.rbrElUstNast"
               + " AND izvPredSemAGVrProvjeraKP.akGodina =  studGrupaZaNast.akGodina"
               + " AND izvPredSemAGVrProvjeraKP.oznVrNast =  studGrupaZaNast.oznVrNast"
               + " AND izvPredSemAGVrProvjeraKP.sifVrProvjera = "
                + provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted() 
            + ")";
            childW.setOznGrupaSQL(oznGrupaSQL);
            // Students of the top form's sifVU who, in the selected academic year and execution,
            // have an enrolment row for the course with oslPolaganja 'N', sifStatUpPred below 4
            // and a course with polazeSe 'D', and who are not yet assigned to a term of this
            // check. Globals.isDjelatnikCP decides whether the base tables or their ZaZav variants
            // are queried.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart
            (" studOP.sifVU = " + izvPredSemAGForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + " "
            + "AND EXISTS (SELECT 1 " 
            + (Globals.isDjelatnikCP ? "  FROM upPred, upisGodine, pred " : "  FROM upPredZaZav upPred, upisGodineZaZav upisGodine, vPredZaZav pred ")
            + " WHERE upisGodine.JMBAG = studOP.JMBAG"
            + "    AND upisGodine.sifVU = studOP.sifVU"
            + "    AND upPred.sifPred = " + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() 
            + "   AND upPred.sifVU = pred.sifVU "
            + "   AND upPred.oslPolaganja = 'N' "
            
            + "   AND upPred.rbrIzvedba = " + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()
            + "   AND upPred.sifStatUpPred < 4 "
            + "   AND upPred.sifUpGod = upisGodine.sifUpGod "
            + "   AND upisGodine.akGodina = " + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
            + "   AND upisGodine.JMBAG = studOP.JMBAG " 

            + "   AND pred.sifPred = upPred.sifPred "
            + "   AND pred.polazeSe = 'D' " 
            + "   AND upisGodine.JMBAG NOT IN "    
                + "(SELECT JMBAG FROM studRaspProvjeraKP, terminProvjeraKP "
                + "  WHERE studRaspProvjeraKP.sifTerminProvjeraKP = terminProvjeraKP.sifTerminProvjeraKP "
                + " AND terminProvjeraKP.sifPred = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("sifPred").getQuotedFormatted() 
                + " AND terminProvjeraKP.rbrIzvedba = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrIzvedba").getQuotedFormatted()
                + " AND terminProvjeraKP.rbrElUstNast = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrElUstNast").getQuotedFormatted()
                + " AND terminProvjeraKP.akGodina = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("akGodina").getQuotedFormatted()
                + " AND terminProvjeraKP.sifVrProvjera = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("sifVrProvjera").getQuotedFormatted() 
                + " AND terminProvjeraKP.rbrVrProvjera = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrVrProvjera").getQuotedFormatted() 
                + " AND terminProvjeraKP.rbrOdrzProvjera = " + terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrOdrzProvjera").getQuotedFormatted() 
                + ") )");
        }
    }
        
    
}
