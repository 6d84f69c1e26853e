/*
 * Builds the editing frame for OsobaUstForm records. init() creates the single form, registers it
 * and its menu and toolbar actions with the ClassicFormFrame base, then binds a list frame for the
 * same records and lookups to related frames. Osoba, OrgJed and Zvanje each get a "Lookup free"
 * binding to a single-record frame and a "Lookup grid" binding to a list frame, sharing one pair
 * of key arrays; UserVU gets the grid binding only.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaUstForm;

public class OsobaUstFrame extends ClassicFormFrame {

  public OsobaUstFrame() {
  }


  //The IDs and classes of secondary forms

  public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
  /**
   * Name, title and class of this frame's own list, passed to bindList below; there is no menu
   * constant because bindList takes only these three strings.
   */
  public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";
  public static final String OSOBA_NAME = "osoba";
  public static final String OSOBA_TITLE = "Osoba";
  public static final String OSOBA_MENU = "Osoba";
  /**
   * Frame classes are given as plain strings, so the compiler does not check them: renaming or
   * moving a target class leaves these values stale with no build error.
   */
  public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";
  public static final String OSOBA_LISTA_NAME = "osoba_lista";
  public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
  public static final String OSOBA_LISTA_MENU = "Lista-Osoba";
  public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Organizacijska jedinica";
  public static final String ORGJED_MENU = "Organizacijska jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  /**
   * UserVU has list constants only, matching the single "Lookup grid" binding made for it below.
   */
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Ustanova";
  public static final String USERVU_LISTA_MENU = "Lista-Ustanova";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String ZVANJE_NAME = "zvanje";
  public static final String ZVANJE_TITLE = "Zvanje";
  public static final String ZVANJE_MENU = "Zvanje";
  public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
  public static final String ZVANJE_LISTA_NAME = "zvanje_lista";
  public static final String ZVANJE_LISTA_TITLE = "Lista-Zvanje";
  public static final String ZVANJE_LISTA_MENU = "Lista-Zvanje";
  public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";

  //The forms this frame is composed of
  protected OsobaUstForm osobaUstForm;


  @Override
  protected void init() {
    //Create and add form
    osobaUstForm = new OsobaUstForm(this);
    addForm(osobaUstForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(osobaUstForm);

    bindList(OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_CLASS);

    // Each target gets a one-field array for this form's side and one for the target's side; for
    // Osoba, OrgJed and Zvanje both arrays hold the same field name.
    Object[] bfFkOsoba = {"F.oznOsoba"};
    Object[] bfPkOsoba = {"F.oznOsoba"};

    Object[] bfFkOrgJed = {"F.sifOrgJed"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    Object[] bfFkUstanova = {"F.sifUstanova"};
    // Here the names differ: this form's F.sifUstanova is passed against F.sifOrgJed on the UserVU
    // side.
    Object[] bfPkUstanova = {"F.sifOrgJed"};

    Object[] bfFkZvanje = {"F.sifZvanje"};
    Object[] bfPkZvanje = {"F.sifZvanje"};

    // osobaUstForm must already be assigned above, since every bindLookup call passes it; moving
    // these calls earlier would pass null.
    bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, osobaUstForm, bfFkOsoba, bfPkOsoba);

    bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, osobaUstForm, bfFkOsoba, bfPkOsoba);

    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, osobaUstForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, osobaUstForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, osobaUstForm, bfFkUstanova, bfPkUstanova);

    bindLookup("Lookup free", ZVANJE_TITLE, ZVANJE_NAME, ZVANJE_MENU, ZVANJE_CLASS, osobaUstForm, bfFkZvanje, bfPkZvanje);

    bindLookup("Lookup grid", ZVANJE_LISTA_TITLE, ZVANJE_LISTA_NAME, ZVANJE_LISTA_MENU, ZVANJE_LISTA_CLASS, osobaUstForm, bfFkZvanje, bfPkZvanje);
  }

}
