/*
 * Edit window for StudMentorGlavaForm; init adds the form and binds it to
 * StudMentorGlavaListaFrame. No lookups are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudMentorGlavaForm;

public class StudMentorGlavaFrame extends ClassicFormFrame {
public static final String STUDMENTORGLAVA_LISTA_NAME = "studMentorGlava_lista";
public static final String STUDMENTORGLAVA_LISTA_TITLE = "Lista-";
public static final String STUDMENTORGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudMentorGlavaListaFrame";

    protected StudMentorGlavaForm studMentorGlavaForm;

    /**
     * Creates the form with this frame as owner, adds it, then binds the list frame. The list
     * title is only the "Lista-" prefix.
     */
    protected void init() {
        studMentorGlavaForm = new StudMentorGlavaForm(this);
        addForm(studMentorGlavaForm);

        addFrameComponent(studMentorGlavaForm);

        bindList(STUDMENTORGLAVA_LISTA_NAME, STUDMENTORGLAVA_LISTA_TITLE, STUDMENTORGLAVA_LISTA_CLASS);

    }
}
