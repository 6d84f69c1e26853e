/*
 * Edits answer intervals for survey questions in one form. init builds the form, registers it and
 * adds it to the frame, then binds IntervalOdgovorPitanjeAnketaListaFrame as the list under the
 * name intervalOdgovorPitanjeAnketa_lista, with its title, for the menu and bookmark bar.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IntervalOdgovorPitanjeAnketaForm;

public class IntervalOdgovorPitanjeAnketaFrame extends ClassicFormFrame
{
    public static final String INTERVALODGOVORPITANJEANKETA_LISTA_NAME = "intervalOdgovorPitanjeAnketa_lista";
    public static final String INTERVALODGOVORPITANJEANKETA_LISTA_TITLE = "Lista-Interval odgovora na anketno pitanje";
    public static final String INTERVALODGOVORPITANJEANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IntervalOdgovorPitanjeAnketaListaFrame";

    protected IntervalOdgovorPitanjeAnketaForm intervalOdgovorPitanjeAnketaForm;


    protected void init()
    {
        intervalOdgovorPitanjeAnketaForm = new IntervalOdgovorPitanjeAnketaForm(this, null);
        addForm(intervalOdgovorPitanjeAnketaForm);
        addFrameComponent(intervalOdgovorPitanjeAnketaForm);

        // items for menu and bookmark bar
        bindList(INTERVALODGOVORPITANJEANKETA_LISTA_NAME, INTERVALODGOVORPITANJEANKETA_LISTA_TITLE, INTERVALODGOVORPITANJEANKETA_LISTA_CLASS);
    }

}
