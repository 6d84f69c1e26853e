/*
 * Shows a VVlasnikAnketaForm master above a VlasnikKalendarAnketaListaForm detail, linked through
 * five key fields, and adds a group of actions for university-wide processing and result exports.
 * executeCustomAction and isActionPermittedByFrame match action names against the same caption
 * constants given to the menu items and links, so the two must stay equal. University-level
 * actions read all five keys from the master form; the VU exports take F.sifOrgJed from the
 * selected detail row and the other keys from the master. XML exports first ask for a file through
 * getXmlFilePath, and processing runs in a LongJobThread under a LongJobDialog.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.XmlFileChooser;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.app.standalone.gui.form.anketa.VlasnikKalendarAnketaListaForm;
import isvu.app.standalone.gui.form.basic.VVlasnikAnketaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.anketa.AnketaUniReport;
import isvu.app.standalone.gui.report.anketa.AnketaVUReport;

import java.io.File;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class VlasnikAnketaMDFrame extends ClassicFormFrame {
  public final static String VVLASNIKANKETA_LISTA_NAME  = "VVlasnikAnketa_lista";
  public final static String VVLASNIKANKETA_LISTA_TITLE = "Lista-Anketa za sveučilište";
  public final static String VVLASNIKANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.VlasnikAnketaListaFrame";

  public final static String ISPIS   = "Obrade i ispisi";
  public final static String OBRADA_UNI   = "Obrada podataka za UNI";

  /**
   * Not final: the constructor replaces these four with HTML-decorated two-line captions under GUI
   * version 2, and because they are static the replacement holds for every later instance and for
   * the action-name checks below.
   */
  public static String ISPIS_REZULTAT_UNI_XML = "Ispis rezultata obrade za UNI (XML)";
  public static String ISPIS_REZULTAT_UNI_EXCEL = "Ispis rezultata obrade za UNI (Excel)";
  public static String ISPIS_REZULTAT_VU_XML   = "Ispis rezultata obrade za odabrani VU (XML)";
  public static String ISPIS_REZULTAT_VU_EXCEL = "Ispis rezultata obrade za odabrani VU (Excel)";

  /**
   * User-property key that stores the last chosen XML file; the UNI and VU XML exports share it
   * through getXmlFilePath.
   */
  private static final String XML_ANKETA_VU_PATH    = VlasnikAnketaMDFrame.class.getSimpleName()+".xmlVlasnikAnketaPath";

  protected VVlasnikAnketaForm VVlasnikAnketaForm;
  protected VlasnikKalendarAnketaListaForm vlasnikKalendarAnketaListaForm;

  public VlasnikAnketaMDFrame() {
    // Each call decorates a plain literal, so creating several frames does not stack decoration;
    // OBRADA_UNI is final and keeps its one-line caption.
    if ( GUIApplicationContext.getGuiVersion() == 2 ) {
      ISPIS_REZULTAT_UNI_XML = decorateHtmlLinkCaption("Ispis rezultata obrade <br> za UNI (XML)");
      ISPIS_REZULTAT_UNI_EXCEL = decorateHtmlLinkCaption("Ispis rezultata obrade <br> za UNI (Excel)");
      ISPIS_REZULTAT_VU_XML   = decorateHtmlLinkCaption("Ispis rezultata obrade <br> za odabrani VU (XML)");
      ISPIS_REZULTAT_VU_EXCEL = decorateHtmlLinkCaption("Ispis rezultata obrade <br> za odabrani VU (Excel)");
    }
  }

  protected void init(){
    VVlasnikAnketaForm = new VVlasnikAnketaForm(this){
      // Preview is allowed only while the master form is enabled and its state is DATA; other actions
      // use the default rule.
      protected boolean isActionPermittedRoot(String actionName){
        if(actionName.equals("Preview"))
          return (!formFsa.isDisabled() && fsa.getState()==FSA.DATA);
        else return super.isActionPermittedRoot(actionName);
      }
    };
    vlasnikKalendarAnketaListaForm = new VlasnikKalendarAnketaListaForm(this, "Ustanova koja provodi anketu");

    addForm(VVlasnikAnketaForm);
    addForm(vlasnikKalendarAnketaListaForm);

    // The master goes in the top half of the split and the detail list in the bottom; only the
    // split is added as the frame component, while both forms were registered through addForm
    // above.
    SplitFrameContainer sp0 = new SplitFrameContainer();
    sp0.addTopFrameComponent(VVlasnikAnketaForm);
    sp0.addBottomFrameComponent(vlasnikKalendarAnketaListaForm);
    addFrameComponent(sp0);

    // bfm and bfd are paired by position: the i-th master field feeds the i-th detail field, so
    // the master's F.sifOrgJed links to the detail's F.sifOrgJedDefinira; the trailing comma in
    // bfd adds no element, and both arrays must keep five entries in matching order.
    Object bfm[] = {"F.sifAnketa",
                    "F.sifOrgJed",
                    "F.akGodina",
                    "F.oznElUstNast",
                    "F.rbrElUstNast"
                };
    Object bfd[] = {"F.sifAnketa",
                    "F.sifOrgJedDefinira",
                    "F.akGodina",
                    "F.oznElustNast",
                    "F.rbrElUstNast",
                 };
    bindMDForms(VVlasnikAnketaForm, vlasnikKalendarAnketaListaForm, bfm, bfd);
    // Registers VlasnikAnketaListaFrame, by its class-name string, as this frame's list view.
    bindList(VVLASNIKANKETA_LISTA_NAME, VVLASNIKANKETA_LISTA_TITLE, VVLASNIKANKETA_LISTA_CLASS);

    // Keeps the detail to one selected row, which is the row whose F.sifOrgJed the VU exports
    // read.
    vlasnikKalendarAnketaListaForm.setMultiSelectionAllowed(false);
  }

  //don't edit  
  public void preview(){
    IsvuMDFrameReportPreview.preview(this);
  }

  /**
   * GUI version 1 gets a toolbar drop-down with separators splitting processing, UNI prints and VU
   * prints; any other version gets a side-bar task pane with gaps in the same grouping.
   */
  public void addCustomToolbarButtons(){
    if ( GUIApplicationContext.getGuiVersion() == 1 ) {
      addCustomToolbarMenuButton(
        new ToolbarMenuButton(ISPIS),
        new JComponent[]{
          new JMenuItem(OBRADA_UNI),
          new JSeparator(),
          new JMenuItem(ISPIS_REZULTAT_UNI_XML),
          new JMenuItem(ISPIS_REZULTAT_UNI_EXCEL),
          new JSeparator(),
          new JMenuItem(ISPIS_REZULTAT_VU_XML),
          new JMenuItem(ISPIS_REZULTAT_VU_EXCEL)
          }
        );
    } else { // GUI version 2
      addCustomSideBarTaskPane( ISPIS, 
         new JComponent[] {
             createLinkButtonForSideBar(OBRADA_UNI),   createSideBarGap(),
             createSideBarGap(),
             createLinkButtonForSideBar(ISPIS_REZULTAT_UNI_XML),   createSideBarGap(),
             createLinkButtonForSideBar(ISPIS_REZULTAT_UNI_EXCEL),   createSideBarGap(),
             createSideBarGap(),
             createLinkButtonForSideBar(ISPIS_REZULTAT_VU_XML),   createSideBarGap(),
             createLinkButtonForSideBar(ISPIS_REZULTAT_VU_EXCEL),   createSideBarGap()
             });
      // Collapses the task panes with these two titles after the custom pane is added.
      setTaskPaneCollapsed("Aktivno polje", true);
      setTaskPaneCollapsed("Pomoć", true);
    }
  }

  /**
   * University-wide processing and its prints need the master form in DATA; VU prints fall
   * through to the default check.
   */
  protected boolean isActionPermittedByFrame(String actionName){
    if ( actionName.equals(OBRADA_UNI) || actionName.equals(ISPIS_REZULTAT_UNI_XML) ||
         actionName.equals(ISPIS_REZULTAT_UNI_EXCEL) ) {
       // This branch can only deny; when the master is in DATA the decision still goes to super,
       // which may refuse as well.
       if (VVlasnikAnketaForm.getFsaState() != FSA.DATA) return false;
    }
    return super.isActionPermittedByFrame(actionName);
  }

  /**
   * Dispatches by comparing actionName with the current caption values; an unknown name does
   * nothing. The UNI Excel caption runs ispisVUObradjenihPodatakaExcel, which calls
   * AnketaUniReport.ispisUniExcel with all keys from the master.
   */
  public void executeCustomAction(String actionName) {
    if (actionName.equals(OBRADA_UNI)) {
      obradaUniSirovihPodataka();
    } else if (actionName.equals(ISPIS_REZULTAT_UNI_XML)) {
      ispisUniObradjenihPodatakaXml();
    } else if (actionName.equals(ISPIS_REZULTAT_UNI_EXCEL)) {
      ispisVUObradjenihPodatakaExcel();
    } else if (actionName.equals(ISPIS_REZULTAT_VU_XML)) {
      ispisVUObradjenihPodatakaXmlVU();
    } else if (actionName.equals(ISPIS_REZULTAT_VU_EXCEL)) {
      ispisVUObradjenihPodatakaExcelVU();
    }
  }

  /**
   * Reads the five master keys, then hands them to AnketaUniReport.obradaUniSirovihPodataka inside
   * a LongJobThread run by a LongJobDialog.
   */
  private void obradaUniSirovihPodataka() {
    // Declared final so the anonymous job below can capture them.
    final IntegerField sifAnketa = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifAnketa").getWrapperField();
    final IntegerField  sifOrgJed = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifOrgJed").getWrapperField();
    final SmallintField akGodina  = (SmallintField) VVlasnikAnketaForm.getFormField("F.akGodina").getWrapperField();
    final CharField oznElustNast  = (CharField) VVlasnikAnketaForm.getFormField("F.oznElUstNast").getWrapperField();
    final SmallintField rbrElUstNast = (SmallintField) VVlasnikAnketaForm.getFormField("F.rbrElUstNast").getWrapperField();

    LongJobThread job = new LongJobThread(){
      public void run(){
        try {
          AnketaUniReport.obradaUniSirovihPodataka(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast);
        }catch (CustomException e){
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }catch (SQLException e){
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }
        super.run();
      }//run
    };
    // Overrides messageOK to confirm that results were written to the database; setJob comes
    // before startJob so the dialog has the job to start.
    LongJobDialog d =  new LongJobDialog(getMainFrame(), this, "Obrada ankete za Sveučilište", null, 0) {
      public void messageOK(){
        MessageDialog.information(parentComponent, "Obrada uspješno obavljena i rezultati upisani u bazu podataka");
      }//messageOK
    };
    d.setJob(job);
    d.startJob();
  }

  /**
   * Asks for the target file first and returns without reading the form when the user cancels;
   * otherwise writes the UNI results for the five master keys to that path.
   */
  private void ispisUniObradjenihPodatakaXml() {
    String xmlPath = getXmlFilePath();
    if( xmlPath == null ) return;

    IntegerField sifAnketa  = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifAnketa").getWrapperField();
    IntegerField  sifOrgJed  = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifOrgJed").getWrapperField();
    SmallintField akGodina  = (SmallintField) VVlasnikAnketaForm.getFormField("F.akGodina").getWrapperField();
    CharField oznElustNast  = (CharField) VVlasnikAnketaForm.getFormField("F.oznElUstNast").getWrapperField();
    SmallintField rbrElUstNast = (SmallintField) VVlasnikAnketaForm.getFormField("F.rbrElUstNast").getWrapperField();

    try { 
       AnketaUniReport.ispisUniObradjenihPodatakaXml( sifAnketa, sifOrgJed, akGodina,
                                                      oznElustNast, rbrElUstNast, xmlPath
                                                    );
    } catch ( SQLException e ) {
      // SQL errors get a prefixed message, a CustomException shows its own text; nothing is
      // rethrown.
      MessageDialog.error(this, "SQL greška pri dohvatu rezultata:\n"+e.toString());
    } catch ( CustomException e ) {
      MessageDialog.error(this, e.toString());
    }
  }

  /**
   * Builds the UNI Excel output from the five master keys with AnketaUniReport.ispisUniExcel;
   * unlike the XML exports no file is asked for here and no path is passed to the report.
   */
  private void ispisVUObradjenihPodatakaExcel() {
    IntegerField sifAnketa  = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifAnketa").getWrapperField();
    IntegerField  sifOrgJed  = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifOrgJed").getWrapperField();
    SmallintField akGodina  = (SmallintField) VVlasnikAnketaForm.getFormField("F.akGodina").getWrapperField();
    CharField oznElustNast  = (CharField) VVlasnikAnketaForm.getFormField("F.oznElUstNast").getWrapperField();
    SmallintField rbrElUstNast = (SmallintField) VVlasnikAnketaForm.getFormField("F.rbrElUstNast").getWrapperField();

    try { 
       AnketaUniReport.ispisUniExcel(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast );
    } catch ( SQLException e ) {
      MessageDialog.error(this, "SQL greška pri dohvatu:\n"+e.toString());
    } catch ( CustomException e ) {
      MessageDialog.error(this, e.toString());
    }
  }


  /**
   * Same flow as the UNI XML export, but F.sifOrgJed comes from the selected detail row, so the
   * export targets that VU while the other four keys come from the master.
   */
  private void ispisVUObradjenihPodatakaXmlVU() {
    String xmlPath = getXmlFilePath();
    if( xmlPath == null ) return;

    IntegerField sifAnketa  = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifAnketa").getWrapperField();
    IntegerField  sifOrgJed  = (IntegerField) vlasnikKalendarAnketaListaForm.getFormField("F.sifOrgJed").getWrapperField();
    SmallintField akGodina  = (SmallintField) VVlasnikAnketaForm.getFormField("F.akGodina").getWrapperField();
    CharField oznElustNast  = (CharField) VVlasnikAnketaForm.getFormField("F.oznElUstNast").getWrapperField();
    SmallintField rbrElUstNast = (SmallintField) VVlasnikAnketaForm.getFormField("F.rbrElUstNast").getWrapperField();

    try { 
       AnketaVUReport.ispisVUObradjenihPodatakaXml( sifAnketa, sifOrgJed, akGodina,
                                                      oznElustNast, rbrElUstNast, xmlPath
                                                    );
    } catch ( SQLException e ) {
      MessageDialog.error(this, "SQL greška pri dohvatu rezultata:\n"+e.toString());
    } catch ( CustomException e ) {
      MessageDialog.error(this, e.toString());
    }
  }

  /**
   * Excel counterpart of the VU XML export: the detail-row F.sifOrgJed plus four master keys go to
   * AnketaVUReport.ispisAnketaVUExcel, with no file prompt.
   */
  private void ispisVUObradjenihPodatakaExcelVU() {
    IntegerField sifAnketa  = (IntegerField) VVlasnikAnketaForm.getFormField("F.sifAnketa").getWrapperField();
    IntegerField  sifOrgJed  = (IntegerField) vlasnikKalendarAnketaListaForm.getFormField("F.sifOrgJed").getWrapperField();
    SmallintField akGodina  = (SmallintField) VVlasnikAnketaForm.getFormField("F.akGodina").getWrapperField();
    CharField oznElustNast  = (CharField) VVlasnikAnketaForm.getFormField("F.oznElUstNast").getWrapperField();
    SmallintField rbrElUstNast = (SmallintField) VVlasnikAnketaForm.getFormField("F.rbrElUstNast").getWrapperField();

    try { 
       AnketaVUReport.ispisAnketaVUExcel(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast );
    } catch ( SQLException e ) {
      MessageDialog.error(this, "SQL greška pri dohvatu:\n"+e.toString());
    } catch ( CustomException e ) {
      MessageDialog.error(this, e.toString());
    }
  }


  /**
   * Returns the path the user approves in a save chooser, or null on cancel or error, and stores
   * an approved path as the new remembered file.
   */
  private String getXmlFilePath() {
    String saveFilePath = UserPropertyManager.getUserProperty(XML_ANKETA_VU_PATH);

    // no saved path yet: let the chooser start in its default directory
    File dir  = null;
    // The chooser opens in the saved file's folder: a saved path reports/anketa.xml gives reports,
    // while a bare name like anketa.xml has no parent and leaves dir null too.
    if (saveFilePath != null) {
      File file = new File(saveFilePath);
      dir  = file.getParentFile();
    }
    XmlFileChooser xfc = new XmlFileChooser(dir);

    xfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
    xfc.setDialogTitle("Odabir imena datoteke za pohranu xml dokumenta");
    xfc.setApproveButtonToolTipText("XML dokument zapiši u datoteku");

    int returnVal = xfc.showDialog(this, "Spremi");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      String newFilePath = xfc.getSelectedFile().getPath();
      // Only an approved choice is stored, so cancelling keeps the previous remembered path.
      UserPropertyManager.setUserProperty(XML_ANKETA_VU_PATH, newFilePath);
      return newFilePath;
    }
    return null;
  }
}//class
