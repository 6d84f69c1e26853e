/*
 * Builds a master-detail screen with a StudentVUPDSGlavaZaMentoreForm on top and an
 * OsobaPdsStudListaForm of mentors/advisors below, bound through the fields F.JMBAG and
 * F.sifOrgJed. init creates both forms, registers them, places them in a split container, binds
 * the detail to the master and enables multi-form query. It then attaches a list frame and several
 * lookup frames named by the string constants. For each connected frame the constants hold an
 * identifying name, a title, a menu label and the fully qualified class name of the frame to open.
 * preview hands the whole frame to the master-detail report preview.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.OsobaPdsStudListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudentVUPDSGlavaZaMentoreForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

@SuppressWarnings("serial")
public class OsobaPdsStudMDFrame extends ClassicFormFrame {

  /* connected MDFrames info ----------------- */

  public static final String
          OSOBAPDSSTUD_LISTA_NAME = "osobaPdsStud_lista";

  public static final String
          OSOBAPDSSTUD_LISTA_TITLE = "Lista-Studentovi mentori/savjetnici";

  /**
   * Frame classes are named by string literals, so the compiler does not catch a class that is
   * renamed or moved.
   */
  public static final String
          OSOBAPDSSTUD_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.zavrsetakstudijpds.OsobaPdsStudListaFrame";

  public static final String
          ORGJED_NAME = "orgJed";

  public static final String
          ORGJED_TITLE = "Organizacijska jedinica";

  public static final String
          ORGJED_MENU = "Organizacijska jedinica";

  public static final String
          ORGJED_CLASS =
          "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String
          ORGJED_LISTA_NAME = "orgJed_lista";

  public static final String
          ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";

  public static final String
          ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";

  public static final String
          ORGJED_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  public static final String
          DUZNOST_NAME = "duznostML";

  public static final String
          DUZNOST_TITLE = "Dužnost";

  public static final String
          DUZNOST_MENU = "Dužnost";

  public static final String
          DUZNOST_CLASS =
          "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

  public static final String
          DUZNOST_LISTA_NAME = "duznostML_lista";

  public static final String
          DUZNOST_LISTA_TITLE = "Lista-Dužnost";

  public static final String
          DUZNOST_LISTA_MENU = "Lista-Dužnost";

  public static final String
          DUZNOST_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

  public static final String
          OSOBA_NAME = "osobaPub";

  public static final String
          OSOBA_TITLE = "Osoba";

  public static final String
          OSOBA_MENU = "Osoba";

  public static final String
          OSOBA_CLASS =
          "isvu.app.standalone.gui.frame.basic.VOsobaPubFrame";

  public static final String
          OSOBA_LISTA_NAME = "osobaPub_lista";

  public static final String
          OSOBA_LISTA_TITLE = "Lista - Osoba";

  public static final String
          OSOBA_LISTA_MENU = "Lista - Osoba";

  public static final String
          OSOBA_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";

  /* connected MDFrames this part ends here -- */

  /* forms declarations */
  protected     StudentVUPDSGlavaZaMentoreForm
          studentVUPDSGlavaZaMentoreForm;

  protected     OsobaPdsStudListaForm
          osobaPdsStudListaForm;

  /**
   * The forms are created first because every later call takes these fields, which stay null until
   * they are assigned.
   */
  protected void init() {

    studentVUPDSGlavaZaMentoreForm = 
      new StudentVUPDSGlavaZaMentoreForm(this);
    osobaPdsStudListaForm = 
      new OsobaPdsStudListaForm(this,"Studentovi mentori/savjetnici");

    // This text repeats the constructor's title argument, so both should change together.
    osobaPdsStudListaForm.setUserDefinedReportLongName("Studentovi mentori/savjetnici");

    addForm(studentVUPDSGlavaZaMentoreForm);
    addForm(osobaPdsStudListaForm);

    // The split container, not the individual forms, becomes the frame's component, with the
    // master in the top pane and the list in the bottom pane.
    SplitFrameContainer  spl = 
      new SplitFrameContainer();
    spl.addTopFrameComponent(studentVUPDSGlavaZaMentoreForm);
    spl.addBottomFrameComponent(osobaPdsStudListaForm);
    addFrameComponent(spl);

    // A single array serves as both the master and the detail key list, so both forms have to
    // expose F.JMBAG and F.sifOrgJed under exactly these names and in this order.
    Object[] bf1 = {"F.JMBAG","F.sifOrgJed"};
    bindMDForms(studentVUPDSGlavaZaMentoreForm,
                osobaPdsStudListaForm,
                bf1,bf1);

    // Multi-form query is enabled on the detail, which is then registered on the master under the
    // connection name studentVUPDS; this is the same pair of forms joined by bindMDForms.
    osobaPdsStudListaForm.setMultiFormQueryEnabled(true);
    studentVUPDSGlavaZaMentoreForm.addMultiformQbeConnection(osobaPdsStudListaForm, "studentVUPDS");

      // Connects OsobaPdsStudListaFrame as this frame's list view, using its name, title and class
      // constants.
      bindList(OSOBAPDSSTUD_LISTA_NAME,
      OSOBAPDSSTUD_LISTA_TITLE,
     OSOBAPDSSTUD_LISTA_CLASS);

    // Each foreign-key array is read in order against its primary-key array. Here every pair is
    // one field with the same name on both sides, for example F.sifOrgJed on the form against
    // F.sifOrgJed in the looked-up frame.
    Object[] bfFkOrgJed = {"F.sifOrgJed"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    Object[] bfFkDuznost = {"F.sifDuznost"};
    Object[] bfPkDuznost = {"F.sifDuznost"};
    Object[] bfFkOsoba = {"F.oznOsoba"};
    Object[] bfPkOsoba = {"F.oznOsoba"};

      // Organisational unit lookups attach to the master form in both the free and the grid
      // variant, and both use the same key arrays.
      bindLookup("Lookup free",
         ORGJED_TITLE,
         ORGJED_NAME,
         ORGJED_MENU,
         ORGJED_CLASS,
         studentVUPDSGlavaZaMentoreForm,
         bfFkOrgJed,
         bfPkOrgJed);

      bindLookup("Lookup grid",
         ORGJED_LISTA_TITLE,
         ORGJED_LISTA_NAME,
         ORGJED_LISTA_MENU,
         ORGJED_LISTA_CLASS,
         studentVUPDSGlavaZaMentoreForm,
         bfFkOrgJed,
         bfPkOrgJed);

      // Duty lookups, free and grid, attach to the detail list form rather than the master, so
      // they act on the list's F.sifDuznost.
      bindLookup("Lookup free",
         DUZNOST_TITLE,
         DUZNOST_NAME,
         DUZNOST_MENU,
         DUZNOST_CLASS,
         osobaPdsStudListaForm,
         bfFkDuznost,
         bfPkDuznost);

      bindLookup("Lookup grid",
         DUZNOST_LISTA_TITLE,
         DUZNOST_LISTA_NAME,
         DUZNOST_LISTA_MENU,
         DUZNOST_LISTA_CLASS,
         osobaPdsStudListaForm,
         bfFkDuznost,
         bfPkDuznost);

      // The person lookup is bound only in its free variant and is keyed on F.oznOsoba of the
      // detail list.
      bindLookup("Lookup free",
         OSOBA_TITLE,
         OSOBA_NAME,
         OSOBA_MENU,
         OSOBA_CLASS,
         osobaPdsStudListaForm,
         bfFkOsoba,
         bfPkOsoba);
  }

  /**
   * Unlike the single-grid frames, this preview receives only the frame and no title string.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
