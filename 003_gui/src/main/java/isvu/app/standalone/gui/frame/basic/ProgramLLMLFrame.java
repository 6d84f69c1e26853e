/*
 * Sets up an edit frame for ProgramLLMLForm, links it to ProgramLLMLListaFrame, and binds three
 * related record types, programLL, jezik and padez, each by a one-field key. init creates the form
 * with this frame as owner, registers it, and calls bindList. It then calls bindLookup twice per
 * type: "Lookup free" for the single-record frame and "Lookup grid" for its list frame. The form
 * field must be assigned before those calls, since every one of them receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramLLMLForm;

public class ProgramLLMLFrame extends ClassicFormFrame {

/**
 * This list title is the same text as ProgramLLFrame's list title, "Lista-Program mobilnosti", so
 * only the name and class tell the two list bindings apart.
 */
public static final String PROGRAMLLML_LISTA_NAME = "programLLML_lista";
public static final String PROGRAMLLML_LISTA_TITLE = "Lista-Program mobilnosti";
public static final String PROGRAMLLML_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLMLListaFrame";

/**
 * The programLL list group below repeats the string values of ProgramLLFrame's own PROGRAMLL_LISTA
 * constants instead of referring to them, so changing one set does not change the other.
 */
public static final String PROGRAMLL_NAME = "programLL";
public static final String PROGRAMLL_TITLE = "Program mobilnosti";
public static final String PROGRAMLL_MENU = "Program mobilnosti";
public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLFrame";

public static final String PROGRAMLL_LISTA_NAME = "programLL_lista";
public static final String PROGRAMLL_LISTA_TITLE = "Lista-Program mobilnosti";
public static final String PROGRAMLL_LISTA_MENU = "Lista-Program mobilnosti";
public static final String PROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";

public static final String JEZIK_NAME = "jezik";
public static final String JEZIK_TITLE = "Jezik";
public static final String JEZIK_MENU = "Jezik";
public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

public static final String JEZIK_LISTA_NAME = "jezik_lista";
public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

public static final String PADEZ_NAME = "padez";
public static final String PADEZ_TITLE = "Padež";
public static final String PADEZ_MENU = "Padež";
public static final String PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.PadezFrame";

public static final String PADEZ_LISTA_NAME = "padez_lista";
public static final String PADEZ_LISTA_TITLE = "Lista-Padež";
public static final String PADEZ_LISTA_MENU = "Lista-Padež";
public static final String PADEZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezListaFrame";

protected ProgramLLMLForm programLLMLForm;

@Override
protected void init() {

programLLMLForm = new ProgramLLMLForm(this);
addForm(programLLMLForm);

addFrameComponent(programLLMLForm);

bindList(PROGRAMLLML_LISTA_NAME,
PROGRAMLLML_LISTA_TITLE,
PROGRAMLLML_LISTA_CLASS);


// Each pair has one field, named alike on both sides: sifProgramLL, oznJezik and oznPadez. Each
// pair is passed unchanged to both bindings of its type.
Object[] bfFkProgramLL = new Object[] {"F.sifProgramLL"};
Object[] bfPkProgramLL = new Object[] {"F.sifProgramLL"};
Object[] bfFkJezik = new Object[] {"F.oznJezik"};
Object[] bfPkJezik = new Object[] {"F.oznJezik"};
Object[] bfFkPadez = new Object[] {"F.oznPadez"};
Object[] bfPkPadez = new Object[] {"F.oznPadez"};

bindLookup("Lookup free", PROGRAMLL_TITLE, PROGRAMLL_NAME, PROGRAMLL_MENU, PROGRAMLL_CLASS,
programLLMLForm, bfFkProgramLL, bfPkProgramLL);
bindLookup("Lookup grid", PROGRAMLL_LISTA_TITLE, PROGRAMLL_LISTA_NAME, PROGRAMLL_LISTA_MENU, PROGRAMLL_LISTA_CLASS,
programLLMLForm, bfFkProgramLL, bfPkProgramLL);

bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS,
programLLMLForm, bfFkJezik, bfPkJezik);
bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
programLLMLForm, bfFkJezik, bfPkJezik);

bindLookup("Lookup free", PADEZ_TITLE, PADEZ_NAME, PADEZ_MENU, PADEZ_CLASS,
programLLMLForm, bfFkPadez, bfPkPadez);
bindLookup("Lookup grid", PADEZ_LISTA_TITLE, PADEZ_LISTA_NAME, PADEZ_LISTA_MENU, PADEZ_LISTA_CLASS,
programLLMLForm, bfFkPadez, bfPkPadez);

}
}
