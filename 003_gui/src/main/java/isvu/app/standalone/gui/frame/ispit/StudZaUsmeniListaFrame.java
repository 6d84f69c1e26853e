/*
 * Hosts one grid form whose table allows multiple interval selection in lookup mode, registers it
 * with the frame, and previews it under a fixed title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StudZaUsmeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class StudZaUsmeniListaFrame extends ClassicFormFrame {
    
    /**
     * Null until init assigns it.
     */
    protected StudZaUsmeniListaForm studZaUsmeniListaForm;

    protected void init() {    
        // Selection mode MULTIPLE_INTERVAL_SELECTION is applied only when lookup mode is switched on.
        studZaUsmeniListaForm = new StudZaUsmeniListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                if (isLookup()) { 
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            } 
        }; 
        addForm(studZaUsmeniListaForm);
        addFrameComponent(studZaUsmeniListaForm);
    }

    public void preview() {
        // Same heading as StudZaUsmeniIzvListaFrame.
        IsvuGridFormReportPreview.preview(this, "Studenti za usmeni");
    }
}
