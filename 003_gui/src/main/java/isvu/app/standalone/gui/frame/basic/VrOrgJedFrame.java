/*
 * Editing frame for VrOrgJedForm. The constructor sets only the help ID. init creates and
 * registers the form, then binds its list frame by name, title and class string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrOrgJedForm;

public class VrOrgJedFrame extends ClassicFormFrame
{
	/**
	 * Arguments for bindList; the class string names VrOrgJedListaFrame from this document.
	 */
	public static final String VRORGJED_LISTA_NAME = "vrOrgJed_lista";
	public static final String VRORGJED_LISTA_TITLE = "Lista - Vrsta ustrojbene jedinice";
	public static final String VRORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

	
	
	protected VrOrgJedForm vrOrgJedForm;
	
	public VrOrgJedFrame()
	{
		this.setHelpIDString("ID_vrsta_ustrojbene_jedinice" );
	}		
	protected void init() 
	{
		this.vrOrgJedForm = new VrOrgJedForm(this);
		this.addForm(vrOrgJedForm);
		this.addFrameComponent(vrOrgJedForm);
		bindList(VRORGJED_LISTA_NAME,VRORGJED_LISTA_TITLE,VRORGJED_LISTA_CLASS);

	}
	

}
