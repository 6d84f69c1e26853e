/*
 * Builds a master-detail screen for a student's year enrolment record, with the master
 * UpisGodineForm on top and tabs of detail forms below. init creates the forms, ties each detail
 * form to the master through key fields and multi-form query links, and registers the lookup
 * frames named by the NAME/TITLE/MENU/CLASS constants. When a lookup opens, customizeOpening
 * pre-fills or restricts its default form from the master and detail rows, sometimes with a
 * hand-built SQL WHERE part. unesiBrojRata queries the teaching modes valid for the institution
 * and year, then shows BrojRataDialog, which writes the chosen instalment count, element count and
 * tuition amount into the frame fields exposed by the getters. Globals.isPDS is checked at each
 * point where the two study variants differ, and the same flag must guard every use of the
 * variant-specific form fields.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.UpisGodineRbrElUstNastListaForm;
import isvu.app.standalone.gui.form.basic.UpisGodineRbrElUstNastPDSListaForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerListaForm;
import isvu.app.standalone.gui.form.stud.UpisGodineForm;
import isvu.app.standalone.gui.form.stud.VStudVUNapomenaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Master-detail frejm za upis godine.
 */
public class UpisGodineStudMrezaUniMDFrame extends ClassicFormFrame {
   
  // Konstante:
	/*
	 * Frame: upisGodine_lista
	 */
	public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
	/**
	 * The NAME of each group is the key this frame matches when a child opens; customizeOpening
	 * compares lastChild.getName() with string literals equal to these names, so a renamed NAME
	 * also needs the literal there changed.
	 */
	public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list";
	public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";

	/*
	 * Frame: orgJed_lista
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	/**
	 * TITLE, MENU and CLASS are passed unchanged to bindLookup; CLASS is the fully qualified name
	 * of the frame that opens.
	 */
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	/*
	 * Frame: studVU
	 */
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na VU";
	public static final String STUDVU_MENU = "Student na VU";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

	/*
	 * Frame: studentVUPDS
	 */
	public static final String STUDVUPDS_NAME = "studentVUPDS";
	public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

	/*
	 * Frame: upisGodineP
	 */
	public static final String UPISGODINEP_NAME = "upisGodineP";
	public static final String UPISGODINEP_TITLE = "Upis godine u ISSP";
	public static final String UPISGODINEP_MENU = "Upis godine u ISSP";
	public static final String UPISGODINEP_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodinePFrame";

	/*
	 * Frame: temeljFinStudij
	 */
	public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

	/*
	 * Frame: temeljFinStudij_lista
	 */
	public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
	public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_MENU = "Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	/*
	 * Frame: centarVU
	 */
	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centri visokog učilišta";
	public static final String CENTARVU_MENU = "Centri visokog učilišta";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	/*
	 * Frame: centarVU_lista
	 */
	public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	/*
	 * Frame: indUpis
	 */
	public static final String INDUPIS_NAME = "indUpis";
	public static final String INDUPIS_TITLE = "Indikator upisa";
	public static final String INDUPIS_MENU = "Indikator upisa";
	public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";

	/*
	 * Frame: indUpis_lista
	 */
	public static final String INDUPIS_LISTA_NAME = "indUpis_lista";
	public static final String INDUPIS_LISTA_TITLE = "Lista-Indikator upisa";
	public static final String INDUPIS_LISTA_MENU = "Lista-Indikator upisa";
	public static final String INDUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

	/*
	 * Frame: razlogNeRacunaPon
	 */
	public static final String RAZLOGNERACUNAPON_NAME = "razlogNeRacunaPon";
	public static final String RAZLOGNERACUNAPON_TITLE = "Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_MENU = "Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame";

	/*
	 * Frame: razlogNeRacunaPon_lista
	 */
	public static final String RAZLOGNERACUNAPON_LISTA_NAME = "razlogNeRacunaPon_lista";
	public static final String RAZLOGNERACUNAPON_LISTA_TITLE = "Lista-Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_LISTA_MENU = "Lista-Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonListaFrame";

	/*
	 * Frame: tipIndeks
	 */
	public static final String TIPINDEKS_NAME = "tipIndeks";
	public static final String TIPINDEKS_TITLE = "Tip indeksa";
	public static final String TIPINDEKS_MENU = "Tip indeksa";
	public static final String TIPINDEKS_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";

	/*
	 * Frame: tipIndeks_lista
	 */
	public static final String TIPINDEKS_LISTA_NAME = "tipIndeks_lista";
	public static final String TIPINDEKS_LISTA_TITLE = "Lista-Tip indeksa";
	public static final String TIPINDEKS_LISTA_MENU = "Lista-Tip indeksa";
	public static final String TIPINDEKS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";

	/*
	 * Frame: posStat
	 */
	public static final String POSSTAT_NAME = "posStat";
	public static final String POSSTAT_TITLE = "Poseban status";
	public static final String POSSTAT_MENU = "Poseban status";
	public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";

	/*
	 * Frame: posStat_lista
	 */
	public static final String POSSTAT_LISTA_NAME = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista-Poseban status";
	public static final String POSSTAT_LISTA_MENU = "Lista-Poseban status";
	public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";

	/*
	 * Frame: studPosStat
	 */
	public static final String STUDPOSSTAT_NAME = "studPosStat";
	public static final String STUDPOSSTAT_TITLE = "Poseban status studenta";
	public static final String STUDPOSSTAT_MENU = "Poseban status studenta";
	public static final String STUDPOSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.StudPosStatFrame";

	/*
	 * Frame: studPosStat_lista
	 */
	public static final String STUDPOSSTAT_LISTA_NAME = "studPosStat_lista";
	public static final String STUDPOSSTAT_LISTA_TITLE = "Lista-Poseban status studenta";
	public static final String STUDPOSSTAT_LISTA_MENU = "Lista-Poseban status studenta";
	public static final String STUDPOSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPosStatListaFrame";

	/*
	 * Frame: prelazStudVU
	 */
	public static final String PRELAZSTUDVU_NAME = "prelazStudVU";
	public static final String PRELAZSTUDVU_TITLE = "Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_MENU = "Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.PrelazStudVUMDFrame";

	/*
	 * Frame: prelazStudVU_lista
	 */
	public static final String PRELAZSTUDVU_LISTA_NAME = "prelazStudVU_lista";
	public static final String PRELAZSTUDVU_LISTA_TITLE = "Lista-Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_LISTA_MENU = "Lista-Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PrelazStudVUListaFrame";

	/*
	 * Frame: smjer
	 */
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	/*
	 * Frame: smjer_lista
	 */
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/*
	 * Frame: razStudij_lista
	 */
	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	/*
	 * Frame: izvPred
	 */
	public static final String IZVPRED_NAME = "izvPred";
	public static final String IZVPRED_TITLE = "Izvedba predmeta";
	public static final String IZVPRED_MENU = "Izvedba predmeta";
	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	/*
	 * Frame: izvPred_lista
	 */
	public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
	public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";

	/*
	 * Frame: kompIzvPred
	 */
	public static final String KOMPIZVPRED_NAME = "kompIzvPred";
	public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
	/**
	 * Shares its CLASS with the izvPred group, so the same frame class opens under two different
	 * names and titles.
	 */
	public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	/*
	 * Frame: statUpPred
	 */
	public static final String STATUPPRED_NAME = "statUpPred";
	public static final String STATUPPRED_TITLE = "Status upisanog predmeta";
	public static final String STATUPPRED_MENU = "Status upisanog predmeta";
	public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";

	/*
	 * Frame: statUpPred_lista
	 */
	public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
	public static final String STATUPPRED_LISTA_TITLE = "Lista-Status upisanog predmeta";
	public static final String STATUPPRED_LISTA_MENU = "Lista-Status upisanog predmeta";
	public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";

	/*
	 * Frame: ponUpPred_lista
	 */
	public static final String PONUPPRED_LISTA_NAME = "ponUpPred_lista";
	public static final String PONUPPRED_LISTA_TITLE = "Predmeti koje student može ponovo upisati";
	public static final String PONUPPRED_LISTA_MENU = "Predmeti koje student može ponovo upisati";
	/**
	 * ponUpPred_lista and ponUpPred2_lista open the same list class; only the name tells them
	 * apart, and customizeOpening gives only ponUpPred2_lista a predefined WHERE part.
	 */
	public static final String PONUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

	/*
	 * Frame: ponUpPred2_lista
	 */
	public static final String PONUPPRED2_LISTA_NAME = "ponUpPred2_lista";
	public static final String PONUPPRED2_LISTA_TITLE = "Predmeti koje student nije obavio";
	public static final String PONUPPRED2_LISTA_MENU = "Predmeti koje student nije obavio";
	public static final String PONUPPRED2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

	/*
	 * Frame: kompIzvPredAkGod_lista
	 */
	public static final String KIPAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
	public static final String KIPAKGOD_LISTA_TITLE = "Lista-komponenta predmeta u ak. godini";
	public static final String KIPAKGOD_LISTA_MENU = "Lista-komponenta predmeta u ak. godini";
	/**
	 * customizeOpening has a branch for this name that copies the detail row's institution and the
	 * master's academic year into the list's QBE fields.
	 */
	public static final String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

	/*
	 * Frame: parcUpPred_lista
	 */
	public static final String PARCUPPRED_NAME = "parcUpPred_lista";
	public static final String PARCUPPRED_TITLE = "Komponenta izvedbe predmeta";
	public static final String PARCUPPRED_MENU = "Komponenta izvedbe predmeta";
	/**
	 * The NAME here is "parcUpPred_lista", which is the string customizeOpening checks for its
	 * subject filter, although the title and class match the kompIzvPred group.
	 */
	public static final String PARCUPPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	/*
	 * Frame: izvorFinVU
	 */
	public static final String IZVORFINVU_NAME = "izvorFinVU";
	public static final String IZVORFINVU_TITLE = "Izvor financiranja studenta";
	public static final String IZVORFINVU_MENU = "Izvor financiranja studenta";
	public static final String IZVORFINVU_CLASS = "isvu.app.standalone.gui.frame.basic.IzvorFinVUFrame";

	/*
	 * Frame: izvorFinVU_lista
	 */
	public static final String IZVORFINVU_LISTA_NAME = "izvorFinVU_lista";
	public static final String IZVORFINVU_LISTA_TITLE = "Lista-Izvor financiranja studenta";
	public static final String IZVORFINVU_LISTA_MENU = "Lista-Izvor financiranja studenta";
	public static final String IZVORFINVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvorFinVUListaFrame";
  

  /**
   * Used both as the caption of the tool group (menu button or side-bar pane) and as the action
   * string that isActionPermittedByFrame checks.
   */
  private static final String ALATIPPU_BUTTON = "Participacija prema PU";
  /**
   * Not final: in GUI version 2 the constructor replaces it with an HTML link caption.
   * executeCustomAction and isActionPermittedByFrame compare action strings with its current
   * value, so the caption and the action key are always the same string.
   */
  private static String IZRACUNPPU_BUTTON = "Izračun participacije studenta prema PU - pregled";    

  /**
   * isOpeningModal compares values[0] with this constant by reference, which matches because
   * executeCustomAction puts this very constant into the array it opens.
   */
  public static final String IZRACUNPPU_NAME = "izracunPartStudAkGodPPU";
  public static final String IZRACUNPPU_TITLE = "Izračun participacije studenta u akademskoj godini";
  public static final String IZRACUNPPU_CLASS = "isvu.app.standalone.gui.frame.basic.IzracunPartStudAkGodPPUFrame";   
  

  /*
   * Reference na forme.
   */
  
  protected UpisGodineForm upisGodineForm;
  /**
   * Detail list of structure elements enrolled under the master record; several lookups and the
   * instalment dialog read sifVU and sifRazStudij from its current row.
   */
  protected UpGodSmjerListaForm upGodSmjerListaForm;  
  /**
   * Created only when Globals.isPDS is false; it stays null in the PDS variant.
   */
  protected UpisGodineRbrElUstNastListaForm upisGodineRbrElUstNastListaForm;  
  /**
   * Created only when Globals.isPDS is true; it stays null otherwise.
   */
  protected UpisGodineRbrElUstNastPDSListaForm upisGodineRbrElUstNastPDSListaForm;  
  protected VStudVUNapomenaForm vStudVUNapomenaForm;
    
  /**
   * The three fields below are written only by BrojRataDialog.ok and handed out by the getters, so
   * they hold the last confirmed dialog values.
   */
  private SmallintField brojRataField = new SmallintField();
  private SmallintField brElUstNastField = new SmallintField();
  private DecimalField iznosSkolarineField = new DecimalField();  

  private SmallintField sifSmjer = new SmallintField();
  /**
   * Set by unesiBrojRata, first from the query when exactly one teaching mode exists and then from
   * the dialog's combo or label; in the single-mode case BrojRataDialog also reads it to price the
   * tuition.
   */
  private CharField oznElUstNast = new CharField();
  
  private HashMap<String, Boolean> koristiSePPU = new HashMap<String, Boolean>();
  
  /**
   * Referenca na roditelja u kojem se nalazi ovaj frejm.
   */
  protected FormFrame studMrezaUniAkGodVUMDFrame;
  
  /**
   * For PDS it switches context help to an alternate ID, and in GUI version 2 it rewrites the
   * static calculation caption to an HTML link, a change every instance then sees.
   */
  public UpisGodineStudMrezaUniMDFrame() {
  	/** Za poslijediplomski studij koristi se poseban context help. */
    if (Globals.isPDS) {
    	setAlternateIDForContextHelp("modul_pds");
    }
    
    /** U GUI verziji 2 natpis akcije je HTML link. */
    if (GUIApplicationContext.getGuiVersion() == 2)
    	IZRACUNPPU_BUTTON = decorateHtmlLinkCaption("Izračun participacije studenta<br> prema PU - pregled");
  } 
  
  /**
   * The order of steps matters: forms must exist before addForm, the tab and split layout are
   * built from the added forms, and bindMDForms and bindLookup are called only once all forms are
   * in place.
   */
  protected void init() {

    /** Slijedi kreiranje instanci ClassicForm formi */ 
    
    upisGodineForm = new UpisGodineForm(this) {
      // Preview is allowed only when the form is enabled and in DATA. Other actions keep the
      // default rule.
      protected boolean isActionPermittedRoot(String action) {
        // Only "Preview" is overridden; it needs both formFsa not disabled and fsa in DATA, so it
        // is refused during query or edit even when the form is enabled.
        if (action.equals("Preview")) {            
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        else return super.isActionPermittedRoot(action);
      }
    };
   
    // Detail form with no override; it becomes the first tab and the target of the smjer and
    // razStudij lookups.
    upGodSmjerListaForm = new UpGodSmjerListaForm(this);
    
    // The same "upisGodine" string is used later as the connection name when this form is linked
    // to the master for multi-form queries.
    vStudVUNapomenaForm = new VStudVUNapomenaForm(this, "upisGodine");
    vStudVUNapomenaForm.setUserDefinedReportLongName("Napomene uz upis godine");

    
    // Exactly one of the two semester list forms is created, and every later step that touches
    // them repeats the same isPDS test, since the other reference is null.
    if (!Globals.isPDS) {
      upisGodineRbrElUstNastListaForm = new UpisGodineRbrElUstNastListaForm(this);
    } else {
      upisGodineRbrElUstNastPDSListaForm = new UpisGodineRbrElUstNastPDSListaForm(this);
    }
      

    /** Slijedi dodavanje ClassicForm formi frejmu */
        
    
    addForm(upisGodineForm);
        
    // The non-PDS semester list is added to the frame and bound to the master, but only the PDS
    // variant gets a tab.
    addForm(upGodSmjerListaForm);
    
    
    
    addForm(vStudVUNapomenaForm);
    if (!Globals.isPDS)
      addForm(upisGodineRbrElUstNastListaForm);
    else
      addForm(upisGodineRbrElUstNastPDSListaForm);
    
        
    // Tab order: structure elements first, then in PDS the semesters, then notes; a non-PDS frame
    // therefore shows two tabs and a PDS frame three.
    TabbedFrameContainer tab = new TabbedFrameContainer();
    tab.addFrameComponent(upGodSmjerListaForm, "Upisani elementi strukture studija");    
    if (Globals.isPDS)
      tab.addFrameComponent(upisGodineRbrElUstNastPDSListaForm, "Upisani semestri");    
    tab.addFrameComponent(vStudVUNapomenaForm, "Napomene");

    /** Glavna forma gore, kartice s detaljima dolje */
    SplitFrameContainer sp2 = new SplitFrameContainer();
    // The master goes in the top half of the split and the whole tab container in the bottom half;
    // the split is the frame's only top-level component.
    sp2.addTopFrameComponent(upisGodineForm);
    sp2.addBottomFrameComponent(tab);
        
    addFrameComponent(sp2);
    
    /** Povezivanje formi za višeformni dohvat */    
    
    upGodSmjerListaForm.setMultiFormQueryEnabled(true);
    // Each detail form is enabled for multi-form query and then connected to the master, so a
    // query started on the master can also carry conditions entered in that detail.
    upisGodineForm.addMultiformQbeConnection(upGodSmjerListaForm, "upisGodine");
        
    if (!Globals.isPDS) {
      upisGodineRbrElUstNastListaForm.setMultiFormQueryEnabled(true);    
      upisGodineForm.addMultiformQbeConnection(upisGodineRbrElUstNastListaForm, "upisGodine");
    } else {
      upisGodineRbrElUstNastPDSListaForm.setMultiFormQueryEnabled(true);    
      upisGodineForm.addMultiformQbeConnection(upisGodineRbrElUstNastPDSListaForm, "upisGodine");      
    }
    
    vStudVUNapomenaForm.setMultiFormQueryEnabled(true);
    upisGodineForm.addMultiformQbeConnection(vStudVUNapomenaForm, "upisGodine");
    
    /** Slijede one-to-many veze */
    
    Object[] bfUpGodVU = {"F.sifUpGod", "F.sifVU"};
    // Master and detail use the same field names, so the same array serves as both the master and
    // the detail key; a structure-element row is tied by enrolment key and institution.
    bindMDForms(upisGodineForm, upGodSmjerListaForm, bfUpGodVU, bfUpGodVU);
        
    // The non-PDS semester list is joined on the enrolment key alone, while the PDS list uses
    // enrolment key plus institution like the structure-element list.
    Object[] bfUpGod = {"F.sifUpGod"};
    if (!Globals.isPDS) 
      bindMDForms(upisGodineForm, upisGodineRbrElUstNastListaForm, bfUpGod, bfUpGod);      
    else             
      bindMDForms(upisGodineForm, upisGodineRbrElUstNastPDSListaForm, bfUpGodVU, bfUpGodVU);      

    
        
    // Notes are tied on four fields, adding the student and the parallel-study flag to the
    // enrolment key and institution.
    Object[] bfNapomena = {"F.sifUpGod", "F.JMBAG", "F.sifVU", "F.paralelniStudij"};
    bindMDForms(upisGodineForm, vStudVUNapomenaForm, bfNapomena, bfNapomena);
    
    /** Slijedi povezivanje lookup formi za potrebe unosa */
    
    bindList(UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_TITLE, UPISGODINE_LISTA_CLASS);
    
    // The arrays come in Fk/Pk pairs of equal length: Fk names fields on the form being filled, Pk
    // names fields in the lookup frame, and names can differ, as sifVU here against sifOrgJed.
    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    
    Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
    Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
    
    // "Sensitive" arrays are subsets of their Fk partner and are passed as an extra last argument
    // only to the studVU, upisGodineP, centarVU and prelazStudVU lookups.
    Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
    
    // Here too the names differ between sides: sifVU on the master is listed against matBrUstanove
    // in the lookup.
    Object[] bfFkUpisGodineP = {"F.JMBAG", "F.sifVU"};
    Object[] bfPkUpisGodineP = {"F.JMBAG", "F.matBrUstanove"};

    Object[] bfFkSensitiveUpisGodineP = {"F.JMBAG"};
    
    Object[] bfFkTemeljFinStudij = {"F.sifTemeljFin"};
    Object[] bfPkTemeljFinStudij = {"F.sifTemeljFin"};
       
    Object[] bfFkCentarVU = {"F.sifVU", "F.oznCentarVU"};
    Object[] bfPkCentarVU = {"F.sifVU", "F.oznCentarVU"};
    
    Object[] bfFkSensitiveCentarVU = {"F.oznCentarVU"};
    
    Object[] bfFkIndUpis = {"F.sifIndUpis"};
    Object[] bfPkIndUpis = {"F.sifIndUpis"};
    
    Object[] bfFkRazlogNeRacunaPon = {"F.sifRazlogNeRacuna"};
    Object[] bfPkRazlogNeRacunaPon = {"F.sifRazlogNeRacuna"};

    Object[] bfFkTipIndeks = {"F.oznTipIndeks"};
    Object[] bfPkTipIndeks = {"F.oznTipIndeks"};

    Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};

    Object[] bfFkPosStat = {"F.sifPosStat"};
    Object[] bfPkPosStat = {"F.sifPosStat"};

    Object[] bfFkStudPosStat = {"F.JMBAG", "F.sifVU", "F.sifPosStat"};
    Object[] bfPkStudPosStat = {"F.JMBAG", "F.sifVU", "F.sifPosStat"};

    Object[] bfFkRazStudij = {"F.sifRazStudij"};
    Object[] bfPkRazStudij = {"F.sifRazStudij"};

    Object[] bfFkIzvorFinVU = {"F.sifVU", "F.sifIzvorFin"};
    Object[] bfPkIzvorFinVU = {"F.sifVU", "F.sifIzvorFin"};

    Object[] bfFkPrelazStudVU = {"F.JMBAG", "F.sifVU", "F.rbrPrelaz"};
    Object[] bfPkPrelazStudVU = {"F.JMBAG", "F.sifVU", "F.rbrPrelaz"};    
    Object[] bfFkSensitivePrelazStudVU = {"F.rbrPrelaz"};
    
    // The first argument picks the lookup kind; it does not always follow the "_lista" suffix,
    // since tipIndeks_lista is bound as "Lookup free" and studPosStat as "Lookup grid".
    bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, 
               upisGodineForm, bfFkOrgJed, bfPkOrgJed);
    
    // Both branches use the same field arrays, so the two student frames differ only in title,
    // name, menu and class; customizeOpening treats both names alike.
    if (Globals.isPDS)
      bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME, STUDVUPDS_MENU, STUDVUPDS_CLASS, 
          upisGodineForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU); 
    else
      bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, 
          upisGodineForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU); 
        
    // Every lookup registered from here to the smjer binding fills the master form, except where a
    // detail form is passed instead.
    bindLookup("Lookup free", UPISGODINEP_TITLE, UPISGODINEP_NAME, UPISGODINEP_MENU, UPISGODINEP_CLASS, 
        upisGodineForm, bfFkUpisGodineP, bfPkUpisGodineP, bfFkSensitiveUpisGodineP); 
    
    bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, 
               upisGodineForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
    
    bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS, 
               upisGodineForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
    
    bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, 
               upisGodineForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
    
    bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, 
               upisGodineForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
    
    bindLookup("Lookup free", INDUPIS_TITLE, INDUPIS_NAME, INDUPIS_MENU, INDUPIS_CLASS, 
               upisGodineForm, bfFkIndUpis, bfPkIndUpis);
    
    bindLookup("Lookup grid", INDUPIS_LISTA_TITLE, INDUPIS_LISTA_NAME, INDUPIS_LISTA_MENU, INDUPIS_LISTA_CLASS, 
               upisGodineForm, bfFkIndUpis, bfPkIndUpis);

    bindLookup("Lookup free", RAZLOGNERACUNAPON_TITLE, RAZLOGNERACUNAPON_NAME, RAZLOGNERACUNAPON_MENU, RAZLOGNERACUNAPON_CLASS, 
               upisGodineForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon);

    bindLookup("Lookup grid", RAZLOGNERACUNAPON_LISTA_TITLE, RAZLOGNERACUNAPON_LISTA_NAME, RAZLOGNERACUNAPON_LISTA_MENU, RAZLOGNERACUNAPON_LISTA_CLASS, 
               upisGodineForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon);

    bindLookup("Lookup free", TIPINDEKS_TITLE, TIPINDEKS_NAME, TIPINDEKS_MENU, TIPINDEKS_CLASS, 
        upisGodineForm, bfFkTipIndeks, bfPkTipIndeks);

    bindLookup("Lookup free", TIPINDEKS_LISTA_TITLE, TIPINDEKS_LISTA_NAME, TIPINDEKS_LISTA_MENU, TIPINDEKS_LISTA_CLASS, 
        upisGodineForm, bfFkTipIndeks, bfPkTipIndeks);

    bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, 
        upisGodineForm, bfFkPosStat, bfPkPosStat);
    
    bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, 
        upisGodineForm, bfFkPosStat, bfPkPosStat);
    
    bindLookup("Lookup grid", STUDPOSSTAT_TITLE, STUDPOSSTAT_NAME, STUDPOSSTAT_MENU, STUDPOSSTAT_CLASS, 
        upisGodineForm, bfFkStudPosStat, bfPkStudPosStat);

    bindLookup("Lookup grid", STUDPOSSTAT_LISTA_TITLE, STUDPOSSTAT_LISTA_NAME, STUDPOSSTAT_LISTA_MENU, STUDPOSSTAT_LISTA_CLASS, 
        upisGodineForm, bfFkStudPosStat, bfPkStudPosStat);

    // The structure-element and study-level lookups are attached to the detail list, so the values
    // they return land in the current structure-element row.
    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, 
        upGodSmjerListaForm, bfFkSmjer, bfPkSmjer);
    
    bindLookup("Lookup grid", PRELAZSTUDVU_TITLE, PRELAZSTUDVU_NAME, PRELAZSTUDVU_MENU, PRELAZSTUDVU_CLASS, 
               upisGodineForm, bfFkPrelazStudVU, bfPkPrelazStudVU, bfFkSensitivePrelazStudVU);
    
    bindLookup("Lookup grid", PRELAZSTUDVU_LISTA_TITLE, PRELAZSTUDVU_LISTA_NAME, PRELAZSTUDVU_LISTA_MENU, PRELAZSTUDVU_LISTA_CLASS, 
               upisGodineForm, bfFkPrelazStudVU, bfPkPrelazStudVU, bfFkSensitivePrelazStudVU);
    
    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, 
        upGodSmjerListaForm, bfFkSmjer, bfPkSmjer);

    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, 
        upGodSmjerListaForm, bfFkRazStudij, bfPkRazStudij);
       
    // Funding-source lookups exist only in the PDS variant, where they fill the semester list;
    // customizeOpening switches on fetch-if-full for the izvorFinVU frame.
    if (Globals.isPDS) {
      bindLookup("Lookup free", IZVORFINVU_TITLE, IZVORFINVU_NAME, IZVORFINVU_MENU, IZVORFINVU_CLASS, 
          upisGodineRbrElUstNastPDSListaForm, bfFkIzvorFinVU, bfPkIzvorFinVU);

      bindLookup("Lookup grid", IZVORFINVU_LISTA_TITLE, IZVORFINVU_LISTA_NAME, IZVORFINVU_LISTA_MENU, IZVORFINVU_LISTA_CLASS, 
          upisGodineRbrElUstNastPDSListaForm, bfFkIzvorFinVU, bfPkIzvorFinVU);      
    }
    

  }

  /** Provjerava postoji li prekid studija u akademskoj godini upisa. */
	private boolean postojiPrekidUAkGodini() {
		// Calls chkPostojiPrekidUSemestru with the master's student, institution, parallel-study
		// flag and academic year plus a constant 0, reading one character back.
		try {
			CharField wf_postojiPrekidUSemestru = new CharField();
			DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE chkPostojiPrekidUSemestru(" + 
					upisGodineForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " + 
					upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
					upisGodineForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", " +
					upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
					"0)",
				new WrapperField[] { wf_postojiPrekidUSemestru });

			// Only an exact "D" counts as an interruption; any other returned string gives false.
			if (!(wf_postojiPrekidUSemestru.getString().equals("D")))
				return false;
			else
				return true;
		}
		catch (SQLException e) {
			// A database error is shown as a frame message and also answers false, so a failed
			// check reads the same as "no interruption".
			setMessage(e);
			return false;
		}
	}
  
  /**
   * Runs for the child just opened (lastChild) and picks one branch of the if-else chain by its
   * name; the izvorFinVU test at the end is a separate if and is checked for every child.
   */
  protected void customizeOpening() {
    // The cast assumes each lookup's default form is a ClassicForm; the FreeForm branches cast
    // again further.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    
    // Lista centara filtrira se po visokom učilištu iz upisnog lista
    if (lastChild.getName().equals("centarVU_lista")) {
      // Only the QBE string of sifVU in the child is set here; other child fields keep whatever
      // their form holds.
      FormField ff1 = upisGodineForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      
      // QUERY_STARTED is the query state. There the QBE text entered in the master is carried over only
      // if it is non-empty. In other states the stored value is carried over only when it is not
      // null.
      if (upisGodineForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (wf1.getQbeString().length() > 0)
          wf2.setQbeString(wf1.getQbeString());
      } else if (!wf1.isNull()) {
         wf2.setQbeString(wf1.getValue().toString());
      } 
    } 
    
    // Elementi strukture studija filtriraju se po visokom učilištu
    else if (lastChild.getName().equals("smjer_lista") ||
        lastChild.getName().equals("smjer")) {      
      // Unlike the other branches, this one checks the state of the structure-element detail form,
      // not the master.
      FormField ff1 = upisGodineForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      
      // In DATA and QUERY_STARTED only the institution filter is applied. The extra structure-element
      // conditions are added only in other states.
      if (upGodSmjerListaForm.getFsa().getState() == FSA.DATA ||
          upGodSmjerListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        // This path copies getRawValue() of the form field; the other path copies the wrapper's
        // value.
        if (!wf1.isNull())
          wf2.setQbeString(ff1.getRawValue().toString());
      } else {
        // ff2 is reused as a scratch variable; the fields read are the detail's enrolment key and
        // the master's teaching year, previous-enrolment key, change-of-element flag and academic
        // year.
        ff2 = upGodSmjerListaForm.getFormField("F.sifUpGod");
        WrapperField wf3 = ff2.getWrapperField();
        ff2 = upisGodineForm.getFormField("F.nastGodina");
        WrapperField wf4 = ff2.getWrapperField();  
        ff2 = upisGodineForm.getFormField("F.upisGodinePrethSifPrethUpGod");
        WrapperField wf5 = ff2.getWrapperField(); 
        ff2 = upisGodineForm.getFormField("F.promjenaSmjera");
        WrapperField wf_mijenjaSmjer = ff2.getWrapperField();
        FormField ff3 = upisGodineForm.getFormField("F.akGodina");
        WrapperField wf6 = ff3.getWrapperField();         
        
        // These SQL pieces splice sifVU and nastGodina in with getValue().toString(), without
        // quoting, while key fields use getQuotedFormatted().
        if (!wf1.isNull())
           wf2.setQbeString(wf1.getValue().toString());

        // The extra conditions below begin with " AND ". When the upGodSmjer exclusion is skipped
        // because sifUpGod is null, the leading AND is removed before the WHERE part is set.
        String dodatniUvjet = "";
                   
        // Isključuju se elementi strukture koji su već upisani u ovaj upisni list
        if (!wf3.isNull())
          dodatniUvjet = " NOT EXISTS (SELECT * FROM upGodSmjer WHERE upGodSmjer.sifUpGod = " + 
              wf3.getQuotedFormatted() + 
              " AND upGodSmjer.sifVU = smjer.sifVU AND upGodSmjer.sifSmjer = smjer.sifSmjer)";

        // Upis koji se nastavlja na prethodni upis
        if (!wf5.isNull()) {  
          // Element strukture se ne mijenja: nudi se nastavak prethodno upisanog elementa
          if (wf_mijenjaSmjer.getString().equals("0"))
            dodatniUvjet +=   
              " AND EXISTS (" +
                  "SELECT * FROM smjer smjer2, upgodsmjer, elUstNast, upisGodine " +
                  "WHERE smjer2.sifVU = smjer.sifVU " +
                     "AND smjer2.oznElUstNast = elUstNast.oznElUstNast " +                         
                     "AND upGodSmjer.sifUpGod = upisGodine.sifUpGod  " +
                     "AND upGodSmjer.sifUpGod =  " + wf5.getQuotedFormatted() + " " +
                     "AND dioSmjer(smjer.sifSmjer, upgodsmjer.sifsmjer, " + wf1.getValue().toString() + ")=1  " +
                     "AND (" + wf4.getValue().toString() + "*elUstNast.brojElAkGod -elUstNast.brojElAkGod +1) " +
                           "BETWEEN " +
                             " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSmjer)" + 
                           " AND   " +  
                             " smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSmjer) " +
                     "AND upisGodine.akGodina >= smjer2.akGodinaOd " +
                     "AND (upisGodine.akGodina <= smjer2.akGodinaDo OR smjer2.akGodinaDo IS NULL)" +                                 
              ")";        

          // Element strukture se mijenja: nude se elementi koji nisu dio prethodno upisanog
          if (wf_mijenjaSmjer.getString().equals("1")) 
            dodatniUvjet +=   
              " AND EXISTS (" +
                  "SELECT * FROM smjer smjer2, upgodsmjer, elUstNast, upisGodine " +
                  "WHERE smjer2.sifSmjer = smjer.sifSmjer " +
                     "AND smjer2.sifVU = smjer.sifVU " +
                     "AND smjer2.oznElUstNast = elUstNast.oznElUstNast " +  
                     "AND upGodSmjer.sifUpGod = upisGodine.sifUpGod  " +
                     "AND upGodSmjer.sifUpGod =  " + wf5.getQuotedFormatted() + " " +
                     "AND dioSmjer(smjer2.sifSmjer, upgodsmjer.sifsmjer, " + wf1.getValue().toString() + ")=0  " +
                     "AND (" + wf4.getValue().toString() + "*elUstNast.brojElAkGod -elUstNast.brojElAkGod +1) " +
                           "BETWEEN " +
                             " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSmjer)" + 
                           " AND   " +  
                             " smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSmjer) " +
                     "AND (" +
             "SELECT akGodina  FROM upisGodine " +
             "WHERE upisGodine.sifUpGod = " + wf3.getQuotedFormatted() +
             ") >= smjer2.akGodinaOd " +
                     "AND (upisGodine.akGodina <= smjer2.akGodinaDo OR smjer2.akGodinaDo IS NULL)" +                                 
              ")";
        }
        
        // Upis bez prethodnog upisa: filtrira se po nastavnoj i akademskoj godini
        else if (!wf4.isNull())
             dodatniUvjet +=   
              " AND EXISTS (" +
                  "SELECT * FROM smjer smjer2, elUstNast " +
                  "WHERE smjer2.sifSmjer = smjer.sifSmjer " +
                     "AND smjer2.sifVU = smjer.sifVU " +
                     "AND smjer2.oznElUstNast = elUstNast.oznElUstNast " +  
                     "AND (" + wf4.getValue().toString() + "*elUstNast.brojElAkGod -elUstNast.brojElAkGod +1) " +
                           "BETWEEN " +
                             " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSMjer)" + 
                           " AND   " +  
                             " smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSMjer) " +
                     "AND " + wf6.getValue().toString() + " >= smjer2.akGodinaOd " +
                     "AND (" + wf6.getValue().toString() + " <= smjer2.akGodinaDo OR smjer2.akGodinaDo IS NULL)" +                                 
              ")";

        // Only the leading " AND " is cut, five characters; e.g. " AND EXISTS (...)" becomes
        // "EXISTS (...)". When no piece applied, an empty string is still passed as the WHERE
        // part.
        if (dodatniUvjet.startsWith(" AND "))
          dodatniUvjet = dodatniUvjet.substring(5);
        // The WHERE part goes on the child's own QBE manager, so it affects only this opened
        // lookup. The year expression in the pieces above, nastGodina*brojElAkGod - brojElAkGod +
        // 1, equals (nastGodina-1)*brojElAkGod+1; with nastGodina 2 and brojElAkGod 2 it yields 3,
        // which must lie between smjerSeUpisujeOd and smjerSeUpisujeDO.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);  
       }          
    }
    else if (lastChild.getName().equals("studVU") || lastChild.getName().equals("studentVUPDS")) {
      ((FreeForm)childForm).setFetchLookupIfFull(true);      
    }
    else if (lastChild.getName().equals("upisGodineP")) {
      ((FreeForm)childForm).setFetchLookupIfFull(true);      
    }
    else if (lastChild.getName().equals("studPosStat_lista") || lastChild.getName().equals("studPosStat")) {
      // Unlike the centre and element branches, sifVU and JMBAG are copied with no null check,
      // using getValue().toString().
      WrapperField wf1 = upisGodineForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      wf2.setQbeString(wf1.getValue().toString());
      wf1 = upisGodineForm.getFormField("F.JMBAG").getWrapperField();
      wf2 = childForm.getFormField("F.JMBAG").getWrapperField();
      wf2.setQbeString(wf1.getValue().toString());      
      // In UPDATE_STARTED the student filter is also forced into the WHERE part, so it cannot be cleared
      // by editing the QBE fields. "--table--" is left for the QBE manager to substitute.
      if (upisGodineForm.getFsa().getState() == FSA.UPDATE_STARTED) {
        childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.JMBAG = " + wf1.getQuotedFormatted());
      }
    }    
    else if (lastChild.getName().equals("prelazStudVU_lista") || lastChild.getName().equals("prelazStudVU")) {
      // Same handling as the student special-status branch: copy institution and student into QBE,
      // and in UPDATE_STARTED also fix JMBAG in the WHERE part.
      WrapperField wf1 = upisGodineForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      wf2.setQbeString(wf1.getValue().toString());      
      wf1 = upisGodineForm.getFormField("F.JMBAG").getWrapperField();
      wf2 = childForm.getFormField("F.JMBAG").getWrapperField();
      wf2.setQbeString(wf1.getValue().toString());      
      if (upisGodineForm.getFsa().getState() == FSA.UPDATE_STARTED) {
        childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.JMBAG = " + wf1.getQuotedFormatted());
      }      
    }        
    else if (lastChild.getName().equals("izracunPartStudAkGodPPU")) {        
      // Both values come from the master; the calculation list is filtered and queried only when
      // both are set, otherwise it opens unfiltered and unqueried.
      WrapperField wf1 = upisGodineForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = upisGodineForm.getFormField("F.JMBAG").getWrapperField();
      if (!wf1.isNull() && !wf2.isNull()) {        
        String dodatniUvjet = " izracunPartStudAkGodPPU.sifVU = " + wf1.getQuotedFormatted() + " " +
           "AND izracunPartStudAkGodPPU.JMBAG = "  + wf2.getQuotedFormatted();

        // initQuery must come first; the WHERE part and ordering are set in between, and
        // confirmQuery then runs the query, so the child opens already showing results.
        childForm.initQuery();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);               
        childForm.getWrapper().resetOrderBy();
        // resetOrderBy drops any previous ordering, leaving newest academic year first as the only
        // sort.
        childForm.getWrapper().addOrderBy(
            childForm.getFormField("F.akGodina").getWrapperField(), "DESC");
        childForm.confirmQuery();
      }
    }        
    else if (lastChild.getName().equals("ponUpPred2_lista")) {
      // Nepoloženi predmeti iz prethodnih upisa koji još nisu upisani u tekući element strukture
      FormField ff1 =
        upGodSmjerListaForm.getFormField("F.sifUpGod");
      // wf1 and wf2 are the current structure-element row's enrolment key and element; wf3 to wf5
      // come from the master.
      WrapperField wf1 = ff1.getWrapperField();
      ff1 = upGodSmjerListaForm.getFormField("F.sifSmjer");
      WrapperField wf2 = ff1.getWrapperField();
      ff1 = upisGodineForm.getFormField("F.paralelniStudij");
      WrapperField wf3 = ff1.getWrapperField();
      ff1 = upisGodineForm.getFormField("F.JMBAG");
      WrapperField wf4 = ff1.getWrapperField();
      ff1 = upisGodineForm.getFormField("F.akGodina");
      WrapperField wf5 = ff1.getWrapperField();
      
      // Without an enrolment key in the detail row no condition is set and the list opens with its
      // own default WHERE part.
      if (!wf1.isNull()) {
        
        // The condition picks this student's subject enrolments in the same parallel study with
        // oslPolaganja 'N' and status 3 whose enrolment precedes the current one by
        // prethodiUpisGodine, excluding subjects already enrolled under the current enrolment and
        // element; wf1 and wf2 go in via getFormatted(), unquoted.
        String dodatniUvjet =         
           " upisGodine.paralelniStudij = " + wf3.getQuotedFormatted() +
           " AND upPred.oslPolaganja = 'N' " +
           " AND upisGodine.JMBAG = " + wf4.getQuotedFormatted() +
           " AND prethodiUpisGodine(upPred.sifUpgod, " + wf1.getFormatted() + ") = 1 " + 
           "AND uppred.sifStatUpPred IN (3) " +
           " AND NOT EXISTS (SELECT * " +
            " FROM upPred tekuciUpPred" +
            " WHERE tekuciUpPred.sifPred = upPred.sifPred" +
                   " AND tekuciUpPred.sifUpGod = " + wf1.getFormatted() +
                   " AND tekuciUpPred.sifSmjer = " + wf2.getFormatted() +            
            ")";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
    }      
    else if (lastChild.getName().equals("parcUpPred_lista")) {
      // The institution is taken from the structure-element detail row, not from the master.
      FormField ff1 = upGodSmjerListaForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull())
            wf2.setQbeString(wf1.getValue().toString());

      // With a known student, the list is restricted to subjects that have at least one predAkGod
      // row and that this student has never had in any upPred row.
      ff1 = upisGodineForm.getFormField("F.JMBAG");
      WrapperField wf3 = ff1.getWrapperField();
      if (!wf3.isNull()) {          
        String dodatniUvjet =
                        
          " EXISTS (SELECT * " +
            " FROM predAkGod" +
            " WHERE predAkGod.sifPred = pred.sifPred" +
            ")" +
            
          " AND NOT EXISTS (SELECT * " +
                  " FROM upPred, upisGodine" +
                  " WHERE upPred.sifUpGod = upisGodine.sifUpGod" +
                    " AND upisGodine.JMBAG = " + wf3.getQuotedFormatted() +
                    " AND pred.sifPred = upPred.sifPred" +            
                  ")";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);          
      }    
    }                
    else if
      (lastChild.getName().equals("kompIzvPredAkGod_lista") ) {

      // The detail row's institution goes into the child's sifVUPred field, a field with a
      // different name from the source.
      WrapperField wf1 = upGodSmjerListaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVUPred").getWrapperField();
      if (!wf1.isNull())
            wf2.setQbeString(wf1.getValue().toString());
      
      // The academic year is copied only when set, so with an empty master year the child's
      // akGodina QBE field is left as it was.
      WrapperField wf7 = upisGodineForm.getFormField("F.akGodina").getWrapperField();
      WrapperField wf8 = childForm.getFormField("F.akGodina").getWrapperField();
      if (!wf7.isNull())
        wf8.setQbeString(wf7.getValue().toString());      
    }
    

    // Casting to FreeForm here means the izvorFinVU frame's default form must be a FreeForm.
    if (lastChild.getName().equals("izvorFinVU"))
      ((FreeForm)childForm).setFetchLookupIfFull(true);
      
  }

  /**
   * values[0] holds the lookup name, the same NAME constants passed to bindLookup.
   */
  public boolean canOpenLookup(Object[] values)  {
    // These two lists need a concrete student and institution, so they are refused while the
    // master is in the query state, QUERY_STARTED.
    if ((values[0].equals(STUDPOSSTAT_LISTA_NAME) || values[0].equals(PRELAZSTUDVU_LISTA_NAME)) &&
        upisGodineForm.getFsa().getState() == FSA.QUERY_STARTED) {
      // Showing the notice and returning false stops the lookup from opening; every other case
      // defers to the superclass.
      MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
      return false;
    }
    else
      return super.canOpenLookup(values);
  }

  /**
   * Version 1 adds the calculation as a menu item under a toolbar button for both variants;
   * version 2 adds a side-bar pane only outside PDS.
   */
  public void addCustomToolbarButtons() {
    if (GUIApplicationContext.getGuiVersion() == 1) {
    	addCustomToolbarMenuButton(new ToolbarMenuButton(ALATIPPU_BUTTON),
    			new JComponent[] {new JMenuItem(IZRACUNPPU_BUTTON) });    
    	addToolbarGap();
    } else { // GUI v. 2    	
    	// In PDS under version 2 no side-bar entry for the calculation is created.
    	if (!Globals.isPDS) {
	    	addCustomSideBarTaskPane(
	              ALATIPPU_BUTTON,
	              new JComponent[] {createLinkButtonForSideBar(IZRACUNPPU_BUTTON), createSideBarGap()});    		
	    	setTaskPaneCollapsed(ALATIPPU_BUTTON, true);    	
    	}
    	// These two panes are collapsed in every version 2 frame, including PDS, independent of
    	// the calculation pane.
    	setTaskPaneCollapsed("Aktivno polje", true);
    	setTaskPaneCollapsed("Pomoć", true);
    }
  }

  public void executeCustomAction(String action) {
    // Compares with the current caption, which in version 2 is the HTML-decorated string set by
    // the constructor.
    if (action.equals(IZRACUNPPU_BUTTON)) {
      Object[] values = {IZRACUNPPU_NAME, IZRACUNPPU_TITLE, IZRACUNPPU_CLASS };
      openChild(values);            
    }
  }
  
  /**
   * Frejm za izračun participacije otvara se modalno.
   */
  protected boolean isOpeningModal(Object[] values) {
  	// Only the calculation frame is modal; every other child follows the superclass rule.
  	if (values[0] == IZRACUNPPU_NAME) 
  		return true;
  	else
  		return super.isOpeningModal(values);
  }
  
  /**
   * The two checks differ: the tool group needs state exactly DATA, while the calculation action
   * uses isDataState() and also a stable detail grid.
   */
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(ALATIPPU_BUTTON)) {
      // The tool group is enabled only in DATA. The calculation action additionally needs a
      // data row in the master and a stable detail grid.
      return upisGodineForm.getFsa().getState() == FSA.DATA;
    }
    else  if (action.equals(IZRACUNPPU_BUTTON)) {
      // Passing both checks does not grant the action alone; it still falls through to the
      // superclass rule.
      if (!upisGodineForm.getFsa().isDataState() || !upGodSmjerListaForm.getGridFsa().isStableState())
        return false;
    }
    // Any action not named above is decided only by the superclass.
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Joins three quoted, formatted values with "#": institution from the detail row, academic year
   * from the master, study level from the detail row; parts A, B and C give "A#B#C".
   */
  private String getKeyForKoristiSePPU() {
      return upGodSmjerListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + "#" + 
      upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + "#" + 
      upGodSmjerListaForm.getFormField("F.sifRazStudij").getWrapperField().getQuotedFormatted();
  }
  

  /**
   * The getters return the live field objects, not copies, so a caller sees later dialog changes.
   */
  public SmallintField getBrRata() {
    return brojRataField;
  }
  
  public SmallintField getBrUstNast() {
    return brElUstNastField; 
  }

  public CharField getOznElUstNast() {
    return oznElUstNast; 
  }
  
  public DecimalField getIznSkolarina() {
    return iznosSkolarineField; 
  }
  
  /**
   * Prikazuje dijalog za odabir broja rata i načina izvođenja studija.
   */
  public boolean unesiBrojRata() {
    // Reads sifVU and akGodina from the master's wrapper, while BrojRataDialog reads the same
    // values through the form fields.
    UpisGodineWrapper upisGodineW = (UpisGodineWrapper) upisGodineForm.getWrapper();
    // Holds the number of distinct teaching modes; it is also passed to the dialog to choose
    // between a combo and a fixed label.
    SmallintField brOznElUstNast = new SmallintField();
    try {
    // Counts distinct modes valid in the enrolment year: akGodinaOd at most that year and
    // akGodinaDo null or at least that year; rows A, A, B count as 2.
    DbStatement.executeSelectIntoAndRelease(
        "SELECT COUNT (DISTINCT oznElUstNast) FROM elUstNastVU " +
        " WHERE sifVU = " + upisGodineW.sifVU.getQuotedFormatted() +
        " AND akGodinaOd <= " + upisGodineW.akGodina.getQuotedFormatted() +
        " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineW.akGodina.getQuotedFormatted() + ")",
         new WrapperField[] { brOznElUstNast });
    } catch (SQLException e) {
      setMessage(e);
      return false;
    }
    // With no valid mode the user gets an alert and no dialog; with more than one the code skips
    // straight to the dialog, which offers a combo.
    if (brOznElUstNast.getIntValue() == 0) {
      setMessage("Nije definiran način izvođenja studija!", Message.ALERT);
      return false;
    } else if (brOznElUstNast.getIntValue() == 1) {

      // Exactly one mode: its code goes into oznElUstNast and its brojElAkGod into
      // brElUstNastField before the dialog opens; an SQL error here is only reported and the
      // dialog still opens.
      try {
        DbStatement.executeSelectIntoAndRelease(
            "SELECT DISTINCT oznElUstNast FROM elUstNastVU " +
            " WHERE sifVU = " + upisGodineW.sifVU.getQuotedFormatted() +
            " AND akGodinaOd <= " + upisGodineW.akGodina.getQuotedFormatted() +
            " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineW.akGodina.getQuotedFormatted() + ")",
            new WrapperField[] { oznElUstNast });
        
        String testUpit = 
          "SELECT brojElAkGod FROM elUstNast " + 
                                       
          " WHERE oznElUstNast = " + oznElUstNast.getQuotedFormatted();
        DbStatement.executeSelectIntoAndRelease(testUpit, new WrapperField[] { brElUstNastField });
        
      } catch (SQLException e) {
        setMessage(e);
      }
    } 
    
    // The dialog reads brElUstNastField and the mode count, runs its own queries while being
    // built, and on OK writes the three frame fields.
    BrojRataDialog pvu = new BrojRataDialog(this, "Odabir broja rata", brElUstNastField, brOznElUstNast);
    showBrojRataDialog(pvu);
    
    // On cancel the dialog is disposed here and nothing is copied back; on OK it is not disposed
    // in this method.
    if (pvu.isCanceled()) {
      pvu.dispose();
      return false;
    } 

    // The outer class can read the dialog's private fields because BrojRataDialog is an inner
    // class; only one of the combo or the label is created, depending on the mode count.
    if (pvu.brOznElUstNastCombo != null) 
      oznElUstNast.setValue(pvu.brOznElUstNastCombo.getSelectedItem());
    else
      oznElUstNast.setValue(pvu.brOznElUstNastLabel.getText());
      
    // True means the user confirmed; the instalment count, element count and tuition were set in
    // the dialog's ok().
    return true;
  }
  
  /**
   * A separate public method, so showing the dialog can be changed in one place; unesiBrojRata
   * reads the dialog's outcome right after this returns.
   */
  public void showBrojRataDialog(BrojRataDialog pvu) {
    pvu.show();
  }
 
  /**
   * Lets the user pick an instalment count, and when several teaching modes exist also the mode;
   * it shows tuition and the per-instalment amount recomputed from the choices.
   */
  public class BrojRataDialog extends BasicDialog {
    /**
     * Set only by cancel(); unesiBrojRata uses it to tell a cancel from an OK.
     */
    private boolean canceled = false;
    private SmallintField brojRata = null;
    private SmallintField brElUstNast = null;
    
    private JComboBox brojRataCombo = new JComboBox();
    private JComboBox brOznElUstNastCombo;
    /**
     * Never added to a panel; it only carries the element count that napuniMaxBrojRataCombo writes
     * and ok() parses.
     */
    private JLabel brElUstNastLabel = new JLabel();
    /**
     * Created only in the single-mode case and not added to a panel; unesiBrojRata reads its text
     * as the chosen mode.
     */
    private JLabel brOznElUstNastLabel;
    private JPanel left = new JPanel();
    private JPanel right = new JPanel();
    private JPanel top = new JPanel();
    private JLabel iznosSkolarinaLabel = new JLabel();
    private JLabel iznosRateLabel = new JLabel("Iznos rate");
    private JLabel iznosRateLabelVrij = new JLabel();
    
    /**
     * Builds two parallel grid columns, labels on the left and values or controls on the right,
     * then queries the modes and fills the instalment combo before adding OK/Cancel.
     */
    public BrojRataDialog(FormFrame parent, String title, 
        SmallintField brElUstNast, SmallintField brOznElUstNast) {
      super(parent.getMainFrame(), title);
      
      this.brElUstNast = brElUstNast;
      DbCursor dbc = new DbCursor();
      // Base rows are tuition, instalment amount and instalment count; one more row is added for
      // the mode combo when there is more than one mode.
      int rows = 3;
      
      if (brOznElUstNast.getIntValue() > 1)
        rows++;
      
      // The currency code for the master's academic year is looked up once and appended to both
      // amount captions.
      CharField oznValutaAkGodina = new CharField();
      IntegerField akGodina = new IntegerField();
      akGodina.setValue(upisGodineForm.getFormField("F.akGodina").getWrapperField().getIntValue());
      oznValutaAkGodina.setValue(IsvuFunctions.getOznValutaAkGodina(akGodina));

      right.setLayout(new GridLayout(rows, 1, 5, 0));
      left.setLayout(new GridLayout(rows, 1, 5, 0));
      right.setAlignmentX(RIGHT_ALIGNMENT);
      
      left.add(new JLabel("Iznos školarine" + " (" + oznValutaAkGodina.getString() +")"));      
      right.add(iznosSkolarinaLabel);      

      iznosRateLabel.setText("Iznos rate" + " (" + oznValutaAkGodina.getString() +")");
      left.add(iznosRateLabel);      
      right.add(iznosRateLabelVrij);      
      
      try {
        // Several modes: each distinct mode valid for the institution and year is added to a
        // combo, and changing the selection reprices through napuniMaxBrojRataCombo.
        if (brOznElUstNast.getIntValue() > 1) {
          left.add(new JLabel("Broj semestara koji se plaćaju "));
          brOznElUstNastCombo = new JComboBox();
          brOznElUstNastCombo.removeAllItems();
          
          // This local shadows the frame's oznElUstNast field, so filling the combo leaves the
          // frame field unchanged.
          CharField oznElUstNast = new CharField();
          dbc.openAndRelease(
              "SELECT DISTINCT (oznElUstNast) FROM elUstNastVU " +
              " WHERE sifVU = " + upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
              " AND akGodinaOd <= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
              " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")",
              new WrapperField[] { oznElUstNast });
     
          // The do-while adds the first fetched row before testing fetchNext, so it assumes the
          // query returned at least one row, as the count above more than one implies.
          dbc.fetchFirst();
          do {
            brOznElUstNastCombo.addItem(oznElUstNast.getString());            
          } while (dbc.fetchNext());
          
          // Registered after the items are added, so filling the combo does not trigger a reprice.
          brOznElUstNastCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              napuniMaxBrojRataCombo();
            }
          });
          
          right.add(brOznElUstNastCombo);
        }
        else {
          // Single mode: the value is read into another shadowing local and shown through
          // brOznElUstNastLabel, not in the layout.
          CharField oznElUstNast = new CharField();
          DbStatement.executeSelectIntoAndRelease(
              "SELECT DISTINCT (oznElUstNast) FROM elUstNastVU " +
              " WHERE sifVU = " + upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
              " AND akGodinaOd <= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
              " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")", new WrapperField[] { oznElUstNast });
     
          dbc.fetchFirst();
          brOznElUstNastLabel = new JLabel(oznElUstNast.getString());
          brOznElUstNastLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        }
      } catch (SQLException e) {
        // Errors are reported on the enclosing frame and construction carries on, so the dialog
        // can still open with partial contents.
        UpisGodineStudMrezaUniMDFrame.this.setMessage(e);
      }

      // The instalment label goes on the left now, but its combo is added on the right only after
      // the combo has been filled.
      left.add(new JLabel("Broj rata"));
      // Must run after the mode combo exists, because it reads its selection; with no combo it
      // falls back to the frame's oznElUstNast field.
      napuniMaxBrojRataCombo();
      
      addOkCancelButtons();
      fieldPanel.setLayout(new BorderLayout());
      brElUstNastLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      right.add(brojRataCombo);

      // The two-line notice goes in the north of fieldPanel, above the label and value columns.
      top.setLayout(new GridLayout(2, 1));
      top.add(new JLabel("Student nema zaduženja. Ako želite da mu"));
      top.add(new JLabel("se naprave zaduženja odaberite broj rata."));
      fieldPanel.add(top, "North");
      fieldPanel.add(left, "Center");
      fieldPanel.add(right, "East");

      finishAdd();
      pack();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
    }
    
    /**
     * Keeps the packed size but never below 300 by 100; a packed 250 by 80 becomes 300 by 100, and
     * 400 by 80 becomes 400 by 100.
     */
    public void pack() {
      super.pack();
      Dimension size = getSize();
  
      if (size.width < 300)
        size.width = 300;
  
      if (size.height < 100)
        size.height = 100;
  
      setSize(size);      
    }
    
    /**
     * The flag is set before super.cancel() so it is already true when unesiBrojRata checks it.
     */
    public void cancel() {
      canceled = true;
      super.cancel();
    }
  
    /**
     * Final so a subclass cannot change how unesiBrojRata learns of a cancel.
     */
    public final boolean isCanceled() {
      return canceled;
    }
    
    /**
     * Parses the displayed values back into the frame's fields, so what is stored matches what the
     * user saw.
     */
    public void ok() {
      try {
        // The combo holds only Integer items, which the cast relies on.
        brojRataField.setValue(((Integer)brojRataCombo.getSelectedItem()).intValue());
        brElUstNastField.setValue(Integer.parseInt(brElUstNastLabel.getText()));
        iznosSkolarineField.setValue(Double.parseDouble(iznosSkolarinaLabel.getText()));
      } catch (NumberFormatException e) {
        // On a parse failure an alert is shown and super.ok() is skipped, so the dialog stays open
        // and the frame fields may be partly updated.
        UpisGodineStudMrezaUniMDFrame.this.setMessage(upGodSmjerListaForm, "Pogrešan format broja.", Message.ALERT);
        return;
      }
      super.ok();
    }
    
    /**
     * Prices the current choice: a stored procedure returns tuition, maximum element count and
     * maximum instalments, then the combo is refilled from the instalment templates allowed by
     * that maximum.
     */
    private void napuniMaxBrojRataCombo() {
      SmallintField maxBrRata = new SmallintField();
      SmallintField maxBrElUstNast = new SmallintField();
      DecimalField iznosSkolarina = new DecimalField();
      CharField odabraniOznElUstNast = new CharField();
      // Uses the combo's selection when several modes exist, otherwise the frame's oznElUstNast
      // field set by unesiBrojRata.
      odabraniOznElUstNast.setValue(brOznElUstNastCombo != null ? brOznElUstNastCombo.getSelectedItem() : oznElUstNast.getValue());
      try {
      // The procedure's three outputs arrive in order as tuition, maximum element count and
      // maximum instalment count; an SQL error is only reported, leaving them unset.
      DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE getIznosSkolarinaUpisGodine(" + 
               upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.sifTemeljFin").getWrapperField().getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.oznCentarVU").getWrapperField().getQuotedFormatted() + ", " +
               odabraniOznElUstNast.getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.sifIndUpis").getWrapperField().getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +    
               upisGodineForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", " +
               upisGodineForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() +
           ")",
           new WrapperField[] {iznosSkolarina, maxBrElUstNast, maxBrRata});
      } catch (SQLException e1) {
        UpisGodineStudMrezaUniMDFrame.this.setMessage(e1);
      } 
      // Stores the returned element count as text; ok() later parses it with Integer.parseInt.
      brElUstNastLabel.setText(maxBrElUstNast.getString());
      
      DbCursor dbc = new DbCursor();
      // Reads distinct instalment counts from predlozakEvidSkolarina for the institution and year,
      // no greater than the maximum; maxBrRata is reused as the cursor's output field.
      String testUpit = 
        "SELECT DISTINCT(brojRata) FROM " + "predlozakEvidSkolarina " + 
                               
         " WHERE sifVU = " + upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
           " AND akGodina = " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +    
           " AND brojRata <= " + maxBrRata.getQuotedFormatted();
          
      // The combo is cleared and always restarts with 1, so one instalment is offered even when no
      // template row matches.
      brojRataCombo.removeAllItems();
      int cnt = 1;
      // cnt counts the items added, starting with this 1, so cnt-1 is the index of the last item.
      brojRataCombo.addItem(new Integer(1));
      
      try {
      dbc.openAndRelease(testUpit, new WrapperField[] {maxBrRata});  
      dbc.fetchFirst();
      // With template rows 2 and 3 the items become 1, 2, 3 and cnt ends at 3; the row order is
      // whatever the query returns.
      if (dbc.getRowCount() > 0) {
        do {
          brojRataCombo.addItem(maxBrRata.getInteger());
          cnt++;
        } while (dbc.fetchNext());
        
        // With template rows, the per-instalment amount is left to this listener, which the
        // selection change at the end of this method can fire.
        brojRataCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            promijeniIznosRate();
          }
        });
        
      } else {
        // With no template rows only 1 is in the combo, so the rate equals the tuition; 1500.00 /
        // 1 shows "1500.00".
        double iznosRate = iznosSkolarina.getDoubleValue() / ((Integer)brojRataCombo.getSelectedItem()).intValue();
        DecimalField iznosRateField = new DecimalField();
    	  iznosRateField.setValue(iznosRate);
    	  iznosRateField.setFormat("########0.00");
        iznosRateLabelVrij.setText(iznosRateField.getFormatted());
      }
    } catch (SQLException e1) {
      UpisGodineStudMrezaUniMDFrame.this.setMessage(e1);
    } 
    // The tuition label must be set before the selection changes below, because promijeniIznosRate
    // parses this text.
    iznosSkolarina.setFormat("########0.00");
    iznosSkolarinaLabel.setText(iznosSkolarina.getFormatted());
      // Selects the last item added: with items 1, 2, 3 it picks index 2, the count 3; with no
      // template rows it stays on index 0.
      brojRataCombo.setSelectedIndex(cnt-1);
    }
    
    /**
     * Divides the tuition shown in the label by the selected count and shows two decimals: 1500.00
     * / 3 gives "500.00", and 1000.00 / 3 gives "333.33".
     */
    private void promijeniIznosRate() {
      // It parses the label rather than keeping the number, so the label must hold a plain numeric
      // string such as the "########0.00" format produces.
      double iznosRate = Double.parseDouble(iznosSkolarinaLabel.getText()) / ((Integer)brojRataCombo.getSelectedItem()).intValue();
      DecimalField iznosRateField = new DecimalField();
      iznosRateField.setFormat("########0.00");
      iznosRateField.setValue(iznosRate);
      iznosRateLabelVrij.setText(iznosRateField.getFormatted());
    }
  }

	/**
	 * Postavlja referencu na roditeljski frejm.
	 */
	public void setReferenca(FormFrame frame) {
		// The cast requires the parent to be a StudMrezaUniAkGodVUMDFrame, and upisGodineForm must
		// already exist, so this is meant to be called after init.
		this.studMrezaUniAkGodVUMDFrame = (StudMrezaUniAkGodVUMDFrame) frame;
		// The master form gets the same parent reference.
		this.upisGodineForm.setReferenca(studMrezaUniAkGodVUMDFrame);
	}
	
  

  /**
   * Delegates the report preview of the whole frame to IsvuMDFrameReportPreview.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
  

}
