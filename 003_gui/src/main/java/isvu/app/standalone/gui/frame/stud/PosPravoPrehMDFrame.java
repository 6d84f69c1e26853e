/*
 * Builds a master-detail screen for special food rights, with a head form on top and a list form
 * below that follows the selected head record through three shared key fields. init creates and
 * registers both forms and links their query-by-example. It also binds a list frame and four
 * lookups that open child frames. When one of those children opens, customizeOpening narrows its
 * query with a where clause chosen by the child's name. preview passes the whole frame to the
 * master-detail report helper.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.PosPravoPreh2ListaForm;
import isvu.app.standalone.gui.form.stud.PosPravoPrehGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class PosPravoPrehMDFrame extends ClassicFormFrame {
  
  /**
   * Each NAME/TITLE/CLASS group describes one child frame; the NAME value is what customizeOpening
   * compares with lastChild.getName() to decide how to filter that child.
   */
  public static final String POSPRAVOPREH_LISTA_NAME = "posPravoPreh_lista";
  public static final String POSPRAVOPREH_LISTA_TITLE = "Lista-Posebno pravo na prehranu";
  public static final String POSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosPravoPrehGlavaListaFrame";
  
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVU_MENU = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
  
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
  public static final String USERVU_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  
  public static final String VRPOSPRAVOPREH_NAME = "vrPosPravoPreh";
  public static final String VRPOSPRAVOPREH_TITLE = "Vrsta posebnog prava na prehranu";
  public static final String VRPOSPRAVOPREH_MENU = "Vrsta posebnog prava na prehranu";
  public static final String VRPOSPRAVOPREH_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame";

  public static final String VRPOSPRAVOPREH_LISTA_NAME = "vrPosPravoPreh_lista";
  public static final String VRPOSPRAVOPREH_LISTA_TITLE = "Lista-Vrsta posebnog prava na prehranu";
  public static final String VRPOSPRAVOPREH_LISTA_MENU = "Lista-Vrsta posebnog prava na prehranu";
  public static final String VRPOSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehListaFrame";
  
  protected PosPravoPrehGlavaForm posPravoPrehGlavaForm;
  protected PosPravoPreh2ListaForm posPravoPreh2ListaForm;
  
  public PosPravoPrehMDFrame() {
    setHelpIDString("ID_posebno_pravo_na_prehranu");
  }
  
  protected void init() {
    // The head form is an anonymous subclass so that permission for the Preview action can depend
    // on this form's own enabled flag and state.
    posPravoPrehGlavaForm = new PosPravoPrehGlavaForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if(action.equals("Preview")) {
          // Preview is offered only while the head form is enabled and its state machine is in
          // DATA; every other action falls through to the default rule.
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }
    };
    
    posPravoPreh2ListaForm = new PosPravoPreh2ListaForm(this);
    
    // Both forms are registered with the frame before they are placed in the split container and
    // passed to the bind calls below.
    addForm(posPravoPrehGlavaForm);
    addForm(posPravoPreh2ListaForm);
    
    // The list accepts multi-form queries, and the connection passes the head's query-by-example
    // criteria to the list along the given path.
    posPravoPreh2ListaForm.setMultiFormQueryEnabled(true);
    posPravoPrehGlavaForm.addMultiformQbeConnection(posPravoPreh2ListaForm, "/posPravoPreh2/posPravoPrehGlava");
    
    // The head form goes in the top pane of the split and the list in the bottom pane.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(posPravoPrehGlavaForm);
    spl.addBottomFrameComponent(posPravoPreh2ListaForm);
    
    addFrameComponent(spl);
    
    // The same array serves as both master and detail fields, so fields are paired by position: a
    // list row belongs to the head when its sifVU, akGodina and sifVrPosPravoPreh each equal the
    // head's values of the same name.
    final Object[] bf1 = new Object[] {"F.sifVU", "F.akGodina", "F.sifVrPosPravoPreh"};
    
    bindMDForms(posPravoPrehGlavaForm, posPravoPreh2ListaForm, bf1, bf1);

    bindList(POSPRAVOPREH_LISTA_NAME, POSPRAVOPREH_LISTA_TITLE, POSPRAVOPREH_LISTA_CLASS);
    
    // Lookup field arrays pair by position, with a field in the calling form first and the key
    // field of the looked-up frame second; for the organisational unit, the form's F.sifVU is
    // matched to F.sifOrgJed.
    final Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
    final Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
    final Object[] bfFkVrPosPravoPreh = new Object[] {"F.sifVrPosPravoPreh"};
    final Object[] bfPkVrPosPravoPreh = new Object[] {"F.sifVrPosPravoPreh"};
    final Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    final Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    
    // The student lookup is attached to the list form and keyed on JMBAG together with sifVU.
    bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, posPravoPreh2ListaForm,
        bfFkStudVU, bfPkStudVU);
    
    bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, posPravoPrehGlavaForm,
        bfFkOrgJed, bfPkOrgJed);
    
    // The free-form and grid lookups for the right kind share the same pair of key arrays, so both
    // fill F.sifVrPosPravoPreh in the head form.
    bindLookup("Lookup free", VRPOSPRAVOPREH_TITLE, VRPOSPRAVOPREH_NAME, VRPOSPRAVOPREH_MENU, VRPOSPRAVOPREH_CLASS, posPravoPrehGlavaForm,
        bfFkVrPosPravoPreh, bfPkVrPosPravoPreh);
    
    bindLookup("Lookup grid", VRPOSPRAVOPREH_LISTA_TITLE, VRPOSPRAVOPREH_LISTA_NAME, VRPOSPRAVOPREH_LISTA_MENU,
        VRPOSPRAVOPREH_LISTA_CLASS, posPravoPrehGlavaForm, bfFkVrPosPravoPreh, bfPkVrPosPravoPreh);
  }
  
  /**
   * Runs after a child frame opens; lastChild is that frame, and its default form is cast to
   * ClassicForm to reach its query manager.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    
    // Both right-kind children are limited to rows whose oznAktivno is 'D'.
    if (lastChild.getName().equals(VRPOSPRAVOPREH_LISTA_NAME) || lastChild.getName().equals(VRPOSPRAVOPREH_NAME)) {
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrPosPravoPreh.oznAktivno = 'D'");
    } else if (lastChild.getName().equals(STUDVU_NAME)) {
      ((FreeForm)childForm).setFetchLookupIfFull(true);
      // The student child is limited to the institution currently in the head form, with the
      // head's sifVU inserted through getQuotedFormatted so the value arrives quoted for the where
      // clause; any other child opens unfiltered.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" studVU.sifVU = " + posPravoPrehGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted());
    }
  }
  
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
