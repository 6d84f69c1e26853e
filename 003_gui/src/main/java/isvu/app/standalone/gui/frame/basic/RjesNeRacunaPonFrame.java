/*
 * Frame for one RjesNeRacunaPonForm record. init creates and registers the form, then binds
 * RjesNeRacunaPonListaFrame by class name as its list. It then binds a free and a grid lookup for
 * "studVU", and the same pair for "razlogNeRacunaPon", passing the form and a Fk/Pk field-name
 * pair to each. Each MENU constant just repeats its TITLE.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesNeRacunaPonForm;

public class RjesNeRacunaPonFrame extends ClassicFormFrame{
  
  public static final String RJESNERACUNAPON_LISTA_NAME = "rjesNeRacunaPon_lista";
  public static final String RJESNERACUNAPON_LISTA_TITLE = "Lista-Rješenje o odobrenju ponavljanja koje se ne računa";
  public static final String RJESNERACUNAPON_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesNeRacunaPonListaFrame";

  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom učilištu";
  public static final String STUDVU_MENU = STUDVU_TITLE;
  /**
   * The lookup CLASS constants here are the literals "nullFrame" and "nullListaFrame". They are
   * not package-qualified names like RJESNERACUNAPON_LISTA_CLASS.
   */
  public static final String STUDVU_CLASS = "nullFrame";

  public static final String STUDVU_LISTA_NAME = "studVU_lista";
  public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
  public static final String STUDVU_LISTA_MENU = STUDVU_LISTA_TITLE;
  public static final String STUDVU_LISTA_CLASS = "nullListaFrame";
    
  public static final String RAZLOGNERACUNAPON_NAME = "razlogNeRacunaPon";
  public static final String RAZLOGNERACUNAPON_TITLE = "Razlog zašto se ne računa ponavljanje godine";
  public static final String RAZLOGNERACUNAPON_MENU = RAZLOGNERACUNAPON_TITLE;
  public static final String RAZLOGNERACUNAPON_CLASS = "nullFrame";

  public static final String RAZLOGNERACUNAPON_LISTA_NAME = "razlogNeRacunaPon_lista";
  public static final String RAZLOGNERACUNAPON_LISTA_TITLE = "Lista-Razlog zašto se ne računa ponavljanje godine";
  public static final String RAZLOGNERACUNAPON_LISTA_MENU = RAZLOGNERACUNAPON_LISTA_TITLE;
  public static final String RAZLOGNERACUNAPON_LISTA_CLASS = "nullListaFrame";
  
  protected RjesNeRacunaPonForm rjesNeRacunaPonForm;
  
  protected void init() {
    // Built first so that the bindLookup calls below receive this form rather than null.
    rjesNeRacunaPonForm = new RjesNeRacunaPonForm(this);
    addForm(rjesNeRacunaPonForm);
    addFrameComponent(rjesNeRacunaPonForm);
    
    this.bindList(RJESNERACUNAPON_LISTA_NAME, RJESNERACUNAPON_LISTA_TITLE, RJESNERACUNAPON_LISTA_CLASS);
    
    // The student lookup keys on two fields, F.JMBAG then F.sifVU. Both arrays use the same names
    // in the same order.
    Object[] bfFkStudVU = { "F.JMBAG", "F.sifVU" };
    Object[] bfPkStudVU = { "F.JMBAG", "F.sifVU" };
    // The reason lookup keys on the single field F.sifRazlogNeRacuna, which is named the same on
    // both sides.
    Object[] bfFkRazlogNeRacunaPon = { "F.sifRazlogNeRacuna" };
    Object[] bfPkRazlogNeRacunaPon = { "F.sifRazlogNeRacuna" };
    
    this.bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME,
                    STUDVU_MENU, STUDVU_CLASS, rjesNeRacunaPonForm, bfFkStudVU, bfPkStudVU);
    // The grid variant reuses the free variant's field arrays. Only the type string and the name,
    // title, menu and class constants change; the same holds for the reason pair below.
    this.bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME,
                    STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, rjesNeRacunaPonForm, bfFkStudVU, bfPkStudVU);
    this.bindLookup("Lookup free", RAZLOGNERACUNAPON_TITLE, RAZLOGNERACUNAPON_NAME,
                    RAZLOGNERACUNAPON_MENU, RAZLOGNERACUNAPON_CLASS, rjesNeRacunaPonForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon);
    this.bindLookup("Lookup grid", RAZLOGNERACUNAPON_LISTA_TITLE, RAZLOGNERACUNAPON_LISTA_NAME,
                    RAZLOGNERACUNAPON_LISTA_MENU, RAZLOGNERACUNAPON_LISTA_CLASS, rjesNeRacunaPonForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon);
  }

}
