/*
 * Hosts one list form in a classic form frame and prints it as a grid report under a fixed
 * heading. init builds the form, registers it with the frame and makes it the visible component. A
 * SQLException raised in these steps is shown in an error dialog and then rethrown unchecked, so
 * init does not finish.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.ispit.StudZaIspitPovIzvListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;


public class StudZaIspitPovIzvListaFrame extends ClassicFormFrame {

    protected StudZaIspitPovIzvListaForm studZaIspitPovIzvListaForm;

    protected void init() {
        try {
            studZaIspitPovIzvListaForm = new StudZaIspitPovIzvListaForm(this) {
                public void setLookup(boolean isLookup) {
                    super.setLookup(isLookup);
                    // As a lookup, the table allows several separate row ranges to be selected, so
                    // more than one row can be returned.
                    if (isLookup()) tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            };

            addForm(studZaIspitPovIzvListaForm);
            addFrameComponent(studZaIspitPovIzvListaForm);
        } catch (SQLException e) {
            MessageDialog.error(this, DbManager.interpret(e));
            // Only the message text is kept; the SQLException is not set as the RuntimeException's
            // cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studenti za ispit pred povjerenstvom");
    }


}
