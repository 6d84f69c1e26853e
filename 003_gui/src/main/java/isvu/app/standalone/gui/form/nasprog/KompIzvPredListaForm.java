/*
 * Lists course-execution components (KompIzvPredWrapper) with their izvPred, pred and orgJed. Rows
 * are ordered by institution, course name, execution and component number. Insert and delete are
 * always refused, and update is also refused when the application name starts with "isvuzav".
 * After an update, the master izvPred grid is refetched and the chkECTSBodIzvPred procedure is run
 * for the master's course and execution; a database error makes afterUpdatePreCommit return false.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.SQLException;

public class KompIzvPredListaForm extends GridForm{
	
	// wrapper za instancu forme
	protected KompIzvPredWrapper kompIzvPred;

	public KompIzvPredListaForm(FormFrame frame) {
		this(frame, null);
	}

	public KompIzvPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Everything below pred's orgJed is left out of the wrapper tree.
		rwec.setDetachPattern("/kompIzvPred/izvPred/pred/orgJed/*"); 

		
		setWrapper(kompIzvPred = new KompIzvPredWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[]{
			// ORDER BY pred.sifVU, pred.nazPred, izvPred.rbrIzvedba, kompIzvPred.rbrKompIzvPred
			kompIzvPred.izvPred.pred.sifVU,
			kompIzvPred.izvPred.pred.nazPred,
			kompIzvPred.izvPred.rbrIzvedba,
			kompIzvPred.rbrKompIzvPred
		});

		// All four levels are read, so the ordering fields from pred are available.
		setFetchFields(new Object[]{
			// wrapperi koji ce se citati
			kompIzvPred,
			kompIzvPred.izvPred,
			kompIzvPred.izvPred.pred,
			kompIzvPred.izvPred.pred.orgJed
		});

	}

	public void setDefaultFormFields(){

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 6, this);
		addFormField(sifPredFF, kompIzvPred.sifPred, false, true);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 5, this);
		addFormField(rbrIzvedbaFF, kompIzvPred.rbrIzvedba, false, true);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 15, this);
		addFormField(rbrKompIzvPredFF, kompIzvPred.rbrKompIzvPred);

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 12, this);
		addFormField(ECTSBodFF, kompIzvPred.ECTSBod);
	}

	@Override
	protected boolean isActionPermittedMD(String action) {
		// Matched by exact label; these two are refused whatever the application.
		if(action.equals("Obriši (F3)") ||	// ne dopusta dodavati/brisati nista na ovakav način
			action.equals("Unesi (F8)"))
		{
			return false;
		}
		
		// u aplikaciji isvuzav nije dopustena ni izmjena
		if(ApplicationContext.getApplicationName().startsWith("isvuzav") &&
			action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		
		return super.isActionPermittedMD(action);
	}

	@Override
	public boolean afterUpdatePreCommit() {

		// The master form must be a GridForm whose wrapper is an IzvPredWrapper; otherwise these
		// casts throw.
		IzvPredWrapper izvPred =
			(IzvPredWrapper) getMasterForm().getWrapper();

		// osvjezava se master forma izvedbe predmeta
		GridForm izvPredForm = (GridForm) getMasterForm();
		// The master is refetched before the check, so it is reloaded even when the procedure then
		// fails.
		izvPredForm.refetch();
		
		try {
			// The procedure receives the master's sifPred and rbrIzvedba as quoted literals. Any
			// SQLException is shown to the user and turned into a false result.
			String ex = "EXECUTE PROCEDURE chkECTSBodIzvPred ";
			ex += "(";
				ex += izvPred.sifPred.getQuotedFormatted() +", ";
				ex += izvPred.rbrIzvedba.getQuotedFormatted() + ") ";

			DbStatement.executeUpdateAndRelease(ex);
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

	}

}
