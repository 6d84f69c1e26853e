/*
 * Shows the list form of cancelled board-exam placements and offers a grid report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudIspitPovStornoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudIspitPovStornoListaFrame extends ClassicFormFrame {

    protected StudIspitPovStornoListaForm studIspitPovStornoListaForm = null;

    protected void init() {
        // Built with this frame and registered both as a form and as a frame component, the same
        // two calls each frame here makes.
        studIspitPovStornoListaForm = new StudIspitPovStornoListaForm(this);
        addForm(studIspitPovStornoListaForm);
        addFrameComponent(studIspitPovStornoListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Storno rasporeda studenta za ispit pred povjerenstvom");
    }
}
