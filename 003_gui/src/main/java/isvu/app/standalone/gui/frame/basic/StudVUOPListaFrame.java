package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudVUOPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Template, zaglavlje i logika frame-a Student na visokom učilištu - osnovni podaci. Ucitava listaForm-u
 *
 */
public class StudVUOPListaFrame extends ClassicFormFrame {
    // form:
    protected StudVUOPListaForm studVUOPListaForm;

    /**
     * Only the grid form is registered here. The preview reads its title from StudVUOPFrame.
     */
    protected void init() {

        studVUOPListaForm = new StudVUOPListaForm(this);
        addForm(studVUOPListaForm);

        // bindings:
        addFrameComponent(studVUOPListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        // The preview title comes from the main frame's constant, so renaming it there changes
        // both titles.
        IsvuGridFormReportPreview.preview(this, StudVUOPFrame.STUDVUOP_LISTA_TITLE);
    }
}
