/*
 * Builds a four-level master-detail window for recording results of continuous-assessment checks.
 * From top to bottom it shows the course-offering form, the list of checks for that offering, the
 * result rows for the selected check, and the per-task results for the selected result row. init
 * creates the forms, nests them in split panes and chains them through multi-form queries,
 * master-detail key bindings and lookups. The frame then gates actions by lock and selection
 * state, runs a printed report or opens a group-filter child, and pre-filters lookup children in
 * customizeOpening. A checkbox stores a user property and sets a static display flag on the
 * per-task form class.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGForm;
import isvu.app.standalone.gui.form.kontpracenje.ProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.RezultatKPGrupaZaNastPred2MLListaForm;
import isvu.app.standalone.gui.form.kontpracenje.RezultatProvjeraKPTempListaForm;
import isvu.app.standalone.gui.form.kontpracenje.RezultatProvjeraKPZadatakTempListaForm;
import isvu.app.standalone.gui.report.kontpracenje.RezultatProvjeraDialog;
import isvu.app.standalone.gui.report.kontpracenje.RezultatProvjeraReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPTempWrapper;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Each lookup or child window is described by a NAME, TITLE, optional MENU and CLASS constant;
 * bindList, bindLookup and openChild receive these strings, and customizeOpening tells children
 * apart by comparing their name with the NAME constants.
 */
public class RezultatKPMDFrame extends ClassicFormFrame {
  /**
   * Passed to bindList at the end of init, so this list window is attached to the frame itself
   * rather than to a single form.
   */
  public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
  public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";
  public static final String VRPROVJERA_NAME = "vrProvjera";
  public static final String VRPROVJERA_TITLE = "Vrste provjere";
  public static final String VRPROVJERA_MENU = "Vrste provjere";
  public static final String VRPROVJERA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProvjeraFrame";
  public static final String VRPROVJERA_LISTA_NAME = "vrProvjera_lista";
  public static final String VRPROVJERA_LISTA_TITLE = "Lista-Vrste provjere";
  public static final String VRPROVJERA_LISTA_MENU = "Lista-Vrste provjere";
  public static final String VRPROVJERA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProvjeraListaFrame";
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String CILJKP_NAME = "ciljKP";
  public static final String CILJKP_TITLE = "Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_MENU = "Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPFrame";
  public static final String CILJKP_LISTA_NAME = "ciljKP_lista";
  public static final String CILJKP_LISTA_TITLE = "Lista-Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_LISTA_MENU = "Lista-Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPListaFrame";
  public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
  public static final String VOSOBAUSTPUB_TITLE = "Osoba - izvođač predmeta";
  public static final String VOSOBAUSTPUB_MENU = "Osoba";
  public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba izvođača predmeta";
  public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba izvođača predmeta";
  public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  /**
   * Opened by the FILTRIRANJE action; customizeOpening matches this name to pass the frame
   * reference and the selected check's key to the child.
   */
  public static final String REZULTATKPGRUPAZANASTPRED_LISTA_NAME = "rezultatKPGrupaZaNastPred_lista";
  public static final String REZULTATKPGRUPAZANASTPRED_LISTA_TITLE = "Lista grupa";
  public static final String REZULTATKPGRUPAZANASTPRED_LISTA_MENU = "Lista grupa";
  public static final String REZULTATKPGRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.kontpracenje.RezultatKPGrupaZaNastPred2MLListaFrame";

  /**
   * These captions also serve as action identifiers: isActionPermittedByFrame and
   * executeCustomAction compare the incoming action string with them. init rewrites two of them
   * for GUI version 2, so buttons built afterwards carry the rewritten text and the comparisons
   * still match.
   */
  private String ISPIS = "Ispis";
  private String PRINT_PRIJAVA = "Rezultat provjere";
  private String ALATI = "Alati";
  private String FILTRIRANJE = "Filtriranje studenata po grupama";
  /* forms */
  protected IzvPredSemAGForm izvPredSemAGForm;
  protected ProvjeraKPListaForm provjeraKPListaForm;
  protected RezultatProvjeraKPTempListaForm rezultatProvjeraKPTempListaForm;
  protected RezultatProvjeraKPZadatakTempListaForm rezultatProvjeraKPZadatakTempListaForm;  
  protected RezultatKPGrupaZaNastPred2MLListaForm rezultatKPGrupaZaNastPred2;

  /**
   * One string serves three roles: checkbox caption, key of the stored user property, and mode
   * argument to handleListFormColumns. In GUI version 2 it becomes HTML text, so the property is
   * stored under a different key than in the classic GUI.
   */
  private String OBAVIJSTOPONOVNOJPRIJAVI = "Prikaži obavijest o automatskoj prijavi";
  private JCheckBoxMenuItem prikaziObavijest;

  /**
   * Everything here runs in one pass: captions, forms, layout, query chaining, key bindings and
   * then lookups. The forms must already exist and be registered before they are bound.
   */
  protected void init() {
    if (GUIApplicationContext.getGuiVersion() == 2) {
      PRINT_PRIJAVA = decorateHtmlLinkCaption(PRINT_PRIJAVA);
      FILTRIRANJE = decorateHtmlLinkCaption("Napravi filtriranje<br/>studenata po grupama");
      OBAVIJSTOPONOVNOJPRIJAVI = "<html>Prikaži obavijest<br/>o automatskoj prijavi</html>";
    }
    prikaziObavijest = new JCheckBoxMenuItem(OBAVIJSTOPONOVNOJPRIJAVI);
    // On each toggle the selection is saved as "true" or "false" and pushed immediately into the
    // per-task form's display flag, so the setting survives restarts and applies at once.
    prikaziObavijest.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(OBAVIJSTOPONOVNOJPRIJAVI,
            new Boolean(prikaziObavijest.isSelected()).toString());
        handleListFormColumns(OBAVIJSTOPONOVNOJPRIJAVI, prikaziObavijest.isSelected());
      }
    });

    // The top form may only be queried here: insert, update and delete are refused by matching the
    // exact button captions, key hints included, before the inherited rules are consulted.
    izvPredSemAGForm = new IzvPredSemAGForm(this) {
      protected boolean isActionPermittedRoot(String action){
        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
          return false;
        return super.isActionPermittedRoot(action);
      }
    };
    
    // Checks cannot be inserted or deleted from this list, but updating stays allowed; the lines
    // below lock the descriptive fields, so only the remaining fields of an existing check can be
    // edited.
    provjeraKPListaForm = new ProvjeraKPListaForm(this, "Provjera") {
      protected boolean isActionPermittedMD(String action){
        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
          return false;
        return super.isActionPermittedMD(action);
      }
    };
    provjeraKPListaForm.getFormField("F.datumProvjera").setUpdateEnabled(false);
    provjeraKPListaForm.getFormField("F.opisProvjera").setUpdateEnabled(false);
    provjeraKPListaForm.getFormField("F.maxBrojBod").setUpdateEnabled(false);
    provjeraKPListaForm.getFormField("F.nastavnikZaRasp").setUpdateEnabled(false);
    provjeraKPListaForm.getFormField("F.explPrijava").setUpdateEnabled(false);
    provjeraKPListaForm.getFormField("F.vrijemePrijavaProvjeraDo").setUpdateEnabled(false);
    provjeraKPListaForm.getFormField("F.vrijemeOdjavaProvjeraDo").setUpdateEnabled(false);
    // Both result forms commit after every row, so each edited result is stored as soon as the
    // user leaves the row, without a separate save.
    rezultatProvjeraKPTempListaForm = new RezultatProvjeraKPTempListaForm(this, "Rezultat provjere");
    rezultatProvjeraKPTempListaForm.setCommitOnEveryRow(true);
    rezultatProvjeraKPZadatakTempListaForm = new RezultatProvjeraKPZadatakTempListaForm(this, "Rezultati zadataka na provjeri");
    rezultatProvjeraKPZadatakTempListaForm.setCommitOnEveryRow(true);

    addForm(izvPredSemAGForm);
    addForm(provjeraKPListaForm);
    addForm(rezultatProvjeraKPTempListaForm);
    addForm(rezultatProvjeraKPZadatakTempListaForm);
    // Layout: sp1 puts the offering above its checks, sp2 puts result rows above their task
    // results, and sp3 stacks sp1 over sp2.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(izvPredSemAGForm);
    sp1.addBottomFrameComponent(provjeraKPListaForm);
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(rezultatProvjeraKPTempListaForm);
    sp2.addBottomFrameComponent(rezultatProvjeraKPZadatakTempListaForm);
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(sp1);
    sp3.addBottomFrameComponent(sp2);
    addFrameComponent(sp3);
	  
    // Only the exact stored value "true" selects the checkbox and sets the flag at startup; any
    // other stored value leaves both at their defaults.
    if (UserPropertyManager.getUserProperty(OBAVIJSTOPONOVNOJPRIJAVI).equals("true")) { //prikazi kao default
      prikaziObavijest.setState(true);
      handleListFormColumns(OBAVIJSTOPONOVNOJPRIJAVI, true);
    }
    
    // A query entered in the top form is carried down to the checks along
    // "/provjeraKP/izvPredSemAG", and from the checks to the results along
    // "/rezultatProvjeraKPTemp/provjeraKP". The retained conditions keep the inherited filter on
    // the detail wrappers. The per-task form has multi-form querying enabled, but no connection
    // leading into it is added here.
    provjeraKPListaForm.setMultiFormQueryEnabled(true);
    izvPredSemAGForm.addMultiformQbeConnection(provjeraKPListaForm,"/provjeraKP/izvPredSemAG");
    provjeraKPListaForm.getWrapper().setRetainMFQbeCond(true);
    rezultatProvjeraKPTempListaForm.setMultiFormQueryEnabled(true);
    provjeraKPListaForm.addMultiformQbeConnection(rezultatProvjeraKPTempListaForm,"/rezultatProvjeraKPTemp/provjeraKP");
    rezultatProvjeraKPTempListaForm.getWrapper().setRetainMFQbeCond(true);
    rezultatProvjeraKPZadatakTempListaForm.setMultiFormQueryEnabled(true);
    bindList(PROVJERAKP_LISTA_NAME,PROVJERAKP_LISTA_TITLE ,PROVJERAKP_LISTA_CLASS);

    // bf2 is the offering key; bf1 adds the check identifiers; bf3 adds JMBAG, so one student's
    // result row within one check is identified.
    Object[] bf1 = {
    "F.sifPred",
    "F.akGodina",
    "F.rbrIzvedba",    
    "F.rbrElUstNast",
    "F.sifVrProvjera",
    "F.rbrVrProvjera",
    "F.rbrOdrzProvjera"    
    };

    Object[] bf2 = {
    "F.sifPred",
    "F.akGodina",
    "F.rbrIzvedba",
    "F.rbrElUstNast",
    };
    
    Object[] bf3 = {
    "F.sifPred",
    "F.akGodina",
    "F.rbrIzvedba", 
    "F.rbrElUstNast", 
    "F.sifVrProvjera",
    "F.rbrVrProvjera",
    "F.rbrOdrzProvjera",
    "F.JMBAG"
    };    

    // Master-detail chain: offering to checks by bf2, checks to both result forms by bf1, then
    // results to task results by bf3. As a result, task results follow both the selected check and
    // the selected student row.
    bindMDForms(izvPredSemAGForm, provjeraKPListaForm, bf2, bf2);
    bindMDForms(provjeraKPListaForm, rezultatProvjeraKPTempListaForm, bf1, bf1);
    bindMDForms(provjeraKPListaForm, rezultatProvjeraKPZadatakTempListaForm, bf1, bf1);
    bindMDForms(rezultatProvjeraKPTempListaForm, rezultatProvjeraKPZadatakTempListaForm, bf3, bf3);        
    
    // Every foreign-key and primary-key pair names the same single field, so a lookup copies the
    // value straight across.
    Object[] bfFkVrProvjera ={"F.sifVrProvjera"};
    Object[] bfPkVrProvjera ={"F.sifVrProvjera"};
    Object[] bfFkPred ={"F.sifPred"};
    Object[] bfPkPred ={"F.sifPred"};
    Object[] bfFkCiljKP ={"F.sifCiljKP"};
    Object[] bfPkCiljKP ={"F.sifCiljKP"};
    Object[] bfFkOsoba ={"F.oznOsoba"};
    Object[] bfPkOsoba ={"F.oznOsoba"};
    // Each lookup is registered twice, as a free-form window and as a grid window. Persons are
    // looked up from both result forms.
    bindLookup("Lookup free",PRED_TITLE,PRED_NAME,PRED_TITLE ,PRED_CLASS,izvPredSemAGForm,bfFkPred,bfPkPred);
    bindLookup("Lookup grid",PRED_LISTA_TITLE,PRED_LISTA_NAME,PRED_LISTA_TITLE,PRED_LISTA_CLASS,izvPredSemAGForm,bfFkPred,bfPkPred);
    bindLookup("Lookup free",VRPROVJERA_TITLE,VRPROVJERA_NAME,VRPROVJERA_TITLE ,VRPROVJERA_CLASS,provjeraKPListaForm,bfFkVrProvjera,bfPkVrProvjera);
    bindLookup("Lookup grid",VRPROVJERA_LISTA_TITLE,VRPROVJERA_LISTA_NAME,VRPROVJERA_LISTA_TITLE,VRPROVJERA_LISTA_CLASS,provjeraKPListaForm,bfFkVrProvjera,bfPkVrProvjera);
    bindLookup("Lookup free",VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME,VOSOBAUSTPUB_TITLE ,VOSOBAUSTPUB_CLASS,rezultatProvjeraKPTempListaForm,bfFkOsoba,bfPkOsoba);
    bindLookup("Lookup grid",VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_NAME,VOSOBAUSTPUB_LISTA_TITLE ,VOSOBAUSTPUB_LISTA_CLASS,rezultatProvjeraKPTempListaForm,bfFkOsoba,bfPkOsoba);
    bindLookup("Lookup free",VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME,VOSOBAUSTPUB_TITLE ,VOSOBAUSTPUB_CLASS,rezultatProvjeraKPZadatakTempListaForm,bfFkOsoba,bfPkOsoba);
    bindLookup("Lookup grid",VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_NAME,VOSOBAUSTPUB_LISTA_TITLE ,VOSOBAUSTPUB_LISTA_CLASS,rezultatProvjeraKPZadatakTempListaForm,bfFkOsoba,bfPkOsoba);
  }
  /**
   * GUI version 2 places the actions as sidebar link buttons; otherwise they become toolbar menu
   * buttons. The same checkbox instance is placed in both layouts.
   */
  public void addCustomToolbarButtons(){
    if (GUIApplicationContext.getGuiVersion() == 2) {
      addCustomSideBarTaskPane(ISPIS,new JComponent[]{createLinkButtonForSideBar(PRINT_PRIJAVA)});
      addCustomSideBarTaskPane(ALATI ,new JComponent[]{createLinkButtonForSideBar(FILTRIRANJE), createSideBarGap(), prikaziObavijest});
    } else {
      addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS)    ,new JComponent[]{new JMenuItem(PRINT_PRIJAVA)});
      addToolbarGap();
      addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI)    ,new JComponent[]{new JMenuItem(FILTRIRANJE)});
      addToolbarGap();
      addCustomToolbarButton(prikaziObavijest);
      // The maximum size is capped at the preferred size so that a toolbar layout that honours
      // maximum sizes does not stretch the checkbox.
      prikaziObavijest.setMaximumSize(prikaziObavijest.getPreferredSize());
    }
  }
  /**
   * The rules are tested in order, and the first matching one decides; unmatched actions fall
   * through to the inherited rules.
   */
  protected boolean isActionPermittedByFrame(String action){
    IzvPredSemAGWrapper izvPredSemAGWrapper = (IzvPredSemAGWrapper) izvPredSemAGForm.getWrapper();
    RezultatProvjeraKPTempWrapper rezultatProvjeraKPTempWrapper = (RezultatProvjeraKPTempWrapper) rezultatProvjeraKPTempListaForm.getWrapper();
    // When the offering's zakljucanoPracenje is "D", insert, update and delete are refused for
    // every form in the frame.
    if ((izvPredSemAGWrapper.zakljucanoPracenje.getValue().equals("D")) && (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")))
      return false;
    // Printing needs a result row with a JMBAG. With one present, it is also allowed only while
    // the top form holds data and is not disabled.
    if (rezultatProvjeraKPTempWrapper.JMBAG.isNull() && action.equals(PRINT_PRIJAVA))
      return false;    
    if (!rezultatProvjeraKPTempWrapper.JMBAG.isNull() && action.equals(PRINT_PRIJAVA))
      return izvPredSemAGForm.getFsa().isDataState() && !izvPredSemAGForm.getFormFsa().isDisabled(); 
    // The filter action is judged here only when focus last rested outside the result form. It
    // then depends on whether the result form holds data; with focus on the result form the
    // inherited rules apply.
    if (action.equals(FILTRIRANJE) && (this.getLastFocusedForm()!=rezultatProvjeraKPTempListaForm)) {
      if (!rezultatProvjeraKPTempListaForm.getFsa().isDataState())
        return false;
      return true;
    }
    return super.isActionPermittedByFrame(action);
  }
  /**
   * The two custom actions are handled first, and then every action, these two included, is also
   * handed to executeAction.
   */
  public void executeCustomAction(String action){
    if (action.equals(PRINT_PRIJAVA)) {
      printRezultatProvjera();
    } else if (action.equals(FILTRIRANJE)) {
      // The triple is passed to openChild in NAME, TITLE, CLASS order; customizeOpening then
      // recognizes the new child by its NAME.
      Object[] values = {REZULTATKPGRUPAZANASTPRED_LISTA_NAME, REZULTATKPGRUPAZANASTPRED_LISTA_TITLE ,REZULTATKPGRUPAZANASTPRED_LISTA_CLASS};
      openChild(values);
    }
    super.executeAction(action);
  }
  /**
   * Shows the options dialog and returns if it was cancelled. Otherwise the report is built from
   * the current rows of the three upper forms plus the result form's cursor.
   */
  private void printRezultatProvjera(){
    RezultatProvjeraDialog rezultatProvjeraDialog = new RezultatProvjeraDialog(getMainFrame());
    rezultatProvjeraDialog.setSize(new Dimension(300,220));
    rezultatProvjeraDialog.setLocation(GUIApplicationContext.getCenteredOnParent(rezultatProvjeraDialog, this));
    rezultatProvjeraDialog.setVisible(true);
    if (rezultatProvjeraDialog.isCanceled())
    	return;
    RezultatProvjeraKPTempWrapper rezultatProvjeraKP = (RezultatProvjeraKPTempWrapper) rezultatProvjeraKPTempListaForm.getWrapper();
  	IzvPredSemAGWrapper izvPredSemAG = (IzvPredSemAGWrapper) izvPredSemAGForm.getWrapper();
  	ProvjeraKPWrapper provjeraKP = (ProvjeraKPWrapper) provjeraKPListaForm.getWrapper();
  	RezultatProvjeraReport rezultatProvjeraReport = new RezultatProvjeraReport(izvPredSemAG, rezultatProvjeraKP, provjeraKP, rezultatProvjeraKPTempListaForm.getDbCursor());
  	// The wait cursor covers report preparation. It is reset early when preparation succeeds, and
  	// the finally block resets it again on every path.
  	setWaitCursor();
  	try {
      boolean result = rezultatProvjeraReport.prirediReport();
      if (result) setDefaultCursor();
      rezultatProvjeraReport.preview();
  	} catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
  	} finally {
      setDefaultCursor();
  	}
  }  
   /**
    * Runs when a child window is opened; lastChild is that child and its default form receives
    * filters taken from the current rows of this frame.
    */
   protected void customizeOpening() {
    ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();
    if(lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME)){
    	WrapperField wf1 = izvPredSemAGForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
    	// The institution filter is copied only when the top form has a value; otherwise the
    	// child's query is left untouched.
    	if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString()); // ako je naznacena ustanova u gornjem formu filtriram za tu, inace ne diram
    } else if(lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) || lastChild.getName().equals(VOSOBAUSTPUB_NAME)) { // provjera da li je osoba nastavnik na predmetu 
      FormField ff1 = provjeraKPListaForm.getFormField("F.sifPred");
      WrapperField wf1 = ff1.getWrapperField();
      // With a course selected, the person lookup is restricted to people recorded as izvodjac on
      // that course, at the course's institution, whose rank type has oznNastavnik = 'D'. The
      // course code is inserted as a quoted, formatted literal.
      if (!wf1.isNull()) {
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          " vOsobaUstPub.oznOsoba IN(" +
          "SELECT izvodjac.oznOsoba " +                                                 
          " FROM izvodjac, vPred, zvanje, vrZvanje" +  
          " WHERE izvodjac.oznosoba = vOsobaUstPub.oznOsoba" +        
          " AND izvodjac.sifPred = vPred.sifPred" +   
          " AND vPred.sifVU = vOsobaUstPub.sifUstanova" +          
          " AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje" +                   
          " AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje" +     
          " AND vrZvanje.oznNastavnik = 'D'" +
          " AND izvodjac.sifPred =  " + wf1.getQuotedFormatted()
          + ")");
      } else {
        // Without a selected course, the same teacher restriction applies to any course whose
        // sifVU equals the institution held in Globals.temUstanova.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          " vOsobaUstPub.oznOsoba IN(" +
          "SELECT izvodjac.oznOsoba " +   
          " FROM izvodjac, zvanje, vrZvanje, vPred, vOsobaUstPub" +          
          " WHERE izvodjac.oznosoba = vOsobaUstPub.oznosoba" +        
          " AND vPred.sifVU = vOsobaUstPub.sifUstanova" +             
          " AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje" +                   
          " AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje" +     
          " AND vrZvanje.oznNastavnik = 'D'" + 
          " AND izvodjac.sifPred =  vPred.sifPred" +  
          " AND vPred.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " )" 
          );
      }    
    } else if(lastChild.getName().equals(REZULTATKPGRUPAZANASTPRED_LISTA_NAME)){
      ((RezultatKPGrupaZaNastPred2MLListaFrame)lastChild).setReferenca(this);
      FormField ff1 = provjeraKPListaForm.getFormField("F.sifPred");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = provjeraKPListaForm.getFormField("F.rbrIzvedba");
      WrapperField wf2 = ff2.getWrapperField();
      FormField ff3 = provjeraKPListaForm.getFormField("F.rbrElUstNast");
      WrapperField wf3 = ff3.getWrapperField();
      FormField ff4 = provjeraKPListaForm.getFormField("F.akGodina");
      WrapperField wf4 = ff4.getWrapperField();
      FormField ff5 = provjeraKPListaForm.getFormField("F.sifVrProvjera");
      WrapperField wf5 = ff5.getWrapperField();
      FormField ff6 = provjeraKPListaForm.getFormField("F.sifVrProvjera");
      WrapperField wf6 = ff6.getWrapperField();      
      // Groups are limited to the selected offering and to teaching forms (oznVrNast) configured
      // in izvPredSemAGVrProvjeraKP for the selected check type.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          " --table--.sifPred = " + wf1.getQuotedFormatted() + 
          " AND --table--.rbrIzvedba = " + wf2.getQuotedFormatted() +
          " AND --table--.rbrElUstNast = " + wf3.getQuotedFormatted() +
          " AND --table--.akGodina = " + wf4.getQuotedFormatted() +
          " AND --table--.oznVrNast IN(SELECT oznVrNast " +
          " FROM izvPredSemAGVrProvjeraKP" +
          " WHERE sifPred = " + wf1.getQuotedFormatted() +
          " AND rbrIzvedba = " + wf2.getQuotedFormatted() + 
          " AND rbrElUstNast = " + wf3.getQuotedFormatted() + 
          " AND akGodina = " + wf4.getQuotedFormatted() +
          " AND sifVrProvjera = " + wf5.getQuotedFormatted() +
          " )"
          );     
      // The filtered query is confirmed straight away, so the child opens already populated.
      childForm.confirmQuery(true);
    }
  }
  /**
   * Only the checkbox's mode string has an effect, and any other mode is ignored. The flag written
   * is a static field of RezultatProvjeraKPZadatakTempListaForm, so it is shared by every instance
   * of that form.
   */
  public void handleListFormColumns(String mode, boolean startValue) {
    if (mode.equals(OBAVIJSTOPONOVNOJPRIJAVI)){
      RezultatProvjeraKPZadatakTempListaForm.PRIKAZI_OBAVIJEST = startValue;
    }
  }
 
}
