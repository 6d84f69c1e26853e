/*
 * Builds a master-detail window for student awards: an award form on top and a form below for the
 * title of the work the award was based on. init creates both forms, adds them to the frame and
 * the split layout, then binds lookup frames, the master-detail key fields and the multi-form
 * query link between them. Each lookup target frame is named by the string constants below.
 * customizeOpening adjusts the default form of certain lookup frames when they open, and preview
 * hands the whole frame to the report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.NagradaStudVUForm;
import isvu.app.standalone.gui.form.stud.NazNagradaStudVUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;

public class NagradaStudVUMDFrame extends ClassicFormFrame {

  // Constants for navigating to other frames:
  // -------------------------------------------------------
  public static final String NAGRADASTUDVU_LISTA_NAME = "nagradaStudVU_lista";
  public static final String NAGRADASTUDVU_LISTA_TITLE = "Lista-Nagrada studenta";
  public static final String NAGRADASTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NagradaStudVUListaFrame";

  public static final String VRNAGRADAVU_NAME = "vrNagradaVU";
  public static final String VRNAGRADAVU_TITLE = "Vrsta nagrade na visokom učilištu";
  public static final String VRNAGRADAVU_MENU = "Vrsta nagrade na visokom učilištu";
  public static final String VRNAGRADAVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrNagradaVUMLFrame";

  public static final String VRNAGRADAVU_LISTA_NAME = "vrNagradaVU_lista";
  public static final String VRNAGRADAVU_LISTA_TITLE = "Lista-Vrsta nagrade na visokom učilištu";
  public static final String VRNAGRADAVU_LISTA_MENU = "Lista-Vrsta nagrade na visokom učilištu";
  public static final String VRNAGRADAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNagradaVUListaFrame";

  public static final String STUDVU_NAME  = "studVU";
  public static final String STUDVU_TITLE = "Student na VU";
  public static final String STUDVU_MENU = STUDVU_TITLE;
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

  public static final String STUDVUPDS_NAME = "studentVUPDS";
  public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVUPDS_MENU = STUDVUPDS_TITLE;
  public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = SMJER_TITLE;
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String JEZIK_NAME = "jezik";
  public static final String JEZIK_TITLE = "Jezik";
  public static final String JEZIK_MENU = JEZIK_TITLE;
  public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  protected NagradaStudVUForm nagradaStudVUForm;
  protected NazNagradaStudVUForm nazNagradaStudVUForm;

  /**
   * Only the help ID is set here; forms and bindings are created later, in init.
   */
  public NagradaStudVUMDFrame() {
    // Set help id string
    setHelpIDString("ID_nagradaStudVU");
  }

  /**
   * Init frame components
   */
  protected void init(){

    // forms instantiation
    nagradaStudVUForm = new NagradaStudVUForm(this){
      // The anonymous subclass changes the permission rule for one action only; a null actionName
      // would throw here, because equals is called on it.
      protected boolean isActionPermittedRoot(String actionName) {
        if (actionName.equals("Preview")) {
          // Preview is only allowed while the form is enabled and the form state machine is in
          // DATA; other actions use the inherited rule.
          return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
        } else {
          return super.isActionPermittedRoot(actionName);
        }
      }
    };

    // The second argument is the caption shown for the detail form.
    nazNagradaStudVUForm = new NazNagradaStudVUForm(this, "Naslov rada temeljem kojeg je student nagrađen");

    // add forms in subforms collection
    addForm(nagradaStudVUForm);
    addForm(nazNagradaStudVUForm);

    // The award form goes in the top pane and the title form in the bottom pane of a single split
    // container.
    SplitFrameContainer splitFrameContainer = new SplitFrameContainer();
    splitFrameContainer.addTopFrameComponent(nagradaStudVUForm);
    splitFrameContainer.addBottomFrameComponent(nazNagradaStudVUForm);
    addFrameComponent(splitFrameContainer);

    // bind lists
    bindList(NAGRADASTUDVU_LISTA_NAME, NAGRADASTUDVU_LISTA_TITLE,
             NAGRADASTUDVU_LISTA_CLASS);

    // define bindFields
    Object master[] = new Object[] {"F.sifVrNagrada", "F.sifVU"};
    // The lookup field arrays pair entries by position, for example F.sifVrNagrada with
    // F.sifVrNagrada and F.sifVU with F.sifVU; the one-element arrays are passed as the last
    // argument of the lookups that take it.
    Object detail[] = new Object[] {"F.sifVrNagrada", "F.sifVU"};
    Object vnDetailNagradaStudVUSensitiveBF[] = new Object[] {"F.sifVrNagrada"};
    Object studVUDetailNagradaStudVUSensitiveBF[] = new Object[] {"F.JMBAG", "F.sifVU"};
    Object studVUMaster[] = new Object[] {"F.JMBAG", "F.sifVU"};
    Object studVUNagradaStudVUSensitiveBF[] = new Object[] {"F.JMBAG"};
    Object detailSmjer[] = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object masterSmjer[] = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object smjerDetailNagradaStudVUSensitiveBF[] = new Object[] {"F.sifSmjer"};
    Object orgJedMaster[] = new Object[] {"F.sifVU"};
    // The organisational-unit lookup is the only one that pairs differently named fields, F.sifVU
    // with F.sifOrgJed, and its call passes no sensitive-field array.
    Object orgJedDetail[] = new Object[] {"F.sifOrgJed"};
    Object jezikMaster[] = new Object[] {"F.oznJezik"};
    Object jezikDetail[] = new Object[] {"F.oznJezik"};


    // Award type can be picked either from its free form or from its list frame; both use the same
    // field arrays.
    bindLookup("Lookup free", VRNAGRADAVU_TITLE, VRNAGRADAVU_NAME,
               VRNAGRADAVU_MENU, VRNAGRADAVU_CLASS, nagradaStudVUForm, master, detail, vnDetailNagradaStudVUSensitiveBF);

    bindLookup("Lookup grid", VRNAGRADAVU_LISTA_TITLE, VRNAGRADAVU_LISTA_NAME,
               VRNAGRADAVU_LISTA_MENU, VRNAGRADAVU_LISTA_CLASS, nagradaStudVUForm, master, detail, vnDetailNagradaStudVUSensitiveBF);

    // Only one student lookup is bound, chosen by Globals.isPDS; both variants share the same
    // field arrays, and customizeOpening recognises either name.
    if (Globals.isPDS){
      bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME,
                 STUDVUPDS_MENU, STUDVUPDS_CLASS, nagradaStudVUForm, studVUMaster, studVUDetailNagradaStudVUSensitiveBF, studVUNagradaStudVUSensitiveBF);      
    }
    else{
      bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME,
                 STUDVU_MENU, STUDVU_CLASS, nagradaStudVUForm, studVUMaster, studVUDetailNagradaStudVUSensitiveBF, studVUNagradaStudVUSensitiveBF);      
    }

    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME,
               SMJER_MENU, SMJER_CLASS, nagradaStudVUForm, detailSmjer, masterSmjer, smjerDetailNagradaStudVUSensitiveBF);

    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
               SMJER_LISTA_MENU, SMJER_LISTA_CLASS, nagradaStudVUForm, detailSmjer, masterSmjer, smjerDetailNagradaStudVUSensitiveBF);

    bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
               ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, nagradaStudVUForm, orgJedMaster, orgJedDetail);

    // Language lookups attach to the detail title form, not the award form.
    bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME,
               JEZIK_MENU, JEZIK_CLASS, nazNagradaStudVUForm, jezikDetail, jezikMaster);

    bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME,
               JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, nazNagradaStudVUForm, jezikDetail, jezikMaster);

    // The same four key fields are passed for both master and detail, so a title row belongs to
    // the award with the same student, award type, institution and academic year.
    Object nagradaStudVUBindFields[] = new Object[] {"F.JMBAG", "F.sifVrNagrada", "F.sifVU", "F.akGodinaNagrada"};
    bindMDForms(nagradaStudVUForm, nazNagradaStudVUForm, nagradaStudVUBindFields, nagradaStudVUBindFields);
    // Multi-form query lets a query on the award form also be filtered by the title form through
    // the given connection path.
    nazNagradaStudVUForm.setMultiFormQueryEnabled(true);
    nagradaStudVUForm.addMultiformQbeConnection(nazNagradaStudVUForm, "/nazNagradaStudVU/nagradaStudVU");
  }

  /**
   * Reached through the Preview action, which the award form permits only as described in its
   * override.
   */
  public void preview(){
    IsvuMDFrameReportPreview.preview(this);
  }

  /**
   * lastChild is the child frame being opened; every child's default form is cast to ClassicForm,
   * and for the student, postgraduate student and study-element frames it must also be a FreeForm,
   * or the cast throws.
   */
  protected void customizeOpening(){
    ClassicForm dForm = (ClassicForm)lastChild.getDefaultForm();
    if (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME) ||
        lastChild.getName().equals(SMJER_NAME)
    ){
      ((FreeForm) dForm).setFetchLookupIfFull(true);
    }
  }
}
