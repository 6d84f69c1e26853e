/*
 * Shows SmjerListaForm so the user can pick a smjer to write into the current rezultatRazred
 * record of the frame passed to setReferenca. The action runs an UPDATE that sets sifSmjer to the
 * selected row's value. The target row is chosen by the selected sifVU and the R_RBRPRIJAVA,
 * R_AKGODINA, R_SIFSMJER and R_RBRROK user properties, with R_SIFSMJER matching the smjer being
 * replaced. The action then puts the new value into the calling form's cursor, calls refetch,
 * commits and closes.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.SmjerListaForm;

import java.sql.SQLException;

public class SmjerRazredCopyListaFrame extends ClassicFormFrame
{
    protected SmjerListaForm smjerListaForm;
    protected FormFrame rezultatRazredFrame;

    protected void init()
    {
        smjerListaForm = new SmjerListaForm(this);

        addForm(smjerListaForm);
        addFrameComponent(smjerListaForm);
    }

    @Override
    public void addCustomToolbarButtons()
    {
            // The label doubles as the action key that executeCustomAction compares against.
            addCustomToolbarButton(new ControlButton(
                "Odabir el.strukt.studija"));
    }

    @Override
    public void executeCustomAction(String action)
    {
        if (action.equals("Odabir el.strukt.studija"))
        {
            setWaitCursor();

            try
            {
                beginWork("PROMJENA_SMJER_RAZRED");
                String query = "UPDATE rezultatRazred SET sifSmjer =" + smjerListaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted() + " " +
                               "WHERE sifVU = " + smjerListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + " " +
                               "AND rbrPrijava = " + UserPropertyManager.getUserProperty("R_RBRPRIJAVA") + " " +
                               "AND akGodina = " + UserPropertyManager.getUserProperty("R_AKGODINA") +  " " +
                               "AND sifSmjer = " + UserPropertyManager.getUserProperty("R_SIFSMJER") + " " +
                               "AND rbrRok = " + UserPropertyManager.getUserProperty("R_RBRROK");

                // The UPDATE runs inside the unit of work opened by beginWork, so a later
                // SQLException rolls it back.
                DbStatement.executeUpdateAndRelease(query);

                // The new sifSmjer is written into the calling form's DbCursor at its current
                // position, so that row carries the new value when refetch is called.
                DbCursor rrformcurs = ((FreeForm)rezultatRazredFrame.getDefaultForm()).getDbCursor();

                rrformcurs.setValue(rrformcurs.getCurrentPosition(), ((FreeForm)rezultatRazredFrame.getDefaultForm()).getWrapper().getWrapperField("sifSmjer"), smjerListaForm.getFormField("F.sifSmjer").getWrapperField());

                ((FreeForm)rezultatRazredFrame.getDefaultForm()).refetch();

                commitWork();

                setDefaultCursor();

                close();
            }
            catch (SQLException sqlEx)
            {
                // The cursor is reset first. A rollback failure and the original error are both
                // reported on smjerListaForm, and the frame stays open.
                setDefaultCursor();

                try
                {
                    rollbackWork();
                }
                catch (SQLException rollbackEx)
                {
                    setMessage(smjerListaForm, rollbackEx, true);
                }

                setMessage(smjerListaForm, sqlEx, true);
            }
        }
    }

    /**
     * This must be called before the action runs, since rezultatRazredFrame is used right after
     * the UPDATE.
     */
    public void setReferenca(FormFrame frame)
    {
        rezultatRazredFrame = frame;
    }
}
