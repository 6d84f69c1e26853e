/*
 * Builds the detail form frame for ISVUADM.ADMPARAMVU. init creates the form, registers it, binds
 * its list frame, and adds a free lookup and a grid lookup on the organisational unit. It also
 * adds a periodic report action, shown as either a toolbar button or a side bar link depending on
 * the GUI version. When that action fires, executeCustomAction reads sifVU of the record in the
 * form and prints the report for it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AdmParamVUForm;
import isvu.app.standalone.gui.report.PeriodicniIzvjestajReport;
import isvu.db.wrapper.basic.AdmParamVUWrapper;

import javax.swing.JButton;
import javax.swing.JComponent;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.ADMPARAMVU.
  */
public class AdmParamVUFrame extends ClassicFormFrame {

  public static final String ADMPARAMVU_LISTA_NAME = "admParamVU_lista";
  public static final String ADMPARAMVU_LISTA_TITLE = "Lista - Ustanova u ISVU";
  public static final String ADMPARAMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AdmParamVUListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
  public static final String ORGJED_MENU = "Ustrojstvena jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Ustanova";
  public static final String ORGJED_LISTA_MENU = "Lista - Ustanova";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";

  /**
   * A Swing JButton's action command defaults to its text. This label therefore also serves as the
   * action name that executeCustomAction compares against.
   */
  public static final String PERIODICKI_IZVJESTAJ = "Periodični izvještaj";
    
  protected AdmParamVUForm admParamVUForm;

  public AdmParamVUFrame(){
     setHelpIDString("ID_admParamVU");
  }

  protected void init() {

    admParamVUForm = new AdmParamVUForm(this);
    addForm(admParamVUForm);
    addFrameComponent(admParamVUForm);

    bindList(ADMPARAMVU_LISTA_NAME,
             ADMPARAMVU_LISTA_TITLE,
             ADMPARAMVU_LISTA_CLASS);

    // The form's F.sifVU is paired with the organisational unit's F.sifOrgJed. Both lookups below
    // share these arrays.
    Object[] bfFkOrgJed = { "F.sifVU"};
    Object[] bfPkOrgJed = { "F.sifOrgJed"};

    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME,
        ORGJED_MENU, ORGJED_CLASS, admParamVUForm,
        bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
        ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, admParamVUForm,
        bfFkOrgJed, bfPkOrgJed);
  }
   
  @Override
  public void addCustomToolbarButtons(){
    // GUI version 1 gets a plain toolbar button. Any other version gets a link inside a Dodatni
    // postupci side bar pane.
    if (GUIApplicationContext.getGuiVersion() == 1){
        addCustomToolbarButton(new JButton(PERIODICKI_IZVJESTAJ));
    } else {
        this.addCustomSideBarTaskPane("Dodatni postupci",
            new JComponent[]{
                createLinkButtonForSideBar(PERIODICKI_IZVJESTAJ)
            });
    }
  }

  /**
   *  Prints the periodic report for the institution shown in the form.
   *  @param action - Value of action ("name") of performed action/ JButton
   *                  that generates that action
   */
  @Override
  public void executeCustomAction(String action){
    
    // action must not be null, because equals is called on it. Any other action name is ignored.
    if (action.equals(PERIODICKI_IZVJESTAJ)){
      // sifVU is taken from the record currently bound to the form, and getIntValue turns it into
      // an int. For example, a value of 42 prints the report for institution 42.
      int sifVU = ((AdmParamVUWrapper)admParamVUForm.getWrapper()).sifVU.getIntValue();
      PeriodicniIzvjestajReport pir = new PeriodicniIzvjestajReport();
      pir.printReport(sifVU);
    }    
  }
}
