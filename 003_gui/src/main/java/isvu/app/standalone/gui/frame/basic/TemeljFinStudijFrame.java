/*
 * Sets up a single-record frame: init creates one TemeljFinStudijForm tied to this frame,
 * registers that same instance through addForm and addFrameComponent, then binds the list frame
 * named by the three constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TemeljFinStudijForm;

public class TemeljFinStudijFrame extends ClassicFormFrame {
    
    public static final String TEMELJFINSTUDIJ_LISTA_NAME  = "temeljFinStudij_lista";
    public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
    
    protected TemeljFinStudijForm temeljFinStudijForm; 
    
    {
        // Instance initializer. It runs after the superclass constructor on every construction, so
        // the help ID is set without a declared constructor.
        setHelpIDString("ID_temelj_financiranja_studija");
    }
    
    protected void init() {
        temeljFinStudijForm = new TemeljFinStudijForm(this);
        addForm(temeljFinStudijForm);
        
        addFrameComponent(temeljFinStudijForm);
        
        bindList
                (TEMELJFINSTUDIJ_LISTA_NAME,
                TEMELJFINSTUDIJ_LISTA_TITLE,
                TEMELJFINSTUDIJ_LISTA_CLASS);
    }
}
