/*
 * Lists tuition records: init creates the one list form and registers it both as a form and as the
 * visible component, and preview hands the frame to the shared grid report preview captioned
 * "Evidencija školarina".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.EvidSkolarinaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class EvidSkolarinaGlavaListaFrame extends ClassicFormFrame {

    protected EvidSkolarinaGlavaListaForm evidSkolarinaGlavaListaForm;

    protected void init() {
        evidSkolarinaGlavaListaForm = new EvidSkolarinaGlavaListaForm(this);

        addForm(evidSkolarinaGlavaListaForm);

        addFrameComponent(evidSkolarinaGlavaListaForm);
    }
    
    public void preview() {
      IsvuGridFormReportPreview.preview(this, "Evidencija školarina");
    }
    
}
