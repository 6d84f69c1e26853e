/*
 * Restricts the inherited akGodinaList query to the header's sifVU and to every akGodina except
 * the header's. kopiraj then runs copyPraviloPrijenosAkGod from the header year into each selected
 * year. setPWP must be called before kopiraj, because it stores the frame that kopiraj reads the
 * "praviloPrijenosGlava" form from.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.stud.AkGodinaListListaForm;

import java.sql.SQLException;

public class AkGodinaPraviloPrijenosListaForm extends AkGodinaListListaForm {
	public AkGodinaPraviloPrijenosListaForm(FormFrame frame) {
		super(frame);
	}
	
	public void setPWP(ClassicFormFrame classicFrame) {
		this.frame2=classicFrame;
		FreeForm form=(FreeForm)classicFrame.getForm("praviloPrijenosGlava");
		String sifVU=form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
		String akGodina=form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
		String pwp=" (--table--.sifVU = "+sifVU+") AND (--table--.akGodina <> "+akGodina+") ";
		akGodinaList.getQBEManager().setPredefinedWherePart(pwp);
		
	}
	
	public void kopiraj() {
		FreeForm form=(FreeForm)frame2.getForm("praviloPrijenosGlava");
		String sifVU=form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
		String akGodIz=form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
		String akGodU="";
		String upit="";
		// The selected row is saved because fetchAbsoluteCursorRow moves the cursor and loads each
		// row into the input fields; both are restored after the loop.
		int currRow = getSelectedRow();
		int[] selected=getTablePanel().getSelectedRows();
		for(int i=0;i<selected.length;i++) {
			fetchAbsoluteCursorRow(selected[i]);
			cursorFieldsToInputFields();
			akGodU=getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
			upit=" EXECUTE PROCEDURE copyPraviloPrijenosAkGod("+sifVU+", "+akGodIz+", "+akGodU+") ";
			try {
				DbStatement.executeUpdateAndRelease(upit);
			} catch (SQLException e) {
				// A failed call shows its error, but the copies into the remaining selected years
				// still run.
				setMessage(e);
			}
		}
		fetchAbsoluteCursorRow(currRow);
		cursorFieldsToInputFields();
	}
}
