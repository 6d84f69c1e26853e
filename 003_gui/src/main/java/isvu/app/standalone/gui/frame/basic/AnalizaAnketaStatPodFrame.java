/*
 * Edit window for statistical data of a survey analysis. init creates AnalizaAnketaStatPodForm,
 * registers it, binds its own list window, then binds lookups to three targets in turn:
 * IzvedbaAnketa, OrgJed and VrStatPod. Each target gets a "Lookup free" binding to its
 * single-record frame and a "Lookup grid" binding to its list frame, both sharing one FK array and
 * one PK array. The IzvedbaAnketa key is composite with four fields, while the other two keys have
 * one field each.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AnalizaAnketaStatPodForm;

/**
 * Test klasa
 */
public class AnalizaAnketaStatPodFrame extends ClassicFormFrame {

  /**
   * Name, title and class of this frame's own list window, handed to bindList as one triple in
   * init.
   */
  public static final String ANALIZAANKETASTATPOD_LISTA_NAME = "analizaAnketaStatPod_lista";
  public static final String ANALIZAANKETASTATPOD_LISTA_TITLE = "Lista-Statistički podaci analize ankete";
  public static final String ANALIZAANKETASTATPOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AnalizaAnketaStatPodListaFrame";
  
  /**
   * Survey-run lookup constants: NAME, TITLE, MENU and CLASS for the single-record frame, then the
   * same four with LISTA for the grid frame; MENU and TITLE hold the same text in both sets.
   */
  public static final String IZVEDBAANKETA_NAME = "izvedbaAnketa";
  public static final String IZVEDBAANKETA_TITLE = "Izvedba Anketa";
  public static final String IZVEDBAANKETA_MENU = "Izvedba Anketa";
  public static final String IZVEDBAANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaFrame";
  public static final String IZVEDBAANKETA_LISTA_NAME = "izvedbaAnketa_lista";
  public static final String IZVEDBAANKETA_LISTA_TITLE = "Lista-Izvedba Anketa";
  public static final String IZVEDBAANKETA_LISTA_MENU = "Lista-Izvedba Anketa";
  public static final String IZVEDBAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaListaFrame";

  /**
   * Organisational unit target under the name "orgJed"; the classes match those bound as
   * "osobaMatOrgJed" in AllOsobaUstPubFrame, so both forms open the same frames.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Organizacijska jedinica";
  public static final String ORGJED_MENU = "Organizacijska jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  
  /**
   * Statistical data type target, keyed below on sifVrStatPod.
   */
  public static final String VRSTATPOD_NAME = "vrStatPod";
  public static final String VRSTATPOD_TITLE = "Vrsta statističkih podataka";
  public static final String VRSTATPOD_MENU = "Vrsta statističkih podataka";
  public static final String VRSTATPOD_CLASS = "isvu.app.standalone.gui.frame.basic.VrStatPodFrame";
  public static final String VRSTATPOD_LISTA_NAME = "vrStatPod_lista";
  public static final String VRSTATPOD_LISTA_TITLE = "Lista-Vrsta statističkih podataka";
  public static final String VRSTATPOD_LISTA_MENU = "Lista-Vrsta statističkih podataka";
  public static final String VRSTATPOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStatPodListaFrame";
  
  /** Glavna forma */
  protected AnalizaAnketaStatPodForm analizaAnketaStatPodForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    analizaAnketaStatPodForm = new AnalizaAnketaStatPodForm(this);

    // Dodavanje forme u prozor
    addForm(analizaAnketaStatPodForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(analizaAnketaStatPodForm);

    // Ako se koristi kao lookup free
    bindList(ANALIZAANKETASTATPOD_LISTA_NAME, ANALIZAANKETASTATPOD_LISTA_TITLE, ANALIZAANKETASTATPOD_LISTA_CLASS);
    
    // FK i PK za IzvedbaAnketa
    Object[] bfFkIzvedbaAnketa = {"F.sifAnketa","F.akGodina","F.oznElUstNast","F.rbrElustNast"};
    // Four-field composite key; FK and PK list the same names in the same order, so adding or
    // reordering a field means changing both arrays alike.
    Object[] bfPkIzvedbaAnketa = {"F.sifAnketa","F.akGodina","F.oznElUstNast","F.rbrElustNast"};
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", IZVEDBAANKETA_MENU , IZVEDBAANKETA_NAME, IZVEDBAANKETA_TITLE, IZVEDBAANKETA_CLASS, analizaAnketaStatPodForm, bfFkIzvedbaAnketa, bfPkIzvedbaAnketa);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", IZVEDBAANKETA_LISTA_MENU , IZVEDBAANKETA_LISTA_NAME, IZVEDBAANKETA_LISTA_TITLE, IZVEDBAANKETA_LISTA_CLASS, analizaAnketaStatPodForm, bfFkIzvedbaAnketa, bfPkIzvedbaAnketa);


    // FK i PK za OrgJed
    Object[] bfFkOrgJed = {"F.sifOrgJed"};
    // Single-field key on sifOrgJed, identical on both sides, used only by the next two bindings.
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", ORGJED_MENU , ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, analizaAnketaStatPodForm, bfFkOrgJed, bfPkOrgJed);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", ORGJED_LISTA_MENU , ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, analizaAnketaStatPodForm, bfFkOrgJed, bfPkOrgJed);
    

    // FK i PK za VrStatPod
    Object[] bfFkVrStatPod = {"F.sifVrStatPod"};
    // Key for the last pair of bindings; as with the others, the free binding comes before the
    // grid binding.
    Object[] bfPkVrStatPod = {"F.sifVrStatPod"};
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", VRSTATPOD_MENU , VRSTATPOD_NAME, VRSTATPOD_TITLE, VRSTATPOD_CLASS, analizaAnketaStatPodForm, bfFkVrStatPod, bfPkVrStatPod);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", VRSTATPOD_LISTA_MENU , VRSTATPOD_LISTA_NAME, VRSTATPOD_LISTA_TITLE, VRSTATPOD_LISTA_CLASS, analizaAnketaStatPodForm, bfFkVrStatPod, bfPkVrStatPod);
    
  }

  
}
