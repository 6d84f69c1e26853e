/*
 * Builds the editing frame for NasProgElUstNast records. init creates one NasProgElUstNastForm,
 * registers it as a form and as a frame component, then binds a list frame from the three
 * constants below. It binds no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NasProgElUstNastForm;

public class NasProgElUstNastFrame			extends		ClassicFormFrame
{
	public static final String 		NASPROGELUSTNAST_LISTA_NAME						= "nasProgElUstNast_lista",
									NASPROGELUSTNAST_LISTA_TITLE					= "Lista-NasProgSmjer + oznElUstNast",
									NASPROGELUSTNAST_LISTA_CLASS					= "isvu.app.standalone.gui.frame.basic.NasProgElUstNastListaFrame";
		
	protected NasProgElUstNastForm								nasProgElUstNastForm;

	
	protected void init()
	{
		nasProgElUstNastForm								= new NasProgElUstNastForm(this);
		addForm(nasProgElUstNastForm);
		addFrameComponent(nasProgElUstNastForm);
		
		bindList(NASPROGELUSTNAST_LISTA_NAME,NASPROGELUSTNAST_LISTA_TITLE,NASPROGELUSTNAST_LISTA_CLASS);	
	}
}
