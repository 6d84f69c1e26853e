/*
 * A grid form lists and edits OptPredWrapper rows, sorted by sifPred and then by vrNastVU
 * rbrVrNast. Together with the optPred row it fetches the joined vrNastVU and vrNast rows.
 * Deleting in the DATA state does not delete a single row. It runs a check procedure, asks the
 * user to confirm, then runs a procedure keyed by sifPred alone, and finally refetches both this
 * form and its master. Each update check also inserts an izvPred row for the current sifPred.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OptPredWrapper;

import java.sql.SQLException;

public class OptPredListaForm extends GridForm {

	protected OptPredWrapper optPred;

	public OptPredListaForm(FormFrame frame) { 
		this(frame,null);
	}

	public OptPredListaForm(FormFrame frame, String title) { 
		super(frame,title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Any path that matches one of these '|'-separated patterns is detached from the wrapper's
		// expansion.
		rwec.setDetachPattern("/optPred/vrNastVU/orgJed/*" +
							  "|/optPred/pred/*" +
							  "|/optPred/vrNastVU/labVrNastVU/*"
		);

		setWrapper(optPred = new OptPredWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[] {optPred.sifPred, optPred.vrNastVU.rbrVrNast});
		setFetchFields(new Object[] {optPred, optPred.vrNastVU, optPred.vrNastVU.vrNast});
	}
	
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, optPred.sifPred, false, true);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 3, this);
		addFormField(oznVrNastFF, optPred.oznVrNast);
		
		// The description comes from the joined vrNast row reached through vrNastVU.
		addFormField(new TextFormField("F.nazVrNast", "Opis", "", 25, this),
				optPred.vrNastVU.vrNast.nazVrNast);
		
		FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Sati ukupno", "", 11, this);
		addFormField(satiUkupnoFF, optPred.satiUkupno);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, optPred.sifVU, false, true);
	}
	
	/**
	 * Delete is also allowed in DATA even when the superclass refuses it. Edit needs NO_DATA,
	 * and insert needs NO_DATA or UPDATE_STARTED, on top of the superclass's permission.
	 */
	protected boolean isActionPermittedMD(String action) {
		// Because this check returns early, none of the state rules below can re-enable an action
		// for an "isvuzav" application, including the override that allows delete in DATA.
		if (ApplicationContext.getApplicationName().startsWith("isvuzav") &&	
				(action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))
		)
				return false;
		
		boolean rez = super.isActionPermittedMD(action);
		if (action.equals("Obriši (F3)")) {     
			if (!rez)
				rez = (fsa.getState()==FSA.DATA);
		} else if (action.equals("Izmijeni (F9)")){
			if (rez)
				rez = (fsa.getState()==FSA.NO_DATA) ;
		}
		else if (action.equals("Unesi (F8)")){
			if (rez)
				rez = fsa.getState() == FSA.NO_DATA || fsa.getState() == FSA.UPDATE_STARTED;
		}
		return rez;
	}

	/**
	 * In any state other than DATA, the superclass's row delete runs. If chkDelOptIIzvPred throws,
	 * the method returns before the dialog, so nothing is deleted. If the user declines, nothing
	 * runs.
	 */
	public void initDelete(boolean byUser) {	
		// In DATA, deleting goes through the stored procedures for the whole course instead of
		// the normal row delete.
		if (fsa.getState()==FSA.DATA) {
			try {
			String stmt = "EXECUTE PROCEDURE chkDelOptIIzvPred(" + 
			optPred.sifPred.getQuotedFormatted() + ")";
			DbStatement.executeUpdateAndRelease(stmt);	
			} catch(SQLException e) {
				setMessage(e);
				return;
			}

			if (MessageDialog.askConfirm(this,
					"Izbrisat će se i sve izvedbe predmeta s pripadnim opterećenjem? \n Jeste li sigurni da želite izbrisati zapise?", "Potvrda brisanja")) {
				try {
					String stmt = "EXECUTE PROCEDURE delOptIIzvPred(" + 
							optPred.sifPred.getQuotedFormatted() + ")";
					DbStatement.executeUpdateAndRelease(stmt);
					// Refetches this form first and then the master, which is cast to FreeForm, so
					// that both drop the deleted rows. If delOptIIzvPred throws, neither refetch
					// happens and only the message is shown.
					refetch();
					FreeForm pred;
					pred = (FreeForm)getMasterForm();
					pred.refetch();
					
				} catch(SQLException e) {
					setMessage(e);
				}
			}
		}
		else
			super.initDelete(byUser);
	}
	
	/**
	 * Inserts an izvPred row with the current sifPred, rbrIzvedba 1 and oznElUstNast 'S'. Any
	 * SQLException is shown as a message and makes the check return false.
	 */
	public boolean afterUpdateCheck() {
		String ex;
		try {
			ex = "INSERT INTO izvPred(sifPred, rbrIzvedba, oznElUstNast) VALUES (" +
					optPred.sifPred.getQuotedFormatted() + ", " +
					"1, " +
					"'S'" +
					")";
			DbStatement.executeUpdateAndRelease(ex);
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}
		
}
