/*
 * Sets up the nationality editing frame. The constructor sets a help ID, and init creates a
 * NarodForm, registers it and binds the NarodListaFrame list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NarodForm;

public class NarodFrame			 	extends ClassicFormFrame
{

	public static final String 		NAROD_LISTA_NAME = "narod_lista",
									NAROD_LISTA_TITLE = "Lista-Nacionalnosti",

	NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";

	protected NarodForm								narodForm;

	/**
	 * Konstruktor.
	 */
	public NarodFrame()
	{
		super();
		// Set after super(), so the help ID is applied once the base constructor has finished.
		setHelpIDString("ID_nacionalnost");
	}

	protected void init()
	{
		narodForm = new NarodForm(this);
		addForm(narodForm);
		addFrameComponent(narodForm);

		bindList(NAROD_LISTA_NAME,NAROD_LISTA_TITLE,NAROD_LISTA_CLASS);
	}		
}
