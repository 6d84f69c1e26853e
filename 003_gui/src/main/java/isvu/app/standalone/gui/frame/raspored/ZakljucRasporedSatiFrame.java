/*
 * Sets up the window for locking timetables: one form that also serves as its own frame component.
 * A list of lock entries is bound to it, along with a lookup into the list of higher-education
 * institutions. The help ID set in the constructor connects the window to its help topic.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.ZakljucRasporedSatiForm;

public class ZakljucRasporedSatiFrame extends ClassicFormFrame {

//-------- list definition  Lista-Zaključavanje rasporeda sati  

  public static final String ZAKLJUCRASPOREDASATI_LISTA_NAME="zakljucRasporedaSati_lista";
  public static final String ZAKLJUCRASPOREDASATI_LISTA_TITLE="Lista-Zaključavanje rasporeda sati";
  public static final String ZAKLJUCRASPOREDASATI_LISTA_CLASS="isvu.app.standalone.gui.frame.raspored.ZakljucRasporedSatiListaFrame";

//-------- lookup definition  Lista visokih učilišta  

  public static final String USERVU_LISTA_NAME="userVU_lista";
  public static final String USERVU_LISTA_TITLE="Lista visokih učilišta";
  public static final String USERVU_LISTA_MENU="Lista visokih učilišta";
  public static final String USERVU_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  protected ZakljucRasporedSatiForm   zakljucRasporedSatiForm;
    

  public ZakljucRasporedSatiFrame() { setHelpIDString("ID_zakljucavanje_rasporeda_sati"); }   

  protected void init() {

    

    zakljucRasporedSatiForm = new ZakljucRasporedSatiForm(this);

    this.addForm(zakljucRasporedSatiForm);

    this.addFrameComponent(zakljucRasporedSatiForm);

// ---------List ----------------------------------------------

// ----------- List Lista-Zaključavanje rasporeda sati  ------------
 
    bindList(ZAKLJUCRASPOREDASATI_LISTA_NAME, ZAKLJUCRASPOREDASATI_LISTA_TITLE, ZAKLJUCRASPOREDASATI_LISTA_CLASS); 
          
// ---------Lookups ----------------------------------------------

// ----------- Lookup Lista visokih učilišta  ------------ 
 

     Object[] bfFkOrgJed1 = {"F.sifVU"};
     // The arrays pair up by position: the form's F.sifVU is filled from F.sifOrgJed of the chosen
     // institution.
     Object[] bfPkOrgJed1 =  {"F.sifOrgJed"};
 
     bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, 
         
        zakljucRasporedSatiForm, bfFkOrgJed1, bfPkOrgJed1); 

  }


}
