/*
 * Hosts one grid form and offers a printable report preview of it. init builds the form with a
 * lookup-aware selection override, then registers it with the frame through addForm and
 * addFrameComponent. preview hands the frame and a fixed title to the shared grid report helper.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.ispit.StudZaIspitZalbaIzvListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;

public class StudZaIspitZalbaIzvListaFrame extends ClassicFormFrame {
    
    /**
     * Set in init and null until init has run.
     */
    protected StudZaIspitZalbaIzvListaForm studZaIspitZalbaIzvListaForm;

	protected void init() {
        try {
            // The form constructor can throw SQLException. In lookup mode the table's selection
            // mode is set to MULTIPLE_INTERVAL_SELECTION after the superclass has applied its own lookup setup.
            studZaIspitZalbaIzvListaForm = new StudZaIspitZalbaIzvListaForm(this) {
                public void setLookup(boolean isLookup) {
                    super.setLookup(isLookup);
                    if (isLookup()) {
                        tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    } 
                } 
            };
            addForm(studZaIspitZalbaIzvListaForm);
            addFrameComponent(studZaIspitZalbaIzvListaForm);
        } catch (SQLException e) {
            // If the form cannot be built, the interpreted database message is shown first, then
            // init is aborted with a RuntimeException holding only the message text, since init
            // declares no checked exception.
            MessageDialog.error(this, DbManager.interpret(e));
            throw new RuntimeException(e.getMessage());
        }
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studenti za ispit pred povjerenstvom (zbog \u017ealbe)");
    }
}
