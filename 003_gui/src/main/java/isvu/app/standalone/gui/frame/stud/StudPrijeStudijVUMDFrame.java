/*
 * Builds a master-detail frame: the top form edits one record of a student's activity before
 * enrolling at a higher-education institution, and the bottom list holds the subjects completed
 * before enrollment. init creates both forms, stacks them in a split container and links them
 * through four shared key fields. It also registers the record list frame and every lookup the two
 * forms can open. customizeOpening adjusts the frame held in lastChild, going by its name, and
 * seeds its search from the master's current values. canOpenLookup gates the subject list lookup
 * on the detail form's state, and preview hands the whole frame to the report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudPredPrijeStudijVUListaForm;
import isvu.app.standalone.gui.form.stud.StudPrijeStudijVUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudPDSWrapper;

/**
 * Each group of constants gives one target frame its name, title, menu text and class name, and
 * init passes them to bindList and bindLookup. The names are also what customizeOpening and
 * canOpenLookup compare against.
 */
public class StudPrijeStudijVUMDFrame extends ClassicFormFrame {

  public static final String STUDPRIJESTUDIJVU_LISTA_NAME="studPrijeStudijVU_lista";
  public static final String STUDPRIJESTUDIJVU_LISTA_TITLE="Lista-Aktivnost studenta prije upisa na studij";
  public static final String STUDPRIJESTUDIJVU_LISTA_CLASS="isvu.app.standalone.gui.frame.stud.StudPrijeStudijVUListaFrame";
  public static final String STUDSTUDIJVU_NAME="studStudijVU";
  public static final String STUDSTUDIJVU_TITLE="Studij na VU";
  public static final String STUDSTUDIJVU_MENU="Studij na VU";
  public static final String STUDSTUDIJVU_CLASS="isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
  public static final String STUDSTUDIJVU_LISTA_NAME="studStudijVU_lista";
  public static final String STUDSTUDIJVU_LISTA_TITLE="Lista-Studij na VU";
  public static final String STUDSTUDIJVU_LISTA_MENU="Lista-Studij na VU";
  public static final String STUDSTUDIJVU_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
  public static final String VU_LISTA_NAME="orgJed_lista";
  public static final String VU_LISTA_TITLE="Lista-Visoko u\u010dili\u0161te";
  public static final String VU_LISTA_MENU="Lista-Visoko u\u010dili\u0161te";
  public static final String VU_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String ORGJED_NAME="orgJed";
  public static final String ORGJED_TITLE="Organizacijska jedinica";
  public static final String ORGJED_MENU="Organizacijska jedinica";
  public static final String ORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME="orgJed_lista";
  public static final String ORGJED_LISTA_TITLE="Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_MENU="Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  public static final String PROGRAMLL_NAME="programLL";
  public static final String PROGRAMLL_TITLE="Program mobilnosti";
  public static final String PROGRAMLL_MENU="Program mobilnosti";
  public static final String PROGRAMLL_CLASS="isvu.app.standalone.gui.frame.basic.ProgramLLFrame";
  public static final String PROGRAMLL_LISTA_NAME="programLL_lista";
  public static final String PROGRAMLL_LISTA_TITLE="Lista-Program mobilnosti";
  public static final String PROGRAMLL_LISTA_MENU="Lista-Program mobilnosti";
  public static final String PROGRAMLL_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";
  public static final String VRPROGRAMLL_NAME="vrProgramLL";
  public static final String VRPROGRAMLL_TITLE="Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_MENU="Vrsta programa mobilnostia";
  public static final String VRPROGRAMLL_CLASS="isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";
  public static final String VRPROGRAMLL_LISTA_NAME="vrProgramLL_lista";
  public static final String VRPROGRAMLL_LISTA_TITLE="Lista-Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_LISTA_MENU="Lista-Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";
  public static final String STUDVU_NAME="studVU";
  public static final String STUDVU_TITLE="Student na VU";
  public static final String STUDVU_MENU="Student na VU";
  public static final String STUDVU_CLASS="isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
  public static final String STUDVUPDS_NAME="studentVUPDS";
  public static final String STUDVUPDS_TITLE="Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDS_MENU="Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDS_CLASS="isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
  /**
   * STUDPDSOP has only a title and a menu entry; the PDS branch in init reuses STUDOP_NAME and
   * STUDOP_CLASS with them.
   */
  public static final String STUDOP_NAME="studOP_lista";
  public static final String STUDOP_TITLE="Student";
  public static final String STUDOP_MENU="Student";
  public static final String STUDOP_CLASS="isvu.app.standalone.gui.frame.stud.StudOPFrame";
  public static final String STUDPDSOP_TITLE="Student poslijediplomskog studija";
  public static final String STUDPDSOP_MENU="Student poslijediplomskog studija";
  public static final String PRED_LISTA_NAME="pred_lista";
  public static final String PRED_LISTA_TITLE="Lista-Predmet";
  public static final String PRED_LISTA_MENU="Lista-Predmet";
  public static final String PRED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String PRED_NAME="pred";
  public static final String PRED_TITLE="Predmet";
  public static final String PRED_MENU="Predmet";
  public static final String PRED_CLASS="isvu.app.standalone.gui.frame.basic.PredFrame";
  public static final String SMJER_NAME="smjer";
  public static final String SMJER_TITLE="Element strukture studija";
  public static final String SMJER_MENU="Element strukture studija";
  public static final String SMJER_CLASS="isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME="smjer_lista";
  public static final String SMJER_LISTA_TITLE="Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU="Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  /**
   * Master form, shown on top; customizeOpening reads its F.sifVU and F.sifOrgJedPartner values.
   */
  protected StudPrijeStudijVUForm studPrijeStudijVUForm;
  /**
   * Detail list, shown below the master; canOpenLookup checks its FSA state.
   */
  protected StudPredPrijeStudijVUListaForm studPredPrijeStudijVUListaForm;

  /**
   * Both forms must exist and be added before the split container and bindMDForms use them, so
   * creation comes first.
   */
  protected void init() {
    studPrijeStudijVUForm=new StudPrijeStudijVUForm(this) {
      // Preview is allowed only when the form is enabled and its state machine is in DATA.
      // Every other action falls back to the inherited rules.
      protected boolean isActionPermittedRoot(String action) {
        if(action.equals("Preview"))
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        return super.isActionPermittedRoot(action);
      }
    };
    addForm(studPrijeStudijVUForm);
    studPredPrijeStudijVUListaForm=new StudPredPrijeStudijVUListaForm(this,
    "Predmeti obavljeni prije upisa na studij");
    addForm(studPredPrijeStudijVUListaForm);

    // The master goes in the top pane and the detail list in the bottom pane.
    SplitFrameContainer spl=new SplitFrameContainer();
    spl.addTopFrameComponent(studPrijeStudijVUForm);
    spl.addBottomFrameComponent(studPredPrijeStudijVUListaForm);

    addFrameComponent(spl);

    // The same four-field array serves as both the master's and the detail's key, so detail rows
    // follow whichever master record is current.
    Object[] bf1={"F.sifVU","F.JMBAG","F.paralelniStudij","F.rbrStudPrijeStudijVU"};
    bindMDForms(studPrijeStudijVUForm,studPredPrijeStudijVUListaForm,bf1,bf1);
    bindList(STUDPRIJESTUDIJVU_LISTA_NAME,STUDPRIJESTUDIJVU_LISTA_TITLE,STUDPRIJESTUDIJVU_LISTA_CLASS);

    // Every lookup below receives an Fk and a Pk array of equal length. Where they differ, as for
    // VU, the form's F.sifVU and F.nazVU stand against F.sifOrgJed and F.nazOrgJed.
    Object[] bfFkVU={"F.sifVU","F.nazVU"};
    Object[] bfPkVU={"F.sifOrgJed","F.nazOrgJed"};
    // The partner organisational unit fills F.sifOrgJedPartner, which customizeOpening later uses
    // to filter the subject lookups.
    Object[] bfFkOrgJed={"F.sifOrgJedPartner","F.orgJedNazOrgJed"};
    Object[] bfPkOrgJed={"F.sifOrgJed","F.nazOrgJed"};
    Object[] bfFkProgramLL={"F.sifProgramLL","F.nazProgramLL","F.sifVrProgramLL","F.nazVrProgramLL"};
    Object[] bfPkProgramLL={"F.sifProgramLL","F.nazProgramLL","F.sifVrProgramLL","F.nazVrProgramLL"};
    Object[] bfFkVrProgramLL={"F.sifVrProgramLL","F.nazVrProgramLL"};
    Object[] bfPkVrProgramLL={"F.sifVrProgramLL","F.nazVrProgramLL"};
    Object[] bfFkStudVU={"F.JMBAG","F.sifVU","F.studImeStud","F.studPrezStud"};
    Object[] bfPkStudVU={"F.JMBAG","F.sifVU","F.studImeStud","F.studPrezStud"};
    // Only the student-on-VU lookup receives this extra one-field array, JMBAG.
    Object[] bfFkSensitiveStudVU={"F.JMBAG"};
    Object[] bfFkStud={"F.JMBAG","F.studImeStud","F.studPrezStud"};
    Object[] bfPkStud={"F.JMBAG","F.imeStud","F.prezStud"};
    Object[] bfFkPred={"F.sifPred"};
    Object[] bfPkPred={"F.sifPred"};
    Object[] bfFkSmjer={"F.sifSmjer"};
    Object[] bfPkSmjer={"F.sifSmjer"};

    // The master form's lookups cover the institution, organisational unit, mobility program and
    // program type; most entities have both a free-form and a grid variant.
    bindLookup("Lookup free",VU_LISTA_TITLE,VU_LISTA_NAME,VU_LISTA_MENU,VU_LISTA_CLASS,
    studPrijeStudijVUForm,bfFkVU,bfPkVU);
    bindLookup("Lookup free",ORGJED_TITLE,ORGJED_NAME,ORGJED_MENU,ORGJED_CLASS,
    studPrijeStudijVUForm,bfFkOrgJed,bfPkOrgJed);
    bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,
    ORGJED_LISTA_CLASS,studPrijeStudijVUForm,bfFkOrgJed,bfPkOrgJed);
    bindLookup("Lookup free",PROGRAMLL_TITLE,PROGRAMLL_NAME,PROGRAMLL_MENU,PROGRAMLL_CLASS,
    studPrijeStudijVUForm,bfFkProgramLL,bfPkProgramLL);
    bindLookup("Lookup grid",PROGRAMLL_LISTA_TITLE,PROGRAMLL_LISTA_NAME,PROGRAMLL_LISTA_MENU,
    PROGRAMLL_LISTA_CLASS,studPrijeStudijVUForm,bfFkProgramLL,bfPkProgramLL);
    bindLookup("Lookup free",VRPROGRAMLL_MENU,VRPROGRAMLL_NAME,VRPROGRAMLL_TITLE,
    VRPROGRAMLL_CLASS,studPrijeStudijVUForm,bfFkVrProgramLL,bfPkVrProgramLL);
    bindLookup("Lookup grid",VRPROGRAMLL_LISTA_TITLE,VRPROGRAMLL_LISTA_NAME,
    VRPROGRAMLL_LISTA_MENU,VRPROGRAMLL_LISTA_CLASS,studPrijeStudijVUForm,
    bfFkVrProgramLL,bfPkVrProgramLL);
    // In PDS mode the child frame is named studentVUPDS, which the STUDVU_NAME check in
    // customizeOpening does not match.
    if(Globals.isPDS)
      bindLookup("Lookup free",STUDVUPDS_TITLE,STUDVUPDS_NAME,STUDVUPDS_MENU,STUDVUPDS_CLASS,
      studPrijeStudijVUForm,bfFkStudVU,bfPkStudVU,bfFkSensitiveStudVU);
    else
      bindLookup("Lookup free",STUDVU_TITLE,STUDVU_NAME,
      STUDVU_MENU,STUDVU_CLASS,studPrijeStudijVUForm,bfFkStudVU,bfPkStudVU,
      bfFkSensitiveStudVU);
    // Both branches use STUDOP_NAME and STUDOP_CLASS, so the STUDOP_NAME branch in
    // customizeOpening handles either one; only the title and menu text differ.
    if(Globals.isPDS)
      bindLookup("Lookup free",STUDPDSOP_TITLE,STUDOP_NAME,STUDPDSOP_MENU,STUDOP_CLASS,
      studPrijeStudijVUForm,bfFkStud,bfPkStud);
    else
      bindLookup("Lookup free",STUDOP_TITLE,STUDOP_NAME,STUDOP_MENU,STUDOP_CLASS,
      studPrijeStudijVUForm,bfFkStud,bfPkStud);
    // These lookups are bound to the detail list, not the master, so they fill subject and
    // study-structure fields of the detail rows.
    bindLookup("Lookup grid",PRED_LISTA_TITLE,PRED_LISTA_NAME,PRED_LISTA_MENU,
    PRED_LISTA_CLASS,studPredPrijeStudijVUListaForm,bfFkPred,bfPkPred);
    bindLookup("Lookup free",PRED_TITLE,PRED_NAME,PRED_MENU,PRED_CLASS,
    studPredPrijeStudijVUListaForm,bfFkPred,bfPkPred);
    bindLookup("Lookup free",SMJER_TITLE,SMJER_NAME,SMJER_MENU,SMJER_CLASS,
    studPredPrijeStudijVUListaForm,bfFkSmjer,bfPkSmjer);
    bindLookup("Lookup grid",SMJER_LISTA_TITLE,SMJER_LISTA_NAME,SMJER_LISTA_MENU,
    SMJER_LISTA_CLASS,studPredPrijeStudijVUListaForm,bfFkSmjer,bfPkSmjer);
  }

  /**
   * The child's default form is cast to ClassicForm for every child, and also to FreeForm for the
   * two student lookups.
   */
  protected void customizeOpening() {
    ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();

    if(lastChild.getName().equals(STUDVU_NAME))
      ((FreeForm)childForm).setFetchLookupIfFull(true);
    else if(lastChild.getName().equals(STUDOP_NAME)) {
      ((FreeForm)childForm).setFetchLookupIfFull(true);
      if(Globals.isPDS) {
        // In PDS mode the student lookup is narrowed to students with a matching JMBAG row in the
        // PDS table. The subquery refers to the outer row through the alias studOP.
        StudPDSWrapper studPDSWrapper=new StudPDSWrapper();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS "+
        "("+
        "SELECT 1 FROM "+studPDSWrapper.getTableSelectName()+" studPDS "+
        "WHERE studPDS.JMBAG = studOP.JMBAG"+
        ")");
      }
    }

    // Both subject lookups, grid and free, receive the same pre-filtering.
    if(lastChild.getName().equals(PRED_NAME)||lastChild.getName().equals(PRED_LISTA_NAME)) {
      FormField ff1=studPrijeStudijVUForm.getFormField("F.sifVU");
      WrapperField wf1=ff1.getWrapperField();
      FormField ff2=childForm.getFormField("F.sifVU");
      WrapperField wf2=ff2.getWrapperField();
      // Copies the master's institution code into the child's query-by-example field; for example,
      // a master sifVU of 123 makes the child search start with "123". A null sifVU leaves the
      // child field untouched.
      if(!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
			
			// Only when a partner unit is set does the child get a predefined where part
			// restricting sifOrgJedIzv to the partner's quoted value. With no partner, no such
			// condition is set here.
			if(!studPrijeStudijVUForm.getFormField("F.sifOrgJedPartner").getWrapperField().isNull()) {
        String upit="--table--.sifOrgJedIzv = "+studPrijeStudijVUForm.getFormField("F.sifOrgJedPartner").getWrapperField().getQuotedFormatted();
		    childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);
			}
    }
		// The structure element grid only receives the institution code, with no partner filter.
		// The free-form SMJER lookup gets no pre-filtering here.
		if(lastChild.getName().equals(SMJER_LISTA_NAME)) {
      FormField ff1=studPrijeStudijVUForm.getFormField("F.sifVU");
      WrapperField wf1=ff1.getWrapperField();
      FormField ff2=childForm.getFormField("F.sifVU");
      WrapperField wf2=ff2.getWrapperField();
      if(!wf1.isNull())
        wf2.setQbeString(wf1.getValue().toString());
		}
  }

  /**
   * values[0] holds the lookup name, so only PRED_LISTA_NAME is checked; the free-form PRED lookup
   * opens in any state.
   */
  public boolean canOpenLookup(Object[] values) {
    // the subject list lookup is only allowed while the detail form is entering a record (INSERT_STARTED and UPDATE_STARTED)
    if(values[0].equals(PRED_LISTA_NAME)) {
      // INSERT_STARTED or UPDATE_STARTED of the detail form is treated as record entry. Outside those states the user
      // is told the option works only during entry, and the lookup does not open.
      if(studPredPrijeStudijVUListaForm.getFsa().getState()!=FSA.INSERT_STARTED &&
      studPredPrijeStudijVUListaForm.getFsa().getState()!=FSA.UPDATE_STARTED)  {
        // The message tells the user the option can only be used during entry; it is shown modally
        // over this frame.
        MessageDialog.information(StudPrijeStudijVUMDFrame.this,"Opciju je mogu\u0107e koristiti samo kod unosa!");
        return false;
      }
    }
    // Lookups that pass the check here still have to pass the inherited rules.
    return super.canOpenLookup(values);
  }

  /**
   * Runs regardless of state on its own; the Preview action is gated in init by the master form's
   * isActionPermittedRoot override.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

}
