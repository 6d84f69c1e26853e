/*
 * Shows one learning-outcome form, registered both as a form and as the frame's visible component.
 * A list is bound from the ISHODUCENJAML constants. A free lookup ties the form to the institution
 * list frame; the ORGJED constants give that lookup its title, name, menu text and frame class.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.IshodUcenjaMLForm;

public class IshodUcenjaMLFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String ISHODUCENJAML_LISTA_NAME = "ishodUcenja_lista";
  public static final String ISHODUCENJAML_LISTA_TITLE = "Lista-Ishod učenja";
  public static final String ISHODUCENJAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.IshodUcenjaMLListaFrame";

  public static final String ORGJED_LISTA_NAME  = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU  = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  
   
  // Unspoken private and protected components
  protected IshodUcenjaMLForm ishodUcenjaForm;

  protected void init() {
    // Create the form and frame components
    ishodUcenjaForm = new IshodUcenjaMLForm(this);
    addForm(ishodUcenjaForm);
    addFrameComponent(ishodUcenjaForm);
    
    
    // Bind lists
    bindList(ISHODUCENJAML_LISTA_NAME, ISHODUCENJAML_LISTA_TITLE, ISHODUCENJAML_LISTA_CLASS);
     
    
    // Bind lookup forms
    Object [] bfFkOrgJed = new Object[]{"F.sifVU"};
    Object [] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

    bindLookup("Lookup free",
               ORGJED_LISTA_TITLE,
               ORGJED_LISTA_NAME,
               ORGJED_LISTA_MENU,
               ORGJED_LISTA_CLASS,
               ishodUcenjaForm,
               bfFkOrgJed,
               bfPkOrgJed);
  }
}
