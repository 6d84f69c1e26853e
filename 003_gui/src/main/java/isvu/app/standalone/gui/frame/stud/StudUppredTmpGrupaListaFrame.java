/*
 * Shows one grid form as the whole frame, built in init and printed by preview. An SQLException
 * while building the form is reported in a dialog and rethrown unchecked, so init does not
 * complete.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.stud.StudUppredTmpGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;

public class StudUppredTmpGrupaListaFrame extends ClassicFormFrame {
    protected StudUppredTmpGrupaListaForm studUppredTmpGrupaListaForm;

    protected void init() {
        try {
            studUppredTmpGrupaListaForm = new StudUppredTmpGrupaListaForm(this) {
                public void setLookup(boolean b) {
                    super.setLookup(b);

                    // Checks isLookup after super.setLookup, so only lookup use gets
                    // multiple-interval row selection; passing false leaves the selection mode
                    // untouched here.
                    if(isLookup()) {
                        tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    }
                }
            };
            addForm(studUppredTmpGrupaListaForm);
            addFrameComponent(studUppredTmpGrupaListaForm);
        } catch (SQLException e) {
            // The dialog comes first so the user sees the interpreted error before the exception
            // leaves init.
            MessageDialog.error(this, DbManager.interpret(e));
            throw new RuntimeException(e.getMessage());
        }
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Upisani studenti za predmet u ak.godini");
    }
}
