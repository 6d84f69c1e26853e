package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DodatneInfStudStudijVUMLForm;

/**
 * Frame s dodatnim informacijama o studentovom studiju.
 * 
 */
public class DodatneInfStudStudijVUMLFrame extends ClassicFormFrame {

    /**
     * No list frame shows these records, so the list's class is empty and its action stays off.
     */
    public static final String DODATNEINFSTUDSTUDIJVUML_LISTA_NAME = "dodInf_lista";
    public static final String DODATNEINFSTUDSTUDIJVUML_LISTA_TITLE = "Lista-Dodatne informacije o studentovom studiju";
    public static final String DODATNEINFSTUDSTUDIJVUML_LISTA_CLASS = "";

    protected DodatneInfStudStudijVUMLForm dodatneInfForm;

    /**
     * An empty help ID is set, so no help topic is linked to this frame.
     */
    public DodatneInfStudStudijVUMLFrame() {
        setHelpIDString("");
    }

    /**
     * Registers the form and binds its list.
     */
    protected void init() {

        dodatneInfForm = new DodatneInfStudStudijVUMLForm(this);

        addForm(dodatneInfForm);

        addFrameComponent(dodatneInfForm);

        bindList(DODATNEINFSTUDSTUDIJVUML_LISTA_NAME,
                DODATNEINFSTUDSTUDIJVUML_LISTA_TITLE,
                DODATNEINFSTUDSTUDIJVUML_LISTA_CLASS);
    }
}
