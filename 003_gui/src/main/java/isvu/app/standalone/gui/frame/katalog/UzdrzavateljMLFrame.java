/*
 * Builds the edit window for one UzdrzavateljMLForm and, as the last step of init, binds
 * UzdrzavateljMLListaFrame by name, title and class.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.UzdrzavateljMLForm;

public class UzdrzavateljMLFrame extends ClassicFormFrame {
    
    public static final String UZDRZAVATELJML_LISTA_NAME = "uzdrzavateljML-lista";
    public static final String UZDRZAVATELJML_LISTA_TITLE = "Lista - Uzdržavatelj";
    /**
     * String form of the list frame's class name; the compiler does not verify it, so moving or
     * renaming that class means updating this value.
     */
    public static final String UZDRZAVATELJML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.UzdrzavateljMLListaFrame";
    
    protected UzdrzavateljMLForm uzdrzavatelj;
    
    protected void init() {
        uzdrzavatelj = new UzdrzavateljMLForm(this);
        addForm(uzdrzavatelj);
        addFrameComponent(uzdrzavatelj);
        
        bindList(UzdrzavateljMLFrame.UZDRZAVATELJML_LISTA_NAME, UzdrzavateljMLFrame.UZDRZAVATELJML_LISTA_TITLE, UzdrzavateljMLFrame.UZDRZAVATELJML_LISTA_CLASS);
    }
    
}
