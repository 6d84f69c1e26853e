package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SvrhaPotvrdeJezikForm;

/**
 * Edit frame for a certificate purpose in a given language; it looks up both the purpose and the
 * language.
 */
public class SvrhaPotvrdeJezikFrame extends ClassicFormFrame {

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS BEGIN //
  // /////////////////////////////////////////////////////////////////////////

  // Constants for SVRHAPOTVRDEJEZIK_LISTA.

  public static final String SVRHAPOTVRDEJEZIK_LISTA_NAME = "svrhaPotvrdeJezik_lista";

  public static final String SVRHAPOTVRDEJEZIK_LISTA_TITLE = "Svrha potvrde na jeziku";

  public static final String SVRHAPOTVRDEJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeJezikListaFrame";

  // Constants for SVRHAPOTVRDE.

  public static final String SVRHAPOTVRDE_NAME = "svrhaPotvrde";

  public static final String SVRHAPOTVRDE_TITLE = "Svrha potvrde";

  public static final String SVRHAPOTVRDE_MENU = "Svrha potvrde";

  /**
   * The purpose lookup opens SvrhaPotvrdeFrame, so that frame's own list binding is reachable from
   * here too.
   */
  public static final String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeFrame";

  // Constants for SVRHAPOTVRDE_LISTA.

  public static final String SVRHAPOTVRDE_LISTA_NAME = "svrhaPotvrde_lista";

  public static final String SVRHAPOTVRDE_LISTA_TITLE = "Lista-Svrha potvrde";

  public static final String SVRHAPOTVRDE_LISTA_MENU = "Lista-Svrha potvrde";

  public static final String SVRHAPOTVRDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeListaFrame";

  // Constants for JEZIK.

  public static final String JEZIK_NAME = "jezik";

  public static final String JEZIK_TITLE = "Jezik";

  public static final String JEZIK_MENU = "Jezik";

  public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

  // Constants for JEZIK_LISTA.

  public static final String JEZIK_LISTA_NAME = "jezik_lista";

  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";

  public static final String JEZIK_LISTA_MENU = "Lista-Jezik";

  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS END //
  // /////////////////////////////////////////////////////////////////////////

  // An instance of SvrhaPotvrdeJezikForm class.
  protected SvrhaPotvrdeJezikForm svrhaPotvrdeJezikForm;

  /**
   * Constructor of class to set correct helpIDString.
   */
  public SvrhaPotvrdeJezikFrame() {

    setHelpIDString("ID_svrhaPotvrdeJezik");
  }

  /**
   * Initializes the GUI.
   */
  protected void init() {

    // The form must exist before the lookups below, which all bind to this instance.
    svrhaPotvrdeJezikForm = new SvrhaPotvrdeJezikForm(this);
    addForm(svrhaPotvrdeJezikForm);
    addFrameComponent(svrhaPotvrdeJezikForm);

    // Defining info for child window svrhaPotvrdeJezik_lista
    // (SVRHAPOTVRDEJEZIK_LISTA).
    bindList(SVRHAPOTVRDEJEZIK_LISTA_NAME, SVRHAPOTVRDEJEZIK_LISTA_TITLE, SVRHAPOTVRDEJEZIK_LISTA_CLASS);

    // Defining foreign keys for lookups but for mappings with relation
    // constraints too.
    Object[] bfFkSvrhaPotvrde = {"F" + "." + "sifSvrhaPotvrde"};
    // Foreign key and primary key use the same field name, so a matching value is copied straight
    // across.
    Object[] bfPkSvrhaPotvrde = {"F" + "." + "sifSvrhaPotvrde"};
    Object[] bfFkJezik = {"F" + "." + "oznJezik"};
    // Both language lookups, free and grid, share these key arrays, so a change here affects both.
    Object[] bfPkJezik = {"F" + "." + "oznJezik"};

    // Defining lookup for svrhaPotvrde as "Svrha potvrde".
    bindLookup("Lookup free", SVRHAPOTVRDE_MENU, SVRHAPOTVRDE_NAME,
            SVRHAPOTVRDE_TITLE, SVRHAPOTVRDE_CLASS, svrhaPotvrdeJezikForm,
            bfFkSvrhaPotvrde, bfPkSvrhaPotvrde);

    // Defining lookup for svrhaPotvrde as "Lista-Svrha potvrde".
    bindLookup("Lookup grid", SVRHAPOTVRDE_LISTA_MENU, SVRHAPOTVRDE_LISTA_NAME,
            SVRHAPOTVRDE_LISTA_TITLE, SVRHAPOTVRDE_LISTA_CLASS, svrhaPotvrdeJezikForm,
            bfFkSvrhaPotvrde, bfPkSvrhaPotvrde);

    // Defining lookup for jezik as "Jezik".
    bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS,
            svrhaPotvrdeJezikForm, bfFkJezik, bfPkJezik);

    // Defining lookup for jezik as "Lista-Jezik".
    bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,
            JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, svrhaPotvrdeJezikForm,
            bfFkJezik, bfPkJezik);

  }

}
