/*
 * Edit frame for a single NacIzvStudijForm: init builds the form, registers it both as a form and
 * as the displayed component, and binds NacIzvStudijListaFrame as its list under
 * nacIzvStudij_lista.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NacIzvStudijForm;

public class NacIzvStudijFrame extends ClassicFormFrame {
    
    /**
     * These three values are passed together to bindList in init.
     */
    public static final String NACIZVSTUDIJ_LISTA_NAME="nacIzvStudij_lista";
    public static final String NACIZVSTUDIJ_LISTA_TITLE="Na\u010din izvo\u0111enja studija";
    public static final String NACIZVSTUDIJ_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.NacIzvStudijListaFrame";
    
    protected NacIzvStudijForm nacIzvStudijForm;
 
    protected void init(){
        nacIzvStudijForm=new NacIzvStudijForm(this);
        addForm(nacIzvStudijForm);
        addFrameComponent(nacIzvStudijForm);
        
        bindList(NACIZVSTUDIJ_LISTA_NAME, NACIZVSTUDIJ_LISTA_TITLE, NACIZVSTUDIJ_LISTA_CLASS);
    }
}
