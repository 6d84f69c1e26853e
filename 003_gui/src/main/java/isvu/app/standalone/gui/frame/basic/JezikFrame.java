/*
 * Builds the edit frame for Jezik records with no lookups: the constructor sets the help ID
 * ID_jezik, and init creates and registers one JezikForm and binds the JezikListaFrame list view
 * by name, title and class string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.JezikForm;

public class JezikFrame extends ClassicFormFrame
{
    public static final String JEZIK_LISTA_NAME = "jezik_lista";
    public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
    public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

    protected JezikForm jezikForm;

    public JezikFrame()
    {
        setHelpIDString("ID_jezik");
    }

    protected void init()
    {
        jezikForm = new JezikForm(this);
        addForm(jezikForm);
        addFrameComponent(jezikForm);

        bindList(
            JEZIK_LISTA_NAME,
            JEZIK_LISTA_TITLE,
            JEZIK_LISTA_CLASS);
	}
}
