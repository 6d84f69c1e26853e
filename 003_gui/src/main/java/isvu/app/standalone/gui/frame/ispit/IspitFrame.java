/*
 * Sets up a form frame around one IspitForm, registers a list view and a set of lookup child
 * frames, and adjusts each child as it opens. init builds the form and binds every lookup with
 * arrays of fields on the ispit form and on the child form. customizeOpening works on lastChild.
 * For lookups it copies sifVU and sifPred from the ispit form into the child's QBE fields and sets
 * a predefined WHERE part. For the two rješenje frames it stores ispit field values as user
 * properties and starts an insert. Two custom actions open those rješenje frames;
 * isActionPermittedByFrame gates them on form state and field values, and the static dbModel
 * decides whether they are added at all.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.IspitForm;
import isvu.app.standalone.gui.frame.basic.RjesOslobStudIspitPovFrame;
import isvu.app.standalone.gui.frame.basic.RjesStudIspitPovFrame;
import isvu.db.wrapper.basic.RokWrapper;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Ispit
 */
public class IspitFrame extends ClassicFormFrame {
  
  /**
   * These three constants are passed together to bindList in init; the frame class is named by a
   * string rather than a class literal.
   */
  public static final String TABISPIT_LISTA_NAME           = "tabIspit_lista";
  public static final String TABISPIT_LISTA_TITLE          = "Lista-Ispit";
  public static final String TABISPIT_LISTA_CLASS          = "isvu.app.standalone.gui.frame.ispit.IspitListaFrame";

  /**
   * Each lookup target is a NAME, TITLE, MENU and CLASS group. The NAME is what customizeOpening,
   * canOpenLookup and openChild match against to tell children apart, so changing a NAME affects
   * every place that compares it.
   */
  public static final String USERVU_LISTA_NAME             = "userVU_lista";
  public static final String USERVU_LISTA_TITLE            = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU             = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS            = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String PRED_NAME                     = "pred";
  public static final String PRED_TITLE                    = "Predmet";
  public static final String PRED_MENU                     = "Predmet";
  public static final String PRED_CLASS                    = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME               = "pred_lista";
  public static final String PRED_LISTA_TITLE              = "Lista-Predmet";
  public static final String PRED_LISTA_MENU               = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS              = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String ROK_NAME                      = "rok";
  public static final String ROK_TITLE                     = "Ispitni rok";
  public static final String ROK_MENU                      = "Ispitni rok";
  public static final String ROK_CLASS                     = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";
  public static final String ROK_LISTA_NAME                = "rok_lista";
  public static final String ROK_LISTA_TITLE               = "Lista-Ispitni rok";
  public static final String ROK_LISTA_MENU                = "Lista-Ispitni rok";
  public static final String ROK_LISTA_CLASS               = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  public static final String VRSTAROK_NAME                 = "vrstaRok";
  public static final String VRSTAROK_TITLE                = "Vrsta roka";
  public static final String VRSTAROK_MENU                 = "Vrsta roka";
  public static final String VRSTAROK_CLASS                = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";
  public static final String VRSTAROK_LISTA_NAME           = "vrstaRok_lista";
  public static final String VRSTAROK_LISTA_TITLE          = "Lista-Vrsta roka";
  public static final String VRSTAROK_LISTA_MENU           = "Lista-Vrsta roka";
  public static final String VRSTAROK_LISTA_CLASS          = "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";
  public static final String STUDVU_NAME                   = "studVU";
  public static final String STUDVU_TITLE                  = "Student na visokom učilištu";
  public static final String STUDVU_MENU                   = "Student na visokom učilištu";
  public static final String STUDVU_CLASS                  = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
  /**
   * The P and U groups share one CLASS, and the two list groups share another, but their NAMEs
   * differ. customizeOpening relies on that difference to give the pismeni and usmeni person
   * lookups different keys and WHERE parts.
   */
  public static final String VOSOBAUSTPUBP_NAME            = "vOsobaUstPubP";
  public static final String VOSOBAUSTPUBP_TITLE           = "Izvođač predmeta";
  public static final String VOSOBAUSTPUBP_MENU            = "Izvođač predmeta";
  public static final String VOSOBAUSTPUBP_CLASS           = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String VOSOBAUSTPUBP_LISTA_NAME      = "vOsobaUstPubP_lista";
  public static final String VOSOBAUSTPUBP_LISTA_TITLE     = "Lista - Izvođač predmeta";
  public static final String VOSOBAUSTPUBP_LISTA_MENU      = "Lista - Izvođač predmeta";
  public static final String VOSOBAUSTPUBP_LISTA_CLASS     = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  public static final String VOSOBAUSTPUBU_NAME            = "vOsobaUstPubU";
  public static final String VOSOBAUSTPUBU_TITLE           = "Nastavnik iz predmeta";
  public static final String VOSOBAUSTPUBU_MENU            = "Nastavnik iz predmeta";
  public static final String VOSOBAUSTPUBU_CLASS           = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String VOSOBAUSTPUBU_LISTA_NAME      = "vOsobaUstPubU_lista";
  public static final String VOSOBAUSTPUBU_LISTA_TITLE     = "Lista - Nastavnik iz predmeta";
  public static final String VOSOBAUSTPUBU_LISTA_MENU      = "Lista - Nastavnik iz predmeta";
  public static final String VOSOBAUSTPUBU_LISTA_CLASS     = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  /**
   * The two RJES groups are not bound as lookups in init. executeCustomAction opens them, and
   * customizeOpening matches their NAMEs to prefill a new record.
   */
  public static final String RJESOSLOBSTUDISPITPOV_NAME    = "rjesOslobStudIspitPov";
  public static final String RJESOSLOBSTUDISPITPOV_TITLE   = "Rješenje o oslobođenju od ispita pred povjerenstvom";
  public static final String RJESOSLOBSTUDISPITPOV_MENU    = "Rješenje o oslobođenju od ispita pred povjerenstvom";
  public static final String RJESOSLOBSTUDISPITPOV_CLASS   = "isvu.app.standalone.gui.frame.basic.RjesOslobStudIspitPovFrame";
  public static final String RJESSTUDISPITPOV_NAME         = "rjesStudIspitPov";
  public static final String RJESSTUDISPITPOV_TITLE        = "Rješenje o provođenju ispita pred povjerenstvom";
  public static final String RJESSTUDISPITPOV_MENU         = "Rješenje o provođenju ispita pred povjerenstvom";
  public static final String RJESSTUDISPITPOV_CLASS        = "isvu.app.standalone.gui.frame.basic.RjesStudIspitPovFrame";
  /**
   * Title of the toolbar menu button or side-bar task pane that holds the two rješenje actions.
   */
  public static final String ALATI_RJES                    = "Alati";
  
  /**
   * These captions are not final, because init may replace them with HTML captions.
   * executeCustomAction and isActionPermittedByFrame compare the action string against their
   * current value, so each caption is also the action key. Because they are static, a replacement
   * made by one instance is seen by every instance.
   */
  private static String RJESOSLOBSTUDISPITPOV_BUTTON       = "Oslobođenje od ispita pred povjerenstvom";
  private static String RJESSTUDISPITPOV_BUTTON          = "Provođenje ispita pred povjerenstvom";
  
  /**
   * Possible values of dbModel; of these, only STUDENTSKA is tested in this class, in
   * addCustomToolbarButtons.
   */
  public static final String STUDENTSKA                    = "studentska";
  public static final String ZAVODSKA                      = "zavodska";
  public static final String ISVUADMIN                     = "isvuadmin";
  public static final String PDS 		                   = "pds";
  
  /**
   * Static, so setDbModel changes it for every IspitFrame; it starts as STUDENTSKA.
   * executeCustomAction hands it on to the rješenje frame classes before opening them.
   */
  protected static String dbModel = STUDENTSKA;
  /**
   * Assigned in init and read by every other instance method here, so init has to run before
   * customizeOpening, canOpenLookup or the action checks, or they throw NullPointerException.
   */
  protected IspitForm ispitForm;
  
  public IspitFrame() {
    super();
    setHelpIDString("ID_Ispit");
  }
  
  protected void init() {
    // With GUI version 2 both captions are rebuilt as HTML link captions containing a line break,
    // for the side-bar links created in addCustomToolbarButtons. Version 1 keeps the plain
    // captions used as menu item text.
    if(GUIApplicationContext.getGuiVersion()==2) {
      this.RJESOSLOBSTUDISPITPOV_BUTTON = decorateHtmlLinkCaption("Oslobođenje od <br> ispita pred povjerenstvom");
      this.RJESSTUDISPITPOV_BUTTON = decorateHtmlLinkCaption("Provođenje <br> ispita pred povjerenstvom");
    }
    
    // The form is created and registered both as a form and as a frame component before any
    // binding. Every bindLookup below passes ispitForm, so it has to exist first.
    ispitForm = new IspitForm(this);
    addForm(ispitForm);
    addFrameComponent(ispitForm);
    bindList(TABISPIT_LISTA_NAME, TABISPIT_LISTA_TITLE, TABISPIT_LISTA_CLASS);
    
    // Each Fk array lists ispit-form fields and its Pk partner lists child-form fields at the same
    // positions, with equal lengths. For example, bfFkRok pairs F.ispitOznVrstaRok with
    // F.oznVrstaRok, and bfFkOrgJed pairs F.sifVU with F.sifOrgJed. Each Sensitive array is a
    // subset of its Fk array.
    Object[] bfFkOrgJed      = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed      = new Object[] {"F.sifOrgJed"};
    Object[] bfFkPred        = new Object[] {"F.sifPred"};
    Object[] bfPkPred        = new Object[] {"F.sifPred"};
    Object[] bfFkRok         = new Object[] {"F.sifPred", "F.datumRok", "F.ispitOznVrstaRok"};
    Object[] bfPkRok         = new Object[] {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
    Object[] bfFkSensitiveRok= new Object[] {"F.datumRok"};
    Object[] bfFkVrstaRok    = new Object[] {"F.ispitOznVrstaRok"};
    Object[] bfPkVrstaRok    = new Object[] {"F.oznVrstaRok"};
    Object[] bfFkStudVU      = new Object[] {"F.JMBAG", "F.sifVU"};
    Object[] bfPkStudVU      = new Object[] {"F.JMBAG", "F.sifVU"};
    Object[] bfFkSensitiveStudVU  = new Object[] {"F.JMBAG"};
    // Both person lookups pair an examiner field plus F.sifVU with the child's F.oznOsoba and
    // F.sifUstanova. The P set uses F.ispitOznDjelPismeni and the U set uses F.ispitOznDjelUsmeni.
    Object[] bfFkOsobaUstP   = new Object[] {"F.ispitOznDjelPismeni", "F.sifVU"};
    Object[] bfPkOsobaUstP   = new Object[] {"F.oznOsoba", "F.sifUstanova"};
    Object[] bfFkSensitiveOsobaUstP = new Object[] {"F.ispitOznDjelPismeni"};
    Object[] bfFkOsobaUstU   = new Object[] {"F.ispitOznDjelUsmeni", "F.sifVU"};
    Object[] bfPkOsobaUstU   = new Object[] {"F.oznOsoba", "F.sifUstanova"};
    Object[] bfFkSensitiveOsobaUstU  = new Object[] {"F.ispitOznDjelUsmeni"};
    
    // "Lookup grid" goes with the list classes and "Lookup free" with the single-record classes.
    // Most targets are bound both ways; USERVU is bound only as a grid and STUDVU only as free.
    bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, ispitForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, ispitForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, ispitForm, bfFkPred, bfPkPred);
    // Only this ROK free lookup passes the extra "rok2Lista" argument ahead of its key arrays.
    bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS, ispitForm, "rok2Lista", bfFkRok, bfPkRok, bfFkSensitiveRok);
    bindLookup("Lookup grid", ROK_LISTA_TITLE, ROK_LISTA_NAME, ROK_LISTA_MENU, ROK_LISTA_CLASS, ispitForm, bfFkRok, bfPkRok, bfFkSensitiveRok);
    bindLookup("Lookup free", VRSTAROK_TITLE, VRSTAROK_NAME, VRSTAROK_MENU, VRSTAROK_CLASS, ispitForm, bfFkVrstaRok, bfPkVrstaRok);
    bindLookup("Lookup grid", VRSTAROK_LISTA_TITLE, VRSTAROK_LISTA_NAME, VRSTAROK_LISTA_MENU, VRSTAROK_LISTA_CLASS, ispitForm, bfFkVrstaRok, bfPkVrstaRok);
    bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, ispitForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    bindLookup("Lookup free", VOSOBAUSTPUBP_TITLE, VOSOBAUSTPUBP_NAME, VOSOBAUSTPUBP_MENU, VOSOBAUSTPUBP_CLASS, ispitForm, bfFkOsobaUstP, bfPkOsobaUstP, bfFkSensitiveOsobaUstP);
    bindLookup("Lookup grid", VOSOBAUSTPUBP_LISTA_TITLE, VOSOBAUSTPUBP_LISTA_NAME, VOSOBAUSTPUBP_LISTA_MENU, VOSOBAUSTPUBP_LISTA_CLASS, ispitForm, bfFkOsobaUstP, bfPkOsobaUstP, bfFkSensitiveOsobaUstP);
    bindLookup("Lookup free", VOSOBAUSTPUBU_TITLE, VOSOBAUSTPUBU_NAME, VOSOBAUSTPUBU_MENU, VOSOBAUSTPUBU_CLASS, ispitForm, bfFkOsobaUstU, bfPkOsobaUstU, bfFkSensitiveOsobaUstU);
    bindLookup("Lookup grid", VOSOBAUSTPUBU_LISTA_TITLE, VOSOBAUSTPUBU_LISTA_NAME, VOSOBAUSTPUBU_LISTA_MENU, VOSOBAUSTPUBU_LISTA_CLASS, ispitForm, bfFkOsobaUstU, bfPkOsobaUstU, bfFkSensitiveOsobaUstU);
  }
  
  protected void customizeOpening() {
    // The child's default form is cast to ClassicForm for every child. RokWrapper is used only to
    // read the rok table's insert name for the subquery below.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    RokWrapper rokWrapper = new RokWrapper();
    
    // PRED_NAME, PRED_LISTA_NAME and ROK_NAME share this branch. When the ispit form has a sifVU,
    // its text becomes the child's F.sifVU QBE string; a sifVU of 42 opens the child with "42"
    // there. A null sifVU leaves the child's field untouched.
    if(lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME)
        || lastChild.getName().equals(ROK_NAME)) {
      
      WrapperField wf1 = ispitForm.getFormField("F.sifVU").getWrapperField(); // Naslijedi Visoko učilište
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();

      if(!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      
      // Only the ROK child also receives the ispit form's sifPred as its F.sifPred QBE string.
      if(lastChild.getName().equals(ROK_NAME)) {
        WrapperField wf3 = ispitForm.getFormField("F.sifPred").getWrapperField(); // Naslijedi Predmet
        WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();

        if(!wf3.isNull()) {
          wf4.setQbeString(wf3.getValue().toString());
        }
      }
      
      //** Ispitni rok filter **//
      String dodatniUvjet = " pred.polazeSe = 'D' AND EXISTS " +
      " (SELECT * FROM " +rokWrapper.getTable().getInsertName() + " rok" +
      " WHERE rok.sifPred = pred.sifPred " +
      " AND chkMozeEvidRok(rok.oznVrstaRok) = 1)";
      
      // All three children get the same WHERE part. It keeps rows where pred.polazeSe is 'D' and
      // at least one rok row exists for that sifPred with chkMozeEvidRok(rok.oznVrstaRok)
      // returning 1.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      if(!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
    } else if (lastChild.getName().equals(ROK_LISTA_NAME)) {
      WrapperField wf1 = ispitForm.getFormField("F.sifVU").getWrapperField(); // Naslijedi Visoko učilište
      WrapperField wf2 = childForm.getFormField("F.predSifVU").getWrapperField();
      if(!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
      
      WrapperField wf3 = ispitForm.getFormField("F.sifPred").getWrapperField(); // Naslijedi Predmet
      WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
      if(!wf3.isNull())
        wf4.setQbeString(wf3.getValue().toString());
      
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D'");
    } else if (lastChild.getName().equals(STUDVU_NAME)) {
      WrapperField wf1 = ispitForm.getFormField("F.sifVU").getWrapperField(); // Naslijedi Visoko učilište
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if(!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
      
      ((FreeForm)childForm).setFetchLookupIfFull(true);
    } else if (lastChild.getName().equals(VOSOBAUSTPUBP_NAME) 
               || lastChild.getName().equals(VOSOBAUSTPUBP_LISTA_NAME)) {
      // The ispit form's sifVU fills the child's F.sifUstanova. When sifPred is set, oznOsoba must
      // appear in izvodjac for that sifPred, inserted through getQuotedFormatted. Otherwise it
      // must appear in izvodjac for some vPred with the ispit form's sifVU. Only the free variant
      // gets setFetchLookupIfFull(true).
      WrapperField wf1 = ispitForm.getFormField("F.sifVU").getWrapperField(); // Naslijedi Visoko učilište
      WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
      WrapperField wf3 = ispitForm.getFormField("F.sifPred").getWrapperField(); // Naslijedi Predmet
      
      if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
      
      if (lastChild.getName().equals(VOSOBAUSTPUBP_NAME))
        ((FreeForm)childForm).setFetchLookupIfFull(true);
      
      if (!wf3.isNull())
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT oznOsoba" + 
            " FROM izvodjac " +
            " WHERE sifPred = " + wf3.getQuotedFormatted()  + " )");
      else
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba" + 
            " FROM izvodjac, vPred " +
            " WHERE izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = " + wf1.getQuotedFormatted()  + " )");
    } else if (lastChild.getName().equals(VOSOBAUSTPUBU_NAME) 
               || lastChild.getName().equals(VOSOBAUSTPUBU_LISTA_NAME)) {
      // The copying and the free-variant cast are the same as in the P branch. Both WHERE parts
      // here also join zvanje and vrZvanje, requiring vrZvanje.oznNastavnik = 'D' and vPred.sifVU
      // equal to vOsobaUstPub.sifUstanova. With sifPred set, izvodjac.sifPred must equal it;
      // without it, vPred.sifVU must equal the ispit form's sifVU.
      WrapperField wf1 = ispitForm.getFormField("F.sifVU").getWrapperField(); // Naslijedi Visoko učilište
      WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
      WrapperField wf3 = ispitForm.getFormField("F.sifPred").getWrapperField(); // Naslijedi Predmet
      
      if (!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());

      if (lastChild.getName().equals(VOSOBAUSTPUBU_NAME))
        ((FreeForm)childForm).setFetchLookupIfFull(true);
      
      if (!wf3.isNull())
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba " + 
            " FROM izvodjac, vPred, zvanje, vrZvanje" +
            " WHERE izvodjac.oznosoba = vOsobaUstPub.oznOsoba AND vPred.sifPred = izvodjac.sifPred AND vPred.sifVU = vOsobaUstPub.sifUstanova" +
            " AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje AND vrZvanje.oznNastavnik = 'D'" +
            " AND izvodjac.sifPred =  " + wf3.getQuotedFormatted() + ")");
      else
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba " + 
            " FROM izvodjac, zvanje, vrZvanje, vPred" +
            " WHERE izvodjac.oznosoba = vOsobaUstPub.oznOsoba AND vPred.sifVU = vOsobaUstPub.sifUstanova" +
            " AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje AND vrZvanje.oznNastavnik = 'D'" +
            " AND izvodjac.sifPred =  vPred.sifPred AND vPred.sifVU = " + wf1.getQuotedFormatted() + ")");
    }
          
    // This is a separate if rather than part of the chain above, so it is tested for every child;
    // the rješenje NAMEs match none of the earlier branches. The ispit form's sifVU, sifPred,
    // JMBAG and datumRok are written as user properties, then childForm.initInsert() starts a new
    // record.
    if(lastChild.getName().equals(RJESOSLOBSTUDISPITPOV_NAME)) {
      // Preuzmi relevantne podatke iz trenutnog forma za novo rješenje
      WrapperField wf1 = ispitForm.getFormField("F.sifPred").getWrapperField(); 
      WrapperField wf2 = ispitForm.getFormField("F.JMBAG").getWrapperField();
      WrapperField wf3 = ispitForm.getFormField("F.datumRok").getWrapperField();
      WrapperField wf4 = ispitForm.getFormField("F.sifVU").getWrapperField();
    
      // Property names come from the form fetched by its NAME, while initInsert is called on the
      // child's default form. sifVU and sifPred are stored as integer text, JMBAG as its string,
      // and datumRok in its formatted form.
      ClassicForm RjesOslobStudIspitPovForm = (ClassicForm)lastChild.getForm(RJESOSLOBSTUDISPITPOV_NAME);
      UserPropertyManager.setUserProperty(RjesOslobStudIspitPovForm.getPropertyName("SIF_VU"), wf4.getInteger().toString());
      UserPropertyManager.setUserProperty(RjesOslobStudIspitPovForm.getPropertyName("SIF_PRED"), wf1.getInteger().toString());
      UserPropertyManager.setUserProperty(RjesOslobStudIspitPovForm.getPropertyName("JMBAG"), wf2.getString());
      UserPropertyManager.setUserProperty(RjesOslobStudIspitPovForm.getPropertyName("DATUM_ROK"), wf3.getFormatted());
      childForm.initInsert();
    }
    // Same steps as the block above, keyed by RJESSTUDISPITPOV_NAME and that form's property
    // names.
    if(lastChild.getName().equals(RJESSTUDISPITPOV_NAME)) {
      
      // Preuzmi relevantne podatke iz trenutnog forma za novo rješenje
      WrapperField wf1 = ispitForm.getFormField("F.sifPred").getWrapperField(); 
      WrapperField wf2 = ispitForm.getFormField("F.JMBAG").getWrapperField();
      WrapperField wf3 = ispitForm.getFormField("F.datumRok").getWrapperField();
      WrapperField wf4 = ispitForm.getFormField("F.sifVU").getWrapperField();
    
      ClassicForm RjesStudIspitPovForm = (ClassicForm)lastChild.getForm(RJESSTUDISPITPOV_NAME);
      UserPropertyManager.setUserProperty(RjesStudIspitPovForm.getPropertyName("SIF_VU"), wf4.getInteger().toString());
      UserPropertyManager.setUserProperty(RjesStudIspitPovForm.getPropertyName("SIF_PRED"), wf1.getInteger().toString());
      UserPropertyManager.setUserProperty(RjesStudIspitPovForm.getPropertyName("JMBAG"), wf2.getString());
      UserPropertyManager.setUserProperty(RjesStudIspitPovForm.getPropertyName("DATUM_ROK"), wf3.getFormatted());
      childForm.initInsert();
    }
  }
  
  /** Lista-Ispitni rok se u stanju QUERY_STARTED ne otvara ako predmet nije zadan.
   */
  @Override
  public boolean canOpenLookup(Object[] values) {
    // values[0] carries the lookup NAME, so the QUERY_STARTED check below applies to the rok list
    // alone.
    if( values[0].equals(ROK_LISTA_NAME)) {
      // Lista-Ispitni rok is refused only while the form is in QUERY_STARTED and no predmet is set. The
      // user is told why, and false is returned. In every other case the superclass decides.
      if ((ispitForm.getFsa().getState() == FSA.QUERY_STARTED) && ispitForm.getFormField("F.sifPred").getWrapperField().isNull()) {
        MessageDialog.information(this, "Nije moguće koristiti ovu opciju\nako nije zadan predmet!");
        return false;  
      }
    }
    
    return super.canOpenLookup(values);
  }
  
  @Override
  public void addCustomToolbarButtons() {
    // Superclass buttons are added first. The rješenje actions are added only when dbModel equals
    // STUDENTSKA: with version 1 as menu items under an ALATI_RJES menu button, with any other
    // version as side-bar links in a task pane of that title. executeCustomAction and
    // isActionPermittedByFrame match on the same caption strings.
    super.addCustomToolbarButtons();
    
    if(dbModel.equals(STUDENTSKA)) {
	    if(GUIApplicationContext.getGuiVersion()==1) {
	      this.addCustomToolbarMenuButton(
	          new ToolbarMenuButton(IspitFrame.ALATI_RJES), new JComponent[] {
	              new JMenuItem(this.RJESOSLOBSTUDISPITPOV_BUTTON),
	              new JMenuItem(this.RJESSTUDISPITPOV_BUTTON)
	          });
	    } else {
	      this.addCustomSideBarTaskPane(IspitFrame.ALATI_RJES, new JComponent[]{
	          createLinkButtonForSideBar(this.RJESOSLOBSTUDISPITPOV_BUTTON),
	          createLinkButtonForSideBar(this.RJESSTUDISPITPOV_BUTTON),
	      });
	    }
    }
    
    // The "Aktivno polje" task pane is collapsed whatever dbModel holds.
    setTaskPaneCollapsed("Aktivno polje", true);
  }
  
  @Override
  public void executeCustomAction(String action) {        
    // Both actions follow the same order. The static dbModel is handed to the target frame class
    // first, then openChild receives a NAME, TITLE and CLASS array whose NAME is one of those
    // customizeOpening tests for.
    if (action.equals(this.RJESOSLOBSTUDISPITPOV_BUTTON)) {
      RjesOslobStudIspitPovFrame.setDbModel(getDbModel());
      Object[] values = new Object[] {IspitFrame.RJESOSLOBSTUDISPITPOV_NAME,          
          IspitFrame.RJESOSLOBSTUDISPITPOV_TITLE, 
          IspitFrame.RJESOSLOBSTUDISPITPOV_CLASS};    
      openChild(values);
    } 
    // This is a separate if rather than an else, but the two captions differ, so at most one
    // branch runs for a given action.
    if (action.equals(this.RJESSTUDISPITPOV_BUTTON)) {
      RjesStudIspitPovFrame.setDbModel(getDbModel());
      Object[] values = new Object[] {IspitFrame.RJESSTUDISPITPOV_NAME,          
          IspitFrame.RJESSTUDISPITPOV_TITLE, 
          IspitFrame.RJESSTUDISPITPOV_CLASS};  
        openChild(values);
    }
  }
  
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    // The DATA-state check comes before the field checks, so outside DATA no field is read.
    if (action.equals(this.RJESOSLOBSTUDISPITPOV_BUTTON)) {
      if (ispitForm.getFsaState() != FSA.DATA)  
        return false;  
      
      // Oslobođenje is allowed only when all of these hold: the form is in DATA, the exam is
      // not closed (oznZakljuc is not "D"), ispitPredPovj is exactly "P", and no oral examiner
      // (ispitOznDjelUsmeni) is entered. If any of these fails, the call returns false before the
      // superclass check runs.
      if(ispitForm.getFormField("F.oznZakljuc").getWrapperField().getFormatted().equals("D") ||
         !ispitForm.getFormField("F.ispitPredPovj").getWrapperField().getFormatted().equals("P") ||
         !ispitForm.getFormField("F.ispitOznDjelUsmeni").getWrapperField().isNull())
        return false;
    }
    // Provođenje needs DATA state, oznZakljuc not "D", and both ispitPredPovj and
    // ispitOznDjelUsmeni null. Oslobođenje instead requires ispitPredPovj to read "P", so for a
    // given ispitPredPovj value at most one of the two actions can pass.
    if (action.equals(this.RJESSTUDISPITPOV_BUTTON)) {
      if (ispitForm.getFsaState() != FSA.DATA)  
        return false;  
      
      if(ispitForm.getFormField("F.oznZakljuc").getWrapperField().getFormatted().equals("D") ||
         !ispitForm.getFormField("F.ispitPredPovj").getWrapperField().isNull() ||
         !ispitForm.getFormField("F.ispitOznDjelUsmeni").getWrapperField().isNull())
        return false;
    }
    // Other actions, and a rješenje action that passed the checks above, are decided by the
    // superclass.
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Static setter shared by all instances. addCustomToolbarButtons reads dbModel each time it
   * runs, so a change affects toolbars built after the call.
   */
  public static void setDbModel(String dbModel) {
    IspitFrame.dbModel = dbModel;
  }
  
  /**
   * executeCustomAction reads this to pass the current model on to the rješenje frame classes.
   */
  public static String getDbModel() {
    return dbModel;
  }
}
