/*
 * Single-form lookup frame for a subject's delivery, with a grid list frame bound through bindList
 * for choosing a record.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzvPredLookupForm;

public class IzvPredLookupFrame extends ClassicFormFrame 
{
	/**
	 * Name, title and class passed to bindList; the class names IzvPredLookupListaFrame.
	 */
	public static final String    IZVPRED_LISTA_NAME = "izvPred_lista";
    public static final String    IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
    public static final String    IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvPredLookupListaFrame"; 

    protected IzvPredLookupForm izvPredLookupForm;

    /**
     * The form is registered with addForm and also serves as the frame's only component.
     */
    protected void init() 
    {
        izvPredLookupForm = new IzvPredLookupForm(this);
        addForm(izvPredLookupForm);
        addFrameComponent(izvPredLookupForm);

        bindList(IZVPRED_LISTA_NAME, 
       		 IZVPRED_LISTA_TITLE, IZVPRED_LISTA_CLASS); 
    }
}
