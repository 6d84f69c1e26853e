/*
 * Builds an editing frame around one header form, izvPredSemAGForm, and six list forms arranged in
 * two levels below it. The forms are linked twice: by multi-form QBE connections, and by
 * bindMDForms calls that pair each list with a parent form over shared key fields. init creates,
 * lays out and binds all forms and registers lookups, while customizeOpening and canOpenLookup
 * adjust or refuse lookup frames. A report preview and two copy operations appear as sidebar links
 * or toolbar buttons depending on the GUI version; they are gated by isActionPermittedByFrame and
 * run from executeCustomAction. Each copy operation reads a target value through a small dialog
 * into a shared field, calls a stored procedure and requeries the header onto the result.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.kontpracenje.CiljProvjeraKPTempListaForm;
import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGCiljKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGForm;
import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGVrProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.ProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.VrProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.ZadatakProvjeraKPListaForm;
import isvu.app.standalone.gui.report.kontpracenje.IzvPredSemAGReport;
import isvu.db.wrapper.basic.VrProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

public class IzvPredSemAGMDFrame extends ClassicFormFrame
{
  /**
   * Each lookup or list target is described by a NAME, a TITLE and a CLASS string. init hands
   * these to bindList and bindLookup, and canOpenLookup and customizeOpening recognise a target by
   * comparing against the NAME values, so a NAME must stay unique among the targets bound here.
   */
  public static final String IZVPREDSEMAG_LISTA_NAME = "izvPredSemAG_lista";
  public static final String IZVPREDSEMAG_LISTA_TITLE =
      "Lista-Izvedba predmeta u semestru u akademskoj godini";
  public static final String IZVPREDSEMAG_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.kontpracenje.IzvPredSemAGListaFrame";

  public static final String IZVPRED_NAME = "izvPred";
  public static final String IZVPRED_TITLE = "Izvedba predmeta";
  public static final String IZVPRED_MENU =  IZVPRED_TITLE;
  public static final String IZVPRED_CLASS =
      "isvu.app.standalone.gui.frame.basic.IzvPredFrame";
  public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
  public static final String IZVPRED_LISTA_TITLE = "Lista-"+IZVPRED_TITLE;
  public static final String IZVPRED_LISTA_MENU =  IZVPRED_LISTA_TITLE;
  public static final String IZVPRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU =  PRED_TITLE;
  public static final String PRED_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-"+PRED_TITLE;
  public static final String PRED_LISTA_MENU =  PRED_LISTA_TITLE;
  public static final String PRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String CILJKP_NAME = "ciljKP";
  public static final String CILJKP_TITLE = "Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_MENU =  CILJKP_TITLE;
  public static final String CILJKP_CLASS =
      "isvu.app.standalone.gui.frame.basic.CiljKPFrame";
  public static final String CILJKP_LISTA_NAME = "ciljKP_lista";
  public static final String CILJKP_LISTA_TITLE = "Lista-"+CILJKP_TITLE;
  public static final String CILJKP_LISTA_MENU =  CILJKP_LISTA_TITLE;
  public static final String CILJKP_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.CiljKPListaFrame";

  public static final String VRPROVJERA_NAME = "vrProvjera";
  public static final String VRPROVJERA_TITLE = "Vrste provjere";
  public static final String VRPROVJERA_MENU =  VRPROVJERA_TITLE;
  public static final String VRPROVJERA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrProvjeraFrame";
  public static final String VRPROVJERA_LISTA_NAME = "vrProvjera_lista";
  public static final String VRPROVJERA_LISTA_TITLE = "Lista-"+VRPROVJERA_TITLE;
  public static final String VRPROVJERA_LISTA_MENU =  VRPROVJERA_LISTA_TITLE;
  public static final String VRPROVJERA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrProvjeraListaFrame";

  public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE =
      "Lista-Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_MENU =  VRNASTVU_LISTA_TITLE;
  public static final String VRNASTVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

  /**
   * These captions double as action identifiers. addCustomToolbarButtons builds the controls from
   * them, and isActionPermittedByFrame and executeCustomAction match incoming actions against the
   * same fields with equals. In GUI version 2, init replaces three of them with decorated text, so
   * that replacement must be in place before the controls are built and any action is matched.
   * KOPIRANJE_BUTTON is never rewritten, as it only titles the copy menu or pane.
   */
  private String ISPIS = "Ispis";
  private String KOPIRANJE_BUTTON = "Kopiranje";
  private String AKADEMSKAGODINA_ACTION = "Po akademskim godinama";
  private String SEMESTAR_ACTION = "Za semestar";

  /**
   * Shared holders for the copy targets. On OK the dialogs write the parsed number here, and the
   * copy methods then read it into the procedure call and the requery. They are not reset between
   * runs, so each keeps the last accepted value.
   */
  private SmallintField akGodina = new SmallintField();
  private SmallintField rbrElUstNast = new SmallintField();

  /**
   * Created in init: izvPredSemAGForm is the single header, and the others are lists placed under
   * it by the QBE connections and bindMDForms calls there.
   */
  protected IzvPredSemAGForm izvPredSemAGForm;
  protected IzvPredSemAGCiljKPListaForm izvPredSemAGCiljKPListaForm;
  protected VrProvjeraKPListaForm vrProvjeraKPListaForm;
  protected IzvPredSemAGVrProvjeraKPListaForm izvPredSemAGVrProvjeraKPListaForm;
  protected ProvjeraKPListaForm provjeraKPListaForm;
  protected CiljProvjeraKPTempListaForm ciljProvjeraKPTempListaForm;
  protected ZadatakProvjeraKPListaForm zadatakProvjeraKPListaForm;

  /**
   * Only the help topic is set here; forms, layout and bindings are built in init.
   */
  public IzvPredSemAGMDFrame()
  {
    setHelpIDString("ID_KontPracNastZaPred");
  }

  /**
   * Works in a fixed order: captions, the seven forms, field restrictions, QBE connections, the
   * nested split and tab layout, the header's list binding, bindMDForms pairs and finally lookups.
   * Every later step uses the form fields assigned near the top, so their creation must stay
   * first.
   */
  protected void init()
  {
    // Version 2 shows actions as sidebar links, so the captions are wrapped by
    // decorateHtmlLinkCaption, and ISPIS also gets different wording. Because these fields are the
    // action identifiers, every later comparison in this mode uses the decorated text.
    if(GUIApplicationContext.getGuiVersion() == 2)
    {
      ISPIS = decorateHtmlLinkCaption("Opis kontinuiranog praćenja");
      AKADEMSKAGODINA_ACTION = decorateHtmlLinkCaption(AKADEMSKAGODINA_ACTION);
      SEMESTAR_ACTION = decorateHtmlLinkCaption(SEMESTAR_ACTION);
    }

    izvPredSemAGForm = new IzvPredSemAGForm(this);
    // The lock flag F.zakljucanoPracenje is shown but cannot be changed through this form.
    // isActionPermittedByFrame reads the same value to refuse insert, update and delete while it
    // is D.
    izvPredSemAGForm.getFormField("F.zakljucanoPracenje").
    setUpdateEnabled(false);
    izvPredSemAGCiljKPListaForm = new IzvPredSemAGCiljKPListaForm(this,
        "Ciljevi kontinuiranog praćenja");
    vrProvjeraKPListaForm = new VrProvjeraKPListaForm(this,
       "Vrsta provjere za cilj kontinuiranog praćenja");
    izvPredSemAGVrProvjeraKPListaForm = new IzvPredSemAGVrProvjeraKPListaForm(this,
        "Vrste provjere");

       provjeraKPListaForm = new ProvjeraKPListaForm(this, "Provjera");

       // F.objavaRezProvjera is read-only in the provjera list, both when editing a row and when
       // entering a new one.
       provjeraKPListaForm.getFormField("F.objavaRezProvjera").setUpdateEnabled(false);
       provjeraKPListaForm.getFormField("F.objavaRezProvjera").setInputEnabled(false);

     ciljProvjeraKPTempListaForm = new CiljProvjeraKPTempListaForm(this,
     "Bodovi potrebni za postignuće cilja provjere (nije obavezno)");

    zadatakProvjeraKPListaForm = new ZadatakProvjeraKPListaForm(this,
       "Zadaci na provjeri (nije obavezno)");

    addForm(izvPredSemAGForm);
    addForm(izvPredSemAGCiljKPListaForm);
    addForm(vrProvjeraKPListaForm);
    addForm(izvPredSemAGVrProvjeraKPListaForm);
    addForm(provjeraKPListaForm);
    addForm(ciljProvjeraKPTempListaForm);
    addForm(zadatakProvjeraKPListaForm);

    // Each QBE link takes three steps: the child accepts multi-form queries, the parent registers
    // it with a path of the form /child/parent, and the child's wrapper is set to retain the
    // condition.
    izvPredSemAGCiljKPListaForm.setMultiFormQueryEnabled(true);
    izvPredSemAGForm.addMultiformQbeConnection(izvPredSemAGCiljKPListaForm,
        "/izvPredSemAGCiljKP/izvPredSemAG");
    izvPredSemAGCiljKPListaForm.getWrapper().
        setRetainMFQbeCond(true);

    vrProvjeraKPListaForm.setMultiFormQueryEnabled(true);
    izvPredSemAGCiljKPListaForm.addMultiformQbeConnection(vrProvjeraKPListaForm,
        "/vrProvjeraKP/izvPredSemAGCiljKP");
    vrProvjeraKPListaForm.getWrapper().
        setRetainMFQbeCond(true);

    izvPredSemAGVrProvjeraKPListaForm.setMultiFormQueryEnabled(true);
    izvPredSemAGForm.addMultiformQbeConnection(
        izvPredSemAGVrProvjeraKPListaForm,
        "/izvPredSemAGVrProvjeraKP/izvPredSemAG");
    izvPredSemAGVrProvjeraKPListaForm.
     getWrapper().setRetainMFQbeCond(true);

    // For QBE the provjera list hangs directly off the header, while bindMDForms below pairs it
    // with izvPredSemAGVrProvjeraKPListaForm instead, so the two structures differ at this form.
    provjeraKPListaForm.setMultiFormQueryEnabled(true);
    izvPredSemAGForm.addMultiformQbeConnection(provjeraKPListaForm,
        "/provjeraKP/izvPredSemAG");
    provjeraKPListaForm.getWrapper().
        setRetainMFQbeCond(true);

    ciljProvjeraKPTempListaForm.setMultiFormQueryEnabled(true);
    provjeraKPListaForm.addMultiformQbeConnection(ciljProvjeraKPTempListaForm,
                                                  "/ciljProvjeraKPTemp/provjeraKP");
    ciljProvjeraKPTempListaForm.getWrapper().
        setRetainMFQbeCond(true);

    zadatakProvjeraKPListaForm.setMultiFormQueryEnabled(true);
    provjeraKPListaForm.addMultiformQbeConnection(zadatakProvjeraKPListaForm,
        "/zadatakProvjeraKP/provjeraKP");

    zadatakProvjeraKPListaForm.getWrapper().
        setRetainMFQbeCond(true);

    // sp1 puts the header above a tabbed pane. The first tab stacks the izvPredSemAGCiljKP list
    // over the vrProvjeraKP list. The second stacks sp3 (izvPredSemAGVrProvjeraKP list over
    // provjera list) above sp4 (the two lists paired with the provjera list).
    TabbedFrameContainer tab = new TabbedFrameContainer();
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(izvPredSemAGCiljKPListaForm);
    sp2.addBottomFrameComponent(vrProvjeraKPListaForm);
    tab.addFrameComponent(sp2,"Ciljevi i vrste kontinuiranog praćenja");
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(izvPredSemAGVrProvjeraKPListaForm);
    sp3.addBottomFrameComponent(provjeraKPListaForm);
    SplitFrameContainer sp4 = new SplitFrameContainer(
          1,this);
    sp4.addTopFrameComponent(ciljProvjeraKPTempListaForm);
    sp4.addBottomFrameComponent(zadatakProvjeraKPListaForm);
    SplitFrameContainer sp5 = new SplitFrameContainer();
    sp5.addTopFrameComponent(sp3);
    sp5.addBottomFrameComponent(sp4);
    tab.addFrameComponent(sp5,"Definicija kontinuiranog praćenja");

    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(izvPredSemAGForm);
    sp1.addBottomFrameComponent(tab);
    addFrameComponent(sp1);

    bindList(IZVPREDSEMAG_LISTA_NAME, IZVPREDSEMAG_LISTA_TITLE,
             IZVPREDSEMAG_LISTA_CLASS);

    // Composite keys for bindMDForms. bf1 is the four-field header key. bf2 extends it with
    // F.sifCiljKP, bf4 with F.sifVrProvjera, and bf3 with F.sifVrProvjera, F.rbrVrProvjera and
    // F.rbrOdrzProvjera. Each array is passed as both field lists of a pair, so every named field
    // must exist under the same name in both forms.
    Object[] bf1 = new Object[4];
    bf1[0] = "F.sifPred";
    bf1[1] = "F.akGodina";
    bf1[2] = "F.rbrIzvedba";
    bf1[3] = "F.rbrElUstNast";

    Object[] bf2 = new Object[5];
    bf2[0] = "F.sifPred";
    bf2[1] = "F.akGodina";
    bf2[2] = "F.rbrIzvedba";
    bf2[3] = "F.rbrElUstNast";
    bf2[4] = "F.sifCiljKP";

    Object[] bf3 = new Object[7];
    bf3[0] = "F.sifPred";
    bf3[1] = "F.akGodina";
    bf3[2] = "F.rbrIzvedba";
    bf3[3] = "F.rbrElUstNast";
    bf3[4] = "F.sifVrProvjera";
    bf3[5] = "F.rbrVrProvjera";
    bf3[6] = "F.rbrOdrzProvjera";

    Object[] bf4 = new Object[5];
    bf4[0] = "F.sifPred";
    bf4[1] = "F.akGodina";
    bf4[2] = "F.rbrIzvedba";
    bf4[3] = "F.rbrElUstNast";
    bf4[4] = "F.sifVrProvjera";

    // Pairs in first-form, second-form order. The header pairs with izvPredSemAGCiljKPListaForm
    // and izvPredSemAGVrProvjeraKPListaForm over bf1, and izvPredSemAGCiljKPListaForm with
    // vrProvjeraKPListaForm over bf2. izvPredSemAGVrProvjeraKPListaForm pairs with
    // provjeraKPListaForm over bf4, and provjeraKPListaForm with its two lists over bf3.
    bindMDForms(izvPredSemAGForm, izvPredSemAGCiljKPListaForm, bf1, bf1);
    bindMDForms(izvPredSemAGCiljKPListaForm, vrProvjeraKPListaForm, bf2, bf2);
    bindMDForms(izvPredSemAGForm, izvPredSemAGVrProvjeraKPListaForm, bf1, bf1);
    bindMDForms(izvPredSemAGVrProvjeraKPListaForm, provjeraKPListaForm, bf4, bf4);

    bindMDForms(provjeraKPListaForm, ciljProvjeraKPTempListaForm, bf3, bf3);
    bindMDForms(provjeraKPListaForm, zadatakProvjeraKPListaForm, bf3, bf3);

    // Single-field key arrays for bindLookup. In every Fk/Pk pair both arrays name the same field,
    // so the form's field and the lookup's field share that name.
    Object[] bfFkPred = new Object[1];
    bfFkPred[0] = "F.sifPred";

    Object[] bfPkPred = new Object[1];
    bfPkPred[0] = "F.sifPred";

    Object[] bfFkCiljKP = new Object[1];
    bfFkCiljKP[0] = "F.sifCiljKP";

    Object[] bfPkCiljKP = new Object[1];
    bfPkCiljKP[0] = "F.sifCiljKP";

    Object[] bfFkVrProvjera = new Object[1];
    bfFkVrProvjera[0] = "F.sifVrProvjera";

    Object[] bfPkVrProvjera = new Object[1];
    bfPkVrProvjera[0] = "F.sifVrProvjera";

    Object[] bfFkVrNastVU = new Object[1];
    bfFkVrNastVU[0] = "F.oznVrNast";

    Object[] bfPkVrNastVU = new Object[1];
    bfPkVrNastVU[0] = "F.oznVrNast";

    // Every target except VrNastVU is bound twice per form: once as Lookup free with the
    // single-record class, and once as Lookup grid with the list class. The VrProvjera pair is
    // bound to three forms and the CiljKP pair to two, each time through the same key field.
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_TITLE,
               PRED_CLASS, izvPredSemAGForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_TITLE,
               PRED_LISTA_CLASS, izvPredSemAGForm, bfFkPred, bfPkPred);

    bindLookup("Lookup free", CILJKP_TITLE, CILJKP_NAME, CILJKP_TITLE,
               CILJKP_CLASS, izvPredSemAGCiljKPListaForm, bfFkCiljKP,
               bfPkCiljKP);
    bindLookup("Lookup grid", CILJKP_LISTA_TITLE, CILJKP_LISTA_NAME,
               CILJKP_LISTA_TITLE,
               CILJKP_LISTA_CLASS, izvPredSemAGCiljKPListaForm, bfFkCiljKP,
               bfPkCiljKP);

    bindLookup("Lookup free", VRPROVJERA_TITLE, VRPROVJERA_NAME, VRPROVJERA_TITLE,
               VRPROVJERA_CLASS, vrProvjeraKPListaForm, bfFkVrProvjera,
               bfPkVrProvjera);
    bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME,
               VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_CLASS,
               vrProvjeraKPListaForm, bfFkVrProvjera, bfPkVrProvjera);

    bindLookup("Lookup free", VRPROVJERA_TITLE, VRPROVJERA_NAME, VRPROVJERA_TITLE,
               VRPROVJERA_CLASS, izvPredSemAGVrProvjeraKPListaForm,
               bfFkVrProvjera, bfPkVrProvjera);
    bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME,
               VRPROVJERA_LISTA_TITLE,
               VRPROVJERA_LISTA_CLASS, izvPredSemAGVrProvjeraKPListaForm,
               bfFkVrProvjera, bfPkVrProvjera);

    bindLookup("Lookup free", VRPROVJERA_TITLE, VRPROVJERA_NAME, VRPROVJERA_TITLE,
               VRPROVJERA_CLASS, provjeraKPListaForm,
               bfFkVrProvjera, bfPkVrProvjera);
    bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME,
               VRPROVJERA_LISTA_TITLE,
               VRPROVJERA_LISTA_CLASS, provjeraKPListaForm, bfFkVrProvjera,
               bfPkVrProvjera);

    bindLookup("Lookup free", CILJKP_TITLE, CILJKP_NAME, CILJKP_TITLE,
               CILJKP_CLASS, ciljProvjeraKPTempListaForm, bfFkCiljKP, bfPkCiljKP);
    bindLookup("Lookup grid", CILJKP_LISTA_TITLE, CILJKP_LISTA_NAME,
               CILJKP_LISTA_TITLE,
               CILJKP_LISTA_CLASS, ciljProvjeraKPTempListaForm, bfFkCiljKP,
               bfPkCiljKP);

    // VrNastVU has only a grid lookup, bound to izvPredSemAGVrProvjeraKPListaForm through
    // F.oznVrNast; customizeOpening narrows this list when it is lastChild.
    bindLookup("Lookup grid", VRNASTVU_LISTA_TITLE,
               VRNASTVU_LISTA_NAME,
               VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS,
               izvPredSemAGVrProvjeraKPListaForm, bfFkVrNastVU, bfPkVrNastVU);
  }

  /**
   * Works on lastChild, the child frame held by the superclass. Only the VrNastVU list is changed:
   * the header's F.sifVU becomes the QBE value of the list's F.sifVU. When
   * izvPredSemAGVrProvjeraKPListaForm also has an F.sifPred, a predefined WHERE part is added as
   * well.
   */
  protected void customizeOpening() {

    // The cast runs for every child before the name check, so the default form of any child
    // reaching here must be a ClassicForm, or a ClassCastException is thrown.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

    if(lastChild.getName().equals(VRNASTVU_LISTA_NAME)) {


      WrapperField wf1 = izvPredSemAGForm.getFormField("F.sifVU").
                         getWrapperField();
      WrapperField wf2 = childForm.
                         getFormField("F.sifVU").
                         getWrapperField();

      // With no header F.sifVU the list gets no QBE value here, and the inner check below also
      // skips the extra condition, so neither restriction is applied.
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

    // restrict the list to teaching types offered for the selected course at this institution
    WrapperField wf_pred = izvPredSemAGVrProvjeraKPListaForm.getFormField(
        "F.sifPred").getWrapperField();
    // F.sifPred is taken from the current row of izvPredSemAGVrProvjeraKPListaForm, not from the
    // header. The condition is built only when it and the header F.sifVU are both set.
    if (!wf_pred.isNull())
    {
      if (!wf1.isNull())
      {
        // Both values are spliced in as getQuotedFormatted text. The subquery refers to
        // vrNastVU.sifVU and vrNastVU.oznVrNast, so the list's own query must expose a table named
        // vrNastVU for the condition to be valid.
        String dodatniUvjet
            = " EXISTS    "
            + "(SELECT * FROM optPred"
            + "       WHERE optPred.sifPred = " +
            izvPredSemAGVrProvjeraKPListaForm.getFormField("F.sifPred").
            getWrapperField().getQuotedFormatted()
            + "         AND optPred.sifVU = " +
            izvPredSemAGForm.getFormField("F.sifVU").
            getWrapperField().getQuotedFormatted()
            + "         AND optPred.sifVU = vrNastVU.sifVU"
            + "          AND optPred.oznVrNast = vrNastVU.oznVrNast"
            + " )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
            dodatniUvjet);
      }
    }
  }
 }


  /**
   * values[0] holds the lookup's NAME and must be non-null. Both VrProvjera lookups are checked
   * against vrProvjeraKPListaForm's state, and both CiljKP lookups against
   * izvPredSemAGCiljKPListaForm's state. A refusal shows a message and returns false without
   * consulting the superclass.
   */
  @Override
  public boolean canOpenLookup(Object[] values) {
    if(values[0].equals(VRPROVJERA_NAME) ||
       values[0].equals(VRPROVJERA_LISTA_NAME))
    {
      // QUERY_STARTED of the form state automaton is treated as the query (fetch) state, where opening
      // this lookup is refused with a message instead of filling a key.
      if(vrProvjeraKPListaForm.getFsa().getState() == FSA.QUERY_STARTED)
      {
        MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
    }
    else if(values[0].equals(CILJKP_LISTA_NAME) ||
            values[0].equals(CILJKP_NAME))
    {
      if(izvPredSemAGCiljKPListaForm.getFsa().getState() == FSA.QUERY_STARTED)
      {
        MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
    }
    // Lookups not matched above, and matched ones outside QUERY_STARTED, fall through to the inherited
    // check.
    return super.canOpenLookup(values);
  }


  /**
   * Both branches offer the same three actions, ISPIS, AKADEMSKAGODINA_ACTION and SEMESTAR_ACTION.
   * Their captions are the same strings that executeCustomAction and isActionPermittedByFrame
   * compare.
   */
  @Override
  public void addCustomToolbarButtons()
  {
    if(GUIApplicationContext.getGuiVersion() == 2)
    {
      // The print pane is titled with the literal Ispis, while its link carries the rewritten
      // ISPIS caption. The two copy links share one pane titled by KOPIRANJE_BUTTON, with a gap
      // between them.
      addCustomSideBarTaskPane("Ispis", new JComponent[]{createLinkButtonForSideBar(ISPIS)});
      addCustomSideBarTaskPane(KOPIRANJE_BUTTON, new JComponent[]{
        createLinkButtonForSideBar(AKADEMSKAGODINA_ACTION),
        createSideBarGap(),
        createLinkButtonForSideBar(SEMESTAR_ACTION)
      });
    }
    else
    {
      // classic toolbar buttons
      addCustomToolbarButton(new ControlButton(ISPIS));
      addToolbarGap();
      // The copy actions become menu items under one toolbar menu button; in this mode their
      // captions are the undecorated action strings.
      addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE_BUTTON),
                                 new JComponent[] {
                                 new JMenuItem(AKADEMSKAGODINA_ACTION),
                                 new JMenuItem(SEMESTAR_ACTION)});
    }
  }

  /**
   * Two frame-wide vetoes run before the inherited rules. Insert, update and delete, matched by
   * their captions with key hints, are refused while the header's zakljucanoPracenje is D. With
   * zakljucanoPracenje D, Izmijeni (F9) returns false at once, while ISPIS goes on to the second
   * test and then to super.
   */
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    IzvPredSemAGWrapper izvPredSemAGWrapper = (IzvPredSemAGWrapper)izvPredSemAGForm.
        getWrapper();
    IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKPWrapper = (IzvPredSemAGCiljKPWrapper)izvPredSemAGCiljKPListaForm.
        getWrapper();

    if (izvPredSemAGWrapper.zakljucanoPracenje.getValue().equals("D") &&
        (action.equals("Unesi (F8)") ||
         action.equals("Izmijeni (F9)") ||
         action.equals("Obriši (F3)")))
    {
      return false;
    }


   // A negative sifCiljKP in the current izvPredSemAGCiljKP row, for example -1, blocks the report
   // and both copies; zero or a positive value passes on.
   if (izvPredSemAGCiljKPWrapper.sifCiljKP.getIntValue()<0
        && (action.equals(ISPIS) ||
         action.equals(AKADEMSKAGODINA_ACTION) ||
         action.equals(SEMESTAR_ACTION)))
    {
      return false;
    }
    return super.isActionPermittedByFrame(action);
  }


  /**
   * The three tests are separate ifs, and super.executeAction runs after them for every action,
   * custom or not, so a custom action reaches both its handler and the inherited handling.
   */
  @Override
  public void executeCustomAction(String action) {
    if(action.equals(ISPIS))
      printIzvPredSemAG();
    if(action.equals(AKADEMSKAGODINA_ACTION))
      kopiranjeKPAkGod();
    if(action.equals(SEMESTAR_ACTION))
      kopiranjeKPSemestar();
    super.executeAction(action);
  }

  /**
   * Builds the report from the current rows of four wrappers plus the provjera list's cursor.
   * preview runs whatever prirediReport returns; a true result only restores the normal cursor
   * before the preview appears. An SQLException from either call is shown through
   * DbManager.interpret, and the finally block restores the cursor on every path.
   */
  private void printIzvPredSemAG() {

    VrProvjeraKPWrapper vrProvjeraKP =
        (VrProvjeraKPWrapper) vrProvjeraKPListaForm.getWrapper();
    IzvPredSemAGWrapper izvPredSemAG =
        (IzvPredSemAGWrapper) izvPredSemAGForm.getWrapper();
    IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP =
        (IzvPredSemAGCiljKPWrapper) izvPredSemAGCiljKPListaForm.getWrapper();
    ProvjeraKPWrapper provjeraKP =
        (ProvjeraKPWrapper) provjeraKPListaForm.getWrapper();

    IzvPredSemAGReport izvPredSemAGReport =
        new IzvPredSemAGReport(
        izvPredSemAG, vrProvjeraKP, izvPredSemAGCiljKP, provjeraKP,
        provjeraKPListaForm.getDbCursor());

    setWaitCursor();
    try {
      if(izvPredSemAGReport.prirediReport()) {
        setDefaultCursor();
      }
      izvPredSemAGReport.preview();
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
    }
    finally {
      setDefaultCursor();
    }
  }


  /**
   * The procedure receives the header's sifPred, rbrIzvedba, rbrElUstNast and current akGodina,
   * then the target akGodina. On success the header is requeried with the same first three key
   * fields and the target akGodina, so the copy takes the source's place on screen. The requery
   * runs before commitWork, inside the unit begun as KOPI_KP.
   */
  private void kopiranjeKPAkGod()
  {
    KopiranjeKPAkGodDialog pvu = new KopiranjeKPAkGodDialog(this,
        "Upišite akademsku godinu u koju će se kopirati definicija kontinuiranog praćenja", akGodina);
    // isCanceled is read right after show(), which relies on show() returning only once the dialog
    // has closed. After OK, the shared akGodina field holds the target.
    pvu.show();
    if (pvu.isCanceled())
    {
      pvu.dispose();
      return;
    }

    setWaitCursor();
    try
    {
      beginWork("KOPI_KP");
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE kopiranjeKPAkGod(" +
          izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", " +
          izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", " +
          izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ", " +
          izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
          akGodina.getQuotedFormatted() +
          ")");

      // The key values are copied out of the form before initQuery and set back after it.
      // confirmQuery then searches with the old sifPred, rbrIzvedba and rbrElUstNast together with
      // the target akGodina.
      IntegerField oldSifPred = new IntegerField();
      SmallintField oldRbrIzvedba = new SmallintField();
      SmallintField oldRbrElUstNast = new SmallintField();

      oldSifPred.setValue(izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getIntValue());
      oldRbrIzvedba.setValue(izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getIntValue());
      oldRbrElUstNast.setValue(izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().getIntValue());

      izvPredSemAGForm.initQuery(false);
      izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().setValue(oldSifPred.getIntValue());
      izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().setValue(oldRbrIzvedba.getIntValue());
      izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().setValue(oldRbrElUstNast.getIntValue());
      izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().setValue(akGodina.getIntValue());
      izvPredSemAGForm.confirmQuery(false);

      // commitWork is reached only if both the procedure and the requery succeed; an SQLException
      // from either ends in the rollback path below.
      commitWork();

      setDefaultCursor();
      MessageDialog.information("Kopiranje obavljeno!");
    }
    catch (SQLException e)
    {
      // Failure path: the cursor is restored and rollbackWork is attempted. A rollback error is
      // reported first and the original error after it, both against the header form.
      setDefaultCursor();
      try
      {
        rollbackWork();
      }
      catch (SQLException e2)
      {
        setMessage(izvPredSemAGForm, e2, true);
      }
      setMessage(izvPredSemAGForm, e, true);
    }
  }

  /**
   * Same pattern as kopiranjeKPAkGod, but the key part that changes is rbrElUstNast, and the
   * procedure takes sifPred, rbrIzvedba, current rbrElUstNast, target rbrElUstNast, then akGodina.
   * Copying from rbrElUstNast 1 to 3 passes 1 and 3 in the third and fourth places. The header is
   * then requeried with rbrElUstNast 3 and the other three key fields unchanged.
   */
  private void kopiranjeKPSemestar()
  {
    KopiranjeKPSemestarDialog pvu = new KopiranjeKPSemestarDialog(this,
        "Upišite semestar u koji će se kopirati definicija kontinuiranog praćenja", rbrElUstNast);
    pvu.show();
    if (pvu.isCanceled())
    {
      pvu.dispose();
      return;
    }

    setWaitCursor();
    try
    {
      beginWork("KOPI_KPSEMESTAR");
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE kopiranjeKPSemestar(" +
          izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", " +
          izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", " +
          izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ", " +
          rbrElUstNast.getQuotedFormatted() + ", "
          + izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
          ")");

      IntegerField oldSifPred = new IntegerField();
      SmallintField oldRbrIzvedba = new SmallintField();
      SmallintField oldAkGodina = new SmallintField();

      oldSifPred.setValue(izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getIntValue());
      oldRbrIzvedba.setValue(izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getIntValue());
      oldAkGodina.setValue(izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().getIntValue());

      izvPredSemAGForm.initQuery(false);
      izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().setValue(oldSifPred.getIntValue());
      izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().setValue(oldRbrIzvedba.getIntValue());
      // Only F.rbrElUstNast takes the new value; sifPred, rbrIzvedba and akGodina are restored
      // from the saved copies.
      izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().setValue(rbrElUstNast.getIntValue());
      izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().setValue(oldAkGodina.getIntValue());

      izvPredSemAGForm.confirmQuery(false);
      commitWork();

      setDefaultCursor();
      MessageDialog.information("Kopiranje obavljeno!");
    }
    catch (SQLException e)
    {
      setDefaultCursor();
      try
      {
        rollbackWork();
      }
      catch (SQLException e2)
      {
        setMessage(izvPredSemAGForm, e2, true);
      }
      setMessage(izvPredSemAGForm, e, true);
    }
  }

  /**
   * Writes into the SmallintField passed in, which is the frame's shared akGodina, so the caller
   * reads the result there after show returns. canceled records whether cancel() ran.
   */
  private class KopiranjeKPAkGodDialog extends BasicDialog
  {
    private boolean canceled = false;
    private SmallintField akGodina = null;

    private JTextField akGodinaText = new JTextField(20);

    public KopiranjeKPAkGodDialog(FormFrame parent, String title, SmallintField akGodina)
    {
      super(parent.getMainFrame(), title);
      this.akGodina = akGodina;
      addOkCancelButtons();
      fieldPanel.setLayout(new GridLayout(1, 2));
      fieldPanel.add(new JLabel("Akademska godina"));
      fieldPanel.add(akGodinaText);
      finishAdd();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
      pack();
    }

    /**
     * Raises the current size to at least 300 by 100 before the inherited pack runs; the
     * constructor calls it last, after setLocation.
     */
    @Override
    public void pack()
    {
      Dimension size = getSize();
      if (size.width < 300) size.width = 300;
      if (size.height < 100) size.height = 100;
      setSize(size);
      super.pack();
    }

    /**
     * Each copy run builds a new dialog, so canceled starts false every time and only this method
     * sets it.
     */
    @Override
    public void cancel()
    {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled()
    {
      return canceled;
    }

    /**
     * Accepts only text that Integer.parseInt can read: "3" stores 3, while empty text, "3 " or
     * letters throw NumberFormatException. On failure a message goes to the frame's header form,
     * super.ok() is skipped, and the shared field keeps its earlier value.
     */
    @Override
    public void ok()
    {
      try
      {
        this.akGodina.setValue(Integer.parseInt(akGodinaText.getText()));
      }
      catch (NumberFormatException e)
      {
        IzvPredSemAGMDFrame.this.setMessage(izvPredSemAGForm, "Pogrešan format akademske godine.");
        return;
      }
      super.ok();
    }
  }

  /**
   * Same structure as KopiranjeKPAkGodDialog, but it writes the parsed target into the frame's
   * shared rbrElUstNast field.
   */
  private class KopiranjeKPSemestarDialog extends BasicDialog
  {
    private boolean canceled = false;
    private SmallintField rbrElUstNast = null;

    private JTextField rbrElUstNastText = new JTextField(20);

    public KopiranjeKPSemestarDialog(FormFrame parent, String title, SmallintField rbrElUstNast)
    {
      super(parent.getMainFrame(), title);
      this.rbrElUstNast = rbrElUstNast;
      addOkCancelButtons();
      fieldPanel.setLayout(new GridLayout(1, 2));
      fieldPanel.add(new JLabel("Semestar"));
      fieldPanel.add(rbrElUstNastText);
      finishAdd();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
      pack();
    }

    @Override
    public void pack()
    {
      Dimension size = getSize();
      if (size.width < 300) size.width = 300;
      if (size.height < 100) size.height = 100;
      setSize(size);
      super.pack();
    }

    @Override
    public void cancel()
    {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled()
    {
      return canceled;
    }

    @Override
    public void ok()
    {
      try
      {
        // Same parse rules as the akGodina dialog. The value is written only when parsing
        // succeeds; otherwise Pogrešan format semestra is reported on the header form.
        this.rbrElUstNast.setValue(Integer.parseInt(rbrElUstNastText.getText()));
      }
      catch (NumberFormatException e)
      {
        IzvPredSemAGMDFrame.this.setMessage(izvPredSemAGForm, "Pogrešan format semestra.");
        return;
      }
      super.ok();
    }
  }
}
