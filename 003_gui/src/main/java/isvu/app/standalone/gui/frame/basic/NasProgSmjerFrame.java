/*
 * Builds an edit frame around NasProgSmjerForm and links it to one list frame and two lookups.
 * init creates the form and registers it as both form and frame component. It then binds the list,
 * and registers a free lookup and a grid lookup that share one pair of key-field arrays. The
 * public constants hold the name, title, menu and class strings passed to those calls.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NasProgSmjerForm;

public class NasProgSmjerFrame extends ClassicFormFrame { 
    
    /**
     * The list title is only a prefix, unlike the lookup list titles below, which carry the full
     * text.
     */
    public static final String NASPROGSMJER_LISTA_NAME = "nasProgSmjer_lista";
    public static final String NASPROGSMJER_LISTA_TITLE = "Lista-";
    public static final String NASPROGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";
    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    protected NasProgSmjerForm nasProgSmjerForm; 

    protected void init() {
        nasProgSmjerForm = new NasProgSmjerForm(this);
        addForm(nasProgSmjerForm);
      
        addFrameComponent(nasProgSmjerForm);
      
        bindList(NASPROGSMJER_LISTA_NAME, NASPROGSMJER_LISTA_TITLE, NASPROGSMJER_LISTA_CLASS);
        // Both arrays list F.sifVU and then F.sifSmjer, so each position in one matches the same
        // position in the other. Reordering only one array would change that pairing for both
        // lookups.
        Object[] bfFkSmjer = new Object[] {
                "F.sifVU",
                "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[] {
                "F.sifVU",
                "F.sifSmjer"};
    
        // This call and the next differ only in their kind string and their constant set. Both
        // reuse the same form and field arrays.
        bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS, nasProgSmjerForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, nasProgSmjerForm, bfFkSmjer, bfPkSmjer);
    }
}
