/*
 * Hosts one grid form and previews it as a report. A SQLException from the form's constructor is
 * shown to the user through DbManager.interpret and then rethrown as a RuntimeException, which
 * stops init before the form is registered.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.ispit.StudZaUsmeniIzvListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;

public class StudZaUsmeniIzvListaFrame extends ClassicFormFrame {
    
    protected StudZaUsmeniIzvListaForm studZaUsmeniIzvListaForm;

	protected void init() {
        try {
            // Construction may throw SQLException. The override sets selection mode MULTIPLE_INTERVAL_SELECTION only in
            // lookup mode.
            studZaUsmeniIzvListaForm = new StudZaUsmeniIzvListaForm(this) {
                public void setLookup(boolean isLookup) {
                    super.setLookup(isLookup);
                    if (isLookup()) {
                        tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    } 
                } 
            };
            addForm(studZaUsmeniIzvListaForm);
            addFrameComponent(studZaUsmeniIzvListaForm);
        } catch (SQLException e) {
            // The error dialog comes first, so the user sees the database message even though init
            // then fails.
            MessageDialog.error(this, DbManager.interpret(e));
            // The rethrown exception keeps the message text but not the original SQLException.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void preview() {
        // Same heading as StudZaUsmeniListaFrame.
        IsvuGridFormReportPreview.preview(this, "Studenti za usmeni");
    }
}
