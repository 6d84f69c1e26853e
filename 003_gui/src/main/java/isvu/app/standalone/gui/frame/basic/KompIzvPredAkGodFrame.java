/*
 * Sets up the editing frame for KompIzvPredAkGod records. init creates the form, registers it
 * through addForm and addFrameComponent, and attaches the KompIzvPredAkGodListaFrame list. It then
 * binds a free lookup and a grid lookup to the KompIzvPred frames. The form is created first
 * because both bindLookup calls receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KompIzvPredAkGodForm;

public class KompIzvPredAkGodFrame extends ClassicFormFrame {

  
  public static final String KOMPIZVPREDAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
  public static final String KOMPIZVPREDAKGOD_LISTA_TITLE = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
  public static final String KOMPIZVPREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

  /**
   * Name, title, menu and class-string constants for the lookup targets. The _CLASS values are
   * unchecked strings, so they must track any rename of KompIzvPredFrame or KompIzvPredListaFrame.
   */
  public static final String KOMPIZVPRED_NAME = "kompIzvPred";
  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredFrame";
  public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
  public static final String KOMPIZVPRED_LISTA_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";


  protected KompIzvPredAkGodForm kompIzvPredAkGodForm;
 



  /**
   * Instancira formu, dodaje je na frame te povezuje listu i lookupe.
   */
  protected void init() {
    // forma
    kompIzvPredAkGodForm = new KompIzvPredAkGodForm(this);
    addForm(kompIzvPredAkGodForm);
    addFrameComponent(kompIzvPredAkGodForm);

    
    // lista
    bindList(KOMPIZVPREDAKGOD_LISTA_NAME, KOMPIZVPREDAKGOD_LISTA_TITLE, KOMPIZVPREDAKGOD_LISTA_CLASS);
    
    
    
    // Three key fields. The next line repeats the same list in the same order, and both bindLookup
    // calls below share the pair.
    Object[] bfFkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    Object[] bfPkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    bindLookup("Lookup free", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, KOMPIZVPRED_CLASS, kompIzvPredAkGodForm, bfFkKompIzvPred, bfPkKompIzvPred);
    bindLookup("Lookup grid", KOMPIZVPRED_TITLE, KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_CLASS, kompIzvPredAkGodForm, bfFkKompIzvPred, bfPkKompIzvPred);
    

  }

}
