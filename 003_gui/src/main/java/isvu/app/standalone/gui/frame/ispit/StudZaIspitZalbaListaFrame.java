/*
 * Hosts one grid form whose table allows multiple interval selection when opened as a lookup, and
 * previews it under the same report title as StudZaIspitZalbaIzvListaFrame.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StudZaIspitZalbaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class StudZaIspitZalbaListaFrame extends ClassicFormFrame {
    
    protected StudZaIspitZalbaListaForm studZaIspitZalbaListaForm;

    protected void init() {    
        // In lookup mode the table's selection mode is set to MULTIPLE_INTERVAL_SELECTION, after super.setLookup has run.
        studZaIspitZalbaListaForm = new StudZaIspitZalbaListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                if (isLookup()) { 
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            } 
        }; 
        addForm(studZaIspitZalbaListaForm);
        addFrameComponent(studZaIspitZalbaListaForm);
    }

    public void preview() {
        // The frame is passed to the shared preview helper together with a fixed heading.
        IsvuGridFormReportPreview.preview(this, "Studenti za ispit pred povjerenstvom (zbog \u017ealbe)");
    }
}
