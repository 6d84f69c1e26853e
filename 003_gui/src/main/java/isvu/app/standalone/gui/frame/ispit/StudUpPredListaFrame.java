/*
 * Shows one list form in a classic form frame and previews it as a grid report with a fixed
 * heading. init creates the form, registers it with the frame and shows it. No checked exception
 * is handled here.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StudUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;


public class StudUpPredListaFrame extends ClassicFormFrame {

    protected StudUpPredListaForm studUpPredListaForm;

    protected void init() {
        studUpPredListaForm = new StudUpPredListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                // The selection mode widens only in lookup mode, so a lookup caller can take
                // several rows at once.
                if (isLookup()) tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }
        };

        addForm(studUpPredListaForm);
        addFrameComponent(studUpPredListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studenti koji su upisali predmet ");
    }


}
