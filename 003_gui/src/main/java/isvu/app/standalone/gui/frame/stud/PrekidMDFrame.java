/*
 * A three-level master–detail frame: an interruption record at the top, a list of the semesters it
 * covers under it, and the enrolled subjects of the selected semester at the bottom. init builds
 * the three forms and nests them in two split containers. It chains the forms with QBE connections
 * and bind fields, then registers the lookup frames. The two "Pravo na potpis" actions use their
 * captions as action identifiers. They are enabled by isActionPermittedByFrame only when all three
 * forms are in suitable states. Running one calls a database procedure with the bottom form's
 * current keys and then refetches that form.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.PrekidElUstNastListaForm;
import isvu.app.standalone.gui.form.stud.PrekidForm;
import isvu.app.standalone.gui.form.stud.UpPredParalelniStudijListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PrekidElUstNastWrapper;
import isvu.db.wrapper.stud.PrekidWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PrekidMDFrame extends ClassicFormFrame{
  
  //-------------------- "Pravo na potpis" ----------------------------
  private static final String PRAVONAPOTPIS = "Pravo na potpis";
  /**
   * Not final because the constructor replaces both captions with HTML versions in GUI version 2.
   * The same strings are compared in isActionPermittedByFrame and executeCustomAction, so the menu
   * items and those checks must see the same value. Being static, the replacement is shared by
   * every instance.
   */
  private static String POSTAVIZABRANE_MENU_ITEM = "Ukidanje prava na potpis svim komponentama predmeta u semestru";
  private static String UKINIZABRANE_MENU_ITEM = "Vra\u0107anje prava na potpis svim komponentama predmeta u semestru";
  //-----------------------------------------------------------------------

  //-------------------- lookups aliases -----------------------------------
  public static final String PREKID_LISTA_NAME = "prekid_lista";
  public static final String PREKID_LISTA_TITLE = "Lista-Prekid";
  /**
   * Each alias group supplies a name, title, menu caption and a fully qualified frame class name
   * as a plain string to bindList or bindLookup. The compiler does not check these class strings,
   * so a renamed or moved frame class must be updated here by hand.
   */
  public static final String PREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidListaFrame";
  public static final String STUDSTUDIJVU_NAME = "studStudijVU";
  public static final String STUDSTUDIJVU_TITLE = "Studentov studij u visokom u\u010dili\u0161tu";
  public static final String STUDSTUDIJVU_MENU = "Studentov studij u visokom u\u010dili\u0161tu";
  public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
  public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
  public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studentov studij na visokom u\u010dili\u0161tu";
  public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Studentov studij na visokom u\u010dili\u0161tu";
  public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
  public static final String RAZLOGPREKID_NAME = "razlogPrekid";
  public static final String RAZLOGPREKID_TITLE = "Razlog prekida studija";
  public static final String RAZLOGPREKID_MENU = "Razlog prekida studija";
  public static final String RAZLOGPREKID_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidFrame";
  public static final String RAZLOGPREKID_LISTA_NAME = "razlogPrekid_lista";
  public static final String RAZLOGPREKID_LISTA_TITLE = "Lista-Razlog prekida studija";
  public static final String RAZLOGPREKID_LISTA_MENU = "Lista-Razlog prekida studija";
  public static final String RAZLOGPREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidListaFrame";
  public static final String RBREUNAST_NAME = "rbrEUNast";
  public static final String RBREUNAST_TITLE = "Redni broj elementa ustroja nastave";
  public static final String RBREUNAST_MENU = "Redni broj elementa ustroja nastave";
  public static final String RBREUNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
  public static final String RBREUNAST_LISTA_NAME = "rbrEUNast_lista";
  public static final String RBREUNAST_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";
  public static final String RBREUNAST_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";
  public static final String RBREUNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na VU";
  public static final String STUDVU_MENU = "Student na VU";
  /**
   * Only one of the STUDVU and STUDVUPDS groups is bound, chosen by Globals.isPDS in init, but
   * customizeOpening checks both names.
   */
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
  public static final String STUDVUPDS_NAME = "studentVUPDS";
  public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
  public static final String STATUPPRED_NAME = "statUpPred";
  public static final String STATUPPRED_TITLE = "Status upisanog predmeta";
  public static final String STATUPPRED_MENU = "Status upisanog predmeta";
  public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
  public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
  public static final String STATUPPRED_LISTA_TITLE = "Lista-Status upisanog predmeta";
  public static final String STATUPPRED_LISTA_MENU = "Lista-Status upisanog predmeta";
  public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";
  public static final String KOMPIZVPRED_NAME = "kompIzvPred";
  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  //-------------------------------------------------------------------------

  
  //---------- forms -------------------
  protected PrekidForm prekidForm;
  /**
   * Second level: semesters of the interruption. Third level: subjects enrolled in the selected
   * semester.
   */
  protected PrekidElUstNastListaForm prekidElUstNastListaForm;
  protected UpPredParalelniStudijListaForm upPredParalelniStudijListaForm;
  //------------------------------------

  public PrekidMDFrame() {
    if(GUIApplicationContext.getGuiVersion() == 2){
      POSTAVIZABRANE_MENU_ITEM = decorateHtmlLinkCaption("Ukidanje prava<br>na potpis svim<br>komponentama<br>predmeta u semestru");
      UKINIZABRANE_MENU_ITEM = decorateHtmlLinkCaption("Vra\u0107anje prava<br>na potpis svim<br>komponentama<br>predmeta u semestru");
    }
    // Runs after the caption replacement, which only applies when getGuiVersion returns 2.
    setHelpIDString("ID_Prekid");
  }

  /**
   * Order matters here: forms are created and optionally given PDS names, then added and laid out,
   * then chained master to detail, and only then bound to lookups that refer to these form fields.
   */
  protected void init() {
    //Root form
    //----------
    prekidForm = new PrekidForm(this) { // preview is permitted only in the start state of the form
      @Override
      protected boolean isActionPermittedRoot(String action) {
        // Preview is allowed only while the form is enabled and its state machine is in DATA.
        // All other actions keep the inherited rule.
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() &&
              fsa.getState() == FSA.DATA;
        }
        else {
          return super.isActionPermittedRoot(action);
        }
      }
    };
    // In PDS mode the top form's table uses the single name "uPrekidZaPDS" for insert, update and
    // delete alike. The semester form gets the same treatment below with its own name. The bottom
    // subject form keeps its default names in both modes.
    if (Globals.isPDS) {
      ( (PrekidWrapper) prekidForm.
       getWrapper()).getTable().setInsertName(
          "uPrekidZaPDS");
      ( (PrekidWrapper) prekidForm.
       getWrapper()).getTable().setUpdateName(
          "uPrekidZaPDS");
      ( (PrekidWrapper) prekidForm.
       getWrapper()).getTable().setDeleteName(
          "uPrekidZaPDS");
    }
    
    //Detail form
    //------------
    prekidElUstNastListaForm = new PrekidElUstNastListaForm(this,
      "Semestri na koje se odnosi prekid");
    if (Globals.isPDS) {
      ( (PrekidElUstNastWrapper) prekidElUstNastListaForm.
       getWrapper()).getTable().setInsertName(
          "uPrekidElUstNastZaPDS");
      ( (PrekidElUstNastWrapper) prekidElUstNastListaForm.
       getWrapper()).getTable().setUpdateName(
          "uPrekidElUstNastZaPDS");
      ( (PrekidElUstNastWrapper) prekidElUstNastListaForm.
       getWrapper()).getTable().setDeleteName(
          "uPrekidElUstNastZaPDS");
    }    
    // Created with no PDS branch, unlike the two forms above it.
    upPredParalelniStudijListaForm = new UpPredParalelniStudijListaForm(this, "Upisani predmeti");
    addForm(prekidForm);
    addForm(prekidElUstNastListaForm);
    addForm(upPredParalelniStudijListaForm);
    // The outer split puts the interruption form on top. Its bottom half is the inner split, which
    // holds the semester list above the subject list.
    SplitFrameContainer innerSplit = new SplitFrameContainer();
    innerSplit.addBottomFrameComponent(upPredParalelniStudijListaForm);
    innerSplit.addTopFrameComponent(prekidElUstNastListaForm);
    SplitFrameContainer outerSplit = new SplitFrameContainer();
    outerSplit.addTopFrameComponent(prekidForm);
    outerSplit.addBottomFrameComponent(innerSplit);
    addFrameComponent(outerSplit);

    //Master-detail setup
    //--------------------
    prekidElUstNastListaForm.setMultiFormQueryEnabled(true);
    prekidForm.addMultiformQbeConnection(prekidElUstNastListaForm, "prekid");
    upPredParalelniStudijListaForm.setMultiFormQueryEnabled(true);
    prekidElUstNastListaForm.addMultiformQbeConnection(upPredParalelniStudijListaForm, "prekidElUstNast");
    // The same array is passed as both master and detail fields, so the detail rows are matched on
    // these four fields having equal names on both sides.
    Object[] bindFieldsPrekid = new Object[] {
        "F.JMBAG"
        , "F.sifVU"
        , "F.paralelniStudij"
        , "F.akGodina"};
    bindMDForms(prekidForm, prekidElUstNastListaForm, bindFieldsPrekid, bindFieldsPrekid);
    // The second link adds the two semester fields to the four above. Each subject row is
    // therefore tied to one specific semester of one interruption.
    Object[] bindFieldsElUstNast = new Object[] {
        "F.JMBAG"
        , "F.sifVU"
        , "F.paralelniStudij"
        , "F.akGodina"
        , "F.oznElUstNast"
        , "F.rbrElUstNast"};    
    bindMDForms(prekidElUstNastListaForm, upPredParalelniStudijListaForm, bindFieldsElUstNast, bindFieldsElUstNast);
    
    //Lookup setup
    //------------
    {// List of all prekid
      bindList(PREKID_LISTA_NAME, PREKID_LISTA_TITLE,
               PREKID_LISTA_CLASS);
    }        {
      // Each lookup gets a foreign-key array of fields on this form and a primary-key array of
      // fields on the looked-up frame. The arrays are matched position by position, so for example
      // the org-unit lookup maps this form's F.sifVU to the target's F.sifOrgJed. The third array
      // is passed only for the two student lookups and holds F.JMBAG alone.
      Object[] bfFkStudStudijVU = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
      Object[] bfPkStudStudijVU = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
      Object[] bfFkSensitiveStudStudijVU = new Object[]{"F.JMBAG"};
      Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
      Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
      Object[] bfFkSensitiveStudVU = new Object[]{"F.JMBAG"};
      Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
      Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
      Object[] bfFkRazlogPrekid = new Object[]{"F.sifRazlogPrekid"};
      Object[] bfPkRazlogPrekid = new Object[]{"F.sifRazlogPrekid"};
      Object[] bfFkKompIzvPred = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
      Object[] bfPkKompIzvPred = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
      Object[] bfFkStatUpPred = new Object[]{"F.sifStatUpPred"};
      Object[] bfPkStatUpPred = new Object[]{"F.sifStatUpPred"};
      bindLookup("Lookup free", STUDSTUDIJVU_TITLE,
                 STUDSTUDIJVU_NAME, STUDSTUDIJVU_MENU,
                 STUDSTUDIJVU_CLASS, prekidForm, bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);
      // Exactly one student lookup is bound, so in PDS mode the STUDVU alias is never registered
      // and the reverse holds otherwise.
      if (Globals.isPDS) {
        bindLookup("Lookup free", STUDVUPDS_TITLE,
                   STUDVUPDS_NAME, STUDVUPDS_MENU,
                   STUDVUPDS_CLASS, prekidForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
      }
      else {
        bindLookup("Lookup free", STUDVU_TITLE,
                   STUDVU_NAME, STUDVU_MENU,
                   STUDVU_CLASS, prekidForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
      }
      bindLookup("Lookup grid", ORGJED_LISTA_TITLE,
                 ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                 ORGJED_LISTA_CLASS, prekidForm, bfFkOrgJed, bfPkOrgJed);
      // The razlogPrekid alias is bound twice with identical key arrays: once as a "Lookup free"
      // frame and once as a "Lookup grid" list.
      bindLookup("Lookup free", RAZLOGPREKID_TITLE,
                 RAZLOGPREKID_NAME, RAZLOGPREKID_MENU,
                 RAZLOGPREKID_CLASS, prekidForm, bfFkRazlogPrekid, bfPkRazlogPrekid);
      bindLookup("Lookup grid", RAZLOGPREKID_LISTA_TITLE,
                 RAZLOGPREKID_LISTA_NAME, RAZLOGPREKID_LISTA_MENU,
                 RAZLOGPREKID_LISTA_CLASS, prekidForm, bfFkRazlogPrekid, bfPkRazlogPrekid);

      // The only lookup given the extra "kompIzvPredLista" argument; it and both status lookups
      // attach to the subject form rather than the interruption form.
      bindLookup("Lookup free", KOMPIZVPRED_TITLE,
                 KOMPIZVPRED_NAME, KOMPIZVPRED_MENU,
                 KOMPIZVPRED_CLASS, upPredParalelniStudijListaForm, "kompIzvPredLista", bfFkKompIzvPred, bfPkKompIzvPred);
      bindLookup("Lookup free", STATUPPRED_TITLE,
                 STATUPPRED_NAME, STATUPPRED_MENU,
                 STATUPPRED_CLASS, upPredParalelniStudijListaForm, bfFkStatUpPred, bfPkStatUpPred);
      bindLookup("Lookup grid", STATUPPRED_LISTA_TITLE,
                 STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_MENU,
                 STATUPPRED_LISTA_CLASS, upPredParalelniStudijListaForm, bfFkStatUpPred, bfPkStatUpPred);
    }
  }


  protected void customizeOpening() {
    // The cast to ClassicForm runs before any name check, so it applies to the default form of
    // every child frame opened from here.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // When the student-study frame opens, it is pre-filtered to the institution currently on the
    // interruption form. For example, F.sifVU 72 becomes the QBE string "72". A null F.sifVU
    // leaves the child unfiltered.
    if (lastChild.getName().equals(STUDSTUDIJVU_NAME)) {
      WrapperField prekidWrapperField =
          this.prekidForm.getFormField("F.sifVU").getWrapperField();
      WrapperField childWrapperField =
          childForm.getFormField("F.sifVU").getWrapperField();
      if (!prekidWrapperField.isNull()) {
        childWrapperField.setQbeString(prekidWrapperField.getValue().toString());
      }
    }
    else if (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME)) {
      ((FreeForm)childForm).setFetchLookupIfFull(true);
    }
  }
  
  
//-------------------- "Pravo na potpis" ----------------------------

  /**
   * The "Pravo na potpis" actions are permitted only when the interruption
   * is valid and the enrolled subjects are shown.
   *
   * @param action String
   * @return boolean
   */
  protected boolean isActionPermittedByFrame(String action) {
    // Both captions share one rule. The top form must be in data state, the semester list stable,
    // the selected semester's F.oznPrekidVrijedi exactly "D", and the subject list in data state.
    // The && chain short-circuits, so the value is read only after the first two state checks
    // pass. A semester with "N" disables both actions.
    if(action.equals(POSTAVIZABRANE_MENU_ITEM) ||
       action.equals(UKINIZABRANE_MENU_ITEM)){
      return this.prekidForm.getFsa().isDataState() &&
          this.prekidElUstNastListaForm.getFsa().isStableState() &&
          this.prekidElUstNastListaForm.getFormField("F.oznPrekidVrijedi").getWrapperField().getValue().toString().equals("D") &&
          this.upPredParalelniStudijListaForm.getFsa().isDataState();
    }
    // Every other action falls back to the inherited rule.
    return super.isActionPermittedByFrame(action);
  }

  /**
   * addCustomToolbarButtons
   */
  public void addCustomToolbarButtons() {
    // Version 1 shows a toolbar drop-down with two menu items. Any other version shows a sidebar
    // task pane with two link buttons separated by a gap, collapsed at first. In both cases the
    // item captions double as the action strings handled below.
    if(GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(PRAVONAPOTPIS),
        new JComponent[] {new JMenuItem(POSTAVIZABRANE_MENU_ITEM),
                          new JMenuItem(UKINIZABRANE_MENU_ITEM)});
    }
    else {
      addCustomSideBarTaskPane(PRAVONAPOTPIS,
        new JComponent[] {createLinkButtonForSideBar(POSTAVIZABRANE_MENU_ITEM),
                          createSideBarGap(),
                          createLinkButtonForSideBar(UKINIZABRANE_MENU_ITEM)});
      setTaskPaneCollapsed(PRAVONAPOTPIS, true);
    }
  }

  /**
   * executeCustomAction
   *
   * @param action String
   */
  public void executeCustomAction(String action) {
    // The constant named POSTAVIZABRANE passes 'N' and UKINIZABRANE passes 'D'. Any other action
    // string does nothing here.
    if (action.equals(POSTAVIZABRANE_MENU_ITEM)) {
      setStatUpPredZaPrekidZaSvePredmete('N');
    }
    else if (action.equals(UKINIZABRANE_MENU_ITEM)) {
      setStatUpPredZaPrekidZaSvePredmete('D');
    }
  }


  /**
   * setStatUpPredZaPrekidZaSvePredmete
   *
   * @param pravoNaPotpis char
   */
 private void setStatUpPredZaPrekidZaSvePredmete(char pravoNaPotpis) {
   try {
     // The call is built by concatenation from the subject form's current row: six quoted key
     // values, then the flag in single quotes. With flag 'D' the text ends in ", 'D') ". The sixth
     // value comes from F.rbrElUstNastSlusa, not from the F.rbrElUstNast field used in the
     // master–detail binding.
     String sql = "EXECUTE PROCEDURE setStatUpPredZaPrekidZaSvePredmete(" +
           this.upPredParalelniStudijListaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
           this.upPredParalelniStudijListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
           this.upPredParalelniStudijListaForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", " +
           this.upPredParalelniStudijListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
           this.upPredParalelniStudijListaForm.getFormField("F.oznElUstNast").getWrapperField().getQuotedFormatted() + ", " +
           this.upPredParalelniStudijListaForm.getFormField("F.rbrElUstNastSlusa").getWrapperField().getQuotedFormatted() + ", " +
           "'" + pravoNaPotpis + "') " ;
     // Runs the statement and releases it in a single call; no result rows are read.
     DbStatement.executeUpdateAndRelease(sql);
   } catch (SQLException e) {
     // On failure the error is shown and the method returns before the refetch, so the subject
     // list keeps its previously fetched rows.
     setMessage(e);
     return;
   }
   // Refetch so the subject list shows the statuses the procedure changed.
   this.upPredParalelniStudijListaForm.refetch();
 }
  
  
  public void saveContext(){
    super.saveContext();
    // After the inherited save, a parent frame named "upisgodine" or "upisGodineCZU" has its
    // default form refetched so it reflects what was saved here. A null parent or any other parent
    // name skips this step.
    if(mainFrame.getParentFrame(this) != null &&
       (mainFrame.getParentFrame(this).getName().equals("upisgodine") || mainFrame.getParentFrame(this).getName().equals("upisGodineCZU"))){
      ((FreeForm)((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).refetch();
    }
  }

  //-----------------------------------------------------------------------
  
  public void preview(){
    // Hands the whole frame to the report preview. The override in init enables Preview only while
    // the interruption form is enabled and in DATA state.
    IsvuMDFrameReportPreview.preview(this);
  }
}
