/*
 * Builds the edit window for one RezultatProvjeraKPZadatak record: init creates a
 * RezultatProvjeraKPZadatakForm, registers it as form and component, attaches its list frame and
 * binds three lookup targets (ZADATAKPROVJERAKP, STUD, OSOBA). Each target gets a "Lookup free"
 * binding to its single-record frame and a "Lookup grid" binding to its list frame, and both use
 * the same key arrays. The public constants supply the names, titles, menu texts and class-name
 * strings.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezultatProvjeraKPZadatakForm;

public class RezultatProvjeraKPZadatakFrame extends ClassicFormFrame {

 //-------------------Constants Section----------------------
 protected RezultatProvjeraKPZadatakForm rezultatProvjeraKPZadatakForm;

 /**
  * The list frame is named by a class string, so renaming RezultatProvjeraKPZadatakListaFrame is
  * not checked by the compiler.
  */
 public static final String REZULTATPROVJERAKPZADATAK_LISTA_NAME="rezultatProvjeraKPZadatak_lista";
 public static final String REZULTATPROVJERAKPZADATAK_LISTA_TITLE="Lista-Rezultat zadatka za provjeru";
 public static final String REZULTATPROVJERAKPZADATAK_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RezultatProvjeraKPZadatakListaFrame";

 public static final String ZADATAKPROVJERAKP_NAME="zadatakProvjeraKP";
 public static final String ZADATAKPROVJERAKP_TITLE="Zadaci na provjeri";
 public static final String ZADATAKPROVJERAKP_MENU="Zadaci na provjeri";
 public static final String ZADATAKPROVJERAKP_CLASS="isvu.app.standalone.gui.frame.basic.ZadatakProvjeraKPFrame";
 public static final String ZADATAKPROVJERAKP_LISTA_NAME="zadatakProvjeraKP_lista";
 public static final String ZADATAKPROVJERAKP_LISTA_TITLE="Lista-Zadaci na provjeri";
 public static final String ZADATAKPROVJERAKP_LISTA_MENU="Lista-Zadaci na provjeri";
 public static final String ZADATAKPROVJERAKP_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ZadatakProvjeraKPListaFrame";

 /**
  * These are separate copies of the STUD and OSOBA constants in RezultatProvjeraKPFrame with
  * identical values, so a change made in one class must be repeated in the other.
  */
 public static final String STUD_NAME="stud";
 public static final String STUD_TITLE="Matični podaci o studentu";
 public static final String STUD_MENU="Matični podaci o studentu";
 public static final String STUD_CLASS="isvu.app.standalone.gui.frame.basic.StudFrame";
 public static final String STUD_LISTA_NAME="stud_lista";
 public static final String STUD_LISTA_TITLE="Lista-Matični podaci o studentu";
 public static final String STUD_LISTA_MENU="Lista-Matični podaci o studentu";
 public static final String STUD_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.StudListaFrame";

 public static final String OSOBA_NAME="osoba";
 public static final String OSOBA_TITLE="Osoba";
 public static final String OSOBA_MENU="Osoba";
 public static final String OSOBA_CLASS="isvu.app.standalone.gui.frame.basic.OsobaFrame";
 public static final String OSOBA_LISTA_NAME="osoba_lista";
 public static final String OSOBA_LISTA_TITLE="Lista-Osoba";
 public static final String OSOBA_LISTA_MENU="Lista-Osoba";
 public static final String OSOBA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OsobaListaFrame";


 //-------------------Method Section------------------------
 protected void init(){
  // The form is created and registered first, because every binding below is given this field and
  // would receive null if it were not yet set.
  rezultatProvjeraKPZadatakForm=new RezultatProvjeraKPZadatakForm(this);
  addForm(rezultatProvjeraKPZadatakForm);
  addFrameComponent(rezultatProvjeraKPZadatakForm);

  bindList(REZULTATPROVJERAKPZADATAK_LISTA_NAME,REZULTATPROVJERAKPZADATAK_LISTA_TITLE,REZULTATPROVJERAKPZADATAK_LISTA_CLASS);

  // Eight-field key: the seven fields used for PROVJERAKP in RezultatProvjeraKPFrame plus
  // rbrZadatak, in the same order. Both arrays are matched by position and must keep equal length
  // and order.
  Object[] bfFkZadatakProvjeraKP={ "F.sifPred", 
                                    "F.akGodina", 
                                    "F.rbrIzvedba", 
                                    "F.rbrElUstNast", 
                                    "F.sifVrProvjera", 
                                    "F.rbrVrProvjera", 
                                    "F.rbrOdrzProvjera", 
                                    "F.rbrZadatak", 
                                  };
  Object[] bfPkZadatakProvjeraKP={ "F.sifPred", 
                                    "F.akGodina", 
                                    "F.rbrIzvedba", 
                                    "F.rbrElUstNast", 
                                    "F.sifVrProvjera", 
                                    "F.rbrVrProvjera", 
                                    "F.rbrOdrzProvjera", 
                                    "F.rbrZadatak", 
                                  };

  // Single-field keys whose name is the same in both arrays of each pair.
  Object[] bfFkStud={"F.JMBAG"};
  Object[] bfPkStud={ "F.JMBAG"};

  Object[] bfFkOsoba={"F.oznOsoba"};
  Object[] bfPkOsoba={ "F.oznOsoba"};

  // Grid bindings receive the _LISTA title, name, menu and class, and free bindings receive the
  // plain ones. A change to a key array therefore affects both modes of that target.
  bindLookup("Lookup free",ZADATAKPROVJERAKP_TITLE,ZADATAKPROVJERAKP_NAME,ZADATAKPROVJERAKP_MENU,ZADATAKPROVJERAKP_CLASS,rezultatProvjeraKPZadatakForm,bfFkZadatakProvjeraKP,bfPkZadatakProvjeraKP);
  bindLookup("Lookup grid",ZADATAKPROVJERAKP_LISTA_TITLE,ZADATAKPROVJERAKP_LISTA_NAME,ZADATAKPROVJERAKP_LISTA_MENU,ZADATAKPROVJERAKP_LISTA_CLASS,rezultatProvjeraKPZadatakForm,bfFkZadatakProvjeraKP,bfPkZadatakProvjeraKP);

  bindLookup("Lookup free",STUD_TITLE,STUD_NAME,STUD_MENU,STUD_CLASS,rezultatProvjeraKPZadatakForm,bfFkStud,bfPkStud);
  bindLookup("Lookup grid",STUD_LISTA_TITLE,STUD_LISTA_NAME,STUD_LISTA_MENU,STUD_LISTA_CLASS,rezultatProvjeraKPZadatakForm,bfFkStud,bfPkStud);

  bindLookup("Lookup free",OSOBA_TITLE,OSOBA_NAME,OSOBA_MENU,OSOBA_CLASS,rezultatProvjeraKPZadatakForm,bfFkOsoba,bfPkOsoba);
  bindLookup("Lookup grid",OSOBA_LISTA_TITLE,OSOBA_LISTA_NAME,OSOBA_LISTA_MENU,OSOBA_LISTA_CLASS,rezultatProvjeraKPZadatakForm,bfFkOsoba,bfPkOsoba);

 }



}
