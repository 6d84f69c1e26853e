/*
 * Sets up the editing frame for KompIzvPred records. init creates KompIzvPredForm, registers it
 * with addForm and addFrameComponent, and attaches KompIzvPredListaFrame as its list. It then
 * binds a free lookup to IzvPredFrame and a grid lookup to IzvPredListaFrame. The form field is
 * assigned before those calls because each bindLookup receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KompIzvPredForm;

public class KompIzvPredFrame extends ClassicFormFrame {
  
  /**
   * The list name "kompIzvPred_lista" is the same string that KompIzvPredAkGodFrame uses for its
   * KompIzvPred grid lookup. The two frames therefore refer to this list by one shared name.
   */
  public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
  public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";
  public static final String IZVPRED_NAME = "izvPred";
  public static final String IZVPRED_TITLE = "Izvedba predmeta";
  public static final String IZVPRED_MENU = "Izvedba predmeta";
  public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredFrame";
  public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
  public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
  public static final String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
  public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";
  protected KompIzvPredForm kompIzvPredForm;

  /**
   * Instancira formu, dodaje je na frame te povezuje listu i lookupe.
   */
  protected void init() {
    // forma
    kompIzvPredForm = new KompIzvPredForm(this);
    addForm(kompIzvPredForm);
    addFrameComponent(kompIzvPredForm);

    
    // lista
    bindList(KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_TITLE, KOMPIZVPRED_LISTA_CLASS);
    
    
    
    // Two key fields, F.sifPred and F.rbrIzvedba. The next line repeats them in the same order,
    // and both lookups share the pair.
    Object[] bfFkIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba"};
    Object[] bfPkIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba"};
    bindLookup("Lookup free", IZVPRED_TITLE, IZVPRED_NAME, IZVPRED_MENU, IZVPRED_CLASS, kompIzvPredForm, bfFkIzvPred, bfPkIzvPred);
    bindLookup("Lookup grid", IZVPRED_LISTA_TITLE, IZVPRED_LISTA_NAME, IZVPRED_LISTA_MENU, IZVPRED_LISTA_CLASS, kompIzvPredForm, bfFkIzvPred, bfPkIzvPred);
    
  }

}
