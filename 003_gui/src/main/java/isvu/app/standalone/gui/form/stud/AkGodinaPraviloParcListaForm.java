/*
 * A picker that copies partial-exam rules from one academic year into other years of the same
 * institution. setPWP reads the institution and source year from the "praviloParcijalaGlava" form
 * of another frame and filters this grid to that institution's other years. kopiraj then runs
 * copyPraviloParcAkGod once for each selected row. setPWP must run before kopiraj, because only
 * setPWP assigns frame2, which kopiraj reads.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import java.sql.SQLException;

public class AkGodinaPraviloParcListaForm extends AkGodinaListListaForm {

	public AkGodinaPraviloParcListaForm(FormFrame frame) {
		super(frame);
	}
	
	public void setPWP (ClassicFormFrame frame2) {
		this.frame2 = frame2;
		
		FreeForm form2 = (FreeForm)frame2.getForm("praviloParcijalaGlava");
		
		int sifVU = form2.getFormField("F.sifVU").getWrapperField().
		getIntValue();
		
		int akGodina = form2.getFormField("F.akGodina").getWrapperField().
		getIntValue();
		
		// With sifVU 12 and akGodina 5 this gives " (--table--.sifVU = 12) AND (--table--.akGodina
		// <> 5) ", which keeps the source year out of the list.
		String pwp =
			" (--table--.sifVU = " + sifVU + ") AND (--table--.akGodina <> " + akGodina + ") ";

		akGodinaList.getQBEManager().setPredefinedWherePart(pwp);
	}
	
	public void kopiraj () {
		FreeForm form2 = (FreeForm)frame2.getForm("praviloParcijalaGlava");
		
		int sifVU = form2.getFormField("F.sifVU").getWrapperField().
		getIntValue();
		
		int akGodIz = form2.getFormField("F.akGodina").getWrapperField().
		getIntValue();
		
		int akGodU = 0;
		
		String upit = "";
		
		// Saved so the cursor can go back to this row once the loop has moved it.
		int currRow = getSelectedRow();
		int[] selected = getTablePanel().getSelectedRows();
		
		for (int i=0; i < selected.length; i++) {
			// Each selected row is loaded into the input fields so that F.akGodina holds that
			// row's year, which becomes the copy target.
			fetchAbsoluteCursorRow(selected[i]);
			cursorFieldsToInputFields();
			
			akGodU = getFormField("F.akGodina").getWrapperField().getIntValue();
			
			upit = " EXECUTE PROCEDURE copyPraviloParcAkGod(" 
				+ sifVU + ", " + akGodIz + ", " + akGodU + ") ";

			try {
				DbStatement.executeUpdateAndRelease (upit);
			} catch (SQLException e) {
				setMessage (e);
			}
		}
			// Puts the cursor and input fields back on the row that was current before the copy.
			fetchAbsoluteCursorRow(currRow);
			cursorFieldsToInputFields();
			
	}
	
}
