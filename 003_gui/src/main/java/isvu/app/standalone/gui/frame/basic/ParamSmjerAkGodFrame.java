/*
 * Builds the edit frame for ParamSmjerAkGod records. init creates the form, binds a list frame,
 * and binds lookups for OrgJed and Smjer keyed by position-paired field arrays. customizeOpening
 * relies on the form from init. When the child smjer_lista opens, it copies this form's F.sifVU
 * into the child's search and fixes a SQL filter on that child's rows.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ParamSmjerAkGodForm;

public class ParamSmjerAkGodFrame
    extends ClassicFormFrame {

  public static final String PARAMSMJERAKGOD_LISTA_NAME = "paramSmjerAkGod_lista";
  public static final String PARAMSMJERAKGOD_LISTA_TITLE = "Lista-Parametri studija u akademskoj godini"; 
  public static final String PARAMSMJERAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamSmjerAkGodListaFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište"; 
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište"; 
  /**
   * The orgJed_lista name is bound here to UserVUListaFrame, not OrgJedListaFrame.
   */
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija"; 
  public static final String SMJER_MENU =  "Element strukture studija"; 
  public static final String SMJER_CLASS= "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija"; 
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija"; 
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  protected ParamSmjerAkGodForm paramSmjerAkGodForm;

  protected void init() {
    paramSmjerAkGodForm = new ParamSmjerAkGodForm(this);
    addForm(paramSmjerAkGodForm);
    addFrameComponent(paramSmjerAkGodForm);
    bindList(PARAMSMJERAKGOD_LISTA_NAME, PARAMSMJERAKGOD_LISTA_TITLE, PARAMSMJERAKGOD_LISTA_CLASS );
    Object bfFkOrgJed[] = {"F.sifVU"} ;
    Object bfPkOrgJed[] = {"F.sifOrgJed"} ;
    // Smjer is matched on F.sifVU and F.sifSmjer together, in this order on both sides.
    Object bfFkSmjer[] = {"F.sifVU", "F.sifSmjer"} ;
    Object bfPkSmjer[] = {"F.sifVU", "F.sifSmjer"} ;
    // Passed as the extra array to both Smjer lookups; holds only F.sifSmjer.
    Object bfFkSensitiveSmjer[] = {"F.sifSmjer"} ;

    // OrgJed gets a single lookup, bound as "Lookup free" using the list frame constants.
    bindLookup("Lookup free",ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, paramSmjerAkGodForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free",SMJER_TITLE, SMJER_NAME,     SMJER_MENU,     SMJER_CLASS, paramSmjerAkGodForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
    bindLookup("Lookup grid",SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, paramSmjerAkGodForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
  }
  protected void customizeOpening() {
    // lastChild must be set before this runs; its default form is cast to ClassicForm for every
    // child, before the name check.
    ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();
    if (lastChild.getName().equals("smjer_lista")) {
      FormField ff1=paramSmjerAkGodForm.getFormField("F.sifVU");
      WrapperField wf1=ff1.getWrapperField();
      FormField ff2=childForm.getFormField("F.sifVU");
      WrapperField wf2=ff2.getWrapperField();
      // An empty F.sifVU leaves the child's criterion as is; a value such as 7 becomes QBE string
      // "7".
      if (!wf1.isNull()) {
         wf2.setQbeString(wf1.getValue().toString());
      }
      // Set even when F.sifVU is empty. It keeps only rows with sifTipSmjer equal to 1 for which
      // the database function getKorijenStudijZaSmjer, given the row's sifVU and sifSmjer, returns
      // that same sifSmjer.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifTipSmjer = 1 AND  getKorijenStudijZaSmjer (smjer.sifVU, smjer.sifSmjer) = smjer.sifSmjer");
    }
  }
}
