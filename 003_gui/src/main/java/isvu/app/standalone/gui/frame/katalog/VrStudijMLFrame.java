/*
 * Builds the edit window for one VrStudijMLForm, assigns its help ID at construction, and in init
 * binds VrStudijMLListaFrame as its list view through bindList.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.VrStudijMLForm;

public class VrStudijMLFrame extends ClassicFormFrame {
    
    public static final String VRSTUDIJML_LISTA_NAME = "vrStudij_lista";
    public static final String VRSTUDIJML_LISTA_TITLE = "Lista - Vrsta studija";
    /**
     * This is kept as a string, so it must match VrStudijMLListaFrame's package and name by hand;
     * the compiler does not check it.
     */
    public static final String VRSTUDIJML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLListaFrame";
    
    protected VrStudijMLForm vrStudijForm;
    
    public VrStudijMLFrame() {
        super();
        setHelpIDString("ID_vr_studij");
    }
    
    protected void init() {
        vrStudijForm = new VrStudijMLForm(this);
        addForm(vrStudijForm);
        addFrameComponent(vrStudijForm);
        
        bindList(VrStudijMLFrame.VRSTUDIJML_LISTA_NAME, VrStudijMLFrame.VRSTUDIJML_LISTA_TITLE, VrStudijMLFrame.VRSTUDIJML_LISTA_CLASS);
    }
    
}
