/*
 * Edit frame for a single MrezaUniForm: init creates the form, registers it both as a form and as
 * the displayed component, and binds MrezaUniListaFrame as its list under mrezaUni_lista.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MrezaUniForm;

public class MrezaUniFrame extends ClassicFormFrame {
    
    /**
     * These match the list constants in MrezaUniMDFrame.
     */
    public static final String MREZAUNI_LISTA_NAME="mrezaUni_lista";
    public static final String MREZAUNI_LISTA_TITLE="Lista - Mre\u017ea sveu\u010dili\u0161ta";
    public static final String MREZAUNI_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.MrezaUniListaFrame";
    
    
    protected MrezaUniForm mrezaUniForm;
 
    protected void init(){
        mrezaUniForm=new MrezaUniForm(this);
        addForm(mrezaUniForm);
        addFrameComponent(mrezaUniForm);
        
        bindList(MREZAUNI_LISTA_NAME, MREZAUNI_LISTA_TITLE, MREZAUNI_LISTA_CLASS);
    }
}
