/*
 * Hosts one list form in a classic form frame and prints it as a grid report under a fixed
 * heading. init builds the form, registers it with the frame and makes it the frame's visible
 * component. A SQLException from these steps is shown in an error dialog and then rethrown
 * unchecked, which ends init.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.ispit.StudUpPredIzvListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;


public class StudUpPredIzvListaFrame extends ClassicFormFrame {

    protected StudUpPredIzvListaForm studUpPredIzvListaForm;

    protected void init() {
        try {
            studUpPredIzvListaForm = new StudUpPredIzvListaForm(this) {
                public void setLookup(boolean isLookup) {
                    super.setLookup(isLookup);
                    // When the form serves as a lookup, multiple-interval selection lets the
                    // caller return several rows instead of one.
                    if (isLookup()) tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            };

            addForm(studUpPredIzvListaForm);
            addFrameComponent(studUpPredIzvListaForm);
        } catch (SQLException e) {
            MessageDialog.error(this, DbManager.interpret(e));
            // Only the message text survives; the SQLException itself is not kept as the cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studenti koji su upisali predmet");
    }


}
