/*
 * Builds a three-level master-detail frame for teaching groups of a course component in a
 * semester. It stacks a header form, the list of the header's groups, and each group's lecturers
 * in nested split containers. The three forms are linked for query-by-example (QBE) and for
 * master-detail key passing. init wires the forms, lookups and bindings, and customizeOpening
 * narrows each lookup child using the header's current key fields. executeCustomAction dispatches
 * the toolbar or sidebar copy actions; three of them run a stored procedure twice, first to count
 * and then to copy. A checkbox preference stored through UserPropertyManager switches the header's
 * select view, and the static dbModel, shared by every instance, decides which views and menus
 * apply.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.IzvodjacGrupaZaNastListaForm;
import isvu.app.standalone.gui.form.nasprog.GrupaZaNastPred2ListaForm;
import isvu.app.standalone.gui.form.nasprog.GrupaZaNastPredGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.UnesiCijeliBrojDialog;
import isvu.db.wrapper.basic.IzvodjacWrapper;
import isvu.db.wrapper.basic.NasProgSmjerWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;
import isvu.db.wrapper.nasprog.PredAkGodWrapper;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class GrupaZaNastPredMDFrame extends ClassicFormFrame {

  /**
   * Ime klase liste grupeZaNastPredGlava, liste naziva grupeZaNastPredGlava, frame klase.
   */
  public static final String GRUPAZANASTPREDGLAVA_LISTA_NAME = "grupaZaNastPredGlava_lista";
  public static final String GRUPAZANASTPREDGLAVA_LISTA_TITLE = "Lista - Grupa za nastavu u semestru";
  public static final String GRUPAZANASTPREDGLAVA_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredGlavaListaFrame";

  /**
   * Ime klase liste organizacijske jedinice, liste naziva organizacijske jedinice, naziv menuja,
   * naziv frame klase.
   */
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  /**
   * Ime klase organizacijske jedinice, liste naziva organizacijske jedinice, naziv menuja, naziv
   * frame klase.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  /**
   * Ime klase predmeta, liste naziva predmeta, naziv menuja, naziv frame klase.
   */
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  /**
   * Ime klase liste komponente izvedbe predmeta u akad. godini, naziv liste komponente izvedbe
   * predmeta u akad. godini, frame klase.
   */
  public static final String PREDAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
  public static final String PREDAKGOD_LISTA_TITLE = "Lista - Komponenta izvedbe predmeta u ak. godini";
  public static final String PREDAKGOD_LISTA_MENU = "Lista - Komponenta izvedbe predmeta u ak. godini";
  public static final String PREDAKGOD_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

  /**
   * Ime klase liste komponenti i izvedba predmeta, naziv liste komponenti i izvedba predmeta,
   * frame klase.
   */
  public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
  public static final String KOMPIZVPRED_LISTA_TITLE = "Lista - Komponente i izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_MENU = "Lista - Komponente i izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";

  /**
   * Ime klase liste redni broj i naziv elementa ustroja nastave u akademskoj godini, liste naziva
   * redni broj i naziva elementa ustroja nastave u akademskoj godini, frame klase.
   */
  public static final String RBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";
  public static final String RBRELUSTNAST_LISTA_TITLE = "Lista - Semestri u ak. godini";
  public static final String RBRELUSTNAST_LISTA_MENU = "Lista - Semestri u ak. godini";
  public static final String RBRELUSTNAST_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

  /**
   * Ime klase liste vrste nastave na visokom učilištu, liste naziva vrste nastave na visokom
   * učilištu, frame klase.
   */
  public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE = "Lista - Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_MENU = "Lista - Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

  /**
   * Ime klase liste nadređene vrste nastave na visokom učilištu, liste naziva nadređene vrste
   * nastave na visokom učilištu, frame klase.
   */
  public static final String NADVRNASTVU_LISTA_NAME = "nadVrNastVU_lista";
  public static final String NADVRNASTVU_LISTA_TITLE = "Lista - Nadređena vrsta nastave na visokom učilištu";
  public static final String NADVRNASTVU_LISTA_MENU = "Lista - Nadređena vrsta nastave na visokom učilištu";
  /**
   * Opens the same frame class as VRNASTVU_LISTA_CLASS. The two lookups differ only in the field
   * pairs bound in init and in their list names.
   */
  public static final String NADVRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

  /**
   * Ime klase liste vOsobaUstPub, liste naziva vOsobaUstPub, naziv menuja, naziv frame klase.
   */
  public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista - Izvođač vrste nastave iz predmeta";
  public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista - Izvođač vrste nastave iz predmeta";
  public static final String VOSOBAUSTPUB_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

  /**
   * Ime klase liste KIPAkGodCopy, liste naziva KIPAkGodCopy, naziv menija, naziv frame klase.
   */
  public static final String KIPAKGODINACOPY_LISTA_NAME = "KIPAkGodCopy_lista";
  /**
   * A child opened under this list name is shown modally (see isOpeningModal) and is customized
   * and queried at once in customizeOpening.
   */
  public static final String KIPAKGODINACOPY_LISTA_TITLE = "Lista predmeta za koje će se kopirati grupe";
  public static final String KIPAKGODINACOPY_LISTA_MENU = "Lista predmeta za koje će se kopirati grupe";
  public static final String KIPAKGODINACOPY_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.nasprog.KIPAkGodCopyListaFrame";

    
  /**
   * Ime klase liste Jezik, liste naziva Jezik, naziv frame klase.
   */
  public static final String JEZIK_LISTA_NAME = "Jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
  
  /**
   * Forme MD okvira.
   */
  protected GrupaZaNastPredGlavaForm grupaZaNastPredGlavaForm;
  protected GrupaZaNastPred2ListaForm grupaZaNastPred2ListaForm;
  protected IzvodjacGrupaZaNastListaForm izvodjacGrupaZaNastListaForm;

  /**
   * Custom toolbar.
   */
  public static final String PARAMETRI_DOHVATA = "Parametri dohvata";
  /**
   * Not final: the constructor may replace this with an HTML caption chosen from the GUI version
   * and PredAkGodMLFrame's model. It is static, so the last constructed frame's choice is what
   * later checkbox creation reads.
   */
  public static String SVI_PREDMETI_LABELA = "Dohvat predmeta studija niže razine";
  /**
   * Preference key under which the checkbox state is stored as "true" or "false". customizeOpening
   * reads the same key, so the stored value and the checkbox stay in step through the item
   * listener.
   */
  private String SVI_PREDMETI_PROP = "GrupaZaNastPredMDFrame.sviPredmeti_prikaz";
  /**
   * Checkbox shared by the GUI 1 toolbar menu and the GUI 2 sidebar. Its state selects the header
   * wrapper's select view through postaviTableName.
   */
  private JCheckBoxMenuItem prikaziSviPredmeti;
  public static final String KOPIRANJE = "Kopiranje";
  /**
   * These non-final captions also serve as action identifiers. isActionPermittedByFrame and
   * executeCustomAction compare the incoming action with them, so after the GUI 2 rewrite in the
   * constructor the decorated text is what must match.
   */
  public static String COPY_GRUPA = "Kopiranje grupa";
  public static String COPY_IZVODJAC_AKGOD = "Kopiranje izvođača SVIH predmeta u drugu ak. godinu";
  public static String COPY_IZVODJAC_SEMESTAR = "Kopiranje izvođača SVIH predmeta u semestru u drugu ak. godinu";
  public static String COPY_IZVODJAC_PREDMET =
    "Kopiranje izvođača prikazanog predmeta u semestru u drugu ak. godinu";

  /**
   * Possible dbModel values. Only STUDENTSKA and PDS switch header views or show the
   * fetch-parameter menu.
   */
  public static final String STUDENTSKA = "studentska";
  public static final String ZAVODSKA = "zavodska";
  public static final String ISVUADMIN = "isvuadmin";
  public static final String PDS = "pds";

  /**
   * Static, so setDbModel affects every instance of this frame, including ones already open. It
   * defaults to the student model.
   */
  protected static String dbModel = STUDENTSKA;

  /**
   * Konstruktor okvira.
   */
  public GrupaZaNastPredMDFrame() {

    // potrebno radi GUI 2.0
    if ( GUIApplicationContext.getGuiVersion() == 2 ) {
      // Each caption is rebuilt from a fixed literal, so constructing several frames does not
      // decorate an already decorated string twice.
      COPY_GRUPA = decorateHtmlLinkCaption( "Kopiranje grupa" );
      COPY_IZVODJAC_AKGOD = decorateHtmlLinkCaption( "Kopiranje izvođača SVIH predmeta<br> u drugu ak. godinu" );
      COPY_IZVODJAC_SEMESTAR = decorateHtmlLinkCaption(
        "Kopiranje izvođača SVIH predmeta<br> u semestru u drugu ak. godinu" );
      COPY_IZVODJAC_PREDMET = decorateHtmlLinkCaption(
        "Kopiranje izvođača prikazanog predmeta<br> u semestru u drugu ak. godinu" );
    }

    // The checkbox label follows PredAkGodMLFrame's model, not this class's dbModel. For any model
    // other than STUDENTSKA or PDS the label keeps its previous value.
    if ( GUIApplicationContext.getGuiVersion() == 1 ) {
      if ( PredAkGodMLFrame.getDbModel().equals( STUDENTSKA ) ) {
        SVI_PREDMETI_LABELA = decorateHtmlLinkCaption( "Dohvatiti i predmete studija poslijediplomske razine</html>" );
      } else if ( PredAkGodMLFrame.getDbModel().equals( PDS ) ) {
        SVI_PREDMETI_LABELA = decorateHtmlLinkCaption( "Dohvatiti i predmete studija niže razine</html>" );
      }
    } else if ( GUIApplicationContext.getGuiVersion() == 2 ) {
      if ( PredAkGodMLFrame.getDbModel().equals( STUDENTSKA ) ) {
        SVI_PREDMETI_LABELA = decorateHtmlLinkCaption( "<html>Dohvatiti i predmete<br/>studija poslijediplomske razine</html>" );
      } else if ( PredAkGodMLFrame.getDbModel().equals( PDS ) ) {
        SVI_PREDMETI_LABELA = decorateHtmlLinkCaption( "Dohvatiti i predmete<br/>studija niže razine</html>" );
      }
    }

    setHelpIDString( "ID_grupaZaNastPred" );
  }

  /**
   * Postavlja okvir.
   */
  protected void init() {
    // The header form must exist before the checkbox listener is attached, because setSelected
    // below may fire the listener, which calls postaviTableName on this form.
    grupaZaNastPredGlavaForm = new GrupaZaNastPredGlavaForm( this ) {
      protected boolean isActionPermittedRoot( String action ) {
        // Preview is allowed only when the form is enabled and in DATA, the state with fetched
        // data.
        if ( action.equals( "Preview" ) ) {
          // pregled samo u stanju s podacima
          return ! formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        } else
          return super.isActionPermittedRoot( action );
      }
    };
    // Created checked. The stored preference is applied only after the listener is registered.
    prikaziSviPredmeti = new JCheckBoxMenuItem( SVI_PREDMETI_LABELA, true );
    prikaziSviPredmeti.addItemListener( new ItemListener() {
        public void itemStateChanged( ItemEvent e ) {
          // Persists the new state first, so a later customizeOpening for the group-copy list sees
          // the same choice as the checkbox.
          UserPropertyManager.setUserProperty( SVI_PREDMETI_PROP,
            new Boolean( prikaziSviPredmeti.isSelected() ).toString() );
          postaviTableName( prikaziSviPredmeti.isSelected() );
        }
      } );
    boolean oznaceno = false;
    // The stored preference is compared exactly with "true", the form that Boolean.toString
    // writes. Any other stored text leaves the box unchecked.
    if ( UserPropertyManager.getUserProperty( SVI_PREDMETI_PROP ).equals( "true" ) )
      oznaceno = true;
    else
      oznaceno = false;
    // Swing fires itemStateChanged only on an actual change. A stored "false" unchecks the box and
    // runs the listener, which resaves the value and switches to the narrower view. A stored
    // "true" fires nothing, so postaviTableName is not called here and the wrapper keeps its
    // initial select name.
    prikaziSviPredmeti.setSelected( oznaceno );

    grupaZaNastPred2ListaForm = new GrupaZaNastPred2ListaForm( this );
    izvodjacGrupaZaNastListaForm = new IzvodjacGrupaZaNastListaForm( this, "Izvođači nastave" );

    // Registration order is header, group list, lecturer list, matching the master-detail chain
    // bound below.
    addForm( grupaZaNastPredGlavaForm );
    addForm( grupaZaNastPred2ListaForm );
    addForm( izvodjacGrupaZaNastListaForm );

    // povezivanja zbog query upita
    grupaZaNastPred2ListaForm.setMultiFormQueryEnabled( true );
    // Lets a QBE entered on the header also constrain the group list through the given path, and
    // the next call does the same from the group list to the lecturers.
    grupaZaNastPredGlavaForm.addMultiformQbeConnection( grupaZaNastPred2ListaForm,
      "/grupaZaNastPred2/grupaZaNastPredGlava" );
    izvodjacGrupaZaNastListaForm.setMultiFormQueryEnabled( true );
    grupaZaNastPred2ListaForm.addMultiformQbeConnection( izvodjacGrupaZaNastListaForm,
      "/izvodjacGrupaZaNast/grupaZaNastPred" );

    // GUI
    SplitFrameContainer sp2 = new SplitFrameContainer();
    // The inner split holds the group list above its lecturers. The outer split below places the
    // header above that inner split, giving three vertical panes.
    sp2.addTopFrameComponent( grupaZaNastPred2ListaForm );
    sp2.addBottomFrameComponent( izvodjacGrupaZaNastListaForm );

    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent( grupaZaNastPredGlavaForm );
    spl.addBottomFrameComponent( sp2 );

    addFrameComponent( spl );

    // master-detail
    Object[] bf1 = { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
    // The header and group list share the same six key fields, so the same array serves as both
    // master and detail field list.
    bindMDForms( grupaZaNastPredGlavaForm, grupaZaNastPred2ListaForm, bf1, bf1 );
    // Fields are paired by position with bf2b. The fifth master field, F.akGodina, feeds the
    // detail's F.akGodinaIzvKom; for example a displayed year in the group list becomes the
    // lecturer list's year of the lecturer component, while the other seven names match one to
    // one.
    Object[] bf2a =
      { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa" };
    Object[] bf2b = { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodinaIzvKom", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa" };
    bindMDForms( grupaZaNastPred2ListaForm, izvodjacGrupaZaNastListaForm, bf2a, bf2b );

    // lookups
    bindList( GRUPAZANASTPREDGLAVA_LISTA_NAME, GRUPAZANASTPREDGLAVA_LISTA_TITLE, GRUPAZANASTPREDGLAVA_LISTA_CLASS );

    // Each lookup pairs the form's foreign-key fields with the list's primary-key fields by
    // position. Here the header's F.sifVU is matched with the organisational unit's F.sifOrgJed.
    Object[] bfFkOrgJed = { "F.sifVU" };
    Object[] bfPkOrgJed = { "F.sifOrgJed" };
    Object[] bfFkPred = { "F.sifPred" };
    Object[] bfPkPred = { "F.sifPred" };
    Object[] bfFkKompIzvPredAkGod =
      { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
    Object[] bfPkKompIzvPredAkGod =
      { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
    Object[] bfFkKompIzvPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
    Object[] bfPkKompIzvPred = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
    // An extra field set passed only to the component lookup below, holding the two ordinal fields
    // of its key.
    Object[] bfFkSensitiveKompIzvPred = { "F.rbrIzvedba", "F.rbrKompIzvPred" };
    Object[] bfFKRbrElUstNast = { "F.rbrElUstNast" };
    // The header's semester ordinal F.rbrElUstNast corresponds to the semester list's F.rbr.
    Object[] bfPKRbrElUstNast = { "F.rbr" };
    Object[] bfFkVrNastVU = { "F.sifVU", "F.oznVrNast" };
    Object[] bfPkVrNastVU = { "F.sifVU", "F.oznVrNast" };
    // For the superior teaching kind the form's F.oznVrNastNad is matched with the list's
    // F.oznVrNast, while the institution code is paired by its own name.
    Object[] bfFkNadVrNastVU = { "F.sifVU", "F.oznVrNastNad" };
    Object[] bfPkNadVrNastVU = { "F.sifVU", "F.oznVrNast" };
    Object[] bfFkJezik = { "F.oznJezik" };
    Object[] bfPkJezik = { "F.oznJezik" };

    Object[] bfFkVOsobaUstUPub = { "F.oznOsoba" };
    Object[] bfPkVOsobaUstUPub = { "F.oznOsoba" };
    
    // The header hosts five lookups, the group list hosts three and the lecturer list hosts one;
    // customizeOpening adds filters for most of them by list name.
    bindLookup( "Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
      grupaZaNastPredGlavaForm, bfFkOrgJed, bfPkOrgJed );
    bindLookup( "Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, grupaZaNastPredGlavaForm, bfFkPred,
      bfPkPred );

    bindLookup( "Lookup grid", PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_CLASS,
      grupaZaNastPredGlavaForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod );

    bindLookup( "Lookup grid", KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_TITLE,
      KOMPIZVPRED_LISTA_CLASS, grupaZaNastPredGlavaForm, bfFkKompIzvPred, bfPkKompIzvPred,
      bfFkSensitiveKompIzvPred );
    bindLookup( "Lookup grid", RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE,
      RBRELUSTNAST_LISTA_CLASS, grupaZaNastPredGlavaForm, bfFKRbrElUstNast, bfPKRbrElUstNast );

    bindLookup( "Lookup grid", VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS,
      grupaZaNastPred2ListaForm, bfFkVrNastVU, bfPkVrNastVU );
    bindLookup( "Lookup grid", NADVRNASTVU_LISTA_MENU, NADVRNASTVU_LISTA_NAME, NADVRNASTVU_LISTA_TITLE,
      NADVRNASTVU_LISTA_CLASS, grupaZaNastPred2ListaForm, bfFkNadVrNastVU, bfPkNadVrNastVU );

    bindLookup( "Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS,
        grupaZaNastPred2ListaForm, bfFkJezik, bfPkJezik );

    bindLookup( "Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE,
      VOSOBAUSTPUB_LISTA_CLASS, izvodjacGrupaZaNastListaForm, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub );
  }

  /**
   * Adds the fetch-parameter and copy menus. On GUI 1 they are toolbar menu buttons; on any other
   * GUI version they are sidebar task panes with link buttons separated by gaps.
   */
  public void addCustomToolbarButtons() {
    // Unless the main frame's name starts with "isvustud" or "isvupds", no custom buttons are
    // added at all.
    if ( ! ( getMainFrame().getName().startsWith( "isvustud" ) ||
      getMainFrame().getName().startsWith( "isvupds" ) ) ) {
      return;
    }
    if ( GUIApplicationContext.getGuiVersion() == 1 ) {
      // The fetch-parameter entry, which holds only the checkbox, appears only for the student or
      // postgraduate model. The copy menu appears in either case.
      if ( getDbModel().equals( STUDENTSKA ) || getDbModel().equals( PDS ) ) {
        ToolbarMenuButton menuBtn = new ToolbarMenuButton( PARAMETRI_DOHVATA );
        addCustomToolbarMenuButton( menuBtn, new JComponent[] { prikaziSviPredmeti } );
      }
      ToolbarMenuButton menuBtn2 = new ToolbarMenuButton( KOPIRANJE );
      addCustomToolbarMenuButton( menuBtn2, new JComponent[] { new JMenuItem( COPY_GRUPA ),
        new JMenuItem( COPY_IZVODJAC_AKGOD ), new JMenuItem( COPY_IZVODJAC_SEMESTAR ),
        new JMenuItem( COPY_IZVODJAC_PREDMET ) } );
    } else { // GUI 2.0
      // In the sidebar the checkbox is shown as a link, so it gets a hand cursor.
      prikaziSviPredmeti.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );

      if ( getDbModel().equals( STUDENTSKA ) || getDbModel().equals( PDS ) ) {
        addCustomSideBarTaskPane( PARAMETRI_DOHVATA, new JComponent[] { prikaziSviPredmeti } );
      }
      addCustomSideBarTaskPane( KOPIRANJE, new JComponent[] { createLinkButtonForSideBar( COPY_GRUPA ),
        createSideBarGap(), createLinkButtonForSideBar( COPY_IZVODJAC_AKGOD ), createSideBarGap(),
        createLinkButtonForSideBar( COPY_IZVODJAC_SEMESTAR ), createSideBarGap(),
        createLinkButtonForSideBar( COPY_IZVODJAC_PREDMET ) } );
    }
  }

  /**
   * The group copy and the copy for the shown subject need a fetched header and a fetched group
   * row. Copying for all subjects in a year or semester needs only a fetched header. Any other
   * action falls back to the superclass rules.
   */
  protected boolean isActionPermittedByFrame( String action ) {
    if ( action.equals( COPY_GRUPA ) || action.equals( COPY_IZVODJAC_PREDMET ) ) {
      return grupaZaNastPredGlavaForm.getFsa().isDataState() && grupaZaNastPred2ListaForm.getFsa().isDataState();
    } else if ( action.equals( COPY_IZVODJAC_AKGOD ) || action.equals( COPY_IZVODJAC_SEMESTAR ) ) {
      return grupaZaNastPredGlavaForm.getFsa().isDataState();
    } else {
      return super.isActionPermittedByFrame( action );
    }
  }

  /**
   * Obrađuje custom akcije.
   */
  public void executeCustomAction( String action ) {
    // Dispatch compares against the current caption statics, so an action string is matched only
    // if it equals the caption in use when the buttons were built.
    if ( action.equals( COPY_GRUPA ) ) {
      // Name, title and class of the child list. The name makes isOpeningModal choose a modal
      // child and selects the matching branch in customizeOpening.
      Object[] values = { KIPAKGODINACOPY_LISTA_NAME, KIPAKGODINACOPY_LISTA_TITLE, KIPAKGODINACOPY_LISTA_CLASS };
      openChild( values );
    } else if ( action.equals( COPY_IZVODJAC_AKGOD ) ) {
      // The argument picks the copy scope: 1 copies every subject in the year, 2 copies every
      // subject in the shown semester, and 3 copies only the shown subject component.
      kopirajIzvodjacGrupaZaNast( 1 );
    } else if ( action.equals( COPY_IZVODJAC_SEMESTAR ) ) {
      kopirajIzvodjacGrupaZaNast( 2 );
    } else if ( action.equals( COPY_IZVODJAC_PREDMET ) ) {
      kopirajIzvodjacGrupaZaNast( 3 );
    }

  }

  /**
   * Only the group-copy list opens modally. The first array element is the list name, as built in
   * executeCustomAction.
   */
  protected boolean isOpeningModal( Object[] values ) {
    if ( values[ 0 ].toString().equals( KIPAKGODINACOPY_LISTA_NAME ) ) {
      return true;
    } else
      return super.isOpeningModal( values );
  }

  /**
   * Prilagodba otvaranja djeteta.
   */
  protected void customizeOpening() {
    // dohvati formu djeteta
    ClassicForm childForm = ( ClassicForm ) lastChild.getDefaultForm();

    // polja
    WrapperField wf1, wf2, wf3, wf4;
    FormField ff1, ff2;
    String dodatniUvjet;

    // wrapperi
    PredAkGodWrapper predAkGodkWrapper = new PredAkGodWrapper();

    // Each branch is chosen by the name of the child just opened. It prefills the child's QBE
    // fields from the header and may install a fixed WHERE fragment that the user's query cannot
    // remove.
    if ( lastChild.getName().equals( PREDAKGOD_LISTA_NAME ) ) {
      // kompIzvPredAkGod - forsiraj
      wf1 = grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField();
      // The child names its institution field F.sifVUPred, so the header's F.sifVU is copied
      // there. A null header value leaves the child's QBE untouched.
      wf2 = childForm.getFormField( "F.sifVUPred" ).getWrapperField();
      if ( ! wf1.isNull() ) {
        wf2.setQbeString( wf1.getValue().toString() );
      }
      wf3 = grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField();
      wf4 = childForm.getFormField( "F.akGodina" ).getWrapperField();
      if ( ! wf3.isNull() ) {
        wf4.setQbeString( wf3.getValue().toString() );
      }

      // dodaj uvjet: samo komponente u nastavnom programu
      dodatniUvjet = " kompIzvPredAkGod.kompIzvPredUNP = 'D'";
      // Only component offerings flagged 'D' as part of the teaching programme are offered.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart( dodatniUvjet );
    } else if ( lastChild.getName().equals( PRED_NAME ) ) {
      // pred - forsiraj
      wf1 = grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField();
      wf2 = childForm.getFormField( "F.sifVU" ).getWrapperField();

      if ( ! wf1.isNull() ) {
        wf2.setQbeString( wf1.getValue().toString() );
      }
      wf3 = grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField();
      // Subjects are restricted to those with a predAkGod row for the header's academic year.
      // Without a year, only the institution prefill applies.
      if ( ! wf3.isNull() ) {
        // ovdje je wf3 sigurno notNull
        dodatniUvjet =
          " EXISTS  (SELECT 1 FROM " + predAkGodkWrapper.getTableSelectName() + "  predAkGod WHERE " +
          "predAkGod.akGodina = " +
          grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted() +
          " AND predAkGod.sifPred = pred.sifPred )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart( dodatniUvjet );
      }
    } else if ( lastChild.getName().equals( KOMPIZVPRED_LISTA_NAME ) ) {
      // kompIzvPred - forsiraj predmet koji je kljuc, a ne opseg
      wf1 = grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField();
      wf2 = childForm.getFormField( "F.sifVU" ).getWrapperField();
      if ( ! wf1.isNull() ) {
        wf2.setQbeString( wf1.getValue().toString() );
      }
      // Both the institution and the subject are prefilled, so the list shows components of the
      // header's subject when one is set.
      wf3 = grupaZaNastPredGlavaForm.getFormField( "F.sifPred" ).getWrapperField();
      wf4 = childForm.getFormField( "F.sifPred" ).getWrapperField();
      if ( ! wf3.isNull() ) {
        wf4.setQbeString( wf3.getValue().toString() );
      }

      // Same year restriction as for subjects, correlated through kompIzvPred.sifPred instead of
      // pred.sifPred.
      WrapperField wf_akg = grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField();
      if ( ! wf_akg.isNull() ) {
        dodatniUvjet =
          " EXISTS    (SELECT 1 FROM " + predAkGodkWrapper.getTableSelectName() + "  predAkGod WHERE " +
          "predAkGod.akGodina = " +
          grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted() +
          " AND predAkGod.sifPred = kompIzvPred.sifPred )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart( dodatniUvjet );
      }

    } else if ( lastChild.getName().equals( RBRELUSTNAST_LISTA_NAME ) ) {
      // nazRbrElUstNast - ne treba forsirati kljuc jer je nebitan ovdje
      wf1 = grupaZaNastPredGlavaForm.getFormField( "F.sifPred" ).getWrapperField();
      wf2 = grupaZaNastPredGlavaForm.getFormField( "F.rbrIzvedba" ).getWrapperField();
      wf3 = childForm.getFormField( "F.oznElUstNast" ).getWrapperField();
      // Always filters semester elements to type "S", whatever the header holds.
      wf3.setQbeString( "S" );

    } else if ( lastChild.getName().equals( VRNASTVU_LISTA_NAME ) ||
      lastChild.getName().equals( NADVRNASTVU_LISTA_NAME ) ) {
      // vrNastVU i nadVrNastVU
      wf1 = grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField();
      wf2 = childForm.getFormField( "F.sifVU" ).getWrapperField();
      if ( ! wf1.isNull() ) {
        wf2.setQbeString( wf1.getValue().toString() );
      }

      // provjeri je li zadan predmet
      WrapperField wf_pred = grupaZaNastPredGlavaForm.getFormField( "F.sifPred" ).getWrapperField();

      // ako su zadani predmet i VU, ponudi samo vrste nastave tog predmeta
      if ( ! wf_pred.isNull() && ! wf1.isNull() ) {
        // Built only when the header has both subject and institution. It keeps the teaching kinds
        // for which optPred links that subject to that kind at that institution. Otherwise only
        // the institution prefill narrows the list.
        dodatniUvjet =
          " EXISTS    (SELECT 1 FROM optPred       WHERE optPred.sifPred = " +
          grupaZaNastPredGlavaForm.getFormField( "F.sifPred" ).getWrapperField().getQuotedFormatted() +
          "         AND optPred.sifVU = " +
          grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField().getQuotedFormatted() +
          "         AND optPred.sifVU = vrNastVU.sifVU " + "         AND optPred.oznVrNast = vrNastVU.oznVrNast )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart( dodatniUvjet );
      }

    } else if ( lastChild.getName().equals( KIPAKGODINACOPY_LISTA_NAME ) ) {
      // iz forme se u formu vuku parametri za naziv ustanove i naziv predmeta
      UserPropertyManager.setUserProperty( "FF_sifVU", grupaZaNastPredGlavaForm.getFormField( "F.sifVU" )
        .getWrapperField().getQuotedFormatted() );
      // The six header key values are stored as quoted, formatted text under FF_ keys, so the copy
      // list can read the source component from user properties.
      UserPropertyManager.setUserProperty( "FF_sifPred", grupaZaNastPredGlavaForm.getFormField( "F.sifPred" )
        .getWrapperField().getQuotedFormatted() );
      UserPropertyManager.setUserProperty( "FF_rbrIzvedba", grupaZaNastPredGlavaForm.getFormField( "F.rbrIzvedba" )
        .getWrapperField().getQuotedFormatted() );
      UserPropertyManager.setUserProperty( "FF_rbrKompIzvPred",
        grupaZaNastPredGlavaForm.getFormField( "F.rbrKompIzvPred" ).getWrapperField().getQuotedFormatted() );
      UserPropertyManager.setUserProperty( "FF_akGodina", grupaZaNastPredGlavaForm.getFormField( "F.akGodina" )
        .getWrapperField().getQuotedFormatted() );
      UserPropertyManager.setUserProperty( "FF_rbrElUstNast", grupaZaNastPredGlavaForm.getFormField( "F.rbrElUstNast" )
        .getWrapperField().getQuotedFormatted() );

      ( ( KIPAkGodCopyListaFrame ) lastChild ).setReferenca( this );

      // filtriraj prema vu

      ff1 = grupaZaNastPredGlavaForm.getFormField( "F.sifVU" );
      // The institution is forced here as well.
      wf1 = ff1.getWrapperField();
      ff2 = childForm.getFormField( "F.sifVU" );
      wf2 = ff2.getWrapperField();

      if ( ! wf1.isNull() ) { // posto je ovo master dio, forsiraj ga
        wf2.setQbeString( wf1.getValue().toString() );
      }
      
      // The flag passed to postojiKIPAkGodUNP defaults to "N".
      CharField oznPDS = new CharField();
      oznPDS.setValue("N");
      boolean oznaceno = false;
      // Reads the stored preference rather than the checkbox; the item listener keeps the two
      // equal.
      if ( getMainFrame().getName().startsWith( "isvustud" ) && UserPropertyManager.getUserProperty( SVI_PREDMETI_PROP ).equals(
        "true" ) ) {
        oznaceno = true;
      }
      // Cases: a postgraduate frame always gets the filter with flag "D"; a student frame with the
      // preference off gets it with "N"; a student frame with the preference on gets no filter. A
      // frame with any other name also gets no filter.
      if ( getMainFrame().getName().startsWith( "isvupds" ) ||
        ( getMainFrame().getName().startsWith( "isvustud" ) && ! oznaceno ) ) {
        if ( getMainFrame().getName().startsWith( "isvupds" ) ) {
          oznPDS.setValue("D");
        }
        // Keeps only component offerings for which the database function returns 1 for the row's
        // five key fields and the flag.
        dodatniUvjet =
          "postojiKIPAkGodUNP(kompIzvPredAkGod.sifPred, kompIzvPredAkGod.rbrIzvedba, kompIzvPredAkGod.rbrKompIzvPred, kompIzvPredAkGod.akGodina, kompIzvPredAkGod.rbrElUstNast, " + oznPDS.getQuotedFormatted() + ") = 1";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart( dodatniUvjet );
      }
      // Runs the query right away, so the modal list opens already filled under the filters set
      // above.
      childForm.confirmQuery( true );
    } else if ( lastChild.getName().equals( VOSOBAUSTPUB_LISTA_NAME ) ) {
      wf1 = grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField();
      // The person list names its institution field F.sifUstanova, which receives the header's
      // F.sifVU.
      wf2 = childForm.getFormField( "F.sifUstanova" ).getWrapperField();
      if ( ! wf1.isNull() ) { // posto je ovo master dio, forsiraj ga
        wf2.setQbeString( wf1.getValue().toString() );
      }
      
      // stanje QUERY_STARTED je unos upita
      if ( grupaZaNastPredGlavaForm.getFsa().getState() != FSA.QUERY_STARTED ) {
        // Outside query entry the list is limited to persons registered in izvodjac for the
        // current group row's subject, performance, component, semester and teaching kind. The
        // group list's F.akGodina is compared with izvodjac.akGodinaIzvKom, and --table--
        // correlates the person with the list's own rows.
        IzvodjacWrapper izvodjacWrapper = new IzvodjacWrapper();
        dodatniUvjet =
          " EXISTS (SELECT 1 FROM " + izvodjacWrapper.getTableSelectName() +
          " izvodjac WHERE izvodjac.oznOsoba = --table--.oznOsoba" +
          " AND izvodjac.sifPred = " +
          grupaZaNastPred2ListaForm.getFormField( "F.sifPred" ).getWrapperField().getQuotedFormatted() +
          " AND izvodjac.rbrIzvedba = " +
          grupaZaNastPred2ListaForm.getFormField( "F.rbrIzvedba" ).getWrapperField().getQuotedFormatted() +
          " AND izvodjac.rbrKompIzvPred = " +
          grupaZaNastPred2ListaForm.getFormField( "F.rbrKompIzvPred" ).getWrapperField().getQuotedFormatted() +
          " AND izvodjac.akGodinaIzvKom = " +
          grupaZaNastPred2ListaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted() +
          " AND izvodjac.rbrElUstNast = " +
          grupaZaNastPred2ListaForm.getFormField( "F.rbrElUstNast" ).getWrapperField().getQuotedFormatted() +
          " AND izvodjac.oznVrNast = " +
          grupaZaNastPred2ListaForm.getFormField( "F.oznVrNast" ).getWrapperField().getQuotedFormatted() + ")";
      } else {
        // While the header is in query entry there is no group row to key on, so the list offers
        // any person already assigned to a group at the same institution.
        dodatniUvjet =
          " EXISTS (SELECT 1 FROM " + izvodjacGrupaZaNastListaForm.getWrapper().getTableSelectName() +
          " izvodjacGrupaZaNast WHERE izvodjacGrupaZaNast.oznOsoba = --table--.oznOsoba" +
          " AND izvodjacGrupaZaNast.sifVU =  --table--.sifUstanova)";
      }
      // Both branches install their fragment here, replacing any fragment the previous branch
      // logic did not set.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart( dodatniUvjet );
    }

  }

  /**
   * Kopiranje izvođača nastave u semestru iz zadane akademske godine (ne ponudi učitanu
   * akademsku godinu master!) u zadanu akademsku godinu po odabiru šifre predmeta, kompIzv predm
   * rbrIzv stud.pr. u zadanom semestru, s tim da se kopiraju samo podaci o grupama ako izvođača
   * još nisu unosili.
   */
  private void kopirajIzvodjacGrupaZaNast( int tip ) {
    // Any scope outside 1 to 3 does nothing.
    if ( tip < 1 || tip > 3 ) {
      return;
    }

    // 1 - Kopiraj sve; 2 - Kopiraj u semestru; 3 - Kopiraj prikazano
    // dohvati raspon akademskih godina iz plana i programa
    IntegerField akGodinaNPmin = new IntegerField();
    // Bounds for the target-year dialog, taken from the smallest and largest academic year of the
    // institution's programme records.
    IntegerField akGodinaNPmax = new IntegerField();
    String naredba;

    NasProgSmjerWrapper nasProgSmjerWrapper = new NasProgSmjerWrapper();
    naredba =
      "SELECT MIN(akGodina), MAX(akGodina) FROM " + nasProgSmjerWrapper.getTableSelectName() +
      " nasProgSmjer WHERE sifVU = " +
      grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField().getQuotedFormatted();
    try {
      // On a database error the error is shown against the header form and nothing is copied.
      DbStatement.executeSelectIntoAndRelease( naredba, new WrapperField[] { akGodinaNPmin, akGodinaNPmax } );
    } catch ( SQLException e ) {
      setMessage( grupaZaNastPredGlavaForm, e, true );
      return;
    }

    // ponudi dialog za unos akademske godine za koju se fiksira akademska godina
    UnesiCijeliBrojDialog unesiAkGodinuDialog =
      new UnesiCijeliBrojDialog(
        this,
        "Akademska godina u koju će biti kopirani izvođači",
        "Akademska godina",
        akGodinaNPmin.getIntValue(),
        akGodinaNPmax.getIntValue() );
    // The dialog receives the min and max years fetched above and is centred on this frame.
    unesiAkGodinuDialog.setLocation( GUIApplicationContext.getCenteredOnParent( unesiAkGodinuDialog, this ) );
    unesiAkGodinuDialog.showDialog();
    // Cancelling disposes the dialog and ends the copy without touching the database again.
    if ( unesiAkGodinuDialog.isCanceled() ) {
      unesiAkGodinuDialog.dispose();
      return;
    }

    // The chosen year is kept in a SmallintField so its quoted form can go straight into the
    // procedure call.
    SmallintField akGodinaU = new SmallintField();
    akGodinaU.setValue( unesiAkGodinuDialog.getCijeliBroj() );

    // Copying into the year already shown is refused, because the source and target years would be
    // the same.
    if ( akGodinaU.getIntValue() ==
      grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getIntValue() ) {
      MessageDialog
        .error( "Akademska godina u koju će biti obavljeno kopiranje \nne može biti jednaka prikazanoj akademskoj godini." );
      return;
    }

    // The procedure returns three counts: lecturers already recorded in the target year, lecturers
    // that can be copied, and lecturers copied.
    IntegerField cntIzvodjacAkGodinaUPrije = new IntegerField();
    IntegerField cntZaKopiranje = new IntegerField();
    IntegerField cntKopirano = new IntegerField();
    // "D" marks the postgraduate main frame and "N" any other; the flag is the procedure's
    // second-to-last argument.
    CharField oznPDS = new CharField();
    oznPDS.setValue( "N" );
    if ( getMainFrame().getName().startsWith( "isvupds" ) ) {
      oznPDS.setValue( "D" );
    }
    // A postgraduate frame calls a separate procedure with the same argument list.
    String procName = "kopirajIzvodjacGrupaZaNast";
    if ( getMainFrame().getName().startsWith( "isvupds" ) ) {
      procName = "kopirajIzvodjacGrupaZaNastZaPDS";
    }
    // Shared prefix reused unchanged for both calls, so the counting run and the copying run get
    // identical arguments apart from the last one.
    String naredbaPocetak =
      "EXECUTE PROCEDURE " + procName +
      "(" +
      grupaZaNastPredGlavaForm.getFormField( "F.sifVU" ).getWrapperField().getQuotedFormatted() + ", " +
      grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted() + ", " +
      akGodinaU.getQuotedFormatted() + ", ";

    // Scope arguments: type 1 passes four NULLs; type 2 passes the semester and three NULLs; type
    // 3 passes semester, subject, performance and component ordinals. For example type 2 yields
    // "EXECUTE PROCEDURE kopirajIzvodjacGrupaZaNast(vu, year, target, semester,  NULL, NULL, NULL,
    // 'N', 0)" on a student frame.
    if ( tip == 1 ) {
      naredbaPocetak += " NULL,  NULL, NULL, NULL";
    } else if ( tip == 2 ) {
      naredbaPocetak +=
        grupaZaNastPredGlavaForm.getFormField( "F.rbrElUstNast" ).getWrapperField().getQuotedFormatted() +
        ",  NULL, NULL, NULL";
    }
    if ( tip == 3 ) {
      naredbaPocetak +=
        grupaZaNastPredGlavaForm.getFormField( "F.rbrElUstNast" ).getWrapperField().getQuotedFormatted() + ", " +
        grupaZaNastPredGlavaForm.getFormField( "F.sifPred" ).getWrapperField().getQuotedFormatted() + ", " +
        grupaZaNastPredGlavaForm.getFormField( "F.rbrIzvedba" ).getWrapperField().getQuotedFormatted() + ", " +
        grupaZaNastPredGlavaForm.getFormField( "F.rbrKompIzvPred" ).getWrapperField().getQuotedFormatted();
    }
    // The trailing 0 requests the counting run; the copy below ends in 1.
    naredba = naredbaPocetak + ", " + oznPDS.getQuotedFormatted() + ", 0)";
    
    // dohvati broj evidentiranih izvođača i izvođača koje je moguće kopirati
    setWaitCursor();
    // First call: only fills the three counts, which drive the messages and the decision to
    // continue.
    try {
      DbStatement.executeSelectIntoAndRelease( naredba, new WrapperField[] { cntIzvodjacAkGodinaUPrije,
        cntZaKopiranje, cntKopirano } );
    } catch ( SQLException e ) {
      setDefaultCursor();
      setMessage( grupaZaNastPredGlavaForm, e, true );
      return;
    }
    setDefaultCursor();

    // oznaci koji je semestar u pitanju u skladu s prikazanim podacima iza akademske godine
    String semestarStringN = "zimski";
    String semestarStringG = "zimskog";
    // Semester ordinal 2 is named summer. Any other value keeps the winter wording, in the
    // nominative and genitive forms used in the messages.
    if ( grupaZaNastPredGlavaForm.getFormField( "F.rbrElUstNast" ).getWrapperField().getIntValue() == 2 ) {
      semestarStringN = "ljetni";
      semestarStringG = "ljetnog";
    }

    String poruka = "Ne postoje izvođači u nastavnim grupama koje je moguće kopirati u";
    // With nothing copyable the user gets an information message and the method stops before any
    // confirmation or copy.
    if ( cntZaKopiranje.getIntValue() == 0 ) {
      if ( tip == 1 ) {
        poruka += " akademsku godinu " + akGodinaU.getQuotedFormatted().trim() + ".";
      } else if ( tip == 2 || tip == 3 ) {
        poruka += " " + semestarStringN + " semestar akademske godine " + akGodinaU.getQuotedFormatted().trim() +
          ".";
      }

      MessageDialog.information( poruka );
      return;
    }

    // Rebuilt from scratch, describing the scope and the source and target years for the chosen
    // type.
    poruka = "Obavit će se kopiranje izvođača nastave";
    if ( tip == 1 ) {
      poruka +=
        " SVIH predmeta iz akademske godine " +
        grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted().trim() +
        " u akademsku godinu " + akGodinaU.getQuotedFormatted().trim() + ".";
    } else if ( tip == 2 ) {
      poruka +=
        " SVIH predmeta iz " + semestarStringG + " semestra akademske godine " +
        grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted().trim() +
        "\nu " + semestarStringN + " semestar akademske godine " + akGodinaU.getQuotedFormatted().trim() + ".";
    } else if ( tip == 3 ) {
      poruka +=
        " prikazane komponente izvedbe predmeta " + "\niz " + semestarStringG + " semestra akademske godine " +
        grupaZaNastPredGlavaForm.getFormField( "F.akGodina" ).getWrapperField().getQuotedFormatted().trim() +
        "\nu " + semestarStringN + " semestar akademske godine " + akGodinaU.getQuotedFormatted().trim() + ".";
    }
    // Grouped number format for the two counts shown in the confirmation text.
    cntIzvodjacAkGodinaUPrije.setFormat( "## ### ###" );
    cntZaKopiranje.setFormat( "## ### ###" );

    // The confirmation shows the count already recorded in the target year and the number that can
    // be copied, and states that existing assignments and their percentages are left as they are.
    poruka +=
      "\n\n" +
      "  - do sada evidentirano izvođača u nastavnim grupama u ak. godini " +
      akGodinaU.getQuotedFormatted().trim() + " :            " + cntIzvodjacAkGodinaUPrije.getFormatted() +
      "\n" +
      "  - broj izvođača u nastavnim grupama koje je moguće kopirati u ak. godinu " +
      akGodinaU.getQuotedFormatted().trim() + ":" + cntZaKopiranje.getFormatted();

    poruka +=
      "\n\n" +
      "Kopirani će biti samo izvođači u nastavnim grupama koji do sada nisu bili evidentirani\n" +
      "(postotak izvođenja nastave već evidentiranih izvođača u nastavnim grupama neće biti promijenjen) !";

    // potvrdi obavljanje kopiranja
    if ( ! MessageDialog.askConfirm( this, poruka, "Kopiranje izvođača nastave u nastavnim grupama" ) ) {
      return;
    }

    // Copies covering all subjects ask a second confirmation; type 3 needs only the first.
    if ( tip == 1 || tip == 2 ) {
      poruka =
        "Zatraženo je kopiranje izvođača SVIH predmeta" + ( tip == 2 ? " u semestru" : " " ) +
          "\n\n" + "Želite li obaviti kopiranje?";
      // potvrdi obavljanje kopiranja
      if ( ! MessageDialog.askConfirm( this, poruka, "Kopiranje izvođača nastave u nastavnim grupama" ) ) {
        return;
      }
    }

    // izvrši kopiranje
    naredba = naredbaPocetak + ", " + oznPDS.getQuotedFormatted() + ", 1)";
    // Second call with flag 1 performs the copy and refills the counts; the third count is
    // reported to the user.
    setWaitCursor();
    try {
      DbStatement.executeSelectIntoAndRelease( naredba, new WrapperField[] { cntIzvodjacAkGodinaUPrije,
        cntZaKopiranje, cntKopirano } );
      setDefaultCursor();
      // The copied count is shown with its formatting trimmed, since no explicit format was set on
      // it.
      MessageDialog.information( "Obavljeno kopiranje " + cntKopirano.getFormatted().trim() + " izvođača !" );

    } catch ( SQLException e ) {
      setDefaultCursor();
      setMessage( grupaZaNastPredGlavaForm, e, true );
    }
    setDefaultCursor();

  }

  /**
   * Reports the checkbox's current state, independent of the stored preference.
   */
  public boolean prikazSviPredmeti() {
    return prikaziSviPredmeti.getState();
  }

  /**
   * Switches the header wrapper's select view. Checked gives the view with all subjects of the
   * institution; unchecked gives the student or postgraduate view for the current model. Other
   * models leave the view unchanged.
   */
  public void postaviTableName( boolean oznaceno ) {
    if ( ! getDbModel().equals( STUDENTSKA ) && ! getDbModel().equals( PDS ) ) {
      return;
    }
    // Both the student and postgraduate models share the same broad view when checked, and no
    // warning is shown.
    if ( oznaceno ) {
      ( ( GrupaZaNastPredGlavaWrapper )
        grupaZaNastPredGlavaForm.getWrapper() ).getTable().setSelectName( "grupaZaNastPredGlavaZaVU" );
    } else {
      // The narrower view is chosen only for STUDENTSKA or PDS, which the guard above already
      // ensures.
      if ( getDbModel().equals( STUDENTSKA ) )
        ( ( GrupaZaNastPredGlavaWrapper )
          grupaZaNastPredGlavaForm.getWrapper() ).getTable().setSelectName( "grupaZaNastPredGlavaZaSiS" );
      else if ( getDbModel().equals( PDS ) )
        ( ( GrupaZaNastPredGlavaWrapper )
          grupaZaNastPredGlavaForm.getWrapper() ).getTable().setSelectName( "grupaZaNastPredGlavaZaPDS" );

      // obavijestiti korisnika o mogucim problemima sa zapisima (stanje DATA su dohvaceni podaci)
      if ( grupaZaNastPredGlavaForm.getFsa().getState() == FSA.DATA ) {
        // Changing the view does not refetch. If rows are already shown, the user is warned that
        // some fetched subjects may no longer belong to the narrowed set and is advised to fetch
        // again.
        if ( getDbModel().equals( STUDENTSKA ) ) {
          MessageDialog
            .warning( this,
              "Kako neki od već dohvaćenih predmeta može pripadati poslijediplomskim studijima,\nsavjetujemo da ponovite dohvat zapisa!" );
        } else if ( getDbModel().equals( PDS ) ) {
          MessageDialog
            .warning( this,
              "Kako neki od već dohvaćenih predmeta ne mora pripadati poslijediplomskim studijima.\nsavjetujemo da ponovite dohvat zapisa!" );
        }
      }

    }
  }

  /**
   * Static setter; the new model applies to all instances. It affects later button building, view
   * switching and anything else that reads getDbModel.
   */
  public static void setDbModel( String aDbModel ) {
    dbModel = aDbModel;
  }

  /**
   * Returns this class's model, which the constructor does not use for the checkbox label; the
   * label follows PredAkGodMLFrame instead.
   */
  public static String getDbModel() {
    return dbModel;
  }

  /**
   * Passes the whole frame to the report preview helper. The header form permits the Preview
   * action only when it is enabled and in the DATA state.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview( this );
  }

}
