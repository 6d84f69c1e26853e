/*
 * Sets up a single-record form and links it to its list screen. init creates the form owned by
 * this frame, registers it through addForm and addFrameComponent, then calls bindList with the
 * three constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosGlavaForm;

public class PraviloPrijenosGlavaFrame extends ClassicFormFrame {

    public static final String PRAVILOPRIJENOSGLAVA_LISTA_NAME = "praviloPrijenosGlava_lista";
    public static final String PRAVILOPRIJENOSGLAVA_LISTA_TITLE = "Lista-";
    /**
     * The list class is given as a fully qualified name string, so the compiler does not catch a
     * rename or move of that class.
     */
    public static final String PRAVILOPRIJENOSGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosGlavaListaFrame";

    protected PraviloPrijenosGlavaForm praviloPrijenosGlavaForm;

    protected void init() {
        praviloPrijenosGlavaForm = new PraviloPrijenosGlavaForm(this);
        addForm(praviloPrijenosGlavaForm);
        addFrameComponent(praviloPrijenosGlavaForm);
        bindList(PRAVILOPRIJENOSGLAVA_LISTA_NAME, PRAVILOPRIJENOSGLAVA_LISTA_TITLE, PRAVILOPRIJENOSGLAVA_LISTA_CLASS);
    }
}
