/*
 * Hosts an AzvoPredGlavaListaForm through an anonymous subclass that turns on multiple-interval
 * row selection in lookup mode. Preview goes to the shared grid report with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AzvoPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AzvoPredGlavaListaFrame extends ClassicFormFrame {

    protected AzvoPredGlavaListaForm azvoPredGlavaListaForm;

    protected void init() {
        azvoPredGlavaListaForm = new AzvoPredGlavaListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);

                // This reads isLookup() after super.setLookup, so the mode follows the superclass
                // state. When the frame is not a lookup, the selection mode stays as the
                // superclass set it.
                if (isLookup()) {
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            }
        };
        addForm(azvoPredGlavaListaForm);
        addFrameComponent(azvoPredGlavaListaForm);
    }

    @Override
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Visoko učilište");
    }
}
