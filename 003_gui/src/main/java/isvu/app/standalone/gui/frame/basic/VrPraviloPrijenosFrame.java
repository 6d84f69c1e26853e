/*
 * Editing frame for VrPraviloPrijenosForm. The constructor sets only the help ID. init creates the
 * form, registers it as a form and as a frame component, and then binds its list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPraviloPrijenosForm;

public class VrPraviloPrijenosFrame extends ClassicFormFrame
{
	/**
	 * Arguments for bindList; unlike the other list titles in this package, this title has no
	 * Lista- prefix, and the class string names VrPraviloPrijenosListaFrame.
	 */
	public static final String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
	public static final String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
	public static final String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosListaFrame";
	
	protected VrPraviloPrijenosForm vrPraviloPrijenosForm;
	
	public VrPraviloPrijenosFrame()
	{
		this.setHelpIDString( "ID_vrPraviloPrijenos" );
	}		
	protected void init()
	{
		this.vrPraviloPrijenosForm = new VrPraviloPrijenosForm(this);
		this.addForm(vrPraviloPrijenosForm);
		this.addFrameComponent(vrPraviloPrijenosForm);
		bindList(VRPRAVILOPRIJENOS_LISTA_NAME,VRPRAVILOPRIJENOS_LISTA_TITLE,VRPRAVILOPRIJENOS_LISTA_CLASS);
	}
}
