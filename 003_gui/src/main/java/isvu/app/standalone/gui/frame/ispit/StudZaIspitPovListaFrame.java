/*
 * Shows one list form in a classic form frame and previews it as a grid report with a fixed
 * heading. init builds the form, registers it and shows it. It handles no checked exceptions.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StudZaIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;


public class StudZaIspitPovListaFrame extends ClassicFormFrame {

    protected StudZaIspitPovListaForm studZaIspitPovListaForm;

    protected void init() {
        studZaIspitPovListaForm = new StudZaIspitPovListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                // Selection widens to multiple intervals only in lookup mode, so a lookup caller
                // can take several rows.
                if (isLookup()) tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }
        };

        addForm(studZaIspitPovListaForm);
        addFrameComponent(studZaIspitPovListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studenti za ispit pred povjerenstvom");
    }


}
