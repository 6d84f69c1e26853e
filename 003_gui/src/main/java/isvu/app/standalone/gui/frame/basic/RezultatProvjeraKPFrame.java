/*
 * Builds the edit window for one RezultatProvjeraKP record: init creates a RezultatProvjeraKPForm,
 * registers it as form and component, attaches its list frame and binds three lookup targets
 * (STUD, PROVJERAKP, OSOBA). Each target is bound in "Lookup free" mode to its single-record frame
 * and in "Lookup grid" mode to its list frame, with one shared pair of key arrays. The public
 * constants supply every string those calls take.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezultatProvjeraKPForm;

public class RezultatProvjeraKPFrame extends ClassicFormFrame {

 //-------------------Constants Section----------------------
 protected RezultatProvjeraKPForm rezultatProvjeraKPForm;

 public static final String REZULTATPROVJERAKP_LISTA_NAME="rezultatProvjeraKP_lista";
 public static final String REZULTATPROVJERAKP_LISTA_TITLE="Lista-Rezultat provjere kontinuiranog praćenja";
 public static final String REZULTATPROVJERAKP_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RezultatProvjeraKPListaFrame";

 /**
  * These STUD and OSOBA constants hold the same values as the copies in
  * RezultatProvjeraKPZadatakFrame, but they are separate fields, so editing one class leaves the
  * other unchanged.
  */
 public static final String STUD_NAME="stud";
 public static final String STUD_TITLE="Matični podaci o studentu";
 public static final String STUD_MENU="Matični podaci o studentu";
 public static final String STUD_CLASS="isvu.app.standalone.gui.frame.basic.StudFrame";
 public static final String STUD_LISTA_NAME="stud_lista";
 public static final String STUD_LISTA_TITLE="Lista-Matični podaci o studentu";
 public static final String STUD_LISTA_MENU="Lista-Matični podaci o studentu";
 public static final String STUD_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.StudListaFrame";

 public static final String PROVJERAKP_NAME="provjeraKP";
 public static final String PROVJERAKP_TITLE="Provjera kontinuiranog praćenja";
 public static final String PROVJERAKP_MENU="Provjera kontinuiranog praćenja";
 public static final String PROVJERAKP_CLASS="isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";
 public static final String PROVJERAKP_LISTA_NAME="provjeraKP_lista";
 public static final String PROVJERAKP_LISTA_TITLE="Lista-Provjera kontinuiranog praćenja";
 public static final String PROVJERAKP_LISTA_MENU="Lista-Provjera kontinuiranog praćenja";
 public static final String PROVJERAKP_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";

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
  // The form must be assigned before the bindings below, because each bindLookup call receives
  // this field's current value.
  rezultatProvjeraKPForm=new RezultatProvjeraKPForm(this);
  addForm(rezultatProvjeraKPForm);
  addFrameComponent(rezultatProvjeraKPForm);

  bindList(REZULTATPROVJERAKP_LISTA_NAME,REZULTATPROVJERAKP_LISTA_TITLE,REZULTATPROVJERAKP_LISTA_CLASS);

  // Key arrays are matched by position. JMBAG, and oznOsoba further down, are single fields with
  // the same name in both arrays.
  Object[] bfFkStud={"F.JMBAG"};
  Object[] bfPkStud={ "F.JMBAG"};

  // Seven-field composite key: both arrays list the same names in the same order, so adding or
  // reordering a field means editing both in step.
  Object[] bfFkProvjeraKP={ "F.sifPred", 
                             "F.akGodina", 
                             "F.rbrIzvedba", 
                             "F.rbrElUstNast", 
                             "F.sifVrProvjera", 
                             "F.rbrVrProvjera", 
                             "F.rbrOdrzProvjera", 
                           };
  Object[] bfPkProvjeraKP={ "F.sifPred", 
                             "F.akGodina", 
                             "F.rbrIzvedba", 
                             "F.rbrElUstNast", 
                             "F.sifVrProvjera", 
                             "F.rbrVrProvjera", 
                             "F.rbrOdrzProvjera", 
                           };

  Object[] bfFkOsoba={"F.oznOsoba"};
  Object[] bfPkOsoba={ "F.oznOsoba"};

  bindLookup("Lookup free",STUD_TITLE,STUD_NAME,STUD_MENU,STUD_CLASS,rezultatProvjeraKPForm,bfFkStud,bfPkStud);
  // Unlike in RezervacijaFrame, the grid bindings here receive the _LISTA title, while the free
  // bindings receive the plain title.
  bindLookup("Lookup grid",STUD_LISTA_TITLE,STUD_LISTA_NAME,STUD_LISTA_MENU,STUD_LISTA_CLASS,rezultatProvjeraKPForm,bfFkStud,bfPkStud);

  bindLookup("Lookup free",PROVJERAKP_TITLE,PROVJERAKP_NAME,PROVJERAKP_MENU,PROVJERAKP_CLASS,rezultatProvjeraKPForm,bfFkProvjeraKP,bfPkProvjeraKP);
  bindLookup("Lookup grid",PROVJERAKP_LISTA_TITLE,PROVJERAKP_LISTA_NAME,PROVJERAKP_LISTA_MENU,PROVJERAKP_LISTA_CLASS,rezultatProvjeraKPForm,bfFkProvjeraKP,bfPkProvjeraKP);

  bindLookup("Lookup free",OSOBA_TITLE,OSOBA_NAME,OSOBA_MENU,OSOBA_CLASS,rezultatProvjeraKPForm,bfFkOsoba,bfPkOsoba);
  bindLookup("Lookup grid",OSOBA_LISTA_TITLE,OSOBA_LISTA_NAME,OSOBA_LISTA_MENU,OSOBA_LISTA_CLASS,rezultatProvjeraKPForm,bfFkOsoba,bfPkOsoba);

 }



}
