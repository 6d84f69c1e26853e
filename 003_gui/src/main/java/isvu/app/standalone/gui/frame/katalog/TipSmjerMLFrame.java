/*
 * Builds the edit window for one TipSmjerMLForm, sets its help ID in the constructor, and binds
 * the list frame named by the three constants when init runs.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.TipSmjerMLForm;

public class TipSmjerMLFrame extends ClassicFormFrame {
    
    public static final String TIPSMJERML_LISTA_NAME = "tipSmjer_lista";
    public static final String TIPSMJERML_LISTA_TITLE = "Lista-Tip smjera";
    /**
     * The class name is held as a string, so keep it in step with TipSmjerMLListaFrame; the
     * compiler does not check it.
     */
    public static final String TIPSMJERML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.TipSmjerMLListaFrame";
    
    protected TipSmjerMLForm tipSmjerForm;
    
    public TipSmjerMLFrame() {
        super();
        setHelpIDString("ID_tip_smjera");
    }
    
    protected void init() {
        tipSmjerForm = new TipSmjerMLForm(this);
        addForm(tipSmjerForm);
        addFrameComponent(tipSmjerForm);
        
        bindList(TipSmjerMLFrame.TIPSMJERML_LISTA_NAME, TipSmjerMLFrame.TIPSMJERML_LISTA_TITLE, TipSmjerMLFrame.TIPSMJERML_LISTA_CLASS);
    }
    
}
