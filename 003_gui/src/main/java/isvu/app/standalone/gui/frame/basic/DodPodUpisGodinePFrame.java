/*
 * Builds an edit frame around one DodPodUpisGodinePForm created in init. It registers that form as
 * a form and as a component, binds a list frame by class name, and adds a free lookup and a grid
 * lookup to the student-in-institution frames. Both lookups use the same pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DodPodUpisGodinePForm;

public class DodPodUpisGodinePFrame extends ClassicFormFrame
{
    public static final String DODPODUPISGODINEP_LISTA_NAME        = "dodPodUpisGodineP_lista";
    public static final String DODPODUPISGODINEP_LISTA_TITLE       = "Lista-";
    public static final String DODPODUPISGODINEP_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.DodPodUpisGodinePListaFrame";

    public static final String STUDVU_NAME        = "studVU";
    public static final String STUDVU_TITLE       = "student u VU";
    public static final String STUDVU_MENU        = "student u VU";
    public static final String STUDVU_CLASS       = "isvu.app.standalone.gui.frame.basic.StudVUFrame";

    public static final String STUDVU_LISTA_NAME        = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE       = "Lista-student u VU";
    public static final String STUDVU_LISTA_MENU        = "Lista-student u VU";
    public static final String STUDVU_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

    protected DodPodUpisGodinePForm         dodPodUpisGodinePForm;

    protected void init()
    {
        dodPodUpisGodinePForm = new DodPodUpisGodinePForm(this);
        addForm(dodPodUpisGodinePForm);
        addFrameComponent(dodPodUpisGodinePForm);
        // This call must run after the form is created and registered, like the lookups below that
        // receive the form.
        bindList(DODPODUPISGODINEP_LISTA_NAME, DODPODUPISGODINEP_LISTA_TITLE, DODPODUPISGODINEP_LISTA_CLASS);
        
        // The student key has two fields, F.JMBAG and F.sifVU, listed identically and in the same
        // order on both sides.
        Object[]   bfFkStudVU      = {"F.JMBAG", "F.sifVU"};
        Object[]   bfPkStudVU      = {"F.JMBAG", "F.sifVU"};

        // The free and grid lookups differ only in their mode string and label constants. The form
        // and the key arrays are shared.
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, dodPodUpisGodinePForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, dodPodUpisGodinePForm, bfFkStudVU, bfPkStudVU);
    }
}
