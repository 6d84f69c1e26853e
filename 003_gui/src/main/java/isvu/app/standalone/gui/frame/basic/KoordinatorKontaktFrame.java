/*
 * Sets up the editing frame for coordinator contacts. init creates KoordinatorKontaktForm,
 * registers it with addForm and addFrameComponent, and attaches the contact list frame. It then
 * binds two lookups, both of kind "Lookup free". Despite their ORGJED_ prefix, the lookup
 * constants here point to UserVUFrame and UserVUListaFrame, with names "userVU" and
 * "userVU_lista".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KoordinatorKontaktForm;

public class KoordinatorKontaktFrame extends ClassicFormFrame {
  
  public static final String KOORDKONT_LISTA_NAME = "koordKont_lista";
  public static final String KOORDKONT_LISTA_TITLE = "Lista-Kontakti koordinatora VU";
  public static final String KOORDKONT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KoordinatorKontaktListaFrame";
  public static final String ORGJED_NAME = "userVU";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame";
  public static final String ORGJED_LISTA_NAME = "userVU_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  protected KoordinatorKontaktForm koordinatorKontaktForm;

  /**
   * Instancira formu, dodaje je na frame te povezuje listu i lookupe.
   */
  protected void init() {
    // forma
    koordinatorKontaktForm = new KoordinatorKontaktForm(this);
    addForm(koordinatorKontaktForm);
    addFrameComponent(koordinatorKontaktForm);

    
    // lista
    bindList(KOORDKONT_LISTA_NAME, KOORDKONT_LISTA_TITLE, KOORDKONT_LISTA_CLASS);
    
    
    
    // Unlike the key arrays in most frames above, the two arrays here differ. The first names
    // F.sifVU and the second F.sifOrgJed, each with one entry, so they still line up one to one.
    Object[] bfFkUserVU = new Object[] {"F.sifVU"};
    Object[] bfPkUserVU = new Object[] {"F.sifOrgJed"};
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, koordinatorKontaktForm, bfFkUserVU, bfPkUserVU);
    bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, koordinatorKontaktForm, bfFkUserVU, bfPkUserVU);
    
  }

}
