/*
 * Shows the list form for student teaching-group assignments and offers a grid report preview of
 * it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudGrupaZaNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudGrupaZaNastListaFrame extends ClassicFormFrame {

    protected StudGrupaZaNastListaForm studGrupaZaNastListaForm = null;

    protected void init() {
        studGrupaZaNastListaForm = new StudGrupaZaNastListaForm(this);
        addForm(studGrupaZaNastListaForm);
        addFrameComponent(studGrupaZaNastListaForm);
    }

    /**
     * Hands this frame and a fixed report title to IsvuGridFormReportPreview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Raspored studenta u grupu za nastavu");
    }
}
