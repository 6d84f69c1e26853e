package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SupplementXmlForm;

/**
 * Edit frame for one supplement XML record; it opens its list window and the lookups for the
 * institution, study structure element and language fields.
 */
public class SupplementXmlFrame extends ClassicFormFrame {

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS BEGIN //
  // /////////////////////////////////////////////////////////////////////////

  // Constants for SUPPLEMENT_LISTA.

  public static final String SUPPLEMENT_LISTA_NAME = "supplementXml_lista";

  public static final String SUPPLEMENT_LISTA_TITLE = "Lista-Supplement XML.";

  /**
   * Fully qualified class name passed to bindList as a string, so renaming or moving the list
   * frame class is not caught at compile time.
   */
  public static final String SUPPLEMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementXmlListaFrame";

  // Constants for ORGJED_LISTA.

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";

  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";

  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";

  /**
   * The institution lookup opens UserVUListaFrame, not an OrgJed list frame, although the
   * constants carry the ORGJED prefix.
   */
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  // Constants for SMJER.

  public static final String SMJER_NAME = "smjer";

  public static final String SMJER_TITLE = "Element strukture studija";

  public static final String SMJER_MENU = "Element strukture studija";

  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  // Constants for SMJER_LISTA.

  public static final String SMJER_LISTA_NAME = "smjer_lista";

  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";

  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";

  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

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

  // An instance of SupplementXmlForm class.
  protected SupplementXmlForm supplementXmlForm;

  /**
   * Initializes the GUI.
   */
  protected void init() {

    // The form must be created and registered before any bindLookup call, because every lookup
    // below is bound to this form instance.
    supplementXmlForm = new SupplementXmlForm(this);
    addForm(supplementXmlForm);
    addFrameComponent(supplementXmlForm);

    // Defining info for child window supplementXml_lista
    // (SUPPLEMENT_LISTA).
    bindList(SUPPLEMENT_LISTA_NAME, SUPPLEMENT_LISTA_TITLE, SUPPLEMENT_LISTA_CLASS);

    // Defining foreign keys for lookups but for mappings with relation
    // constraints too.
    Object[] bfFkOrgJed = {"F" + "." + "sifVU"};
    // The lookup maps this form's sifVU onto the child's sifOrgJed, so the two arrays differ even
    // though they describe the same key.
    Object[] bfPkOrgJed = {"F" + "." + "sifOrgJed"};
    // The smjer key is composite, sifVU plus sifSmjer; both arrays must keep the same order so
    // each foreign key field pairs with its primary key field.
    Object[] bfFkSmjer = {"F" + "." + "sifVU", "F" + "." + "sifSmjer"};
    Object[] bfPkSmjer = {"F" + "." + "sifVU", "F" + "." + "sifSmjer"};
    // Only sifSmjer is listed as the sensitive part of the smjer key, while sifVU is shared with
    // the institution lookup.
    Object[] bfFkSensitiveSmjer = {"F" + "." + "sifSmjer"};
    Object[] bfFkJezik = {"F" + "." + "oznJezik"};
    Object[] bfPkJezik = {"F" + "." + "oznJezik"};

    // Defining lookup for orgJed as "Lista-Visoko učilište".
    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
            ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, supplementXmlForm,
            bfFkOrgJed, bfPkOrgJed);

    // Defining lookup for smjer as "Element strukture studija".
    bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS,
            supplementXmlForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

    // Defining lookup for smjer as "Lista-Element strukture studija".
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME,
            SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, supplementXmlForm, bfFkSmjer,
            bfPkSmjer, bfFkSensitiveSmjer);

    // Defining lookup for jezik as "Jezik".
    bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS,
            supplementXmlForm, bfFkJezik, bfPkJezik);

    // Defining lookup for jezik as "Lista-Jezik".
    bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,
            JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, supplementXmlForm, bfFkJezik,
            bfPkJezik);

  }

  /**
   * {@inheritDoc}
   */
  protected void customizeOpening() {

    // lastChild is the child window that is opening; its default form is cast to ClassicForm so
    // its fields and QBE manager can be reached.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    // /////////////////////////////////////////////////////////////////////
    // PREDEFINE QBE FOR LOOKUPS BEGIN //
    // /////////////////////////////////////////////////////////////////////

    // Defining qbe for grid lookup SMJER_LISTA.
    if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
      // Preset value for foreign key in SMJER corresponding to foreign key in SUPPLEMENT.
      FormField ff1 = supplementXmlForm.getFormField("F" + "." + "sifVU");
      // The child's sifVU is preset only when this form already holds a value; with a null sifVU
      // the child opens without that filter.
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F" + "." + "sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull()) {
          // The value is passed as a QBE string, so it acts as a search condition in the child,
          // not as a stored value.
          wf2.setQbeString(wf1.getValue().toString());
      }
      // Setting predefined where part for SMJER_LISTA.
      childForm
              .getWrapper()
              .getQBEManager()
              .setPredefinedWherePart(
                      " smjer.sifTipSmjer = 1 AND "
                              + " getKorijenStudijZaSmjer (smjer.sifVU, smjer.sifSmjer) = smjer.sifSmjer");
    }

    // /////////////////////////////////////////////////////////////////////
    // PREDEFINE QBE FOR LOOKUPS END //
    // /////////////////////////////////////////////////////////////////////

  }

}
