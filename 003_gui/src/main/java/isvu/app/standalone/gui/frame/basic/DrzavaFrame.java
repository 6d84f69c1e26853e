/*
 * Shows countries in a form that denies three actions. init installs an anonymous DrzavaForm
 * subclass that refuses three action labels, registers that form and binds the list frame. The
 * constructor sets the help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DrzavaForm;

public class DrzavaFrame
    extends ClassicFormFrame
    {

    public static final String DRZAVA_LISTA_NAME=
        "drzava_lista";

    public static final String DRZAVA_LISTA_TITLE=
        "Lista-Država";

    public static final String DRZAVA_LISTA_CLASS=
        "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

    protected DrzavaForm
        drzavaForm;

    /**
     * Sets the help ID string ID_drzava.
     */
    public
    DrzavaFrame
        ()
        {
        setHelpIDString("ID_drzava");
        }


    protected void
    init
        ()
        {
        drzavaForm=
            new DrzavaForm(this)
                {
                // Refuses the three labels by exact equals, including the key hint in parentheses,
                // and passes every other label to the parent's rule. A null action throws
                // NullPointerException at the first equals.
                protected boolean
                isActionPermittedRoot
                    (String action)
                    {
                    if (action.equals("Obriši (F3)") ||
                        action.equals("Unesi (F8)") ||
                        action.equals("Izmijeni (F9)"))
                        {
                        return false;
                        }
                    return super.isActionPermittedRoot(action);
                    }
                };
        addForm
            (drzavaForm);
        addFrameComponent(drzavaForm);
        bindList(DRZAVA_LISTA_NAME, DRZAVA_LISTA_TITLE, DRZAVA_LISTA_CLASS);
        }
    }
