/*
 * Builds the edit window for one ZdravOsigMLForm and, after registering it, binds
 * ZdravOsigMLListaFrame as its list using the name, title and class constants.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZdravOsigMLForm;

public class ZdravOsigMLFrame extends ClassicFormFrame {
    
    public static final String ZDRAVOSIGML_LISTA_NAME = "zdravOsigML-lista";
    public static final String ZDRAVOSIGML_LISTA_TITLE = "Lista - Zdravstveno osiguranje";
    /**
     * The class name is a string the compiler does not check, so keep it matching
     * ZdravOsigMLListaFrame.
     */
    public static final String ZDRAVOSIGML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.ZdravOsigMLListaFrame";
    
    protected ZdravOsigMLForm zdravOsig;
    
    protected void init() {
        zdravOsig = new ZdravOsigMLForm(this);
        addForm(zdravOsig);
        addFrameComponent(zdravOsig);
        
        bindList(ZdravOsigMLFrame.ZDRAVOSIGML_LISTA_NAME, ZdravOsigMLFrame.ZDRAVOSIGML_LISTA_TITLE, ZdravOsigMLFrame.ZDRAVOSIGML_LISTA_CLASS);
    }
    
}
