/*
 * Editing frame for converting grades from one grading system to another. The constructor sets the
 * help ID, and `init` builds one `OcjenaUOcjenaForm`, binds its list frame and wires four lookups.
 * All four lookups go to the grade entity, two for the source grade and two for the converted
 * grade.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaUOcjenaForm;

public class OcjenaUOcjenaFrame extends ClassicFormFrame {

  public static final String OCJENAUOCJENA_LISTA_NAME = "ocjenaUOcjena_lista";
  public static final String OCJENAUOCJENA_LISTA_TITLE = "Lista-Pretvorba ocjena iz jednog sustava u drugi";
  public static final String OCJENAUOCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaUOcjenaListaFrame";
  public static final String OCJENAIZ_NAME = "ocjenaIz";
  public static final String OCJENAIZ_TITLE = "Ocjena";
  public static final String OCJENAIZ_MENU = "Ocjena";
  /**
   * `OCJENAIZ` and `OCJENAU` name the same classes, `OcjenaFrame` and `OcjenaListaFrame`. Only the
   * lookup name, titles and source field tell the two roles apart, so those values must stay
   * distinct.
   */
  public static final String OCJENAIZ_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";
  public static final String OCJENAIZ_LISTA_NAME = "ocjenaIz_lista";
  public static final String OCJENAIZ_LISTA_TITLE = "Lista-Ocjena";
  public static final String OCJENAIZ_LISTA_MENU = "Lista-Ocjena";
  public static final String OCJENAIZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";
  public static final String OCJENAU_NAME = "ocjenaU";
  public static final String OCJENAU_TITLE = "Pretvorena ocjena";
  public static final String OCJENAU_MENU = "Pretvorena ocjena";
  public static final String OCJENAU_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";
  public static final String OCJENAU_LISTA_NAME = "ocjenaU_lista";
  public static final String OCJENAU_LISTA_TITLE = "Lista-Pretvorena ocjena";
  public static final String OCJENAU_LISTA_MENU = "Lista-Pretvorena ocjena";
  public static final String OCJENAU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

  /**
   * Form
   */
  protected OcjenaUOcjenaForm ocjenaUOcjenaForm;

  /**
   * The help ID is set at construction, before `init` runs.
   */
  public OcjenaUOcjenaFrame() {
    setHelpIDString("ID_ocjenaUOcjena");
  }

  protected void init() {
    ocjenaUOcjenaForm = new OcjenaUOcjenaForm(this);
    addForm(ocjenaUOcjenaForm);
    addFrameComponent(ocjenaUOcjenaForm);

    bindList(OCJENAUOCJENA_LISTA_NAME, OCJENAUOCJENA_LISTA_TITLE, OCJENAUOCJENA_LISTA_CLASS);

    // Here the two sides use different field names. For the source grade, `F.sifOcjenaIz` on this
    // form is paired with `F.sifOcjena` on the grade frame. For the converted grade,
    // `F.sifOcjenaU` is paired with the same `F.sifOcjena`. So each role reads the same target
    // field into its own form field.
    Object[] bfFkOcjenaIz = new Object[]{"F.sifOcjenaIz"};
    Object[] bfPkOcjenaIz = new Object[]{"F.sifOcjena"};
    Object[] bfFkOcjenaU = new Object[]{"F.sifOcjenaU"};
    Object[] bfPkOcjenaU = new Object[]{"F.sifOcjena"};
    bindLookup("Lookup free", OCJENAIZ_TITLE, OCJENAIZ_NAME, OCJENAIZ_MENU,
            OCJENAIZ_CLASS, ocjenaUOcjenaForm, bfFkOcjenaIz, bfPkOcjenaIz);

    bindLookup("Lookup grid", OCJENAIZ_LISTA_TITLE, OCJENAIZ_LISTA_NAME, OCJENAIZ_LISTA_MENU,
            OCJENAIZ_LISTA_CLASS, ocjenaUOcjenaForm, bfFkOcjenaIz, bfPkOcjenaIz);

    // This call reuses the grade frame class and passes `bfFkOcjenaU`; without that array it would
    // fill the source field instead.
    bindLookup("Lookup free", OCJENAU_TITLE, OCJENAU_NAME, OCJENAU_MENU,
            OCJENAU_CLASS, ocjenaUOcjenaForm, bfFkOcjenaU, bfPkOcjenaU);

    bindLookup("Lookup grid", OCJENAU_LISTA_TITLE, OCJENAU_LISTA_NAME, OCJENAU_LISTA_MENU,
            OCJENAU_LISTA_CLASS, ocjenaUOcjenaForm, bfFkOcjenaU, bfPkOcjenaU);
  }
}
