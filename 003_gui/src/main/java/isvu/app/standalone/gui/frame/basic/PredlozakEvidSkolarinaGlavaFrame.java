/*
 * Edits PredlozakEvidSkolarinaGlavaForm records in a classic form frame. init creates the form
 * with this frame as owner, registers it, adds it as a frame component and binds the list frame
 * PredlozakEvidSkolarinaGlavaListaFrame, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredlozakEvidSkolarinaGlavaForm;

public class PredlozakEvidSkolarinaGlavaFrame extends ClassicFormFrame {

    public static final String PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_NAME = "predlozakEvidSkolarinaGlava_lista";
    public static final String PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_TITLE = "Lista-Predložak za evidentiranje školarina";
    public static final String PREDLOZAKEVIDSKOLARINAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaGlavaListaFrame";

    protected PredlozakEvidSkolarinaGlavaForm predlozakEvidSkolarinaGlavaForm;

    protected void init() {
        predlozakEvidSkolarinaGlavaForm = new PredlozakEvidSkolarinaGlavaForm(this);
        addForm(predlozakEvidSkolarinaGlavaForm);

        addFrameComponent(predlozakEvidSkolarinaGlavaForm);

        // The name, title and class name equal the three PREDLOZAKEVIDSKOLARINAGLAVA_LISTA
        // constants.
        bindList("predlozakEvidSkolarinaGlava_lista", "Lista-Predložak za evidentiranje školarina", "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaGlavaListaFrame");
    }
}
