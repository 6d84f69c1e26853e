/*
 * Extends the nasProgSmjer list used for copying transfer rules. setPWP must run first: it stores
 * frame2 and narrows the list using values read from the praviloPrijenosGlava form and the
 * vPraviloPrijenosUkLista grid of that frame. kopiraj then calls a database procedure for each
 * selected row in this grid, with the grid's current sifNasProgSmjer as the source.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import java.sql.SQLException;

public class NasProgSmjerPraviloPrijenos2ListaForm extends NasProgSmjerPraviloPrijenosListaForm {

    public NasProgSmjerPraviloPrijenos2ListaForm(FormFrame frame) {
        super(frame);
    }

    /** Sets PredefinedWherePart for NasProgSmjerPraviloPrijenos2ListaForm from 
     * PraviloPrijenosGlavaForm form and VPraviloPrijenosUkListaForm. 
     * @param frame2 frame holding the source forms. */
    public void setPWP(ClassicFormFrame frame2) {
        // kopiraj reads frame2 again, so it depends on this assignment having happened.
        this.frame2 = frame2;
        
        FreeForm glavaForm = (FreeForm) frame2.getForm("praviloPrijenosGlava");
        
        String sifVU = glavaForm.getFormField("F.sifVU").
                getWrapperField().getString();
        String akGodina = glavaForm.getFormField("F.akGodina").
                getWrapperField().getString();
        String rbrElUstNastUpis = glavaForm.getFormField("F.rbrElUstNastUpis").
                getWrapperField().getString();

        GridForm ukListaForm = (GridForm) frame2.getForm("vPraviloPrijenosUkLista");

        String sifNasProgSmjer = ukListaForm.getFormField("F.sifNasProgSmjer").
                getWrapperField().getString();

        // Values are inserted without quotes. For example, sifVU 5, akGodina 7, rbrElUstNastUpis 1
        // and sifNasProgSmjer 42 give "(--table--.sifVU = 5) AND (--table--.akGodina = 7) AND
        // (--table--.rbrElUstNastUpis = 1) AND (--table--.sifNasProgSmjer <> 42)", which leaves
        // out the source row itself.
        String pwp = 
                " (--table--.sifVU = " +
                    sifVU + ") AND" +
                " (--table--.akGodina = " +
                    akGodina + ") AND" +
                " (--table--.rbrElUstNastUpis = " +
                    rbrElUstNastUpis + ") AND" +
                " (--table--.sifNasProgSmjer <> " +
                    sifNasProgSmjer + ") ";
        nasProgSmjer.getQBEManager().setPredefinedWherePart(pwp);
    }
    
    public void kopiraj() {
        GridForm ukListaForm = (GridForm) frame2.getForm("vPraviloPrijenosUkLista");

        String sifNasProgSmjerIz = ukListaForm.getFormField("F.sifNasProgSmjer").
                getWrapperField().getString();
        
        String sifNasProgSmjerU = "";

        String upit = "";
        
        // Saves the current row so it can be reloaded after the loop moves the cursor across the
        // selection.
        int currRow = getSelectedRow();
        int selected[] = getTablePanel().getSelectedRows();
        for (int i=0; i<selected.length; i++) {
            // Each selected row is loaded into the cursor and input fields, so F.sifNasProgSmjer
            // holds that row's key when it is read.
            fetchAbsoluteCursorRow(selected[i]);
            cursorFieldsToInputFields();
        
            sifNasProgSmjerU = getFormField("F.sifNasProgSmjer").
                    getWrapperField().getString();

            upit = " EXECUTE PROCEDURE copyPraviloPrijenosNasProgSmjer(" +
                    sifNasProgSmjerIz + ", " +
                    sifNasProgSmjerU + ") ";
            
            // A failed call is shown through setMessage and the loop goes on with the next
            // selected row, so one error does not stop the others.
            try {
                DbStatement.executeUpdateAndRelease(upit);
            } catch (SQLException e) {
                setMessage(e);
            }
        }
        
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        
    }
    
}
