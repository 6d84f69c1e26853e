/*
 * Shows a predlozakEvidSkolarina record as a master-detail pair, with the header form split above
 * its list form. The list follows the header on sifVU, akGodina and brojRata, and it is also
 * reached from the header through a multi-form QBE connection. The header's sifVU can be picked
 * through a free or a grid institution lookup. Both forms are created and registered before any
 * connection or binding uses them.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.PredlozakEvidSkolarinaGlavaForm;
import isvu.app.standalone.gui.form.stud.PredlozakEvidSkolarinaListaForm;

public class PredlozakEvidSkolarinaMDFrame extends ClassicFormFrame {
  protected PredlozakEvidSkolarinaGlavaForm predlozakEvidSkolarinaGlavaForm;
  protected PredlozakEvidSkolarinaListaForm predlozakEvidSkolarinaListaForm;

  public static final String PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_NAME = "predlozakEvidSkolarinaGlava_lista";
  public static final String PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_TITLE = "Lista-Predložak za evidenciju školarina-glava";
  public static final String PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaGlavaListaFrame";
  public static final String ORGJED_NAME                       = "orgjed";
  public static final String ORGJED_TITLE                      = "Visoko učilište";
  public static final String ORGJED_MENU                       = "Visoko učilište";
  public static final String ORGJED_CLASS                      = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME            = "orgjed_lista";
  public static final String ORGJED_LISTA_TITLE           = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU            = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS           = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  
  public PredlozakEvidSkolarinaMDFrame() {
    setHelpIDString("ID_predlozakEvidSkolarina");
  }

  protected void init() {
    predlozakEvidSkolarinaGlavaForm = new PredlozakEvidSkolarinaGlavaForm(this);
    predlozakEvidSkolarinaListaForm = new PredlozakEvidSkolarinaListaForm(this);
    addForm(predlozakEvidSkolarinaGlavaForm);
    addForm(predlozakEvidSkolarinaListaForm);
    // Multi-form query is enabled on the list before the header connects to it through the path
    // naming the header's part of the record.
    predlozakEvidSkolarinaListaForm.setMultiFormQueryEnabled(true);
    predlozakEvidSkolarinaGlavaForm.addMultiformQbeConnection(predlozakEvidSkolarinaListaForm, "/predlozakEvidSkolarina/predlozakEvidSkolarinaGlava");
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(predlozakEvidSkolarinaGlavaForm);
    spl.addBottomFrameComponent(predlozakEvidSkolarinaListaForm);
    addFrameComponent(spl);
    
    // The same three-field array is passed as master and detail fields, so both forms must carry
    // F.sifVU, F.akGodina and F.brojRata under these exact names.
    Object[] bf1 = {"F.sifVU", "F.akGodina", "F.brojRata"};
    bindMDForms(predlozakEvidSkolarinaGlavaForm, predlozakEvidSkolarinaListaForm, bf1, bf1);
    
    bindList(PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_NAME, PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_TITLE, PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_CLASS);    
    // The header's F.sifVU holds the institution and is matched to the OrgJed key F.sifOrgJed in
    // both lookups.
    Object[] bfFkOrgJed = {"F.sifVU"}; 
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    // The "free" lookup opens the single-record frame and the "grid" lookup opens the list frame,
    // so each uses its own title, name and frame class.
    bindLookup("Lookup free" , ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, predlozakEvidSkolarinaGlavaForm, bfFkOrgJed, bfPkOrgJed);    
    bindLookup("Lookup grid" , ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, predlozakEvidSkolarinaGlavaForm, bfFkOrgJed, bfPkOrgJed);    
  }     
}
