/*
 * Builds the header edit frame: init creates a DjelatDozvSmjerGlavaForm tied to this frame,
 * registers it as a form and as a component, and binds a list frame named by string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvSmjerGlavaForm;

public class DjelatDozvSmjerGlavaFrame extends ClassicFormFrame
{
    public static final String DJELATDOZVSMJERGLAVA_LISTA_NAME        = "djelatDozvSmjerGlava_lista";
    public static final String DJELATDOZVSMJERGLAVA_LISTA_TITLE       = "Lista-Djelatnici s dozv. nad podacima na el. strukt. stud. - Glava";
    public static final String DJELATDOZVSMJERGLAVA_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.DjelatDozvSmjerGlavaListaFrame";

    protected DjelatDozvSmjerGlavaForm         djelatDozvSmjerGlavaForm;

    protected void init()
    {
        djelatDozvSmjerGlavaForm = new DjelatDozvSmjerGlavaForm(this);
        addForm(djelatDozvSmjerGlavaForm);
        addFrameComponent(djelatDozvSmjerGlavaForm);
        // Only a list is bound here, with no lookups, so this frame defines no key field arrays to
        // keep in step.
        bindList(DJELATDOZVSMJERGLAVA_LISTA_NAME, DJELATDOZVSMJERGLAVA_LISTA_TITLE, DJELATDOZVSMJERGLAVA_LISTA_CLASS);
    }
}
