package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.PrintPsswdOsobaForm;
import isvu.app.standalone.gui.util.OmotnicaLozinkeDialog;

/**
 * Razred <code>PrintPsswdOsobaFrame</code> predstavlja prozor za
 * ispis omotnica s lozinkama za djelatnike.
 */
public class PrintPsswdOsobaFrame extends ClassicFormFrame {

  /**
   * <code>VOSOBAPP_LISTA_NAME</code> predstavlja ime forme koja se koristi za pregled liste za ispis omotnica s lozinkama za djelatnike.
   */
  public static final String VOSOBAPP_LISTA_NAME = "vOsobaPP_lista";

  /**
   * <code>VOSOBAPP_LISTA_TITLE</code> predstavlja naslov forme za pregled liste za ispis omotnica s lozinkama za djelatnike.
   */

  public static final String VOSOBAPP_LISTA_TITLE =
    "Lista-Printanje omotnica s lozinkama za djelatnike";

  /**
   * <code>VOSOBAPP_LISTA_CLASS</code> predstavlja ime razreda forme za pregled liste za ispis omotnica s lozinkama za djelatnike.
   */
  public static final String VOSOBAPP_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PrintPsswdOsobaListaFrame";


  /**
   * <code>AKSTUP_NAME</code> predstavlja ime forme koja se koristi za pregled akademskog stupnja.
   */
  public static final String AKSTUP_NAME = "akStup";
  /**
   * <code>AKSTUP_TITLE</code> predstavlja naslov forme akademskog stupnja.
   */
  public static final String AKSTUP_TITLE = "Akademski stupanj";
  /**
   * <code>AKSTUP_MENU</code> predstavlja menu forme akademskog stupnja.
   */
  public static final String AKSTUP_MENU= "Akademski stupanj";

  /**
   * <code>AKSTUP_CLASS</code> predstavlja ime razreda forme za pregled akademskog stupnja.
   */
  public static final String AKSTUP_CLASS =
    "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

  /**
   * <code>ORGJED_NAME</code> predstavlja ime forme visokog učilišta (orgJed).
   */
  public static final String ORGJED_NAME = "orgJed";
  /**
   * <code>ORGJED_TITLE</code> predstavlja naslov za prikaz visokog učilišta (orgJed)
   */
  public static final String ORGJED_TITLE = "Visoko učilište";
  /**
   * <code>ORGJED_MENU</code> predstavlja menu za prikaz visokog učilišta (orgJed)
   */
  public static final String ORGJED_MENU = "Visoko učilište";

  /**
   * <code>ORGJED_CLASS</code> predstavlja ime razreda forme za prikaz visokog učilišta (orgJed).
   */
  public static final String ORGJED_CLASS =
    "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

  /**
   * The action command for the custom toolbar button. executeCustomAction and
   * isActionPermittedByFrame compare against this same string.
   */
  private static final String OMOTNICE_ACTION = "Omotnice";

  protected PrintPsswdOsobaForm printPsswdOsobaForm;


  /**
   * Konstruktor klase <code>PrintPsswdOsobaFrame</code>.
   */
  public PrintPsswdOsobaFrame() {
    super();
    setHelpIDString("ID_printPsswdOsoba");
  }

  /**
   * A single form fills the whole frame.
   */
  protected void init() {
	    printPsswdOsobaForm = new PrintPsswdOsobaForm(this);

	  addForm(printPsswdOsobaForm);
    addFrameComponent(printPsswdOsobaForm);

    bindList(VOSOBAPP_LISTA_NAME, VOSOBAPP_LISTA_TITLE, VOSOBAPP_LISTA_CLASS);

    Object[] bfFkAkStup = new Object[1];
    bfFkAkStup[0] = "F.sifAkStup";

    Object[] bfPkAkStup = new Object[1];
    bfPkAkStup[0] = "F.sifAkStup";

    // The third array passed to the academic-degree lookup lists kratAkStup as an extra field
    // alongside the key.
    Object[] sfFkAkStup = new Object[1];
    sfFkAkStup[0] = "F.kratAkStup";


    //orgJed lookup preko mat. ustanova i preko dodatnih podataka
    Object[] bfFkOrgJedMat = new Object[1];
    bfFkOrgJedMat[0] = "F.sifMatUstanova";

    Object[] bfPkOrgJedMat = new Object[1];
    bfPkOrgJedMat[0] = "F.sifOrgJed";

    Object[] bfFkOrgJedIzmjena = new Object[1];
    bfFkOrgJedIzmjena[0] = "F.sifIzmjenaUstanova";

    Object[] bfPkOrgJedIzmjena = new Object[1];
    bfPkOrgJedIzmjena[0] = "F.sifOrgJed";

  
    bindLookup("Lookup free",
               AKSTUP_TITLE,
               AKSTUP_NAME,
               AKSTUP_MENU,
               AKSTUP_CLASS,
               printPsswdOsobaForm,
               bfFkAkStup,
               bfPkAkStup,
               sfFkAkStup);

    // The same organisational-unit frame is bound twice, once for sifMatUstanova and once for
    // sifIzmjenaUstanova. Both are matched against sifOrgJed.
    bindLookup("Lookup free",
               ORGJED_TITLE,
               ORGJED_NAME,
               ORGJED_MENU,
               ORGJED_CLASS,
               printPsswdOsobaForm,
               bfFkOrgJedMat,
               bfPkOrgJedMat);
    
    bindLookup("Lookup free",
            ORGJED_TITLE,
            ORGJED_NAME,
            ORGJED_MENU,
            ORGJED_CLASS,
            printPsswdOsobaForm,
            bfFkOrgJedIzmjena,
            bfPkOrgJedIzmjena);

  }
  
  /**
  * Metoda koja dodaje custome toolbar buttone.
  */
 @Override
 public void addCustomToolbarButtons() {
   ControlButton omotniceButton = new ControlButton(OMOTNICE_ACTION);
   addCustomToolbarButton(omotniceButton);
 }

  
  /**
   * Stvara dijaloški prozor za ispis omotnica s lozinkama.
   *
   * @param actionCommand komanda koju izvršava dugme
   */
  @Override
  public void executeCustomAction(String actionCommand) {
    // The dialog is shown before refetch, so any change the dialog makes is reloaded into the form
    // afterwards.
    if(actionCommand.equals(OMOTNICE_ACTION)) {
      OmotnicaLozinkeDialog od = new OmotnicaLozinkeDialog(this, "Ispis omotnica sa lozinkama");
      od.setLocation(GUIApplicationContext.getCenteredOnParent(od, mainFrame));
      od.setVisible(true);
      
      printPsswdOsobaForm.refetch();
    }
  }

  
  
  
  /**
   * Dozvole za dodatne alate:
   * <ul>
   * <li><i>Omotnice</i> - dozvoljen ako je forma u stanju DATA i ako nisu ispisani podaci o lozinkama
   * </ul>
   */
@Override
protected boolean isActionPermittedByFrame(String actionCommand) {
    if (actionCommand.equals(OMOTNICE_ACTION)) {
      // The button is enabled only when the form is in DATA and getPsswdStatus() returns 0.
      return printPsswdOsobaForm.getFsa().getState() == FSA.DATA && 
             printPsswdOsobaForm.getPsswdStatus() == 0;
    }
    else {
      return super.isActionPermittedByFrame(actionCommand);
    }
}

}
