/*
 * A grid form lists and edits OptKompIzvPredWrapper rows under a master form whose wrapper is an
 * IzvPredWrapper, sorted by rbrKompIzvPred and then rbrVrNast. The constructor builds the wrapper
 * before the form fields, because every field binds to a member of that wrapper. After a row is
 * inserted, the InsKompIzvPred procedure runs. Before an update commits, three procedures run for
 * the master's sifPred and rbrIzvedba. After the commit, the master form is refetched. Action
 * permissions depend on the application name and on the value held in wfs.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OptKompIzvPredWrapper;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.SQLException;

public class OptKompIzvPredListaForm extends GridForm {

	protected OptKompIzvPredWrapper optKompIzvPred;
	/**
	 * Holds one CharField. When isActionPermittedMD has passed delete or insert through its other
	 * checks, these are still refused if this field's string equals "D". Edit is not affected by
	 * it.
	 */
	public WrapperField[] wfs = new WrapperField[] {new CharField()};
	
	public OptKompIzvPredListaForm(FormFrame frame) {
		this(frame,null);
	}

	public OptKompIzvPredListaForm(FormFrame frame, String title) {
		super(frame,title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The check-area tree is set up here, and the kompIzvPred node is disabled after that
		// call.
		checkAreaTreeInit();
		disableCheckAreaNode("/optKompIzvPred/kompIzvPred");
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Any path that matches one of these '|'-separated patterns is detached from the wrapper's
		// expansion.
		rwec.setDetachPattern(
			"/optKompIzvPred/kompIzvPred/izvPred/*" +
			"|/optKompIzvPred/optPred/vrNastVU/vrNast/*" +
			"|/optKompIzvPred/optPred/vrNastVU/labVrNastVU/*" +
			"|/optKompIzvPred/optPred/vrNastVU/orgJed/*" +
			"|/optKompIzvPred/optPred/pred/*");
		setWrapper(optKompIzvPred = new OptKompIzvPredWrapper(rwec));
		// Rows sort by the component number, and rows with equal component numbers sort by the
		// vrNastVU rbrVrNast.
		wrapper.setOrderBy(new WrapperField[] {optKompIzvPred.rbrKompIzvPred, optKompIzvPred.optPred.vrNastVU.rbrVrNast});
		setFetchFields(new Object[] {optKompIzvPred, optKompIzvPred.kompIzvPred, optKompIzvPred.optPred.vrNastVU.rbrVrNast, optKompIzvPred.optPred.vrNastVU.vrNast.nazVrNast});
	}
	
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 6, this);
		addFormField(sifPredFF, optKompIzvPred.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 5, this);
		addFormField(rbrIzvedbaFF, optKompIzvPred.rbrIzvedba);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 15, this);
		addFormField(rbrKompIzvPredFF, optKompIzvPred.rbrKompIzvPred);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, optKompIzvPred.oznVrNast);
		
		// This field is bound through optPred.vrNastVU.vrNast, not to a column of optKompIzvPred
		// itself. It shows the name that belongs to the row's oznVrNast.
		addFormField(new TextFormField("F.nazVrNast", "Opis", "", 25, this),
				optKompIzvPred.optPred.vrNastVU.vrNast.nazVrNast);
		
		FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Sati ukupno", "", 11, this);
		addFormField(satiUkupnoFF, optKompIzvPred.satiUkupno);

	}

	
	/**
	 * Calls InsKompIzvPred with the sifPred, rbrIzvedba and rbrKompIzvPred form fields, each one
	 * written by getQuotedFormatted, and NULL as the fourth argument. On an SQLException it shows
	 * the error and returns false.
	 */
	public boolean afterInsertRowCheck() {
		try {
			String ex = "EXECUTE PROCEDURE InsKompIzvPred (" +
					getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() + ", " +
					"NULL)";
			DbStatement.executeUpdateAndRelease(ex);
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}
	
	
	protected boolean isActionPermittedMD(String action) {
		// Under an application name starting with "isvuzav", insert, delete and edit are refused
		// before the superclass is asked.
		if (ApplicationContext.getApplicationName().startsWith("isvuzav") &&	
			(action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))
		)
				return false;
		
		boolean b = super.isActionPermittedMD(action);
		// Only delete and insert get the extra wfs check, and only when the superclass has already
		// allowed them.
		if (b && (action.equals("Obriši (F3)") || action.equals("Unesi (F8)")) )     
		{ 			
			return !wfs[0].getString().equals("D");
		}
		else {
			return b;
		}
	}
	
	
	/**
	 * Refetches the master form after the commit so that it shows what the procedures in
	 * afterUpdatePreCommit changed.
	 */
	protected void afterUpdatePostCommitPostEvent() {
		//refetch:
		IzvPredWrapper izvPred = (IzvPredWrapper)getMasterForm().getWrapper();
		GridForm izvPredForm = (GridForm)getMasterForm();
		GridForm kompIzvPredForm = (GridForm)frame.getForm("kompIzvPredLista");
		izvPredForm.refetch();
	}
	
	/**
	 * The key comes from the master's current IzvPredWrapper row, not from this form's fields. The
	 * chkOptIzvPred, ChkKompIzvPred and DelKompIzvPred procedures run in that order. The first
	 * SQLException skips the rest, shows its message and returns false, so the commit can be
	 * stopped.
	 */
	public boolean afterUpdatePreCommit(){		
		IzvPredWrapper izvPred = (IzvPredWrapper)getMasterForm().getWrapper();
		GridForm izvPredForm = (GridForm)getMasterForm();
		String ex;
		try {			
			ex = "EXECUTE PROCEDURE chkOptIzvPred (" + izvPred.sifPred.getQuotedFormatted() + ", " +
						izvPred.rbrIzvedba.getQuotedFormatted() + ") ";
					DbStatement.executeUpdateAndRelease(ex);

			ex = "EXECUTE PROCEDURE ChkKompIzvPred (" + 
				izvPred.sifPred.getQuotedFormatted() + ", " +
				izvPred.rbrIzvedba.getQuotedFormatted() + ") " ;
					DbStatement.executeUpdateAndRelease(ex);				
			ex = "EXECUTE PROCEDURE DelKompIzvPred (" +
						izvPred.sifPred.getQuotedFormatted() + ", " +
						izvPred.rbrIzvedba.getQuotedFormatted() + ") ";
					DbStatement.executeUpdateAndRelease(ex);			
			
		}
		catch (SQLException ecc) {
			setMessage(ecc);
			return false;
		}
		return true;
	}

}
