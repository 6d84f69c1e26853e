/*
 * Hosts an AzvoOsobaGlavaListaForm through an anonymous subclass that widens table selection in
 * lookup mode. Preview goes to the shared grid report with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AzvoOsobaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AzvoOsobaGlavaListaFrame extends ClassicFormFrame {

    protected AzvoOsobaGlavaListaForm azvoOsobaGlavaListaForm;

    protected void init() {
        azvoOsobaGlavaListaForm = new AzvoOsobaGlavaListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);

                // This checks isLookup() after the superclass call rather than the argument, so
                // the mode follows the state the superclass leaves. Outside lookup mode the
                // selection mode is left untouched.
                if (isLookup()) {
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            }
        };
        addForm(azvoOsobaGlavaListaForm);
        addFrameComponent(azvoOsobaGlavaListaForm);
    }

    @Override
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Visoko učilište");
    }
}
