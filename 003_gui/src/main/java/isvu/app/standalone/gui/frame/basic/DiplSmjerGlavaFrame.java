/*
 * Edit frame for DiplSmjerGlavaForm that binds a list frame but no lookups. init creates the form,
 * adds it as both a form and a frame component, then binds the list by name, title and class-name
 * string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplSmjerGlavaForm;

public class DiplSmjerGlavaFrame extends ClassicFormFrame
{
	public static final String DIPLSMJERGLAVA_LISTA_NAME = "diplSmjerGlava_lista";
	public static final String DIPLSMJERGLAVA_LISTA_TITLE = "Lista-Zavr\u0161etak studija vezano uz smjer i ak.godinu";
	public static final String DIPLSMJERGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerGlavaListaFrame";
	protected DiplSmjerGlavaForm diplSmjerGlavaForm;
	
	protected void init()
	{
		diplSmjerGlavaForm = new DiplSmjerGlavaForm(this);
		addForm(diplSmjerGlavaForm);
		addFrameComponent(diplSmjerGlavaForm);
	
		bindList(DIPLSMJERGLAVA_LISTA_NAME, DIPLSMJERGLAVA_LISTA_TITLE,
			DIPLSMJERGLAVA_LISTA_CLASS);
	}
	
}
