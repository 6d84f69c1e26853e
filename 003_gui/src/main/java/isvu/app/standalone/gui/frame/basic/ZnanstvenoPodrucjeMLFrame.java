/*
 * Edits scientific areas in a single form, with a list window and free and grid lookups. Both
 * lookups fill F.sifNadZnanstvenoPodrucje from the chosen record's F.sifZnanstvenoPodrucje.
 * ZNANSTVENOPODRUCJE_CLASS names this class itself, so the free lookup opens another instance of
 * this frame. The list window and the grid lookup both open ZnanstvenoPodrucjeMLListaFrame. Unlike
 * the list frames, preview uses the master-detail frame report and passes no title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZnanstvenoPodrucjeMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class ZnanstvenoPodrucjeMLFrame extends ClassicFormFrame
{
  public static final String ZNANSTVENOPODRUCJE_NAME = "znanstvenoPodrucje";
  public static final String ZNANSTVENOPODRUCJE_TITLE = "Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_MENU = "Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";
  public static final String ZNANSTVENOPODRUCJE_LISTA_NAME = "znanstvenoPodrucje_lista";
  public static final String ZNANSTVENOPODRUCJE_LISTA_TITLE = "Lista - Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_LISTA_MENU = "Lista - Znanstveno podru\u010dje";
  public static final String ZNANSTVENOPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";

  protected ZnanstvenoPodrucjeMLForm znanstvenoPodrucjeMLForm;

  protected void init()
  {
    znanstvenoPodrucjeMLForm = new ZnanstvenoPodrucjeMLForm(this);


    addForm(znanstvenoPodrucjeMLForm);
    addFrameComponent(znanstvenoPodrucjeMLForm);

    bindList(ZNANSTVENOPODRUCJE_LISTA_NAME, ZNANSTVENOPODRUCJE_LISTA_TITLE, ZNANSTVENOPODRUCJE_LISTA_CLASS);

    // Picking an area in either lookup copies its code into this form's
    // F.sifNadZnanstvenoPodrucje, which links one area record to another.
    Object[] bfFkZnanstvenoPodrucje = {"F.sifNadZnanstvenoPodrucje"};
    Object[] bfPkZnanstvenoPodrucje = {"F.sifZnanstvenoPodrucje"};
    bindLookup("Lookup free", ZNANSTVENOPODRUCJE_MENU, ZNANSTVENOPODRUCJE_NAME, ZNANSTVENOPODRUCJE_TITLE, ZNANSTVENOPODRUCJE_CLASS, znanstvenoPodrucjeMLForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
    bindLookup("Lookup grid", ZNANSTVENOPODRUCJE_LISTA_MENU, ZNANSTVENOPODRUCJE_LISTA_NAME, ZNANSTVENOPODRUCJE_LISTA_TITLE, ZNANSTVENOPODRUCJE_LISTA_CLASS, znanstvenoPodrucjeMLForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);

  }

  public void preview()
  {
    // Only the frame is passed; no title string is given, unlike the grid previews in the list
    // frames.
    IsvuMDFrameReportPreview.preview(this);
  }

}
