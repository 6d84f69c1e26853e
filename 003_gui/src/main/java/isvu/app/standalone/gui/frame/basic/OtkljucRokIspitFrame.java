/*
 * Builds the frame for OtkljucRokIspitForm records in the same init() order as OtkljucRokFrame:
 * form, actions, own list frame, then lookups. Its lookups point at OtkljucRokFrame and that
 * frame's list, so the two frames chain together, and at the system-user frames. Each target gets
 * a free and a grid binding sharing one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OtkljucRokIspitForm;

public class OtkljucRokIspitFrame extends ClassicFormFrame {


  public OtkljucRokIspitFrame() {
  }



  //The IDs and classes of secondary forms

  public static final String OTKLJUCROKISPIT_LISTA_NAME = "otkljucRokIspit_lista";
  public static final String OTKLJUCROKISPIT_LISTA_TITLE = "Lista-Otklju\u010davanje ispita za rok";
  public static final String OTKLJUCROKISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OtkljucRokIspitListaFrame";

  public static final String OTKLJUCROK_NAME = "otkljucRok";
  public static final String OTKLJUCROK_TITLE = "Otklju\u010davanje roka";
  public static final String OTKLJUCROK_MENU = "Otklju\u010davanje roka";
  public static final String OTKLJUCROK_CLASS = "isvu.app.standalone.gui.frame.basic.OtkljucRokFrame";
  /**
   * These repeat the name, title and class strings OtkljucRokFrame passes to its own bindList, so
   * both frames refer to OtkljucRokListaFrame by the same values.
   */
  public static final String OTKLJUCROK_LISTA_NAME = "otkljucRok_lista";
  public static final String OTKLJUCROK_LISTA_TITLE = "Lista-Otklju\u010davanje roka";
  public static final String OTKLJUCROK_LISTA_MENU = "Lista-Otklju\u010davanje roka";
  public static final String OTKLJUCROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OtkljucRokListaFrame";
  /**
   * Same system-user constants as in OtkljucRokFrame; only the form-side key field passed with
   * them differs between the two frames.
   */
  public static final String SYSUSER_NAME = "sysUser";
  public static final String SYSUSER_TITLE = "*SYSTEM: Users";
  public static final String SYSUSER_MENU = "*SYSTEM: Users";
  public static final String SYSUSER_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserFrame";
  public static final String SYSUSER_LISTA_NAME = "sysUser_lista";
  public static final String SYSUSER_LISTA_TITLE = "Lista-*SYSTEM: Users";
  public static final String SYSUSER_LISTA_MENU = "Lista-*SYSTEM: Users";
  public static final String SYSUSER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserListaFrame";

  //The forms this frame is composed of
  protected OtkljucRokIspitForm otkljucRokIspitForm;

  @Override
  protected void init() {
    //Create and add form
    otkljucRokIspitForm = new OtkljucRokIspitForm(this);
    addForm(otkljucRokIspitForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(otkljucRokIspitForm);

    bindList(OTKLJUCROKISPIT_LISTA_NAME, OTKLJUCROKISPIT_LISTA_TITLE, OTKLJUCROKISPIT_LISTA_CLASS);

    // Differs from OtkljucRokFrame's Rok key only in its third field: F.rbrOtkljucRok instead of
    // F.oznVrstaRok, with the same names on both sides.
    Object[] bfFkOtkljucRok = {"F.sifPred","F.datumRok","F.rbrOtkljucRok"};
    Object[] bfPkOtkljucRok = {"F.sifPred","F.datumRok","F.rbrOtkljucRok"};
    // This form's F.loginIzmjena is passed against F.login_name on the system-user side.
    Object[] bfFkSysUser = {"F.loginIzmjena"};
    Object[] bfPkSysUser = {"F.login_name"};

    bindLookup("Lookup free",OTKLJUCROK_TITLE, OTKLJUCROK_NAME, OTKLJUCROK_MENU, OTKLJUCROK_CLASS, otkljucRokIspitForm, bfFkOtkljucRok, bfPkOtkljucRok);
    bindLookup("Lookup grid",OTKLJUCROK_LISTA_TITLE, OTKLJUCROK_LISTA_NAME, OTKLJUCROK_LISTA_MENU, OTKLJUCROK_LISTA_CLASS, otkljucRokIspitForm, bfFkOtkljucRok, bfPkOtkljucRok);
    // Free and grid bindings for a target share the same arrays, so both lookups match on the same
    // fields.
    bindLookup("Lookup free",SYSUSER_TITLE, SYSUSER_NAME, SYSUSER_MENU, SYSUSER_CLASS, otkljucRokIspitForm, bfFkSysUser, bfPkSysUser);
    bindLookup("Lookup grid",SYSUSER_LISTA_TITLE, SYSUSER_LISTA_NAME, SYSUSER_LISTA_MENU,
                   SYSUSER_LISTA_CLASS, otkljucRokIspitForm, bfFkSysUser, bfPkSysUser);
  }


}
