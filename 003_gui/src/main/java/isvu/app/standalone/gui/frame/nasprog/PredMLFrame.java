/*
 * Builds an editing frame for one predmet and its dependent data, made of five linked forms.
 * predMLForm is the master: optPredListaForm is bound to it by F.sifPred and F.sifVU, and
 * izvPredListaForm by F.sifPred. optKompIzvPredListaForm and kompIzvPredListaForm hang under
 * izvPredListaForm by F.sifPred and F.rbrIzvedba. Lookups tie foreign-key fields to list and edit
 * frames, and customizeOpening adjusts those child frames as they open. The "Promjena opterećenja"
 * action runs the fillOptPredIKomp procedure, then opens a modal list. When the application name
 * starts with "isvuzav", the action is hidden, insert, delete and update are refused, and reads go
 * through vPredZaZav.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.IzvPredListaForm;
import isvu.app.standalone.gui.form.nasprog.KompIzvPredListaForm;
import isvu.app.standalone.gui.form.nasprog.OptKompIzvPredListaForm;
import isvu.app.standalone.gui.form.nasprog.OptPredIKompListaForm;
import isvu.app.standalone.gui.form.nasprog.OptPredListaForm;
import isvu.app.standalone.gui.form.nasprog.PredMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.nasprog.PredMLWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Predmet ML
 */
public class PredMLFrame extends ClassicFormFrame {

  public PredMLFrame() {
    super();
    setHelpIDString("ID_predmet");
  }

  // form names

  public static final String PREDML_LISTA_NAME   = "predML_lista";
  public static final String PREDML_LISTA_TITLE  = "Lista - Predmet";
  public static final String PREDML_LISTA_CLASS  = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";

  public static final String ORGJED_NAME   = "orgJed";
  public static final String ORGJED_TITLE  = "Visoko učilište";
  public static final String ORGJED_MENU   = "Visoko učilište";
  public static final String ORGJED_CLASS  = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  /**
   * USTJED_NAME has the same value as ORGJED_NAME, so a child opened through either binding
   * carries the name orgJed.
   */
  public static final String USTJED_NAME   = "orgJed";
  public static final String USTJED_TITLE  = "Ustrojstvena jedinica";
  public static final String USTJED_MENU   = "Ustrojstvena jedinica";
  public static final String USTJED_CLASS  = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String ORGJED_LISTA_NAME   = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE  = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU   = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";

  /**
   * Both NAJUZAORGJED names are matched in customizeOpening, which narrows the child's query by
   * the current sifVU.
   */
  public static final String NAJUZAORGJED_NAME   = "najUzaOrgJed";
  public static final String NAJUZAORGJED_TITLE  = "Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_MENU   = "Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_CLASS  = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String NAJUZAORGJED_LISTA_NAME   = "najUzaOrgJed_lista";
  public static final String NAJUZAORGJED_LISTA_TITLE  = "Lista - Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_LISTA_MENU   = "Lista - Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  /**
   * customizeOpening matches this name to prefill the child's F.sifVU criterion from predMLForm.
   */
  public static final String VRNASTVU_LISTA_NAME   = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE  = "Lista - Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_MENU   = "Lista - Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

  public static final String ELUSTNAST_NAME   = "elUstNast";
  public static final String ELUSTNAST_TITLE  = "Element ustroja nastave";
  public static final String ELUSTNAST_MENU   = "Element ustroja nastave";
  public static final String ELUSTNAST_CLASS  = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLFrame";

  public static final String ELUSTNAST_LISTA_NAME   = "elUstNast_lista";
  public static final String ELUSTNAST_LISTA_TITLE  = "Lista - Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_MENU   = "Lista - Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_CLASS  = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLListaFrame";

  /**
   * executeCustomAction opens this child, customizeOpening confirms its query, and isOpeningModal
   * makes it modal.
   */
  public static final String OPTPREDIKOMP_NAME   = "optPredIKomp_lista";
  public static final String OPTPREDIKOMP_TITLE  = "Promjena opterećenja predmeta";
  public static final String OPTPREDIKOMP_MENU   = "Promjena opterećenja predmeta";
  public static final String OPTPREDIKOMP_CLASS  = "isvu.app.standalone.gui.frame.nasprog.OptPredIKompListaFrame";

  public static final String ISCEDPOLJE_NAME   = "ISCEDPolje";
  public static final String ISCEDPOLJE_TITLE  = "ISCED polje";
  public static final String ISCEDPOLJE_MENU   = "ISCED polje";
  public static final String ISCEDPOLJE_CLASS  = "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeFrame";

  public static final String ISCEDPOLJE_LISTA_NAME   = "ISCEDPolje_lista";
  public static final String ISCEDPOLJE_LISTA_TITLE  = "Lista-ISCED polje";
  public static final String ISCEDPOLJE_LISTA_MENU   = "Lista-ISCED polje";
  public static final String ISCEDPOLJE_LISTA_CLASS  = "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeListaFrame";

  /**
   * Kept as fields because the anonymous overrides, the custom action and the permission checks
   * all reach these forms after init.
   */
  protected PredMLForm          predMLForm;
  protected OptPredListaForm    optPredListaForm;
  protected IzvPredListaForm    izvPredListaForm;
  protected KompIzvPredListaForm    kompIzvPredListaForm;
  protected OptKompIzvPredListaForm optKompIzvPredListaForm;

  protected void init() {

    // Action permissions are decided by the exact label strings, key hints included, so a
    // relabelled button would bypass these checks.
    predMLForm    = new PredMLForm(this, "Osnovni podaci o predmetu") {
      // U isvuzav podsustavu nisu dopušteni unos, brisanje i izmjena
      protected boolean isActionPermittedRoot(String action) {
        if ( ApplicationContext.getApplicationName().startsWith("isvuzav") ) {
          if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))
            return false;
        }
        // Preview is allowed only when the form is enabled and its fsa state is DATA.
        if (action.equals("Preview")) // promijena preview komande
          return !formFsa.isDisabled() && fsa.getState()==FSA.DATA;
        return super.isActionPermittedRoot(action);
      }
    };
    // In the isvuzav application the wrapper's table reads from vPredZaZav; this must happen after
    // the form exists and before it queries.
    if ( ApplicationContext.getApplicationName().startsWith("isvuzav") )
      ((PredMLWrapper)predMLForm.getWrapper()).getTable().setSelectName("vPredZaZav");

    // Committing the load rows can change what the master shows, so the master predMLForm is
    // fetched again after each commit.
    optPredListaForm = new OptPredListaForm(this, "Ukupno opterećenje predmeta") {
      // nakon spremanja ponovno dohvati podatke o predmetu
      protected void afterUpdatePostCommit() {
        ((PredMLForm)getMasterForm()).refetch();
      }
    };

    izvPredListaForm = new IzvPredListaForm(this, "Izvedba predmeta");

    kompIzvPredListaForm = new KompIzvPredListaForm(this, "Komponente izvedbe predmeta");

    // After the normal parent handling, an event whose data is -2 triggers a read of the
    // predImaIstiECTSBod parameter into wfs for the predmet's sifVU.
    optKompIzvPredListaForm = new OptKompIzvPredListaForm(this, "Opterećenje komponenata izvedbe") {
      protected void mdHandlesParent(FormEvent e) {
        super.mdHandlesParent(e);
        // dohvati parametar predImaIstiECTSBod visokog učilišta predmeta
        if (e.getData()==-2) {
          try {
            // The master of this form is izvPredListaForm, whose master is predMLForm, so two
            // getMasterForm calls reach the predmet wrapper.
            PredMLWrapper pred = (PredMLWrapper)getMasterForm().getMasterForm().getWrapper();
            ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            // sifVU is concatenated formatted into the SQL. If it is 42, the query ends "WHERE
            // sifVU = 42".
            DbStatement.executeSelectIntoAndRelease(
              "SELECT predImaIstiECTSBod " +
              "FROM " + paramVUWrapper.getTableSelectName() +
              " paramVU WHERE sifVU = " +
              pred.sifVU.getFormatted(), wfs);
          } catch (SQLException ex) {
            // A failed read is shown as a form message and is not rethrown, so the parent handling
            // already done stays in effect.
            setMessage(ex);
          }
        }
      }
    };


    addForm(predMLForm);
    addForm(optPredListaForm);
    addForm(izvPredListaForm);
    addForm(kompIzvPredListaForm);
    addForm(optKompIzvPredListaForm);

    // definiraj medusobni poloaj komponenti
    SplitFrameContainer sp0 = new SplitFrameContainer(1);
    sp0.addTopFrameComponent(optKompIzvPredListaForm);
    sp0.addBottomFrameComponent(kompIzvPredListaForm);
    SplitFrameContainer sp1 = new SplitFrameContainer(1);
    sp1.addTopFrameComponent(optPredListaForm);
    sp1.addBottomFrameComponent(izvPredListaForm);
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(sp1);
    sp2.addBottomFrameComponent(sp0);
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(predMLForm);
    sp3.addBottomFrameComponent(sp2);

    addFrameComponent(sp3);

    // definiraj medusobne odnose
    optPredListaForm.setMultiFormQueryEnabled(true);
    predMLForm.addMultiformQbeConnection(optPredListaForm, "pred");
    izvPredListaForm.setMultiFormQueryEnabled(true);
    predMLForm.addMultiformQbeConnection(izvPredListaForm, "pred");
    optKompIzvPredListaForm.setMultiFormQueryEnabled(true);
    izvPredListaForm.addMultiformQbeConnection(optKompIzvPredListaForm, "izvPred");
    kompIzvPredListaForm.setMultiFormQueryEnabled(true);
    izvPredListaForm.addMultiformQbeConnection(kompIzvPredListaForm, "izvPred");

    // The same array is passed as master and detail fields, so keys are matched by identical
    // names. A predMLForm row with F.sifPred and F.sifVU filters optPredListaForm on both values.
    Object[] bf1 = {"F.sifPred", "F.sifVU"};
    bindMDForms(predMLForm, optPredListaForm, bf1, bf1);
    Object[] bf2 = {"F.sifPred"};
    bindMDForms(predMLForm, izvPredListaForm, bf2, bf2);
    Object[] bf3 = {"F.sifPred", "F.rbrIzvedba"};
    bindMDForms(izvPredListaForm, optKompIzvPredListaForm, bf3, bf3);
    Object[] bf4 = {"F.sifPred", "F.rbrIzvedba"};
    bindMDForms(izvPredListaForm, kompIzvPredListaForm, bf4, bf4);

    bindList(PREDML_LISTA_NAME, PREDML_LISTA_TITLE, PREDML_LISTA_CLASS);

    // Each pair gives the field on the calling form and the key field on the child. F.sifVU and
    // F.sifOrgJedIzv both resolve to F.sifOrgJed.
    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    Object[] bfFkOrgJedIzv = {"F.sifOrgJedIzv"};

    Object[] bfFkNajUzaOrgJed = {"F.sifNajUzaOrgJed"};
    Object[] bfPkNajUzaOrgJed = {"F.sifOrgJed"};

    Object[] bfFkVrNastVU = {"F.oznVrNast"};
    Object[] bfPkVrNastVU = {"F.oznVrNast"};

    Object[] bfFkElUstNast = {"F.oznElUstNast"};
    Object[] bfPkElUstNast = {"F.oznElUstNast"};

    Object[] bfFkISCEDPolje = {"F.sifISCEDPolje"};
    Object[] bfPkISCEDPolje = {"F.sifISCEDPolje"};

      // F.sifVU gets a list lookup, while F.sifOrgJedIzv gets both an edit-frame lookup and the
      // same list lookup.
      bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS, predMLForm, bfFkOrgJed, bfPkOrgJed);
      bindLookup("Lookup grid", USTJED_TITLE, ORGJED_NAME, USTJED_TITLE,
               USTJED_CLASS, predMLForm, bfFkOrgJedIzv, bfPkOrgJed);
      bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS, predMLForm, bfFkOrgJedIzv, bfPkOrgJed);

    bindLookup("Lookup free", NAJUZAORGJED_TITLE, NAJUZAORGJED_NAME, NAJUZAORGJED_TITLE,
               NAJUZAORGJED_CLASS, predMLForm, bfFkNajUzaOrgJed, bfPkNajUzaOrgJed);
    bindLookup("Lookup grid", NAJUZAORGJED_LISTA_TITLE, NAJUZAORGJED_LISTA_NAME, NAJUZAORGJED_LISTA_TITLE,
               NAJUZAORGJED_LISTA_CLASS, predMLForm, bfFkNajUzaOrgJed, bfPkNajUzaOrgJed);

    // The vrNastVU list is bound on two forms. Either way customizeOpening prefills its sifVU
    // criterion from predMLForm.
    bindLookup("Lookup grid", VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE,
               VRNASTVU_LISTA_CLASS, optPredListaForm, bfFkVrNastVU, bfPkVrNastVU);

    bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_TITLE,
               ELUSTNAST_CLASS, izvPredListaForm, bfFkElUstNast, bfPkElUstNast);
    bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_TITLE,
               ELUSTNAST_LISTA_CLASS, izvPredListaForm, bfFkElUstNast, bfPkElUstNast);

        bindLookup("Lookup grid", VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE,
               VRNASTVU_LISTA_CLASS, optKompIzvPredListaForm, bfFkVrNastVU, bfPkVrNastVU);

        // Both ISCED lookups are "Lookup free" bindings on predMLForm's F.sifISCEDPolje.
        bindLookup("Lookup free", ISCEDPOLJE_TITLE, ISCEDPOLJE_NAME, ISCEDPOLJE_TITLE,
                   ISCEDPOLJE_CLASS, predMLForm, bfFkISCEDPolje, bfPkISCEDPolje);
        bindLookup("Lookup free", ISCEDPOLJE_LISTA_TITLE, ISCEDPOLJE_LISTA_NAME, ISCEDPOLJE_LISTA_TITLE,
                   ISCEDPOLJE_LISTA_CLASS, predMLForm, bfFkISCEDPolje, bfPkISCEDPolje);
  }


  /**
   * Nothing is added in isvuzav. GUI version 1 gets a toolbar button, and other versions get a
   * sidebar link. The label "Promjena opterećenja" must match the one checked in
   * isActionPermittedByFrame.
   */
  public void addCustomToolbarButtons() {
    if ( ApplicationContext.getApplicationName().startsWith("isvuzav") )
      return;
    if (GUIApplicationContext.getGuiVersion()==1)
      addCustomToolbarButton(new ControlButton("Promjena opterećenja"));
    else
      addCustomSideBarTaskPane("Dodatni postupci",
        new JComponent[] {createLinkButtonForSideBar("Promjena opterećenja")});
  }


  /**
   * Runs the same steps whatever action is passed. First fillOptPredIKomp runs for the current
   * sifPred, then SIF_VU and SIF_PRED are stored as user properties, then the child list opens. If
   * the procedure throws, the stack trace is printed and neither properties nor child are set.
   */
  public void executeCustomAction(String action) {
    try {
      // sifPred comes from optPredListaForm. The binding on F.sifPred makes it the same value as
      // predMLForm's current row.
      String ex = "EXECUTE PROCEDURE fillOptPredIKomp ("
        + optPredListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ") ";
      DbStatement.executeUpdateAndRelease(ex);
      UserPropertyManager.setUserProperty("SIF_VU", predMLForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted());
      UserPropertyManager.setUserProperty("SIF_PRED", predMLForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted());
      Object[] values = { OPTPREDIKOMP_NAME, OPTPREDIKOMP_TITLE, OPTPREDIKOMP_CLASS };
      openChild(values);
    } catch (SQLException ex) {
     ex.printStackTrace();
    }
  }


  /**
   * Runs for the child that has just opened, held in lastChild, and chooses the adjustment by the
   * child's name.
   */
  protected void customizeOpening() {
    ClassicForm form = (ClassicForm)lastChild.getDefaultForm();
    if (lastChild.getName().equals(NAJUZAORGJED_NAME) ||
      lastChild.getName().equals(NAJUZAORGJED_LISTA_NAME)) {
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
      FormField ff1 = predMLForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
      // The condition keeps orgJed rows whose sifVrOrgJed equals some paramVU.sifVrOrgJedPred. The
      // EXISTS parenthesis is left open so the next step can add to it.
      String uvjet = " EXISTS (SELECT 1 FROM " + paramVUWrapper.getTableSelectName() +
          " paramVU, vrOrgJed " +
          "WHERE paramVU.sifVrOrgJedPred = vrOrgJed.sifVrOrgJed AND orgJed.sifVrOrgJed = vrOrgJed.sifVrOrgJed";

      // With sifVU 42 the condition closes as "AND paramVU.sifVU = 42) AND dioOrgjed
      // (orgJed.sifOrgjed,42) = 1". With a null sifVU it is closed as is, and any paramVU row may
      // match.
      if (!wf1.isNull()) {
        uvjet += " AND paramVU.sifVU = " + wf1.getFormatted() +
          ") AND dioOrgjed (orgJed.sifOrgjed," + wf1.getFormatted() + ") = 1";
      } else {
        uvjet += ")";
      }
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);

    } else if (lastChild.getName().equals(OPTPREDIKOMP_NAME)) {
      // The list opened by the custom action has its query confirmed at once, after
      // fillOptPredIKomp has already run.
      OptPredIKompListaForm childForm = (OptPredIKompListaForm)form;
      childForm.confirmQuery(true);
    } else if (lastChild.getName().equals(VRNASTVU_LISTA_NAME)) {

      ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
      FormField ff1 = predMLForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      // Only a non-null sifVU is copied, as its string value, into the child's query criterion.
      // Otherwise the child's F.sifVU stays unrestricted.
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

    }
  }

  protected boolean isOpeningModal(Object parameter[]) {
    // Compared by reference, this matches when the value passed is OPTPREDIKOMP_NAME, because
    // equal string literals are interned.
    if (parameter[0]=="optPredIKomp_lista")
      return true;
    return super.isOpeningModal(parameter);
  }


  protected boolean isActionPermittedByFrame(String action) {
    // The load change is allowed only when optPredListaForm holds data and is stable, predMLForm
    // holds data, and the other three forms are stable.
    if (action.equals("Promjena opterećenja")) {
      return optPredListaForm.getFsa().isDataState() &&
        optPredListaForm.getFsa().isStableState() &&
        predMLForm.getFsa().isDataState() &&
        izvPredListaForm.getFsa().isStableState() &&
        kompIzvPredListaForm.getFsa().isStableState() &&
        optKompIzvPredListaForm.getFsa().isStableState();
    }
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Previews the whole master-detail frame. predMLForm allows its own Preview only when enabled
   * and in the DATA state.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

}
