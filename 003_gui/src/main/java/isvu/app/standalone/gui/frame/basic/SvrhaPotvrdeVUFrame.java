package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SvrhaPotvrdeVUForm;

/**
 * Edit frame that links a certificate purpose to a certificate at an institution, with lookups for
 * institution, certificate and purpose.
 */
public class SvrhaPotvrdeVUFrame extends ClassicFormFrame {

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS BEGIN //
  // /////////////////////////////////////////////////////////////////////////

  // Constants for SVRHAPOTVRDEVU_LISTA.

  public static final String SVRHAPOTVRDEVU_LISTA_NAME = "svrhaPotvrdeVU_lista";

  public static final String SVRHAPOTVRDEVU_LISTA_TITLE = "Svrha potvrde na VU";

  public static final String SVRHAPOTVRDEVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUListaFrame";

  // Constants for ORGJED.

  public static final String ORGJED_NAME = "orgJed";

  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";

  public static final String ORGJED_MENU = "Ustrojstvena jedinica";

  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  // Constants for ORGJED_LISTA.

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";

  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";

  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";

  /**
   * As in the supplement frame, the institution list lookup opens UserVUListaFrame.
   */
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  // Constants for POTVRDAVU.

  public static final String POTVRDAVU_NAME = "potvrdaVU";

  public static final String POTVRDAVU_TITLE = "Potvrda na VU";

  public static final String POTVRDAVU_MENU = "Potvrda na VU";

  public static final String POTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";

  // Constants for POTVRDAVU_LISTA.

  public static final String POTVRDAVU_LISTA_NAME = "potvrdaVU_lista";

  public static final String POTVRDAVU_LISTA_TITLE = "Lista-Potvrda na VU";

  public static final String POTVRDAVU_LISTA_MENU = "Lista-Potvrda na VU";

  public static final String POTVRDAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUListaFrame";

  // Constants for SVRHAPOTVRDE.

  public static final String SVRHAPOTVRDE_NAME = "svrhaPotvrde";

  public static final String SVRHAPOTVRDE_TITLE = "Svrha potvrde";

  public static final String SVRHAPOTVRDE_MENU = "Svrha potvrde";

  public static final String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeFrame";

  // Constants for SVRHAPOTVRDE_LISTA.

  public static final String SVRHAPOTVRDE_LISTA_NAME = "svrhaPotvrde_lista";

  public static final String SVRHAPOTVRDE_LISTA_TITLE = "Lista-Svrha potvrde";

  public static final String SVRHAPOTVRDE_LISTA_MENU = "Lista-Svrha potvrde";

  public static final String SVRHAPOTVRDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeListaFrame";

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS END //
  // /////////////////////////////////////////////////////////////////////////

  // An instance of SvrhaPotvrdeVUForm class.
  protected SvrhaPotvrdeVUForm svrhaPotvrdeVUForm;

  /**
   * Constructor of class to set correct helpIDString.
   */
  public SvrhaPotvrdeVUFrame() {

    setHelpIDString("ID_svrhaPotvrdeVU");
  }

  /**
   * Initializes the GUI.
   */
  protected void init() {

    svrhaPotvrdeVUForm = new SvrhaPotvrdeVUForm(this);
    addForm(svrhaPotvrdeVUForm);
    addFrameComponent(svrhaPotvrdeVUForm);

    // Defining info for child window svrhaPotvrdeVU_lista
    // (SVRHAPOTVRDEVU_LISTA).
    bindList(SVRHAPOTVRDEVU_LISTA_NAME, SVRHAPOTVRDEVU_LISTA_TITLE, SVRHAPOTVRDEVU_LISTA_CLASS);

    // Defining foreign keys for lookups but for mappings with relation
    // constraints too.
    Object[] bfFkPotvrdaVU = {"F" + "." + "sifPotvrda", "F" + "." + "sifVU"};
    // The certificate key is composite, sifPotvrda plus sifVU, and the order must match in both
    // arrays.
    Object[] bfPkPotvrdaVU = {"F" + "." + "sifPotvrda", "F" + "." + "sifVU"};
    // Only sifPotvrda is marked sensitive; sifVU is also filled by the institution lookup.
    Object[] bfFkSensitivePotvrdaVU = {"F" + "." + "sifPotvrda"};
    Object[] bfFkSvrhaPotvrde = {"F" + "." + "sifSvrhaPotvrde"};
    Object[] bfPkSvrhaPotvrde = {"F" + "." + "sifSvrhaPotvrde"};
    Object[] bfFkOrgJed = {"F" + "." + "sifVU"};
    // This form's sifVU is matched to sifOrgJed on the institution side.
    Object[] bfPkOrgJed = {"F" + "." + "sifOrgJed"};

    // Defining lookup for orgJed as "Ustrojstvena jedinica".
    bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE,
            ORGJED_CLASS, svrhaPotvrdeVUForm, bfFkOrgJed, bfPkOrgJed);

    // Defining lookup for orgJed as "Lista-Visoko učilište".
    bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
            ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, svrhaPotvrdeVUForm, bfFkOrgJed,
            bfPkOrgJed);

    // Defining lookup for potvrdaVU as "Potvrda na VU".
    bindLookup("Lookup free", POTVRDAVU_MENU, POTVRDAVU_NAME, POTVRDAVU_TITLE,
            POTVRDAVU_CLASS, svrhaPotvrdeVUForm, bfFkPotvrdaVU,
            bfPkPotvrdaVU, bfFkSensitivePotvrdaVU);

    // Defining lookup for potvrdaVU as "Lista-Potvrda na VU".
    bindLookup("Lookup grid", POTVRDAVU_LISTA_MENU, POTVRDAVU_LISTA_NAME,
            POTVRDAVU_LISTA_TITLE, POTVRDAVU_LISTA_CLASS, svrhaPotvrdeVUForm,
            bfFkPotvrdaVU, bfPkPotvrdaVU, bfFkSensitivePotvrdaVU);

    // Defining lookup for svrhaPotvrde as "Svrha potvrde".
    bindLookup("Lookup free", SVRHAPOTVRDE_MENU, SVRHAPOTVRDE_NAME,
            SVRHAPOTVRDE_TITLE, SVRHAPOTVRDE_CLASS, svrhaPotvrdeVUForm,
            bfFkSvrhaPotvrde, bfPkSvrhaPotvrde);

    // Defining lookup for svrhaPotvrde as "Lista-Svrha potvrde".
    bindLookup("Lookup grid", SVRHAPOTVRDE_LISTA_MENU, SVRHAPOTVRDE_LISTA_NAME,
            SVRHAPOTVRDE_LISTA_TITLE, SVRHAPOTVRDE_LISTA_CLASS, svrhaPotvrdeVUForm,
            bfFkSvrhaPotvrde, bfPkSvrhaPotvrde);

  }

  /**
   * {@inheritDoc}
   */
  protected void customizeOpening() {

    // Cast the opening child's default form so its sifVU field and QBE manager can be set before
    // it opens.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    // /////////////////////////////////////////////////////////////////////
    // PREDEFINE QBE FOR LOOKUPS BEGIN //
    // /////////////////////////////////////////////////////////////////////

    // Defining qbe for lookups POTVRDAVU and POTVRDAVU_LISTA.
    if (lastChild.getName().equals(POTVRDAVU_NAME)
            || lastChild.getName().equals(POTVRDAVU_LISTA_NAME)) {
      // Preset value for foreign key in POTVRDAVU corresponding to foreign key in SVRHAPOTVRDEVU.
      FormField ff1 = svrhaPotvrdeVUForm.getFormField("F" + "." + "sifVU");
      // The child's sifVU is preset only for the two certificate lookups, so the certificate list
      // shows only the current institution.
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F" + "." + "sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      // In QUERY_STARTED the raw field value is taken instead of the wrapper value.
      if (svrhaPotvrdeVUForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (ff1.getRawValue() != null) {
            // The null check is made on the raw value, which is the value that is read.
            wf2.setQbeString(ff1.getRawValue().toString());
        }
      } else {
        if (!wf1.isNull()) {
            wf2.setQbeString(wf1.getValue().toString());
        }
      }
      // Setting predefined where part for POTVRDAVU_LISTA.
      childForm
              .getWrapper()
              .getQBEManager()
              .setPredefinedWherePart(
                      " potvrdaVU.sifPotvrda IN (SELECT potvrda.sifPotvrda FROM potvrda WHERE ePotvrda = 'N')");
    }

    // /////////////////////////////////////////////////////////////////////
    // PREDEFINE QBE FOR LOOKUPS END //
    // /////////////////////////////////////////////////////////////////////

  }

}
