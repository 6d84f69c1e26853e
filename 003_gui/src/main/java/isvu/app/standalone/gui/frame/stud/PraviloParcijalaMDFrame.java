/*
 * Builds a master-detail screen for partial enrolment rules, with five forms nested in splits. The
 * head selects rows of the rule list by sifVU, akGodina and rbrElUstNastUpis. The selected rule
 * drives the total-rule list by sifNasProgSmjer. The total rule drives both the previous-semester
 * and previous-year lists by sifNasProgSmjer and kolUpisParc. The two copy actions open child
 * frames, and customizeOpening hands each one a reference to this frame and runs its query at
 * once. The copy frame later refetches this frame's default form.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.PraviloParcPlusTempListaForm;
import isvu.app.standalone.gui.form.stud.PraviloParcijalaGlavaForm;
import isvu.app.standalone.gui.form.stud.PraviloPrijenosParcElUst2ListaForm;
import isvu.app.standalone.gui.form.stud.PraviloPrijenosParcNG2ListaForm;
import isvu.app.standalone.gui.form.stud.PraviloPrijenosParcUk2ListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PraviloParcijalaMDFrame extends ClassicFormFrame {
  
  public static final String PRAVILOPARC_LISTA_NAME = "praviloParcijala_lista";
  public static final String PRAVILOPARC_LISTA_TITLE = "Lista-Pravila za parcijalni upis godine";
  public static final String PRAVILOPARC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloParcijalaGlavaListaFrame";
  
  public static final String VRPRAVILO_NAME = "vrPraviloPrijenos";
  public static final String VRPRAVILO_TITLE = "Vrsta pravila";
  public static final String VRPRAVILO_MENU = "Vrsta pravila";
  public static final String VRPRAVILO_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosListaFrame";
  
  public static final String USTANOVA_NAME = "orgJed";
  public static final String USTANOVA_TITLE = "Visoko u\u010dili\u0161te";
  public static final String USTANOVA_MENU = "Visoko u\u010dili\u0161te";
  public static final String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  
  public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
  public static final String USTANOVA_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
  public static final String USTANOVA_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
  public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";
  
  public static final String NASPROGSMJERCOPY_LISTA_NAME = "NasProgSmjer_lista";
  public static final String NASPROGSMJERCOPY_LISTA_TITLE = "Smjerovi za koje \u0107e se kopirati pravila";
  public static final String NASPROGSMJERCOPY_LISTA_MENU = "Smjerovi za koje \u0107e se kopirati pravila";
  public static final String NASPROGSMJERCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PraviloParcNasProgSmjerCopyFrame";

  public static final String AKGODINALIST_LISTA_NAME = "AkGodinaList_lista";
  public static final String AKGODINALIST_LISTA_TITLE = "Lista akademskih godina";
  public static final String AKGODINALIST_LISTA_MENU = "Lista Akademskih godina";
  public static final String AKGODINALIST_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.AkGodinaPraviloParcListaFrame";

  public static final String ZAKLJUCAVANJE= "Zaklju\u010davanje pravila";
  public static final String ZAKLJUCAJ= "Zaklju\u010daj pravila";
  public static final String OTKLJUCAJ= "Otklju\u010daj pravila";

  public static final String KOPIRANJE= "Kopiranje pravila";
  /**
   * Not final because the constructor replaces both captions for GUI version 2;
   * executeCustomAction and isActionPermittedByFrame compare actions against these same strings.
   */
  public static      String COPYSMJER = "Kopiraj u drugi smjer";
  public static      String COPYAKGOD = "Kopiraj u drugu akademsku godinu";

  PraviloParcijalaGlavaForm praviloParcijalaGlavaForm;
  PraviloParcPlusTempListaForm praviloParcPlusTempListaForm;
  PraviloPrijenosParcElUst2ListaForm praviloPrijenosParcElUstListaForm;
  PraviloPrijenosParcNG2ListaForm praviloPrijenosParcNGListaForm;
  PraviloPrijenosParcUk2ListaForm praviloPrijenosParcUkListaForm;

  public PraviloParcijalaMDFrame() {
    // The <br> inside the HTML caption splits each sidebar link over two lines.
    if(GUIApplicationContext.getGuiVersion() == 2) {
      COPYSMJER = decorateHtmlLinkCaption("Kopiraj u drugi<br>smjer");
      COPYAKGOD = decorateHtmlLinkCaption("Kopiraj u drugu<br>akademsku godinu");
    }
    setHelpIDString("ID_pravilo_parcijala");
  }

  protected void init() {
    
    // Preview is offered only while the head form is enabled and its state machine is in DATA.
    praviloParcijalaGlavaForm = new PraviloParcijalaGlavaForm(this) {
      public boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }
    };

    praviloParcPlusTempListaForm = new  PraviloParcPlusTempListaForm (this);
    praviloPrijenosParcElUstListaForm = new PraviloPrijenosParcElUst2ListaForm(this, "Pravila za prethodne semestre");
    praviloPrijenosParcNGListaForm = new PraviloPrijenosParcNG2ListaForm(this, "Pravila za prethodne godine");
    praviloPrijenosParcUkListaForm = new PraviloPrijenosParcUk2ListaForm(this, "Ukupno pravilo");
    
    addForm(praviloParcijalaGlavaForm);
    addForm(praviloParcPlusTempListaForm);
    addForm(praviloPrijenosParcElUstListaForm);
    addForm(praviloPrijenosParcNGListaForm);
    addForm(praviloPrijenosParcUkListaForm);
    
    praviloParcPlusTempListaForm.setUserDefinedReportLongName("Pravila");

    // The splits nest as follows: sp1 holds the head over sp2, sp2 holds the rule list over sp3,
    // sp3 holds the total rule over sp4, and sp4 holds the previous-semester list over the
    // previous-year list.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    SplitFrameContainer sp2 = new SplitFrameContainer();
    SplitFrameContainer sp3 = new SplitFrameContainer();
    SplitFrameContainer sp4 = new SplitFrameContainer(1);
    
    
    sp4.addTopFrameComponent(praviloPrijenosParcElUstListaForm);
    sp4.addBottomFrameComponent(praviloPrijenosParcNGListaForm);
    
    sp3.addTopFrameComponent(praviloPrijenosParcUkListaForm);
    sp3.addBottomFrameComponent(sp4);
    
    sp2.addTopFrameComponent(praviloParcPlusTempListaForm);
    sp2.addBottomFrameComponent(sp3);
        
    sp1.addTopFrameComponent(praviloParcijalaGlavaForm);
    sp1.addBottomFrameComponent(sp2);
        
    addFrameComponent(sp1);

    // veze master detail
    final Object[] bf1 = new Object[] {"F.sifVU", "F.akGodina", "F.rbrElUstNastUpis"};
    // bf2 links the rule list to the total rule: a rule row with sifNasProgSmjer 7 shows
    // total-rule rows whose sifNasProgSmjer is 7.
    final Object[] bf2 = new Object[] {"F.sifNasProgSmjer"};
    final Object[] bf3 = new Object[] {"F.sifNasProgSmjer", "F.kolUpisParc"};
    
    bindMDForms(praviloParcijalaGlavaForm, praviloParcPlusTempListaForm, bf1, bf1);    
    bindMDForms(praviloParcPlusTempListaForm, praviloPrijenosParcUkListaForm, bf2, bf2);
    // Both lower lists use the same master and the same two fields, so they change together
    // whenever the total-rule row changes.
    bindMDForms(praviloPrijenosParcUkListaForm, praviloPrijenosParcNGListaForm, bf3, bf3);
    bindMDForms(praviloPrijenosParcUkListaForm, praviloPrijenosParcElUstListaForm, bf3, bf3);

    bindList(PRAVILOPARC_LISTA_NAME, PRAVILOPARC_LISTA_TITLE, PRAVILOPARC_LISTA_CLASS);
    
    // The institution lookups map the head's F.sifVU to the looked-up F.sifOrgJed; the free-form
    // and grid variants share these arrays.
    final Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    final Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    // The rule-kind lookup is attached to the rule list, not the head, and maps its F.sifVrPravilo
    // to F.sifVrPraviloPrijenos.
    final Object[] bfFkVrPravilo = new Object[] {"F.sifVrPravilo"};
    final Object[] bfPkVrPravilo = new Object[] {"F.sifVrPraviloPrijenos"};
    
    bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_MENU, USTANOVA_CLASS, praviloParcijalaGlavaForm,
        bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, praviloParcijalaGlavaForm,
        bfFkOrgJed, bfPkOrgJed);
    
   bindLookup("Lookup grid", VRPRAVILO_TITLE, VRPRAVILO_NAME, VRPRAVILO_MENU, VRPRAVILO_CLASS, praviloParcPlusTempListaForm,
       bfFkVrPravilo, bfPkVrPravilo);    
  }
  
  /**
   * GUI version 1 groups both copy actions in one toolbar menu; other versions put them in a
   * sidebar pane with a gap between the links.
   */
  public void addCustomToolbarButtons() {
    if(GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE),
        new JComponent[] {
        new JMenuItem(COPYSMJER),
        new JMenuItem(COPYAKGOD),
        });
    } else {
      addCustomSideBarTaskPane(KOPIRANJE,
        new JComponent[] {
        createLinkButtonForSideBar(COPYSMJER),
        createSideBarGap(),
        createLinkButtonForSideBar(COPYAKGOD)
        });

    }
  }
  
  /**
   * openChild receives the name, title and class of the child frame; customizeOpening then picks
   * that child out by its name.
   */
  public void executeCustomAction(String action) {
    if(action.equals(COPYSMJER)) {
      System.out.println("Kopiram pravila u drugi smjer!" );
      Object[] values = new Object[] {NASPROGSMJERCOPY_LISTA_NAME, NASPROGSMJERCOPY_LISTA_TITLE, NASPROGSMJERCOPY_LISTA_CLASS};
      openChild(values);
    } else if(action.equals(COPYAKGOD)) {
      System.out.println("Kopiram pravila u drugu akademsku godinu");
      Object[] values = new Object[] {AKGODINALIST_LISTA_NAME, AKGODINALIST_LISTA_TITLE, AKGODINALIST_LISTA_CLASS};
      openChild(values);
    }
  }
  
  /**
   * The copy actions and their menu are refused unless at least one of the three rule lists, found
   * by form name, is in data state. For example, if only the previous-year list holds rows, the
   * check still falls through to the inherited rule.
   */
  protected boolean isActionPermittedByFrame(String action) {
    if(action.equals(COPYSMJER) || action.equals(COPYAKGOD) || action.equals(KOPIRANJE)) {
      GridForm ukPravilo = (GridForm)getForm("praviloPrijenosParcUk2Lista");
      GridForm elUstPravilo = (GridForm)getForm("praviloPrijenosParcElUst2Lista");
      GridForm ngPravilo = (GridForm)getForm("praviloPrijenosParcNG2Lista");
      boolean imaNesto = false;
      if(ukPravilo.getFsa().isDataState()){
        imaNesto = true;
      }
      if(elUstPravilo.getFsa().isDataState()){
        imaNesto = true;
      }
      if(ngPravilo.getFsa().isDataState()){
        imaNesto = true;
      }
      if (!imaNesto) {
        return false;
      }
    }
    return super.isActionPermittedByFrame(action);
  }
  
  /**
   * Each copy child receives this frame through setReferenca and then has its query started and
   * confirmed right away, so it opens already filled; for any other child nothing is changed.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    
    if (lastChild.getName().equals(AKGODINALIST_LISTA_NAME)){
      ((AkGodinaPraviloParcListaFrame)lastChild).setReferenca(this);
      childForm.initQuery();
      childForm.confirmQuery();
    } else if(lastChild.getName().equals(NASPROGSMJERCOPY_LISTA_NAME)){
      ((PraviloParcNasProgSmjerCopyFrame)lastChild).setReferenca(this);
      childForm.initQuery();
      childForm.confirmQuery();
    }

  }
  
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
