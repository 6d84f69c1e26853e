package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SvrhaPotvrdeForm;

/**
 * Edit frame for certificate purposes; it binds only its list window.
 */
public class SvrhaPotvrdeFrame extends ClassicFormFrame {

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS BEGIN //
  // /////////////////////////////////////////////////////////////////////////

  // Constants for SVRHAPOTVRDE_LISTA.

  public static final String SVRHAPOTVRDE_LISTA_NAME = "svrhaPotvrde_lista";

  public static final String SVRHAPOTVRDE_LISTA_TITLE = "Svrha potvrde";

  /**
   * Class name given as a string, so a rename of SvrhaPotvrdeListaFrame must be reflected here by
   * hand.
   */
  public static final String SVRHAPOTVRDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeListaFrame";

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS END //
  // /////////////////////////////////////////////////////////////////////////

  // An instance of SvrhaPotvrdeForm class.
  protected SvrhaPotvrdeForm svrhaPotvrdeForm;

  /**
   * Constructor of class to set correct helpIDString.
   */
  public SvrhaPotvrdeFrame() {

    // Help ID is set in the constructor, before init builds the form.
    setHelpIDString("ID_svrhaPotvrde");
  }

  /**
   * Initializes the GUI.
   */
  protected void init() {

    svrhaPotvrdeForm = new SvrhaPotvrdeForm(this);
    addForm(svrhaPotvrdeForm);
    addFrameComponent(svrhaPotvrdeForm);

    // Defining info for child window svrhaPotvrde_lista
    // (SVRHAPOTVRDE_LISTA).
    bindList(SVRHAPOTVRDE_LISTA_NAME, SVRHAPOTVRDE_LISTA_TITLE, SVRHAPOTVRDE_LISTA_CLASS);

  }

}
