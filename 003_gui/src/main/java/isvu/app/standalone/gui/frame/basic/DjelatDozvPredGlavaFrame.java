/*
 * Builds the header edit frame: init creates a DjelatDozvPredGlavaForm tied to this frame,
 * registers it as a form and as a component, and binds a list frame named by string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.DjelatDozvPredGlavaForm;

public class DjelatDozvPredGlavaFrame extends ClassicFormFrame
{
    public static final String DJELATDOZVPREDGLAVA_LISTA_NAME        = "djelatDozvPredGlava_lista";
    public static final String DJELATDOZVPREDGLAVA_LISTA_TITLE       = "Lista-";
    public static final String DJELATDOZVPREDGLAVA_LISTA_CLASS       = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvPredGlavaListaFrame";

    protected DjelatDozvPredGlavaForm         djelatDozvPredGlavaForm;

    protected void init()
    {
        djelatDozvPredGlavaForm = new DjelatDozvPredGlavaForm(this);
        addForm(djelatDozvPredGlavaForm);
        addFrameComponent(djelatDozvPredGlavaForm);
        // Only a list is bound here, with no lookups, so this frame defines no key field arrays.
        bindList(DJELATDOZVPREDGLAVA_LISTA_NAME, DJELATDOZVPREDGLAVA_LISTA_TITLE, DJELATDOZVPREDGLAVA_LISTA_CLASS);
    }
}
