/*
 * Single-form frame for elective subjects in an academic year, with a grid list frame bound
 * through bindList for picking records.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzbPredAkGodinaForm;

public class IzbPredAkGodinaFrame extends ClassicFormFrame 
{
	/**
	 * Name, title and class passed to bindList; the class names the grid frame
	 * IzbPredAkGodinaListaFrame.
	 */
	public static final String    IZBPREDAKGODINA_LISTA_NAME = "izbPredAkGodina_lista";
    public static final String    IZBPREDAKGODINA_LISTA_TITLE = "Lista-Izborni predmeti u akademskoj godini";
    public static final String    IZBPREDAKGODINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbPredAkGodinaListaFrame"; 

    protected IzbPredAkGodinaForm izbPredAkGodinaForm;

    /**
     * The form is both registered with addForm and placed as the frame's only visible component.
     */
    protected void init() 
    {
        izbPredAkGodinaForm = new IzbPredAkGodinaForm(this);
        addForm(izbPredAkGodinaForm);
        addFrameComponent(izbPredAkGodinaForm);

        bindList(IZBPREDAKGODINA_LISTA_NAME, 
       		 IZBPREDAKGODINA_LISTA_TITLE, IZBPREDAKGODINA_LISTA_CLASS); 
    }
}
