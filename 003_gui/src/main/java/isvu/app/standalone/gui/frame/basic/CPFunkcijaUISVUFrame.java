package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPFunkcijaUISVUForm;

/**
 * Edit frame for CPFunkcijaUISVU; its list title is empty.
 */
public class CPFunkcijaUISVUFrame extends ClassicFormFrame {

    /**
     * CPFUNKCIJAUISVU_LISTA
     */
    public static final String CPFUNKCIJAUISVU_LISTA_NAME = "cPFunkcijaUISVU_lista";
    
    public static final String CPFUNKCIJAUISVU_LISTA_TITLE = "";
    /**
     * The list class name is the fully qualified name of CPFunkcijaUISVUListaFrame, and bindList
     * receives it exactly as written.
     */
    public static final String CPFUNKCIJAUISVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";


    protected CPFunkcijaUISVUForm cPFunkcijaUISVUForm;

    protected void init() {
        cPFunkcijaUISVUForm = new CPFunkcijaUISVUForm(this);
        addForm(cPFunkcijaUISVUForm);
        addFrameComponent(cPFunkcijaUISVUForm);

        // LIST ACTIONS
        bindList(CPFUNKCIJAUISVU_LISTA_NAME, CPFUNKCIJAUISVU_LISTA_TITLE, CPFUNKCIJAUISVU_LISTA_CLASS);
    }

}
