/*
 * Shows and maintains score limits for enrolling a semester as a master-detail pair: a header form
 * above and a list form below, joined on the VU, academic year and enrollment element number
 * fields. Two copy actions are offered, as a toolbar menu under GUI version 1 and as a side-bar
 * task pane otherwise, and both are allowed only while the list form is in data state. Copying to
 * another semester asks for a number and calls a stored procedure with the header keys. Copying to
 * another year opens an academic-year list child, which customizeOpening filters and queries at
 * once.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.GranicaBodSmjerGlavaForm;
import isvu.app.standalone.gui.form.nasprog.GranicaBodSmjerTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.UnesiCijeliBrojDialog;
import isvu.db.wrapper.basic.GranicaBodSmjerGlavaWrapper;
import isvu.db.wrapper.basic.ZakljucavanjeREUNWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class GranicaBodSmjerMDFrame extends ClassicFormFrame {
  
    /**
     * Each NAME, TITLE, MENU and CLASS group describes one child frame; the name, title and class
     * are the three values openChild takes, and only the AKGODINALIST group is opened here.
     */
    public static final String SMJER_NAME = "vrNast";
    public static final String SMJER_TITLE = "Vrste nastave";
    public static final String SMJER_MENU = "Vrste nastave";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrNastMLFrame";
    public static final String NASPROGSMJER_LISTA_NAME = "nasProgSmjer_lista";
    public static final String NASPROGSMJER_LISTA_TITLE = "Lista-Elementi strukture studija po semestrima";
    public static final String NASPROGSMJER_LISTA_MENU = "Lista-Elementi strukture studija po semestrima";
    public static final String NASPROGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";
    public static final String NASPROGSMJER_NAME = "nasProgSmjer";
    public static final String NASPROGSMJER_TITLE = "Elementi strukture studija po semestrima";
    public static final String NASPROGSMJER_MENU = "Elementi strukture studija po semestrima";
    public static final String NASPROGSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerFrame";
    public static final String SMJER_LIS_NAME = "vrNast_lista";
    public static final String SMJER_LIS_TITLE = "Lista vrsta nastave";
    public static final String SMJER_LIS_MENU = "Lista vrsta nastave";
    public static final String SMJER_LIS_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrNastMLListaFrame";
    public static final String USERVU_LIS_NAME = "userVU_lista";
    public static final String USERVU_LIS_TITLE = "Lista visokih učilišta";
    public static final String USERVU_LIS_MENU = "Lista visokih učilišta";
    public static final String USERVU_LIS_CLASS = "isvu.app.standalone.gui.frame.katalog.UserVUListaFrame";
    public static final String KOPIRANJE = "Kopiranje granica bodova";
    public static String COPYSEMESTAR = "Kopiraj u drugi semestar"; //GUI_VER - zato nije final
    public static String COPYAKGOD = "Kopiraj u drugu akademsku godinu"; //GUI_VER - zato nije final
    public static final String AKGODINALIST_LISTA_NAME = "AkGodinaList_lista";
    public static final String AKGODINALIST_LISTA_TITLE = "Lista akademskih godina";
    public static final String AKGODINALIST_LISTA_MENU = "Lista akademskih godina";
    public static final String AKGODINALIST_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.AkGodinaGranicaBodSmjerListaFrame";
    protected GranicaBodSmjerGlavaForm granicaBodSmjerGlavaForm;
    protected GranicaBodSmjerTempListaForm granicaBodSmjerTempListaForm;
    
    /**
     * Under GUI version 2 the shared static captions are replaced with HTML link captions.
     * executeCustomAction compares incoming actions with these same fields, so the buttons and the
     * dispatch keep matching. Being static, the new values hold for every later reader of the
     * class.
     */
    public GranicaBodSmjerMDFrame() {
      if (GUIApplicationContext.getGuiVersion() == 2) {
        COPYSEMESTAR = decorateHtmlLinkCaption("Kopiraj u drugi<br>semestar");
        COPYAKGOD = decorateHtmlLinkCaption("Kopiraj u drugu<br>akademsku godinu");
      }
      setHelpIDString("ID_GranicaBodSmjer");
    }

    /**
     * Builds both forms, registers them with the frame, stacks them in a split container and binds
     * the list form to the header form.
     */
    protected void init() {
        
        // Delete, insert and modify are refused by their exact captions, so header rows can only
        // be read here; any other action falls through to the parent rule.
        granicaBodSmjerGlavaForm = new GranicaBodSmjerGlavaForm(this) {
          public boolean isActionPermittedRoot(String action) {
            if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
              return false;
            } else if (action.equals("Preview")) {
              // Preview is offered only while the form is enabled and its state is DATA.
              return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
            } else return super.isActionPermittedRoot(action);
          }
        };
        granicaBodSmjerTempListaForm = new GranicaBodSmjerTempListaForm(this);
        
        addForm(granicaBodSmjerGlavaForm);
        addForm(granicaBodSmjerTempListaForm);

        granicaBodSmjerGlavaForm.setUserDefinedReportLongName("Granice bodova pri upisu semestra");
        granicaBodSmjerTempListaForm.setUserDefinedReportLongName("Smjer");

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(granicaBodSmjerGlavaForm);
        spl.addBottomFrameComponent(granicaBodSmjerTempListaForm);
        
        addFrameComponent(spl);
        
        // The same array serves as master and detail fields, so list rows are matched to the
        // header on equal sifVU, akGodina and rbrElUstNastUpis.
        Object bf1[] = {"F.sifVU", "F.akGodina", "F.rbrElUstNastUpis"};
        bindMDForms(granicaBodSmjerGlavaForm, granicaBodSmjerTempListaForm, bf1, bf1);
        Object bfFkNasProgSmjer[] = {"F.sifNasProgSmjer"};
        Object bfPkNasProgSmjer[] = {"F.sifNasProgSmjer"};
        Object bfFkUserVU[] = {"F.sifVU"};
        Object bfPkUserVU[] = {"F.sifVU"};
    }

    /**
     * Both layouts use the same caption fields, which are the action strings executeCustomAction
     * later receives.
     */
    public void addCustomToolbarButtons() {
      if (GUIApplicationContext.getGuiVersion() == 1) {
        addCustomToolbarMenuButton(
          new ToolbarMenuButton(KOPIRANJE), new JComponent[] {
            new JMenuItem(COPYSEMESTAR),
            new JMenuItem(COPYAKGOD)
          }
        );
      } else {
        addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
          createLinkButtonForSideBar(COPYSEMESTAR),
          createSideBarGap(),
          createLinkButtonForSideBar(COPYAKGOD)
        });
      }
    }
    
    /**
     * Dispatch is by string equality with the current captions; any other action does nothing.
     * Opening the year list leads to customizeOpening, which configures that child.
     */
    public void executeCustomAction(String action) {
      if (action.equals(COPYSEMESTAR)) {
        kopirajGranicaBodSmjerSemestar();
      } else if (action.equals(COPYAKGOD)) {
        Object values[] = {AKGODINALIST_LISTA_NAME, AKGODINALIST_LISTA_TITLE, AKGODINALIST_LISTA_CLASS};
        openChild(values);
      }
    }
    
    /**
     * Both copy actions need the list form in data state, so they are refused while it is querying
     * or editing; everything else is decided by the parent.
     */
    protected boolean isActionPermittedByFrame(String action) {
      if ((action.equals(COPYSEMESTAR) || action.equals(COPYAKGOD)) && !granicaBodSmjerTempListaForm.getFsa().isDataState()) return false;
      return super.isActionPermittedByFrame(action);
    }

    /**
     * The cast of the default form runs for every child before the name check, so it applies to
     * all children opened from this frame.
     */
    protected void customizeOpening() {
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
      if (lastChild.getName().equals(GranicaBodSmjerMDFrame.AKGODINALIST_LISTA_NAME)) {
        ((AkGodinaGranicaBodSmjerListaFrame)lastChild).setReferenca(this);
        ZakljucavanjeREUNWrapper zakljucavanjeREUN = new ZakljucavanjeREUNWrapper();
        GranicaBodSmjerGlavaWrapper granicaBodSmjerGlava = new GranicaBodSmjerGlavaWrapper();
        // Keeps years of the same VU other than the current one that have header rows and a REUN
        // lock row of the given type marked 'N'. Example: rbrElUstNastUpis 3 gives MOD(4,2)+1 = 1,
        // and 4 gives MOD(5,2)+1 = 2.
        String pwp = " akGodinaList.sifVU = " + granicaBodSmjerGlavaForm.getFormField("F.sifVU").getWrapperField().getIntValue()
          + " AND akGodinaList.akGodina <> " + granicaBodSmjerGlavaForm.getFormField("F.akGodina").getWrapperField().getIntValue()
          + " AND EXISTS (SELECT 1"
          + " FROM " + granicaBodSmjerGlava.getTableSelectName() + " granicaBodSmjerGlava, " + zakljucavanjeREUN.getTableSelectName() + " zakljucavanjeREUN "
          + " WHERE granicaBodSmjerGlava.sifVU = akGodinaList.sifVU AND granicaBodSmjerGlava.akGodina = akGodinaList.akGodina"
          + " AND zakljucavanjeREUN.sifOrgJed = granicaBodSmjerGlava.sifVU AND zakljucavanjeREUN.akGodina = granicaBodSmjerGlava.akGodina AND zakljucavanjeREUN.oznElUstNast = 'S'"
          + " AND zakljucavanjeREUN.rbrElUstNast = MOD(granicaBodSmjerGlava.rbrElUstNastUpis+1, 2)+1 " //neparni semestar daje 1, parni 2
          + " AND zakljucavanjeREUN.sifVrZakljucavanje = " + 4
          + " AND zakljucavanjeREUN.oznZakljucan = 'N'"
          + ")";
        // The filter, the descending year order and then initQuery followed by confirmQuery run
        // the query at once, so the child opens already filled, newest year first.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
        childForm.getWrapper().setOrderBy(new WrapperField[] {childForm.getFormField("F.akGodina").getWrapperField()}, new String[] {"DESC"});
        childForm.initQuery(); 
        childForm.confirmQuery();
      }
    }

  /**
   * The report is built from this whole master-detail frame.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

  /**
   * Asks for a target semester between 1 and 20; on cancel the dialog is disposed and nothing
   * runs. Otherwise the procedure gets the header's VU, year and source semester plus the target.
   * An SQLException is reported on the list form, and the wait cursor is reset on both paths.
   */
  private void kopirajGranicaBodSmjerSemestar() {
      UnesiCijeliBrojDialog unesiCijeliBrojDialog = new UnesiCijeliBrojDialog(this, "Semestar u koji će biti kopirane granice bodova", "Semestar", 1, 20);
      unesiCijeliBrojDialog.showDialog();
      if (unesiCijeliBrojDialog.isCanceled()) {
        unesiCijeliBrojDialog.dispose();
        return;
      }
      // Wrapping the number in a SmallintField gives it the same quoted formatting as the three
      // header values in the call.
      SmallintField rbrElUstNastU = new SmallintField();
      rbrElUstNastU.setValue(unesiCijeliBrojDialog.getCijeliBroj());
      setWaitCursor();
      try {
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE copyGranicaBodSmjerRbrElUstNast("+
        granicaBodSmjerGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+", "+
        granicaBodSmjerGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+", "+
        granicaBodSmjerGlavaForm.getFormField("F.rbrElUstNastUpis").getWrapperField().getQuotedFormatted()+", "+
        rbrElUstNastU.getQuotedFormatted()+")");
        setDefaultCursor();
        MessageDialog.information("Kopiranje obavljeno!");
      } catch (SQLException e) {
        setDefaultCursor();
        setMessage(granicaBodSmjerTempListaForm, e, true);
      }
      setDefaultCursor();
  }
}
