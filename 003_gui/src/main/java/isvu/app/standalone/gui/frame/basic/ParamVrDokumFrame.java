/*
 * Editing frame for the parameters enabled per document type. init creates a single
 * ParamVrDokumForm and registers its list frame with bindList. It then binds four lookups: a free
 * variant and a grid variant for document type, keyed on F.sifVrDokum, and for document parameter,
 * keyed on F.sifVrParam. No customizeOpening is declared here, so opened lookups get no where part
 * from this class.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamVrDokumForm;

public class ParamVrDokumFrame extends ClassicFormFrame {

  public static final String PARAMVRDOKUM_LISTA_NAME = "paramVrDokum_lista";
  public static final String PARAMVRDOKUM_LISTA_TITLE = "Lista-Omogućeni parametri za vrstu dokumenta";
  public static final String PARAMVRDOKUM_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamVrDokumListaFrame";

  public static final String VRDOKUM_NAME = "vrDokum";
  public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
  public static final String VRDOKUM_MENU = "Vrsta dokumenta";
  public static final String VRDOKUM_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrDokumFrame";

  public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
  public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_MENU = "Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";

  public static final String PARAMDOKUMENT_NAME = "paramDokument";
  public static final String PARAMDOKUMENT_TITLE = "Parametri dokumenta";
  public static final String PARAMDOKUMENT_MENU = "Parametri dokumenta";
  public static final String PARAMDOKUMENT_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamDokumentFrame";

  public static final String PARAMDOKUMENT_LISTA_NAME = "paramDokument_lista";
  public static final String PARAMDOKUMENT_LISTA_TITLE = "Lista-Parametri dokumenta";
  public static final String PARAMDOKUMENT_LISTA_MENU = "Lista-Parametri dokumenta";
  public static final String PARAMDOKUMENT_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamDokumentListaFrame";

  protected ParamVrDokumForm paramVrDokumForm;

  public ParamVrDokumFrame() {
    super();
    setHelpIDString("ID_paramDokument");
  }

  protected void init() {
	  // The form must exist before the bindLookup calls below, which pass it as the source form;
	  // it is added both as a form and as the visible frame component.
	  paramVrDokumForm = new ParamVrDokumForm(this);
	  addForm(paramVrDokumForm);
	  addFrameComponent(paramVrDokumForm);

	  bindList(PARAMVRDOKUM_LISTA_NAME, PARAMVRDOKUM_LISTA_TITLE, PARAMVRDOKUM_LISTA_CLASS);

    // registrirajmo FormBinding objekt
    Object[] bfFkVrDokum = new Object[] {"F.sifVrDokum"};
    Object[] bfPkVrDokum = new Object[] {"F.sifVrDokum"};
    Object[] bfFkVrParam = new Object[] {"F.sifVrParam"};
    Object[] bfPkVrParam = new Object[] {"F.sifVrParam"};

    // The free and grid variants of one target differ only in their constants (name, title, menu
    // and frame class); the form and key arrays passed are identical.
    bindLookup("Lookup free", VRDOKUM_TITLE, VRDOKUM_NAME, VRDOKUM_MENU, VRDOKUM_CLASS, paramVrDokumForm, bfFkVrDokum, bfPkVrDokum);
    bindLookup("Lookup grid", VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_CLASS, paramVrDokumForm, bfFkVrDokum, bfPkVrDokum);

    bindLookup("Lookup free", PARAMDOKUMENT_TITLE, PARAMDOKUMENT_NAME, PARAMDOKUMENT_MENU, PARAMDOKUMENT_CLASS, paramVrDokumForm, bfFkVrParam, bfPkVrParam);
    bindLookup("Lookup grid", PARAMDOKUMENT_LISTA_TITLE, PARAMDOKUMENT_LISTA_NAME, PARAMDOKUMENT_LISTA_MENU, PARAMDOKUMENT_LISTA_CLASS, paramVrDokumForm, bfFkVrParam, bfPkVrParam);

  }

}
