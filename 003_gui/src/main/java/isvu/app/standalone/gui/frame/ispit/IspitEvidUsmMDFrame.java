/*
 * Builds a master-detail screen with the header form evidPIspitGlava on top and the row list
 * ispitEvidUsmLista below, joined on F.sifVU and F.datumRok, plus lookup frames bound to fields of
 * either form. Two check items show or hide extra list columns. Their state is saved as user
 * properties and copied into static flags on IspitEvidUsmWrapper by handleListFormColumns, which
 * then rebuilds the list's fields. customizeOpening narrows the person list and prepares the
 * notice frame whenever those children open. Toolbar or sidebar controls are chosen by GUI
 * version, and isActionPermittedByFrame gates them on the forms' state machines.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.EvidPIspitGlavaForm;
import isvu.app.standalone.gui.form.ispit.IspitEvidUsmListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.IspitEvidUsmWrapper;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Prozor za održavanje Usmenog ispita.
 */
public class IspitEvidUsmMDFrame extends ClassicFormFrame {

  // EvidPIspitGlava
  public static final String  EVIDPISIPITGLAVA_LISTA_NAME   = "evidPIspitGlava_lista";
  public static final String  EVIDPISIPITGLAVA_LISTA_TITLE  = "Lista-Datumi ispita";
  public static final String  EVIDPISIPITGLAVA_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.EvidPIspitGlavaListaFrame";

  // Rok
  public static final String  ROK_NAME                      = "rok";
  public static final String  ROK_TITLE                     = "Rok";
  public static final String  ROK_MENU                      = "Rok";
  public static final String  ROK_CLASS                     = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

  // UserVU
  public static final String  USERVU_LISTA_NAME   					= "userVU_lista";
  public static final String  USERVU_LISTA_TITLE 						= "Lista-Visoko učilište";
  public static final String  USERVU_LISTA_MENU = "Lista-Visoko učilište";
  public static final String  USERVU_LISTA_CLASS 						= "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  // Predmet
  public static final String  PRED_NAME                     = "pred";
  public static final String  PRED_TITLE                    = "Predmet";
  public static final String  PRED_MENU                     = "Predmet";
  public static final String  PRED_CLASS                    = "isvu.app.standalone.gui.frame.nasprog.PredLookupFrame";

  // Predmet - lista
  public static final String  PRED_LISTA_NAME               = "pred_lista";
  public static final String  PRED_LISTA_TITLE              = "Lista-Predmet";
  public static final String  PRED_LISTA_MENU               = "Lista-Predmet";
  public static final String  PRED_LISTA_CLASS              = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  // VOsobaUstPub
  public static final String  VOSOBAUSTPUB_NAME                     = "vOsobaUstPub";
  public static final String  VOSOBAUSTPUB_TITLE                    = "Osoba - nastavnik iz predmeta";
  public static final String  VOSOBAUSTPUB_MENU                     = "Osoba";
  public static final String  VOSOBAUSTPUB_CLASS                    = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

  // VOsobaUstPub - lista
  public static final String  VOSOBAUSTPUB_LISTA_NAME               = "vOsobaUstPub_lista";
  public static final String  VOSOBAUSTPUB_LISTA_TITLE              = "Lista osoba nastavnika iz predmeta";
  public static final String  VOSOBAUSTPUB_LISTA_MENU               = "Lista osoba nastavnika iz predmeta";
  public static final String  VOSOBAUSTPUB_LISTA_CLASS              = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

  // Dvorana
  public static final String  DVORANA_NAME                     		= "dvorana";
  public static final String  DVORANA_TITLE                    		= "Dvorana";
  public static final String  DVORANA_MENU                      	= "Dvorana";
  public static final String  DVORANA_CLASS                    		= "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

  // Termin usmenog ispita
  public static final String  TERMIN_LISTA_NAME   = "terminUsm";
  public static final String  TERMIN_LISTA_TITLE                = "Termin usmenog ispita";
  public static final String  TERMIN_LISTA_MENU               = "Termin usmenog ispita";
  public static final String  TERMIN_LISTA_CLASS              = "isvu.app.standalone.gui.frame.ispit.IspitRaspUsmMDFrame";

  public static final String  ALATI                         = "Alati";
  public static final String  OBAVIJEST                     = "Obavijest uz ispitni rok";

  // Rok obavijest
  public static final String  ROKOBAVIJEST_NAME             = "rokObavijest";
  public static final String  ROKOBAVIJEST_TITLE            = OBAVIJEST;
  public static final String  ROKOBAVIJEST_MENU             = OBAVIJEST;
  public static final String  ROKOBAVIJEST_CLASS            = "isvu.app.standalone.gui.frame.basic.RokObavijestFrame";

  /**
   * Check items that toggle the extra list columns. Their selection is saved under the matching
   * *_PROP key and applied through handleListFormColumns.
   */
  private JCheckBoxMenuItem   prikaziCentarVU;
  private JCheckBoxMenuItem   prikaziSmjerove;

  public static final String  DODATNA_POLJA                 = "Dodatna polja";

  /**
   * Not final because init swaps in two-line HTML text for GUI version 2. isActionPermittedByFrame
   * compares action names against the current values, so a change here also changes which actions
   * that check catches.
   */
  private String              CENTAR_VU_I_IZVEDBA_LABELA    = "Centar visokog učilišta i izvedba studija";
  private String              SMJEROVI_I_IZB_GRUPE_LABELA   = "Predmet upisan na el. strukt. studija (izbornoj grupi)";
  /**
   * User property keys that hold "true" or "false". They also serve as the mode argument of
   * handleListFormColumns.
   */
  private String              CENTAR_VU_I_IZVEDBA_PROP      = "ispitEvidUsmMDFrame.centriVUInacinIzvedbe_prikaz";
  private String              SMJEROVI_I_IZB_GRUPE_PROP     = "ispitEvidUsmMDFrame.smjeroviIizbGrupe_prikaz";

  protected EvidPIspitGlavaForm    evidPIspitGlava;
  protected IspitEvidUsmListaForm   ispitEvidUsmLista;

  public IspitEvidUsmMDFrame() {
    super();
    setHelpIDString("ID_ispitEvidUsm");
  }

  protected void init() {
    // This must run before the check items are built, because each item takes its label text only
    // at construction.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
      SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
    }

    prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
    prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);

    prikaziCentarVU.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Stores the state as a "true"/"false" string, which init reads back with equals("true")
        // the next time the frame opens.
        UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, new Boolean(prikaziCentarVU.isSelected()).toString());
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
      }
    });

    prikaziSmjerove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, new Boolean(prikaziSmjerove.isSelected()).toString());
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());
      }
    });

    // Anonymous subclass that overrides only the Preview permission of the header form.
    evidPIspitGlava = new EvidPIspitGlavaForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          // Preview is allowed only while the master form is enabled and its state machine is in
          // DATA; other actions follow the parent rule.
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }
    };

    evidPIspitGlava.setEvidPismUsm("U");
    ispitEvidUsmLista = new IspitEvidUsmListaForm(this);
    ispitEvidUsmLista.setCommitOnEveryRow(true);
    this.addForm(evidPIspitGlava);
    this.addForm(ispitEvidUsmLista);
    
    // The list form takes part in multi-form query-by-example. The header passes its conditions to
    // the list under the given path, and the list wrapper keeps that condition instead of dropping
    // it.
    ispitEvidUsmLista.setMultiFormQueryEnabled(true);
    evidPIspitGlava.addMultiformQbeConnection(ispitEvidUsmLista, "/ispitEvidUsm/evidPIspitGlava");
    ispitEvidUsmLista.getWrapper().setRetainMFQbeCond(true);

    // Build layout
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(evidPIspitGlava);
    spl.addBottomFrameComponent(ispitEvidUsmLista);
    this.addFrameComponent(spl);

    // Restores the saved column choices. This has to come after ispitEvidUsmLista exists, because
    // handleListFormColumns casts that form's wrapper. Any stored value other than exactly "true"
    // leaves the columns hidden.
    boolean oznaceno = false;

    if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true"))
      oznaceno = true;
    else
      oznaceno = false;

    prikaziCentarVU.setSelected(oznaceno);

    handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

    // oznaceno is reused for the second item, and both branches overwrite it.
    if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true"))
      oznaceno = true;
    else
      oznaceno = false;

    prikaziSmjerove.setSelected(oznaceno);

    handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);

    // The same field names are passed for both sides, so the list follows the header's F.sifVU and
    // F.datumRok.
    Object[] bf1 = new Object[]{"F.sifVU","F.datumRok"};
    bindMDForms(evidPIspitGlava,ispitEvidUsmLista, bf1, bf1);

    bindList(EVIDPISIPITGLAVA_LISTA_NAME, EVIDPISIPITGLAVA_LISTA_TITLE,
        EVIDPISIPITGLAVA_LISTA_CLASS);

    // Binding foreign keys
    Object bfFkOrgJed[] = new Object[] {"F.sifVU"};
    Object bfPkOrgJed[] = new Object[] {"F.sifOrgJed"};

    Object bfFkRok[] = new Object[] {"F.datumRok"};
    Object bfPkRok[] = new Object[] {"F.datumRok"};

    Object bfFkPred[] = new Object[] {"F.sifPred"};
    Object bfPkPred[] = new Object[] {"F.sifPred"};

    Object bfFkVOsobaUstUPub[] = new Object[] {"F.oznDjelUsmeni"};
    Object bfPkVOsobaUstUPub[] = new Object[] {"F.oznOsoba"};
    
    Object bfFkDvorana[] = new Object[] {"F.sifDvorana"};
    Object bfPkDvorana[] = new Object[] {"F.sifDvorana"};
    
    // Terms are matched on a two-field key: exam date and start hour. Both must line up position
    // for position.
    Object bfFkTermin[] = new Object[] {"F.datumIspit", "F.satIspitOd"};
    Object bfPkTermin[] = new Object[] {"F.datumIspit", "F.satIspitOd"};
 
    // Subject and person lookups are each bound twice, as a free form and as a grid list, both
    // targeting ispitEvidUsmLista.
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU,
        PRED_CLASS, ispitEvidUsmLista, bfFkPred, bfPkPred);

    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU,
        PRED_LISTA_CLASS, ispitEvidUsmLista, bfFkPred,bfPkPred);

    bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU,
        ROK_CLASS, evidPIspitGlava, "rok2Lista", bfFkRok, bfPkRok);

    bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU,
        USERVU_LISTA_CLASS, evidPIspitGlava, bfFkOrgJed, bfPkOrgJed);
    
    bindLookup("Lookup free", VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_MENU,
        VOSOBAUSTPUB_CLASS, ispitEvidUsmLista, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub);

    bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_MENU,
        VOSOBAUSTPUB_LISTA_CLASS, ispitEvidUsmLista, bfFkVOsobaUstUPub, bfPkVOsobaUstUPub);

    bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU,
    		DVORANA_CLASS, ispitEvidUsmLista, bfFkDvorana, bfPkDvorana);

    bindLookup("Lookup grid", TERMIN_LISTA_TITLE, TERMIN_LISTA_NAME, TERMIN_LISTA_MENU,
    		TERMIN_LISTA_CLASS, ispitEvidUsmLista, "terminUsmeniLista", bfFkTermin, bfPkTermin);
    

  }

  protected void customizeOpening() {
    
    // lastChild is the frame that has just opened. Its default form is the one whose query is
    // narrowed below.
    ClassicForm childForm = (ClassicForm)this.lastChild.getDefaultForm();
    
    // Person list: keep only teachers, meaning people whose title type has oznNastavnik = 'D' and
    // who are listed as izvodjac.
    if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {
      
      FormField ff1 = ispitEvidUsmLista.getFormField("F.sifPred");
      WrapperField wf1 = ff1.getWrapperField();
      
      WrapperField wf2 = evidPIspitGlava.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2c = childForm.getFormField("F.sifUstanova").getWrapperField();
      
      // The header institution seeds the child's sifUstanova QBE condition only when it has a
      // value.
      if (!wf2.isNull())
        wf2c.setQbeString(wf2.getValue().toString());
      
      WrapperField wf3 = evidPIspitGlava.getFormField("F.datumRok").getWrapperField();
      
      // With a subject in the current row, the list keeps only that subject's izvodjac. It also
      // requires osobaUstAktivnaNaDan to return 'D' for the person, the institution and the
      // header's datumRok.
      if (!wf1.isNull()){
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba "
            + " FROM izvodjac, vPred, zvanje, vrZvanje WHERE izvodjac.oznosoba = vOsobaUstPub.oznOsoba AND izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = vOsobaUstPub.sifUstanova AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje AND vrZvanje.oznNastavnik = 'D' AND izvodjac.sifPred =  "
            + wf1.getQuotedFormatted() + ") AND osobaUstAktivnaNaDan (vOsobaUstPub.oznOsoba, vOsobaUstPub.sifUstanova, "
            + wf3.getQuotedFormatted() + ") = 'D'");
      }
      else{
        // Without a subject, any izvodjac of any subject whose sifVU equals
        // Globals.temUstanova.sifOrgJed qualifies. No date check applies in this case.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba "
            + " FROM izvodjac, zvanje, vrZvanje, vPred, vOsobaUstPub WHERE izvodjac.oznosoba = vOsobaUstPub.oznosoba AND vPred.sifVU = vOsobaUstPub.sifUstanova AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje AND vrZvanje.oznNastavnik = 'D' AND izvodjac.sifPred =  vPred.sifPred AND vPred.sifVU = "
            + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")");
      }
    }

    else if (lastChild.getName().equals(ROKOBAVIJEST_NAME)) {
      
      // The subject and the datumRok come from the current list row, while sifVU comes from the
      // header.
      WrapperField wfSifVU = evidPIspitGlava.getFormField("F.sifVU").getWrapperField();
      WrapperField wfSifPred = ispitEvidUsmLista.getFormField("F.sifPred").getWrapperField();
      WrapperField wfDatumRok = ispitEvidUsmLista.getFormField("F.datumRok").getWrapperField();      

      ClassicForm rokObavijestForm = (ClassicForm)lastChild.getForm(ROKOBAVIJEST_NAME);
      
      // Passes the values to the notice frame as user properties, under names produced by that
      // form's getPropertyName. getInteger() is dereferenced here, so sifVU and sifPred are
      // expected to hold values, which the data-state gate on OBAVIJEST normally ensures.
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_VU"), wfSifVU.getInteger().toString());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_PRED"), wfSifPred.getInteger().toString());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("DATUM_ROK"), wfDatumRok.getFormatted());

      CharField oznVrstaRok = new CharField();
      // The exam-period kind is read from the database for the same subject and date as the
      // current row.
      oznVrstaRok = getOznVrstaRok();
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("OZN_VRSTA_ROK"), oznVrstaRok.getString().toString());

      // The notice query runs only when both subject and date are set. The where part is placed
      // between initQuery and confirmQuery so that the confirmed query uses it.
      if (!wfSifPred.isNull() && !wfDatumRok.isNull()) {
        String dodatniUvjet = " rokObavijest.sifPred = " + wfSifPred.getQuotedFormatted() + " AND rokObavijest.datumRok = "
            + wfDatumRok.getQuotedFormatted() + " AND rokObavijest.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted();
        childForm.initQuery();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        childForm.confirmQuery();
      }
    }
  }
  
  public void addCustomToolbarButtons() {
    // Version 1 puts everything under one "Alati" menu button. Any other version builds two
    // sidebar task panes and collapses the column pane and the "Aktivno polje" pane.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {new JMenuItem(OBAVIJEST),
          new JSeparator(), prikaziCentarVU, prikaziSmjerove});
    } else {
      prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      
      
      addCustomSideBarTaskPane(
          DODATNA_POLJA,
          new JComponent[] {

          prikaziCentarVU, createSideBarGap(), prikaziSmjerove,

          });  
      
      addCustomSideBarTaskPane(
          "Dodatne akcije",
          new JComponent[] {

          createLinkButtonForSideBar(OBAVIJEST)

          });
      
      setTaskPaneCollapsed(DODATNA_POLJA, true);
      setTaskPaneCollapsed("Aktivno polje", true);
      
    }

  }

  public void executeCustomAction(String action) {
    // OBAVIJEST reaches this method from the menu item or the sidebar link. Opening the child then
    // triggers customizeOpening, which fills in the notice frame.
    if (action.equals(OBAVIJEST)) {
        Object[] values = new Object[] {ROKOBAVIJEST_NAME, ROKOBAVIJEST_TITLE, ROKOBAVIJEST_CLASS};
        this.openChild(values);
    }
  }

  protected boolean isOpeningModal(Object[] values) {
    // The notice frame opens modally. Every other child uses the parent's rule.
    if (values[0] == ROKOBAVIJEST_NAME) return true;
    else return super.isOpeningModal(values);
  }

  protected boolean isActionPermittedByFrame(String action) {

      if (action.equals(OBAVIJEST) || action.equals(ALATI)) {
          // The notice action and the Alati button need both header and list in data state. For
          // example, while the header is still in query mode, they are refused.
          return evidPIspitGlava.getFsa().isDataState() && ispitEvidUsmLista.getFsa().isDataState();

      } else if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA)
              || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {

          // For the column toggles: when the header is unstable or showing data, the list grid
          // must be stable. For example, if the header is in DATA and a grid row is being edited,
          // the toggle is refused. In every other case the parent rule decides.
          if (!evidPIspitGlava.getFsa().isStableState()
                  || evidPIspitGlava.getFsa().isDataState()) {
              if (!ispitEvidUsmLista.getGridFsa().isStableState())
                  return false;
          }
      }

    return super.isActionPermittedByFrame(action);
  }

  /**
   * Reads oznVrstaRok for the list row's subject and date. FIRST 1 takes a single row when several
   * match, and the field stays empty when none match. An SQLException is shown to the user, and
   * null is returned.
   */
  private CharField getOznVrstaRok() {
    
    CharField oznVrstaRok = new CharField();
    RokWrapper rokWrapper = new RokWrapper();    

    try {
      DbStatement.executeSelectIntoAndRelease(
              "SELECT FIRST 1 oznVrstaRok FROM " + rokWrapper.getTableSelectName()
              + " WHERE sifPred = " + ispitEvidUsmLista.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
              + " AND datumRok = " +ispitEvidUsmLista.getFormField("F.datumRok").getWrapperField().getQuotedFormatted(),
        new WrapperField[] {oznVrstaRok});
          
      return oznVrstaRok;
      
    } 
    catch (SQLException e) {
      setMessage(e);
    }
    return null;
  }
  
  /**
   * Sets a static flag on IspitEvidUsmWrapper, so the value is shared at class level rather than
   * per frame. The wrapper's custom fields and the list's columns are then rebuilt for every mode,
   * even one matching neither key.
   */
  public void handleListFormColumns(String mode,  boolean startValue) {
    
    IspitEvidUsmWrapper ispitEvidUsmWrapper = (IspitEvidUsmWrapper)ispitEvidUsmLista.getWrapper();
    
    if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
      IspitEvidUsmWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
    }
    else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
      IspitEvidUsmWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE= startValue;
    }

    ispitEvidUsmWrapper.handleCustomWrapperFields();
    ispitEvidUsmLista.addOrRemoveFields();
    // A refetch happens only when the list already shows data, so the rows are reloaded with the
    // new columns. In other states the columns apply at the next query.
    if (ispitEvidUsmLista.getFsa().isDataState()) {
       ispitEvidUsmLista.refetch();
    }
  }
  
  /**
   * The report preview is built from the whole master-detail frame rather than from a single grid.
   */
  public void preview() {
      IsvuMDFrameReportPreview.preview(this);
  }
}
