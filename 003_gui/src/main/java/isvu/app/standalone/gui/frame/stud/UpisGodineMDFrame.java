/*
 * Builds the enrollment window around one upisGodine record: a header form, its enrolled study
 * elements, the subjects enrolled under the selected element, notes, and a parameter list.
 * Globals.isPDS decides whether the parameter list is the PDS or the regular variant. init wires
 * the forms into split and tabbed containers, binds each master to its details by key fields, and
 * registers the lookup frames. customizeOpening then narrows each lookup or child frame from the
 * current header, element and subject rows before it queries. Custom actions are named by their
 * captions, so the toolbar or side bar, executeCustomAction and isActionPermittedByFrame all match
 * on the same strings. Bulk actions walk the header form's shared DbCursor row by row and restore
 * the displayed row afterwards.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.UpisGodineRbrElUstNastListaForm;
import isvu.app.standalone.gui.form.basic.UpisGodineRbrElUstNastPDSListaForm;
import isvu.app.standalone.gui.form.stud.OsvojeniECTSListaForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerListaForm;
import isvu.app.standalone.gui.form.stud.UpPredAllListaForm;
import isvu.app.standalone.gui.form.stud.UpisGodineForm;
import isvu.app.standalone.gui.form.stud.VStudVUNapomenaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.OsvojeniECTSDialog;
import isvu.app.standalone.gui.report.stud.PrisustvoNastaviStudDialog;
import isvu.app.standalone.gui.report.stud.PrisustvoNastaviStudReport;
import isvu.app.standalone.gui.report.stud.UpisiIzvjestajReport;
import isvu.app.standalone.gui.report.stud.UpisniListReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.OmotnicaLozinkeDialog;
import isvu.app.standalone.gui.util.StickerDialog;
import isvu.db.wrapper.stud.StatusNaOdslusanStud2Wrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;
import isvu.db.wrapper.stud.UpPredWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;

@SuppressWarnings("serial")
public class UpisGodineMDFrame extends ClassicFormFrame {
	/**
	 * Lookup and child frames are described by NAME/TITLE/MENU/CLASS groups of constants. NAME is
	 * the value that lastChild.getName() and values[0] are compared against in customizeOpening,
	 * canOpenLookup and isOpeningModal. TITLE and MENU are captions. CLASS is a fully qualified
	 * frame class name passed as a plain string to bindLookup, bindList or openChild, so renaming
	 * a frame class means changing the string here as well.
	 */
	public static final String UPISGODINE_LISTA_NAME                           = "upisGodine_lista";
	public static final String UPISGODINE_LISTA_TITLE                          = "Lista-Upisni list";
	public static final String UPISGODINE_LISTA_CLASS                          = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
	
	public static final String ORGJED_LISTA_NAME                               = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE                              = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU                               = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS                              = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public static final String STUDVU_NAME                                     = "studVU";
	public static final String STUDVU_TITLE                                    = "Student na VU";
	public static final String STUDVU_MENU                                     = "Student na VU";
	public static final String STUDVU_CLASS                                    = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame"; 
	
	public static final String STUDVUPDS_NAME                                  = "studentVUPDS";
	public static final String STUDVUPDS_TITLE                                 = "Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDVUPDS_MENU                                  = "Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDVUPDS_CLASS                                 = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame"; 
	
	public static final String UPISGODINEP_NAME                                = "upisGodineP";
	public static final String UPISGODINEP_TITLE                               = "Upis godine u ISSP";
	public static final String UPISGODINEP_MENU                                = "Upis godine u ISSP";
	public static final String UPISGODINEP_CLASS                               = "isvu.app.standalone.gui.frame.stud.UpisGodinePFrame"; 
	
	public static final String TEMELJFINSTUDIJ_NAME                            = "temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE                           = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU                            = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_CLASS                           = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame"; 
	
	public static final String TEMELJFINSTUDIJ_LISTA_NAME                      = "temeljFinStudij_lista";
	public static final String TEMELJFINSTUDIJ_LISTA_TITLE                     = "Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_MENU                      = "Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_CLASS                     = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame"; 
	
	public static final String CENTARVU_NAME                                   = "centarVU";
	public static final String CENTARVU_TITLE                                  = "Centri visokog učilišta";
	public static final String CENTARVU_MENU                                   = "Centri visokog učilišta";
	public static final String CENTARVU_CLASS                                  = "isvu.app.standalone.gui.frame.basic.CentarVUFrame"; 
	
	public static final String CENTARVU_LISTA_NAME                             = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE                            = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU                             = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS                            = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame"; 
	
	public static final String INDUPIS_NAME                                    = "indUpis";
	public static final String INDUPIS_TITLE                                   = "Indikator upisa";
	public static final String INDUPIS_MENU                                    = "Indikator upisa";
	public static final String INDUPIS_CLASS                                   = "isvu.app.standalone.gui.frame.basic.IndUpisFrame"; 
	
	public static final String INDUPIS_LISTA_NAME                              = "indUpis_lista";
	public static final String INDUPIS_LISTA_TITLE                             = "Lista-Indikator upisa";
	public static final String INDUPIS_LISTA_MENU                              = "Lista-Indikator upisa";
	public static final String INDUPIS_LISTA_CLASS                             = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame"; 
	
	public static final String RAZLOGNERACUNAPON_NAME                          = "razlogNeRacunaPon";
	public static final String RAZLOGNERACUNAPON_TITLE                         = "Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_MENU                          = "Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_CLASS                         = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame"; 
	
	public static final String RAZLOGNERACUNAPON_LISTA_NAME                    = "razlogNeRacunaPon_lista";
	public static final String RAZLOGNERACUNAPON_LISTA_TITLE                   = "Lista-Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_LISTA_MENU                    = "Lista-Razlog neračunanja ponavljanja godine";
	public static final String RAZLOGNERACUNAPON_LISTA_CLASS                   = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonListaFrame"; 
	
	public static final String TIPINDEKS_NAME                                  = "tipIndeks";
	public static final String TIPINDEKS_TITLE                                 = "Tip indeksa";
	public static final String TIPINDEKS_MENU                                  = "Tip indeksa";
	public static final String TIPINDEKS_CLASS                                 = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame"; 
	
	public static final String TIPINDEKS_LISTA_NAME                            = "tipIndeks_lista";
	public static final String TIPINDEKS_LISTA_TITLE                           = "Lista-Tip indeksa";
	public static final String TIPINDEKS_LISTA_MENU                            = "Lista-Tip indeksa";
	public static final String TIPINDEKS_LISTA_CLASS                           = "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame"; 
	
	public static final String POSSTAT_NAME                                    = "posStat";
	public static final String POSSTAT_TITLE                                   = "Poseban status";
	public static final String POSSTAT_MENU                                    = "Poseban status";
	public static final String POSSTAT_CLASS                                   = "isvu.app.standalone.gui.frame.basic.PosStatFrame"; 
	
	public static final String POSSTAT_LISTA_NAME                              = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE                             = "Lista-Poseban status";
	public static final String POSSTAT_LISTA_MENU                              = "Lista-Poseban status";
	public static final String POSSTAT_LISTA_CLASS                             = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame"; 
	
	public static final String STUDPOSSTAT_NAME                                = "studPosStat";
	public static final String STUDPOSSTAT_TITLE                               = "Poseban status studenta";
	public static final String STUDPOSSTAT_MENU                                = "Poseban status studenta";
	public static final String STUDPOSSTAT_CLASS                               = "isvu.app.standalone.gui.frame.basic.StudPosStatFrame"; 
	
	public static final String STUDPOSSTAT_LISTA_NAME                          = "studPosStat_lista";
	public static final String STUDPOSSTAT_LISTA_TITLE                         = "Lista-Poseban status studenta";
	public static final String STUDPOSSTAT_LISTA_MENU                          = "Lista-Poseban status studenta";
	public static final String STUDPOSSTAT_LISTA_CLASS                         = "isvu.app.standalone.gui.frame.basic.StudPosStatListaFrame"; 
	
	public static final String PRELAZSTUDVU_NAME                               = "prelazStudVU";
	public static final String PRELAZSTUDVU_TITLE                              = "Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_MENU                               = "Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_CLASS                              = "isvu.app.standalone.gui.frame.stud.PrelazStudVUMDFrame"; 
	
	public static final String PRELAZSTUDVU_LISTA_NAME                         = "prelazStudVU_lista";
	public static final String PRELAZSTUDVU_LISTA_TITLE                        = "Lista-Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_LISTA_MENU                         = "Lista-Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_LISTA_CLASS                        = "isvu.app.standalone.gui.frame.stud.PrelazStudVUListaFrame"; 
	
	public static final String SMJER_NAME                                      = "smjer";
	public static final String SMJER_TITLE                                     = "Element strukture studija";
	public static final String SMJER_MENU                                      = "Element strukture studija";
	public static final String SMJER_CLASS                                     = "isvu.app.standalone.gui.frame.basic.SmjerFrame"; 
	
	public static final String SMJER_LISTA_NAME                                = "smjer_lista";
	public static final String SMJER_LISTA_TITLE                               = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU                                = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS                               = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame"; 
	
	public static final String RAZSTUDIJ_LISTA_NAME                            = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE                           = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU                            = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS                           = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame"; 
	
	public static final String IZVPRED_NAME                                    = "izvPred";
	public static final String IZVPRED_TITLE                                   = "Izvedba predmeta";
	public static final String IZVPRED_MENU                                    = "Izvedba predmeta";
	public static final String IZVPRED_CLASS                                   = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame"; 
	
	public static final String IZVPRED_LISTA_NAME                              = "izvPred_lista";
	public static final String IZVPRED_LISTA_TITLE                             = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_MENU                              = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_CLASS                             = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame"; 
	
	/**
	 * KOMPIZVPRED reuses the PredMLFrame class of IZVPRED, so only its NAME tells the two
	 * registrations apart.
	 */
	public static final String KOMPIZVPRED_NAME                                = "kompIzvPred";
	public static final String KOMPIZVPRED_TITLE                               = "Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_MENU                                = "Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_CLASS                               = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame"; 
	
	public static final String IZBGRUPA_NAME                                   = "izbGrupa";
	public static final String IZBGRUPA_TITLE                                  = "Grupa izbornih predmeta";
	public static final String IZBGRUPA_MENU                                   = "Grupa izbornih predmeta";
	public static final String IZBGRUPA_CLASS                                  = "isvu.app.standalone.gui.frame.nasprog.PonudaIzbGrupaMDFrame";
	
	public static final String IZBGRUPA_LISTA_NAME                             = "izbGrupa_lista";
	public static final String IZBGRUPA_LISTA_TITLE                            = "Lista-Grupa izbornih predmeta";
	public static final String IZBGRUPA_LISTA_MENU                             = "Lista-Grupa izbornih predmeta";
	public static final String IZBGRUPA_LISTA_CLASS                            = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame"; 
		
	public static final String STATUPPRED_NAME                                 = "statUpPred";
	public static final String STATUPPRED_TITLE                                = "Status upisanog predmeta";
	public static final String STATUPPRED_MENU                                 = "Status upisanog predmeta";
	public static final String STATUPPRED_CLASS                                = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame"; 
	
	public static final String STATUPPRED_LISTA_NAME                           = "statUpPred_lista";
	public static final String STATUPPRED_LISTA_TITLE                          = "Lista-Status upisanog predmeta";
	public static final String STATUPPRED_LISTA_MENU                           = "Lista-Status upisanog predmeta";
	public static final String STATUPPRED_LISTA_CLASS                          = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame"; 

	/**
	 * PONUPPRED and PONUPPRED2 open the same UpPredListaFrame class. customizeOpening tells them
	 * apart by NAME and gives each a WHERE part that differs only in the accepted sifStatUpPred
	 * values.
	 */
	public static final String PONUPPRED_LISTA_NAME                            = "ponUpPred_lista";
	public static final String PONUPPRED_LISTA_TITLE                           = "Predmeti koje student može ponovo upisati";
	public static final String PONUPPRED_LISTA_MENU                            = "Predmeti koje student može ponovo upisati";
	public static final String PONUPPRED_LISTA_CLASS                           = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame"; 

	public static final String PONUPPRED2_LISTA_NAME                           = "ponUpPred2_lista";
	public static final String PONUPPRED2_LISTA_TITLE                          = "Predmeti koje student nije obavio";
	public static final String PONUPPRED2_LISTA_MENU                           = "Predmeti koje student nije obavio";
	public static final String PONUPPRED2_LISTA_CLASS                          = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame"; 

	public static final String KIPAKGOD_LISTA_NAME                             = "kompIzvPredAkGod_lista";
	public static final String KIPAKGOD_LISTA_TITLE                            = "Lista-komponenta predmeta u ak. godini";
	public static final String KIPAKGOD_LISTA_MENU                             = "Lista-komponenta predmeta u ak. godini";
	public static final String KIPAKGOD_LISTA_CLASS                            = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame"; 
	
	/**
	 * PARCUPPRED also points at PredMLFrame. customizeOpening matches this exact NAME to limit the
	 * offered subjects to those the student has never enrolled.
	 */
	public static final String PARCUPPRED_NAME                            = "parcUpPred_lista";
	public static final String PARCUPPRED_TITLE                           = "Komponenta izvedbe predmeta";
	public static final String PARCUPPRED_MENU                            = "Komponenta izvedbe predmeta";
	public static final String PARCUPPRED_CLASS                           = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame"; 

	
	/**
	 * IZBUPPRED is not bound as a lookup. openIzbPredFrame opens it as a modal child after
	 * fillUpGodSmjerIzbP has run, and customizeOpening confirms its query at once.
	 */
	public static final String IZBUPPRED_LISTA_NAME                            = "upGodSmjerIzbPred_lista";
	public static final String IZBUPPRED_LISTA_TITLE                           = "Pravila za upis izbornih predmeta";
	public static final String IZBUPPRED_LISTA_MENU                            = "Pravila za upis izbornih predmeta";
	public static final String IZBUPPRED_LISTA_CLASS                           = "isvu.app.standalone.gui.frame.stud.UpGodSmjerIzbPravMDFrame";
	
	/**
	 * These print captions are non-final statics. The constructor may replace them for GUI version
	 * 2, and the caption text is also the action key compared in executeCustomAction and
	 * isActionPermittedByFrame. Menu text and dispatch therefore change together, for every
	 * instance of the frame.
	 */
	public static String PRINT_UPISNI_LIST_JEDAN = "Ispis upisnog lista za prikazani zapis";
	public static String PRINT_UPISNI_LIST_SVE   = "Ispis upisnog lista za sve dohvaćene zapise";
	public static String PRINT_UPISNI_LIST   	 = "Upisni list";
	public static String PRINT_IZVJESTAJ         = "Ispis upisanih studenata po smjeru";
	public static String PRINT_PRISUSTVO_NASTAVI = "Prisustvo studenta nastavi";
	
	/**
	 * This one string is the checkbox caption, an action name tested in isActionPermittedByFrame
	 * and the user-property key under which the checkbox state is stored. Changing the text leaves
	 * any state stored under the old text unread.
	 */
	public static final String PRINT_RJESENJE_PRIJELAZ = "Ispisati rješenje o prijelazu?";
	public static final String PROMJENASMJERA_MENU_ITEM = "Promjena smjera";

	//Prekid studija
	public static final String PREKIDSTUDIJA_NAME                              = "prekidStudija";
	/**
	 * Opened only through openPrekidStudijaFrame. customizeOpening either queries the existing
	 * interruption or starts an insert, depending on postojiPrekidUAkGodini.
	 */
	public static final String PREKIDSTUDIJA_TITLE                             = "Prekid studija";
	public static final String PREKIDSTUDIJA_CLASS                             = "isvu.app.standalone.gui.frame.stud.PrekidMDFrame";
	
	//Popis predmeta koje student nije upisao, a ispunio je preduvjete za upis
	public static final String UPPREDISPUNJENPREDUVJET_NAME                    = "upPredIspunjenPreduvjet";
	/**
	 * Opened only after fillUpPredIspunjenPredUvjet has filled upPredIspunjenPredUvjet, and only
	 * when that table has rows. customizeOpening confirms the child's query as soon as it opens.
	 */
	public static final String UPPREDISPUNJENPREDUVJET_TITLE                   = "Predmeti koje student nije upisao, a ispunio je preduvjete za upis";
	public static final String UPPREDISPUNJENPREDUVJET_CLASS                   = "isvu.app.standalone.gui.frame.stud.UpPredIspunjenPredUvjetListaFrame";

	//Osvojeni ECTS bodovi i prosjek
	public static final String OSVOJENIECTS_NAME                               = "osvojeniECTS";
	/**
	 * Opened at the end of izracunajOsvojeniECTS, after the per-enrollment procedure has run.
	 * isOpeningModal makes it modal and customizeOpening confirms its query on opening.
	 */
	public static final String OSVOJENIECTS_TITLE                              = "Osvojeni ECTS bodovi i prosjek";
	public static final String OSVOJENIECTS_CLASS                              = "isvu.app.standalone.gui.frame.stud.OsvojeniECTSListaFrame";
	
	
	// izvor financiranja studenta
	public static final String IZVORFINVU_NAME                                  = "izvorFinVU";
	/**
	 * Registered as lookups only in PDS mode, where they are owned by the PDS semester form.
	 * customizeOpening turns on setFetchLookupIfFull for the free variant.
	 */
	public static final String IZVORFINVU_TITLE                                 = "Izvor financiranja studenta";
	public static final String IZVORFINVU_MENU                                  = "Izvor financiranja studenta";
	public static final String IZVORFINVU_CLASS                                 = "isvu.app.standalone.gui.frame.basic.IzvorFinVUFrame"; 
	
	public static final String IZVORFINVU_LISTA_NAME                            = "izvorFinVU_lista";
	public static final String IZVORFINVU_LISTA_TITLE                           = "Lista-Izvor financiranja studenta";
	public static final String IZVORFINVU_LISTA_MENU                           = "Lista-Izvor financiranja studenta";
	public static final String IZVORFINVU_LISTA_CLASS                           = "isvu.app.standalone.gui.frame.basic.IzvorFinVUListaFrame"; 
	
	
	/**
	 * Captions of the toolbar menus (GUI version 1) or the side-bar task panes (version 2).
	 * isActionPermittedByFrame enables the three group captions only while the header form is in
	 * DATA, which gates each whole group with one test.
	 */
	private final static String ALATI_BUTTON = "Alati";
	private final static String ALATIPPU_BUTTON = "Participacija prema PU";
	public final static String ISPIS_BUTTON = "Ispis";
	private static String PREKIDSTUDIJA_BUTTON = "Prekid studija";	
	/**
	 * Non-final so that the constructor can swap in HTML-decorated text for GUI version 2.
	 * executeCustomAction compares against these same fields, so dispatch follows the swap.
	 */
	private static String IZRACUNAJPONOVOPPU = "Ažuriraj izračun participacije studenta prema PU";
	private static String IZRACUNAJPONOVOPPUSVIMA = "Ažuriraj izračun participacije studenta prema PU za SVE studente";
	private static String IZRACUNPPU_BUTTON = "Izračun participacije studenta prema PU - pregled";
	
	/**
	 * Child frame opened from IZRACUNPPU_BUTTON. When the header has both sifVU and JMBAG,
	 * customizeOpening queries it for that student, ordered by akGodina descending.
	 */
	public static final String IZRACUNPPU_NAME                            = "izracunPartStudAkGodPPU";
	public static final String IZRACUNPPU_TITLE                           = "Izračun participacije studenta u akademskoj godini";
	public static final String IZRACUNPPU_CLASS                           = "isvu.app.standalone.gui.frame.basic.IzracunPartStudAkGodPPUFrame"; 
	
	//Popis predmeta koje student nije upisao, a ispunio je preduvjete za upis
	private static String UPPREDISPUNJENPREDUVJET_BUTTON = "Predmeti koje student nije upisao, a ispunio je preduvjete za upis";
	/**
	 * Starts a bulk update of dozvPromUpPredStudomat across all fetched header rows, done inside
	 * DozvPromUpPredDialog.ok.
	 */
	private static String DOZVPROMUPPREDSTUDOMAT_BUTTON = "Postavi vrijednost 'Dozvoljeno dodavanje...' za sve dohvaćene zapise";
	private static String IZBORNIPREDMETI_BUTTON = "Izborni predmeti";
	private static String OSVOJENIECTS_BUTTON = "Osvojeni ECTS bodovi i prosjek";
	private static String POSTAVIOBAVLJENPRED = "Postavi status predmeta na 'obavljen'";
	//naljepnice
	private final static String NALJEPNICE_BUTTON = "Naljepnice";
	private final static String NALJEPNICE_DIREKTNO_BUTTON = "Naljepnica za prikazani zapis";
	private final static String OMOTNICE_BUTTON = "Omotnice";
	/**
	 * Unlike the other captions these are instance fields, so the version 2 rewrite in the
	 * constructor touches only this frame. executeCustomAction maps them to report types 2 and 1.
	 */
	public String PRINT_OBVEZEUPISGODINE = "Nastavnih obveza obzirom na zadnji upis godine";
	public String PRINT_OBVEZEZAVRSETAK = "Nastavnih obveza potrebnih za završetak studija";
	
	//sortiranje upisa godine
	private static String SORT_IME = "Redanje prema prezimenu i imenu";
	private static String SORT_STARIMBR = "Redanje prema starom matičnom broju";
	private static String SORT_JMBAG = "Redanje prema JMBAG-u";
	/**
	 * The three sort items join this group in addCustomToolbarButtons, which makes them mutually
	 * exclusive.
	 */
	private ButtonGroup group = new ButtonGroup();
	private JRadioButtonMenuItem sortIme = new JRadioButtonMenuItem(UpisGodineMDFrame.SORT_IME);
	private JRadioButtonMenuItem sortStariMbr = new JRadioButtonMenuItem(UpisGodineMDFrame.SORT_STARIMBR);
	private JRadioButtonMenuItem sortJMBAG = new JRadioButtonMenuItem(UpisGodineMDFrame.SORT_JMBAG);
	/**
	 * The key always goes through getPropertyName, both when a sort is saved in
	 * executeCustomAction and when it is read back in addCustomToolbarButtons, so the two sides
	 * use the same stored key.
	 */
	private String userProperty = "SORT_UPIS_GODINE";
	
	/**
	 * All created in init. Exactly one of the two RbrElUstNast forms is created, depending on
	 * Globals.isPDS, and the other field stays null. DozvPromUpPredDialog.ok checks for that null
	 * before refetching.
	 */
	protected UpisGodineForm upisGodineForm;
	protected UpGodSmjerListaForm upGodSmjerListaForm;
	protected UpPredAllListaForm upPredAllListaForm;
	protected UpisGodineRbrElUstNastListaForm upisGodineRbrElUstNastListaForm;
	protected UpisGodineRbrElUstNastPDSListaForm upisGodineRbrElUstNastPDSListaForm;
	protected VStudVUNapomenaForm vStudVUNapomenaForm;
    
	/**
	 * Results of the installment dialog. BrojRataDialog.ok writes the chosen installment count,
	 * the element count and the tuition amount here. unesiBrojRata writes oznElUstNast, and
	 * brElUstNastField in the single-value case. The public getters return these same field
	 * objects.
	 */
	private SmallintField brojRataField = new SmallintField();
	private SmallintField brElUstNastField = new SmallintField();
	private DecimalField iznosSkolarineField = new DecimalField();
	private SmallintField sifSmjer = new SmallintField();
	private CharField oznElUstNast = new CharField();
	
	/**
	 * Created in init and placed only in the version 2 side bar. Its state is stored per user and
	 * read through startPrintRjesenjePrijelaz.
	 */
	private JCheckBoxMenuItem printRjesenjePrijelaz; 
	/**
	 * The button's action command is its caption. executeCustomAction flips command, caption and
	 * colour between the two Globals constants, so each click lands in the opposite branch.
	 */
	private ControlButton administratorskiMod = new ControlButton(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
	/**
	 * Caches the koristiSeProgramskiUgovor answer per VU, year and study level for the life of the
	 * frame. Nothing here removes entries, so a later change in the database is seen only by a
	 * newly created frame.
	 */
	private HashMap<String, Boolean> koristiSePPU = new HashMap<>();
	
	/**
	 * The constructor body runs after the field initialisers, so the sort menu items already exist
	 * with the long captions. In version 2 the captions are replaced in the statics and pushed
	 * into those items.
	 */
	public UpisGodineMDFrame() {
		// PDS mode points context help at the "modul_pds" entry instead of the frame's default.
		if(Globals.isPDS)
			setAlternateIDForContextHelp("modul_pds");
		if(GUIApplicationContext.getGuiVersion() == 2) {
			PRINT_UPISNI_LIST_JEDAN = "Upisnog lista za prikazani zapis";
			PRINT_UPISNI_LIST_SVE   = "Upisnog lista za sve dohv. zapise";
			PRINT_IZVJESTAJ         = "Upisanih studenata po smjeru";
			PRINT_PRISUSTVO_NASTAVI = "Prisustvo studenta nastavi";
			// decorateHtmlLinkCaption reformats the text for side-bar link buttons. The decorated
			// string is stored back into the same field, so it becomes both the link caption and
			// the action name matched in executeCustomAction.
			PRINT_OBVEZEUPISGODINE = decorateHtmlLinkCaption("Nastavnih obveza<br>obzirom na zadnji upis godine");
			PRINT_OBVEZEZAVRSETAK = decorateHtmlLinkCaption("Nastavnih obveza<br>potrebnih za završetak studija");
			UPPREDISPUNJENPREDUVJET_BUTTON = decorateHtmlLinkCaption("Predmeti koje student nije upisao,<br> a ispunio je preduvjete");
			DOZVPROMUPPREDSTUDOMAT_BUTTON = decorateHtmlLinkCaption("Postavi vrijednost <br> 'Dozvoljeno dodavanje...' za <br> sve dohvaćene zapise");
			IZRACUNAJPONOVOPPU = decorateHtmlLinkCaption("Ažuriraj izračun participacije<br> prikazanog studenta prema PU");
			IZRACUNAJPONOVOPPUSVIMA = decorateHtmlLinkCaption("Ažuriraj izračun participacije<br> prema PU za SVE<br> dohvaćene studente");
			IZRACUNPPU_BUTTON = decorateHtmlLinkCaption("Izračun participacije studenta<br> prema PU - pregled");
			OSVOJENIECTS_BUTTON = decorateHtmlLinkCaption(OSVOJENIECTS_BUTTON);
			POSTAVIOBAVLJENPRED = decorateHtmlLinkCaption("Postavi status predmeta na 'obavljen'");
			
			SORT_IME = "prema prezimenu i imenu";
			SORT_STARIMBR = "prema starom mat. broju";
			SORT_JMBAG = "prema JMBAG-u";
			// setText is needed because the items were built with the old captions during field
			// initialisation. Without it the menu would show the long text while
			// executeCustomAction and the stored property used the short one.
			sortIme.setText(SORT_IME);
			sortStariMbr.setText(SORT_STARIMBR);
			sortJMBAG.setText(SORT_JMBAG);
		}//v2
	}
			
	/**
	 * Builds and wires the forms in a fixed order: create, register with addForm, lay out, enable
	 * multi-form queries, bind master to detail, and register lookups. The PDS choice made here
	 * decides which parameter form every later step refers to.
	 */
	protected void init() {
		// Preview is allowed only while the form-level FSA is enabled and the record FSA is in
		// DATA, so a record is on screen. Every other action keeps the form's own rule.
		upisGodineForm = new UpisGodineForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				else {
					return super.isActionPermittedRoot(action);
				}
			}
		};
		
		upGodSmjerListaForm = new UpGodSmjerListaForm(this);
		upPredAllListaForm = new UpPredAllListaForm(this, "Upisani predmeti");
		vStudVUNapomenaForm = new VStudVUNapomenaForm(this, "upisGodine");
		vStudVUNapomenaForm.setUserDefinedReportLongName("Napomene uz upis godine");
		
		// Points the upPred wrapper's insert, update and delete routine names at the PDS or the
		// regular routine. All three operations always use the same name.
		if (Globals.isPDS) {
			((UpPredWrapper) this.upPredAllListaForm.getWrapper()).getTable().setInsertName("uUpPredZaPDS");
			((UpPredWrapper) this.upPredAllListaForm.getWrapper()).getTable().setUpdateName("uUpPredZaPDS");
			((UpPredWrapper) this.upPredAllListaForm.getWrapper()).getTable().setDeleteName("uUpPredZaPDS");
		} else {
			((UpPredWrapper) this.upPredAllListaForm.getWrapper()).getTable().setInsertName("uUpPred");
			((UpPredWrapper) this.upPredAllListaForm.getWrapper()).getTable().setUpdateName("uUpPred");
			((UpPredWrapper) this.upPredAllListaForm.getWrapper()).getTable().setDeleteName("uUpPred");
		}
		
		// Only the parameter form for the current mode is instantiated. Every later reference to
		// the two forms repeats the same isPDS test.
		if (!Globals.isPDS) {
			upisGodineRbrElUstNastListaForm = new UpisGodineRbrElUstNastListaForm(this);
		} else {
			upisGodineRbrElUstNastPDSListaForm = new UpisGodineRbrElUstNastPDSListaForm(this);
		}
		
		// Starts unchecked; a value stored for the user overrides this below.
		printRjesenjePrijelaz = new JCheckBoxMenuItem(PRINT_RJESENJE_PRIJELAZ, false);
		printRjesenjePrijelaz.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Stores "true" or "false" under the caption key each time the checkbox changes.
				UserPropertyManager.setUserProperty(
						PRINT_RJESENJE_PRIJELAZ, 
						new Boolean(printRjesenjePrijelaz.isSelected()).toString());
			} 		
		});

		// The restore runs after the listener is attached, so selecting here fires it and stores
		// the same value again. Boolean.valueOf gives false for any text other than "true",
		// ignoring case.
		String printRjesenjePrijelazString = UserPropertyManager.getUserProperty(PRINT_RJESENJE_PRIJELAZ);
		if (!printRjesenjePrijelazString.equals("")) {
			printRjesenjePrijelaz.setSelected(Boolean.valueOf(printRjesenjePrijelazString).booleanValue()); 
		}
		
		// Every form is registered with the frame before it is placed in a container or bound to
		// another form.
		addForm(upisGodineForm);
		addForm(upGodSmjerListaForm);
		addForm(upPredAllListaForm);
		addForm(vStudVUNapomenaForm);
		if (!Globals.isPDS) {
			addForm(upisGodineRbrElUstNastListaForm);
		} else {
			addForm(upisGodineRbrElUstNastPDSListaForm);
		}
		
		// The tabs hold the element list, the parameters (labelled as semesters in PDS) and the
		// notes. sp1 puts the tabs above the subject list, and sp2 puts the header above sp1, so
		// the screen reads header, tabs, subjects from top to bottom.
		TabbedFrameContainer tab = new TabbedFrameContainer();
		tab.addFrameComponent(upGodSmjerListaForm, "Upisani elementi strukture studija");
		if (!Globals.isPDS) {
			tab.addFrameComponent(upisGodineRbrElUstNastListaForm, "Upis godine - parametri");
		} else {
			tab.addFrameComponent(upisGodineRbrElUstNastPDSListaForm, "Upisani semestri");
		}
		tab.addFrameComponent(vStudVUNapomenaForm, "Napomene");
				
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addBottomFrameComponent(upPredAllListaForm);
		sp1.addTopFrameComponent(tab);
		
		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(upisGodineForm);
		sp2.addBottomFrameComponent(sp1);
		
		addFrameComponent(sp2);
		
		// Each detail is first enabled for multi-form queries and then connected, so the receiving
		// form's query can take criteria from it. The header connects its three details under
		// "upisGodine", and the element list connects the subject list under "upGodSmjer".
		upGodSmjerListaForm.setMultiFormQueryEnabled(true);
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
		
		upPredAllListaForm.setMultiFormQueryEnabled(true);
		upGodSmjerListaForm.addMultiformQbeConnection(upPredAllListaForm, "upGodSmjer");	
		
		// bindMDForms pairs master and detail fields by position. Here both arrays use the same
		// names, so the element list follows the header's sifUpGod and sifVU.
		Object[] bf1 = { "F.sifUpGod", "F.sifVU" };
		bindMDForms(upisGodineForm, upGodSmjerListaForm, bf1, bf1);
		
		Object[] bf3 = { "F.sifUpGod" };
		// The regular parameter form is bound by sifUpGod alone, while the PDS semester form is
		// bound by sifUpGod and sifVU.
		if (!Globals.isPDS) {
			bindMDForms(upisGodineForm, upisGodineRbrElUstNastListaForm, bf3, bf3);
		} else {
			bindMDForms(upisGodineForm, upisGodineRbrElUstNastPDSListaForm, bf1, bf1);
		}
		
		// Subjects are bound to the element list, not to the header, giving the chain header, then
		// element, then subjects. The subject rows are also keyed by the selected element's
		// sifSmjer.
		Object[] bf2 = { "F.sifUpGod", "F.sifVU", "F.sifSmjer" };
		bindMDForms(upGodSmjerListaForm, upPredAllListaForm, bf2, bf2);
		
		// Notes are keyed by enrollment, student, VU and paralelniStudij, so a parallel study has
		// its own notes.
		Object[] bf4 = { "F.sifUpGod", "F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		bindMDForms(upisGodineForm, vStudVUNapomenaForm, bf4, bf4);
		
		bindList(UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_TITLE, UPISGODINE_LISTA_CLASS);
		
		// Each lookup gets two parallel arrays: fields of the owning form and the matching fields
		// of the lookup frame, paired by position. Where names differ the pairing does the
		// mapping: the header's F.sifVU matches F.sifOrgJed in the VU list, and for UpisGodineP it
		// matches F.matBrUstanove. A third array, where one is passed, names a subset of the
		// owning form's fields.
		Object[] bfFkOrgJed = { "F.sifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };

		Object[] bfFkStudVU = { "F.JMBAG", "F.sifVU" };
		Object[] bfPkStudVU = { "F.JMBAG", "F.sifVU" };
		Object[] bfFkSensitiveStudVU = { "F.JMBAG" };
		
		Object[] bfFkUpisGodineP = { "F.JMBAG", "F.sifVU" };
		Object[] bfPkUpisGodineP = { "F.JMBAG", "F.matBrUstanove" };
		Object[] bfFkSensitiveUpisGodineP = { "F.JMBAG" };
		
		Object[] bfFkTemeljFinStudij = { "F.sifTemeljFin" };
		Object[] bfPkTemeljFinStudij = { "F.sifTemeljFin" };
		
		Object[] bfFkCentarVU = { "F.sifVU", "F.oznCentarVU" };
		Object[] bfPkCentarVU = { "F.sifVU", "F.oznCentarVU"};
		Object[] bfFkSensitiveCentarVU = { "F.oznCentarVU" };
		
		Object[] bfFkIndUpis = { "F.sifIndUpis" };
		Object[] bfPkIndUpis = { "F.sifIndUpis" };
		
		Object[] bfFkRazlogNeRacunaPon = { "F.sifRazlogNeRacuna" };
		Object[] bfPkRazlogNeRacunaPon = { "F.sifRazlogNeRacuna" };
	
		Object[] bfFkTipIndeks = { "F.oznTipIndeks" };
		Object[] bfPkTipIndeks = { "F.oznTipIndeks" };
	
		Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" };
		Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };
		
		Object[] bfPred = { "F.sifPred" };
		
		Object[] bfIzvPred = { "F.sifPred", "F.rbrIzvedba" };
		
		Object[] bfFkKompIzvPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		Object[] bfPkKompIzvPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		Object[] bfKIPAkGod = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
		
		Object[] bfFkPonUpPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.rbrElUstNastSlusa", "F.sifIzbGrupa" };
		Object[] bfPkPonUpPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.rbrElUstNastSlusa", "F.sifIzbGrupa" };
		Object[] bfFkParcUpPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		Object[] bfPkParcUpPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		
		Object[] bfFkIzbGrupa = { "F.sifIzbGrupa" };
		Object[] bfPkIzbGrupa = { "F.sifIzbGrupa" };
		
		Object[] bfFkStatUpPred = { "F.sifStatUpPred" };
		Object[] bfPkStatUpPred = { "F.sifStatUpPred" };
		
		Object[] bfFkPosStat = { "F.sifPosStat" };
		Object[] bfPkPosStat = { "F.sifPosStat" };
		
		Object[] bfFkStudPosStat = { "F.JMBAG", "F.sifVU", "F.sifPosStat" };
		Object[] bfPkStudPosStat = { "F.JMBAG", "F.sifVU", "F.sifPosStat" };
		
		Object[] bfFkRazStudij = { "F.sifRazStudij" };
		Object[] bfPkRazStudij = { "F.sifRazStudij" };
		
		Object[] bfFkIzvorFinVU = { "F.sifVU", "F.sifIzvorFin" };
		Object[] bfPkIzvorFinVU = { "F.sifVU", "F.sifIzvorFin" };
		
		Object[] bfFkPrelazStudVU = { "F.JMBAG", "F.sifVU", "F.rbrPrelaz" };
		Object[] bfPkPrelazStudVU = { "F.JMBAG", "F.sifVU", "F.rbrPrelaz" };		
		Object[] bfFkSensitivePrelazStudVU = { "F.rbrPrelaz" };
		
		//
		// VLASNIK UPISA GODINE
		//
		
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, upisGodineForm, bfFkOrgJed, bfPkOrgJed);
		// The student lookup opens either the PDS or the regular student frame, with the same key
		// arrays.
		if (Globals.isPDS) {
			bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME, STUDVUPDS_MENU, STUDVUPDS_CLASS, upisGodineForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);			
		} else {
			bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, upisGodineForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
		}
		bindLookup("Lookup free", UPISGODINEP_TITLE, UPISGODINEP_NAME, UPISGODINEP_MENU, UPISGODINEP_CLASS, upisGodineForm, bfFkUpisGodineP, bfPkUpisGodineP, bfFkSensitiveUpisGodineP);
		
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, upisGodineForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS, upisGodineForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
		
		bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, upisGodineForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
		bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, upisGodineForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
		
		bindLookup("Lookup free", INDUPIS_TITLE, INDUPIS_NAME, INDUPIS_MENU, INDUPIS_CLASS, upisGodineForm, bfFkIndUpis, bfPkIndUpis);
		bindLookup("Lookup grid", INDUPIS_LISTA_TITLE, INDUPIS_LISTA_NAME, INDUPIS_LISTA_MENU, INDUPIS_LISTA_CLASS, upisGodineForm, bfFkIndUpis, bfPkIndUpis);
		
		bindLookup("Lookup free", RAZLOGNERACUNAPON_TITLE, RAZLOGNERACUNAPON_NAME, RAZLOGNERACUNAPON_MENU, RAZLOGNERACUNAPON_CLASS, upisGodineForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon);
		bindLookup("Lookup grid", RAZLOGNERACUNAPON_LISTA_TITLE, RAZLOGNERACUNAPON_LISTA_NAME, RAZLOGNERACUNAPON_LISTA_MENU, RAZLOGNERACUNAPON_LISTA_CLASS, upisGodineForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon);
		
		bindLookup("Lookup free", TIPINDEKS_TITLE, TIPINDEKS_NAME, TIPINDEKS_MENU, TIPINDEKS_CLASS, upisGodineForm, bfFkTipIndeks, bfPkTipIndeks);
		bindLookup("Lookup free", TIPINDEKS_LISTA_TITLE, TIPINDEKS_LISTA_NAME, TIPINDEKS_LISTA_MENU, TIPINDEKS_LISTA_CLASS, upisGodineForm, bfFkTipIndeks, bfPkTipIndeks);
		
		bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, upisGodineForm, bfFkPosStat, bfPkPosStat);
		bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, upisGodineForm, bfFkPosStat, bfPkPosStat);
		
		bindLookup("Lookup grid", STUDPOSSTAT_TITLE, STUDPOSSTAT_NAME, STUDPOSSTAT_MENU, STUDPOSSTAT_CLASS, upisGodineForm, bfFkStudPosStat, bfPkStudPosStat);
		bindLookup("Lookup grid", STUDPOSSTAT_LISTA_TITLE, STUDPOSSTAT_LISTA_NAME, STUDPOSSTAT_LISTA_MENU, STUDPOSSTAT_LISTA_CLASS, upisGodineForm, bfFkStudPosStat, bfPkStudPosStat);
		
		// The element lookup is owned by upGodSmjerListaForm, so its key arrays resolve against
		// the element row, not the header.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, upGodSmjerListaForm, bfFkSmjer, bfPkSmjer);
		
		bindLookup("Lookup grid", PRELAZSTUDVU_TITLE, PRELAZSTUDVU_NAME, PRELAZSTUDVU_MENU, PRELAZSTUDVU_CLASS, upisGodineForm, bfFkPrelazStudVU, bfPkPrelazStudVU, bfFkSensitivePrelazStudVU);
		bindLookup("Lookup grid", PRELAZSTUDVU_LISTA_TITLE, PRELAZSTUDVU_LISTA_NAME, PRELAZSTUDVU_LISTA_MENU, PRELAZSTUDVU_LISTA_CLASS, upisGodineForm, bfFkPrelazStudVU, bfPkPrelazStudVU, bfFkSensitivePrelazStudVU);

		//
		// VLASNIK UPIS GODINE SMJER
		//
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, upGodSmjerListaForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, upGodSmjerListaForm, bfFkRazStudij, bfPkRazStudij);

		//
		// VLASNIK UPIS GODINE SMJER ELEMENT SK
		//
		bindLookup("Lookup free", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, KOMPIZVPRED_CLASS, upPredAllListaForm, "kompIzvPredLista", bfFkKompIzvPred, bfPkKompIzvPred);
		bindLookup("Lookup grid", KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_CLASS, upPredAllListaForm, bfKIPAkGod, bfKIPAkGod);

		// Both re-enrollment lists share their key arrays and frame class; customizeOpening gives
		// each a different status filter.
		bindLookup("Lookup grid", PONUPPRED_LISTA_TITLE, PONUPPRED_LISTA_NAME, PONUPPRED_LISTA_MENU, PONUPPRED_LISTA_CLASS, upPredAllListaForm, bfFkPonUpPred, bfPkPonUpPred);		
		bindLookup("Lookup grid", PONUPPRED2_LISTA_TITLE, PONUPPRED2_LISTA_NAME, PONUPPRED2_LISTA_MENU, PONUPPRED2_LISTA_CLASS, upPredAllListaForm, bfFkPonUpPred, bfPkPonUpPred);		
		
		bindLookup("Lookup free", IZBGRUPA_TITLE, IZBGRUPA_NAME, IZBGRUPA_MENU, IZBGRUPA_CLASS, upPredAllListaForm, bfFkIzbGrupa, bfPkIzbGrupa);
		bindLookup("Lookup grid", IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_MENU, IZBGRUPA_LISTA_CLASS, upPredAllListaForm, bfFkIzbGrupa, bfPkIzbGrupa);
		
		bindLookup("Lookup free", STATUPPRED_TITLE, STATUPPRED_NAME, STATUPPRED_MENU, STATUPPRED_CLASS, upPredAllListaForm, bfFkStatUpPred, bfPkStatUpPred);
		bindLookup("Lookup grid", STATUPPRED_LISTA_TITLE, STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_MENU, STATUPPRED_LISTA_CLASS, upPredAllListaForm, bfFkStatUpPred, bfPkStatUpPred);
		
		// Registered only in PDS mode, because upisGodineRbrElUstNastPDSListaForm exists only
		// then; in the other mode that field is null.
		if (Globals.isPDS) {
			bindLookup("Lookup free", IZVORFINVU_TITLE, IZVORFINVU_NAME, IZVORFINVU_MENU, IZVORFINVU_CLASS, upisGodineRbrElUstNastPDSListaForm, bfFkIzvorFinVU, bfPkIzvorFinVU);
			bindLookup("Lookup grid", IZVORFINVU_LISTA_TITLE, IZVORFINVU_LISTA_NAME, IZVORFINVU_LISTA_MENU, IZVORFINVU_LISTA_CLASS, upisGodineRbrElUstNastPDSListaForm, bfFkIzvorFinVU, bfPkIzvorFinVU);
			
		}
	}
	
	/**
	 * Asks chkPostojiPrekidUSemestru whether an interruption exists for the header's JMBAG, sifVU,
	 * paralelniStudij and akGodina, with a literal 0 as the last argument. It returns true only
	 * when the procedure yields exactly "D". An SQL error is shown on the frame and reported as
	 * false, which makes the caller start an insert.
	 */
	private boolean postojiPrekidUAkGodini() {
		try {
			CharField wf_postojiPrekidUSemestru = new CharField();
			
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkPostojiPrekidUSemestru(" +
			  upisGodineForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
			  upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
			  upisGodineForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", " +
			  upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
			  "0)", new WrapperField[] {wf_postojiPrekidUSemestru});
		
			if (wf_postojiPrekidUSemestru.getString().equals("D")) return true;
			else return false;
		}
		catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}
	
	/**
	 * Runs for the child frame just opened (lastChild) and prepares its default form from the
	 * current header, element and subject rows. It either copies values into QBE strings or
	 * installs a predefined WHERE part. The first if/else-if chain covers most names and the later
	 * independent ifs cover the rest; a name matching none leaves the child untouched.
	 */
	protected void customizeOpening() {
		// Every child is cast to ClassicForm here; branches that need FreeForm behaviour cast
		// again.
		ClassicForm childForm = (ClassicForm) this.lastChild.getDefaultForm();

		if (this.lastChild.getName().equals(CENTARVU_LISTA_NAME)) {
			FormField ff1 = this.upisGodineForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// While the header itself is being queried, the user's QBE text for sifVU is passed on
			// as the child's criterion. Otherwise the concrete sifVU is copied, and nothing is
			// copied when it is null.
			if (this.upisGodineForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (wf1.getQbeString().length() > 0)
					wf2.setQbeString(wf1.getQbeString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
			}
		} else if (this.lastChild.getName().equals(SMJER_LISTA_NAME)
				|| this.lastChild.getName().equals(SMJER_NAME)) {
			FormField ff1 = this.upisGodineForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// When the element list shows data or is being queried, only the VU is prefilled. In
			// any other state, such as while an element row is being entered, a WHERE part is
			// built that limits which elements are offered.
			if (this.upGodSmjerListaForm.getFsa().getState() == FSA.DATA
					|| this.upGodSmjerListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				// ff2 is reused to reach several fields, and only the WrapperFields taken from it
				// are kept. wf3 is the element row's sifUpGod, wf4 the header's nastGodina, wf5
				// the previous enrollment, wf_mijenjaSmjer the promjenaSmjera flag and wf6 the
				// header's akGodina.
				ff2 = this.upGodSmjerListaForm.getFormField("F.sifUpGod");
				WrapperField wf3 = ff2.getWrapperField();
				ff2 = this.upisGodineForm.getFormField("F.nastGodina");
				WrapperField wf4 = ff2.getWrapperField();
				ff2 = this.upisGodineForm
						.getFormField("F.upisGodinePrethSifPrethUpGod");
				WrapperField wf5 = ff2.getWrapperField();
			 	ff2 = this.upisGodineForm.getFormField("F.promjenaSmjera");
				WrapperField wf_mijenjaSmjer = ff2.getWrapperField();
				FormField ff3 = this.upisGodineForm.getFormField("F.akGodina");
				WrapperField wf6 = ff3.getWrapperField();

				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());

				String dodatniUvjet = "";
				// Excludes elements already attached to this enrollment, so the same sifSmjer
				// cannot be picked twice for one sifUpGod.
				if (!wf3.isNull())
					dodatniUvjet = " NOT EXISTS (SELECT * FROM upGodSmjer WHERE upGodSmjer.sifUpGod = "
							+ wf3.getQuotedFormatted()
							+ " AND upGodSmjer.sifVU = smjer.sifVU AND upGodSmjer.sifSmjer = smjer.sifSmjer)";
				// With a previous enrollment, the flag selects one of two EXISTS tests against
				// that enrollment's elements. A flag value other than "0" or "1" adds neither
				// test.
				if (!wf5.isNull()) { 	//postoji prethodni upis
					if (wf_mijenjaSmjer.getString().equals("0")) {//ne mijenja smjer
							// Keeps candidates that dioSmjer links to an element of the previous
							// enrollment (result 1) and whose year position falls inside smjer2's
							// enrollment window. The position is nastGodina*brojElAkGod -
							// brojElAkGod + 1, the first element of that year; nastGodina 3 with
							// brojElAkGod 2 gives 3*2-2+1 = 5, which must lie between
							// smjerSeUpisujeOd and smjerSeUpisujeDO. The year must also be within
							// akGodinaOd..akGodinaDo, and a null akGodinaDo counts as open.
							dodatniUvjet += " AND EXISTS (SELECT * FROM smjer smjer2, upgodsmjer, elUstNast, upisGodine "
											+ "WHERE smjer2.sifVU = smjer.sifVU AND smjer2.oznElUstNast = elUstNast.oznElUstNast "
											+ "AND upGodSmjer.sifUpGod = upisGodine.sifUpGod  AND upGodSmjer.sifUpGod =  "+ wf5.getQuotedFormatted() + " AND dioSmjer(smjer.sifSmjer, upgodsmjer.sifsmjer, " 
											+ wf1.getValue().toString()
											+ ")=1 "
											+ " AND (" + wf4.getValue().toString()
											+ "*elUstNast.brojElAkGod -elUstNast.brojElAkGod +1) BETWEEN "
											+ " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSmjer)"
											+ " AND "
											+ "   smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSmjer)"
											+ " AND upisGodine.akGodina >= smjer2.akGodinaOd"
											+ " AND (upisGodine.akGodina <= smjer2.akGodinaDo OR smjer2.akGodinaDo IS NULL))";
						}
						// Uses the same window, but requires dioSmjer to return 0, so elements
						// outside the previous line qualify. The lower year bound is checked
						// against the akGodina of the enrollment in wf3, read by a subquery.
						if (wf_mijenjaSmjer.getString().equals("1")) { //mijenja smjer
							dodatniUvjet += " AND EXISTS (SELECT * FROM smjer smjer2, upgodsmjer, elUstNast, upisGodine "
                                            + "WHERE smjer2.sifSmjer = smjer.sifSmjer AND smjer2.sifVU = smjer.sifVU AND smjer2.oznElUstNast = elUstNast.oznElUstNast "
                                            + "AND upGodSmjer.sifUpGod = upisGodine.sifUpGod  AND upGodSmjer.sifUpGod =  "+ wf5.getQuotedFormatted() + " AND dioSmjer(smjer2.sifSmjer, upgodsmjer.sifsmjer, " 
                                            + wf1.getValue().toString()
                                            + ")=0 "
                                            + " AND (" + wf4.getValue().toString()
                                            + "*elUstNast.brojElAkGod -elUstNast.brojElAkGod +1) BETWEEN "
                                            + " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSmjer)"
                                            + " AND "
                                            + "   smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSmjer)"
                                            + " AND (SELECT akGodina "
                                            +       " FROM upisGodine"
                                            +       " WHERE upisGodine.sifUpGod = " + wf3.getQuotedFormatted() + ") >= smjer2.akGodinaOd"
                                            + " AND (upisGodine.akGodina <= smjer2.akGodinaDo OR smjer2.akGodinaDo IS NULL))";						
						} // end mijenja smjer			
					}
				else if(!wf4.isNull()) {
					// With no previous enrollment but a known nastGodina, the same position window
					// is tested on the candidate itself, and the header's akGodina must fall
					// within the candidate's akGodinaOd..akGodinaDo range.
					dodatniUvjet += " AND EXISTS (SELECT * FROM smjer smjer2, elUstNast "
							+ "WHERE smjer2.sifSmjer = smjer.sifSmjer AND smjer2.sifVU = smjer.sifVU AND smjer2.oznElUstNast = elUstNast.oznElUstNast"
							+ " AND (" + wf4.getValue().toString()
							+ "*elUstNast.brojElAkGod -elUstNast.brojElAkGod +1) BETWEEN "
							+ " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSMjer)"
							+ " AND "
							+ "   smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSMjer)"
							+ " AND " + wf6.getValue().toString()
							+ " >= smjer2.akGodinaOd"
							+ " AND (" + wf6.getValue().toString()
							+ " <= smjer2.akGodinaDo OR smjer2.akGodinaDo IS NULL))";
					
				}
				// The WHERE part is installed only on this path; when the element list is in DATA
				// or query state, none is set here.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		} else if(lastChild.getName().equals(IZBGRUPA_NAME) ) {
			// Restricts elective groups to those offered through nasProgSmjer for the element's VU
			// and sifSmjer in the header's year. If any of the three values is null, no
			// restriction is installed.
			FormField ff1 = this.upGodSmjerListaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = this.upGodSmjerListaForm.getFormField("F.sifSmjer");
			WrapperField wf2 = ff2.getWrapperField();
			FormField ff3 = this.upPredAllListaForm.getFormField("F.rbrElUstNastSlusa");
			ff3.getWrapperField();
			FormField ff4 = this.upisGodineForm.getFormField("F.akGodina");
			WrapperField wf4 = ff4.getWrapperField();

			if( !wf1.isNull() && !wf2.isNull() && !wf4.isNull() )
			{	
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(
						" EXISTS (SELECT * FROM nasProgSmjer " +
						"WHERE nasProgSmjer.sifNasProgSmjer = ponudaIzbGrupa.sifNasProgSmjer " +
						" AND nasProgSmjer.sifVU = " + wf1.getQuotedFormatted() +
						" AND nasProgSmjer.sifSmjer = " + wf2.getQuotedFormatted() +
						" AND nasProgSmjer.akGodina = " + wf4.getQuotedFormatted() + ")");
			}
		} else if (this.lastChild.getName().equals(STUDVU_NAME) || this.lastChild.getName().equals(STUDVUPDS_NAME)) {
			((FreeForm) childForm).setFetchLookupIfFull(true);
		} else if (this.lastChild.getName().equals(UPISGODINEP_NAME)) {
			((FreeForm) childForm).setFetchLookupIfFull(true);
		} else if (this.lastChild.getName().equals(IZBUPPRED_LISTA_NAME)) {
			// The elective-rules list queries immediately, since fillUpGodSmjerIzbP ran just
			// before it was opened.
			childForm.confirmQuery(true);
		} else if (this.lastChild.getName().equals(STUDPOSSTAT_LISTA_NAME) || this.lastChild.getName().equals(STUDPOSSTAT_NAME)) {
			// Copies the header's sifVU and JMBAG into the child's criteria. canOpenLookup refuses
			// these lookups during a header query, so concrete values are present. While the
			// header is being updated, a fixed JMBAG condition is also installed, so the student
			// limit holds even if the copied criteria are edited.
			WrapperField wf1 = this.upisGodineForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();			
			wf2.setQbeString(wf1.getValue().toString());

			wf1 = this.upisGodineForm.getFormField("F.JMBAG").getWrapperField();
			wf2 = childForm.getFormField("F.JMBAG").getWrapperField();			
			wf2.setQbeString(wf1.getValue().toString());
			
			if (this.upisGodineForm.getFsa().getState() == FSA.UPDATE_STARTED)
				childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.JMBAG = " + wf1.getQuotedFormatted());
		} else if (this.lastChild.getName().equals(PRELAZSTUDVU_LISTA_NAME)
				|| this.lastChild.getName().equals(PRELAZSTUDVU_NAME)) {
			// Same prefill and update-time JMBAG condition as the special-status lookups above.
			WrapperField wf1 = this.upisGodineForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();			
			wf2.setQbeString(wf1.getValue().toString());

			wf1 = this.upisGodineForm.getFormField("F.JMBAG").getWrapperField();
			wf2 = childForm.getFormField("F.JMBAG").getWrapperField();			
			wf2.setQbeString(wf1.getValue().toString());
			
			if (this.upisGodineForm.getFsa().getState() == FSA.UPDATE_STARTED)
				childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.JMBAG = " + wf1.getQuotedFormatted());
		} else if (this.lastChild.getName().equals(IZRACUNPPU_NAME)) {
			// Runs only when both sifVU and JMBAG are set. It starts a query, installs the student
			// condition, replaces any ordering with akGodina descending and confirms. The child
			// therefore opens already showing this student's calculations, newest year first.
			WrapperField wf1 = this.upisGodineForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = this.upisGodineForm.getFormField("F.JMBAG").getWrapperField();
			
			if ( !wf1.isNull() && !wf2.isNull())
			{	
				String dodatniUvjet = " izracunPartStudAkGodPPU.sifVU = " +wf1.getQuotedFormatted() +
				                      " AND izracunPartStudAkGodPPU.JMBAG = " + wf2.getQuotedFormatted();
				childForm.initQuery();
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				//redanje po akademskoj godini silazno
				childForm.getWrapper().resetOrderBy();
				childForm.getWrapper().addOrderBy(childForm.getFormField("F.akGodina").getWrapperField(), "DESC");
				childForm.confirmQuery();
			}
		} else if(this.lastChild.getName().equals(PREKIDSTUDIJA_NAME)) {
			// The header's VU, JMBAG, year and paralelniStudij are written as user properties
			// under the prekid form's own property names before the null check below.
			WrapperField wf1 = this.upisGodineForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = this.upisGodineForm.getFormField("F.JMBAG").getWrapperField();
			WrapperField wf3 = this.upisGodineForm.getFormField("F.akGodina").getWrapperField();
			WrapperField wf4 = this.upisGodineForm.getFormField("F.paralelniStudij").getWrapperField();
		
			ClassicForm prekidForm = (ClassicForm) this.lastChild.getForm("prekid");
			
			UserPropertyManager.setUserProperty(
					prekidForm.getPropertyName("SIF_VU"),
					wf1.getInteger().toString());
			UserPropertyManager.setUserProperty(
					prekidForm.getPropertyName("JMBAG"),
					wf2.getString());
			UserPropertyManager.setUserProperty(
					prekidForm.getPropertyName("AK_GODINA"),
					wf3.getShort().toString());
			UserPropertyManager.setUserProperty(
					prekidForm.getPropertyName("PARALELNI_STUDIJ"),
					wf4.getString());

			// With all four values present, the child is queried by JMBAG, akGodina and
			// paralelniStudij if an interruption already exists for that year; otherwise it opens
			// in insert mode.
			if ( !wf1.isNull() && !wf2.isNull()&& !wf3.isNull()  && !wf4.isNull() )
			{
				String dodatniUvjet = " prekid.JMBAG = " + wf2.getQuotedFormatted() +
									  " AND prekid.akGodina = " + wf3.getQuotedFormatted() +
									  " AND prekid.paralelniStudij = " + wf4.getQuotedFormatted();
				
				if (postojiPrekidUAkGodini()) {
					childForm.initQuery();
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
					childForm.confirmQuery();
				} else {
					childForm.initInsert();
				}
			}
		} else if (this.lastChild.getName().equals(UPPREDISPUNJENPREDUVJET_NAME)) {
			// The list of subjects with fulfilled prerequisites is queried as soon as it opens;
			// its data was filled just before.
			childForm.confirmQuery(true);
		}

		if (this.lastChild.getName().equals(IZVORFINVU_NAME)) {
			((FreeForm) childForm).setFetchLookupIfFull(true);
		}
		
		// Copies the element row's sifVU as a criterion. When the header has a JMBAG, the subjects
		// are further limited to those with some predAkGod row that this JMBAG has never enrolled,
		// in any enrollment or year.
		if (this.lastChild.getName().equals(PARCUPPRED_NAME)) {
			FormField ff1 = this.upGodSmjerListaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();			
			if (!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());
			
			FormField ff3 =  this.upisGodineForm.getFormField("F.JMBAG");
			WrapperField wf3 = ff3.getWrapperField();		
			if(!wf3.isNull())
			{
				String dodatniUvjet = " EXISTS (SELECT *  FROM predAkGod" +
                " WHERE predAkGod.sifPred = pred.sifPred)" +
                " AND NOT EXISTS (SELECT *  FROM upPred, upisGodine" + 
                " WHERE upPred.sifUpGod = upisGodine.sifUpGod AND upisGodine.JMBAG = " +
				 wf3.getQuotedFormatted() + " AND pred.sifPred = upPred.sifPred)"; 	
						
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
			
		}
		// The element row's sifVU becomes the criterion for the child's F.sifVUPred (a differently
		// named field), and the header's akGodina the criterion for F.akGodina. A null source
		// leaves that criterion empty.
		if (this.lastChild.getName().equals(KIPAKGOD_LISTA_NAME)) {
			WrapperField wf1 = this.upGodSmjerListaForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVUPred").getWrapperField();			
			if (!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());
			
			WrapperField wf7 = this.upisGodineForm.getFormField("F.akGodina").getWrapperField();
			WrapperField wf8 = childForm.getFormField("F.akGodina").getWrapperField();			
			if (!wf7.isNull())
				wf8.setQbeString(wf7.getValue().toString());
		} else if(lastChild.getName().equals(OSVOJENIECTS_NAME)) {
				// The ECTS result list queries immediately, reading what izracunajOsvojeniECTS has
				// just computed.
				childForm.confirmQuery(true);
		}

		
		// Offers the student's earlier subjects for re-enrollment. A subject qualifies with the
		// same paralelniStudij and JMBAG, oslPolaganja 'N', status 6 or 7, and an enrollment that
		// prethodiUpisGodine reports as preceding the current sifUpGod. It must also not be in the
		// current enrollment and element already. sifUpGod and sifSmjer go in unquoted
		// (getFormatted); character values go in quoted.
		if (this.lastChild.getName().equals(PONUPPRED_LISTA_NAME)) {
			FormField ff1 = this.upGodSmjerListaForm.getFormField("F.sifUpGod");
			WrapperField wf1 = ff1.getWrapperField();
			ff1 = this.upGodSmjerListaForm.getFormField("F.sifSmjer");
			WrapperField wf2 = ff1.getWrapperField();
			ff1 = this.upisGodineForm.getFormField("F.paralelniStudij");
			WrapperField wf3 = ff1.getWrapperField();
			ff1 = this.upisGodineForm.getFormField("F.JMBAG");
			WrapperField wf4 = ff1.getWrapperField();
			ff1 = this.upisGodineForm.getFormField("F.akGodina");
			WrapperField wf5 = ff1.getWrapperField();

		
			if(!wf1.isNull())
			{	
				String dodatniUvjet = " upisGodine.paralelniStudij = " + wf3.getQuotedFormatted() + 
				 " AND upPred.oslPolaganja = 'N' "+		
								" AND upisGodine.JMBAG = " + wf4.getQuotedFormatted() +
								" AND prethodiUpisGodine(upPred.sifUpgod, "+wf1.getFormatted()+") = 1"+
								" AND uppred.sifStatUpPred IN (6, 7) "+
								" AND NOT EXISTS (SELECT *  FROM upPred tekuciUpPred" + 
								" WHERE tekuciUpPred.sifPred = upPred.sifPred AND tekuciUpPred.sifUpGod = " + wf1.getFormatted() +
								" AND tekuciUpPred.sifSmjer = "+wf2.getFormatted()+")"; 							
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		} else if (this.lastChild.getName().equals(PONUPPRED2_LISTA_NAME)) {
			FormField ff1 = this.upGodSmjerListaForm.getFormField("F.sifUpGod");
			WrapperField wf1 = ff1.getWrapperField();
			ff1 = this.upGodSmjerListaForm.getFormField("F.sifSmjer");
			WrapperField wf2 = ff1.getWrapperField();
			ff1 = this.upisGodineForm.getFormField("F.paralelniStudij");
			WrapperField wf3 = ff1.getWrapperField();
			ff1 = this.upisGodineForm.getFormField("F.JMBAG");
			WrapperField wf4 = ff1.getWrapperField();
			ff1 = this.upisGodineForm.getFormField("F.akGodina");
			WrapperField wf5 = ff1.getWrapperField();

		
			if(!wf1.isNull())
			{	
				// Identical to the PONUPPRED condition except that only status 3 is accepted.
				String dodatniUvjet =  " upisGodine.paralelniStudij = " + wf3.getQuotedFormatted() + 
				" AND upPred.oslPolaganja = 'N' "+		
								" AND upisGodine.JMBAG = " + wf4.getQuotedFormatted() +
								" AND prethodiUpisGodine(upPred.sifUpgod, "+wf1.getFormatted()+") = 1"+
								" AND uppred.sifStatUpPred IN (3) "+
								" AND NOT EXISTS (SELECT *  FROM upPred tekuciUpPred" + 
								" WHERE tekuciUpPred.sifPred = upPred.sifPred AND tekuciUpPred.sifUpGod = " + wf1.getFormatted() +
								" AND tekuciUpPred.sifSmjer = "+wf2.getFormatted()+")"; 							
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		}

	}

	
	/**
	 * Refuses the special-status and transfer list lookups while the header is in QUERY_STARTED,
	 * since customizeOpening for them copies the header's concrete values. All other requests go
	 * to the superclass.
	 */
	public boolean canOpenLookup(Object[] values) {
		if ((values[0].equals(STUDPOSSTAT_LISTA_NAME) || values[0].equals(PRELAZSTUDVU_LISTA_NAME)) &&
			upisGodineForm.getFsa().getState() == FSA.QUERY_STARTED) {
			MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
			
			return false;
		}
		else {
			return super.canOpenLookup(values);
		}
	}

	/**
	 * Adds the sort items to their group, then builds either toolbar menus (GUI version 1) or
	 * side-bar task panes (version 2). Finally it restores and applies the stored sort choice. In
	 * version 2, PDS mode omits the participation pane and the DOZVPROM and ECTS links. The
	 * transfer-ruling checkbox appears only in version 2.
	 */
	public void addCustomToolbarButtons() {
		group.add(sortIme);
		group.add(sortStariMbr);
		group.add(sortJMBAG);
		
		if(GUIApplicationContext.getGuiVersion() == 1) {
			// Each menu is an array of items and separators. The item captions are the fields
			// compared in executeCustomAction, so they must stay identical.
			addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS_BUTTON), new JComponent[] {
					new JMenuItem(NALJEPNICE_BUTTON),
					new JSeparator(),
					new JMenuItem(PRINT_UPISNI_LIST_JEDAN),
					new JMenuItem(PRINT_UPISNI_LIST_SVE),
					new JSeparator(),
					new JMenuItem(PRINT_IZVJESTAJ),
					new JSeparator(),
					new JMenuItem(PRINT_PRISUSTVO_NASTAVI),
					new JSeparator(),
					new JMenuItem(PRINT_OBVEZEUPISGODINE),
					new JMenuItem(PRINT_OBVEZEZAVRSETAK)
			});
			addToolbarGap();
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATIPPU_BUTTON), new JComponent[] {
					new JMenuItem(IZRACUNAJPONOVOPPU),
					new JSeparator(),
					new JMenuItem(IZRACUNAJPONOVOPPUSVIMA),
					new JSeparator(),
					new JMenuItem(IZRACUNPPU_BUTTON)
			});
			addToolbarGap();
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON), new JComponent[] {
					new JMenuItem(IZBORNIPREDMETI_BUTTON),
					new JSeparator(),
					new JMenuItem(PREKIDSTUDIJA_BUTTON),
					new JMenuItem(UPPREDISPUNJENPREDUVJET_BUTTON),
					new JSeparator(),
					new JMenuItem(DOZVPROMUPPREDSTUDOMAT_BUTTON),
					new JSeparator(),
					new JMenuItem(OSVOJENIECTS_BUTTON),
					new JSeparator(),
					new JMenuItem(POSTAVIOBAVLJENPRED)				
			});
			addToolbarGap();

			addCustomToolbarMenuButton(new ToolbarMenuButton("Redanje"), new JComponent[] {
					sortIme,
					sortStariMbr,
					sortJMBAG
			});
			
			// The admin toggle is offered only when Globals.isDjelatnikCP is set, in both GUI
			// versions.
			if (Globals.isDjelatnikCP) {
				addToolbarGap();
				addCustomToolbarButton(administratorskiMod);
			}
		} //v1
		else {
			// The participation pane and the fuller tools pane exist only outside PDS mode.
			if(!Globals.isPDS) {
				addCustomSideBarTaskPane(ALATIPPU_BUTTON, 
					new JComponent[] {
						createLinkButtonForSideBar(IZRACUNAJPONOVOPPU),
						createSideBarGap(),
						createLinkButtonForSideBar(IZRACUNAJPONOVOPPUSVIMA),
						createSideBarGap(),
						createLinkButtonForSideBar(IZRACUNPPU_BUTTON),
						createSideBarGap()});
				
				setTaskPaneCollapsed(ALATIPPU_BUTTON, true);
				
				addCustomSideBarTaskPane(ALATI_BUTTON, 
					new JComponent[] {
						createLinkButtonForSideBar(IZBORNIPREDMETI_BUTTON),
						createSideBarGap(),
						createLinkButtonForSideBar(PREKIDSTUDIJA_BUTTON),
						createSideBarGap(),
						createLinkButtonForSideBar(UPPREDISPUNJENPREDUVJET_BUTTON),
						createSideBarGap(),
						createLinkButtonForSideBar(DOZVPROMUPPREDSTUDOMAT_BUTTON),
						createSideBarGap(),
						printRjesenjePrijelaz,  
						createSideBarGap(),
						createLinkButtonForSideBar(OSVOJENIECTS_BUTTON),
						createSideBarGap(),
						createLinkButtonForSideBar(POSTAVIOBAVLJENPRED),
						createSideBarGap()});
			} else {
				// The PDS tools pane has no DOZVPROM or ECTS link and puts the checkbox straight
				// before the last link, without a gap.
				addCustomSideBarTaskPane(ALATI_BUTTON, 
						new JComponent[] {
							createLinkButtonForSideBar(IZBORNIPREDMETI_BUTTON),
							createSideBarGap(),
							createLinkButtonForSideBar(PREKIDSTUDIJA_BUTTON),
							createSideBarGap(),
							createLinkButtonForSideBar(UPPREDISPUNJENPREDUVJET_BUTTON),
							createSideBarGap(),
							printRjesenjePrijelaz,  
							createLinkButtonForSideBar(POSTAVIOBAVLJENPRED),
							createSideBarGap()});
			}
			// The version 2 print pane also offers the direct sticker action that the version 1
			// menu lacks.
			addCustomSideBarTaskPane(ISPIS_BUTTON, 
				new JComponent[] {
					createLinkButtonForSideBar(NALJEPNICE_BUTTON),
					createSideBarGap(),
					createLinkButtonForSideBar(NALJEPNICE_DIREKTNO_BUTTON),
					createSideBarGap(),
					createLinkButtonForSideBar(PRINT_UPISNI_LIST_JEDAN),
					createSideBarGap(),
					createLinkButtonForSideBar(PRINT_UPISNI_LIST_SVE),
					createSideBarGap(),
					createLinkButtonForSideBar(PRINT_IZVJESTAJ),
					createSideBarGap(),
					createLinkButtonForSideBar(PRINT_PRISUSTVO_NASTAVI),
					createSideBarGap(),
					createLinkButtonForSideBar(PRINT_OBVEZEUPISGODINE),
					createSideBarGap(),
					createLinkButtonForSideBar(PRINT_OBVEZEZAVRSETAK),
					createSideBarGap()});
			
			addCustomSideBarTaskPane("Redanje", 
					new JComponent[] {
							sortIme,
							sortStariMbr,
							sortJMBAG
					});
			
			// "Aktivno polje" and "Pomoć" are not created in this method; they are collapsed here
			// by name.
			setTaskPaneCollapsed("Redanje", true);
			setTaskPaneCollapsed("Aktivno polje", true);
			setTaskPaneCollapsed("Pomoć", true);
			setTaskPaneCollapsed("Ispis", true);
			
			if (Globals.isDjelatnikCP) {
				addCustomSideBarTaskPane("Administrator", 
					new JComponent[] {
							administratorskiMod});
			}
		}//else v1
		
		
		// Reads the stored caption of the last chosen sort and selects the matching item; any
		// other text selects the name sort. executeCustomAction then applies an ordering only if
		// the text equals one of the current captions; otherwise none of its branches match and
		// the wrapper order is left as it was.
		String tmp = UserPropertyManager.getUserProperty(getPropertyName(userProperty));
		if(tmp.equals(SORT_IME))
			sortIme.setSelected(true);
		else if(tmp.equals(SORT_JMBAG))
			sortJMBAG.setSelected(true);
		else if(tmp.equals(SORT_STARIMBR))
			sortStariMbr.setSelected(true);
		else
			sortIme.setSelected(true);
		
		executeCustomAction(tmp);
	}
	
	/**
	 * Opens the elective-rules frame as a child; isOpeningModal makes it modal.
	 */
	protected void openIzbPredFrame() {
		Object[] values = { IZBUPPRED_LISTA_NAME,
							IZBUPPRED_LISTA_TITLE,
							IZBUPPRED_LISTA_CLASS };
		openChild(values);
	}
	
	/**
	 * Opens the interruption frame; isOpeningModal makes it modal, and customizeOpening decides
	 * between query and insert.
	 */
	protected void openPrekidStudijaFrame() {
		Object[] values = { PREKIDSTUDIJA_NAME,
							PREKIDSTUDIJA_TITLE,
							PREKIDSTUDIJA_CLASS };
		openChild(values);
	}
	
	/**
	 * Dispatches on the caption of the activated item. The body is four consecutive if chains
	 * rather than one, so an action is tested against each chain in turn. The captions all differ,
	 * so at most one branch acts.
	 */
	public void executeCustomAction(String action) {
		if (action.equals(IZBORNIPREDMETI_BUTTON)) {
			// Stores the quoted JMBAG, an UPDATE_STARTED value of "0" and the element's quoted
			// sifSmjer as user properties under fixed keys. This happens before the procedure runs
			// and is not undone if it fails.
			UserPropertyManager.setUserProperty("JMBAG", upisGodineForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted());
			UserPropertyManager.setUserProperty("UPDATE_STARTED", "0");
			UserPropertyManager.setUserProperty("upGodSmjer_sifSmjer", upGodSmjerListaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted());

			try {
				// poziv procedure fillUpGodSmjerIzbP	
				String ex = "EXECUTE PROCEDURE fillUpGodSmjerIzbP ("
					+ upGodSmjerListaForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted()
					+ ", " + upGodSmjerListaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
					+ ") ";

				// fillUpGodSmjerIzbP runs for the selected element first. The COUNT has no WHERE
				// clause, so it counts whatever upGodSmjerIzbPrav holds after the procedure. The
				// rules frame opens only when there is at least one row; otherwise an alert is
				// shown.
				DbStatement.executeUpdateAndRelease(ex);
				SmallintField wfCnt = new SmallintField();

				DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM upGodSmjerIzbPrav",
						new WrapperField[] { wfCnt });
				if (wfCnt.getIntValue() > 0)
					openIzbPredFrame();
				else
					setMessage("Student ne treba upisivati izborne predmete!", Message.ALERT);
			} catch (SQLException e) {
				setMessage(e);
			}
		} else if (action.equals(NALJEPNICE_BUTTON)) {
			// Shows the sticker dialog centred on the main frame so the user can adjust it before
			// printing.
			StickerDialog sd = new StickerDialog(this, "Tiskanje naljepnica");
			sd.setLocation(GUIApplicationContext.getCenteredOnParent(sd, mainFrame));
			sd.setVisible(true);
		} else if (action.equals(NALJEPNICE_DIREKTNO_BUTTON)) {
			// The direct variant calls ok(true) on a dialog that is never made visible.
			StickerDialog sd = new StickerDialog(this, "Tiskanje naljepnica");
			sd.ok(true);
		} else if (action.equals(OMOTNICE_BUTTON)) {
			OmotnicaLozinkeDialog od = new OmotnicaLozinkeDialog(this, "Podešavanje opcija prije tiskanje omotnica sa zaporkama");
			od.setLocation(GUIApplicationContext.getCenteredOnParent(od, mainFrame));
			od.setVisible(true);
		} else if (action.equals(PRINT_UPISNI_LIST_JEDAN)) {
			// true restricts the upisni list to the displayed record; false produces one list per
			// fetched row.
			printUpisniList(true);
		} else if (action.equals(PRINT_UPISNI_LIST_SVE)) {
			printUpisniList(false);
		} else if (action.equals(PRINT_IZVJESTAJ)) {
			printIzvjestaj();
		} else if (action.equals(PRINT_PRISUSTVO_NASTAVI)) {
			printPrisustvoNastaviStud();
		} else if (action.equals(PREKIDSTUDIJA_BUTTON)) {
			openPrekidStudijaFrame();
		} else if(action.equals(IZRACUNPPU_BUTTON)) {
			Object[] values = { IZRACUNPPU_NAME,
								IZRACUNPPU_TITLE,
								IZRACUNPPU_CLASS };
			openChild(values);
		}
		
		// Allowed only on the student's latest enrollment: if any upisGodine row names the
		// selected sifUpGod as its sifPrethUpGod, an alert is shown and nothing is filled.
		// Otherwise the procedure fills upPredIspunjenPredUvjet for the element, and the frame
		// opens only if that table is non-empty. wfCnt is reused for both counts.
		if(action.equals(UPPREDISPUNJENPREDUVJET_BUTTON)) {
			try {
				SmallintField wfCnt = new SmallintField();
				
				DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM upisGodine WHERE sifPrethUpGod = "
								+ upGodSmjerListaForm.getFormField("F.sifUpGod").getWrapperField()
								.getQuotedFormatted(), new WrapperField[] { wfCnt });
				if (wfCnt.getIntValue() > 0)
					setMessage("Ovu opciju moguće je koristiti isključivo na studentovom zadnjem upisu godine!", Message.ALERT);
				else {
					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillUpPredIspunjenPredUvjet ("
							+ upGodSmjerListaForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted()
							+ ", " + upGodSmjerListaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
							+ ") ");
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM upPredIspunjenPredUvjet",
							new WrapperField[] { wfCnt });
					if (wfCnt.getIntValue() > 0) {
						Object[] values = { UPPREDISPUNJENPREDUVJET_NAME,
											UPPREDISPUNJENPREDUVJET_TITLE,
											UPPREDISPUNJENPREDUVJET_CLASS };
						openChild(values);
					}
					else
						setMessage("Ne postoje predmeti koje bi student trebao upisati i ispunio je preduvjete za upis!", Message.ALERT);
				}
			} catch (SQLException e) {
				setMessage(e);
			}
		} else if(action.equals(SORT_JMBAG)) {
			// Orders within VU by JMBAG with the newest akGodina first. The caption is stored so
			// the choice is restored on the next opening.
			upisGodineForm.getWrapper().setOrderBy(
					new WrapperField[] { upisGodineForm
					.getFormField("F.sifVU").getWrapperField(),
					upisGodineForm.getFormField("F.JMBAG").getWrapperField(),
					upisGodineForm.getFormField("F.akGodina").getWrapperField()
					},
					new String[] { "ASC",
								   "ASC",
								   "DESC" });			
			UserPropertyManager.setUserProperty(getPropertyName(userProperty), SORT_JMBAG);
		} else if(action.equals(SORT_STARIMBR)) {
			// mbrStudStari is taken straight from the wrapper's joined studVU, not from a form
			// field.
			upisGodineForm.getWrapper().setOrderBy(
					new WrapperField[] { upisGodineForm
					.getFormField("F.sifVU").getWrapperField(),
					((UpisGodineWrapper)upisGodineForm.getWrapper()).studVU.mbrStudStari,
					upisGodineForm.getFormField("F.akGodina").getWrapperField()
					},
					new String[] { "ASC",
								   "ASC",
								   "DESC" });			
			UserPropertyManager.setUserProperty(getPropertyName(userProperty), SORT_STARIMBR);
		} else if(action.equals(SORT_IME)) {
			// Orders within VU by surname, then first name, then newest year first.
			upisGodineForm.getWrapper().setOrderBy(
					new WrapperField[] { upisGodineForm
					.getFormField("F.sifVU").getWrapperField(),
					upisGodineForm.getFormField("F.prezStud").getWrapperField(),
					upisGodineForm.getFormField("F.imeStud").getWrapperField(),
					upisGodineForm.getFormField("F.akGodina").getWrapperField()
					},
					new String[] { "ASC",
								   "ASC",
								   "ASC",
								   "DESC" });			
			UserPropertyManager.setUserProperty(getPropertyName(userProperty), SORT_IME);
		} else if (action.equals(DOZVPROMUPPREDSTUDOMAT_BUTTON)) {
			postaviDozvPromUpPredStudomat();
		} else if (action.equals(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN)) {
			// Switches command and caption to the "on" constant, colours it red and turns admin
			// mode on in the three forms. The next click carries the new command and reaches the
			// branch below.
			administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);	
			administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
			administratorskiMod.setForeground(Color.RED);
			upPredAllListaForm.setAdminMod(true);
			upisGodineForm.setAdminMode(true);
			upGodSmjerListaForm.setAdminMod(true);
		} else if (action.equals(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN)) {
			administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);	
			administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);			
			administratorskiMod.setForeground(Color.BLACK);
			upPredAllListaForm.setAdminMod(false);
			upisGodineForm.setAdminMode(false);
			upGodSmjerListaForm.setAdminMod(false);
		} else if( action.equals(IZRACUNAJPONOVOPPU)) {	
			// After confirmation, recomputes participation for the displayed sifUpGod only, then
			// refetches the header so the new values show.
			if (MessageDialog.askConfirm(this, "Želite li pokrenuti računanje\nparticipacije studenata prema PU?", "Potvrda akcije")) {
				try {
					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE azurirajParticipacijuPPUZaStudenta ( " +
						upisGodineForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ")");
					upisGodineForm.refetch();
					MessageDialog.information("Računanje participacija prema PU uspješno završeno.");
				} catch (SQLException e) {
					setMessage(e);
				}
			}	
		} else if( action.equals(IZRACUNAJPONOVOPPUSVIMA)) {
			// The current row is captured before the job, because the job moves the shared cursor
			// through every row. The position is restored only when the job reports 0.
			int selectedRow = upisGodineForm.getCurrentTupleNumber();

			if (MessageDialog.askConfirm(this, "Želite li svim dohvaćenim studentima\npokrenuti računanje participacije prema PU?", "Potvrda akcije")) {
				LongJobThread job = new LongJobThread() {

					public void run() {
						try {
							dialog.resetProgress();
							// Processes the first row before the loop and the rest with fetchNext,
							// calling updateProgress once per row to match
							// setMaxCount(getRowCount()). Each call passes the sifUpGod that the
							// cursor move has just placed in the form field.
							upisGodineForm.getDbCursor().fetchFirst();
							DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE azurirajParticipacijuPPUZaStudenta ( " +
								upisGodineForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ")");
							dialog.updateProgress();

							while (upisGodineForm.getDbCursor().fetchNext()) {
								DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE azurirajParticipacijuPPUZaStudenta ( " +
									upisGodineForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ")");
								dialog.updateProgress();
							}

							// Result -99 marks a stopped job, 0 success, and -1 an SQL error whose
							// exception is stored as the result object for messageError.
							if (isStopped()) {
								dialog.setResult(-99);
							} else {
								dialog.finishProgress();
								dialog.setResult(0);
							}
						} catch (SQLException sqle) {
							dialog.setResult(-1);
							dialog.setResultObject(sqle);
						}//catch
						super.run();
					}//run
				};// job

				String messageString = "Računanje participacije prema PU svim dohvaćenim studentima.";

				// messageOK confirms completion. messageError shows an SQLException through
				// setMessage; any other result object is cast to String and shown with message
				// type 64.
				LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, null, 2) {
					public void messageOK() {
						MessageDialog.information(UpisGodineMDFrame.this.getMainFrame(),
								"Računanje participacija prema PU uspješno završeno.");
					}

					public void messageError() {
						Object resultObject = getResultObject();
						if (resultObject instanceof SQLException)
							UpisGodineMDFrame.this.setMessage((SQLException) resultObject);
						else
							UpisGodineMDFrame.this.setMessage((String) resultObject, Integer.valueOf(64));
					}
				}; //longJob

				d.setJob(job);
				d.setMaxCount(upisGodineForm.getDbCursor().getRowCount());
				d.startJob();

				if (d.getResult() == 0) {
					try {
						upisGodineForm.getDbCursor().fetchAbsolute(selectedRow);
						upisGodineForm.refetch();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}//if message
		} else if( action.equals(OSVOJENIECTS_BUTTON)) {
			izracunajOsvojeniECTS();
		}
		// Both obligation reports go to printObvezeStudStudijVU of a new StudentovStudijVUFrame,
		// with the header's sifVU, JMBAG and paralelniStudij cast to IntegerField and CharField.
		// tipReporta is 2 for the latest enrollment and 1 for study completion. A CustomException
		// becomes a warning on this frame.
		if ( action.equals(PRINT_OBVEZEUPISGODINE) || action.equals(PRINT_OBVEZEZAVRSETAK)){
			StudentovStudijVUFrame studentovStudijVUFrame= new StudentovStudijVUFrame();
			int tipReporta=2;
			if(action.equals(PRINT_OBVEZEZAVRSETAK)) tipReporta=1;
			try {
				
				studentovStudijVUFrame.printObvezeStudStudijVU((IntegerField)upisGodineForm.getFormField("F.sifVU").getWrapperField(),
						(CharField)upisGodineForm.getFormField("F.JMBAG").getWrapperField(),
						(CharField)upisGodineForm.getFormField("F.paralelniStudij").getWrapperField(),tipReporta);
							
			}
			catch (CustomException e) {
				setMessage(e.getMessage(), Message.WARNING);
			}
		}
		// The confirmation is part of the condition, so the question is asked only for this
		// caption, and a refusal skips the insert.
		if (action.equals(POSTAVIOBAVLJENPRED) && MessageDialog.askConfirm(this, "Želite li postaviti status predmeta na 'obavljen'?", "Potvrda akcije")) 
		{
			try {
				// Builds a StatusNaOdslusanStud2Wrapper row from the header (JMBAG, sifVU,
				// akGodina) and the selected subject (sifPred, rbrIzvedba, rbrKompIzvPred). The
				// subject's rbrElUstNastSlusa is converted by getRbrElUAkGod with a literal 2 as
				// second argument. The row is stamped with today's date and inserted, and the
				// header is refetched.
				StatusNaOdslusanStud2Wrapper statusNaOdslusanStud = new StatusNaOdslusanStud2Wrapper();
				statusNaOdslusanStud.JMBAG.setValue(upisGodineForm.getFormField("F.JMBAG").getWrapperField().getValue());
				statusNaOdslusanStud.sifVU.setValue(upisGodineForm.getFormField("F.sifVU").getWrapperField().getIntValue()); 
				statusNaOdslusanStud.akGodina.setValue(upisGodineForm.getFormField("F.akGodina").getWrapperField().getIntValue()); 
				statusNaOdslusanStud.sifPred.setValue(upPredAllListaForm.getFormField("F.sifPred").getWrapperField().getIntValue()); 
				statusNaOdslusanStud.rbrIzvedba.setValue(upPredAllListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()); 
				statusNaOdslusanStud.rbrKompIzvPred.setValue(upPredAllListaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted()); 
				SmallintField rbrElUstNastAG = new SmallintField();
				
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrElUAkGod ("
						+ upPredAllListaForm.getFormField("F.rbrElUstNastSlusa").getWrapperField().getQuotedFormatted()
						+ ", 2)", new WrapperField[] { rbrElUstNastAG });
				statusNaOdslusanStud.rbrElUstNast.setValue(rbrElUstNastAG.getIntValue()); 
				statusNaOdslusanStud.datPromStat.setValue(DateField.getToday());
				System.out.println("datPromStat1:"+statusNaOdslusanStud.datPromStat.getValue());
				System.out.println("datPromStat2:"+statusNaOdslusanStud.datPromStat.getDate());
				statusNaOdslusanStud.insert();
				upisGodineForm.refetch();
			} catch (SQLException e) {
				setMessage(e);
			}
		}
	}

	/**
	 * Compares values[0] by reference. The arrays built in this class hold these same constants,
	 * and equal string constants are interned in Java, so they match. Five child frames open
	 * modal; all others go to the superclass.
	 */
	protected boolean isOpeningModal(Object[] values) {	
		if (values[0] == IZBUPPRED_LISTA_NAME || values[0] == OSVOJENIECTS_NAME) {
			return true;
		}
		else if (values[0] == PREKIDSTUDIJA_NAME || values[0] == UPPREDISPUNJENPREDUVJET_NAME || values[0] == IZRACUNPPU_NAME) {
			return true;
		}
		return super.isOpeningModal(values);
	}

	/**
	 * Enables each custom action from the FSA states of the forms. Branches that return directly
	 * decide alone. The IZRACUNPPU, PRINT_OBVEZE and POSTAVIOBAVLJENPRED branches can only refuse
	 * and otherwise fall through to the superclass, as does any action not named here.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(IZBORNIPREDMETI_BUTTON)) {
			// Needs the header and the element list in DATA, with neither the element list nor the
			// subject list inserting or updating. The header's UPDATE_STARTED test is already
			// implied by its DATA test.
			return ((upisGodineForm.getFsa().getState() == FSA.DATA)
					   && (upGodSmjerListaForm.getFsa().getState() == FSA.DATA)
					   && (upisGodineForm.getFsa().getState() != FSA.UPDATE_STARTED)
					   && (upGodSmjerListaForm.getFsa().getState() != FSA.INSERT_STARTED)
					   && (upGodSmjerListaForm.getFsa().getState() != FSA.UPDATE_STARTED)
					   && (upPredAllListaForm.getFsa().getState() != FSA.INSERT_STARTED)
					   && (upPredAllListaForm.getFsa().getState() != FSA.UPDATE_STARTED));
		}
		else if (action.equals(ALATI_BUTTON) || action.equals(ALATIPPU_BUTTON) || action.equals(ISPIS_BUTTON)) {
			return upisGodineForm.getFsa().getState() == FSA.DATA;
		}
		else if (action.equals(NALJEPNICE_BUTTON) || action.equals(NALJEPNICE_DIREKTNO_BUTTON)) {
			// Stickers need all three forms in DATA, so a header, an element and a subject row are
			// all on screen.
			return (upisGodineForm.getFsa().getState() == FSA.DATA)
					&& (upGodSmjerListaForm.getFsa().getState() == FSA.DATA)
					&& (upPredAllListaForm.getFsa().getState() == FSA.DATA);
		}
		else if (action.equals(OMOTNICE_BUTTON)) {
			return upisGodineForm.getFsa().getState() == FSA.DATA;
		}
		else if (action.equals(PRINT_UPISNI_LIST_JEDAN) || action.equals(PRINT_UPISNI_LIST_SVE) || action.equals(PRINT_IZVJESTAJ) || action.equals(PRINT_PRISUSTVO_NASTAVI)) {
			// Printing needs header data and an enabled form-level FSA; the detail lists play no
			// part.
			return (upisGodineForm.getFsa().isDataState())
			&& !upisGodineForm.getFormFsa().isDisabled();
		}
		else if (action.equals(PREKIDSTUDIJA_BUTTON) || action.equals(PRINT_RJESENJE_PRIJELAZ) || action.equals(UPPREDISPUNJENPREDUVJET_BUTTON)|| action.equals(OSVOJENIECTS_BUTTON)) {
			// The interruption, prerequisite and ECTS actions, and the checkbox caption, need
			// header data with both detail lists in a stable state.
			return (upisGodineForm.getFsa().isDataState())
			&& (upGodSmjerListaForm.getFsa().isStableState())
			&& upPredAllListaForm.getFsa().isStableState();
		}
		else if (action.equals(DOZVPROMUPPREDSTUDOMAT_BUTTON)) {
			return (upisGodineForm.getFsa().getState() == FSA.DATA) 
			       &&(upGodSmjerListaForm.getFsa().getState() == FSA.DATA);
		}
		else if (action.equals(IZRACUNAJPONOVOPPU) || action.equals(IZRACUNAJPONOVOPPUSVIMA) ) {
			// Needs header data, the element row in DATA with a stable grid, and non-null VU,
			// akGodina and sifRazStudij. The answer then comes from koristiSeProgramskiUgovor,
			// where any non-zero result enables the action.
			if ((upisGodineForm.getFsa().isDataState()) && (upGodSmjerListaForm.getFsa().getState() == FSA.DATA) && (upGodSmjerListaForm.getGridFsa().isStableState())) {
				if (!upGodSmjerListaForm.getFormField("F.sifVU").getWrapperField().isNull()
						&& !upisGodineForm.getFormField("F.akGodina").getWrapperField().isNull()
						&& !upGodSmjerListaForm.getFormField("F.sifRazStudij").getWrapperField().isNull()) {
					// rezultat provjere pamti se po VU, akademskoj godini i razini studija
					if (!koristiSePPU.containsKey(getKeyForKoristiSePPU())) {
						SmallintField isKoristiSePPU = new SmallintField();
						try {
							DbStatement.executeSelectIntoAndRelease(
									"EXECUTE PROCEDURE koristiSeProgramskiUgovor ("
											+ upGodSmjerListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
											+ ", " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
											+ ", " + upGodSmjerListaForm.getFormField("F.sifRazStudij").getWrapperField().getQuotedFormatted() + ")",
									new WrapperField[] { isKoristiSePPU });
						} catch (SQLException e) {
							setMessage(e);
						}
						// The answer is stored after the try block, so later checks with the same
						// key reuse it without calling the procedure again.
						koristiSePPU.put(getKeyForKoristiSePPU(), isKoristiSePPU.getShortValue() != 0);
					}
					return koristiSePPU.get(getKeyForKoristiSePPU()).booleanValue();
				}
				return false;
			}
			return false;
		}	
		else if (action.equals(IZRACUNPPU_BUTTON) ) {
			// Refuses unless the header has data and the element grid is stable; otherwise the
			// superclass decides.
			if (!upisGodineForm.getFsa().isDataState() || !upGodSmjerListaForm.getGridFsa().isStableState())
				return false;
		}
		else if (action.equals(PRINT_OBVEZEUPISGODINE) || action.equals(PRINT_OBVEZEZAVRSETAK)) {
			if (!upisGodineForm.getFsa().isDataState())
				return false;
		}
		else if (action.equals(POSTAVIOBAVLJENPRED)) {
			// Only for a subject row that was last focused and is in DATA. It is further refused
			// when polazeSe is "D", when the subject's sifVU equals sifOrgJedIzv, or when
			// sifStatUpPred is anything but 1.
			if (!(getLastFocusedForm() == upPredAllListaForm &&
				upPredAllListaForm.getFsaState() == FSA.DATA))
				return false;
			if (upPredAllListaForm.getFormField("F.polazeSe").getWrapperField().getString().equals("D") || 
					upPredAllListaForm.getFormField("F.sifVU").getWrapperField().getIntValue() ==  upPredAllListaForm.getFormField("F.sifOrgJedIzv").getWrapperField().getIntValue() ||
					upPredAllListaForm.getFormField("F.sifStatUpPred").getWrapperField().getIntValue() != 1)
				return false;
		} 

		return super.isActionPermittedByFrame(action);
	}

	// kljuc za pamcenje koristi li se programski ugovor: VU # ak. godina # razina studija
	private String getKeyForKoristiSePPU() {
		return upGodSmjerListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + "#" +	 
				upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + "#" + 
				upGodSmjerListaForm.getFormField("F.sifRazStudij").getWrapperField().getQuotedFormatted();
	}
	
	/*
	 * Ispis upisnog lista za prikazani zapis ili za sve dohvaćene zapise.
	 * 
	 * @param samoJedan ispisuje li se samo prikazani zapis
	 */
	private void printUpisniList(boolean samoJedan) {
		// One report object collects a list per outputToReport call; finishReport and preview run
		// once at the end. dbc and upisGodine are the visible form's cursor and wrapper, so tekuci
		// records the displayed row for the finally block.
		UpisniListReport upisniListReport = new UpisniListReport();
		final DbCursor dbc = upisGodineForm.getDbCursor();
		final UpisGodineWrapper upisGodine = (UpisGodineWrapper)upisGodineForm.getWrapper();
	
		final int tekuci = dbc.getCurrentPosition();
		try {
			if (samoJedan) {
					// For the displayed record the wrapper fields already hold its values, so
					// nothing is fetched before writing it.
					upisniListReport.outputToReport(
							upisGodine.sifUpGod,
						upisGodine.studVU.stud.spol,
						upisGodine.studVU.stud.OIB,
						upisGodine.studVU.stud.datRodj,
						upisGodine.studVU.stud.mjesto.nazMjesto,
						upisGodine.studVU.stud.mjesto.drzava.nazDrzava,
						upisGodine.studVU.orgJed.sifOrgJed,
						upisGodine.studVU.mbrStudStari,
						upisGodine.paralelniStudij,
						upisGodine.studVU.stud.imeStud,
						upisGodine.studVU.stud.prezStud,
						upisGodine.JMBAG,
						upisGodine.akGodina,
						upisGodine.akGodina2,
						upisGodine.indUpis.opisIndUpis,
						upisGodine.nastGodina,
						upisGodine.sifTemeljFin,
						upisGodine.temeljFinStudij.opisTemeljFin,
						upisGodine.sifVU,
						upisGodine.centarVU.nazCentarVU,
						upisGodine.studVU.orgJed.mjesto.nazMjesto,
						upisGodine.datUpis,
						upisGodine.studStudijVU.oznTipIndeks,
						upisGodine.studStudijVU.tipIndeks.brojRubrikaUindeksu,
						upisGodine.sifPosStat,
						upisGodine.nazPosStat,
						upisGodine.koristiPosStat);
					upisniListReport.finishReport();
					upisniListReport.preview();
			}
			else {
			LongJobThread job = new LongJobThread() {
				public void run() {
					dialog.resetProgress();
					try {
						// Rows are numbered from 1 to getRowCount, and the stop flag is checked
						// before each one. Each row is fetched by absolute position, and fetchRest
						// fills the joined student, VU and index fields before they are written. A
						// stopped job neither finishes nor previews the report.
						for (int i = 1; i <= dbc.getRowCount() && !isStopped(); i++) {
							dbc.fetchAbsolute(i);
							upisGodine.fetchRest();
						upisniListReport.outputToReport(
								upisGodine.sifUpGod,
							upisGodine.studVU.stud.spol,
							upisGodine.studVU.stud.OIB,
							upisGodine.studVU.stud.datRodj,
							upisGodine.studVU.stud.mjesto.nazMjesto,
							upisGodine.studVU.stud.mjesto.drzava.nazDrzava,
							upisGodine.studVU.orgJed.sifOrgJed,
							upisGodine.studVU.mbrStudStari,
							upisGodine.paralelniStudij,
							upisGodine.studVU.stud.imeStud,
							upisGodine.studVU.stud.prezStud,
							upisGodine.JMBAG,
							upisGodine.akGodina,
							upisGodine.akGodina2,
							upisGodine.indUpis.opisIndUpis,
							upisGodine.nastGodina,
							upisGodine.sifTemeljFin,
							upisGodine.temeljFinStudij.opisTemeljFin,
							upisGodine.sifVU,
							upisGodine.centarVU.nazCentarVU,
							upisGodine.studVU.orgJed.mjesto.nazMjesto,
							upisGodine.datUpis,
							upisGodine.studStudijVU.oznTipIndeks,
							upisGodine.studStudijVU.tipIndeks.brojRubrikaUindeksu,
							upisGodine.sifPosStat,
							upisGodine.nazPosStat,
							upisGodine.koristiPosStat);
							dialog.updateProgress();
						}//for
						if (isStopped())
							dialog.setResult(-99);
						else {
							dialog.finishProgress();
							dialog.setResult(0);
							upisniListReport.finishReport();
							upisniListReport.preview();
						}
					} catch (SQLException e) {
						// After an SQL error the cursor and wrapper are returned to the displayed
						// row, ignoring a second failure, and the error goes to the dialog as
						// result -1.
						try {
							dbc.fetchAbsolute(tekuci);	
							upisGodine.fetchRest();
						} catch (SQLException e_2) {
						}	
						dialog.setResult(-1);
						dialog.setResultObject(e);
					}
					super.run();
				}
			};
	
		JLabel countLabel = new JLabel(
				"Upisnih listova za generirati: " + dbc.getRowCount(),
				JLabel.CENTER);
	
		LongJobDialog d = new LongJobDialog(getMainFrame(), this,
				"Generiranje upisnih listova", countLabel,
				2) {
			// No success message is shown; the preview itself is the result.
			public void messageOK() {
			}
		};
	
		d.setJob(job);
		d.setMaxCount(dbc.getRowCount());
		d.startJob();
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} finally {
			// Runs on every path, including the single-record one, and realigns the wrapper with
			// the displayed row. fetchAbsolute moves the cursor back, setPrimKey takes that row's
			// key, and fetchRest reloads the dependent fields.
			try {
				dbc.fetchAbsolute(tekuci);
				upisGodine.setPrimKey(dbc.getCurrentRow());
				upisGodine.fetchRest();
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			}
		}
	}

	
	/**
	 * Asks PrisustvoNastaviStudDialog for its options and writes one attendance page per
	 * enrollment. It uses the same single-record or all-rows pattern, progress handling and cursor
	 * restore as printUpisniList.
	 */
	private void printPrisustvoNastaviStud() {
		PrisustvoNastaviStudDialog pvu = new PrisustvoNastaviStudDialog(this, "Ispis prisustva na nastavi");
		pvu.show();
		if (pvu.isCanceled()) {
				pvu.dispose();
				return;
		}

		// The options are copied into final locals so the anonymous job can read them.
		final boolean print_zimski = pvu.getZimski();
		final boolean print_ljetni = pvu.getLjetni();
		final boolean print_trenutni = pvu.getTrenutni();
		final boolean print_vrNast = pvu.getVrNast();

		DateField datumOd = new DateField();
		DateField datumDo = new DateField();	
		datumOd.setNull();
		datumDo.setNull();
		// Both dates stay null unless the dialog returns a start date, in which case the start and
		// the end date are both taken from it.
		if (pvu.getDatumOd() != null) {
			datumOd.setValue(pvu.getDatumOd().getTime());
			datumDo.setValue(pvu.getDatumDo().getTime());
		}

		PrisustvoNastaviStudReport prisustvoNastaviStudReport = new PrisustvoNastaviStudReport();
		final DbCursor dbc = upisGodineForm.getDbCursor();
		final UpisGodineWrapper upisGodine = (UpisGodineWrapper)upisGodineForm.getWrapper();

		final int tekuci = dbc.getCurrentPosition();
		try {
			// getTrenutni limits the report to the displayed record; otherwise every fetched row
			// is processed in a job.
			if (print_trenutni) {
			prisustvoNastaviStudReport.outputToReport(
			upisGodine.sifUpGod,
			upisGodine.studVU.orgJed.sifOrgJed,
			upisGodine.studVU.mbrStudStari,
			upisGodine.paralelniStudij,
			upisGodine.studVU.stud.imeStud,
			upisGodine.studVU.stud.prezStud,
			upisGodine.JMBAG,
			upisGodine.akGodina,
			upisGodine.akGodina2,
			upisGodine.indUpis.opisIndUpis,
			upisGodine.nastGodina,
			upisGodine.sifVU,						
			upisGodine.centarVU.nazCentarVU,
			upisGodine.studVU.orgJed.mjesto.nazMjesto,
			upisGodine.datUpis,	
			print_zimski,							
			print_ljetni,						
			print_vrNast,
			datumOd,
			datumDo);		

			prisustvoNastaviStudReport.finishReport();
			prisustvoNastaviStudReport.preview();
			}
			else {
			LongJobThread job = new LongJobThread() {
			public void run() {
				dialog.resetProgress();
				try {
				for (int i = 1; i <= dbc.getRowCount() && !isStopped(); i++) {
					dbc.fetchAbsolute(i);
					upisGodine.fetchRest();
					prisustvoNastaviStudReport.outputToReport(
					upisGodine.sifUpGod,
					upisGodine.studVU.orgJed.sifOrgJed,
					upisGodine.studVU.mbrStudStari,
					upisGodine.paralelniStudij,
					upisGodine.studVU.stud.imeStud,
					upisGodine.studVU.stud.prezStud,
					upisGodine.JMBAG,
					upisGodine.akGodina,
					upisGodine.akGodina2,
					upisGodine.indUpis.opisIndUpis,
					upisGodine.nastGodina,
					upisGodine.sifVU,						
					upisGodine.centarVU.nazCentarVU,
					upisGodine.studVU.orgJed.mjesto.nazMjesto,
					upisGodine.datUpis,	
					print_zimski,							
					print_ljetni,							
					print_vrNast,
					datumOd,
					datumDo);										
					dialog.updateProgress();
				}

				if (isStopped())
					dialog.setResult(-99);
				else {
				dialog.finishProgress();
				dialog.setResult(0);
				prisustvoNastaviStudReport.finishReport();
				prisustvoNastaviStudReport.preview();
				}
				} catch (SQLException e) {
					try {
						dbc.fetchAbsolute(tekuci);
						upisGodine.fetchRest();
						} catch (SQLException e_2) {
						}	
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}
				super.run();
				}
			};

	JLabel countLabel = new JLabel("Broj upisnih listova: " + dbc.getRowCount(),
	JLabel.CENTER);

	LongJobDialog d = new LongJobDialog(getMainFrame(), this,
	"Generiranje izvještaja o prisustvu nastavi", countLabel,
	2) {
	public void messageOK() {
		}
		};

		d.setJob(job);
		d.setMaxCount(dbc.getRowCount());
		d.startJob();
				}
			} 
		catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
			} 
		finally {
			try {
			dbc.fetchAbsolute(tekuci);
			upisGodine.setPrimKey(dbc.getCurrentRow());
			upisGodine.fetchRest();
			} 
			catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			}
			}
	}			

	
	/**
	 * Prints the fetched students grouped by element, using the grouping chosen in
	 * IzvjestajGrupDialog. The fetched header rows are copied into a temporary table so that one
	 * joined SELECT can regroup them in SQL. The rows are read into the header and element
	 * wrappers' own fields, which is why the finally block restores the displayed row.
	 */
	private void printIzvjestaj() {
		IzvjestajGrupDialog izvjestajGrup = new IzvjestajGrupDialog(this);
		izvjestajGrup.show();
		if (izvjestajGrup.isCanceled()) {
			izvjestajGrup.dispose();				
			return;
		}

		int odabir = izvjestajGrup.getTrenutni();

		// Receives the computed sifIndUpisPom column, which has no wrapper field of its own.
		WrapperField sifIndUpispom = new SmallintField();
		final DbCursor dbc = upisGodineForm.getDbCursor();
		final DbCursor dbc2 = new DbCursor();
		final DbCursor dbc3 = new DbCursor();
		
		// odabir 1 orders by element and surname, 2 adds nastGodina, and 3 and 4 also order by
		// sifIndUpisPom. The same odabir is passed to UpisiIzvjestajReport, which is where 3 and 4
		// can differ.
		String PRVI = "ORDER BY upGodSmjer.sifSmjer,  stud.prezStud";
		String DRUGI = "ORDER BY upGodSmjer.sifSmjer, upisGodine.nastGodina, stud.prezStud";
		String TRECI = "ORDER BY upGodSmjer.sifSmjer,upisGodine.nastGodina, sifIndUpisPom, stud.prezStud";
		
		int tekuci = dbc.getCurrentPosition();

		final UpisGodineWrapper upisGodine = (UpisGodineWrapper)upisGodineForm.getWrapper();
		final UpGodSmjerWrapper upGodSmjerLista = (UpGodSmjerWrapper)upGodSmjerListaForm.getWrapper();
		
		try {
			// tempTable
			try {
				// The table is dropped first with any error ignored, so a copy left by an earlier
				// run, or by DozvPromUpPredDialog which uses the same name, does not make CREATE
				// fail.
				DbStatement.executeUpdateAndRelease("DROP TABLE tmpSifUpGod;");
			} catch (SQLException e) {
			}
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE tmpSifUpGod (" +
				"sifUpGod INTEGER NOT NULL, " +
				"PRIMARY KEY (sifUpGod) " +
				") WITH NO LOG;");
			
			// One prepared INSERT is reused for every fetched row. Moving dbc with fetchAbsolute
			// puts each row's sifUpGod into the wrapper field read here, and the value is passed
			// as formatted text with type code 4.
			DbPreparedStatement dbs = new DbPreparedStatement();
			dbs.prepareStatement("INSERT INTO tmpSifUpGod VALUES (?)");
			for (int i = 1; i <= dbc.getRowCount(); i++) {
				dbc.fetchAbsolute(i);
				
				dbs.setValueFromString(1, upisGodine.sifUpGod.getFormatted(), 4);
				dbs.executeUpdate();
			}
			final WrapperField nazRazStudij = new CharField();
			// The SELECT columns are read into these fields by position: sixteen columns fill
			// sixteen fields in order. A column added to the SELECT needs a field at the same
			// index here.
			Object[] intoObjects = new Object[]{
				upisGodine.JMBAG,
				upisGodine.paralelniStudij,
				upisGodine.studVU.stud.imeStud,
				upisGodine.studVU.stud.prezStud,
				upisGodine.akGodina,
				upisGodine.indUpis.sifIndUpis,
				sifIndUpispom,
				upisGodine.indUpis.opisIndUpis,
				upisGodine.nastGodina,
				upisGodine.sifVU,
				upisGodine.studVU.orgJed.nazOrgJed,
				upGodSmjerLista.sifSmjer,
				upGodSmjerLista.smjer.nazSmjer,
				upGodSmjerLista.smjer.nacinIzvedbe,
				upisGodine.oznCentarVU,
				nazRazStudij};			
			
			// sifIndUpisPom: indikator upisa 3 grupira se zajedno s indikatorom 2
			String sel = "SELECT upisGodine.JMBAG, upisGodine.paralelniStudij, stud.imeStud, stud.prezStud, upisGodine.akGodina, "
				+"upisGodine.sifIndUpis, CASE  WHEN upisGodine.sifIndUpis=1 THEN 1 WHEN upisGodine.sifIndUpis=2 THEN 2 WHEN upisGodine.sifIndUpis=3 THEN 2 END sifIndUpisPom, indUpis.opisIndUpis, upisGodine.nastGodina,\tupisGodine.sifVU, orgJed.nazOrgJed, "
				+"upGodSmjer.sifSmjer, smjer.nazSmjer, smjer.nacinIzvedbe, upisGodine.oznCentarVU, getNazRazStudij(smjer.sifRazStudij) "
				+"FROM upGodSmjer, upisGodine, vSmjer smjer, studVU, stud, indUpis, vOrgJed orgJed "
				+"WHERE upisGodine.sifIndUpis=indUpis.sifIndUpis "
				+"AND upisGodine.sifVU=studVU.sifVU AND upisGodine.JMBAG=studVU.JMBAG "
				+"AND studVU.JMBAG=stud.JMBAG "
				+"AND studVU.sifVU=orgJed.sifOrgJed "
				+"AND upGodSmjer.sifSmjer=smjer.sifSmjer AND upGodSmjer.sifVU=smjer.sifVU AND upGodSmjer.sifUpGod=upisGodine.sifUpGod " 
				+"AND upGodSmjer.sifUpGod IN (SELECT sifUpGod FROM tmpSifUpGod)" ;
			if (odabir == 1) sel = sel + PRVI;
			else if (odabir == 2) sel = sel + DRUGI;
			else if (odabir == 3 || odabir == 4) sel = sel + TRECI;
			
			// The loop then moves through dbc2, so each fetchAbsolute refreshes the wrapper fields
			// that outputToReport reads for that row.
			dbc2.openAndRelease(sel, intoObjects);
			dbc2.dump();
			
			//ispisi izvjestaj
			UpisiIzvjestajReport upisiIzvjestajReport = new UpisiIzvjestajReport(upisGodine, upGodSmjerLista, dbc2, odabir);
							
			for (int i = 1; i <= dbc2.getRowCount(); i++) {
						dbc2.fetchAbsolute(i);
						upisiIzvjestajReport.outputToReport(
								upisGodine.JMBAG,
								upisGodine.paralelniStudij,
								upisGodine.studVU.stud.imeStud,
								upisGodine.studVU.stud.prezStud,
								upisGodine.akGodina,
								upisGodine.indUpis.sifIndUpis,
								sifIndUpispom,
								upisGodine.indUpis.opisIndUpis,
								upisGodine.nastGodina,
								upisGodine.sifVU,
								upisGodine.studVU.orgJed.nazOrgJed,
								upGodSmjerLista.sifSmjer,
								upGodSmjerLista.smjer.tipSmjer.nazTipSmjer,
								upGodSmjerLista.smjer.nazSmjer,
								upGodSmjerLista.smjer.nacinIzvedbe,
								upisGodine.oznCentarVU,
								nazRazStudij);
					}
		
			upisiIzvjestajReport.finishReport();
			upisiIzvjestajReport.preview();
	
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} finally {
			try {
				dbc.fetchAbsolute(tekuci);
				upisGodine.setPrimKey(dbc.getCurrentRow());
				upisGodine.fetchRest();
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			}
		}	
	}
	
	/**
	 * Offers four groupings as radio buttons. ok stores 1 to 4 in trenutni according to the
	 * selection, with 4 when none of the first three is selected. cancel sets the flag that
	 * printIzvjestaj checks after show returns.
	 */
	private class IzvjestajGrupDialog extends BasicDialog {
		
		public String JEDAN = "samo po smjeru";
		public String DVA = "po smjeru i nastavnoj godini";
		public String TRI = "po smjeru, nast. god. i indikatoru upisa";
		public String CETIRI = "po smjeru, nast. god. i indikatoru upisa (apsolventi)";
		public String PITANJE = "Izaberite način grupiranja dohvaćenih studenata:";
		
		private boolean canceled = false;
		private int trenutni;
		
		private JRadioButton jedan, dva, tri, cetiri;
		private ButtonGroup group;
		private JPanel pane1, pane2, pane3;
	
		public IzvjestajGrupDialog(FormFrame parent) {
			super(parent.getMainFrame(), "Način grupiranja");
	
			addOkCancelButtons();
			
			group = new ButtonGroup();
			jedan = new JRadioButton(JEDAN, true);
			dva = new JRadioButton(DVA, false);
			tri = new JRadioButton(TRI, false);
			cetiri = new JRadioButton(CETIRI, false);
			
			group.add(jedan);
			group.add(dva);
			group.add(tri);
			group.add(cetiri);
			
			pane1 = new JPanel();
			pane2 = new JPanel();
			pane3 = new JPanel();
			
			pane1.setLayout(new BorderLayout());
			pane2.setLayout(new BorderLayout());
			pane3.setLayout(new BorderLayout());
			
			pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			
			// pane2 holds the first two options and pane3 the last two; both sit in pane1 below
			// the question label.
			pane2.add(jedan, BorderLayout.NORTH);
			pane2.add(dva, BorderLayout.SOUTH);
			pane3.add(tri, BorderLayout.NORTH);
			pane3.add(cetiri, BorderLayout.SOUTH);
			
			pane1.add(pane2, BorderLayout.NORTH);
			pane1.add(pane3, BorderLayout.SOUTH);

			fieldPanel.setLayout(new BorderLayout());
	
			fieldPanel.add(pane1, BorderLayout.SOUTH);
			fieldPanel.add(new JLabel(PITANJE), BorderLayout.NORTH);
			
			finishAdd();
	
			pack();
	
			this.setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}
	
		/**
		 * Enforces a minimum size after packing: a packed 250x80 dialog becomes 300x100, while a
		 * 400x90 one becomes 400x100.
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
	
		public void cancel() {
			canceled = true;
			super.cancel();
		}
	
		public final boolean isCanceled() {
			return canceled;
		}
	
		public void ok() {		
			if (jedan.isSelected())
				trenutni = 1;
			else if (dva.isSelected()) 
				trenutni = 2;
			else if (tri.isSelected()) 
				trenutni = 3;
			else			
				trenutni = 4;
			super.ok();
		}
	
		public int getTrenutni() {
			return trenutni;
		}
	}

	
/**
 * Checks a subject entered without an elective group. KIPJeObvezanPredZaSmjer is asked whether the
 * subject component is mandatory on the selected element for the header's VU and year; a result of
 * 0 only shows a warning. Returns false only on an SQL error, and true otherwise, including when
 * sifIzbGrupa is set and nothing is checked.
 */
public boolean izborniPredmet(IntegerField sifPred, SmallintField rbrIzvedba, 
		SmallintField rbrKompIzvPred, SmallintField rbrElUstNastSlusa, IntegerField sifIzbGrupa)
{
	UpisGodineWrapper upisGodine = (UpisGodineWrapper) upisGodineForm.getWrapper();
	UpGodSmjerWrapper upGodSmjer = (UpGodSmjerWrapper) upGodSmjerListaForm.getWrapper();
	SmallintField obvezni = new SmallintField();
			
if (sifIzbGrupa.isNull()) { 	
	
	try {
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE KIPJeObvezanPredZaSmjer ("
				+ upisGodine.sifVU.getQuotedFormatted()
				+ ", " + sifPred.getQuotedFormatted()
				+ ", " + rbrIzvedba.getQuotedFormatted()
				+ ", " + rbrKompIzvPred.getQuotedFormatted()
				+ ", " + rbrElUstNastSlusa.getQuotedFormatted()
				+ ", " + upGodSmjer.sifSmjer.getQuotedFormatted() 
				+ ", " + upisGodine.akGodina.getQuotedFormatted() + ")", 
				new WrapperField[] { obvezni });
			if (!obvezni.isNull()) 
			{						
				if (obvezni.getShortValue() == 0) 
				{
					MessageDialog.warning("Ovaj se predmet ne pojavljuje kao obvezni predmet na smjeru.\n Provjerite da li je potrebno navesti izbornu grupu!");
				}
			}
	} catch(SQLException e) { 
		setMessage(e);
		return false;
	}
}

return true;
}	

/**
 * Fetches a quota message from getPorukaIzbUpPredKlasicnoKvota for the elective subject. Every
 * literal backslash followed by n is turned into a real line break, so "A\nB" stored with a
 * backslash becomes two lines. Returns an empty string when the procedure gives no text or fails.
 */
public String ChkBrojStudIzbPred(IntegerField sifPred, SmallintField rbrIzvedba, 
		SmallintField akGodina, SmallintField rbrElUstNastSlusa, IntegerField sifIzbGrupa)
{
	UpisGodineWrapper upisGodine = (UpisGodineWrapper) upisGodineForm.getWrapper();
	CharField tekstPoruke = new CharField();
	String tekst = new String();
	
	try {
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPorukaIzbUpPredKlasicnoKvota (" 
				+ sifPred.getQuotedFormatted()
				+ ", " + rbrIzvedba.getQuotedFormatted()
				+ ", " + akGodina.getQuotedFormatted() 
				+ ", " + rbrElUstNastSlusa.getQuotedFormatted()
				+ ", " + sifIzbGrupa.getQuotedFormatted() + ")",
				new WrapperField[] { tekstPoruke });

				if(tekstPoruke.getString().length() > 0)
					tekst = tekstPoruke.getString().replaceAll("\\\\n", "\n" );
	}
	catch (SQLException e) {
		setMessage(e);
	}

	return tekst;
}

/**
 * The getters return the fields that unesiBrojRata and BrojRataDialog.ok fill.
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
 * Prepares and runs the installment dialog. It counts the distinct oznElUstNast values valid for
 * the header's VU in its akGodina (akGodinaOd <= year, akGodinaDo null or >= year). None aborts
 * with an alert; exactly one is loaded into oznElUstNast with its brojElAkGod; more than one
 * leaves the choice to the dialog's combo. Returns true when the dialog is confirmed, after
 * storing the chosen or fixed value.
 */
public boolean unesiBrojRata() {
	UpisGodineWrapper upisGodineW = (UpisGodineWrapper) upisGodineForm.getWrapper();


	// broj nacina izvodjenja studija definiranih za VU u akademskoj godini
	SmallintField brOznElUstNast = new SmallintField();

	try {
		DbStatement.executeSelectIntoAndRelease("SELECT COUNT (DISTINCT oznElUstNast)"
			+ " FROM elUstNastVU "
			+ " WHERE sifVU = " + upisGodineW.sifVU.getQuotedFormatted()
			+ " AND akGodinaOd <= " + upisGodineW.akGodina.getQuotedFormatted()
			+ " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineW.akGodina.getQuotedFormatted() + ")",
			new WrapperField[] { brOznElUstNast });
	}
	catch (SQLException e) {
		setMessage(e);
		
		return false;
	}
	
	// With no valid value the method returns false before any dialog is built.
	if (brOznElUstNast.getIntValue() == 0) {
		this.setMessage("Nije definiran način izvođenja studija!", Message.ALERT);
		
		return false;
	}
	else if (brOznElUstNast.getIntValue() == 1) {
		// samo jedan nacin izvodjenja: dohvat njegove oznake i broja elemenata u akademskoj godini
		try {
			// The single value has to be in oznElUstNast before the dialog is built, because
			// napuniMaxBrojRataCombo reads this field when there is no combo.
			DbStatement.executeSelectIntoAndRelease("SELECT DISTINCT oznElUstNast"
				+ " FROM elUstNastVU "
				+ " WHERE sifVU = " + upisGodineW.sifVU.getQuotedFormatted()
				+ " AND akGodinaOd <= " + upisGodineW.akGodina.getQuotedFormatted()
				+ " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineW.akGodina.getQuotedFormatted() + ")",
				new WrapperField[] { oznElUstNast });
			String testUpit = "SELECT brojElAkGod FROM elUstNast "
				+ " WHERE oznElUstNast = " + oznElUstNast.getQuotedFormatted();
			DbStatement.executeSelectIntoAndRelease(testUpit, new WrapperField[] { brElUstNastField });
		}
		catch (SQLException e1) {
			setMessage(e1);
		}
	}
		
	// The dialog's constructor already runs the tuition queries and fills the combos;
	// showBrojRataDialog then displays it.
	BrojRataDialog pvu = new BrojRataDialog(this, "Odabir broja rata", brElUstNastField, brOznElUstNast);
	showBrojRataDialog(pvu);

	if (pvu.isCanceled()) {
			pvu.dispose();

			return false;
	}

		// Reads the dialog's private combo or label directly, as an inner class allows; which one
		// exists depends on the count passed in.
		if (pvu.brOznElUstNastCombo != null)
			oznElUstNast.setValue(pvu.brOznElUstNastCombo.getSelectedItem());
		else
			oznElUstNast.setValue(pvu.brOznElUstNastLabel.getText());
	return true;
}

/**
 * Showing is kept as a separate public step; the dialog is fully built before it is called.
 */
public void showBrojRataDialog(BrojRataDialog pvu) {
	pvu.show();
}

/**
 * Offers installment counts for a tuition amount. The constructor lays out label and value rows,
 * fills the oznElUstNast choice when there is more than one, and calls napuniMaxBrojRataCombo to
 * compute the tuition and allowed installment counts. promijeniIznosRate keeps the per-installment
 * amount in step with the selected count.
 */
public class BrojRataDialog extends BasicDialog {

	private boolean canceled = false;
	private SmallintField brojRata = null;
	private SmallintField brElUstNast = null;	
	private JComboBox brojRataCombo = new JComboBox(), brOznElUstNastCombo;
	private JLabel brElUstNastLabel = new JLabel(), brOznElUstNastLabel;  
	private JPanel left = new JPanel(), right = new JPanel(), top = new JPanel();
	private JLabel iznosSkolarinaLabel = new JLabel();
	private JLabel iznosRateLabel = new JLabel("Iznos rate"),
		iznosRateLabelVrij = new JLabel();

	public BrojRataDialog(FormFrame parent, String title, SmallintField brElUstNast, SmallintField brOznElUstNast) {
		super(parent.getMainFrame(), title);
		this.brElUstNast = brElUstNast;
		
		DbCursor dbc = new DbCursor();
		// Rows of the two GridLayout columns: tuition, installment amount and installment count,
		// plus an oznElUstNast row when more than one value exists. A count of 2 therefore gives 4
		// rows.
		int i = 3;
		if (brOznElUstNast.getIntValue() > 1) {
			i++;
		}
		// oznaka valute za akademsku godinu upisa
		CharField oznValutaAkGodina = new CharField();
		IntegerField akGodina = new IntegerField();
		akGodina.setValue(upisGodineForm.getFormField("F.akGodina").getWrapperField().getIntValue());

		// The currency label comes from IsvuFunctions.getOznValutaAkGodina for the header's year
		// and appears in both amount captions.
		oznValutaAkGodina.setValue(IsvuFunctions.getOznValutaAkGodina(akGodina));
		
		right.setLayout(new GridLayout(i, 1, 5, 0));
		left.setLayout(new GridLayout(i, 1, 5, 0));
		right.setAlignmentX(RIGHT_ALIGNMENT);
		
		left.add(new JLabel("Iznos školarine (" + oznValutaAkGodina.getString() + ")" ));
		
		right.add(iznosSkolarinaLabel);
			  
		iznosRateLabel.setText("Iznos rate (" + oznValutaAkGodina.getString() + ")" );
		left.add(iznosRateLabel);
		right.add(iznosRateLabelVrij);
		 
		try {
			if (brOznElUstNast.getIntValue() > 1) {
				left.add(new JLabel("Broj semestara koji se plaćaju "));
				
				// The combo is filled from the distinct valid values. Its listener recomputes the
				// tuition and installment options each time a different value is chosen.
				brOznElUstNastCombo = new JComboBox();
				brOznElUstNastCombo.removeAllItems();
				CharField oznElUstNast = new CharField();
				dbc.openAndRelease("SELECT DISTINCT (oznElUstNast) "
					+ "FROM elUstNastVU "
					+ " WHERE sifVU = " + upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
					+ " AND akGodinaOd <= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
					+ " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")",
					new WrapperField[] { oznElUstNast});
					
				dbc.fetchFirst();
				// The do-while adds the first row unconditionally; this branch runs only when the
				// caller counted more than one value.
				do {
					brOznElUstNastCombo.addItem(oznElUstNast.getString());
				}
				while (dbc.fetchNext());
		
				brOznElUstNastCombo.addActionListener(new ActionListener() {
			
					public void actionPerformed(ActionEvent e) {
						napuniMaxBrojRataCombo();
					}
				});
	    	    right.add(brOznElUstNastCombo);
			}
			else {
				CharField oznElUstNast = new CharField();
				DbStatement.executeSelectIntoAndRelease("SELECT DISTINCT (oznElUstNast)"
					+ " FROM elUstNastVU "
					+ " WHERE sifVU = " + upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
					+ " AND akGodinaOd <= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
					+ " AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")",
					new WrapperField[] { oznElUstNast });
				dbc.fetchFirst();
				// With a single value it is shown in brOznElUstNastLabel, which unesiBrojRata
				// reads after the dialog closes.
				brOznElUstNastLabel = new JLabel(oznElUstNast.getString());
				brOznElUstNastLabel.setHorizontalAlignment(JLabel.RIGHT);
			}
		}
		catch (SQLException e) {
			UpisGodineMDFrame.this.setMessage(e);
		}
		
		left.add(new JLabel("Broj rata"));
		// Called after the left labels exist and before brojRataCombo is placed on the right, so
		// the combo already holds its items when the dialog is packed.
		napuniMaxBrojRataCombo();

		addOkCancelButtons();

		fieldPanel.setLayout(new BorderLayout());
		brElUstNastLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		right.add(brojRataCombo);
		top.setLayout(new GridLayout(2, 1));
		top.add(new JLabel("Student nema zaduženja. Ako želite da mu"));
		top.add(new JLabel("se naprave zaduženja odaberite broj rata."));
		
		fieldPanel.add(top, BorderLayout.NORTH);
		fieldPanel.add(left, BorderLayout.CENTER);
		fieldPanel.add(right, BorderLayout.EAST);
		
		finishAdd();

		pack();

		this.setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
	} // BrojRataDialog::Constructor


	/**
	 * Same minimum size rule as the grouping dialog: at least 300 by 100 after packing.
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

	public void cancel() {
		canceled = true;
		super.cancel();
	}

	public final boolean isCanceled() {
		return canceled;
	}

	/**
	 * Copies the selected installment count, the element count from brElUstNastLabel and the
	 * tuition from iznosSkolarinaLabel into the frame's fields. If a label does not parse as a
	 * number, an alert is shown on upGodSmjerListaForm and super.ok is skipped, so the dialog
	 * stays open. Fields set before the failing parse keep their new values.
	 */
	public void ok() {
	try {
			brojRataField.setValue(((Integer) brojRataCombo.getSelectedItem()).intValue());
			brElUstNastField.setValue(Integer.parseInt(brElUstNastLabel.getText()));
			iznosSkolarineField.setValue(Double.parseDouble(iznosSkolarinaLabel.getText()));
			
	}  catch (NumberFormatException e) {
				UpisGodineMDFrame.this.setMessage(upGodSmjerListaForm, "Pogrešan format broja.", Message.ALERT);
				return;				
	}

	super.ok();
	} // ok

	
	/**
	 * Recomputes everything that depends on oznElUstNast. getIznosSkolarinaUpisGodine returns the
	 * tuition, the element count and the maximum number of installments for the header's data and
	 * the chosen value. The combo is then rebuilt with 1 plus every distinct brojRata in
	 * predlozakEvidSkolarina for the VU and year, up to that maximum.
	 */
	private void napuniMaxBrojRataCombo() {
		
		SmallintField maxBrRata = new SmallintField();
		SmallintField maxBrElUstNast = new SmallintField();
		CharField odabranaOznElUstNast = new CharField();
		// Uses the combo's selection when there is a choice, otherwise the value unesiBrojRata
		// stored in the frame's oznElUstNast.
		if (brOznElUstNastCombo != null)
			odabranaOznElUstNast.setValue(brOznElUstNastCombo.getSelectedItem());
		else
			odabranaOznElUstNast.setValue(UpisGodineMDFrame.this.oznElUstNast.getValue());
		DecimalField iznosSkolarina = new DecimalField();		
		
		try {
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIznosSkolarinaUpisGodine("
			+ upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.nastGodina").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.sifTemeljFin").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.oznCentarVU").getWrapperField().getQuotedFormatted()
			+ ", " + odabranaOznElUstNast.getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.sifIndUpis").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted()
			+ ", " + upisGodineForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted()
			+ ")",
			new WrapperField[] { iznosSkolarina, maxBrElUstNast, maxBrRata });
		} catch (SQLException e1) {
			UpisGodineMDFrame.this.setMessage(e1);		
		}	

		// brElUstNastLabel is never placed in the layout; it only carries the element count that
		// ok parses.
		brElUstNastLabel.setText(maxBrElUstNast.getString());
		DbCursor dbc = new DbCursor();
		String testUpit = "SELECT DISTINCT(brojRata) FROM predlozakEvidSkolarina "
			+ " WHERE sifVU = "
			+ upisGodineForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
			+ " AND akGodina = "
			+ upisGodineForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
			+ " AND brojRata <= " + maxBrRata.getQuotedFormatted();

		// Listeners are removed before the items change. removeAllItems and addItem change the
		// selection and would otherwise fire promijeniIznosRate against a half-built list and an
		// old tuition label.
		for (ActionListener l : brojRataCombo.getActionListeners())
			brojRataCombo.removeActionListener(l);
		brojRataCombo.removeAllItems();
		int cnt = 1;
		// 1 is always offered, whether or not a template exists.
		brojRataCombo.addItem(new Integer(1));
		
		try {					
			// maxBrRata is reused as the into-field, so after this query it holds each fetched
			// brojRata in turn, not the maximum. The limit was already inlined into testUpit.
			dbc.openAndRelease(testUpit, new WrapperField[] { maxBrRata });
			dbc.fetchFirst();
			if (dbc.getRowCount() > 0) {   
				do{
					// With template rows, each brojRata is added and counted in cnt, and the rate
					// listener is attached only after the list is complete.
					brojRataCombo.addItem(maxBrRata.getInteger());
					cnt++;
				}
				while (dbc.fetchNext());
				brojRataCombo.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						promijeniIznosRate();
					}
				});
			}
			else { 
				//	 kada nema definiranog predloška za evidentiranje 			
				double iznosRate= (iznosSkolarina.getDoubleValue() / ((Integer)brojRataCombo.getSelectedItem()).intValue()); 
		  		 DecimalField iznosRateField = new DecimalField();
		  		 iznosRateField.setValue(iznosRate);
		  		 iznosRateField.setFormat("########0.00");
		  	 	iznosRateLabelVrij.setText(iznosRateField.getFormatted());
			}
		}	
		 catch (SQLException e1) {
			UpisGodineMDFrame.this.setMessage(e1);
		}	 
		// The tuition label is set before the final selection, because selecting fires
		// promijeniIznosRate, which parses this label. Example: tuition 3000 with template counts
		// 2 and 4 gives items [1, 2, 4], cnt 3, index 2 selected, and a rate of 3000/4 shown as
		// 750.00.
		iznosSkolarina.setFormat("########0.00");
		iznosSkolarinaLabel.setText(iznosSkolarina.getFormatted());
		
		brojRataCombo.setSelectedIndex(cnt - 1);		
	}
	
	/**
	 * Divides the tuition shown in the label by the selected count and shows the result with two
	 * decimals: 1000.00 divided by 3 shows 333.33.
	 */
	private void promijeniIznosRate(){
			double iznosRate= (Double.parseDouble(iznosSkolarinaLabel.getText()) / ((Integer)brojRataCombo.getSelectedItem()).intValue());
			 DecimalField iznosRateField = new DecimalField();
			 iznosRateField.setFormat("########0.00");
			 iznosRateField.setValue(iznosRate);
			 iznosRateLabelVrij.setText(iznosRateField.getFormatted());
	}
}// BrojRataDialog

/**
 * Returns the checkbox state, which also reflects a value restored from the user's properties in
 * version 1, where the checkbox is not shown.
 */
public boolean startPrintRjesenjePrijelaz() {
	return printRjesenjePrijelaz.getState();
}

/**
 * All the work happens in the dialog's ok. After show returns, the caller only disposes a
 * cancelled dialog.
 */
private void postaviDozvPromUpPredStudomat() {
	DozvPromUpPredDialog dozvPromUpPred = new DozvPromUpPredDialog(this);
	dozvPromUpPred.show();

	if (dozvPromUpPred.isCanceled()) {
		dozvPromUpPred.dispose();

		return;
	}
}

/**
 * For each semester a checkbox chooses whether it is changed and a Da/Ne pair chooses the value.
 * ok applies the choice to every fetched enrollment with one UPDATE per semester.
 */
private class DozvPromUpPredDialog extends BasicDialog {

	public String ZIMSKI = "zimski";
	public String LJETNI = "ljetni";
	public String DA = "Da";
	public String NE = "Ne";
	public String PITANJE = "Odaberite postavke:";

	private boolean canceled = false;
	private int trenutni;

	private JCheckBox zsCB;
	private JCheckBox ljsCB;
	private JRadioButton zsDaRB,zsNeRB,ljsDaRB,ljsNeRB;
	private JPanel paneZSJP,paneLJSJP,paneZSRBJP,paneLJSRBJP,paneGl;
	private ButtonGroup zsDaNeG,ljsDaNeG;

	public DozvPromUpPredDialog(FormFrame parent) {
		super(parent.getMainFrame(), "Dozvoljeno dodavanje predmeta pomoću Studomata");

		addOkCancelButtons();
		
		zsCB = new JCheckBox(ZIMSKI, true);
		zsDaRB = new JRadioButton(DA, false);
		zsNeRB = new JRadioButton(NE, true);
		zsDaNeG = new ButtonGroup();
		zsDaNeG.add(zsDaRB);
		zsDaNeG.add(zsNeRB);
		
		paneZSRBJP = new JPanel(new BorderLayout()); //zimski semestar radio button panel
		paneZSRBJP.setBorder(BorderFactory.createEtchedBorder());	
		paneZSRBJP.add(zsDaRB,BorderLayout.WEST);	
		paneZSRBJP.add(zsNeRB,BorderLayout.EAST);	
		
		paneZSJP = new JPanel(new BorderLayout()); //zimski semestar panel
		paneZSJP.setBorder(BorderFactory.createEtchedBorder());	
		paneZSJP.add(zsCB,BorderLayout.WEST);
		paneZSJP.add(paneZSRBJP,BorderLayout.EAST);
		
		ljsCB = new JCheckBox(LJETNI, true);
		ljsDaRB = new JRadioButton(DA, false);
		ljsNeRB = new JRadioButton(NE, true);
		ljsDaNeG = new ButtonGroup();
		ljsDaNeG.add(ljsDaRB);
		ljsDaNeG.add(ljsNeRB);
		
		paneLJSRBJP = new JPanel(new BorderLayout()); //ljetni semestar radio button panel
		paneLJSRBJP.setBorder(BorderFactory.createEtchedBorder());	
		paneLJSRBJP.add(ljsDaRB,BorderLayout.WEST);	
		paneLJSRBJP.add(ljsNeRB,BorderLayout.EAST);	

		paneLJSJP = new JPanel(new BorderLayout()); //ljetni semestar panel
		paneLJSJP.setBorder(BorderFactory.createEtchedBorder());	
		paneLJSJP.add(ljsCB,BorderLayout.WEST);
		paneLJSJP.add(paneLJSRBJP,BorderLayout.EAST);
		
		paneGl = new JPanel();
		paneGl.setLayout(new BorderLayout());
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.add(paneZSJP, BorderLayout.NORTH);
		paneGl.add(paneLJSJP, BorderLayout.SOUTH);
		

		fieldPanel.setLayout(new BorderLayout());

		fieldPanel.add(paneGl, BorderLayout.SOUTH);
		fieldPanel.add(new JLabel(PITANJE), BorderLayout.NORTH);
		
		finishAdd();

		pack();

		this.setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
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
	
	public void ok() {		
		// With neither semester selected only a warning is shown. ok then carries on, rebuilds the
		// temporary table, runs no UPDATE and closes the dialog.
		if(!zsCB.isSelected() && !ljsCB.isSelected())
			MessageDialog.warning("Niste odabrali niti zimski niti ljetni semestar.");

		SmallintField wfCnt = new SmallintField();
		DbCursor dbc = upisGodineForm.getDbCursor();

		final int tekuci = dbc.getCurrentPosition();
		final UpisGodineWrapper upisGodine = (UpisGodineWrapper)upisGodineForm.getWrapper();
		final UpGodSmjerWrapper upGodSmjerLista = (UpGodSmjerWrapper)upGodSmjerListaForm.getWrapper();
		
		try {
			// tempTable
			try {
				// Same drop-and-create pattern and table name as printIzvjestaj; the table is
				// filled by walking the visible form's cursor.
				DbStatement.executeUpdateAndRelease("DROP TABLE tmpSifUpGod;");
			} catch (SQLException e) {
			}
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE tmpSifUpGod (" +
				"sifUpGod INTEGER NOT NULL, " +
				"PRIMARY KEY (sifUpGod) " +
				") WITH NO LOG;");
			
			DbPreparedStatement dbs = new DbPreparedStatement();
			dbs.prepareStatement("INSERT INTO tmpSifUpGod VALUES (?)");
			for (int i = 1; i <= dbc.getRowCount(); i++) {
				dbc.fetchAbsolute(i);
				
				dbs.setValueFromString(1, upisGodine.sifUpGod.getFormatted(), 4);
				dbs.executeUpdate();
		}
		
		// The value starts at "N" and becomes "D" only with the Da button; it is reset between
		// semesters so the summer choice never inherits a winter "D". Example: winter Da and
		// summer Ne set "D" on rbrElUstNast 1 rows and "N" on rbrElUstNast 2 rows of the fetched
		// enrollments. Rows already holding the target value are skipped by the != test.
		String pDozvPromUpPredStudomat = "N";
		//zimski semestar
		if(zsCB.isSelected()) {
			if(zsDaRB.isSelected()) pDozvPromUpPredStudomat = "D";
			
			DbStatement.executeUpdateAndRelease("UPDATE upisGodineRbrElUstNast " +
				"SET dozvPromUpPredStudomat = '" + pDozvPromUpPredStudomat + "' WHERE " +
				"rbrElUstNast = 1 AND dozvPromUpPredStudomat != '" + pDozvPromUpPredStudomat + "' " +
				"AND sifUpGod IN (SELECT sifUpGod FROM tmpSifUpGod)");
		}
		pDozvPromUpPredStudomat = "N";
		
		//ljetni semestar
		if(ljsCB.isSelected()) {
			if(ljsDaRB.isSelected()) pDozvPromUpPredStudomat = "D";

			DbStatement.executeUpdateAndRelease("UPDATE upisGodineRbrElUstNast " +
				"SET dozvPromUpPredStudomat = '" + pDozvPromUpPredStudomat + "' WHERE " +
				"rbrElUstNast = 2 AND dozvPromUpPredStudomat != '" + pDozvPromUpPredStudomat + "' " +
				"AND sifUpGod IN (SELECT sifUpGod FROM tmpSifUpGod)");
		}
		} catch (SQLException e) {
			// On an SQL error the message is shown and super.ok is skipped, so the dialog stays
			// open; the finally block still restores the displayed row.
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} finally {
			try {
				dbc.fetchAbsolute(tekuci);
				upisGodine.setPrimKey(dbc.getCurrentRow());
				upisGodine.fetchRest();
				// Only the regular parameter form is refetched; in PDS mode that field is null.
				if (upisGodineRbrElUstNastListaForm != null)
					upisGodineRbrElUstNastListaForm.refetch();
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			}
		}
		super.ok();
	}

	public int getTrenutni() {
		return trenutni;
	}
}

/**
 * Hands the whole frame to IsvuMDFrameReportPreview.preview; the header form's Preview permission
 * rule in init decides when this can run.
 */
public void preview() {
	IsvuMDFrameReportPreview.preview(this);
}
/**
 * Collects options from OsvojeniECTSDialog, then runs fillOsvojeniECTSTempZaUpisGodine for the
 * displayed enrollment or for every fetched one. Afterwards it opens the result list as a modal
 * child, whatever the job's outcome.
 */
private void izracunajOsvojeniECTS() {
    final DbCursor dbc = upisGodineForm.getDbCursor();
    final UpisGodineWrapper upisGodine = (UpisGodineWrapper)upisGodineForm.getWrapper();

    // The row position and count are taken before the dialog, so the job and the later restore use
    // the values from when the action started.
    final int selectedRow = dbc.getCurrentPosition();
    final int totalRow = dbc.getRowCount();

	OsvojeniECTSDialog pvu = new OsvojeniECTSDialog(this, "Osvojeni ECTS bodovi i ostvareni prosjek");
	pvu.show();        
    
    if (pvu.isCanceled()) {
        pvu.dispose();

        return;
    }

	final boolean samoUlaziProsjek = pvu.getSamoUlaziProsjek();
	final boolean samoKvalif = pvu.getSamoKvalif();
    final boolean samoNepriznat = pvu.getSamoNepriznat();
    final boolean dodECTS = pvu.getDodECTS();
    final boolean samoTrenutni = pvu.getTrenutni();

	DateField datumOd = new DateField();
	DateField datumDo = new DateField();	
	datumOd.setNull();
	datumDo.setNull();
	// Each date is set independently, and an unset date is passed as SQL NULL.
	if (pvu.getDatumOd() != null) {
			datumOd.setValue(pvu.getDatumOd().getTime());
	}
	if (pvu.getDatumDo() != null) {
			datumDo.setValue(pvu.getDatumDo().getTime());
	}
	// A run over the whole set is refused above 2000 fetched rows, so 2001 rows need a narrower
	// query first; the displayed-record option works at any count.
	if(!samoTrenutni && totalRow > 2000) {
		MessageDialog.error(getMainFrame(), 
				"Potrebno je smanjiti skup studenata za koje se obavlja izračun (do 2000) !.");
		return;
	}

	LongJobThread job = new LongJobThread() {			

		public void run() {
		try {
				dialog.resetProgress();

				// OsvojeniECTSListaForm.makeTempTable runs once, before any procedure call in the
				// loop.
				OsvojeniECTSListaForm.makeTempTable();	
				
				int poc = 1; 
				int kraj = totalRow; 
				// izracunaj samo za trenutno selektiranog studenta
				if (samoTrenutni) {
					// For the displayed record the loop runs exactly once, over selectedRow.
					poc = kraj = selectedRow;
				}
				for (int i = poc; i <= kraj; i++) {
					if (isStopped())
						break;
					dbc.fetchAbsolute(i);
						// Arguments are sifUpGod, from-date, to-date, then four flags as 1 or 0 in
						// the order samoUlaziProsjek, samoKvalif, dodECTS, samoNepriznat. For
						// sifUpGod 123, no dates and only samoUlaziProsjek set, the call is
						// fillOsvojeniECTSTempZaUpisGodine ( 123,  NULL,  NULL, 1 , 0 , 0 , 0 ).
						DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillOsvojeniECTSTempZaUpisGodine ( " 
					    	+ upisGodine.sifUpGod.getFormatted() + ", "
					        + (datumOd.isNull() ? " NULL" : datumOd.getQuotedFormatted()) + ", "
					        + (datumDo.isNull() ? " NULL" : datumDo.getQuotedFormatted()) + (samoUlaziProsjek ? ", 1 " : ", 0 ")
					        + (samoKvalif ? ", 1 " : ", 0 ") + (dodECTS ? ", 1 " : ", 0 ")
					        + (samoNepriznat ? ", 1 " : ", 0 ") + ")");
					dialog.updateProgress();
				}
				
				if (isStopped())
					dialog.setResult(-99);
					else {
					dialog.finishProgress();					
					dialog.setResult(0);
				}
			} catch (SQLException sqle) {
				dialog.setResult(-1);
				dialog.setResultObject(sqle);
			}
			super.run();
		}
	};
	
	String messageString = "Računanje osvojenih ECTS bodova i prosjeka.";

	LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, null, 2) {

		public void messageOK() {
		}

		public void messageError() {
			Object resultObject = getResultObject();

			if (resultObject instanceof SQLException) {
				UpisGodineMDFrame.this.setMessage((SQLException) resultObject);
			} else
				UpisGodineMDFrame.this.setMessage((String) resultObject, Integer.valueOf(64));
		}
	};

	d.setJob(job);
	d.setMaxCount(dbc.getRowCount());
	d.startJob();
	
	// Only a successful job moves the cursor back to the starting row and refetches the header.
	if (d.getResult() == 0) {
			try {
				dbc.fetchAbsolute(selectedRow);
				upisGodineForm.refetch();
			} catch (SQLException e) {
				e.printStackTrace();
			}
	}
	
	// The result list opens after the job in every case; customizeOpening confirms its query at
	// once.
	Object[] values = { OSVOJENIECTS_NAME,
					OSVOJENIECTS_TITLE,
					OSVOJENIECTS_CLASS };
	openChild(values);
	
}
}
