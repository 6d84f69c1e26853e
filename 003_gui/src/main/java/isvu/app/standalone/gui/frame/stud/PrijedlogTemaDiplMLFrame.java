/*
 * Builds a three-level master-detail window for thesis topic proposals: a header form, the topic
 * form beneath it, and a list of study programmes offered for that topic. init creates and
 * registers the three forms and stacks them in two nested split containers. It then links each
 * master to its detail for multi-form query-by-example and for master-detail navigation by shared
 * key fields, and attaches paired free and grid lookups. When a lookup window opens,
 * customizeOpening matches lastChild's name against the NAME constants used here and copies key
 * values from the parent form into the child's query conditions.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplGlavaForm;
import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplSmjerListaForm;
import isvu.app.standalone.gui.form.stud.PrijedlogTemaDiplMLForm;

/**
 * Razred <code>PrijedlogTemaDiplMLFrame</code> predstavlja prozor u
 * kojem se nalaze forme objekata povezanih s objektom <code>PrijedlogTemaDipl</code>
 */
public class PrijedlogTemaDiplMLFrame extends ClassicFormFrame {
  /**
   * The header list binding has only NAME, TITLE and CLASS values, because bindList takes three
   * strings.
   */
  public static final String PRIJEDLOGTEMADIPLGLAVA_LISTA_NAME =
    "prijedlogTemaDiplGlava_lista";
  public static final String PRIJEDLOGTEMADIPLGLAVA_LISTA_TITLE =
    "Lista - Prijedlog tema za diplomski (Glava)";
  public static final String PRIJEDLOGTEMADIPLGLAVA_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplGlavaListaFrame";
  /**
   * From here on, each lookup target has a plain and a _LISTA set, passed to bindLookup as "Lookup
   * free" and "Lookup grid". The NAME strings are also the keys customizeOpening compares with
   * lastChild.getName(), so renaming a SMJER, STUD, VOSOBAUSTPUB or PRED name changes which
   * prefill branch runs.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Org.jed.";
  public static final String ORGJED_MENU = "Org.jed.";
  public static final String ORGJED_CLASS =
    "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Org.jed.";
  public static final String ORGJED_LISTA_MENU = "Lista-Org.jed.";
  public static final String ORGJED_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Smjer";
  public static final String SMJER_MENU = "Smjer";
  public static final String SMJER_CLASS =
    "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Smjer";
  public static final String SMJER_LISTA_MENU = "Lista-Smjer";
  public static final String SMJER_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
  public static final String STUD_NAME = "stud";
  public static final String STUD_TITLE = "Student";
  public static final String STUD_MENU = "Student";
  public static final String STUD_CLASS =
    "isvu.app.standalone.gui.frame.basic.StudVUSmjerSadaFrame";
  public static final String STUD_LISTA_NAME = "stud_lista";
  public static final String STUD_LISTA_TITLE = "Lista-Student";
  public static final String STUD_LISTA_MENU = "Lista-Student";
  public static final String STUD_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.StudVUSmjerSadaListaFrame";
  /**
   * Unlike most targets, these person lookups are bound to the header form rather than the topic
   * form.
   */
  public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
  public static final String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
  public static final String VOSOBAUSTPUB_MENU = "Osoba";
  public static final String VOSOBAUSTPUB_CLASS =
    "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VOSOBAUSTPUB_LISTA_TITLE =
    "Lista osoba zaposlenih u ustanovi";
  public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
  public static final String VOSOBAUSTPUB_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS =
    "isvu.app.standalone.gui.frame.basic.PredFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String OCJENA_NAME = "ocjena";
  public static final String OCJENA_TITLE = "Ocjena";
  public static final String OCJENA_MENU = "Ocjena";
  public static final String OCJENA_CLASS =
    "isvu.app.standalone.gui.frame.basic.OcjenaFrame";
  public static final String OCJENA_LISTA_NAME = "ocjena_lista";
  public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
  public static final String OCJENA_LISTA_MENU = "Lista-Ocjena";
  public static final String OCJENA_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

  /**
   * The topic form is the detail of the header, the master of the study-programme list, and the
   * owner of most lookups.
   */
  protected PrijedlogTemaDiplMLForm prijedlogTemaDiplForm;
  protected PrijedlogTemaDiplSmjerListaForm prijedlogTemaDiplSmjerForm;
  protected PrijedlogTemaDiplGlavaForm prijedlogTemaDiplGlavaForm;

  protected void init() {
	  
	  // The header form is created first because the split containers, the QBE connection and
	  // bindMDForms all reference it later; each form is registered with addForm before it is
	  // placed in a container.
	  prijedlogTemaDiplGlavaForm = new PrijedlogTemaDiplGlavaForm(this);
	  addForm(prijedlogTemaDiplGlavaForm);
	  
	  prijedlogTemaDiplForm = new PrijedlogTemaDiplMLForm(this, "Tema za diplomski rad");
	  addForm(prijedlogTemaDiplForm);

	  prijedlogTemaDiplSmjerForm = new PrijedlogTemaDiplSmjerListaForm(this, "Smjerovi za koje se nudi tema");
	  addForm(prijedlogTemaDiplSmjerForm);
	  	  
	  // sp2 stacks the topic over the programme list, and sp1 nests sp2 under the header, giving
	  // three rows with the header on top. Only sp1 is added to the frame, since sp2 is reached
	  // through it.
	  SplitFrameContainer sp2 = new SplitFrameContainer();
	  
	  sp2.addTopFrameComponent(prijedlogTemaDiplForm);
	  sp2.addBottomFrameComponent(prijedlogTemaDiplSmjerForm);

	  SplitFrameContainer sp1 = new SplitFrameContainer();

	  sp1.addTopFrameComponent(prijedlogTemaDiplGlavaForm);
	  sp1.addBottomFrameComponent(sp2);
		    
	  addFrameComponent(sp1);
	  
	  // Each detail form has multi-form querying enabled, and its master then connects to it with
	  // a path string. For example, the topic form is connected from the header with
	  // /prijedlogTemaDipl/prijedlogTemaDiplGlava.
	  prijedlogTemaDiplForm.setMultiFormQueryEnabled(true);
	  prijedlogTemaDiplGlavaForm.addMultiformQbeConnection(prijedlogTemaDiplForm, "/prijedlogTemaDipl/prijedlogTemaDiplGlava");

	  prijedlogTemaDiplSmjerForm.setMultiFormQueryEnabled(true);
	  prijedlogTemaDiplForm.addMultiformQbeConnection(prijedlogTemaDiplSmjerForm, "/prijedlogTemaDiplSmjer/prijedlogTemaDipl");
	
    // The frame's list window shows header records through PrijedlogTemaDiplGlavaListaFrame.
    bindList(PRIJEDLOGTEMADIPLGLAVA_LISTA_NAME,
             PRIJEDLOGTEMADIPLGLAVA_LISTA_TITLE,
             PRIJEDLOGTEMADIPLGLAVA_LISTA_CLASS);

    //definiranje sto ide kam u bindLookupu
    Object[] bfFkOrgJed = new Object[1];
    // The arrays are passed to bindLookup in pairs of equal length: the first names fields on the
    // form that owns the lookup and the second names fields on the lookup's form, matched by
    // position. For example, the person pair puts the form's F.sifVU opposite the lookup's
    // F.sifUstanova, which is the same pairing customizeOpening uses.
    bfFkOrgJed[0] = "F.sifVU";

    Object[] bfPkOrgJed = new Object[1];
    bfPkOrgJed[0] = "F.sifOrgJed";

    Object[] bfFkSmjer = new Object[2];
    bfFkSmjer[0] = "F.sifVU";
    bfFkSmjer[1] = "F.sifSmjer";

    Object[] bfPkSmjer = new Object[2];
    bfPkSmjer[0] = "F.sifVU";
    bfPkSmjer[1] = "F.sifSmjer";

    Object[] bfFkStud = new Object[3];
    bfFkStud[0] = "F.sifVU";
    bfFkStud[1] = "F.sifSmjer";
    bfFkStud[2] = "F.JMBAG";

    Object[] bfPkStud = new Object[3];
    bfPkStud[0] = "F.sifVU";
    bfPkStud[1] = "F.sifSmjer";
    bfPkStud[2] = "F.JMBAG";


    Object[] bfFkStudVU = new Object[2];

    bfFkStudVU[0] = "F.JMBAG";
    bfFkStudVU[1] = "F.sifVU";

    Object[] bfPkStudVU = new Object[2];
    bfPkStudVU[0] = "F.JMBAG";
    bfPkStudVU[1] = "F.sifVU";


    Object[] bfPkOsobaUst = new Object[2];
    bfPkOsobaUst[0] = "F.oznOsoba";
    bfPkOsobaUst[1] = "F.sifUstanova";

    Object[] bfFkOsobaUst = new Object[2];
    bfFkOsobaUst[0] = "F.oznOsoba";
    bfFkOsobaUst[1] = "F.sifVU";

    Object[] bfPkPred = new Object[1];
    bfPkPred[0] = "F.sifPred";

    Object[] bfFkPred = new Object[1];
    bfFkPred[0] = "F.sifPred";

    // The header-to-topic key is VU code, person and academic year, and the topic-to-programme key
    // adds rbrTema. Each level therefore extends its master's key by one field, and each array is
    // passed as both arguments, so master and detail use the same field names.
    Object[] bfGlavaTema = new Object[3];
    bfGlavaTema[0] = "F.sifVU";
    bfGlavaTema[1] = "F.oznOsoba";
    bfGlavaTema[2] = "F.akGodina";

    Object[] bfTemaSmjer = new Object[4];
    bfTemaSmjer[0] = "F.sifVU";
    bfTemaSmjer[1] = "F.oznOsoba";
    bfTemaSmjer[2] = "F.akGodina";
    bfTemaSmjer[3] = "F.rbrTema";

    Object[] bfPkOcjena = new Object[1];
    bfPkOcjena[0] = "F.sifOcjena";

    Object[] bfFkOcjena = new Object[1];
    bfFkOcjena[0] = "F.sifOcjenaRad";

    //binding od i do forme
    bindMDForms(prijedlogTemaDiplGlavaForm, prijedlogTemaDiplForm,
                bfGlavaTema, bfGlavaTema);
    // This second link depends on the topic form already being a detail of the header, which forms
    // the header → topic → programme chain.
    bindMDForms(prijedlogTemaDiplForm, prijedlogTemaDiplSmjerForm,
            bfTemaSmjer, bfTemaSmjer);
    
    // The organisational unit lookups pair the topic form's F.sifVU with the lookup's F.sifOrgJed.
    // customizeOpening has no branch for them, so they open without prefilled conditions.
    bindLookup("Lookup free",
               ORGJED_TITLE,
               ORGJED_NAME,
               ORGJED_MENU,
               ORGJED_CLASS,
               prijedlogTemaDiplForm,
               bfFkOrgJed,
               bfPkOrgJed);

    bindLookup("Lookup grid",
               ORGJED_LISTA_TITLE,
               ORGJED_LISTA_NAME,
               ORGJED_LISTA_MENU,
               ORGJED_LISTA_CLASS,
               prijedlogTemaDiplForm,
               bfFkOrgJed,
               bfPkOrgJed);
    
    // These study-programme lookups match on the VU code and programme code, and customizeOpening
    // prefills only the VU code.
    bindLookup("Lookup free",
               SMJER_TITLE,
               SMJER_NAME,
               SMJER_MENU,
               SMJER_CLASS,
               prijedlogTemaDiplForm,
               bfFkSmjer,
               bfPkSmjer);

    bindLookup("Lookup grid",
               SMJER_LISTA_TITLE,
               SMJER_LISTA_NAME,
               SMJER_LISTA_MENU,
               SMJER_LISTA_CLASS,
               prijedlogTemaDiplForm,
               bfFkSmjer,
               bfPkSmjer);

    // The student lookups match on three fields. customizeOpening prefills the VU code and
    // programme and leaves F.JMBAG open.
    bindLookup("Lookup free",
               STUD_TITLE,
               STUD_NAME,
               STUD_MENU,
               STUD_CLASS,
               prijedlogTemaDiplForm,
               bfFkStud,
               bfPkStud);

    bindLookup("Lookup grid",
               STUD_LISTA_TITLE,
               STUD_LISTA_NAME,
               STUD_LISTA_MENU,
               STUD_LISTA_CLASS,
               prijedlogTemaDiplForm,
               bfFkStud,
               bfPkStud);

    // The subject lookups are bound to the topic form, but customizeOpening takes their VU code
    // from the header form.
    bindLookup("Lookup free",
               PRED_TITLE,
               PRED_NAME,
               PRED_MENU,
               PRED_CLASS,
               prijedlogTemaDiplForm,
               bfFkPred,
               bfPkPred);

    bindLookup("Lookup grid",
               PRED_LISTA_TITLE,
               PRED_LISTA_NAME,
               PRED_LISTA_MENU,
               PRED_LISTA_CLASS,
               prijedlogTemaDiplForm,
               bfFkPred,
               bfPkPred);


    // The person lookups pass their string arguments in menu, name, title order, and they use the
    // header form as owner.
    bindLookup("Lookup free",
               VOSOBAUSTPUB_MENU,
               VOSOBAUSTPUB_NAME,
               VOSOBAUSTPUB_TITLE,
               VOSOBAUSTPUB_CLASS,
               prijedlogTemaDiplGlavaForm,
               bfFkOsobaUst,
               bfPkOsobaUst);

    bindLookup("Lookup grid",
               VOSOBAUSTPUB_LISTA_MENU,
               VOSOBAUSTPUB_LISTA_NAME,
               VOSOBAUSTPUB_LISTA_TITLE,
               VOSOBAUSTPUB_LISTA_CLASS,
               prijedlogTemaDiplGlavaForm,
               bfFkOsobaUst,
               bfPkOsobaUst);

    // The same study-programme lookups are bound a second time to the programme list form.
    // customizeOpening matches only by name, so for both bindings the prefilled VU code is read
    // from the topic form.
    bindLookup("Lookup free",
               SMJER_TITLE,
               SMJER_NAME,
               SMJER_MENU,
               SMJER_CLASS,
               prijedlogTemaDiplSmjerForm,
               bfFkSmjer,
               bfPkSmjer);
    
    bindLookup("Lookup grid",
               SMJER_LISTA_TITLE,
               SMJER_LISTA_NAME,
               SMJER_LISTA_MENU,
               SMJER_LISTA_CLASS,
               prijedlogTemaDiplSmjerForm,
               bfFkSmjer,
               bfPkSmjer);
    
    // The grade lookups pair the topic's F.sifOcjenaRad with the lookup's F.sifOcjena. Like the
    // organisational unit lookups, they get no prefill.
    bindLookup("Lookup free",
               OCJENA_TITLE,
               OCJENA_NAME,
               OCJENA_MENU,
               OCJENA_CLASS,
               prijedlogTemaDiplForm,
               bfFkOcjena,
               bfPkOcjena);     
    
    bindLookup("Lookup grid",
               OCJENA_LISTA_TITLE,
               OCJENA_LISTA_NAME,
               OCJENA_LISTA_MENU,
               OCJENA_LISTA_CLASS,
               prijedlogTemaDiplForm,
               bfFkOcjena,
               bfPkOcjena);
 
  }

  // Postavlja uvjete upita u otvorenom lookup prozoru prema vrijednostima roditeljske forme.
  protected void customizeOpening() {
    // The cast runs before any name check, so every lookup bound here must open a window whose
    // default form is a ClassicForm. This includes the orgJed and ocjena windows, which no branch
    // below handles.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // The plain and list names share one branch because both of their windows expose the same
    // field names.
    if (lastChild.getName().equals(SMJER_NAME) ||
        lastChild.getName().equals(SMJER_LISTA_NAME)) {
      FormField ff1 = prijedlogTemaDiplForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      // In QUERY_STARTED the field's raw typed text is used. In any other state the value stored in the
      // wrapper field is used.
      if (prijedlogTemaDiplForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          // For example, if the topic form is in query mode with 5 typed into F.sifVU, the child's
          // F.sifVU condition becomes "5". When wf1 reports null, nothing is written and the
          // child's condition stays as it was.
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
      }
    }
    else if (lastChild.getName().equals(STUD_NAME) ||
             lastChild.getName().equals(STUD_LISTA_NAME)) {
      // The student prefill handles two fields one after the other, reusing the same four
      // variables for the second field.
      FormField ff1 = prijedlogTemaDiplForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (prijedlogTemaDiplForm.getFsa().getState() == FSA.QUERY_STARTED) {
        // In this branch, QUERY_STARTED checks the raw text for an empty string rather than checking the
        // wrapper for null.
        if (!ff1.getRawValue().toString().equals("")) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          // Outside QUERY_STARTED the quoted formatted value is used here, while the study-programme
          // branch uses getValue().toString().
          wf2.setQbeString(wf1.getQuotedFormatted());
        }
      }

      // The programme code follows the same pattern: empty raw text in query mode, or a null value
      // otherwise, leaves the child's F.sifSmjer condition untouched.
      ff1 = prijedlogTemaDiplForm.getFormField("F.sifSmjer");
      wf1 = ff1.getWrapperField();
      ff2 = childForm.getFormField("F.sifSmjer");
      wf2 = ff2.getWrapperField();
      if (prijedlogTemaDiplForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!ff1.getRawValue().toString().equals("")) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getQuotedFormatted());
        }
      }

    }
    else if (lastChild.getName().equals(VOSOBAUSTPUB_NAME) ||
             lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {
      // The header's VU code goes into the child's F.sifUstanova, matching the
      // bfFkOsobaUst/bfPkOsobaUst pairing, and the header's own FSA state decides whether raw text
      // or the stored value is used.
      FormField ff1 = prijedlogTemaDiplGlavaForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifUstanova");
      WrapperField wf2 = ff2.getWrapperField();
      if (prijedlogTemaDiplGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
      }
    }
    else if (lastChild.getName().equals(PRED_NAME) ||
             lastChild.getName().equals(PRED_LISTA_NAME)) {
      // Although these lookups are bound to the topic form, the header form's VU code and FSA
      // state decide the subject prefill.
      FormField ff1 = prijedlogTemaDiplGlavaForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (prijedlogTemaDiplGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (!wf1.isNull()) {
          wf2.setQbeString(ff1.getRawValue().toString());
        }
      }
      else {
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
      }

    }

  }


}
