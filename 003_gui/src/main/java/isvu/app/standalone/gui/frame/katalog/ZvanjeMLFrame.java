/*
 * Builds the edit window for one ZvanjeMLForm with its own help ID and binds ZvanjeMLListaFrame as
 * its list; it also exposes public names, titles, menu labels and class names for a pair of frames
 * in the basic package.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZvanjeMLForm;

public class ZvanjeMLFrame extends ClassicFormFrame {

    public static final String ZVANJEML_LISTA_NAME = "zvanje_lista";
    public static final String ZVANJEML_LISTA_TITLE = "Lista-Stručni naziv";
    /**
     * This is kept as a string the compiler does not check, so it must match ZvanjeMLListaFrame's
     * package and name.
     */
    public static final String ZVANJEML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.ZvanjeMLListaFrame";
    
    /**
     * A public descriptor for a frame in the basic package gives its name, title, menu label and
     * class name as a string, and a matching set below does the same for its list.
     */
    public static final String VRZVANJE_NAME = "vrZvanje";
    public static final String VRZVANJE_TITLE = "Vrsta zvanja";
    public static final String VRZVANJE_MENU = "Vrsta zvanja";
    public static final String VRZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeFrame";

    public static final String VRZVANJE_LISTA_NAME = "vrZvanje_lista";
    public static final String VRZVANJE_LISTA_TITLE = "Lista - Vrsta zvanja";
    public static final String VRZVANJE_LISTA_MENU = "Lista - Vrsta zvanja";
    public static final String VRZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeListaFrame";
    
    protected ZvanjeMLForm zvanjeForm;

    public ZvanjeMLFrame() {
        super();
        setHelpIDString("ID_zvanje");
    }

    protected void init() {
        zvanjeForm = new ZvanjeMLForm(this);
        addForm(zvanjeForm);
        addFrameComponent(zvanjeForm);

        bindList(ZvanjeMLFrame.ZVANJEML_LISTA_NAME, ZvanjeMLFrame.ZVANJEML_LISTA_TITLE, ZvanjeMLFrame.ZVANJEML_LISTA_CLASS);
    }

}
