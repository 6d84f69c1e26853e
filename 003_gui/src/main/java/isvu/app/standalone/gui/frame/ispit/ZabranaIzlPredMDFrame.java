/*
 * Builds a master-detail frame: a ZabranaIzlPredGlavaForm header sits above a
 * ZabranaIzlPredListaForm list in one split container, and the two are bound on six key fields.
 * init creates both forms, binds the lookups and sets up two check-box menu items. Each check
 * box's state is stored as a user property and copied into static flags of ZabranaIzlPredWrapper
 * through handleListFormColumns, which then rebuilds the list's columns. Two custom actions either
 * load rows from XML into the header's wrapper or build and preview a report, and
 * isActionPermittedByFrame allows them only in certain header and list FSA states. When a lookup
 * opens, customizeOpening narrows its query with values taken from the header, and canOpenLookup
 * can refuse the student lookups first.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.ZabranaIzlPredGlavaForm;
import isvu.app.standalone.gui.form.ispit.ZabranaIzlPredListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.ZabranaIzlPredDialog;
import isvu.app.standalone.gui.report.ispit.ZabranaIzlPredReport;
import isvu.app.standalone.gui.util.LoadZabranaIzlPredFromXML;
import isvu.db.wrapper.ispit.ZabranaIzlPredGlavaWrapper;
import isvu.db.wrapper.ispit.ZabranaIzlPredWrapper;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

/**
 * Frame za zabranu izlaska na predmet
 */
public class ZabranaIzlPredMDFrame extends ClassicFormFrame {

  /**
   * Name, title and fully qualified class name of the list frame, passed together to bindList in
   * init.
   */
  public static final String ZABRANAIZLPRED_LISTA_NAME = "zabranaIzlPred_lista";
  public static final String ZABRANAIZLPRED_LISTA_TITLE = "Lista-Zabrana izlaska na predmet";
  public static final String ZABRANAIZLPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.ZabranaIzlPredGlavaListaFrame";
  // Klase lookupa
  public static final String STATUPPRED_NAME = "statUpPred";
  /**
   * Each lookup is described by a NAME, TITLE, MENU and CLASS group, and bindLookup in init
   * receives the whole group at once.
   */
  public static final String STATUPPRED_TITLE = "Status upisanog predmeta";
  public static final String STATUPPRED_MENU = "Status upisanog predmeta";
  public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
  public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
  public static final String STATUPPRED_LISTA_TITLE = "Lista-Status upisanog predmeta";
  public static final String STATUPPRED_LISTA_MENU = "Lista-Status upisanog predmeta";
  public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";

  /**
   * Of the predmet constants, only PRED_LISTA_NAME is compared with lastChild.getName() in
   * customizeOpening, so only the grid lookup gets the sifVU condition.
   */
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  // specificni lookupi
  public static final String STUDUPPRED_LISTA_NAME = "studUpPred";
  public static final String STUDUPPRED_LISTA_TITLE = "Studenti koji su upisali predmet";
  public static final String STUDUPPRED_LISTA_MENU = "Studenti koji su upisali predmet";
  public static final String STUDUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.StudUpPredListaFrame";

  /**
   * STUDUPPRED_LISTA_NAME and STUDUPPREDIZV_LISTA_NAME are matched against the opened lookup's
   * name in customizeOpening and canOpenLookup, so they must stay equal to the names given to
   * bindLookup.
   */
  public static final String STUDUPPREDIZV_LISTA_NAME = "studUpPredIzv";
  public static final String STUDUPPREDIZV_LISTA_TITLE = "Studenti koji su upisali predmet (s izvođačima)";
  public static final String STUDUPPREDIZV_LISTA_MENU = "Studenti koji su upisali predmet (s izvođačima)";
  public static final String STUDUPPREDIZV_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.StudUpPredIzvListaFrame";

  public static final String USERVU_NAME = "userVU";
  public static final String USERVU_TITLE = "Visoko učilište";
  public static final String USERVU_MENU = "Visoko učilište";
  public static final String USERVU_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame";

  /**
   * RBRELUSTNAST_LISTA_NAME is matched in customizeOpening, where the semester lookup's
   * F.oznElUstNast QBE string is preset.
   */
  public static final String RBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";
  public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-semestri u ak.godini";
  public static final String RBRELUSTNAST_LISTA_MENU = "Lista-semestri u ak.godini";
  public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

  /**
   * Used both as the button or link label and as the action string tested in executeCustomAction
   * and isActionPermittedByFrame, so all of these change together.
   */
  public static final String PRINT_ZABRANA = "Ispis";


  /**
   * Created in init, and their selection mirrors the user properties CENTAR_VU_I_IZVEDBA_PROP and
   * SMJEROVI_I_IZB_GRUPE_PROP.
   */
  private JCheckBoxMenuItem prikaziCentarVU;
  private JCheckBoxMenuItem prikaziSmjerove;

  /**
   * Title of the side-bar task pane in GUI version 2, or of the toolbar menu button in other
   * versions.
   */
  public static final String DODATNA_POLJA = "Dodatna polja";

  /**
   * These labels are not final because init swaps in two-line HTML versions for GUI version 2, and
   * isActionPermittedByFrame compares actions against whichever text init left here.
   */
  private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog učilišta i izvedba studija";
  private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";

  /**
   * User property keys that store "true" or "false" strings; handleListFormColumns also uses them
   * as its mode keys.
   */
  private String CENTAR_VU_I_IZVEDBA_PROP = "zabranaIzlPredMDFrame.centriVUInacinIzvedbe_prikaz";
  private String SMJEROVI_I_IZB_GRUPE_PROP = "zabranaIzlPredMDFrame.smjeroviIizbGrupe_prikaz";

  /**
   * The list is the detail side, bound to the header by the six bindFields set up in init.
   */
  protected ZabranaIzlPredListaForm zabranaIzlPredLista;
  protected ZabranaIzlPredGlavaForm zabranaIzlPredGlava;
  
  /**
   * Only the help ID is set here; forms, menu items and lookups are all built later in init.
   */
  public ZabranaIzlPredMDFrame() {
    setHelpIDString("ID_zabranaIzlaska");
  }

  /**
   * The order of steps matters: the labels are final before the menu items are built, and both
   * forms exist before handleListFormColumns touches the list and its wrapper.
   */
  protected void init() {
    // This must run before the JCheckBoxMenuItem constructors below, which copy the label text.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
      SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
    }
    prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
    prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);

    // dodavanje listenera checkboxevima
    prikaziCentarVU.addActionListener(new ActionListener() {
      // The property is written before the columns are rebuilt, and init reads it back the next
      // time the frame opens, so the choice persists across sessions.
      @Override
      public void actionPerformed(ActionEvent e) {
        // postavljanje user property vrijednosti za centar VU i izvedbu
        UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP,
                new Boolean(prikaziCentarVU.isSelected()).toString());

        // poziva se metoda koja će ponovno podesiti kolone zapisa liste
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU
                .isSelected());
      }
    });

    // Same steps as the first listener, for the directions and elective-groups columns.
    prikaziSmjerove.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // postavljanje user property vrijednosti za smjer i izbornu grupu
        UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP,
                new Boolean(prikaziSmjerove.isSelected()).toString());
        // poziva se metoda koja će ponovno podesiti kolone zapisa liste
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove
                .isSelected());
      }
    });

    // formiranje glave
    zabranaIzlPredGlava = new ZabranaIzlPredGlavaForm(this) {

      // Preview in the header is allowed only while its form FSA is enabled and its FSA is in
      // DATA; every other action falls back to the base rule.
      @Override
      protected boolean isActionPermittedRoot(final String action) {
        if (action.equals("Preview")) {
          return (!formFsa.isDisabled()) && (fsa.getState() == FSA.DATA);
        }
        return super.isActionPermittedRoot(action);
      }
    };

    // formiranje liste
    zabranaIzlPredLista = new ZabranaIzlPredListaForm(this);
    zabranaIzlPredLista.setCommitOnEveryRow(true); // svakog studenta odmah
    // upisuje u bazu!

    zabranaIzlPredGlava.setUserDefinedReportLongName("Komponenta izvedbe predmeta u akademskoj godini i semestru");
    zabranaIzlPredLista.setUserDefinedReportLongName("Studenti bez prava potpisa iz predmeta");

    // Both forms are registered with the frame before the multi-form query and master-detail
    // bindings below refer to them.
    addForm(zabranaIzlPredGlava);
    addForm(zabranaIzlPredLista);

    // The list takes part in multi-form queries, and the header links to it through the path
    // string given on the next line.
    zabranaIzlPredLista.setMultiFormQueryEnabled(true);
    zabranaIzlPredGlava.addMultiformQbeConnection(zabranaIzlPredLista, "/zabranaIzlPred/zabranaIzlPredGlava");

    // lista zadrzava QBE uvjete preuzete iz glave
    zabranaIzlPredLista.getWrapper().setRetainMFQbeCond(true);

    // The header goes in the top pane and the list in the bottom pane of the one split container
    // added to the frame.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(zabranaIzlPredGlava);
    spl.addBottomFrameComponent(zabranaIzlPredLista);
    addFrameComponent(spl);

    // One variable serves both check boxes, so each block below sets it explicitly in both
    // branches.
    boolean oznaceno = false;

    // centri Vu i izvedba

    if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals(
            "true")) {
      oznaceno = true;
    } else {
      oznaceno = false;
    }

    // Only a stored value exactly equal to "true" selects the item; "TRUE", "false" or any other
    // text leaves it unselected.
    this.prikaziCentarVU.setSelected(oznaceno);

    // setSelected does not fire the ActionListener, so the wrapper flag and columns are applied
    // here directly, and the property is not written back.
    handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

    // smjerovi i izborne grupe

    if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals(
            "true")) {
      oznaceno = true;
    } else {
      oznaceno = false;
    }

    // Same steps as above for the directions and elective groups, again applied without firing the
    // listener.
    this.prikaziSmjerove.setSelected(oznaceno);

    handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);

    // The same array serves as both the master and the detail side, so each of these six field
    // names must exist on both forms.
    Object[] bindFields = {"F.sifVU", "F.sifPred", "F.rbrIzvedba",
              "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUAkGod"};

    bindMDForms(zabranaIzlPredGlava, zabranaIzlPredLista, bindFields,
            bindFields);

    // definiranje i inicijaliziranje akcija
    bindList(ZABRANAIZLPRED_LISTA_NAME, ZABRANAIZLPRED_LISTA_TITLE, ZABRANAIZLPRED_LISTA_CLASS);

    // Each Fk/Pk pair lists this frame's field and the lookup's field in matching positions; only
    // the org-unit pair (F.sifVU to F.sifOrgJed) and the semester pair (F.rbrElUAkGod to F.rbr)
    // use different names.
    Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
    Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

    // pred
    Object[] bfFkPred = new Object[]{"F.sifPred"};
    Object[] bfPkPred = new Object[]{"F.sifPred"};

    // studUpPred
    Object[] bfFkStudUpPred = new Object[]{"F.JMBAG"};
    Object[] bfPkStudUpPred = new Object[]{"F.JMBAG"};

    // statUpPred
    Object[] bfFkStatUpPred = new Object[]{"F.sifStatUpPred"};
    Object[] bfPkStatUpPred = new Object[]{"F.sifStatUpPred"};

    // rbrelustnast
    Object[] bfFKRbrElUstNast = new Object[]{"F.rbrElUAkGod"};
    Object[] bfPKRbrElUstNast = new Object[]{"F.rbr"};

    // akcije lookup-a
    bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS,
            zabranaIzlPredGlava, bfFkPred, bfPkPred);
    // Predmet is bound twice on the same key pair, once as "Lookup free" and once as "Lookup
    // grid"; only the grid one is narrowed in customizeOpening.
    bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE,
            PRED_LISTA_CLASS, zabranaIzlPredGlava, bfFkPred, bfPkPred);
    // Both student lookups target the list form and share the JMBAG pair, so a chosen student
    // fills F.JMBAG in the current list row.
    bindLookup("Lookup free", STUDUPPRED_LISTA_MENU, STUDUPPRED_LISTA_NAME,
            STUDUPPRED_LISTA_TITLE, STUDUPPRED_LISTA_CLASS, zabranaIzlPredLista,
            bfFkStudUpPred, bfPkStudUpPred);
    bindLookup("Lookup free", STUDUPPREDIZV_LISTA_MENU, STUDUPPREDIZV_LISTA_NAME,
            STUDUPPREDIZV_LISTA_TITLE, STUDUPPREDIZV_LISTA_CLASS,
            zabranaIzlPredLista, bfFkStudUpPred, bfPkStudUpPred);
    bindLookup("Lookup free", USERVU_MENU, USERVU_NAME, USERVU_TITLE, USERVU_CLASS,
            zabranaIzlPredGlava, bfFkOrgJed, bfPkOrgJed);

    // Both status lookups target the list form on F.sifStatUpPred.
    bindLookup("Lookup free", STATUPPRED_MENU, STATUPPRED_NAME, STATUPPRED_TITLE,
            STATUPPRED_CLASS, zabranaIzlPredLista, bfFkStatUpPred,
            bfPkStatUpPred);
    bindLookup("Lookup free", STATUPPRED_LISTA_MENU, STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_TITLE,
            STATUPPRED_LISTA_CLASS, zabranaIzlPredLista, bfFkStatUpPred,
            bfPkStatUpPred);
    // The semester lookup fills the header's F.rbrElUAkGod from the lookup's F.rbr, and
    // customizeOpening presets its F.oznElUstNast each time it opens.
    bindLookup("Lookup grid", RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME, 
            RBRELUSTNAST_LISTA_TITLE, 
            RBRELUSTNAST_LISTA_CLASS, zabranaIzlPredGlava, bfFKRbrElUstNast,
            bfPKRbrElUstNast);

  }

  /**
   * GUI version 2 puts the check boxes and the two tool links into side-bar task panes, with
   * DODATNA_POLJA collapsed at first. Other versions use toolbar buttons and a menu button. In
   * every version the labels must match the strings tested in executeCustomAction.
   */
  @Override
  public void addCustomToolbarButtons() {
    if (GUIApplicationContext.getGuiVersion() == 2) {
      prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      this.addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[]{prikaziCentarVU, createSideBarGap(), prikaziSmjerove});
      setTaskPaneCollapsed(DODATNA_POLJA, true);
      
      JComponent[] al = new JComponent[]{(createLinkButtonForSideBar("Učitaj iz XML-a")), createSideBarGap(), (createLinkButtonForSideBar(PRINT_ZABRANA))};
      addCustomSideBarTaskPane("Alati", al);
    } else {
      addCustomToolbarButton(new ControlButton("Učitaj iz XML-a"));
      addCustomToolbarButton(new ControlButton(PRINT_ZABRANA));
      addCustomToolbarMenuButton(new ToolbarMenuButton(DODATNA_POLJA), new JComponent[]{prikaziCentarVU, prikaziSmjerove});
    }
  }

  /**
   * Each button or link label arrives here as the action string, so the checks compare against the
   * exact labels used when the controls were created.
   */
  @Override
  public void executeCustomAction(String action) {
    if (action.equals("Učitaj iz XML-a")) {
      // The list is refetched after the load succeeds and after a CustomException or SQLException
      // has been shown, so it reflects whatever rows the load left in the database.
      try {
        // ucitavanje zabrana izlaska iz odabrane XML datoteke
        LoadZabranaIzlPredFromXML.load(getMainFrame(), (ZabranaIzlPredGlavaWrapper) zabranaIzlPredGlava.getWrapper());
      } catch (CustomException e) {
        MessageDialog.error(this, e.getMessage());
      } catch (SQLException e) {
        // DbManager.interpret turns the SQLException into the message text shown to the user.
        MessageDialog.error(this, DbManager.interpret(e));
      }
      zabranaIzlPredLista.refetchSingleForm(); // osvjezi listu
    }
    if (action.equals(PRINT_ZABRANA)) {
      printZabranaIzlPred();
    }
  }

  @Override
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals("Učitaj iz XML-a")) {
      // XML loading needs a stable header holding data, and a list FSA in neither INSERT_STARTED nor
      // UPDATE_STARTED; only then does the base rule decide.
      if (zabranaIzlPredGlava.getFsa().isStableState()
              && (zabranaIzlPredGlava.getFsa().isDataState())
              && (zabranaIzlPredLista.getFsa().getState() != FSA.INSERT_STARTED) && (zabranaIzlPredLista.getFsa().getState() != FSA.UPDATE_STARTED)) {
        return super.isActionPermittedByFrame(action);
      } else {
        return false;
      }
    }

    // Printing depends only on the header being in data state with its form FSA enabled; the base
    // rule is not consulted.
    if (action.equals(PRINT_ZABRANA)) {
      return (zabranaIzlPredGlava.getFsa().isDataState()
              && !zabranaIzlPredGlava.getFormFsa().isDisabled());
    }

    // In GUI version 2 the labels are the HTML versions, so the action must carry that same text
    // to match. When the header is stable and holds no data, the base rule decides. Otherwise, an
    // unstable list grid refuses the action, and any other case also falls through to the base
    // rule.
    if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA)
            || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {

      if (zabranaIzlPredGlava.getFsa().isStableState()
              && !zabranaIzlPredGlava.getFsa().isDataState()) {
        return super.isActionPermittedByFrame(action);
      } else if (!zabranaIzlPredLista.getGridFsa().isStableState()) {
        return false;
      }
    }
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Ogranicava upit lookupa studenata na one koji su upisali predmet u
   * odabranoj izvedbi i komponenti izvedbe predmeta iz glave, a za lookupe
   * predmeta i semestara postavlja QBE uvjete.
   */
  protected void customizeOpening() {

    // lastChild is the lookup frame being opened, and its default form is treated as a
    // ClassicForm; the studUpPredIzv branch also casts it to GridForm.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    String upit = null;
    
    // The studUpPred condition uses four header fields and no sifVU, while the studUpPredIzv
    // branch below also filters on sifVU.
    if (lastChild.getName().equals(STUDUPPRED_LISTA_NAME)) {

      upit = " studUpPred.sifPred = "
              + zabranaIzlPredGlava.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + " AND studUpPred.rbrIzvedba = "
              + zabranaIzlPredGlava.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + " AND studUpPred.rbrKompIzvPred = "
              + zabranaIzlPredGlava.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() + " AND studUpPred.akGodina = "
              + zabranaIzlPredGlava.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
      
      // The extra status conditions apply only while the list's grid FSA is in INSERT_STARTED, so in
      // every other state the lookup shows all students enrolled in the header's component
      // regardless of status.
      if (zabranaIzlPredLista.getGridFsaState() == GridFSA.INSERT_STARTED) {
        // Example: a row with oslPolaganja 'N' and sifStatUpPred 2 passes. A row with status 5
        // passes only when polazeSe is 'N' and upPredNaAktivnomStudiju returns 1. Status 4 never
        // passes, and a row whose oslPolaganja is not 'N' is excluded whatever its status.
        upit += " AND studUpPred.oslPolaganja = 'N' AND (studUpPred.sifStatUpPred IN (1,2,3) OR  " 
                + "(studUpPred.sifStatUpPred = 5 AND studUpPred.polazeSe = 'N' AND upPredNaAktivnomStudiju (studUpPred.JMBAG, studUpPred.sifVU, studUpPred.akGodina, studUpPred.sifPred,  studUpPred.rbrIzvedba, studUpPred.rbrKompIzvPred) = 1) " //  jos studenti koji nisu zavrsili predmet
                + " )";
      }

      // The where part is rebuilt on every opening, so it always uses the header values and the
      // grid state at that moment.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);

      // make hidden filds (value of which is pre-defined)
      childForm
              .setFormFieldVisibleFlag(new Object[]{
                        "F.oslPolaganja",
                        "F.sifVU", "F.nazVU",
                        "F.sifStatUpPred", "F.opisStatUpPred",
                        "F.sifPred", "F.nazPred"},
              false);
    } else if (lastChild.getName().equals(STUDUPPREDIZV_LISTA_NAME)) {

      // Built from the header's quoted, formatted wrapper values, so an empty header field
      // contributes whatever getQuotedFormatted returns for it.
      upit = " studUpPredIzv.sifVU = "
              + zabranaIzlPredGlava.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
              + " AND studUpPredIzv.sifPred = "
              + zabranaIzlPredGlava.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
              + " AND studUpPredIzv.rbrIzvedba = "
              + zabranaIzlPredGlava.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()
              + " AND studUpPredIzv.rbrKompIzvPred = "
              + zabranaIzlPredGlava.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted()
              + " AND studUpPredIzv.akGodina = "
              + zabranaIzlPredGlava.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();

      // Same INSERT_STARTED restriction as the studUpPred lookup, on the studUpPredIzv columns; keep the
      // two in step when either changes.
      if (zabranaIzlPredLista.getGridFsaState() == GridFSA.INSERT_STARTED) {
        upit += " AND studUpPredIzv.oslPolaganja = 'N' AND (studUpPredIzv.sifStatUpPred IN (1,2,3) OR "
                + " (studUpPredIzv.sifStatUpPred = 5 AND studUpPredIzv.polazeSe = 'N' AND upPredNaAktivnomStudiju (studUpPredIzv.JMBAG, studUpPredIzv.sifVU, studUpPredIzv.akGodina, studUpPredIzv.sifPred,  studUpPredIzv.rbrIzvedba, studUpPredIzv.rbrKompIzvPred) = 1) " // jos studenti koji nisu zavrsili predmet
                + " )";
      }

      // Set the same way as for studUpPred, replacing the where part on each opening.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);

      // make hidden fields (value of which is pre-defined)
      childForm.setFormFieldVisibleFlag(new Object[]{
                "F.imaPreduvjet",
                "F.oznVrOslob", "F.kratOcjenaOslob"},
              false);
      // skrivena polja se fiksiraju u gridu
      ((GridForm) childForm).setFormFieldFixedFlag(new Object[]{"F.imaPreduvjet",
                "F.oznVrOslob", "F.kratOcjenaOslob"}, true);
    }

    // A new if chain starts here, and a lookup name matches at most one of its branches, so these
    // presets never combine with the student conditions above.
    if (lastChild.getName().equals(PRED_LISTA_NAME)) {
      // lookup predmeta ogranicava se na visoko uciliste iz glave
      FormField ff1 = zabranaIzlPredGlava.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      // wf2 is the lookup form's own sifVU field, and setting its QBE string gives the lookup a
      // condition on the header's VU.
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();

      // In header QUERY_STARTED the raw value typed into the form is used, because the wrapper value may
      // not hold it yet; in every other state the wrapper value is used. A null sifVU leaves the
      // lookup without a QBE condition.
      if (zabranaIzlPredGlava.getFsa().getState()
              == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      } else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
      }

    } else if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {
      // The "S" condition is applied on every opening, whatever state the header is in.
      WrapperField wf_oznElUstNast = childForm.getFormField("F.oznElUstNast").getWrapperField();
      wf_oznElUstNast.setQbeString("S");
    }

   
  }

  /**
   * values[0] holds the lookup name. Opening either student lookup is refused, with a message,
   * while the list is in QUERY_STARTED; all other cases go to the base rule.
   */
  @Override
  public boolean canOpenLookup(Object[] values) {

    // lookup studenata nije dopusten dok je lista u dohvatu
    if (((values[0].equals(STUDUPPRED_LISTA_NAME)) || (values[0].equals(STUDUPPREDIZV_LISTA_NAME))) && (zabranaIzlPredLista.getFsa().getState() == FSA.QUERY_STARTED)) {
      MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
      return false;
    }


    return super.canOpenLookup(values);
  }

  private void printZabranaIzlPred() {

    // The dialog belongs to the main frame, and cancelling it ends printing before any wrapper is
    // read or any report is built.
    final ZabranaIzlPredDialog zabranaIzlPredDialog =
            new ZabranaIzlPredDialog(getMainFrame());

    // Fixed at 200 by 200 pixels and centred on this frame rather than on the main frame.
    zabranaIzlPredDialog.setSize(new Dimension(200, 200));
    zabranaIzlPredDialog.setLocation(GUIApplicationContext.getCenteredOnParent(zabranaIzlPredDialog, this));
    zabranaIzlPredDialog.setVisible(true);

    if (zabranaIzlPredDialog.isCanceled()) {
      // cancel printing
      return;
    }

    ZabranaIzlPredWrapper zabranaIzlPredWrapper =
            (ZabranaIzlPredWrapper) zabranaIzlPredLista.getWrapper();

    ZabranaIzlPredGlavaWrapper zabranaIzlPredGlavaWrapper =
            (ZabranaIzlPredGlavaWrapper) zabranaIzlPredGlava.getWrapper();

    // The report receives the header wrapper, the list wrapper and the list's database cursor, so
    // it prints the currently fetched list rows.
    final ZabranaIzlPredReport zabranaIzlPredReport = new ZabranaIzlPredReport(zabranaIzlPredGlavaWrapper, zabranaIzlPredWrapper, zabranaIzlPredLista.getDbCursor());

    // The wait cursor is cleared early when prirediReport returns true, and the finally block
    // clears it again so that a false result or an SQLException also restores it.
    setWaitCursor();

    try {
      if (zabranaIzlPredReport.prirediReport()) {
        setDefaultCursor();
      }
      zabranaIzlPredReport.preview();
    } catch (SQLException e) {
      // Errors from both preparing and previewing the report are shown through
      // DbManager.interpret.
      MessageDialog.error(this, DbManager.interpret(e));

    } finally {
      setDefaultCursor();
    }
  }

  /**
   * Handles the case of check boxes for updating list form.
   *
   * @param mode  user property key of the checkbox - centre of the institution
   *              and execution, or study directions and elective groups
   * @param startValue whether the columns are shown
   */
  public void handleListFormColumns(String mode, boolean startValue) {

    // The flags are static fields of ZabranaIzlPredWrapper, so they are shared by every instance
    // of that wrapper class, not just the one behind this frame's list.
    ZabranaIzlPredWrapper zabranaIzlPredWrapper = (ZabranaIzlPredWrapper) zabranaIzlPredLista.getWrapper();

    // checking mode parameter
    if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
      ZabranaIzlPredWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
    } else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
      ZabranaIzlPredWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
    }

    // Wrapper fields are rebuilt before the form's fields, which are added or removed to match. A
    // mode that matches neither key changes no flag but still rebuilds both.
    zabranaIzlPredWrapper.handleCustomWrapperFields();
    zabranaIzlPredLista.addOrRemoveFields();

    // Only a list already holding data is refetched, so an empty list is not queried just because
    // a column was toggled.
    if (zabranaIzlPredLista.getFsa().isDataState()) {
      // osvjezavanje podataka u gridu
      zabranaIzlPredLista.refetch();
    }
  }


  /**
   * Report preview for the frame is delegated to IsvuMDFrameReportPreview, which receives the
   * whole frame.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
