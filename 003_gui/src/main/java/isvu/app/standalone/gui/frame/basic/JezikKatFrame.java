/*
 * Builds the edit frame for JezikKat records: init creates and registers one JezikKatForm and
 * binds the JezikKatListaFrame list view, and unlike JezikFrame this class sets no help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.JezikKatForm;

public class JezikKatFrame extends ClassicFormFrame
{
    public static final String JEZIKKAT_LISTA_NAME = "jezikKat_lista";
    public static final String JEZIKKAT_LISTA_TITLE = "jezikKat";
    public static final String JEZIKKAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikKatListaFrame";

    protected JezikKatForm jezikKatForm;

	protected void init()
	{
		jezikKatForm = new JezikKatForm(this);
		addForm(jezikKatForm);
		addFrameComponent(jezikKatForm);

        bindList(
            JEZIKKAT_LISTA_NAME,
            JEZIKKAT_LISTA_TITLE,
            JEZIKKAT_LISTA_CLASS);
	}
}
