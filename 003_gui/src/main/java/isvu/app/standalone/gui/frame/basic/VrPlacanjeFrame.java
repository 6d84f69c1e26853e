/*
 * Editing frame for VrPlacanjeForm. The constructor sets only the help ID. init creates and
 * registers the form and then binds its list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPlacanjeForm;

public class VrPlacanjeFrame extends ClassicFormFrame
{
	/**
	 * Arguments for bindList; the class string names VrPlacanjeListaFrame from this document.
	 */
	public static final String VRPLACANJE_LISTA_NAME = "vrPlacanje_lista";
	public static final String VRPLACANJE_LISTA_TITLE = "Lista-Na\u010din pla\u0107anja";
	public static final String VRPLACANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeListaFrame";

	
	
	protected VrPlacanjeForm vrPlacanjeForm;
	
	public VrPlacanjeFrame()
	{
		this.setHelpIDString("ID_vrPlacanje" );
	}		
	protected void init() 
	{
		this.vrPlacanjeForm = new VrPlacanjeForm(this);
		this.addForm(vrPlacanjeForm);
		this.addFrameComponent(vrPlacanjeForm);
		bindList(VRPLACANJE_LISTA_NAME,VRPLACANJE_LISTA_TITLE,VRPLACANJE_LISTA_CLASS);

	}
	

}
