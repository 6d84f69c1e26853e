/*
 * Builds the edit frame for ParamKPotvrdaVU records. init creates one ParamKPotvrdaVUForm and
 * registers it. It binds a list frame for browsing and lookup frames for OrgJed, Jezik, Smjer and
 * RazStudij, each keyed by paired arrays of field names. customizeOpening reuses the form built in
 * init, so init must run first. When the child named smjer_lista opens, it copies this form's
 * F.sifVU into that child's query-by-example criterion.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ParamKPotvrdaVUForm;

public class ParamKPotvrdaVUFrame
    extends ClassicFormFrame {

  /**
   * Name, title and class of the list frame passed to bindList; each group below adds the menu
   * text used by bindLookup.
   */
  public static final String PARAMKPOTVRDAVU_LISTA_NAME = "paramKPotvrdaVU_lista";
  public static final String PARAMKPOTVRDAVU_LISTA_TITLE = "Lista-Parametri potvrde"; 
  public static final String PARAMKPOTVRDAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamKPotvrdaVUListaFrame";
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
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "El. strukt. studija"; 
  public static final String SMJER_MENU =  "El. strukt. studija"; 
  public static final String SMJER_CLASS= "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-El. strukt. studija"; 
  public static final String SMJER_LISTA_MENU = "Lista-El. strukt. studija"; 
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija"; 
  public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija"; 
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  /**
   * Set in init and dereferenced in customizeOpening with no null check.
   */
  protected ParamKPotvrdaVUForm paramKPotvrdaVUForm;

  protected void init() {
    paramKPotvrdaVUForm = new ParamKPotvrdaVUForm(this);
    addForm(paramKPotvrdaVUForm);
    addFrameComponent(paramKPotvrdaVUForm);
    bindList(PARAMKPOTVRDAVU_LISTA_NAME, PARAMKPOTVRDAVU_LISTA_TITLE, PARAMKPOTVRDAVU_LISTA_CLASS );
    // Each Fk array names fields of this form and the matching Pk array names fields of the
    // looked-up frame, paired by position: this form's F.sifVU pairs with F.sifOrgJed.
    Object bfFkOrgJed[] = {"F.sifVU"} ;
    Object bfPkOrgJed[] = {"F.sifOrgJed"} ;
    Object bfFkJezik[] = {"F.oznJezik"} ;
    Object bfPkJezik[] = {"F.oznJezik"} ;
    // Smjer is matched on two fields, so both arrays must keep the same length and order.
    Object bfFkSmjer[] = {"F.sifVU", "F.sifSmjer"} ;
    Object bfPkSmjer[] = {"F.sifVU", "F.sifSmjer"} ;
    // The extra array passed to the Smjer lookups holds only F.sifSmjer, not F.sifVU.
    Object sensitiveSmjer[] = {"F.sifSmjer"};
    Object bfFkRazStudij[] = {"F.sifRazStudij"} ;
    Object bfPkRazStudij[] = {"F.sifRazStudij"} ;

    bindLookup("Lookup free",ORGJED_TITLE, ORGJED_NAME,     ORGJED_MENU,     ORGJED_CLASS, paramKPotvrdaVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid",ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, paramKPotvrdaVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free",JEZIK_TITLE, JEZIK_NAME,     JEZIK_MENU,     JEZIK_CLASS, paramKPotvrdaVUForm, bfFkJezik, bfPkJezik);
    bindLookup("Lookup grid",JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, paramKPotvrdaVUForm, bfFkJezik, bfPkJezik);
    bindLookup("Lookup free",SMJER_TITLE, SMJER_NAME,     SMJER_MENU,     SMJER_CLASS, paramKPotvrdaVUForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer);
    bindLookup("Lookup grid",SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, paramKPotvrdaVUForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer);
    // RazStudij is bound only as a grid lookup, with no free counterpart.
    bindLookup("Lookup grid",RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, paramKPotvrdaVUForm, bfFkRazStudij, bfPkRazStudij);
  }
  protected void customizeOpening() {
    // lastChild must already be set, and its default form is cast to ClassicForm before the name
    // check, so the cast applies to every child opened.
    ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();
    // The literal equals SMJER_LISTA_NAME, so only the Smjer grid lookup gets a pre-filled sifVU.
    if (lastChild.getName().equals("smjer_lista")) {
      FormField ff1=paramKPotvrdaVUForm.getFormField("F.sifVU");
      WrapperField wf1=ff1.getWrapperField();
      FormField ff2=childForm.getFormField("F.sifVU");
      WrapperField wf2=ff2.getWrapperField();
      // If this form's F.sifVU is empty, the child's criterion stays untouched. Otherwise a value
      // such as 42 becomes the QBE string "42" on the child's F.sifVU.
      if (!wf1.isNull()) {
         wf2.setQbeString(wf1.getValue().toString());
      }
    }
  }
}
