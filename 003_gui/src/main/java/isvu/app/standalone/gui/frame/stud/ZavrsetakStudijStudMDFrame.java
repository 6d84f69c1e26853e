/*
 * Drives a master-detail screen for a student's completion of study. The master form holds the
 * completion record keyed by JMBAG, sifVU and paralelniStudij, and the detail list holds the
 * structure elements on which that study ends. init wires the two forms together and registers
 * lookup and selection children, and customizeOpening pre-fills each child's query-by-example
 * fields and predefined WHERE parts from the current master and detail values. Print, XML, PDF and
 * eDiplome entries become toolbar menus or side-bar task panes, are routed by caption string
 * through executeCustomAction, and are gated by isActionPermittedByFrame; the print routines read
 * layout and level through stored procedures, build XML with generator classes, and turn it via
 * createFoXml into a PDF temp file opened in the browser. The caption fields and dbModel are
 * static, so the constructor's GUI-version rewrite and setDbModel affect every instance of this
 * frame.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.form.stud.ZavrsetakStudijStudForm;
import isvu.app.standalone.gui.form.stud.ZavrsetakStudijStudSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.stud.PotvrdaRazlikovni;
import isvu.util.xml.stud.DiplomiranjeBezDiplomskogPotvrdaZav;
import isvu.util.xml.stud.DiplomskiSvjedodzbaBezDiplZav;
import isvu.util.xml.stud.DiplomskiSvjedodzbaZav;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

/**
 * Subclasses ClassicFormFrame and overrides its init, opening, toolbar, action-dispatch and
 * permission hooks. Most constants below come in NAME/TITLE/MENU/CLASS groups that describe one
 * child frame for bindLookup, bindSelection or openChild.
 */
public class ZavrsetakStudijStudMDFrame extends ClassicFormFrame {

  /**
   * Passed to bindList in init as the list frame for the master records; this group has no MENU
   * constant because bindList takes only name, title and class.
   */
  public static final String ZAVRSETAKSTUDIJSTUD_LISTA_NAME = "zavrsetakStudijStud_lista";
  public static final String ZAVRSETAKSTUDIJSTUD_LISTA_TITLE = "Lista-Zavr\u0161etak studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZavrsetakStudijStudListaFrame";

  /**
   * Bound in init as a free lookup on the master form, pairing the form's F.sifVU with the
   * target's F.sifOrgJed.
   */
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  /**
   * The NAME value "studVU" is also compared as a literal in customizeOpening, so renaming it here
   * without changing that literal would silently skip the pre-fill and the EXISTS restriction for
   * this child.
   */
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVU_MENU = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

  /**
   * Registered through bindSelection rather than bindLookup, and opened by
   * odaberiNoviGlavniStudij; customizeOpening matches its NAME literally to restrict the list to
   * the student's other parallel studies.
   */
  public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
  public static final String STUDSTUDIJVU_LISTA_TITLE = "Promjena glavnog studija - studiji studenta na visokom u\u010dili\u0161tu";
  public static final String STUDSTUDIJVU_LISTA_MENU = "Promjena glavnog studija - studiji studenta na visokom u\u010dili\u0161tu";
  public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudStudijVUListaFrame";

  public static final String DIPLROK_NAME = "DiplRok";
  public static final String DIPLROK_TITLE = "Diplomski rok";
  public static final String DIPLROK_MENU = "Diplomski rok";
  public static final String DIPLROK_CLASS = "isvu.app.standalone.gui.frame.stud.DiplRokMDFrame";

  /**
   * Grid lookup on the detail form; customizeOpening narrows it to structure elements that have a
   * final exam flag and, when the detail already has a date, to ones with a matching diplRok row.
   */
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  /**
   * The free and grid person lookups share the same key arrays, and customizeOpening handles both
   * names in one branch by copying the master sifVU into the target's F.sifUstanova.
   */
  public static final String OSOBAUST_NAME = "osobaUst";
  public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
  public static final String OSOBAUST_MENU = "Osoba u ustanovi";
  public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

  public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
  public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

  public static final String DIPLTEMAPRIJEDLOGSMJER_NAME = "diplTemaPrijedlogSmjer";
  public static final String DIPLTEMAPRIJEDLOGSMJER_TITLE = "Predlo\u017eena tema na el.strukture studija";
  public static final String DIPLTEMAPRIJEDLOGSMJER_MENU = "Predlo\u017eena tema na el.strukture studija";
  public static final String DIPLTEMAPRIJEDLOGSMJER_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerFrame";

  public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME = "diplTemaPrijedlogSmjer_lista";
  public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE = "Lista-Predlo\u017eena tema na el.strukture studija";
  public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU = "Lista-Predlo\u017eena tema na el.strukture studija";
  public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerListaFrame";

  /**
   * Opened by stornoZavrsetka through openChild, not through a bound lookup; customizeOpening
   * matches the name literally to pass the master keys to the cancellation form as user
   * properties.
   */
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_NAME = "zavrsetakStudijStudStorno";
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_TITLE = "Storno zavr\u0161etka studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_MENU = "Storno zavr\u0161etka studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_CLASS = "isvu.app.standalone.gui.frame.basic.ZavrsetakStudijStudStornoFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String CUMLAUDE_LISTA_NAME = "cumLaude_lista";
  public static final String CUMLAUDE_LISTA_TITLE = "Lista-Pohvale";
  public static final String CUMLAUDE_LISTA_MENU = "Lista-Pohvale";
  public static final String CUMLAUDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.CumLaudeMLListaFrame";

  /**
   * Possible values for dbModel; only ZAVODSKA is tested in this class, and with it
   * addCustomToolbarButtons adds nothing.
   */
  public static final String STUDENTSKA = "studentska";
  public static final String ZAVODSKA = "zavodska";
  public static final String ISVUADMIN = "isvuadmin";
  /**
   * Static, so every frame of this class shares one model; setDbModel only changes the buttons of
   * frames whose toolbar is built afterwards.
   */
  protected static String dbModel = STUDENTSKA; //studentska, zavodska, isvuadmin

  /**
   * Used both as the toolbar menu caption in GUI version 1 and as the task-pane title in version
   * 2, and setTaskPaneCollapsed looks the pane up by this same string.
   */
  public static final String PRINT_SUPP_SVJ = "Ispis";
  public static final String PRINT_DISIS = "Alati - DISIS (staro, samo dev)";
  public static final String PRINT_DISIS_VERZIJA = "Alati - DISIS";
  public static final String ALATI_EDIPLOME = "Alati - eDiplome";
  public static final String ALATI = "Alati";
  /**
   * Private caption of the cancellation entry; executeCustomAction and isActionPermittedByFrame
   * compare the incoming action against it, so the button text is also its action key.
   */
  private static final String ZAVRSETAKSTUDIJSTUDSTORNO_BUTTON = "Storno zavr\u0161etka studija";

  /**
   * Not final because the constructor replaces them with HTML-decorated captions in GUI version 2.
   * The same fields build the buttons and are compared in executeCustomAction and
   * isActionPermittedByFrame, so caption and action key stay equal as long as both are read after
   * construction.
   */
  public static String PRINT_PDFSUPP_PROVJERA_MENU = "PDF za provjeru podataka za Dopunsku ispravu o studiju (staro)";
  public static String PRINT_XMLSUPP_MENU = "XML s podacima za Dopunske isprave o studiju (staro)";
  public static String PRINT_XMLSVJ_MENU = "XML s podacima za Svjedod\u017ebe/Diplome (staro)";
  public static String PRINT_XMLSVJCZU_MENU = "XML s podacima za Svjedod\u017ebe o zavr\u0161etku obrazovnog programa cjelo\u017eivotnog u\u010denja (staro)";
  public static String GEN_PDFSUPP_MENU = "PDF dokument s Dopunskim ispravama o studiju (staro)";
  public static String GEN_PDFSVJ_MENU = "PDF dokument sa Svjedod\u017ebama/Diplomama (staro)";
  public static String GEN_PDFSVJCZU_MENU = "PDF dokument sa Svjedod\u017ebama o zavr\u0161etku obrazovnog programa cjelo\u017eivotnog u\u010denja (staro)";

  /**
   * Versioned counterparts of the captions above; they open ZavrsetakStudijaVerzijaXmlReportDialog
   * instead of the older dialog and, in GUI version 1, have no menu entry at all.
   */
  public static String PRINT_PDFSUPP_VERZIJA_PROVJERA_MENU = "PDF za provjeru podataka za Dopunsku ispravu o studiju";
  public static String PRINT_XMLSUPP_VERZIJA_MENU = "XML s podacima za Dopunske isprave o studiju";
  public static String PRINT_XMLSVJ_VERZIJA_MENU = "XML s podacima za Svjedod\u017ebe/Diplome";
  public static String PRINT_XMLSVJCZU_VERZIJA_MENU = "XML s podacima za Svjedod\u017ebe o zavr\u0161etku obrazovnog programa cjelo\u017eivotnog u\u010denja";
  public static String GEN_PDFSUPP_VERZIJA_MENU = "PDF dokument s Dopunskim ispravama o studiju";
  public static String GEN_PDFSVJ_VERZIJA_MENU = "PDF dokument sa Svjedod\u017ebama/Diplomama";
  public static String GEN_PDFSVJCZU_VERZIJA_MENU = "PDF dokument sa Svjedod\u017ebama o zavr\u0161etku obrazovnog programa cjelo\u017eivotnog u\u010denja";
  public static String GEN_ZAHTJEV_EDIPLOMA = "Generiraj zahtjev za diplomu/svjedod\u017ebu";
  public static String GEN_ZAHTJEV_ESUPP = "Generiraj zahtjev za dopunsku ispravu o studiju";

  /**
   * Report-kind tokens handed to the XML report dialogs to choose the supplement, the
   * certificate/diploma or the lifelong-learning certificate data.
   */
  public static final String PRINT_SUPP = "supp";
  public static final String PRINT_SVJ = "svj";
  public static final String PRINT_SVJCZU = "svjCZU";

  /**
   * Kind tokens for the eDiplome request dialog, chosen by GEN_ZAHTJEV_ESUPP and
   * GEN_ZAHTJEV_EDIPLOMA respectively.
   */
  public static final String GEN_ESUPP_XML = "esuppxml";
  public static final String GEN_EDIPLOMA_XML = "ediplomaxml";

  /**
   * Captions of the print entries that run printSvjedodzba, printPotvrda and
   * printPotvrdaRazlikovni in this frame rather than opening a report dialog.
   */
  public static String PRINT_SVJEDODZBA = "Dopunska isprava o studiju";
  public static String PRINT_POTVRDA = "Potvrda o stru\u010dnoj spremi";
  public static String PRINT_DIPLOMA = "Tekst za diplomu";
  public static String PRINT_POTVRDASTECENINAZIV = "Potvrda o ste\u010denom nazivu";
  public static String PRINT_POTVRDARAZLIKOVNI = "Potvrda o zavr\u0161etku razlikovnog studija";

  /**
   * Master form; its FSA state gates every print action and its DbCursor is walked when printing
   * all fetched records.
   */
  protected ZavrsetakStudijStudForm zavrsetakStudijStudForm; // MasterForm
  /**
   * Detail list; its current row supplies sifRazStudij, sifSmjer, smjerIz and smjerNacinIzvedbe
   * for the permission checks and the exam fields passed to the diploma generator.
   */
  protected ZavrsetakStudijStudSmjerListaForm zavrsetakStudijStudSmjerListaForm; // LeafForm

  public CharField paralelniStudijNovi = new CharField();
  /**
   * Document type code shared between the print routines, createFoXml and the dialogs: 10, 20 and
   * 30 for supplements, 40 and 50 for the qualification confirmation, 60 and 70 for the diploma
   * text, 80 for the confirmation of the acquired title.
   */
  int tip;
  /**
   * Language code of the document; filled by a query in printSvjedodzba and kept on the instance,
   * so it holds the last language used until the next print overwrites it.
   */
  CharField oznJezikDokum = new CharField();

  // CTOR
  public ZavrsetakStudijStudMDFrame() {
    // In GUI version 2 the captions become side-bar link texts with line breaks;
    // decorateHtmlLinkCaption is always given the plain literal, so building a second frame yields
    // the same caption instead of decorating it twice.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      PRINT_SVJEDODZBA = decorateHtmlLinkCaption("Dopunska isprava<br>o studiju");
      PRINT_POTVRDA = decorateHtmlLinkCaption("Potvrda o stru\u010dnoj<br>spremi");
      PRINT_POTVRDASTECENINAZIV = decorateHtmlLinkCaption("Potvrda o<br>ste\u010denom nazivu");
      PRINT_POTVRDARAZLIKOVNI = decorateHtmlLinkCaption("Potvrda o<br>zavr\u0161etku razlikovnog<br>studija");
      PRINT_DIPLOMA = decorateHtmlLinkCaption("Tekst za diplomu");
      PRINT_PDFSUPP_PROVJERA_MENU = decorateHtmlLinkCaption("PDF za provjeru<br>podataka za Dopunsku<br>ispravu o studiju (staro)");
      PRINT_XMLSUPP_MENU = decorateHtmlLinkCaption("XML s podacima za<br>Dopunske isprave<br>o studiju (staro)");
      GEN_PDFSUPP_MENU = decorateHtmlLinkCaption("PDF dokument s<br>Dopunskim ispravama<br>o studiju (staro)");
      PRINT_XMLSVJ_MENU = decorateHtmlLinkCaption("XML s podacima za<br>Svjedod\u017ebe/Diplome (staro)");
      GEN_PDFSVJ_MENU = decorateHtmlLinkCaption("PDF dokument sa<br>Svjedod\u017ebama<br>/Diplomama (staro)");
      PRINT_XMLSVJCZU_MENU = decorateHtmlLinkCaption("XML s podacima za<br>Svjedod\u017ebe o zavr\u0161etku<br>obrazovnog programa<br>cjelo\u017eivotnog u\u010denja (staro)");
      GEN_PDFSVJCZU_MENU = decorateHtmlLinkCaption("PDF dokument sa<br>Svjedod\u017ebama o zavr\u0161etku<br>obrazovnog programa<br>cjelo\u017eivotnog u\u010denja (staro)");

      PRINT_PDFSUPP_VERZIJA_PROVJERA_MENU = decorateHtmlLinkCaption("PDF za provjeru<br>podataka za Dopunsku<br>ispravu o studiju");
      PRINT_XMLSUPP_VERZIJA_MENU = decorateHtmlLinkCaption("XML s podacima za<br>Dopunske isprave<br>o studiju");
      GEN_PDFSUPP_VERZIJA_MENU = decorateHtmlLinkCaption("PDF dokument s<br>Dopunskim ispravama<br>o studiju");
      PRINT_XMLSVJ_VERZIJA_MENU = decorateHtmlLinkCaption("XML s podacima za<br>Svjedod\u017ebe/Diplome");
      GEN_PDFSVJ_VERZIJA_MENU = decorateHtmlLinkCaption("PDF dokument sa<br>Svjedod\u017ebama<br>/Diplomama");
      PRINT_XMLSVJCZU_VERZIJA_MENU = decorateHtmlLinkCaption("XML s podacima za<br>Svjedod\u017ebe o zavr\u0161etku<br>obrazovnog programa<br>cjelo\u017eivotnog u\u010denja");
      GEN_PDFSVJCZU_VERZIJA_MENU = decorateHtmlLinkCaption("PDF dokument sa<br>Svjedod\u017ebama o zavr\u0161etku<br>obrazovnog programa<br>cjelo\u017eivotnog u\u010denja");
      GEN_ZAHTJEV_EDIPLOMA = decorateHtmlLinkCaption("Generiraj zahtjev <br>za diplomu/svjedod\u017ebu");
      GEN_ZAHTJEV_ESUPP = decorateHtmlLinkCaption("Generiraj zahtjev <br>za dopunsku ispravu o studiju");
    }
    // Ties the frame's context help to the topic ID_zavrsetakStudijStud.
    setHelpIDString("ID_zavrsetakStudijStud");
  }

  /**
   * Builds the master and detail forms, stacks them in a split container, and then registers
   * lists, the master-detail key and all lookups; the forms must exist and be added before any
   * bind call refers to them.
   */
  protected void init() {

    // Anonymous subclass so that only the Preview action gets a frame-specific rule; preview()
    // below delegates the actual report to IsvuMDFrameReportPreview.
    this.zavrsetakStudijStudForm = new ZavrsetakStudijStudForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          // Preview is offered only when the form is enabled and its state machine is in DATA.
          // All other actions fall through to the inherited rule.
          return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
        }
        return super.isActionPermittedRoot(action);
      }
    };
    this.zavrsetakStudijStudSmjerListaForm = new ZavrsetakStudijStudSmjerListaForm(this, "Elementi strukture studija studenta");

    // Master is added before detail; the detail list is then bound to it by key fields further
    // down.
    addForm(this.zavrsetakStudijStudForm);
    addForm(this.zavrsetakStudijStudSmjerListaForm);

    // layout stuff
    SplitFrameContainer sp1 = new SplitFrameContainer();
    // Master on top and detail list below in one split container, which is the single component
    // added to the frame.
    sp1.addTopFrameComponent(this.zavrsetakStudijStudForm);
    sp1.addBottomFrameComponent(zavrsetakStudijStudSmjerListaForm);
    addFrameComponent(sp1);

    bindList(ZavrsetakStudijStudMDFrame.ZAVRSETAKSTUDIJSTUD_LISTA_NAME, ZavrsetakStudijStudMDFrame.ZAVRSETAKSTUDIJSTUD_LISTA_TITLE, ZavrsetakStudijStudMDFrame.ZAVRSETAKSTUDIJSTUD_LISTA_CLASS);
    // Enables multi-form query on the detail so that a query-by-example started on the master can
    // also carry criteria typed into the detail list, joined through the given path.
    zavrsetakStudijStudSmjerListaForm.setMultiFormQueryEnabled(true);
    zavrsetakStudijStudForm.addMultiformQbeConnection(zavrsetakStudijStudSmjerListaForm, "/zavrsetakStudijStudSmjer/zavrsetakStudijStud");
    // The same three key names serve as both master and detail fields, so a detail row belongs to
    // the master record with equal JMBAG, sifVU and paralelniStudij.
    Object[] bf1 = new Object[] {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
    bindMDForms(this.zavrsetakStudijStudForm, zavrsetakStudijStudSmjerListaForm, bf1, bf1);

    // Bindanje LookUpa

    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    // Each lookup takes the form's foreign-key fields and the target's primary-key fields, paired
    // by position; an optional third array names the subset of foreign-key fields that triggers
    // the lookup.
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
    Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
    Object[] bfFkSensitiveStudVU = new Object[] {"F.JMBAG"};
    Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object[] bfFkSensitiveSmjer = new Object[] {"F.sifSmjer"};
    Object[] bfFkDiplRok = new Object[] {"F.datumDiplRok", "F.sifVU", "F.sifSmjer"};
    Object[] bfPkDiplRok = new Object[] {"F.datumDiplRok", "F.sifVU", "F.sifSmjer"};
    Object[] bfFkSensitiveDiplRok = new Object[] {"F.datumDiplRok"};
    Object[] bfFkOsobaUst = new Object[] {"F.oznOsoba", "F.sifVU"};
    // Unlike the others, the person lookup maps F.sifVU on the form to F.sifUstanova on the
    // target, matching the field customizeOpening fills for this child.
    Object[] bfPkOsobaUst = new Object[] {"F.oznOsoba", "F.sifUstanova"};
    Object[] bfFkSensitiveOsobaUst = new Object[] {"F.oznOsoba"};
    Object[] bfFkDiplTemaPrijedlogSmjer = new Object[] {"F.oznOsoba", "F.sifVU", "F.rbrTema", "F.sifSmjer"};
    Object[] bfPkDiplTemaPrijedlogSmjer = new Object[] {"F.oznOsoba", "F.sifVU", "F.rbrTema", "F.sifSmjer"};
    Object[] bfFkSensitiveDiplTemaPrijedlogSmjer = new Object[] {"F.rbrTema"};
    Object[] bfFkPred = new Object[] {"F.sifPred"};
    Object[] bfPkPred = new Object[] {"F.sifPred"};
    // Copies code, name and Latin name of the commendation together, so picking one row fills all
    // three master fields at once.
    Object[] bfFkCumLaude = new Object[] {"F.oznCumLaude", "F.nazCumLaude", "F.latNazCumLaude"};
    Object[] bfPkCumLaude = new Object[] {"F.oznCumLaude", "F.nazCumLaude", "F.latNazCumLaude"};
    Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
    Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};

    // Several targets are registered twice, once as "Lookup free" and once as "Lookup grid",
    // reusing the same key arrays so both variants fill the same fields.
    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, zavrsetakStudijStudForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, zavrsetakStudijStudForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    bindLookup("Lookup free", DIPLROK_MENU, DIPLROK_NAME, DIPLROK_TITLE, DIPLROK_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkDiplRok, bfPkDiplRok, bfFkSensitiveDiplRok);
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
    bindLookup("Lookup free", OSOBAUST_MENU, OSOBAUST_NAME, OSOBAUST_TITLE, OSOBAUST_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);
    bindLookup("Lookup grid", OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);
    bindLookup("Lookup free", DIPLTEMAPRIJEDLOGSMJER_MENU, DIPLTEMAPRIJEDLOGSMJER_NAME, DIPLTEMAPRIJEDLOGSMJER_TITLE, DIPLTEMAPRIJEDLOGSMJER_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkDiplTemaPrijedlogSmjer, bfPkDiplTemaPrijedlogSmjer, bfFkSensitiveDiplTemaPrijedlogSmjer);
    bindLookup("Lookup grid", DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU, DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME, DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE, DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkDiplTemaPrijedlogSmjer, bfPkDiplTemaPrijedlogSmjer, bfFkSensitiveDiplTemaPrijedlogSmjer);
    bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkPred, bfPkPred);
    bindLookup("Lookup free", CUMLAUDE_LISTA_MENU, CUMLAUDE_LISTA_NAME, CUMLAUDE_LISTA_TITLE, CUMLAUDE_LISTA_CLASS, zavrsetakStudijStudForm, bfFkCumLaude, bfPkCumLaude);
    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS, zavrsetakStudijStudSmjerListaForm, bfFkRazStudij, bfPkRazStudij);
    // The selection list of the student's studies at the institution is attached to the master
    // form and opened through odaberiNoviGlavniStudij.
    bindSelection(STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS, zavrsetakStudijStudForm);
  }

  // Override-a se potrebno ponasanje
  protected void customizeOpening() {
    // Runs when a child frame opens and branches on lastChild.getName(); each branch copies key
    // values from this frame into the child's QBE strings or predefined WHERE part, so the child's
    // first query is already narrowed.
    String pwp = "";
    // Assumes every child's default form is a ClassicForm; the studVU and diplTemaPrijedlogSmjer
    // branches narrow it further to FreeForm.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    if (lastChild.getName().equals("studVU")) {
      ((FreeForm)childForm).setFetchLookupIfFull(true);
      // JMBAG and sifVU are copied only when non-null, so an empty master leaves the child's query
      // fields blank instead of searching for null.
      WrapperField wf1 = zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      WrapperField wf3 = zavrsetakStudijStudForm.getFormField("F.JMBAG").getWrapperField();
      WrapperField wf4 = childForm.getFormField("F.JMBAG").getWrapperField();
      if (!wf3.isNull()) {
        wf4.setQbeString(wf3.getValue().toString());
      }

      // The EXISTS restriction is added only when the institution is known; with a null sifVU the
      // child gets just the JMBAG pre-fill, if any.
      if (!wf1.isNull()) {
        // Keeps only students who have a row in studStudijVU joined through upisGodine to
        // upGodSmjer for the same JMBAG, sifVU and parallel study.
        pwp = " EXISTS (SELECT * FROM studStudijVU, upisGodine, upGodSmjer  WHERE studStudijVU.sifVU = studVU.sifVU AND studStudijVU.JMBAG = studVU.JMBAG AND upisGodine.sifVU = studStudijVU.sifVU AND upisGodine.JMBAG = studStudijVU.JMBAG AND upisGodine.paralelniStudij = studStudijVU.paralelniStudij AND upGodSmjer.sifUpGod  = upisGodine.sifUpGod";
        // The restriction on razlogPrestanakPrava IS NULL applies only when the detail list is not
        // in DATA. The ternary also supplies the closing parenthesis of the EXISTS clause, so
        // both branches must keep that ")".
        pwp += (zavrsetakStudijStudSmjerListaForm.getFsa().getState() == FSA.DATA? (" ") : (" AND studStudijVU.razlogPrestanakPrava IS NULL")) + ")";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
      }
    }
    else if (lastChild.getName().equals("studStudijVU_lista")) {
      // Shows the student's other parallel studies at the same institution: the current
      // paralelniStudij is excluded, while sifVU and JMBAG must match the master record.
      pwp = "--table--.paralelniStudij <> " + zavrsetakStudijStudForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
      pwp += " AND --table--.sifVU = " + zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
      pwp += " AND --table--.JMBAG = " + zavrsetakStudijStudForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
    }
    // Separate if-blocks rather than else-if; each compares a distinct name, so at most one branch
    // matches a given child.
    if (lastChild.getName().equals("smjer_lista")) {
      FormField ff1 = zavrsetakStudijStudForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      // In QUERY_STARTED the field may hold text the user has typed that is not yet a converted value.
      // The raw form-field text is copied instead of the wrapper value so that the lookup uses
      // what is on screen.
      if (zavrsetakStudijStudSmjerListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
      }

      // Restricts the structure-element list to rows with smjer.postojiDiplZavIspit set; when the
      // detail row already has a diploma-round date, only elements with a diplRok entry on that
      // date for the same institution remain.
      pwp = " smjer.postojiDiplZavIspit IS NOT NULL";

      if (!(zavrsetakStudijStudSmjerListaForm.getFormField("F.datumDiplRok").getWrapperField().isNull())) {
        pwp += " AND EXISTS (SELECT * FROM diplRok  WHERE diplRok.sifSmjer = --table--.sifSmjer  AND diplRok.sifVU = --table--.sifVU  AND diplRok.datumDiplRok = " + zavrsetakStudijStudSmjerListaForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted() + ")";
      }
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);

    }
    // Both the free and grid person children get the master's institution as F.sifUstanova; raw
    // text is used while the detail is in QUERY_STARTED and the converted value otherwise.
    if (lastChild.getName().equals("osobaUst") || lastChild.getName().equals("osobaUst_lista")) {
      FormField ff1 = zavrsetakStudijStudForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifUstanova");
      WrapperField wf2 = ff2.getWrapperField();
      if (zavrsetakStudijStudSmjerListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
      }
    }
    // Pre-fills institution, structure element and person for the topic lookups; here the
    // QUERY_STARTED check reads the master's FSA state, while the smjer and person branches read
    // the detail's.
    if (lastChild.getName().equals("diplTemaPrijedlogSmjer_lista") || lastChild.getName().equals("diplTemaPrijedlogSmjer")) {
      FormField ff1 = zavrsetakStudijStudForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      FormField ff3 = zavrsetakStudijStudSmjerListaForm.getFormField("F.sifSmjer");
      WrapperField wf3 = ff3.getWrapperField();
      FormField ff4 = childForm.getFormField("F.sifSmjer");
      WrapperField wf4 = ff4.getWrapperField();
      FormField ff5 = zavrsetakStudijStudSmjerListaForm.getFormField("F.oznOsoba");
      WrapperField wf5 = ff5.getWrapperField();
      FormField ff6 = childForm.getFormField("F.oznOsoba");
      WrapperField wf6 = ff6.getWrapperField();
      if (lastChild.getName().equals("diplTemaPrijedlogSmjer")) {
        ((FreeForm)childForm).setFetchLookupIfFull(true);
      }
      if (zavrsetakStudijStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
        if (!wf3.isNull()) {
          wf4.setQbeString(ff3.getRawValue().toString());
        }
        if (!wf5.isNull()) {
          wf6.setQbeString(ff5.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
        if (!wf3.isNull()) {
          wf4.setQbeString(wf3.getValue().toString());
        }
        if (!wf5.isNull()) {
          wf6.setQbeString(wf5.getValue().toString());
        }
      }
    }
    // Same pattern for the course lookups: institution from the master and course code from the
    // detail, raw text during a query and converted values otherwise.
    if (lastChild.getName().equals("pred_lista") || lastChild.getName().equals("pred")) {
      FormField ff1 = zavrsetakStudijStudForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      FormField ff3 = zavrsetakStudijStudSmjerListaForm.getFormField("F.sifPred");
      WrapperField wf3 = ff3.getWrapperField();
      FormField ff4 = childForm.getFormField("F.sifPred");
      WrapperField wf4 = ff4.getWrapperField();
      if (zavrsetakStudijStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
        if (!wf3.isNull()) {
          wf4.setQbeString(ff3.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
        if (!wf3.isNull()) {
          wf4.setQbeString(wf3.getValue().toString());
        }
      }
    }
    //Storno zavrsetka
    if (lastChild.getName().equals("zavrsetakStudijStudStorno")) {
      // Master keys are handed over as user properties named by the cancellation form, then
      // initInsert opens that form ready for a new record; this depends on the master holding a
      // fetched record, which stornoZavrsetka checks before opening the child.
      WrapperField wf1 = zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = zavrsetakStudijStudForm.getFormField("F.JMBAG").getWrapperField();
      WrapperField wf3 = zavrsetakStudijStudForm.getFormField("F.paralelniStudij").getWrapperField();
      ClassicForm ZavrsetakStudijStudStornoForm = (ClassicForm)lastChild.getForm("zavrsetakStudijStudStorno");
      UserPropertyManager.setUserProperty(ZavrsetakStudijStudStornoForm.getPropertyName("SIF_VU"), wf1.getInteger().toString());
      UserPropertyManager.setUserProperty(ZavrsetakStudijStudStornoForm.getPropertyName("JMBAG"), wf2.getString());
      UserPropertyManager.setUserProperty(ZavrsetakStudijStudStornoForm.getPropertyName("PARALELNI_STUDIJ"), wf3.getString());
      childForm.initInsert();
    }
  }

  /**
   * Adds nothing when dbModel is ZAVODSKA. GUI version 1 gets two toolbar menu buttons with only
   * the old entries, so versioned DISIS and eDiplome actions exist only in version 2, which builds
   * side-bar task panes instead.
   */
  public void addCustomToolbarButtons() {
    if (!dbModel.equals(ZAVODSKA)) {
      if (GUIApplicationContext.getGuiVersion() == 1) {
        this.addCustomToolbarMenuButton(new ToolbarMenuButton(ZavrsetakStudijStudMDFrame.PRINT_SUPP_SVJ),
        new JComponent[] {new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_SVJEDODZBA),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_POTVRDA),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_POTVRDASTECENINAZIV),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_POTVRDARAZLIKOVNI),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_DIPLOMA),
            new JSeparator(),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_PDFSUPP_PROVJERA_MENU),
            new JSeparator(),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_XMLSUPP_MENU),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.GEN_PDFSUPP_MENU),
            new JSeparator(),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_XMLSVJ_MENU),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.GEN_PDFSVJ_MENU),
            new JSeparator(),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.PRINT_XMLSVJCZU_MENU),
            new JMenuItem(
                ZavrsetakStudijStudMDFrame.GEN_PDFSVJCZU_MENU)
        }
        );

        // The Tools menu holds just the cancellation entry, whose caption is also the action key
        // handled in executeCustomAction.
        this.addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {
            new JMenuItem(
                ZAVRSETAKSTUDIJSTUDSTORNO_BUTTON)
        });

      }
      else {

        this.addCustomSideBarTaskPane(ZavrsetakStudijStudMDFrame.PRINT_SUPP_SVJ,
            new JComponent[] {
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_SVJEDODZBA),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_POTVRDA),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_POTVRDASTECENINAZIV),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_POTVRDARAZLIKOVNI),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.PRINT_DIPLOMA)
            });

        this.addCustomSideBarTaskPane(ALATI, new JComponent[] {
            createLinkButtonForSideBar(ZAVRSETAKSTUDIJSTUDSTORNO_BUTTON)
        });

        // Registered as its own pane so the eDiplome request actions can be collapsed separately
        // from the DISIS tools.
        this.addCustomSideBarTaskPane(ALATI_EDIPLOME, new JComponent[] {
            createLinkButtonForSideBar(GEN_ZAHTJEV_EDIPLOMA),
            createSideBarGap(),
            createLinkButtonForSideBar(GEN_ZAHTJEV_ESUPP)
        });

        this.addCustomSideBarTaskPane(PRINT_DISIS_VERZIJA,
            new JComponent[] {
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_PDFSUPP_VERZIJA_PROVJERA_MENU),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_XMLSUPP_VERZIJA_MENU),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                GEN_PDFSUPP_VERZIJA_MENU),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_XMLSVJ_VERZIJA_MENU),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                GEN_PDFSVJ_VERZIJA_MENU),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                PRINT_XMLSVJCZU_VERZIJA_MENU),
            createSideBarGap(),
            createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                GEN_PDFSVJCZU_VERZIJA_MENU)
        });

        // The older DISIS pane is added only when running as the development application; the
        // versioned pane above is always added in GUI version 2.
        if (DevApplication.isDevApp()) {
          this.addCustomSideBarTaskPane(PRINT_DISIS,
              new JComponent[] {
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  PRINT_PDFSUPP_PROVJERA_MENU),
              createSideBarGap(),
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  PRINT_XMLSUPP_MENU),
              createSideBarGap(),
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  GEN_PDFSUPP_MENU),
              createSideBarGap(),
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  PRINT_XMLSVJ_MENU),
              createSideBarGap(),
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  GEN_PDFSVJ_MENU),
              createSideBarGap(),
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  PRINT_XMLSVJCZU_MENU),
              createSideBarGap(),
              createLinkButtonForSideBar(ZavrsetakStudijStudMDFrame.
                  GEN_PDFSVJCZU_MENU)
          });
        }
        // All task panes start collapsed, including the inherited panes titled "Aktivno polje" and
        // "Pomoć", which are addressed here by their literal titles.
        setTaskPaneCollapsed(ALATI_EDIPLOME, true);
        setTaskPaneCollapsed(PRINT_DISIS_VERZIJA, true);
        setTaskPaneCollapsed(PRINT_DISIS, true);
        setTaskPaneCollapsed(PRINT_SUPP_SVJ, true);
        setTaskPaneCollapsed(ALATI, true);
        setTaskPaneCollapsed("Aktivno polje", true);
        setTaskPaneCollapsed("Pomo\u0107", true);
      }
    }
  }

  /**
   * Dispatches by comparing the action string with the caption fields, so it depends on the same
   * static captions that built the buttons. PDF-generating entries pass checkDisisApplicable first
   * and checkDisisAuth second; with && the permission procedure runs only when the DISIS URL is
   * configured.
   */
  public void executeCustomAction(String action) {

    if (action.equals(PRINT_PDFSUPP_PROVJERA_MENU)) {
      // The boolean selects the old (false) or versioned (true) check-PDF variant; the same dialog
      // class serves both captions.
      ZavrsetakStudijaPdfReportDialog dialog = new ZavrsetakStudijaPdfReportDialog(this, false);
      dialog.showDialog();
    }
    else if (action.equals(PRINT_XMLSUPP_MENU)) {
      // For the XML report dialogs the second argument is false for XML-only entries and true for
      // the matching PDF-generating entry, which is also the only kind guarded by the DISIS
      // checks.
      ZavrsetakStudijaXmlReportDialog dialog = new ZavrsetakStudijaXmlReportDialog(PRINT_SUPP, false, this);
      dialog.showDialog();
    }
    else if (action.equals(GEN_PDFSUPP_MENU)) {
      if (checkDisisApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaXmlReportDialog dialog = new ZavrsetakStudijaXmlReportDialog(PRINT_SUPP, true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(PRINT_XMLSVJ_MENU)) {
      ZavrsetakStudijaXmlReportDialog dialog = new ZavrsetakStudijaXmlReportDialog(PRINT_SVJ, false, this);
      dialog.showDialog();
    }
    else if (action.equals(GEN_PDFSVJ_MENU)) {
      if (checkDisisApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaXmlReportDialog dialog = new ZavrsetakStudijaXmlReportDialog(PRINT_SVJ, true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(PRINT_XMLSVJCZU_MENU)) {
      ZavrsetakStudijaXmlReportDialog dialog = new ZavrsetakStudijaXmlReportDialog(PRINT_SVJCZU, false, this);
      dialog.showDialog();
    }
    else if (action.equals(GEN_PDFSVJCZU_MENU)) {
      if (checkDisisApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaXmlReportDialog dialog = new ZavrsetakStudijaXmlReportDialog(PRINT_SVJCZU, true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(PRINT_SVJEDODZBA)) {
      // The same routine prints the supplement (true) and the diploma text (false); the flag
      // changes the type code, the language source and the validation rules.
      printSvjedodzba(true);
    }
    else if (action.equals(PRINT_DIPLOMA)) {
      printSvjedodzba(false);
    }
    else if (action.equals(PRINT_POTVRDA)) {
      // Both confirmations share printPotvrda, which uses the caption to pick the document type
      // and its row-count rule.
      printPotvrda(PRINT_POTVRDA);
    }
    else if (action.equals(PRINT_POTVRDASTECENINAZIV)) {
      printPotvrda(PRINT_POTVRDASTECENINAZIV);
    }
    else if (action.equals(PRINT_POTVRDARAZLIKOVNI)) {
      printPotvrdaRazlikovni();
    }
    else if (action.equals(ZAVRSETAKSTUDIJSTUDSTORNO_BUTTON)) {
      stornoZavrsetka();
    }
    else if (action.equals(PRINT_PDFSUPP_VERZIJA_PROVJERA_MENU)) {
      ZavrsetakStudijaPdfReportDialog dialog = new ZavrsetakStudijaPdfReportDialog(this, true);
      dialog.showDialog();
    }
    else if (action.equals(PRINT_XMLSUPP_VERZIJA_MENU)) {
      ZavrsetakStudijaVerzijaXmlReportDialog dialog = new ZavrsetakStudijaVerzijaXmlReportDialog(PRINT_SUPP, false, this);
      dialog.showDialog();
    }
    else if (action.equals(GEN_PDFSUPP_VERZIJA_MENU)) {
      if (checkDisisApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaVerzijaXmlReportDialog dialog = new ZavrsetakStudijaVerzijaXmlReportDialog(PRINT_SUPP, true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(PRINT_XMLSVJ_VERZIJA_MENU)) {
      ZavrsetakStudijaVerzijaXmlReportDialog dialog = new ZavrsetakStudijaVerzijaXmlReportDialog(PRINT_SVJ, false, this);
      dialog.showDialog();
    }
    else if (action.equals(GEN_PDFSVJ_VERZIJA_MENU)) {
      if (checkDisisApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaVerzijaXmlReportDialog dialog = new ZavrsetakStudijaVerzijaXmlReportDialog(PRINT_SVJ, true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(PRINT_XMLSVJCZU_VERZIJA_MENU)) {
      ZavrsetakStudijaVerzijaXmlReportDialog dialog = new ZavrsetakStudijaVerzijaXmlReportDialog(PRINT_SVJCZU, false, this);
      dialog.showDialog();
    }
    else if (action.equals(GEN_PDFSVJCZU_VERZIJA_MENU)) {
      if (checkDisisApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaVerzijaXmlReportDialog dialog = new ZavrsetakStudijaVerzijaXmlReportDialog(PRINT_SVJCZU, true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(GEN_ZAHTJEV_ESUPP)) {
      if (checkEDiplomeApplicable() && checkDisisAuth()) {
        // The request dialog receives the master's sifVU as an Integer; the action is permitted
        // only in DATA, so the master holds a fetched record at this point.
        ZavrsetakStudijaEZavDokumXmlReportDialog dialog = new ZavrsetakStudijaEZavDokumXmlReportDialog(GEN_ESUPP_XML, zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField().getInteger(), true, this);
        dialog.showDialog();
      }
    }
    else if (action.equals(GEN_ZAHTJEV_EDIPLOMA)) {
      if (checkEDiplomeApplicable() && checkDisisAuth()) {
        ZavrsetakStudijaEZavDokumXmlReportDialog dialog = new ZavrsetakStudijaEZavDokumXmlReportDialog(GEN_EDIPLOMA_XML, zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField().getInteger(), true, this);
        dialog.showDialog();
      }
    }

  }

  /**
   * Every print and generate action needs the master form in DATA. Several rules then narrow it
   * by study level (sifRazStudij) and by the structure element's delivery mode: razina 10 and 11
   * never print; mode "Z" allows only the differential-study confirmation, and that confirmation
   * requires "Z"; razina 12 allows only the CZU documents, and those require razina 12; the
   * generate and eDiplome actions are refused for razina 1, 2 and 7; and the old-style
   * confirmation and diploma text allow only those three levels. The cancellation button also
   * needs DATA. Anything that passes goes on to the inherited check.
   */
  protected boolean isActionPermittedByFrame(String action) {

    // Worked case: PRINT_POTVRDA on a DATA record with razina 3, mode not "Z" and razina not 12
    // passes every earlier test and is refused by the last rule because 3 is not 1, 2 or 7.
    // GEN_PDFSUPP_MENU with razina 12 is refused by the rule that limits level 12 to the four CZU
    // actions.
    if (action.equals(ZavrsetakStudijStudMDFrame.PRINT_SUPP) ||
        action.equals(ZavrsetakStudijStudMDFrame.PRINT_SVJ) ||
        action.equals(PRINT_SVJEDODZBA) ||
        action.equals(PRINT_POTVRDA) ||
        action.equals(PRINT_POTVRDASTECENINAZIV) ||
        action.equals(PRINT_POTVRDARAZLIKOVNI) ||
        action.equals(PRINT_DIPLOMA) ||
        action.equals(PRINT_PDFSUPP_PROVJERA_MENU) ||
        action.equals(PRINT_XMLSUPP_MENU) ||
        action.equals(GEN_PDFSUPP_MENU) ||
        action.equals(PRINT_XMLSVJ_MENU) ||
        action.equals(GEN_PDFSVJ_MENU) ||
        action.equals(PRINT_XMLSVJCZU_MENU) ||
        action.equals(GEN_PDFSVJCZU_MENU) ||
        action.equals(PRINT_XMLSUPP_VERZIJA_MENU) ||
        action.equals(PRINT_PDFSUPP_VERZIJA_PROVJERA_MENU) ||
        action.equals(GEN_PDFSUPP_VERZIJA_MENU) ||
        action.equals(PRINT_XMLSVJ_VERZIJA_MENU) ||
        action.equals(GEN_PDFSVJ_VERZIJA_MENU) ||
        action.equals(PRINT_XMLSVJCZU_VERZIJA_MENU) ||
        action.equals(GEN_PDFSVJCZU_VERZIJA_MENU) ||
        action.equals(GEN_ZAHTJEV_EDIPLOMA) ||
        action.equals(GEN_ZAHTJEV_ESUPP)

            ) {
      // Without a fetched master record none of these actions is allowed, which also guarantees
      // that the detail fields read below belong to a displayed record.
      if (zavrsetakStudijStudForm.getFsaState() != FSA.DATA) {
        return false;
      }
      // Prava pristupa i tako dalje
      int razina =
          zavrsetakStudijStudSmjerListaForm.getFormField("F.sifRazStudij").
          getWrapperField().getIntValue();
      if (razina == 10 || razina == 11) {
        return false;
      }
      int iSifSmjer = zavrsetakStudijStudSmjerListaForm.getFormField("F.sifSmjer").
          getWrapperField().getIntValue();
      int iSifVU = zavrsetakStudijStudForm.getFormField("F.sifVU").
          getWrapperField().getIntValue();
      // Applies to every action in the list, so at this institution no print or generate action is
      // offered for other structure elements.
      if ( (iSifVU == 251) &&
          (iSifSmjer != 1 && iSifSmjer != 2 && iSifSmjer != 5 && iSifSmjer != 6)) { // na VU 251 samo odabrani elementi strukture studija
        return false;
      }
      // The two delivery-mode tests are mirror images: the differential-study confirmation needs
      // "Z", and "Z" allows nothing else.
      if (action.equals(PRINT_POTVRDARAZLIKOVNI) &&
          !zavrsetakStudijStudSmjerListaForm.getFormField("F.smjerNacinIzvedbe").
          getWrapperField().getFormatted().equals("Z")) {
        return false;
      }
      if (zavrsetakStudijStudSmjerListaForm.getFormField("F.smjerNacinIzvedbe").
          getWrapperField().getFormatted().equals("Z") &&
          !action.equals(PRINT_POTVRDARAZLIKOVNI)) {
        return false;
      }
      // The lifelong-learning rules are likewise paired: these four actions require level 12, and
      // level 12 allows only these four.
      if (( (action.equals(PRINT_XMLSVJCZU_MENU)) ||
          (action.equals(GEN_PDFSVJCZU_MENU)) ||
          (action.equals(PRINT_XMLSVJCZU_VERZIJA_MENU)) ||
          (action.equals(GEN_PDFSVJCZU_VERZIJA_MENU)))
          && (!zavrsetakStudijStudSmjerListaForm.getFormField("F.sifRazStudij").getWrapperField().getInteger().equals(Integer.valueOf(12)))) { // cjelozivotno ucenje
        return false;

      }
      if (( (zavrsetakStudijStudSmjerListaForm.getFormField("F.sifRazStudij").getWrapperField().getInteger().equals(Integer.valueOf(12)))) // cjelozivotno ucenje
          && (!(action.equals(PRINT_XMLSVJCZU_MENU)) &&
              (!(action.equals(GEN_PDFSVJCZU_MENU))) &&
              (!(action.equals(PRINT_XMLSVJCZU_VERZIJA_MENU))) &&
              (!(action.equals(GEN_PDFSVJCZU_VERZIJA_MENU))))
          ) {
        return false;
      }
      if ( (action.equals(GEN_PDFSUPP_MENU) ||
            action.equals(GEN_PDFSUPP_VERZIJA_MENU) ||
            action.equals(GEN_ZAHTJEV_ESUPP) ||
            action.equals(GEN_ZAHTJEV_EDIPLOMA)

          )
          && (razina == 1 || razina == 2 || razina == 7)) {
        // predbolonjske razine (1, 2, 7)
        return false;
      }
      if ( (action.equals(PRINT_POTVRDA) ||
            action.equals(PRINT_DIPLOMA)) &&
          (razina != 1 && razina != 2 && razina != 7)) {
        // samo predbolonjske razine (1, 2, 7)
        return false;
      }
    }

    // The cancellation entry is outside the print list, so it gets only the DATA test before the
    // inherited rule.
    if (action.equals(ZAVRSETAKSTUDIJSTUDSTORNO_BUTTON)) {
      if (zavrsetakStudijStudForm.getFsaState() != FSA.DATA) {
        return false;
      }
    }
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Opens the selection list registered in init; customizeOpening limits it to the student's other
   * parallel studies before it is shown.
   */
  public void odaberiNoviGlavniStudij() {

    openSelection(STUDSTUDIJVU_LISTA_MENU);
  }

  /**
   * Prints the supplement (svjedodzba true) or the diploma text (false): reads layout and level,
   * picks the type code, asks for scope, date and language, validates all fetched records when
   * needed, builds XML and renders a PDF or an error page.
   */
  private void printSvjedodzba(boolean svjedodzba) {
    DbCursor dbc = zavrsetakStudijStudForm.getDbCursor();
    ZavrsetakStudijStudWrapper zavrsetakStudijStud = (ZavrsetakStudijStudWrapper)zavrsetakStudijStudForm.getWrapper();
    SmallintField pocIzgledDokumenata = new SmallintField();
    SmallintField pocRazinaStudij = new SmallintField();
    SmallintField pocSmjerIz = new SmallintField();
    // smjerIz is captured from the detail's current row before any dialog opens; it picks both the
    // type code and which XML generator is used.
    pocSmjerIz.setValue(zavrsetakStudijStudSmjerListaForm.getFormField("F.smjerIz").getWrapperField());
    String naslov = "";
    try {
      //prvo provjerimo koji je izgled dokumenata na pocetnom studiju. ako je stari, onda dokumente ne generiraj!
      //Dopunske isprave o studiju generiranje zapocinje od novog izgleda dokumenata zato tek provjeru radimo ispod.
      DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE getPodZavStudStudijVU("
          + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.sifVU.getFormatted() + ", " +
          zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ")",
          new WrapperField[] {pocIzgledDokumenata, pocRazinaStudij}
      );
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }


    // Only the diploma text is refused for a layout other than "1"; supplements continue and get
    // type 10 below for that case.
    if (!pocIzgledDokumenata.getString().equals("1") && !svjedodzba) {
      try {
      CharField nazRazStudij = new CharField();
      // The level name is fetched only to word the message; the method returns in every path of
      // this block.
      DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE getNazRazStudij("
          + pocRazinaStudij.getFormatted() + ")",
          new WrapperField[] {nazRazStudij});
          MessageDialog.information(this, "Pomo\u0107u ove opcije nije mogu\u0107e dobiti tra\u017eeni dokument (Tekst za diplomu) za " + nazRazStudij.getString().trim() + " studij!\n" +
                                    "Podatke potrebne za ispis svjedod\u017ebe/diplome mogu\u0107e je spremiti u XML datoteku izborom odgovaraju\u0107e opcije.");
      }
      catch (SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
      }
      return;
    }

    // Worked case for the supplement: smjerIz 1 with layout 1 gives type 20, smjerIz 1 with any
    // other layout gives 10, any other smjerIz gives 30. For the diploma text smjerIz 1 gives 60,
    // otherwise 70.
    SviIliJedanDialog sviIliJedan;
    if (svjedodzba) {
      naslov = "Ispis Dopunske isprave o studiju";
      if (pocSmjerIz.getIntValue()
          == 1) {// za el. strukture studija ZAVR\u0160NI, nova svjedo\u017eba
        if (pocIzgledDokumenata.getIntValue() != 1) {// 0 - nije novi izgled
            tip = 10;
        }
        else { // 1 - novi izgled
          tip = 20;
        }
      }
      else { // za el. strukture studija BEZ ZAVR\u0160NOG
        tip = 30;
      }
      sviIliJedan = new SviIliJedanDialog(this, naslov, "", tip);
      // Only type 20 shows the pass radio buttons, so types 10 and 30 are fixed to "sve"; type 20
      // keeps the dialog's default "prviProlaz" unless the user changes it.
      if (tip == 10 || tip == 30) {
        sviIliJedan.setProlaz("sve");
      }
    }
    else { // diploma (za sve vrste studija)
      naslov = "Ispis teksta za diplomu";
      if (pocSmjerIz.getIntValue() == 1) {
        tip = 60;
      }
      else {
        tip = 70;
      }
      sviIliJedan = new SviIliJedanDialog(this, naslov, "", tip);
    }

    // The dialog's results are read immediately after this call, so the flow relies on it
    // returning only once OK or Cancel is pressed.
    sviIliJedan.setVisible(true);

    if (sviIliJedan.isCanceled()) {
      sviIliJedan.dispose();
      return;
    }
    // An empty date field leaves the issue date null; text that DateField cannot convert stops the
    // print with an error message.
    DateField datIzdavanjaDokum = new DateField();
    datIzdavanjaDokum.setNull();
    try {
      if (sviIliJedan.getDatumIzdavanja().length()>0) {
        datIzdavanjaDokum.setString(sviIliJedan.getDatumIzdavanja());
      }
    } catch (ConversionException ce) {
      datIzdavanjaDokum.setNull();
      MessageDialog.error(this, "Pogre\u0161an format datuma izdavanja.");
      return;
    }

    // The supplement always uses the database default language; a null result or an SQL error ends
    // the print without a message.
    if (svjedodzba) {
      try {
        DbStatement.executeSelectIntoAndRelease(
            "EXECUTE PROCEDURE getDefaultJezik()",
            new WrapperField[] {oznJezikDokum}
        );
        if (oznJezikDokum.isNull()) return;
      }
      catch (SQLException e) {
        return;
      }
    }
    else { //diploma na nekom od jezika definiranih in diplomaJezik
      // The diploma text always renders in one pass; the language comes from the combo, and
      // getJezik returns null when the combo has no selection.
      sviIliJedan.setProlaz("sve");
      String nazJezik = sviIliJedan.getJezik();
      if (nazJezik == null) {
        sviIliJedan.dispose();
        return;
      }
      try {
        // Converts the chosen language name back into its code; an unmatched name leaves the code
        // null and ends the print silently.
        DbStatement.executeSelectIntoAndRelease(
            "SELECT oznJezik FROM jezik WHERE nazJezik = '"+nazJezik+"'",
            new WrapperField[] {oznJezikDokum}
        );
        if (oznJezikDokum.isNull()) return;
      }
      catch (SQLException e) {
        return;
      }
    }

    try {
      // Collects the distinct sifSmjer values of the detail rows. Rows with 4 and 4 give one code
      // and pass; 4 and 9 give two and the single-record supplement is refused.
      HashSet<Integer> sifreStudija = new HashSet<>();
      for (int row=0; row<zavrsetakStudijStudSmjerListaForm.getRowCount(); row++) {
        sifreStudija.add(zavrsetakStudijStudSmjerListaForm.getInteger(zavrsetakStudijStudSmjerListaForm.getFormField("F.sifSmjer"),row));
      }

      // The diploma text for the shown record skips this check; only the supplement needs a single
      // structure element.
      if (svjedodzba && sviIliJedan.getTrenutni() && sifreStudija.size() != 1) {
        // ako postoje razliciti smjerovi na kojima se zavrsava, onda ne znamo na kojem smjeru je zavrsio!
        MessageDialog.information(this, "Za studenta " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " nije mogu\u0107e to\u010dno odrediti element strukture studija na kojem zavr\u0161ava studij!");
        return;
      }
      // For all fetched records each master row is visited in turn and fetchRest loads its
      // remaining fields; every exit path moves the cursor back to the row shown before the loop.
      if (!sviIliJedan.getTrenutni()) { // Ispis za sve dohvacene studente
        //Provjeriti da li ima elemenata strukture studija koji imaju razlicite izglede dokumenata
        int tekuci = dbc.getCurrentPosition();
        // Every record must have the same layout as the shown one, because one PDF is produced for
        // all records and cannot mix layouts.
        SmallintField izgledDokumenata = new SmallintField();

        for (int i = 1; i <= dbc.getRowCount(); i++) {
          dbc.fetchAbsolute(i);
          zavrsetakStudijStud.fetchRest();

          DbStatement.executeSelectIntoAndRelease(
            "EXECUTE PROCEDURE getIzgledDokumenataStudStudijVU("
            + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
            zavrsetakStudijStud.sifVU.getFormatted() + ", " +
            zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ")",
            new WrapperField[] {izgledDokumenata}
          );

          if (!pocIzgledDokumenata.getString().equals(izgledDokumenata.
              getString())) {
            dbc.fetchAbsolute(tekuci);
            if (svjedodzba) {
              MessageDialog.information(this, "Nije mogu\u0107e odjednom ispisivati Dopunske isprave o studiju za el. strukture studija na kojima se \nispisuju dokumenti razli\u010ditih tipova.\nDohvatite studente na elementima strukture studija na kojima se ispisuju dokumenti istog tipa.");
            } else {
              MessageDialog.information(this, "Nije mogu\u0107e odjednom ispisivati Tekstove za diplomu za elemente strukture studija na kojima se \nispisuju dokumenti razli\u010ditih tipova.\nDohvatite studente na elementima strukture studija na kojima se ispisuju dokumenti istog tipa.");
            }
            return;
          }
          SmallintField tSifSmjer = new SmallintField();
          SmallintField tSmjerIz = new SmallintField();
          int brojSmjerova = 0;
          DbCursor dbcSmjer = new DbCursor();
          // Reads the structure elements of the visited record straight from the table, since the
          // detail form only shows those of the current master row.
          String upitDiplStud =
              "SELECT " +
              "zavrsetakStudijStudSmjer.sifSmjer, " +
              "zavrsetakStudijStudSmjer.smjerIz " +
              "FROM zavrsetakStudijStudSmjer " +
              "WHERE " +
              "zavrsetakStudijStudSmjer.JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() +
              " AND " + "zavrsetakStudijStudSmjer.sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
              " AND " + "zavrsetakStudijStudSmjer.paralelniStudij = " + zavrsetakStudijStud.paralelniStudij.getQuotedFormatted();
          dbcSmjer.openAndRelease(upitDiplStud, new WrapperField[] {tSifSmjer, tSmjerIz});

          // The set reused from above now counts distinct codes of the visited record; anything
          // other than exactly one element refuses the whole batch.
          sifreStudija.clear();
          while (dbcSmjer.fetchNext()) {
            sifreStudija.add(tSifSmjer.getInteger());
          }
          brojSmjerova = sifreStudija.size();
          if (brojSmjerova != 1) {
            // ako ima vise el. strukture studija na kojem studenti zavrsava, ne znamo na kojem je !!!
            dbc.fetchAbsolute(tekuci);
            MessageDialog.information(this, "Za studenta " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " nije mogu\u0107e to\u010dno odrediti element strukture studija na kojem zavr\u0161ava studij!" );
            return;
          }

          //Da li smjerovi imaju i zavrsni i bez.zavrsnog - onda se ne moze ispisati
          dbcSmjer.fetchFirst();
          // The cursor was rewound above because the counting loop consumed it; exactly one
          // distinct code guarantees at least one row, so the do-while body has a current row. A
          // smjerIz mismatch stops only the supplement, while the diploma text accepts mixed
          // values.
          do {
            if (pocSmjerIz.getValue().equals(tSmjerIz.getValue())) {

            }
            else if (svjedodzba) {
              //ne smije dopustiti spojiti u isti dokument svjedodzbe sa i bez zavrsnog/diplomskog rada
              dbc.fetchAbsolute(tekuci);
              MessageDialog.information(this, "Nije mogu\u0107e odjednom ispisivati Dopunske isprave o studiju za el. strukture studija koji\nzavr\u0161avaju sa i bez zavr\u0161nog/diplomskog rada.");
              return;
            }
          } while (dbcSmjer.fetchNext());
        }
        // After the checks the original row is refetched in full, so the generator below starts
        // from the record the user saw.
        dbc.fetchAbsolute(tekuci);
        zavrsetakStudijStud.fetchRest();
      }
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }

    // The generators fill slot 0 with the document XML and slot 1 with an XML list of errors.
    Document[] polje = new Document[2];
    File pdfTempFile = null;
    String pdfTempFileName = null;
    try {
      int ret;
      // smjerIz 1 selects the generator that also needs the defence and thesis fields of the
      // current detail row; the other generator is always called with the "sve" pass.
      if (pocSmjerIz.getIntValue() == 1) { // pozovi svjedodzbu sa zavrsnim i diplomskim
        DiplomskiSvjedodzbaZav diplomskiSvjedodzbaZav = new DiplomskiSvjedodzbaZav();
        ret =
            diplomskiSvjedodzbaZav.createZapisnik( ( (ZavrsetakStudijStudWrapper)zavrsetakStudijStudForm.getWrapper()),
                                          zavrsetakStudijStudForm.getDbCursor(),
                                          sviIliJedan.getTrenutni(), polje,
                                          (DateField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.datumObrana").
                                          getWrapperField(),
                                          (SmallintField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.rbrObrana").
                                          getWrapperField(),
                                          (CharField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.brZapisnik").
                                          getWrapperField(),
                                          (SmallintField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.sifOcjenaDiplObranaUk").
                                          getWrapperField(),
                                          (SmallintField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.sifSmjer").
                                          getWrapperField(),
                                          (DateField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.datumDiplRok").
                                          getWrapperField(),
                                          (DateField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.datumDiplZadatak").
                                          getWrapperField(),
                                          (SmallintField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.sifOcjenaDiplRad").
                                          getWrapperField(),
                                          (CharField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.naslovTema").
                                          getWrapperField(),
                                          (CharField)zavrsetakStudijStudSmjerListaForm.
                                          getFormField("F.oznOsoba").
                                          getWrapperField(),
                                          svjedodzba, sviIliJedan.getProlaz(),
                                          oznJezikDokum, datIzdavanjaDokum);
      }
      else { // pozovi svjedodzbu bez zavrsnog i diplomskog
        DiplomskiSvjedodzbaBezDiplZav diplomskiSvjedodzbaBezDiplZav = new DiplomskiSvjedodzbaBezDiplZav();
        ret =
            diplomskiSvjedodzbaBezDiplZav.createZapisnik((ZavrsetakStudijStudWrapper)zavrsetakStudijStudForm.getWrapper(),
                                                zavrsetakStudijStudForm.
                                                getDbCursor(),
                                                sviIliJedan.getTrenutni(), polje,
                                                svjedodzba, "sve", oznJezikDokum, datIzdavanjaDokum);
      }

      // Return codes: 1 means a document was built, -1 means errors were collected in slot 1, 0
      // means nothing to print; any other value only shows a message.
      if (ret == 1) {
        try {
          // The temp file is scheduled for deletion when the JVM exits, so the PDF stays readable
          // by the browser while the application runs.
          if (svjedodzba) pdfTempFile = File.createTempFile("diplomskiSvjedodzba", ".pdf");
          else pdfTempFile = File.createTempFile("diploma", ".pdf");
          pdfTempFileName = pdfTempFile.getAbsolutePath();
          pdfTempFile.deleteOnExit();

        }
        catch (IOException io) {
          MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + io.getMessage());
          return;
        }
        setWaitCursor();
        // The development application also writes the generated XML to a fixed local path.
        if (DevApplication.isDevApp()) {
          if (svjedodzba) {
            XMLServices.pomocniIspis(polje[0], "e:/tmp/DopunskaIspravaZ.xml");
          }
          else XMLServices.pomocniIspis(polje[0], "e:/tmp/DiplomaZ.xml");
        }

        // The type test must come first: the save-XML checkbox exists only in the diploma-text
        // dialog (types 60 and 70), so calling getSaveXML for a supplement would use a checkbox
        // that was never created.
        if ((tip == 60 || tip == 70) && sviIliJedan.getSaveXML()) {
          String path = sviIliJedan.getSaveXMLPath();
          XMLServices.pomocniIspis(polje[0], path+System.getProperty("file.separator")+"Diploma.xml");
        }

        // The supplement passes the chosen pass to the stylesheet as parameter "ispis"; the
        // diploma text instead passes its language code so createFoXml can load the matching
        // stylesheet.
        if (polje[0] != null) {
          Document foDoc;
          if (svjedodzba) foDoc = createFoXml(polje[0], tip, null, sviIliJedan.getProlaz());
          else foDoc = createFoXml(polje[0], tip, oznJezikDokum.getFormatted(), null);
          this.createPDF(foDoc, pdfTempFileName);
          OSCall.startBrowser(pdfTempFileName);
        }
      }
      else if (ret == -1) { // Greska
        setWaitCursor();
        if (DevApplication.isDevApp() && svjedodzba) {
        }
        // The error XML is turned into an HTML page whose "dokument" parameter tells the
        // stylesheet whether it reports a supplement or a diploma.
        if (polje[1] != null) {

          Hashtable<String, String> tipGreske = new Hashtable<>();
          if (svjedodzba) {
            tipGreske.put("dokument", "svjedodzba");
          }
          else { // diploma
            tipGreske.put("dokument", "diploma");
          }

          String htmlFile = PropertyManager.getTempPath("greskaSvjedodzba.html");
          XML2HTMLConverter.transform(polje[1],
                                      ResourceManager.getDefaultXSLTStream("diplomski/greskaSvjedodzba.xsl"),
                                      htmlFile, tipGreske);
          OSCall.startBrowser(htmlFile);
        }
      }
      else if (ret == 0) {
        MessageDialog.information(this, "Nema zapisa koji se mogu ispisati.");
      }
      else {
        MessageDialog.information(this, "Do ove pogreske ne bi smjelo doci.");
      }
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }
    catch (Exception e) {
      MessageDialog.error(GUIApplicationContext.getDefaultFrame(),"Pogre\u0161ka prilikom kreiranja XMLa. Tekst pogre\u0161ke: \n\n"+ e.getMessage());
      return;
    }
    finally {
      // Runs on every exit from the try, including the early returns, so the wait cursor set above
      // is always reset.
      this.setDefaultCursor();
    }
  }

  /**
   * Prints either the qualification confirmation (PRINT_POTVRDA) or the confirmation of the
   * acquired title, with checks similar to printSvjedodzba but based on row counts instead of
   * distinct codes.
   */
  private void printPotvrda(String tipPotvrda) {
    DbCursor dbc = zavrsetakStudijStudForm.getDbCursor();
    ZavrsetakStudijStudWrapper zavrsetakStudijStud = (ZavrsetakStudijStudWrapper)zavrsetakStudijStudForm.getWrapper();
    SmallintField pocIzgledDokumenata = new SmallintField();
    SmallintField pocRazinaStudij = new SmallintField();


    try {
      DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE getPodZavStudStudijVU("
          + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.sifVU.getFormatted() + ", " +
          zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ")",
          new WrapperField[] {pocIzgledDokumenata, pocRazinaStudij}
      );
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }

    // Only the qualification confirmation depends on the layout; the title confirmation goes on
    // whatever the layout is.
    if (tipPotvrda.equals(PRINT_POTVRDA) && !pocIzgledDokumenata.getString().equals("1")) {
      if (tipPotvrda.equals(PRINT_POTVRDA)) {
      try {
        CharField nazRazStudij = new CharField();
        DbStatement.executeSelectIntoAndRelease(
            "EXECUTE PROCEDURE getNazRazStudij("
            + pocRazinaStudij.getFormatted() + ")",
            new WrapperField[] {nazRazStudij}
        );
        MessageDialog.information(this, "Potvrda o stru\u010dnoj spremi se ne izdaje za " + nazRazStudij.getString().trim() + " studij!");

      }
      catch (SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
      }
      return;
      }
    }
    // As in printSvjedodzba, smjerIz of the current detail row later picks type 40 or 50 and the
    // error page's document kind.
    SmallintField pocSmjerIz = new SmallintField();
    pocSmjerIz.setValue(zavrsetakStudijStudSmjerListaForm.getFormField("F.smjerIz").getWrapperField());

    CharField klasa = new CharField();
    CharField urBroj = new CharField();
    // The dialog writes Klasa and Ur. broj into these CharFields on OK, and both become empty
    // strings when all records are printed.
    SviIliJedanPotvrdaDialog sviIliJedan = new SviIliJedanPotvrdaDialog(this, "Ispis potvrde", "", klasa, urBroj);
    sviIliJedan.setVisible(true);

    if (sviIliJedan.isCanceled()) {
      sviIliJedan.dispose();
      return;
    }

    try {
      // For the shown record the title confirmation accepts one or two detail rows, while the
      // qualification confirmation needs exactly one; this counts cursor rows, not distinct codes.
      if (sviIliJedan.getTrenutni()) {
        if (tipPotvrda.equals(PRINT_POTVRDASTECENINAZIV)) { // za potvrdu o ste\u010denom nazivu
          if (! (zavrsetakStudijStudSmjerListaForm.getDbCursor().getRowCount()==1 || // student moze imati jedan ili dva elementa strukture studija
              zavrsetakStudijStudSmjerListaForm.getDbCursor().getRowCount()==2)) { // na kojem zavr\u0161ava
              MessageDialog.information(this, "Za studenta " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " nije mogu\u0107e to\u010dno odrediti element strukture studija na kojem zavr\u0161ava studij!" );
              return;
          }
        } else { // za potvrdu o stru\u010dnoj spremi dohva\u0107amo samo jednog
          if (! (zavrsetakStudijStudSmjerListaForm.getDbCursor().getRowCount()==1 )) { // samo jedan el. strukture studija na kojem zavr\u0161ava
              MessageDialog.information(this, "Za studenta " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " nije mogu\u0107e to\u010dno odrediti element strukture studija na kojem zavr\u0161ava studij!" );
              return;
          }
        }

      }
      else { // Ispis za sve dohvacene studente
        //Provjeriti da li ima elemenata strukture studija koji imaju razlicite izglede dokumenata
        int tekuci = dbc.getCurrentPosition();
        // In all-records mode the procedure is called again per record so that both the layout and
        // the level belong to the record being checked.
        SmallintField izgledDokumenata = new SmallintField();
        SmallintField razinaStudij = new SmallintField();
        for (int i = 1; i <= dbc.getRowCount(); i++) {
          dbc.fetchAbsolute(i);
          zavrsetakStudijStud.fetchRest();

          DbStatement.executeSelectIntoAndRelease(
            "EXECUTE PROCEDURE getPodZavStudStudijVU("
            + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
            zavrsetakStudijStud.sifVU.getFormatted() + ", " +
            zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ")",
            new WrapperField[] {izgledDokumenata, razinaStudij}
          );

          // The message names the offending JMBAG and its 1-based position in the fetched list,
          // then restores the cursor before returning.
          if (tipPotvrda.equals(PRINT_POTVRDA) && !izgledDokumenata.getString().equals("1")) {
            CharField nazRazStudij = new CharField();
            DbStatement.executeSelectIntoAndRelease(
                "EXECUTE PROCEDURE getNazRazStudij("
                + razinaStudij.getFormatted() + ")",
                new WrapperField[] {nazRazStudij});
            MessageDialog.information(this, "Potvrda o stru\u010dnoj spremi se ne izdaje za " + nazRazStudij.getString().trim() + " studij!\n\nNavedena razina studija javlja se uz studenta " + zavrsetakStudijStud.JMBAG.getString() + " (zapis br. "+i+").\nDohvatite samo studente na elementima strukture studija predbolonjskih razina (1, 2 ili 7).");
            dbc.fetchAbsolute(tekuci);
            return;
          }
          SmallintField tSifSmjer = new SmallintField();
          int brojSmjerova = 0;
          DbCursor dbcSmjer = new DbCursor();
          String upitDiplStud =
              "SELECT " +
              "zavrsetakStudijStudSmjer.sifSmjer " +
              "FROM zavrsetakStudijStudSmjer " +
              "WHERE " +
              "zavrsetakStudijStudSmjer.JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() +
              " AND " + "zavrsetakStudijStudSmjer.sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
              " AND " + "zavrsetakStudijStudSmjer.paralelniStudij = " + zavrsetakStudijStud.paralelniStudij.getQuotedFormatted();

                  // The same row-count rules as for the shown record, now applied to the rows read
                  // from the table for each visited record.
                  dbcSmjer.openAndRelease(upitDiplStud, new WrapperField[] {tSifSmjer});
                  brojSmjerova = dbcSmjer.getRowCount();
                  if (tipPotvrda.equals(PRINT_POTVRDASTECENINAZIV)) {
                    if (!(brojSmjerova == 1 || brojSmjerova == 2)) { // student moze imati jedan ili dva elementa strukture studija
                      dbc.fetchAbsolute(tekuci);
                      MessageDialog.information(this, "Za studenta " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " nije mogu\u0107e to\u010dno odrediti element strukture studija na kojem zavr\u0161ava studij!" );
                      return;
                    }
                  } else { // dohvacamo samo jednog
                   if (brojSmjerova != 1) {
                     // ako ima vise el. strukture studija na kojem studenti zavrsava, ne znamo na kojem je !!!
                     dbc.fetchAbsolute(tekuci);
                     MessageDialog.information(this, "Za studenta " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " nije mogu\u0107e to\u010dno odrediti element strukture studija na kojem zavr\u0161ava studij!" );
                     return;
                   }
                  }
          dbcSmjer.fetchFirst();
        }
        // Restores the shown row and its full data before the generator runs.
        dbc.fetchAbsolute(tekuci);
        zavrsetakStudijStud.fetchRest();
      }
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }

    Document[] polje = new Document[2];
    File pdfTempFile = null;
    String pdfTempFileName = null;
    try {
      // The generator is told "sprema" for the qualification confirmation and "naziv" for the
      // title confirmation.
      String sTipPotvrde;
      if (tipPotvrda.equals(PRINT_POTVRDA)) {
        sTipPotvrde = "sprema";
      } else {
        sTipPotvrde = "naziv";
      }

      int ret =
          DiplomiranjeBezDiplomskogPotvrdaZav.createZapisnik((ZavrsetakStudijStudWrapper)zavrsetakStudijStudForm.getWrapper(),
                                                      zavrsetakStudijStudForm.getDbCursor(),
                                                      sviIliJedan.getTrenutni(),
                                                      polje,
                                                      klasa.getString(),
                                                      urBroj.getString(), sTipPotvrde);

      if (ret == 1) {
        try {
          if (tipPotvrda.equals(PRINT_POTVRDASTECENINAZIV)) pdfTempFile = File.createTempFile("potvrdaSteceniNaziv", ".pdf");
          else pdfTempFile = File.createTempFile("diplomskiPotvrda", ".pdf");

          pdfTempFileName = pdfTempFile.getAbsolutePath();
          pdfTempFile.deleteOnExit();
        }
        catch (IOException io) {
          MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + io.getMessage());
          return;
        }
        setWaitCursor();
        if (DevApplication.isDevApp()) {
          XMLServices.pomocniIspis(polje[0], "c:/tmp/Potvrda.xml");
        }

        if (polje[0] != null) {
          // Type 40 or 50 follows smjerIz; the title confirmation always uses 80, and createFoXml
          // fetches the stylesheet for these types from the database in Croatian.
          if (tipPotvrda.equals(PRINT_POTVRDA)) {
            if (pocSmjerIz.getIntValue()
                == 1) { // za el. strukture studija ZAVR\u0160NI, nova svjedo\u017eba
              tip = 40;
            }
            else { // za el. strukture studija BEZ ZAVR\u0160NOG
              tip = 50;
            }
          } else { // potvrda o ste\u010denom nazivu
           tip = 80;
          }

          Document foDoc = createFoXml(polje[0], tip, null, null);
          this.createPDF(foDoc, pdfTempFileName);
          OSCall.startBrowser(pdfTempFileName);
        }
      }
      else if (ret == -1) { // Greska
        setWaitCursor();

        Hashtable<String, String> tipGreske = new Hashtable<>();
        // The error page's document kind also follows smjerIz: "diplomiranje" for 1,
        // "diplomiranjeBezDiplomskog" otherwise.
        if (pocSmjerIz.getIntValue()
                        == 1) { // za el. strukture studija ZAVR\u0160NI, nova svjedo\u017eba
                      tipGreske.put("dokument", "diplomiranje");
                    }
                    else { // za el. strukture studija BEZ ZAVR\u0160NOG
                      tipGreske.put("dokument", "diplomiranjeBezDiplomskog");
                    }
        if (DevApplication.isDevApp()) {

          XMLServices.pomocniIspis(polje[1], "c:/temp/greskaP.xml");
        }

        if (polje[1] != null) {

          String htmlFile = PropertyManager.getTempPath("greskaPotvrda.html");
          XML2HTMLConverter.transform(polje[1],
                                      ResourceManager.getDefaultXSLTStream("diplomski/greskaPotvrda.xsl"),
                                      htmlFile, tipGreske);
          OSCall.startBrowser(htmlFile);
        }
      }
      else if (ret == 0) {
        MessageDialog.information(this, "Nema zapisa koji se mogu ispisati.");
      }
      else {
        MessageDialog.information(this, "Do ove pogreske ne bi smjelo doci.");
      }
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }
    catch (Exception e) {
      MessageDialog.error(GUIApplicationContext.getDefaultFrame(),"Pogre\u0161ka prilikom kreiranja XMLa. Tekst pogre\u0161ke: \n\n"+ e.getMessage());
      return;
    }
    finally {
      this.setDefaultCursor();
    }

  }


  /**
   *  Starting point of Potvrda o zavr\u0161etku razlikovnog studija.
   *  User is asked for "Klasa" and "Ur. broj" ,
   *  after which report is created.
   */
  public void printPotvrdaRazlikovni() {
  // Builds a two-field option dialog; any answer other than OK leaves the method without doing
  // anything.
  JTextField klasaTextField = new JTextField();
  JTextField urBrojTextField = new JTextField();
  Object[] inputFields = {"Klasa", klasaTextField,
                          "Ur. broj", urBrojTextField};

  int odgovor = JOptionPane.showConfirmDialog(
      this, inputFields,
      "Potvrda o zavr\u0161etku razlikovnog studija",
      JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

  String urudzbeniBroj = "";
  String klasa = "";
    if (odgovor == JOptionPane.OK_OPTION) {

      urudzbeniBroj = urBrojTextField.getText();
      klasa = klasaTextField.getText();

      try {

    // The confirmation is built from the master's current JMBAG, sifVU and paralelniStudij; the
    // action is permitted only in DATA and with delivery mode "Z".
    PotvrdaRazlikovni potvrdaRazlikovni =
      new PotvrdaRazlikovni(
          (zavrsetakStudijStudForm.getFormField("F.JMBAG").
           getWrapperField().getFormatted()),
          zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField().getIntValue(),
          (zavrsetakStudijStudForm.getFormField("F.paralelniStudij").
           getWrapperField().getFormatted()),
          klasa,
          urudzbeniBroj
      );
          File pdfTempFile =null;
          String pdfTempFileName =null;
    try {
      pdfTempFile = File.createTempFile("potvrda", ".pdf");
          pdfTempFileName = pdfTempFile.getAbsolutePath();
      pdfTempFile.deleteOnExit();
    }
    catch (IOException io) {
      showError("Za vrijeme otvaranja pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + io.getMessage());
      return;
    }

      // A MultiLangXMLException carries the names that lack language data; these are shown as an
      // HTML page instead of the PDF, and the method returns without opening the PDF.
      try {
        potvrdaRazlikovni.createPDF(pdfTempFileName);
      }
      catch (MultiLangXMLException e) {
        try {
          String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
          XML2HTMLConverter.transform(e.getUnknownNames(),
                                      ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
          OSCall.startBrowser(htmlFile);
          return;
        }
        catch (IOException e1){
          showError("Za vrijeme otvaranja html dokumenta s opisom nepostoje\u0107ih nazivadogodila se nepredvi\u0111ena pogre\u0161ka: \n" + e1.getMessage());
          return;
        }
        catch (TransformerException e2){
          showError("Za vrijeme stvaranja html dokumenta s opisom nepostoje\u0107ih nazivadogodila se nepredvi\u0111ena pogre\u0161ka: \n" + e2.getMessage());
          return;
        }
      }
       OSCall.startBrowser(pdfTempFileName);
     }
     catch (CustomException e) {
       showError(interpretiraj(e));
       return;
     }
     catch (SQLException e) {
       showError(interpretiraj(e));
       return;
     }
   }
  }

  /**
   * In the testing environment errors go to the frame's message line as alerts rather than modal
   * dialogs, so automated runs are not blocked.
   */
  private void showError(String errorText) {
    if (ApplicationFrame.TESTING_ENVIRONMENT) {
      setMessage(errorText, Message.ALERT);
    }
    else {
      MessageDialog.error(this, errorText);
    }
  }

  private String interpretiraj(SQLException sqle) {
    return DbManager.interpret(sqle);
  }

  /**
   * Builds the text in three ways: the exception's own message when nothing is chained, that
   * message plus the interpreted SQL error when an SQLException is chained, and otherwise the
   * message, the exception's class name and the chained message run together.
   */
  private String interpretiraj(CustomException ce) {
    String message = null;
    Exception next = ce.getNextException();
    if (next == null) {
      message = ce.getMessage();
    } else if (next instanceof SQLException) {
      message = ce.getMessage() + ":" +
      DbManager.interpret((SQLException)next);
    } else {
      message = ce.getMessage() + ce.getClass().getName() + next.
          getMessage();
    }
    return message;
  }

  /**
   * Shortcut for types that need neither a language nor a pass parameter.
   */
  public static Document createFoXml(Document xmlDocument, int tip) {
    return createFoXml(xmlDocument, tip, null, null);
  }

  /**
   * Picks the XSL-FO stylesheet by type and applies it with optional parameter "ispis". Types 10
   * and 20 use the packaged supplement stylesheet and 30 its variant; 40, 50, 60, 70 and 80 load
   * the stylesheet text from the database. Any failure shows a message and returns null.
   */
  public static Document createFoXml(Document xmlDocument, int tip, String oznJezik, String prolaz) {
    Document foDocument = null;
    Document xslFo = null;
    Hashtable<String,String> ht = new Hashtable<>();

    try {
      if (tip == 10 || tip == 20) { // dopunska isprava za el. strukture studija sa zavrsnim
        xslFo = XMLServices.loadXMLDocument(ResourceManager.getDefaultXSLTStream("diplomski/svjedodzba.xsl"));
      }
      // 30 je tip dokumenta koji se ispisuje za el. strukture studija bez zavrsnog i diplomskog rada
      else if (tip == 30) {
        xslFo = XMLServices.loadXMLDocument(ResourceManager.getDefaultXSLTStream("diplomski/svjedodzbaBezDipl.xsl"));
      } else if (tip == 60 || tip == 70 || tip == 40 || tip == 50 || tip == 80) {
        // Types 60 and 70 use document kind 17 with the given language; the confirmations use kind
        // 18 and always Croatian, overriding the oznJezik argument.
        int pSifVrDokum;
        if (tip == 60 || tip == 70) { //diploma
          pSifVrDokum = 17;
        } else {
          pSifVrDokum = 18;
          oznJezik = "hr";
        }
        // prvo XSL specifican za visoko uciliste
        LongvarcharField xsl = new LongvarcharField();
        // An institution-specific stylesheet from diplomaJezikVU for the current institution wins;
        // only when none exists is the generic row in diplomaJezik read into the same field.
        DbStatement.executeSelectIntoAndRelease(
            "SELECT XSL FROM diplomaJezikVU WHERE sifDiplomaJezik = (SELECT sifDiplomaJezik FROM diplomaJezik WHERE oznJezik = '"+oznJezik+"' AND sifVrDokum = "+pSifVrDokum+")  AND sifVU = "+Globals.temUstanova.sifOrgJed.getIntValue(),
            new WrapperField[] {
            xsl});
        if (!xsl.isNull()) {
          xslFo = XMLServices.loadXMLDocument(xsl.getString(),"UTF-8");
        } else {
            // inace opci XSL za vrstu dokumenta i jezik
            DbStatement.executeSelectIntoAndRelease(
                        "SELECT XSL FROM diplomaJezik WHERE sifVrDokum = "+pSifVrDokum+" AND oznJezik = '"+oznJezik+"'",
                        new WrapperField[] {
                        xsl});
            if (!xsl.isNull()) {
              xslFo = XMLServices.loadXMLDocument(xsl.getString(),"UTF-8");
            } else {
              // With neither stylesheet found there is no message; the caller just receives a null
              // document.
              return null;
            }
          }
      }
    }
    catch (Exception e) {
      MessageDialog.error("Gre\u0161ka u createFoXml1: " + e.getMessage());
      return null;
    }

    // The pass parameter reaches the stylesheet only when given, which is the supplement case.
    if (prolaz != null) ht.put("ispis", prolaz);
    try {
      foDocument = XMLServices.transform(xmlDocument, xslFo, ht);
    }
    catch (Exception e) {
      MessageDialog.error("Gre\u0161ka u createFoXml2: " + e.getMessage());
      return null;
    }

    return foDocument;
  }

  /**
   * Writes the rendered PDF to the given path; a failure to open the file or to render shows a
   * message and returns, and the caller opens the browser on the path regardless.
   */
  public static void createPDF(Document foDocument, String filePath) {
    FileOutputStream fos = null;

    try {
      fos = new FileOutputStream(filePath);
    }
    catch (IOException ioe) {
      MessageDialog.error("Gre\u0161ka u createFoXml: " + ioe.getMessage());
      return;
    }

    try {
      FOPServices.createPDF(foDocument, fos);
    }
    catch (Exception e) {
      MessageDialog.error("Gre\u0161ka u createFoXml: " + e.getMessage());
      return;
    }
  }



  /**
   * Scope dialog for printSvjedodzba: a current/all choice for every type, pass buttons only for
   * type 20, language and local XML saving only for 60 and 70, and an issue-date field for every
   * type.
   */
  private class SviIliJedanDialog extends BasicDialog implements ActionListener {
    public String SVI_LABELA = "Ispis svih dohva\u0107enih zapisa";
    public String JEDAN_LABELA = "Ispis samo prikazanog zapisa";
    public String PROLAZ_PRVI = "Samo prvi prolaz (sve osim ocjena i \u010dlanova povjerenstva)";
    public String PROLAZ_DRUGI = "Samo drugi prolaz (ocjene i \u010dlanovi povjerenstva)";
    public String PROLAZ_SVE = "Oba prolaza (ispisuju se svi podaci odjednom)";
    private boolean canceled = false;
    private boolean trenutni;
    private JRadioButton zaTr;
    private JRadioButton zaSve;
    private JRadioButton prvi;
    private JRadioButton drugi;
    private JRadioButton oba;
    private ButtonGroup sviJedanGroup;
    private ButtonGroup prolazGroup;
    private JPanel pane1;
    private JPanel pane2;
    /**
     * Default pass; printSvjedodzba overrides it with setProlaz for types where the buttons are
     * not shown.
     */
    private String prolaz = "prviProlaz";
    private JComboBox cboJezik;
    private JCheckBox chklokalno;
    private JTextField tfSaveDir;
    /**
     * User-property key under which the last chosen directory for saved diploma XML is kept.
     */
    private static final String SAVE_DIR = "diploma.xml.savedir";
    private JTextField tfDatumIzdavanja;

    public SviIliJedanDialog(FormFrame parent, String title, String dodatnaLabela,
                             int tip) {
      super(parent.getMainFrame(), title);
      addOkCancelButtons();
      // The caller's extra label is appended to the all-records caption; printSvjedodzba passes an
      // empty string, leaving only a trailing space.
      SVI_LABELA += " "+dodatnaLabela;
      sviJedanGroup = new ButtonGroup();
      zaSve = new JRadioButton(SVI_LABELA, false);
      zaTr = new JRadioButton(JEDAN_LABELA, true);
      sviJedanGroup.add(zaTr);
      sviJedanGroup.add(zaSve);

      prolazGroup = new ButtonGroup();
      prvi = new JRadioButton(PROLAZ_PRVI, true);
      drugi = new JRadioButton(PROLAZ_DRUGI, false);
      oba = new JRadioButton(PROLAZ_SVE, false);
      prvi.setActionCommand(PROLAZ_PRVI);
      drugi.setActionCommand(PROLAZ_DRUGI);
      oba.setActionCommand(PROLAZ_SVE);
      prvi.addActionListener(this);
      drugi.addActionListener(this);
      oba.addActionListener(this);
      prolazGroup.add(prvi);
      prolazGroup.add(drugi);
      prolazGroup.add(oba);
      pane1 = new JPanel();
      pane1.setLayout(new BorderLayout());
      pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      pane1.add(zaTr, BorderLayout.NORTH);
      pane1.add(zaSve, BorderLayout.SOUTH);

      fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
      fieldPanel.add(pane1);

      // Diploma-text variant: the combo lists the languages that have a diploma text for document
      // kind 17. On an SQL error the constructor shows the message and stops building the dialog.
      if (tip == 60 || tip == 70) { // diploma
        pane2 =new JPanel();
        pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
        JLabel lbl = new JLabel("Jezik za ispis");
        cboJezik = new JComboBox<>();
        // jezici na kojima postoji tekst za diplomu
        DbCursor dbc = new DbCursor();
        CharField nazJezik = new CharField();

        String upit =
            "SELECT nazJezik FROM diplomaJezik, jezik "+
            " WHERE sifVrDokum = 17 AND diplomaJezik.oznJezik = jezik.oznJezik";
        try {
          dbc.openAndRelease(upit, new WrapperField[] {nazJezik});
          while (dbc.fetchNext()) {
            cboJezik.addItem(nazJezik.getFormatted());
          }
        }
        catch (SQLException e) {
          MessageDialog.error(this, DbManager.interpret(e));
          return;
        }

        pane2.add(lbl);
        pane2.add(cboJezik);
        fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
        fieldPanel.add(pane2);

        chklokalno = new JCheckBox("Spremiti generirani XML lokalno");
        tfSaveDir = new JTextField("",20);
        final JButton btnChooseDir = new JButton("...");
        chklokalno.setSelected(false);

        tfSaveDir.setEnabled(false);
        btnChooseDir.setEnabled(false);

        // The directory field and its button follow the checkbox, so a path can be typed or chosen
        // only while saving is switched on.
        chklokalno.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            tfSaveDir.setEnabled(chklokalno.isSelected());
            btnChooseDir.setEnabled(chklokalno.isSelected());
          }
        });

        // A directory stored earlier under SAVE_DIR is pre-filled; choosing a new one through
        // izaberiDir overwrites the stored value.
        String savedDir = UserPropertyManager.getUserProperty(SAVE_DIR);
        if (!savedDir.equals(""))
          tfSaveDir.setText(savedDir);

         btnChooseDir.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
             String dir = izaberiDir();
             if (dir!=null) {
               tfSaveDir.setText(dir);
             }
           }
         });

        fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
        JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0,3));
        pnl.add(chklokalno);
        fieldPanel.add(pnl);

        // The 30-pixel filler indents the directory row under the checkbox.
        int leftOffset = 30;
        JPanel pane3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0,0));
        pane3.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
        pane3.add(tfSaveDir);
        pane3.add(btnChooseDir);
        fieldPanel.add(pane3);

      } else if (tip == 20) {
        pane2 = new JPanel();
        pane2.setLayout(new BorderLayout());
        pane2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        pane2.add(prvi, BorderLayout.NORTH);
        pane2.add(drugi, BorderLayout.CENTER);
        pane2.add(oba, BorderLayout.SOUTH);

        fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
        fieldPanel.add(pane2);
      }

      fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
      JPanel datumIzdavanjaPanel = new JPanel();
      datumIzdavanjaPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
      JLabel datumLabel = new JLabel("Datum izdavanja");
      datumIzdavanjaPanel.add(datumLabel);
      tfDatumIzdavanja = new JTextField("", 20);
      tfDatumIzdavanja.setEnabled(true);
      datumIzdavanjaPanel.add(tfDatumIzdavanja);
      JLabel komentarDatumLabel = new JLabel( "   ( format: dd.mm.gggg )  ");
      datumIzdavanjaPanel.add(komentarDatumLabel);

      fieldPanel.add(datumIzdavanjaPanel);

      finishAdd();
      pack();
      //positioning the dialog
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
    }

    /**
     * Maps the pass radio buttons to the tokens the stylesheet expects; any other command clears
     * the pass to null.
     */
    public void actionPerformed(ActionEvent e) {
      if (e.getActionCommand().equals(PROLAZ_PRVI)) {
        prolaz = "prviProlaz";
      }
      else if (e.getActionCommand().equals(PROLAZ_DRUGI)) {
        prolaz = "drugiProlaz";
      }
      else if (e.getActionCommand().equals(PROLAZ_SVE)) {
        prolaz = "sve";
      }
      else {
        prolaz = null;
      }
    }

    /**
     * Keeps the packed dialog at least 300 by 100 pixels, so a short variant is not shown too
     * small.
     */
    public void pack() {
      super.pack();
      Dimension size = this.getSize();
      if (size.width < 300) {
        size.width = 300;
      }
      if (size.height < 100) {
        size.height = 100;
      }
      this.setSize(size);
    }

    /**
     * Records the cancel so callers can tell it apart from OK after the dialog closes.
     */
    public void cancel() {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled() {
      return canceled;
    }

    /**
     * The scope is taken only on OK; after a cancel getTrenutni stays false, but callers return on
     * isCanceled first.
     */
    public void ok() {
      this.trenutni = zaTr.isSelected();
      super.ok();
    }

    public boolean getTrenutni() {
      return this.trenutni;
    }

    public String getProlaz() {
      return this.prolaz;
    }

    /**
     * Returns null in the non-diploma variants, where no combo exists, or when the combo has no
     * selected item.
     */
    public String getJezik() {
      if (this.cboJezik!=null) return (String)cboJezik.getSelectedItem();
      return null;
    }

    public void setProlaz(String value) {
      this.prolaz = value;
    }

    /**
     * Starts in the remembered directory and stores the new choice under SAVE_DIR when approved;
     * returns null when cancelled.
     */
    private String izaberiDir() {
      JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
      int returnVal = fic.showDialog(this, "Izaberi");
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File file = fic.getSelectedFile();
        // remember current directory
        UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
        return file.getAbsolutePath();
      }
      return null;
    }

    /**
     * Reads the checkbox created only in the diploma-text variant, which is why printSvjedodzba
     * tests the type first.
     */
    public boolean getSaveXML() {
      return chklokalno.isSelected();
    }

    public String getSaveXMLPath() {
      return tfSaveDir.getText();
    }

    /**
     * Returns the raw text; printSvjedodzba treats empty text as no date and parses anything else
     * as a date.
     */
    public String getDatumIzdavanja() {
      return tfDatumIzdavanja.getText();
    }

  }


  /**
   * Scope dialog for printPotvrda that also collects Klasa and Ur. broj; the two text fields are
   * disabled while "all records" is selected.
   */
  private class SviIliJedanPotvrdaDialog extends BasicDialog{
    public String SVI_LABELA = "Ispis svih dohva\u0107enih zapisa";
    public String JEDAN_LABELA = "Ispis samo prikazanog zapisa";
    private boolean canceled = false;
    private boolean trenutni;
    private JRadioButton zaTr;
    private JRadioButton zaSve;
    private ButtonGroup group;
    private JPanel pane1klasa;
    private JPanel pane1urBroj;
    private JPanel panel2;
    private JPanel pane2;
    private JLabel klasaLabel = new JLabel("   Klasa  ");
    private JLabel urBrojLabel = new JLabel("Ur. broj  ");
    private JTextField klasaTxt = new JTextField(20);
    private JTextField urBrojTxt = new JTextField(20);
    private CharField klasa;
    private CharField urBroj;
    private JComboBox cboJezik;
    private JCheckBox chklokalno;
    private JTextField tfSaveDir;
    /**
     * Separate key from the diploma dialog's, so each dialog remembers its own directory.
     */
    private static final String SAVE_DIR = "potvrda.xml.savedir";

    /**
     * The klasa and urBroj fields are the caller's objects and are written on OK; passing null for
     * either omits its input row.
     */
    public SviIliJedanPotvrdaDialog(FormFrame parent, String title, String dodatnaLabela, CharField klasa, CharField urBroj) {
      super(parent.getMainFrame(), title);
      this.klasa = klasa;
      this.urBroj = urBroj;
      addOkCancelButtons();
      SVI_LABELA += " "+dodatnaLabela;
      group = new ButtonGroup();
      zaSve = new JRadioButton(SVI_LABELA, false);
      // Selecting the all-records option disables both text fields, and selecting the
      // current-record option enables them again.
      zaSve.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
         if(zaSve.isSelected()) {
           urBrojTxt.setEnabled(false);
           klasaTxt.setEnabled(false);
         }
        }
      });
      zaTr = new JRadioButton(JEDAN_LABELA, true);
      zaTr.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
         if (zaTr.isSelected()) {
           klasaTxt.setEnabled(true);
           urBrojTxt.setEnabled(true);
         }
        }
      });

      group.add(zaTr);
      group.add(zaSve);

      if (klasa != null) {
        pane1klasa = new JPanel(new FlowLayout(FlowLayout.LEFT,7,7));
        pane1klasa.add(klasaLabel);
        pane1klasa.add(klasaTxt);
      }
      if (urBroj != null) {
        pane1urBroj = new JPanel(new FlowLayout(FlowLayout.LEFT,7,7));
        pane1urBroj.add(urBrojLabel);
        pane1urBroj.add(urBrojTxt);
      }
      panel2 = new JPanel();
      panel2.setLayout(new BorderLayout());
      panel2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
      panel2.add(zaTr, BorderLayout.NORTH);
      panel2.add(zaSve, BorderLayout.SOUTH);

      fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
      if (klasa != null) {
        fieldPanel.add(pane1klasa);
      }
      if (urBroj != null) {
        fieldPanel.add(pane1urBroj);
      }
      fieldPanel.add(panel2);

      finishAdd();
      pack();
      //positioning the dialog
      setLocation(GUIApplicationContext.getCenteredOnParent(this,parent));
    }

    public String getJezik() {
      if (cboJezik!=null) return (String)cboJezik.getSelectedItem();
      return null;
    }

    private String izaberiDir() {
      JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
      int returnVal = fic.showDialog(this, "Izaberi");
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File file = fic.getSelectedFile();
        // remember current directory
        UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
        return file.getAbsolutePath();
      }
      return null;
    }

    public boolean getSaveXML() {
      return chklokalno.isSelected();
    }

    public String getSaveXMLPath() {
      return tfSaveDir.getText();
    }

    public void pack() {
      super.pack();
      Dimension size = this.getSize();
      if (size.width < 300) {
        size.width = 300;
      }
      if (size.height < 100) {
        size.height = 100;
      }
      this.setSize(size);
    }

    public void cancel() {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled() {
      return canceled;
    }

    /**
     * For the shown record the typed texts are stored; for all records both become empty strings,
     * so one shared number is never printed on every document.
     */
    public void ok() {
      this.trenutni = true;
      trenutni = zaTr.isSelected();
      if (urBroj != null) {
        if (trenutni) {
          urBroj.setString(urBrojTxt.getText());
        } else {
          urBroj.setString("");
        }
      }
      if (klasa != null) {
        if (trenutni) {
          klasa.setString(klasaTxt.getText());
        } else {
          klasa.setString("");
        }
      }
      super.ok();
    }

    public boolean getTrenutni() {
      return this.trenutni;
    }
  }

/**
 * Osvje\u017eava roditeljski okvir diplStud nakon spremanja
 */
public void saveContext() {
  // After the inherited save, a parent frame named "diplStud" has its default form refetched so it
  // shows the new data; other parents are left unchanged.
  super.saveContext();
  if (mainFrame.getParentFrame(this) != null) {
    if (mainFrame.getParentFrame(this).getName().equals("diplStud")) {
      ((FreeForm) ((FormFrame) mainFrame.getParentFrame(this)).
       getDefaultForm()).refetch();
    }
  }
}

  /**
   * Report preview is delegated; the master form's override allows Preview only when enabled and
   * in DATA.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

  /**
   * Asks the database whether the current login may use DISIS; only the value "D" grants access,
   * and an SQL error counts as no access, both with the same error dialog.
   */
  private boolean checkDisisAuth() {
    boolean imaDisisDozvolu = false;
    CharField mozeKoristiti = new CharField();
    WrapperField[] wfields = {mozeKoristiti};
    try {
      DbPreparedStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE mozeKoristitiDisis( TRIM( getISVULoginNameForUser() ) )", wfields);
      imaDisisDozvolu = mozeKoristiti.getString().equals("D");
    } catch (SQLException e){
      imaDisisDozvolu = false;
    }
    if (!imaDisisDozvolu) {
      MessageDialog.error(this, "Nemate dozvolu za izradu dopunskih isprava o studiju i diploma u PDF obliku.", "Nedovoljne ovlasti korisnika");
    }
    return imaDisisDozvolu;
  }

  /**
   * DISIS PDF generation is offered only when the database property disis.appBaseUrl is non-blank;
   * a failed read leaves the empty default and is treated as not configured.
   */
  private boolean checkDisisApplicable() {
    String disisBaseUrl = "";
    try {
      disisBaseUrl = DbManager.getDatabaseProperty("disis.appBaseUrl");
    } catch (SQLException e) {
      // can ignore
    }
    if (disisBaseUrl.trim().length() == 0) {
      // getDbType names the current system (production, test, course, development) in the message.
      MessageDialog.error(this, getDbType()+" ovog trenutka ne omogu\u0107ava kori\u0161tenje DISIS web aplikacije\nza generiranje PDF dokumenata.", "Ograni\u010denje mogu\u0107nosti kori\u0161tenja DISIS aplikacije");
      return false;
    }
    return true;
  }

  /**
   * Same test for eDiplome with the eDiplome.appBaseUrl property.
   */
  private boolean checkEDiplomeApplicable() {
    String eDiplomeBaseUrl = "";
    try {
      eDiplomeBaseUrl = DbManager.getDatabaseProperty("eDiplome.appBaseUrl");
    } catch (SQLException e) {
      // can ignore
    }

    if (eDiplomeBaseUrl.trim().length()==0) {
      MessageDialog.error(this, getDbType()+" ovog trenutka ne omogu\u0107ava kori\u0161tenje \nModula za izradu zavr\u0161nih dokumenata (eDiplome).", "Ograni\u010denje mogu\u0107nosti kori\u0161tenja modula eDiplome");
      return false;
    }
    return true;
  }

  /**
   * Counts completion rows for the shown key in the wrapper's table before opening the
   * cancellation child; with zero rows only an error is shown. customizeOpening then passes the
   * keys to the child.
   */
  public void stornoZavrsetka() {
    ZavrsetakStudijStudWrapper zavrsetakStudijStud = (ZavrsetakStudijStudWrapper)zavrsetakStudijStudForm.getWrapper();
    SmallintField imaZavrsetak = new SmallintField();
    try {
      DbStatement.executeSelectIntoAndRelease(
        "SELECT COUNT(*) FROM "+zavrsetakStudijStud.getTableSelectName()+" zavrsetakStudijStud WHERE JMBAG = "+zavrsetakStudijStud.JMBAG.getQuotedFormatted()+" AND sifVU = "+zavrsetakStudijStud.sifVU.getQuotedFormatted()+" AND paralelniStudij = "+zavrsetakStudijStud.paralelniStudij.getQuotedFormatted(),
        new WrapperField[] {imaZavrsetak}
      );
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }

    if (imaZavrsetak.getIntValue()==0) {
      MessageDialog.error(this, "Ne postoji zavr\u0161etak studija studenta na prikazanom paralelnom studiju.");
      return;
    }

    Object[] values = {ZAVRSETAKSTUDIJSTUDSTORNO_NAME, ZAVRSETAKSTUDIJSTUDSTORNO_TITLE, ZAVRSETAKSTUDIJSTUDSTORNO_CLASS};
    this.openChild(values);
  }

  /**
   * The order of tests matters: a connection that is none of run, test or courses and not an
   * integration-test database is reported as "Razvojni sustav"; an SQL error gives an empty label.
   */
  private String getDbType() {
    DatabaseProvider dp = DbManager.getDefaultToolkit().getDatabaseProvider();
    try {
      if (dp.isRunDatabase(DbManager.getDefaultConnection()))
        return "Produkcijski sustav";
      if (dp.isTestDatabase(DbManager.getDefaultConnection()))
        return "Probni sustav";
      if (dp.isCoursesDatabase(DbManager.getDefaultConnection()))
        return "Te\u010dajni sustav";
      if (!dp.isIntegrationTestDatabase(DbManager.getDefaultConnection()))
        return "Razvojni sustav";
      return "Integration test";
    } catch (SQLException e) {
      return "";
    }
  }

  /**
   * Static setter; it changes the model for all frames of this class and takes effect in
   * addCustomToolbarButtons of frames built later.
   */
  public static void setDbModel(String dbModel) {
    ZavrsetakStudijStudMDFrame.dbModel = dbModel;
  }

  public static String getDbModel() {
    return dbModel;
  }

}
