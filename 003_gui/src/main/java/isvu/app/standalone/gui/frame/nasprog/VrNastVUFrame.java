/*
 * Builds a screen with a UserVUGlavaForm master and three detail forms: VrNastVUListaForm,
 * LabVrNastVUMLFrom and VrNastVUIndeksListaForm. init registers every form and ties each detail's
 * multi-form query to the master through a path. It then nests the forms in split containers,
 * links each detail to the master on F.sifVU and attaches lookups. The constants give the name,
 * title, menu text and class string for each lookup frame.
 */
package isvu.app.standalone.gui.frame.nasprog;

import javax.swing.JSplitPane;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.UserVUGlavaForm;
import isvu.app.standalone.gui.form.basic.VrNastVUIndeksListaForm;
import isvu.app.standalone.gui.form.nasprog.LabVrNastVUMLFrom;
import isvu.app.standalone.gui.form.nasprog.VrNastVUListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class VrNastVUFrame extends ClassicFormFrame {


  public static final String VRNAST_NAME = "vrNast";
  public static final String VRNAST_TITLE = "Vrste nastave";
  public static final String VRNAST_MENU = VRNAST_TITLE;
  public static final String VRNAST_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.VrNastMLFrame";

  public static final String VRNAST_LIS_NAME =
      "vrNast_lista";
  public static final String VRNAST_LIS_TITLE =
      "Lista vrsta nastave";
  public static final String VRNAST_LIS_MENU = VRNAST_LIS_TITLE;
  public static final String VRNAST_LIS_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.VrNastMLListaFrame";


  public static final String USERVU_LIS_NAME =
      "userVU_lista";
  public static final String USERVU_LIS_TITLE =
      "Lista visokih učilišta";
  public static final String USERVU_LIS_MENU = USERVU_LIS_TITLE;
  public static final String USERVU_LIS_CLASS =
      "isvu.app.standalone.gui.frame.katalog.UserVUListaFrame";

  public static final String TIPINDEKS_NAME = "tipIndeks";
  public static final String TIPINDEKS_TITLE = "Tip Indeksa";
  public static final String TIPINDEKS_MENU = TIPINDEKS_TITLE;
  public static final String TIPINDEKS_CLASS =
      "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";

  public static final String TIPINDEKS_LIS_NAME = "tipIndeks_lista";
  public static final String TIPINDEKS_LIS_TITLE = "Tip Indeksa - lista";
  public static final String TIPINDEKS_LIS_MENU = TIPINDEKS_LIS_TITLE;
  public static final String TIPINDEKS_LIS_CLASS =
      "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";



  protected UserVUGlavaForm userVUGlavaForm;
  protected VrNastVUListaForm vrNastVUListaForm;
  protected LabVrNastVUMLFrom labVrNastVUMLForm;
  protected VrNastVUIndeksListaForm vrNastVUIndeksListaForm;

  public VrNastVUFrame() {
    setHelpIDString("ID_vrsta_nastave_VU");
  }


  protected void init() {
    // The anonymous subclass makes the master read-only on this screen. It refuses delete, insert
    // and modify, and offers Preview only when the form holds data. Every other action goes to the
    // base rule.
    userVUGlavaForm = new UserVUGlavaForm(this) {
      @Override
      protected boolean isActionPermittedRoot(String action) {
        // Labels are matched as exact text, so any label that differs in wording or key falls
        // through to the base rule.
        if (action.equals("Obri\u0161i (F3)") ||
            action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)")
            ) {
          return false;
        }
        else if (action.equals("Preview")){

            // For example, an enabled form in FSA.DATA gets Preview. A disabled form, or a form in
            // any other state, does not, whatever the base class would decide.
            return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
          }

        return super.isActionPermittedRoot(action);
      }
    };

    vrNastVUListaForm = new VrNastVUListaForm(this, "Vrste nastave");
    labVrNastVUMLForm = new LabVrNastVUMLFrom(this,
                                              "Labele vrsta nastave");
    vrNastVUIndeksListaForm = new VrNastVUIndeksListaForm(this,
                                                          "Vrste nastave u Indeksu");

    addForm(userVUGlavaForm);
    addForm(vrNastVUListaForm);
    addForm(labVrNastVUMLForm);
    addForm(vrNastVUIndeksListaForm);

    // Each detail has multi-form query enabled before the master connects it. Each connection
    // gives the path from that detail to orgJed. The label form's path is the bare "orgJed".
    vrNastVUListaForm.setMultiFormQueryEnabled(true);
    userVUGlavaForm.addMultiformQbeConnection(vrNastVUListaForm,
                                              "/vrNastVU/orgJed");

    labVrNastVUMLForm.setMultiFormQueryEnabled(true);
    userVUGlavaForm.addMultiformQbeConnection(labVrNastVUMLForm, "orgJed");


    vrNastVUIndeksListaForm.setMultiFormQueryEnabled(true);
    userVUGlavaForm.addMultiformQbeConnection(vrNastVUIndeksListaForm, "/vrNastVUIndeks/orgJed");


    // sp2 holds the list form and the index list, and sp0 holds the label form and sp2. spl puts
    // the master above sp0. Both inner containers use JSplitPane.HORIZONTAL_SPLIT, which in Swing
    // places the two halves side by side.
    SplitFrameContainer sp2 = new SplitFrameContainer(JSplitPane.
        HORIZONTAL_SPLIT);
    sp2.addTopFrameComponent(vrNastVUListaForm);
    sp2.addBottomFrameComponent(vrNastVUIndeksListaForm);

    SplitFrameContainer sp0 = new SplitFrameContainer(JSplitPane.
        HORIZONTAL_SPLIT);
    sp0.addTopFrameComponent(labVrNastVUMLForm);
    sp0.addBottomFrameComponent(sp2);

    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(userVUGlavaForm);
    spl.addBottomFrameComponent(sp0);
    addFrameComponent(spl);

    // All three details use the same single link field, F.sifVU, on both the master side and the
    // detail side.
    Object[] bf1 = new Object[] {
        "F.sifVU"};
    bindMDForms(userVUGlavaForm, labVrNastVUMLForm, bf1, bf1);
    bindMDForms(userVUGlavaForm, vrNastVUListaForm, bf1, bf1);
    bindMDForms(userVUGlavaForm, vrNastVUIndeksListaForm, bf1, bf1);

    // Each foreign-key array lists the same field name as its primary-key array, so the form field
    // and the looked-up key share one name.
    Object[] bfFkVrNast = new Object[] {
        "F.oznVrNast"};

    Object[] bfPkVrNast = new Object[] {
        "F.oznVrNast"};

    Object[] bfFkUserVU = new Object[] {
        "F.sifVU"};

    Object[] bfPkUserVU = new Object[] {
        "F.sifVU"};

    Object[] bfFkTipIndeks = new Object[] {
        "F.oznTipIndeks"};

    Object[] bfPkTipIndeks = new Object[] {
        "F.oznTipIndeks"};

    bindLookup("Lookup grid", USERVU_LIS_MENU, USERVU_LIS_NAME,
               USERVU_LIS_TITLE, USERVU_LIS_CLASS,
               userVUGlavaForm, bfFkUserVU, bfPkUserVU);

    // The list form gets two lookups on F.oznVrNast: a free one to VrNastMLFrame and a grid one to
    // VrNastMLListaFrame. The index list gets the same pair of lookups on F.oznTipIndeks.
    bindLookup("Lookup free", VRNAST_MENU, VRNAST_NAME,
               VRNAST_TITLE, VRNAST_CLASS,
               vrNastVUListaForm, bfFkVrNast, bfPkVrNast);

    bindLookup("Lookup grid", VRNAST_LIS_MENU, VRNAST_LIS_NAME,
               VRNAST_LIS_TITLE, VRNAST_LIS_CLASS,
               vrNastVUListaForm, bfFkVrNast, bfPkVrNast);

    bindLookup("Lookup free", TIPINDEKS_MENU, TIPINDEKS_NAME,
               TIPINDEKS_TITLE, TIPINDEKS_CLASS,
               vrNastVUIndeksListaForm, bfFkTipIndeks, bfPkTipIndeks);

    bindLookup("Lookup grid", TIPINDEKS_LIS_MENU, TIPINDEKS_LIS_NAME,
               TIPINDEKS_LIS_TITLE, TIPINDEKS_LIS_CLASS,
               vrNastVUIndeksListaForm, bfFkTipIndeks, bfPkTipIndeks);


  }

  /**
   * No title is passed here; the whole frame goes to IsvuMDFrameReportPreview.
   */
  public void preview(){
    IsvuMDFrameReportPreview.preview(this);
  }


}
