package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AnketaForm;

public class AnketaFrame extends ClassicFormFrame {

  /**
   * The class name must match AnketaListaFrame's fully qualified name.
   */
  public static final String ANKETA_LISTA_NAME = "anketa_lista";
  public static final String ANKETA_LISTA_TITLE = "Lista-Anketa";
  public static final String ANKETA_LISTA_CLASS = 
    "isvu.app.standalone.gui.frame.basic.AnketaListaFrame";
  
  public static final String ELEMENT_NAME = "element";
  public static final String ELEMENT_TITLE = "Element ankete";
  public static final String ELEMENT_MENU = "Element ankete";
  public static final String ELEMENT_CLASS = 
    "isvu.app.standalone.gui.frame.basic.ElementFrame";
  public static final String ELEMENT_LISTA_NAME = "element_lista";
  public static final String ELEMENT_LISTA_TITLE = "Lista-Element ankete";
  public static final String ELEMENT_LISTA_MENU = "Lista-Element ankete";
  public static final String ELEMENT_LISTA_CLASS = 
    "isvu.app.standalone.gui.frame.basic.ElementListaFrame";
  
  /** Glavna forma */
  protected AnketaForm anketaForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    anketaForm = new AnketaForm(this);

    // Dodavanje forme u prozor
    addForm(anketaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(anketaForm);

    // Ako se koristi kao lookup free
    bindList(ANKETA_LISTA_NAME, ANKETA_LISTA_TITLE, ANKETA_LISTA_CLASS);
    
    // FK i PK za Element
    Object[] bfFkElement = {"F.sifAnketa"};
    // Unlike the other frames, the FK field (sifAnketa) and the PK field (sifElement) have
    // different names. They are paired by position.
    Object[] bfPkElement = {"F.sifElement"};
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", ELEMENT_MENU , ELEMENT_NAME, ELEMENT_TITLE, ELEMENT_CLASS, anketaForm, bfFkElement, bfPkElement);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", ELEMENT_LISTA_MENU , ELEMENT_LISTA_NAME, ELEMENT_LISTA_TITLE, ELEMENT_LISTA_CLASS, anketaForm, bfFkElement, bfPkElement);
    
  }
}
