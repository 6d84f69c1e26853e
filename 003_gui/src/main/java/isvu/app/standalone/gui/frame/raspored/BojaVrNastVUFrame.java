/*
 * Builds the editing frame for a single BojaVrNastVU record. init creates one BojaVrNastVUForm and
 * registers it both as a form and as a visible component. It then binds a list frame and two pairs
 * of lookups to that form. Each pair names a single-record frame ("Lookup free") and a list frame
 * ("Lookup grid") for the same entity, and both share one foreign/primary key mapping.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.BojaVrNastVUForm;

public class BojaVrNastVUFrame extends ClassicFormFrame {
  /**
   * Related frames are named here by fully qualified class-name strings, which the compiler does
   * not check. Renaming or moving those classes means updating these constants as well.
   */
  public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE = "Boja vrsta nastave u visokom u\u010Dili\u0161tu";
  public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.raspored.BojaVrNastVUListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko u\u010Dili\u0161te";
  public static final String ORGJED_MENU = "Visoko u\u010Dili\u0161te";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko u\u010Dili\u0161te";
  public static final String ORGJED_LISTA_MENU = "Lista - Visoko u\u010Dili\u0161te";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String VRNAST_NAME = "vrNast";
  public static final String VRNAST_TITLE = "Vrsta nastave";
  public static final String VRNAST_MENU = "Vrsta nastave";
  public static final String VRNAST_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUFrame";

  public static final String VRNAST_LISTA_NAME = "vrNast_lista";
  public static final String VRNAST_LISTA_TITLE = "Lista - Vrsta nastave";
  public static final String VRNAST_LISTA_MENU = "Lista - Vrsta nastave";
  public static final String VRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

  protected BojaVrNastVUForm bojaVrNastVUForm;

  public BojaVrNastVUFrame() {
    // The help ID is the same one BojaVrNastVUListaFrame sets, so both frames point to the same
    // help topic.
    setHelpIDString("ID_bojaVrsteNastave");
  }

  protected void init() {
    bojaVrNastVUForm = new BojaVrNastVUForm(this);
    // The form is registered both as a form and as a frame component before the bindings below,
    // and each of those bindings is given this form.
    addForm(bojaVrNastVUForm);
    addFrameComponent(bojaVrNastVUForm);

    bindList(VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS);

    Object fkLabVrNastVU[] = {"F.sifVU", "F.oznLabVrNastVU"};
    Object pkLabVrNastVU[] = {"F.sifVU", "F.oznLabVrnastVU"};
    // Key arrays are paired by position, so the form's F.sifVU goes with the lookup's F.sifOrgJed.
    // Each fk/pk pair must therefore keep the same length and order.
    Object fkOrgJed[] = {"F.sifVU"};
    Object pkOrgJed[] = {"F.sifOrgJed"};
    Object fkVrNast[] = {"F.oznVrNast"};
    Object pkVrNast[] = {"F.oznVrNast"};
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, bojaVrNastVUForm, fkOrgJed, pkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, bojaVrNastVUForm, fkOrgJed, pkOrgJed);
    bindLookup("Lookup free", VRNAST_TITLE, VRNAST_NAME, VRNAST_MENU, VRNAST_CLASS, bojaVrNastVUForm, fkVrNast, pkVrNast);
    bindLookup("Lookup grid", VRNAST_LISTA_TITLE, VRNAST_LISTA_NAME, VRNAST_LISTA_MENU, VRNAST_LISTA_CLASS, bojaVrNastVUForm, fkVrNast, pkVrNast);
  }
}
