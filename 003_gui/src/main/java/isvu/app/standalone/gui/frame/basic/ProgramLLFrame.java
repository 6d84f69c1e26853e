/*
 * Sets up an edit frame for ProgramLLForm, links it to ProgramLLListaFrame through bindList, and
 * binds the vrProgramLL record type twice by the single key field sifVrProgramLL. init creates the
 * form with this frame as owner and registers it before binding. The form field must be assigned
 * before the bindLookup calls, which all receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramLLForm;

public class ProgramLLFrame extends ClassicFormFrame {

/**
 * The list frame class is named by a string, so moving ProgramLLListaFrame would not fail
 * compilation here. ProgramLLMLFrame repeats these same name, title and class values in its own
 * programLL list constants.
 */
public static final String PROGRAMLL_LISTA_NAME = "programLL_lista";
public static final String PROGRAMLL_LISTA_TITLE = "Lista-Program mobilnosti";
public static final String PROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";

public static final String VRPROGRAMLL_NAME = "vrProgramLL";
public static final String VRPROGRAMLL_TITLE = "Vrsta programa";
public static final String VRPROGRAMLL_MENU = "Vrsta programa";
public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";

public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa";
public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta programa";
public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";

protected ProgramLLForm programLLForm;

@Override
protected void init() {

programLLForm = new ProgramLLForm(this);
addForm(programLLForm);

addFrameComponent(programLLForm);

bindList(PROGRAMLL_LISTA_NAME,
PROGRAMLL_LISTA_TITLE,
PROGRAMLL_LISTA_CLASS);


Object[] bfFkVrProgramLL = new Object[] {"F.sifVrProgramLL"};
Object[] bfPkVrProgramLL = new Object[] {"F.sifVrProgramLL"};

bindLookup("Lookup free", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, VRPROGRAMLL_CLASS,
programLLForm, bfFkVrProgramLL, bfPkVrProgramLL);
bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE, VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_CLASS,
programLLForm, bfFkVrProgramLL, bfPkVrProgramLL);

}
}
