/*
 * Sets up a master-detail window with the Glava form in the top half of a split container and the
 * Lista form in the bottom half. Both forms are registered with addForm before the container is
 * added. The list is tied to the head form by a multi-form query connection and by a master-detail
 * binding on three fields. The frame also binds its list frame and lookup frames for the head
 * form's F.sifVU and F.sifSmjer fields.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.nasplan.IzvodjenjeProgramaCZUGlavaForm;
import isvu.app.standalone.gui.form.nasplan.IzvodjenjeProgramaCZUListaForm;

public class IzvodjenjeProgramaCZUFrame extends ClassicFormFrame {

  // Konstante za koricenje u bindovanim frame-ovima
  public static final String IZVODJENJEPROGRAMACZU_LISTA_NAME = "izvodjenjeProgramaCZU_lista";
  public static final String IZVODJENJEPROGRAMACZU_LISTA_TITLE = 
                             "Lista - Izvođenje programa cjeloživotnog učenja";
  public static final String IZVODJENJEPROGRAMACZU_LISTA_CLASS = 
                             "isvu.app.standalone.gui.frame.nasplan.IzvodjenjeProgramaCZUListaFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = 
                             "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = 
                             "isvu.app.standalone.gui.frame.basic.SmjerFrame"; 
  
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = 
                             "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
  
  protected IzvodjenjeProgramaCZUGlavaForm izvodjenjeProgramaCZUGlavaForm;
  protected IzvodjenjeProgramaCZUListaForm izvodjenjeProgramaCZUListaForm;
    
  @Override
  protected void init() {

    // kreiranje formi

    izvodjenjeProgramaCZUGlavaForm = 
      new IzvodjenjeProgramaCZUGlavaForm(this, "Opisani programi cjeloživotnog učenja");
    izvodjenjeProgramaCZUListaForm = 
      new IzvodjenjeProgramaCZUListaForm(this, "Popis izvođenja programa u ak. godini");

    addForm (izvodjenjeProgramaCZUGlavaForm);
    addForm (izvodjenjeProgramaCZUListaForm);

    // postavljanje kontejnera
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(izvodjenjeProgramaCZUGlavaForm);
    spl.addBottomFrameComponent(izvodjenjeProgramaCZUListaForm);
       
    addFrameComponent (spl);
    
    // setiranje zavisnosti izmeu glavne i liste

    izvodjenjeProgramaCZUListaForm.setMultiFormQueryEnabled(true);

    // The list form is switched into multi-form query mode on the line above and is then linked to
    // the head form under this path string.
    izvodjenjeProgramaCZUGlavaForm.addMultiformQbeConnection (izvodjenjeProgramaCZUListaForm,
        "/izvodjenjeProgramaCZU/izvodjenjeProgramaCZUGlava");

    // One array is passed for both sides, so F.sifVU, F.sifSmjer and F.akGodina carry the same
    // names on the head and list forms. A key field added here changes both sides at once.
    Object[] bfMasterDetail = {"F.sifVU", "F.sifSmjer", "F.akGodina" };
    bindMDForms(izvodjenjeProgramaCZUGlavaForm, izvodjenjeProgramaCZUListaForm, 
                bfMasterDetail, bfMasterDetail);
    
    // The list frame bound here is IzvodjenjeProgramaCZUListaFrame, named only by the string
    // constant.
    bindList(IZVODJENJEPROGRAMACZU_LISTA_NAME, IZVODJENJEPROGRAMACZU_LISTA_TITLE,
             IZVODJENJEPROGRAMACZU_LISTA_CLASS);

    // The FK and PK arrays line up by index. For the org unit lookup, the head form's F.sifVU is
    // set against F.sifOrgJed. Both smjer lookups use the same two names on each side and also
    // take bfFkSensitiveSmjer, which holds only F.sifSmjer.
    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
    Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};
    
    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS, 
               izvodjenjeProgramaCZUGlavaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE,
               SMJER_CLASS, 
               izvodjenjeProgramaCZUGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE,
               SMJER_LISTA_CLASS, 
               izvodjenjeProgramaCZUGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
    
  }
  
}
