/*
 * Hosts an ObavljaDuznostForm and links it to a list frame and to free and grid lookups for
 * osobaUst and duznost, each given by a name, title, menu text and class-name constant declared
 * here. init builds and registers the form, binds the list and then binds four lookups, two per
 * target. When a child frame opens, customizeOpening adds a fixed SQL condition to the query of
 * either duty lookup.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObavljaDuznostForm;

public class ObavljaDuznostFrame extends ClassicFormFrame  {

  /**
   * Class names are given as text, so moving or renaming a target frame is not caught when
   * compiling.
   */
  public static final String OBAVLJADUZNOST_LISTA_NAME = "obavljaDuznost_lista";
  public static final String OBAVLJADUZNOST_LISTA_TITLE = "Lista - Osoba obavlja dužnost";
  public static final String OBAVLJADUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObavljaDuznostListaFrame";
  public static final String OSOBAUST_NAME = "osobaUst";
  public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
  public static final String OSOBAUST_MENU = "Osoba u ustanovi";
  public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
  public static final String OSOBAUST_LISTA_TITLE = "Lista - Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_MENU = "Lista - Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  public static final String DUZNOST_NAME = "duznost";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";
  public static final String DUZNOST_LISTA_NAME = "duznost_lista";
  public static final String DUZNOST_LISTA_TITLE = "Lista - Dužnost";
  public static final String DUZNOST_LISTA_MENU = "Lista - Dužnost";
  public static final String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

  protected ObavljaDuznostForm obavljaDuznostForm;

  {
    // Instance initializer, so the help ID is set whichever constructor builds the frame.
    setHelpIDString("ID_obavljaDuznost");

  }

  protected void init() {
    obavljaDuznostForm = new ObavljaDuznostForm(this);
    addForm(obavljaDuznostForm);
    addFrameComponent(obavljaDuznostForm);
    bindList(OBAVLJADUZNOST_LISTA_NAME, OBAVLJADUZNOST_LISTA_TITLE,
          OBAVLJADUZNOST_LISTA_CLASS);
    // The person key arrays differ only in their second entry: this form's sifVU stands opposite
    // the lookup's sifUstanova, so editing one array means editing the other to match.
    Object[] bfFkOsobaUst = new Object[]{"F.oznOsoba", "F.sifVU"};
    Object[] bfPkOsobaUst = new Object[]{"F.oznOsoba", "F.sifUstanova"};
    Object[] bfFkDuznost = new Object[]{"F.sifDuznost"};
    Object[] bfPkDuznost = new Object[]{"F.sifDuznost"};

    // Each target is bound twice, as a free lookup and as a grid lookup, with the same key arrays.
    bindLookup("Lookup free", OSOBAUST_TITLE, OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS,
          obavljaDuznostForm, bfFkOsobaUst, bfPkOsobaUst);
    bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU,
          OSOBAUST_LISTA_CLASS, obavljaDuznostForm, bfFkOsobaUst, bfPkOsobaUst);
    bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_MENU, DUZNOST_CLASS,
          obavljaDuznostForm, bfFkDuznost, bfPkDuznost);
    bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_MENU,
          DUZNOST_LISTA_CLASS, obavljaDuznostForm, bfFkDuznost, bfPkDuznost);

  }

  protected void customizeOpening() {
     // The cast runs for every opened child before the name check, so a child whose default form
     // is not a ClassicForm fails here even when no filter applies.
     ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
     // These are the names passed to bindLookup for both duty lookups, so the free and grid
     // variants get the same condition while the person lookups stay unfiltered.
     if (lastChild.getName().equals(DUZNOST_NAME) || lastChild.getName().equals(DUZNOST_LISTA_NAME)) {
        // duty lookups offer only duties of type 1
        String dodatniUvjet = " sifDuznost IN (SELECT sifDuznost FROM vrDuznost WHERE sifVrDuznost = 1)";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
     }
  }

}
