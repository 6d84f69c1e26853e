/*
 * Shows a list of organisational units and adds an "Obavi promjenu" toolbar action that calls a
 * stored procedure to reassign a student's responsible institution to the unit selected in the
 * list. The student JMBAG, the SLOBODANSTUD flag and the old institution are read from user
 * properties, not from this window. The frame to refresh and notify afterwards is supplied through
 * setReferenca, which must be called before the action runs.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.stud.OrgJedPromjenaListaForm;

import java.sql.SQLException;

public class OrgJedPromjenaListaFrame extends ClassicFormFrame {
    protected OrgJedPromjenaListaForm orgJedPromjenaListaForm;
    protected FormFrame studNadleznoVUFrame;


    protected void init() {
        orgJedPromjenaListaForm = new OrgJedPromjenaListaForm(this);
        addForm(orgJedPromjenaListaForm);
        addFrameComponent(orgJedPromjenaListaForm);
    }

    @Override
    public void addCustomToolbarButtons() {
        addCustomToolbarButton(new ControlButton("Obavi promjenu"));
    }

    @Override
    protected boolean isActionPermittedByFrame(String action) {
        // The button is enabled only while the list holds fetched data, so F.sifOrgJed has a
        // current row to read.
        if (action.equals("Obavi promjenu"))
            return orgJedPromjenaListaForm.getFsa().getState() == FSA.DATA;
        else return super.isActionPermittedByFrame(action);
    }

    @Override
    public void executeCustomAction(String action) {
        if (action.equals("Obavi promjenu")) {
            // The wait cursor is set before the confirmation dialog, so every exit path, including
            // a cancel, has to restore it.
            setWaitCursor();
            if (!MessageDialog.askConfirm(this,
                    "Obavit će se promjena nadležnog visokog učilišta\n" +
                            "Želite li obaviti promjenu ? ",
                    "Potvrda promjene nadležnog VU"
            )) {
                setDefaultCursor();
                return;
            }
            try {
                // The procedure call and the refetch of the referenced frame run inside the unit
                // of work "PROM_NAD_VU" and are committed together.
                beginWork("PROM_NAD_VU");
                // The SLOBODANSTUD value is wrapped in single quotes, JMBAG and OLD_SIFVU are
                // inserted unquoted, and the selected unit is formatted by getQuotedFormatted.
                String ex =
                        "EXECUTE PROCEDURE promStudNadlezVU (" +
                                UserPropertyManager.getUserProperty("JMBAG") +
                                ", '" + UserPropertyManager.getUserProperty("SLOBODANSTUD") + "', " +
                                UserPropertyManager.getUserProperty("OLD_SIFVU") + ", " +
                                orgJedPromjenaListaForm.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() +
                                ");";
                DbStatement.executeUpdateAndRelease(ex);
                ((FreeForm) studNadleznoVUFrame.getDefaultForm()).refetch();
                commitWork();
                studNadleznoVUFrame.setMessage(
                        studNadleznoVUFrame.getDefaultForm(),
                        "Nadležno visoko učilište je promijenjeno!!!",
                        Message.APPROVAL
                );
                setDefaultCursor();
                // The window closes only after a successful commit, and the approval message
                // appears on the referenced frame rather than here.
                close();
            } catch (SQLException e) {
                // On failure the window stays open, and a rollback error is shown first, followed
                // by the original error.
                setDefaultCursor();
                try {
                    rollbackWork();
                } catch (SQLException e2) {
                    setMessage(orgJedPromjenaListaForm, e2, true);
                }
                setMessage(orgJedPromjenaListaForm, e, true);
            }
        }
    }

    /**
     * Stores the frame whose default form is refetched and messaged after a successful change.
     */
    public void setReferenca(FormFrame frame) {
        this.studNadleznoVUFrame = frame;
    }
}
