/*
 * Hosts a single edit form for one element of a study structure and ties its foreign-key fields to
 * lookup windows. init() creates and registers the form and binds a list window for browsing
 * elements. It then binds lookups for institution, parent element, professional title, element
 * type and language. Each lookup pairs the form's foreign-key fields with the target's key fields
 * by position. Institution and element type get only a grid lookup, while the other three get both
 * a free and a grid one.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.SmjerMLForm;

/**
 * Element strukture studija.<br>
 * 
 */
public class SmjerMLGlavaFrame extends ClassicFormFrame {

  /** Definitions of bound forms' names, titles, menus and classes. */
  public static final String SMJERML_LISTA_NAME = "smjerML_lista";
  public static final String SMJERML_LISTA_TITLE = "Lista - Element strukture studija";
  public static final String SMJERML_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String NADSMJER_NAME = "nadSmjer";
  public static final String NADSMJER_TITLE = "Nadređeni element strukture studija";
  public static final String NADSMJER_MENU = "Nadređeni element strukture studija";
  public static final String NADSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String NADSMJER_LISTA_NAME = "nadSmjer_lista";
  public static final String NADSMJER_LISTA_TITLE = "Lista - Nadređeni element strukture studija";
  public static final String NADSMJER_LISTA_MENU = "Lista - Nadređeni element strukture studija";
  public static final String NADSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
  public static final String STRUCNINAZIV_NAME = "strucniNaziv";
  public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
  public static final String STRUCNINAZIV_MENU = "Stručni naziv";
  public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame";
  public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
  public static final String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";
  public static final String STRUCNINAZIV_LISTA_MENU = "Lista - Stručni naziv";
  public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";
  public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";
  public static final String TIPSMJER_LISTA_TITLE = "Lista - Tip smjera";
  public static final String TIPSMJER_LISTA_MENU = "Lista - Tip smjera";
  public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";
  public static final String JEZIK_NAME = "jezik";
  public static final String JEZIK_TITLE = "Jezik";
  public static final String JEZIK_MENU = "Jezik";
  public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  protected SmjerMLForm smjerMLForm;

  protected void init() {
    smjerMLForm = new SmjerMLForm(this);
    this.addForm(smjerMLForm);
    this.addFrameComponent(smjerMLForm);

    Object[] bf1 = { "F.sifVU", "F.sifSmjer" };
    // The list binding takes just a name, title and class, with no menu text and no key fields.
    this.bindList(SMJERML_LISTA_NAME, SMJERML_LISTA_TITLE, SMJERML_LISTA_CLASS);

    Object[] bfFkElUstNast = { "F.oznElUstNast" };
    Object[] bfPkElUstNast = { "F.oznElUstNast" };

    // Keys are paired by position, so the form's F.sifVU is matched to the institution's
    // F.sifOrgJed even though the names differ.
    Object[] bfFkUserVU = { "F.sifVU" };
    Object[] bfPkUserVU = { "F.sifOrgJed" };

    // The parent element is identified by two fields: F.sifNadSmjer pairs with F.sifSmjer and
    // F.sifVU with F.sifVU, so the parent's own code and its institution code are both part of the
    // match.
    Object[] bfFkNadSmjer = { "F.sifNadSmjer", "F.sifVU" };
    Object[] bfPkNadSmjer = { "F.sifSmjer", "F.sifVU" };
    // Only F.sifNadSmjer goes into this extra field list, and the institution field is left out of
    // it.
    Object[] bfFkSensitiveNadSmjer = { "F.sifNadSmjer" };
    Object[] bfFkStrucniNaziv = { "F.sifStrucniNaziv" };
    Object[] bfPkStrucniNaziv = { "F.sifStrucniNaziv" };
    Object[] bfFkTipSmjer = { "F.sifTipSmjer" };
    Object[] bfPkTipSmjer = { "F.sifTipSmjer" };
    // The language field name differs from the target key: F.oznJezikIzvodjenjaStudija pairs with
    // F.oznJezik.
    Object[] bfFkJezik = { "F.oznJezikIzvodjenjaStudija" };
    Object[] bfPkJezik = { "F.oznJezik" };

    // The institution is bound through a grid lookup only; no free lookup exists for it.
    this.bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
        USERVU_LISTA_MENU, USERVU_LISTA_CLASS, smjerMLForm, bfFkUserVU, bfPkUserVU);
    // The two parent-element bindings are the only ones given the extra third field list.
    this.bindLookup("Lookup free", NADSMJER_TITLE, NADSMJER_NAME, NADSMJER_MENU,
        NADSMJER_CLASS, smjerMLForm, bfFkNadSmjer, bfPkNadSmjer, bfFkSensitiveNadSmjer);
    this.bindLookup("Lookup grid", NADSMJER_LISTA_TITLE, NADSMJER_LISTA_NAME,
        NADSMJER_LISTA_MENU, NADSMJER_LISTA_CLASS, smjerMLForm, bfFkNadSmjer, bfPkNadSmjer, bfFkSensitiveNadSmjer);
    this.bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME,
        STRUCNINAZIV_MENU, STRUCNINAZIV_CLASS, smjerMLForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
    this.bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME,
        STRUCNINAZIV_LISTA_MENU, STRUCNINAZIV_LISTA_CLASS, smjerMLForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
    // Element type likewise gets only a grid lookup.
    this.bindLookup("Lookup grid", TIPSMJER_LISTA_TITLE, TIPSMJER_LISTA_NAME,
        TIPSMJER_LISTA_MENU, TIPSMJER_LISTA_CLASS, smjerMLForm, bfFkTipSmjer, bfPkTipSmjer);
    this.bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS,
        smjerMLForm, bfFkJezik, bfPkJezik);
    this.bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME,
        JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, smjerMLForm, bfFkJezik, bfPkJezik);

  }
}
