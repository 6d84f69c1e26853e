package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzracunPartStudAkGodPPUForm;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * <p>Title: IzracunPartStudAkGodPPUFrame</p>
 * <p>Description: This class represents the implementation of the frame for 'Izračun partipacije studenta u akademskoj
 *                 godini temeljem programskog ugovora' table.</p>
 */
public class IzracunPartStudAkGodPPUFrame extends ClassicFormFrame {

  /* @associates IzracunPartStudAkGodPPUForm */
  protected IzracunPartStudAkGodPPUForm izracunPartStudAkGodPPUForm;

  /* Definitions for each lookup table class */
  public static final String IZRACUN_LISTA_NAME = "izracun_lista";
  /**
   * The list title is shown to the user, while the class name string must match an existing class
   * exactly, since it is passed as text to bindList and not checked by the compiler.
   */
  public static final String IZRACUN_LISTA_TITLE = "Lista - Izračun";
  public static final String IZRACUN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzracunPartStudAkGodPPUListaFrame";

  /* Definitions for each lookup table class */
  public static final String ORGJED_NAME = "orgJed";
  /**
   * Title and menu text are kept as separate constants even though they are equal here, so either
   * can change without affecting the other.
   */
  public static final String ORGJED_TITLE = "Ustanova";
  public static final String ORGJED_MENU = "Ustanova";
  /**
   * These class names are plain strings, so renaming or moving OrgJedFrame will not raise a
   * compile error; the string must be updated by hand.
   */
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  /* Definitions for each lookup grid table class */
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Ustanova";
  public static final String ORGJED_LISTA_MENU = "Lista - Ustanova";
  /**
   * The grid variant for the same lookup uses the same key pair as the free lookup; only the frame
   * opened is different.
   */
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  /* Definitions for each lookup table class */
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na VU";
  public static final String STUDVU_MENU = "Student na VU";
  /**
   * The StudVU lookup has no grid counterpart in init, so it has no _LISTA constants.
   */
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

  /* Definitions for each lookup table class */
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  /**
   * The same SMJER constants are reused for two separate bindings in init, one through F.sifSmjer
   * and one through F.sifSmjer2.
   */
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  /* Definitions for each lookup grid table class */
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";


  /**
   * Constructor
   */
  public IzracunPartStudAkGodPPUFrame() {
    super();
    // This help ID is the one the side bar note in addCustomToolbarButtons refers the user to.
    setHelpIDString("ID_izracunPartStudAkGodPPU");
  }

  /**
   * Initializes component GUI for showing <code>IzracunPartStudAkGodPPU</code> table content.
   * Form and lookup tables are created and bound to a table model.
   */
  protected void init(){

    //form for presentation and editing on master table content
    izracunPartStudAkGodPPUForm = new IzracunPartStudAkGodPPUForm(this);
    //add form to the frame's top level
    addForm(izracunPartStudAkGodPPUForm);
    //add on form all components bound to a table column
    addFrameComponent(izracunPartStudAkGodPPUForm);

    //------------------------ Grid lookup. ------------------------
    bindList(IZRACUN_LISTA_NAME,
             IZRACUN_LISTA_TITLE,
             IZRACUN_LISTA_CLASS);
    //------------------------ Lookup. ------------------------

    //defining foreign key fields for table field F.sifVU in table izracunPartStudAkGodPPU
    Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
    //defining primary key fields for table field F.sifOrgJed in table oranizacijskaJedinica
    Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

    //defining foreign key fields for table fields F.JMBAG, F.sifVU in table izracunPartStudAkGodPPU
    Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
    //defining primary key fields for table fields F.JMBAG, F.sifVU in table studVU
    Object[] bfPkStudVU= new Object[]{"F.JMBAG", "F.sifVU"};

    //defining foreign key fields for table fields F.sifVU, F.sifSmjer in table izracunPartStudAkGodPPU
    Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
    //defining primary key fields for table fields F.sifVU, F.sifSmjer in table Smjer
    Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};

    //defining foreign key fields for table fields F.sifVU, F.sifSmjer2 in table izracunPartStudAkGodPPU
    Object[] bfFkSmjer2 = new Object[]{"F.sifVU", "F.sifSmjer2"};
    //defining primary key fields for table fields F.sifVU, F.sifSmjer in table Smjer
    Object[] bfPkSmjer2 = new Object[]{"F.sifVU", "F.sifSmjer"};
    // ---------------------------------------------------------
    //------------------ Lookup & GridLookup. ------------------
    //create Lookup descriptor
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,  ORGJED_CLASS, izracunPartStudAkGodPPUForm, bfFkOrgJed, bfPkOrgJed);
    //create Grid Lookup descriptor on table oranizacijskaJedinica for field F.sifVU into table izracunPartStudAkGodPPU
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,  ORGJED_LISTA_CLASS, izracunPartStudAkGodPPUForm, bfFkOrgJed, bfPkOrgJed);

    // ---------------------------------------------------------
    //-------------------- Lookup. --------------------
    //create Lookup descriptor on table studVU for fields F.JMBAG, F.sifVU into table izracunPartStudAkGodPPU
    bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU,  STUDVU_CLASS, izracunPartStudAkGodPPUForm, bfFkStudVU, bfPkStudVU);
    // ---------------------------------------------------------
    //--------------- Lookup & GridLookup. --------------
    //create Lookup descriptor on table Smjer for fields F.sifVU, F.sifSmjer into table izracunPartStudAkGodPPU
    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU,  SMJER_CLASS, izracunPartStudAkGodPPUForm, bfFkSmjer, bfPkSmjer);
    //create Grid Lookup descriptor on table Smjer for fields F.sifVU, F.sifSmjer into table izracunPartStudAkGodPPU
    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU,  SMJER_LISTA_CLASS, izracunPartStudAkGodPPUForm, bfFkSmjer, bfPkSmjer);
    // ---------------------------------------------------------
    //--------------- Lookup & GridLookup. --------------
    //create Lookup descriptor on table Smjer for fields F.sifVU, F.sifSmjer2 into table izracunPartStudAkGodPPU
    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU,  SMJER_CLASS, izracunPartStudAkGodPPUForm, bfFkSmjer2, bfPkSmjer2);
    //create Grid Lookup descriptor on table Smjer for fields F.sifVU, F.sifSmjer2 into table izracunPartStudAkGodPPU
    bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU,  SMJER_LISTA_CLASS, izracunPartStudAkGodPPUForm, bfFkSmjer2, bfPkSmjer2);
    // ---------------------------------------------------------
  }

  /**
   * Adds a side bar note that sends the user to the help page for details of the calculation.
   */
  @Override
  public void addCustomToolbarButtons() {
    // The label text is Swing HTML, so the br tags wrap the note into narrow lines that fit the
    // side bar.
    addCustomSideBarTaskPane("Napomena", new JComponent[] {new JLabel("<html>Na stranici pomoći <br>uz ovaj prozor se nalazi <br>detaljan tijek postupka <br>izračuna i pojašnjenje <br>prikazanih podataka")});
  }

}
