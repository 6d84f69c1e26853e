/*
 * Shows one rule for enrolling a higher year as four linked forms: a head form, an overall-rule
 * grid below it, and two grids under that for rules from earlier semesters and from earlier
 * teaching years. init builds the forms and chains their queries and master-detail bindings. The
 * head links to the overall rule on sifVU, akGodina, rbrElUstNastUpis and oznElUstNast, and the
 * overall rule links to each lower grid on sifNasProgSmjer. The two copy actions appear as toolbar
 * or sidebar entries depending on the GUI version. executeCustomAction opens a child list,
 * customizeOpening wires that child back to this frame and runs its query, and
 * isActionPermittedByFrame decides when copying is offered.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosElUstListaForm;
import isvu.app.standalone.gui.form.basic.PraviloPrijenosNGListaForm;
import isvu.app.standalone.gui.form.basic.VPraviloPrijenosUkListaForm;
import isvu.app.standalone.gui.form.nasprog.PraviloPrijenosGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.PraviloPrijenosElUstWrapper;
import isvu.db.wrapper.basic.PraviloPrijenosNGWrapper;
import isvu.db.wrapper.basic.VPraviloPrijenosUkWrapper;
import isvu.db.wrapper.nasprog.PraviloPrijenosGlavaWrapper;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PraviloPrijenosFrame extends ClassicFormFrame {

  public static final String PRAVILOPRIJENOSGLAVA_LISTA_NAME      = "praviloPrijenosGlava_lista";
  public static final String PRAVILOPRIJENOSGLAVA_LISTA_TITLE     = "Lista - Pravilo za upis više godine";
  public static final String PRAVILOPRIJENOSGLAVA_LISTA_CLASS     = "isvu.app.standalone.gui.frame.nasprog.PraviloPrijenosGlavaListaFrame";

  public static final String VRPRAVILOPRIJENOS_NAME       = "vrPraviloPrijenos";
  public static final String VRPRAVILOPRIJENOS_TITLE      = "Vrsta pravila za upis godine";
  public static final String VRPRAVILOPRIJENOS_MENU       = "Vrsta pravila za upis godine";
  public static final String VRPRAVILOPRIJENOS_CLASS      = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosFrame";

  public static final String VRPRAVILOPRIJENOS_LISTA_NAME       = "vrPraviloPrijenosLista";
  public static final String VRPRAVILOPRIJENOS_LISTA_TITLE      = "Vrsta pravila za upis godine - Lista";
  public static final String VRPRAVILOPRIJENOS_LISTA_MENU       = "Vrsta pravila za upis godine - Lista";
  public static final String VRPRAVILOPRIJENOS_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosListaFrame";
  
  public static final String USERVU_LISTA_NAME      = "userVU_lista";
  public static final String USERVU_LISTA_TITLE     = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU      = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS     = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  

  public static final String KOPIRANJE =  "Kopiranje pravila";
  /**
   * Not final because the constructor replaces it with an HTML caption under GUI version 2. The
   * same value serves as the visible caption and as the action string compared in
   * executeCustomAction and isActionPermittedByFrame, so captions and action checks always agree.
   */
  public static String COPYSMJER = "Kopiraj u drugi smjer";
  public static String COPYAKGOD = "Kopiraj u drugu akademsku godinu";
  
  public static final String NASPROGSMJERCOPY_LISTA_NAME      = "NasProgSmjer_lista";
  public static final String NASPROGSMJERCOPY_LISTA_TITLE     = "Smjerovi za koje će se kopirati pravila";
  public static final String NASPROGSMJERCOPY_LISTA_MENU      = "Smjerovi za koje će se kopirati pravila";
  public static final String NASPROGSMJERCOPY_LISTA_CLASS     = "isvu.app.standalone.gui.frame.nasprog.PraviloPrijNasProgSmjerCopyFrame";
  
  public static final String AKGODINALIST_LISTA_NAME      = "AkGodinaList_lista";
  public static final String AKGODINALIST_LISTA_TITLE     = "Lista akademskih godina";
  public static final String AKGODINALIST_LISTA_MENU      = "Lista Akademskih godina";
  public static final String AKGODINALIST_LISTA_CLASS     = "isvu.app.standalone.gui.frame.nasprog.AkGodinaPraviloPrijenosListaFrame";
  
  protected PraviloPrijenosGlavaForm praviloPrijenosGlavaForm;
  protected VPraviloPrijenosUkListaForm vPraviloPrijenosUkForm;
  protected PraviloPrijenosElUstListaForm praviloPrijenosElUstListaForm;
  protected PraviloPrijenosNGListaForm praviloPrijenosNGListaForm;

  /**
   * The captions are static, so the replacement is seen by every instance and by all later
   * readers. Each call decorates the literal again rather than the current value, so opening
   * several frames never stacks the decoration.
   */
  public PraviloPrijenosFrame() {
    super();
    if (GUIApplicationContext.getGuiVersion() == 2) {
      // Natpisi linkova u bočnoj traci prelamaju se u dva retka
      COPYSMJER = decorateHtmlLinkCaption("Kopiraj u drugi<br>smjer");
      COPYAKGOD = decorateHtmlLinkCaption("Kopiraj u drugu<br>akademsku godinu");
    }
    setHelpIDString("ID_praviloPrijenos");
  }

  protected void init() {
    
    praviloPrijenosGlavaForm = new PraviloPrijenosGlavaForm(this){
      // Preview is allowed only when the head form is enabled and its state machine is in DATA;
      // other actions keep the inherited rule.
      protected boolean isActionPermittedRoot(String action){
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }
    };
    addForm(praviloPrijenosGlavaForm);
    // User Defined Report
    praviloPrijenosGlavaForm.setUserDefinedReportLongName("Pravila az upis više nastavne godine");
      
    // The second argument is the form's title, and the report name set below repeats it.
    vPraviloPrijenosUkForm = new VPraviloPrijenosUkListaForm(this, "Ukupno pravilo");
    addForm(vPraviloPrijenosUkForm);
    // User Defined Report
    vPraviloPrijenosUkForm.setUserDefinedReportLongName("Ukupno pravilo");
      
    praviloPrijenosElUstListaForm = 
      new PraviloPrijenosElUstListaForm(this, "Pravila upisa više godine iz prethodnih semestara");
    addForm(praviloPrijenosElUstListaForm);
    praviloPrijenosNGListaForm = new PraviloPrijenosNGListaForm(this, "Pravila upisa više godine iz prethodnih nastavnih godina");
    addForm(praviloPrijenosNGListaForm);

    // Multi-nivo veza između glave, ukupnog pravila i liste njegovih pojedinačnih pravila
    // 1.  glava <-> vršno pravilo
    PraviloPrijenosGlavaWrapper masterWrapper = 
      (PraviloPrijenosGlavaWrapper) praviloPrijenosGlavaForm.getWrapper();

    // Connection 1 lists the four key fields in the same order for the head and for the overall
    // rule, so the head's query constrains the overall-rule query on all four.
    VPraviloPrijenosUkWrapper wrapperNHead = 
      (VPraviloPrijenosUkWrapper) vPraviloPrijenosUkForm.getWrapper();
    vPraviloPrijenosUkForm.setMultiFormQueryEnabled(true);
    praviloPrijenosGlavaForm.addMultiformQbeConnection(vPraviloPrijenosUkForm, null,
      new WrapperField[] {masterWrapper.sifVU, 
                          masterWrapper.akGodina, 
                          masterWrapper.rbrElUstNastUpis,
                          masterWrapper.oznElUstNast},
      new WrapperField[] {wrapperNHead.sifVU, 
                          wrapperNHead.akGodina, 
                          wrapperNHead.rbrElUstNastUpis,
                          wrapperNHead.oznElUstNast});
    // 2. vršno pravilo <-> pravila za el. ust.
    //  veza preko sifNasProgSmjer
    PraviloPrijenosElUstWrapper wrapperPP = (PraviloPrijenosElUstWrapper) praviloPrijenosElUstListaForm.getWrapper();
    praviloPrijenosElUstListaForm.setMultiFormQueryEnabled(true);
    // Connections 2 and 3 both start from the overall-rule form. Its sifNasProgSmjer therefore
    // drives both lower grids at once, and neither lower grid is connected to the head directly.
    vPraviloPrijenosUkForm.addMultiformQbeConnection(praviloPrijenosElUstListaForm, null,
      new WrapperField[] {wrapperNHead.sifNasProgSmjer}, 
      new WrapperField[] {wrapperPP.sifNasProgSmjer});
    // 3. vršno pravilo <-> pravila za NG
    //  veza preko sifNasProgSmjer
    PraviloPrijenosNGWrapper wrapperNG = (PraviloPrijenosNGWrapper) praviloPrijenosNGListaForm.getWrapper();
    praviloPrijenosNGListaForm.setMultiFormQueryEnabled(true);
    vPraviloPrijenosUkForm.addMultiformQbeConnection(praviloPrijenosNGListaForm, null,
      new WrapperField[] {wrapperNHead.sifNasProgSmjer}, 
      new WrapperField[] {wrapperNG.sifNasProgSmjer});
    // Nested layout, top to bottom: sp0 puts the head above sp2, sp2 puts the overall rule above
    // sp3, and sp3 (built with argument 1) puts the earlier-semester grid above the earlier-year
    // grid.
    SplitFrameContainer sp0 = new SplitFrameContainer();
    SplitFrameContainer sp2 = new SplitFrameContainer();
    SplitFrameContainer sp3 = new SplitFrameContainer(1);
    sp3.addTopFrameComponent(praviloPrijenosElUstListaForm);
    sp3.addBottomFrameComponent(praviloPrijenosNGListaForm);
    sp2.addTopFrameComponent(vPraviloPrijenosUkForm);
    sp2.addBottomFrameComponent(sp3);
    sp0.addTopFrameComponent(praviloPrijenosGlavaForm);
    sp0.addBottomFrameComponent(sp2);
    addFrameComponent(sp0);
    
    // Frame-master <-> first level detail (Glava pravila <-> ukupno pravilo)
    Object[] bf1 = {"F.sifVU", "F.akGodina", "F.rbrElUstNastUpis", "F.oznElUstNast"};
    bindMDForms (praviloPrijenosGlavaForm, vPraviloPrijenosUkForm, bf1, bf1);
    // First level detai <-> second level detail (Ukupno pravilo <-> pravila za el. ust.)
    Object[] bf2 = {"F.sifNasProgSmjer"};
    // Both second-level grids hang off the overall-rule form rather than off each other, matching
    // the query connections built above.
    bindMDForms (vPraviloPrijenosUkForm, praviloPrijenosElUstListaForm, bf2, bf2);
    // First level detai <-> second level detail (Ukupno pravilo <-> pravila za NG)
    Object[] bf3 = {"F.sifNasProgSmjer"};
    bindMDForms (vPraviloPrijenosUkForm, praviloPrijenosNGListaForm, bf3, bf3);
    
    // LOOKUP LISTA
    // Pravilo za upis više godine - Lista
    bindList(PRAVILOPRIJENOSGLAVA_LISTA_NAME, PRAVILOPRIJENOSGLAVA_LISTA_TITLE, 
                                              PRAVILOPRIJENOSGLAVA_LISTA_CLASS);  
    // LOOKUP-i:
    // userVU_lista -> Lista-Visoko učilište
    Object [] bfFkMjesto0 = {"F.sifVU"};
    // The head form's F.sifVU is paired with F.sifOrgJed on the VU list, so the lookup maps a list
    // row's sifOrgJed into the head's sifVU.
    Object [] bfPkMjesto0 = {"F.sifOrgJed"};
    bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME
        , USERVU_LISTA_MENU, USERVU_LISTA_CLASS, praviloPrijenosGlavaForm, bfFkMjesto0, bfPkMjesto0);
    
    // vrPraviloPrijenos -> Vrsta pravila za upis godine
    Object [] bfFkMjesto = {"F.sifVrPravilo"};
    // This FK/PK pair is reused for all three rule forms below, and each form gets both a free
    // lookup and a grid lookup on the same rule-type field.
    Object [] bfPkMjesto = {"F.sifVrPraviloPrijenos"};
    bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME
        , VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, vPraviloPrijenosUkForm, bfFkMjesto, bfPkMjesto);
    bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME
        , VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, vPraviloPrijenosUkForm, bfFkMjesto, bfPkMjesto);
    
    // vrPraviloPrijenos -> Vrsta pravila za upis godine
    bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME
        , VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, praviloPrijenosElUstListaForm, bfFkMjesto, bfPkMjesto);
    bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME
        , VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosElUstListaForm, bfFkMjesto, bfPkMjesto);

    // vrPraviloPrijenos -> Vrsta pravila za upis godine
    bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME
        , VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, praviloPrijenosNGListaForm, bfFkMjesto, bfPkMjesto);
    bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME
        , VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosNGListaForm, bfFkMjesto, bfPkMjesto);

  }

  /**
   * Under GUI version 1 a single toolbar menu button labelled KOPIRANJE carries both copy items.
   * Every other version gets a sidebar task pane with two link buttons separated by a gap. Both
   * paths read the captions after the constructor has possibly rewritten them.
   */
  public void addCustomToolbarButtons() {
    int gv =  GUIApplicationContext.getGuiVersion();
    if (gv == 1) {
      ToolbarMenuButton kopirajBtn = new ToolbarMenuButton(KOPIRANJE);
      addCustomToolbarMenuButton(kopirajBtn, new JComponent[] {new JMenuItem(COPYSMJER), new JMenuItem(COPYAKGOD)});
    } else {
      addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
                               createLinkButtonForSideBar(COPYSMJER)
                              ,createSideBarGap()
                              ,createLinkButtonForSideBar(COPYAKGOD)
                              });
    }
  }

  /**
   * Each copy action opens a child frame from a name, title and class triple. customizeOpening
   * later recognises that child by the name in the triple, so the name here and the name checked
   * there must match. Any other action is ignored.
   */
  public void executeCustomAction(String action) {
    if (action.equals(COPYSMJER)) {
      System.out.println("Kopiram pravila u drugi smjer!");
      Object[] values = { NASPROGSMJERCOPY_LISTA_NAME
                         ,NASPROGSMJERCOPY_LISTA_TITLE
                         ,NASPROGSMJERCOPY_LISTA_CLASS
                        };
      openChild(values);
    } else if (action.equals(COPYAKGOD)) {
      System.out.println("Kopiram pravila u drugu akademsku godinu");
      Object[] values = { AKGODINALIST_LISTA_NAME
                           ,AKGODINALIST_LISTA_TITLE
                           ,AKGODINALIST_LISTA_CLASS
                          };
      openChild(values);
    }
  }

  /**
   * The two copy actions and the KOPIRANJE menu itself are refused unless at least one of the
   * three rule grids is in the data state. COPYSMJER is also refused when the head's
   * F.oznZakljucan equals "D". For example, if only the earlier-semester grid holds data and the
   * head's field is "D", COPYSMJER is refused while COPYAKGOD still goes on to the inherited
   * check.
   */
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(COPYSMJER) || action.equals(COPYAKGOD) || action.equals(KOPIRANJE)) {
      // The forms are fetched by these name strings, which must match the names the three list
      // forms register under, otherwise the casts below have nothing to work on.
      GridForm ukPravilo = (GridForm) getForm("vPraviloPrijenosUkLista");
      GridForm elUstPravilo = (GridForm) getForm("praviloPrijenosElUstLista");
      GridForm ngPravilo = (GridForm) getForm("praviloPrijenosNGLista");
      boolean imaNesto = false;
      if (ukPravilo.getFsa().isDataState()) {
        imaNesto = true;
      }
      if (elUstPravilo.getFsa().isDataState()) {
        imaNesto = true;
      }
      if (ngPravilo.getFsa().isDataState()) {
        imaNesto = true;
      }
      if (!imaNesto) {
        return false;
      }
      if (action.equals(COPYSMJER)) {
        String oznZakljuc = praviloPrijenosGlavaForm.getFormField("F.oznZakljucan").getWrapperField().getString();
        if (oznZakljuc.equals("D")) 
          return false;
      }    
    }          
    // Copy actions that pass the checks above, and every other action, still need the inherited
    // permission.
    return super.isActionPermittedByFrame(action);
  }

  /**
   * lastChild is the frame that openChild has just opened. In both branches the child first
   * receives a reference to this frame, and then its default form runs initQuery followed by
   * confirmQuery. The list therefore opens already filled, without the user confirming a query.
   * Children with any other name are left as opened.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    if (lastChild.getName().equals(AKGODINALIST_LISTA_NAME)){
      ((AkGodinaPraviloPrijenosListaFrame) lastChild).setReferenca(this);
      childForm.initQuery();
      childForm.confirmQuery();      
    } else if (lastChild.getName().equals(NASPROGSMJERCOPY_LISTA_NAME)){
      ((PraviloPrijNasProgSmjerCopyFrame) lastChild).setReferenca(this);
      childForm.initQuery();
      childForm.confirmQuery();
    }
  }

  /**
   * Prints the whole master-detail frame. Per the head form's override, Preview is only enabled
   * while that form is enabled and in the data state.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

}
