/*
 * Builds a Swing master-detail frame for teaching programmes per study element. A top form holds
 * one nasProgSmjer row, and tabs below it show the obligatory subjects and the elective groups
 * with their subjects for the academic year. init links the four forms through master-detail
 * bindings on F.sifNasProgSmjer and F.sifIzbGrupa, multi-form QBE paths and lookup frames, and
 * customizeOpening pre-fills query values on whichever lookup or list child is being opened.
 * executeCustomAction runs the extra actions by caption, and isActionPermittedByFrame gates them:
 * copy programmes between years through a stored procedure, render local HTML previews from XML
 * with XSLT on a background job, open test or public web views, print stickers and mark an
 * elective subject as not taught. Two nested dialogs collect the year pair for copying and the
 * preview settings, and the preview settings are remembered in user properties.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PathChecker;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.XMLServices;

import isvu.app.standalone.gui.form.nasprog.IzbPredAkGodinaListaForm;
import isvu.app.standalone.gui.form.nasprog.NasProgPredOptListaForm;
import isvu.app.standalone.gui.form.nasprog.NasProgSmjerForm;
import isvu.app.standalone.gui.form.nasprog.PocIzvPredAkGodListaForm;
import isvu.app.standalone.gui.form.nasprog.PonudaIzbGrupaMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.StickerDialogNP;
import isvu.app.standalone.gui.util.nasprog.NasProgOdabirStudijaPanel;
import isvu.app.standalone.gui.util.nasprog.StudijData;
import isvu.app.standalone.gui.util.nasprog.StudijiLongJobDialog;
import isvu.db.wrapper.basic.PocIzvPredAkGodWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;
import isvu.db.wrapper.nasprog.PonudaIzbGrupaML2Wrapper;
import isvu.util.MultiLangXMLServices;
import isvu.util.ResourceManager;
import isvu.util.xml.nasprog.NasprogXML;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Frame hooks used here: init builds the forms and bindings, addCustomToolbarButtons and
 * executeCustomAction add and run the extra actions, isActionPermittedByFrame enables them,
 * customizeOpening and isOpeningModal shape child frames, and preview serves the Preview action.
 */
public class NasProgSmjerMDFrame extends ClassicFormFrame {

  /**
   * For GUI version 2 the static captions are replaced with HTML-decorated multi-line captions.
   * executeCustomAction and isActionPermittedByFrame compare the incoming action against these
   * same fields, so the decorated text is what they match. The fields are static, so the
   * replacement applies to every instance once any one is built.
   */
  public NasProgSmjerMDFrame() {
    if( GUIApplicationContext.getGuiVersion() == 2) {
      NASPROG_KNP_SEMESTAR_MENU_ITEM =
          decorateHtmlLinkCaption("Kopiranje za smjer<br/>i semestar");
      NASPROG_KNP_GODINA_MENU_ITEM =
          decorateHtmlLinkCaption("Kopiranje za sve<br/>smjerove u ak.godini");
      HTMLVIEWTEST_MENU_ITEM =
          decorateHtmlLinkCaption("Pregled prema <br/> testnim postavkama");
      HTMLVIEWJAVNO_MENU_ITEM =
          decorateHtmlLinkCaption("Pregled na javnim <br/> stranicama");
      HTMLVIEW_MENU_ITEM =
          decorateHtmlLinkCaption("Pregled lokalno");
      NALJEPNICE_MENU_ITEM = decorateHtmlLinkCaption("Naljepnice");
      PROMIJENIIZVODISE_MENU_ITEM =
          decorateHtmlLinkCaption("Postavi da se<br/>izborni predmet<br/>ne izvodi");
    }
    setHelpIDString("ID_predmeti_u_semestru_za_smjer");
  }

  // names, classes
  public static final String NASPROGSMJER_LISTA_NAME = "nasProgSmjer_lista";
  public static final String NASPROGSMJER_LISTA_TITLE = "Lista-Elementi strukture studija po semestrima";
  public static final String NASPROGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";

  /**
   * Each lookup or list target is described by a NAME, TITLE, MENU and CLASS group of constants;
   * init passes them to bindLookup, and customizeOpening tells the opened child apart by comparing
   * its name with the NAME constant.
   */
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String RAZSTUDIJ_NAME = "razStudij";
  public static final String RAZSTUDIJ_TITLE = "Razina studija";
  public static final String RAZSTUDIJ_MENU = "Razina studija";
  public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  public static final String KOMPIZVPRED_NAME = "kompIzvPred";
  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  public static final String KIPAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
  public static final String KIPAKGOD_LISTA_TITLE = "Lista-komponenta predmeta u ak. godini";
  public static final String KIPAKGOD_LISTA_MENU = "Lista-komponenta predmeta u ak. godini";
  public static final String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String IZBGRUPAAKGODINA_NAME = "izbGrupa";
  public static final String IZBGRUPAAKGODINA_TITLE = "Grupa izbornih predmeta u akademskoj godini";
  public static final String IZBGRUPAAKGODINA_MENU = "Grupa izbornih predmeta u akademskoj godini";
  public static final String IZBGRUPAAKGODINA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";

  public static final String NADPONUDAIZBGRUPA_NAME = "nadPonudaIzbGrupa";
  public static final String NADPONUDAIZBGRUPA_TITLE = "Nadređena izborna grupa";
  public static final String NADPONUDAIZBGRUPA_MENU = "Nadređena izborna grupa";
  public static final String NADPONUDAIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaFrame";

  public static final String NADPONUDAIZBGRUPA_LISTA_NAME = "nadPonudaIzbGrupa_lista";
  public static final String NADPONUDAIZBGRUPA_LISTA_TITLE = "Lista-Nadređena izborna grupa";
  public static final String NADPONUDAIZBGRUPA_LISTA_MENU = "Lista-Nadređena izborna grupa";
  public static final String NADPONUDAIZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame";

  public static final String VRPRAVILOIZBPRED_NAME = "vrPraviloIzbPred";
  public static final String VRPRAVILOIZBPRED_TITLE = "Vrsta pravila za upis izbornih predmeta";
  public static final String VRPRAVILOIZBPRED_MENU = "Vrsta pravila za upis izbornih predmeta";
  public static final String VRPRAVILOIZBPRED_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredFrame";

  /**
   * The copy list is opened modally through isOpeningModal and is filtered in customizeOpening so
   * that it never offers the programme shown in the master form.
   */
  public static final String NASPROGSMJERCOPY_LISTA_NAME = "nasProgPredCopy_lista";
  public static final String NASPROGSMJERCOPY_LISTA_TITLE = "Lista nastavnih programa za kopiranje";
  public static final String NASPROGSMJERCOPY_LISTA_MENU = "Lista nastavnih programa za kopiranje";
  public static final String NASPROGSMJERCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.NasProgSmjerCopyListaFrame";

  // menus
  private final static String NASPROG_HTML = "HTML pregled";
  /**
   * Menu captions double as action identifiers. They are not final because the constructor swaps
   * in HTML captions for GUI version 2.
   */
  public static String HTMLVIEW_MENU_ITEM = "Pregled lokalno";
  public static String HTMLVIEWTEST_MENU_ITEM = "Pregled prema testnim postavkama";
  public static String HTMLVIEWJAVNO_MENU_ITEM = "Pregled na javnim stranicama";
  private static String PROMIJENIIZVODISE_MENU_ITEM = "Postavi da se izborni predmet ne izvodi";
  private static String NASPROG_KNP_SEMESTAR_MENU_ITEM = "Kopiranje za smjer i semestar";
  private static String NASPROG_KNP_GODINA_MENU_ITEM = "Kopiranje za sve smjerove u ak.godini";
  /**
   * Title of the tools button or side-bar pane; it groups both copy actions, stickers and the
   * not-taught action.
   */
  private final static String ALATI_BUTTON = "Alati";
  private static String NALJEPNICE_MENU_ITEM = "Naljepnice";

  // forms
  protected NasProgSmjerForm nasProgSmjerForm;
  /**
   * Detail of nasProgSmjerForm shown in the obligatory-subjects tab, joined on F.sifNasProgSmjer.
   */
  protected NasProgPredOptListaForm nasProgPredOptListaForm;
  /**
   * Elective-group detail of nasProgSmjerForm, also joined on F.sifNasProgSmjer, and itself master
   * of izbGrupaPredForm.
   */
  protected PonudaIzbGrupaMLForm ponudaIzbGrupaForm;
  /**
   * Elective subjects of the group selected in ponudaIzbGrupaForm, joined on F.sifIzbGrupa and
   * further limited by year and programme in its fetchFromMaster override.
   */
  protected IzbPredAkGodinaListaForm izbGrupaPredForm;

  // options for showing the kinds of teaching
  private static final String op1 = "Pregled prema VRSTAMA NASTAVE";
  /**
   * viewNastProgAsHTML maps op1 to the transform parameter "oznake" and any other choice to
   * "labele". PreviewDialog saves and restores the chosen text itself, so renaming these strings
   * drops a user's saved choice.
   */
  private static final String op2 = "Pregled prema LABELAMA";


  /**
   * Runs in a fixed order: the forms are created and added, then nested into split and tab
   * containers, then linked by master-detail bindings, multi-form query paths and lookup bindings.
   */
  protected void init() {
    // forms
    nasProgSmjerForm = new NasProgSmjerForm(this) {
      @Override
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          // Preview is allowed only while the form is enabled and its state machine is in DATA.
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);

      }
    };

    nasProgPredOptListaForm = new NasProgPredOptListaForm(this);
    ponudaIzbGrupaForm = new PonudaIzbGrupaMLForm(this);
    // Overrides fetchFromMaster so that, besides the values copied from the master group, rows are
    // restricted to the master's academic year and programme.
    izbGrupaPredForm = new IzbPredAkGodinaListaForm(this,"Izborni predmeti u akademskoj godini") {

      @Override
      public void fetchFromMaster(ClassicForm parentForm) {
        // The form is cleared and enabled first, so no rows of the previously selected group stay
        // visible.
        this.clearForm();
        this.formFsa.enable();
        this.setQbeStringsFromMaster(parentForm);
        PonudaIzbGrupaML2Wrapper ponudaIzbGrupa = (PonudaIzbGrupaML2Wrapper)getMasterForm().getWrapper();
        // Example: a master row with akGodina 7 and sifNasProgSmjer 12 yields a condition
        // comparing izbPredAkGodina.akGodina and izbPredAkGodina.sifNasProgSmjer with those two
        // values in their quoted formatted form.
        String dodatniUvjet =
            " izbPredAkGodina.akGodina = " + ponudaIzbGrupa.akGodina.getQuotedFormatted() +
            " AND izbPredAkGodina.sifNasProgSmjer = " + ponudaIzbGrupa.sifNasProgSmjer.getQuotedFormatted();
        // The extra condition is set only around refetch and reset to an empty string right after,
        // so later queries the user starts on this form are not narrowed by it.
        this.wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
        this.refetch();
        this.wrapper.getQBEManager().setPredefinedWherePart("");
      }
    };



    addForm(nasProgSmjerForm);
    addForm(nasProgPredOptListaForm);
    addForm(ponudaIzbGrupaForm);
    addForm(izbGrupaPredForm);

    // Bottom layout: obligatory subjects in one tab, and in the other the elective groups above
    // their subjects; the tab set sits below the master form in spl.
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(ponudaIzbGrupaForm);
    sp2.addBottomFrameComponent(izbGrupaPredForm);

    TabbedFrameContainer tab = new TabbedFrameContainer();
    tab.addFrameComponent(nasProgPredOptListaForm, "Obvezni predmeti");
    tab.addFrameComponent(sp2, "Grupe izbornih predmeta");


    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(nasProgSmjerForm);
    spl.addBottomFrameComponent(tab);

    addFrameComponent(spl);

    // Each detail form is enabled for multi-form query and then connected to its own master with a
    // path; izbGrupaPredForm hangs off ponudaIzbGrupaForm, not off the top form.
    nasProgPredOptListaForm.setMultiFormQueryEnabled(true);
    nasProgSmjerForm.addMultiformQbeConnection(nasProgPredOptListaForm, "/nasProgPred/nasProgSmjer");

    ponudaIzbGrupaForm.setMultiFormQueryEnabled(true);
    nasProgSmjerForm.addMultiformQbeConnection(ponudaIzbGrupaForm, "/ponudaIzbGrupa/nasProgSmjer");

    izbGrupaPredForm.setMultiFormQueryEnabled(true);
    ponudaIzbGrupaForm.addMultiformQbeConnection(izbGrupaPredForm, "/izbPredAkGodina/ponudaIzbGrupa");

    // lists
    bindList(NASPROGSMJER_LISTA_NAME, NASPROGSMJER_LISTA_TITLE, NASPROGSMJER_LISTA_CLASS);

    // forms
    Object[] bf1 = new Object[] {"F.sifNasProgSmjer"};
    // The same key array serves as both the master and the detail field list, so master and detail
    // share the field name F.sifNasProgSmjer; bf2 does the same with F.sifIzbGrupa for the
    // group-to-subject link.
    bindMDForms(nasProgSmjerForm, nasProgPredOptListaForm, bf1, bf1);
    bindMDForms(nasProgSmjerForm, ponudaIzbGrupaForm, bf1, bf1);
    Object[] bf2 = new Object[] {"F.sifIzbGrupa"};
    bindMDForms(ponudaIzbGrupaForm, izbGrupaPredForm, bf2, bf2);

    // lookups

    // fk and sensitive fk's

    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

    Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object[] bfFkSensitiveSmjer = new Object[] {"F.sifSmjer"};

    Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
    Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};

    Object[] bfFkKompIzvPred = new Object[] {"F.rbrIzvedba", "F.sifPred", "F.rbrKompIzvPred"};
    Object[] bfPkKompIzvPred = new Object[] {"F.rbrIzvedba", "F.sifPred", "F.rbrKompIzvPred"};

    // These KIP arrays list sifPred before rbrIzvedba, unlike the KompIzvPred arrays, but each
    // bindLookup call uses one order on both sides.
    Object[] bfKIPAkGod = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    Object[] bfSensitiveKIP = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};

    Object[] bfFkPred = new Object[] {"F.sifPred"};
    Object[] bfPkPred = new Object[] {"F.sifPred"};

    Object[] bfFkIzbGrupa = new Object[] {"F.sifIzbGrupa"};
    Object[] bfPkIzbGrupa = new Object[] {"F.sifIzbGrupa"};

    Object[] bfFkNadPonudaIzbGrupa = new Object[] {"F.sifNasProgSmjer", "F.sifNadIzbGrupa"};
    Object[] bfPkNadPonudaIzbGrupa = new Object[] {"F.sifNasProgSmjer", "F.sifIzbGrupa"};

    Object[] bfFkVrPraviloIzbPred = new Object[] {"F.sifVrPravilo"};
    Object[] bfPkVrPraviloIzbPred = new Object[] {"F.sifVrPravilo"};

    // Smjer, razina studija and the parent group each get both a "Lookup free" and a "Lookup grid"
    // binding on the same keys.
    bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, nasProgSmjerForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, nasProgSmjerForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, nasProgSmjerForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

    bindLookup("Lookup free", RAZSTUDIJ_TITLE, RAZSTUDIJ_NAME, RAZSTUDIJ_MENU, RAZSTUDIJ_CLASS, nasProgSmjerForm, bfFkRazStudij, bfPkRazStudij);
    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, nasProgSmjerForm, bfFkRazStudij, bfPkRazStudij);

    // This is the only binding that passes the extra argument "kompIzvPredLista" before its key
    // arrays.
    bindLookup("Lookup grid", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, KOMPIZVPRED_CLASS, nasProgPredOptListaForm, "kompIzvPredLista", bfFkKompIzvPred, bfPkKompIzvPred);
    bindLookup("Lookup grid", KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_CLASS, nasProgPredOptListaForm, bfKIPAkGod, bfKIPAkGod, bfSensitiveKIP);

    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, nasProgPredOptListaForm, bfFkPred, bfPkPred);

    // The elective-group lookups all attach to ponudaIzbGrupaForm. customizeOpening narrows the
    // group lookup to the master's year and keeps the parent-group lookups from offering the group
    // itself.
    bindLookup("Lookup free", IZBGRUPAAKGODINA_TITLE, IZBGRUPAAKGODINA_NAME, IZBGRUPAAKGODINA_MENU, IZBGRUPAAKGODINA_CLASS, ponudaIzbGrupaForm, bfFkIzbGrupa, bfPkIzbGrupa);

    bindLookup("Lookup free", NADPONUDAIZBGRUPA_TITLE, NADPONUDAIZBGRUPA_NAME, NADPONUDAIZBGRUPA_MENU, NADPONUDAIZBGRUPA_CLASS, ponudaIzbGrupaForm, bfFkNadPonudaIzbGrupa, bfPkNadPonudaIzbGrupa);
    bindLookup("Lookup grid", NADPONUDAIZBGRUPA_LISTA_TITLE, NADPONUDAIZBGRUPA_LISTA_NAME, NADPONUDAIZBGRUPA_LISTA_MENU, NADPONUDAIZBGRUPA_LISTA_CLASS, ponudaIzbGrupaForm, bfFkNadPonudaIzbGrupa, bfPkNadPonudaIzbGrupa);

    bindLookup("Lookup free", VRPRAVILOIZBPRED_TITLE, VRPRAVILOIZBPRED_NAME, VRPRAVILOIZBPRED_MENU, VRPRAVILOIZBPRED_CLASS, ponudaIzbGrupaForm, bfFkVrPraviloIzbPred, bfPkVrPraviloIzbPred);

  }

  /**
   * Version 1 puts the actions in drop-down toolbar buttons made of JMenuItems; other versions use
   * side-bar task panes of link buttons separated by gaps. The item texts are the same static
   * captions that executeCustomAction later compares.
   */
  @Override
  public void addCustomToolbarButtons() {
    if( GUIApplicationContext.getGuiVersion()==1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
                                 new JComponent[] {
                                 new JMenuItem(NASPROG_KNP_SEMESTAR_MENU_ITEM),
                                 new JMenuItem(NASPROG_KNP_GODINA_MENU_ITEM),
                                 new JSeparator(),
                                 new JMenuItem(NALJEPNICE_MENU_ITEM),
                                 new JSeparator(),
                                 new JMenuItem(PROMIJENIIZVODISE_MENU_ITEM)
      });
    }
    else {

      addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[]{
                               createLinkButtonForSideBar(NASPROG_KNP_SEMESTAR_MENU_ITEM),
                               createSideBarGap(),
                               createLinkButtonForSideBar(NASPROG_KNP_GODINA_MENU_ITEM),
                               createSideBarGap(),
                               createLinkButtonForSideBar(NALJEPNICE_MENU_ITEM),
                               createSideBarGap(),
                               createLinkButtonForSideBar(PROMIJENIIZVODISE_MENU_ITEM)
      });
    }
    if(!Globals.isPDS) {
      if( GUIApplicationContext.getGuiVersion()==1) {
        addCustomToolbarMenuButton(new ToolbarMenuButton(NASPROG_HTML),
                                   new JComponent[] {
                                   new JMenuItem(HTMLVIEW_MENU_ITEM),
                                   new JSeparator(),
                                   new JMenuItem(HTMLVIEWTEST_MENU_ITEM),
                                   new JMenuItem(HTMLVIEWJAVNO_MENU_ITEM)
        });
      }
      else {
        addCustomSideBarTaskPane(NASPROG_HTML,new JComponent[]{
                                 createLinkButtonForSideBar(HTMLVIEW_MENU_ITEM),
                                 createSideBarGap(),
                                 createLinkButtonForSideBar(HTMLVIEWTEST_MENU_ITEM),
                                 createSideBarGap(),
                                 createLinkButtonForSideBar(HTMLVIEWJAVNO_MENU_ITEM)});
      }

    }
    else {
      if( GUIApplicationContext.getGuiVersion()==1) {
        addCustomToolbarMenuButton(new ToolbarMenuButton(NASPROG_HTML),
                                   new JComponent[] {
                                   new JMenuItem(HTMLVIEW_MENU_ITEM),
                                   new JSeparator(),
                                   new JMenuItem(HTMLVIEWTEST_MENU_ITEM),
                                   new JMenuItem(HTMLVIEWJAVNO_MENU_ITEM)
        });
      }
      else {
        addCustomSideBarTaskPane(NASPROG_HTML,new JComponent[]{
                                 createLinkButtonForSideBar(HTMLVIEW_MENU_ITEM),
                                 createSideBarGap(),
                                 createLinkButtonForSideBar(HTMLVIEWTEST_MENU_ITEM),
                                 createSideBarGap(),
                                 createLinkButtonForSideBar(HTMLVIEWJAVNO_MENU_ITEM)
        });
      }
    }
  }

  /**
   * Runs the handler for each known caption; any other action string does nothing here.
   */
  @Override
  public void executeCustomAction(String action) {
    if (action.equals(NASPROG_KNP_SEMESTAR_MENU_ITEM)) {
      // Opening the copy list passes its name, title and class; customizeOpening then configures
      // the child, and isOpeningModal makes it modal.
      Object values[] = {NASPROGSMJERCOPY_LISTA_NAME, NASPROGSMJERCOPY_LISTA_TITLE, NASPROGSMJERCOPY_LISTA_CLASS};
      openChild(values);
    }
    else if (action.equals(NASPROG_KNP_GODINA_MENU_ITEM)){
      showCopyNasProgDialog();
    }

    else if (action.equals(HTMLVIEW_MENU_ITEM)) {
      viewNastProgAsHTML();
    }
    else if( action.equals(HTMLVIEWTEST_MENU_ITEM)){
      kreirajTokenPNP();
    }
    else if( action.equals(HTMLVIEWJAVNO_MENU_ITEM)){
      otvoriJavniPNP();
    }
    else if (action.equals(NALJEPNICE_MENU_ITEM)) {
      // Sticker printing is handled entirely by StickerDialogNP, centred on the main frame.
      StickerDialogNP sd = new StickerDialogNP(this, "Tiskanje naljepnica");
      sd.setLocation(GUIApplicationContext.getCenteredOnParent(sd, mainFrame));
      sd.setVisible(true);
    }
    else if (action.equals(PROMIJENIIZVODISE_MENU_ITEM)) {
      // The confirmation quotes the subject code of the selected elective row; declining returns
      // before any database call.
      if (!MessageDialog.askConfirm(null, "Biti će postavljeno da se izborni predmet " +
          izbGrupaPredForm.getFormField("F.sifPred").getWrapperField().getIntValue() +
          " ne izvodi.\nŽelite li nastaviti?", "Izvođenje izbornog predmeta"))
            return;

      // First tries to insert a PocIzvPredAkGod row for subject, year and rbrIzvedba with
      // predajeSE "N"; an SQLException from the insert leads to the catch block below.
      try {
        PocIzvPredAkGodWrapper pipagw = new PocIzvPredAkGodWrapper();
        pipagw.sifPred.setValue(izbGrupaPredForm.getFormField("F.sifPred").getWrapperField().getIntValue());
        pipagw.akGodina.setValue(nasProgSmjerForm.getFormField("F.akGodina").getWrapperField().getIntValue());
        pipagw.rbrIzvedba.setValue(izbGrupaPredForm.getFormField("F.rbrIzvedba").getWrapperField().getIntValue());
        // pocRbrElUstNast maps rbrElUstNastUpis n into the range 1..b, with b being brojElAkGod,
        // as (n - 1) % b + 1. Example: with b = 2, n = 3 gives 2 % 2 + 1 = 1 and n = 4 gives 3 % 2
        // + 1 = 2. brojElAkGod must be non-zero, or the remainder throws ArithmeticException.
        pipagw.pocRbrElUstNast.setValue(
              (nasProgSmjerForm.getFormField("F.rbrElUstNastUpis").getWrapperField().getIntValue()-1)
               % ((NasProgSmjerWrapper)nasProgSmjerForm.getWrapper()).smjer.elUstNast.brojElAkGod.getIntValue() +1);
        pipagw.predajeSE.setValue("N");
        pipagw.insert();
      }
      catch (SQLException e) {
        // the record already exists, so it gets updated instead
        try {
          // Update path: the same start value and the row's trajeElUstNast are put into
          // SmallintFields and passed, with year, subject and rbrIzvedba, to
          // PocIzvPredAkGodListaForm.srediIzvodjace before the row is updated. If that call fails,
          // the message is shown and no update is attempted.
          SmallintField p_pocRbrElUstNast = new SmallintField();
          p_pocRbrElUstNast.setValue(
              (nasProgSmjerForm.getFormField("F.rbrElUstNastUpis").getWrapperField().getIntValue()-1)
               % ((NasProgSmjerWrapper)nasProgSmjerForm.getWrapper()).smjer.elUstNast.brojElAkGod.getIntValue() + 1);
          SmallintField p_trajeElUstNast = new SmallintField();
          p_trajeElUstNast.setValue(
              izbGrupaPredForm.getFormField("F.trajeElUstNast").getWrapperField().getIntValue());
          PocIzvPredAkGodListaForm.srediIzvodjace(mainFrame,
              (SmallintField)nasProgSmjerForm.getFormField("F.akGodina").getWrapperField(),
              (IntegerField)izbGrupaPredForm.getFormField("F.sifPred").getWrapperField(),
              (SmallintField)izbGrupaPredForm.getFormField("F.rbrIzvedba").getWrapperField(),
              p_pocRbrElUstNast, p_trajeElUstNast);
        }
        catch (SQLException e1) {
          setMessage(e1);
          return;
        }

        // Key fields and new values mirror the insert above, so both paths write predajeSE "N" and
        // the same start value. A failed update returns before the grid is refreshed.
        PocIzvPredAkGodWrapper pipagw = new PocIzvPredAkGodWrapper();
        pipagw.setModRecording(true);
        pipagw.sifPred.setValue(izbGrupaPredForm.getFormField("F.sifPred").getWrapperField().getIntValue());
        pipagw.akGodina.setValue(nasProgSmjerForm.getFormField("F.akGodina").getWrapperField().getIntValue());
        pipagw.rbrIzvedba.setValue(izbGrupaPredForm.getFormField("F.rbrIzvedba").getWrapperField().getIntValue());
        pipagw.pocRbrElUstNast.setValue(
              (nasProgSmjerForm.getFormField("F.rbrElUstNastUpis").getWrapperField().getIntValue()-1)
              % ((NasProgSmjerWrapper)nasProgSmjerForm.getWrapper()).smjer.elUstNast.brojElAkGod.getIntValue() + 1);
        pipagw.predajeSE.setValue("N");
        pipagw.setModRecording(false);
        try {
          pipagw.update();
        }
        catch (SQLException e1) {
          setMessage(e1);
          return;
        }
      }
      // After a successful insert or update, the elective grid is re-queried for the current group
      // and programme. If the re-read row no longer shows predajeSE "D", isActionPermittedByFrame
      // stops offering this action for it.
      izbGrupaPredForm.initQuery(false);
      izbGrupaPredForm.setValue(izbGrupaPredForm.getFormField("F.sifIzbGrupa"),
          ponudaIzbGrupaForm.getFormField("F.sifIzbGrupa").getWrapperField().getIntValue());
      izbGrupaPredForm.setValue(izbGrupaPredForm.getFormField("F.sifNasProgSmjer"),
          nasProgSmjerForm.getFormField("F.sifNasProgSmjer").getWrapperField().getIntValue());
      izbGrupaPredForm.confirmQuery(false);
    }
  }

  /**
   * Called with lastChild set to the child frame being opened. Depending on its name, it copies
   * master values into the child's QBE strings and may set a predefined WHERE part. A null master
   * value leaves the matching child QBE string untouched.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
      FormField ff1 = nasProgSmjerForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
    }
    else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)) {
      // The component list is matched on the child's F.sifVUPred rather than F.sifVU, and also on
      // the academic year.
      WrapperField wf1a = nasProgSmjerForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2a = childForm.getFormField("F.sifVUPred").getWrapperField();
      if (!wf1a.isNull())
        wf2a.setQbeString(wf1a.getValue().toString());
      WrapperField wf7a = nasProgSmjerForm.getFormField("F.akGodina").getWrapperField();
      WrapperField wf8a = childForm.getFormField("F.akGodina").getWrapperField();
      if (!wf7a.isNull())
        wf8a.setQbeString(wf7a.getValue().toString());
      }
    else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
      WrapperField wf1b = nasProgSmjerForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2b = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1b.isNull())
        wf2b.setQbeString(wf1b.getValue().toString());
    }
    else if (lastChild.getName().equals(IZBGRUPAAKGODINA_NAME)) {
      FormField ff1 = nasProgSmjerForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
      // Groups are limited to those with an izbGrupaAkGodina row for the master's year; for
      // example, akGodina 7 yields EXISTS (... AND izbGrupaAkGodina.akgodina = 7).
      ff1 = nasProgSmjerForm.getFormField("F.akGodina");
      wf1 = ff1.getWrapperField();
      String dodatniUvjet = " EXISTS (SELECT * FROM izbGrupaAkGodina WHERE izbGrupa.sifIzbGrupa = izbGrupaAkGodina.sifIzbGrupa AND izbGrupaAkGodina.akgodina = "
            + wf1.getValue() + ")";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    else if (lastChild.getName().equals(
        NADPONUDAIZBGRUPA_LISTA_NAME) || lastChild.getName().equals(NADPONUDAIZBGRUPA_NAME)) {
      // Both parent-group frames are filtered to the same programme. The condition excluding the
      // current group is set only when ponudaIzbGrupaForm holds a group.
      FormField ff1 = nasProgSmjerForm.getFormField("F.sifNasProgSmjer");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifNasProgSmjer");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
      FormField ff3 = ponudaIzbGrupaForm.getFormField("F.sifIzbGrupa");
      WrapperField wf3 = ff3.getWrapperField();
      if (!wf3.isNull()) {
        // a group cannot be its own parent group
        String upit = "--table--" + ".sifIzbGrupa <> " +
        ponudaIzbGrupaForm.getFormField("F.sifIzbGrupa").getWrapperField().getQuotedFormatted();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);
      }
    } else if (lastChild.getName().equals(NASPROGSMJERCOPY_LISTA_NAME)) {
      ((GridForm)childForm).getTablePanel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // The copy list allows a single selected row, the current programme key is stored in the
      // SIF_NASPROGSMJER user property, and the child gets a reference back to this frame through
      // setReferenca.
      UserPropertyManager.setUserProperty(
          "SIF_NASPROGSMJER", nasProgSmjerForm.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted());
      ((NasProgSmjerCopyListaFrame)lastChild).setReferenca(this);
      FormField ff1 = nasProgSmjerForm.getFormField("F.sifNasProgSmjer");
      WrapperField wf1 = ff1.getWrapperField();
      // The current programme is excluded and the list is limited to the same sifVU.
      // confirmQuery(true) then runs the query at once, so the modal list opens already filled.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" sifNasProgSmjer != " + wf1.getQuotedFormatted());
      ff1 = nasProgSmjerForm.getFormField("F.sifVU");
      wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
      childForm.confirmQuery(true);
    }
  }

  @Override
  protected boolean isOpeningModal(Object[] values) {
    // values[0] is compared by reference; it matches because executeCustomAction passes this very
    // constant.
    if (values[0] == NASPROGSMJERCOPY_LISTA_NAME) {
      return true;
    } else {
      return super.isOpeningModal(values);
    }
  }


  /**
   * The copy, HTML and sticker rules each refuse while nasProgPredOptListaForm is in
   * UPDATE_STARTED or ponudaIzbGrupaForm is in UPDATE_STARTED or INSERT_STARTED. Actions that are
   * not custom go to the superclass.
   */
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(NASPROG_KNP_SEMESTAR_MENU_ITEM)) {
      // Copying for one programme needs a loaded master row in DATA, detail forms outside
      // INSERT_STARTED and UPDATE_STARTED, and zakljucan set to "N". A null zakljucan value would throw here.
      return nasProgSmjerForm.getFsa().getState() == FSA.DATA &&
          nasProgPredOptListaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.INSERT_STARTED &&

          nasProgSmjerForm.getFormField("F.zakljucan").getWrapperField().getValue().equals("N");
    }
    else if(action.equals(NASPROG_KNP_GODINA_MENU_ITEM)){
      // Copying a whole year needs no loaded master row, since both years come from the dialog; it
      // refuses only while any of the three forms is in INSERT_STARTED or UPDATE_STARTED.
      return nasProgPredOptListaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          nasProgPredOptListaForm.getFsa().getState() != FSA.INSERT_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.INSERT_STARTED &&
          nasProgSmjerForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          nasProgSmjerForm.getFsa().getState() != FSA.INSERT_STARTED;
    }
    else if (action.equals(NASPROG_HTML)
       || action.equals(HTMLVIEW_MENU_ITEM)
       || action.equals(HTMLVIEWTEST_MENU_ITEM)
       || action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
      // The HTML views build their URL or content from the master row's fields, so the master must
      // be in DATA. The group caption NASPROG_HTML is checked together with its three items.
      return nasProgSmjerForm.getFsa().getState() == FSA.DATA &&
          nasProgPredOptListaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.INSERT_STARTED;
    }
    else if (action.equals(NALJEPNICE_MENU_ITEM)) {
      return nasProgSmjerForm.getFsa().getState() == FSA.DATA &&
          nasProgPredOptListaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
          ponudaIzbGrupaForm.getFsa().getState() != FSA.INSERT_STARTED;
    }
    else if (action.equals(PROMIJENIIZVODISE_MENU_ITEM)) {
      // Offered only for a stable grid holding data whose current row has trajeElUstNast 1 and
      // predajeSE "D", and only while the elective grid is actually showing on screen.
      if (izbGrupaPredForm.getGridFsa().isStableState() &&
          izbGrupaPredForm.getGridFsa().isDataState() &&
          izbGrupaPredForm.getFormField("F.trajeElUstNast").getWrapperField().getIntValue() == 1
          && izbGrupaPredForm.getFormField("F.predajeSE").getWrapperField().getFormatted().equals("D")
          && izbGrupaPredForm.isShowing())
        return true;
      else
        return false;
    }
    else {
      return super.isActionPermittedByFrame(action);
    }
  }

  /**
   * A null directory defers to PropertyManager.getTempPath. Otherwise the name is joined with the
   * platform separator, so "/out" and "nasprog.html" on a system using "/" give
   * "/out/nasprog.html".
   */
  private String getTempPath(String filename, String userDefinedDir) {
    if (userDefinedDir == null) {
      return PropertyManager.getTempPath(filename);
    } else {
      return userDefinedDir + System.getProperty("file.separator") + filename;
    }
  }

  /**
   * Asks for source and destination years and reads every nasProgSmjer row of the source year for
   * the institution in Globals.temUstanova. It then runs the generating procedure once per row on
   * a LongJobThread behind a progress dialog.
   */
  private void showCopyNasProgDialog() {
    CopyNasProgGodinaDialog cnp = new CopyNasProgGodinaDialog(this, "Kopiranje nastavnog programa");
    cnp.setLocation(GUIApplicationContext.getCenteredOnParent(cnp, this));
    cnp.setVisible(true);
    if (cnp.isCanceled())
      return;


    // The cursor is opened here, before the job starts, so its row count can size the progress bar
    // and the label; the job thread then fetches from this same cursor.
    DbCursor dbc = new DbCursor();
    final IntegerField o_sifNasProgSmjer = new IntegerField();
    final IntegerField p_sifSmjer = new IntegerField();
    final SmallintField p_rbrElUstNastUpis = new SmallintField();
    try {
      dbc.openAndRelease("SELECT sifNasProgSmjer, sifSmjer, rbrElUstNastUpis " +
          " FROM nasProgSmjer " +
          " WHERE nasProgSmjer.akGodina = " + Integer.parseInt(cnp.getSrcAkGodina()) +
          " AND nasProgSmjer.sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue() +
          " ORDER BY sifNasProgSmjer", new WrapperField[] {
          o_sifNasProgSmjer, p_sifSmjer, p_rbrElUstNastUpis});
    } catch (SQLException sqle1) {
      MessageDialog.error(this, DbManager.interpret(sqle1));
      return;
    }

    // Each fetch fills the three output fields declared above, and they are passed with the
    // institution and destination year to generirajNasProgSmjerZaAkGod.
    LongJobThread job = new LongJobThread() {
      @Override
      public void run() {
        try {
          dialog.resetProgress();
          while (dbc.fetchNext()) {
            // Once stopped, the loop keeps fetching but makes no more calls and reports -99. A
            // full run finishes the progress and reports 0, and an SQLException ends the loop with
            // -1 and the interpreted message.
            if (!isStopped()) {
              DbStatement.executeUpdateAndRelease(
                  "EXECUTE PROCEDURE generirajNasProgSmjerZaAkGod (" +
                  Globals.temUstanova.sifOrgJed.getIntValue() + ", " +
                  o_sifNasProgSmjer.getIntValue() + ", " +
                  p_sifSmjer.getIntValue() + ", " +
                  p_rbrElUstNastUpis.getIntValue() + ", " +
                  Integer.parseInt(cnp.getDestAkGodina()) + ")");

              dialog.updateProgress();
            }
          }
          if (isStopped())
            dialog.setResult(-99);
          else {
            dialog.finishProgress();
            dialog.setResult(0);
          }
        }
        catch (SQLException sqle) {
          dialog.setResult(-1);
          dialog.setResultObject(DbManager.interpret(sqle));
        }
        super.run();
      }
    };
    // getDestAkGodina already passed the dialog's integer check, so parseInt succeeds here; a
    // destination year Y appears as Y/Y+1.
    String messageString = "Generiranje nastavnog programa za godinu " + Integer.parseInt(cnp.getDestAkGodina()) +
                                                              "/" + (Integer.parseInt(cnp.getDestAkGodina()) + 1);
    JLabel lblMessage = new JLabel("Broj stavki za generiranje: " + dbc.getRowCount(), JLabel.CENTER);
    LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, lblMessage, 2) {
      @Override
      public void messageOK() {
        MessageDialog.information(NasProgSmjerMDFrame.this.getMainFrame(),"Generiranje uspješno završeno.");
        // After success, the master form is re-queried with F.akGodina set to the destination
        // year, so the generated programmes are listed.
        nasProgSmjerForm.initQuery();
        nasProgSmjerForm.setValue(
            nasProgSmjerForm.getFormField("F.akGodina"), Integer.parseInt(cnp.getDestAkGodina()));
        nasProgSmjerForm.confirmQuery();
      }
    };
    d.setJob(job);
    d.setMaxCount(dbc.getRowCount());
    d.startJob();
  }


  /**
   * Collects settings in PreviewDialog and checks or creates the output directory. It then builds
   * XML documents with NasprogXML on a LongJobThread and turns them into HTML files with XSLT, and
   * messageOK opens the resulting file in the browser.
   */
  private void viewNastProgAsHTML() {

    PreviewDialog pd = null;
    try {
      pd = showPreviewDialog("Izbor postavki za generiranje pregleda nastavnog programa", "Generiraj", PreviewDialog.GENERATE_HTML, false);
      if (pd.isCanceled()) {
        return;
      }
    } catch (SQLException e) {
      setMessage(e, true);
      return;
    }

    // getSaveDir is null unless the save-locally box was ticked, and null sends every output file
    // to the temp path through getTempPath. When checkAndCreateDirWithDialog returns false, the
    // preview stops.
    final String userDefinedDir = pd.getSaveDir();
    if (userDefinedDir != null) {
      File fileUserDefinedDir = new File(userDefinedDir);
      boolean mozeDalje = PathChecker.checkAndCreateDirWithDialog(fileUserDefinedDir, this);
      if (!mozeDalje) {
        return;
      }
    }

    final CharField oznJezik = new CharField();
    oznJezik.setString(pd.getJezik());

    final String nacPrikaz = pd.getNacinPrikazaOpterecenja();
    final String nacinPrikazaVrsteNastave;
    final Hashtable<String, String> ht = new Hashtable<String, String>();
    // Example: choosing op1 passes vrsteNastave = "oznake" to the transforms and op2 passes
    // "labele"; stoPrikazati carries "Kratica" or "Šifra".
    if (nacPrikaz.equals(op1)) {
      nacinPrikazaVrsteNastave = "oznake";
    } else {
      nacinPrikazaVrsteNastave = "labele";
    }
    ht.put("vrsteNastave", nacinPrikazaVrsteNastave);
    ht.put("stoPrikazati", pd.getStoPrikazati());

    // Holds the studies ticked on the study tab; PreviewDialog.ok refuses to close while none is
    // ticked.
    final List<Short> sifStudijiZaObjavu = pd.getOdabraniStudiji();
    final String encoding = "utf-8";

    // Dialog values are copied into final locals so the anonymous job can read them on its own
    // thread.
    final boolean shouldSaveXML = pd.shouldSaveXML();
    final boolean shouldSaveIzvodjac = pd.shouldShowIzvodjac();
    final boolean shouldGenPredNePredajuSe = pd.shouldGenIzbPredNePredajuSe();
    final String finalNacinPrikazaVrsteNastave = nacinPrikazaVrsteNastave;

    LongJobThread job = new LongJobThread() {
      @Override
      public void run() {
        String origLang = null;
        try {
          Document[] documents = new Document[2];
          List<Document> pigsDocumentsList = new ArrayList<Document>(50);
          CharField izvodjac = new CharField();
          izvodjac.setValue(Boolean.toString(shouldSaveIzvodjac));
          // The XML language is switched to the chosen one for the whole job and the previous
          // value is restored in finally, also after failures; an SQLException from restoring is
          // ignored.
          origLang = MultiLangXMLServices.setNewLang(oznJezik.getString());
          NasprogXML nasprogXML = new NasprogXML(
                nasProgSmjerForm.getFormField("F.sifVU").getWrapperField(),
                nasProgSmjerForm.getFormField("F.akGodina").getWrapperField(),
                oznJezik, izvodjac, finalNacinPrikazaVrsteNastave, shouldGenPredNePredajuSe,
                DbManager.getDefaultToolkit(),
                DbManager.getDefaultConnection());
          boolean bezUndefinedNames = true;
          if (!isStopped()) {
            // createDOM fills documents[0] and documents[1] and appends to pigsDocumentsList, and
            // a false result selects the missing-data branch below. If the job was already
            // stopped, createDOM is not called and the default true leads into the normal branch,
            // where each step is then skipped.
            bezUndefinedNames = nasprogXML.createDOM(documents, pigsDocumentsList, sifStudijiZaObjavu);
          }
          String htmlFile = null;
          if (bezUndefinedNames) {
            if (!isStopped()) {
              Document document = documents[0];
              Document predmetDocument = documents[1];
              // Normal output: nasprog.html from documents[0] with nasprog.xsl, one
              // pred<sifPred>.html per subject code from documents[1] with sadrzaj.xsl, and one
              // PIGS_<documentKey>.html per pigs document with pigs.xsl.
              htmlFile = getTempPath("nasprog.html", userDefinedDir);
              XML2HTMLConverter.transform(document,
                  ResourceManager.getDefaultXSLTStream("nasprog/nasprog.xsl"),
                  htmlFile, ht );
              for (Iterator it = nasprogXML.getPredSifre().iterator(); it.hasNext() && !isStopped();) {
                if (!isStopped()) {
                  String sifPred = (String) it.next();
                  // sifPred and web go into the shared parameter map, so each sadrzaj.xsl run
                  // renders the page for one subject out of the same predmetDocument.
                  ht.put("sifPred", sifPred);
                  ht.put("web", "false");
                  String htmlFile2 = getTempPath("pred" + sifPred + ".html", userDefinedDir);
                  XML2HTMLConverter.transform(predmetDocument,
                      ResourceManager.getDefaultXSLTStream("nasprog/sadrzaj.xsl"),
                      htmlFile2, ht);
                }
              }
              for (int i=0; i<pigsDocumentsList.size() && !isStopped(); i++) {
                Document pigDocument = pigsDocumentsList.get(i);
                Element docElement0 = pigDocument.getDocumentElement();
                // The file name comes from the root element's documentKey attribute; two documents
                // with the same key map to one file name, and the later one overwrites the
                // earlier.
                String documentKey = docElement0.getAttribute("documentKey");
                String imeDat = "PIGS_" + documentKey + ".html";
                String htmlFile3 = getTempPath(imeDat, userDefinedDir);
                XML2HTMLConverter.transform(pigDocument,
                    ResourceManager.getDefaultXSLTStream("nasprog/pigs.xsl"),
                    htmlFile3, ht);
              }
              // XML copies use names matching their HTML counterparts: nasprog.xml, sadrzaj.xml
              // and PIGS_<documentKey>.xml.
              if (shouldSaveXML && !isStopped()) { // if selected
                XMLServices.saveXMLDocument(document, getTempPath("nasprog.xml", userDefinedDir), "utf-8");
                XMLServices.saveXMLDocument(predmetDocument, getTempPath("sadrzaj.xml", userDefinedDir), "utf-8");
                for (int i=0; i<pigsDocumentsList.size() && !isStopped(); i++) {
                  Document pigDocument = pigsDocumentsList.get(i);
                  Element docElement0 = pigDocument.getDocumentElement();
                  String documentKey = docElement0.getAttribute("documentKey");
                  String imeDat = "PIGS_" + documentKey + ".xml";
                  XMLServices.saveXMLDocument(pigDocument, getTempPath(imeDat, userDefinedDir), "utf-8");
                }
              }
            }
          } else {
            if (!isStopped()) {
              // In the missing-data branch documents[0] is rendered with
              // katalog/missingLangData.xsl into nasprogMissing.html, which becomes the file
              // opened in the browser. Its XML is saved beside it as nasprogMissing.xml whether or
              // not XML export was chosen.
              Document errorDocument = documents[0];
              htmlFile = getTempPath("nasprogMissing.html", userDefinedDir);
              XML2HTMLConverter.transform(errorDocument,
                  ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"),
                  htmlFile);
              XMLServices.saveXMLDocument(errorDocument, getTempPath("nasprogMissing.xml", userDefinedDir), "UTF-8");
            }
          }
          // htmlFile becomes the result object that messageOK opens; a stopped job reports -99 and
          // sets no file.
          if (isStopped()) {
            dialog.setResult(-99);
          } else {
            dialog.setResult(0);
            dialog.setResultObject(htmlFile);
          }
        } catch (SQLException e) {
          // Each failure reports -1. SQL errors pass through DbManager.interpret first, and other
          // exceptions are stored as they are.
          dialog.setResult(-1);
          dialog.setResultObject(DbManager.interpret(e));
        } catch (TransformerException e) {
          dialog.setResult(-1);
          dialog.setResultObject(e);
        } catch (FileNotFoundException e) {
          dialog.setResult(-1);
          dialog.setResultObject(e);
        } catch (Exception e) {
          dialog.setResult(-1);
          dialog.setResultObject(e);
        } finally {
          try {
            MultiLangXMLServices.setNewLang(origLang);
          } catch (SQLException e) {
          }
        }
        super.run();
      }
    };

    // messageOK opens getResultObject() in the browser, which is the htmlFile path set by the job.
    LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Generiranje pregleda nastavnog programa", null, 1) {
      @Override
      public void messageOK() {
        MessageDialog.information(NasProgSmjerMDFrame.this.getMainFrame(), messageString + " uspješno obavljeno.\n" +
                                  "Pregled nastavnog programa će biti prikazan u pregledniku.");
        OSCall.startBrowser(getResultObject().toString());
      }
    };
    d.setJob(job);
    d.startJob();
  }


  // dialog za odabir postavki generiranja pregleda nastavnog programa
  private PreviewDialog showPreviewDialog(String title, String okButtonText, String mode, boolean isRemoveRequest) throws SQLException {
    // For a remove request no studies are loaded and the dialog gets null. Otherwise
    // StudijiLongJobDialog first loads the root studies for the master's sifVU and akGodina.
    // Callers read pd.isCanceled() as soon as setVisible returns.
    PreviewDialog pd = null;
    // The casts require F.sifVU to hold an IntegerField and F.akGodina a SmallintField.
    IntegerField sifVu = (IntegerField) nasProgSmjerForm.getFormField("F.sifVU").getWrapperField();
    SmallintField akGodina = (SmallintField) nasProgSmjerForm.getFormField("F.akGodina").getWrapperField();
    if (isRemoveRequest) {
      pd = new PreviewDialog(this, title, okButtonText, mode, isRemoveRequest, null);
    } else {
      StudijiLongJobDialog ld = new StudijiLongJobDialog(getMainFrame(), this, sifVu, akGodina);
      ld.startJob();
      List<StudijData> studijiKorijeni = ld.getStudijiKorijeni();
      pd = new PreviewDialog(this, title, okButtonText, mode, isRemoveRequest, studijiKorijeni);
    }
    pd.setLocation(GUIApplicationContext.getCenteredOnParent(pd, this));
    pd.setVisible(true);
    return pd;
  }

  /**
   * Dialog with two fields for source and destination academic years. canceled starts true and
   * only a successful ok clears it, so any close without a valid OK counts as cancel.
   */
  private static class CopyNasProgGodinaDialog extends BasicDialog {

    private JTextField tfSrcAkGodina = new JTextField(6);
    private JTextField tfDestAkGodina = new JTextField(6);
    private JLabel lbl11 = new JLabel("Kopiranje nastavnog programa sa");
    private JLabel lbl12 = new JLabel("svim smjerovima iz akademske godine:");
    private JLabel lbl2 = new JLabel("u akademsku godinu:");
    private boolean canceled = true;

    public CopyNasProgGodinaDialog(final BasicInternalFrame parent, String title) {
      super(parent.getMainFrame(), title);

      BoxLayout bl = new BoxLayout(fieldPanel, BoxLayout.Y_AXIS);
      fieldPanel.setLayout(bl);

      fieldPanel.add(lbl11);
      fieldPanel.add(lbl12);
      JPanel p1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 7,0));
      p1.add(tfSrcAkGodina);
      fieldPanel.add(p1);
      fieldPanel.add(lbl2);
      JPanel p2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 7,0));
      p2.add(tfDestAkGodina);
      fieldPanel.add(p2);

      addOkCancelButtons();
      finishAdd();
      pack();
    }


    @Override
    public void ok() {
      // Both fields must be non-empty and parse as integers that SmallintField accepts, and
      // neither may exceed 2050, while 2050 itself passes. Any exception from parsing or setValue
      // is reported as "not an integer". Example: "abc" fails parseInt and "2051" fails the limit.
      if(tfSrcAkGodina.getText().equals("")) {
        MessageDialog.error("Izvorna godina za kopiranje mora biti ispunjena.");
        return;
      }
      if(tfDestAkGodina.getText().equals("")) {
        MessageDialog.error("Odredišna godina za kopiranje mora biti ispunjena.");
        return;
      }

      // One SmallintField is reused for both checks; only the checks matter, and the stored value
      // is discarded.
      SmallintField godina = new SmallintField();
      try {
        godina.setValue(Integer.parseInt(tfSrcAkGodina.getText()));
        if (godina.getIntValue() > 2050) {
          MessageDialog.error("Izvorna godina mora biti manja od 2050.");
          return;
        }
      } catch (Exception e) {
        MessageDialog.error("Za izvornu godinu potrebno je navesti cijeli broj.");
        return;
      }
      try {
        godina.setValue(Integer.parseInt(tfDestAkGodina.getText()));
        if (godina.getIntValue() > 2050) {
          MessageDialog.error("Odredišna godina mora biti manja od 2050.");
          return;
        }
      } catch (Exception e) {
        MessageDialog.error("Za odredišnu godinu potrebno je navesti cijeli broj.");
        return;
      }

      // Only here is canceled cleared, after both fields passed.
      canceled = false;
      super.ok();
    }

    @Override
    public void cancel() {
      // Marks the dialog as canceled and closes it through the same super.ok() call.
      canceled = true;
      super.ok();
    }

    public boolean isCanceled() {
      return canceled;
    }

    /**
     * Return the raw text; showCopyNasProgDialog parses it with Integer.parseInt.
     */
    public String getSrcAkGodina() {
      return tfSrcAkGodina.getText();
    }
    public String getDestAkGodina() {
      return tfDestAkGodina.getText();
    }
  }

  /**
   * Settings dialog for HTML generation. Settings are restored from user properties keyed by mode
   * and saved back on OK, and GENERATE_HTML mode also offers a local save directory and XML
   * export. A second tab, added unless isRemoveRequest is set, picks the studies.
   */
  private static class PreviewDialog extends BasicDialog {

    /**
     * The mode string prefixes every property key through makeProp and decides whether the
     * local-save controls are built.
     */
    private static final String GENERATE_HTML = "generate";
    private static final String PUBLISH_HTML = "publish";

    /**
     * Property name suffixes; in GENERATE_HTML mode, makeProp turns JEZIK into
     * parent.getPropertyName("generate.jezik").
     */
    private static final String JEZIK = "jezik";
    private static final String NACIN = "nacin";
    private static final String LOKALNO = "lokalno";
    private static final String SAVE_DIR = "dir";
    private static final String SAVE_XML = "xml";
    private static final String SAVE_IZVODJAC = "SAVE_IZVODJAC";
    private static final String SAVE_GENIZBPRED = "SAVE_GENIZBPRED";
    private static final String SAVE_KRATICA_SIFRA = "SAVE_KRATICA_SIFRA";
    /**
     * KRATICA and SIFRA serve both as radio labels and as the values returned by getStoPrikazati
     * and stored under SAVE_KRATICA_SIFRA.
     */
    private static final String KRATICA = "Kratica";
    private static final String SIFRA = "Šifra";

    private static final String LAST_DIR = "last_dir";
    private static final String ERR_NIJE_ODABRAN_STUDIJ = "Niste odabrali niti jedan studij";
    private static final String TAB_POSTAVKE_TITLE = "Opcije";
    private static final String TAB_STUDIJI_TITLE = "Odabir Studija";

    private JComboBox jezikCB;
    private JComboBox opCB;
    private JCheckBox lokalnoCB;
    private JCheckBox xmlCB;
    private JTextField dirTF;
    private JButton chooseBT;
    private ButtonGroup bg = null;
    private JRadioButton sifra = null;
    private JRadioButton kratica = null;
    private JCheckBox izvodjacCB;
    private JCheckBox genIzbPredNePredajuSeCB;
    private JTabbedPane tabs;
    private JPanel tabPostavke;
    private NasProgOdabirStudijaPanel tabStudiji;

    /**
     * Maps language names shown in jezikCB to their oznJezik codes; getJezik returns the code for
     * the selected name.
     */
    private Map<String, String> langMap = new HashMap<String, String>();
    private String mode;

    private BasicInternalFrame parent;
    private boolean isRemoveRequest;
    private List<StudijData> studijiKorijeni;

    private boolean canceled = true;

    /**
     * Throws SQLException because the language list is read from the database while the dialog is
     * built. showPreviewDialog passes it on to viewNastProgAsHTML, which shows the message and
     * stops.
     */
    public PreviewDialog(final BasicInternalFrame parent, String title, String okButtonText, String mode, boolean isRemoveRequest, List<StudijData> studijiKorijeni) throws SQLException {
      super(parent.getMainFrame(), title);
      this.parent = parent;
      this.mode = mode;
      this.isRemoveRequest = isRemoveRequest;
      this.studijiKorijeni = studijiKorijeni;

      tabs = new JTabbedPane();
      tabPostavke = new JPanel();
      tabPostavke.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      // GENERATE_HTML adds eleven rows: the eight shared ones plus the save-locally box, the
      // directory row and the XML row. Other modes add only the eight shared rows.
      if (mode.equals(GENERATE_HTML)) {
        tabPostavke.setLayout(new GridLayout(11, 1, 0, 0));
      } else {
        tabPostavke.setLayout(new GridLayout(9, 1, 0, 0));
      }
      int leftOffset = 20;

      List<String> list = new ArrayList<String>();
      CharField oznJezikF = new CharField();
      CharField nazJezikF = new CharField();
      DbCursor cursor = new DbCursor();
      // Languages arrive in order of their rbr column (ORDER BY 3). Each row adds its name to the
      // combo list and the name-to-code pair to langMap, so two languages with one name share a
      // single map entry, the later code winning.
      String sel = "SELECT oznJezik, nazJezik, rbr FROM jezik ORDER BY 3";
      cursor.openAndRelease(sel, new WrapperField[] { oznJezikF, nazJezikF });
      while (cursor.fetchNext()) {
        list.add(nazJezikF.getFormatted());
        langMap.put(nazJezikF.getFormatted(), oznJezikF.getFormatted());
      }

      JLabel l1 = new JLabel("Izbor jezika");
      tabPostavke.add(l1);
      jezikCB = new JComboBox(list.toArray());
      // A saved value is applied only when the stored property is not an empty string. A saved
      // name no longer in the list leaves the combo's first entry selected.
      String savedJezik = UserPropertyManager.getUserProperty(makeProp(JEZIK));
      if (!savedJezik.equals("")) {
        jezikCB.setSelectedItem(savedJezik);
      }
      JPanel pnlJezik = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      pnlJezik.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
      pnlJezik.add(jezikCB);
      tabPostavke.add(pnlJezik);

      JLabel l2 = new JLabel("Izbor načina pregleda vrste nastave");
      tabPostavke.add(l2);
      opCB = new JComboBox(new String[]{op1, op2});
      String savedNacin = UserPropertyManager.getUserProperty(makeProp(NACIN));
      if (!savedNacin.equals("")) {
        opCB.setSelectedItem(savedNacin);
      }
      JPanel pnlNacin = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      pnlNacin.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
      pnlNacin.add(opCB);
      tabPostavke.add(pnlNacin);

      JLabel l3 = new JLabel("Što se prikazuje uz naziv predmeta?");
      tabPostavke.add(l3);
      String savedKraticaSifra = UserPropertyManager.getUserProperty(makeProp(SAVE_KRATICA_SIFRA));
      bg = new ButtonGroup();
      kratica = new JRadioButton(KRATICA);
      sifra = new JRadioButton(SIFRA);
      // Šifra is selected only when exactly that text was saved; anything else, including no saved
      // value, selects Kratica.
      if (SIFRA.equals(savedKraticaSifra)) {
        sifra.setSelected(true);
      } else {
        kratica.setSelected(true);
      }
      bg.add(kratica);
      bg.add(sifra);
      JPanel sto = new JPanel(new BorderLayout(0, 0));
      JPanel panel = new JPanel();
      panel.add(kratica);
      panel.add(sifra);
      sto.add(panel, BorderLayout.CENTER);
      sto.add(new Box.Filler(new Dimension(5, 5), new Dimension(5, 5), new Dimension(5, 5)), BorderLayout.SOUTH);
      tabPostavke.add(sto);

      if (mode.equals(GENERATE_HTML)) {
        lokalnoCB = new JCheckBox("Spremi stranice lokalno");
        String savedLokalno = UserPropertyManager.getUserProperty(makeProp(LOKALNO));
        if (!savedLokalno.equals("")) {
          lokalnoCB.setSelected(Boolean.valueOf(savedLokalno));
        }
        tabPostavke.add(lokalnoCB);
        // Toggling save-locally enables or disables the directory field, the chooser button and
        // the XML box together. setSubgroupEnabled is also called once after they are built, so
        // the initial state matches the restored checkbox.
        lokalnoCB.addItemListener(new ItemListener() {
          @Override
          public void itemStateChanged(ItemEvent e) {
            setSubgroupEnabled(lokalnoCB.isSelected());
          }
        });
        dirTF = new JTextField("", 20);
        String savedDir = UserPropertyManager.getUserProperty(makeProp(SAVE_DIR));
        if (!savedDir.equals("")) {
          dirTF.setText(savedDir);
        }
        chooseBT = new JButton("...");
        chooseBT.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // A null from izaberiDir means the chooser was dismissed, so the field keeps its text.
            String dir = izaberiDir();
            if (dir != null) {
              dirTF.setText(dir);
            }
          }
        });
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
        p.add(dirTF);
        p.add(chooseBT);
        tabPostavke.add(p);

        xmlCB = new JCheckBox("Spremi podatke u XML formatu");
        String savedXML = UserPropertyManager.getUserProperty(makeProp(SAVE_XML));
        if (!savedXML.equals("")) {
          xmlCB.setSelected(Boolean.valueOf(savedXML));
        }
        JPanel pnlXML = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        pnlXML.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
        pnlXML.add(xmlCB);
        tabPostavke.add(pnlXML);
        setSubgroupEnabled(lokalnoCB.isSelected());
      }

      izvodjacCB = new JCheckBox("Prikaži sve izvođače nastave");
      String savedIzvodjac = UserPropertyManager.getUserProperty(makeProp(SAVE_IZVODJAC));
      if (!savedIzvodjac.equals("")) {
        izvodjacCB.setSelected(Boolean.valueOf(savedIzvodjac));
      }
      tabPostavke.add(izvodjacCB);

      genIzbPredNePredajuSeCB = new JCheckBox("Prikaži izborne predmete koji se ne predaju");
      String savedGenIzbPredNePredajuSe = UserPropertyManager.getUserProperty(makeProp(SAVE_GENIZBPRED));
      if (!savedGenIzbPredNePredajuSe.equals("")) {
        genIzbPredNePredajuSeCB.setSelected(Boolean.valueOf(savedGenIzbPredNePredajuSe));
      }
      tabPostavke.add(genIzbPredNePredajuSeCB);

      tabs.add(tabPostavke, TAB_POSTAVKE_TITLE);
      // Without isRemoveRequest the studies tab is added, and ok then requires at least one ticked
      // study.
      if (!isRemoveRequest) {
        addStudijiTab();
      }
      fieldPanel.add(tabs);

      addOkCancelButtons();
      okButton.setText(okButtonText);
      okButton.setIcon(null);
      cancelButton.setText("Odustani");
      cancelButton.setIcon(null);
      finishAdd();
      pack();
      setResizable(false);
    }

    /**
     * Built from the root studies loaded before the dialog; getOdabraniStudiji and ok depend on
     * this panel existing.
     */
    private void addStudijiTab() {
      tabStudiji = new NasProgOdabirStudijaPanel(this.studijiKorijeni);
      tabs.add(tabStudiji, TAB_STUDIJI_TITLE);
    }

    /**
     * Otvara odabir direktorija za spremanje stranica.
     *
     * @return odabrani direktorij ili null ako je odabir prekinut
     */
    private String izaberiDir() {
      // The chooser's file-name label is changed in the shared UIManager defaults only for this
      // call and restored right after showDialog returns, so other file choosers keep their label.
      // The chooser starts at the last directory chosen, and a new choice is stored back as
      // LAST_DIR.
      String label = UIManager.getString("FileChooser.fileNameLabelText");
      UIManager.put("FileChooser.fileNameLabelText", "Ime direktorija:");
      JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(makeProp(LAST_DIR))));
      int returnVal = fic.showDialog(this, "Izaberi");
      UIManager.put("FileChooser.fileNameLabelText", label);
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File file = fic.getSelectedFile();
        UserPropertyManager.setUserProperty(makeProp(LAST_DIR), file.getAbsolutePath());
        return file.getAbsolutePath();
      } else {
        return null;
      }
    }

    /**
     * Called only from ok, so a canceled dialog leaves saved settings as they were. Mode-specific
     * settings are written only in GENERATE_HTML mode, where their controls exist.
     */
    private void saveProperties() {
      UserPropertyManager.setUserProperty(makeProp(JEZIK), (String) jezikCB.getSelectedItem());
      UserPropertyManager.setUserProperty(makeProp(NACIN), this.getNacinPrikazaOpterecenja());
      UserPropertyManager.setUserProperty(makeProp(SAVE_IZVODJAC), new Boolean(this.shouldShowIzvodjac()).toString());
      UserPropertyManager.setUserProperty(makeProp(SAVE_KRATICA_SIFRA), this.getStoPrikazati());
      UserPropertyManager.setUserProperty(makeProp(SAVE_GENIZBPRED), new Boolean(this.shouldGenIzbPredNePredajuSe()).toString());
      if (mode.equals(GENERATE_HTML)) {
        UserPropertyManager.setUserProperty(makeProp(LOKALNO), new Boolean(lokalnoCB.isSelected()).toString());
        UserPropertyManager.setUserProperty(makeProp(SAVE_DIR), dirTF.getText());
        UserPropertyManager.setUserProperty(makeProp(SAVE_XML), new Boolean(this.shouldSaveXML()).toString());
      }
    }

    /**
     * Example: in GENERATE_HTML mode, SAVE_DIR becomes parent.getPropertyName("generate.dir"), so
     * each mode keeps its own settings.
     */
    private String makeProp(String prop) {
      return parent.getPropertyName(mode + "." + prop);
    }

    @Override
    public void ok() {
      // tabStudiji exists only when isRemoveRequest is false, so the check is limited to that
      // case; with no study ticked, the dialog stays open.
      if (!isRemoveRequest && !tabStudiji.isOdabranBarJedanStudij()) {
        MessageDialog.error(this, ERR_NIJE_ODABRAN_STUDIJ);
        return;
      }
      canceled = false;
      saveProperties();
      super.ok();
    }

    /**
     * Valid only in GENERATE_HTML mode, where dirTF, chooseBT and xmlCB are created; in other
     * modes these fields stay null.
     */
    private void setSubgroupEnabled(boolean enabled) {
      dirTF.setEnabled(enabled);
      chooseBT.setEnabled(enabled);
      xmlCB.setEnabled(enabled);
    }

    public boolean isCanceled() {
      return canceled;
    }

    public String getJezik() {
      return langMap.get((String) jezikCB.getSelectedItem());
    }

    public String getNacinPrikazaOpterecenja() {
      return (String) opCB.getSelectedItem();
    }

    /**
     * Returns null instead of the text when the box is missing or unticked, and viewNastProgAsHTML
     * treats null as "use the temp path".
     */
    public String getSaveDir() {
      return (lokalnoCB == null || !lokalnoCB.isSelected()) ? null : dirTF.getText();
    }

    /**
     * This getter and the next two return false when their box was never created.
     */
    public boolean shouldSaveXML() {
      return (xmlCB != null) && xmlCB.isSelected();
    }

    public boolean shouldShowIzvodjac() {
      return (izvodjacCB != null) && izvodjacCB.isSelected();
    }

    public boolean shouldGenIzbPredNePredajuSe() {
      return (genIzbPredNePredajuSeCB != null) && genIzbPredNePredajuSeCB.isSelected();
    }

    /**
     * Returns an empty list, not null, when there is no studies tab.
     */
    public List<Short> getOdabraniStudiji() {
      return (tabStudiji == null) ? new ArrayList<Short>() : tabStudiji.getOdabraniStudiji();
    }

    /**
     * Same rule for the string form: an empty string when there is no studies tab.
     */
    public String getOdabraniStudijiAsString() {
      return (tabStudiji == null) ? "" : tabStudiji.getOdabraniStudijiAsString();
    }

    /**
     * Kratica when its radio button is selected, otherwise Šifra; the button group keeps exactly
     * one of them selected.
     */
    public String getStoPrikazati() {
      if (kratica.isSelected()) {
        return KRATICA;
      }
      return SIFRA;
    }

  }

  /**
   * Asks the database procedure kreirajTokenPNP for a base URL and a token for the master's sifVU
   * and language 'hr', then opens the extended URL with "/token/" and the token in the browser. A
   * null URL shows an error and opens nothing.
   */
  private void kreirajTokenPNP() {
    try{
        CharField urlString = new CharField();
        CharField valueTokenPNP = new CharField();
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE kreirajTokenPNP("+
          nasProgSmjerForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+", 'hr')",
          new WrapperField[]{urlString ,valueTokenPNP});
        if (urlString.isNull()) {
          MessageDialog.error(this, "URL nije kreiran");
          return;
        }
        // Result shape:
        // B/nastavniprogram/<akGodina>/razina/<sifRazStudij>/izvedba/<smjerNacinIzvedbe>, then
        // /smjer/<sifSmjer> when that segment applies, then /token/<token>, where B is the
        // returned base.
        urlString.setValue(nadopuniHTMLURL(urlString.getString()) + "/token/" + valueTokenPNP.getString());
        OSCall.startBrowser(urlString.getString());

    }
    catch (SQLException exc) {
      setMessage(exc);
    }
  }

  /**
   * Same flow without a token: getJavniURLPNP returns the public base URL, which nadopuniHTMLURL
   * extends before it is opened.
   */
  private void otvoriJavniPNP() {
    try{
        CharField urlString = new CharField();
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getJavniURLPNP("+
          nasProgSmjerForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+", 'hr')",
          new WrapperField[]{urlString });
        if (urlString.isNull()) {
          MessageDialog.error(this, "URL nije kreiran");
          return;
        }
        urlString.setValue(nadopuniHTMLURL(urlString.getString()));
        OSCall.startBrowser(urlString.getString());
    }
    catch (SQLException exc) {
      setMessage(exc);
    }

  }

  /**
   * Appends path segments taken from the master row; the /smjer/<sifSmjer> segment is added only
   * when the master's smjer.brElUpisPod is non-zero. Example: with brElUpisPod 0 the URL ends at
   * .../izvedba/<smjerNacinIzvedbe>, and with 2 it gains /smjer/<sifSmjer>.
   */
  private String nadopuniHTMLURL(String urlStringPocetak)
  {
    urlStringPocetak +=  "/nastavniprogram/"
                + nasProgSmjerForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
                + "/razina/"
                + nasProgSmjerForm.getFormField("F.sifRazStudij").getWrapperField().getValue()
                + "/izvedba/"
                + nasProgSmjerForm.getFormField("F.smjerNacinIzvedbe").getWrapperField().getString();
      if (((NasProgSmjerWrapper)nasProgSmjerForm.getWrapper()).smjer.brElUpisPod.getIntValue() != 0)
        urlStringPocetak += "/smjer/"
                + nasProgSmjerForm.getFormField("F.sifSmjer").getWrapperField().getIntValue();
    return urlStringPocetak;
  }

  /**
   * Prikaži dialog s pregledom nast. programa
   */
  public void preview (){
    // Serves the Preview action, which the nasProgSmjerForm override allows only while that form
    // is enabled and in DATA.
    IsvuMDFrameReportPreview.preview(this);
  }
}
