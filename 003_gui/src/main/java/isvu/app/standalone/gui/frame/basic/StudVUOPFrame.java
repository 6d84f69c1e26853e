package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudVUOPForm;

/**
 * Template, zaglavlje i logika frame-a Student na visokom učilištu - osnovni podaci. Ucitava osnovnu formu i povezuje
 * listu.
 *
 */
public class StudVUOPFrame extends ClassicFormFrame {
    // public aliases:
    public static final String STUDVUOP_LISTA_NAME = "studVUOP_lista";
    /**
     * Unlike the other list titles, this one has no "Lista-" prefix. StudVUOPListaFrame also
     * reuses it as its preview title.
     */
    public static final String STUDVUOP_LISTA_TITLE = "Student na visokom učilištu - osnovni podaci";
    public static final String STUDVUOP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPListaFrame";


    // form:
    protected StudVUOPForm studVUOPForm;

    /**
     * The help ID is set in the constructor so it exists before init builds the form.
     */
    public StudVUOPFrame() {
        super();
        // set help ID
        setHelpIDString("ID_StudVUOP");
    }

    /**
     * This frame binds only a list and no lookups.
     */
    protected void init() {
        studVUOPForm = new StudVUOPForm(this);
        addForm(studVUOPForm);
        addFrameComponent(studVUOPForm);

        // bind list form:
        bindList(STUDVUOP_LISTA_NAME, STUDVUOP_LISTA_TITLE, STUDVUOP_LISTA_CLASS);


    }
}
