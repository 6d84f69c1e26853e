/*
 * Edits a decision on the number of exam attempts through one detail form, linked to its list
 * frame and to lookups for the institution, the student at that institution and the subject. init
 * creates and registers the form and declares each binding, along with the field arrays that pair
 * keys on this form with keys on the lookup. customizeOpening looks at the child frame held in
 * lastChild by its binding name. It changes only the student lookup and the two subject lookups,
 * narrowing the subject query by the institution and student currently on the form. The string
 * constants give each binding its name, title, menu label and frame class.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesBrojIspitForm;

public class RjesBrojIspitFrame extends ClassicFormFrame {

  /**
   * Single detail form: init assigns it, every bindLookup call receives it, and customizeOpening
   * reads its sifVU and JMBAG fields.
   */
  protected RjesBrojIspitForm rjesBrojIspitForm ;
  public RjesBrojIspitFrame() {

  }

  protected void init() {
    // L2 detail
    rjesBrojIspitForm = new RjesBrojIspitForm(this);
    addForm(rjesBrojIspitForm);
    addFrameComponent(rjesBrojIspitForm);

   //**************************************** Bindovi u listu (jedan obični) *****************************
    {
      // L2 list
      bindList(RJESBROJISPIT_LISTA_NAME, RJESBROJISPIT_LISTA_TITLE,
               "isvu.app.standalone.gui.frame.basic.RjesBrojIspitListaFrame"
               );


    // nazivi polja za svaki lookup
      Object[]
          fkFieldsorgJed = {"F.sifVU"},
          pkFieldsorgJed = {"F.sifOrgJed"},
          fkFieldsstudVU = {"F.JMBAG",
          "F.sifVU"},
          pkFieldsstudVU = {"F.JMBAG",
          "F.sifVU"},
          sensitiveFieldsstudVU = {"F.JMBAG"},
          fkFieldspred = {"F.sifPred"},
          pkFieldspred = {"F.sifPred"}
          // Each fk array names fields of this form, and the pk array with the same suffix names
          // the lookup's key fields in the same order. The student pair is JMBAG plus sifVU on
          // both sides, and JMBAG is also passed as the sensitive field list.
          ;

	      // ostale bindove u Lookupove
	      bindLookup("Lookup free",
	                 USTANOVA_MENU, USTANOVA_NAME,
	                 USTANOVA_TITLE,
	                 USTANOVA_CLASS,

	                 rjesBrojIspitForm,
	                 fkFieldsorgJed, pkFieldsorgJed
	                 );

	      // The institution gets a free-form lookup and a grid lookup, both mapping sifVU here to
	      // sifOrgJed there.
	      bindLookup("Lookup grid",
	                 USTANOVA_LISTA_MENU, USTANOVA_LISTA_NAME,
	                 USTANOVA_LISTA_TITLE,
	                 USTANOVA_LISTA_CLASS,

	                 rjesBrojIspitForm,
	                 fkFieldsorgJed, pkFieldsorgJed
	                 );


	      // The student has only a free-form lookup, bound with the extra sensitive field array.
	      bindLookup("Lookup free",
	              STUDVU_MENU, STUDVU_NAME,
	              STUDVU_TITLE,
	              STUDVU_CLASS,

	              rjesBrojIspitForm,
	              fkFieldsstudVU, pkFieldsstudVU, sensitiveFieldsstudVU
	              );

      // The subject, like the institution, gets a free-form and a grid binding, both mapping
      // sifPred to sifPred; customizeOpening filters both.
      bindLookup("Lookup free",
                 PRED_MENU, PRED_NAME,
                 PRED_TITLE,
                 PRED_CLASS,

                 rjesBrojIspitForm,
                 fkFieldspred, pkFieldspred
                 );

      bindLookup("Lookup grid",
              PRED_LISTA_MENU, PRED_LISTA_NAME,
              PRED_LISTA_TITLE,
              PRED_LISTA_CLASS,

              rjesBrojIspitForm,
              fkFieldspred, pkFieldspred
              );


   }





  }

  protected void customizeOpening() {
    // The child's default form must be a ClassicForm, or this cast throws ClassCastException.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // For the student lookup the form is additionally cast to FreeForm and set to fetch as soon as
    // its lookup key is full.
    if (lastChild.getName().equals(STUDVU_NAME))
      ( (FreeForm) childForm).setFetchLookupIfFull(true);

    // predmeti: ograniči na VU i, ako je zadan student, na njegove upisane nepoložene predmete
    if (lastChild.getName().equals(PRED_NAME) ||
        lastChild.getName().equals(PRED_LISTA_NAME)
        ) {
      // Both key fields are read anew on every opening, so the filter reflects the form's current
      // values.
      WrapperField wf1 = this.rjesBrojIspitForm.getFormField("F.sifVU").
          getWrapperField();
      WrapperField wf2 = this.rjesBrojIspitForm.getFormField("F.JMBAG").
          getWrapperField();
      // With both fields set, subjects must belong to this institution, have iskljKontPracNast 'N'
      // and polazeSe 'D', and appear through upGodSmjer and uppred in one of this student's
      // enrolment years at the same institution with sifStatUpPred 3 or 11 and oslPolaganja 'N'.
      // With only sifVU set, just the institution and the two flag conditions remain. With sifVU
      // empty, no predefined where part is set here even if JMBAG is filled. Values are inserted
      // by getQuotedFormatted.
      if (!wf1.isNull() && !wf2.isNull())
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
            " --table--.sifVU = " + wf1.getQuotedFormatted() +
            " AND EXISTS (SELECT * FROM upisGodine, upGodSmjer, uppred WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod " +
            " AND upisGodine.sifVU = upGodSmjer.sifVU " +
            " AND upisGodine.sifUpGod = uppred.sifUpGod " +
            " AND upisGodine.sifVU = uppred.sifVU " +
            " AND upisGodine.JMBAG = " +
            wf2.getQuotedFormatted() +
            " AND upisGodine.sifVU = " +
            wf1.getQuotedFormatted() +
            " AND uppred.sifPred = --table--.sifPred" +
            " AND --table--.iskljKontPracNast = 'N' AND --table--.polazeSe = 'D' " +
            " AND uppred.sifStatUpPred IN (3,11) AND uppred.oslPolaganja = 'N' " +
            " )");
      else if (!wf1.isNull())
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
            " --table--.sifVU = " + wf1.getQuotedFormatted() +
            " AND --table--.polazeSe = 'D' " +
            " AND --table--.iskljKontPracNast = 'N' ");
    }
  }

/**
 * customizeOpening compares lastChild's name against these NAME values, so a renamed binding must
 * also change there; CLASS values are fully qualified frame class names.
 */
public static final String
    RJESBROJISPIT_LISTA_NAME = "rjesBrojIspit_lista",
    RJESBROJISPIT_LISTA_TITLE = "Lista-Rješenje o broju izlazaka na ispit",
    RJESBROJISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesBrojIspitListaFrame",

    USTANOVA_NAME = "orgJed",
    USTANOVA_TITLE = "Visoko učilište",
    USTANOVA_MENU = "Visoko učilište",
    USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame",

    USTANOVA_LISTA_NAME = "ustanova_lista",
    USTANOVA_LISTA_TITLE = "Lista-Visoko učilište",
    USTANOVA_LISTA_MENU = "Lista-Visoko učilište",
    USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame",

    STUDVU_NAME = "studVU",
    STUDVU_TITLE = "Student na visokom učilištu",
    STUDVU_MENU = "Student na visokom učilištu",
    STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame",

    PRED_NAME = "pred",
    PRED_TITLE = "Predmet",
    PRED_MENU = "Predmet",
    PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame",

    PRED_LISTA_NAME = "pred_lista",
    PRED_LISTA_TITLE = "Predmeti studenta",
    PRED_LISTA_MENU = "Predmeti studenta",
    PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame"
    ;

}
