/*
 * Edit frame for extra structure-element data used in the study supplement document. init creates
 * one SupplementSmjerForm, registers it, binds its list frame and adds five lookups: institution,
 * structure element (free and grid) and language (free and grid). customizeOpening then reads the
 * child frame held in lastChild. When that child is the structure-element list, it copies this
 * form's institution code into the child as a query-by-example condition.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SupplementSmjerForm;

public class SupplementSmjerFrame extends ClassicFormFrame
{

  public static final String SUPPLEMENT_LISTA_NAME = "supplementSmjer_lista";
  public static final String SUPPLEMENT_LISTA_TITLE = "Lista - Dodatni podaci za Dopunsku ispravu o studiju";
  public static final String SUPPLEMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementSmjerListaFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
  public static final String JEZIK_NAME = "jezik";
  public static final String JEZIK_TITLE = "Jezik";
  public static final String JEZIK_MENU = "Jezik";
  public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  protected SupplementSmjerForm supplementSmjerForm;

  protected void init()
  {

    supplementSmjerForm = new SupplementSmjerForm(this);
    addForm(supplementSmjerForm);
    addFrameComponent(supplementSmjerForm);
    bindList(SUPPLEMENT_LISTA_NAME, SUPPLEMENT_LISTA_TITLE, SUPPLEMENT_LISTA_CLASS);

    // The institution lookup pairs this form's F.sifVU with the target's F.sifOrgJed by position,
    // so the two arrays have the same length but different field names.
    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
    // Holds only F.sifSmjer, a one-field subset of the composite key. It is the extra last
    // argument of both structure-element lookups; the institution and language lookups get no such
    // array.
    Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};

    Object[] bfFkJezik = {"F.oznJezik"};
    Object[] bfPkJezik = {"F.oznJezik"};

    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
        ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
        supplementSmjerForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup free", SMJER_MENU, SMJER_NAME,
        SMJER_TITLE, SMJER_CLASS,
        supplementSmjerForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME,
        SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
        supplementSmjerForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

    bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME,
        JEZIK_TITLE, JEZIK_CLASS,
        supplementSmjerForm, bfFkJezik, bfPkJezik);

    bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,
        JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS,
        supplementSmjerForm, bfFkJezik, bfPkJezik);

  }

  /**
   * The child's default form is cast to ClassicForm before the name check, so the cast runs for
   * whichever child was opened.
   */
  protected void customizeOpening() {

      ClassicForm childForm = (ClassicForm)this.lastChild.getDefaultForm();

      // Only the grid lookup named smjer_lista gets the copied condition; the free lookup named
      // smjer opens without it.
      if (this.lastChild.getName().equals(SMJER_LISTA_NAME)) {
          // lookup iz smjer_lista: prenosi se visoko uciliste kao QBE uvjet
          FormField ff1 = this.supplementSmjerForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();

          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();
          // If the institution field is empty, the child's QBE string is left as it is. Otherwise
          // the value is copied as text: a sifVU of 42 becomes the QBE string "42" on the child's
          // F.sifVU.
          if (!(wf1.isNull())) {
              wf2.setQbeString(wf1.getValue().toString());
          }

      }

  }
}
