/*
 * Hosts one grid form whose table accepts multiple interval selection in lookup mode, and previews
 * it under a fixed title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StudZaPismeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class StudZaPismeniListaFrame extends ClassicFormFrame {
    
    /**
     * Null until init assigns it.
     */
    protected StudZaPismeniListaForm studZaPismeniListaForm;

    protected void init() {    
        // Selection mode MULTIPLE_INTERVAL_SELECTION is applied only when lookup mode is switched on.
        studZaPismeniListaForm = new StudZaPismeniListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                if (isLookup()) { 
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            } 
        }; 
        addForm(studZaPismeniListaForm);
        addFrameComponent(studZaPismeniListaForm);
    }

    public void preview() {
        // Same heading as StudZaPismeniIzvListaFrame.
        IsvuGridFormReportPreview.preview(this, "Prijavljeni studenti");
    }
}
