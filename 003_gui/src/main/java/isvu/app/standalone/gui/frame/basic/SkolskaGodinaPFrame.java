/*
 * Sets up a frame around one SkolskaGodinaPForm. The constructor assigns a help ID, and init then
 * creates the form with this frame as owner, registers it with addForm and addFrameComponent, and
 * binds SkolskaGodinaPListaFrame as the list through the three constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolskaGodinaPForm;

public class SkolskaGodinaPFrame extends ClassicFormFrame {
	
	public static final String SKOLSKAGODINAP_LISTA_NAME    = "skolskaGodinaP_lista";
    public static final String SKOLSKAGODINAP_LISTA_TITLE   = "Lista-Školska godina za prehranu";
    public static final String SKOLSKAGODINAP_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPListaFrame";
    protected SkolskaGodinaPForm skolskaGodinaPForm;
    
    /**
    *  Creates new SkolskaGodinaPFrame instance.
    */
    public SkolskaGodinaPFrame() {
        // Unlike the other frames here, this one sets a help ID, and it does so in the constructor
        // rather than in init.
        setHelpIDString("ID_skolskaGodinaP");
    }
       
    protected void init() {
        skolskaGodinaPForm = new SkolskaGodinaPForm(this);
        addForm(skolskaGodinaPForm);
        addFrameComponent(skolskaGodinaPForm);

         bindList(
            SkolskaGodinaPFrame.SKOLSKAGODINAP_LISTA_NAME,
            SkolskaGodinaPFrame.SKOLSKAGODINAP_LISTA_TITLE,
            SkolskaGodinaPFrame.SKOLSKAGODINAP_LISTA_CLASS);

    }
    

}
