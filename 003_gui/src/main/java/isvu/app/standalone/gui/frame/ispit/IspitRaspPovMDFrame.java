/*
 * Builds a master-detail workspace for exams taken before a committee. An exam-group head form
 * sits on top of a tab with its subjects and its homework-showing term, and below them come the
 * committee exam terms, the committee members of the selected term and the students in that term.
 * init creates the forms, stacks them in nested split panes and links them through multi-form QBE
 * connections, key bindings and lookups. Before a lookup opens, canOpenLookup may refuse it, and
 * customizeOpening adds an SQL where part built from the current field values and the FSA states
 * of the forms. Toolbar menus or sidebar links, depending on the GUI version, send captions to
 * executeCustomAction, which prints schedules, decisions and student-obligation reports, opens the
 * period notice or un-publishes a term; isActionPermittedByFrame decides when each is enabled. Two
 * check-box items store a user property and switch extra columns of the student list through
 * handleListFormColumns.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.form.basic.TerminPokazPismeniForm;
import isvu.app.standalone.gui.form.ispit.DjelIspitPovListaForm;
import isvu.app.standalone.gui.form.ispit.IspitGrupaIspitPovForm;
import isvu.app.standalone.gui.form.ispit.PredIspitGrupaIspitPovListaForm;
import isvu.app.standalone.gui.form.ispit.StudIspitPovTempListaForm;
import isvu.app.standalone.gui.form.ispit.TerminIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;
import isvu.app.standalone.gui.report.ispit.KolizijaRasporedReport;
import isvu.app.standalone.gui.report.ispit.KolizijaRasporedSumarnoReport;
import isvu.app.standalone.gui.report.ispit.RaspIspitPovIspitivacDialog;
import isvu.app.standalone.gui.report.ispit.RaspIspitPovOglasDialog;
import isvu.app.standalone.gui.report.ispit.RaspIspitPovReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudIspitPovWrapper;
import isvu.db.wrapper.basic.TerminPokazPismeniWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.StudIspitPovTempWrapper;
import isvu.db.wrapper.ispit.StudZaIspitPovWrapper;
import isvu.db.wrapper.ispit.TerminIspitPovWrapper;
import isvu.util.ResourceManager;
import isvu.util.xml.ispit.OdlukaIspitPovXML;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.w3c.dom.Document;

/**
 * OPIS: Prostor za rad vezan uz ispite pred povjerenstvom. U frame-u su ispitne grupe s predmetima, terminima
 * ispita pred povjerenstvom, članovima povjerenstva i studentima u terminu. U komponentu trake su uključene funkcije
 * vezane uz ispis rasporeda za ispite pred povjerenstvom i njihovu objavu.<br>
 */
public class IspitRaspPovMDFrame extends ClassicFormFrame {
  /**
   * Each lookup or list is described by a name, a title and a frame class, and most also have a
   * menu caption. init passes these constants to bindList and bindLookup. customizeOpening and
   * canOpenLookup compare lastChild's name or values[0] with the NAME constants to pick a
   * condition, so each NAME must stay distinct wherever the branches have to tell lookups apart.
   */
  public static final String ISPITGRUPAISPITPOV_LISTA_NAME = "raspIspitPov_lista";
  public static final String ISPITGRUPAISPITPOV_LISTA_TITLE = "Lista-Ispitna grupa";
  public static final String ISPITGRUPAISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitGrupaIspitPovListaFrame";
  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Rok";
  public static final String ROK_MENU = "Rok";
  public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";
  public static final String ROK_LISTA_NAME = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Rok";
  public static final String ROK_LISTA_MENU = "Lista-Rok";
  public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  /**
   * Uses the same frame class as ROK_LISTA_CLASS. Only the name tells the two period lists apart,
   * and customizeOpening appends dodatniUvjetZaRokSKandPov only when the lookup has this name.
   */
  public static final String ROKSKANDPOV_LISTA_NAME = "roksKandPov_lista";
  public static final String ROKSKANDPOV_LISTA_TITLE = "Lista-Rok sa studentima za ispit pred povjerenstvom";
  public static final String ROKSKANDPOV_LISTA_MENU = "Lista-Rok sa studentima za ispit pred povjerenstvom";
  public static final String ROKSKANDPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String DVORANA_NAME = "dvorana";
  public static final String DVORANA_TITLE = "Dvorana";
  public static final String DVORANA_MENU = "Dvorana";
  public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";
  public static final String DVORANA_LISTA_NAME = "dvorana_lista";
  public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
  public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
  public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
  /**
   * The four teacher lookups below share VNastavnikPubListaFrame or its single-row counterpart.
   * customizeOpening gives each of them its own condition, keyed only by these names.
   */
  public static final String VOSOBAPUB_NAME = "vNastavnikPub";
  public static final String VOSOBAPUB_TITLE = "Osoba - nastavnik";
  public static final String VOSOBAPUB_MENU = "Osoba - nastavnik";
  public static final String VOSOBAPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikPubFrame";
  public static final String VOSOBAPUBVU_LISTA_NAME = "vNastavnikPubAllVU_lista";
  public static final String VOSOBAPUBVU_LISTA_TITLE = "Lista osoba - nastavnika na VU";
  public static final String VOSOBAPUBVU_LISTA_MENU = "Lista osoba - nastavnika na VU";
  public static final String VOSOBAPUBVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikPubListaFrame";
  public static final String VOSOBAPUBALL_LISTA_NAME = "vNastavnikPubAll_lista";
  public static final String VOSOBAPUBALL_LISTA_TITLE = "Lista osoba - nastavnika";
	public static final String VOSOBAPUBALL_LISTA_MENU = "Lista osoba - nastavnika";
  public static final String VOSOBAPUBALL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikPubListaFrame";
	public static final String VOSOBAPUB_LISTA_NAME = "vNastavnikPub_lista";
	public static final String VOSOBAPUB_LISTA_TITLE = "Lista osoba - nastavnika na predmetima iz ispitne grupe";    
    public static final String VOSOBAPUB_LISTA_MENU = "Lista osoba - nastavnika na predmetima iz ispitne grupe";    
  public static final String VOSOBAPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikPubListaFrame";  
  public static final String STUDVUOP_NAME = "studVU";
	public static final String STUDVUOP_TITLE = "Student na visokom učilištu";
	public static final String STUDVUOP_MENU = "Student na visokom učilištu";
  public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
  public static final String STUDZAISPITPOV_NAME = "studZaIspitPov";
	public static final String STUDZAISPITPOV_TITLE = "Lista-Studenti za ispit pred povjerenstvom";
	public static final String STUDZAISPITPOV_MENU = "Lista-Studenti za ispit pred povjerenstvom";
  public static final String STUDZAISPITPOV_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaIspitPovListaFrame";
  public static final String STUDZAISPITPOVIZV_NAME = "studZaIspitPovIzv";
	public static final String STUDZAISPITPOVIZV_TITLE = "Lista-Studenti za ispit pred povjerenstvom (s izvođačima)";
	public static final String STUDZAISPITPOVIZV_MENU = "Lista-Studenti za ispit pred povjerenstvom (s izvođačima)";
  public static final String STUDZAISPITPOVIZV_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaIspitPovIzvListaFrame";
	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";                

  /**
   * Lookup of people who can sign the decision. canOpenLookup refuses it while the term's decision
   * date is empty, and customizeOpening then limits it to valid signers for the group's
   * institution on that date.
   */
  public static final String VPOTPISNIK_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VPOTPISNIK_LISTA_TITLE = "Lista osoba koje obavljaju dužnost potrebnu za potpis Odluke";
  public static final String VPOTPISNIK_LISTA_MENU = "Lista osoba koje obavljaju dužnost potrebnu za potpis Odluke";
  public static final String VPOTPISNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikUstPubListaFrame";
  
  /**
   * These captions also serve as action identifiers. executeCustomAction and
   * isActionPermittedByFrame compare the incoming action string with these fields, so a field must
   * hold exactly the text of its button or menu item. init rewrites several of them for GUI
   * version 2 before addCustomToolbarButtons builds the controls from them.
   */
  private String PRINT_RASP = "Ispis";
  private String PRINT_RASP2 = "Ispis rasporeda";
  private String PRINT_RASP_OGLAS = "Raspored za oglasnu ploču";
  public String PRINT_RASP_ODLUKA = "Odluka i Zapisnik o ispitu pred povjerenstvom";
  public String PRINT_RASP_ISPITIVAC = "Raspored za ispitivače";
  private String ISPITNE_OBVEZE = "Ispis ispitnih obveza";  
  private String KOLIZIJA = "Ispitne obveze studenata na zadani datum";
  private String KOLIZIJA_N = "Ispitne obveze neraspoređenih studenata na zadani datum";
  private String KOLIZIJA_S = "Ispitne obveze studenata na zadani datum - zbirno";
  private String KOLIZIJA_NS = "Ispitne obveze neraspoređenih studenata na zadani datum - zbirno"; 
  private String ALATI = "Alati";
  private String OBAVIJEST = "Obavijest uz ispitni rok";
  private String ALATIADMIN = "Alati-administrator";
  private String OBJAVARASP = "Od-objavi raspored za ispit pred povjerenstvom";
  
  /**
   * The notice frame is opened from executeCustomAction for OBAVIJEST, and isOpeningModal makes it
   * modal. Before it opens, customizeOpening stores the current subject and period as user
   * properties and queries the notice form for them.
   */
  public static final String ROKOBAVIJEST_NAME = "rokObavijest";
  public static final String ROKOBAVIJEST_TITLE = "Obavijest uz ispitni rok";
  public static final String ROKOBAVIJEST_MENU = "Obavijest uz ispitni rok";
  public static final String ROKOBAVIJEST_CLASS = "isvu.app.standalone.gui.frame.basic.RokObavijestFrame";
  
  //dodatna polja MD forme
	private JCheckBoxMenuItem prikaziCentarVU;
  private JCheckBoxMenuItem prikaziSmjerove;  
    
  public static final String DODATNA_POLJA = "Dodatna polja";
  private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog učilišta i izvedba studija";
  private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";
  /**
   * User property keys for the two check boxes. init checks the boxes only when the stored text is
   * exactly "true", so any other stored value leaves them unchecked.
   */
  private String CENTAR_VU_I_IZVEDBA_PROP = "ispitRaspPovMDFrame.centriVUInacinIzvedbe_prikaz";
  private String SMJEROVI_I_IZB_GRUPE_PROP = "ispitRaspPovMDFrame.smjeroviIizbGrupe_prikaz";
      
  //form-ovi
  protected IspitGrupaIspitPovForm ispitGrupaIspitPov;  
  protected PredIspitGrupaIspitPovListaForm predIspitGrupaIspitPovLista;
  protected TerminIspitPovListaForm terminIspitPovLista;
  protected DjelIspitPovListaForm djelIspitPovLista;
  protected StudIspitPovTempListaForm studIspitPovTempLista;
  protected TerminPokazPismeniForm terminPokazPismeni;

  /**
   * constructor
   */
  public IspitRaspPovMDFrame() {
    // Sets the help topic for the frame as soon as it is constructed, before init runs.
    setHelpIDString("ID_ispitRaspPov");
  }

  /**
   * init
   */
  protected void init() {
    // GUI version 2 shows these actions as sidebar links. The caption fields are reassigned to
    // decorated, and in places shorter, multi-line texts. Because the same fields are later
    // compared with action strings, the buttons and the permission checks keep matching.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      // podesi captione linkova vezane za sidebar
      PRINT_RASP_OGLAS = decorateHtmlLinkCaption(PRINT_RASP_OGLAS);
      PRINT_RASP_ISPITIVAC = decorateHtmlLinkCaption(PRINT_RASP_ISPITIVAC);
      OBAVIJEST = decorateHtmlLinkCaption(OBAVIJEST);
      PRINT_RASP_ODLUKA = decorateHtmlLinkCaption("Odluka i Zapisnik o<br/>ispitu pred povjerenstvom");
      KOLIZIJA = decorateHtmlLinkCaption("Studenti na zadani datum");
      KOLIZIJA_N = decorateHtmlLinkCaption("Neraspoređeni studenti<br/>na zadani datum");
      KOLIZIJA_S = decorateHtmlLinkCaption("Studenti na zadani datum<br/>(zbirno)");
      KOLIZIJA_NS = decorateHtmlLinkCaption("Neraspoređeni studenti<br/>na zadani datum (zbirno)");
      OBJAVARASP = decorateHtmlLinkCaption("Od-objavi raspored<br/>za ispit pred povjerenstvom");
      
      //podesi captione task paneova
      ALATI = "Obavijesti";

      // podesi captione checkboxeva
      CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
      SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
    }
    // The check boxes are created only after their labels may have been rewritten above, because
    // the label text is fixed at construction. isActionPermittedByFrame also treats these labels
    // as action names.
    prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
    prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);
    // Each listener first stores the new state, so the next init restores it, and then applies it
    // to the student list columns at once.
    prikaziCentarVU.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {        
        // Boolean.toString yields "true" or "false", which matches the equals("true") test that
        // init uses when it reads the property back.
        UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, (new Boolean(prikaziCentarVU.isSelected())).toString());
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
      }
    });
    prikaziSmjerove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, (new Boolean(prikaziSmjerove.isSelected())).toString());
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());
      }
    });
    // Preview is permitted only in FSA.DATA and while the form is enabled. Every other action
    // keeps the default rule.
    ispitGrupaIspitPov = new IspitGrupaIspitPovForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview"))
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else
          return super.isActionPermittedRoot(action);
      }
    };
    // The third argument "K" given to the term, committee and student lists is the same letter
    // that customizeOpening uses as ispitGrupa.vrstaIspita = 'K' and that printRaspIspitPov passes
    // to the report builders.
    predIspitGrupaIspitPovLista = new PredIspitGrupaIspitPovListaForm(this);
    terminIspitPovLista = new TerminIspitPovListaForm(this,"K","Termini ispita pred povjerenstvom");
    djelIspitPovLista = new DjelIspitPovListaForm(this,"K","Članovi ispitnog povjerenstva");
    studIspitPovTempLista = new StudIspitPovTempListaForm(this,"K","Studenti u terminu ispita pred povjerenstvom");
    terminPokazPismeni = new TerminPokazPismeniForm(this);
    // Names used when the student list is offered as a user-defined report.
    studIspitPovTempLista.setUserDefinedReportLongName("Student u terminu ispita pred povjerenstvom");
    studIspitPovTempLista.setUserDefinedReportShortName("studIspitPov");
    //root komponente
    addForm(ispitGrupaIspitPov);
    addForm(predIspitGrupaIspitPovLista);
    addForm(terminIspitPovLista);
    addForm(djelIspitPovLista);
    addForm(studIspitPovTempLista);
    addForm(terminPokazPismeni);
    // Each new split takes the previous split as its top part. This yields a vertical stack: group
    // head over the subjects and showing-term tab, then exam terms, then committee members, then
    // students.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(ispitGrupaIspitPov);
    TabbedFrameContainer tab = new TabbedFrameContainer();
    tab.addFrameComponent(predIspitGrupaIspitPovLista, "Predmeti u ispitnoj grupi");
    tab.addFrameComponent(terminPokazPismeni, "Termin pokazivanja zadaća");
    sp1.addBottomFrameComponent(tab);
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(sp1);
    sp2.addBottomFrameComponent(terminIspitPovLista);
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(sp2);
    sp3.addBottomFrameComponent(djelIspitPovLista);
    SplitFrameContainer sp4 = new SplitFrameContainer();
    sp4.addTopFrameComponent(sp3);
    sp4.addBottomFrameComponent(studIspitPovTempLista);
    addFrameComponent(sp4);

    //veze

    //veza master-detail

    predIspitGrupaIspitPovLista.setMultiFormQueryEnabled(true);
    ispitGrupaIspitPov.addMultiformQbeConnection(predIspitGrupaIspitPovLista,"/predIspitGrupa/ispitGrupa");

    terminPokazPismeni.setMultiFormQueryEnabled(true);
    ispitGrupaIspitPov.addMultiformQbeConnection(terminPokazPismeni,"/terminPokazPismeni/ispitGrupa");

    terminIspitPovLista.setMultiFormQueryEnabled(true);
    ispitGrupaIspitPov.addMultiformQbeConnection(terminIspitPovLista,"/terminIspitPov/ispitGrupa");
    djelIspitPovLista.setMultiFormQueryEnabled(true);
    
    terminIspitPovLista.addMultiformQbeConnection(djelIspitPovLista, "/djelIspitPov/terminIspitPov");
    
    studIspitPovTempLista.setMultiFormQueryEnabled(true);
    terminIspitPovLista.addMultiformQbeConnection(studIspitPovTempLista, "/studIspitPovTemp/terminIspitPov");   
      
    //dodatna polja MD forme
    boolean oznaceno = false;
    if ((UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP)).equals("true"))
      oznaceno = true;
    else  
      oznaceno = false;
    
    prikaziCentarVU.setSelected(oznaceno);
    handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

    if ((UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP)).equals("true"))
      oznaceno = true;
    else
      oznaceno = false;

    prikaziSmjerove.setSelected(oznaceno);
    handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);
      
    //povezivanje master-detail formi
    Object[] bf1 = new Object[] { "F.sifIspitGrupa", "F.datumRok" };
    bindMDForms(ispitGrupaIspitPov,predIspitGrupaIspitPovLista, bf1, bf1);
    Object[] bf2 = new Object[] {"F.sifIspitGrupa"};
    bindMDForms(ispitGrupaIspitPov,terminIspitPovLista, bf2, bf2);
    Object[] bf3 = new Object[] {"F.sifTerminIspitPov"};
    bindMDForms(terminIspitPovLista, djelIspitPovLista, bf3, bf3);
    Object[] bf4 = new Object[] {"F.sifTerminIspitPov"};
    bindMDForms(terminIspitPovLista, studIspitPovTempLista, bf4, bf4);
    Object[] bf5 = new Object[] {"F.sifIspitGrupa"};
    bindMDForms(terminIspitPovLista, terminPokazPismeni, bf5, bf5);

    //lookupi
      
    // pomocna polja koja se koriste u replace-u
    Object[] bfFkVOsobaPub = { "F.oznOsoba" };
    Object[] bfPkVOsobaPub = { "F.oznOsoba" };
    Object[] bfFkDvoranaP = { "F.sifDvoranaPokaz" };
    Object[] bfPkDvoranaP = { "F.sifDvorana" };

    // Ispitna grupa 
    bindList(ISPITGRUPAISPITPOV_LISTA_NAME,ISPITGRUPAISPITPOV_LISTA_TITLE, ISPITGRUPAISPITPOV_LISTA_CLASS);
    // Rok
    Object[] bfFkRok = { "F.datumRok" };
    Object[] bfPkRok = { "F.datumRok" };
    // Predmet
    Object[] bfFkPred = { "F.sifPred" };
    Object[] bfPkPred = { "F.sifPred" };
    // Dvorana
    Object[] bfFkDvorana = { "F.sifDvorana" };
    Object[] bfPkDvorana = { "F.sifDvorana" };
    // Ispit za student
    Object[] bfFkIspit = { "F.JMBAG", "F.sifPred", "F.datumRok" };
    Object[] bfPkIspit = { "F.JMBAG", "F.sifPred", "F.datumRok" };
    // Ispit - kad je parent student u JMBAGu
    Object[] bfFkSensitiveIspit = { "F.JMBAG" };
    // Student na visokom učilištu
		Object[] bfFkStudVU = {"F.JMBAG", "F.ispitSifVU"};
		Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
    // Osoba koja obavlja dužnost potrebnu za potpis Odluke
    Object[] bfFkPotpisnik = { "F.oznOsobaOdluka" };
    Object[] bfPkPotpisnik = { "F.oznOsoba" };
    // Visoko učilište
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};

    // The period lookup also names its detail form "rok2Lista". customizeOpening fetches that
    // detail through lastChild.getForm and gives it a separate where part.
    bindLookup("Lookup free",USERVU_LISTA_MENU,USERVU_LISTA_NAME,USERVU_LISTA_TITLE,USERVU_LISTA_CLASS, ispitGrupaIspitPov, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free",ROK_MENU,ROK_NAME,ROK_TITLE,ROK_CLASS,ispitGrupaIspitPov,"rok2Lista",bfFkRok,bfPkRok);
    // Both period lists are attached to the subject list and use the subject-code pair, as do the
    // subject lookups. customizeOpening picks their conditions from the subject list's state.
    bindLookup("Lookup grid",ROK_LISTA_MENU,ROK_LISTA_NAME,ROK_LISTA_TITLE,ROK_LISTA_CLASS,predIspitGrupaIspitPovLista,bfFkPred,bfPkPred);
    bindLookup("Lookup grid",ROKSKANDPOV_LISTA_MENU,ROKSKANDPOV_LISTA_NAME,ROKSKANDPOV_LISTA_TITLE,ROKSKANDPOV_LISTA_CLASS,predIspitGrupaIspitPovLista,bfFkPred,bfPkPred);
    bindLookup("Lookup free",PRED_MENU,PRED_NAME,PRED_TITLE,PRED_CLASS,predIspitGrupaIspitPovLista,bfFkPred,bfPkPred);
    bindLookup("Lookup grid",PRED_LISTA_MENU,PRED_LISTA_NAME,PRED_LISTA_TITLE,PRED_LISTA_CLASS,predIspitGrupaIspitPovLista,bfFkPred,bfPkPred);
    // The hall lookups are bound twice under the same names, once for exam terms and once for the
    // showing term, with different field pairs. customizeOpening has no hall branch, so both open
    // without an extra condition.
    bindLookup("Lookup free",DVORANA_MENU,DVORANA_NAME,DVORANA_TITLE,DVORANA_CLASS,terminIspitPovLista,bfFkDvorana,bfPkDvorana);
    bindLookup("Lookup grid",DVORANA_LISTA_MENU,DVORANA_LISTA_NAME,DVORANA_LISTA_TITLE,DVORANA_LISTA_CLASS,terminIspitPovLista,bfFkDvorana,bfPkDvorana);
    bindLookup("Lookup grid",VPOTPISNIK_LISTA_MENU,VPOTPISNIK_LISTA_NAME,VPOTPISNIK_LISTA_TITLE,VPOTPISNIK_LISTA_CLASS,terminIspitPovLista,bfFkPotpisnik,bfPkPotpisnik);
    // Four teacher lookups fill the committee member list. customizeOpening allows multi-selection
    // for the three list variants, so several members can be picked at once.
    bindLookup("Lookup grid",VOSOBAPUB_LISTA_MENU,VOSOBAPUB_LISTA_NAME, VOSOBAPUB_LISTA_TITLE,VOSOBAPUB_LISTA_CLASS, djelIspitPovLista,bfFkVOsobaPub,bfPkVOsobaPub);
    bindLookup("Lookup grid",VOSOBAPUBVU_LISTA_MENU,VOSOBAPUBVU_LISTA_NAME, VOSOBAPUBVU_LISTA_TITLE,VOSOBAPUBVU_LISTA_CLASS, djelIspitPovLista,bfFkVOsobaPub,bfPkVOsobaPub);
    bindLookup("Lookup grid",VOSOBAPUBALL_LISTA_MENU,VOSOBAPUBALL_LISTA_NAME, VOSOBAPUBALL_LISTA_TITLE,VOSOBAPUBALL_LISTA_CLASS, djelIspitPovLista,bfFkVOsobaPub,bfPkVOsobaPub);
    bindLookup("Lookup grid",VOSOBAPUB_MENU,VOSOBAPUB_NAME,VOSOBAPUB_TITLE,VOSOBAPUB_CLASS, djelIspitPovLista,bfFkVOsobaPub,bfPkVOsobaPub);
    bindLookup("Lookup grid",STUDZAISPITPOV_MENU,STUDZAISPITPOV_NAME,STUDZAISPITPOV_TITLE,STUDZAISPITPOV_CLASS, studIspitPovTempLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
    bindLookup("Lookup grid",STUDZAISPITPOVIZV_MENU,STUDZAISPITPOVIZV_NAME,STUDZAISPITPOVIZV_TITLE,STUDZAISPITPOVIZV_CLASS, studIspitPovTempLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
    bindLookup("Lookup free",STUDVUOP_MENU,STUDVUOP_NAME,STUDVUOP_TITLE,STUDVUOP_CLASS, studIspitPovTempLista, bfFkStudVU, bfPkStudVU);
    bindLookup("Lookup free",DVORANA_MENU,DVORANA_NAME,DVORANA_TITLE,DVORANA_CLASS, terminPokazPismeni, bfFkDvoranaP, bfPkDvoranaP);
    bindLookup("Lookup grid",DVORANA_LISTA_MENU,DVORANA_LISTA_NAME,DVORANA_LISTA_TITLE,DVORANA_LISTA_CLASS,terminPokazPismeni,bfFkDvoranaP,bfPkDvoranaP);
  }

  /**
   * Prije otvaranja lookupa postavlja dodatne uvjete upita prema podacima
   * iz roditeljskih formi i njihovom stanju.
   */
  protected void customizeOpening() {
    // lastChild is the lookup frame about to open, and childForm is its default form. Each branch
    // computes a predefined where part from the head and detail forms and sets it on the lookup's
    // QBE manager. Names with no branch leave the lookup untouched. rokWrapper is used only for
    // its table select name inside subqueries.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    RokWrapper rokWrapper = new RokWrapper();

    if (lastChild.getName().equals(ROK_NAME)) {
      ClassicForm rok2ListaForm = (ClassicForm)lastChild.getForm("rok2Lista");
      rok2ListaForm.getWrapper().setRetainMFQbeCond(true);
      FormField ffDatumRok = ispitGrupaIspitPov.getFormField("F.datumRok");
      WrapperField wfDatumRok = ffDatumRok.getWrapperField();
      FormField ffSifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa");
      WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
      // The branches depend on the master form's FSA state: NO_DATA, DATA or QUERY_STARTED, and anything else. The head
      // form and the "rok2Lista" detail get separate conditions. The detail uses the alias rok2,
      // and the head uses pred and rok.
      if (ispitGrupaIspitPov.getFsa().getState() == FSA.NO_DATA) {
        String dodatniUvjetGlava = " EXISTS (SELECT 1 FROM "+rokWrapper.getTableSelectName()+" rok, vrstaRok"
            +" WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
            +" AND rok.sifPred = pred.sifPred "
            +" AND vrstaRok.zaStudomat = 'D')";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
        String dodatniUvjetStavke = " vrstaRok.zaStudomat = 'D'";
        rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);	        
      } else if (ispitGrupaIspitPov.getFsa().getState() == FSA.QUERY_STARTED 
          || ispitGrupaIspitPov.getFsa().getState() == FSA.DATA) {
        // The EXISTS clause is left open so that optional AND terms can be added before the
        // closing parenthesis is appended. For example, in DATA with group 42 and a period date
        // set, it ends "AND rok.datumRok = <date> AND ispitGrupa.sifIspitGrupa = 42)".
        String dodatniUvjetGlava = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa, "+rokWrapper.getTableSelectName() +" rok"
            +" WHERE rok.sifPred = pred.sifPred"
            +" AND predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
            +" AND predIspitGrupa.sifPred = rok.sifPred"
            +" AND predIspitGrupa.datumRok = rok.datumRok"
            +" AND ispitGrupa.vrstaIspita = 'K'";						
        // In QUERY_STARTED the group's date and code are not added, so the lookup lists every period
        // already attached to any 'K' group. In DATA it narrows to the current group and date
        // when they are filled.
        if (ispitGrupaIspitPov.getFsa().getState() != FSA.QUERY_STARTED) {
          if (!wfDatumRok.isNull()) 
            dodatniUvjetGlava += " AND rok.datumRok = "+wfDatumRok.getQuotedFormatted();
          if (!wfSifIspitGrupa.isNull()) 
            dodatniUvjetGlava += " AND ispitGrupa.sifIspitGrupa = "+wfSifIspitGrupa.getQuotedFormatted();
        }
        dodatniUvjetGlava += ")";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
        // The detail subquery repeats the head's group test but correlates on alias rok2. It needs
        // no period table of its own, because the rok2 row comes from the detail's own query.
        String dodatniUvjetStavke = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa" 
            +" WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
            +" AND predIspitGrupa.sifPred = rok2.sifPred"
            +" AND predIspitGrupa.datumRok = rok2.datumRok"
            +" AND ispitGrupa.vrstaIspita = 'K'";
        if (ispitGrupaIspitPov.getFsa().getState() != FSA.QUERY_STARTED) {
          if (!wfDatumRok.isNull()) 
            dodatniUvjetStavke += " AND rok2.datumRok = " + wfDatumRok.getQuotedFormatted();
          if (!wfSifIspitGrupa.isNull()) 
            dodatniUvjetStavke += " AND ispitGrupa.sifIspitGrupa = "+wfSifIspitGrupa.getQuotedFormatted();
        }
        dodatniUvjetStavke += ")";
        rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);						
      } else {
        // For any other group-form state, the head lists only subjects with an open period
        // (oznZakljuc 'N') of a flagged type, on the group date when one is set. The detail
        // additionally drops periods already attached to a 'K' group, so only periods not yet
        // grouped can be picked.
        String dodatniUvjetGlava = " EXISTS (SELECT 1 FROM vrstaRok, "+rokWrapper.getTableSelectName() +" rok"
            +" WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
            +" AND rok.sifPred = pred.sifPred "
            +" AND vrstaRok.zaStudomat = 'D'"
            +" AND rok.oznZakljuc = 'N'";
        if (!wfDatumRok.isNull())
          dodatniUvjetGlava += " AND rok.datumRok = "+wfDatumRok.getQuotedFormatted();
        dodatniUvjetGlava += ")";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
        String dodatniUvjetStavke = " rok2.oznZakljuc = 'N' "
            +" AND EXISTS (SELECT 1 FROM vrstaRok WHERE vrstaRok.zaStudomat = 'D' AND vrstaRok.oznvrstaRok = rok2.oznVrstaRok)";
        if (!wfDatumRok.isNull())
          dodatniUvjetStavke += " AND rok2.datumRok = "+wfDatumRok.getQuotedFormatted();
        dodatniUvjetStavke += " AND NOT EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa"
            +" WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
            +" AND predIspitGrupa.sifPred = rok2.sifPred"
            +" AND predIspitGrupa.datumRok = rok2.datumRok"
            +" AND ispitGrupa.vrstaIspita = 'K')";
        rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
      }
    } else if (lastChild.getName().equals(ROK_LISTA_NAME) || lastChild.getName().equals(ROKSKANDPOV_LISTA_NAME)) {
      FormField ffDatumRok = ispitGrupaIspitPov.getFormField("F.datumRok");
      WrapperField wfDatumRok = ffDatumRok.getWrapperField();
      FormField ffSifVU= ispitGrupaIspitPov.getFormField("F.sifVU");
      WrapperField wfSifVU=ffSifVU.getWrapperField();
      // The child's F.predSifVU receives the group's institution code as QBE text, so the list
      // opens filtered to that institution. With an empty code, the field is left as it is.
      WrapperField wfSifVUC=childForm.getFormField("F.predSifVU").getWrapperField();

      if (!wfSifVU.isNull()) wfSifVUC.setQbeString(wfSifVU.getValue().toString());
      // Choices here depend on the state of the subject list, not the group form. In UPDATE_STARTED, the
      // period must match the group's date, be open, and not already belong to a 'K' group. If the
      // date is null, getQuotedFormatted supplies whatever literal it produces for null.
      if (predIspitGrupaIspitPovLista.getFsa().getState() == FSA.UPDATE_STARTED) {
        String dodatniUvjet = " rok.oznZakljuc = 'N' "
            +" AND vrstaRok.zaStudomat = 'D'" 
            +" AND rok.datumRok = "+wfDatumRok.getQuotedFormatted()
            +" AND NOT EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa"
          	+" WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
            +" AND predIspitGrupa.sifPred = rok.sifPred"
            +" AND predIspitGrupa.datumRok = rok.datumRok" 
            +" AND ispitGrupa.vrstaIspita = 'K')";
        // The candidate variant of the period list also requires committee-exam students, through
        // the shared clause that starts with " AND".
        if (lastChild.getName().equals(ROKSKANDPOV_LISTA_NAME)) {
          dodatniUvjet += dodatniUvjetZaRokSKandPov();
        } 
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);					
      } else if (predIspitGrupaIspitPovLista.getFsa().getState() == FSA.QUERY_STARTED) {
        // When the subject list is being queried, only periods that already belong to some 'K'
        // group are offered.
        String dodatniUvjet = " EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa"
            +" WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
            +" AND predIspitGrupa.sifPred = rok.sifPred"
            +" AND predIspitGrupa.datumRok = rok.datumRok" 
            +" AND ispitGrupa.vrstaIspita = 'K')";
        if (lastChild.getName().equals(ROKSKANDPOV_LISTA_NAME)) {
          dodatniUvjet += dodatniUvjetZaRokSKandPov();
        }
        // In QUERY_STARTED, the group's date is also copied as QBE text. It is set only when the raw
        // value is not empty, so an empty field does not become an equality on "".
        String valDatumRok = ffDatumRok.getRawValue().toString();
        if (!valDatumRok.equals(""))
          childForm.getFormField("F.datumRok").getWrapperField().setQbeString(valDatumRok);
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      } else if (predIspitGrupaIspitPovLista.getFsa().getState() == FSA.DATA) {
        String dodatniUvjet = "  vrstaRok.zaStudomat = 'D'"
            +" AND rok.datumRok = "+wfDatumRok.getQuotedFormatted();
        if (lastChild.getName().equals(ROKSKANDPOV_LISTA_NAME)) {
          dodatniUvjet += dodatniUvjetZaRokSKandPov();
        }
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
    } else if (lastChild.getName().equals(PRED_NAME)) {
      // A subject qualifies when it has a flagged period, on the group's date if one is set. The
      // subject list's state is not consulted here.
      FormField ffDatumRok = ispitGrupaIspitPov.getFormField("F.datumRok");
      WrapperField wfDatumRok = ffDatumRok.getWrapperField();
      String dodatniUvjet = " EXISTS (SELECT 1 FROM vrstaRok, "+rokWrapper.getTableSelectName() +" rok"
          +" WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
          +" AND rok.sifPred = pred.sifPred "
          +" AND vrstaRok.zaStudomat = 'D'";
      if (!wfDatumRok.isNull())
        dodatniUvjet += " AND rok.datumRok = "+wfDatumRok.getQuotedFormatted();
      dodatniUvjet += ")"; 
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);					
    } else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
      FormField ffDatumRok = ispitGrupaIspitPov.getFormField("F.datumRok");
      WrapperField wfDatumRok = ffDatumRok.getWrapperField();
      FormField ffSifVU= ispitGrupaIspitPov.getFormField("F.sifVU");
      WrapperField wfSifVU=ffSifVU.getWrapperField();
      // Unlike the period lists, the subject list takes the institution code into its own F.sifVU.
      // The three states below mirror the period-list rules but are wrapped in an EXISTS over
      // pred.
      WrapperField wfSifVUC=childForm.getFormField("F.sifVU").getWrapperField();

      if (!wfSifVU.isNull()) 
        wfSifVUC.setQbeString(wfSifVU.getValue().toString());
      if (predIspitGrupaIspitPovLista.getFsa().getState() == FSA.UPDATE_STARTED) {
        String dodatniUvjet = " EXISTS (SELECT 1 FROM "+rokWrapper.getTableSelectName() +" rok, vrstaRok"
            +" WHERE rok.sifPred = pred.sifPred "
            +" AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
            +" AND rok.oznZakljuc = 'N' "
            +" AND vrstaRok.zaStudomat = 'D'"
            +" AND rok.datumRok = "+wfDatumRok.getQuotedFormatted()
            +" AND NOT EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa"
        		+" WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
            +" AND predIspitGrupa.sifPred = rok.sifPred"
            +" AND predIspitGrupa.datumRok = rok.datumRok" 
            +" AND ispitGrupa.vrstaIspita = 'K'))";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      } else if (predIspitGrupaIspitPovLista.getFsa().getState() == FSA.QUERY_STARTED) {
        // While querying, the list is limited to subjects that appear in any 'K' group, for any
        // period.
        String dodatniUvjet = " EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa"
        + " WHERE predIspitGrupa.sifPred = pred.sifPred "
        + " AND predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
        + " AND ispitGrupa.vrstaIspita = 'K')"; 
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      } else if (predIspitGrupaIspitPovLista.getFsa().getState() == FSA.DATA) {
        String dodatniUvjet = " EXISTS (SELECT 1 FROM "+rokWrapper.getTableSelectName() +" rok, vrstaRok"
            +" WHERE rok.sifPred = pred.sifPred "
            +" AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
            +" AND vrstaRok.zaStudomat = 'D'"
            +" AND rok.datumRok = "+wfDatumRok.getQuotedFormatted()+")";							
       childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
    } else if (lastChild.getName().equals(STUDZAISPITPOV_NAME) || lastChild.getName().equals(STUDZAISPITPOVIZV_NAME)) {
      // The group code is quoted straight into the condition. In UPDATE_STARTED an empty code
      // yields whatever literal getQuotedFormatted produces for null.
      FormField ffSifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa");
      WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
    	// In UPDATE_STARTED, only students not yet scheduled (daRasp = 'N') in this group are offered. In
    	// QUERY_STARTED this lookup is blocked earlier by canOpenLookup, so the second branch is reached
    	// only through other callers.
    	if (studIspitPovTempLista.getFsa().getState() == FSA.UPDATE_STARTED) {
        String dodatniUvjet = " studZaIspitPov.daRasp = 'N'"
        +" AND studZaIspitPov.sifIspitGrupa = "+wfSifIspitGrupa.getQuotedFormatted();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);					
      } else if (studIspitPovTempLista.getFsa().getState() == FSA.QUERY_STARTED) {
        String dodatniUvjet = " studZaIspitPov.sifIspitGrupa = "+wfSifIspitGrupa.getQuotedFormatted();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      } 
    } else if (lastChild.getName().equals(VOSOBAPUB_LISTA_NAME) || 	lastChild.getName().equals(VOSOBAPUBVU_LISTA_NAME) || lastChild.getName().equals(VOSOBAPUBALL_LISTA_NAME)) {
      ((GridForm)childForm).setMultiSelectionAllowed(true);
      
      FormField ffSifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa");
      WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
      FormField ffSifTerminIspitPov = terminIspitPovLista.getFormField("F.sifTerminIspitPov");
      WrapperField wfSifTerminIspitPov = ffSifTerminIspitPov.getWrapperField();
      FormField ffSifVU = ispitGrupaIspitPov.getFormField("F.sifVU");
      WrapperField wfSifVU = ffSifVU.getWrapperField();
      FormField ffDatumRok = ispitGrupaIspitPov.getFormField("F.datumRok");
      WrapperField wfDatumRok = ffDatumRok.getWrapperField();
      
      String dodatniUvjet = "";

      // In QUERY_STARTED, the condition is applied and the method returns immediately, which skips the
      // per-list conditions below. A non-numeric institution code is treated as absent and falls
      // back to everyone who sits on any committee. The all-teachers list always gets that
      // fallback.
      if (djelIspitPovLista.getFsa().getState() == FSA.QUERY_STARTED) {
        // The raw text of the institution field is parsed after trimming. For example, " 12 "
        // gives 12 and the subquery keeps members of groups at institution 12, while "" or "abc"
        // leaves sifVU null and the broad fallback is used.
        String sSifVU = ffSifVU.getRawValue().toString();
        Integer sifVU = null;
        if (sSifVU.length() != 0) {
          try {
            sifVU = Integer.valueOf(sSifVU.trim());
          } catch (NumberFormatException e) {
            sifVU = null;
          }
        }
        if (sifVU != null && !lastChild.getName().equals(VOSOBAPUBALL_LISTA_NAME)) {
          // samo osobe koje su clanovi povjerenstva u ispitnim grupama zadanog visokog ucilista
          dodatniUvjet =  " vNastavnikPub.oznOsoba IN "
              +" (SELECT DISTINCT oznOsoba FROM djelIspitPov, terminIspitPov, ispitGrupa "
              +" WHERE djelIspitPov.sifTerminIspitPov = terminIspitPov.sifTerminIspitPov"
              +" AND terminIspitPov.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
              +" AND ispitGrupa.sifVU = "+sifVU.intValue()+")";
        } else dodatniUvjet = " vNastavnikPub.oznOsoba IN (SELECT DISTINCT oznOsoba FROM djelIspitPov) ";  
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        return;
      } else if (lastChild.getName().equals(VOSOBAPUB_LISTA_NAME)) {
        // Offers teachers of subjects in this group whom osobaUstAktivnaNaDan reports as active at
        // the institution on the period date. In UPDATE_STARTED, people already on this term's committee
        // are excluded, so no one is added twice.
        dodatniUvjet = " vNastavnikPub.oznOsoba IN"
        +" (SELECT DISTINCT oznOsoba FROM izvodjac, predIspitGrupa "
        +" WHERE osobaZaRaspPov ("+wfSifIspitGrupa.getQuotedFormatted()+", oznOsoba) = 1"
        +" AND izvodjac.sifPred = predIspitGrupa.sifPred" 
        +" AND predIspitGrupa.sifIspitGrupa = "+wfSifIspitGrupa.getQuotedFormatted()+")"
        +" AND vNastavnikPub.oznOsoba IN (SELECT vNastavnikUstPub.oznOsoba FROM vNastavnikUstPub "
        +" WHERE vNastavnikUstPub.sifUstanova = "+wfSifVU.getQuotedFormatted()
        +" AND osobaUstAktivnaNaDan (vNastavnikUstPub.oznOsoba, "+wfSifVU.getQuotedFormatted()+", "
        +wfDatumRok.getQuotedFormatted()+") = 'D')";	
        // The term code comes from the current row of the term list, so people already on that
        // term's committee are left out while rows are being added.
        if (djelIspitPovLista.getFsa().getState() == FSA.UPDATE_STARTED) {
			    dodatniUvjet += " AND vNastavnikPub.oznOsoba NOT IN "
            +" (SELECT oznOsoba FROM djelIspitPov "
            +" WHERE djelIspitPov.sifTerminIspitPov = "+wfSifTerminIspitPov.getQuotedFormatted()+")";
        }
      } else if (lastChild.getName().equals(VOSOBAPUBVU_LISTA_NAME) ) {
        // Teachers active at the group's institution on the period date, with no tie to the
        // group's subjects.
        dodatniUvjet = " vNastavnikPub.oznOsoba IN "
        +" (SELECT vNastavnikUstPub.oznOsoba FROM vNastavnikUstPub "
        +" WHERE vNastavnikUstPub.sifUstanova = "+wfSifVU.getQuotedFormatted()
        +" AND osobaUstAktivnaNaDan (vNastavnikUstPub.oznOsoba, "+wfSifVU.getQuotedFormatted()+", "+wfDatumRok.getQuotedFormatted()+") = 'D')";
        if (djelIspitPovLista.getFsa().getState() == FSA.UPDATE_STARTED) {
          dodatniUvjet += " AND vNastavnikPub.oznOsoba NOT IN "
            +" (SELECT djelIspitPov.oznOsoba FROM djelIspitPov "	
            +" WHERE djelIspitPov.sifTerminIspitPov = "+wfSifTerminIspitPov.getQuotedFormatted()+")";
        }
      } else if (lastChild.getName().equals(VOSOBAPUBALL_LISTA_NAME)){ 
        // A correlated EXISTS: a person qualifies when active at any institution on the period
        // date. Only the date comes from the forms.
        dodatniUvjet = " EXISTS "
            +" (SELECT vNastavnikUstPub.oznOsoba FROM vNastavnikUstPub "
            +" WHERE osobaUstAktivnaNaDan (vNastavnikUstPub.oznOsoba, vNastavnikUstPub.sifUstanova, "+wfDatumRok.getQuotedFormatted()+") = 'D'"
            +" AND vNastavnikPub.oznOsoba = vNastavnikUstPub.oznOsoba)";
        if (djelIspitPovLista.getFsa().getState() == FSA.UPDATE_STARTED) {
          dodatniUvjet +=" AND vNastavnikPub.oznOsoba NOT IN "
            +" (SELECT djelIspitPov.oznOsoba FROM djelIspitPov "
            +" WHERE djelIspitPov.sifTerminIspitPov = "+wfSifTerminIspitPov.getQuotedFormatted()+")";
        }
      }
			if (dodatniUvjet.length() > 0)
			  childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    } else if (lastChild.getName().equals(VOSOBAPUB_NAME)) {
      // When no group code is present, the list is limited to people who already sit on some
      // committee. When a code is present, no condition is added here.
      FormField ffSifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa");
      WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
      if (wfSifIspitGrupa.isNull()) {
        String dodatniUvjet = " vNastavnikPub.oznOsoba IN (SELECT DISTINCT oznOsoba FROM djelIspitPov) ";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
    } else if (lastChild.getName().equals(VPOTPISNIK_LISTA_NAME)) {
      FormField ffSifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa");
      WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
      FormField ffDatumOdluka = terminIspitPovLista.getFormField("F.datumOdluka");
      WrapperField wfDatumOdluka = ffDatumOdluka.getWrapperField();
      String dodatniUvjet = "";
      // Both values are needed to build the signer test. If either is missing, the where part is
      // set to an empty string, which replaces any earlier condition. canOpenLookup already
      // refuses an empty decision date, so this mainly covers an empty group code.
      if (!wfSifIspitGrupa.isNull() && !wfDatumOdluka.isNull()) {
        dodatniUvjet = " mozeBitiPotpisnikVrDokum (VUIspitGrupa ("+wfSifIspitGrupa.getQuotedFormatted()+")"
            + ", 10, vNastavnikUstPub.oznOsoba,"+wfDatumOdluka.getQuotedFormatted()+")" 
            +" = 1 AND vNastavnikUstPub.sifUstanova = VUIspitGrupa ("+wfSifIspitGrupa.getQuotedFormatted()+")";	
      } 
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    } else if (lastChild.getName().equals(STUDVUOP_NAME)) {
      FormField ffSifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa");
      WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
			// Only while students are being added: the list is limited to students of this group
			// who are still unscheduled (daRasp 'N'), read from the table StudZaIspitPovWrapper
			// names. In other states no condition is set.
			if (studIspitPovTempLista.getFsa().getState() == FSA.UPDATE_STARTED) {
        StudZaIspitPovWrapper studZaIspitPovWrapper= new StudZaIspitPovWrapper();
        String dodatniUvjet = " studVUOP.JMBAG IN"
        +" (SELECT studZaIspitPov.JMBAG FROM "+studZaIspitPovWrapper.getTableSelectName()+" studZaIspitPov " 
        +" WHERE studZaIspitPov.daRasp = 'N'"
        +" AND studZaIspitPov.sifIspitGrupa = "+wfSifIspitGrupa.getQuotedFormatted()+")";						
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);					
      }
    } else if (lastChild.getName().equals(ROKOBAVIJEST_NAME)) {
      WrapperField wfSifVU = ispitGrupaIspitPov.getFormField("F.sifVU").getWrapperField();
      WrapperField wfSifPred = predIspitGrupaIspitPovLista.getFormField("F.sifPred").getWrapperField();
      WrapperField wfDatumRok = predIspitGrupaIspitPovLista.getFormField("F.datumRok").getWrapperField();
      WrapperField wfOznVrstaRok = predIspitGrupaIspitPovLista.getFormField("F.oznVrstaRok").getWrapperField();
      
      // The notice form's own property names are used as keys. The current institution, subject,
      // period date and period type are stored there before the frame appears.
      ClassicForm rokObavijestForm = (ClassicForm)lastChild.getForm(lastChild.getName()); 

      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_VU"), wfSifVU.getInteger().toString());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_PRED"), wfSifPred.getInteger().toString());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("DATUM_ROK"), wfDatumRok.getFormatted());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("OZN_VRSTA_ROK"), wfOznVrstaRok.getString().toString());

      // The notice query runs only when subject, date and type are all known. initQuery, the where
      // part and confirmQuery run in that order, so the modal frame opens already showing the
      // notice for the selected subject's period.
      if (!wfSifPred.isNull() && !wfDatumRok.isNull() && !wfOznVrstaRok.isNull()) {
        String dodatniUvjet = " rokObavijest.sifPred = "+wfSifPred.getQuotedFormatted()+
            " AND rokObavijest.datumRok = "+wfDatumRok.getQuotedFormatted()+
            " AND rokObavijest.oznVrstaRok = "+wfOznVrstaRok.getQuotedFormatted();

        childForm.initQuery();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        childForm.confirmQuery();
      }
    }
  }

  /**
   * Prije otvaranja lookupa sprema sifru ispitne grupe i provjerava
   * smije li se lookup otvoriti u trenutnom stanju formi.
   * 
   * @see #customizeOpening
   */
  public boolean canOpenLookup(Object[] values) {
    // values[0] carries the lookup name. The quoted group code is stored as a user property before
    // the state check, so it is saved even when the lookup is refused.
    if (values[0].equals(STUDZAISPITPOV_NAME) || values[0].equals(STUDZAISPITPOVIZV_NAME)) {
      UserPropertyManager.setUserProperty("SIF_ISPITGRUPA",
          ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted());
      if (studIspitPovTempLista.getFsa().getState() == FSA.QUERY_STARTED){
        MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
    } 
    // The signer condition in customizeOpening depends on the decision date, so an empty date
    // stops the lookup here with a message.
    if (values[0].equals(VPOTPISNIK_LISTA_NAME)) {
      if (terminIspitPovLista.getFormField("F.datumOdluka").getWrapperField().isNull()) {
        MessageDialog.information(this,"Nije moguće koristiti ovu opciju\nako nije zadan datum odluke!");
        return false;
      }
    }

    // Lookups not refused above are left to the parent class to decide.
    return super.canOpenLookup(values);
  }

  /**
   * Dodaje gumbe i stavke izbornika za ispise i alate
   */
  public void addCustomToolbarButtons() {
    // Requires init to have run, since the check boxes and rewritten captions are created there.
    // Version 2 builds sidebar task panes of link buttons separated by gaps; other versions build
    // two toolbar menu buttons.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

      addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[] {prikaziCentarVU, createSideBarGap(), prikaziSmjerove });
      addCustomSideBarTaskPane(PRINT_RASP2, new JComponent[] { createLinkButtonForSideBar(PRINT_RASP_OGLAS), createSideBarGap(),
              createLinkButtonForSideBar(PRINT_RASP_ODLUKA), createSideBarGap(), createLinkButtonForSideBar(PRINT_RASP_ISPITIVAC) });  
      addCustomSideBarTaskPane(ISPITNE_OBVEZE,
              new JComponent[] { createLinkButtonForSideBar(KOLIZIJA), createSideBarGap(), createLinkButtonForSideBar(KOLIZIJA_N),
                      createSideBarGap(), createLinkButtonForSideBar(KOLIZIJA_S), createSideBarGap(), createLinkButtonForSideBar(KOLIZIJA_NS) });
      addCustomSideBarTaskPane(ALATI, new JComponent[] { createLinkButtonForSideBar(OBAVIJEST) });  

      // The active-field pane and the extra-fields pane start collapsed, so the print and
      // obligation links are visible first.
      setTaskPaneCollapsed("Aktivno polje", true);
      setTaskPaneCollapsed(DODATNA_POLJA, true);
    } else { 
      // Classic toolbar: the Ispis menu holds the three schedule prints and the four obligation
      // reports, and the Alati menu holds the notice item and the two column check boxes.
      addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_RASP),
          new JComponent[] {new JMenuItem(PRINT_RASP_OGLAS), new JMenuItem(PRINT_RASP_ODLUKA), new JMenuItem(PRINT_RASP_ISPITIVAC),
              new JSeparator(),  new JMenuItem(KOLIZIJA), new JMenuItem(KOLIZIJA_N), new JMenuItem(KOLIZIJA_S), new JMenuItem(KOLIZIJA_NS)});
      addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] { new JMenuItem(OBAVIJEST), new JSeparator(),prikaziCentarVU,
          prikaziSmjerove });
    
    }
    // The admin un-publish entry is added only for a superuser. If the superuser check throws
    // SQLException, the entry is left out without a message.
    try {
   if (IsvuFunctions.isIsvuSuperUser()) {
    	if (GUIApplicationContext.getGuiVersion() == 2) {
    	  addCustomSideBarTaskPane(ALATIADMIN, new JComponent[] { createLinkButtonForSideBar(OBJAVARASP) });
    	  setTaskPaneCollapsed(ALATIADMIN, true);
    	}else {
	        addToolbarGap();
	        addCustomToolbarMenuButton(new ToolbarMenuButton(ALATIADMIN), new JComponent[] { new JMenuItem(OBJAVARASP)});
    	 }   
       }
      }catch (SQLException ex) {
      //ignore
    }
  }

  /**
   * Izvodi korisnicke akcije okvira
   */
  public void executeCustomAction(String action) {
    // The schedule prints map to report types: 1 for the notice board, 2 for examiners, 3 for the
    // decision. The obligation reports pass a report kind ("P" detailed, "S" summary) and a
    // student group ("S" or "N"); a CustomException from them is shown as a warning.
    if (action.equals(PRINT_RASP_OGLAS)) {
      printRaspIspitPov(1);
    } else if (action.equals(PRINT_RASP_ISPITIVAC)) {
      printRaspIspitPov(2);
    } else if (action.equals(PRINT_RASP_ODLUKA)) {
      printRaspIspitPov(3);
    } else if (action.equals(KOLIZIJA)) {
      try {
        printRaspKolizija("P","S");
      } catch (CustomException e) {
        setMessage(e.getMessage(), Message.WARNING);
      }
    } else if (action.equals(KOLIZIJA_N)) {
      try {
        printRaspKolizija("P","N");
      } catch (CustomException e) {
        setMessage(e.getMessage(), Message.WARNING);			}
    } else if (action.equals(KOLIZIJA_S)) {
      try {
        printRaspKolizija("S","S");
      } catch (CustomException e) {
        setMessage(e.getMessage(), Message.WARNING);			}	
    } else if (action.equals(KOLIZIJA_NS)) {
      try {
        printRaspKolizija("S","N");
      } catch (CustomException e) {
        setMessage(e.getMessage(), Message.WARNING);			}
    } else if (action.equals(OBJAVARASP)) {
      odObjaviRaspored();
    } else if (action.equals(OBAVIJEST)) {
      // openChild runs through canOpenLookup and customizeOpening paths for this name.
      // customizeOpening fills the notice properties from the current subject row.
      Object[] values = {ROKOBAVIJEST_NAME, ROKOBAVIJEST_TITLE, ROKOBAVIJEST_CLASS };
      openChild(values);
    }
  }
  protected boolean isOpeningModal(Object[] values) {
    // Makes the period notice frame modal; every other child follows the parent rule.
    if (values[0] == ROKOBAVIJEST_NAME) {
      return true;
    } else
      return super.isOpeningModal(values);
  }
  /**
   * Odredjuje je li akcija okvira dopustena u trenutnom stanju formi
   * @param action
   * @return
   */
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(PRINT_RASP_OGLAS) || action.equals(PRINT_RASP_ODLUKA) || action.equals(PRINT_RASP_ISPITIVAC) || action.equals(OBJAVARASP)) {
      // The term list must first allow reporting through mozeReportIspitPov. After that, the head
      // group must be in a data state and enabled, the same rule as the obligation reports.
      if (!terminIspitPovLista.mozeReportIspitPov())
        return false;
      return ispitGrupaIspitPov.getFsa().isDataState() && !ispitGrupaIspitPov.getFormFsa().isDisabled();
    } else if (action.equals(PRINT_RASP) || action.equals(ALATI) || action.equals(KOLIZIJA_N) || action.equals(KOLIZIJA) || action.equals(KOLIZIJA_NS) || action.equals(KOLIZIJA_S)) { 
      return ispitGrupaIspitPov.getFsa().isDataState() && !ispitGrupaIspitPov.getFormFsa().isDisabled();
    } else if (action.equals(OBAVIJEST)) {
      // The notice needs a loaded group and a stable subject list, because customizeOpening reads
      // the current subject row.
      return ispitGrupaIspitPov.getFsa().isDataState() && predIspitGrupaIspitPovLista.getFsa().isStableState();
    } else if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {
      // When the group form is stable without data, the parent rule decides. Otherwise the check
      // boxes are disabled while the student grid is unstable, because toggling rebuilds its
      // fields and may refetch it.
      if (ispitGrupaIspitPov.getFsa().isStableState() && !ispitGrupaIspitPov.getFsa().isDataState()) {
        return super.isActionPermittedByFrame(action);
      } else if (!studIspitPovTempLista.getGridFsa().isStableState()) {
        return false;
      }
    }
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Ispis rasporeda ispita pred povjerenstvom i Odluke za oznacene termine
   */
  private void printRaspIspitPov(int tipReport){

    DbCursor dbc = terminIspitPovLista.getDbCursor();
    TerminIspitPovWrapper terminIspitPov = (TerminIspitPovWrapper)terminIspitPovLista.getWrapper();
    TerminPokazPismeniWrapper terminPokazPismeniW = (TerminPokazPismeniWrapper)terminPokazPismeni.getWrapper();
    
    // Selected table rows are zero-based, while fetchAbsolute is one-based; for example, selecting
    // rows 0 and 2 fetches cursor rows 1 and 3. Each fetch moves the wrapper, so wf then reads
    // that row's term code into the set.
    int[] selected = terminIspitPovLista.getTablePanel().getSelectedRows();
    Set set = new HashSet();

    WrapperField wf = terminIspitPovLista.getFormField("F.sifTerminIspitPov").getWrapperField();
    try {
      for (int i = 0; i < selected.length; i++) {
        dbc.fetchAbsolute(selected[i] + 1);
        set.add(wf.getInteger());
      }
    } catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }
    // The empty-selection check comes after the loop, which does nothing when no row is selected.
    if (selected.length == 0) {													
      setMessage("Potrebno je označiti termin \nza koji se želi ispisati raspored!",Message.ALERT);
      return;
    }
//  Testiranje selektiranih odgovarajucih podataka
    int selektiranoKrivo = 0;
    int nijeObjavljen = 0;
    int nemaOdluke = 0;
    try {
      for (int i = 1; i <= dbc.getRowCount(); i++) {
        dbc.fetchAbsolute(i);
        if (tipReport != 1 && tipReport != 2) {
          if (set.contains(wf.getInteger())) {
            if (terminIspitPov.objavRaspIspitPov.getString().equals("N") || terminIspitPov.datumOdluka.isNull()) {
              selektiranoKrivo++;
              if (terminIspitPov.objavRaspIspitPov.getString().equals("N")) 
                nijeObjavljen++;
              if (terminIspitPov.datumOdluka.isNull()) 
                nemaOdluke++;
            }
          }
        } else {
          if (set.contains(wf.getInteger())) {
            if (terminIspitPov.objavRaspIspitPov.getString().equals("N")) {
              selektiranoKrivo++;
              nijeObjavljen++;
            } 
          }
        }
      }
    } catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }
    // When every selected term fails, an alert is shown and nothing prints. For example, two
    // selected terms that are both unpublished give nijeObjavljen 2 and the "not published" alert.
    if (selektiranoKrivo == selected.length) {
      if (nijeObjavljen == selected.length) {
        if (tipReport != 1 && tipReport != 2) {
          setMessage("Nije moguće ispisati Odluku jer \nniti za jedan označeni termin nije objavljen raspored! ",Message.ALERT);
        } else {
          setMessage("Nije moguće ispisati raspored jer \nniti za jedan označeni termin nije objavljen raspored! ",Message.ALERT);
        }
      } else if (nemaOdluke == selected.length) {
        setMessage("Nije moguće ispisati Odluku jer \nniti za jedan označeni termin nije naveden datum Odluke! ",Message.ALERT);
      } else {
        setMessage("Nije moguće ispisati Odluku jer \nniti za jedan označeni termin nije objavljen raspored\nili nije naveden datum Odluke! ",Message.ALERT);
      }
      return ; 
    }
    // When only some terms fail, the user confirms printing the rest, and declining stops here.
    // The reports themselves receive the whole set, so the filtering to valid terms happens in the
    // report builders.
    if (selektiranoKrivo > 0) {
      if (nijeObjavljen > 0 && nemaOdluke > 0) {
        if (!MessageDialog.askConfirm(this,"Biti će ispisane Odluke samo za termine za koje je objavljen raspored\ni naveden datum Odluke o ispitu pred povjerenstvom?\nŽelite li nastaviti s ispisom Odluke?","Ispis Odluke za ispit pred povjerenstvom")) return;
      } else if (nijeObjavljen > 0) {
        if (tipReport != 1 && tipReport != 2) {
          if (!MessageDialog.askConfirm(this,"Biti će ispisane Odluke samo za termine za koje je objavljen raspored!\nŽelite li nastaviti s ispisom rasporeda?","Ispis Odluke za ispit pred povjerenstvom")) return;
        } else {
          if (!MessageDialog.askConfirm(this,"Biti će ispisani rasporedi samo za termine za koje je objavljen raspored!\nŽelite li nastaviti s ispisom rasporeda?","Ispis Odluke za ispit pred povjerenstvom")) return;
        }
      } else if (nemaOdluke > 0) {
        if (!MessageDialog.askConfirm(this,"Biti će ispisane Odluke samo za termine za koje je\nnaveden datum Odluke o ispitu pred povjerenstvom?\nŽelite li nastaviti s ispisom Odluke?","Ispis Odluke za ispit pred povjerenstvom")) return; 
      }  											
    }
    if (tipReport == 3) {
      // For the decision, each distinct decision date among the valid selected terms is checked
      // once with vrDokumNaDan, cached in mapDatum by formatted date. A null or blank sifDuznost
      // marks the date as missing a document description. For example, dates d1 and d2 both
      // missing give the text "d1; d2" in the alert, and nothing is printed.
      HashMap mapDatum = new HashMap();
      mapDatum.clear();
      String tekstDatum = "";
      int cntVrDokum=0;

      try {
        for (int i = 1; i <= dbc.getRowCount(); i++) {
          dbc.fetchAbsolute(i);
          if (set.contains(wf.getInteger()) && !terminIspitPov.objavRaspIspitPov.getString().equals("N") && !terminIspitPov.datumOdluka.isNull()) {
            CharField predBrojVrDokum = new CharField();
            CharField temeljVrDokum = new CharField();
            IntegerField sifDuznost = new IntegerField();
  														
            // The three output fields start as null, so sifDuznost counts as missing unless the
            // procedure fills it.
            predBrojVrDokum.setNull();
            temeljVrDokum.setNull();
            sifDuznost.setNull();
            if (!mapDatum.containsKey(terminIspitPov.datumOdluka.getFormatted())) {
              DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE vrDokumNaDan (VUIspitGrupa (" + terminIspitPov.sifIspitGrupa.getQuotedFormatted() + "), 10, " + terminIspitPov.datumOdluka.getQuotedFormatted() + ")", 
                  new WrapperField[] {predBrojVrDokum,temeljVrDokum,sifDuznost});
              mapDatum.put(terminIspitPov.datumOdluka.getFormatted(),sifDuznost.getFormatted());
              if (sifDuznost.isNull() || sifDuznost.getString().equals(" ")) {
                cntVrDokum = cntVrDokum + 1;
                if (cntVrDokum > 1) tekstDatum +=  "; ";
                tekstDatum += terminIspitPov.datumOdluka.getFormatted();
              }
            }
          }
        }
        if (cntVrDokum > 0) {	
          setDefaultCursor();
          setMessage("Nije moguće ispisati Odluku jer na VU ne postoji opis vrste dokumenta\n10-Odluka i zapisnik o ispitu pred povjerenstvom,\nkoji vrijedi za navedeni datum donošenja odluke (polje 'Datum odluke'):\n"+
              tekstDatum+"\n" +
              "Obratite se ISVU koordinatoru."
              , Message.ALERT);
          return;
        }
      } catch (SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
      }
    }
    if (tipReport == 1) {
      // The notice-board and examiner prints first show an options dialog, and cancelling it stops
      // the print.
      RaspIspitPovOglasDialog raspIspitPovOglasDialog = new RaspIspitPovOglasDialog(getMainFrame());
      raspIspitPovOglasDialog.setLocation(GUIApplicationContext.getCenteredOnParent(raspIspitPovOglasDialog, this));
      raspIspitPovOglasDialog.setVisible(true);								
      if (raspIspitPovOglasDialog.isCanceled()) return;
    }
    if (tipReport == 2) {
      RaspIspitPovIspitivacDialog raspIspitPovIspitivacDialog = new RaspIspitPovIspitivacDialog(getMainFrame());
      raspIspitPovIspitivacDialog.setSize(new Dimension(200, 170));
      raspIspitPovIspitivacDialog.setLocation(GUIApplicationContext.getCenteredOnParent(raspIspitPovIspitivacDialog, this));
      raspIspitPovIspitivacDialog.setVisible(true);								
      if (raspIspitPovIspitivacDialog.isCanceled()) return;
    }
    if (tipReport == 3) {
      // The decision goes into a temporary PDF that is removed when the JVM exits. XML is built
      // from the selected terms and institution data, transformed to XSL-FO, rendered and opened
      // with the system browser. If the XML builder returns null, nothing is shown.
      File pdfTempFile = null;
      String pdfTempFileName = null;
      try {
        pdfTempFile = File.createTempFile("odlukaIspitPov",".pdf");
        pdfTempFileName = pdfTempFile.getAbsolutePath();
        pdfTempFile.deleteOnExit();
      } catch (IOException io) {
        MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
        return;
      }
      setWaitCursor();
      try {
        String datumRok = ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField().getFormatted();
        
        Document doc = OdlukaIspitPovXML.createOdlukaIspitPov(terminIspitPov, terminIspitPovLista.getDbCursor(), set, Globals.temUstanova.genOrgJed.nazOrgJed.getString(), Globals.temUstanova.sifOrgJed.getIntValue(), Globals.temUstanova.nazOrgJed.getString(), "K", datumRok);  				
						if (doc != null) {
							Document foDoc = createFoXml(doc);
							createPDF(foDoc, pdfTempFileName);
							OSCall.startBrowser(pdfTempFileName);
						}
      } catch (SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
      } catch (Exception e) {
        MessageDialog.error(GUIApplicationContext.getDefaultFrame(), "Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
        return;
      } finally {
        setDefaultCursor();
      }
      return;
    } else {
      // Schedule types 1 and 2 share one report object. prirediReport decides whether there is
      // anything to preview, and the wait cursor is reset in finally on every path.
      RaspIspitPovReport raspIspitPovReport = new RaspIspitPovReport(terminIspitPov, terminIspitPovLista.getDbCursor(), set, "K",terminPokazPismeniW);
      setWaitCursor();
      try {
        if (raspIspitPovReport.prirediReport(tipReport)) {
          setDefaultCursor();
          raspIspitPovReport.preview();
        }
      } catch (SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
      } finally {
        setDefaultCursor();
      }
    }
  }	
  /**
   * The XSL stylesheet is loaded from resources and applied to the decision XML. On any failure an
   * error dialog is shown and null is returned instead of throwing.
   */
  public static Document createFoXml(Document xmlDocument) {
    Document foDocument=null;
    Document xslFo=null;

    try {
      xslFo=XMLServices.loadXMLDocument(ResourceManager.getDefaultXSLTStream("ispit/odlukaIspitPov.xsl"));
    } catch (Exception e) {
      MessageDialog.error("Greška u createFoXml: "+e.getMessage());
      return null;
    }
    try {
      foDocument=XMLServices.transform(xmlDocument,xslFo);
    } catch (Exception e) {
      MessageDialog.error("Greška u createFoXml: "+e.getMessage());
      return null;
    }
    return foDocument;

  }
  /**
   * Opens the target file and lets FOP write the PDF into it. Failures are reported in a dialog
   * and the method returns normally.
   */
  public static void createPDF(Document foDocument, String filePath) {
    FileOutputStream fos=null;
    try {
      fos=new FileOutputStream(filePath);
    } catch (IOException ioe) {
      MessageDialog.error("Greška u createFoXml: "+ioe.getMessage());
      return;
    }
    try {
      FOPServices.createPDF(foDocument, fos);
    } catch (Exception e) {
      MessageDialog.error("Greška u createFoXml: "+e.getMessage());
      return;
    }
  }

  /**
   * Ispis ispitnih obveza studenata na zadani datum
   */
  private void printRaspKolizija(String vrstaReporta, String grupaStudenata) throws CustomException {
    WrapperField ukStudIspitPov = ispitGrupaIspitPov.getFormField("F.ukStudIspitPov").getWrapperField();
    // A group with zero registered committee-exam students stops here, before the date dialog
    // appears.
    if (ukStudIspitPov.getIntValue() == 0) {
      MessageDialog.error("Nije prijavljen niti jedan student koji treba \npristupiti ispitu pred povjerenstvom.");
      return;
    }
    DatumDialog datumDialog = new DatumDialog(this,"Ispitne obveze studenata na zadani datum");
    datumDialog.setSize(new Dimension(300, 135));
    datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
    datumDialog.setVisible(true);
    if (datumDialog.isCanceled()) return;
      
    // Outside the development application, a chosen date earlier than today is refused.
    if (!DevApplication.isDevApp()) {
      if (datumDialog.getDateFieldDatum().getDate().compareTo(DateField.getToday()) == -1) {
        MessageDialog.error("Datum mora biti veći ili jednak današnjem datumu");
        return;
      }
    }
    setWaitCursor();
    // ispitna grupa
    WrapperField sifIspitGrupa = ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField();
    // Rok
    WrapperField datumRok = ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField();
    WrapperField vrstaIspita = ispitGrupaIspitPov.getFormField("F.vrstaIspita").getWrapperField();
    // "P" selects the per-student report and anything else the summary. Both receive the group
    // code, period date and exam type, cast to the concrete field classes, together with the
    // chosen date and the student group flag.
    if (vrstaReporta == "P") {
      KolizijaRasporedReport report = null;
      report = new KolizijaRasporedReport("ISPITNE OBVEZE na dan "+
              datumDialog.getDateFieldDatum().getFormatted()+".",(IntegerField)sifIspitGrupa,(DateField)datumRok,(CharField)vrstaIspita
                    ,grupaStudenata, datumDialog.getDateFieldDatum(),this);
      setDefaultCursor();
      report.preview();
    } else {
      KolizijaRasporedSumarnoReport report = null;
      report = new KolizijaRasporedSumarnoReport("ISPITNE OBVEZE na dan "+
              datumDialog.getDateFieldDatum().getFormatted()+".",(IntegerField)sifIspitGrupa,(DateField)datumRok,(CharField)vrstaIspita
                    ,grupaStudenata, datumDialog.getDateFieldDatum(),this);
      setDefaultCursor();
      report.preview();
    }
  }
  
  /**
   * Preview of the whole master-detail frame, handed to the shared report preview helper.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);	
  }
  
  private void odObjaviRaspored() {
    if (MessageDialog.askConfirm(this, "Želite li od-objaviti označeni raspored za ispit pred povjerenstvom?",
        "Od-objava rasporeda za ispit pred povjerenstvom")) {
      try {
        // Only the current row of the term list is un-published, by setting objavRaspIspitPov to
        // 'N'. The refetch reloads the flag, so a later print counts that term as not published.
        DbStatement.executeUpdateAndRelease("UPDATE terminIspitPov SET objavRaspIspitPov = 'N' WHERE sifTerminIspitPov = "
            +terminIspitPovLista.getFormField("F.sifTerminIspitPov").getWrapperField().getQuotedFormatted());
        terminIspitPovLista.refetch(false);
      } catch (SQLException ex) {
        setMessage(ex);
        return;
      }
    }
  }
  
  public void handleListFormColumns(String mode, boolean startValue) { 
    StudIspitPovTempWrapper studIspitPovTempWrapper = (StudIspitPovTempWrapper) studIspitPovTempLista.getWrapper();
    // The flags are static fields of StudIspitPovTempWrapper, so the choice applies to that class
    // as a whole, not only to this frame's wrapper. An unknown mode changes no flag but still
    // rebuilds the fields.
    if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
      StudIspitPovTempWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
    } else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
      StudIspitPovTempWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
    }
    // The wrapper fields are rebuilt first and the form fields after, so the form sees the new
    // column set. A list that has data is refetched so the new columns receive values.
    studIspitPovTempWrapper.handleCustomWrapperFields();
    studIspitPovTempLista.addOrRemoveFields();
    
    if (studIspitPovTempLista.getFsa().isDataState()) {
      studIspitPovTempLista.refetch();
    }
  }
  
  private String dodatniUvjetZaRokSKandPov() {
		
    IspitWrapper ispitWrapper= new IspitWrapper();
    StudIspitPovWrapper studIspitPovWrapper = new StudIspitPovWrapper();
    
    // The clause begins with " AND" and uses the alias rok, so it can only be appended to a
    // period-list condition built on that alias. It keeps periods with at least one exam whose
    // student has a committee-exam record with oznRazlog 'P' or 'R'.
    return " AND EXISTS (SELECT 1 FROM "+ispitWrapper.getTableSelectName()
        +" ispit, "+studIspitPovWrapper.getTableSelectName()+" studIspitPov " 
        +" WHERE ispit.sifPred = rok.sifPred"
        +" AND ispit.datumRok = rok.datumRok"
        +" AND ispit.oznVrstaRok = rok.oznVrstaRok"
        +" AND studIspitPov.JMBAG = ispit.JMBAG"
        +" AND studIspitPov.sifPred = ispit.sifPred"
        +" AND studIspitPov.datumRok = ispit.datumRok"
        +" AND studIspitPov.oznRazlog IN ('P','R'))";
  }
}
