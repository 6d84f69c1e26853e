/*
 * Edits a decision on changing a student's centre of a higher-education institution through one
 * detail form. The form is bound to its list frame and to lookups for the institution, the
 * enrolment record, and three centre roles: the record's centre, the old centre and the new
 * centre. The three centre roles open the same frame classes under different binding names, each
 * tied to its own field on this form. customizeOpening acts on the child frame in lastChild: it
 * pre-fills the institution code in any centre lookup and makes the enrolment lookup fetch once
 * its key is full.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesCentarVUForm;
import isvu.app.standalone.gui.util.Globals;

public class RjesCentarVUFrame extends ClassicFormFrame {

  /**
   * Each binding has a NAME, TITLE, MENU label and CLASS. The old and new centre entries share
   * titles, menu labels and classes with the plain centre entries and differ only in NAME, which
   * customizeOpening checks.
   */
  public static final String
      RJESCENTARVU_LISTA_NAME = "rjesCentarVU_lista",
      RJESCENTARVU_LISTA_TITLE = "Lista-Rješenje o promjeni centra visokog " +
                                 "učilišta",
      RJESCENTARVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.stud.RjesCentarVUListaFrame"

      , ORGJED_NAME = "orgJed",
      ORGJED_TITLE = "Visoko učilište",
      ORGJED_MENU = "Visoko učilište",
      ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame",

      ORGJED_LISTA_NAME = "orgJed_lista",
      ORGJED_LISTA_TITLE = "Lista-Visoko učilište",
      ORGJED_LISTA_MENU = "Lista-Visoko učilište",
      ORGJED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame"

      , UPISGODINE_NAME = "upisGodine",
      UPISGODINE_TITLE = "Upisni list u ak.godini na VU",
      UPISGODINE_MENU = "Upisni list u ak.godini na VU",
      UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame",

      UPISGODINE_LISTA_NAME = "upisGodine_lista",
      UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU",
      UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU",
      UPISGODINE_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame"


      , CENTARVU_NAME = "centarVU",
      CENTARVU_TITLE = "Centar visokog učilišta",
      CENTARVU_MENU = "Centar visokog učilišta",
      CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame",

      CENTARVU_LISTA_NAME = "centarVU_lista",
      CENTARVU_LISTA_TITLE = "Lista-Centar visokog učilišta",
      CENTARVU_LISTA_MENU = "Lista-Centar visokog učilišta",
      CENTARVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame"

      , STARICENTARVU_NAME = "stariCentarVU",
      STARICENTARVU_TITLE = "Centar visokog učilišta",
      STARICENTARVU_MENU = "Centar visokog učilišta",
      STARICENTARVU_CLASS =
      "isvu.app.standalone.gui.frame.basic.CentarVUFrame",

      STARICENTARVU_LISTA_NAME = "stariCentarVU_lista",
      STARICENTARVU_LISTA_TITLE = "Lista-Centar visokog učilišta",
      STARICENTARVU_LISTA_MENU = "Lista-Centar visokog učilišta",
      STARICENTARVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame"

      , NOVICENTARVU_NAME = "noviCentarVU",
      NOVICENTARVU_TITLE = "Centar visokog učilišta",
      NOVICENTARVU_MENU = "Centar visokog učilišta",
      NOVICENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame",

      NOVICENTARVU_LISTA_NAME = "noviCentarVU_lista",
      NOVICENTARVU_LISTA_TITLE = "Lista-Centar visokog učilišta",
      NOVICENTARVU_LISTA_MENU = "Lista-Centar visokog učilišta",
      NOVICENTARVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame"
      ;

  /**
   * Single detail form: init creates it and passes it to every binding, and customizeOpening reads
   * its sifVU field.
   */
  protected RjesCentarVUForm rjesCentarVUForm;

  public RjesCentarVUFrame() {
    // Sets the help identifier used for this frame.
    setHelpIDString("ID_RjesCentarVU");
  }

  /**
   * The form is created and registered before the bindings because each bindLookup call receives
   * the already assigned rjesCentarVUForm.
   */
  protected void init() {
    // L2 detail
    rjesCentarVUForm = new RjesCentarVUForm(this);
    addForm(rjesCentarVUForm);
    addFrameComponent(rjesCentarVUForm);

    //**************************************** Bindovi u listu (jedan obični) *****************************
    {
      // L2 list
      bindList(
          RJESCENTARVU_LISTA_NAME, RJESCENTARVU_LISTA_TITLE,
          RJESCENTARVU_LISTA_CLASS);

      // nazivi polja za svaki lookup
      Object[]
          fkFieldsorgJed = {"F.sifVU"},
          pkFieldsorgJed = {"F.sifOrgJed"},
          fkFieldsupisGodine = {"F.JMBAG",
          "F.upisGodineParalelniStudij"
      }
      ,
      pkFieldsupisGodine = {"F.JMBAG",
          "F.paralelniStudij"},
          fkFieldscentarVU = {
          "F.upisGodineOznCentarVU"},
          pkFieldscentarVU = {"F.oznCentarVU"},
          fkFieldsstariCentarVU = {
          "F.oznCentarVUStari"},
          pkFieldsstariCentarVU = {"F.oznCentarVU"},
          fkFieldsnoviCentarVU = {
          "F.oznCentarVuNovi"},
          pkFieldsnoviCentarVU = {"F.oznCentarVU"};

      // Bindovi u Lookupove
      bindLookup(
          "Lookup free",
          ORGJED_MENU, ORGJED_NAME,
          ORGJED_TITLE,
          ORGJED_CLASS,
          rjesCentarVUForm,
          fkFieldsorgJed, pkFieldsorgJed

          );

      // Bindovi u Lookupove
      bindLookup(
          "Lookup grid",
          ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
          ORGJED_LISTA_TITLE,
          ORGJED_LISTA_CLASS,
          rjesCentarVUForm,
          fkFieldsorgJed, pkFieldsorgJed
          );

      // The enrolment lookup keys on a pair, JMBAG plus upisGodineParalelniStudij here onto JMBAG
      // plus paralelniStudij in the child, and has only a free-form variant with no grid.
      bindLookup(
          "Lookup free",
          UPISGODINE_MENU, UPISGODINE_NAME,
          UPISGODINE_TITLE,
          UPISGODINE_CLASS,
          rjesCentarVUForm,
          fkFieldsupisGodine, pkFieldsupisGodine

          );

      // Bindovi u Lookupove

      bindLookup(
          "Lookup free",
          CENTARVU_MENU, CENTARVU_NAME,
          CENTARVU_TITLE,
          CENTARVU_CLASS,
          rjesCentarVUForm,
          fkFieldscentarVU, pkFieldscentarVU

          );

      // Bindovi u Lookupove
      bindLookup(
          "Lookup grid",
          CENTARVU_LISTA_MENU, CENTARVU_LISTA_NAME,
          CENTARVU_LISTA_TITLE,
          CENTARVU_LISTA_CLASS,
          rjesCentarVUForm,
          fkFieldscentarVU, pkFieldscentarVU
          );
      // Bindovi u Lookupove
      bindLookup(
          "Lookup free",
          STARICENTARVU_MENU, STARICENTARVU_NAME,
          STARICENTARVU_TITLE,
          STARICENTARVU_CLASS,
          rjesCentarVUForm,
          fkFieldsstariCentarVU, pkFieldsstariCentarVU

          );

      // Bindovi u Lookupove
      bindLookup(
          "Lookup grid",
          STARICENTARVU_LISTA_MENU, STARICENTARVU_LISTA_NAME,
          STARICENTARVU_LISTA_TITLE,
          STARICENTARVU_LISTA_CLASS,
          rjesCentarVUForm,
          fkFieldsstariCentarVU, pkFieldsstariCentarVU
          );

      // Bindovi u Lookupove
      bindLookup(
          "Lookup free",
          NOVICENTARVU_MENU, NOVICENTARVU_NAME,
          NOVICENTARVU_TITLE,
          NOVICENTARVU_CLASS,
          rjesCentarVUForm,
          fkFieldsnoviCentarVU, pkFieldsnoviCentarVU

          );

      // Bindovi u Lookupove
      bindLookup(
          "Lookup grid",
          NOVICENTARVU_LISTA_MENU, NOVICENTARVU_LISTA_NAME,
          NOVICENTARVU_LISTA_TITLE,
          NOVICENTARVU_LISTA_CLASS,
          rjesCentarVUForm,
          fkFieldsnoviCentarVU, pkFieldsnoviCentarVU
          );

    }

  }

  /**
   * Chooses what to adjust by the binding name of the child frame in lastChild; the institution
   * lookups fall through both branches unchanged.
   */
  protected void customizeOpening() {
    // The child's default form must be a ClassicForm, or the cast throws ClassCastException.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // All six centre bindings, free and grid, for the record's centre, the old one and the new
    // one, receive the same institution pre-fill.
    if (lastChild.getName().equals(CENTARVU_LISTA_NAME) || lastChild.getName().
        equals(CENTARVU_NAME) ||
        lastChild.getName().equals(STARICENTARVU_NAME) ||
        lastChild.getName().equals(STARICENTARVU_LISTA_NAME) ||
        lastChild.getName().equals(NOVICENTARVU_NAME) ||
        lastChild.getName().equals(NOVICENTARVU_LISTA_NAME)) {
      // The child's sifVU QBE string comes from this form's sifVU, or from
      // Globals.temUstanova.sifOrgJed when that field is empty. For example, with sifVU blank
      // here, opening noviCentarVU_lista searches by the global sifOrgJed, so the centre query is
      // still tied to one institution.
      if (rjesCentarVUForm.getFormField("F.sifVU").getWrapperField().isNull()) {
        childForm.getFormField("F.sifVU").getWrapperField().setQbeString(Globals.
            temUstanova.sifOrgJed.getFormatted());
      }
            else
      childForm.getFormField("F.sifVU").getWrapperField().setQbeString(
          rjesCentarVUForm.getFormField("F.sifVU").getWrapperField().
          getFormatted());
    }

    if (lastChild.getName().equals(UPISGODINE_NAME)) {
      // Only the enrolment lookup is set to fetch once its lookup key is full, and here the call
      // is made on the ClassicForm directly.
      childForm.setFetchLookupIfFull(true);

    }
  }

}
