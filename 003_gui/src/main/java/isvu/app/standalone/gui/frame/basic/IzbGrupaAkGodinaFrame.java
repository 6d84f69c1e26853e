/*
 * Edit frame built around IzbGrupaAkGodinaForm: init creates the form, registers it as a form and
 * as a frame component, binds its list frame, and then attaches lookups to IzbGrupa records. The
 * lookup is bound twice: once as "Lookup free", opening IzbGrupaFrame, and once as "Lookup grid",
 * opening IzbGrupaListaFrame. The form instance must be created first because both bindings
 * receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzbGrupaAkGodinaForm;

@SuppressWarnings("all")

public class IzbGrupaAkGodinaFrame extends ClassicFormFrame {
  public static final String IZBGRUPAAKGODINA_LISTA_NAME  = "izbGrupaAkGodina_lista";
  public static final String IZBGRUPAAKGODINA_LISTA_TITLE = "Lista-Izborna grupa u akademskoj godini";
  public static final String IZBGRUPAAKGODINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaAkGodinaListaFrame";

  public static final String IZBGRUPA_NAME  = "izbGrupa";
  public static final String IZBGRUPA_TITLE = "Grupa izbornih predmeta";
  public static final String IZBGRUPA_MENU  = "Grupa izbornih predmeta";
  public static final String IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaFrame";

  public static final String IZBGRUPA_LISTA_NAME  = "izbGrupa_lista";
  public static final String IZBGRUPA_LISTA_TITLE = "Lista-Grupa izbornih predmeta";
  public static final String IZBGRUPA_LISTA_MENU  = "Lista-Grupa izbornih predmeta";
  public static final String IZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";

  protected IzbGrupaAkGodinaForm izbGrupaAkGodinaForm;

  protected void init() {

    izbGrupaAkGodinaForm = new IzbGrupaAkGodinaForm(this);

    addForm(izbGrupaAkGodinaForm);
    addFrameComponent(izbGrupaAkGodinaForm);

    bindList(IZBGRUPAAKGODINA_LISTA_NAME, IZBGRUPAAKGODINA_LISTA_TITLE, IZBGRUPAAKGODINA_LISTA_CLASS);

    // Single-field key with the same name on both sides; this one array pair feeds both the free
    // and the grid binding, so changing the field here changes both lookups.
    Object[] bfFkIzbGrupa = new Object[]{"F.sifIzbGrupa"};

    Object[] bfPkIzbGrupa = new Object[]{"F.sifIzbGrupa"};


    bindLookup("Lookup free", IZBGRUPA_TITLE, IZBGRUPA_NAME, IZBGRUPA_MENU,
      IZBGRUPA_CLASS, izbGrupaAkGodinaForm, bfFkIzbGrupa, bfPkIzbGrupa);

    bindLookup("Lookup grid", IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_NAME,
      IZBGRUPA_LISTA_MENU, IZBGRUPA_LISTA_CLASS, izbGrupaAkGodinaForm, bfFkIzbGrupa, bfPkIzbGrupa);

  }
}
