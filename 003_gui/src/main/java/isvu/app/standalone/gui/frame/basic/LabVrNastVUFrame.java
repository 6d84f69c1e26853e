/*
 * Sets up the editing frame for LabVrNastVU records. init creates LabVrNastVUForm, registers it
 * via addForm and addFrameComponent, and attaches LabVrNastVUListaFrame as its list. It then binds
 * a free lookup to OrgJedFrame and a grid lookup to OrgJedListaFrame. The form is created first
 * because both bind calls receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.LabVrNastVUForm;

public class LabVrNastVUFrame extends ClassicFormFrame {
  
  public static final String LABVRNASTVU_LISTA_NAME = "labVrNastVU_lista";
  public static final String LABVRNASTVU_LISTA_TITLE = "Lista - Labela za vrstu nastave na visokom učilištu";
  public static final String LABVRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.LabVrNastVUListaFrame";
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  protected LabVrNastVUForm labVrNastVUForm;

  /**
   * Instancira formu, dodaje je na frame te povezuje listu i lookupe.
   */
  protected void init() {
    // forma
    labVrNastVUForm = new LabVrNastVUForm(this);
    addForm(labVrNastVUForm);
    addFrameComponent(labVrNastVUForm);

    
    // lista
    bindList(LABVRNASTVU_LISTA_NAME, LABVRNASTVU_LISTA_TITLE, LABVRNASTVU_LISTA_CLASS);
    
    
    
    // The form-side array names F.sifVU and the lookup-side array names F.sifOrgJed. Each holds
    // one entry, so the arrays pair by position, just as in KoordinatorKontaktFrame.
    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, labVrNastVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, labVrNastVUForm, bfFkOrgJed, bfPkOrgJed);
    
  }

}
