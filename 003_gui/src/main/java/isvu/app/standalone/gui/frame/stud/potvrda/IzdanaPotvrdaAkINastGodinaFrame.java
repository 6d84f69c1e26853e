/*
 * Builds a frame around a master form for one issued confirmation, identified by JMBAG and
 * rbrPotvrda. Two year lists are bound to the master by those keys. A parameters list is refreshed
 * on every master move: a stored procedure is run with the current keys, then the list is queried
 * again. On screen the master sits on top, with the parameters list above the two stacked year
 * lists below it.
 */
package isvu.app.standalone.gui.frame.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.IzdanaPotvrdaForm;
import isvu.app.standalone.gui.form.stud.potvrda.IzdanaPotvrdaAkGodinaListaForm;
import isvu.app.standalone.gui.form.stud.potvrda.IzdanaPotvrdaNastGodinaListaForm;
import isvu.app.standalone.gui.form.stud.potvrda.IzdanaPotvrdaParametriListaForm;
import isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaFrame;

import java.sql.SQLException;

public class IzdanaPotvrdaAkINastGodinaFrame extends IzdanaPotvrdaFrame {

	protected IzdanaPotvrdaAkGodinaListaForm izdanaPotvrdaAkGodinaListaForm;
	protected IzdanaPotvrdaNastGodinaListaForm izdanaPotvrdaNastGodinaListaForm;
	protected IzdanaPotvrdaParametriListaForm izdanaPotvrdaParametriListaForm;

	@Override
	protected void addFrameElements () {
		// The anonymous subclass hooks afterMove so the parameters list follows the current master
		// row, since that list is not bound to the master.
		this.izdanaPotvrdaForm = new IzdanaPotvrdaForm (this) {
			@Override
			protected void afterMove() {
				super.afterMove();
				// The procedure runs before the requery so the list reads rows built from the keys
				// just moved to. Both keys are inserted as quoted formatted values.
				try {
					DbStatement.executeUpdateAndRelease(
							"EXECUTE PROCEDURE "+
							"fillIzdanaPotvrdaParametriTMPWithValues("+
							IzdanaPotvrdaAkINastGodinaFrame.this.izdanaPotvrdaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+", "+
							IzdanaPotvrdaAkINastGodinaFrame.this.izdanaPotvrdaForm.getFormField("F.rbrPotvrda").getWrapperField().getQuotedFormatted()+
							")");
				} catch (SQLException e) {
					// A failed procedure only shows a message; the requery below still runs
					// against whatever the table then holds.
					this.setMessage(e);
				} 
				
				// initQuery followed by confirmQuery reissues the parameters query without user
				// input.
				IzdanaPotvrdaAkINastGodinaFrame.this.izdanaPotvrdaParametriListaForm.initQuery();
				IzdanaPotvrdaAkINastGodinaFrame.this.izdanaPotvrdaParametriListaForm.confirmQuery();
			}
		};
		this.izdanaPotvrdaAkGodinaListaForm = new IzdanaPotvrdaAkGodinaListaForm(this, "Akademske godine za potvrdu");
		this.izdanaPotvrdaNastGodinaListaForm = new IzdanaPotvrdaNastGodinaListaForm(this, "Nastavne godine za potvrdu");
		// The parameters list is shown with three of its actions disabled.
		this.izdanaPotvrdaParametriListaForm = new IzdanaPotvrdaParametriListaForm (this, "Parametri potvrde") {
			@Override
			protected boolean isActionPermittedRoot(String actionName) {
				// The match is exact on the action label, so renaming a label in the base form
				// would make that action permitted again. Any other action falls through to the
				// inherited check.
				if (
						actionName.equals("Izmijeni (F9)")|| 
						actionName.equals("Unesi (F8)")|| 
						actionName.equals("Obri\u0161i (F3)")
					)
					return false;
				else
					return super.isActionPermittedRoot(actionName);
			}		
		};
		// Forms are registered with the frame before being placed in the split layout.
		addForm(this.izdanaPotvrdaForm);
		addForm(this.izdanaPotvrdaAkGodinaListaForm);
		addForm(this.izdanaPotvrdaNastGodinaListaForm);
		addForm(this.izdanaPotvrdaParametriListaForm);
		
		SplitFrameContainer splitFrameContainer1 = new SplitFrameContainer(1);
		splitFrameContainer1.addTopFrameComponent(this.izdanaPotvrdaAkGodinaListaForm);
		splitFrameContainer1.addBottomFrameComponent(this.izdanaPotvrdaNastGodinaListaForm);

		SplitFrameContainer splitFrameContainer2 = new SplitFrameContainer(1);
		splitFrameContainer2.addTopFrameComponent(this.izdanaPotvrdaParametriListaForm);
		splitFrameContainer2.addBottomFrameComponent(splitFrameContainer1);

		SplitFrameContainer splitFrameContainer = new SplitFrameContainer();
		splitFrameContainer.addTopFrameComponent(this.izdanaPotvrdaForm);
		splitFrameContainer.addBottomFrameComponent(splitFrameContainer2);
		addFrameComponent(splitFrameContainer);
		
		// One array serves as both master and detail field list, so the key columns must carry the
		// same names in the master and in both year lists.
		Object[] fields = {
				"F.JMBAG",
				"F.rbrPotvrda"
		};
		bindMDForms (this.izdanaPotvrdaForm, this.izdanaPotvrdaAkGodinaListaForm, fields, fields);
		// The parameters list is left unbound; afterMove is the only refresh shown here.
		bindMDForms (this.izdanaPotvrdaForm, this.izdanaPotvrdaNastGodinaListaForm, fields, fields);
	}
}
