/*
 * Assembles a four-level master-detail frame for a student's stay outside the home institution. A
 * free form for the stay sits on top, with list forms below it for stay periods, learning
 * agreements and subjects taken elsewhere. init() creates and lays out the forms, chains them with
 * bindMDForms and multi-form QBE connections, and attaches lookup frames whose field maps copy
 * keys and names back into the forms. Before a lookup opens, customizeOpening() narrows its query
 * using values already in the master and agreement forms. canOpenLookup() blocks the subject list
 * outside entry, and Globals.isPDS switches the student lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.StudBoravakIzvanMatVUForm;
import isvu.app.standalone.gui.form.basic.StudLAListaForm;
import isvu.app.standalone.gui.form.basic.StudPeriodBoravakIzvanMatVUListaForm;
import isvu.app.standalone.gui.form.basic.StudPredIzvanMatVUListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudPDSWrapper;

/**
 * Declares no fields beyond the four form references. Each lookup target is described by a
 * NAME/TITLE/MENU/CLASS group of constants, where CLASS is a fully qualified frame class name
 * given as text and NAME is the value customizeOpening() and canOpenLookup() compare against.
 */
public class StudBoravakIzvanMatVUMDFrame extends ClassicFormFrame {

  /**
   * The list frame registered with this frame through bindList in init().
   */
  public static final String STUDBORAVAKIZVANMATVU_LISTA_NAME = "studBoravakIzvanMatVU_lista";
  public static final String STUDBORAVAKIZVANMATVU_LISTA_TITLE = "Lista-Boravak studenta izvan matičnog VU";
  public static final String STUDBORAVAKIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUListaFrame";

  public static final String STUDSTUDIJVU_NAME = "studStudijVU";
  public static final String STUDSTUDIJVU_TITLE = "Studij na VU";
  public static final String STUDSTUDIJVU_MENU = "Studij na VU";
  public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";

  public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
  public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studij na VU";
  public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Studij na VU";
  public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";

  public static final String VU_LISTA_NAME = "orgJed_lista";
  public static final String VU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String VU_LISTA_MENU = "Lista-Visoko učilište";
  public static final String VU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
  public static final String ORGJED_MENU = "Ustrojstvena jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  public static final String MJESTO_NAME = "mjesto";
  public static final String MJESTO_TITLE = "Mjesto";
  public static final String MJESTO_MENU = "Mjesto";
  public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

  public static final String MJESTO_LISTA_NAME = "mjesto_lista";
  public static final String MJESTO_LISTA_TITLE = "Lista mjesta";
  public static final String MJESTO_LISTA_MENU = "Lista mjesta";
  public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

  public static final String DRZAVA_NAME = "drzava";
  public static final String DRZAVA_TITLE = "Država";
  public static final String DRZAVA_MENU = "Država";
  public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

  public static final String DRZAVA_LISTA_NAME = "drzava_lista";
  public static final String DRZAVA_LISTA_TITLE = "Lista država";
  public static final String DRZAVA_LISTA_MENU = "Lista država";
  public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

  public static final String PROGRAMLL_NAME = "programLL";
  public static final String PROGRAMLL_TITLE = "Program mobilnosti";
  public static final String PROGRAMLL_MENU = "Program mobilnosti";
  public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLFrame";

  public static final String PROGRAMLL_LISTA_NAME = "programLL_lista";
  public static final String PROGRAMLL_LISTA_TITLE = "Lista-Program mobilnosti";
  public static final String PROGRAMLL_LISTA_MENU = "Lista-Program mobilnosti";
  public static final String PROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";

  public static final String VRPROGRAMLL_NAME = "vrProgramLL";
  public static final String VRPROGRAMLL_TITLE = "Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_MENU = "Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";

  public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
  public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";

  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na VU";
  public static final String STUDVU_MENU = "Student na VU";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

  /**
   * Bound instead of the STUDVU group when Globals.isPDS is true; its name differs, so the
   * STUDVU_NAME branch in customizeOpening() does not match it.
   */
  public static final String STUDVUPDS_NAME = "studentVUPDS";
  public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

  /**
   * The same name and class serve both modes; only title and menu change with Globals.isPDS, using
   * the STUDPDSOP pair below. customizeOpening() matches this name to add the PDS filter.
   */
  public static final String STUDOP_NAME = "studOP_lista";
  public static final String STUDOP_TITLE = "Student";
  public static final String STUDOP_MENU = "Student";
  public static final String STUDOP_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame";

  /**
   * These have no name or class of their own; in PDS mode they are paired with STUDOP_NAME and
   * STUDOP_CLASS.
   */
  public static final String STUDPDSOP_TITLE = "Student poslijediplomskog studija";
  public static final String STUDPDSOP_MENU = "Student poslijediplomskog studija";

  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";

  public static final String KOMPIZVPRED_NAME = "kompIzvPred";
  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  /**
   * Assigned in init(); customizeOpening() and canOpenLookup() dereference them, so init() has to
   * have run before any lookup opens.
   */
  protected StudBoravakIzvanMatVUForm studBoravakIzvanMatVUForm;
  protected StudPeriodBoravakIzvanMatVUListaForm studPeriodBoravakIzvanMatVUListaForm;
  protected StudLAListaForm studLAListaForm;
  protected StudPredIzvanMatVUListaForm studPredIzvanMatVUListaForm;

  /**
   * Forms are created and added first because the layout, the MD bindings and every lookup binding
   * below take these form references.
   */
  protected void init() {
  // forms
    studBoravakIzvanMatVUForm = new StudBoravakIzvanMatVUForm(this) {
    // preview je dopušten samo u stanju podataka i ako forma nije onemogućena
      @Override
      protected boolean isActionPermittedRoot(String action) {
        // Preview is allowed only when the form is not disabled and the form state is DATA; every
        // other action keeps the default rule.
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        } else
          return super.isActionPermittedRoot(action);
      }
    };

    addForm(studBoravakIzvanMatVUForm);
    studPeriodBoravakIzvanMatVUListaForm = new StudPeriodBoravakIzvanMatVUListaForm(this,
        "Periodi boravka studenta izvan matičnog visokog učilišta");
    // Hides oznElUstNast in the period list, although the field is still part of the bf2 key
    // passed down to the agreement list.
    studPeriodBoravakIzvanMatVUListaForm.setFormFieldVisibleFlag(new Object[] {"F.oznElUstNast"}, 
        false);
    addForm(studPeriodBoravakIzvanMatVUListaForm);
    studLAListaForm = new StudLAListaForm(this, "Ugovori o učenju");
    addForm(studLAListaForm);
    studPredIzvanMatVUListaForm = new StudPredIzvanMatVUListaForm(this,
        "Predmeti upisani izvan matičnog visokog učilišta");
    addForm(studPredIzvanMatVUListaForm);

    // frame components
    SplitFrameContainer sp2Srednji = new SplitFrameContainer(1);
    // The nesting gives three stacked levels: the master form at the top of spl, then within
    // sp3Donji the period list above the agreement list (both in sp2Srednji), and the subject list
    // at the bottom.
    sp2Srednji.addTopFrameComponent(studPeriodBoravakIzvanMatVUListaForm);
    sp2Srednji.addBottomFrameComponent(studLAListaForm);
    SplitFrameContainer sp3Donji = new SplitFrameContainer();
    sp3Donji.addTopFrameComponent(sp2Srednji);
    sp3Donji.addBottomFrameComponent(studPredIzvanMatVUListaForm);
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(studBoravakIzvanMatVUForm);
    spl.addBottomFrameComponent(sp3Donji);
    addFrameComponent(spl);

    // bindings
    Object bf1[] = {"F.sifVU", 
        "F.JMBAG", "F.paralelniStudij",
        "F.rbrBoravak"};
    // Each key array extends the previous one. bf1 has four stay fields; bf2 adds the academic
    // year and the two structure element fields, for seven; bf3 adds sifOrgJedLA, for eight. Each
    // level therefore receives its parent's full key plus its own additions.
    Object bf2[] = {"F.sifVU", 
        "F.JMBAG", "F.paralelniStudij",
        "F.rbrBoravak", "F.akGodina",
        "F.oznElUstNast", "F.rbrElUstNast"};
    Object bf3[] = {"F.sifVU", 
        "F.JMBAG", "F.paralelniStudij",
        "F.rbrBoravak", "F.akGodina",
        "F.oznElUstNast", "F.rbrElUstNast", "F.sifOrgJedLA"};

    // The same array is passed for both master and detail, so each listed field name must exist in
    // both forms; the chain runs stay, then periods, then agreements, then subjects.
    bindMDForms(studBoravakIzvanMatVUForm, studPeriodBoravakIzvanMatVUListaForm, bf1, bf1);
    bindMDForms(studPeriodBoravakIzvanMatVUListaForm, studLAListaForm, bf2, bf2);
    bindMDForms(studLAListaForm, studPredIzvanMatVUListaForm, bf3, bf3);
    
    // Multi-form query is switched on for each detail form, and each parent gets a connection to
    // its direct child. The path strings name the child table first and the parent second; for
    // example, "/studLA/studPeriodBoravakIzvanMatVU" links agreements to periods.
    studPredIzvanMatVUListaForm.setMultiFormQueryEnabled(true);
    studLAListaForm.addMultiformQbeConnection(studPredIzvanMatVUListaForm, "/studPredIzvanMatVU/studLA");
    studLAListaForm.setMultiFormQueryEnabled(true);
    studPeriodBoravakIzvanMatVUListaForm.addMultiformQbeConnection(studLAListaForm, 
        "/studLA/studPeriodBoravakIzvanMatVU");
    studPeriodBoravakIzvanMatVUListaForm.setMultiFormQueryEnabled(true);
    // The master form receives a connection to the period list but is not itself set to multi-form
    // query here.
    studBoravakIzvanMatVUForm.addMultiformQbeConnection(studPeriodBoravakIzvanMatVUListaForm,
        "/studPeriodBoravakIzvanMatVU/studBoravakIzvanMatVU");
    
    // Registers the stay list frame with this frame by its name, title and class.
    bindList(STUDBORAVAKIZVANMATVU_LISTA_NAME, STUDBORAVAKIZVANMATVU_LISTA_TITLE,
        STUDBORAVAKIZVANMATVU_LISTA_CLASS);
   
    Object bfFkStudStudijVU[] = {"F.JMBAG", "F.sifVU",
        "F.paralelniStudij"};
    Object bfPkStudStudijVU[] = {"F.JMBAG", "F.sifVU",
        "F.paralelniStudij"};
    // Each FK array names fields of a form in this frame, and the matching PK array names fields
    // of the lookup form, paired by position. Here F.sifVU takes the lookup's F.sifOrgJed, and
    // F.nazVU takes its F.nazOrgJed.
    Object bfFkVU[] = {"F.sifVU", "F.nazVU"};
    Object bfPkVU[] = {"F.sifOrgJed", "F.nazOrgJed"};
    // The partner unit: sifOrgJedPartner pairs with sifOrgJed, and orgJedNazOrgJed pairs with
    // nazOrgJed.
    Object bfFkOrgJed[] = {"F.sifOrgJedPartner", 
        "F.orgJedNazOrgJed"};
    Object bfPkOrgJed[] = {"F.sifOrgJed", "F.nazOrgJed"};
    // A place is matched on two fields, the country code plus the postal code, while the extra
    // array given to both place lookups lists only the postal code.
    Object bfFkMjesto[] = {"F.oznDrzavaOrgJedPartner",
        "F.postOznMjestoOrgJedPartner"};
    Object bfPkMjesto[] = {"F.oznDrzava", "F.postOzn"};
    Object bfFkSensitiveMjesto[] = {"F.postOznMjestoOrgJedPartner"};
    Object bfFkDrzava[] = {"F.oznDrzavaOrgJedPartner"};
    Object bfPkDrzava[] = {"F.oznDrzava"};
    // The home institution field sifMatVUStud reuses the org-unit lookups bound for the partner
    // unit, with its own one-field map.
    Object bfFkMatVUStud[] = {"F.sifMatVUStud"};
    Object bfPkMatVUStud[] = {"F.sifOrgJed"};
    Object bfFkProgramLL[] = {"F.sifProgramLL"};
    Object bfPkProgramLL[] = {"F.sifProgramLL"};
    Object bfFkVrProgramLL[] = {"F.sifVrProgramLL", 
        "F.nazVrProgramLL"};
    Object bfPkVrProgramLL[] = {"F.sifVrProgramLL", "F.nazVrProgramLL"};
    // The FK and PK sides list the same student-at-institution fields; only JMBAG is passed as the
    // extra third array.
    Object bfFkStudVU[] = {"F.JMBAG", "F.sifVU", "F.studImeStud", "F.studPrezStud"};
    Object bfPkStudVU[] = {"F.JMBAG", "F.sifVU", "F.studImeStud", "F.studPrezStud"};
    Object bfFkSensitiveStudVU[] = {"F.JMBAG"};
    // Here the names differ between the two sides: the form's studImeStud and studPrezStud pair
    // with the lookup's imeStud and prezStud.
    Object bfFkStud[] = {"F.JMBAG", "F.studImeStud", 
        "F.studPrezStud"};
    Object bfPkStud[] = {"F.JMBAG", "F.imeStud", "F.prezStud"};
    Object bfFkPred[] = {"F.sifPred"};
    Object bfPkPred[] = {"F.sifPred"};
    // A course component is matched on three fields: rbrIzvedba, sifPred and rbrKompIzvPred.
    Object bfFkKompIzvPred[] = {"F.rbrIzvedba", "F.sifPred", 
        "F.rbrKompIzvPred"};
    Object bfPkKompIzvPred[] = {"F.rbrIzvedba", "F.sifPred", 
        "F.rbrKompIzvPred"};
    Object bfFkSmjer[] = {"F.sifSmjer"};
    Object bfPkSmjer[] = {"F.sifSmjer"};
    // For agreements the chosen org unit goes into sifOrgJedLA, the field that also ends bf3 and
    // gates the subject filter in customizeOpening().
    Object bfFkOrgJedLA[] = {"F.sifOrgJedLA", "F.orgJedNazOrgJed"};
    Object bfPkOrgJedLA[] = {"F.sifOrgJed", "F.nazOrgJed"};
    
    // lookupi za studBoravakIzvanMatVUForm
    bindLookup("Lookup free", VU_LISTA_TITLE, VU_LISTA_NAME, VU_LISTA_MENU, 
        VU_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkVU, bfPkVU);
    // The org-unit lookups are bound twice on the master form, here for the partner fields and
    // below for sifMatVUStud, each time as both a free form and a grid.
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, 
        ORGJED_CLASS, studBoravakIzvanMatVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, 
        ORGJED_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU,
        MJESTO_CLASS, studBoravakIzvanMatVUForm, bfFkMjesto, bfPkMjesto, bfFkSensitiveMjesto);
    bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU,
        MJESTO_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkMjesto, bfPkMjesto, bfFkSensitiveMjesto);
    bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU,
        DRZAVA_CLASS, studBoravakIzvanMatVUForm, bfFkDrzava, bfPkDrzava);
    bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU,
        DRZAVA_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkDrzava, bfPkDrzava);
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, 
        ORGJED_CLASS, studBoravakIzvanMatVUForm, bfFkMatVUStud, bfPkMatVUStud);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, 
        ORGJED_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkMatVUStud, bfPkMatVUStud);
    bindLookup("Lookup free", PROGRAMLL_TITLE, PROGRAMLL_NAME, PROGRAMLL_MENU, 
        PROGRAMLL_CLASS, studBoravakIzvanMatVUForm, bfFkProgramLL, bfPkProgramLL);
    bindLookup("Lookup grid", PROGRAMLL_LISTA_TITLE, PROGRAMLL_LISTA_NAME, 
        PROGRAMLL_LISTA_MENU, PROGRAMLL_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkProgramLL, 
        bfPkProgramLL);
    bindLookup("Lookup free", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME, VRPROGRAMLL_MENU,
        VRPROGRAMLL_CLASS, studBoravakIzvanMatVUForm, bfFkVrProgramLL, bfPkVrProgramLL);
    bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE, VRPROGRAMLL_LISTA_NAME,
        VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkVrProgramLL, 
        bfPkVrProgramLL);
    
    // In PDS mode the postgraduate student-at-institution frame replaces the regular one; the
    // field maps passed are identical.
    if (Globals.isPDS) {
      bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME, STUDVUPDS_MENU,
          STUDVUPDS_CLASS, studBoravakIzvanMatVUForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    } else {
      bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU,
          STUDVU_CLASS, studBoravakIzvanMatVUForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    }
    // Both branches open StudOPFrame under the same name; PDS mode changes only the title and
    // menu, and customizeOpening() adds the PDS filter when it opens.
    if (Globals.isPDS) {
      bindLookup("Lookup free", STUDPDSOP_TITLE, STUDOP_NAME, STUDPDSOP_MENU,
          STUDOP_CLASS, studBoravakIzvanMatVUForm, bfFkStud, bfPkStud);
    } else {
      bindLookup("Lookup free", STUDOP_TITLE, STUDOP_NAME, STUDOP_MENU,
          STUDOP_CLASS, studBoravakIzvanMatVUForm, bfFkStud, bfPkStud);
    }
    
    // lookupi za studPredIzvanMatVUListaForm
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, 
        PRED_LISTA_CLASS, studPredIzvanMatVUListaForm, bfFkPred, bfPkPred);
    // Subjects can be looked up both as a free form and as a grid list; canOpenLookup() restricts
    // only the grid list to entry states.
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, 
        studPredIzvanMatVUListaForm, bfFkPred, bfPkPred);
    // This is the only binding that passes an extra string, kompIzvPredLista, between the target
    // form and the field maps.
    bindLookup("Lookup grid", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, 
        KOMPIZVPRED_CLASS, studPredIzvanMatVUListaForm, "kompIzvPredLista", bfFkKompIzvPred, bfPkKompIzvPred);
    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU,
        SMJER_CLASS, studPredIzvanMatVUListaForm, bfFkSmjer, bfPkSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU,
        SMJER_LISTA_CLASS, studPredIzvanMatVUListaForm, bfFkSmjer, bfPkSmjer);
    

    // lookupi za studLAListaForm
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
        ORGJED_CLASS, studLAListaForm, bfFkOrgJedLA, bfPkOrgJedLA);
    // The agreement list gets only the org-unit lookups, mapped into sifOrgJedLA.
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
        ORGJED_LISTA_CLASS, studLAListaForm, bfFkOrgJedLA, bfPkOrgJedLA);
  }

  /*
   * Prilagodba lookup forme (filtri i dohvat) prije nego se ona otvori.
   */
  protected void customizeOpening() {
    // lastChild is the lookup frame about to open. Its default form is cast to ClassicForm, and to
    // FreeForm in the student branches, so those lookups must supply such forms or the casts
    // throw.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // With Globals.isPDS set, the student-at-institution lookup is bound as STUDVUPDS_NAME, so
    // this branch matches only outside PDS mode.
    if (lastChild.getName().equals(STUDVU_NAME)) {
      ((FreeForm) childForm).setFetchLookupIfFull(true);
    } else if (lastChild.getName().equals(STUDOP_NAME)) {
      ((FreeForm) childForm).setFetchLookupIfFull(true);
      if (Globals.isPDS) { // moguće je uključivati samo studente PDS
        StudPDSWrapper studPDSWrapper = new StudPDSWrapper();
        // Limits the student lookup to rows whose JMBAG also appears in the PDS student table. The
        // table name comes from StudPDSWrapper, and studOP is the outer alias the subquery
        // correlates with.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
             " EXISTS (SELECT 1 FROM " + studPDSWrapper.getTableSelectName() + 
             " studPDS WHERE studPDS.JMBAG = studOP.JMBAG)");    
      }
    }
    
    // filtriranje za sifVU za predmet
    if (lastChild.getName().equals(PRED_NAME)
        || lastChild.getName().equals(KOMPIZVPRED_NAME)   
        || lastChild.getName().equals(PRED_LISTA_NAME)) {
      // Copies the master's sifVU into the lookup's sifVU as a query-by-example value. When the
      // master value is null the lookup field is left as it was.
      FormField ff1 = studBoravakIzvanMatVUForm
          .getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull())  
        wf2.setQbeString(wf1.getValue().toString());
      
      // Chooses which value the subject lookup's sifOrgJedIzv is compared with. When the master's
      // dolazniOdlazni is "O", it is the agreement's sifOrgJedLA; otherwise it is the agreement's
      // sifVU. The empty initial string is overwritten in both branches.
      String predVU = new String();
      String tipStudent = 
        studBoravakIzvanMatVUForm.getFormField("F.dolazniOdlazni")
        .getWrapperField().getString();
      if (tipStudent.equals("O")) {
        predVU = studLAListaForm.getFormField("F.sifOrgJedLA")
                                .getWrapperField().getQuotedFormatted();
      } else  {
        predVU = studLAListaForm.getFormField("F.sifVU")
                                .getWrapperField().getQuotedFormatted();
      }
        
      // The clause is set only when the agreement's sifOrgJedLA has a value, even when predVU came
      // from sifVU. For example, with a stay not marked "O" and sifOrgJedLA empty, only the sifVU
      // query value above narrows the lookup.
      if (!studLAListaForm.getFormField("F.sifOrgJedLA")
                          .getWrapperField().isNull()) {
        // Builds the clause from the --table-- marker, the column sifOrgJedIzv and the quoted
        // value, then hands it to the lookup's QBE manager as its predefined where part.
        String upit = "--table--.sifOrgJedIzv = " + predVU;
        childForm.getWrapper().getQBEManager().
                      setPredefinedWherePart(upit);
      }
     }
    
    // filtriranje za smjer
    if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
      // The structure element grid list gets only the sifVU copy; the free smjer lookup is not
      // narrowed here.
      FormField ff1 = studBoravakIzvanMatVUForm
        .getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull()) 
        wf2.setQbeString(wf1.getValue().toString());
    }
     
}
  
  
  /**
   * values[0] holds the lookup name and is compared with PRED_LISTA_NAME. Every other lookup, and
   * the subject list once its check passes, is left to the superclass decision.
   */
  @Override
  public boolean canOpenLookup(Object[] values) {
    // lista predmeta se može otvoriti samo kod unosa
    if (values[0].equals(PRED_LISTA_NAME)) {	
      // INSERT_STARTED and UPDATE_STARTED of the subject list form are the entry states, so the list of subjects can
      // only be picked from while a row is being entered.
      if ((studPredIzvanMatVUListaForm.getFsa().getState() != 
          FSA.INSERT_STARTED) && (studPredIzvanMatVUListaForm.getFsa().getState() != 
          FSA.UPDATE_STARTED))  {
        // Shows an information dialog saying the option is usable only during entry, and refuses
        // to open the lookup.
        MessageDialog.information(this, "Opciju je moguće koristiti samo kod unosa!");
      return false;
      }
    }
    return super.canOpenLookup(values);
  }
  
  /**
   * Runs the report preview for the whole frame; the master form permits its Preview action only
   * in DATA state while it is not disabled.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

}
