/*
 * Hosts an ObjavaRasporedaSatiForm and links it to its list frame and to free and grid lookups of
 * the ElUstNastVU and RbrElUstNast frames. init registers the form, binds the list and then binds
 * four lookups, two per target, each with a foreign and a primary key field array. No help ID or
 * opening hook is set.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObjavaRasporedaSatiForm;

public class ObjavaRasporedaSatiFrame extends ClassicFormFrame  {

  public static final String OBJAVARASPOREDASATI_LISTA_NAME = "objavaRasporedaSati_lista";
  public static final String OBJAVARASPOREDASATI_LISTA_TITLE = "Lista-Objava rasporeda sati";
  public static final String OBJAVARASPOREDASATI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjavaRasporedaSatiListaFrame";
  public static final String ELUSTNASTVU_NAME = "elUstNastVU";
  public static final String ELUSTNASTVU_TITLE = "";
  public static final String ELUSTNASTVU_MENU = "";
  public static final String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastVUFrame";
  public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
  public static final String ELUSTNASTVU_LISTA_TITLE = "Lista-";
  public static final String ELUSTNASTVU_LISTA_MENU = "Lista-";
  public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastVUListaFrame";
  public static final String RBRELUSTNAST_NAME = "rbrElUstNast";
  public static final String RBRELUSTNAST_TITLE = "";
  public static final String RBRELUSTNAST_MENU = "";
  public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
  public static final String RBRELUSTNAST_LISTA_NAME = "rbrElUstNast_lista";
  public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-";
  public static final String RBRELUSTNAST_LISTA_MENU = "Lista-";
  public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

  protected ObjavaRasporedaSatiForm objavaRasporedaSatiForm;

  protected void init() {
    objavaRasporedaSatiForm = new ObjavaRasporedaSatiForm(this);
    addForm(objavaRasporedaSatiForm);
    addFrameComponent(objavaRasporedaSatiForm);
    bindList(OBJAVARASPOREDASATI_LISTA_NAME, OBJAVARASPOREDASATI_LISTA_TITLE,
          OBJAVARASPOREDASATI_LISTA_CLASS);
    // Both sides of the elUstNastVU pair use sifVU and oznElUstNast, in that order.
    Object[] bfFkElUstNastVU = new Object[]{"F.sifVU", "F.oznElUstNast"};
    Object[] bfPkElUstNastVU = new Object[]{"F.sifVU", "F.oznElUstNast"};
    // oznElUstNast appears on both sides here, while this form's rbrElUstNast stands opposite the
    // lookup's rbr. oznElUstNast is thus shared with the elUstNastVU key, first in this array and
    // second in that one.
    Object[] bfFkRbrElUstNast = new Object[]{"F.oznElUstNast", "F.rbrElUstNast"};
    Object[] bfPkRbrElUstNast = new Object[]{"F.oznElUstNast", "F.rbr"};

    // Each target is bound as a free lookup and as a grid lookup with identical key arrays; only
    // the name, title, menu text and class differ.
    bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, ELUSTNASTVU_CLASS,
          objavaRasporedaSatiForm, bfFkElUstNastVU, bfPkElUstNastVU);
    bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU,
          ELUSTNASTVU_LISTA_CLASS, objavaRasporedaSatiForm, bfFkElUstNastVU, bfPkElUstNastVU);
    bindLookup("Lookup free", RBRELUSTNAST_TITLE, RBRELUSTNAST_NAME, RBRELUSTNAST_MENU, RBRELUSTNAST_CLASS,
          objavaRasporedaSatiForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
    bindLookup("Lookup grid", RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU,
          RBRELUSTNAST_LISTA_CLASS, objavaRasporedaSatiForm, bfFkRbrElUstNast, bfPkRbrElUstNast);

  }

}
