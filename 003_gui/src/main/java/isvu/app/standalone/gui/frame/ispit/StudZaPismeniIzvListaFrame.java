/*
 * Hosts one grid form and previews it as a report. If the form's constructor fails with
 * SQLException, init shows the database error in a dialog and then rethrows it unchecked, so the
 * frame never reaches addForm with a half-built form.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.ispit.StudZaPismeniIzvListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;

public class StudZaPismeniIzvListaFrame extends ClassicFormFrame {
    
    protected StudZaPismeniIzvListaForm studZaPismeniIzvListaForm;

	protected void init() {
        try {
            // Construction may throw SQLException. The override sets selection mode MULTIPLE_INTERVAL_SELECTION only while
            // the form is in lookup mode.
            studZaPismeniIzvListaForm = new StudZaPismeniIzvListaForm(this) {
                public void setLookup(boolean isLookup) {
                    super.setLookup(isLookup);
                    if (isLookup()) {
                        tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    } 
                } 
            };
            addForm(studZaPismeniIzvListaForm);
            addFrameComponent(studZaPismeniIzvListaForm);
        } catch (SQLException e) {
            // DbManager.interpret turns the SQLException into the text shown in the error dialog,
            // and the dialog appears before the exception leaves init.
            MessageDialog.error(this, DbManager.interpret(e));
            // Only the message survives in the RuntimeException; the SQLException is not attached
            // as its cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void preview() {
        // Same title as StudZaPismeniListaFrame.
        IsvuGridFormReportPreview.preview(this, "Prijavljeni studenti");
    }
}
