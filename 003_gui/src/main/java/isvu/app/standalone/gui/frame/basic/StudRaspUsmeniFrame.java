/*
 * Builds the frame around one StudRaspUsmeniForm and links that form to two lookup targets,
 * TerminUsmeni and Ispit. init creates the form, registers it both as a form and as a frame
 * component, binds the list view, and then calls bindLookup twice for each target. The first call
 * uses "Lookup free" with the single-record frame class and the second uses "Lookup grid" with the
 * list frame class. Both calls for a target receive the same pair of field-name arrays. The
 * constants supply the name, title, menu label and class string for each binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudRaspUsmeniForm;

@SuppressWarnings("serial")
public class StudRaspUsmeniFrame extends ClassicFormFrame {

	// unique names within framework for classes manually included in file
	// see init() method
	public static final String STUDRASPUSMENI_LISTA_NAME = "studRaspUsmeni_lista";
	public static final String STUDRASPUSMENI_LISTA_TITLE = "Lista-Raspored usmenog ispita";
	/**
	 * Target classes are given as plain strings, so the compiler does not check them; renaming or
	 * moving StudRaspUsmeniListaFrame means editing this value by hand.
	 */
	public static final String STUDRASPUSMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudRaspUsmeniListaFrame";
	
	public static final String TERMINUSMENI_NAME = "terminUsmeni";
	public static final String TERMINUSMENI_TITLE = "Termin usmenog ispita";
	public static final String TERMINUSMENI_MENU = "Termin usmenog ispita";
	public static final String TERMINUSMENI_CLASS = "isvu.app.standalone.gui.frame.basic.TerminUsmeniFrame";
	public static final String TERMINUSMENI_LISTA_NAME = "terminUsmeni_lista";
	public static final String TERMINUSMENI_LISTA_TITLE = "Lista-Termin usmenog ispita";
	public static final String TERMINUSMENI_LISTA_MENU = "Lista-Termin usmenog ispita";
	public static final String TERMINUSMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminUsmeniListaFrame";
	
	public static final String ISPIT_NAME = "ispit";
	public static final String ISPIT_TITLE = "Ispit";
	public static final String ISPIT_MENU = "Ispit";
	public static final String ISPIT_CLASS = "isvu.app.standalone.gui.frame.basic.IspitFrame";
	public static final String ISPIT_LISTA_NAME = "ispit_lista";
	public static final String ISPIT_LISTA_TITLE = "Lista-Ispit";
	public static final String ISPIT_LISTA_MENU = "Lista-Ispit";
	public static final String ISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitListaFrame";

	/**
	 * Set at the start of init and passed to every bindLookup call below, so it must already hold
	 * the form when those calls run.
	 */
	protected StudRaspUsmeniForm studRaspUsmeniForm;

    @SuppressWarnings("serial")
	protected void init() {

    	// The form is created and registered before any binding, because each later bindLookup
    	// call reads this field as an argument.
    	studRaspUsmeniForm = new StudRaspUsmeniForm(this);
        addForm(studRaspUsmeniForm);
        addFrameComponent(studRaspUsmeniForm);
        
        // menu items
        bindList(
                STUDRASPUSMENI_LISTA_NAME,
                STUDRASPUSMENI_LISTA_TITLE,
           		STUDRASPUSMENI_LISTA_CLASS);
        
        // forms lookup related info
        
        Object bfFkTerminUsmeni[] = { "F.sifTerminUsmeni" };  //$NON-NLS-1$
    	Object bfPkTerminUsmeni[] = { "F.sifTerminUsmeni" };  //$NON-NLS-1$	
    	// Ispit is matched on three fields, JMBAG, sifPred and datumRok, listed in the same order
    	// in both arrays; reordering one array without the other changes which fields are passed
    	// side by side.
    	Object bfFkIspit[] = { "F.JMBAG", "F.sifPred", "F.datumRok" };  //$NON-NLS-1$
    	Object bfPkIspit[] = { "F.JMBAG", "F.sifPred", "F.datumRok" };  //$NON-NLS-1$	
    	
    	// lookup forms related links
    	bindLookup("Lookup free",
    			TERMINUSMENI_TITLE, TERMINUSMENI_NAME,
    			TERMINUSMENI_MENU, TERMINUSMENI_CLASS, studRaspUsmeniForm, bfFkTerminUsmeni, bfPkTerminUsmeni);
    	// The grid binding reuses the TerminUsmeni arrays, so the free and grid lookups to that
    	// target always carry identical field lists.
    	bindLookup("Lookup grid",
    			TERMINUSMENI_LISTA_TITLE, TERMINUSMENI_LISTA_NAME,
    			TERMINUSMENI_LISTA_MENU, TERMINUSMENI_LISTA_CLASS, studRaspUsmeniForm, bfFkTerminUsmeni, bfPkTerminUsmeni);
    	bindLookup("Lookup free",
    			ISPIT_TITLE, ISPIT_NAME,
    			ISPIT_MENU, ISPIT_CLASS, studRaspUsmeniForm, bfFkIspit, bfPkIspit);
    	bindLookup("Lookup grid",
    			ISPIT_LISTA_TITLE, ISPIT_LISTA_NAME,
    			ISPIT_LISTA_MENU, ISPIT_LISTA_CLASS, studRaspUsmeniForm, bfFkIspit, bfPkIspit);
    }

}
