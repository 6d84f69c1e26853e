/*
 * Editing frame for VrPosPravoPrehForm. The constructor sets only the help ID. init creates the
 * form, registers it as a form and as a frame component, and then binds its list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPosPravoPrehForm;

public class VrPosPravoPrehFrame extends ClassicFormFrame
{
	/**
	 * Arguments for bindList; the class string names VrPosPravoPrehListaFrame, which is defined in
	 * this document.
	 */
	public static final String VRPOSPRAVOPREH_LISTA_NAME = "vrPosPravoPreh_lista";
	public static final String VRPOSPRAVOPREH_LISTA_TITLE = "Lista-Vrsta posebnog prava na prehranu";
	public static final String VRPOSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehListaFrame";
	
	protected VrPosPravoPrehForm vrPosPravoPrehForm;
	
	public VrPosPravoPrehFrame()
	{
		this.setHelpIDString("ID_vrsta_posebnog_prava_na_prehranu" );
	}		
	protected void init() 
	{
		this.vrPosPravoPrehForm = new VrPosPravoPrehForm(this);
		this.addForm(vrPosPravoPrehForm);
		this.addFrameComponent(vrPosPravoPrehForm);
		bindList(VRPOSPRAVOPREH_LISTA_NAME, VRPOSPRAVOPREH_LISTA_TITLE, VRPOSPRAVOPREH_LISTA_CLASS);
	}
}
