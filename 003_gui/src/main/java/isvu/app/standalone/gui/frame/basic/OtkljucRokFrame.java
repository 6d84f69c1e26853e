/*
 * Builds the frame for OtkljucRokForm records: init() creates and registers the form and its menu
 * and toolbar actions, binds the matching list frame, then binds free and grid lookups to the Rok
 * frames and to the system-user frames. Both bindings of each target share one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OtkljucRokForm;

public class OtkljucRokFrame extends ClassicFormFrame {


  public OtkljucRokFrame() {
  }



  //The IDs and classes of secondary forms

  public static final String OTKLJUCROK_LISTA_NAME = "otkljucRok_lista";
  public static final String OTKLJUCROK_LISTA_TITLE = "Lista-Otklju\u010davanje roka";
  public static final String OTKLJUCROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OtkljucRokListaFrame";

  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Rok";
  public static final String ROK_MENU = "Rok";
  public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.basic.RokFrame";
  public static final String ROK_LISTA_NAME = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Rok";
  public static final String ROK_LISTA_MENU = "Lista-Rok";
  public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  public static final String SYSUSER_NAME = "sysUser";
  /**
   * The system-user constants are declared with identical values in OtkljucRokIspitFrame as well.
   */
  public static final String SYSUSER_TITLE = "*SYSTEM: Users";
  public static final String SYSUSER_MENU = "*SYSTEM: Users";
  public static final String SYSUSER_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserFrame";
  public static final String SYSUSER_LISTA_NAME = "sysUser_lista";
  public static final String SYSUSER_LISTA_TITLE = "Lista-*SYSTEM: Users";
  public static final String SYSUSER_LISTA_MENU = "Lista-*SYSTEM: Users";
  public static final String SYSUSER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserListaFrame";

  //The forms this frame is composed of
  protected OtkljucRokForm otkljucRokForm;

  @Override
  protected void init() {
    //Create and add form
    otkljucRokForm = new OtkljucRokForm(this);
    // addForm and addFrameComponent both take the form, so it is built first; every binding below
    // passes it too.
    addForm(otkljucRokForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(otkljucRokForm);

    bindList(OTKLJUCROK_LISTA_NAME, OTKLJUCROK_LISTA_TITLE, OTKLJUCROK_LISTA_CLASS);

    // Three fields with the same names on both sides, in the same order.
    Object[] bfFkRok = {"F.sifPred","F.datumRok","F.oznVrstaRok"};
    Object[] bfPkRok = {"F.sifPred","F.datumRok","F.oznVrstaRok"};

    // Names differ here: this form's F.loginOtkljuc is passed against F.login_name on the
    // system-user side.
    Object[] bfFkSysUser = {"F.loginOtkljuc"};
    Object[] bfPkSysUser = {"F.login_name"};

    bindLookup("Lookup free",ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS,
                   otkljucRokForm,bfFkRok,bfPkRok);
    // Grid variant of the Rok lookup, reusing the free variant's arrays so both match on the same
    // fields.
    bindLookup("Lookup grid",ROK_LISTA_TITLE, ROK_LISTA_NAME, ROK_LISTA_MENU, ROK_LISTA_CLASS,
                   otkljucRokForm,bfFkRok,bfPkRok);

    bindLookup("Lookup free",SYSUSER_TITLE, SYSUSER_NAME,
                   SYSUSER_MENU,SYSUSER_CLASS,otkljucRokForm, bfFkSysUser, bfPkSysUser);
    bindLookup("Lookup grid",SYSUSER_LISTA_TITLE, SYSUSER_LISTA_NAME,
                   SYSUSER_LISTA_MENU,SYSUSER_LISTA_CLASS,otkljucRokForm, bfFkSysUser, bfPkSysUser);
  }


}
