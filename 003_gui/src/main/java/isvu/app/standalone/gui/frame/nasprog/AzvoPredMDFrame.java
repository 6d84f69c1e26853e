/*
 * Shows a read-only header keyed by sifOrgJed with three lists below it: subjects titled "Predmet"
 * (mode AZVO), subjects titled "Predmet prebačen u ISVU" (mode AZVOUISVU), and a per-subject load
 * list under the first. init builds these forms, nests them in split containers and binds the
 * master-detail keys and lookups. The PREBACI_U_ISVU action works on the rows selected in the
 * first list. It first checks that every oznVrNast used in azvoOptPred for the unit also exists in
 * vrNastVU. It then calls a stored procedure once per row inside one unit of work and refetches
 * both subject lists.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.AzvoOptPredListaForm;
import isvu.app.standalone.gui.form.basic.AzvoPredGlavaForm;
import isvu.app.standalone.gui.form.basic.AzvoPredListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import java.sql.SQLException;

import javax.swing.JComponent;

public class AzvoPredMDFrame extends ClassicFormFrame {

  public static final String AZVOPREDGLAVA_LISTA_NAME = "azvoPredGlava_lista";
  public static final String AZVOPREDGLAVA_LISTA_TITLE = "Lista-azvoPredGlava";
  public static final String AZVOPREDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AzvoPredGlavaListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet u ISVU";
  public static final String PRED_MENU = "Predmet u ISVU";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  protected AzvoPredGlavaForm azvoPredGlavaForm;
  protected AzvoPredListaForm azvoPredListaForm;
  protected AzvoPredListaForm azvoPredIsvuListaForm;
  protected AzvoOptPredListaForm azvoOptPredListaForm;


  /**
   * Serves as both the button caption and the action string, so isActionPermittedByFrame and
   * executeCustomAction match against whatever value the constructor leaves here.
   */
  private String PREBACI_U_ISVU =
      "Prebaci označene predmete u ISVU";

  public AzvoPredMDFrame() {
    // In GUI version 2 the caption becomes an HTML link caption with a line break, and that
    // decorated text is also the action name from then on.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      PREBACI_U_ISVU =
          decorateHtmlLinkCaption("Prebaci označene<br>predmete u ISVU");
    }

    setHelpIDString("ID_predmet_iz_Mozvaga");
  }

  protected void init() {
    azvoPredGlavaForm = new AzvoPredGlavaForm(this) {

      // The header here is read-only: entry, change and delete are refused, and Preview needs the
      // form enabled and fsa in DATA.
      protected boolean isActionPermittedRoot(String action) {
        if (
            action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)")
            )
            return false;
        else if (action.equals("Preview")) {
          return (!formFsa.isDisabled() && (fsa.getState() == FSA.DATA));
        }
        else return super.isActionPermittedRoot(action);
      }
    };
    // The untransferred list refuses insert and delete but leaves change (F9) to the parent rules.
    azvoPredListaForm = new AzvoPredListaForm(this, "Predmet", AzvoPredListaForm.AZVO) {
      @Override
      protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)") ||
            action.equals("Obriši (F3)"))
            return false;
        else return super.isActionPermittedMD(action);
      }
    };
    // Rows already transferred are read-only here; insert, change and delete are all refused.
    azvoPredIsvuListaForm = new AzvoPredListaForm(this, "Predmet prebačen u ISVU", AzvoPredListaForm.AZVOUISVU) {
      @Override
      protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)"))
            return false;
        else return super.isActionPermittedMD(action);
      }
    };
    // Load rows are shown for reference only; all three editing actions are refused.
    azvoOptPredListaForm = new AzvoOptPredListaForm(this, "Opterećenje predmeta po vrstama nastave") {

      @Override
      protected boolean isActionPermittedMD(String action) {
        if (
            action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)")
            )
            return false;
          else return super.isActionPermittedMD(action);
        }
    };

    addForm(azvoPredGlavaForm);
    addForm(azvoPredListaForm);
    addForm(azvoPredIsvuListaForm);
    addForm(azvoOptPredListaForm);

    // Resulting layout: the header is on top; beneath it spl1 puts spl (subject list over its load
    // list) above the transferred list.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addBottomFrameComponent(azvoOptPredListaForm);
    spl.addTopFrameComponent(azvoPredListaForm);

    SplitFrameContainer spl1 = new SplitFrameContainer(1);
    spl1.addBottomFrameComponent(azvoPredIsvuListaForm);
    spl1.addTopFrameComponent(spl);

    SplitFrameContainer spl2 = new SplitFrameContainer();
    spl2.addBottomFrameComponent(spl1);
    spl2.addTopFrameComponent(azvoPredGlavaForm);

    addFrameComponent(spl2);

    // Bind MD Frames
    this.bindList(
                  AZVOPREDGLAVA_LISTA_NAME,
                  AZVOPREDGLAVA_LISTA_TITLE,
                  AZVOPREDGLAVA_LISTA_CLASS
    );

    // Both subject lists follow the header's sifOrgJed, so every row in either list belongs to the
    // header's unit.
    Object bf1[] = {"F.sifOrgJed"};
    this.bindMDForms(azvoPredGlavaForm, azvoPredListaForm, bf1, bf1);
    this.bindMDForms(azvoPredGlavaForm, azvoPredIsvuListaForm, bf1, bf1);

    // Load rows need both the subject and the unit, because the same sifPred can appear under
    // different units.
    Object bf2[] = {"F.sifPred", "F.sifOrgJed"};
    this.bindMDForms(azvoPredListaForm, azvoOptPredListaForm, bf2, bf2);

    azvoPredListaForm.setMultiFormQueryEnabled(true);
    // Both subject lists hang off the header, so they share the same connection path; the load
    // list uses its own path to the first subject list.
    azvoPredGlavaForm.addMultiformQbeConnection(azvoPredListaForm, "/azvoPred/azvoPredGlava");

    azvoPredIsvuListaForm.setMultiFormQueryEnabled(true);
    azvoPredGlavaForm.addMultiformQbeConnection(azvoPredIsvuListaForm, "/azvoPred/azvoPredGlava");

    azvoOptPredListaForm.setMultiFormQueryEnabled(true);
    azvoPredListaForm.addMultiformQbeConnection(azvoOptPredListaForm, "/azvoOptPred/azvoPred");

    // The transferred list's sifPredISVU is filled from sifPred of the PredMLFrame lookup, and the
    // header's sifOrgJed comes from the same-named field of the unit lookups.
    Object[] bfFkPred = new Object[]{"F.sifPredISVU"};
    Object[] bfPkPred = new Object[]{"F.sifPred"};

    Object[] bfFkOrgJed = new Object[]{"F.sifOrgJed"};
    Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

    // The unit can be picked on the header either in a free form or in a grid; both lookups use
    // the same key pair.
    bindLookup("Lookup free",
               ORGJED_TITLE,
               ORGJED_NAME,
               ORGJED_TITLE,
               ORGJED_CLASS,
               azvoPredGlavaForm,
               bfFkOrgJed,
               bfPkOrgJed
    );

    bindLookup("Lookup grid",
               ORGJED_LISTA_TITLE,
               ORGJED_LISTA_NAME,
               ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS,
               azvoPredGlavaForm,
               bfFkOrgJed,
               bfPkOrgJed
    );

    // Lookup to the ISVU subject, attached only to the transferred list.
    bindLookup("Lookup free",
                                                 PRED_TITLE,
                                                 PRED_NAME,
                                                 PRED_TITLE,
                                                 PRED_CLASS,
                                                 azvoPredIsvuListaForm,
                                                 bfFkPred,
                                                 bfPkPred
               );


  }

  /**
   * GUI version 1 gets a toolbar button; any other version gets a link in a "Dodatni postupci"
   * side-bar pane. Both use PREBACI_U_ISVU as their text.
   */
  public void addCustomToolbarButtons() {
    if (GUIApplicationContext.getGuiVersion() == 1)
       addToolbarButton(new ControlButton(PREBACI_U_ISVU));
    else {
      addCustomSideBarTaskPane("Dodatni postupci", 
      new JComponent[]{createLinkButtonForSideBar(PREBACI_U_ISVU)});
    }
  }

  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(PREBACI_U_ISVU)) {
      // prebaciUISVU reads its selection and field values from azvoPredListaForm, so the action is
      // allowed only while that list has focus and is in data state. Every other action falls
      // through to the parent.
      if (getLastFocusedForm() != azvoPredListaForm) return false;
      if (!azvoPredListaForm.getFsa().isDataState()) return false;
    }
    return super.isActionPermittedByFrame(action);
  }

  public void executeCustomAction(String action) {
    // After the transfer runs, the same action string is also handed to the parent implementation.
    if (action.equals(PREBACI_U_ISVU)) {
       prebaciUISVU();
    }

    super.executeCustomAction(action);
  }

  private void prebaciUISVU() {

    // The indices are taken up front because selectRow inside the loop moves the current row. With
    // nothing selected, numRows is 0: the check still runs, and an empty unit of work is begun and
    // committed.
    final int selectedRows[] = azvoPredListaForm.getTablePanel().getSelectedRows();
    int numRows = selectedRows.length;

    try {

      // Varijabla u koju se dohvaća oznaka vrste nastave
      //--------------------------------------------------------------------------------
      CharField missingOznVrNast = new CharField();

      // Provjera da li se u Mozvagu naalaze vrste nastave koje se ne nalaze u ISVUU
      DbCursor dbc = new DbCursor();
      // Lists the distinct oznVrNast codes used in azvoOptPred for the current row's unit that
      // have no row in vrNastVU with sifVU equal to that unit. For example, if azvoOptPred uses A,
      // B and C and vrNastVU has only A and B, one row, C, comes back.
      dbc.openAndRelease("SELECT DISTINCT(oznVrNast) FROM azvoOptPred "
                  + "WHERE sifOrgJed = " +
          azvoPredListaForm.getFormField("F.sifOrgJed").getWrapperField().
          getQuotedFormatted() + " AND oznVrNast NOT IN "+
          "(SELECT oznVrNast FROM vrNastVU WHERE sifVU = "+
          azvoPredListaForm.getFormField("F.sifOrgJed").getWrapperField().
          getQuotedFormatted()+") ", new Object[]{missingOznVrNast});
      // Any missing type aborts before beginWork, so nothing is written and nothing needs rolling
      // back.
      if (dbc.getRowCount() > 0) {
        String poruka = "Prebacivanje predmeta nije moguće obaviti dok se u ISVU ne "+
                        "\ndefiniraju vrste nastave koje se koriste u MOZVAGu.\nVrsta nastave koja nedostaje u ISVU:";
        // Each fetchNext loads the next code into missingOznVrNast, which is appended as its own
        // bullet line of the message.
        while (dbc.fetchNext()) {
          poruka+="\n         -  "+missingOznVrNast.getFormatted();
        }
        MessageDialog.error(poruka);
        return;
      }

      // Prolazak kroz redove liste na kojima se nalaze označeni predmeti za prebacivanje u ISVU
      beginWork("PrebacivanjePredmeta");
      for(int i = 0; i < numRows; i++) {
        // Selecting the row makes getFormField return that row's values. Without it, every call
        // would repeat the current row's keys.
        azvoPredListaForm.selectRow(selectedRows[i]);
        // Passes the unit and subject codes, both quoted and formatted, to unesiAzvoPredmetUIsvu,
        // one call per selected row.
        DbStatement.executeUpdateAndRelease(
            "EXECUTE PROCEDURE unesiAzvoPredmetUIsvu ("+
            azvoPredListaForm.getFormField("F.sifOrgJed").getWrapperField().
            getQuotedFormatted() +", " +
            azvoPredListaForm.getFormField("F.sifPred").getWrapperField().
            getQuotedFormatted() +")"
        );
      }
      // A single commit covers every row, so a failure on any row leaves none transferred once the
      // rollback below runs.
      commitWork();
      // Both lists are refetched so that transferred rows show their new state in each list.
      azvoPredListaForm.refetch();
      azvoPredIsvuListaForm.refetch();
    }
    catch (SQLException ex) {
      // Any SQLException from the check or the loop triggers a rollback. If the rollback itself
      // fails, its error is shown in place of the first one.
      try {
        rollbackWork();
      }
      catch (SQLException ex1) {
        setMessage(ex1);
        return;
      }
      setMessage(ex);
    }
  }

  public void preview() {
    // Prints the whole master-detail frame. The header permits Preview only when its form is
    // enabled and it is in DATA state.
    IsvuMDFrameReportPreview.preview(this);
  }

}
