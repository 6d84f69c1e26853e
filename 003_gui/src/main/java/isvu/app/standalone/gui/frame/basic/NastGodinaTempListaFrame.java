/*
 * Wraps a NastGodinaTempListaForm in a ClassicFormFrame, sets its help ID, and registers the form
 * as both form and frame component. Unlike the other list frames here, it defines no preview
 * method.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NastGodinaTempListaForm;

public class NastGodinaTempListaFrame extends ClassicFormFrame { 

    protected NastGodinaTempListaForm nastGodinaTempListaForm; 

    /**
     * The help ID is set at construction, before init creates the form.
     */
    public NastGodinaTempListaFrame() {
        setHelpIDString("ID_nastGodinaTemp");
    }

    protected void init() {
        nastGodinaTempListaForm = new NastGodinaTempListaForm(this);
        addForm(nastGodinaTempListaForm);
         
        addFrameComponent(nastGodinaTempListaForm);
    }
}
