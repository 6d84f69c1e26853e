package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.VrStudijForm;
import isvu.app.standalone.gui.form.basic.VrStudijPadezTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * Frejm klase VrStudijPadezMDFrame.
 */
public class VrStudijPadezMDFrame extends ClassicFormFrame {

  /**
   * Konstanta koja definira naziv glavne liste vrStudijPadezGlava.
   */
  public static final String GLAVALISTA_LISTA_NAME = "vrStudijPadezGlava_lista";

  /**
   * Konstanta koja definira naziv glavne liste vrStudijPadezGlava.
   */
  public static final String GLAVALISTA_LISTA_TITLE =
      "Lista vrStudija";

  /**
   * Konstanta koja definira naziv klase liste vrStudijPadezGlava.
   */
  public static final String GLAVALISTA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrStudijListaFrame";

  /**
   * Konstanta koja definira naziv lookup liste padezJezik.
   */
  public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";

  /**
   * Konstanta koja definira naslov lookup liste padezJezik.
   */
  public static final String PADEZJEZIK_LISTA_TITLE =
      "Lista-pade\u017ei na jeziku";

  /**
   * Konstanta koja definira naziv izbornika za lookup listu padezJezik.
   */
  public static final String PADEZJEZIK_LISTA_MENU =
      "Lista-pade\u017ei na jeziku";

  /**
   * Konstanta koja definira naziv klase za lookup listu padezJezik.
   */
  public static final String PADEZJEZIK_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";

  /**
   * Glavna forma frejma VrStudijPadezMDFrame.
   */
  protected VrStudijForm vrStudijGlava;

  /**
   * Lista vrStudijPadezTemp.
   */
  protected VrStudijPadezTempListaForm vrStudijPadezTempLista;

  /** Konstruktor */
  public VrStudijPadezMDFrame() {
    setHelpIDString("ID_vrStudijPadez");
  }

  /** Inicijalizira sve grafičke komponente.
   */
  protected void init() {

    // glavna forma je samo za pregled: brisanje, unos i izmjena su zabranjeni
    vrStudijGlava = new VrStudijForm(this) {
      // Actions are matched by their exact label text, so a change to a label such as "Unesi (F8)"
      // lifts the restriction without any error.
      protected boolean isActionPermittedRoot(String actionName) {
        if (actionName.equals("Obri\u0161i (F3)") ||
            actionName.equals("Unesi (F8)") ||
            actionName.equals("Izmijeni (F9)")) {
          return false;
        } else if (actionName.equals("Preview")) {
          // Preview is allowed only while the form is enabled and its fsa is in DATA; all other
          // actions go to the parent.
          return !this.formFsa.isDisabled() && (this.fsa.getState() == FSA.DATA);
        }
        return super.isActionPermittedRoot(actionName);
      }
    };

    // The detail list is created before addForm, so the registration order puts the master form
    // first.
    vrStudijPadezTempLista = new VrStudijPadezTempListaForm(this);

    addForm(vrStudijGlava);
    addForm(vrStudijPadezTempLista);
    // Multi-form query is switched on for the detail list before the QBE connection below links it
    // to the master form.
    vrStudijPadezTempLista.setMultiFormQueryEnabled(true);
    vrStudijPadezTempLista.setUserDefinedReportLongName(
        "Naziv vrste studija - u pade\u017eu");

    // The path ties the master's query to the vrStudij member of vrStudijPadezTemp, so master
    // queries also filter the detail rows.
    vrStudijGlava.addMultiformQbeConnection(
        vrStudijPadezTempLista, "/vrStudijPadezTemp/vrStudij");

    // The master form sits on top and the detail list below; only the container is added to the
    // frame as a component.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(vrStudijGlava);
    spl.addBottomFrameComponent(vrStudijPadezTempLista);
    addFrameComponent(spl);

    //binding
    Object[] bfVrStudij = {
        "F.oznVrStudij"};


    // The same array is used as both key lists, so master and detail are joined on F.oznVrStudij
    // alone.
    bindMDForms(vrStudijGlava, vrStudijPadezTempLista, bfVrStudij, bfVrStudij);

    // This reuses the list frame of VrStudijFrame under a different list name.
    bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE, GLAVALISTA_LISTA_CLASS);

    // The composite key is matched by position: language first, then case, in both arrays.
    Object[] bfFkPadezJezik = {"F.oznJezik",
        "F.oznPadez"};
    Object[] bfPkPadezJezik = {
        "F.oznJezik",
        "F.oznPadez"};

    // The lookup fills the detail list, not the master form, so the chosen language and case go
    // into the detail row.
    bindLookup(
        "Lookup grid", PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_NAME,
        PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_CLASS, vrStudijPadezTempLista,
        bfFkPadezJezik, bfPkPadezJezik);

  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // The master-detail preview takes the whole frame, unlike the single grid previews in the list
    // frames.
    IsvuMDFrameReportPreview.preview(this);
  }

}
