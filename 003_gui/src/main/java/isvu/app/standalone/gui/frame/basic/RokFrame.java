/*
 * Edits exam terms through one form. It binds a term list and four lookups, two for the term type
 * and two for the course, each as a free form and a grid. Picking a row in a lookup fills the
 * matching key field of this form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokForm;

public class RokFrame extends ClassicFormFrame
{
    /**
     * The NAME, TITLE and CLASS strings go to bindList, and the MENU, NAME, TITLE and CLASS
     * strings go to bindLookup.
     */
    public static final String ROK_LISTA_NAME  		  = "rok_lista";
    public static final String ROK_LISTA_TITLE        = "Lista-Rok"; 
    public static final String ROK_LISTA_CLASS 		  = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
    public static final String VRSTAROK_NAME  		  = "vrstaRok";
    public static final String VRSTAROK_TITLE         = "Vrsta roka"; 
    public static final String VRSTAROK_MENU          = "Vrsta roka"; 
    public static final String VRSTAROK_CLASS 		  = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";
    public static final String VRSTAROK_LISTA_NAME  	= "vrstaRok_lista";
    public static final String VRSTAROK_LISTA_TITLE  	= "Lista-Vrsta roka"; 
    public static final String VRSTAROK_LISTA_MENU   	= "Lista-Vrsta roka"; 
    public static final String VRSTAROK_LISTA_CLASS  	= "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";
    public static final String PRED_NAME  		      = "pred";
    public static final String PRED_TITLE             = "Predmet"; 
    public static final String PRED_MENU              = "Predmet"; 
    /**
     * This course frame class is the one opened by the free course lookup, while the grid lookup
     * uses PredListaFrame.
     */
    public static final String PRED_CLASS 		      = "isvu.app.standalone.gui.frame.basic.PredFrame";
    public static final String PRED_LISTA_NAME  		= "pred_lista";
    public static final String PRED_LISTA_TITLE  		= "Lista-Predmet"; 
    public static final String PRED_LISTA_MENU       	= "Lista-Predmet"; 
    public static final String PRED_LISTA_CLASS      	= "isvu.app.standalone.gui.frame.basic.PredListaFrame";
    
	
	protected RokForm rokForm;

    
	protected void init()
	{
        rokForm = new RokForm(this);
        addForm(rokForm);
        addFrameComponent(rokForm);

        // Only the list gets a name, title and class, with no key mapping.
        bindList(ROK_LISTA_NAME, 
        		 ROK_LISTA_TITLE,
                 ROK_LISTA_CLASS);
        // Each FK array is paired with its PK array by position; both sides use the same field
        // name, so F.oznVrstaRok here maps to F.oznVrstaRok on the lookup's form.
        Object[] bfFkVrstaRok = {"F.oznVrstaRok"};
        Object[] bfPkVrstaRok = {"F.oznVrstaRok"};
		Object[] bfFkPred = {"F.sifPred"};
		Object[] bfPkPred = {"F.sifPred"};
		
		// The free form and the grid for the term type share one key pair, so either one fills
		// F.oznVrstaRok.
		bindLookup("Lookup free", 
				   VRSTAROK_MENU,
		           VRSTAROK_NAME,
	               VRSTAROK_TITLE,
	               VRSTAROK_CLASS,
	               rokForm, bfFkVrstaRok, bfPkVrstaRok);
		bindLookup("Lookup grid", 
				   VRSTAROK_LISTA_MENU,
		           VRSTAROK_LISTA_NAME,
	               VRSTAROK_LISTA_TITLE,
	               VRSTAROK_LISTA_CLASS,
	               rokForm, bfFkVrstaRok, bfPkVrstaRok);
		// The course is bound the same way as the term type, and both course lookups fill
		// F.sifPred.
		bindLookup("Lookup free", 
				   PRED_MENU,
		           PRED_NAME,
	               PRED_TITLE,
	               PRED_CLASS,
	               rokForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", 
				   PRED_LISTA_MENU,
		           PRED_LISTA_NAME,
	               PRED_LISTA_TITLE,
	               PRED_LISTA_CLASS,
	               rokForm, bfFkPred, bfPkPred);
	}
}
