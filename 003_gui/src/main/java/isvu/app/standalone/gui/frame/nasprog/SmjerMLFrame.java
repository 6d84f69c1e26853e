/*
 * Builds a master-detail frame around SmjerMLForm, with detail list forms tied to it on F.sifVU
 * and F.sifSmjer and laid out in nested SplitFrameContainers whose arrangement depends on the
 * application name. init wires the forms, the list frame and the lookup frames, and
 * customizeOpening narrows what certain lookup children show when they open. The custom "HTML
 * pregled" action first asks for a language through getLang. A LongJobThread then builds an XML
 * report for the current master row and transforms it into a temp HTML file, which a LongJobDialog
 * opens in the browser. Both that action and Preview are allowed only while the master form's FSA
 * is in DATA.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.form.basic.SmjerPPGListaForm;
import isvu.app.standalone.gui.form.basic.UpisnikSmjerListaForm;
import isvu.app.standalone.gui.form.nasprog.SmjerMLForm;
import isvu.app.standalone.gui.form.nasprog.SmjerStrucniNazivListaForm;
import isvu.app.standalone.gui.form.nasprog.StudijGrupaStudijListaForm;
import isvu.app.standalone.gui.form.nasprog.ZnanstvenoPodrucjeSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.util.MultiLangXMLException;
import isvu.util.MultiLangXMLServices;
import isvu.util.ResourceManager;
import isvu.util.xml.nasprog.SmjerXmlReport;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

public class SmjerMLFrame extends ClassicFormFrame {

  /**
   * Each lookup target below is described by a NAME, TITLE, MENU and CLASS group handed to
   * bindList or bindLookup; the list frame here needs no MENU. The CLASS values are plain strings,
   * so the compiler never checks them against the named classes.
   */
  public static final String SMJERML_LISTA_NAME = "smjerML_lista";
  public static final String SMJERML_LISTA_TITLE = "Lista - Element strukture studija";
  public static final String SMJERML_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String NADSMJER_NAME = "nadSmjer";
  public static final String NADSMJER_TITLE = "Nadređeni element strukture studija";
  public static final String NADSMJER_MENU = "Nadređeni element strukture studija";
  public static final String NADSMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLGlavaFrame";

  public static final String NADSMJER_LISTA_NAME = "nadSmjer_lista";
  public static final String NADSMJER_LISTA_TITLE = "Lista - Nadređeni element strukture studija";
  public static final String NADSMJER_LISTA_MENU = "Lista - Nadređeni element strukture studija";
  public static final String NADSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String STRUCNINAZIV_NAME = "strucniNaziv";
  public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
  public static final String STRUCNINAZIV_MENU = "Stručni naziv";
  public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame";

  public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
  public static final String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";
  public static final String STRUCNINAZIV_LISTA_MENU = "Lista - Stručni naziv";
  public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

  public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";
  public static final String TIPSMJER_LISTA_TITLE = "Lista - Tip smjera";
  public static final String TIPSMJER_LISTA_MENU = "Lista - Tip smjera";
  public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

  public static final String GRUPASTUDIJ_NAME = "grupaStudij";
  public static final String GRUPASTUDIJ_TITLE = "Grupacija studija";
  public static final String GRUPASTUDIJ_MENU = "Grupacija studija";
  public static final String GRUPASTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaStudijFrame";

  public static final String GRUPASTUDIJ_LISTA_NAME = "grupaStudij_lista";
  public static final String GRUPASTUDIJ_LISTA_TITLE = "Lista - Grupacija studija";
  public static final String GRUPASTUDIJ_LISTA_MENU = "Lista - Grupacija studija";
  public static final String GRUPASTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaStudijListaFrame";

  public static final String RAZSTUDIJ_NAME = "razStudij";
  public static final String RAZSTUDIJ_TITLE = "Razina studija";
  public static final String RAZSTUDIJ_MENU = "Razina studija";
  public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
  public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  public static final String JEZIK_NAME = "jezik";
  public static final String JEZIK_TITLE = "Jezik";
  public static final String JEZIK_MENU = "Jezik";
  public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  public static final String ZNANPODRUCJE_NAME ="znanstvenoPodrucje";
  public static final String ZNANPODRUCJE_TITLE ="Znanstveno područje";
  public static final String ZNANPODRUCJE_MENU ="Znanstveno područje";
  public static final String ZNANPODRUCJE_CLASS="isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";

  public static final String ZNANPODRUCJE_LISTA_NAME ="znanstvenoPodrucje_lista";
  public static final String ZNANPODRUCJE_LISTA_TITLE ="Lista-Znanstveno područje";
  public static final String ZNANPODRUCJE_LISTA_MENU ="Lista-Znanstveno područje";
  public static final String ZNANPODRUCJE_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";


  /**
   * This label is used as the toolbar button text, the sidebar link text and the action string
   * matched in executeCustomAction and isActionPermittedByFrame, so all of them stay in step only
   * through this one constant.
   */
  public static final String HTMLVIEW_MENU_ITEM = "HTML pregled";

  /**
   * smjerMLForm is the master; the list forms below are its details, created and bound in
   * init(boolean).
   */
  protected SmjerMLForm                      smjerMLForm;
  protected StudijGrupaStudijListaForm       studijGrupaStudijListaForm;
  protected ZnanstvenoPodrucjeSmjerListaForm znanstvenoPodrucjeSmjerListaForm;
  protected SmjerPPGListaForm                smjerPPGListaForm;
  protected UpisnikSmjerListaForm            upisnikSmjerListaForm;
  protected SmjerStrucniNazivListaForm       smjerStrucniNazivListaForm;

  public SmjerMLFrame() {
    setHelpIDString("ID_smjer");
  }

  /**
   * Calls init(true), which creates, binds and lays out every form; with false the details are
   * still created and master-detail bound, but only the master is added and no split layout is
   * built.
   */
  protected void init() {
    init(true);
  }

  protected void init(boolean addComponents) {
    // The anonymous subclass allows "Preview" only when formFsa is not disabled and fsa is in
    // DATA; every other action falls through to the inherited rule.
    smjerMLForm = new SmjerMLForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if(action.equals("Preview"))
          return !formFsa.isDisabled() && fsa.getState()==FSA.DATA;
        return super.isActionPermittedRoot(action);
      }
    };
    studijGrupaStudijListaForm       = new StudijGrupaStudijListaForm(this,"Pripadnost studija grupaciji studija");
    znanstvenoPodrucjeSmjerListaForm = new ZnanstvenoPodrucjeSmjerListaForm(this,"Podru\u010dje studija (PPU)");
    smjerPPGListaForm                = new SmjerPPGListaForm(this,"Podru\u010dje/polje/grana (PPG) za zavr\u0161ne dokumente");
    upisnikSmjerListaForm            = new UpisnikSmjerListaForm(this,"Podaci iz Upisnika studijskih programa");

    smjerStrucniNazivListaForm = new SmjerStrucniNazivListaForm(this,"Stru\u010dni naziv");

    // Each detail that appears in the layout is given its constructor title again as its
    // user-defined report name.
    znanstvenoPodrucjeSmjerListaForm.setUserDefinedReportLongName("Podru\u010dje studija (PPU)");
    smjerPPGListaForm.setUserDefinedReportLongName("Podru\u010dje/polje/grana (PPG) za zavr\u0161ne dokumente");
    upisnikSmjerListaForm.setUserDefinedReportLongName("Podaci iz Upisnika studijskih programa");
    smjerStrucniNazivListaForm.setUserDefinedReportLongName("Stru\u010dni naziv");

    // The master is added in both cases, ahead of any detail.
    addForm(smjerMLForm);

    if(addComponents) {
      // Each detail follows the same three steps: add the form, enable multi-form query on it,
      // then register it with the master's multi-form QBE under the name "smjer".
      addForm(znanstvenoPodrucjeSmjerListaForm);
      znanstvenoPodrucjeSmjerListaForm.setMultiFormQueryEnabled(true);
      smjerMLForm.addMultiformQbeConnection(znanstvenoPodrucjeSmjerListaForm,"smjer");

      addForm(smjerPPGListaForm);
      smjerPPGListaForm.setMultiFormQueryEnabled(true);
      smjerMLForm.addMultiformQbeConnection(smjerPPGListaForm,"smjer");

      addForm(upisnikSmjerListaForm);
      upisnikSmjerListaForm.setMultiFormQueryEnabled(true);
      smjerMLForm.addMultiformQbeConnection(upisnikSmjerListaForm,"smjer");

      addForm(smjerStrucniNazivListaForm);
      smjerStrucniNazivListaForm.setMultiFormQueryEnabled(true);
      smjerMLForm.addMultiformQbeConnection(smjerStrucniNazivListaForm,"smjer");

      // For applications whose name starts with "isvupds", the master sits on top and below it a
      // split holds stručni naziv over PPG, above the Upisnik form; the PPU form is added and
      // bound but placed in no container here.
      if (ApplicationContext.getApplicationName().startsWith("isvupds")) {
        SplitFrameContainer sp3 = new SplitFrameContainer();
        sp3.addTopFrameComponent(smjerStrucniNazivListaForm);
        sp3.addBottomFrameComponent(smjerPPGListaForm);

        SplitFrameContainer sp1 = new SplitFrameContainer(1);
        sp1.addTopFrameComponent(sp3);
        sp1.addBottomFrameComponent(upisnikSmjerListaForm);

        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(smjerMLForm);
        sp2.addBottomFrameComponent(sp1);

        addFrameComponent(sp2);
      } else {
        // Otherwise all four details are visible: under the master, a split built with argument 1
        // holds stručni naziv over PPU in its top half, and Upisnik over PPG in its bottom half.
        SplitFrameContainer sp3 = new SplitFrameContainer();
        sp3.addTopFrameComponent(smjerStrucniNazivListaForm);
        sp3.addBottomFrameComponent(znanstvenoPodrucjeSmjerListaForm);

        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(upisnikSmjerListaForm);
        sp1.addBottomFrameComponent(smjerPPGListaForm);

        SplitFrameContainer sp4 = new SplitFrameContainer(1);
        sp4.addTopFrameComponent(sp3);
        sp4.addBottomFrameComponent(sp1);

        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(smjerMLForm);
        sp2.addBottomFrameComponent(sp4);

        addFrameComponent(sp2);
      }
    }

    // The same array serves as both the master and the detail field list, so each detail is tied
    // to the master through equal F.sifVU and F.sifSmjer values.
    Object[] bf1 = new Object[]{"F.sifVU","F.sifSmjer"};
    bindMDForms(smjerMLForm,znanstvenoPodrucjeSmjerListaForm,bf1,bf1);
    bindMDForms(smjerMLForm,smjerPPGListaForm,bf1,bf1);
    bindMDForms(smjerMLForm,upisnikSmjerListaForm,bf1,bf1);
    bindMDForms(smjerMLForm,smjerStrucniNazivListaForm,bf1,bf1);

    bindList(SMJERML_LISTA_NAME,SMJERML_LISTA_TITLE,SMJERML_LISTA_CLASS);
    
    // The Fk and Pk arrays are passed in pairs of equal length, and their names can differ by
    // position: F.sifVU pairs with F.sifOrgJed, and F.oznJezikIzvodjenjaStudija with F.oznJezik.
    Object[] bfFkUserVU  = new Object[]{"F.sifVU"};
    Object[] bfPkUserVU  = new Object[]{"F.sifOrgJed"};

    // For the parent lookup, F.sifNadSmjer lines up with F.sifSmjer and F.sifVU with F.sifVU. Only
    // F.sifNadSmjer goes into the extra sensitive array passed to the two nadSmjer bindings.
    Object[] bfFkNadSmjer = new Object[]{"F.sifNadSmjer","F.sifVU"};
    Object[] bfPkNadSmjer = new Object[]{"F.sifSmjer","F.sifVU"};
    Object[] bfFkSensitiveNadSmjer = new Object[]{"F.sifNadSmjer"};

    Object[] bfFkStrucniNaziv = new Object[]{"F.sifStrucniNaziv"};
    Object[] bfPkStrucniNaziv = new Object[]{"F.sifStrucniNaziv"};

    Object[] bfFkTipSmjer = new Object[]{"F.sifTipSmjer"};
    Object[] bfPkTipSmjer = new Object[]{"F.sifTipSmjer"};

    
    Object[] bfFkRazStudij = new Object[]{"F.sifRazStudij"};
    Object[] bfPkRazStudij = new Object[]{"F.sifRazStudij"};

    Object[] bfFkJezik = new Object[]{"F.oznJezikIzvodjenjaStudija"};
    Object[] bfPkJezik = new Object[]{"F.oznJezik"};

    Object[] bfFkZnanstvenoPodrucje = new Object[]{"F.sifZnanstvenoPodrucje"};
    Object[] bfPkZnanstvenoPodrucje = new Object[]{"F.sifZnanstvenoPodrucje"};

    // Most targets get both a "Lookup free" and a "Lookup grid" binding; user VU and tip smjer get
    // only the grid kind.
    bindLookup("Lookup grid",USERVU_LISTA_TITLE,USERVU_LISTA_NAME,USERVU_LISTA_MENU,USERVU_LISTA_CLASS,
               smjerMLForm,bfFkUserVU,bfPkUserVU);

    bindLookup("Lookup free",NADSMJER_TITLE,NADSMJER_NAME,NADSMJER_MENU,NADSMJER_CLASS,
               smjerMLForm,bfFkNadSmjer,bfPkNadSmjer,bfFkSensitiveNadSmjer);
    bindLookup("Lookup grid",NADSMJER_LISTA_TITLE,NADSMJER_LISTA_NAME,NADSMJER_LISTA_MENU,NADSMJER_LISTA_CLASS,
               smjerMLForm,bfFkNadSmjer,bfPkNadSmjer,bfFkSensitiveNadSmjer);


    bindLookup("Lookup free",STRUCNINAZIV_TITLE,STRUCNINAZIV_NAME,STRUCNINAZIV_MENU,STRUCNINAZIV_CLASS,
               smjerMLForm,bfFkStrucniNaziv,bfPkStrucniNaziv);
    bindLookup("Lookup grid",STRUCNINAZIV_LISTA_TITLE,STRUCNINAZIV_LISTA_NAME,STRUCNINAZIV_LISTA_MENU,STRUCNINAZIV_LISTA_CLASS,
               smjerMLForm,bfFkStrucniNaziv,bfPkStrucniNaziv);


    // The stručni naziv lookups are bound a second time, with the same arrays, on the detail form,
    // whose own F.sifStrucniNaziv field they serve.
    bindLookup("Lookup free",STRUCNINAZIV_TITLE,STRUCNINAZIV_NAME,STRUCNINAZIV_MENU,STRUCNINAZIV_CLASS,
               smjerStrucniNazivListaForm,bfFkStrucniNaziv,bfPkStrucniNaziv);
    bindLookup("Lookup grid",STRUCNINAZIV_LISTA_TITLE,STRUCNINAZIV_LISTA_NAME,STRUCNINAZIV_LISTA_MENU,STRUCNINAZIV_LISTA_CLASS,
               smjerStrucniNazivListaForm,bfFkStrucniNaziv,bfPkStrucniNaziv);


    bindLookup("Lookup grid",TIPSMJER_LISTA_TITLE,TIPSMJER_LISTA_NAME,TIPSMJER_LISTA_MENU,TIPSMJER_LISTA_CLASS,
               smjerMLForm,bfFkTipSmjer,bfPkTipSmjer);


    bindLookup("Lookup free",RAZSTUDIJ_TITLE,RAZSTUDIJ_NAME,RAZSTUDIJ_MENU,RAZSTUDIJ_CLASS,
               smjerMLForm,bfFkRazStudij,bfPkRazStudij);

    bindLookup("Lookup grid",RAZSTUDIJ_LISTA_TITLE,RAZSTUDIJ_LISTA_NAME,RAZSTUDIJ_LISTA_MENU,RAZSTUDIJ_LISTA_CLASS,
               smjerMLForm,bfFkRazStudij,bfPkRazStudij);


    bindLookup("Lookup free",JEZIK_TITLE,JEZIK_NAME,JEZIK_MENU,JEZIK_CLASS,
               smjerMLForm,bfFkJezik,bfPkJezik);

    bindLookup("Lookup grid",JEZIK_LISTA_TITLE,JEZIK_LISTA_NAME,JEZIK_LISTA_MENU,JEZIK_LISTA_CLASS,
               smjerMLForm,bfFkJezik,bfPkJezik);


    // The znanstveno područje lookups go on the PPU and PPG detail forms only, not on the master,
    // and use the same F.sifZnanstvenoPodrucje arrays for both.
    bindLookup("Lookup free",ZNANPODRUCJE_TITLE,ZNANPODRUCJE_NAME,ZNANPODRUCJE_MENU,ZNANPODRUCJE_CLASS,
               znanstvenoPodrucjeSmjerListaForm,bfFkZnanstvenoPodrucje,bfPkZnanstvenoPodrucje);
    bindLookup("Lookup grid",ZNANPODRUCJE_LISTA_TITLE,ZNANPODRUCJE_LISTA_NAME,ZNANPODRUCJE_LISTA_MENU,ZNANPODRUCJE_LISTA_CLASS,
               znanstvenoPodrucjeSmjerListaForm,bfFkZnanstvenoPodrucje,bfPkZnanstvenoPodrucje);

    bindLookup("Lookup free",ZNANPODRUCJE_TITLE,ZNANPODRUCJE_NAME,ZNANPODRUCJE_MENU,ZNANPODRUCJE_CLASS,
               smjerPPGListaForm,bfFkZnanstvenoPodrucje,bfPkZnanstvenoPodrucje);
    bindLookup("Lookup grid",ZNANPODRUCJE_LISTA_TITLE,ZNANPODRUCJE_LISTA_NAME,ZNANPODRUCJE_LISTA_MENU,ZNANPODRUCJE_LISTA_CLASS,
               smjerPPGListaForm,bfFkZnanstvenoPodrucje,bfPkZnanstvenoPodrucje);
  }

  /**
   * Runs against lastChild, the child frame being opened, and adjusts its default form before it
   * queries, depending on which child it is.
   */
  protected void customizeOpening() {

    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

    // For the parent list, the master's F.sifVU value is copied as a QBE string into the child's
    // F.sifVU, so the list opens limited to the same VU; for example, a master value of 12 becomes
    // the QBE string "12". A null master value leaves the child unfiltered.
    if(lastChild.getName().equals(NADSMJER_LISTA_NAME)) {
      FormField ff1 = smjerMLForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();

      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();

      if(!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
    }
    // Both the razStudij frame and its list get a fixed where part, " oznPds = 'D'" when
    // Globals.isPDS is true and " oznPds = 'N'" otherwise, so only levels matching the current
    // mode are offered.
    if(lastChild.getName().equals(RAZSTUDIJ_NAME) || lastChild.getName().equals(RAZSTUDIJ_LISTA_NAME)) {
      childForm.getWrapper().getQBEManager().
           setPredefinedWherePart(" oznPds = " + (Globals.isPDS ? "'D'" : "'N'"));
    }
  }

  /**
   * GUI version 1 gets a toolbar button; any other version gets a "Dodatne akcije" sidebar pane
   * with a link button. Both carry HTMLVIEW_MENU_ITEM as their action name.
   */
  public void addCustomToolbarButtons() {
    if(GUIApplicationContext.getGuiVersion()==1) {
      addCustomToolbarButton(new ControlButton(HTMLVIEW_MENU_ITEM));
    }
    else {
      addCustomSideBarTaskPane("Dodatne akcije",
          new JComponent[]{createLinkButtonForSideBar(HTMLVIEW_MENU_ITEM)});
    }
  }

  /**
   * Only the HTML action is handled here; any other action string is ignored.
   */
  public void executeCustomAction(String action) {
    if(action.equals(HTMLVIEW_MENU_ITEM))
      viewSmjerShemaAsHTML();
  }

  protected boolean isActionPermittedByFrame(String action) {
    // HTML view needs the master in DATA, the same state that the Preview rule requires.
    if(action.equals(HTMLVIEW_MENU_ITEM))
      return smjerMLForm.getFsa().getState() == FSA.DATA;
    return super.isActionPermittedByFrame(action);
  }

  /**
   * The language is chosen on the calling thread before any job starts. If the choice is cancelled
   * or the language query fails, getLang returns null and nothing runs.
   */
  private void viewSmjerShemaAsHTML() {
    final String oznJezik = getLang();
    if(oznJezik==null)
      return;

    LongJobThread job = new LongJobThread() {
      public void run() {
        // Each run writes the same temp file, elstst.htm, whether it holds the report or the list
        // of missing translations.
        String htmlFile = PropertyManager.getTempPath("elstst.htm");

        String origLang = null;
        Document result = null;
        	try {
        		origLang = MultiLangXMLServices.setNewLang(oznJezik);
        		// Both keys come from the current master record; the HTML action is only enabled
        		// in DATA, so these fields hold the selected row.
        		result = SmjerXmlReport.getSmjerXml((IntegerField)smjerMLForm.getFormField("F.sifVU").getWrapperField(),
        				(IntegerField)smjerMLForm.getFormField("F.sifSmjer").getWrapperField(),oznJezik);
            }
        	catch(SQLException ex1) {
        		// Every failure path sets result -1 with an interpreted error object, and success
        		// paths set 0 with the file path; the dialog's messageOK reads that path.
        		dialog.setResult(-1);
        		dialog.setResultObject(DbManager.interpret(ex1));
        	}
        	catch(MultiLangXMLException ex2) {
        		// show the list of missing translations instead of the report
        		try {
        			// On missing translations, the unknown names are rendered with
        			// missingLangData.xsl into the same file and reported as success (0), so the
        			// browser opens that list instead. result stays null, so the report transform
        			// below is skipped.
        			XML2HTMLConverter.transform(ex2.getUnknownNames(),
        					ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"),htmlFile);
        			dialog.setResult(0);
        			dialog.setResultObject(htmlFile);
            	}
                catch (IOException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().
                                           makeUnpredictableError(e.toString()));
            	}
                catch (TransformerException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().
                                           makeUnpredictableError(e.toString()));
            	}
        	}
        	catch(CustomException ex) {
        		dialog.setResult(-1);
        		dialog.setResultObject(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().
                    				   makeUnpredictableError(ex.toString()));
            }
        	finally {
        		try {
        			// Runs on every path, so the language that setNewLang returned earlier is put
        			// back whether or not the report was built.
        			MultiLangXMLServices.setNewLang(origLang);
            	} catch (SQLException sqlEx) {

            	}
            }

        	// result is non-null only when getSmjerXml returned normally, so after any caught
        	// exception this block is skipped and the result already set stands.
        	if(result!=null) {
        		try {
        			XML2HTMLConverter.transform(result,
        					ResourceManager.getDefaultXSLTStream("nasprog/elstst.xsl"),htmlFile);
        			dialog.setResult(0);
        			dialog.setResultObject(htmlFile);
        		}
        		catch (IOException e) {
        			dialog.setResult(-1);
        			dialog.setResultObject(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().
				                           makeUnpredictableError(e.toString()));
        		}
        		catch (TransformerException e) {
        			dialog.setResult(-1);
        			dialog.setResultObject(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().
				                           makeUnpredictableError(e.toString()));
        		}
        	}

        	// The inherited run is called only after the result code and object have been set on
        	// the dialog.
        	super.run();
        }
    };
    // On OK the dialog passes its result object, the HTML file path, to OSCall.startBrowser.
    LongJobDialog d = new LongJobDialog(getMainFrame(),this,"Generiranje sheme smjerova",null,0) {
        public void messageOK() {
        	OSCall.startBrowser(getResultObject().toString());
        }
    };
    // The job is attached before startJob, because run reports through this dialog.
    d.setJob(job);
    d.startJob();
  }

  /**
   * Returns the oznJezik code of the language the user picks, or null if the query fails (the
   * error goes to setMessage) or the dialog is cancelled.
   */
  private String getLang() {
    Map map = new HashMap();
    List list = new ArrayList();

    CharField oznJezik = new CharField();
    CharField nazJezik = new CharField();
    SmallintField rbr = new SmallintField();

    // Only oznJezik and nazJezik are passed to the cursor; the third selected column, rbr, is what
    // ORDER BY 3 sorts by.
    WrapperField[] wfs = new WrapperField[]{oznJezik,nazJezik};
    DbCursor cursor = new DbCursor();
    String sel = "SELECT oznJezik, nazJezik, rbr FROM jezik ORDER BY 3";
    try {
      cursor.openAndRelease(sel,wfs);
      // The list keeps display names in rbr order for the dialog, and the map turns a name back
      // into its code. If two rows share a name, the map keeps the later code, so either entry
      // returns that code.
      while(cursor.fetchNext()) {
        list.add(nazJezik.getFormatted());
        map.put(nazJezik.getFormatted(),oznJezik.getFormatted());
      }
    }
    catch(SQLException ex) {
      setMessage(ex,true);
      return null;
    }

    Object[] values = list.toArray();
    // Shown as a choice dialog, with the first language by rbr preselected.
    Object n = JOptionPane.showInputDialog(
      this,"Izaberite jezik","Izbor jezika",
      JOptionPane.QUESTION_MESSAGE,null,values,values[0]
    );
    if(n!=null) {
      // The chosen name's code is set on the CharField and read back with getString before it is
      // returned.
      oznJezik.setValue(map.get(n.toString()));
      return oznJezik.getString();
    }
    return null;
  }

  /**
   * Delegates to IsvuMDFrameReportPreview for this frame; whether Preview is allowed is decided by
   * the rule on smjerMLForm.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
