/*
 * Splits the window into a scientific-area form on top and a list of its names in grammatical
 * cases below. bindMDForms links the two as master and detail on F.sifZnanstvenoPodrucje. The
 * frame also binds a list window and two lookups, one free and one grid. Both lookups fill this
 * form's F.sifNadZnanstvenoPodrucje from a chosen record's F.sifZnanstvenoPodrucje, so the form
 * points to another record of its own kind.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.NazZnanstvenoPodrucjeTempListaForm;
import isvu.app.standalone.gui.form.basic.ZnanstvenoPodrucjeForm;

public class ZnanstvenoPodrucjeFrame extends ClassicFormFrame
{
  public static final String ZNANSTVENOPODRUCJEPADEZ_LISTA_NAME = "znanstvenoPodrucjePadez_lista";
  public static final String ZNANSTVENOPODRUCJEPADEZ_LISTA_TITLE = "Lista - Naziv znanstvenog podru\u010dja, polja i grana u pade\u017eu";
  public static final String ZNANSTVENOPODRUCJEPADEZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeListaFrame";
  public static final String ZNANSTVENOPODRUCJE_NAME = "znanstvenoPodrucje";
  public static final String ZNANSTVENOPODRUCJE_TITLE = "Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_MENU = "Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";
  public static final String ZNANSTVENOPODRUCJE_LISTA_NAME = "znanstvenoPodrucje_lista";
  public static final String ZNANSTVENOPODRUCJE_LISTA_TITLE = "Lista - Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_LISTA_MENU = "Lista - Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";

  protected ZnanstvenoPodrucjeForm znanstvenoPodrucjeForm;
  protected NazZnanstvenoPodrucjeTempListaForm nazZnanstvenoPodrucjeTempListaForm;

  protected void init()
  {
    znanstvenoPodrucjeForm = new ZnanstvenoPodrucjeForm(this);
    nazZnanstvenoPodrucjeTempListaForm = new NazZnanstvenoPodrucjeTempListaForm(this);
    // Sets the name the bottom form's report uses, before the form is added to the frame.
    nazZnanstvenoPodrucjeTempListaForm.setUserDefinedReportLongName("Naziv u pade\u017eu");

    addForm(znanstvenoPodrucjeForm);
    addForm(nazZnanstvenoPodrucjeTempListaForm);

    // The split places the master form in the top pane and the case-name list in the bottom pane.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(znanstvenoPodrucjeForm);
    spl.addBottomFrameComponent(nazZnanstvenoPodrucjeTempListaForm);
    addFrameComponent(spl);

    // The key field has the same name in both forms, so one array serves as both the master and
    // the detail field list.
    Object[] bf1 = {"F.sifZnanstvenoPodrucje"};
    bindMDForms(znanstvenoPodrucjeForm, nazZnanstvenoPodrucjeTempListaForm, bf1, bf1);

    // The list constant is named for case names, but its class value opens
    // ZnanstvenoPodrucjeListaFrame, the general list of areas.
    bindList(ZNANSTVENOPODRUCJEPADEZ_LISTA_NAME, ZNANSTVENOPODRUCJEPADEZ_LISTA_TITLE, ZNANSTVENOPODRUCJEPADEZ_LISTA_CLASS);

    // The lookup's F.sifZnanstvenoPodrucje is written into this form's F.sifNadZnanstvenoPodrucje.
    // The picked area's code therefore becomes a reference from the record being edited.
    Object[] bfFkZnanstvenoPodrucje = {"F.sifNadZnanstvenoPodrucje"};
    Object[] bfPkZnanstvenoPodrucje = {"F.sifZnanstvenoPodrucje"};

    bindLookup("Lookup free", ZNANSTVENOPODRUCJE_MENU, ZNANSTVENOPODRUCJE_NAME, ZNANSTVENOPODRUCJE_TITLE, ZNANSTVENOPODRUCJE_CLASS, znanstvenoPodrucjeForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
    // Uses the same field arrays as the free lookup. Only the lookup type ("Lookup grid") and the
    // opened frame differ, so the two ways of picking fill the same field.
    bindLookup("Lookup grid", ZNANSTVENOPODRUCJE_LISTA_MENU, ZNANSTVENOPODRUCJE_LISTA_NAME, ZNANSTVENOPODRUCJE_LISTA_TITLE, ZNANSTVENOPODRUCJE_LISTA_CLASS, znanstvenoPodrucjeForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
  }
}
