/*
 * Creates a single form, registers and shows it, then binds its list window from the three
 * constants. It has no detail form and no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredStudGlavaForm;

public class UpPredStudGlavaFrame
    extends ClassicFormFrame
{
    public static final String UPPREDSTUDGLAVA_LISTA_NAME = "upPredStudGlava_lista";
    public static final String UPPREDSTUDGLAVA_LISTA_TITLE = "Lista-Upisani predmeti studenta - glava";
    public static final String UPPREDSTUDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredStudGlavaListaFrame";

    protected UpPredStudGlavaForm upPredStudGlavaForm;

    protected void init()
    {

        upPredStudGlavaForm = new UpPredStudGlavaForm(this);

        addForm(upPredStudGlavaForm);

        addFrameComponent(upPredStudGlavaForm);

        // Binding comes after registration, so the list window is tied to a form already added to
        // the frame.
        bindList(UPPREDSTUDGLAVA_LISTA_NAME, UPPREDSTUDGLAVA_LISTA_TITLE, UPPREDSTUDGLAVA_LISTA_CLASS);


    }



}
