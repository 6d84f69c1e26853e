/*
 * Builds a three-level master-detail frame around a razredbeni rok. The top RokRazredForm drives a
 * list of smjer/centar rows, and that list drives three tabbed lists: statistics, extra points and
 * special status. init creates and registers the forms, then nests them in split and tab
 * containers. It then wires query connections, key bindings and lookup frames. customizeOpening
 * checks lastChild's name and copies sifVU or akGodina from the top form into the query fields of
 * some lookup frames. preview hands the whole frame to IsvuMDFrameReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUDodBodListaForm;
import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUListaForm;
import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUPosStatListaForm;
import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUStatListaForm;
import isvu.app.standalone.gui.form.stud.RokRazredForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class RokRazredStatMDFrame extends ClassicFormFrame {

  /**
   * Each lookup is described by four strings: a name, a title, a menu label and the fully
   * qualified class of the frame to open. customizeOpening compares lastChild.getName() against
   * the NAME constants, so a renamed constant changes which lookups get pre-filled.
   */
  public static final String ROKRAZRED_LISTA_NAME = "rokRazred_lista";
  public static final String ROKRAZRED_LISTA_TITLE = "Lista-Razredbeni rok";
  public static final String ROKRAZRED_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.RokRazredListaFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS =
  "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String VRDODBODRAZRED_LISTA_NAME = "vrDodBodRazred_lista";
  public static final String VRDODBODRAZRED_LISTA_TITLE = "Lista-Vrsta dodatnih bodova za razredbeni";
  public static final String VRDODBODRAZRED_LISTA_MENU = "Lista-Vrsta dodatnih bodova za razredbeni";
  public static final String VRDODBODRAZRED_LISTA_CLASS =
  "isvu.app.standalone.gui.frame.basic.VrDodBodRazredListaFrame";
  public static final String POSSTATAKGOD_LISTA_NAME = "posStatAkGod_lista";
  public static final String POSSTATAKGOD_LISTA_TITLE = "Lista-Poseban status za razredbeni";
  public static final String POSSTATAKGOD_LISTA_MENU = "Lista-Poseban status za razredbeni";
  public static final String POSSTATAKGOD_LISTA_CLASS =
  "isvu.app.standalone.gui.frame.basic.PosStatAkGodListaFrame";
  public static final String CENTARVU_NAME = "centarVU";
  public static final String CENTARVU_TITLE = "Centri visokog učilišta";
  public static final String CENTARVU_MENU = "Centri visokog učilišta";
  public static final String CENTARVU_CLASS =
    "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
  public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
  public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
  public static final String CENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
  public static final String CENTARVU_LISTA_CLASS =
  "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
  public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS =
      "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
    public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
    public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
  /**
   * These are kept as fields because init wires them together after construction and
   * customizeOpening reads rokRazredForm again whenever a lookup opens.
   */
  protected RokRazredForm rokRazredForm;
  protected RokRazredSmjerCentarVUListaForm rokRazredSmjerCentarVUListaForm;
  protected RokRazredSmjerCentarVUStatListaForm
      rokRazredSmjerCentarVUStatListaForm;
  protected RokRazredSmjerCentarVUDodBodListaForm rokRazredSmjerCentarVUDodBodListaForm;
  protected RokRazredSmjerCentarVUPosStatListaForm rokRazredSmjerCentarVUPosStatListaForm;

  public RokRazredStatMDFrame() {
    setHelpIDString("ID_rokRazredVU");
  }

  /**
   * The order of steps matters: forms are created and registered first, then placed into
   * containers, then connected and bound, because every later call refers to forms that already
   * exist.
   */
  protected void init() {
    // The anonymous subclass allows Preview only when the form's FSA is not disabled and is in the
    // DATA state. Every other action falls through to the default rule.
    rokRazredForm = new RokRazredForm(this) {
      @Override
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          return ! formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }
    };

    rokRazredSmjerCentarVUListaForm = new RokRazredSmjerCentarVUListaForm(this);
    rokRazredSmjerCentarVUStatListaForm = new RokRazredSmjerCentarVUStatListaForm(this);
    rokRazredSmjerCentarVUDodBodListaForm = new RokRazredSmjerCentarVUDodBodListaForm(this);
    rokRazredSmjerCentarVUPosStatListaForm = new RokRazredSmjerCentarVUPosStatListaForm(this);

    // All five forms are registered with addForm, including the three that are shown only inside
    // the tab container.
    addForm(rokRazredForm);
    addForm(rokRazredSmjerCentarVUListaForm);
     addForm(rokRazredSmjerCentarVUStatListaForm);
    addForm(rokRazredSmjerCentarVUDodBodListaForm);
    addForm(rokRazredSmjerCentarVUPosStatListaForm);

    // The three detail lists share one master, so they sit in tabs and only one is visible at a
    // time.
    TabbedFrameContainer tab = new TabbedFrameContainer();
    tab.addFrameComponent(rokRazredSmjerCentarVUStatListaForm, "Statistika");
    tab.addFrameComponent(rokRazredSmjerCentarVUDodBodListaForm, "Dodatni bodovi");
    tab.addFrameComponent(rokRazredSmjerCentarVUPosStatListaForm, 
    "Poseban status");

    // sp1 places the smjer/centar list above the tabs. sp2 then places the rok form above sp1,
    // which gives three stacked levels.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addBottomFrameComponent(tab);
    sp1.addTopFrameComponent(rokRazredSmjerCentarVUListaForm);

    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(rokRazredForm);
    sp2.addBottomFrameComponent(sp1);
    addFrameComponent(sp2);

    /**
     * Inter-form connections
     */

    /** RokRazred -> RokRazredSmjerCentarVUList */
    rokRazredSmjerCentarVUListaForm.setMultiFormQueryEnabled(true);
    // Each connection pairs setMultiFormQueryEnabled(true) on the receiving form with
    // addMultiformQbeConnection on the sending form. The three blocks below repeat this pattern,
    // and all three hang off the smjer/centar list rather than the top form.
    rokRazredForm.addMultiformQbeConnection(rokRazredSmjerCentarVUListaForm,
                                            "rokRazred");

    /** RokRazredSmjerCentarVUList -> Stat, DodBod and PosStat lists */
    rokRazredSmjerCentarVUStatListaForm.setMultiFormQueryEnabled(true);
    rokRazredSmjerCentarVUListaForm.addMultiformQbeConnection(
        rokRazredSmjerCentarVUStatListaForm,
        "rokRazredSmjerCentarVU");
    
    rokRazredSmjerCentarVUDodBodListaForm.setMultiFormQueryEnabled(true);
    rokRazredSmjerCentarVUListaForm.addMultiformQbeConnection(
        rokRazredSmjerCentarVUDodBodListaForm,
        "rokRazredSmjerCentarVU");
        
    rokRazredSmjerCentarVUPosStatListaForm.setMultiFormQueryEnabled(true);
    rokRazredSmjerCentarVUListaForm.addMultiformQbeConnection(
        rokRazredSmjerCentarVUPosStatListaForm,
        "rokRazredSmjerCentarVU");

    /**
     * Master-detail connections
     */

    /** Master-detail: RokRazred(master)->RokRazredSmjerCentarVUList(detail) */
    {
      // The key arrays are positional: master field i is matched with detail field i. Here a rok
      // is identified by sifVU, akGodina and rbrRok on both sides.
      Object[] masterKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok"};
      Object[] detailKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok"};
      bindMDForms(rokRazredForm, rokRazredSmjerCentarVUListaForm,
                  masterKeyFields, detailKeyFields);
    }


    /** Master-detail: RokRazredSmjerCentarVUList(master)->RokRazredSmjerCentarVUStatList(detail) */
    {
      // The second level adds oznCentarVU and sifSmjer to the rok key. Each tabbed list therefore
      // shows rows for one smjer at one centar within the selected rok.
      Object[] masterKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok",
          "F.oznCentarVU", "F.sifSmjer"};
      Object[] detailKeyFields = {"F.sifVU", "F.akGodina","F.rbrRok",
          "F.oznCentarVU", "F.sifSmjer"};
      bindMDForms(rokRazredSmjerCentarVUListaForm, rokRazredSmjerCentarVUStatListaForm,
                  masterKeyFields, detailKeyFields);
    }
    
    /** Master-detail: RokRazredSmjerCentarVUList(master)->RokRazredSmjerCentarVUDodBodList(detail) */
    {
      // This uses the same five-field key as the statistics tab. If that key changes, all three
      // tab bindings must change together.
      Object[] masterKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok",
          "F.oznCentarVU", "F.sifSmjer"};
      Object[] detailKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok",
          "F.oznCentarVU", "F.sifSmjer"};
      bindMDForms(rokRazredSmjerCentarVUListaForm, rokRazredSmjerCentarVUDodBodListaForm,
                  masterKeyFields, detailKeyFields);
    }
    
    /** Master-detail: RokRazredSmjerCentarVUList(master)->RokRazredSmjerCentarVUPosStatList(detail) */
    {
      Object[] masterKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok",
          "F.oznCentarVU", "F.sifSmjer"};
      Object[] detailKeyFields = {"F.sifVU", "F.akGodina", "F.rbrRok",
          "F.oznCentarVU", "F.sifSmjer"};
      bindMDForms(rokRazredSmjerCentarVUListaForm, rokRazredSmjerCentarVUPosStatListaForm,
                  masterKeyFields, detailKeyFields);
    }

    /**
     * Lookup frame bindings
     */
//*************************************************
//RokRazred Master
//*************************************************
  /**
   * Listing binding
   */

  bindList(ROKRAZRED_LISTA_NAME,
  ROKRAZRED_LISTA_TITLE,ROKRAZRED_LISTA_CLASS
      ) ;
  //*************************************************
  //Organizacijska jedinica
  //*************************************************
  {
    // The FK and PK arrays pair fields by position, and the names may differ. Here the top form's
    // F.sifVU is matched to the lookup's F.sifOrgJed.
    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

    bindLookup("Lookup free",ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
               ORGJED_LISTA_MENU,ORGJED_LISTA_CLASS,
                rokRazredForm,bfFkOrgJed, bfPkOrgJed);
  }

//*************************************************
//Smjer
//*************************************************
    {
      // The smjer key has two fields, while the third array names only F.sifSmjer. The same arrays
      // serve both the single-record ("Lookup free") and grid ("Lookup grid") lookups below.
      Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
      Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
      Object[] bfFkSensitiveSmjer = new Object[] {"F.sifSmjer"};


      bindLookup("Lookup free",SMJER_TITLE,
                 SMJER_NAME,
                 SMJER_MENU,SMJER_CLASS,
                 rokRazredSmjerCentarVUListaForm,
                   bfFkSmjer,bfPkSmjer,bfFkSensitiveSmjer);

      // Only this grid variant and SMJER_NAME are pre-filled with sifVU in customizeOpening.
      bindLookup("Lookup grid", SMJER_LISTA_TITLE,SMJER_LISTA_NAME,
                 SMJER_LISTA_MENU,
                 SMJER_LISTA_CLASS,rokRazredSmjerCentarVUListaForm,
                    bfFkSmjer,bfPkSmjer,bfFkSensitiveSmjer);

    }
//*************************************************
//Razina studija
//*************************************************
    {
      // This lookup is bound on the smjer/centar list with a one-field key. Its title is passed as
      // a literal that matches RAZSTUDIJ_LISTA_TITLE.
      Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
      Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};


  bindLookup("Lookup grid", "Lista-Razina studija",RAZSTUDIJ_LISTA_NAME,
             RAZSTUDIJ_LISTA_MENU,
             RAZSTUDIJ_LISTA_CLASS,rokRazredSmjerCentarVUListaForm,
                 bfFkRazStudij,bfPkRazStudij);

}

//*************************************************
//Centar visokog ucilista
//*************************************************
  {
    // The centar key mirrors the smjer key: sifVU plus oznCentarVU, with only F.oznCentarVU in the
    // third array.
    Object[] bfFkCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};
    Object[] bfPkCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};
    Object[] bfFkSensitiveCentarVU = new Object[] {"F.oznCentarVU"};


    bindLookup("Lookup free",CENTARVU_TITLE, CENTARVU_NAME,
               CENTARVU_MENU,CENTARVU_CLASS,
               rokRazredSmjerCentarVUListaForm,
               bfFkCentarVU,bfPkCentarVU,bfFkSensitiveCentarVU);

    // customizeOpening pre-fills sifVU for this grid lookup only, not for the CENTARVU_NAME lookup
    // bound just above.
    bindLookup("Lookup grid",CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME,
               CENTARVU_LISTA_MENU,CENTARVU_LISTA_CLASS,
   rokRazredSmjerCentarVUListaForm,
   bfFkCentarVU,bfPkCentarVU,bfFkSensitiveCentarVU);

  }
//*************************************************
// Vrsta dodatnih bodova
//*************************************************
  {
    // This lookup is bound on the extra-points tab rather than the smjer/centar list, and matches
    // on the single field sifVrDodBodRazred.
    Object[] bfFkVrDodBodRazred = new Object[] {"F.sifVrDodBodRazred"};
    Object[] bfPkVrDodBodRazred = new Object[] {"F.sifVrDodBodRazred"};

    bindLookup("Lookup grid", VRDODBODRAZRED_LISTA_TITLE,
               VRDODBODRAZRED_LISTA_NAME,
               VRDODBODRAZRED_LISTA_MENU, VRDODBODRAZRED_LISTA_CLASS,
               rokRazredSmjerCentarVUDodBodListaForm,
               bfFkVrDodBodRazred, bfPkVrDodBodRazred);
  }
//*************************************************
// Poseban status za akGodinu
//*************************************************
{
  // The key includes akGodina, and customizeOpening fills the lookup's akGodina from the top form.
  // That way the list opens limited to the rok's year.
  Object[] bfFkPosStatAkGod= new Object[] {"F.sifPosStat", "F.akGodina"};
  Object[] bfPkPosStatAkGod = new Object[] {"F.sifPosStat",  "F.akGodina"};

  bindLookup("Lookup grid", POSSTATAKGOD_LISTA_TITLE,
             POSSTATAKGOD_LISTA_NAME,
             POSSTATAKGOD_LISTA_MENU, POSSTATAKGOD_LISTA_CLASS,
             rokRazredSmjerCentarVUPosStatListaForm,
             bfFkPosStatAkGod, bfPkPosStatAkGod);
}
  }

  /**
   * Pre-fills the query values of the lookup frame being opened
   * from the current values of the master form.
   */
  protected void customizeOpening() {

    // The cast assumes every lookup's default form is a ClassicForm; any other form type raises
    // ClassCastException here.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    // The value comes from the top form even though this lookup is bound on the smjer/centar list.
    // Which value is copied depends on the top form's state. During a query (QUERY_STARTED), the
    // typed QBE text is copied, so "12" stays "12". Otherwise the current field value is copied as
    // a string.
    if (lastChild.getName().equals(CENTARVU_LISTA_NAME)) {
      FormField ff1 = rokRazredForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();

      if(rokRazredForm.getFsa().getState() == FSA.QUERY_STARTED)
      {
        // An empty QBE string is not copied, so the lookup opens without a sifVU filter.
        if (wf1.getQbeString().length()>0) {
            wf2.setQbeString(wf1.getQbeString());
        }
      }
      else
      {
       // A null value also leaves the lookup's query field untouched.
       if (!wf1.isNull()) {
           wf2.setQbeString(wf1.getValue().toString());
       }
      }
    }
    else if(lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME))
    {
          FormField ff1 = rokRazredForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();
          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();

          if (!wf1.isNull()) {
            wf2.setQbeString(ff1.getRawValue().toString());
          }
    }
    else
      if(lastChild.getName().equals(POSSTATAKGOD_LISTA_NAME))
    {
    // Lookups not named in these branches, such as orgJed, razStudij, vrDodBodRazred and
    // CENTARVU_NAME, open with no pre-filled query.
    FormField ff1 = rokRazredForm.getFormField("F.akGodina");
    WrapperField wf1 = ff1.getWrapperField();
    FormField ff2 = childForm.getFormField("F.akGodina");
    WrapperField wf2 = ff2.getWrapperField();

    if (!wf1.isNull()) {
        wf2.setQbeString(ff1.getRawValue().toString());
    }
  }
  }

    public void preview()
    {
        IsvuMDFrameReportPreview.preview(this);
    }
}
