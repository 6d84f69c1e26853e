/*
 * Builds the edit frame for ParamPotvrda records. init creates one ParamPotvrdaForm, adds it as
 * both form and frame component, and binds a list frame for browsing these records. It then binds
 * free and grid lookups for OrgJed and Jezik. Unlike the ParamKPotvrdaVU frame, it binds no Smjer
 * or RazStudij lookups and does not customize child opening.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamPotvrdaForm;

public class ParamPotvrdaFrame
    extends ClassicFormFrame {

  /**
   * Passed to bindList; the same title text is used by the ParamPotvrdaListaFrame report.
   */
  public static final String PARAMPOTVRDA_LISTA_NAME = "paramPotvrda_lista";
  public static final String PARAMPOTVRDA_LISTA_TITLE = "Lista-Parametri potvrde"; 
  public static final String PARAMPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamPotvrdaListaFrame";
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište"; 
  public static final String ORGJED_MENU =  "Visoko učilište"; 
  public static final String ORGJED_CLASS= "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište"; 
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište"; 
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  public static final String JEZIK_NAME = "jezik";
  public static final String JEZIK_TITLE = "Jezik"; 
  public static final String JEZIK_MENU =  "Jezik"; 
  public static final String JEZIK_CLASS= "isvu.app.standalone.gui.frame.basic.JezikFrame";
  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik"; 
  public static final String JEZIK_LISTA_MENU = "Lista-Jezik"; 
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  /**
   * Assigned once in init and passed to every bindLookup call.
   */
  protected ParamPotvrdaForm paramPotvrdaForm;

  protected void init() {
    paramPotvrdaForm = new ParamPotvrdaForm(this);
    addForm(paramPotvrdaForm);
    addFrameComponent(paramPotvrdaForm);
    bindList(PARAMPOTVRDA_LISTA_NAME, PARAMPOTVRDA_LISTA_TITLE, PARAMPOTVRDA_LISTA_CLASS );
    // Arrays are paired by position: this form's F.sifVU matches F.sifOrgJed in the OrgJed frames,
    // while Jezik matches F.oznJezik on both sides.
    Object bfFkOrgJed[] = {"F.sifVU"} ;
    Object bfPkOrgJed[] = {"F.sifOrgJed"} ;
    Object bfFkJezik[] = {"F.oznJezik"} ;
    Object bfPkJezik[] = {"F.oznJezik"} ;

    // Free and grid variants share the same key arrays, so changing a key means editing both
    // calls.
    bindLookup("Lookup free",ORGJED_TITLE, ORGJED_NAME,     ORGJED_MENU,     ORGJED_CLASS, paramPotvrdaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid",ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, paramPotvrdaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free",JEZIK_TITLE, JEZIK_NAME,     JEZIK_MENU,     JEZIK_CLASS, paramPotvrdaForm, bfFkJezik, bfPkJezik);
    bindLookup("Lookup grid",JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, paramPotvrdaForm, bfFkJezik, bfPkJezik);
  }
}
