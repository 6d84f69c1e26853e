/*
 * Hosts an ObavljaDuznostSmjerForm and links it to its own list frame and to free and grid lookups
 * for osobaUst, smjer and duznost. init creates and registers the form, binds the list and then
 * binds six lookups, two per target, each with a foreign and a primary key field array. Unlike
 * ObavljaDuznostFrame, it sets no help ID and has no customizeOpening, so its duty lookups open
 * with no added query condition. Its person and duty lookups also point to different frame
 * classes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObavljaDuznostSmjerForm;

public class ObavljaDuznostSmjerFrame extends ClassicFormFrame  {

  public static final String OBAVLJADUZNOSTSMJER_LISTA_NAME = "obavljaDuznostSmjer_lista";
  public static final String OBAVLJADUZNOSTSMJER_LISTA_TITLE = "Lista-Obavljanje dužnosti na smjeru";
  public static final String OBAVLJADUZNOSTSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObavljaDuznostSmjerListaFrame";
  /**
   * These names match those in ObavljaDuznostFrame, but OSOBAUST_CLASS and DUZNOST_CLASS name
   * OsobaUstFrame and DuznostFrame, not VOsobaUstPubFrame and the katalog DuznostMLFrame used
   * there.
   */
  public static final String OSOBAUST_NAME = "osobaUst";
  public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
  public static final String OSOBAUST_MENU = "Osoba u ustanovi";
  public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";
  public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
  public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
  public static final String DUZNOST_NAME = "duznost";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.basic.DuznostFrame";
  public static final String DUZNOST_LISTA_NAME = "duznost_lista";
  public static final String DUZNOST_LISTA_TITLE = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_MENU = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DuznostListaFrame";

  protected ObavljaDuznostSmjerForm obavljaDuznostSmjerForm;

  protected void init() {
    obavljaDuznostSmjerForm = new ObavljaDuznostSmjerForm(this);
    addForm(obavljaDuznostSmjerForm);
    addFrameComponent(obavljaDuznostSmjerForm);
    bindList(OBAVLJADUZNOSTSMJER_LISTA_NAME, OBAVLJADUZNOSTSMJER_LISTA_TITLE,
          OBAVLJADUZNOSTSMJER_LISTA_CLASS);
    // Only the person pair differs between sides, where this form's sifVU faces the lookup's
    // sifUstanova. The smjer pair uses sifVU and sifSmjer on both sides, and the duty pair uses
    // sifDuznost alone.
    Object[] bfFkOsobaUst = new Object[]{"F.oznOsoba", "F.sifVU"};
    Object[] bfPkOsobaUst = new Object[]{"F.oznOsoba", "F.sifUstanova"};
    // sifVU appears in both the person foreign key and this one, so one form field is referenced
    // by two lookups.
    Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
    Object[] bfFkDuznost = new Object[]{"F.sifDuznost"};
    Object[] bfPkDuznost = new Object[]{"F.sifDuznost"};

    // Binding order is the list first, then the lookups grouped by target, each bound as a free
    // lookup and then as a grid lookup.
    bindLookup("Lookup free", OSOBAUST_TITLE, OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS,
          obavljaDuznostSmjerForm, bfFkOsobaUst, bfPkOsobaUst);
    bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU,
          OSOBAUST_LISTA_CLASS, obavljaDuznostSmjerForm, bfFkOsobaUst, bfPkOsobaUst);
    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS,
          obavljaDuznostSmjerForm, bfFkSmjer, bfPkSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS,
          obavljaDuznostSmjerForm, bfFkSmjer, bfPkSmjer);
    bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_MENU, DUZNOST_CLASS,
          obavljaDuznostSmjerForm, bfFkDuznost, bfPkDuznost);
    bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_MENU,
          DUZNOST_LISTA_CLASS, obavljaDuznostSmjerForm, bfFkDuznost, bfPkDuznost);

  }
}
