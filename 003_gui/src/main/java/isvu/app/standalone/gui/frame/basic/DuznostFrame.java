/*
 * Edits duties through one DuznostForm. The constructor sets help ID ID_duznost. init creates the
 * form, registers it with addForm and addFrameComponent, and binds the list frame with the three
 * DUZNOST_LISTA strings. Unlike DrzavaFrame, it overrides no action permissions.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DuznostForm;

public class DuznostFrame
    extends ClassicFormFrame
    {

    public static final String DUZNOST_LISTA_NAME=
        "duznost_lista";

    public static final String DUZNOST_LISTA_TITLE=
        "Lista-Dužnost";

    public static final String DUZNOST_LISTA_CLASS=
        "isvu.app.standalone.gui.frame.basic.DuznostListaFrame";

    protected DuznostForm
        duznostForm;

    public
    DuznostFrame
        ()
        {
        setHelpIDString("ID_duznost");
        }


    protected void
    init
        ()
        {
        duznostForm=
            new DuznostForm(this);
        addForm
            (duznostForm);
        addFrameComponent(duznostForm);
        bindList(DUZNOST_LISTA_NAME, DUZNOST_LISTA_TITLE, DUZNOST_LISTA_CLASS);
        }
    }
