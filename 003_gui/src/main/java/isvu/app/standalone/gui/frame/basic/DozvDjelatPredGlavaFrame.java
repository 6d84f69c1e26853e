/*
 * Builds the header edit frame for staff course permissions: init creates a
 * DozvDjelatPredGlavaForm tied to this frame, registers it as a form and as a component, and binds
 * a list frame by string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvDjelatPredGlavaForm;

public class DozvDjelatPredGlavaFrame extends ClassicFormFrame
{
    public static final String DOZVDJELATPREDGLAVA_LISTA_NAME        = "dozvDjelatPredGlava_lista";
    public static final String DOZVDJELATPREDGLAVA_LISTA_TITLE       = "Lista-Dozvole djelatnika nad predmetom - glava";
    public static final String DOZVDJELATPREDGLAVA_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.DozvDjelatPredGlavaListaFrame";

    protected DozvDjelatPredGlavaForm         dozvDjelatPredGlavaForm;

    protected void init()
    {
        dozvDjelatPredGlavaForm = new DozvDjelatPredGlavaForm(this);
        addForm(dozvDjelatPredGlavaForm);
        addFrameComponent(dozvDjelatPredGlavaForm);
        // Only a list is bound here, with no lookups. The target class is named as a string, so
        // the compiler does not check it.
        bindList(DOZVDJELATPREDGLAVA_LISTA_NAME, DOZVDJELATPREDGLAVA_LISTA_TITLE, DOZVDJELATPREDGLAVA_LISTA_CLASS);
    }
}
