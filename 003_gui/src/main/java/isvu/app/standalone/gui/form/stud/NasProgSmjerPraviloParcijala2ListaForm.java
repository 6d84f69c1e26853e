/*
 * Narrows an inherited list of nastavni program smjer rows to copy targets and runs the stored
 * procedure copyPraviloParcNasProg from one source program to each selected row. setPWP must be
 * called first: it keeps the given frame in frame2 and builds a predefined WHERE part from that
 * frame's praviloParcijalaGlava and praviloParcPlusTempLista forms. kopiraj then reads the source
 * program from frame2 and loops over the grid's selected rows.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.nasprog.NasProgSmjerPraviloPrijenosListaForm;

import java.sql.SQLException;

public class NasProgSmjerPraviloParcijala2ListaForm extends NasProgSmjerPraviloPrijenosListaForm
{
    public NasProgSmjerPraviloParcijala2ListaForm(FormFrame frame)
    {
        super(frame);
    }

    public void setPWP(ClassicFormFrame frame)
    {
        this.frame2 = frame;

        FreeForm form2 = (FreeForm) frame.getForm("praviloParcijalaGlava");
        String sifVU = form2.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
        String akGodina = form2.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
        String rbrElUstNastUpis = form2.getFormField("F.rbrElUstNastUpis").getWrapperField().getQuotedFormatted();
        
        GridForm form3 = (GridForm) frame.getForm("praviloParcPlusTempLista");
        String sifNasProgSmjer = form3.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted();

        // Rows must match the header's sifVU, akGodina and rbrElUstNastUpis, and the source
        // program is excluded, so it cannot be picked as its own copy target; each condition is
        // written against the --table-- marker.
        String pwp = " (--table--.sifVU = " + sifVU + ") "
                   + "AND (--table--.akGodina = " + akGodina + ") "
                   + "AND (--table--.rbrElUstNastUpis = " + rbrElUstNastUpis + ") "
                   + "AND (--table--.sifNasProgSmjer <> " + sifNasProgSmjer + ") ";

        nasProgSmjer.getQBEManager().setPredefinedWherePart(pwp);
    }

    public void kopiraj()
    {
        System.out.println("kopiram...");
        GridForm form2 = (GridForm) frame2.getForm("praviloParcPlusTempLista");
        String sifNasProgSmjerIz = form2.getFormField("F.sifNasProgSmjer").getWrapperField().getString();
        String sifNasProgSmjerIzSql = form2.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted();

        System.out.println("--- iz sifNasProgSmjer = " + sifNasProgSmjerIz);

        String sifNasProgSmjerU = "";
        String upit = "";
        
        // The current row is remembered because the loop moves the cursor; it is restored after
        // all the copies.
        int currRow = this.getSelectedRow();

        int selected[] = getTablePanel().getSelectedRows();
		for (int i = 0; i < selected.length; i++)
		{
            // Each selected row is fetched into the cursor and copied to the input fields, so
            // getFormField below reads that row's target code.
            fetchAbsoluteCursorRow(selected[i]);
            cursorFieldsToInputFields();

            sifNasProgSmjerU = getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted();

            // Source and target are passed as quoted literals; for example, selecting three rows
            // issues three calls with the same source and three different targets.
            upit = " EXECUTE PROCEDURE copyPraviloParcNasProg(" + sifNasProgSmjerIzSql + ", " + sifNasProgSmjerU + ") ";
            try
            {
                DbStatement.executeUpdateAndRelease(upit);
            }
            catch (SQLException e)
            {
                // A failed call only shows its error and the loop goes on, so a later failure
                // replaces the message of an earlier one.
                setMessage(e);
            }
        }
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
    }
}
