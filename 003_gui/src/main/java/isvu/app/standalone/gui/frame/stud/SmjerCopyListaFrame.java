/*
 * Shows SmjerCopyListaForm and runs the stored procedure kopiranjeSkolarine2 for the selected row.
 * The copy action is enabled only while the grid holds data. It runs the procedure in one unit of
 * work, then re-queries the skolarinaVUGlava form of the frame passed to setReferenca, shows a
 * message and closes. setReferenca must be called before the action runs, because
 * skolarinaVUMDFrame is used right after the commit.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.stud.SkolarinaVUGlavaForm;
import isvu.app.standalone.gui.form.stud.SmjerCopyListaForm;

import java.sql.SQLException;

import javax.swing.JComponent;

public class SmjerCopyListaFrame extends ClassicFormFrame
{
    protected SmjerCopyListaForm smjerCopyListaForm;
    protected FormFrame skolarinaVUMDFrame;
    /**
     * The same string is the button label and the action key checked in isActionPermittedByFrame
     * and executeCustomAction, so all three places must match exactly.
     */
    private static final String KOPIRANJE_ZAPISA = "Kopiranje zapisa";

    protected void init()
    {
        smjerCopyListaForm = new SmjerCopyListaForm(this);

        addForm(smjerCopyListaForm);
        addFrameComponent(smjerCopyListaForm);
    }

    @Override
    public void addCustomToolbarButtons()
    {
        // GUI version 1 gets a toolbar button. Other versions get a side-bar link in a "Kopiranje"
        // pane, and the "Aktivno polje" pane is collapsed.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarButton(new ControlButton(
                    KOPIRANJE_ZAPISA));
        } else {
            addCustomSideBarTaskPane("Kopiranje", new JComponent[] {
                createLinkButtonForSideBar(KOPIRANJE_ZAPISA) });
            setTaskPaneCollapsed("Aktivno polje", true);
        }
    }

    @Override
    protected boolean isActionPermittedByFrame(String action)
    {
        if (action.equals(KOPIRANJE_ZAPISA))
        {
            // The action is blocked while the grid is empty or in a query, so the sifVU and
            // sifSmjer read below come from a fetched row.
            return smjerCopyListaForm.getGridFsa().isDataState();
        }
        else
        {
            return super.isActionPermittedByFrame(action);
        }
    }

    @Override
    public void executeCustomAction(String action)
    {
        if (action.equals(KOPIRANJE_ZAPISA))
        {
            setWaitCursor();

            try
            {
                beginWork("KOPI_SKOL_PO_SM");
                // The procedure arguments go in this order: the selected sifVU, the SIF_SMJER user
                // property, the selected sifSmjer, and the AK_GODINA user property. Form values
                // are quoted by getQuotedFormatted, while the property values are inserted as
                // returned.
                String query =
                    "EXECUTE PROCEDURE kopiranjeSkolarine2 (" +
                    smjerCopyListaForm.getFormField("F.sifVU")
                                    .getWrapperField()
                                    .getQuotedFormatted() + ", "
                    + UserPropertyManager.getUserProperty("SIF_SMJER") + ", "
                    + smjerCopyListaForm.getFormField("F.sifSmjer")
                                    .getWrapperField()
                                    .getQuotedFormatted() + ", "
                    + UserPropertyManager.getUserProperty("AK_GODINA") + ");";

                DbStatement.executeUpdateAndRelease(query);
                // The commit happens before the calling frame is refreshed, so the re-query below
                // reads the copied rows.
                commitWork();

                SkolarinaVUGlavaForm skolarinaVUGlavaForm =
                    (SkolarinaVUGlavaForm)
                    skolarinaVUMDFrame.getForm("skolarinaVUGlava");

                setDefaultCursor();

                String poruka = "Kopiranje obavljeno!";

                // sifVU and akGodina are read before initQuery(true) so they can be written back
                // as criteria for the new query.
                int oldSifVU =
                    skolarinaVUGlavaForm.getFormField("F.sifVU").getWrapperField()
                                        .getIntValue();
                int oldAkGod =
                    skolarinaVUGlavaForm.getFormField("F.akGodina")
                                        .getWrapperField().getIntValue();

                skolarinaVUGlavaForm.initQuery(true);
                skolarinaVUGlavaForm.setValue(skolarinaVUGlavaForm.getFormField(
                        "F.sifVU"), oldSifVU);
                skolarinaVUGlavaForm.setValue(skolarinaVUGlavaForm.getFormField(
                        "F.nazVU"), "");
                skolarinaVUGlavaForm.setValue(skolarinaVUGlavaForm.getFormField(
                        "F.akGodina"), oldAkGod);
                // confirmQuery(true) reruns the head form's query with the same sifVU and
                // akGodina, so it shows the records as they stand after the copy.
                skolarinaVUGlavaForm.confirmQuery(true);

                MessageDialog.information(poruka);

                close();
            }
            catch (SQLException sqlEx)
            {
                // If the rollback itself fails, its error is shown first, and the original SQL
                // error is shown either way. On failure the frame stays open.
                setDefaultCursor();

                try
                {
                    rollbackWork();
                }
                catch (SQLException rollbackEx)
                {
                    setMessage(smjerCopyListaForm, rollbackEx, true);
                }

                setMessage(smjerCopyListaForm, sqlEx, true);
            }
        }
    }

    /**
     * This stores the frame whose skolarinaVUGlava form is re-queried after a successful copy.
     */
    public void setReferenca(FormFrame frame)
    {
        skolarinaVUMDFrame = frame;
    }
}
