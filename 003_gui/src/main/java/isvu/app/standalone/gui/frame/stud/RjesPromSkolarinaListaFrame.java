/*
 * Shows a single grid form listing tuition change decisions, registered with the frame and placed
 * as its only component, and previews it as a grid report under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesPromSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPromSkolarinaListaFrame extends ClassicFormFrame {
    protected RjesPromSkolarinaListaForm rjesPromSkolarinaListaForm;

    public RjesPromSkolarinaListaFrame() {
        super();
        setHelpIDString("ID_RjesSmSkol");
    }

    protected void init() {
        rjesPromSkolarinaListaForm = new RjesPromSkolarinaListaForm(this);
        addForm(rjesPromSkolarinaListaForm);
        addFrameComponent(rjesPromSkolarinaListaForm);
    }

    /**
     * The report title is fixed text, whatever filter the grid currently has.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,
                                           "Rješenje o promjeni " +
                                            "školarine");
    }
}
