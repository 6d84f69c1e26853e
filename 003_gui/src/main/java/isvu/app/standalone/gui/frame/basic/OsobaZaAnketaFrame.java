/*
 * Builds the frame for OsobaZaAnketaForm records: init() creates and registers the form and its
 * menu and toolbar actions, binds its own list frame, then binds lookups. OsobaUst and
 * KalendarAnketa each get a "Lookup free" binding to a single-record frame and a "Lookup grid"
 * binding to a list frame, with one pair of key arrays shared by both bindings of an entity.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaZaAnketaForm;

public class OsobaZaAnketaFrame extends ClassicFormFrame {


  public OsobaZaAnketaFrame() {
  }

  //IDs and classes of secondary forms

  public static final String OSOBAZAANKETA_LISTA_NAME = "osobaZaAnketa_lista";
  public static final String OSOBAZAANKETA_LISTA_TITLE = "Lista-Djelatnik kojeg je potrebno anketirati";
  public static final String OSOBAZAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaZaAnketaListaFrame";

  public static final String OSOBAUST_NAME = "osobaUst";
  public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
  public static final String OSOBAUST_MENU = "Osoba u ustanovi";
  /**
   * Points at OsobaUstFrame, whose own bindList uses the same "osobaUst_lista" name and list class
   * as the constants below.
   */
  public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

  public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
  public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

  public static final String KALENDARANKETA_NAME = "kalendarAnketa";
  public static final String KALENDARANKETA_TITLE = "Kalendar provo\u0111enja ankete";
  public static final String KALENDARANKETA_MENU = "Kalendar provo\u0111enja ankete";
  public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaFrame";

  public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
  public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provo\u0111enja ankete";
  public static final String KALENDARANKETA_LISTA_MENU = "Lista-Kalendar provo\u0111enja ankete";
  public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame";

  //The forms this frame is composed of
  protected OsobaZaAnketaForm osobaZaAnketaForm;


  @Override
  protected void init() {
    //Create and add form
    osobaZaAnketaForm = new OsobaZaAnketaForm(this);
    // The form must exist before addFrameComponent and every bindLookup call below, all of which
    // take it.
    addForm(osobaZaAnketaForm);

    //Bind menu/toolbar actions defined in the form
    addFrameComponent(osobaZaAnketaForm);

    bindList(OSOBAZAANKETA_LISTA_NAME, OSOBAZAANKETA_LISTA_TITLE, OSOBAZAANKETA_LISTA_CLASS);


    // Two-field key: F.oznOsoba keeps its name on both sides, while this form's F.sifVU is passed
    // against F.sifUstanova on the OsobaUst side.
    Object[] bfFkOsobaUst = {
        "F.oznOsoba","F.sifVU"};
    Object[] bfPkOsobaUst = {
        "F.oznOsoba","F.sifUstanova"};

    // Five fields, listed in the same order as the array below; only the first differs, F.sifVU
    // here against F.sifOrgJed there, and the other four names match.
    Object[] bfFkKalendarAnketa = {
        "F.sifVU","F.sifAnketa","F.akGodina","F.oznElustNast","F.rbrElUstNast"};
    Object[] bfPkKalendarAnketa = {
        "F.sifOrgJed","F.sifAnketa","F.akGodina","F.oznElustNast", "F.rbrElUstNast"};


    bindLookup("Lookup free",OSOBAUST_TITLE, OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS,
               osobaZaAnketaForm, bfFkOsobaUst, bfPkOsobaUst);

    // The grid variant reuses the free lookup's arrays, so both lookups for OsobaUst match on
    // identical fields.
    bindLookup("Lookup grid",OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_CLASS,
               osobaZaAnketaForm, bfFkOsobaUst, bfPkOsobaUst);

    bindLookup("Lookup free",KALENDARANKETA_TITLE, KALENDARANKETA_NAME, KALENDARANKETA_MENU, KALENDARANKETA_CLASS,
               osobaZaAnketaForm, bfFkKalendarAnketa, bfPkKalendarAnketa);

    bindLookup("Lookup grid",KALENDARANKETA_LISTA_TITLE, KALENDARANKETA_LISTA_NAME, KALENDARANKETA_LISTA_MENU, KALENDARANKETA_LISTA_CLASS,
               osobaZaAnketaForm, bfFkKalendarAnketa, bfPkKalendarAnketa);
  }

}
